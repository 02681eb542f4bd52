/*
 * Binds one list row, made of a left image, a title, a detail text and two right-hand images
 * inside a constraint layout, to a RecyclerViewModel. The constructor collects the six views and
 * marks everything dirty. Setting the model registers it for change notifications, and
 * onChangeRecyclerviewmodel turns each property notification into one bit of mDirtyFlags.
 * executeBindings takes and clears those bits under the instance lock, reads only the model
 * properties whose bits are set, and pushes them into the views. Two inverse listeners copy text
 * edited in the title and detail views back into the model, and bind and inflate check the root's
 * layout tag before building the binding.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melranex.hy.R;
import com.melranex.hy.model.RecyclerViewModel;

@SuppressWarnings("unchecked")
public class RecyclerviewChooselayerBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no view is looked up by id alone; every view here is found through the binding tags
     * on the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView imgLeft;
    @NonNull
    public final android.widget.ImageView imgRight;
    @NonNull
    public final android.widget.ImageView imgRight1;
    @NonNull
    public final android.widget.TextView txtDetail;
    @NonNull
    public final android.widget.TextView txtTitle;
    // variables
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    @Nullable
    private android.view.View.OnClickListener mViewClick;
    @Nullable
    private android.view.View.OnClickListener mDeleteClick;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener txtDetailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads the current text of txtDetail and writes it into the model's detail property.
        // executeBindings attaches this listener to txtDetail only on a full refresh, and from
        // then on text changes in the view flow back into the model.
        @Override
        public void onChange() {
            // Inverse of mRecyclerviewmodel.txtDetail
            //         is mRecyclerviewmodel.setTxtDetail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtDetail);
            // localize variables for thread safety
            // mRecyclerviewmodel != null
            boolean mRecyclerviewmodelJavaLangObjectNull = false;
            // mRecyclerviewmodel
            com.melranex.hy.model.RecyclerViewModel mRecyclerviewmodel = RecyclerviewChooselayerBinding.this.mRecyclerviewmodel;



            // The field was copied to a local first, so a model swapped in during this call cannot
            // make the null check and the setter call see different objects; with no model bound
            // the edit is dropped.
            mRecyclerviewmodelJavaLangObjectNull = (mRecyclerviewmodel) != (null);
            if (mRecyclerviewmodelJavaLangObjectNull) {




                mRecyclerviewmodel.setTxtDetail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Works like the detail listener but for txtTitle: each text change is copied into the model
     * through setTxtTitle and is ignored while no model is bound.
     */
    private android.databinding.InverseBindingListener txtTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mRecyclerviewmodel.txtTitle
            //         is mRecyclerviewmodel.setTxtTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtTitle);
            // localize variables for thread safety
            // mRecyclerviewmodel != null
            boolean mRecyclerviewmodelJavaLangObjectNull = false;
            // mRecyclerviewmodel
            com.melranex.hy.model.RecyclerViewModel mRecyclerviewmodel = RecyclerviewChooselayerBinding.this.mRecyclerviewmodel;



            mRecyclerviewmodelJavaLangObjectNull = (mRecyclerviewmodel) != (null);
            if (mRecyclerviewmodelJavaLangObjectNull) {




                mRecyclerviewmodel.setTxtTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-refresh bit, so the first executeBindings writes every view. Bits used: 0x1 whole
     * model, 0x8 imgLeft, 0x10 txtTitle, 0x20 txtDetail, 0x40 rightChoose1, 0x80 full refresh.
     */
    private long mDirtyFlags = -1L;

    public RecyclerviewChooselayerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 1 reserves one observation slot, slot 0, which setRecyclerviewmodel uses for the
        // model.
        super(bindingComponent, root, 1);
        // Returns six views by tag index: 0 root, 1 imgLeft, 2 txtTitle, 3 txtDetail, 4 imgRight,
        // 5 imgRight1; the casts below depend on these positions.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Each tag is cleared once its view is captured, because it was only needed to find the
        // view.
        this.constraintLayout.setTag(null);
        this.imgLeft = (android.widget.ImageView) bindings[1];
        this.imgLeft.setTag(null);
        this.imgRight = (android.widget.ImageView) bindings[4];
        this.imgRight.setTag(null);
        this.imgRight1 = (android.widget.ImageView) bindings[5];
        this.imgRight1.setTag(null);
        this.txtDetail = (android.widget.TextView) bindings[3];
        this.txtDetail.setTag(null);
        this.txtTitle = (android.widget.TextView) bindings[2];
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Must come last, so the first bind is scheduled only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x80 is part of every mask in
                // executeBindings, so all views are rewritten and the text watchers are attached
                // again.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a change until the next executeBindings clears the flags; there are no
            // child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 198 is the model, 301 the view click listener and 60 the
        // delete click listener. Any other id returns false so the caller knows the variable does
        // not belong to this layout; a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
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
        // Moves observation slot 0 from the old model to the new one, so later property
        // notifications arrive in onFieldChange with local id 0; passing null only stops
        // observing.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized(this) {
            // 0x1 is in every model mask of executeBindings, so all model-backed views are reread
            // from the new model, falling back to null or 0 when it is null.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model variable changed, then schedules the
        // rebind.
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Nullable
    public RecyclerViewModel getRecyclerviewmodel() {
        return mRecyclerviewmodel;
    }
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
     * Maps a model property id to its own dirty bit so only the affected view is rewritten. For
     * example, a notification for id 289 sets 0x10; among the model reads only the 0x91 mask then
     * matches, so just txtTitle gets new text. Unknown ids return false and schedule nothing.
     */
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel object, int fieldId) {
        // 0 means the whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // imgLeft
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // txtTitle
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // txtDetail
        else if (fieldId == 275) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // rightChoose1
        else if (fieldId == 204) {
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String recyclerviewmodelTxtTitle = null;
        int recyclerviewmodelImgRight = 0;
        int recyclerviewmodelIsRightChoose1ImgRightGone = 0;
        String recyclerviewmodelTxtDetail = null;
        int recyclerviewmodelImgLeft = 0;
        // Read once into a local so the whole pass works on one model even if setRecyclerviewmodel
        // runs meanwhile.
        com.melranex.hy.model.RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
        // 0xf9 is the union of every model-related bit and the full-refresh bit; when none of them
        // is set, no getter on the model is called.
        if ((dirtyFlags & 0xf9L) != 0) {


                // 0xc1 combines full refresh, rightChoose1 and whole-model changes. The result is
                // VISIBLE when the model reports isRightChoose1 true, and GONE when it reports
                // false or is null.
                if ((dirtyFlags & 0xc1L) != 0) {

                        // read recyclerviewmodel != null ? recyclerviewmodel.isRightChoose1 : false
                        boolean recyclerviewmodelIsRightChoose1RecyclerviewmodelIsRightChoose1FalseRecyclerviewmodelIsRightChoose1 = false;
                        // read recyclerviewmodel != null
                        boolean recyclerviewmodelJavaLangObjectNull = false;
                        // read recyclerviewmodel
                        com.melranex.hy.model.RecyclerViewModel recyclerviewmodel_1 = recyclerviewmodel;
                        // read recyclerviewmodel.isRightChoose1
                        boolean recyclerviewmodelIsRightChoose1 = false;



                        recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
                        // A null model leaves the flag false, which hides imgRight below.
                        if (recyclerviewmodelJavaLangObjectNull) {


                            recyclerviewmodelIsRightChoose1 = recyclerviewmodel_1.isRightChoose1();

                            recyclerviewmodelIsRightChoose1RecyclerviewmodelIsRightChoose1FalseRecyclerviewmodelIsRightChoose1 = recyclerviewmodelIsRightChoose1;
                        }
                        if ((dirtyFlags & 0xc1L) != 0) {
                            if (recyclerviewmodelIsRightChoose1RecyclerviewmodelIsRightChoose1FalseRecyclerviewmodelIsRightChoose1) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        // read !recyclerviewmodelIsRightChoose1RecyclerviewmodelIsRightChoose1FalseRecyclerviewmodelIsRightChoose1 ? View.GONE : View.VISIBLE
                        recyclerviewmodelIsRightChoose1ImgRightGone = ((recyclerviewmodelIsRightChoose1RecyclerviewmodelIsRightChoose1FalseRecyclerviewmodelIsRightChoose1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // imgRight has no bit of its own, so the right-hand image id is reread only on a
                // whole-model change or a full refresh.
                if ((dirtyFlags & 0x81L) != 0) {

                        // read recyclerviewmodel.imgRight
                        recyclerviewmodelImgRight = (((recyclerviewmodel) != (null)) ? (recyclerviewmodel.getImgRight()) : (0));
                }
                if ((dirtyFlags & 0xa1L) != 0) {

                        // read recyclerviewmodel.txtDetail
                        recyclerviewmodelTxtDetail = (((recyclerviewmodel) != (null)) ? (recyclerviewmodel.getTxtDetail()) : (null));
                }
                // 0x89 adds the imgLeft bit to the whole-model and full-refresh bits.
                if ((dirtyFlags & 0x89L) != 0) {

                        // read recyclerviewmodel.imgLeft
                        recyclerviewmodelImgLeft = (((recyclerviewmodel) != (null)) ? (recyclerviewmodel.getImgLeft()) : (0));
                }
                if ((dirtyFlags & 0x91L) != 0) {

                        // read recyclerviewmodel.txtTitle
                        recyclerviewmodelTxtTitle = (((recyclerviewmodel) != (null)) ? (recyclerviewmodel.getTxtTitle()) : (null));
                }
        }
        // The image resource id from the model goes to the project's image helper; with no model,
        // 0 is passed.
        if ((dirtyFlags & 0x89L) != 0) {

            com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.imgLeft, recyclerviewmodelImgLeft);
        }
        // imgRight is shown or hidden by isRightChoose1, while imgRight1 below displays the
        // model's right image.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.imgRight.setVisibility(recyclerviewmodelIsRightChoose1ImgRightGone);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.imgRight1, recyclerviewmodelImgRight);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDetail, recyclerviewmodelTxtDetail);
        }
        // The inverse listeners are installed on both text views only on a full refresh, the first
        // bind or after invalidateAll; the three null callbacks mean no other text events are
        // handled.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtDetail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtDetailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, recyclerviewmodelTxtTitle);
        }
    }
    /**
     * The root must carry this layout's tag "layout/recyclerview_chooselayer_0"; any other or
     * missing tag throws a RuntimeException that quotes the tag found.
     */
    @NonNull
    public static RecyclerviewChooselayerBinding bind(@NonNull android.view.View view) {
        if (!"layout/recyclerview_chooselayer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewChooselayerBinding(DataBindingUtil.getDefaultComponent(), view);
    }
    @NonNull
    public static RecyclerviewChooselayerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/recyclerview_chooselayer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewChooselayerBinding(bindingComponent, view);
    }
    /**
     * Uses the default binding component.
     */
    @NonNull
    public static RecyclerviewChooselayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewChooselayerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, then goes through the tag check in bind.
     */
    @NonNull
    public static RecyclerviewChooselayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recyclerview_chooselayer, null, false), bindingComponent);
    }
    /**
     * DataBindingUtil inflates into root when attachToRoot is true and returns the binding for the
     * layout's root view.
     */
    @NonNull
    public static RecyclerviewChooselayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RecyclerviewChooselayerBinding)android.databinding.DataBindingUtil.<com.melranex.hy.databinding.RecyclerviewChooselayerBinding>inflate(inflater, R.layout.recyclerview_chooselayer, root, attachToRoot, bindingComponent);
    }
}
