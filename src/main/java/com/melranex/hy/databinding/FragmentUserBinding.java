/*
 * Binds a user profile layout to a UserModel and six click listeners. Most setters store their
 * value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. Property changes from the registered
 * UserModel arrive through onFieldChange and onChangeUser, which mark one bit per property, while
 * the two inverse listeners copy edits in the name and status text views back into the model. The
 * static inflate and bind methods build an instance only after checking the root view's layout
 * tag.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.UserModel;
import com.melranex.hy.utils.MelranexImageHelper;

public class FragmentUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_click, 12);
        sViewsWithIds.put(R.id.rc_items, 13);
    }
    // views
    @NonNull
    public final android.widget.Button btnPoint;
    @NonNull
    public final ConstraintLayout constraintTitle;
    @NonNull
    public final ImageView imgClick;
    @NonNull
    public final ImageView imgHead;
    @NonNull
    public final ImageView mStatusImg;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final ConstraintLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    public final RecyclerView rcItems;
    @NonNull
    public final TextView txtMemberStatus;
    @NonNull
    public final TextView txtUnlisted;
    @NonNull
    public final TextView txtUsername;
    // variables
    @Nullable
    private View.OnClickListener mBindingClick;
    @Nullable
    private View.OnClickListener mActivationManagerClick;
    @Nullable
    private View.OnClickListener mActivationClick;
    @Nullable
    private View.OnClickListener mBuyClick;
    @Nullable
    private View.OnClickListener mHeadClick;
    @Nullable
    private UserModel mUser;
    @Nullable
    private View.OnClickListener mImageClick;
    // Inverse Binding Event Handlers
    private InverseBindingListener txtMemberStatusandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when txtMemberStatus text changes through the watcher attached in executeBindings,
        // writing the shown text into the model's phone field; user is read into a local once, so
        // the null test and the setter call use the same object.
        @Override
        public void onChange() {
            // Inverse of user.txtPhone
            //         is user.setTxtPhone((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtMemberStatus);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            UserModel user = mUser;


            userJavaLangObjectNull = (user) != (null);
            // With no user set, the edit stays only in the view and nothing is written.
            if (userJavaLangObjectNull) {




                user.setTxtPhone(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern as the phone listener, but for txtUsername and the model's name field.
     */
    private InverseBindingListener txtUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.txtName
            //         is user.setTxtName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtUsername);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            UserModel user = mUser;


            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setTxtName(((java.lang.String) callbackArg_0));
            }
        }
    };
    // Field for databinding
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super is the number of observable fields this binding tracks, the user at
     * local id 0. mapBindings walks the root and fills 14 slots; setTag(null) clears the binding
     * tags left on the bound views, and imgClick and rcItems keep theirs because they are only
     * referenced. invalidateAll at the end schedules the first full bind.
     */
    public FragmentUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnPoint = (android.widget.Button) bindings[1];
        this.btnPoint.setTag(null);
        this.constraintTitle = (ConstraintLayout) bindings[2];
        this.constraintTitle.setTag(null);
        this.imgClick = (ImageView) bindings[12];
        this.imgHead = (ImageView) bindings[3];
        this.imgHead.setTag(null);
        this.mStatusImg = (ImageView) bindings[5];
        this.mStatusImg.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView8 = (ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rcItems = (RecyclerView) bindings[13];
        this.txtMemberStatus = (TextView) bindings[7];
        this.txtMemberStatus.setTag(null);
        this.txtUnlisted = (TextView) bindings[6];
        this.txtUnlisted.setTag(null);
        this.txtUsername = (TextView) bindings[4];
        this.txtUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 user, 0x2 bindingClick, 0x4 activationManagerClick, 0x8
     * activationClick, 0x20 headClick, 0x40 imageClick, 0x80 to 0x800 single user properties, and
     * 0x1000 for a full refresh. Every view mask in executeBindings includes 0x1000, so setting
     * only that bit rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means executeBindings still has work to apply; the read is locked because
     * setters change the flags from other threads.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and returns false for ids this layout doesn't declare, so
     * callers can tell the variable was ignored; a value of the wrong type fails with
     * ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setBindingClick((View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setActivationManagerClick((View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setActivationClick((View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setBuyClick((View.OnClickListener) variable);
        }
        else if (107 == variableId) {
            setHeadClick((View.OnClickListener) variable);
        }
        else if (298 == variableId) {
            setUser((UserModel) variable);
        }
        else if (113 == variableId) {
            setImageClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass reassign btnPoint's click listener; notifyPropertyChanged tells
     * observers of this binding that the variable changed.
     */
    public void setBindingClick(@Nullable View.OnClickListener BindingClick) {
        this.mBindingClick = BindingClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getBindingClick() {
        return mBindingClick;
    }
    /**
     * Bit 0x4 drives the click listener of mboundView10.
     */
    public void setActivationManagerClick(@Nullable View.OnClickListener ActivationManagerClick) {
        this.mActivationManagerClick = ActivationManagerClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getActivationManagerClick() {
        return mActivationManagerClick;
    }
    /**
     * Bit 0x8 drives the click listener of mboundView9.
     */
    public void setActivationClick(@Nullable View.OnClickListener ActivationClick) {
        this.mActivationClick = ActivationClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
    }
    @Nullable
    public View.OnClickListener getBuyClick() {
        return mBuyClick;
    }
    /**
     * Bit 0x20 drives the click listener of constraintTitle.
     */
    public void setHeadClick(@Nullable View.OnClickListener HeadClick) {
        this.mHeadClick = HeadClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getHeadClick() {
        return mHeadClick;
    }
    /**
     * updateRegistration moves the change listener from the previous model to this one, so
     * onChangeUser only hears about the current user; bit 0x1 is in every user-derived mask and
     * recomputes all user-dependent views.
     */
    public void setUser(@Nullable UserModel User) {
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
    /**
     * Bit 0x40 drives the click listener of imgHead.
     */
    public void setImageClick(@Nullable View.OnClickListener ImageClick) {
        this.mImageClick = ImageClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getImageClick() {
        return mImageClick;
    }

    /**
     * Local id 0 is the only registered observable, the user; returning true tells the base class
     * to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((UserModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id of the model to its own bit, so one property change refreshes only its
     * own views; an id of 0 means all fields changed and sets 0x1. Ids not listed return false and
     * cause no rebind.
     */
    private boolean onChangeUser(UserModel user, int fieldId) {
        // all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // user.isLogin
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // user.urlPhoto
        else if (fieldId == 294) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // user.txtName
        else if (fieldId == 280) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // user.isMember
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // user.txtPhone
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a setter called during the pass sets fresh
     * bits for the next pass instead of being lost. Example: the user's isLogin changes,
     * onChangeUser sets 0x80, and here only the 0x1081 branch runs, so the visibility block is
     * applied while the text, images and listeners stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bindingClick
        View.OnClickListener bindingClick = mBindingClick;
        // activationManagerClick
        View.OnClickListener activationManagerClick = mActivationManagerClick;
        // activationClick
        View.OnClickListener activationClick = mActivationClick;
        // headClick
        View.OnClickListener headClick = mHeadClick;
        // user.isMember
        boolean userIsMember = false;
        // user.isLogin
        boolean userIsLogin = false;
        // user != null
        boolean userJavaLangObjectNull = false;
        // user.urlPhoto
        String userUrlPhoto = null;
        // user.isMember ? @mipmap/icon_member_yellow : @mipmap/icon_member_gray
        int userIsMemberIconMemberYellowIconMemberGray = 0;
        // user.isLogin ? View.VISIBLE : View.INVISIBLE
        int userIsLoginViewVISIBLEViewINVISIBLE = 0;
        // user.txtPhone
        String userTxtPhone = null;
        // user.isLogin ? View.GONE : View.VISIBLE
        int userIsLoginViewGONEViewVISIBLE = 0;
        // user
        UserModel user = mUser;
        // user.txtName
        String userTxtName = null;
        // user.isLogin ? View.VISIBLE : View.GONE
        int userIsLoginViewVISIBLEViewGONE = 0;
        // imageClick
        View.OnClickListener imageClick = mImageClick;

        // 0x1f81 is the union of the user bits (0x1, 0x80 to 0x800) and 0x1000; when only listener
        // bits are set, the model isn't read at all.
        if ((dirtyFlags & 0x1f81L) != 0) {


            // isMember stays false when user is null, so the status image falls back to the gray
            // icon.
            if ((dirtyFlags & 0x1401L) != 0) {
                    if (user != null) {
                        // read user.isMember
                        userIsMember = user.isMember();
                    }
                if((dirtyFlags & 0x1401L) != 0) {
                    if(userIsMember) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read user.isMember ? @mipmap/icon_member_yellow : @mipmap/icon_member_gray
                    userIsMemberIconMemberYellowIconMemberGray = (userIsMember) ? (R.mipmap.icon_member_yellow) : (R.mipmap.icon_member_gray);
            }
            // A null user gives null phone text.
            if ((dirtyFlags & 0x1801L) != 0) {



                    // read user != null
                    userJavaLangObjectNull = (user) != (null);


                    // read user != null ? user.txtPhone : null
                    userTxtPhone = ((userJavaLangObjectNull) ? (user.getTxtPhone()) : (null));
            }
            if ((dirtyFlags & 0x1201L) != 0) {



                    // read user != null
                    userJavaLangObjectNull = (user) != (null);


                    // read user != null ? user.txtName : null
                    userTxtName = ((userJavaLangObjectNull) ? (user.getTxtName()) : (null));
            }
            // A null user leaves isLogin false, which yields the logged-out layout: btnPoint
            // INVISIBLE, the user views GONE and txtUnlisted VISIBLE.
            if ((dirtyFlags & 0x1081L) != 0) {



                    // read user != null
                    userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    // read user.isLogin
                    userIsLogin = user.isLogin();
                }
                if((dirtyFlags & 0x1081L) != 0) {
                    if(userIsLogin) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read user.isLogin ? View.VISIBLE : View.INVISIBLE
                    userIsLoginViewVISIBLEViewINVISIBLE = ((userIsLogin) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read user.isLogin ? View.GONE : View.VISIBLE
                    userIsLoginViewGONEViewVISIBLE = ((userIsLogin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read user.isLogin ? View.VISIBLE : View.GONE
                    userIsLoginViewVISIBLEViewGONE = ((userIsLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // userUrlPhoto stays null when there is no user, and that null is what the image
            // helper receives.
            if ((dirtyFlags & 0x1101L) != 0) {



                    // read user != null
                    userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    // read user.urlPhoto
                    userUrlPhoto = user.getUrlPhoto();
                }
            }
        }
        // Each listener is reassigned on its own bit or on a full refresh; a null listener is
        // passed through unchanged.
        if ((dirtyFlags & 0x1002L) != 0) {
            this.btnPoint.setOnClickListener(bindingClick);
        }
        // Logged in shows the user views and hides txtUnlisted; logged out does the opposite,
        // except btnPoint uses INVISIBLE so it keeps its space in the layout.
        if ((dirtyFlags & 0x1081L) != 0) {
            this.btnPoint.setVisibility(userIsLoginViewVISIBLEViewINVISIBLE);
            this.mStatusImg.setVisibility(userIsLoginViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(userIsLoginViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(userIsLoginViewVISIBLEViewGONE);
            this.txtMemberStatus.setVisibility(userIsLoginViewVISIBLEViewGONE);
            this.txtUnlisted.setVisibility(userIsLoginViewGONEViewVISIBLE);
            this.txtUsername.setVisibility(userIsLoginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            this.constraintTitle.setOnClickListener(headClick);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.imgHead.setOnClickListener(imageClick);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            // The head image is reloaded whenever the photo URL or the whole user changes.
            MelranexImageHelper.loadImage(this.imgHead, userUrlPhoto);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // Passes the yellow or gray mipmap id chosen above, so the status icon follows
            // isMember.
            MelranexImageHelper.loadMipmapResource(this.mStatusImg, userIsMemberIconMemberYellowIconMemberGray);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            this.mboundView10.setOnClickListener(activationManagerClick);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            this.mboundView9.setOnClickListener(activationClick);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.txtMemberStatus, userTxtPhone);
        }
        // Text watchers are attached only on a full refresh; after that, user edits flow back
        // through the two inverse listeners without further setup.
        if ((dirtyFlags & 0x1000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.txtMemberStatus, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtMemberStatusandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtUsername, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtUsernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            TextViewBindingAdapter.setText(this.txtUsername, userTxtName);
        }
    }

    /**
     * Inflates without a parent and then checks the tag in bind.
     */
    public static FragmentUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_user, null, false), bindingComponent);
    }
    public static FragmentUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent, inflation goes through DataBindingUtil, which handles attachToRoot and
     * creates the binding.
     */
    public static FragmentUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentUserBinding>inflate(inflater, R.layout.fragment_user, root, attachToRoot, bindingComponent);
    }
    public static FragmentUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the layout tag set when this layout is inflated; any other view fails
     * with RuntimeException before a binding is built.
     */
    public static FragmentUserBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserBinding(bindingComponent, view);
    }
}
