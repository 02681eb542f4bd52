/*
 * Wraps a single bindable edit flag that is false at construction; its setter sends BR.edit so
 * bound views refresh.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melranex.hy.BR;

public class DownloadDetail extends BaseObservable {
    private boolean isEdit;
    public DownloadDetail()
    {
        this.isEdit = false;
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
