/*
 * Holds the four toolbar texts for data binding: rightText and its visibility each raise their own
 * change event, while the left and center setters announce a whole-model change instead.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melranex.hy.BR;

/**
 * Texts of MelranexToolbar. ToolbarMelranexBinding observes only rightText and
 * rightTextVisiable; the left and center texts are re-read on a whole-model change, so their
 * setters notify that.
 */
public class ToolbarModel extends BaseObservable {
    private String leftText;
    private String centerText;
    private String rightText;
    /**
     * False until setRightTextVisiable is called; the binding reads it through
     * isRightTextVisiable.
     */
    private boolean rightTextVisiable;

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        // notifyChange tells the binding that every property changed, so a left or center text
        // change also re-reads rightText and rightTextVisiable.
        notifyChange();
    }

    public String getCenterText() {
        return centerText;
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        notifyChange();
    }

    @Bindable
    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        notifyPropertyChanged(BR.rightText);
    }

    @Bindable
    public boolean isRightTextVisiable() {
        return rightTextVisiable;
    }

    public void setRightTextVisiable(boolean rightTextVisiable) {
        this.rightTextVisiable = rightTextVisiable;
        notifyPropertyChanged(BR.rightTextVisiable);
    }
}
