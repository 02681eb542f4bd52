/*
 * Holds bindable state for a detail view: layer name, coordinates, length, area, an optional image
 * as raw bytes, and flags that show or hide parts of the view. setLayerType is the hub. It
 * compares the type with ids from MelranexConstants.LayerType and calls the other setters for
 * visibility flags, a title and edit mode. Each of those fires its own BR event before the
 * layerType event, while the other setters touch only their own field.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melranex.hy.BR;
import com.melranex.hy.base.MelranexConstants;

public class DetailModel extends BaseObservable {
    private boolean isFull;
    private boolean isExistImage;
    private boolean isEdit;
    private boolean moreVisible;
    private boolean analysisVisible;
    private boolean isAddImage;
    private String layerName;
    private String longitude;
    private String latitude;
    /**
     * Length and area are kept as strings exactly as passed in; no conversion or rounding happens
     * here.
     */
    private String length;
    private String area;
    private String longitudeType;
    private String latitudeType;
    private boolean lengthVisible;
    private boolean areaVisible;
    private int layerType;
    private String titleName;
    /**
     * Stored and returned as the same array reference with no copy, so later changes by a caller
     * show through getImageByte.
     */
    private byte[] imageByte;

    /**
     * Editing starts on and the image flag starts off. Every other flag stays false and layerType
     * stays 0, because setLayerType is not called here. The derived flags only match a type once a
     * caller runs setLayerType.
     */
    public DetailModel(boolean isFull,String layerName,String longitude,String latitude)
    {
        this.isFull = isFull;
        this.isExistImage = false;
        this.isEdit = true;
        this.layerName = layerName;
        this.longitude = longitude;
        this.latitude = latitude;
    }
    @Bindable
    public boolean isAddImage() {
        return isAddImage;
    }

    public void setAddImage(boolean addImage) {
        isAddImage = addImage;
        notifyPropertyChanged(BR.addImage);
    }

    @Bindable
    public boolean isExistImage() {
        return isExistImage;
    }

    public void setExistImage(boolean existImage) {
        isExistImage = existImage;
        notifyPropertyChanged(BR.existImage);
    }


    @Bindable
    public boolean isAnalysisVisible() {
        return analysisVisible;
    }

    public void setAnalysisVisible(boolean analysisVisible) {
        this.analysisVisible = analysisVisible;
        notifyPropertyChanged(BR.analysisVisible);
    }

    @Bindable
    public boolean isMoreVisible() {
        return moreVisible;
    }

    /**
     * Sends a change event for moreVisible.
     */
    public void setMoreVisible(boolean moreVisible) {
        this.moreVisible = moreVisible;
        notifyPropertyChanged(BR.moreVisible);
    }

    @Bindable
    public boolean isFull() {
        return isFull;
    }

    public void setFull(boolean full) {
        isFull = full;
        notifyPropertyChanged(BR.full);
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
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        notifyPropertyChanged(BR.longitude);
    }

    @Bindable
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        notifyPropertyChanged(BR.latitude);
    }

    @Bindable
    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
        notifyPropertyChanged(BR.length);
    }

    @Bindable
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        notifyPropertyChanged(BR.area);
    }

    @Bindable
    public int getLayerType() {
        return layerType;
    }

    /**
     * Each branch sets a fixed group of flags. For example, EDITPOLYLINE gives lengthVisible true,
     * areaVisible false, moreVisible true and addImage true. The editable branches never touch
     * edit or existImage, so those keep whatever they held.
     */
    public void setLayerType(int layerType) {
        this.layerType = layerType;
        if(layerType == MelranexConstants.LayerType.EDITPOLYGON.getId())
        {
            setLengthVisible(true);
            setAreaVisible(true);
            setMoreVisible(true);
            setTitleName("可编辑-面");
            setAddImage(true);

        }
        else if(layerType == MelranexConstants.LayerType.EDITPOLYLINE.getId())
        {
            setLengthVisible(true);
            setAreaVisible(false);
            setMoreVisible(true);
            setTitleName("可编辑-线");
            setAddImage(true);

        }
        else if(layerType == MelranexConstants.LayerType.EDITPOINT.getId())
        {
            // The editable point branch leaves lengthVisible and areaVisible unchanged, so after a
            // switch from a polygon type both stay true.
            setAddImage(true);
            setMoreVisible(true);
            setTitleName("可编辑-点");
        }
        else if(layerType == MelranexConstants.LayerType.POINT.getId())
        {
            // The read-only branches clear both image flags and moreVisible and turn editing off.
            // They differ only in length and area visibility and in the title.
            setExistImage(false);
            setAddImage(false);
            setLengthVisible(false);
            setAreaVisible(false);
            setMoreVisible(false);
            setTitleName("不可编辑-点");
            // The editable branches never call setEdit, so switching from a read-only type to an
            // editable one leaves edit false until setEdit(true) is called.
            setEdit(false);
        }
        else if(layerType == MelranexConstants.LayerType.POLYLINE.getId())
        {
            setExistImage(false);
            setAddImage(false);
            setLengthVisible(true);
            setAreaVisible(false);
            setMoreVisible(false);
            setTitleName("不可编辑-线");
            setEdit(false);
        }
        else if(layerType == MelranexConstants.LayerType.POLYGON.getId())
        {
            setExistImage(false);
            setAddImage(false);
            setLengthVisible(true);
            setAreaVisible(true);
            setMoreVisible(false);
            setTitleName("不可编辑-面");
            setEdit(false);
        }

        // A type matching no branch still stores the value and sends this event, but leaves every
        // derived flag and the title unchanged.
        notifyPropertyChanged(BR.layerType);
    }

    @Bindable
    public boolean isLengthVisible() {
        return lengthVisible;
    }

    public void setLengthVisible(boolean lengthVisible) {
        this.lengthVisible = lengthVisible;
        notifyPropertyChanged(BR.lengthVisible);
    }

    @Bindable
    public boolean isAreaVisible() {
        return areaVisible;
    }

    public void setAreaVisible(boolean areaVisible) {
        this.areaVisible = areaVisible;
        notifyPropertyChanged(BR.areaVisible);
    }

    @Bindable
    public String getLongitudeType() {
        return longitudeType;
    }

    public void setLongitudeType(String longitudeType) {
        this.longitudeType = longitudeType;
        notifyPropertyChanged(BR.longitudeType);
    }

    @Bindable
    public String getLatitudeType() {
        return latitudeType;
    }

    public void setLatitudeType(String latitudeType) {
        this.latitudeType = latitudeType;
        notifyPropertyChanged(BR.latitudeType);
    }


    @Bindable
    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
        notifyPropertyChanged(BR.titleName);
    }

    @Bindable
    public byte[] getImageByte() {
        return imageByte;
    }

    public void setImageByte(byte[] imageByte) {
        this.imageByte = imageByte;
        notifyPropertyChanged(BR.imageByte);
    }

    @Bindable
    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyPropertyChanged(BR.edit);
    }
}
