/*
 * Binds the download screen's button to a DownloadModel and a click listener. The recycler view
 * and toolbar are only exposed as fields. Setting either variable, or an event from the model,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings takes the bits under the lock
 * and reads isClick from the model. It then sets the button's background, text colour and click
 * handling from that value.
 */
package com.melranex.hy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melranex.hy.R;

public class ActivityDownloadBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rc_items, 3);
    }
    // views
    @NonNull
    public final android.widget.Button btnLoginout;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcItems;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private android.view.View.OnClickListener mDownloadClick;
    @Nullable
    private com.melranex.hy.model.DownloadModel mDownloadmodel;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityDownloadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Maps 4 views. The 1 passed to super reserves local field id 0 for the model.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnLoginout = (android.widget.Button) bindings[1];
        this.btnLoginout.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcItems = (android.support.v7.widget.RecyclerView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-pass bit and appears in both masks, 0xf and 0xd, so this
                // refreshes everything.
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
        // Unknown ids return false, and a value of the wrong type fails at the cast.
        if (69 == variableId) {
            setDownloadClick((android.view.View.OnClickListener) variable);
        }
        else if (79 == variableId) {
            setDownloadmodel((com.melranex.hy.model.DownloadModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDownloadClick(@Nullable android.view.View.OnClickListener DownloadClick) {
        this.mDownloadClick = DownloadClick;
        synchronized(this) {
            // Bit 0x2 is in mask 0xf but not 0xd. A new listener rewires the click and keeps the
            // current background and text colour.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getDownloadClick() {
        return mDownloadClick;
    }

    public void setDownloadmodel(@Nullable com.melranex.hy.model.DownloadModel Downloadmodel) {
        // Subscribes to the new model on slot 0 so its property events reach onFieldChange.
        updateRegistration(0, Downloadmodel);
        this.mDownloadmodel = Downloadmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Nullable
    public com.melranex.hy.model.DownloadModel getDownloadmodel() {
        return mDownloadmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadmodel((com.melranex.hy.model.DownloadModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadmodel(com.melranex.hy.model.DownloadModel Downloadmodel, int fieldId) {
        // Id 0 is a whole-model change and is treated like a new model. Id 42 sets bit 0x4, which
        // is in both masks and so refreshes the styling and the click state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an update that arrives mid-pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int downloadmodelIsClickColorLoginWhiteColorLoginGray = 0;
        android.view.View.OnClickListener downloadClick = mDownloadClick;
        com.melranex.hy.model.DownloadModel downloadmodel = mDownloadmodel;
        android.graphics.drawable.Drawable downloadmodelIsClickLoginConnersLoginEmptyConners = null;
        boolean downloadmodelIsClick = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xfL) != 0) {

                    // A null model leaves isClick false. That gives the gray colour, the
                    // empty-corners background, and a listener set with clickable false.
                    if (downloadmodel != null) {
                        // read downloadmodel.isClick()
                        downloadmodelIsClick = downloadmodel.isClick();
                    }
                if((dirtyFlags & 0xfL) != 0) {
                    if(downloadmodelIsClick) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }

                // Mask 0xd leaves out the click-listener bit, so styling is recomputed only for a
                // model change, field id 42 or a full pass.
                if((dirtyFlags & 0xdL) != 0) {
                    if(downloadmodelIsClick) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                if((dirtyFlags & 0xdL) != 0) {
                    // read downloadmodel.isClick() ? @color/colorLoginWhite : @color/colorLoginGray
                    downloadmodelIsClickColorLoginWhiteColorLoginGray = (downloadmodelIsClick) ? getColorFromResource(btnLoginout, R.color.colorLoginWhite) : getColorFromResource(btnLoginout, R.color.colorLoginGray);
                    // read downloadmodel.isClick() ? R.drawable.login_conners : R.drawable.login_empty_conners
                    downloadmodelIsClickLoginConnersLoginEmptyConners = getDrawableFromResource(btnLoginout, ((downloadmodelIsClick) ? (R.drawable.login_conners) : (R.drawable.login_empty_conners)));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.btnLoginout, downloadmodelIsClickLoginConnersLoginEmptyConners);
            this.btnLoginout.setTextColor(downloadmodelIsClickColorLoginWhiteColorLoginGray);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // isClick is passed as the clickable flag to ViewBindingAdapter.setOnClick. Example:
            // if only setDownloadClick ran, the flags are 0x2. The pass still reads isClick
            // because 0x2 & 0xf is nonzero, but it skips the styling block because 0x2 & 0xd is 0.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnLoginout, downloadClick, downloadmodelIsClick);
        }
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityDownloadBinding>inflate(inflater, R.layout.activity_download, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_download, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDownloadBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDownloadBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views whose tag does not mark them as inflated from activity_download.
        if (!"layout/activity_download_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDownloadBinding(bindingComponent, view);
    }
    /* dirty flags
        0x1L: downloadmodel
        0x2L: downloadClick
        0x4L: downloadmodel property 42
        0x8L: all bindings
    */
}
