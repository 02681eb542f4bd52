/*
 * Bindable content for a tip layout: a headline, a detail text and a single-line flag, with each
 * setter pushing its own change.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class TipLayoutModel extends BaseObservable {

    private String tipText;
    private String tipDetail;
    private boolean singleLine;

    /**
     * Fields are assigned without notifications; bound views first see these values when the
     * binding reads the getters.
     */
    public TipLayoutModel(String tipText,String tipDetail,boolean singleLine){
        this.tipText=tipText;
        this.tipDetail=tipDetail;
        this.singleLine=singleLine;
    }

    @Bindable
    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        notifyPropertyChanged(258);
    }

    @Bindable
    public String getTipDetail() {
        return tipDetail;
    }

    public void setTipDetail(String tipDetail) {
        this.tipDetail = tipDetail;
        notifyPropertyChanged(257);
    }

    @Bindable
    public boolean isSingleLine() {
        return singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        notifyPropertyChanged(247);
    }
}
