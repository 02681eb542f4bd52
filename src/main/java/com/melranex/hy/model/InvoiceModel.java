/*
 * Holds bindable invoice form state: an invoice type, an opening type, and flags for showing
 * professional details and a post section. setInvoiceType decides the post flag; the other setters
 * write only their own field.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melranex.hy.BR;

public class InvoiceModel extends BaseObservable {
    /**
     * NORMAL and PROFESSIONAL are static and not final, so a write from anywhere changes them for
     * every instance. Nothing in this class reads them.
     */
    public static int NORMAL = 0;
    public static int PROFESSIONAL =1;
    private int invoiceType;
    private int openInvoiceType;
    private boolean showProfessionalInfo;
    private boolean isShowPost;

    /**
     * isShowPost is not derived here. It stays false even though invoiceType starts at 0, which
     * setInvoiceType would map to true.
     */
    public InvoiceModel(int openInvoiceType)
    {
        this.openInvoiceType = openInvoiceType;
    }
    @Bindable
    public int getOpenInvoiceType() {
        return openInvoiceType;
    }

    public void setOpenInvoiceType(int openInvoiceType) {
        this.openInvoiceType = openInvoiceType;
        notifyPropertyChanged(BR.openInvoiceType);

    }

    @Bindable
    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
        // Types 0 and 4 show the post section and any other value hides it; for example, 2 sets
        // showPost false.
        if(invoiceType == 0 || invoiceType == 4)
        {
            setShowPost(true);
        }
        else
        {
            setShowPost(false);
        }
        notifyPropertyChanged(BR.invoiceType);
    }

    @Bindable
    public boolean isShowPost() {
        return isShowPost;
    }

    public void setShowPost(boolean showPost) {
        isShowPost = showPost;
        notifyPropertyChanged(BR.showPost);
    }

    @Bindable
    public boolean isShowProfessionalInfo() {
        return showProfessionalInfo;
    }

    public void setShowProfessionalInfo(boolean showProfessionalInfo) {
        this.showProfessionalInfo = showProfessionalInfo;
        notifyPropertyChanged(BR.showProfessionalInfo);
    }
}
