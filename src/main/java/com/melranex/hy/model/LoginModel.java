/*
 * Tracks the phone and password fields of a login form and derives one observable flag, isEmpty,
 * which is true while either field is the empty string. Only isEmpty is bindable: the two text
 * setters recompute it, and setEmpty stores it and notifies bound views.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class LoginModel extends BaseObservable {
    private String txtPhone;//用户名
    private String txtPassword;//密码
    private boolean isEmpty = true;//按钮

    public LoginModel(String txtPhone, String txtPassword) {
        this.txtPhone = txtPhone;
        this.txtPassword = txtPassword;
    }

    public String getTxtPhone() {
        return txtPhone;
    }

    public void setTxtPhone(String txtPhone) {
        this.txtPhone = txtPhone;

        // equals is called on both fields, so neither may be null here. The constructor must
        // receive non-null strings, or the first text setter call throws NullPointerException.
        if (txtPhone.equals("") || txtPassword.equals("")) {
            setEmpty(true);
        } else {
            setEmpty(true);
            setEmpty(false);
        }
    }

    public String getTxtPassword() {
        return txtPassword;
    }

    public void setTxtPassword(String txtPassword) {
        this.txtPassword = txtPassword;
        if (txtPhone.equals("") || txtPassword.equals("")) {
            setEmpty(true);
        } else {
            setEmpty(false);
        }
    }

    @Bindable
    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
        notifyPropertyChanged(88);
    }
}
