/*
 * Binds one download-list row layout to a RecyclerViewModel and two click listeners, pushing model
 * values into ten views and pulling edited text back into the model. Setters and model change
 * callbacks only set bits in mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose masks match. Bit 0x400 marks a
 * full refresh; the constructor sets it through invalidateAll, and only a full refresh attaches
 * the text watchers. A text match of the model's txtId against the error string switches the row
 * between a progress display and an error display.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.RecyclerViewModel;

/**
 * Each public view field is non-null after construction and is taken from the mapped view array by
 * a fixed index, so the layout must hold those views at those indexes.
 */
public class RecyclerviewDownloadmangeritemBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings collects only the views tagged for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imageView25;
    @NonNull
    public final ImageView ivLeftimage;
    @NonNull
    public final ImageView leftImage1;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView57;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView txtOther;
    /**
     * Set on the root ConstraintLayout when bit 0x2 is dirty; a null value clears that view's
     * click listener.
     */
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Set on the txtOther view, not on textView, when bit 0x4 is dirty.
     */
    @Nullable
    private View.OnClickListener mContinueClick;
    /**
     * Two-way path for textView: on a text change it reads the current text and stores it in the
     * model's txtOther, the same property executeBindings shows in textView. With no model bound
     * the edit is dropped.
     */
    private InverseBindingListener textViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textViewText = TextViewBindingAdapter.getTextString(RecyclerviewDownloadmangeritemBinding.this.textView);
            RecyclerViewModel androidxrecyclerviewmodel = RecyclerviewDownloadmangeritemBinding.this.mRecyclerviewmodel;
            boolean androidxrecyclerviewmodelJavaLangObjectNull = false;
            androidxrecyclerviewmodelJavaLangObjectNull = (androidxrecyclerviewmodel) != (null);
            if (androidxrecyclerviewmodelJavaLangObjectNull) {
                androidxrecyclerviewmodel.setTxtOther(textViewText);
            }
        }
    };
    /**
     * Writes tvDetail's edited text back into the model's txtDetail; nothing happens while the
     * model is null.
     */
    private InverseBindingListener tvDetailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tvDetailText = TextViewBindingAdapter.getTextString(RecyclerviewDownloadmangeritemBinding.this.tvDetail);
            RecyclerViewModel androidxrecyclerviewmodel = RecyclerviewDownloadmangeritemBinding.this.mRecyclerviewmodel;
            boolean androidxrecyclerviewmodelJavaLangObjectNull = false;
            androidxrecyclerviewmodelJavaLangObjectNull = (androidxrecyclerviewmodel) != (null);
            if (androidxrecyclerviewmodelJavaLangObjectNull) {
                androidxrecyclerviewmodel.setTxtDetail(tvDetailText);
            }
        }
    };
    /**
     * Writes tvTitle's edited text back into the model's txtTitle; nothing happens while the model
     * is null.
     */
    private InverseBindingListener tvTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tvTitleText = TextViewBindingAdapter.getTextString(RecyclerviewDownloadmangeritemBinding.this.tvTitle);
            RecyclerViewModel androidxrecyclerviewmodel = RecyclerviewDownloadmangeritemBinding.this.mRecyclerviewmodel;
            boolean androidxrecyclerviewmodelJavaLangObjectNull = false;
            androidxrecyclerviewmodelJavaLangObjectNull = (androidxrecyclerviewmodel) != (null);
            if (androidxrecyclerviewmodelJavaLangObjectNull) {
                androidxrecyclerviewmodel.setTxtTitle(tvTitleText);
            }
        }
    };
    /**
     * Pending-change bits, guarded by synchronized(this). The all-ones start makes
     * hasPendingBindings true until the constructor's invalidateAll narrows it to 0x400. Bits: 0x1
     * model replaced or all its fields changed, 0x2 click listener, 0x4 continue click, 0x8 to
     * 0x200 one model property each, 0x400 full refresh.
     */
    private long mDirtyFlags = -1L;
    /**
     * Observed at local slot 0 through updateRegistration, so its property change events arrive in
     * onFieldChange.
     */
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;

    /**
     * The 1 passed to the superclass reserves one observable slot, which the model uses.
     */
    public RecyclerviewDownloadmangeritemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects the 10 tagged views into an array; index 0 holds the ConstraintLayout and
        // indexes 1 to 9 the other views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // The binding tags only serve mapBindings, so each is cleared once its view is captured.
        this.constraintLayout.setTag(null);
        this.imageView25 = (ImageView) bindings[8];
        this.imageView25.setTag(null);
        this.ivLeftimage = (ImageView) bindings[1];
        this.ivLeftimage.setTag(null);
        this.leftImage1 = (ImageView) bindings[2];
        this.leftImage1.setTag(null);
        this.progressBar2 = (ProgressBar) bindings[6];
        this.progressBar2.setTag(null);
        this.textView = (TextView) bindings[5];
        this.textView.setTag(null);
        this.textView57 = (TextView) bindings[7];
        this.textView57.setTag(null);
        this.tvDetail = (TextView) bindings[4];
        this.tvDetail.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.txtOther = (TextView) bindings[9];
        this.txtOther.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Schedules the first full bind; the views show nothing from the model until it runs.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the pending bits; nothing is lost because every view mask in
     * executeBindings includes 0x400, so a full refresh covers all other bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any bit is pending, including the initial all-ones value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by numeric id, for callers that hold only a ViewDataBinding; an unknown id
     * changes nothing and returns false. An object of the wrong type for a known id fails with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 198: recyclerviewmodel, 43: clickListener, 51: continueClick
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        }
        else if (43 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (51 == variableId) {
            setContinueClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Must run before the field is assigned: it stops observing the previous model in slot 0
        // and starts observing the new one, so a model no longer shown cannot mark this row dirty.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized(this) {
            // Bit 0x1 is part of every model mask, so replacing the model refreshes every
            // model-driven view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Nullable
    public RecyclerViewModel getRecyclerviewmodel() {
        return mRecyclerviewmodel;
    }

    /**
     * A listener is not observable, so only bit 0x2 is set and only the root's click listener is
     * reapplied.
     */
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Sets bit 0x4, which only reapplies the listener on the txtOther view.
     */
    public void setContinueClick(@Nullable View.OnClickListener ContinueClick) {
        this.mContinueClick = ContinueClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getContinueClick() {
        return mContinueClick;
    }

    /**
     * Called when an observed object fires a property change; slot 0 is the only slot, so any
     * other slot returns false and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to one dirty bit; returning true asks for a rebind. Id 0 means all
     * properties changed and sets 0x1, which every model mask covers. For example, id 139 sets
     * 0x8, which only the 0x409 mask tests, so only ivLeftimage's visibility is refreshed.
     */
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel Recyclerviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 275) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 276) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 281) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Any other property id is ignored, so a model property without a bit here never updates
        // the row.
        return false;
    }

    /**
     * Applies pending changes in two passes: it first reads model values for each dirty mask, then
     * pushes them into views. Each mask is 0x400 and 0x1 plus one property bit, so a single
     * property event touches only that property's views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a change arriving during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
        // These defaults are what the views receive when the model is null: null text, progress 0,
        // hidden left image, unchecked checkbox and the non-error layout.
        boolean recyclerviewmodelLeftChoose = false;
        boolean recyclerviewmodelLeftImgVisible = false;
        byte[] recyclerviewmodelImageByte = null;
        java.lang.String recyclerviewmodelTxtOther = null;
        java.lang.String recyclerviewmodelTxtTitle = null;
        int recyclerviewmodelProgress = 0;
        int androidxdatabindingViewDataBindingSafeUnboxRecyclerviewmodelLeftImgVisibleInt0 = 0;
        int androidxdatabindingViewDataBindingSafeUnboxRecyclerviewmodelLeftChooseInt0 = 0;
        java.lang.String recyclerviewmodelTxtDetail = null;
        View.OnClickListener clickListener = mClickListener;
        boolean txtIdEqualsTxtOtherResourcesGetStringRStringError = false;
        int txtIdEqualsTxtOtherResourcesGetStringRStringErrorViewVISIBLEViewGONE = 0;
        boolean txtIdEqualsTvDetailResourcesGetStringRStringError = false;
        int txtIdEqualsTvDetailResourcesGetStringRStringErrorViewGONEViewVISIBLE = 0;
        boolean txtIdEqualsTxtViewResourcesGetStringRStringError = false;
        int txtIdEqualsTxtViewResourcesGetStringRStringErrorViewGONEViewVISIBLE = 0;
        View.OnClickListener continueClick = mContinueClick;
        boolean txtIdEqualsImageView25ResourcesGetStringRStringError = false;
        int txtIdEqualsImageView25ResourcesGetStringRStringErrorViewVISIBLEViewGONE = 0;
        boolean txtIdEqualsProgressBar2ResourcesGetStringRStringError = false;
        int txtIdEqualsProgressBar2ResourcesGetStringRStringErrorViewGONEViewVISIBLE = 0;
        boolean txtIdEqualsTextView57ResourcesGetStringRStringError = false;
        java.lang.String txtId = null;
        int txtIdEqualsTextView57ResourcesGetStringRStringErrorViewVISIBLEViewGONE = 0;

        // 0x7f9 is the union of all model-driven bits (0x1 and 0x8 through 0x400), so a pass
        // caused only by listener changes skips every model read.
        if ((dirtyFlags & 0x7f9L) != 0) {

            if ((dirtyFlags & 0x501L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtOther
                    recyclerviewmodelTxtOther = recyclerviewmodel.getTxtOther();
                }
            }
            // leftImgVisible becomes ivLeftimage's visibility: true gives View.VISIBLE, while
            // false or no model gives View.GONE.
            if ((dirtyFlags & 0x409L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.leftImgVisible
                    recyclerviewmodelLeftImgVisible = recyclerviewmodel.isLeftImgVisible();
                }
                // The bits set here change only the local copy, not mDirtyFlags.
                if((dirtyFlags & 0x409L) != 0) {
                    if(recyclerviewmodelLeftImgVisible) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // read recyclerviewmodel.leftImgVisible ? View.VISIBLE : View.GONE
                androidxdatabindingViewDataBindingSafeUnboxRecyclerviewmodelLeftImgVisibleInt0 = ((recyclerviewmodelLeftImgVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // imageByte has no property bit of its own, so it reloads only when the model is
            // replaced, all fields change, or a full refresh runs.
            if ((dirtyFlags & 0x401L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.imageByte
                    recyclerviewmodelImageByte = recyclerviewmodel.getImageByte();
                }
            }
            // Progress reloads on bit 0x200, which property id 193 raises.
            if ((dirtyFlags & 0x601L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.progress
                    recyclerviewmodelProgress = recyclerviewmodel.getProgress();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtDetail
                    recyclerviewmodelTxtDetail = recyclerviewmodel.getTxtDetail();
                }
            }
            // txtId decides the error state. When it equals the error string from each view's
            // resources, imageView25, textView57 and txtOther show while progressBar2, textView
            // and tvDetail are GONE. A null model or null txtId leaves every comparison false and
            // gives the normal layout.
            if ((dirtyFlags & 0x481L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtId
                    txtId = recyclerviewmodel.getTxtId();
                }

                // each view compares txtId against the error string
                if (txtId != null) {
                    // equals is called on txtId, so the null check above keeps a missing id from
                    // throwing.
                    txtIdEqualsTxtOtherResourcesGetStringRStringError = txtId.equals(txtOther.getResources().getString(R.string.error));
                    txtIdEqualsTvDetailResourcesGetStringRStringError = txtId.equals(tvDetail.getResources().getString(R.string.error));
                    txtIdEqualsTxtViewResourcesGetStringRStringError = txtId.equals(textView.getResources().getString(R.string.error));
                    txtIdEqualsImageView25ResourcesGetStringRStringError = txtId.equals(imageView25.getResources().getString(R.string.error));
                    txtIdEqualsProgressBar2ResourcesGetStringRStringError = txtId.equals(progressBar2.getResources().getString(R.string.error));
                    txtIdEqualsTextView57ResourcesGetStringRStringError = txtId.equals(textView57.getResources().getString(R.string.error));
                }
                if((dirtyFlags & 0x481L) != 0) {
                    if(txtIdEqualsTxtOtherResourcesGetStringRStringError) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x481L) != 0) {
                    if(txtIdEqualsTvDetailResourcesGetStringRStringError) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x481L) != 0) {
                    if(txtIdEqualsTxtViewResourcesGetStringRStringError) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x481L) != 0) {
                    if(txtIdEqualsImageView25ResourcesGetStringRStringError) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x481L) != 0) {
                    if(txtIdEqualsProgressBar2ResourcesGetStringRStringError) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x481L) != 0) {
                    if(txtIdEqualsTextView57ResourcesGetStringRStringError) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // Example: a txtId equal to the error string gives imageView25 VISIBLE and
                // progressBar2 GONE; any other value reverses both.
                txtIdEqualsTxtOtherResourcesGetStringRStringErrorViewVISIBLEViewGONE = ((txtIdEqualsTxtOtherResourcesGetStringRStringError) ? (View.VISIBLE) : (View.GONE));
                txtIdEqualsTvDetailResourcesGetStringRStringErrorViewGONEViewVISIBLE = ((txtIdEqualsTvDetailResourcesGetStringRStringError) ? (View.GONE) : (View.VISIBLE));
                txtIdEqualsTxtViewResourcesGetStringRStringErrorViewGONEViewVISIBLE = ((txtIdEqualsTxtViewResourcesGetStringRStringError) ? (View.GONE) : (View.VISIBLE));
                txtIdEqualsImageView25ResourcesGetStringRStringErrorViewVISIBLEViewGONE = ((txtIdEqualsImageView25ResourcesGetStringRStringError) ? (View.VISIBLE) : (View.GONE));
                txtIdEqualsProgressBar2ResourcesGetStringRStringErrorViewGONEViewVISIBLE = ((txtIdEqualsProgressBar2ResourcesGetStringRStringError) ? (View.GONE) : (View.VISIBLE));
                txtIdEqualsTextView57ResourcesGetStringRStringErrorViewVISIBLEViewGONE = ((txtIdEqualsTextView57ResourcesGetStringRStringError) ? (View.VISIBLE) : (View.GONE));
            }
            // leftChoose picks the mipmap for ivLeftimage: checked when true, unchecked when false
            // or when no model is bound.
            if ((dirtyFlags & 0x411L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.leftChoose
                    recyclerviewmodelLeftChoose = recyclerviewmodel.isLeftChoose();
                }
                if((dirtyFlags & 0x411L) != 0) {
                    if(recyclerviewmodelLeftChoose) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                // read recyclerviewmodel.leftChoose ? @mipmap/checkbox_checked : @mipmap/checkbox_unchecked
                androidxdatabindingViewDataBindingSafeUnboxRecyclerviewmodelLeftChooseInt0 = ((recyclerviewmodelLeftChoose) ? (R.mipmap.checkbox_checked) : (R.mipmap.checkbox_unchecked));
            }
            // txtTitle reloads on bit 0x20, which property id 289 raises.
            if ((dirtyFlags & 0x421L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtTitle
                    recyclerviewmodelTxtTitle = recyclerviewmodel.getTxtTitle();
                }
            }
        }

        // Mask 0x402 has no model bit, so model changes never reapply the click listener.
        if ((dirtyFlags & 0x402L) != 0) {
            this.constraintLayout.setOnClickListener(clickListener);
        }
        // All six visibilities are applied together because they all come from the same txtId
        // comparison.
        if ((dirtyFlags & 0x481L) != 0) {
            this.imageView25.setVisibility(txtIdEqualsImageView25ResourcesGetStringRStringErrorViewVISIBLEViewGONE);
            this.progressBar2.setVisibility(txtIdEqualsProgressBar2ResourcesGetStringRStringErrorViewGONEViewVISIBLE);
            this.textView.setVisibility(txtIdEqualsTxtViewResourcesGetStringRStringErrorViewGONEViewVISIBLE);
            this.textView57.setVisibility(txtIdEqualsTextView57ResourcesGetStringRStringErrorViewVISIBLEViewGONE);
            this.tvDetail.setVisibility(txtIdEqualsTvDetailResourcesGetStringRStringErrorViewGONEViewVISIBLE);
            this.txtOther.setVisibility(txtIdEqualsTxtOtherResourcesGetStringRStringErrorViewVISIBLEViewGONE);
        }
        // ivLeftimage is driven by two properties, each on its own bit: its visibility here from
        // leftImgVisible, and its image below from leftChoose.
        if ((dirtyFlags & 0x409L) != 0) {
            this.ivLeftimage.setVisibility(androidxdatabindingViewDataBindingSafeUnboxRecyclerviewmodelLeftImgVisibleInt0);
        }
        // Passes a mipmap resource id, not a drawable, to the project's image helper.
        if ((dirtyFlags & 0x411L) != 0) {
            com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.ivLeftimage, androidxdatabindingViewDataBindingSafeUnboxRecyclerviewmodelLeftChooseInt0);
        }
        // Hands the raw bytes, null when no model is bound, to the helper that loads them into
        // leftImage1.
        if ((dirtyFlags & 0x401L) != 0) {
            com.melranex.hy.utils.MelranexImageHelper.loadByteBaseImage(this.leftImage1, recyclerviewmodelImageByte);
        }
        // progressBar2 gets the model's progress value, or 0 when no model is bound.
        if ((dirtyFlags & 0x601L) != 0) {
            this.progressBar2.setProgress(recyclerviewmodelProgress);
        }
        // textView shows the model's txtOther, and its watcher writes edits back to that same
        // property.
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.textView, recyclerviewmodelTxtOther);
        }
        // Watchers are attached only on a full refresh, so they are set once per invalidateAll
        // rather than on every property change.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.textView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textViewandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvDetail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvDetailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
        }
        // tvDetail shows txtDetail, refreshed on bit 0x40 from property id 275; its watcher writes
        // edits back.
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.tvDetail, recyclerviewmodelTxtDetail);
        }
        // tvTitle shows txtTitle, refreshed on bit 0x20; its watcher writes edits back.
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, recyclerviewmodelTxtTitle);
        }
        // The continue listener goes on the txtOther view, which is visible only in the error
        // state.
        if ((dirtyFlags & 0x404L) != 0) {
            this.txtOther.setOnClickListener(continueClick);
        }
    }

    /**
     * Inflates through DataBindingUtil with the default component; with attachToRoot true the row
     * is added to root.
     */
    @NonNull
    public static com.melranex.hy.databinding.RecyclerviewDownloadmangeritemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil looks up the binding class for the layout, so the cast holds only while that
     * layout maps to this class.
     */
    @NonNull
    public static com.melranex.hy.databinding.RecyclerviewDownloadmangeritemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (com.melranex.hy.databinding.RecyclerviewDownloadmangeritemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melranex.hy.R.layout.recyclerview_downloadmangeritem, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates a detached row using the default component.
     */
    @NonNull
    public static com.melranex.hy.databinding.RecyclerviewDownloadmangeritemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no parent layout parameters are applied, then binds the new
     * view.
     */
    @NonNull
    public static com.melranex.hy.databinding.RecyclerviewDownloadmangeritemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.melranex.hy.R.layout.recyclerview_downloadmangeritem, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated row using the default component.
     */
    @NonNull
    public static com.melranex.hy.databinding.RecyclerviewDownloadmangeritemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.melranex.hy.databinding.RecyclerviewDownloadmangeritemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; a view from another layout would not hold the
        // expected views at the expected indexes.
        if (!"layout/recyclerview_downloadmangeritem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.melranex.hy.databinding.RecyclerviewDownloadmangeritemBinding(bindingComponent, view);
    }
}
