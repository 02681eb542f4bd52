/*
 * Bindable holder for an activation-code input that marks the action clickable only when the text
 * is exactly 11 characters long.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class ActivationModel extends BaseObservable {

    private String txtActivation;
    private boolean isClick;

    public ActivationModel(String txtActivation) {
        this.txtActivation = txtActivation;
    }

    @Bindable
    public String getTxtActivation() {
        return txtActivation;
    }

    public void setTxtActivation(String txtActivation) {
        this.txtActivation = txtActivation;
        // Example: "12345678901" enables the action, while 10 or 12 characters disable it. A null
        // argument throws here.
        if (txtActivation.length()==11){
            setClick(true);
        } else {
            setClick(false);
        }
        notifyPropertyChanged(273);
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
