/*
 * Connects the download-detail layout to three bound values. A DownloadDetail model's edit state
 * drives the text of one TextView and the visibility of btnLoginout, and two click listeners go to
 * those same two views. Setters and model change callbacks only record bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates just the views whose bits are set. Instances come from the static inflate and bind
 * methods, which end in the constructor, and the constructor calls invalidateAll so the first pass
 * fills every view.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.DownloadDetail;

public class ActivityDownloaddetailBinding extends ViewDataBinding {

    /**
     * This layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions are mapped to their slots in the bindings
        // array: toolbar gets slot 3 and rc_items slot 4, after the three expression-bound views
        // in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rc_items, 4);
    }
    // views
    @NonNull
    public final Button btnLoginout;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView rcItems;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private View.OnClickListener mCancleClick;
    @Nullable
    private DownloadDetail mDownloadmodel;
    @Nullable
    private View.OnClickListener mEditClick;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = -1;

    public ActivityDownloaddetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields this binding watches; only the model uses it,
        // registered as local field 0 in setDownloadmodel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnLoginout = (Button) bindings[2];
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.btnLoginout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rcItems = (RecyclerView) bindings[4];
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        // Forces the first executeBindings to fill every view, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask tested in executeBindings (0x19, 0x12 and 0x14),
                // so this one bit makes the next pass refresh all views.
                mDirtyFlags = 0x10L;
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
        // cancleClick
        if (30 == variableId) {
            setCancleClick((View.OnClickListener) variable);
        }
        // editClick
        else if (85 == variableId) {
            setEditClick((View.OnClickListener) variable);
        }
        // downloadmodel
        else if (79 == variableId) {
            setDownloadmodel((DownloadDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCancleClick(@Nullable View.OnClickListener CancleClick) {
        this.mCancleClick = CancleClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that cancleClick changed, then schedules a rebind whose
        // only effect is the 0x12 block.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getCancleClick() {
        return mCancleClick;
    }
    public void setEditClick(@Nullable View.OnClickListener EditClick) {
        this.mEditClick = EditClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getEditClick() {
        return mEditClick;
    }
    public void setDownloadmodel(@Nullable DownloadDetail Downloadmodel) {
        // Moves the change listener for local field 0 onto the new model, so that model's property
        // events reach onFieldChange; a null model leaves nothing registered there.
        updateRegistration(0, Downloadmodel);
        this.mDownloadmodel = Downloadmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Nullable
    public DownloadDetail getDownloadmodel() {
        return mDownloadmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadmodel((DownloadDetail) object, fieldId);
        }
        return false;
    }
    /**
     * A return of true tells the base class that the change needs a rebind; ids other than 0 and
     * 84 return false and cause none.
     */
    private boolean onChangeDownloadmodel(DownloadDetail Downloadmodel, int fieldId) {
        // any property
        if (fieldId == 0) {
            synchronized(this) {
                    // An any-property event marks the whole model dirty, a bit that the 0x19 mask
                    // covers.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // isEdit
        else if (fieldId == 84) {
            synchronized(this) {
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
            // Takes and clears the flags in one locked step, so a setter that runs during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String downloadmodelIsEditBtnLoginoutAndroidStringCollectDoneMboundView1AndroidStringEdit = null;
        android.view.View.OnClickListener cancleClick = mCancleClick;
        android.view.View.OnClickListener editClick = mEditClick;
        boolean downloadmodelIsEdit = false;
        com.melranex.hy.model.DownloadDetail downloadmodel = mDownloadmodel;
        int downloadmodelIsEditBtnLoginoutAndroidViewVISIBLEBtnLoginoutAndroidViewGONE = 0;

        // Example: a model event with id 84 leaves only 0x8. 0x8 & 0x19 is nonzero while 0x8 &
        // 0x12 and 0x8 & 0x14 are zero, so only the text and the button visibility are redone.
        if ((dirtyFlags & 0x19L) != 0) {


                // A null model leaves downloadmodelIsEdit false, so the view shows the edit string
                // and hides btnLoginout.
                if (downloadmodel != null) {
                    // read downloadmodel.isEdit()
                    downloadmodelIsEdit = downloadmodel.isEdit();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(downloadmodelIsEdit) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read downloadmodel.isEdit() ? @string/collect_done : @string/edit
                downloadmodelIsEditBtnLoginoutAndroidStringCollectDoneMboundView1AndroidStringEdit = ((downloadmodelIsEdit) ? (mboundView1.getResources().getString(R.string.collect_done)) : (mboundView1.getResources().getString(R.string.edit)));
                // read downloadmodel.isEdit() ? View.VISIBLE : View.GONE
                downloadmodelIsEditBtnLoginoutAndroidViewVISIBLEBtnLoginoutAndroidViewGONE = ((downloadmodelIsEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // In edit mode btnLoginout becomes VISIBLE and mboundView1 reads collect_done;
            // otherwise the button is GONE and the text reads edit.
            this.btnLoginout.setVisibility(downloadmodelIsEditBtnLoginoutAndroidViewVISIBLEBtnLoginoutAndroidViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, downloadmodelIsEditBtnLoginoutAndroidStringCollectDoneMboundView1AndroidStringEdit);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // A null cancleClick clears the button's click handler.
            this.btnLoginout.setOnClickListener(cancleClick);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setOnClickListener(editClick);
        }
    }

    @NonNull
    public static ActivityDownloaddetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDownloaddetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, inflation goes through DataBindingUtil, which attaches the new view
        // to root when attachToRoot is true.
        return DataBindingUtil.<ActivityDownloaddetailBinding>inflate(inflater, com.melranex.hy.R.layout.activity_downloaddetail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDownloaddetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDownloaddetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container's layout params apply, then binds the new root
        // directly.
        return bind(inflater.inflate(com.melranex.hy.R.layout.activity_downloaddetail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDownloaddetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDownloaddetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, throws
        // before a binding is built.
        if (!"layout/activity_downloaddetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDownloaddetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): downloadmodel
        flag 1 (0x2L): cancleClick
        flag 2 (0x4L): editClick
        flag 3 (0x8L): downloadmodel.isEdit
        flag 4 (0x10L): null
    flag mapping end*/
}
