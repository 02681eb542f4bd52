/*
 * Binds one swipeable list row to a RecyclerViewModel and two click listeners, in both directions.
 * The setters, and property changes reported by the observed model, OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose mask matches. Text the user edits in textView1, tvDetail or tvTitle flows back through
 * inverse listeners into the model's setters. Instances come from the static inflate and bind
 * factories, which check the root view's layout tag; the constructor's invalidateAll schedules the
 * first full binding.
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
import com.melranex.hy.utils.recyclerview.SwipeItemLayout;

public class RecyclerviewTrailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imageView22;
    @NonNull
    public final ImageView rightMenu;
    @NonNull
    public final SwipeItemLayout swipeLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view;
    /**
     * Set on constraintLayout when bit 2 or bit 128 is dirty; null is allowed and is passed
     * straight to setOnClickListener.
     */
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Set on rightMenu when bit 4 or bit 128 is dirty.
     */
    @Nullable
    private View.OnClickListener mDeleteClick;
    /**
     * Source of the three texts and of the visibility of view. When it is null, the texts bind as
     * null and view is set to GONE.
     */
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    /**
     * Runs when textView1's text changes: it reads the current text and stores it through
     * setTxtOther. With no model bound it does nothing. It is attached only on a full rebind (bit
     * 128).
     */
    private InverseBindingListener textView1androidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String textViewTxtOther = TextViewBindingAdapter.getTextString(RecyclerviewTrailBinding.this.textView1);
            RecyclerViewModel recyclerviewModel = RecyclerviewTrailBinding.this.mRecyclerviewmodel;
            boolean recyclerviewModelJavaLangObjectNull = (recyclerviewModel) != null;
            if (recyclerviewModelJavaLangObjectNull) {
                recyclerviewModel.setTxtOther(textViewTxtOther);
            }
        }
    };
    /**
     * Same pattern as above, for tvDetail into setTxtDetail.
     */
    private InverseBindingListener tvDetailandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String tvDetailTxtDetailJavaLangString = TextViewBindingAdapter.getTextString(RecyclerviewTrailBinding.this.tvDetail);
            RecyclerViewModel recyclerviewModel = RecyclerviewTrailBinding.this.mRecyclerviewmodel;
            boolean recyclerviewModelJavaLangObjectNull = (recyclerviewModel) != null;
            if (recyclerviewModelJavaLangObjectNull) {
                recyclerviewModel.setTxtDetail(tvDetailTxtDetailJavaLangString);
            }
        }
    };
    /**
     * Same pattern again, for tvTitle into setTxtTitle.
     */
    private InverseBindingListener tvTitleandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String tvTitleTxtTitleJavaLangString = TextViewBindingAdapter.getTextString(RecyclerviewTrailBinding.this.tvTitle);
            RecyclerViewModel recyclerviewModel = RecyclerviewTrailBinding.this.mRecyclerviewmodel;
            boolean recyclerviewModelJavaLangObjectNull = (recyclerviewModel) != null;
            if (recyclerviewModelJavaLangObjectNull) {
                recyclerviewModel.setTxtTitle(tvTitleTxtTitleJavaLangString);
            }
        }
    };
    /**
     * Bit meanings: 1 model replaced or all its properties changed, 2 click listener, 4 delete
     * click, 8 title, 16 detail, 32 other text, 64 right image visibility, 128 full rebind. The
     * initial -1 marks everything dirty until the constructor's invalidateAll narrows it to 128.
     * Every mask in executeBindings contains 128.
     */
    private long mDirtyFlags = -1L;

    public RecyclerviewTrailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed-object slot, which setRecyclerviewmodel fills as local field id 0.
        super(bindingComponent, root, 1);
        // Collects the nine layout views into an array by slot index; the casts below depend on
        // those indexes.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[2];
        // Each view found by its binding tag has that tag cleared after mapping. imageView22 and
        // textView are found by id, so they are skipped.
        this.constraintLayout.setTag(null);
        this.imageView22 = (ImageView) bindings[8];
        this.rightMenu = (ImageView) bindings[1];
        this.rightMenu.setTag(null);
        this.swipeLayout = (SwipeItemLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.textView = (TextView) bindings[7];
        this.textView1 = (TextView) bindings[5];
        this.textView1.setTag(null);
        this.tvDetail = (TextView) bindings[4];
        this.tvDetail.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.view = (View) bindings[6];
        this.view.setTag(null);
        setRootTag(root);
        // Schedules the first binding with bit 128, so every view is set and every text watcher is
        // attached.
        invalidateAll();
    }

    /**
     * Replaces any partial bits with 128 alone. Since 128 is in every mask, this refreshes all
     * views and reattaches the watchers.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * True from a setter call or a model notification until the next executeBindings clears the
     * flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes by variable id: 198 to the model, 43 to the click listener, 60 to the delete click.
     * Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        } else if (43 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (60 != variableId) {
            return false;
        } else {
            setDeleteClick((View.OnClickListener) variable);
        }
        return true;
    }

    /**
     * Registers the new model in slot 0, so its property notifications reach onFieldChange. Bit 1
     * then refreshes every model-derived view; null is accepted.
     */
    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(198);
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
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public void setDeleteClick(@Nullable View.OnClickListener DeleteClick) {
        this.mDeleteClick = DeleteClick;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getDeleteClick() {
        return this.mDeleteClick;
    }

    /**
     * Only slot 0 exists. Any other local id returns false, so no rebind follows.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a model property id into one dirty bit: 0 sets 1, 289 sets 8, 275 sets 16, 281 sets
     * 32, 209 sets 64. Unknown ids return false. Example: 275 sets bit 16, and only the 145 mask
     * (128|16|1) matches it, so only tvDetail is re-set.
     */
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel Recyclerviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 289) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 275) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 281) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId != 209) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String recyclerviewmodelTxtDetail;
        String recyclerviewmodelTxtTitle;
        String recyclerviewmodelTxtOther;
        int videoImgTrailGoneRecyclerviewmodelRightImgVisibleViewGONE;
        // Copying and zeroing the flags under the lock means a change that arrives while views
        // update sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RecyclerViewModel recyclerviewmodel2 = this.mRecyclerviewmodel;
        View.OnClickListener clickListener = this.mClickListener;
        View.OnClickListener deleteClick2 = this.mDeleteClick;
        int videoImgTrailGoneRecyclerviewmodelRightImgVisibleViewGONE2 = 0;
        // 249 is 1|8|16|32|64|128. If only bit 2 is dirty, 2 & 249 is 0, so the model is not read.
        // The texts stay null, but no text mask matches either.
        if ((249 & dirtyFlags) != 0) {
            String recyclerviewmodelTxtOther2 = ((161 & dirtyFlags) == 0 || recyclerviewmodel2 == null) ? null : recyclerviewmodel2.getTxtOther();
            if ((145 & dirtyFlags) != 0 && recyclerviewmodel2 != null) {
                recyclerviewmodelTxtDetail = recyclerviewmodel2.getTxtDetail();
            } else {
                recyclerviewmodelTxtDetail = null;
            }
            if ((193 & dirtyFlags) != 0) {
                // A null model counts as false here, so the target view gets 8 (View.GONE). True
                // gives 0 (View.VISIBLE), applied to view in the 193 block below.
                boolean recyclerviewmodelRightImgVisible2 = recyclerviewmodel2 != null && recyclerviewmodel2.isRightImgVisible();
                if ((193 & dirtyFlags) != 0) {
                    if (recyclerviewmodelRightImgVisible2) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if (recyclerviewmodelRightImgVisible2) {
                    videoImgTrailGoneRecyclerviewmodelRightImgVisibleViewGONE = 0;
                } else {
                    videoImgTrailGoneRecyclerviewmodelRightImgVisibleViewGONE = 8;
                }
                videoImgTrailGoneRecyclerviewmodelRightImgVisibleViewGONE2 = videoImgTrailGoneRecyclerviewmodelRightImgVisibleViewGONE;
            }
            if ((137 & dirtyFlags) != 0 && recyclerviewmodel2 != null) {
                recyclerviewmodelTxtTitle = recyclerviewmodel2.getTxtTitle();
            } else {
                recyclerviewmodelTxtTitle = null;
            }
            recyclerviewmodelTxtOther = recyclerviewmodelTxtOther2;
        } else {
            recyclerviewmodelTxtDetail = null;
            recyclerviewmodelTxtTitle = null;
            recyclerviewmodelTxtOther = null;
        }
        // 130 is 128|2, so the listener is reassigned on a full rebind or after setClickListener.
        if ((130 & dirtyFlags) != 0) {
            this.constraintLayout.setOnClickListener(clickListener);
        }
        if ((132 & dirtyFlags) != 0) {
            this.rightMenu.setOnClickListener(deleteClick2);
        }
        if ((161 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textView1, recyclerviewmodelTxtOther);
        }
        // The watchers are attached only on a full rebind, not on each text update, so a model
        // change does not re-add them.
        if ((128 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.textView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.textView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvDetail, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.tvDetailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvTitle, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.tvTitleandroidTextAttrChanged);
        }
        if ((145 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDetail, recyclerviewmodelTxtDetail);
        }
        if ((137 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, recyclerviewmodelTxtTitle);
        }
        if ((193 & dirtyFlags) != 0) {
            this.view.setVisibility(videoImgTrailGoneRecyclerviewmodelRightImgVisibleViewGONE2);
        }
    }

    @NonNull
    public static RecyclerviewTrailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the recyclerview_trail layout and creates this binding for it.
     */
    @NonNull
    public static RecyclerviewTrailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerviewTrailBinding) DataBindingUtil.inflate(inflater, R.layout.recyclerview_trail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerviewTrailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewTrailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the detached root directly.
        return bind(inflater.inflate(R.layout.recyclerview_trail, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerviewTrailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view that was not inflated from this layout fails the tag check and throws, with its
     * actual tag in the message.
     */
    @NonNull
    public static RecyclerviewTrailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/recyclerview_trail_0".equals(view.getTag())) {
            return new RecyclerviewTrailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The slot numbers 7 and 8 must match the casts of textView and imageView22 in the
        // constructor.
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.imageView22, 8);
    }
}
