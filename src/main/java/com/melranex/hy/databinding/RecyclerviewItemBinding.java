/*
 * Connects one RecyclerViewModel and one click listener to a list-row layout made of a
 * ConstraintLayout root, two TextViews and three ImageViews, and keeps the views current. Setters
 * and model property callbacks OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings then takes those bits, reads only the model properties whose bits are
 * set, and pushes the values into the views. Text typed into either TextView flows back to the
 * model through two inverse listeners. The static inflate and bind factories create instances, and
 * bind first checks the root view's layout tag.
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
 * Bit layout of mDirtyFlags: 0x1 model replaced, 0x2 click listener, 0x4 through 0x100 single
 * model properties, 0x200 full refresh.
 */
public class RecyclerviewItemBinding extends ViewDataBinding {
    /**
     * No included layouts and no id-only views, so mapBindings collects only the six tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    public final ImageView imgRight1;
    @NonNull
    public final TextView txtDetail;
    @NonNull
    public final TextView txtTitle;
    /**
     * Writes edited detail text back with setTxtDetail; when no model is set the edit stays only
     * in the view.
     */
    private InverseBindingListener txtDetailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtDetail
            //         is recyclerviewmodel.setTxtDetail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtDetail);
            // localize variables for thread safety
            // recyclerviewmodel
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            // recyclerviewmodel != null
            boolean recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtDetail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same two-way path as the detail listener, but for txtTitle and setTxtTitle.
     */
    private InverseBindingListener txtTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtTitle
            //         is recyclerviewmodel.setTxtTitle((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtTitle);
            // localize variables for thread safety
            // recyclerviewmodel
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            // recyclerviewmodel != null
            boolean recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;

