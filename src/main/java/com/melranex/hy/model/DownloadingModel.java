/*
 * Holds a title, a download info string, an edit flag and a show flag. The last three are bindable
 * and announce changes through their BR ids.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melranex.hy.BR;

public class DownloadingModel extends BaseObservable {

    private String txtTitle;
    private String downloadInfo;
    private boolean isEdit;
    private boolean isShow;

    /**
     * downloadInfo starts null and isShow starts false until their setters run.
     */
    public DownloadingModel(boolean isEdit,String txtTitle)
    {
        this.isEdit = isEdit;
        this.txtTitle = txtTitle;
    }

    @Bindable
    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyPropertyChanged(BR.edit);
    }

    @Bindable
    public String getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(String downloadInfo) {
        this.downloadInfo = downloadInfo;
        notifyPropertyChanged(BR.downloadInfo);
    }

    public String getTxtTitle() {
        return txtTitle;
    }

    public void setTxtTitle(String txtTitle) {
        this.txtTitle = txtTitle;
    }

    @Bindable
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
        notifyPropertyChanged(BR.show);
    }
}
