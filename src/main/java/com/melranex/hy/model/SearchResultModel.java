/*
 * Observable state for a search result view: the isFull flag, a title and a sort text, with each
 * setter notifying its own property.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class SearchResultModel extends BaseObservable {

    private boolean isFull;
    private String txtTitle;
    /**
     * The constructor does not set this, so it stays null until setTxtSort is called.
     */
    private String txtSort;

    public SearchResultModel(boolean isFull,String txtTitle) {
        this.isFull=isFull;
        this.txtTitle=txtTitle;
    }
    @Bindable
    public boolean isFull() {
        return isFull;
    }

    public void setFull(boolean full) {
        isFull = full;
        // Uses the same property id as TrailModel.setFull, because both getters are named isFull
        // and the data binding library generates one id per property name.
        notifyPropertyChanged(103);
    }

    @Bindable
    public String getTxtTitle() {
        return txtTitle;
    }

    public void setTxtTitle(String txtTitle) {
        this.txtTitle = txtTitle;
        notifyPropertyChanged(289);
    }

    @Bindable
    public String getTxtSort() {
        return txtSort;
    }

    public void setTxtSort(String txtSort) {
        this.txtSort = txtSort;
        notifyPropertyChanged(287);
    }
}
