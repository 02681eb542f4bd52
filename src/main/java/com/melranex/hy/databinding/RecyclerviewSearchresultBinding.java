/*
 * Binds one search-result row, a ConstraintLayout with three TextViews and an ImageView, two ways
 * to a RecyclerViewModel's title, detail and other text. The model setter and the model's property
 * callbacks OR bits into mDirtyFlags. executeBindings takes a snapshot of the bits, clears them
 * and sets only the TextViews whose masks match. Text typed into textView44, txtDetail or txtTitle
 * is written back through the inverse listeners to setTxtOther, setTxtDetail and setTxtTitle.
 * Instances come from the static inflate and bind factories; the bind path checks the root's
 * layout tag.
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

public class RecyclerviewSearchresultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps img_right to slot 4 so mapBindings finds the ImageView by its id. The constructor
        // only stores it, and executeBindings never touches it.
        sViewsWithIds.put(R.id.img_right, 4);
    }

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    public final TextView textView44;
    @NonNull
    public final TextView txtDetail;
    @NonNull
    public final TextView txtTitle;
    // variables
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    // Inverse Binding Event Handlers
    private InverseBindingListener textView44androidTextAttrChanged = new InverseBindingListener() {
        // Runs on text changes once a full rebind has installed the watcher. It reads textView44's
        // text into setTxtOther, and drops the edit when no model is attached.
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtOther
            //         is recyclerviewmodel.setTxtOther((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textView44);
            // recyclerviewmodel != null
            boolean recyclerviewmodelJavaLangObjectNull = false;
            // recyclerviewmodel
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;



            recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {


                recyclerviewmodel.setTxtOther(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener txtDetailandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back path for txtDetail, sending its text to setTxtDetail.
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtDetail
            //         is recyclerviewmodel.setTxtDetail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtDetail);
            // recyclerviewmodel != null
            boolean recyclerviewmodelJavaLangObjectNull = false;
            // recyclerviewmodel
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;



            recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {


                recyclerviewmodel.setTxtDetail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener txtTitleandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back path for txtTitle, sending its text to setTxtTitle.
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtTitle
            //         is recyclerviewmodel.setTxtTitle((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtTitle);
            // recyclerviewmodel
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            // recyclerviewmodel != null
            boolean recyclerviewmodelJavaLangObjectNull = false;



            recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {


                recyclerviewmodel.setTxtTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty bits: 0x1 model, 0x2 txtTitle, 0x4 txtDetail, 0x8 txtOther, 0x10 full rebind
    private long mDirtyFlags = -1;

    public RecyclerviewSearchresultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the single observed slot, 0, which holds the model.
        super(bindingComponent, root, 1);
        // Expects 5 slots: the root at 0, the title at 1, the detail at 2, textView44 at 3 and the
        // ImageView at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.constraintLayout = ((ConstraintLayout) bindings[0]);
        this.constraintLayout.setTag(null);
        this.imgRight = ((ImageView) bindings[4]);
        this.textView44 = ((TextView) bindings[3]);
        this.textView44.setTag(null);
        this.txtDetail = ((TextView) bindings[2]);
        this.txtDetail.setTag(null);
        this.txtTitle = ((TextView) bindings[1]);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask (0x1f, 0x19, 0x15, 0x13, 0x10), so this one bit makes the next
            // pass set all texts and install the watchers.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 198 is accepted; any other id returns false and changes nothing.
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Runs before the field is stored. It moves the slot-0 observer to the new model, so the
        // model's property changes reach onFieldChange.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized (this) {
            // Bit 0x1 is in masks 0x19, 0x15 and 0x13, so a new model refreshes all three texts.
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
        // Only slot 0 is registered; true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeRecyclerviewmodel(RecyclerViewModel Recyclerviewmodel, int fieldId) {
        // 0 marks the whole model; 289 sets the title bit 0x2 (mask 0x13), 275 the detail bit 0x4
        // (mask 0x15), and 281 the other-text bit 0x8 (mask 0x19). Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 289) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 275) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 281) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen under one lock, so a change during binding leaves
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element type
        java.lang.String recyclerviewmodelTxtOther = null;
        // field element type
        java.lang.String recyclerviewmodelTxtDetail = null;
        // field element type
        java.lang.String recyclerviewmodelTxtTitle = null;
        // recyclerviewmodel
        RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;

        // 0x1f covers all five bits, yet each getter below still runs only when its own mask
        // matches. Example: flags of 0x4 read only getTxtDetail.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                // With a null model the strings stay null, and the views are given null text.
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtOther
                    recyclerviewmodelTxtOther = recyclerviewmodel.getTxtOther();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtDetail
                    recyclerviewmodelTxtDetail = recyclerviewmodel.getTxtDetail();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtTitle
                    recyclerviewmodelTxtTitle = recyclerviewmodel.getTxtTitle();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.textView44, recyclerviewmodelTxtOther);
        }
        // Watchers are attached only on a full rebind, once after each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.textView44, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, textView44androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtDetail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, txtDetailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, txtTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.txtDetail, recyclerviewmodelTxtDetail);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.txtTitle, recyclerviewmodelTxtTitle);
        }
    }

    @NonNull
    public static RecyclerviewSearchresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; DataBindingUtil inflates the layout and may
        // attach it to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewSearchresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerviewSearchresultBinding) DataBindingUtil.<RecyclerviewSearchresultBinding>inflate(inflater, R.layout.recyclerview_searchresult, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerviewSearchresultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewSearchresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.recyclerview_searchresult, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerviewSearchresultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewSearchresultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/recyclerview_searchresult_0"; any other tag, or
        // none, throws a RuntimeException.
        if (!"layout/recyclerview_searchresult_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewSearchresultBinding(bindingComponent, view);
    }
}
