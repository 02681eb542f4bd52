/*
 * Binds one RecyclerViewModel to the nine views of the recyclerview_downloaditem layout, in both
 * directions. When a model property changes, onFieldChange sets that property's bit in mDirtyFlags
 * and requestRebind schedules executeBindings. executeBindings snapshots and clears those bits,
 * calls only the getters whose masks match and writes the results into the views. Five text views
 * also send user edits back to the model's setters through InverseBindingListeners, which are
 * installed on the full pass flagged by 0x200. Until setRecyclerviewmodel supplies a model, every
 * getter is skipped, so the text views get null text, both visibility-bound views get GONE and
 * ivLeftimage gets the unchecked checkbox mipmap.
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
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexImageHelper;

/**
 * Each public view field is fixed in the constructor, and the model is the binding's only observed
 * object, registered as local field 0.
 */
public class RecyclerviewDownloaditemBinding extends ViewDataBinding {
    /**
     * Passed as null to mapBindings, so the layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Also null, so mapBindings collects no extra id-only views beyond the nine tagged positions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView ivLeftimage;
    @NonNull
    public final ImageView leftImage1;
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    /**
     * Bit layout: 0x1 whole model, 0x2 isLeftImgVisible, 0x4 isLeftChoose, 0x8 txtTitle, 0x10
     * txtDetail, 0x20 txtOther, 0x40 txtOther1, 0x80 txtOther2, 0x100 isRightImgVisible, 0x200
     * full rebind. Starting at -1 keeps hasPendingBindings true until the constructor's
     * invalidateAll replaces the value with 0x200.
     */
    private long mDirtyFlags = -1L;
    /**
     * Runs when the user edits textView and copies the new text into the model's txtOther. It does
     * not write to mDirtyFlags itself.
     */
    private InverseBindingListener textViewandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String textViewText = TextViewBindingAdapter.getTextString(RecyclerviewDownloaditemBinding.this.textView);
            RecyclerViewModel recyclerviewmodel = RecyclerviewDownloaditemBinding.this.mRecyclerviewmodel;
            // With no model bound, the edit stays in the view only and is dropped.
            boolean recyclerviewmodelJavaLangObjectNull = recyclerviewmodel != null;
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtOther(textViewText);
            }
        }
    };
    @NonNull
    public final TextView textView;
    /**
     * Same pattern for textView1, feeding the model's txtOther1.
     */
    private InverseBindingListener textView1androidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String textViewText = TextViewBindingAdapter.getTextString(RecyclerviewDownloaditemBinding.this.textView1);
            RecyclerViewModel recyclerviewmodel = RecyclerviewDownloaditemBinding.this.mRecyclerviewmodel;
            boolean recyclerviewmodelJavaLangObjectNull = recyclerviewmodel != null;
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtOther1(textViewText);
            }
        }
    };
    @NonNull
    public final TextView textView1;
    /**
     * Same pattern for textView2, feeding the model's txtOther2.
     */
    private InverseBindingListener textView2androidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String textViewText = TextViewBindingAdapter.getTextString(RecyclerviewDownloaditemBinding.this.textView2);
            RecyclerViewModel recyclerviewmodel = RecyclerviewDownloaditemBinding.this.mRecyclerviewmodel;
            boolean recyclerviewmodelJavaLangObjectNull = recyclerviewmodel != null;
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtOther2(textViewText);
            }
        }
    };
    @NonNull
    public final TextView textView2;
    /**
     * Copies edits of tvDetail into the model's txtDetail, or drops them when no model is bound.
     */
    private InverseBindingListener tvDetailandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String tvDetailTextString = TextViewBindingAdapter.getTextString(RecyclerviewDownloaditemBinding.this.tvDetail);
            RecyclerViewModel recyclerviewmodel = RecyclerviewDownloaditemBinding.this.mRecyclerviewmodel;
            boolean recyclerviewmodelJavaLangObjectNull = recyclerviewmodel != null;
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtDetail(tvDetailTextString);
            }
        }
    };
    @NonNull
    public final TextView tvDetail;
    /**
     * Copies edits of tvTitle into the model's txtTitle, or drops them when no model is bound.
     */
    private InverseBindingListener tvTitleandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String tvTitleTextString = TextViewBindingAdapter.getTextString(RecyclerviewDownloaditemBinding.this.tvTitle);
            RecyclerViewModel recyclerviewmodel = RecyclerviewDownloaditemBinding.this.mRecyclerviewmodel;
            boolean recyclerviewmodelJavaLangObjectNull = recyclerviewmodel != null;
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtTitle(tvTitleTextString);
            }
        }
    };
    @NonNull
    public final TextView tvTitle;
    /**
     * Its text is never set here, and no text watcher is installed on it. Only its visibility is
     * bound, and that follows isRightImgVisible, not any text property.
     */
    @NonNull
    public final TextView txtOther;

    /**
     * Builds the binding from an already inflated root whose tag was checked by bind().
     */
    public RecyclerviewDownloaditemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class to reserve one observable slot, which setRecyclerviewmodel
        // fills through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Collects the nine tagged views into an array by binding index. The casts below depend on
        // those indices, for example index 3 is tvTitle and index 8 is txtOther.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags left on each view so they no longer look like unbound layout
        // markers.
        this.constraintLayout.setTag(null);
        this.ivLeftimage = (ImageView) bindings[1];
        this.ivLeftimage.setTag(null);
        this.leftImage1 = (ImageView) bindings[2];
        this.leftImage1.setTag(null);
        this.textView = (TextView) bindings[5];
        this.textView.setTag(null);
        this.textView1 = (TextView) bindings[6];
        this.textView1.setTag(null);
        this.textView2 = (TextView) bindings[7];
        this.textView2.setTag(null);
        this.tvDetail = (TextView) bindings[4];
        this.tvDetail.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.txtOther = (TextView) bindings[8];
        this.txtOther.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the views get defaults and text watchers even before a model
        // is set.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Every read mask below contains 0x200, so every getter and every view
     * update runs on the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 alone already covers every mask, so other
                // pending bits add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, whether from invalidateAll, a new model or a single
     * property change.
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
     * Generic entry used by the data binding framework; only variable id 198 is accepted here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding untouched. A wrong object type for 198
        // fails at the cast with ClassCastException.
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound model, which may be null, and schedules a pass that rereads all of its
     * properties.
     */
    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Moves the observer from the old model to the new one, so later property changes on it
        // reach onFieldChange with local id 0.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized(this) {
            // 0x1 is part of every read mask, so a new model refreshes all views except the text
            // watchers, which need 0x200.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding, as an Observable, that its variable 198 changed.
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Nullable
    public RecyclerViewModel getRecyclerviewmodel() {
        return mRecyclerviewmodel;
    }

    /**
     * Called by the framework when an observed object reports a change; localFieldId is the slot
     * given to updateRegistration.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }
    // Each observed property id of the model marks its own dirty bit; 0 marks the whole model.
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel Recyclerviewmodel, int fieldId) {
        // Field id 0 means the whole model changed, so it uses the same bit as a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 275) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 281) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 282) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 283) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown ids return false, and the framework then does not rebind for them.
        return false;
    }

    /**
     * Applies pending changes: first it reads the needed model values into locals, then it writes
     * to views under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a change that arrives during this pass sets
        // fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String txtOtherJavaLangObjectNullTxtOther = null;
        com.melranex.hy.model.RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
        int recyclerviewmodelIsLeftImgVisibleViewVISIBLEViewGONE = 0;
        java.lang.String recyclerviewmodelTxtTitle = null;
        java.lang.String recyclerviewmodelTxtOther1 = null;
        int integerRecyclerviewmodelIsLeftChooseLeftChoose = 0;
        boolean recyclerviewmodelIsRightImgVisible = false;
        java.lang.String recyclerviewmodelTxtDetail = null;
        byte[] recyclerviewmodelImageByte = null;
        boolean recyclerviewmodelIsLeftChoose = false;
        boolean recyclerviewmodelIsLeftImgVisible = false;
        int recyclerviewmodelIsRightImgVisibleViewVISIBLEViewGONE = 0;
        java.lang.String recyclerviewmodelTxtOther2 = null;

        // 0x3ff covers all ten bits that can be stored. If none of them is set, every read is
        // skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // txtOther is read on a whole-model change (0x1), its own change (0x20) or a full
                // rebind (0x200), and feeds textView, not the txtOther view.
                if ((dirtyFlags & 0x221L) != 0) {
                        if (recyclerviewmodel != null) {
                            // read recyclerviewmodel.txtOther
                            txtOtherJavaLangObjectNullTxtOther = recyclerviewmodel.getTxtOther();
                        }
                }
                if ((dirtyFlags & 0x203L) != 0) {
                        if (recyclerviewmodel != null) {
                            // read recyclerviewmodel.isLeftImgVisible
                            recyclerviewmodelIsLeftImgVisible = recyclerviewmodel.isLeftImgVisible();
                        }
                    // The 0x8000 and 0x4000 bits go only into the local copy and do not affect
                    // mDirtyFlags.
                    if((dirtyFlags & 0x203L) != 0) {
                        if(recyclerviewmodelIsLeftImgVisible) {
                                // For a null model the boolean stays false, so the ternary below
                                // gives GONE and ivLeftimage is hidden.
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read recyclerviewmodel.isLeftImgVisible ? View.VISIBLE : View.GONE
                        recyclerviewmodelIsLeftImgVisibleViewVISIBLEViewGONE = ((recyclerviewmodelIsLeftImgVisible) ? (ViewGroup.VISIBLE) : (ViewGroup.GONE));
                }
                // imageByte has no bit of its own, so it is reloaded only when the model object is
                // replaced or notifies id 0, or on a full rebind.
                if ((dirtyFlags & 0x201L) != 0) {
                        if (recyclerviewmodel != null) {
                            // read recyclerviewmodel.imageByte
                            recyclerviewmodelImageByte = recyclerviewmodel.getImageByte();
                        }
                }
                if ((dirtyFlags & 0x281L) != 0) {
                        if (recyclerviewmodel != null) {
                            // read recyclerviewmodel.txtOther2
                            recyclerviewmodelTxtOther2 = recyclerviewmodel.getTxtOther2();
                        }
                }
                if ((dirtyFlags & 0x211L) != 0) {
                        if (recyclerviewmodel != null) {
                            // read recyclerviewmodel.txtDetail
                            recyclerviewmodelTxtDetail = recyclerviewmodel.getTxtDetail();
                        }
                }
                // isRightImgVisible drives the visibility of the txtOther view, not an image.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (recyclerviewmodel != null) {
                            // read recyclerviewmodel.isRightImgVisible
                            recyclerviewmodelIsRightImgVisible = recyclerviewmodel.isRightImgVisible();
                        }
                    if((dirtyFlags & 0x301L) != 0) {
                        if(recyclerviewmodelIsRightImgVisible) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read recyclerviewmodel.isRightImgVisible ? View.VISIBLE : View.GONE
                        recyclerviewmodelIsRightImgVisibleViewVISIBLEViewGONE = ((recyclerviewmodelIsRightImgVisible) ? (ViewGroup.VISIBLE) : (ViewGroup.GONE));
                }
                if ((dirtyFlags & 0x241L) != 0) {
                        if (recyclerviewmodel != null) {
                            // read recyclerviewmodel.txtOther1
                            recyclerviewmodelTxtOther1 = recyclerviewmodel.getTxtOther1();
                        }
                }
                // isLeftChoose picks between the checked and unchecked checkbox mipmaps, and a
                // null model gives unchecked.
                if ((dirtyFlags & 0x205L) != 0) {
                        if (recyclerviewmodel != null) {
                            // read recyclerviewmodel.isLeftChoose
                            recyclerviewmodelIsLeftChoose = recyclerviewmodel.isLeftChoose();
                        }
                    if((dirtyFlags & 0x205L) != 0) {
                        if(recyclerviewmodelIsLeftChoose) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read recyclerviewmodel.isLeftChoose ? R.mipmap.checkbox_checked : R.mipmap.checkbox_unchecked
                        integerRecyclerviewmodelIsLeftChooseLeftChoose = ((recyclerviewmodelIsLeftChoose) ? (R.mipmap.checkbox_checked) : (R.mipmap.checkbox_unchecked));
                }
                if ((dirtyFlags & 0x209L) != 0) {
                        if (recyclerviewmodel != null) {
                            // read recyclerviewmodel.txtTitle
                            recyclerviewmodelTxtTitle = recyclerviewmodel.getTxtTitle();
                        }
                }
        }
        // View writes use the same masks as the reads above, so a view is touched only when its
        // value was recomputed.
        if ((dirtyFlags & 0x203L) != 0) {

            this.ivLeftimage.setVisibility(recyclerviewmodelIsLeftImgVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // ivLeftimage is also driven by 0x203, but for visibility, so both a visibility change
            // and a choice change update this one view.
            MelranexImageHelper.loadMipmapResource(this.ivLeftimage, integerRecyclerviewmodelIsLeftChooseLeftChoose);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // Hands the possibly null bytes to MelranexImageHelper to load into leftImage1.
            MelranexImageHelper.loadByteBaseImage(this.leftImage1, recyclerviewmodelImageByte);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            TextViewBindingAdapter.setText(this.textView, txtOtherJavaLangObjectNullTxtOther);
        }
        // Watchers are attached only on a full rebind, so a new model alone does not re-add them.
        // Through them, user edits to these five views flow back to the model.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.textView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textViewandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvDetail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvDetailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.textView1, recyclerviewmodelTxtOther1);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.textView2, recyclerviewmodelTxtOther2);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            TextViewBindingAdapter.setText(this.tvDetail, recyclerviewmodelTxtDetail);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, recyclerviewmodelTxtTitle);
        }
        // Shows or hides the txtOther view from isRightImgVisible, using the value computed under
        // the same mask.
        if ((dirtyFlags & 0x301L) != 0) {

            this.txtOther.setVisibility(recyclerviewmodelIsRightImgVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * Uses the app-wide default binding component.
     */
    @NonNull
    public static RecyclerviewDownloaditemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates inflation to DataBindingUtil, which creates this binding for the inflated layout
     * and attaches it to root when attachToRoot is true.
     */
    @NonNull
    public static RecyclerviewDownloaditemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerviewDownloaditemBinding)DataBindingUtil.<RecyclerviewDownloaditemBinding>inflate(inflater, com.melranex.hy.R.layout.recyclerview_downloaditem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewDownloaditemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout params are not derived from a container, then
     * binds it through the tag check in bind.
     */
    @NonNull
    public static RecyclerviewDownloaditemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.melranex.hy.R.layout.recyclerview_downloaditem, null, false), bindingComponent);
    }
    /**
     * Binds an existing view using the default component.
     */
    @NonNull
    public static RecyclerviewDownloaditemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was inflated from this layout and still carries its layout tag.
     */
    @NonNull
    public static RecyclerviewDownloaditemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies this exact layout. Any other view, or one whose tag was already
        // cleared by an earlier binding, throws a RuntimeException.
        if (!"layout/recyclerview_downloaditem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewDownloaditemBinding(bindingComponent, view);
    }
}
