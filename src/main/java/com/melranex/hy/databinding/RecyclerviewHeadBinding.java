/*
 * Binds a RecyclerViewModel and a click listener to a four-view header layout: a root
 * ConstraintLayout, a left image loaded from the model's txtOther string, and title and detail
 * texts. Setters and model property notifications OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose masks they hit.
 * Bit 0x1 is a new model, 0x2 the click listener, 0x4 the image source, 0x8 the title, 0x10 the
 * detail and 0x20 a full invalidate. Binding runs one way only: no listener writes view changes
 * back into the model.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexImageHelper;

public class RecyclerviewHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final TextView txtDetail;
    @NonNull
    public final TextView txtTitle;
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    /**
     * Not observed. Only setClickListener changes it, and it affects nothing but the root's click
     * handler.
     */
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    /**
     * Starts fully set. The constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public RecyclerviewHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The four views come back by index: 0 is the root, 1 the left image, 2 the title and 3
        // the detail.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.constraintLayout = ((android.support.constraint.ConstraintLayout) bindings[0]);
        this.constraintLayout.setTag(null);
        this.leftImage = ((ImageView) bindings[1]);
        this.leftImage.setTag(null);
        this.txtDetail = ((TextView) bindings[3]);
        this.txtDetail.setTag(null);
        this.txtTitle = ((TextView) bindings[2]);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is in every mask of executeBindings, including the listener mask
                // 0x22, so one full pass refreshes all views.
                mDirtyFlags = 0x20L;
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
        // Ids 198 and 43 are the ones setRecyclerviewmodel and setClickListener notify. Any other
        // id returns false.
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

    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Registers the model in observer slot 0, so its property changes arrive through
        // onFieldChange as localFieldId 0.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized(this) {
            // Bit 0x1 is in the image, title and detail masks, so a new or null model refreshes
            // all three at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Nullable
    public RecyclerViewModel getRecyclerviewmodel() {
        return mRecyclerviewmodel;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 lies outside the 0x3d model mask. Setting only a listener therefore runs no
            // model getter and just calls setOnClickListener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object. Returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel object, int fieldId) {
        // Known property ids map to bits 0x4, 0x8 and 0x10. Any other property of the model
        // returns false and schedules nothing.
        switch (fieldId) {
            // whole model
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // image source text
            case 281: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // title text
            case 289: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // detail text
            case 275: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the setters' lock means a change that arrives mid-pass leaves fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
        String recyclerviewmodelTxtOtherGet = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        String recyclerviewmodelTxtDetailGet = null;
        String recyclerviewmodelTxtTitleGet = null;

        // 0x3d is every bit except 0x2, so the model is read only when something other than the
        // listener changed. A null model leaves each string null.
        if ((dirtyFlags & 0x3dL) != 0) {
            boolean recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);

            // Each mask joins one property bit with 0x1 and 0x20; for example, 0x25 is
            // 0x1|0x4|0x20 for the image source.
            if ((dirtyFlags & 0x25L) != 0) {
                if(recyclerviewmodelJavaLangObjectNull) {
                    recyclerviewmodelTxtOtherGet = recyclerviewmodel.getTxtOther();
                }
            }

            if ((dirtyFlags & 0x31L) != 0) {
                if(recyclerviewmodelJavaLangObjectNull) {
                    recyclerviewmodelTxtDetailGet = recyclerviewmodel.getTxtDetail();
                }
            }

            if ((dirtyFlags & 0x29L) != 0) {
                if(recyclerviewmodelJavaLangObjectNull) {
                    recyclerviewmodelTxtTitleGet = recyclerviewmodel.getTxtTitle();
                }
            }
        }
        // Matches a new listener or a full invalidate. A null listener is passed through as is.
        if ((dirtyFlags & 0x22L) != 0) {
            this.constraintLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Gets a null string when no model is set.
            MelranexImageHelper.loadImage(this.leftImage, recyclerviewmodelTxtOtherGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.txtDetail, recyclerviewmodelTxtDetailGet);
        }
        // For example, a title change sets 0x8, which passes only this 0x29 test, so the image and
        // detail stay untouched.
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.txtTitle, recyclerviewmodelTxtTitleGet);
        }
    }
    @NonNull
    public static RecyclerviewHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the header layout, optionally attaching it to root, and returns
        // the binding it creates for it.
        return (RecyclerviewHeadBinding)android.databinding.DataBindingUtil.<RecyclerviewHeadBinding>inflate(inflater, com.melranex.hy.R.layout.recyclerview_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewHeadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view comes back unattached, then binds it directly.
        return bind(inflater.inflate(com.melranex.hy.R.layout.recyclerview_head, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewHeadBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewHeadBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout fails here, with its
        // actual tag in the message.
        if (!"layout/recyclerview_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewHeadBinding(bindingComponent, view);
    }
}
