package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melranex.hy.BR;

/**
 * The transparency shown beside the layer slider, as text such as "35%".
 */
public class LayerTransparencyModel extends BaseObservable {
    private String value;

    public LayerTransparencyModel(String value) {
        this.value = value;
    }

    @Bindable
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        notifyPropertyChanged(BR.value);
    }
}
