/*
 * Binds one row of the recyclerview_mapcollect layout to a RecyclerViewModel and a click listener:
 * the model's title and detail go to two TextViews, its image bytes to imgPhoto, and the listener
 * to the root ConstraintLayout. Setters and model property callbacks OR bits into mDirtyFlags and
 * request a rebind; executeBindings snapshots those bits and updates only the views whose mask
 * they meet. Text typed into the title and detail views is written back to the model by the two
 * InverseBindingListener fields, attached as watchers on a full 0x40 pass. imgRight and view6 are
 * found by id and receive no bound values.
 */
package com.melranex.hy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melranex.hy.R;
import com.melranex.hy.model.RecyclerViewModel;

public class RecyclerviewMapcollectBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without bound values are located by id: view6 lands at index 4 and img_right at index
     * 5 of the mapBindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view6, 4);
        sViewsWithIds.put(R.id.img_right, 5);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView imgPhoto;
    @NonNull
    public final android.widget.ImageView imgRight;
    @NonNull
    public final android.widget.TextView txtDetail;
    @NonNull
    public final android.widget.TextView txtTitle;
    @NonNull
    public final android.view.View view6;
    // variables
    @Nullable
    private android.view.View.OnClickListener mLeftImgClick;
    @Nullable
    private android.view.View.OnClickListener mClickListener;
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
     * Same write-back for txtTitle through setTxtTitle, also skipped when the model is null.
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
    // dirty bits: 0x1 recyclerviewmodel, 0x4 clickListener, 0x10 txtTitle, 0x20 txtDetail, 0x40 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Six slots: 0 root, 1 imgPhoto, 2 txtTitle, 3 txtDetail, 4 view6, 5 imgRight; the casts
     * depend on that order. Passing 1 to super reserves the one observable slot used by the model
     * at local id 0.
     */
    public RecyclerviewMapcollectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.imgPhoto = (android.widget.ImageView) bindings[1];
        this.imgPhoto.setTag(null);
        // imgRight and view6 come from the id map, so their tags are left as they are.
        this.imgRight = (android.widget.ImageView) bindings[5];
        this.txtDetail = (android.widget.TextView) bindings[3];
        this.txtDetail.setTag(null);
        this.txtTitle = (android.widget.TextView) bindings[2];
        this.txtTitle.setTag(null);
        this.view6 = (android.view.View) bindings[4];
        setRootTag(root);
        // Forces the first pass down the 0x40 branch, which loads the image, sets the click
        // listener and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 rather than ORing; every mask in executeBindings (0x71, 0x61, 0x51,
                // 0x41, 0x44, 0x40) contains it.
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
        // variable ids: 198 recyclerviewmodel, 138 leftImgClick, 43 clickListener, 301 viewClick
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        }
        else if (138 == variableId) {
            setLeftImgClick((android.view.View.OnClickListener) variable);
        }
        else if (43 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (301 == variableId) {
            setViewClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Moves the local-id-0 observer to the new model before storing it, then sets 0x1 so
        // title, detail and image are all reread.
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
     * Stores only; it sets no dirty bit and requests no rebind.
     */
    public void setLeftImgClick(@Nullable android.view.View.OnClickListener LeftImgClick) {
        this.mLeftImgClick = LeftImgClick;
    }
    @Nullable
    public android.view.View.OnClickListener getLeftImgClick() {
        return mLeftImgClick;
    }
    /**
     * The one listener setter that triggers a rebind. Example: setting a listener leaves just 0x4,
     * which misses 0x71 so no model getter runs, but meets 0x44, so only the root layout's click
     * listener changes.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    /**
     * Stores only, with no dirty bit or rebind.
     */
    public void setViewClick(@Nullable android.view.View.OnClickListener ViewClick) {
        this.mViewClick = ViewClick;
    }
    @Nullable
    public android.view.View.OnClickListener getViewClick() {
        return mViewClick;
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
     * Property 0 (all properties) sets 0x1, 289 sets 0x10 and 275 sets 0x20. Any other id returns
     * false, so a change to only the image bytes reported under its own id does not reload
     * imgPhoto.
     */
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel Recyclerviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so changes arriving mid-pass set fresh bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // recyclerviewmodel.txtDetail
        java.lang.String recyclerviewmodelTxtDetail = null;
        // recyclerviewmodel
        RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
        // recyclerviewmodel.txtTitle
        java.lang.String recyclerviewmodelTxtTitle = null;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // recyclerviewmodel.imageByte
        byte[] recyclerviewmodelImageByte = null;


        // 0x71 covers every bit that needs a model getter; 0x4 is outside it because the click
        // listener comes from mClickListener, not the model.
        if ((dirtyFlags & 0x71L) != 0) {


                if (((dirtyFlags & 0x61L) != 0)) {

                        if (recyclerviewmodel != null) {
                            // read recyclerviewmodel.txtDetail
                            recyclerviewmodelTxtDetail = recyclerviewmodel.getTxtDetail();
                        }
                }
                if (((dirtyFlags & 0x51L) != 0)) {

                        if (recyclerviewmodel != null) {
                            // read recyclerviewmodel.txtTitle
                            recyclerviewmodelTxtTitle = recyclerviewmodel.getTxtTitle();
                        }
                }
                // Image bytes are reread only on a model swap or a full pass (0x41); with a null
                // model, null bytes reach the image helper.
                if (((dirtyFlags & 0x41L) != 0)) {

                        if (recyclerviewmodel != null) {
                            // read recyclerviewmodel.imageByte
                            recyclerviewmodelImageByte = recyclerviewmodel.getImageByte();
                        }
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // A null listener is passed on as is.
            this.constraintLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            com.melranex.hy.utils.MelranexImageHelper.loadByteBaseImage(this.imgPhoto, recyclerviewmodelImageByte);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDetail, recyclerviewmodelTxtDetail);
        }
        // Text watchers are attached only on a full pass, normally once from the constructor.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtDetail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtDetailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, recyclerviewmodelTxtTitle);
        }
    }
    @NonNull
    public static RecyclerviewMapcollectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewMapcollectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil using this layout id.
        return (RecyclerviewMapcollectBinding)android.databinding.DataBindingUtil.<RecyclerviewMapcollectBinding>inflate(inflater, com.melranex.hy.R.layout.recyclerview_mapcollect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewMapcollectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewMapcollectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds, which checks the root's tag.
        return bind(inflater.inflate(com.melranex.hy.R.layout.recyclerview_mapcollect, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewMapcollectBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewMapcollectBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string; any other view, untagged ones included,
        // throws before a binding is built.
        if (!"layout/recyclerview_mapcollect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewMapcollectBinding(bindingComponent, view);
    }
}
