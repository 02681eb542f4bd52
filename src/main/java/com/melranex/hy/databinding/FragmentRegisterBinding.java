/*
 * Connects the fragment_register layout's views to a RegisterModel and to four click listeners.
 * The constructor finds the views through mapBindings and then calls invalidateAll. Each setter,
 * and each model change reported through onFieldChange, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits and pushes only the affected values
 * into the views: button and code-label colours, backgrounds and clickability, field texts, the
 * password-eye icon and the visibility of the invite-code line. Going the other way, the five
 * InverseBindingListener fields copy text from the EditTexts and the code label back into the
 * model's setters.
 */
package com.melranex.hy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melranex.hy.R;

/**
 * Exposes the layout's views as public final fields so callers can reach them directly. The model
 * and the three listeners stay private behind setters that mark dirty bits and schedule a rebind.
 */
public class FragmentRegisterBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for this.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding array slots 9–20, for views found by id rather than by binding tag.
     * No binding expression targets these slots, so executeBindings never touches them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_login, 9);
        sViewsWithIds.put(R.id.lin_phone, 10);
        sViewsWithIds.put(R.id.img_phone, 11);
        sViewsWithIds.put(R.id.view_phone_line, 12);
        sViewsWithIds.put(R.id.lin_code, 13);
        sViewsWithIds.put(R.id.img_code, 14);
        sViewsWithIds.put(R.id.view_code_line, 15);
        sViewsWithIds.put(R.id.lin_password, 16);
        sViewsWithIds.put(R.id.img_password, 17);
        sViewsWithIds.put(R.id.view_password_line, 18);
        sViewsWithIds.put(R.id.lin_invitecode, 19);
        sViewsWithIds.put(R.id.img_invitecode, 20);
    }
    // views
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.ImageView imgCode;
    @NonNull
    public final android.widget.ImageView imgInvitecode;
    @NonNull
    public final android.widget.ImageView imgPassword;
    @NonNull
    public final android.widget.ImageView imgPhone;
    @NonNull
    public final android.widget.LinearLayout linCode;
    @NonNull
    public final android.widget.LinearLayout linInvitecode;
    @NonNull
    public final android.widget.LinearLayout linPassword;
    @NonNull
    public final android.widget.LinearLayout linPhone;
    // variables
    @Nullable
    private android.view.View.OnClickListener mVisiableClick;
    @Nullable
    private android.view.View.OnClickListener mRegisterClick;
    /**
     * The current model. setRegister also attaches a change listener to it as local field 0, and
     * that listener is how onFieldChange hears about the model's property changes.
     */
    @Nullable
    private com.melranex.hy.model.RegisterModel mRegister;
    @Nullable
    private android.view.View.OnClickListener mCodeClick;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change of the code label, once executeBindings has attached its
        // watcher under flag 0x400, and copies the label's current text into longCodeTime.
        @Override
        public void onChange() {
            // Inverse of register.longCodeTime
            //         is register.setLongCodeTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // register
            com.melranex.hy.model.RegisterModel register = mRegister;
            // register != null
            boolean registerJavaLangObjectNull = (register) != (null);
            // While no model is set, the text is not stored anywhere. A model set later replaces
            // the label text on the next pass, because flag 0x1 is in the 0x421 mask.
            if (registerJavaLangObjectNull) {
                register.setLongCodeTime(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies txtCode's text into the model on every change. Like the other inverse listeners, it
     * reads mRegister once into a local, so the null check and the setter call act on the same
     * object.
     */
    private android.databinding.InverseBindingListener txtCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of register.txtCode
            //         is register.setTxtCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtCode);
            // localize variables for thread safety
            // register
            com.melranex.hy.model.RegisterModel register = mRegister;
            // register != null
            boolean registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {
                register.setTxtCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back for the invite-code field. The model's txtInviteCode property, flag 0x80, in
     * turn drives this field's text in executeBindings.
     */
    private android.databinding.InverseBindingListener txtInvitecodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of register.txtInviteCode
            //         is register.setTxtInviteCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtInvitecode);
            // localize variables for thread safety
            // register
            com.melranex.hy.model.RegisterModel register = mRegister;
            // register != null
            boolean registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {
                register.setTxtInviteCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back for the password field. Nothing is written while mRegister is null.
     */
    private android.databinding.InverseBindingListener txtPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of register.txtPassword
            //         is register.setTxtPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtPassword);
            // localize variables for thread safety
            // register
            com.melranex.hy.model.RegisterModel register = mRegister;
            // register != null
            boolean registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {
                register.setTxtPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back for the phone field. Nothing is written while mRegister is null.
     */
    private android.databinding.InverseBindingListener txtPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of register.txtPhone
            //         is register.setTxtPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtPhone);
            // localize variables for thread safety
            // register
            com.melranex.hy.model.RegisterModel register = mRegister;
            // register != null
            boolean registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {
                register.setTxtPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Structure
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Label at slot 3, with no public field. It shows longCodeTime, takes codeClick as its click
     * listener, and its colour and background follow register.isCodeClick().
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Eye icon at slot 5. Its click listener is visiableClick, and its image follows
     * register.isPasswordVisiable().
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    public final android.widget.EditText txtCode;
    @NonNull
    public final android.widget.EditText txtInvitecode;
    @NonNull
    public final android.widget.TextView txtLogin;
    @NonNull
    public final android.widget.EditText txtPassword;
    @NonNull
    public final android.widget.EditText txtPhone;
    @NonNull
    public final android.view.View viewCodeLine;
    @NonNull
    public final android.view.View viewInvitecodeLine;
    @NonNull
    public final android.view.View viewPasswordLine;
    @NonNull
    public final android.view.View viewPhoneLine;
    // Full data binding
    private long mDirtyFlags = -1L;

    /**
     * Wires the views, then forces a complete first binding. Callers normally arrive here through
     * bind or inflate rather than calling the constructor directly.
     */
    public FragmentRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 1 is the number of observable local fields this binding can watch; only field 0, the
        // model, is used.
        super(bindingComponent, root, 1);
        // 21 slots: 0–8 are the views marked for binding expressions, and 9–20 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnLogin = (android.widget.Button) bindings[8];
        // The views in slots 0–8 have their tag cleared after lookup. The views found by id, such
        // as imgCode or txtLogin, keep theirs.
        this.btnLogin.setTag(null);
        this.imgCode = (android.widget.ImageView) bindings[14];
        this.imgInvitecode = (android.widget.ImageView) bindings[20];
        this.imgPassword = (android.widget.ImageView) bindings[17];
        this.imgPhone = (android.widget.ImageView) bindings[11];
        this.linCode = (android.widget.LinearLayout) bindings[13];
        this.linInvitecode = (android.widget.LinearLayout) bindings[19];
        this.linPassword = (android.widget.LinearLayout) bindings[16];
        this.linPhone = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.txtCode = (android.widget.EditText) bindings[2];
        this.txtCode.setTag(null);
        this.txtInvitecode = (android.widget.EditText) bindings[6];
        this.txtInvitecode.setTag(null);
        this.txtLogin = (android.widget.TextView) bindings[9];
        this.txtPassword = (android.widget.EditText) bindings[4];
        this.txtPassword.setTag(null);
        this.txtPhone = (android.widget.EditText) bindings[1];
        this.txtPhone.setTag(null);
        this.viewCodeLine = (android.view.View) bindings[15];
        this.viewInvitecodeLine = (android.view.View) bindings[7];
        this.viewInvitecodeLine.setTag(null);
        this.viewPasswordLine = (android.view.View) bindings[18];
        this.viewPhoneLine = (android.view.View) bindings[12];
        // Links the root view to this binding, so the view can be mapped back to this instance
        // later.
        setRootTag(root);
        // Without this call, no view would show model data or have a text watcher until some
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing. Every mask in executeBindings contains 0x400, so this one bit
        // makes every block run, including the one-time watcher setup. In the shown code, only
        // this method sets 0x400.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings; it does not run it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is still set, so it stays true from a setter call until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id. An id not listed returns false, telling the caller this layout
        // has no such variable. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (302 == variableId) {
            setVisiableClick((android.view.View.OnClickListener) variable);
        }
        else if (201 == variableId) {
            setRegisterClick((android.view.View.OnClickListener) variable);
        }
        else if (200 == variableId) {
            setRegister((com.melranex.hy.model.RegisterModel) variable);
        }
        else if (46 == variableId) {
            setCodeClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is the only flag outside the 0x7fd model-reading block. Changing this listener
     * therefore re-runs just the 0x402 block, which sets mboundView5's click listener.
     */
    public void setVisiableClick(@Nullable android.view.View.OnClickListener VisiableClick) {
        this.mVisiableClick = VisiableClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding first, then schedules the rebind that applies the new
        // listener.
        notifyPropertyChanged(302);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getVisiableClick() {
        return mVisiableClick;
    }
    /**
     * Bit 0x4 belongs to 0x605. The next pass re-reads isRegisterClick(), because setOnClick for
     * btnLogin needs the listener and the boolean together. The colour and background blocks, mask
     * 0x601, are skipped.
     */
    public void setRegisterClick(@Nullable android.view.View.OnClickListener RegisterClick) {
        this.mRegisterClick = RegisterClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getRegisterClick() {
        return mRegisterClick;
    }
    /**
     * The field is replaced only after updateRegistration has moved the change listener to the new
     * model, so field-id callbacks from the old model no longer reach onFieldChange through it.
     * Bit 0x1 is in every model-dependent mask, so every model-derived view is refreshed.
     */
    public void setRegister(@Nullable com.melranex.hy.model.RegisterModel Register) {
        updateRegistration(0, Register);
        this.mRegister = Register;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    @Nullable
    public com.melranex.hy.model.RegisterModel getRegister() {
        return mRegister;
    }
    /**
     * Bit 0x8 belongs to 0x419. Changing this listener re-reads isCodeClick() and rebinds the
     * label's click, but leaves its colour and background (mask 0x411) alone.
     */
    public void setCodeClick(@Nullable android.view.View.OnClickListener CodeClick) {
        this.mCodeClick = CodeClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getCodeClick() {
        return mCodeClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setRegister, exists. Returning false for any
        // other id means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeRegister((com.melranex.hy.model.RegisterModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegister(com.melranex.hy.model.RegisterModel Register, int fieldId) {
        // Field id 0 means the whole model changed, so bit 0x1 refreshes every model-based view.
        // Each specific id below maps to one bit, as listed in the flag mapping. For example, 46
        // sets 0x10, which matches masks 0x419 and 0x411 and so re-runs the code label's click,
        // colour and background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 201) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Any other property id is ignored. This includes the model's phone, code and password
        // text, which are re-read only when bit 0x1 or 0x400 is set.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the same lock the setters use. A change made
        // during this pass sets fresh bits and is applied by a later pass, not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // visiableClick
        android.view.View.OnClickListener visiableClick = mVisiableClick;
        // registerClick
        android.view.View.OnClickListener registerClick = mRegisterClick;
        // register
        com.melranex.hy.model.RegisterModel register = mRegister;
        // codeClick
        android.view.View.OnClickListener codeClick = mCodeClick;
        // register.isRegisterClick()
        boolean registerRegisterClick = false;
        // register.isRegisterClick() ? @color/colorLoginWhite : @color/colorLoginGray
        int registerIsRegisterClickColorColorLoginWhiteColorColorLoginGray = 0;
        // register.isRegisterClick() ? @drawable/login_conners : @drawable/login_empty_conners
        android.graphics.drawable.Drawable registerIsRegisterClickLoginConnersLoginEmptyConners = null;
        // register.isShowInviteCode() ? View.VISIBLE : View.GONE
        int registerShowInviteCodeInt = 0;
        // register.isPasswordVisiable() ? @mipmap/icn_eye_close_gray : @mipmap/icn_eye_gray
        int registerPasswordVisiableInt = 0;
        // register.txtCode
        java.lang.String registerTxtCode = null;
        // register.txtPassword
        java.lang.String registerTxtPassword = null;
        // register.txtPhone
        java.lang.String registerTxtPhone = null;
        // register.isCodeClick()
        boolean registerIsCodeClick = false;
        // register.isCodeClick() ? @color/colorLoginWhite : @color/colorLoginGray
        int registerIsCodeClickColorColorLoginWhiteColorColorLoginGray = 0;
        // register.isCodeClick() ? @drawable/status_conners : @drawable/status_empty_conners
        android.graphics.drawable.Drawable registerIsCodeClickStatusConnersStatusEmptyConners = null;
        // register.longCodeTime
        java.lang.String registerLongCodeTime = null;
        // register.txtInviteCode
        java.lang.String registerTxtInviteCode = null;

        // 0x7fd covers every bit except 0x2, because visiableClick needs no model read. Everything
        // computed inside keeps its default when the model is null: false booleans, null strings,
        // and the gray or empty resources.
        if ((dirtyFlags & 0x7fdL) != 0) {

            // 0x605 combines the model (0x1), registerClick (0x4), register.registerClick (0x200)
            // and the full refresh (0x400).
            if ((dirtyFlags & 0x605L) != 0) {
                if (register != null) {
                    // read register.isRegisterClick()
                    registerRegisterClick = register.isRegisterClick();
                }
                // 0x601 drops bit 0x4, so swapping the click listener does not reload this colour
                // or drawable.
                if ((dirtyFlags & 0x601L) != 0) {
                    // read register.isRegisterClick() ? @color/colorLoginWhite : @color/colorLoginGray
                    registerIsRegisterClickColorColorLoginWhiteColorColorLoginGray = ((registerRegisterClick) ? (getColorFromResource(btnLogin, R.color.colorLoginWhite)) : (getColorFromResource(btnLogin, R.color.colorLoginGray)));
                    // read register.isRegisterClick() ? @drawable/login_conners : @drawable/login_empty_conners
                    registerIsRegisterClickLoginConnersLoginEmptyConners = ((registerRegisterClick) ? (getDrawableFromResource(btnLogin, R.drawable.login_conners)) : (getDrawableFromResource(btnLogin, R.drawable.login_empty_conners)));
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                boolean registerShowInviteCode = false;
                if (register != null) {
                    // read register.isShowInviteCode()
                    registerShowInviteCode = register.isShowInviteCode();
                }
                // For example, a null model or isShowInviteCode() returning false gives View.GONE,
                // applied later to viewInvitecodeLine.
                registerShowInviteCodeInt = ((registerShowInviteCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x441L) != 0) {
                boolean registerPasswordVisiable = false;
                if (register != null) {
                    // read register.isPasswordVisiable()
                    registerPasswordVisiable = register.isPasswordVisiable();
                }
                // True selects the close-eye icon, false the plain eye icon. The id is passed to
                // MelranexImageHelper further down.
                registerPasswordVisiableInt = ((registerPasswordVisiable) ? (R.mipmap.icn_eye_close_gray) : (R.mipmap.icn_eye_gray));
            }
            // These three texts share one block with no property bit of their own, so only a model
            // swap, a whole-model change or invalidateAll reloads them.
            if ((dirtyFlags & 0x401L) != 0) {
                if (register != null) {
                    // read register.txtCode
                    registerTxtCode = register.getTxtCode();
                    // read register.txtPassword
                    registerTxtPassword = register.getTxtPassword();
                    // read register.txtPhone
                    registerTxtPhone = register.getTxtPhone();
                }
            }
            // 0x419 adds codeClick (0x8) to the model bits, because the label's setOnClick call
            // needs both the listener and this boolean.
            if ((dirtyFlags & 0x419L) != 0) {
                if (register != null) {
                    // read register.isCodeClick()
                    registerIsCodeClick = register.isCodeClick();
                }
                if ((dirtyFlags & 0x411L) != 0) {
                    // read register.isCodeClick() ? @color/colorLoginWhite : @color/colorLoginGray
                    registerIsCodeClickColorColorLoginWhiteColorColorLoginGray = ((registerIsCodeClick) ? (getColorFromResource(mboundView3, R.color.colorLoginWhite)) : (getColorFromResource(mboundView3, R.color.colorLoginGray)));
                    // read register.isCodeClick() ? @drawable/status_conners : @drawable/status_empty_conners
                    registerIsCodeClickStatusConnersStatusEmptyConners = ((registerIsCodeClick) ? (getDrawableFromResource(mboundView3, R.drawable.status_conners)) : (getDrawableFromResource(mboundView3, R.drawable.status_empty_conners)));
                }
            }
            // 0x421: longCodeTime is re-read when its own property (0x20) changes, or on a model
            // swap or full refresh.
            if ((dirtyFlags & 0x421L) != 0) {
                if (register != null) {
                    // read register.longCodeTime
                    registerLongCodeTime = register.getLongCodeTime();
                }
            }
            // 0x481: txtInviteCode has its own bit, 0x80, unlike the other three texts.
            if ((dirtyFlags & 0x481L) != 0) {
                if (register != null) {
                    // read register.txtInviteCode
                    registerTxtInviteCode = register.getTxtInviteCode();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x601L) != 0) {
            // Example: isRegisterClick() true gives the login_conners background with white text;
            // false or a null model gives login_empty_conners with gray text.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.btnLogin, registerIsRegisterClickLoginConnersLoginEmptyConners);
            this.btnLogin.setTextColor(registerIsRegisterClickColorColorLoginWhiteColorColorLoginGray);
        }
        if ((dirtyFlags & 0x605L) != 0) {
            // setOnClick sets both the listener and whether the view is clickable. The button
            // accepts clicks only while isRegisterClick() returns true, whatever listener was set.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnLogin, registerClick, registerRegisterClick);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // Same colour-and-background choice as the button, driven by isCodeClick() and using
            // the status drawables.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, registerIsCodeClickStatusConnersStatusEmptyConners);
            this.mboundView3.setTextColor(registerIsCodeClickColorColorLoginWhiteColorColorLoginGray);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // Writes longCodeTime into the label; its own watcher then writes the same text back
            // into the model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, registerLongCodeTime);
        }
        if ((dirtyFlags & 0x419L) != 0) {
            // The label is clickable only while isCodeClick() returns true.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView3, codeClick, registerIsCodeClick);
        }
        // The text watchers are attached only under 0x400, that is, after invalidateAll. Watchers
        // are not set up again on ordinary model changes.
        if ((dirtyFlags & 0x400L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtInvitecode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtInvitecodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // This is set with a plain setOnClickListener, so no model flag controls whether the
            // eye icon accepts clicks.
            this.mboundView5.setOnClickListener(visiableClick);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // Passes the chosen mipmap id to the helper; runs when the model or its
            // passwordVisiable property (0x40) changes.
            com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.mboundView5, registerPasswordVisiableInt);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtCode, registerTxtCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtPassword, registerTxtPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtPhone, registerTxtPhone);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtInvitecode, registerTxtInviteCode);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // Only the underline view's visibility is bound here; the invite-code EditText itself
            // is not hidden by this code.
            this.viewInvitecodeLine.setVisibility(registerShowInviteCodeInt);
        }
    }
    /**
     * Uses the default DataBindingComponent; the parent and attach flag are passed through
     * unchanged.
     */
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_register and builds this binding for it.
        return android.databinding.DataBindingUtil.<FragmentRegisterBinding>inflate(inflater, com.melranex.hy.R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the result
        // through bind.
        return bind(inflater.inflate(com.melranex.hy.R.layout.fragment_register, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull android.view.View view) {
        // Delegates with the default DataBindingComponent.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's marker, including a view with a
        // null tag, since equals(null) returns false.
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): register
        flag 1 (0x2L): visiableClick
        flag 2 (0x4L): registerClick
        flag 3 (0x8L): codeClick
        flag 4 (0x10L): register.codeClick
        flag 5 (0x20L): register.longCodeTime
        flag 6 (0x40L): register.passwordVisiable
        flag 7 (0x80L): register.txtInviteCode
        flag 8 (0x100L): register.showInviteCode
        flag 9 (0x200L): register.registerClick
        flag 10 (0x400L): null
    flag mapping end*/
}
