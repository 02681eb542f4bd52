/*
 * Binds a layout holding a number text field, a seek bar and three clickable icons to a
 * LayerTransparencyModel and three click listeners. Each setter stores its value and sets a bit in
 * mDirtyFlags under the object lock, then calls requestRebind. Property changes on the model
 * arrive through onFieldChange and set bits the same way. executeBindings takes and clears the
 * bits, then updates only the views whose bits were set: it copies model.value into mNumTxt and
 * attaches the listeners to the icons. Text typed into mNumTxt flows back into model.setValue
 * through an inverse listener, so the field and model.value stay in step both ways.
 */
package com.melranex.hy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melranex.hy.R;

public class FramelayoutLayerProgressbarBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // toolbar 5, mInfoTxt 6, mTitleTxt 7, seekBar 8. Slots 0 to 4 hold the views that carry
        // bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.mInfoTxt, 6);
        sViewsWithIds.put(R.id.mTitleTxt, 7);
        sViewsWithIds.put(R.id.seekBar, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView mInfoTxt;
    @NonNull
    public final android.widget.TextView mNumTxt;
    @NonNull
    public final android.widget.TextView mTitleTxt;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView closeIcon;
    @NonNull
    private final android.widget.ImageView layerIcon;
    @NonNull
    private final android.widget.ImageView doneIcon;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private android.view.View.OnClickListener mDoneClick;
    /**
     * The model is observed through local field slot 0 (see updateRegistration in setModel), so
     * its property changes reach onFieldChange.
     */
    @Nullable
    private com.melranex.hy.model.LayerTransparencyModel mModel;
    @Nullable
    private android.view.View.OnClickListener mCloseClick;
    @Nullable
    private android.view.View.OnClickListener mLayerClick;
    // listeners
    private android.databinding.InverseBindingListener mNumTxtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when mNumTxt's text changes, once executeBindings has installed the watcher. It
        // reads the current text and passes it to model.setValue. While no model is set, the edit
        // is dropped.
        @Override
        public void onChange() {
            // Inverse of model.value
            //         is model.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mNumTxt);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.melranex.hy.model.LayerTransparencyModel model = mModel;



            // mModel is read once into a local, so a setModel call on another thread cannot turn
            // it null between this check and the setValue call.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FramelayoutLayerProgressbarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, matching the single registration slot 0
        // used for the model.
        super(bindingComponent, root, 1);
        // Fills a 9-slot array. Indices 0 to 4 come from the binding tags on the layout's views,
        // and 5 to 8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mInfoTxt = (android.widget.TextView) bindings[6];
        this.mNumTxt = (android.widget.TextView) bindings[4];
        // Clears the binding tag that mapBindings used to find this view, so the view's tag is
        // free again.
        this.mNumTxt.setTag(null);
        this.mTitleTxt = (android.widget.TextView) bindings[7];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[1];
        this.closeIcon.setTag(null);
        this.layerIcon = (android.widget.ImageView) bindings[2];
        this.layerIcon.setTag(null);
        this.doneIcon = (android.widget.ImageView) bindings[3];
        this.doneIcon.setTag(null);
        this.seekBar = (android.widget.SeekBar) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        // Stores this binding on the root view, so the root can later be mapped back to it.
        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial value and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests (0x31, 0x20, 0x24, 0x28,
                // 0x22), so this single bit reapplies all bindings. It is also the only bit that
                // installs the mNumTxt text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. An object of the wrong type throws
        // ClassCastException at the cast. Unknown ids return false and change nothing.
        if (66 == variableId) {
            setDoneClick((android.view.View.OnClickListener) variable);
        }
        else if (164 == variableId) {
            setModel((com.melranex.hy.model.LayerTransparencyModel) variable);
        }
        else if (44 == variableId) {
            setCloseClick((android.view.View.OnClickListener) variable);
        }
        else if (133 == variableId) {
            setLayerClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDoneClick(@Nullable android.view.View.OnClickListener DoneClick) {
        this.mDoneClick = DoneClick;
        synchronized(this) {
            // Bit 0x2 is tested with mask 0x22, which reattaches doneClick to doneIcon on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding object that this variable changed. The views themselves
        // are updated only by the rebind requested next.
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getDoneClick() {
        return mDoneClick;
    }
    public void setModel(@Nullable com.melranex.hy.model.LayerTransparencyModel Model) {
        // Moves the property listener from the previous model to the new one, or just removes it
        // when Model is null. This must happen before mModel is replaced, so later changes on the
        // new model call onFieldChange with id 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x31, so the next pass re-reads getValue and rewrites
            // mNumTxt.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Nullable
    public com.melranex.hy.model.LayerTransparencyModel getModel() {
        return mModel;
    }
    public void setCloseClick(@Nullable android.view.View.OnClickListener CloseClick) {
        this.mCloseClick = CloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getCloseClick() {
        return mCloseClick;
    }
    public void setLayerClick(@Nullable android.view.View.OnClickListener LayerClick) {
        this.mLayerClick = LayerClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getLayerClick() {
        return mLayerClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.melranex.hy.model.LayerTransparencyModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.melranex.hy.model.LayerTransparencyModel Model, int fieldId) {
        // fieldId 0 sets the model bit and fieldId 300 sets 0x10. Mask 0x31 covers both, so either
        // one reloads model.value into mNumTxt. Any other fieldId returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 300) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step. A setter that runs while views are
            // being updated therefore sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.value
        java.lang.String modelValue = null;
        // doneClick
        android.view.View.OnClickListener doneClick = mDoneClick;
        // closeClick
        android.view.View.OnClickListener closeClick = mCloseClick;
        // model
        com.melranex.hy.model.LayerTransparencyModel model = mModel;
        // layerClick
        android.view.View.OnClickListener layerClick = mLayerClick;


        // Example: after setModel alone, dirtyFlags is 0x1, and 0x1 & 0x31 is non-zero, so the
        // value is read. With a null model, modelValue stays null and mNumTxt is given null text.
        if (((dirtyFlags & 0x31L)) != 0) {



                if (model != null) {
                    // read model.value
                    modelValue = model.getValue();
                }
        }

        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNumTxt, modelValue);
        }
        // The watcher is attached only on a full invalidate (bit 0x20). Later passes leave the
        // existing watcher in place.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mNumTxt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mNumTxtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // A null closeClick is passed through unchanged, which removes any listener from
            // closeIcon.
            this.closeIcon.setOnClickListener(closeClick);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.layerIcon.setOnClickListener(layerClick);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.doneIcon.setOnClickListener(doneClick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): doneClick
        flag 2 (0x4L): closeClick
        flag 3 (0x8L): layerClick
        flag 4 (0x10L): model.value
        flag 5 (0x20L): mNumTxt.androidTextAttrChanged
    flag mapping end*/

    @NonNull
    public static FramelayoutLayerProgressbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutLayerProgressbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which locates the matching binding class
        // for the inflated root. attachToRoot decides whether the view is added to root.
        return (FramelayoutLayerProgressbarBinding)android.databinding.DataBindingUtil.<FramelayoutLayerProgressbarBinding>inflate(inflater, com.melranex.hy.R.layout.framelayout_layer_progressbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FramelayoutLayerProgressbarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutLayerProgressbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the new root directly.
        return bind(inflater.inflate(com.melranex.hy.R.layout.framelayout_layer_progressbar, null, false), bindingComponent);
    }
    @NonNull
    public static FramelayoutLayerProgressbarBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutLayerProgressbarBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be this layout's root, whose tag is the layout's name. Any other tag,
        // including null, throws RuntimeException instead of binding the wrong views.
        if (!"layout/framelayout_layer_progressbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FramelayoutLayerProgressbarBinding(bindingComponent, view);
    }
}
