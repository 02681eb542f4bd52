/*
 * Binds one RecyclerViewModel to a four-view row layout (a root ConstraintLayout, a title text, a
 * detail text and a right-side image) and writes text edits back into the model. Setters and model
 * property notifications set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose masks they hit. Bit 0x1 is a new model,
 * 0x2 the title, 0x4 the detail, 0x8 the image visibility and 0x10 a full invalidate; the full
 * invalidate also attaches the two listeners that push typed text back to the model.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexImageHelper;

public class RecyclerviewElementdetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    public final TextView txtDetail;
    @NonNull
    public final TextView txtTitle;
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x10
     * alone, which every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public RecyclerviewElementdetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observed-object slot, index 0. setRecyclerviewmodel fills it
        // through updateRegistration, and onFieldChange receives it as localFieldId 0.
        super(bindingComponent, root, 1);
        // Yields the layout's four views by index: 0 is the root, 1 the title, 2 the detail and 3
        // the image, matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.constraintLayout = ((android.support.constraint.ConstraintLayout) bindings[0]);
        this.constraintLayout.setTag(null);
        this.imgRight = ((ImageView) bindings[3]);
        this.imgRight.setTag(null);
        this.txtDetail = ((TextView) bindings[2]);
        this.txtDetail.setTag(null);
        this.txtTitle = ((TextView) bindings[1]);
        this.txtTitle.setTag(null);
        // Links the root view to this binding once each child's tag has been cleared.
        setRootTag(root);
        // Schedules the first full pass, so executeBindings fills every view and attaches both
        // text watchers.
        invalidateAll();
    }
    /**
     * Runs on each text change in txtDetail once executeBindings has attached it. With no model
     * set, the edit stays only in the view.
     */
    private InverseBindingListener txtDetailandroidTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Writes the edited text back into the model's detail text
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtDetail);
            // The field is read once, so the null check and the write act on the same model even
            // if setRecyclerviewmodel runs in between.
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            boolean recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtDetail(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back as for txtDetail, but from txtTitle into setTxtTitle.
     */
    private InverseBindingListener txtTitleandroidTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Writes the edited text back into the model's title text
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtTitle);
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            boolean recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtTitle(callbackArg_0);
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already matches every mask in
                // executeBindings, so other pending bits would add nothing.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x10 left by construction before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 198, the id setRecyclerviewmodel notifies, is known here. Any other id returns
        // false, so the caller can tell this layout has no such variable.
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Moves observer slot 0 to the new model, so only that model's property changes reach
        // onFieldChange as localFieldId 0.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized(this) {
            // Bit 0x1 is in every model mask, so a new model refreshes title, detail, image and
            // visibility together. With null, the texts become null, the image id becomes 0 and
            // the image becomes GONE.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Nullable
    public RecyclerViewModel getRecyclerviewmodel() {
        return mRecyclerviewmodel;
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
        // Each known property id sets only its own bit. For example, a title change (289) sets
        // 0x2, and the next pass rereads only the title. Unknown ids return false and cause no
        // rebind.
        switch (fieldId) {
            // whole model
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // title text
            case 289: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // detail text
            case 275: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // right image visibility
            case 209: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the same lock the setters use means a change arriving
        // during this pass sets fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String recyclerviewmodelTxtDetailGet = null;
        RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
        int recyclerviewmodelImgRight = 0;
        String recyclerviewmodelTxtTitleGet = null;
        int imgRightVisibility = 0;

        // 0x1f covers bits 0x1 through 0x10. Each mask below joins one property bit with 0x1 and
        // 0x10; for example, 0x15 is 0x1|0x4|0x10 for the detail text.
        if ((dirtyFlags & 0x1fL) != 0) {
            boolean recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            boolean recyclerviewmodelIsRightImgVisible = false;

            if ((dirtyFlags & 0x11L) != 0) {
                if(recyclerviewmodelJavaLangObjectNull) {
                    recyclerviewmodelImgRight = recyclerviewmodel.getImgRight();
                }
            }

            if ((dirtyFlags & 0x15L) != 0) {
                if(recyclerviewmodelJavaLangObjectNull) {
                    recyclerviewmodelTxtDetailGet = recyclerviewmodel.getTxtDetail();
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {
                    if(recyclerviewmodelJavaLangObjectNull) {
                            recyclerviewmodelIsRightImgVisible = recyclerviewmodel.isRightImgVisible();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(recyclerviewmodelIsRightImgVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // With no model the flag stays false, so the image is GONE and takes no layout
                    // space.
                    imgRightVisibility = recyclerviewmodelIsRightImgVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x13L) != 0) {
                if(recyclerviewmodelJavaLangObjectNull) {
                    recyclerviewmodelTxtTitleGet = recyclerviewmodel.getTxtTitle();
                }
            }
        }
        // The view writes reuse the masks of the reads above, so a view is touched only when its
        // value may have changed. For example, dirtyFlags 0x2 passes only the 0x13 title test.
        if ((dirtyFlags & 0x19L) != 0) {
            this.imgRight.setVisibility(imgRightVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Receives 0 as the resource id when no model is set.
            MelranexImageHelper.loadMipmapResource(this.imgRight, recyclerviewmodelImgRight);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.txtDetail, recyclerviewmodelTxtDetailGet);
        }
        // Only a full invalidate (0x10) attaches the watchers, so a model change alone never
        // reinstalls them. The null arguments leave the before, on and after text hooks unset.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.txtDetail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtDetailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.txtTitle, recyclerviewmodelTxtTitleGet);
        }
    }
    @NonNull
    public static RecyclerviewElementdetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewElementdetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout, optionally attaching it to root, and returns
        // the binding it creates for it.
        return (RecyclerviewElementdetailBinding)android.databinding.DataBindingUtil.<RecyclerviewElementdetailBinding>inflate(inflater, com.melranex.hy.R.layout.recyclerview_elementdetail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewElementdetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewElementdetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view comes back unattached, then binds it directly.
        return bind(inflater.inflate(com.melranex.hy.R.layout.recyclerview_elementdetail, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewElementdetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewElementdetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout fails here, with its
        // actual tag in the message.
        if (!"layout/recyclerview_elementdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewElementdetailBinding(bindingComponent, view);
    }
}
