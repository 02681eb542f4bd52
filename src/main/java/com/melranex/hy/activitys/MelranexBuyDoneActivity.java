package com.melranex.hy.activitys;

// 购买完成
public class MelranexBuyDoneActivity extends MelranexBaseActivity
{
}
