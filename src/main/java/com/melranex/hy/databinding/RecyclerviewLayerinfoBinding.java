/*
 * Binds one row of the recyclerview_layerinfo layout to a RecyclerViewModel: the static inflate
 * and bind methods build an instance over the view tree, and executeBindings copies the model's
 * title, detail, left image and rightChoose flag into two TextViews and two ImageViews. The model
 * is observed at local field 0, so its property callbacks arrive in onFieldChange, OR bits into
 * mDirtyFlags and lead to a rebind that refreshes only the matching views. Text typed into the
 * title and detail views flows back into the model through the two InverseBindingListener fields,
 * which are attached as text watchers on a full 0x80 pass. After construction every change to
 * mDirtyFlags happens under the instance lock.
 */
package com.melranex.hy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melranex.hy.R;
import com.melranex.hy.model.RecyclerViewModel;

public class RecyclerviewLayerinfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both null: mapBindings gets no included layouts and no extra id-to-index mappings for this
     * layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView imgLeft;
    @NonNull
    public final android.widget.ImageView imgRight;
    @NonNull
    public final android.widget.TextView txtDetail;
    @NonNull
    public final android.widget.TextView txtTitle;
    // variables
    @Nullable
    private android.view.View.OnClickListener mDeleteClick;
    @Nullable
    private android.view.View.OnClickListener mViewClick;
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener txtDetailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtDetail
            //         is recyclerviewmodel.setTxtDetail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtDetail);
            // recyclerviewmodel
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            // recyclerviewmodel != null
            boolean recyclerviewmodelJavaLangObjectNull = false;



            recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {




                recyclerviewmodel.setTxtDetail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as for the detail view, but from txtTitle into setTxtTitle, again skipped
     * while the model is null.
     */
    private android.databinding.InverseBindingListener txtTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtTitle
            //         is recyclerviewmodel.setTxtTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtTitle);
            // recyclerviewmodel
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            // recyclerviewmodel != null
            boolean recyclerviewmodelJavaLangObjectNull = false;



            recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {




                recyclerviewmodel.setTxtTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty bits: 0x1 recyclerviewmodel, 0x8 imgLeft, 0x10 txtTitle, 0x20 txtDetail, 0x40 rightChoose, 0x80 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The view array has five slots: 0 root layout, 1 imgLeft, 2 txtTitle, 3 txtDetail, 4
     * imgRight, and each cast depends on that order. Passing 1 to super reserves the single
     * observable slot that the model uses at local id 0.
     */
    public RecyclerviewLayerinfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.imgLeft = (android.widget.ImageView) bindings[1];
        this.imgLeft.setTag(null);
        this.imgRight = (android.widget.ImageView) bindings[4];
        this.imgRight.setTag(null);
        this.txtDetail = (android.widget.TextView) bindings[3];
        this.txtDetail.setTag(null);
        this.txtTitle = (android.widget.TextView) bindings[2];
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Forces the first pass down the 0x80 branch, which also attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x80 alone already meets every mask in
                // executeBindings (0xf9, 0xa1, 0x89, 0x91, 0xc1 and 0x80 all contain it).
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter, a model callback or invalidateAll, means a pass is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 198 recyclerviewmodel, 301 viewClick, 60 deleteClick
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        }
        else if (301 == variableId) {
            setViewClick((android.view.View.OnClickListener) variable);
        }
        else if (60 == variableId) {
            setDeleteClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Moves the local-id-0 observer to the new model (or clears it for null) before the field
        // is stored, so callbacks from a previous model no longer land in onFieldChange. Bit 0x1
        // then refreshes every model-derived view, and 198 is announced to this binding's own
        // observers.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Nullable
    public RecyclerViewModel getRecyclerviewmodel() {
        return mRecyclerviewmodel;
    }
    /**
     * Only stores the listener; unlike setRecyclerviewmodel it sets no dirty bit and requests no
     * rebind.
     */
    public void setViewClick(@Nullable android.view.View.OnClickListener ViewClick) {
        this.mViewClick = ViewClick;
    }
    @Nullable
    public android.view.View.OnClickListener getViewClick() {
        return mViewClick;
    }
    public void setDeleteClick(@Nullable android.view.View.OnClickListener DeleteClick) {
        this.mDeleteClick = DeleteClick;
    }
    @Nullable
    public android.view.View.OnClickListener getDeleteClick() {
        return mDeleteClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to a dirty bit: 0 (all properties) sets 0x1, 115 sets 0x8, 289 sets
     * 0x10, 275 sets 0x20 and 203 sets 0x40, matching the bit list above. Any other id returns
     * false, so no view refreshes.
     */
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel Recyclerviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 275) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 203) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // recyclerviewmodel.txtDetail
        java.lang.String recyclerviewmodelTxtDetail = null;
        // recyclerviewmodel
        RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
        // recyclerviewmodel.getImgLeft()
        int recyclerviewmodelGetImgLeft = 0;
        // recyclerviewmodel.txtTitle
        java.lang.String recyclerviewmodelTxtTitle = null;
        // recyclerviewmodel.rightChoose
        boolean recyclerviewmodelRightChoose = false;


        // 0xf9 is the union of all model-related bits; when none is set, no model getter is
        // called.
        if ((dirtyFlags & 0xf9L) != 0) {


                if (((dirtyFlags & 0xa1L) != 0)) {

                        // With a null model the locals keep their defaults: null text, resource 0
                        // and false, so imgRight shows switch_off.
                        if (recyclerviewmodel != null) {
                            // read recyclerviewmodel.txtDetail
                            recyclerviewmodelTxtDetail = recyclerviewmodel.getTxtDetail();
                        }
                }
                if (((dirtyFlags & 0x89L) != 0)) {

                        if (recyclerviewmodel != null) {
                            // read recyclerviewmodel.getImgLeft()
                            recyclerviewmodelGetImgLeft = recyclerviewmodel.getImgLeft();
                        }
                }
                if (((dirtyFlags & 0x91L) != 0)) {

                        if (recyclerviewmodel != null) {
                            // read recyclerviewmodel.txtTitle
                            recyclerviewmodelTxtTitle = recyclerviewmodel.getTxtTitle();
                        }
                }
                if (((dirtyFlags & 0xc1L) != 0)) {

                        if (recyclerviewmodel != null) {
                            // read recyclerviewmodel.rightChoose
                            recyclerviewmodelRightChoose = recyclerviewmodel.isRightChoose();
                        }
                        if((dirtyFlags & 0xc1L) != 0) {
                            if(recyclerviewmodelRightChoose) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                }
        }
        if ((dirtyFlags & 0x89L) != 0) {

            com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.imgLeft, recyclerviewmodelGetImgLeft);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // rightChoose picks switch_on or switch_off, and both are passed to the image helper
            // as mipmap resource ids.
            com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.imgRight, ((recyclerviewmodelRightChoose) ? (R.mipmap.switch_on) : (R.mipmap.switch_off)));
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDetail, recyclerviewmodelTxtDetail);
        }
        // Text watchers are attached only on a full pass, normally once from the constructor's
        // invalidateAll; property-level passes never reattach them.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtDetail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtDetailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, recyclerviewmodelTxtTitle);
        }
    }
    @NonNull
    public static RecyclerviewLayerinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewLayerinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, which builds this binding from
        // the layout id.
        return (RecyclerviewLayerinfoBinding)android.databinding.DataBindingUtil.<RecyclerviewLayerinfoBinding>inflate(inflater, com.melranex.hy.R.layout.recyclerview_layerinfo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewLayerinfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewLayerinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds; the root's tag is checked in bind.
        return bind(inflater.inflate(com.melranex.hy.R.layout.recyclerview_layerinfo, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewLayerinfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewLayerinfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry exactly this tag string; any other view, including one with no
        // tag, throws before construction.
        if (!"layout/recyclerview_layerinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewLayerinfoBinding(bindingComponent, view);
    }
}
