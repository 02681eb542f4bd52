/*
 * Holds bindable screen state: a title string, flags for showing a button, an input mode and a
 * toolbar, and an error message. Each setter writes one field and sends only that field's BR
 * event, so bound views update one property at a time.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melranex.hy.BR;

public class DelockingPasswordModel extends BaseObservable {
    private String titleInfo;
    private boolean isShowBtn;
    private boolean isInput;
    private boolean isShowToolbar;
    private String errorText;

    /**
     * The defaults show the button and toolbar, leave input off and start the error text empty, so
     * a bound error view starts blank. titleInfo stays null until setTitleInfo runs.
     */
    public DelockingPasswordModel()
    {
        this.isShowBtn = true;
        this.isInput = false;
        this.isShowToolbar = true;
        this.errorText = "";
    }

    @Bindable
    public String getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(String titleInfo) {
        this.titleInfo = titleInfo;
        notifyPropertyChanged(BR.titleInfo);
    }

    @Bindable
    public boolean isShowBtn() {
        return isShowBtn;
    }

    public void setShowBtn(boolean showBtn) {
        isShowBtn = showBtn;
        notifyPropertyChanged(BR.showBtn);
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
    public boolean isShowToolbar() {
        return isShowToolbar;
    }

    public void setShowToolbar(boolean showToolbar) {
        isShowToolbar = showToolbar;
        notifyPropertyChanged(BR.showToolbar);

    }

    @Bindable
    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
        notifyPropertyChanged(BR.errorText);
    }


}
