/*
 * Keeps the views of the recyclerview_trailinfotitle layout in step with a RecyclerViewModel and a
 * click listener. Setters and model field notifications OR bits into mDirtyFlags under the
 * object's lock and call requestRebind. executeBindings later takes and clears those bits and
 * pushes only the affected values onto the views. The title TextView is also bound the other way:
 * once a full rebind has attached the inverse listener, edits to its text are written into the
 * model. Every static inflate and bind helper ends in the constructor, which starts with a full
 * rebind pending.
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

public class RecyclerviewTrailinfotitleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // imgRight and txtDetail have no bound expressions, so they are found by id at binding
        // slots 2 and 3. Unlike the root and the title, they do not get setTag(null) in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_right, 2);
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
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Copies the title TextView's current text into the model through setTxtTitle, and drops the
     * edit when no model is set. It only fires after executeBindings has attached it during a full
     * rebind (bit 0x8).
     */
    private InverseBindingListener txtTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtTitle
            //         is recyclerviewmodel.setTxtTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(txtTitle);
            // localize variables for thread safety
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            // recyclerviewmodel != null
            boolean recyclerviewmodelJavaLangObjectNull = false;

            recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bits: 0x1 means the model was replaced or reported wholly changed, 0x2 the click listener,
     * 0x4 model field 289, and 0x8 a full rebind. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public RecyclerviewTrailinfotitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed slots. Slot 0 holds the model, matching
        // updateRegistration(0, ...) in setRecyclerviewmodel and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root layout, 1 the title, and 2 and 3 the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.constraintLayout = ((ConstraintLayout) bindings[0]);
        this.constraintLayout.setTag(null);
        this.imgRight = ((ImageView) bindings[2]);
        this.txtDetail = ((TextView) bindings[3]);
        this.txtTitle = ((TextView) bindings[1]);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Leaves only 0x8 set, so the first executeBindings applies every value and attaches the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone matches every mask tested in
            // executeBindings and other bits would add nothing.
            mDirtyFlags = 0x8L;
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
        // Moves the slot-0 observation from the previous model to the new one, or clears it on
        // null, so onFieldChange only hears from the current model.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding object itself, which is separate from the view update
        // that requestRebind schedules.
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
     * Turns a model notification into a dirty bit and returns true when a rebind is needed. Any
     * other field id returns false and leaves the views untouched. For example, field 289 sets
     * 0x4, and the 0xd mask in executeBindings then turns that into a fresh getTxtTitle read.
     */
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel Recyclerviewmodel, int fieldId) {
        // field id 0 means the whole model changed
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the bits and clearing them under the lock means a setter running during this
            // pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recyclerviewmodelTxtTitle = null;
        com.melranex.hy.model.RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0xd covers model replaced (0x1), field 289 (0x4) and full rebind (0x8). With no model
        // the title stays null, and the TextView is given null text.
        if ((dirtyFlags & 0xdL) != 0) {
                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.txtTitle
                        recyclerviewmodelTxtTitle = recyclerviewmodel.getTxtTitle();
                    }
        }
        // 0xa covers a listener change (0x2) and a full rebind. A null listener is passed through
        // unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
            this.constraintLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.txtTitle, recyclerviewmodelTxtTitle);
        }
        // The watcher is attached only on a full rebind, so the inverse listener is registered
        // once rather than on every model change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.txtTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtTitleandroidTextAttrChanged);
        }
    }

    @NonNull
    public static RecyclerviewTrailinfotitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewTrailinfotitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the view to root when attachToRoot is
        // true and builds the binding from the inflated root.
        return DataBindingUtil.<RecyclerviewTrailinfotitleBinding>inflate(inflater, R.layout.recyclerview_trailinfotitle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerviewTrailinfotitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewTrailinfotitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then goes through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.recyclerview_trailinfotitle, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerviewTrailinfotitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewTrailinfotitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout fails here with a
        // RuntimeException that names the tag it found.
        if (!"layout/recyclerview_trailinfotitle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewTrailinfotitleBinding(bindingComponent, view);
    }


}
