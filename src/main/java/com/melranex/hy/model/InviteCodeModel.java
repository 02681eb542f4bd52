/*
 * Holds bindable state for entering an activation code: the typed code, an input flag, an invite
 * name, and a click flag that setTxtActivation derives from the code length.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melranex.hy.BR;

public class InviteCodeModel extends BaseObservable {
    private String txtActivation;
    private boolean isClick;
    private boolean isInput;
    private String inviteName;

    /**
     * The code is stored directly, so isClick starts false even when the given code already has
     * six characters. It changes only when setTxtActivation or setClick runs.
     */
    public InviteCodeModel(String txtActivation,boolean isInput,String inviteName)
    {
        this.txtActivation = txtActivation;
        this.isInput = isInput;
        this.inviteName = inviteName;
    }
    @Bindable
    public String getTxtActivation() {
        return txtActivation;
    }

    public void setTxtActivation(String txtActivation) {
        this.txtActivation = txtActivation;
        // Only an exact length of 6 enables click. "12345" and "1234567" disable it, "123456"
        // enables it, and a null argument throws.
        if(txtActivation.length() == 6)
        {
            setClick(true);
        }
        else
        {
            setClick(false);
        }
        notifyPropertyChanged(BR.txtActivation);
    }

    @Bindable
    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
        notifyPropertyChanged(BR.click);
    }

    @Bindable
    public boolean isInput() {
        return isInput;
    }

    public void setInput(boolean input) {
        isInput = input;
        notifyPropertyChanged(BR.input);
    }

    @Bindable
    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
        notifyPropertyChanged(BR.inviteName);
    }
}
