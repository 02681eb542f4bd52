/*
 * Binds the download-management layout to a DownloadingModel and two click listeners, keeping the
 * title text, an info text, the edit-toggle text view and btnLoginout in step with the model. Each
 * observed model property has its own dirty bit, so a change to show, isEdit or downloadInfo
 * redraws only the views that depend on it. Replacing the model, or an any-property event, redraws
 * every model-driven view. mboundView3 is bound both ways: the model's downloadInfo is written
 * into it, and text typed into it is written back through an inverse listener that is attached on
 * the first full pass.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.DownloadingModel;

public class ActivityDownloadmanageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 5 and 6, after the five expression-bound views in slots 0 to 4.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.rc_items, 6);
    }
    // views
    @NonNull
    public final Button btnLoginout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final RecyclerView rcItems;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private View.OnClickListener mCancleClick;
    @Nullable
    private DownloadingModel mDownloadingmodel;
    @Nullable
    private View.OnClickListener mEditClick;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of mboundView3 once the watcher is attached, copying the view's
        // current text into the model's downloadInfo.
        @Override
        public void onChange() {
            // Inverse of downloadingmodel.downloadInfo
            //         is downloadingmodel.setDownloadInfo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // downloadingmodel
            com.melranex.hy.model.DownloadingModel downloadingmodel = mDownloadingmodel;
            // downloadingmodel != null
            boolean downloadingmodelJavaLangObjectNull = false;



            // With no model set, the typed text is dropped; nothing keeps it for a later model.
            downloadingmodelJavaLangObjectNull = (downloadingmodel) != (null);
            if (downloadingmodelJavaLangObjectNull) {
                downloadingmodel.setDownloadInfo(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with all bits set, so pending bindings are reported until invalidateAll replaces the
     * value with 0x40.
     */
    private long mDirtyFlags = -1;

    public ActivityDownloadmanageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field is watched: the model, at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnLoginout = (Button) bindings[4];
        // Clearing the bound views' tags after mapping leaves them free for other uses.
        this.btnLoginout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rcItems = (RecyclerView) bindings[6];
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask checked in executeBindings, and it alone enables the
                // block that attaches the text watcher, so that watcher is attached only on full
                // passes.
                mDirtyFlags = 0x40L;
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
        // downloadingmodel
        else if (78 == variableId) {
            setDownloadingmodel((DownloadingModel) variable);
        }
        // editClick
        else if (85 == variableId) {
            setEditClick((View.OnClickListener) variable);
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
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getCancleClick() {
        return mCancleClick;
    }
    public void setDownloadingmodel(@Nullable DownloadingModel Downloadingmodel) {
        // Re-targets the local field 0 registration to the new model so that its property events
        // reach onFieldChange.
        updateRegistration(0, Downloadingmodel);
        this.mDownloadingmodel = Downloadingmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding itself hear about the swap before the rebind runs.
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Nullable
    public DownloadingModel getDownloadingmodel() {
        return mDownloadingmodel;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadingmodel((DownloadingModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns model property ids into dirty bits. txtTitle has no bit of its own, so the title
     * refreshes only on an any-property event, a new model or a full invalidation. Unlisted ids
     * return false and trigger nothing.
     */
    private boolean onChangeDownloadingmodel(DownloadingModel Downloadingmodel, int fieldId) {
        // any property
        if (fieldId == 0) {
            synchronized(this) {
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
        // show
        else if (fieldId == 229) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // downloadInfo
        else if (fieldId == 70) {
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
            // Snapshot and reset happen under one lock, so bits set by a setter during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener cancleClick = mCancleClick;
        com.melranex.hy.model.DownloadingModel downloadingmodel = mDownloadingmodel;
        java.lang.String downloadmodelTxtTitle = null;
        java.lang.String downloadmodelDownloadInfo = null;
        boolean downloadmodelIsShow = false;
        android.view.View.OnClickListener editClick = mEditClick;
        boolean downloadmodelIsEdit = false;
        java.lang.String downloadmodelIsEditMboundView2AndroidStringCollectDoneMboundView2AndroidStringEdit = null;
        int downloadmodelIsEditBtnLoginoutAndroidViewVISIBLEBtnLoginoutAndroidViewGONE = 0;
        int downloadmodelIsShowMboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE = 0;

        // 0x79 gathers every bit that needs a model read; a change to only a click listener (0x2
        // or 0x4) skips all model reads.
        if ((dirtyFlags & 0x79L) != 0) {


            // Example: a show event alone gives dirtyFlags 0x10. 0x10 & 0x41, 0x10 & 0x61 and 0x10
            // & 0x49 are zero and only 0x10 & 0x51 is not, so only mboundView2's visibility is
            // recomputed and set.
            if ((dirtyFlags & 0x41L) != 0) {

                // With a null model, each read is skipped and the defaults apply: null texts and
                // false for show and isEdit, so mboundView2 and btnLoginout end up GONE.
                if (downloadingmodel != null) {
                    // read downloadmodel.txtTitle
                    downloadmodelTxtTitle = downloadingmodel.getTxtTitle();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (downloadingmodel != null) {
                    // read downloadmodel.isShow()
                    downloadmodelIsShow = downloadingmodel.isShow();
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(downloadmodelIsShow) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read downloadmodel.isShow() ? View.VISIBLE : View.GONE
                downloadmodelIsShowMboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE = ((downloadmodelIsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // downloadInfo is read only for its own bit, a new model or a full pass.
            if ((dirtyFlags & 0x61L) != 0) {

                if (downloadingmodel != null) {
                    // read downloadmodel.downloadInfo
                    downloadmodelDownloadInfo = downloadingmodel.getDownloadInfo();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (downloadingmodel != null) {
                    // read downloadmodel.isEdit()
                    downloadmodelIsEdit = downloadingmodel.isEdit();
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(downloadmodelIsEdit) {
                            dirtyFlags |= 0x100L;
                                                    dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                                                    dirtyFlags |= 0x800L;
                    }
                }
                // read downloadmodel.isEdit() ? @string/collect_done : @string/edit
                downloadmodelIsEditMboundView2AndroidStringCollectDoneMboundView2AndroidStringEdit = ((downloadmodelIsEdit) ? (mboundView2.getResources().getString(R.string.collect_done)) : (mboundView2.getResources().getString(R.string.edit)));
                // read downloadmodel.isEdit() ? View.VISIBLE : View.GONE
                downloadmodelIsEditBtnLoginoutAndroidViewVISIBLEBtnLoginoutAndroidViewGONE = ((downloadmodelIsEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // isEdit drives two views: btnLoginout's visibility, and mboundView2's label, which is
        // collect_done in edit mode and edit otherwise.
        if ((dirtyFlags & 0x49L) != 0) {

            this.btnLoginout.setVisibility(downloadmodelIsEditBtnLoginoutAndroidViewVISIBLEBtnLoginoutAndroidViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, downloadmodelIsEditMboundView2AndroidStringCollectDoneMboundView2AndroidStringEdit);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.btnLoginout.setOnClickListener(cancleClick);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, downloadmodelTxtTitle);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // mboundView2 is both the edit toggle's click target and the view whose visibility
            // follows show.
            this.mboundView2.setOnClickListener(editClick);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView2.setVisibility(downloadmodelIsShowMboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // This write happens on every downloadInfo change, including changes the inverse
            // listener itself caused from typed text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, downloadmodelDownloadInfo);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attaches the inverse listener as the only text-watcher callback, with null before,
            // on and after hooks. Because this block depends on 0x40 alone, setting variables
            // never re-attaches the listener.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }

    @NonNull
    public static ActivityDownloadmanageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDownloadmanageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, DataBindingUtil adds the inflated view to root.
        return DataBindingUtil.<ActivityDownloadmanageBinding>inflate(inflater, com.melranex.hy.R.layout.activity_downloadmanage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDownloadmanageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDownloadmanageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A parentless inflate, checked and wrapped by bind.
        return bind(inflater.inflate(com.melranex.hy.R.layout.activity_downloadmanage, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDownloadmanageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDownloadmanageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails this tag check and throws instead of being
        // wrongly cast into these fields.
        if (!"layout/activity_downloadmanage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDownloadmanageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): downloadingmodel
        flag 1 (0x2L): cancleClick
        flag 2 (0x4L): editClick
        flag 3 (0x8L): downloadingmodel.isEdit
        flag 4 (0x10L): downloadingmodel.show
        flag 5 (0x20L): downloadingmodel.downloadInfo
        flag 6 (0x40L): null
    flag mapping end*/
}
