/*
 * Pairs a map of JSON objects keyed by string with a bindable click flag, which is derived from
 * whether the map has entries.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melranex.hy.BR;

import java.util.HashMap;

import org.json.JSONObject;

public class DownloadModel extends BaseObservable{
    /**
     * Not bindable itself. The reference is kept as passed, so the caller and this model share one
     * map, and later edits to it do not update isClick.
     */
    private HashMap<String, JSONObject> downloadList;
    private boolean isClick;

    public DownloadModel(HashMap<String, JSONObject> downloadList,boolean isClick)
    {
        this.downloadList = downloadList;
        this.isClick = isClick;
    }

    public HashMap<String, JSONObject> getDownloadList() {
        return downloadList;
    }

    public void setDownloadList(HashMap<String, JSONObject> downloadList) {
        this.downloadList = downloadList;
        // A size below 1 means the map is empty, which disables click; a null map throws here.
        if(downloadList.size()<1)
        {
            setClick(false);
        }
        else
        {
            setClick(true);
        }
    }

    @Bindable
    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
        notifyPropertyChanged(BR.click);
    }
}
