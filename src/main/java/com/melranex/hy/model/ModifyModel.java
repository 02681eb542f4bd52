/*
 * Backs a change-password form. It keeps the old and new password texts and derives the bindable
 * isClick flag, which is true only when both are non-empty. It also holds two bindable flags for
 * whether each password is shown.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class ModifyModel extends BaseObservable {
    private String oldPassword;//原密码
    private String newPassword;//新密码
    private boolean isClick = false;//按钮
    private boolean oldVisiable = false;
    private boolean newVisiable = false;

    public ModifyModel(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;

        // Both setters apply the same check, so the flag compares whichever field changed last
        // with the other's stored value. Example: old "a" and new "" gives false, and then setting
        // new to "b" gives true. Both strings must be non-null, since equals is called on each.
        if (oldPassword.equals("") || newPassword.equals("")) {
            setClick(false);
        } else {
            setClick(true);
        }
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        if (oldPassword.equals("") || newPassword.equals("")) {
            setClick(false);
        } else {
            setClick(true);
        }
    }

    @Bindable
    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
        notifyPropertyChanged(42);
    }

    @Bindable
    public boolean isOldVisiable() {
        return oldVisiable;
    }

    public void setOldVisiable(boolean oldVisiable) {
        this.oldVisiable = oldVisiable;
        notifyPropertyChanged(179);
    }

    @Bindable
    public boolean isNewVisiable() {
        return newVisiable;
    }

    public void setNewVisiable(boolean newVisiable) {
        this.newVisiable = newVisiable;
        notifyPropertyChanged(174);
    }
}
