/*
 * Binds the activation-detail layout to an ActivationDetailModel and three click listeners,
 * recording pending work as bits in mDirtyFlags. Setters and model property callbacks OR bits in
 * and request a rebind. executeBindings later snapshots and clears the mask and updates only the
 * views whose masks intersect it. The model is observed through listener slot 0, so its property
 * changes arrive in onFieldChange. Text in textView15 flows back into the model through an inverse
 * listener.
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
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.ActivationDetailModel;
import com.melranex.hy.utils.MelranexSwipeRefreshlayout;

public class ActivityActivationmanagerdetailBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 15 of the bindings array; these views get no binding
     * expressions, while slots 0 to 6 come from tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.img_title, 9);
        sViewsWithIds.put(R.id.constraintLayout2, 10);
        sViewsWithIds.put(R.id.textview, 11);
        sViewsWithIds.put(R.id.view1, 12);
        sViewsWithIds.put(R.id.textView14, 13);
        sViewsWithIds.put(R.id.swipe, 14);
        sViewsWithIds.put(R.id.recyclerview, 15);
    }
    // views
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ImageView imageview;
    @NonNull
    public final ImageView imgTitle;
    @NonNull
    public final LinearLayout lin1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final MelranexSwipeRefreshlayout swipe;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textview;
    @NonNull
    public final TextView textview1;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View view1;
    // variables
    @Nullable
    private View.OnClickListener mQrClick;
    @Nullable
    private ActivationDetailModel mDetailmodel;
    @Nullable
    private View.OnClickListener mCopyClick;
    @Nullable
    private View.OnClickListener mRefreshClick;
    // listeners
    private android.databinding.InverseBindingListener textView15androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when textView15's text changes and copies it into the model's activationInfo; when
        // no model is set the text is dropped.
        @Override
        public void onChange() {
            // Inverse of detailmodel.activationInfo
            //         is detailmodel.setActivationInfo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(textView15);
            // localize variables for thread safety
            // detailmodel
            ActivationDetailModel detailmodel = mDetailmodel;
            // detailmodel != null
            boolean detailmodelJavaLangObjectNull = false;



            detailmodelJavaLangObjectNull = (detailmodel) != (null);
            if (detailmodelJavaLangObjectNull) {




                detailmodel.setActivationInfo(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityActivationmanagerdetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setDetailmodel fills as slot 0; mapBindings
        // collects all 16 views into the array indexed below.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[8];
        this.constraintLayout2 = (ConstraintLayout) bindings[10];
        this.imageview = (ImageView) bindings[4];
        // Each view in slots 0 to 6 is tagged for mapping, and the tag is cleared once the view is
        // captured.
        this.imageview.setTag(null);
        this.imgTitle = (ImageView) bindings[9];
        this.lin1 = (LinearLayout) bindings[2];
        this.lin1.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerview = (RecyclerView) bindings[15];
        this.swipe = (MelranexSwipeRefreshlayout) bindings[14];
        this.textView14 = (TextView) bindings[13];
        this.textView15 = (TextView) bindings[5];
        this.textView15.setTag(null);
        this.textview = (TextView) bindings[11];
        this.textview1 = (TextView) bindings[3];
        this.textview1.setTag(null);
        this.toolbar = (Toolbar) bindings[7];
        this.view1 = (View) bindings[12];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 alone is enough, because every mask that executeBindings tests
                // includes that bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than these four leave the binding unchanged and return false.
        if (197 == variableId) {
            setQrClick((View.OnClickListener) variable);
        }
        else if (64 == variableId) {
            setDetailmodel((ActivationDetailModel) variable);
        }
        else if (52 == variableId) {
            setCopyClick((View.OnClickListener) variable);
        }
        else if (199 == variableId) {
            setRefreshClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQrClick(@Nullable View.OnClickListener QrClick) {
        this.mQrClick = QrClick;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0x42 mask, so the next pass updates just lin1's click
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getQrClick() {
        return mQrClick;
    }
    public void setDetailmodel(@Nullable ActivationDetailModel Detailmodel) {
        // Moves the slot-0 observer from the previous model to this one before storing it, so the
        // old model's changes stop marking this binding dirty.
        updateRegistration(0, Detailmodel);
        this.mDetailmodel = Detailmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Nullable
    public ActivationDetailModel getDetailmodel() {
        return mDetailmodel;
    }
    public void setCopyClick(@Nullable View.OnClickListener CopyClick) {
        this.mCopyClick = CopyClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getCopyClick() {
        return mCopyClick;
    }
    public void setRefreshClick(@Nullable View.OnClickListener RefreshClick) {
        this.mRefreshClick = RefreshClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getRefreshClick() {
        return mRefreshClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the detail model registered in setDetailmodel; no other slot exists.
                return onChangeDetailmodel((ActivationDetailModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailmodel(ActivationDetailModel Detailmodel, int fieldId) {
        // Field id 0 stands for any property of the model, so it sets 0x1, the same bit as
        // replacing the model, and every model-derived view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 296) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other model fields do not affect this layout and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter running during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activationDetailModelActivationId = null;
        android.view.View.OnClickListener qrClick = mQrClick;
        java.lang.String activationDetailModelActivationInfo = null;
        android.view.View.OnClickListener copyClick = mCopyClick;
        boolean activationDetailModelUsedAll = false;
        ActivationDetailModel detailmodel = mDetailmodel;
        int booleanGoneBooleanVisibleShowBtnInt0 = 0;
        android.view.View.OnClickListener refreshClick = mRefreshClick;

        // 0x71 combines the model bits 0x1, 0x10 and 0x20 with 0x40, so the model is read only
        // when one of them is set.
        if ((dirtyFlags & 0x71L) != 0) {



                if ((dirtyFlags & 0x61L) != 0) {

                        // With no model, activationInfo stays null and usedAll stays false, so
                        // textView15 gets null text and mboundView1 stays visible.
                        if (detailmodel != null) {
                            // read detailmodel.activationInfo
                            activationDetailModelActivationInfo = detailmodel.getActivationInfo();
                        }
                }
                // usedAll true gives GONE and hides mboundView1; false, or no model, gives
                // VISIBLE.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (detailmodel != null) {
                            // read detailmodel.usedAll
                            activationDetailModelUsedAll = detailmodel.isUsedAll();
                        }
                    if((dirtyFlags & 0x51L) != 0) {
                        if(activationDetailModelUsedAll) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read (detailmodel.usedAll) ? (View.GONE) : (View.VISIBLE)
                    booleanGoneBooleanVisibleShowBtnInt0 = ((activationDetailModelUsedAll) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x41L) != 0) {

                        if (detailmodel != null) {
                            // read detailmodel.activationId
                            activationDetailModelActivationId = detailmodel.getActivationId();
                        }
                }
        }

        // Example: setCopyClick sets only 0x4, so among all the masks only 0x44 matches and only
        // imageview's listener is replaced.
        if ((dirtyFlags & 0x44L) != 0) {

            this.imageview.setOnClickListener(copyClick);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.lin1.setOnClickListener(qrClick);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView1.setVisibility(booleanGoneBooleanVisibleShowBtnInt0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.textView15, activationDetailModelActivationInfo);
        }
        // 0x40 is set only by invalidateAll, so the text watcher feeding the inverse listener is
        // attached on full invalidations, not on every rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.textView15, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textView15androidTextAttrChanged);
        }
        // activationId is re-read on 0x1 or 0x40 only, since no field callback maps to it.
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.textview1, activationDetailModelActivationId);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView6.setOnClickListener(refreshClick);
        }
    }

    @NonNull
    public static ActivityActivationmanagerdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and lets DataBindingUtil inflate the layout under the
        // given root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityActivationmanagerdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityActivationmanagerdetailBinding)DataBindingUtil.<ActivityActivationmanagerdetailBinding>inflate(inflater, com.melranex.hy.R.layout.activity_activationmanagerdetail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityActivationmanagerdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityActivationmanagerdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the view through bind, which
        // checks its tag.
        return bind(inflater.inflate(com.melranex.hy.R.layout.activity_activationmanagerdetail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityActivationmanagerdetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityActivationmanagerdetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from any other layout fails here with
        // a RuntimeException.
        if (!"layout/activity_activationmanagerdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityActivationmanagerdetailBinding(bindingComponent, view);
    }
}
