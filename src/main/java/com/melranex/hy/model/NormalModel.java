/*
 * Observable state for a generic title bar: title text, a right-hand icon with its own visibility
 * flag, a right-hand text with its own flag, a search-icon flag and a tip flag. Each setter stores
 * and notifies one property. The show flags are independent, so showing the right text does not
 * hide the icon, and the caller picks which combination appears.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melranex.hy.R;

public class NormalModel extends BaseObservable {
    private String titleText;
    /**
     * Defaults to the right-arrow mipmap, so a caller that only turns on isRightShow gets an arrow
     * without calling setRightImg.
     */
    private int rightImg = R.mipmap.icn_arrow_right_lite;
    /**
     * Unlike the other flags it has no initializer, so it starts false by Java's default for
     * boolean fields.
     */
    private boolean isRightShow;//是否显示右侧ICON
    private String rightText;
    private boolean isRightTextShow = false;//是否显示右侧TEXT
    private boolean isSearch = false;//是否显示搜索ICON
    private boolean isShowTip = false;

    public NormalModel(String titleText) {
        this.titleText = titleText;
    }

    @Bindable
    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        notifyPropertyChanged(264);
    }

    @Bindable
    public int getRightImg() {
        return rightImg;
    }

    public void setRightImg(int rightImg) {
        this.rightImg = rightImg;
        notifyPropertyChanged(207);
    }

    @Bindable
    public boolean isRightShow() {
        return isRightShow;
    }

    public void setRightShow(boolean rightShow) {
        isRightShow = rightShow;
        notifyPropertyChanged(211);

    }

    @Bindable
    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        notifyPropertyChanged(212);
    }

    @Bindable
    public boolean isRightTextShow() {
        return isRightTextShow;
    }

    public void setRightTextShow(boolean rightTextShow) {
        isRightTextShow = rightTextShow;
        notifyPropertyChanged(215);
    }

    @Bindable
    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
        notifyPropertyChanged(224);
    }

    @Bindable
    public boolean isShowTip() {
        return isShowTip;
    }

    public void setShowTip(boolean showTip) {
        isShowTip = showTip;
        notifyPropertyChanged(240);
    }
}
