/*
 * Binds a four-view header layout (a ConstraintLayout, a title TextView, an ImageView and a detail
 * TextView) to an observable RecyclerViewModel and an optional click listener. Setters and model
 * change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object's lock and touches only the views whose bits are set.
 * Edited text flows the other way, through two inverse listeners that copy TextView text into the
 * model. Every static factory ends in the constructor, which finishes with a full invalidation so
 * the first pass writes every view.
 */
package com.melranex.hy.databinding;

import android.databinding.ViewDataBinding;

import com.melranex.hy.utils.MelranexImageHelper;

@SuppressWarnings("unchecked")
public class RecyclerviewHeaderBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imgLeft;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtDetail;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtTitle;
    // variables
    @android.support.annotation.Nullable
    private android.view.View.OnClickListener mClickListener;
    @android.support.annotation.Nullable
    private com.melranex.hy.model.RecyclerViewModel mRecyclerviewmodel;
    // listeners
    private android.databinding.InverseBindingListener txtDetailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.txtDetail
            //         is viewmodel.setTxtDetail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtDetail);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.melranex.hy.model.RecyclerViewModel viewmodel = mRecyclerviewmodel;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodel.setTxtDetail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Attached to txtTitle on the same full-rebind pass. It pushes the title text into the model
     * and is skipped when mRecyclerviewmodel is null.
     */
    private android.databinding.InverseBindingListener txtTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.txtTitle
            //         is viewmodel.setTxtTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtTitle);
            // localize variables for thread safety
            // viewmodel
            com.melranex.hy.model.RecyclerViewModel viewmodel = mRecyclerviewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodel.setTxtTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public RecyclerviewHeaderBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 1 is the number of observable registration slots; slot 0 is the one used by
        // setRecyclerviewmodel and onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings collects 4 views: index 0 is the ConstraintLayout, 1 the title, 2 the image
        // and 3 the detail, as the casts below read them. Each view's tag is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.constraintLayout = ((android.support.constraint.ConstraintLayout) bindings[0]);
        this.constraintLayout.setTag(null);
        this.imgLeft = ((android.widget.ImageView) bindings[2]);
        this.imgLeft.setTag(null);
        this.txtDetail = ((android.widget.TextView) bindings[3]);
        this.txtDetail.setTag(null);
        this.txtTitle = ((android.widget.TextView) bindings[1]);
        this.txtTitle.setTag(null);
        // Tags the root with this binding, then invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value. 0x20 alone passes
                // every mask in executeBindings, so all views refresh, and it is the only bit that
                // attaches the text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 left by construction, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller learns this layout has no such variable; the
        // casts throw ClassCastException for a value of the wrong type.
        if (198 == variableId) {
            setRecyclerviewmodel((com.melranex.hy.model.RecyclerViewModel) variable);
        }
        else if (43 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecyclerviewmodel(@android.support.annotation.Nullable com.melranex.hy.model.RecyclerViewModel Recyclerviewmodel) {
        // Moves observation slot 0 to the new model before storing it, so that model's later
        // property changes reach onFieldChange. Bit 0x1 then makes all three model-backed views
        // reread.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.melranex.hy.model.RecyclerViewModel getRecyclerviewmodel() {
        return mRecyclerviewmodel;
    }
    public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x2 reaches only the root's click listener in executeBindings; no model value is
        // reread for it.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id returns false and no flag is set.
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerviewmodel((com.melranex.hy.model.RecyclerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class the change needs a rebind. Each property id maps to one
     * view's bit, while fieldId 0 reuses 0x1 so all three views refresh.
     */
    private boolean onChangeRecyclerviewmodel(com.melranex.hy.model.RecyclerViewModel Recyclerviewmodel, int fieldId) {
        // whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // txtTitle changed
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // imgLeft changed
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // txtDetail changed
        else if (fieldId == 275) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unlisted property ids return false and leave the flags untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside one lock, so a change that arrives during this pass
        // sets fresh bits and is bound on a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewmodel
        com.melranex.hy.model.RecyclerViewModel viewmodel = mRecyclerviewmodel;
        // viewmodel.txtDetail
        java.lang.String viewmodelTxtDetail = null;
        // viewmodel.imgLeft
        int viewmodelImgLeft = 0;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // viewmodel.txtTitle
        java.lang.String viewmodelTxtTitle = null;


        // 0x3d is the union of every bit that needs model data (0x1, 0x4, 0x8, 0x10, 0x20); a pass
        // caused only by the click listener (0x2) skips all model reads.
        if ((dirtyFlags & 0x3dL) != 0) {



                // Each read mask is the view's own bit plus 0x1 and 0x20. Example: a title change
                // sets 0x4; 0x4 & 0x25 is nonzero, but 0x4 & 0x31 and 0x4 & 0x29 are 0, so only
                // getTxtTitle runs.
                if ((dirtyFlags & 0x31L) != 0) {

                        // With no model, the locals keep null and 0, and those defaults are what
                        // the views receive below.
                        if (viewmodel != null) {
                            // read viewmodel.txtDetail
                            viewmodelTxtDetail = viewmodel.getTxtDetail();
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.imgLeft
                            viewmodelImgLeft = viewmodel.getImgLeft();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.txtTitle
                            viewmodelTxtTitle = viewmodel.getTxtTitle();
                        }
                }
        }
        // 0x22 is the click listener bit 0x2 plus the full-rebind bit 0x20.
        if ((dirtyFlags & 0x22L) != 0) {

            this.constraintLayout.setOnClickListener(clickListener);
        }
        // Uses the same mask as the read above, so viewmodelImgLeft here is either freshly read or
        // the 0 default because no model is set.
        if ((dirtyFlags & 0x29L) != 0) {

            MelranexImageHelper.loadMipmapResource(this.imgLeft, viewmodelImgLeft);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDetail, viewmodelTxtDetail);
        }
        // Watchers are attached only when 0x20 is set, that is on the construction pass or after
        // invalidateAll, so ordinary property changes do not attach them again.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtDetail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtDetailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtTitleandroidTextAttrChanged);
        }
        // Title mask 0x25 matches its read above; with a null model this writes null text.
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewmodelTxtTitle);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x20. The bits
     * are 0x1 model, 0x2 click listener, 0x4 title, 0x8 image, 0x10 detail and 0x20 full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @android.support.annotation.NonNull
    public static RecyclerviewHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RecyclerviewHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates recyclerview_header under root, attaching only if attachToRoot
        // is true, and returns the binding created for it.
        return (RecyclerviewHeaderBinding)android.databinding.DataBindingUtil.<RecyclerviewHeaderBinding>inflate(inflater, com.melranex.hy.R.layout.recyclerview_header, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static RecyclerviewHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RecyclerviewHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the result through the tag
        // check in bind.
        return bind(inflater.inflate(com.melranex.hy.R.layout.recyclerview_header, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static RecyclerviewHeaderBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RecyclerviewHeaderBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view's tag must equal this exact layout tag string; any other tag, including null,
        // throws a RuntimeException that names the tag found.
        if (!"layout/recyclerview_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewHeaderBinding(bindingComponent, view);
    }

}
