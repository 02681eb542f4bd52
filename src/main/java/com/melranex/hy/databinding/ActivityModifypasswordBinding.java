/*
 * Binds the change-password screen's views to a ModifyModel and three click listeners, and writes
 * edits in the two password fields back into the model. Setters and model property changes each
 * set a bit in mDirtyFlags and request a rebind. executeBindings later takes those bits, reads
 * from the model only what the bits call for, and updates only the views that depend on them. The
 * constructor calls invalidateAll, so the first pass sets every view, including the text watchers
 * that drive the inverse listeners. The static inflate and bind methods are the entry points that
 * create an instance from the layout.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.ModifyModel;
import com.melranex.hy.utils.MelranexImageHelper;

public class ActivityModifypasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with an id but no binding expression take array slots 6 to 13, after the six
        // tagged bound views in slots 0 to 5; the constructor reads them back from those same
        // slots.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.txt_login, 7);
        sViewsWithIds.put(R.id.lin_phone, 8);
        sViewsWithIds.put(R.id.img_phone, 9);
        sViewsWithIds.put(R.id.view_phone_line, 10);
        sViewsWithIds.put(R.id.lin_password, 11);
        sViewsWithIds.put(R.id.img_newpassword, 12);
        sViewsWithIds.put(R.id.view_password_line, 13);
    }
    // views
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final ImageView imgNewpassword;
    @NonNull
    public final ImageView imgPhone;
    @NonNull
    public final LinearLayout linPassword;
    @NonNull
    public final LinearLayout linPhone;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView imgOldEye;
    @NonNull
    private final ImageView imgNewEye;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtLogin;
    @NonNull
    public final EditText txtNewpassword;
    @NonNull
    public final EditText txtOldpassword;
    @NonNull
    public final View viewPasswordLine;
    @NonNull
    public final View viewPhoneLine;
    // variables
    @Nullable
    private ModifyModel mModify;
    @Nullable
    private View.OnClickListener mNewClick;
    @Nullable
    private View.OnClickListener mOldClick;
    @Nullable
    private View.OnClickListener mModifyClick;
    /**
     * Runs from the text watcher installed in executeBindings on each edit of txtNewpassword, so
     * the model's new password tracks what the user types.
     */
    private InverseBindingListener txtNewPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into modify.newPassword
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(txtNewpassword);
            // modify != null
            boolean modifyJavaLangObjectNull = false;
            // The model is read when the edit happens, not when the listener was built, so edits
            // go to whichever model setModify installed last; with no model the typed text stays
            // only in the view.
            com.melranex.hy.model.ModifyModel modifyModel = mModify;

            modifyJavaLangObjectNull = (modifyModel) != (null);
            if (modifyJavaLangObjectNull) {
                modifyModel.setNewPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener txtOldPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into modify.oldPassword
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(txtOldpassword);
            // modify != null
            boolean modifyJavaLangObjectNull = false;
            com.melranex.hy.model.ModifyModel modifyModel = mModify;

            modifyJavaLangObjectNull = (modifyModel) != (null);
            if (modifyJavaLangObjectNull) {
                modifyModel.setOldPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    // one dirty bit per variable and observed model property; all set before the first pass
    private long mDirtyFlags = -1L;

    public ActivityModifypasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable slot, which setModify claims as local field 0 through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree and fills a 14-entry array, placing tagged bound
        // views by their tag index and the other id'd views by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[5];
        // Clearing the binding tags on the bound views leaves their tag free once mapping is done.
        this.btnLogin.setTag(null);
        this.imgNewpassword = (ImageView) bindings[12];
        this.imgPhone = (ImageView) bindings[9];
        this.linPassword = (LinearLayout) bindings[11];
        this.linPhone = (LinearLayout) bindings[8];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imgOldEye = (ImageView) bindings[2];
        this.imgOldEye.setTag(null);
        this.imgNewEye = (ImageView) bindings[4];
        this.imgNewEye.setTag(null);
        this.toolbar = (Toolbar) bindings[6];
        this.txtLogin = (TextView) bindings[7];
        this.txtNewpassword = (EditText) bindings[3];
        this.txtNewpassword.setTag(null);
        this.txtOldpassword = (EditText) bindings[1];
        this.txtOldpassword.setTag(null);
        this.viewPasswordLine = (View) bindings[13];
        this.viewPhoneLine = (View) bindings[10];
        setRootTag(root);
        // This makes the first executeBindings a full pass, since every mask tested there includes
        // bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the full-rebind bit; assigning rather than OR-ing is enough because
                // every mask in executeBindings contains it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The bits are cleared only inside executeBindings, so this reports true from any
            // setter or model change until the next pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (173 == variableId) {
            setNewClick((View.OnClickListener) variable);
        }
        else if (165 == variableId) {
            setModify((ModifyModel) variable);
        }
        else if (178 == variableId) {
            setOldClick((View.OnClickListener) variable);
        }
        else if (166 == variableId) {
            setModifyClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewClick(@Nullable View.OnClickListener NewClick) {
        this.mNewClick = NewClick;
        synchronized(this) {
            // Only the newClick bit is set, so the next pass touches only imgNewEye's listener
            // (mask 0x82).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getNewClick() {
        return mNewClick;
    }
    public void setModify(@Nullable ModifyModel Modify) {
        // Moves the observer in slot 0 from the old model to the new one, so later property
        // changes on it reach onFieldChange.
        updateRegistration(0, Modify);
        this.mModify = Modify;
        synchronized(this) {
            // Bit 0x1 is in every model-reading mask, so a new model refreshes the button, both
            // eye icons and both text fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Nullable
    public ModifyModel getModify() {
        return mModify;
    }
    public void setOldClick(@Nullable View.OnClickListener OldClick) {
        this.mOldClick = OldClick;
        synchronized(this) {
            // For example, after setOldClick alone the flags are 0x4; in executeBindings 0x4 &
            // 0xf9 is 0, so no model property is read, and only the 0x84 check passes, which sets
            // imgOldEye's listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getOldClick() {
        return mOldClick;
    }
    public void setModifyClick(@Nullable View.OnClickListener ModifyClick) {
        this.mModifyClick = ModifyClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getModifyClick() {
        return mModifyClick;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModify((ModifyModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id maps to its own dirty bit, so a change refreshes only the views
     * that read that property; unknown ids return false and cause no rebind.
     */
    private boolean onChangeModify(ModifyModel Modify, int fieldId) {
        // whole model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // oldVisiable
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // newVisiable
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // click
        else if (fieldId == 42) {
            synchronized(this) {
                    // For example, a click change sets 0x40, which falls inside 0xc9 and 0xc1 but
                    // not inside 0xa1, 0x91 or 0x81, so only the login button's background, text
                    // colour and click state are refreshed.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits and is picked up by the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modifyOldPassword = null;
        boolean modifyClick_2 = false;
        java.lang.String modifyNewPassword = null;
        android.view.View.OnClickListener newClick = mNewClick;
        com.melranex.hy.model.ModifyModel modify = mModify;
        android.view.View.OnClickListener oldClick = mOldClick;
        boolean modifyOldVisiable = false;
        boolean modifyNewVisiable = false;
        android.view.View.OnClickListener modifyClick = mModifyClick;
        int modifyNewVisiableViewIcnEyeCloseGrayViewIcnEyeGray = 0;
        int modifyClickViewcolorLoginWhiteViewcolorLoginGray = 0;
        Drawable androidDatabindingAdapterViewBindingAdapterBackgroundBlueColorDrawable = null;
        int modifyOldVisiableViewIcnEyeCloseGrayViewIcnEyeGray = 0;

        // 0xf9 combines every bit that requires reading the model (0x1, 0x8, 0x10, 0x20, 0x40,
        // 0x80); the click-listener-only bits 0x2 and 0x4 skip this block entirely.
        if ((dirtyFlags & 0xf9L) != 0) {


            if ((dirtyFlags & 0xc9L) != 0) {


                    // With no model, click stays false, so the button gets the empty background,
                    // the grey text and is not clickable.
                    if (modify != null) {
                        // read modify.click
                        modifyClick_2 = modify.isClick();
                    }
                // The bits from 0x400 upward only record which branch was taken in the local copy;
                // they are never written back to mDirtyFlags.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(modifyClick_2) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // The drawable and colour are resolved against btnLogin, the view they are later
                // applied to.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(modifyClick_2) {
                            // read modify.click ? @drawable/login_conners : @drawable/login_empty_conners
                            androidDatabindingAdapterViewBindingAdapterBackgroundBlueColorDrawable = getDrawableFromResource(btnLogin, R.drawable.login_conners);
                    }
                    else {
                            androidDatabindingAdapterViewBindingAdapterBackgroundBlueColorDrawable = getDrawableFromResource(btnLogin, R.drawable.login_empty_conners);
                    }


                    // read modify.click ? @color/colorLoginWhite : @color/colorLoginGray
                    modifyClickViewcolorLoginWhiteViewcolorLoginGray = ((modifyClick_2) ? (getColorFromResource(btnLogin, R.color.colorLoginWhite)) : (getColorFromResource(btnLogin, R.color.colorLoginGray)));
                }
            }
            // With no model, newVisiable stays false and the icon falls to the icn_eye_gray
            // branch.
            if((dirtyFlags & 0xa1L) != 0) {
                if(modify != null) {
                    // read modify.newVisiable
                    modifyNewVisiable = modify.isNewVisiable();
                }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(modifyNewVisiable) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read modify.newVisiable ? @mipmap/icn_eye_close_gray : @mipmap/icn_eye_gray
                    modifyNewVisiableViewIcnEyeCloseGrayViewIcnEyeGray = ((modifyNewVisiable) ? (R.mipmap.icn_eye_close_gray) : (R.mipmap.icn_eye_gray));
            }
            // This mirrors the block above for the old-password field, using bit 0x10 for its
            // oldVisiable property.
            if((dirtyFlags & 0x91L) != 0) {
                if(modify != null) {
                    // read modify.oldVisiable
                    modifyOldVisiable = modify.isOldVisiable();
                }
                if((dirtyFlags & 0x91L) != 0) {
                    if(modifyOldVisiable) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read modify.oldVisiable ? @mipmap/icn_eye_close_gray : @mipmap/icn_eye_gray
                    modifyOldVisiableViewIcnEyeCloseGrayViewIcnEyeGray = ((modifyOldVisiable) ? (R.mipmap.icn_eye_close_gray) : (R.mipmap.icn_eye_gray));
            }
            // The passwords are reread only on a model swap or full rebind, never on the
            // oldVisiable, newVisiable or click property bits, so the text fields refresh only in
            // those two cases.
            if ((dirtyFlags & 0x81L) != 0 && modify != null) {
                // read modify.oldPassword
                modifyOldPassword = modify.getOldPassword();
                // read modify.newPassword
                modifyNewPassword = modify.getNewPassword();
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewBindingAdapter.setBackground(this.btnLogin, androidDatabindingAdapterViewBindingAdapterBackgroundBlueColorDrawable);
            this.btnLogin.setTextColor(modifyClickViewcolorLoginWhiteViewcolorLoginGray);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            // setOnClick installs modifyClick and sets the button's clickable flag from
            // modify.click; it runs whenever either the listener (0x8) or click changes.
            ViewBindingAdapter.setOnClick(this.btnLogin, modifyClick, modifyClick_2);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Bit 0x4 comes only from setOldClick, plus 0x80 on a full pass.
            this.imgOldEye.setOnClickListener(oldClick);
        }
        if ((dirtyFlags & 0x91L) != 0) {
                // The mipmap id picked from oldVisiable goes to the helper together with the
                // target view.
                MelranexImageHelper.loadMipmapResource(this.imgOldEye, modifyOldVisiableViewIcnEyeCloseGrayViewIcnEyeGray);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.imgNewEye.setOnClickListener(newClick);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                MelranexImageHelper.loadMipmapResource(this.imgNewEye, modifyNewVisiableViewIcnEyeCloseGrayViewIcnEyeGray);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Both fields are set together under the same mask; TextViewBindingAdapter.setText
            // leaves a field alone when its text is already equal, which keeps the inverse
            // listener from feeding edits back into the view.
            TextViewBindingAdapter.setText(this.txtNewpassword, modifyNewPassword);
            TextViewBindingAdapter.setText(this.txtOldpassword, modifyOldPassword);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // The watchers are installed only on a full pass (0x80), once per invalidateAll,
                // rather than on every model change.
                TextViewBindingAdapter.setTextWatcher(this.txtNewpassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtNewPasswordAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.txtOldpassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtOldPasswordAttrChanged);
        }
    }
    @NonNull
    public static ActivityModifypasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifypasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityModifypasswordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_modifypassword, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityModifypasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifypasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the layout tag check applies.
        return bind(inflater.inflate(R.layout.activity_modifypassword, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityModifypasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifypasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root is expected to carry this tag; any other view, such as one from a
        // different layout, makes bind throw instead of mapping the wrong views.
        if (!"layout/activity_modifypassword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifypasswordBinding(bindingComponent, view);
    }
}
