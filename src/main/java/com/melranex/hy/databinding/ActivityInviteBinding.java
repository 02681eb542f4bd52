/*
 * Binds the activity_invite layout to an InviteModel and four click listeners, and keeps the views
 * in step through a bit set of dirty flags. Each setter and each model field event sets a bit and
 * asks for a rebind. executeBindings later takes the whole bit set at once and updates only the
 * views whose mask includes a set bit. The text of textview1 flows both ways: the model's
 * inviteCode is pushed into the view, and edits in the view are written back through an inverse
 * listener. Instances come from the inflate and bind factories, which check the root view's layout
 * tag before the constructor maps the views.
 */
package com.melranex.hy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melranex.hy.R;

public class ActivityInviteBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id; the number is their
        // slot in the array that mapBindings returns, after slots 0 to 5, which hold the bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.textview, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.textView14, 9);
        sViewsWithIds.put(R.id.textView15, 10);
        sViewsWithIds.put(R.id.swipe, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // variables
    @Nullable
    private android.view.View.OnClickListener mDetailClick;
    @Nullable
    private com.melranex.hy.model.InviteModel mInvitemodel;
    @Nullable
    private android.view.View.OnClickListener mCopyClick;
    @Nullable
    private android.view.View.OnClickListener mRefreshClick;
    @Nullable
    private android.view.View.OnClickListener mGetClick;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener textview1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invitemodel.inviteCode
            //         is invitemodel.setInviteCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textview1);
            // localize variables for thread safety
            // invitemodel != null
            boolean invitemodelJavaLangObjectNull = false;
            // invitemodel
            com.melranex.hy.model.InviteModel invitemodel = mInvitemodel;



            invitemodelJavaLangObjectNull = (invitemodel) != (null);
            if (invitemodelJavaLangObjectNull) {




                invitemodel.setInviteCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Bits: 0x1 invitemodel, 0x2 detailClick, 0x4 copyClick, 0x8 refreshClick, 0x10 getClick, 0x20
     * inviteCode field, 0x40 full rebind. It starts with every bit set, and the constructor
     * narrows it to 0x40 through invalidateAll. Every read and write of this field outside the
     * constructor runs under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    @NonNull
    public final com.melranex.hy.utils.MelranexSwipeRefreshlayout swipe;
    @NonNull
    public final android.widget.TextView textView14;
    @NonNull
    public final android.widget.TextView textView15;
    @NonNull
    public final android.widget.TextView textView66;
    @NonNull
    public final android.widget.TextView textview;
    @NonNull
    public final android.widget.TextView textview1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View view1;


    public ActivityInviteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 is the one used by setInvitemodel and
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Fills an array of 13 views: slots 0 to 5 come from views tagged for binding in the
        // layout, and slots 6 to 12 come from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[12];
        this.swipe = (com.melranex.hy.utils.MelranexSwipeRefreshlayout) bindings[11];
        this.textView14 = (android.widget.TextView) bindings[9];
        this.textView15 = (android.widget.TextView) bindings[10];
        this.textView66 = (android.widget.TextView) bindings[5];
        this.textView66.setTag(null);
        this.textview = (android.widget.TextView) bindings[7];
        this.textview1 = (android.widget.TextView) bindings[2];
        this.textview1.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        this.view1 = (android.view.View) bindings[8];
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Sets the full-rebind bit so that the first executeBindings sets every listener, the text
        // and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x40 alone already matches every mask tested
                // in executeBindings, so no other bit is needed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter; each id is the same one that setter passes to
     * notifyPropertyChanged. Any other id returns false and leaves all state unchanged. A value of
     * the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setDetailClick((android.view.View.OnClickListener) variable);
        }
        else if (127 == variableId) {
            setInvitemodel((com.melranex.hy.model.InviteModel) variable);
        }
        else if (52 == variableId) {
            setCopyClick((android.view.View.OnClickListener) variable);
        }
        else if (199 == variableId) {
            setRefreshClick((android.view.View.OnClickListener) variable);
        }
        else if (104 == variableId) {
            setGetClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each listener setter stores the value, sets its own bit, notifies observers of this binding
     * under the variable id, and schedules a rebind. For example, after setDetailClick the flags
     * hold 0x2, which matches only mask 0x42, so only textView66's listener is replaced.
     */
    public void setDetailClick(@Nullable android.view.View.OnClickListener detailClick) {
        this.mDetailClick = detailClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getDetailClick() {
        return mDetailClick;
    }
    public void setInvitemodel(@Nullable com.melranex.hy.model.InviteModel invitemodel) {
        // Moves the slot 0 observer to the new model before storing it, so later field changes on
        // that model reach onFieldChange. Passing null leaves slot 0 with no observed object.
        updateRegistration(0, invitemodel);
        this.mInvitemodel = invitemodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Nullable
    public com.melranex.hy.model.InviteModel getInvitemodel() {
        return mInvitemodel;
    }
    public void setCopyClick(@Nullable android.view.View.OnClickListener copyClick) {
        this.mCopyClick = copyClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getCopyClick() {
        return mCopyClick;
    }
    public void setRefreshClick(@Nullable android.view.View.OnClickListener refreshClick) {
        this.mRefreshClick = refreshClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getRefreshClick() {
        return mRefreshClick;
    }
    public void setGetClick(@Nullable android.view.View.OnClickListener getClick) {
        this.mGetClick = getClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getGetClick() {
        return mGetClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInvitemodel((com.melranex.hy.model.InviteModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInvitemodel(com.melranex.hy.model.InviteModel Invitemodel, int fieldId) {
        // whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // invitemodel.inviteCode changed
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // The flags are cleared while the lock is still held. A setter that runs during this
            // pass therefore sets fresh bits and schedules another pass, and its change is not
            // lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // detailClick
        android.view.View.OnClickListener detailClick = mDetailClick;
        // invitemodel
        com.melranex.hy.model.InviteModel invitemodel = mInvitemodel;
        // copyClick
        android.view.View.OnClickListener copyClick = mCopyClick;
        // refreshClick
        android.view.View.OnClickListener refreshClick = mRefreshClick;
        // getClick
        android.view.View.OnClickListener getClick = mGetClick;
        // invitemodel.inviteCode
        java.lang.String invitemodelInviteCode = null;

        // 0x61 covers the model bit, the inviteCode bit and the full-rebind bit. With no model,
        // inviteCode stays null, so textview1 is given null text.
        if ((dirtyFlags & 0x61L) != 0) {

                if (invitemodel != null) {
                    // read invitemodel.inviteCode
                    invitemodelInviteCode = invitemodel.getInviteCode();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x50L) != 0) {

            // Example: setGetClick leaves the flags at 0x10, which matches 0x50, so only
            // mboundView1 gets a new listener and the text is left alone.
            this.mboundView1.setOnClickListener(getClick);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.mboundView3.setOnClickListener(copyClick);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView4.setOnClickListener(refreshClick);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.textView66.setOnClickListener(detailClick);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textview1, invitemodelInviteCode);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The watcher is attached only on a full rebind, so it is installed once per
            // invalidateAll rather than on every model change. The three null callbacks leave the
            // inverse listener as the only receiver of text edits.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textview1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textview1androidTextAttrChanged);
        }
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns the binding for it.
        return android.databinding.DataBindingUtil.<ActivityInviteBinding>inflate(inflater, com.melranex.hy.R.layout.activity_invite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the resulting root, which must carry the
        // activity_invite layout tag.
        return bind(inflater.inflate(com.melranex.hy.R.layout.activity_invite, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInviteBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInviteBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the one the activity_invite layout puts on its root,
        // such as a view from another layout or a view with no tag.
        if (!"layout/activity_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInviteBinding(bindingComponent, view);
    }
}
