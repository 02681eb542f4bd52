package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melranex.hy.BR;

/**
 * Toolbar texts of the scan screen: the title and the right-hand title (the album link).
 */
public class ScanModel extends BaseObservable {
    private String title;
    private String rightTitle;

    public ScanModel(String title, String rightTitle) {
        this.title = title;
        this.rightTitle = rightTitle;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }
}
