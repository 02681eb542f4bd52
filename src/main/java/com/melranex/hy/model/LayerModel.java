/*
 * Plain holder for one layer's type, name, fill colour and outline colour, all kept as strings and
 * first set through the constructor. Although it extends BaseObservable, none of its setters raise
 * a property-change notification. A view bound to an instance therefore does not see setter
 * changes until it reads the values again.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;

public class LayerModel extends BaseObservable {
    private String layerType;//图层类型
    private String layerName;//图层名
    private String layerColor;//图层颜色(背景色)
    private String layerFrameColor;//图层描边颜色

    public LayerModel(String layerType, String layerName, String layerColor, String layerFrameColor) {
        this.layerType = layerType;
        this.layerName = layerName;
        this.layerColor = layerColor;
        this.layerFrameColor = layerFrameColor;
    }

    public String getLayerType() {
        return layerType;
    }

    public String getLayerName() {
        return layerName;
    }

    public String getLayerColor() {
        return layerColor;
    }

    public String getLayerFrameColor() {
        return layerFrameColor;
    }

    public void setLayerType(String layerType) {
        this.layerType = layerType;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public void setLayerColor(String layerColor) {
        this.layerColor = layerColor;
    }

    public void setLayerFrameColor(String layerFrameColor) {
        this.layerFrameColor = layerFrameColor;
    }
}
