/*
 * Bindable form state for adding a field to a layer: the layer type, the entered field name, and
 * whether a tip is shown. Each setter notifies data-binding listeners of its own property.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class AddFiledsModel extends BaseObservable {

    private int layerType;
    /**
     * The field name starts as an empty string rather than null, and the tip flag starts false.
     */
    private String filedName="";
    private boolean isShowTips=false;

    public AddFiledsModel(int layerType) {
        this.layerType = layerType;
    }

    @Bindable
    public int getLayerType() {
        return layerType;
    }

    public void setLayerType(int layerType) {
        this.layerType = layerType;
        notifyPropertyChanged(136);
    }

    @Bindable
    public String getFiledName() {
        return filedName;
    }

    public void setFiledName(String filedName) {
        this.filedName = filedName;
        notifyPropertyChanged(95);
    }

    @Bindable
    public boolean isShowTips() {
        return isShowTips;
    }

    public void setShowTips(boolean showTips) {
        isShowTips = showTips;
        notifyPropertyChanged(241);
    }
}
