/*
 * Keeps the views of the deblocking-password screen in step with a DelockingPasswordModel and two
 * click listeners. Setters and model property events each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the instance lock, reads only the
 * model getters whose bits are set, and writes the results to the button, the two text views and
 * the toolbar. The two text views also write back: an edit to their text is passed to the model's
 * title and error setters. The inflate and bind factories check the root tag and then build the
 * binding.
 */
package com.melranex.hy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melranex.hy.R;

public class ActivityDeblockingpasswordBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are looked up by resource id, not by binding tag. The password field lands
     * in slot 5 this way, which is why the constructor never clears its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.password, 5);
    }
    // views
    @NonNull
    public final android.widget.Button button4;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final com.melranex.hy.utils.MelranexDelockingEditText password;
    @NonNull
    public final android.widget.TextView textView60;
    @NonNull
    public final android.widget.TextView textView67;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private com.melranex.hy.model.DelockingPasswordModel mDelockingmodel;
    @Nullable
    private android.view.View.OnClickListener mDoneClick;
    @Nullable
    private android.view.View.OnClickListener mCancleClick;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener textView60androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when textView60's text changes, using the watcher attached in executeBindings. It
        // copies the current text into the model's title setter. The model field is read once into
        // a local, so a concurrent setDelockingmodel cannot swap it between the null check and the
        // call. With no model, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of delockingmodel.TitleInfo
            //         is delockingmodel.setTitleInfo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textView60);
            // localize variables for thread safety
            // delockingmodel
            com.melranex.hy.model.DelockingPasswordModel delockingmodel = mDelockingmodel;
            // delockingmodel != null
            boolean delockingmodelJavaLangObjectNull = false;



            delockingmodelJavaLangObjectNull = (delockingmodel) != (null);
            if (delockingmodelJavaLangObjectNull) {




                delockingmodel.setTitleInfo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back path as the textView60 listener, but it feeds textView67's text into the
     * model's error-text setter.
     */
    private android.databinding.InverseBindingListener textView67androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of delockingmodel.ErrorText
            //         is delockingmodel.setErrorText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textView67);
            // localize variables for thread safety
            // delockingmodel
            com.melranex.hy.model.DelockingPasswordModel delockingmodel = mDelockingmodel;
            // delockingmodel != null
            boolean delockingmodelJavaLangObjectNull = false;



            delockingmodelJavaLangObjectNull = (delockingmodel) != (null);
            if (delockingmodelJavaLangObjectNull) {




                delockingmodel.setErrorText(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super reserves one observable slot, local field id 0, which
     * setDelockingmodel registers.
     */
    public ActivityDeblockingpasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects the 6 views of the root: tagged views by binding index, and the password field
        // by id through sViewsWithIds. The slot numbers used below come from this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.button4 = (android.widget.Button) bindings[3];
        // Clears the binding tags on tagged views once they are mapped.
        this.button4.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password = (com.melranex.hy.utils.MelranexDelockingEditText) bindings[5];
        this.textView60 = (android.widget.TextView) bindings[2];
        this.textView60.setTag(null);
        this.textView67 = (android.widget.TextView) bindings[4];
        this.textView67.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // Starts the first full pass, so every view is populated before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone is part of every mask in
                // executeBindings and so forces every view to update.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, since sIncludes is null and there are no
            // nested bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken. A value of the wrong type fails with a ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (30 == variableId) {
            setCancleClick((android.view.View.OnClickListener) variable);
        }
        else if (61 == variableId) {
            setDelockingmodel((com.melranex.hy.model.DelockingPasswordModel) variable);
        }
        else if (66 == variableId) {
            setDoneClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCancleClick(@Nullable android.view.View.OnClickListener CancleClick) {
        this.mCancleClick = CancleClick;
    }
    @Nullable
    public android.view.View.OnClickListener getCancleClick() {
        return mCancleClick;
    }

    public void setDelockingmodel(@Nullable com.melranex.hy.model.DelockingPasswordModel Delockingmodel) {
        // Registers the new model under local field id 0 and replaces any earlier registration.
        // Later property events from the model therefore arrive in onFieldChange with localFieldId
        // 0.
        updateRegistration(0, Delockingmodel);
        this.mDelockingmodel = Delockingmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know the variable changed. The rebind that follows is
        // posted rather than run inline.
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Nullable
    public com.melranex.hy.model.DelockingPasswordModel getDelockingmodel() {
        return mDelockingmodel;
    }

    public void setDoneClick(@Nullable android.view.View.OnClickListener DoneClick) {
        this.mDoneClick = DoneClick;
        synchronized(this) {
            // Bit 0x4 only meets mask 0x104, so a new done listener rewires the button's click and
            // touches no other view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getDoneClick() {
        return mDoneClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only registered observable, so events from any other slot are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDelockingmodel((com.melranex.hy.model.DelockingPasswordModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDelockingmodel(com.melranex.hy.model.DelockingPasswordModel Delockingmodel, int fieldId) {
        // Field id 0 means the whole model changed, and it maps to the same bit as replacing the
        // model. Each other id maps to one property bit, which narrows the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 244) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 262) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 231) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside one lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass. The change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int delockingmodelIsInputLoginConnersLoginEmptyConners = 0;
        com.melranex.hy.model.DelockingPasswordModel delockingmodel = mDelockingmodel;
        java.lang.String delockingmodelErrorText = null;
        android.view.View.OnClickListener doneClick = mDoneClick;
        boolean delockingmodelShowBtn = false;
        java.lang.String delockingmodelTitleInfo = null;
        boolean delockingmodelIsInput = false;
        int delockingmodelIsInputColorLoginWhiteColorLoginGray = 0;
        boolean delockingmodelShowToolbar = false;
        int delockingmodelShowBtnVISIBLEViewGONE = 0;
        int delockingmodelShowToolbarVISIBLEViewINVISIBLE = 0;

        // 0x1f9 is the union of every mask that reads the model. A pass caused only by doneClick
        // (0x4) skips all model reads.
        if ((dirtyFlags & 0x1f9L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    // With a null model each value keeps its default. That gives null text, a gray
                    // text colour with the empty-corners background, a GONE button and an
                    // INVISIBLE toolbar.
                    if (delockingmodel != null) {
                        // read delockingmodel.ErrorText
                        delockingmodelErrorText = delockingmodel.getErrorText();
                    }
            }
            // Mask 0x121 is the model bit, bit 0x20 and the full-pass bit. isInput chooses both
            // the button background and its text colour.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (delockingmodel != null) {
                        // read delockingmodel.isInput()
                        delockingmodelIsInput = delockingmodel.isInput();
                    }
                // The extra bits are set only on the local copy, which is thrown away when the
                // pass ends.
                if((dirtyFlags & 0x121L) != 0) {
                    if(delockingmodelIsInput) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read delockingmodel.isInput() ? R.drawable.login_conners : R.drawable.login_empty_conners
                delockingmodelIsInputLoginConnersLoginEmptyConners = ((delockingmodelIsInput) ? (R.drawable.login_conners) : (R.drawable.login_empty_conners));
                // read delockingmodel.isInput() ? @color/colorLoginWhite : @color/colorLoginGray
                delockingmodelIsInputColorLoginWhiteColorLoginGray = (delockingmodelIsInput) ? getColorFromResource(button4, R.color.colorLoginWhite) : getColorFromResource(button4, R.color.colorLoginGray);
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (delockingmodel != null) {
                        // read delockingmodel.TitleInfo
                        delockingmodelTitleInfo = delockingmodel.getTitleInfo();
                    }
            }
            // Example: with showBtn true the button gets VISIBLE, and with false it gets GONE, so
            // it takes no space. The toolbar below uses INVISIBLE instead, which keeps its space.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (delockingmodel != null) {
                        // read delockingmodel.showBtn
                        delockingmodelShowBtn = delockingmodel.isShowBtn();
                    }
                if((dirtyFlags & 0x141L) != 0) {
                    if(delockingmodelShowBtn) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read delockingmodel.showBtn ? View.VISIBLE : View.GONE
                delockingmodelShowBtnVISIBLEViewGONE = ((delockingmodelShowBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (delockingmodel != null) {
                        // read delockingmodel.showToolbar
                        delockingmodelShowToolbar = delockingmodel.isShowToolbar();
                    }
                if((dirtyFlags & 0x109L) != 0) {
                    if(delockingmodelShowToolbar) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read delockingmodel.showToolbar ? View.VISIBLE : View.INVISIBLE
                delockingmodelShowToolbarVISIBLEViewINVISIBLE = ((delockingmodelShowToolbar) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Each write below uses the same mask as the block that computed its value, so a view is
        // only set when its source was read in this pass.
        if ((dirtyFlags & 0x141L) != 0) {

            this.button4.setVisibility(delockingmodelShowBtnVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.button4, getDrawableFromResource(button4, delockingmodelIsInputLoginConnersLoginEmptyConners));
            this.button4.setTextColor(delockingmodelIsInputColorLoginWhiteColorLoginGray);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.button4.setOnClickListener(doneClick);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView60, delockingmodelTitleInfo);
        }
        // The text watchers are attached only on a full pass, for example the one from the
        // constructor. They are not re-attached on every model change.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView60, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView60androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView67, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView67androidTextAttrChanged);
        }
        // Example: an event with id 89 sets 0x80, and 0x80 & 0x181 is nonzero, so textView67 gets
        // the new error text.
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView67, delockingmodelErrorText);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.toolbar.setVisibility(delockingmodelShowToolbarVISIBLEViewINVISIBLE);
        }
    }

    @NonNull
    public static ActivityDeblockingpasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeblockingpasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityDeblockingpasswordBinding>inflate(inflater, R.layout.activity_deblockingpassword, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDeblockingpasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeblockingpasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_deblockingpassword, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDeblockingpasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeblockingpasswordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views not inflated from this layout lack the expected tag and are rejected before any
        // binding is built.
        if (!"layout/activity_deblockingpassword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeblockingpasswordBinding(bindingComponent, view);
    }
    /* dirty flags
        0x1L: delockingmodel
        0x4L: doneClick
        0x8L: delockingmodel.showToolbar
        0x10L: delockingmodel.titleInfo
        0x20L: delockingmodel.input
        0x40L: delockingmodel.showBtn
        0x80L: delockingmodel.errorText
        0x100L: all bindings
    */
}
