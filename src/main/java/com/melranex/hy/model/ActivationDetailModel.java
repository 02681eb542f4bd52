/*
 * Bindable holder for one activation record's usage counts and info text, with an ID and a bitmap
 * stored alongside. The setters for bindable properties notify data-binding listeners. allNumber
 * and activationId are plain fields whose setters send no notification.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;

public class ActivationDetailModel extends BaseObservable {
    private boolean isUsedAll;
    private int usedNumber;
    private int allNumber;
    private String activationInfo;
    private String activationId;
    private Bitmap bitmap;

    /**
     * activationId and bitmap are not set here, so both start as null.
     */
    public ActivationDetailModel(boolean isUsedAll, int allNumber, int usedNumber, String activationInfo) {
        this.isUsedAll = isUsedAll;
        this.allNumber = allNumber;
        this.usedNumber = usedNumber;
        this.activationInfo = activationInfo;
    }

    @Bindable
    public boolean isUsedAll() {
        return isUsedAll;
    }

    public void setUsedAll(boolean usedAll) {
        isUsedAll = usedAll;
        notifyPropertyChanged(296);
    }

    @Bindable
    public int getUsedNumber() {
        return usedNumber;
    }

    public void setUsedNumber(int usedNumber) {
        this.usedNumber = usedNumber;
        notifyPropertyChanged(297);
    }

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        // This setter sends no notification, so bound views do not refresh when it changes.
        this.allNumber = allNumber;
    }

    public String getActivationId() {
        return activationId;
    }

    public void setActivationId(String activationId) {
        this.activationId = activationId;
    }

    @Bindable
    public String getActivationInfo() {
        return activationInfo;
    }

    public void setActivationInfo(String activationInfo) {
        this.activationInfo = activationInfo;
        notifyPropertyChanged(2);
    }
}
