/*
 * Binds an image row to a RecyclerViewModel and an optional click listener, using the same
 * dirty-flag scheme. Setters and model notifications set bits and request a rebind, and
 * executeBindings turns the pending bits into view updates. Those updates are: title and detail
 * text, a detail color chosen from rightTextColor, a mipmap drawable for imgRight, and an image
 * loaded into imgRight1 from the model's txtOther string. Two inverse listeners copy edited title
 * and detail text back into the model. The static inflate and bind factories verify the layout tag
 * before constructing.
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

public class RecyclerviewImageitemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    public final ImageView imgRight1;
    /**
     * Copies txtDetail's current text into the model on every change, typed or set during a
     * rebind; it is dropped when no model is bound. Because TextViewBindingAdapter.setText skips
     * unchanged text, the write-back does not loop through another notification and rebind.
     */
    private InverseBindingListener txtDetailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String txtDetailandroidTextAttr = TextViewBindingAdapter.getTextString(txtDetail);
            // A single read of the field keeps the null check and the setter call on the same
            // model.
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            boolean recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtDetail(txtDetailandroidTextAttr);
            }
        }
    };
    /**
     * Same write-back for txtTitle, landing in setTxtTitle.
     */
    private InverseBindingListener txtTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String txtTitleandroidTextAttr = TextViewBindingAdapter.getTextString(txtTitle);
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            boolean recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtTitle(txtTitleandroidTextAttr);
            }
        }
    };
    @NonNull
    public final TextView txtDetail;
    @NonNull
    public final TextView txtTitle;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Pending-work bits: 0x1 model replaced or all properties, 0x2 click listener, 0x4 title, 0x8
     * detail, 0x10 rightTextColor, 0x20 txtOther, 0x40 full refresh. Starts with every bit set, is
     * replaced in the constructor by invalidateAll, and is read and written under the lock on
     * this.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;

    public RecyclerviewImageitemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves the single observed-object slot that setRecyclerviewmodel fills as local
        // field id 0.
        super(bindingComponent, root, 1);
        // Slots: 0 container, 1 title, 2 detail, 3 imgRight1, 4 imgRight.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.imgRight = (ImageView) bindings[4];
        this.imgRight.setTag(null);
        this.imgRight1 = (ImageView) bindings[3];
        this.imgRight1.setTag(null);
        this.txtDetail = (TextView) bindings[2];
        this.txtDetail.setTag(null);
        this.txtTitle = (TextView) bindings[1];
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Queues the first full pass, the only kind that attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 belongs to every mask tested in executeBindings, so setting it alone updates
            // every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false without side effects; a wrong-typed value for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // variable ids: 198 = recyclerviewmodel, 43 = clickListener
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        } else if (43 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Re-registers the observer on the new model, or clears it for null, before the field
        // changes, so notifications from a replaced model stop reaching onFieldChange.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized (this) {
            // 0x1 sits in every model-derived mask, so swapping the model rereads all six model
            // values.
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
        synchronized (this) {
            // 0x2 is only in the 0x42 mask, so a listener change does no model reads.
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
        switch (localFieldId) {
            case 0:
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each known property sets just its own bit and returns true; fieldId 0 sets 0x1 to refresh
     * everything; unknown ids return false. imgRight has no bit of its own, so a notification
     * naming only it changes nothing.
     */
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel Recyclerviewmodel, int fieldId) {
        // field ids: 0 = all properties, 289 = txtTitle, 275 = txtDetail, 214 = rightTextColor, 281 = txtOther
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 289) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 275) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 214) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 281) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving during the pass set new bits
            // and trigger a later pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String recyclerviewmodelTxtOther = null;
        int txtDetailViewColorColorSBlackTxtDetailViewColorColorLoginGray = 0;
        java.lang.String recyclerviewmodelTxtTitle = null;
        int recyclerviewmodelImgRight = 0;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String recyclerviewmodelTxtDetail = null;
        com.melranex.hy.model.RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
        int recyclerviewmodelRightTextColor = 0;
        boolean recyclerviewmodelRightTextColorIsMinusOne = false;

        // 0x7d gathers every bit that needs model data; a pass with only 0x2 skips all model
        // reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            if (((dirtyFlags & 0x61L) != 0)) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtOther
                    recyclerviewmodelTxtOther = recyclerviewmodel.getTxtOther();
                }
            }
            // The 0x41 mask means imgRight is reread only after a model swap, an all-properties
            // notification or a full refresh.
            if ((dirtyFlags & 0x41L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.imgRight
                    recyclerviewmodelImgRight = recyclerviewmodel.getImgRight();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtDetail
                    recyclerviewmodelTxtDetail = recyclerviewmodel.getTxtDetail();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtTitle
                    recyclerviewmodelTxtTitle = recyclerviewmodel.getTxtTitle();
                }
            }
            // The 0x51 mask ties the color read here to the setTextColor call below, so both run
            // for rightTextColor changes, model swaps and full refreshes.
            if ((dirtyFlags & 0x51L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.rightTextColor
                    recyclerviewmodelRightTextColor = recyclerviewmodel.getRightTextColor();
                }
                if (recyclerviewmodel != null) {
                    // With a null model this stays false, so the detail text falls back to
                    // colorLoginGray.
                    recyclerviewmodelRightTextColorIsMinusOne = recyclerviewmodelRightTextColor == -1;
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (recyclerviewmodelRightTextColorIsMinusOne) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // rightTextColor == -1 ? colorSBlack : colorLoginGray
                txtDetailViewColorColorSBlackTxtDetailViewColorColorLoginGray = ((recyclerviewmodelRightTextColorIsMinusOne) ? (getColorFromResource(txtDetail, R.color.colorSBlack)) : (getColorFromResource(txtDetail, R.color.colorLoginGray)));
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.constraintLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            MelranexImageHelper.loadMipmapResource(this.imgRight, recyclerviewmodelImgRight);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // txtOther is passed to loadImage as the image source; with a null model it receives
            // null.
            MelranexImageHelper.loadImage(this.imgRight1, recyclerviewmodelTxtOther);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.txtDetail, recyclerviewmodelTxtDetail);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Applied only under 0x51, so pure text updates keep the current color.
            this.txtDetail.setTextColor(txtDetailViewColorColorSBlackTxtDetailViewColorColorLoginGray);
        }
        // Watchers go on only during a full refresh; other passes leave the existing ones in
        // place.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.txtDetail, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, txtDetailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtTitle, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, txtTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.txtTitle, recyclerviewmodelTxtTitle);
        }
    }

    @NonNull
    public static RecyclerviewImageitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewImageitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerviewImageitemBinding) DataBindingUtil.inflate(inflater, R.layout.recyclerview_imageitem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerviewImageitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewImageitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, then runs the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.recyclerview_imageitem, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerviewImageitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewImageitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted; any other view throws before
        // the bindings are mapped.
        if (!"layout/recyclerview_imageitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewImageitemBinding(bindingComponent, view);
    }
}
