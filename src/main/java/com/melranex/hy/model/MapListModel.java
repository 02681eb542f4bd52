package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * Observable state for a map list screen. It covers title and count texts, whether the project
 * popup and the map-info button show, the map-info popup's title and body, and a download block
 * with a visibility flag, count text, progress text and integer progress. Every setter stores its
 * value and notifies only its own property, and none touches another. The caller must therefore
 * keep the download text and the integer progress in step.
 */
public class MapListModel extends BaseObservable {
    private String txtTitle;
    private String txtNum;
    private boolean floatSelect = false;//项目pop是否显示

    private String mapInfoTitle;//地图信息pop--标题
    private String mapInfo;//地图信息pop--内容

    private boolean isShowInfo = false;//是否展示地图信息按钮
    private boolean isDownloading = false;//是否显示进度条和提示信息

    private String downloadNumber;
    private String downloadProgress;
    /**
     * Kept apart from the downloadProgress text so one binding can take an int while another takes
     * the string. Nothing here clamps it to a range or derives it from the text.
     */
    private int downloadIntProgress;

    public MapListModel(String txtTitle, String txtNum) {
        this.txtTitle = txtTitle;
        this.txtNum = txtNum;
    }

    @Bindable
    public String getTxtTitle() {
        return txtTitle;
    }

    public void setTxtTitle(String txtTitle) {
        this.txtTitle = txtTitle;
        notifyPropertyChanged(289);
    }

    /**
     * Exposed under the name intNum even though it returns the txtNum string. Bindings must use
     * the intNum name, and the value stays text.
     */
    @Bindable
    public String getIntNum() {
        return txtNum;
    }

    public void setIntNum(String txtNum) {
        this.txtNum = txtNum;
        notifyPropertyChanged(122);
    }

    @Bindable
    public boolean isFloatSelect() {
        return floatSelect;
    }

    public void setFloatSelect(boolean floatSelect) {
        this.floatSelect = floatSelect;
        notifyPropertyChanged(99);
    }

    @Bindable
    public boolean isShowInfo() {
        return isShowInfo;
    }

    public void setShowInfo(boolean showInfo) {
        isShowInfo = showInfo;
        notifyPropertyChanged(235);
    }

    @Bindable
    public String getMapInfo() {
        return mapInfo;
    }

    public void setMapInfo(String mapInfo) {
        this.mapInfo = mapInfo;
        notifyPropertyChanged(154);
    }

    @Bindable
    public String getMapInfoTitle() {
        return mapInfoTitle;
    }

    public void setMapInfoTitle(String mapInfoTitle) {
        this.mapInfoTitle = mapInfoTitle;
        notifyPropertyChanged(155);
    }

    @Bindable
    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
        notifyPropertyChanged(76);
    }

    @Bindable
    public String getDownloadNumber() {
        return downloadNumber;
    }

    public void setDownloadNumber(String downloadNumber) {
        this.downloadNumber = downloadNumber;
        notifyPropertyChanged(72);
    }

    @Bindable
    public String getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(String downloadProgress) {
        this.downloadProgress = downloadProgress;
        notifyPropertyChanged(73);
    }

    @Bindable
    public int getDownloadIntProgress() {
        return downloadIntProgress;
    }

    public void setDownloadIntProgress(int downloadIntProgress) {
        this.downloadIntProgress = downloadIntProgress;
        notifyPropertyChanged(71);
    }
}
