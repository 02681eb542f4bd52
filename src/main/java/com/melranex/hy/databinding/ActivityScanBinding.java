/*
 * Binds the activity_scan layout to a ScanModel and a click listener. The model's title and
 * rightTitle fill two toolbar text views, and the listener goes on the right-hand title view. The
 * model is observed through slot 0, but only whole-model notifications mark it dirty. Two inverse
 * listeners copy text typed into either title view back into the model, and setters only set bits
 * and request a rebind that executeBindings carries out.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mylhyl.zxing.scanner.ScannerView;
import com.melranex.hy.R;
import com.melranex.hy.model.ScanModel;

@SuppressWarnings("unchecked")
public class ActivityScanBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // scannerView and toolbar are located by id into slots 3 and 4, after the root and the two
        // tagged title views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scanner_view, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ScannerView scannerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView rightTitleView;
    @Nullable
    private ScanModel mScanmodel;
    @Nullable
    private View.OnClickListener mPhotoClick;
    /**
     * Inverse binding for the title: it pushes the title view's current text into the model's
     * title, and with no model set the change is discarded.
     */
    private InverseBindingListener titleTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scanmodel.title
            //         is scanmodel.setTitle((java.lang.String) callbackArg_0)
            String titleField = TextViewBindingAdapter.getTextString(titleView);
            ScanModel scanmodelField = mScanmodel;
            if (scanmodelField != null) {
                scanmodelField.setTitle(((java.lang.String)(titleField)));
            }
        }
    };
    /**
     * Same inverse path for the right-hand title view, writing into rightTitle.
     */
    private InverseBindingListener rightTitleTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scanmodel.rightTitle
            //         is scanmodel.setRightTitle((java.lang.String) callbackArg_0)
            String titleField = TextViewBindingAdapter.getTextString(rightTitleView);
            ScanModel scanmodelField = mScanmodel;
            if (scanmodelField != null) {
                scanmodelField.setRightTitle(((java.lang.String)(titleField)));
            }
        }
    };
    private long mDirtyFlags = -1L;

    public ActivityScanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // One observed-field slot, used by setScanmodel as slot 0.
            super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.rightTitleView = (TextView) bindings[2];
        this.rightTitleView.setTag(null);
        this.scannerView = (ScannerView) bindings[3];
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and appears in every mask in executeBindings, so
                // that pass sets both titles, both text watchers and the click listener.
                mDirtyFlags = 0x4L;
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
        // Routes a variable by id to its setter; any other id returns false.
        if (222 == variableId) {
            setScanmodel((ScanModel) variable);
        }
        else if (185 == variableId) {
            setPhotoClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScanmodel(@Nullable ScanModel Scanmodel) {
        // Re-points observer slot 0 at the new model before storing it, so that model's
        // notifications reach onFieldChange.
        updateRegistration(0, Scanmodel);
        this.mScanmodel = Scanmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    @Nullable
    public ScanModel getScanmodel() {
        return mScanmodel;
    }
    public void setPhotoClick(@Nullable View.OnClickListener PhotoClick) {
        this.mPhotoClick = PhotoClick;
        synchronized(this) {
            // Only the 0x6 mask includes this bit, and 0x2 & 0x5 is 0, so the pass skips both
            // model getters and resets only the right title's listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getPhotoClick() {
        return mPhotoClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScanmodel((ScanModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScanmodel(ScanModel Scanmodel, int fieldId) {
        // Only fieldId 0 is recognised, and it marks the whole model dirty. Notifications with any
        // other id return false, so a change reported for a single property does not refresh the
        // titles.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step, so changes arriving during the
            // pass trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scanmodelRightTitle = null;
        java.lang.String scanmodelTitle = null;
        ScanModel scanmodel = mScanmodel;
        android.view.View.OnClickListener photoClick = mPhotoClick;

        if ((dirtyFlags & 0x5L) != 0) {

                // Both titles are read together under the single model bit; with a null model both
                // stay null and both views are given null text.
                if (scanmodel != null) {
                    // read scanmodel.rightTitle
                    scanmodelRightTitle = scanmodel.getRightTitle();
                    // read scanmodel.title
                    scanmodelTitle = scanmodel.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, scanmodelTitle);
            TextViewBindingAdapter.setText(this.rightTitleView, scanmodelRightTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watchers are attached only on a full rebind, once per invalidateAll, not on each
            // model change.
            TextViewBindingAdapter.setTextWatcher(this.titleView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rightTitleView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rightTitleTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The photo listener is attached to the right-hand title view, not to scannerView.
            this.rightTitleView.setOnClickListener(photoClick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): scanmodel
        flag 1 (0x2L): photoClick
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityScanBinding)DataBindingUtil.<ActivityScanBinding>inflate(inflater, R.layout.activity_scan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_scan, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag, including one with a null tag, is rejected
        // with a RuntimeException.
        if (!"layout/activity_scan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScanBinding(bindingComponent, view);
    }
}
