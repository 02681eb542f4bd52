/*
 * Binds a login form layout with phone and password fields, a login button and a clickable text
 * view to a LoginModel and two click listeners. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits and updates
 * only the views whose masks match. The model is observed through slot 0, so its property changes
 * arrive at onFieldChange and set further bits. Text typed into either EditText is copied back
 * into the model by the two inverse listeners, which executeBindings attaches on a full bind.
 */
package com.melranex.hy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melranex.hy.R;

/**
 * Views at indexes 0 to 4 of the bindings array carry layout tags and receive data. Indexes 5 to
 * 11 are found only by id through sViewsWithIds and are exposed as plain fields.
 */
public class FragmentLoginpasswordBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array filled by mapBindings, so these numbers must match
        // the casts in the constructor; for example, R.id.txt_login goes to slot 5, which is read
        // as txtLogin.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_login, 5);
        sViewsWithIds.put(R.id.lin_phone, 6);
        sViewsWithIds.put(R.id.img_phone, 7);
        sViewsWithIds.put(R.id.view_phone_line, 8);
        sViewsWithIds.put(R.id.lin_password, 9);
        sViewsWithIds.put(R.id.img_password, 10);
        sViewsWithIds.put(R.id.view_password_line, 11);
    }
    // views
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.ImageView imgPassword;
    @NonNull
    public final android.widget.ImageView imgPhone;
    @NonNull
    public final android.widget.LinearLayout linPassword;
    @NonNull
    public final android.widget.LinearLayout linPhone;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView txtLogin;
    @NonNull
    public final android.widget.EditText txtPassword;
    @NonNull
    public final android.widget.EditText txtPhone;
    @NonNull
    public final android.view.View viewPasswordLine;
    @NonNull
    public final android.view.View viewPhoneLine;
    // variables
    @Nullable
    private View.OnClickListener mLoginClick;
    @Nullable
    private com.melranex.hy.model.LoginModel mLogin;
    @Nullable
    private View.OnClickListener mForgetClick;
    // listeners
    private android.databinding.InverseBindingListener txtPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of login.getTxtPassword()
            //         is login.setTxtPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtPassword);
            // localize variables for thread safety
            // login
            com.melranex.hy.model.LoginModel login = mLogin;
            // login.getTxtPassword()
            java.lang.String loginTxtPassword = null;
            // login != null
            boolean loginJavaLangObjectNull = false;



            // With no model set, the typed password is dropped and nothing else receives it.
            loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {




                loginTxtPassword = callbackArg_0;


                login.setTxtPassword(loginTxtPassword);
            }
        }
    };
    private android.databinding.InverseBindingListener txtPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of login.getTxtPhone()
            //         is login.setTxtPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtPhone);
            // localize variables for thread safety
            // login.getTxtPhone()
            java.lang.String loginTxtPhone = null;
            // login != null
            boolean loginJavaLangObjectNull = false;
            // login
            com.melranex.hy.model.LoginModel login = mLogin;



            // Same rule as the password listener: the phone text reaches the model only while
            // mLogin is non-null.
            loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {




                loginTxtPhone = callbackArg_0;


                login.setTxtPhone(loginTxtPhone);
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;
    public FragmentLoginpasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setLogin and onFieldChange use as local field
        // 0.
        super(bindingComponent, root, 1);
        // 12 is the total slot count, covering indexes 0 through 11 that the casts below read.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnLogin = (android.widget.Button) bindings[4];
        // Each data-bearing view has its tag cleared after mapping, so only the root keeps a tag,
        // which setRootTag sets.
        this.btnLogin.setTag(null);
        this.imgPassword = (android.widget.ImageView) bindings[10];
        this.imgPhone = (android.widget.ImageView) bindings[7];
        this.linPassword = (android.widget.LinearLayout) bindings[9];
        this.linPhone = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtLogin = (android.widget.TextView) bindings[5];
        this.txtPassword = (android.widget.EditText) bindings[2];
        this.txtPassword.setTag(null);
        this.txtPhone = (android.widget.EditText) bindings[1];
        this.txtPhone.setTag(null);
        this.viewPasswordLine = (android.view.View) bindings[11];
        this.viewPhoneLine = (android.view.View) bindings[8];
        setRootTag(root);
        // Sets the full-bind bit so the first executeBindings writes every bound view and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so this one bit forces
                // every branch. That includes the watcher setup, which no other bit triggers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind is still owed. The field starts at -1L, so this
            // reports true until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id selects one setter. An unknown id returns false and leaves every field and flag
        // untouched, and a value of the wrong type fails with a ClassCastException at the cast.
        if (148 == variableId) {
            setLoginClick((View.OnClickListener) variable);
        }
        else if (147 == variableId) {
            setLogin((com.melranex.hy.model.LoginModel) variable);
        }
        else if (100 == variableId) {
            setForgetClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginClick(@Nullable View.OnClickListener LoginClick) {
        this.mLoginClick = LoginClick;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x1b, so a new login listener re-reads isEmpty() and resets
            // the button's click handler, but not its background or the text fields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getLoginClick() {
        return mLoginClick;
    }
    public void setLogin(@Nullable com.melranex.hy.model.LoginModel Login) {
        // Moves the observation in slot 0 from the previous model to this one before storing it,
        // so later property changes come only from the current model; passing null stops
        // observing.
        updateRegistration(0, Login);
        this.mLogin = Login;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Nullable
    public com.melranex.hy.model.LoginModel getLogin() {
        return mLogin;
    }
    public void setForgetClick(@Nullable View.OnClickListener ForgetClick) {
        this.mForgetClick = ForgetClick;
        synchronized(this) {
            // Bit 0x4 matches only mask 0x14, so this setter rebinds just the clickable text
            // view's listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getForgetClick() {
        return mForgetClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model registered in setLogin; any other slot reports no change.
                return onChangeLogin((com.melranex.hy.model.LoginModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class the change matters and schedules a rebind. Field ids
     * other than 0 and 88 are ignored.
     */
    private boolean onChangeLogin(com.melranex.hy.model.LoginModel Login, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the same bit as setLogin, so the text fields, the button state and the
                    // model reads are all refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    // Bit 0x8 is in masks 0x1b and 0x19 but not 0x11, so this redoes the button's
                    // click state, background and text color while leaving the EditText contents
                    // as they are.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during binding sets a
            // fresh bit and requests another pass instead of being lost. The bits are 0x1 model,
            // 0x2 login listener, 0x4 forget listener, 0x8 model field 88 and 0x10 full bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loginClick
        android.view.View.OnClickListener loginClick = mLoginClick;
        // login
        com.melranex.hy.model.LoginModel login = mLogin;
        // login.txtPassword
        java.lang.String loginTxtPassword = null;
        // !boolean1
        boolean boolean1Androi = false;
        // forgetClick
        android.view.View.OnClickListener forgetClick = mForgetClick;
        // boolean1
        boolean boolean1 = false;
        // boolean1 ? @drawable/login_empty_conners : @drawable/login_conners
        android.graphics.drawable.Drawable imgColum = null;
        // boolean1 ? @color/colorLoginGray : @color/colorLoginWhite
        int boolean1ColorColo = 0;
        // login.txtPhone
        java.lang.String loginTxtPhone = null;
        // login != null
        boolean loginJavaLangObjectNull = false;



        loginJavaLangObjectNull = (login) != (null);
        if ((dirtyFlags & 0x1bL) != 0) {



                // With no model, boolean1 stays false, so the button gets the login_conners
                // drawable and white text and stays clickable.
                if (loginJavaLangObjectNull) {
                    // read login.isEmpty()
                    boolean1 = login.isEmpty();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(boolean1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1bL) != 0) {
                if(boolean1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Both resources are resolved through btnLogin's context. For example, when isEmpty()
            // is true the button gets login_empty_conners and colorLoginGray.
            if ((dirtyFlags & 0x19L) != 0) {
                // read @drawable/login_empty_conners : @drawable/login_conners
                imgColum = ((boolean1) ? (getDrawableFromResource(btnLogin, R.drawable.login_empty_conners)) : (getDrawableFromResource(btnLogin, R.drawable.login_conners)));
                // read @color/colorLoginGray : @color/colorLoginWhite
                boolean1ColorColo = ((boolean1) ? (getColorFromResource(btnLogin, R.color.colorLoginGray)) : (getColorFromResource(btnLogin, R.color.colorLoginWhite)));
            }
                // read !boolean1
                boolean1Androi = !boolean1;
            // Only bits 0x1 or 0x10 re-read the text, so a change reported only under field 88
            // does not rewrite the EditTexts.
            if ((dirtyFlags & 0x11L) != 0) {
                if (loginJavaLangObjectNull) {
                    // read login.txtPassword
                    loginTxtPassword = login.getTxtPassword();
                    // read login.txtPhone
                    loginTxtPhone = login.getTxtPhone();
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Example: after setForgetClick alone the flags are 0x4, every other mask misses, and
            // this listener is the only view update in the pass.
            this.mboundView3.setOnClickListener(forgetClick);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The listener is attached with clickable set to the negation of isEmpty(), so the
            // button stops accepting clicks while the model reports empty.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnLogin, loginClick, boolean1Androi);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.btnLogin, imgColum);
            this.btnLogin.setTextColor(boolean1ColorColo);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // With a null model both values stay null and are written as such.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtPassword, loginTxtPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtPhone, loginTxtPhone);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The inverse listeners are attached only when bit 0x10 is set, which happens at
            // construction and after invalidateAll. Other passes leave the watchers already
            // installed.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtPhoneandroidTextAttrChanged);
        }
    }
    @NonNull
    public static FragmentLoginpasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginpasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then bind validates the root tag.
        return bind(inflater.inflate(R.layout.fragment_loginpassword, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLoginpasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginpasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs the binding, attaching it to root
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentLoginpasswordBinding>inflate(inflater, R.layout.fragment_loginpassword, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLoginpasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginpasswordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag string. Any other view, including one with no tag,
        // fails with a RuntimeException before construction.
        if (!"layout/fragment_loginpassword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginpasswordBinding(bindingComponent, view);
    }
}
