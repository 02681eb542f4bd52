/*
 * Binds the change-username screen's text field and login button to a ModifyUsernameModel and a
 * click listener, and writes edits in the field back into the model's userName. Setting the model
 * or the listener, or a change to the model's click property, marks bits in mDirtyFlags and
 * requests a rebind. executeBindings then reads the needed model values and updates only the views
 * those bits cover. invalidateAll in the constructor forces a first full pass, which also installs
 * the text watcher. The static inflate and bind methods create instances from the
 * activity_modifyusername layout.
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
import com.melranex.hy.model.ModifyUsernameModel;

public class ActivityModifyusernameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The views that have an id but no binding expression fill slots 3 to 7, after the root,
        // the text field and the button in slots 0 to 2.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.txt_login, 4);
        sViewsWithIds.put(R.id.lin_password, 5);
        sViewsWithIds.put(R.id.img_user, 6);
        sViewsWithIds.put(R.id.view_password_line, 7);
    }
    // views
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final ImageView imgUser;
    @NonNull
    public final LinearLayout linPassword;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtLogin;
    @NonNull
    public final EditText txtUsername;
    @NonNull
    public final View viewPasswordLine;
    // variables
    @Nullable
    private ModifyUsernameModel mModify;
    @Nullable
    private View.OnClickListener mModifyClick;
    /**
     * Runs from the watcher installed on full passes, each time txtUsername's text changes.
     */
    private InverseBindingListener txtUsernameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into modify.userName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(txtUsername);
            // modify != null
            boolean modifyJavaLangObjectNull = false;
            com.melranex.hy.model.ModifyUsernameModel modifyModel = mModify;

            // With no model set, the typed name stays in the view only; once a model is set, the
            // next edit copies the whole current text into it.
            modifyJavaLangObjectNull = (modifyModel) != (null);
            if (modifyJavaLangObjectNull) {
                modifyModel.setUserName(((java.lang.String) callbackArg_0));
            }
        }
    };
    // one dirty bit per variable and observed model property; all set before the first pass
    private long mDirtyFlags = -1L;

    public ActivityModifyusernameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single observable slot is reserved for the model that setModify registers as local
        // field 0.
        super(bindingComponent, root, 1);
        // The 8 is the total number of array slots, covering indexes 0 to 7 assigned above and in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[2];
        this.btnLogin.setTag(null);
        this.imgUser = (ImageView) bindings[6];
        this.linPassword = (LinearLayout) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.txtLogin = (TextView) bindings[4];
        this.txtUsername = (EditText) bindings[1];
        this.txtUsername.setTag(null);
        this.viewPasswordLine = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind bit; it appears in each of the masks 0xf, 0xd, 0x9
                // and 0x8 used in executeBindings.
                mDirtyFlags = 0x8L;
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
        // The ids are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (165 == variableId) {
            setModify((ModifyUsernameModel) variable);
        }
        else if (166 == variableId) {
            setModifyClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModify(@Nullable ModifyUsernameModel Modify) {
        // Re-points observer slot 0 to the new model so its click changes call onChangeModify.
        updateRegistration(0, Modify);
        this.mModify = Modify;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Nullable
    public ModifyUsernameModel getModify() {
        return mModify;
    }
    public void setModifyClick(@Nullable View.OnClickListener ModifyClick) {
        this.mModifyClick = ModifyClick;
        // Bit 0x2 falls only under mask 0xf, so a new listener just reinstalls the button's click
        // handler.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
                return onChangeModify((ModifyUsernameModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModify(ModifyUsernameModel Modify, int fieldId) {
        // whole model
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 means the whole model changed, so the name, the button style and the
                    // click state are all refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // click
        else if (fieldId == 42) {
            synchronized(this) {
                    // Only the click property has its own bit, 0x4; changes to other properties
                    // return false and do not rebind.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets changes during this pass set new bits for the following
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modifyUserName = null;
        com.melranex.hy.model.ModifyUsernameModel modify = mModify;
        android.view.View.OnClickListener modifyClick = mModifyClick;
        Drawable androidDatabindingAdapterViewBindingAdapterBackgroundBlueColorDrawable = null;
        boolean modifyClick_2 = false;
        int modifyClickViewcolorLoginWhiteViewcolorLoginGray = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // The name is reread only on a model swap or a full pass, not when only click or the
            // listener changed.
            if ((dirtyFlags & 0x9L) != 0 && modify != null) {
                // read modify.userName
                modifyUserName = modify.getUserName();
            }

            // click is read on any dirty bit, not just 0xd, because setOnClick below runs under
            // 0xf and needs the current click value even when only the listener changed.
            if (modify != null) {
                // read modify.click
                modifyClick_2 = modify.isClick();
            }
            // The high bits record the branch taken in the local copy only; mDirtyFlags is not
            // updated from them.
            if((dirtyFlags & 0xdL) != 0) {
                if(modifyClick_2) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // For example, click true with flags 0x4 gives the login_conners background and
            // colorLoginWhite text; with no model, click is false and the button gets
            // login_empty_conners and colorLoginGray.
            if((dirtyFlags & 0xdL) != 0) {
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
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.btnLogin, androidDatabindingAdapterViewBindingAdapterBackgroundBlueColorDrawable);
            this.btnLogin.setTextColor(modifyClickViewcolorLoginWhiteViewcolorLoginGray);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The button is clickable only when modify.click is true, and the current listener is
            // installed either way.
            ViewBindingAdapter.setOnClick(this.btnLogin, modifyClick, modifyClick_2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // setText skips the update when the field already shows an equal string, so writing
            // the model back from the inverse listener does not reset the cursor.
            TextViewBindingAdapter.setText(this.txtUsername, modifyUserName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Installed only under the full-rebind bit, so the watcher is attached once per
                // invalidateAll.
                TextViewBindingAdapter.setTextWatcher(this.txtUsername, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtUsernameAttrChanged);
        }
    }
    @NonNull
    public static ActivityModifyusernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyusernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityModifyusernameBinding)DataBindingUtil.inflate(inflater, R.layout.activity_modifyusername, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityModifyusernameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyusernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_modifyusername, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityModifyusernameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyusernameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from another layout, whose root would not carry
        // this tag.
        if (!"layout/activity_modifyusername_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyusernameBinding(bindingComponent, view);
    }
}
