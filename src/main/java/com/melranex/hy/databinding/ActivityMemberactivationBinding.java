/*
 * Binds the member-activation screen's views to an ActivationModel and two click listeners, using
 * a bitmask of dirty flags to decide which views to refresh. Setters and model change callbacks
 * set bits under a lock and request a rebind. executeBindings then takes the mask, clears it, and
 * pushes only the affected values into the login button, the scan image and the phone field. Text
 * typed into txtPhone flows back to the model through an inverse listener, which is installed only
 * on a full rebind. Instances come from the static inflate and bind helpers, which check the root
 * view's tag before constructing.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melranex.hy.R;
import com.melranex.hy.model.ActivationModel;

public class ActivityMemberactivationBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have ids but no binding expressions get slots 4 to 6 of the bindings array;
        // the bound views fill slots 0 to 3.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.img_phone, 5);
        sViewsWithIds.put(R.id.view_phone_line, 6);
    }
    // views
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.ImageView imgPhone;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.EditText txtPhone;
    @NonNull
    public final android.view.View viewPhoneLine;
    // variables
    @Nullable
    private ActivationModel mActivationmodel;
    @Nullable
    private android.view.View.OnClickListener mActivationClick;
    @Nullable
    private android.view.View.OnClickListener mScanClick;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener txtPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when txtPhone's text changes: it reads the current string and stores it in the
        // model, or drops it when no model is set.
        @Override
        public void onChange() {
            // Inverse of activationmodel.txtActivation
            //         is activationmodel.setTxtActivation((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtPhone);
            // localize variables for thread safety
            // activationmodel
            ActivationModel activationmodel = mActivationmodel;
            // activationmodel != null
            boolean activationmodelJavaLangObjectNull = false;

            // The model field is read once into a local, so a concurrent setActivationmodel cannot
            // null it between the check and the call.
            activationmodelJavaLangObjectNull = (activationmodel) != (null);
            if (activationmodelJavaLangObjectNull) {
                activationmodel.setTxtActivation(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityMemberactivationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields; its only slot, 0, holds the model registered in
        // setActivationmodel.
        super(bindingComponent, root, 1);
        // mapBindings fills 7 slots, and the casts below must match that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnLogin = (android.widget.Button) bindings[2];
        // Tags are cleared only on the four bound views (slots 0 to 3); the id-only views are left
        // alone.
        this.btnLogin.setTag(null);
        this.imageView2 = (android.widget.ImageView) bindings[3];
        this.imageView2.setTag(null);
        this.imgPhone = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.txtPhone = (android.widget.EditText) bindings[1];
        this.txtPhone.setTag(null);
        this.viewPhoneLine = (android.view.View) bindings[6];
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings fills all views and installs the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because every mask test in executeBindings
                // includes 0x20, so this one bit already covers all the others.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivationClick((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setActivationmodel((ActivationModel) variable);
        }
        else if (220 == variableId) {
            setScanClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivationClick(@Nullable android.view.View.OnClickListener ActivationClick) {
        this.mActivationClick = ActivationClick;
        synchronized(this) {
            // Only the button's click binding (mask 0x33) depends on this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getActivationClick() {
        return mActivationClick;
    }
    public void setActivationmodel(@Nullable ActivationModel Activationmodel) {
        // Moves observation slot 0 to the new model, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Activationmodel);
        this.mActivationmodel = Activationmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public ActivationModel getActivationmodel() {
        return mActivationmodel;
    }
    public void setScanClick(@Nullable android.view.View.OnClickListener ScanClick) {
        this.mScanClick = ScanClick;
        synchronized(this) {
            // This bit is read only by the scan image's listener test (mask 0x24).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getScanClick() {
        return mScanClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered; changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeActivationmodel((ActivationModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivationmodel(ActivationModel Activationmodel, int fieldId) {
        // A fieldId of 0 means the whole model changed. The other two ids set the txtActivation
        // (0x8) and click (0x10) flags. Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and zeroed under the lock, so a change arriving during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activationClick
        android.view.View.OnClickListener activationClick = mActivationClick;
        // activationmodel
        ActivationModel activationmodel = mActivationmodel;
        // scanClick
        android.view.View.OnClickListener scanClick = mScanClick;
        // activationmodel.click
        boolean activationmodelClick = false;
        // activationmodel.txtActivation
        java.lang.String activationmodelTxtActivation = null;
        // activationmodel.click ? @color/colorLoginWhite : @color/colorLoginGray
        int activationmodelClickColorLoginWhiteColorLoginGray = 0;
        // activationmodel.click ? @drawable/login_conners : @drawable/login_empty_conners
        android.graphics.drawable.Drawable activationmodelClickDrawableLogin_connersDrawableLogin_empty_conners = null;

        // 0x3b covers the model, the activation listener, txtActivation, click and all bindings,
        // which is every case that needs values read from the model.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x33L) != 0) {
                // With a null model, click stays false and the text stays null, so the button
                // shows the gray, empty-corner style and the field is cleared.
                if (activationmodel != null) {
                    // read activationmodel.click
                    activationmodelClick = activationmodel.isClick();
                }
                if((dirtyFlags & 0x33L) != 0) {
                    if(activationmodelClick) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // The color and background mask 0x31 leaves out the listener bit 0x2, since
                // neither depends on the listener.
                if((dirtyFlags & 0x31L) != 0) {
                    if(activationmodelClick) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // read activationmodel.click ? @color/colorLoginWhite : @color/colorLoginGray
                    activationmodelClickColorLoginWhiteColorLoginGray = ((activationmodelClick) ? (getColorFromResource(btnLogin, R.color.colorLoginWhite)) : (getColorFromResource(btnLogin, R.color.colorLoginGray)));
                    // read activationmodel.click ? @drawable/login_conners : @drawable/login_empty_conners
                    activationmodelClickDrawableLogin_connersDrawableLogin_empty_conners = ((activationmodelClick) ? (getDrawableFromResource(btnLogin, R.drawable.login_conners)) : (getDrawableFromResource(btnLogin, R.drawable.login_empty_conners)));
                }
            }
            // 0x29 covers the model, txtActivation and all bindings, so a change to click alone
            // (0x10) leaves the field's text untouched.
            if ((dirtyFlags & 0x29L) != 0) {
                if (activationmodel != null) {
                    // read activationmodel.txtActivation
                    activationmodelTxtActivation = activationmodel.getTxtActivation();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.btnLogin, activationmodelClickDrawableLogin_connersDrawableLogin_empty_conners);
            this.btnLogin.setTextColor(activationmodelClickColorLoginWhiteColorLoginGray);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // Sets the activation listener and makes the button clickable only when the model's
            // click is true; with no model it is not clickable.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnLogin, activationClick, activationmodelClick);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Re-applied only when scanClick changed or on a full rebind.
            this.imageView2.setOnClickListener(scanClick);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The adapter skips the update when the text is unchanged, which keeps the cursor in
            // place and stops a loop with the inverse listener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtPhone, activationmodelTxtActivation);
        }
        // The watcher feeding txtPhoneandroidTextAttrChanged is attached only on a full rebind,
        // which avoids adding it again on every pass.
        if ((dirtyFlags & 0x20L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtPhoneandroidTextAttrChanged);
        }
    }

    @NonNull
    public static ActivityMemberactivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMemberactivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMemberactivationBinding>inflate(inflater, R.layout.activity_memberactivation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMemberactivationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMemberactivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_memberactivation, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMemberactivationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMemberactivationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag marks the root of activity_memberactivation; any other view, including
        // an untagged one, throws.
        if (!"layout/activity_memberactivation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberactivationBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activationmodel
        flag 1 (0x2L): activationClick
        flag 2 (0x4L): scanClick
        flag 3 (0x8L): activationmodel.txtActivation
        flag 4 (0x10L): activationmodel.click
        flag 5 (0x20L): all bindings
    flag mapping end*/
}
