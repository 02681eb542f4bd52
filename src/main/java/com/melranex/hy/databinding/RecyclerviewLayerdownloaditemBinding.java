/*
 * Binds a download-item row layout to a RecyclerViewModel through the same dirty-bit cycle.
 * Setting the model or any of its tracked properties ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then clears the bits and refreshes only the matching views. A checkbox
 * image follows isLeftChoose, a second image follows imgLeft1, and the title and detail texts
 * follow the model. Text typed into those two views is written back through the inverse listeners,
 * whose watchers are attached only on a full rebind.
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

public class RecyclerviewLayerdownloaditemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Both stay null, so mapBindings finds the views only through their binding tags, with no
     * included layouts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView ivLeftimage;
    @NonNull
    public final ImageView leftImage1;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvTitle;
    /**
     * While this is null, executeBindings keeps every read value at its default and the inverse
     * listeners store nothing.
     */
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    /**
     * Copies the text currently in tvDetail into the model's detail, but only while a model is
     * bound.
     */
    private InverseBindingListener tvDetailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tvDetailJavaLangString = TextViewBindingAdapter.getTextString(tvDetail);
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            boolean recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtDetail(tvDetailJavaLangString);
            }
        }
    };
    /**
     * Same as the detail listener, writing tvTitle's text through setTxtTitle.
     */
    private InverseBindingListener tvTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tvTitleJavaLangString = TextViewBindingAdapter.getTextString(tvTitle);
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            boolean recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtTitle(tvTitleJavaLangString);
            }
        }
    };
    /**
     * Bit layout: 0x1 for a new model or a whole-object change, 0x2 to 0x10 for single properties,
     * and 0x20 for a full rebind. The initial -1 is replaced by 0x20 in the constructor.
     */
    private long mDirtyFlags = -1;

    public RecyclerviewLayerdownloaditemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Indices follow the layout's tags: ivLeftimage is at 1, leftImage1 at 2, tvTitle at 3 and
        // tvDetail at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The binding tag has served its purpose once the view is held in a field, so it is
        // cleared.
        this.constraintLayout.setTag(null);
        this.ivLeftimage = (android.widget.ImageView) bindings[1];
        this.ivLeftimage.setTag(null);
        this.leftImage1 = (android.widget.ImageView) bindings[2];
        this.leftImage1.setTag(null);
        this.tvDetail = (android.widget.TextView) bindings[4];
        this.tvDetail.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues a first pass that fills every view before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask below, so this bit alone refreshes all views and attaches
            // the text watchers.
            mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // Only id 198, the model, is accepted; any other id returns false and changes nothing.
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Slot 0 matches case 0 in onFieldChange. Passing a new model moves the property listener
        // off the previous one, and passing null removes it.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized (this) {
            // 0x1 is in every read mask, so a new model re-reads all four values.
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
        // Only slot 0 is registered; anything else is reported as not handled.
        switch (localFieldId) {
            case 0:
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecyclerviewmodel(RecyclerViewModel Recyclerviewmodel, int fieldId) {
        // Id 0 marks the whole object, the same as a new model. Each other id sets one bit that a
        // read mask picks up: 137 goes to 0x2 (isLeftChoose, mask 0x23), 116 to 0x4 (imgLeft1,
        // 0x25), 289 to 0x8 (title, 0x29) and 275 to 0x10 (detail, 0x31). Unknown ids return false
        // without marking anything.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 289) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 275) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int recyclerviewmodelLeftImage1 = 0;
        String recyclerviewmodelTxtDetail = null;
        boolean recyclerviewmodelIsLeftChoose = false;
        String recyclerviewmodelTxtTitle = null;
        int recyclerviewmodelIvLeftimage = 0;
        // The bits are copied and zeroed under the lock, so a change arriving mid-pass lands in a
        // fresh bit and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the field keeps the whole pass on a single model object.
        RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;

        // 0x3f is the union of the read masks, bits 0x1 through 0x20, so the reads are skipped
        // only when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x25L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.imgLeft1
                        recyclerviewmodelLeftImage1 = recyclerviewmodel.getImgLeft1();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.txtDetail
                        recyclerviewmodelTxtDetail = recyclerviewmodel.getTxtDetail();
                    }
            }
            // With a null model, isLeftChoose stays false and the unchecked image is chosen; true
            // selects the checked image.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.isLeftChoose
                        recyclerviewmodelIsLeftChoose = recyclerviewmodel.isLeftChoose();
                    }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (recyclerviewmodelIsLeftChoose) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read recyclerviewmodel.isLeftChoose ? @mipmap/checkbox_checked : @mipmap/checkbox_unchecked
                    recyclerviewmodelIvLeftimage = ((recyclerviewmodelIsLeftChoose) ? (R.mipmap.checkbox_checked) : (R.mipmap.checkbox_unchecked));
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.txtTitle
                        recyclerviewmodelTxtTitle = recyclerviewmodel.getTxtTitle();
                    }
            }
        }
        // Each update tests the same mask as its read, so changing only the title (bit 0x8)
        // reloads no images.
        if ((dirtyFlags & 0x23L) != 0) {

            MelranexImageHelper.loadMipmapResource(this.ivLeftimage, recyclerviewmodelIvLeftimage);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            MelranexImageHelper.loadMipmapResource(this.leftImage1, recyclerviewmodelLeftImage1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.tvDetail, recyclerviewmodelTxtDetail);
        }
        // Only a full invalidation reaches this block, so the watchers are attached once per
        // invalidateAll rather than after each edit.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.tvDetail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvDetailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, recyclerviewmodelTxtTitle);
        }
    }

    @NonNull
    public static RecyclerviewLayerdownloaditemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and lets DataBindingUtil inflate the layout and
        // create the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewLayerdownloaditemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecyclerviewLayerdownloaditemBinding>inflate(inflater, R.layout.recyclerview_layerdownloaditem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewLayerdownloaditemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewLayerdownloaditemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the root through bind, so the tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.recyclerview_layerdownloaditem, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewLayerdownloaditemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewLayerdownloaditemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws before the constructor can
        // cast its children.
        if (!"layout/recyclerview_layerdownloaditem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewLayerdownloaditemBinding(bindingComponent, view);
    }
}
