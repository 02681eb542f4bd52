/*
 * Bindable state for an item's collected and editing flags, plus a raw image byte array. Setting
 * either flag notifies data-binding listeners. The image bytes are a plain field that is assigned
 * and returned directly, with no notification.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class CollectModel extends BaseObservable {

    private boolean isCollect =false;
    private byte[] imageByte;
    private boolean isEdit =false;

    public CollectModel(boolean isCollect, boolean isEdit) {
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

    public byte[] getImageByte() {
        return imageByte;
    }

    public void setImageByte(byte[] imageByte) {
        this.imageByte = imageByte;
    }

}
