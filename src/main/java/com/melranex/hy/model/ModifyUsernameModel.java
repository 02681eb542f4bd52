/*
 * Backs a rename form by deriving one bindable flag, isClick, from the user name text each time
 * that text is set.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class ModifyUsernameModel extends BaseObservable {
    private String userName = "";
    private boolean isClick = false;//按钮

    public ModifyUsernameModel( String userName) {

        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        // The flag is true only for names of 1 to 10 characters: "abc" enables it, while "" or an
        // 11-character name disables it. A null name throws here.
        if (userName.equals("") || userName.length()>=11) {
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

}
