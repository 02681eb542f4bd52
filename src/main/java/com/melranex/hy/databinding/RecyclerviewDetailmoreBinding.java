/*
 * Binds one list row, made of a container, a left image, and title and detail text views, to a
 * RecyclerViewModel and a click listener. Setters and model change callbacks only set bits in
 * mDirtyFlags and request a rebind. Later, executeBindings takes and clears those bits under the
 * instance lock and updates just the views whose bits are set. Text edits flow the other way
 * through two inverse listeners, which write the view text into the current model. The static
 * inflate and bind factories build instances, and they require the root view to carry this
 * layout's tag.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melranex.hy.R;
import com.melranex.hy.model.RecyclerViewModel;

public class RecyclerviewDetailmoreBinding extends ViewDataBinding  {

    /**
     * No included layouts and no views found by id alone, so every mapped view is reached through
     * its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView imgLeft;
    @NonNull
    public final android.widget.TextView txtDetail;
    @NonNull
    public final android.widget.TextView txtTitle;
    // variables
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    /**
     * Two-way path for the detail text: when txtDetail's text changes, its current string is
     * copied into the model's txtDetail, and nothing is written while no model is set.
     * executeBindings attaches this listener only on a full rebind (bit 0x20).
     */
    private android.databinding.InverseBindingListener txtDetailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtDetail
            //         is recyclerviewmodel.setTxtDetail((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtDetail);
            // recyclerviewmodel != null
            boolean recyclerviewmodelJavaLangObjectNull = false;
            // recyclerviewmodel
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;



            recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {




                recyclerviewmodel.setTxtDetail(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same as the detail listener, but copies txtTitle's text into the model's txtTitle.
     */
    private android.databinding.InverseBindingListener txtTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtTitle
            //         is recyclerviewmodel.setTxtTitle((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtTitle);
            // recyclerviewmodel != null
            boolean recyclerviewmodelJavaLangObjectNull = false;
            // recyclerviewmodel
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;



            recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {




                recyclerviewmodel.setTxtTitle(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 1 as the count of observed local fields; slot 0 is the model registered by
     * setRecyclerviewmodel. mapBindings collects the 4 tagged views into an array indexed by
     * binding tag, each view's tag is cleared after it is taken, and the root is tagged with this
     * binding. invalidateAll ends construction so the first pass binds everything.
     */
    public RecyclerviewDetailmoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.imgLeft = (android.widget.ImageView) bindings[1];
        this.imgLeft.setTag(null);
        this.txtDetail = (android.widget.TextView) bindings[3];
        this.txtDetail.setTag(null);
        this.txtTitle = (android.widget.TextView) bindings[2];
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, which also replaces the all-ones start value of mDirtyFlags.
     * 0x20 alone is enough because every update mask in executeBindings includes it, so this
     * refreshes all views and attaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings; it is read under the same lock the
     * writers use.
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
     * Generic entry by variable id: 198 goes to the model setter, 43 to the click listener. Any
     * other id leaves state alone and returns false. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 198: recyclerviewmodel, 43: clickListener
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        }
        else if (43 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model in slot 0 so its property changes reach onFieldChange. Sets bit 0x1
     * so every model-driven view is refreshed, then notifies observers of this binding under id
     * 198.
     */
    public void setRecyclerviewmodel(@Nullable RecyclerViewModel recyclerviewmodel) {
        updateRegistration(0, recyclerviewmodel);
        this.mRecyclerviewmodel = recyclerviewmodel;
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
     * Sets only bit 0x2, so the next pass re-sets the container's click listener and touches
     * nothing else; null is passed through as is.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Slot 0, the model, is the only registered observable; a change from any other slot is
     * ignored and returns false.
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
     * Maps a model property id to its dirty bit and returns true so a rebind is scheduled; id 0
     * means all properties and reuses the 0x1 bit. Unknown ids return false and change nothing.
     */
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel recyclerviewmodel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // imgLeft
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // txtTitle
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // txtDetail
        else if (fieldId == 275) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 model, 0x2 listener, 0x4 imgLeft, 0x8 txtTitle, 0x10 txtDetail, 0x20 full rebind.
     * Each view update tests a mask made of its own bit plus 0x1 and 0x20, so replacing the model
     * or invalidating refreshes it. Example: the model reports txtTitle (id 289), which sets 0x8.
     * Since 0x8 & 0x29 is nonzero, only getTxtTitle is read and set, while 0x31, 0x25 and 0x22
     * miss.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving during this pass
        // sets fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: both texts are set to null and the image
        // helper receives 0.
        int recyclerviewmodelImgLeft = 0;
        String recyclerviewmodelTxtDetail = null;
        RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
        String recyclerviewmodelTxtTitle = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x3d is every bit except the listener's 0x2, so the model is read only when a
        // model-driven view needs it.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtDetail
                    recyclerviewmodelTxtDetail = recyclerviewmodel.getTxtDetail();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.imgLeft
                    recyclerviewmodelImgLeft = recyclerviewmodel.getImgLeft();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtTitle
                    recyclerviewmodelTxtTitle = recyclerviewmodel.getTxtTitle();
                }
            }
        }
        // The listener goes on the whole row container, and is re-set on a listener change (0x2)
        // or a full rebind (0x20).
        if ((dirtyFlags & 0x22L) != 0) {

            this.constraintLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.imgLeft, recyclerviewmodelImgLeft);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDetail, recyclerviewmodelTxtDetail);
        }
        // The inverse listeners are attached only on a full rebind, which the constructor always
        // triggers, so two-way updates work from the first pass.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtDetail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtDetailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, recyclerviewmodelTxtTitle);
        }
    }
    @NonNull
    public static RecyclerviewDetailmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewDetailmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RecyclerviewDetailmoreBinding)android.databinding.DataBindingUtil
            .<RecyclerviewDetailmoreBinding>inflate(inflater, R.layout.recyclerview_detailmore, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewDetailmoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and routes through bind, so the layout tag is verified here too.
     */
    @NonNull
    public static RecyclerviewDetailmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recyclerview_detailmore, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewDetailmoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewDetailmoreBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout, detected by its root tag; the
        // exception message includes the actual tag.
        if (!"layout/recyclerview_detailmore_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewDetailmoreBinding(bindingComponent, view);
    }
}
