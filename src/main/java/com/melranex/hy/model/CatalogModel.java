/*
 * Bindable holder for one flag, floatSelect, which starts false and notifies data-binding
 * listeners whenever it is set.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class CatalogModel extends BaseObservable {
    private boolean floatSelect = false;

    @Bindable
    public boolean isFloatSelect() {
        return floatSelect;
    }

    public void setFloatSelect(boolean floatSelect) {
        this.floatSelect = floatSelect;
        notifyPropertyChanged(99);
    }
}
