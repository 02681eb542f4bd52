/*
 * Holds the user's profile for data binding: name, time text, photo URL, membership and login
 * flags, a status string and the phone number. Six of the eight setters notify their bound
 * property. setImgPhoto and setTxtPhone only store the value. imgPhoto is the only field the
 * constructor leaves unset, so it stays null until setImgPhoto is called.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class UserModel extends BaseObservable {

    private String txtName;
    private String txtTime;
    private String imgPhoto;
    /**
     * This is the photo field that the constructor fills and that bound views observe; imgPhoto is
     * separate and is neither bindable nor initialized.
     */
    private String urlPhoto;
    private boolean isMember;
    private boolean isLogin;
    private String userStatus;
    private String txtPhone;

    /**
     * The argument order differs from the field order: urlPhoto follows isLogin, and txtPhone
     * comes last.
     */
    public UserModel(String txtName,String txtTime,boolean isMember,boolean isLogin,String urlPhoto,String userStatus,String txtPhone){
        this.txtName=txtName;
        this.txtTime=txtTime;
        this.isMember=isMember;
        this.isLogin=isLogin;
        this.urlPhoto=urlPhoto;
        this.userStatus=userStatus;
        this.txtPhone=txtPhone;
    }


    @Bindable
    public String getTxtName() {
        return txtName;
    }

    public void setTxtName(String txtName) {
        this.txtName = txtName;
        notifyPropertyChanged(280);
    }
    @Bindable
    public String getTxtTime() {
        return txtTime;
    }

    public void setTxtTime(String txtTime) {
        this.txtTime = txtTime;
        notifyPropertyChanged(288);
    }

    /**
     * The getter is not bindable, so layouts cannot observe imgPhoto through data binding.
     */
    public String getImgPhoto() {
        return imgPhoto;
    }

    public void setImgPhoto(String imgPhoto) {
        this.imgPhoto = imgPhoto;
    }
    @Bindable
    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
        notifyPropertyChanged(163);
    }

    @Bindable
    public String getUrlPhoto() {
        return urlPhoto;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
        notifyPropertyChanged(294);
    }
    @Bindable
    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
        notifyPropertyChanged(147);
    }
    @Bindable
    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
        notifyPropertyChanged(299);
    }

    /**
     * The getter is marked bindable, but setTxtPhone sends no notification, so views bound to it
     * are not told when the value changes.
     */
    @Bindable
    public String getTxtPhone() {
        return txtPhone;
    }

    public void setTxtPhone(String txtPhone) {
        this.txtPhone = txtPhone;
    }
}
