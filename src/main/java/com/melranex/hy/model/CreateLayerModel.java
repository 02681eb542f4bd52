/*
 * Holds observable form state for creating a layer: a name, a type number, fill and frame colours
 * as ARGB ints from android.graphics.Color, and two on/off flags. Each setter stores its value and
 * then calls notifyPropertyChanged with the matching generated BR id, so layouts reading the
 * @Bindable getters refresh. No setter changes a second field.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Color;

import com.melranex.hy.BR;

public class CreateLayerModel extends BaseObservable {

    /**
     * Starts as "" rather than null, so bound text views and length checks work before anything is
     * typed.
     */
    private String layerName = "";
    private int layerType;
    /**
     * Both colours start as opaque white until a setter replaces them.
     */
    private int fillColor = Color.WHITE;
    private int frameColor = Color.WHITE;
    private boolean isPopShow = false;
    private boolean isAddFileds = false;

    /**
     * Sets only the type. The other fields keep their declared defaults, and no change event is
     * sent.
     */
    public CreateLayerModel(int layerType)
    {
        this.layerType = layerType;
    }

    @Bindable
    public int getLayerType() {
        return layerType;
    }

    public void setLayerType(int layerType) {
        this.layerType = layerType;
        notifyPropertyChanged(BR.layerType);
    }

    @Bindable
    public String getLayerName() {
        return layerName;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
        notifyPropertyChanged(BR.layerName);
    }

    @Bindable
    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        notifyPropertyChanged(BR.fillColor);
    }

    @Bindable
    public int getFrameColor() {
        return frameColor;
    }

    public void setFrameColor(int frameColor) {
        this.frameColor = frameColor;
        notifyPropertyChanged(BR.frameColor);
    }

    @Bindable
    public boolean isPopShow() {
        return isPopShow;
    }

    public void setPopShow(boolean popShow) {
        isPopShow = popShow;
        notifyPropertyChanged(BR.popShow);
    }

    @Bindable
    public boolean isAddFileds() {
        return isAddFileds;
    }

    public void setAddFileds(boolean addFileds) {
        isAddFileds = addFileds;
        notifyPropertyChanged(BR.addFileds);
    }
}
