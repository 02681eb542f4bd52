/*
 * Holds two observable mode flags for a map manager screen, collect and edit, with starting values
 * taken from the constructor. Each setter stores its flag and notifies bound views, and neither
 * setter changes the other flag.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class MapManagerModel extends BaseObservable {
    private boolean isCollect = false;
    private boolean isEdit = false;

    public MapManagerModel(boolean isCollect, boolean isEdit) {
        this.isCollect = isCollect;
        this.isEdit = isEdit;
    }

    @Bindable
    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
        notifyPropertyChanged(47);
    }

    @Bindable
    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyPropertyChanged(84);
    }
}
