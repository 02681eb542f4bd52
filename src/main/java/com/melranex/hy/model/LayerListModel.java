/*
 * Holds the toolbar state for a layer list screen as observable properties: three texts and three
 * visibility flags for the left, centre and right slots, plus two mode flags, sort and full.
 * setSort and setFull are where the visibility flags are derived. Each rewrites all three flags
 * from its new value and the other flag's current value, then notifies its own property. The last
 * mode setter called decides what is shown, so the flags match both modes only as they stood when
 * that call ran.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class LayerListModel extends BaseObservable {
    /**
     * Both mode flags start false, which matches the initial visibility defaults below: left and
     * right shown, centre hidden. That is exactly what setSort(false) or setFull(false) produce
     * when the other flag is false.
     */
    private boolean isSort = false;
    private boolean isFull = false;
    private String leftText;
    private String centerText;
    private String rightText;
    private boolean leftVisible = true;
    private boolean centerVisible = false;
    private boolean rightVisible = true;

    @Bindable
    public String getCenterText() {
        return centerText;
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        notifyPropertyChanged(32);
    }

    @Bindable
    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        notifyPropertyChanged(140);
    }

    public String getRightText() {
        return rightText;
    }

    @Bindable
    public void setRightText(String rightText) {
        this.rightText = rightText;
        notifyPropertyChanged(212);
    }

    @Bindable
    public boolean isSort() {
        return isSort;
    }

    /**
     * In sort mode the left slot is hidden and the centre and right slots are shown, whatever
     * isFull is. Outside sort mode, full shows only the centre, and otherwise left and right are
     * shown. Example: setFull(true) then setSort(false) leaves only the centre visible.
     */
    public void setSort(boolean sort) {
        isSort = sort;
        if (sort) {
            if (isFull) {
                setLeftVisible(false);
                setCenterVisible(true);
                setRightVisible(true);
            } else {
                setLeftVisible(false);
                setCenterVisible(true);
                setRightVisible(true);
            }
        } else {
            if (isFull) {
                setLeftVisible(false);
                setCenterVisible(true);
                setRightVisible(false);
            } else {
                setLeftVisible(true);
                setCenterVisible(false);
                setRightVisible(true);
            }
        }
        notifyPropertyChanged(248);
    }

    @Bindable
    public boolean isFull() {
        return isFull;
    }

    /**
     * Full mode hides left and shows centre, and keeps right only when sort is on. Leaving full
     * mode restores left and right and hides centre without checking isSort, so setSort(true) then
     * setFull(false) shows left and right.
     */
    public void setFull(boolean full) {
        isFull = full;
        if (full) {
            setLeftVisible(false);
            setCenterVisible(true);
            if (isSort) {
                setRightVisible(true);
            } else {
                setRightVisible(false);
            }
        } else {
            setLeftVisible(true);
            setCenterVisible(false);
            setRightVisible(true);
        }
        notifyPropertyChanged(103);
    }

    @Bindable
    public boolean isLeftVisible() {
        return leftVisible;
    }

    public void setLeftVisible(boolean leftVisible) {
        this.leftVisible = leftVisible;
        notifyPropertyChanged(142);
    }

    @Bindable
    public boolean isCenterVisible() {
        return centerVisible;
    }

    public void setCenterVisible(boolean centerVisible) {
        this.centerVisible = centerVisible;
        notifyPropertyChanged(34);
    }

    @Bindable
    public boolean isRightVisible() {
        return rightVisible;
    }

    public void setRightVisible(boolean rightVisible) {
        this.rightVisible = rightVisible;
        notifyPropertyChanged(218);
    }
}