    public RecyclerviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, localFieldId 0, which setRecyclerviewmodel
        // registers the model into.
        super(bindingComponent, root, 1);
        // The 6 is the view count, so bindings holds indexes 0 to 5, read into the fields below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Each view's lookup tag is cleared once the view is held in a field.
        this.constraintLayout.setTag(null);
        this.imgLeft = (ImageView) bindings[1];
        this.imgLeft.setTag(null);
        this.imgRight = (ImageView) bindings[5];
        this.imgRight.setTag(null);
        this.imgRight1 = (ImageView) bindings[4];
        this.imgRight1.setTag(null);
        this.txtDetail = (TextView) bindings[3];
        this.txtDetail.setTag(null);
        this.txtTitle = (TextView) bindings[2];
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Every mask in executeBindings contains 0x200, so this one bit refreshes all
                // views; assigning rather than ORing loses nothing for that reason.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one for a listener-only change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        // 198: recyclerviewmodel, 43: clickListener
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        }
        else if (43 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Registering into slot 0 routes later property changes of this model into onFieldChange
        // case 0.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized(this) {
            // Every model-derived mask contains 0x1, so a new model refreshes all model-backed
            // views but not the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Nullable
    public RecyclerViewModel getRecyclerviewmodel() {
        return mRecyclerviewmodel;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x2 occurs only in the 0x202 mask, so a new listener touches just the root's click
            // handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel recyclerviewmodel, int fieldId) {
        // fieldId 0 means the whole model changed and is treated like replacement. Every other id
        // below sets one bit paired with one getter. For example, 139 sets 0x4, and the 0x205 mask
        // then rereads only isLeftImgVisible. Returning true asks for a rebind, while unknown ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        else if (fieldId == 214) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 210) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means changes arriving mid-bind set
        // fresh bits and get their own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the model is null: null text, zero resource and
        // color, and GONE visibility.
        java.lang.String recyclerviewmodelTxtDetail = null;
        int recyclerviewmodelImgRight = 0;
        int recyclerviewmodelLeftImgVisibility = 0;
        int recyclerviewmodelImgLeft = 0;
        int recyclerviewmodelRightImgVisibility1 = 0;
        int recyclerviewmodelRightImgVisibility = 0;
        com.melranex.hy.model.RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
        int recyclerviewmodelRightTextColor = 0;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String recyclerviewmodelTxtTitle = null;

        // 0x3fd is every bit except 0x2, so a listener-only change (0x2 & 0x3fd = 0) skips all
        // model reads.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // imgRight has no bit of its own, so it refreshes only on model replacement or a full
            // pass.
            if ((dirtyFlags & 0x201L) != 0 && recyclerviewmodel != null) {
                // read recyclerviewmodel.imgRight
                recyclerviewmodelImgRight = recyclerviewmodel.getImgRight();
            }
            if ((dirtyFlags & 0x205L) != 0) {
                // read recyclerviewmodel.leftImgVisible
                boolean leftImgVisible = recyclerviewmodel != null ? recyclerviewmodel.isLeftImgVisible() : false;
                if (leftImgVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                recyclerviewmodelLeftImgVisibility = ((leftImgVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x221L) != 0 && recyclerviewmodel != null) {
                // read recyclerviewmodel.txtDetail
                recyclerviewmodelTxtDetail = recyclerviewmodel.getTxtDetail();
            }
            if ((dirtyFlags & 0x301L) != 0) {
                // read recyclerviewmodel.rightImgVisible
                boolean rightImgVisible = recyclerviewmodel != null ? recyclerviewmodel.isRightImgVisible() : false;
                if (rightImgVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                recyclerviewmodelRightImgVisibility = ((rightImgVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x281L) != 0) {
                // read recyclerviewmodel.rightImgVisible1
                boolean rightImgVisible1 = recyclerviewmodel != null ? recyclerviewmodel.isRightImgVisible1() : false;
                if (rightImgVisible1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                recyclerviewmodelRightImgVisibility1 = ((rightImgVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x209L) != 0 && recyclerviewmodel != null) {
                // read recyclerviewmodel.imgLeft
                recyclerviewmodelImgLeft = recyclerviewmodel.getImgLeft();
            }
            if ((dirtyFlags & 0x211L) != 0 && recyclerviewmodel != null) {
                // read recyclerviewmodel.txtTitle
                recyclerviewmodelTxtTitle = recyclerviewmodel.getTxtTitle();
            }
            if ((dirtyFlags & 0x241L) != 0 && recyclerviewmodel != null) {
                // read recyclerviewmodel.rightTextColor
                recyclerviewmodelRightTextColor = recyclerviewmodel.getRightTextColor();
            }
        }
        // Applied even when the listener is null, so clearing the variable also clears the root's
        // click handler.
        if ((dirtyFlags & 0x202L) != 0) {
            this.constraintLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            this.imgLeft.setVisibility(recyclerviewmodelLeftImgVisibility);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // The same imgLeft view gets both a visibility update and an image load, each under
            // its own mask.
            MelranexImageHelper.loadMipmapResource(this.imgLeft, recyclerviewmodelImgLeft);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.imgRight.setVisibility(recyclerviewmodelRightImgVisibility);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            MelranexImageHelper.loadMipmapResource(this.imgRight, recyclerviewmodelImgRight);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.imgRight1.setVisibility(recyclerviewmodelRightImgVisibility1);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.txtDetail, recyclerviewmodelTxtDetail);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // The detail text and its color come from separate properties, so each refreshes on
            // its own bit.
            this.txtDetail.setTextColor(recyclerviewmodelRightTextColor);
        }
        // Only a full pass installs the watchers, so ordinary property changes do not add them
        // again.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.txtDetail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtDetailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.txtTitle, recyclerviewmodelTxtTitle);
        }
    }
    @NonNull
    public static RecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout and returns the binding created for it.
        return (RecyclerviewItemBinding)DataBindingUtil.<RecyclerviewItemBinding>inflate(inflater, R.layout.recyclerview_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.recyclerview_item, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag came from another layout, and the six-slot view mapping
        // would not match it, so the mismatch fails fast and the exception shows the tag found.
        if (!"layout/recyclerview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewItemBinding(bindingComponent, view);
    }
}
