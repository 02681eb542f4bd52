/*
 * Binds one list-row layout to a RecyclerViewModel. The constructor takes the six tagged views
 * from the inflated layout. setVariable or setRecyclerviewmodel registers the model so that its
 * property changes arrive through onFieldChange. Each change ORs a bit into mDirtyFlags under the
 * object's lock and asks for a rebind. executeBindings later takes and clears those bits, calls
 * only the model getters whose masks match, and pushes the results into the views. Edits typed
 * into the two TextViews flow back into the model through the two inverse listeners, whose text
 * watchers are attached only on a full rebind.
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

public class RecyclerviewLayerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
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
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    @Nullable
    private View.OnClickListener mViewClick;
    @Nullable
    private View.OnClickListener mDeleteClick;
    /**
     * Copies the text currently in txtDetail into the bound model's detail; with no model bound,
     * the edit is not stored anywhere.
     */
    private InverseBindingListener txtDetailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String txtDetailJavaLangString = TextViewBindingAdapter.getTextString(txtDetail);
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            boolean recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtDetail(txtDetailJavaLangString);
            }
        }
    };
    /**
     * Same as the detail listener, but for txtTitle and setTxtTitle.
     */
    private InverseBindingListener txtTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String txtTitleJavaLangString = TextViewBindingAdapter.getTextString(txtTitle);
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            boolean recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtTitle(txtTitleJavaLangString);
            }
        }
    };
    /**
     * One bit per pending change: 0x1 for a new model or a whole-object change, 0x8 to 0x80 for
     * single properties, and 0x100 for a full rebind. The initial -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1;

    public RecyclerviewLayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Array indices follow the layout's tags, not field order: the title is at 2, the detail
        // at 3, imgRight at 4 and imgRight1 at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The binding tag is only needed for the lookup above, so it is cleared from each view
        // once the view is held in a field.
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
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Ensures the first executeBindings pass fills every view, even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Each mask tested in executeBindings includes 0x100, so this single bit makes every
            // read and view update run, including the watcher block that tests 0x100 alone.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the next executeBindings, which zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 198, 301 and 60 select the model, the view-click listener and the delete-click
        // listener. An object of the wrong type makes the cast throw. Any other id returns false,
        // so the caller can tell that the variable does not belong here.
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        } else if (301 == variableId) {
            setViewClick((android.view.View.OnClickListener) variable);
        } else if (60 == variableId) {
            setDeleteClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Slot 0 is the same slot that onFieldChange handles in case 0. Passing a new model moves
        // the property listener from the previous model to this one, and passing null drops it.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized (this) {
            // Bit 0x1 is part of every property mask, so a new model re-reads all five properties.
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
     * Only stores the listener; unlike setRecyclerviewmodel, it sets no dirty bit and requests no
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
        // Slot 0, the model, is the only registered slot; changes from any other slot are reported
        // as not handled.
        switch (localFieldId) {
            case 0:
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecyclerviewmodel(RecyclerViewModel Recyclerviewmodel, int fieldId) {
        // Field id 0 sets the same bit as replacing the model, so every property is re-read. Each
        // other id sets one bit, which the read masks then pick up: 115 goes to 0x8 (imgLeft, mask
        // 0x109), 289 to 0x10 (title, 0x111), 275 to 0x20 (detail, 0x121), 204 to 0x40
        // (isRightChoose1, 0x141) and 203 to 0x80 (isRightChoose, 0x181). Unknown ids return false
        // and set no bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 289) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 275) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 204) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 203) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int recyclerviewmodelImgLeft = 0;
        String recyclerviewmodelTxtDetail = null;
        boolean recyclerviewmodelIsRightChoose1 = false;
        int recyclerviewmodelImgRight1 = 0;
        int recyclerviewmodelImgRight = 0;
        int imgRightVisibility = 0;
        boolean recyclerviewmodelIsRightChoose = false;
        String recyclerviewmodelTxtTitle = null;
        // The flags are taken and zeroed under the lock. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local variable, so the whole pass uses the same object
        // even if setRecyclerviewmodel runs meanwhile.
        RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;

        // 0x1f9 is the union of the read masks (0x100, 0x80, 0x40, 0x20, 0x10, 0x8 and 0x1), so
        // the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1f9L) != 0) {

            // One flag drives two views. If isRightChoose1 is true, imgRight1 gets the drag icon
            // and imgRight is hidden; if it is false, imgRight1 gets the more icon and imgRight is
            // shown.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.isRightChoose1
                        recyclerviewmodelIsRightChoose1 = recyclerviewmodel.isRightChoose1();
                    }
                if ((dirtyFlags & 0x141L) != 0) {
                    if (recyclerviewmodelIsRightChoose1) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read recyclerviewmodel.isRightChoose1 ? @mipmap/icn_drag_lite : @mipmap/icn_more_lite
                    recyclerviewmodelImgRight1 = ((recyclerviewmodelIsRightChoose1) ? (R.mipmap.icn_drag_lite) : (R.mipmap.icn_more_lite));
                    // read recyclerviewmodel.isRightChoose1 ? View.GONE : View.VISIBLE
                    imgRightVisibility = ((recyclerviewmodelIsRightChoose1) ? (8) : (0));
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.txtDetail
                        recyclerviewmodelTxtDetail = recyclerviewmodel.getTxtDetail();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.imgLeft
                        recyclerviewmodelImgLeft = recyclerviewmodel.getImgLeft();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.txtTitle
                        recyclerviewmodelTxtTitle = recyclerviewmodel.getTxtTitle();
                    }
            }
            // With a null model, isRightChoose stays false, so the off switch image is chosen.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.isRightChoose
                        recyclerviewmodelIsRightChoose = recyclerviewmodel.isRightChoose();
                    }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (recyclerviewmodelIsRightChoose) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read recyclerviewmodel.isRightChoose ? @mipmap/switch_on : @mipmap/switch_off
                    recyclerviewmodelImgRight = ((recyclerviewmodelIsRightChoose) ? (R.mipmap.switch_on) : (R.mipmap.switch_off));
            }
        }
        // Each view update tests the same mask as its read above, so only views whose source
        // changed are touched.
        if ((dirtyFlags & 0x109L) != 0) {

            MelranexImageHelper.loadMipmapResource(this.imgLeft, recyclerviewmodelImgLeft);
        }
        // imgRight's visibility comes from isRightChoose1 here, while its image comes from
        // isRightChoose below. A change to bit 0x40 alone therefore shows or hides imgRight
        // without reloading its image.
        if ((dirtyFlags & 0x141L) != 0) {

            this.imgRight.setVisibility(imgRightVisibility);
            MelranexImageHelper.loadMipmapResource(this.imgRight1, recyclerviewmodelImgRight1);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            MelranexImageHelper.loadMipmapResource(this.imgRight, recyclerviewmodelImgRight);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.txtDetail, recyclerviewmodelTxtDetail);
        }
        // Only a full invalidation attaches the text watchers, so they are installed once per
        // invalidateAll rather than on every property change.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.txtDetail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtDetailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.txtTitle, recyclerviewmodelTxtTitle);
        }
    }

    @NonNull
    public static RecyclerviewLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument form lets DataBindingUtil inflate
        // the layout and create the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecyclerviewLayerBinding>inflate(inflater, R.layout.recyclerview_layer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check below applies.
        return bind(inflater.inflate(R.layout.recyclerview_layer, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewLayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewLayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout makes this throw
        // rather than cast the wrong children.
        if (!"layout/recyclerview_layer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewLayerBinding(bindingComponent, view);
    }
}
