/*
 * Holds one bindable invite code string that starts empty; its setter sends BR.inviteCode so bound
 * views show the latest value.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melranex.hy.BR;

public class InviteModel extends BaseObservable {
    private String inviteCode;

    public InviteModel()
    {
        this.inviteCode = "";
    }
    @Bindable
    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        notifyPropertyChanged(BR.inviteCode);

    }
}
