/*
 * Binds a two-line list row to a RecyclerViewModel and a click listener, in both directions. The
 * setters and model property notifications OR bits into mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits and touches only views whose mask matches. Edits in
 * txtTitle and txtDetail flow back to the model through inverse listeners. The static factories
 * create instances after checking the root view's layout tag.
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
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.RecyclerViewModel;

public class RecyclerviewTrailinfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three views are found by their binding tags alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView txtDetail;
    @NonNull
    public final TextView txtTitle;
    /**
     * Set on constraintLayout, the root, when bit 2 or 16 is dirty.
     */
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Supplies both texts. When it is null, both text views are set to null.
     */
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    /**
     * Runs when txtDetail's text changes and copies it into the model through setTxtDetail;
     * without a model it does nothing.
     */
    private InverseBindingListener txtDetailandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String txtDetailandroidTextAttr = TextViewBindingAdapter.getTextString(RecyclerviewTrailinfoBinding.this.txtDetail);
            RecyclerViewModel recyclerviewModel = RecyclerviewTrailinfoBinding.this.mRecyclerviewmodel;
            boolean recyclerviewModelJavaLangObjectNull = (recyclerviewModel) != null;
            if (recyclerviewModelJavaLangObjectNull) {
                recyclerviewModel.setTxtDetail(txtDetailandroidTextAttr);
            }
        }
    };
    /**
     * Same pattern for txtTitle into setTxtTitle.
     */
    private InverseBindingListener txtTitleandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String txtTitleandroidTextAttr = TextViewBindingAdapter.getTextString(RecyclerviewTrailinfoBinding.this.txtTitle);
            RecyclerViewModel recyclerviewModel = RecyclerviewTrailinfoBinding.this.mRecyclerviewmodel;
            boolean recyclerviewModelJavaLangObjectNull = (recyclerviewModel) != null;
            if (recyclerviewModelJavaLangObjectNull) {
                recyclerviewModel.setTxtTitle(txtTitleandroidTextAttr);
            }
        }
    };
    /**
     * Bits: 1 model replaced or all properties changed, 2 click listener, 4 title, 8 detail, 16
     * full rebind. The initial -1 is narrowed to 16 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RecyclerviewTrailinfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root constraintLayout, 1 is txtTitle, 2 is txtDetail, matching the
        // casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.txtDetail = (TextView) bindings[2];
        this.txtDetail.setTag(null);
        this.txtTitle = (TextView) bindings[1];
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 16 appears in every mask in executeBindings, so this refreshes everything and reattaches
     * both watchers.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only ids 198 (model) and 43 (click listener). Any other id, including the
     * delete-click id used by the swipe row, returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        } else if (43 != variableId) {
            return false;
        } else {
            setClickListener((View.OnClickListener) variable);
        }
        return true;
    }

    /**
     * Registers the model in slot 0 so its notifications reach onFieldChange; bit 1 refreshes both
     * texts.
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only 0, 289 and 275 are handled; 289 sets bit 4 and 275 sets bit 8. Ids such as 281 and 209
     * return false, so no rebind follows.
     */
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel Recyclerviewmodel, int fieldId) {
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
        } else if (fieldId != 275) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String recyclerviewmodelTxtDetail;
        String recyclerviewmodelTxtTitle;
        // Snapshotting and clearing the flags under the lock keeps changes made during binding for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RecyclerViewModel recyclerviewmodel = this.mRecyclerviewmodel;
        View.OnClickListener clickListener = this.mClickListener;
        // 29 is 16|8|4|1. If only bit 2 is dirty, the model is not read and only the listener is
        // reapplied.
        if ((29 & dirtyFlags) != 0) {
            // 21 is 16|4|1. For example, a title notification sets bit 4, which matches this mask
            // but not the detail mask 25.
            String recyclerviewmodelTxtTitle2 = ((21 & dirtyFlags) == 0 || recyclerviewmodel == null) ? null : recyclerviewmodel.getTxtTitle();
            if ((25 & dirtyFlags) != 0 && recyclerviewmodel != null) {
                recyclerviewmodelTxtDetail = recyclerviewmodel.getTxtDetail();
            } else {
                recyclerviewmodelTxtDetail = null;
            }
            recyclerviewmodelTxtTitle = recyclerviewmodelTxtTitle2;
        } else {
            recyclerviewmodelTxtDetail = null;
            recyclerviewmodelTxtTitle = null;
        }
        // 18 is 16|2: a full rebind or setClickListener.
        if ((18 & dirtyFlags) != 0) {
            this.constraintLayout.setOnClickListener(clickListener);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.txtDetail, recyclerviewmodelTxtDetail);
        }
        // The watchers are attached only on a full rebind, so they are not added again for each
        // text update.
        if ((16 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.txtDetail, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.txtDetailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtTitle, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.txtTitleandroidTextAttrChanged);
        }
        if ((21 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.txtTitle, recyclerviewmodelTxtTitle);
        }
    }

    @NonNull
    public static RecyclerviewTrailinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewTrailinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerviewTrailinfoBinding) DataBindingUtil.inflate(inflater, R.layout.recyclerview_trailinfo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerviewTrailinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewTrailinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recyclerview_trailinfo, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerviewTrailinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws if the view was not inflated from recyclerview_trailinfo, reporting the tag it
     * actually carries.
     */
    @NonNull
    public static RecyclerviewTrailinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/recyclerview_trailinfo_0".equals(view.getTag())) {
            return new RecyclerviewTrailinfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
