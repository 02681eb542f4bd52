/*
 * Binds the member screen layout to a UserModel and four click listeners, and keeps the views in
 * step with them. Each setter stores its value, ORs a bit into mDirtyFlags and asks for a rebind.
 * Property changes published by the observed user arrive through onFieldChange and set one bit per
 * property. executeBindings later takes a snapshot of those bits, clears them and updates only the
 * views whose masks match. Text typed into txtUsername flows back into the user through an inverse
 * listener, and instances come from the static inflate and bind factories, which check the
 * layout's root tag.
 */
package com.melranex.hy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.UserModel;
import com.melranex.hy.utils.MelranexImageHelper;

public class ActivityMemberBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.constraint_title, 11);
    }
    // views
    @NonNull
    public final Button btnBuy;
    @NonNull
    public final ConstraintLayout constraintTitle;
    @NonNull
    public final ImageView imgHead;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtMemberStatus;
    @NonNull
    public final TextView txtUnlisted;
    @NonNull
    public final TextView txtUserTime;
    @NonNull
    public final TextView txtUsername;
    // variables
    @Nullable
    private View.OnClickListener mActivationManagerClick;
    @Nullable
    private View.OnClickListener mActivationClick;
    @Nullable
    private View.OnClickListener mBuyClick;
    @Nullable
    private View.OnClickListener mBuyrecordClick;
    @Nullable
    private UserModel mUser;
    // listeners
    private android.databinding.InverseBindingListener txtUsernameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs through the text watcher that executeBindings installs on a full rebind, whenever
        // txtUsername's text changes, and copies that text into user.txtName.
        @Override
        public void onChange() {
            // Inverse of user.txtName
            //         is user.setTxtName((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(txtUsername);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            com.melranex.hy.model.UserModel user = mUser;

            // mUser is read once into a local so the check and the call use the same object; with
            // no user bound, the typed text is dropped.
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setTxtName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bits: 0x1 user, 0x2, 0x4, 0x8 and 0x10 the four listeners in setter order, 0x20 to 0x200 the
     * user properties urlPhoto, txtName, login, member and txtTime, and 0x400 a full rebind.
     * Higher bits are set only inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityMemberBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the root and fills 12 slots, using the layout's bound-view tags plus
        // slots 10 and 11 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnBuy = (Button) bindings[7];
        // Clears the marker tag that mapBindings used to locate this view.
        this.btnBuy.setTag(null);
        this.constraintTitle = (ConstraintLayout) bindings[11];
        this.imgHead = (ImageView) bindings[2];
        this.imgHead.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // toolbar and constraintTitle come from sViewsWithIds and are only cast, with their tags
        // left as they are.
        this.toolbar = (Toolbar) bindings[10];
        this.txtMemberStatus = (TextView) bindings[5];
        this.txtMemberStatus.setTag(null);
        this.txtUnlisted = (TextView) bindings[4];
        this.txtUnlisted.setTag(null);
        this.txtUserTime = (TextView) bindings[6];
        this.txtUserTime.setTag(null);
        this.txtUsername = (TextView) bindings[3];
        this.txtUsername.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so every bound view gets its first values on the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, because 0x400 alone matches
                // every mask in executeBindings and so refreshes all views.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter call or property change has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: activationManagerClick, activationClick, buyClick, buyrecordClick, user
        if (3 == variableId) {
            setActivationManagerClick((View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setActivationClick((View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setBuyClick((View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setBuyrecordClick((View.OnClickListener) variable);
        }
        else if (298 == variableId) {
            setUser((UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter works in the same order: store the field, mark its dirty bit under the lock,
     * notify observers of this binding, then schedule executeBindings. The view therefore gets the
     * new listener on the next pass, not at once.
     */
    public void setActivationManagerClick(@Nullable View.OnClickListener ActivationManagerClick) {
        this.mActivationManagerClick = ActivationManagerClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getActivationManagerClick() {
        return mActivationManagerClick;
    }
    public void setActivationClick(@Nullable View.OnClickListener ActivationClick) {
        this.mActivationClick = ActivationClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getActivationClick() {
        return mActivationClick;
    }
    public void setBuyClick(@Nullable View.OnClickListener BuyClick) {
        this.mBuyClick = BuyClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getBuyClick() {
        return mBuyClick;
    }
    public void setBuyrecordClick(@Nullable View.OnClickListener BuyrecordClick) {
        this.mBuyrecordClick = BuyrecordClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getBuyrecordClick() {
        return mBuyrecordClick;
    }
    public void setUser(@Nullable UserModel User) {
        // Moves observer slot 0 to the new user, so its later property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }
    @Nullable
    public UserModel getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, which matches the count of 1 passed to super in the
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((UserModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(UserModel User, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports the change as relevant to this binding; an unmatched field id
            // returns false.
            return true;
        }
        // urlPhoto
        else if (fieldId == 294) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // txtName
        else if (fieldId == 280) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // login
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // member
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // txtTime
        else if (fieldId == 288) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears the flags under the lock, so a setter that runs during
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so the whole pass works from one consistent set of values.
        View.OnClickListener activationManagerClick = mActivationManagerClick;
        View.OnClickListener activationClick = mActivationClick;
        View.OnClickListener buyClick = mBuyClick;
        View.OnClickListener buyrecordClick = mBuyrecordClick;
        UserModel user = mUser;
        // visible only when logged in
        int loginVisibility = 0;
        java.lang.String buyText = null;
        Drawable memberStatusBackground = null;
        java.lang.String urlPhoto = null;
        java.lang.String userTxtName = null;
        boolean userIsMember = false;
        // visible only when logged out
        int unlistedVisibility = 0;
        java.lang.String userTxtTime = null;

        // 0x7e1 is any user-related bit: the user itself, its five properties or a full rebind.
        // When none of these is set, no user getter runs.
        if ((dirtyFlags & 0x7e1L) != 0) {
            // 0x701 covers user, member, txtTime and a full rebind; isMember is read because both
            // the buy button and the time text depend on it. A null user counts as not a member.
            if ((dirtyFlags & 0x701L) != 0) {
                if (user != null) {
                    userIsMember = user.isMember();
                }
                if (userIsMember) {
                    // 0x1000 records that the user is a member, so txtTime is read further down
                    // only in that case.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
                if ((dirtyFlags & 0x501L) != 0) {
                    if (userIsMember) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x501L) != 0) {
                    // For example, a member gets the user_renew text and the status_conners
                    // background, while a non-member gets user_buy and status_empty_conners.
                    buyText = userIsMember ? btnBuy.getResources().getString(R.string.user_renew) : btnBuy.getResources().getString(R.string.user_buy);
                    memberStatusBackground = userIsMember ? getDrawableFromResource(txtMemberStatus, R.drawable.status_conners) : getDrawableFromResource(txtMemberStatus, R.drawable.status_empty_conners);
                }
            }
            if ((dirtyFlags & 0x441L) != 0 && user != null) {
                userTxtName = user.getTxtName();
            }
            if ((dirtyFlags & 0x481L) != 0) {
                boolean userIsLogin = false;
                if (user != null) {
                    userIsLogin = user.isLogin();
                }
                if (userIsLogin) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
                }
                // For example, a login change sets only 0x80, which matches 0x481 and not 0x701. A
                // logged-in user then shows the buy button, status, time and name and hides
                // txtUnlisted, while a logged-out user or no user reverses this.
                unlistedVisibility = userIsLogin ? View.GONE : View.VISIBLE;
                loginVisibility = userIsLogin ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x421L) != 0 && user != null) {
                urlPhoto = user.getUrlPhoto();
            }
        }
        // For example, with isMember true, 0x1000 is set and txtTime is read; with false, this
        // read is skipped and the user_unbuy string replaces it below.
        if ((dirtyFlags & 0x1000L) != 0 && user != null) {
            userTxtTime = user.getTxtTime();
        }
        if ((dirtyFlags & 0x701L) != 0) {
            // read user.isMember ? user.txtTime : @string/user_unbuy
            if (!userIsMember) {
                userTxtTime = txtUserTime.getResources().getString(R.string.user_unbuy);
            }
        } else {
            // With 0x701 clear, the time text is never applied, because its setText call is
            // guarded by the same mask.
            userTxtTime = null;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Bit 0x400 is set only by invalidateAll, so the fixed background and the two-way text
            // watcher are installed on a full rebind and not on every change.
            ViewBindingAdapter.setBackground(this.btnBuy, getDrawableFromResource(btnBuy, R.drawable.login_conners));
            TextViewBindingAdapter.setTextWatcher(this.txtUsername, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, txtUsernameandroidTextAttrChanged);
        }
        // Each listener mask is the listener's own bit plus 0x400, so a new listener is attached
        // without touching any other view.
        if ((dirtyFlags & 0x408L) != 0) {
            this.btnBuy.setOnClickListener(buyClick);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.btnBuy, buyText);
            ViewBindingAdapter.setBackground(this.txtMemberStatus, memberStatusBackground);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.btnBuy.setVisibility(loginVisibility);
            this.txtMemberStatus.setVisibility(loginVisibility);
            this.txtUnlisted.setVisibility(unlistedVisibility);
            this.txtUserTime.setVisibility(loginVisibility);
            this.txtUsername.setVisibility(loginVisibility);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // Reloads the head image only on a photo, user or full change; with no user bound,
            // urlPhoto stays null and is passed on unchanged.
            MelranexImageHelper.loadImage(this.imgHead, urlPhoto);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.mboundView1.setOnClickListener(buyrecordClick);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.mboundView8.setOnClickListener(activationClick);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.mboundView9.setOnClickListener(activationManagerClick);
        }
        if ((dirtyFlags & 0x701L) != 0) {
            // The text is either the member's txtTime or user_unbuy, as chosen above.
            TextViewBindingAdapter.setText(this.txtUserTime, userTxtTime);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // Runs on a name, user or full change; with no user bound, the text set is null.
            TextViewBindingAdapter.setText(this.txtUsername, userTxtName);
        }
    }
    // binding
    @NonNull
    public static ActivityMemberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMemberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // DataBindingUtil inflates the activity_member layout and builds this binding through the
        // given component.
        return (ActivityMemberBinding)android.databinding.DataBindingUtil.<ActivityMemberBinding>inflate(inflater, R.layout.activity_member, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMemberBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMemberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates the layout with no parent, then checks the root and binds it through bind.
        return bind(inflater.inflate(R.layout.activity_member, null, false), component);
    }
    @NonNull
    public static ActivityMemberBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMemberBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent component) {
        // The view must carry the root tag that this layout gives its root; any other view fails
        // here with a RuntimeException that names the tag it found.
        if (!"layout/activity_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberBinding(component, view);
    }
}
