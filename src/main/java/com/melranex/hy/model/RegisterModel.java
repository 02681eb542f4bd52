/*
 * Holds the registration form state for data binding: phone, password, verification code,
 * countdown text, invite code and several UI flags. The phone, password and code setters each
 * re-check the form and set codeClick and registerClick through their own notifying setters, so
 * bound buttons follow the user's typing. Register is enabled only when the phone passes
 * RegexUtils.isMobileExact, the password is longer than five characters and the code is non-empty.
 * All three text fields must be non-null before any of these setters runs, because each one calls
 * equals or length on the other two.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.blankj.utilcode.util.RegexUtils;

public class RegisterModel extends BaseObservable {

    private String txtPhone;
    private String txtPassword;
    private String txtCode;
    private String longCodeTime;
    private boolean codeClick=false;
    private boolean registerClick=false;
    private boolean passwordVisiable=false;
    private boolean isShowInviteCode=false;
    private String txtInviteCode;


    /**
     * Fields are assigned directly, so no notifications fire here; codeClick and registerClick
     * stay false until a setter re-checks the form.
     */
    public RegisterModel(String txtPhone,String txtCode,String txtPassword,String longCodeTime) {
        this.txtPhone = txtPhone;
        this.txtPassword=txtPassword;
        this.txtCode = txtCode;
        this.longCodeTime=longCodeTime;
    }

    public String getTxtPhone() {
        return txtPhone;
    }

    public void setTxtPhone(String txtPhone) {
        this.txtPhone = txtPhone;
        // A valid phone enables the code button whatever the other fields hold; an invalid phone
        // such as "abc" disables both buttons even when password and code are filled.
        if(RegexUtils.isMobileExact(txtPhone)) {
            setCodeClick(true);
            // A six-character password such as "abcdef" passes the length test; "abcde" keeps
            // register disabled.
            if(!txtPassword.equals("")&&txtPassword.length()>5&&!txtCode.equals("")){
                setRegisterClick(true);
            }else{
                setRegisterClick(false);
            }
        }else{
            setRegisterClick(false);
            setCodeClick(false);
        }
    }

    public String getTxtPassword() {
        return txtPassword;
    }

    public void setTxtPassword(String txtPassword) {
        this.txtPassword = txtPassword;
        // Any empty field disables register before the phone is validated; unlike setTxtPhone,
        // this setter never changes codeClick.
        if(txtPhone.equals("")||txtPassword.equals("")||txtCode.equals("")){
            setRegisterClick(false);
        }else{
            if(RegexUtils.isMobileExact(txtPhone)&&txtPassword.length()>5) {
                setRegisterClick(true);
            }else{
                setRegisterClick(false);
            }
        }
    }

    public String getTxtCode() {
        return txtCode;
    }

    public void setTxtCode(String txtCode) {
        this.txtCode = txtCode;
        // Applies the same rule as setTxtPassword, since the code is one of the three required
        // fields.
        if(txtPhone.equals("")||txtPassword.equals("")||txtCode.equals("")){
            setRegisterClick(false);
        }else{
            if(RegexUtils.isMobileExact(txtPhone)&&txtPassword.length()>5) {
                setRegisterClick(true);
            }else{
                setRegisterClick(false);
            }
        }
    }
    @Bindable
    public String getLongCodeTime() {
        return longCodeTime;
    }

    /**
     * Each call pushes the new text to bound views.
     */
    public void setLongCodeTime(String longCodeTime) {
        this.longCodeTime = longCodeTime;
        notifyPropertyChanged(150);
    }

    @Bindable
    public boolean isCodeClick() {
        return codeClick;
    }

    public void setCodeClick(boolean codeClick) {
        this.codeClick = codeClick;
        notifyPropertyChanged(46);
    }

    @Bindable
    public boolean isPasswordVisiable() {
        return passwordVisiable;
    }

    public void setPasswordVisiable(boolean passwordVisiable) {
        this.passwordVisiable = passwordVisiable;
        notifyPropertyChanged(183);
    }

    @Bindable
    public boolean isRegisterClick() {
        return registerClick;
    }

    public void setRegisterClick(boolean registerClick) {
        this.registerClick = registerClick;
        notifyPropertyChanged(201);
    }

    @Bindable
    public String getTxtInviteCode() {
        return txtInviteCode;
    }

    public void setTxtInviteCode(String txtInviteCode) {
        this.txtInviteCode = txtInviteCode;
        notifyPropertyChanged(277);
    }

    @Bindable
    public boolean isShowInviteCode() {
        return isShowInviteCode;
    }

    public void setShowInviteCode(boolean showInviteCode) {
        isShowInviteCode = showInviteCode;
        notifyPropertyChanged(236);
    }
}
