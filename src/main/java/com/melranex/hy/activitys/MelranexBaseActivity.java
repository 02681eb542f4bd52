package com.melranex.hy.activitys;

import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's screens. The screens use only what AppCompatActivity gives them.
 */
public class MelranexBaseActivity extends AppCompatActivity {
}
