/*
 * Observable UI state for a screenshot screen: the edit flag, the current edit type, a title, a
 * popup flag and the drawing colour. Each setter stores its value and notifies its own bound
 * property.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Color;

public class ScreenShotModel extends BaseObservable {
    /**
     * -1 until setEditType is first called; this class gives no meaning to any other value.
     */
    private int editType=-1;
    private boolean isEdit;
    private boolean isPopShow=false;
    private String title;
    /**
     * Starts as opaque red, parsed from "#FC1313" into an ARGB int, which is also the format
     * setDrawColor expects.
     */
    private int drawColor= Color.parseColor("#FC1313");

    public ScreenShotModel(boolean isEdit){
        this.isEdit=isEdit;
    }
    @Bindable
    public int getEditType() {
        return editType;
    }

    public void setEditType(int editType) {
        this.editType = editType;
        notifyPropertyChanged(87);
    }

    @Bindable
    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyPropertyChanged(84);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(260);
    }

    @Bindable
    public boolean isPopShow() {
        return isPopShow;
    }

    public void setPopShow(boolean popShow) {
        isPopShow = popShow;
        notifyPropertyChanged(188);
    }

    @Bindable
    public int getDrawColor() {
        return drawColor;
    }

    public void setDrawColor(int drawColor) {
        this.drawColor = drawColor;
        notifyPropertyChanged(81);
    }
}
