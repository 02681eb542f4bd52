/*
 * Binds the activity_invoice layout to an InvoiceModel and four click listeners, and sets view
 * visibility from four model fields. Setters and model field events set bits in mDirtyFlags and
 * request a rebind. executeBindings takes all the bits at once and reads only the model fields
 * whose bits are set. It turns each field into View.VISIBLE (0) or View.GONE (8) and applies those
 * values, along with the listeners, to the views under each mask. invoiceType sets
 * constraintLayout's visibility, and openInvoiceType chooses between view1 and view2. showPost and
 * showProfessionalInfo show or hide their own views. The inflate and bind factories check the
 * root's layout tag before construction.
 */
package com.melranex.hy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melranex.hy.R;

public class ActivityInvoiceBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding take slots 12 to 16 of the mapped array, after the
        // bound views in slots 0 to 11.
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.view3, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.rc_items, 15);
        sViewsWithIds.put(R.id.view4, 16);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private android.view.View.OnClickListener mProfessionalClick;
    @Nullable
    private com.melranex.hy.model.InvoiceModel mInvoicemodel;
    @Nullable
    private android.view.View.OnClickListener mPostClick;
    @Nullable
    private android.view.View.OnClickListener mNormalClick;
    @Nullable
    private android.view.View.OnClickListener mCopyClick;
    /**
     * Bits: 0x1 invoicemodel, 0x2 professionalClick, 0x4 postClick, 0x8 normalClick, 0x10
     * copyClick, 0x20 showPost, 0x40 invoiceType, 0x80 openInvoiceType, 0x100
     * showProfessionalInfo, 0x200 full rebind. Every bit is set until the constructor's
     * invalidateAll narrows the value to 0x200. Every read and write outside the constructor
     * happens under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public final android.support.v7.widget.RecyclerView rcItems;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView textview1;
    @NonNull
    public final android.widget.TextView textview2;
    @NonNull
    public final android.widget.TextView textview4;
    @NonNull
    public final android.widget.TextView textview5;
    @NonNull
    public final android.widget.TextView textview6;
    @NonNull
    public final android.widget.TextView textview7;
    @NonNull
    public final android.widget.TextView textview8;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.view.View view2;
    @NonNull
    public final android.view.View view3;
    @NonNull
    public final android.view.View view4;


    public ActivityInvoiceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; the model uses slot 0.
        super(bindingComponent, root, 1);
        // Builds an array of 17 views: the tagged bound views fill slots 0 to 11, and the id table
        // fills slots 12 to 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[2];
        // Clears the binding tag that mapBindings used to locate this view; the same step follows
        // each bound view below.
        this.constraintLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rcItems = (android.support.v7.widget.RecyclerView) bindings[15];
        this.scrollView = (android.widget.ScrollView) bindings[14];
        this.textview1 = (android.widget.TextView) bindings[3];
        this.textview1.setTag(null);
        this.textview2 = (android.widget.TextView) bindings[4];
        this.textview2.setTag(null);
        this.textview4 = (android.widget.TextView) bindings[7];
        this.textview4.setTag(null);
        this.textview5 = (android.widget.TextView) bindings[8];
        this.textview5.setTag(null);
        this.textview6 = (android.widget.TextView) bindings[9];
        this.textview6.setTag(null);
        this.textview7 = (android.widget.TextView) bindings[10];
        this.textview7.setTag(null);
        this.textview8 = (android.widget.TextView) bindings[11];
        this.textview8.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[12];
        this.view1 = (android.view.View) bindings[5];
        this.view1.setTag(null);
        this.view2 = (android.view.View) bindings[6];
        this.view2.setTag(null);
        this.view3 = (android.view.View) bindings[13];
        this.view4 = (android.view.View) bindings[16];
        // Stores this binding on the root so DataBindingUtil can look it up from that view.
        setRootTag(root);
        // Forces the first executeBindings to apply every listener and every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment: 0x200 alone is part of every mask in executeBindings, so
                // a full rebind needs no other bit.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or field event that has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each variable id to its setter, and each id matches the one that setter notifies with.
     * Unknown ids return false and change nothing. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (192 == variableId) {
            setProfessionalClick((android.view.View.OnClickListener) variable);
        }
        else if (129 == variableId) {
            setInvoicemodel((com.melranex.hy.model.InvoiceModel) variable);
        }
        else if (189 == variableId) {
            setPostClick((android.view.View.OnClickListener) variable);
        }
        else if (175 == variableId) {
            setNormalClick((android.view.View.OnClickListener) variable);
        }
        else if (52 == variableId) {
            setCopyClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each listener setter follows the same steps: store the value, set its bit, notify, request a
     * rebind. For example, setProfessionalClick leaves the flags at 0x2, which matches only mask
     * 0x202, so only textview2's listener is replaced.
     */
    public void setProfessionalClick(@Nullable android.view.View.OnClickListener professionalClick) {
        this.mProfessionalClick = professionalClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getProfessionalClick() {
        return mProfessionalClick;
    }
    public void setInvoicemodel(@Nullable com.melranex.hy.model.InvoiceModel invoicemodel) {
        // Registers the new model in slot 0 before storing it, so its field events reach
        // onFieldChange. A null model leaves the slot with nothing observed.
        updateRegistration(0, invoicemodel);
        this.mInvoicemodel = invoicemodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Nullable
    public com.melranex.hy.model.InvoiceModel getInvoicemodel() {
        return mInvoicemodel;
    }
    public void setPostClick(@Nullable android.view.View.OnClickListener postClick) {
        this.mPostClick = postClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getPostClick() {
        return mPostClick;
    }
    public void setNormalClick(@Nullable android.view.View.OnClickListener normalClick) {
        this.mNormalClick = normalClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getNormalClick() {
        return mNormalClick;
    }
    public void setCopyClick(@Nullable android.view.View.OnClickListener copyClick) {
        this.mCopyClick = copyClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getCopyClick() {
        return mCopyClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInvoicemodel((com.melranex.hy.model.InvoiceModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInvoicemodel(com.melranex.hy.model.InvoiceModel Invoicemodel, int fieldId) {
        // whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // invoicemodel.showPost changed
        else if (fieldId == 238) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // invoicemodel.invoiceType changed
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // invoicemodel.openInvoiceType changed
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // invoicemodel.showProfessionalInfo changed
        else if (fieldId == 239) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means any setter that runs mid-pass sets new bits and
            // triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // professionalClick
        android.view.View.OnClickListener professionalClick = mProfessionalClick;
        // invoicemodel
        com.melranex.hy.model.InvoiceModel invoicemodel = mInvoicemodel;
        // postClick
        android.view.View.OnClickListener postClick = mPostClick;
        // normalClick
        android.view.View.OnClickListener normalClick = mNormalClick;
        // copyClick
        android.view.View.OnClickListener copyClick = mCopyClick;
        // invoicemodel.showPost
        boolean invoicemodelShowPost = false;
        // invoicemodel.invoiceType==0
        boolean invoicemodelInvoiceTypeEquals0 = false;
        // invoicemodel.showProfessionalInfo
        boolean invoicemodelShowProfessionalInfo = false;
        // invoicemodel.openInvoiceType==0
        boolean invoicemodelOpenInvoiceTypeEquals0 = false;
        // invoicemodel.invoiceType
        int invoicemodelInvoiceType = 0;
        // invoicemodel.openInvoiceType==1
        boolean invoicemodelOpenInvoiceTypeEquals1 = false;
        // invoicemodel.openInvoiceType
        int invoicemodelOpenInvoiceType = 0;
        // invoicemodel.openInvoiceType==0 ? 0 : 8
        int invoicemodelOpenInvoiceTypeEquals0ViewGONEViewVISIBLE = 0;
        // invoicemodel.openInvoiceType==1 ? 0 : 8
        int invoicemodelOpenInvoiceTypeEquals1ViewVISIBLEViewGONE = 0;
        // invoicemodel.invoiceType==0 ? 0 : 8
        int invoicemodelInvoiceTypeEquals0ViewVISIBLEViewGONE = 0;
        // invoicemodel.showPost ? 0 : 8
        int invoicemodelShowPostViewVISIBLEViewGONE = 0;
        // invoicemodel.showProfessionalInfo ? 0 : 8
        int invoicemodelShowProfessionalInfoViewVISIBLEViewGONE = 0;

        // 0x3e1 is the union of the model bit, the four field bits and the full-rebind bit. Each
        // visibility mask used below is a subset of it, so when this test fails no model field is
        // read and no visibility is applied.
        if ((dirtyFlags & 0x3e1L) != 0) {


                // Without a model, invoiceType stays 0, so invoiceType==0 is true and
                // constraintLayout is shown. For example, invoiceType 2 gives 8 and hides it.
                if((dirtyFlags & 0x241L) != 0) {

                        if (invoicemodel != null) {
                            // read invoicemodel.invoiceType
                            invoicemodelInvoiceType = invoicemodel.getInvoiceType();
                        }


                        // read invoicemodel.invoiceType==0
                        invoicemodelInvoiceTypeEquals0 = (invoicemodelInvoiceType) == (0);
                    if((dirtyFlags & 0x241L) != 0) {
                        if(invoicemodelInvoiceTypeEquals0) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read invoicemodel.invoiceType==0 ? 0 : 8
                        invoicemodelInvoiceTypeEquals0ViewVISIBLEViewGONE = ((invoicemodelInvoiceTypeEquals0) ? (0) : (8));
                }
                // Without a model, showPost stays false, so mboundView1 resolves to 8 and is
                // hidden.
                if((dirtyFlags & 0x221L) != 0) {

                        if (invoicemodel != null) {
                            // read invoicemodel.showPost
                            invoicemodelShowPost = invoicemodel.isShowPost();
                        }
                    if((dirtyFlags & 0x221L) != 0) {
                        if(invoicemodelShowPost) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read invoicemodel.showPost ? 0 : 8
                        invoicemodelShowPostViewVISIBLEViewGONE = ((invoicemodelShowPost) ? (0) : (8));
                }
                // openInvoiceType is tested against 0 and 1 separately. A value of 0 shows view1
                // and hides view2, 1 does the reverse, and any other value, for example 2, hides
                // both. Without a model it reads as 0.
                if((dirtyFlags & 0x281L) != 0) {

                        if (invoicemodel != null) {
                            // read invoicemodel.openInvoiceType
                            invoicemodelOpenInvoiceType = invoicemodel.getOpenInvoiceType();
                        }


                        // read invoicemodel.openInvoiceType==0
                        invoicemodelOpenInvoiceTypeEquals0 = (invoicemodelOpenInvoiceType) == (0);
                        // read invoicemodel.openInvoiceType==1
                        invoicemodelOpenInvoiceTypeEquals1 = (invoicemodelOpenInvoiceType) == (1);
                    if((dirtyFlags & 0x281L) != 0) {
                        if(invoicemodelOpenInvoiceTypeEquals0) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x281L) != 0) {
                        if(invoicemodelOpenInvoiceTypeEquals1) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read invoicemodel.openInvoiceType==0 ? 0 : 8
                        invoicemodelOpenInvoiceTypeEquals0ViewGONEViewVISIBLE = ((invoicemodelOpenInvoiceTypeEquals0) ? (0) : (8));
                        // read invoicemodel.openInvoiceType==1 ? 0 : 8
                        invoicemodelOpenInvoiceTypeEquals1ViewVISIBLEViewGONE = ((invoicemodelOpenInvoiceTypeEquals1) ? (0) : (8));
                }
                // One flag decides the visibility of five text views; without a model it reads as
                // false, so all five are hidden.
                if((dirtyFlags & 0x301L) != 0) {

                        if (invoicemodel != null) {
                            // read invoicemodel.showProfessionalInfo
                            invoicemodelShowProfessionalInfo = invoicemodel.isShowProfessionalInfo();
                        }
                    if((dirtyFlags & 0x301L) != 0) {
                        if(invoicemodelShowProfessionalInfo) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read invoicemodel.showProfessionalInfo ? 0 : 8
                        invoicemodelShowProfessionalInfoViewVISIBLEViewGONE = ((invoicemodelShowProfessionalInfo) ? (0) : (8));
                }
        }
        // batch finished

        if ((dirtyFlags & 0x241L) != 0) {

            // Applied only when the model, its invoiceType or a full rebind is pending, so a
            // listener change leaves this visibility untouched.
            this.constraintLayout.setVisibility(invoicemodelInvoiceTypeEquals0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            // mboundView1's listener and its visibility use separate masks, so a showPost change
            // does not replace the listener, and a new postClick does not change visibility.
            this.mboundView1.setOnClickListener(postClick);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.mboundView1.setVisibility(invoicemodelShowPostViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.textview1.setOnClickListener(normalClick);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.textview2.setOnClickListener(professionalClick);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // textview4 through textview8 share one value, so they are always shown or hidden
            // together.
            this.textview4.setVisibility(invoicemodelShowProfessionalInfoViewVISIBLEViewGONE);
            this.textview5.setVisibility(invoicemodelShowProfessionalInfoViewVISIBLEViewGONE);
            this.textview6.setVisibility(invoicemodelShowProfessionalInfoViewVISIBLEViewGONE);
            this.textview7.setVisibility(invoicemodelShowProfessionalInfoViewVISIBLEViewGONE);
            this.textview8.setVisibility(invoicemodelShowProfessionalInfoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // textview8's listener is set on its own mask and is not tied to its visibility, so a
            // hidden textview8 keeps whatever listener it last received.
            this.textview8.setOnClickListener(copyClick);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // view1 and view2 use values from the same openInvoiceType read, so they are always
            // updated together.
            this.view1.setVisibility(invoicemodelOpenInvoiceTypeEquals0ViewGONEViewVISIBLE);
            this.view2.setVisibility(invoicemodelOpenInvoiceTypeEquals1ViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns the binding attached to it.
        return android.databinding.DataBindingUtil.<ActivityInvoiceBinding>inflate(inflater, com.melranex.hy.R.layout.activity_invoice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result, which must carry the activity_invoice
        // root tag.
        return bind(inflater.inflate(com.melranex.hy.R.layout.activity_invoice, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInvoiceBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not the activity_invoice root tag, including a view
        // with no tag, before a binding is built.
        if (!"layout/activity_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceBinding(bindingComponent, view);
    }
}
