/*
 * Binds a row with a title, a right-hand image and a detail text to a RecyclerViewModel and a
 * click listener, and keeps the title in sync in both directions. Model and listener changes set
 * bits in mDirtyFlags and request a rebind: 1 for the whole model, 2 for the listener, 4 and 8 for
 * single properties, 16 for a full refresh. executeBindings then updates only the affected views.
 * A text watcher, attached on a full refresh, also copies each edit of txtTitle back into the
 * model.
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

public class RecyclerviewChoosebottomlayerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // txt_detail has an id but no binding expression, so it is placed in slot 3 through this
        // map rather than found by tag.
        sViewsWithIds.put(R.id.txt_detail, 3);
    }

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    public final TextView txtDetail;
    @NonNull
    public final TextView txtTitle;
    /**
     * Inverse-binding callback that reads the current title text and stores it in the model
     * through setTxtTitle, and does nothing when no model is set. If the model then reports field
     * 289, bit 4 is set and txtTitle is rewritten from the model.
     */
    private InverseBindingListener txtTitleandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String txtTitleDataGetTxtTitle = TextViewBindingAdapter.getTextString(RecyclerviewChoosebottomlayerBinding.this.txtTitle);
            RecyclerViewModel recyclerviewmodel = RecyclerviewChoosebottomlayerBinding.this.mRecyclerviewmodel;
            boolean recyclerviewmodelJavaLangObjectNull = recyclerviewmodel != null;
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtTitle(txtTitleDataGetTxtTitle);
            }

        }
    };
    /**
     * Pending-change bit mask, guarded by synchronized(this). The value -1 is replaced with 16 by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    @Nullable
    private View.OnClickListener mClickListener;

    public RecyclerviewChoosebottomlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root, 1 the title, 2 the image, and 3 the detail text from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag((Object) null);
        this.imgRight = (ImageView) bindings[2];
        this.imgRight.setTag((Object) null);
        this.txtDetail = (TextView) bindings[3];
        this.txtTitle = (TextView) bindings[1];
        this.txtTitle.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-refresh bit. It is present in every mask in executeBindings, and it
            // is the only bit that attaches the title text watcher.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 198 selects the model and 43 the listener. Other ids return false, and a
        // wrong type fails its cast.
        if (198 == variableId) {
            this.setRecyclerviewmodel((RecyclerViewModel) variable);
        } else if (43 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Registers the model in observable slot 0 so its property changes arrive in
        // onFieldChange.
        this.updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Nullable
    public RecyclerViewModel getRecyclerviewmodel() {
        return this.mRecyclerviewmodel;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
            default:
                return false;
        }
    }

    // fieldId values are the generated BR property ids
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel object, int fieldId) {
        // Field id 0 maps to bit 1, the whole model. 289 maps to bit 4, which refreshes the title,
        // and 209 maps to bit 8, which refreshes the image visibility. Any other id returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 289) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 209) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        int imgRightDataIsRightImgVisibleInt = 0;
        int imgRightDataGetImgRight = 0;
        boolean imgRightDataIsRightImgVisible = false;
        long dirtyFlags = 0L;
        String txttitle = null;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so changes made during this pass
            // schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RecyclerViewModel recyclerviewmodel = this.mRecyclerviewmodel;
        View.OnClickListener clickListener = this.mClickListener;
        // 29 = 16 + 8 + 4 + 1, every bit except the listener's, so model getters run only for
        // model-related changes.
        if ((dirtyFlags & 29L) != 0L) {
            // 17 = 16 + 1, so the image resource is reread only on a full refresh or a new model;
            // no single property bit covers it.
            if ((dirtyFlags & 17L) != 0L) {
                if (recyclerviewmodel != null) {
                    imgRightDataGetImgRight = recyclerviewmodel.getImgRight();
                }
            }

            if ((dirtyFlags & 25L) != 0L) {
                if (recyclerviewmodel != null) {
                    imgRightDataIsRightImgVisible = recyclerviewmodel.isRightImgVisible();
                }

                if ((dirtyFlags & 25L) != 0L) {
                    if (imgRightDataIsRightImgVisible) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE, so a hidden image takes no space. A null
                // model leaves the flag false, which hides the image.
                if (imgRightDataIsRightImgVisible) {
                    imgRightDataIsRightImgVisibleInt = 0;
                } else {
                    imgRightDataIsRightImgVisibleInt = 8;
                }
            }

            if ((dirtyFlags & 21L) != 0L) {
                if (recyclerviewmodel != null) {
                    txttitle = recyclerviewmodel.getTxtTitle();
                }
            }
        }

        // 18 = 16 + 2, so the click listener is set only on a full refresh or through
        // setClickListener.
        if ((dirtyFlags & 18L) != 0L) {
            this.constraintLayout.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 25L) != 0L) {
            this.imgRight.setVisibility(imgRightDataIsRightImgVisibleInt);
        }

        // With a null model imgRightDataGetImgRight stays 0, and that 0 is what loadMipmapResource
        // receives.
        if ((dirtyFlags & 17L) != 0L) {
            MelranexImageHelper.loadMipmapResource(this.imgRight, imgRightDataGetImgRight);
        }

        if ((dirtyFlags & 21L) != 0L) {
            TextViewBindingAdapter.setText(this.txtTitle, txttitle);
        }

        // Runs only on a full refresh, such as the first bind or invalidateAll, so the watcher is
        // set then rather than on every model change.
        if ((dirtyFlags & 16L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.txtTitle, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.txtTitleandroidTextAttrChanged);
        }

    }

    @NonNull
    public static RecyclerviewChoosebottomlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewChoosebottomlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerviewChoosebottomlayerBinding) DataBindingUtil.<RecyclerviewChoosebottomlayerBinding>inflate(inflater, R.layout.recyclerview_choosebottomlayer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerviewChoosebottomlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewChoosebottomlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recyclerview_choosebottomlayer, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerviewChoosebottomlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewChoosebottomlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark it as the root of
        // recyclerview_choosebottomlayer, throwing RuntimeException with the tag it found.
        if (!"layout/recyclerview_choosebottomlayer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RecyclerviewChoosebottomlayerBinding(bindingComponent, view);
        }
    }
}
