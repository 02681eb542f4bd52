/*
 * Holds search panel state: which of the two query modes is active and the isSearch flag. Each
 * setter notifies its own bound property.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class SearchModel extends BaseObservable {
    /**
     * These are mutable public statics. setSerachType accepts any int and does not check it
     * against them.
     */
    public static int CONDITION=0;//0:条件查询
    public static int LOCATION=1;//1:定位查询

    private boolean isSearch;
    private int searchType;

    public SearchModel(int searchType,boolean isSearch) {
        this.searchType=searchType;
        this.isSearch=isSearch;
    }

    @Bindable
    public int getSearchType() {
        return searchType;
    }

    public void setSerachType(int serachType) {
        this.searchType = serachType;
        notifyPropertyChanged(226);
    }

    @Bindable
    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
        notifyPropertyChanged(224);
    }
}
