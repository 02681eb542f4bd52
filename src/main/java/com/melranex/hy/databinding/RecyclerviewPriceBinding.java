/*
 * Binds one price row, a ConstraintLayout holding three TextViews, to a RecyclerViewModel and a
 * click listener, with two-way text. Setters and model property callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and updates only the views whose masks the bits hit. The row background switches between
 * two drawables on isRightChoose, and txtOther is hidden when its text is empty. Text typed into
 * any of the three TextViews flows back into the model through the inverse listeners.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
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

public class RecyclerviewPriceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView txtDetail;
    @NonNull
    public final TextView txtOther;
    @NonNull
    public final TextView txtTitle;
    // variables
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Stays null until a model is set; every read of it is guarded, so with no model the three
     * texts are set to null.
     */
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    // Inverse Binding Event Handlers
    private InverseBindingListener txtDetailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on text changes only after a full rebind has installed the watcher on txtDetail. It
        // reads the current text and passes it to setTxtDetail; with no model attached, the edit
        // is dropped.
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtDetail
            //         is recyclerviewmodel.setTxtDetail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtDetail);
            // recyclerviewmodel
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            // recyclerviewmodel != null
            boolean recyclerviewmodelJavaLangObjectNull = false;



            recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {


                recyclerviewmodel.setTxtDetail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back path as the txtDetail listener, sending txtOther's text to setTxtOther.
     */
    private InverseBindingListener txtOtherandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtOther
            //         is recyclerviewmodel.setTxtOther((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtOther);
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
    /**
     * Same write-back path again, sending txtTitle's text to setTxtTitle.
     */
    private InverseBindingListener txtTitleandroidTextAttrChanged = new InverseBindingListener() {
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
    // dirty bits: 0x1 model, 0x2 click listener, 0x4 isRightChoose, 0x8 txtTitle,
    // 0x10 txtDetail, 0x20 txtOther, 0x40 full rebind
    private long mDirtyFlags = -1;

    public RecyclerviewPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local slots; it matches slot 0, which updateRegistration
        // uses for the model.
        super(bindingComponent, root, 1);
        // Walks the root for 4 tagged views; index 0 is the root, 1 the title, 2 the detail and 3
        // the other text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.constraintLayout = ((ConstraintLayout) bindings[0]);
        // Each tag is cleared once its view has been mapped.
        this.constraintLayout.setTag(null);
        this.txtDetail = ((TextView) bindings[2]);
        this.txtDetail.setTag(null);
        this.txtOther = ((TextView) bindings[3]);
        this.txtOther.setTag(null);
        this.txtTitle = ((TextView) bindings[1]);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit 0x40. Every mask in executeBindings
        // contains 0x40, so the first pass sets texts, visibility, background, listener and
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR; earlier bits can be dropped because 0x40
            // already matches every block.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a lone click-listener bit, until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 198 goes to the model setter and 43 to the click listener. Any other id returns
        // false, so the caller learns this layout lacks that variable and nothing changes.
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
        // Must run before the field is stored. It moves the observer from the previous model in
        // slot 0 to the new one, or to none for null, so later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized (this) {
            // Bit 0x1 is in every model-reading mask (0x61, 0x51, 0x49, 0x45), so a new model
            // refreshes all three texts, txtOther's visibility and the background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Nullable
    public RecyclerViewModel getRecyclerviewmodel() {
        return mRecyclerviewmodel;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The listener is not observed. Only bit 0x2 is set, and the 0x42 check reapplies the
        // listener without re-reading the model.
        this.mClickListener = clickListener;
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
        // Only slot 0 is ever registered. A true result tells the base class to schedule a rebind;
        // false means the change is ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeRecyclerviewmodel(RecyclerViewModel Recyclerviewmodel, int fieldId) {
        // Maps a property id to one dirty bit: 0 marks the whole model; 203 sets the bit behind
        // mask 0x45 (background), 289 the bit behind 0x49 (title), 275 the bit behind 0x51
        // (detail), and 281 the bit behind 0x61 (other text and visibility). Unknown ids return
        // false and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 203) {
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
        // The snapshot and the clear happen under one lock, so a change that arrives mid-bind sets
        // new bits for the next pass instead of being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element type
        java.lang.String recyclerviewmodelTxtDetail = null;
        // field element type
        java.lang.String recyclerviewmodelTxtTitle = null;
        // recyclerviewmodel
        RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
        // recyclerviewmodel.isRightChoose ? @drawable/conners_select_12 : @drawable/conners_12
        android.graphics.drawable.Drawable recyclerviewmodelIsRightChooseConstraintLayoutAndroidDrawableConnersSelect12ConstraintLayoutAndroidDrawableConners12 = null;
        // recyclerviewmodel != null
        boolean recyclerviewmodelJavaLangObjectNull = false;
        // recyclerviewmodel.isRightChoose ? @drawable/conners_select_12 : @drawable/conners_12
        int recyclerviewmodelIsRightChooseIntConstraintLayoutAndroidDrawableConnersSelect12IntConstraintLayoutAndroidDrawableConners12 = 0;
        boolean recyclerviewmodelIsRightChoose = false;
        // recyclerviewmodel.txtOther.isEmpty()
        boolean recyclerviewmodelTxtOtherIsEmpty = false;
        // recyclerviewmodel.txtOther.isEmpty() ? View.GONE : View.VISIBLE
        int recyclerviewmodelTxtOtherIsEmptyViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener clickListener = mClickListener;
        // field element type
        java.lang.String recyclerviewmodelTxtOther1 = null;


        // 0x7d is every tracked bit except 0x2, so the model is read only when something other
        // than the listener changed. Example: after a listener-only change the flags are 0x2, 0x2
        // & 0x7d is 0, and only the 0x42 block below runs.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtOther
                    recyclerviewmodelTxtOther1 = recyclerviewmodel.getTxtOther();
                }


                // read recyclerviewmodel.txtOther.isEmpty()
                recyclerviewmodelTxtOtherIsEmpty = (recyclerviewmodelTxtOther1) != (null) ? recyclerviewmodelTxtOther1.isEmpty() : false;
                if ((dirtyFlags & 0x61L) != 0) {
                    if (recyclerviewmodelTxtOtherIsEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read recyclerviewmodel.txtOther.isEmpty() ? View.GONE : View.VISIBLE
                recyclerviewmodelTxtOtherIsEmptyViewGONEViewVISIBLE = recyclerviewmodelTxtOtherIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtDetail
                    recyclerviewmodelTxtDetail = recyclerviewmodel.getTxtDetail();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtTitle
                    recyclerviewmodelTxtTitle = recyclerviewmodel.getTxtTitle();
                }
            }
            // read recyclerviewmodel != null
            recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);

            // With a null model, isRightChoose stays false and the row gets conners_12.
            if ((dirtyFlags & 0x45L) != 0) {


                if (recyclerviewmodelJavaLangObjectNull) {
                    // read recyclerviewmodel.isRightChoose
                    recyclerviewmodelIsRightChoose = recyclerviewmodel.isRightChoose();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (recyclerviewmodelIsRightChoose) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read recyclerviewmodel.isRightChoose ? @drawable/conners_select_12 : @drawable/conners_12
                recyclerviewmodelIsRightChooseIntConstraintLayoutAndroidDrawableConnersSelect12IntConstraintLayoutAndroidDrawableConners12 = ((recyclerviewmodelIsRightChoose) ? (com.melranex.hy.R.drawable.conners_select_12) : (com.melranex.hy.R.drawable.conners_12));
                // Resolves the chosen drawable resource through the ConstraintLayout.
                recyclerviewmodelIsRightChooseConstraintLayoutAndroidDrawableConnersSelect12ConstraintLayoutAndroidDrawableConners12 = getDrawableFromResource(this.constraintLayout, recyclerviewmodelIsRightChooseIntConstraintLayoutAndroidDrawableConnersSelect12IntConstraintLayoutAndroidDrawableConners12);
            }
        }

        if ((dirtyFlags & 0x45L) != 0) {

            ViewBindingAdapter.setBackground(this.constraintLayout, recyclerviewmodelIsRightChooseConstraintLayoutAndroidDrawableConnersSelect12ConstraintLayoutAndroidDrawableConners12);
        }
        // Runs on a full rebind or a listener change; a null listener is passed straight to
        // setOnClickListener.
        if ((dirtyFlags & 0x42L) != 0) {

            this.constraintLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.txtDetail, recyclerviewmodelTxtDetail);
        }
        // Watchers are attached only on a full rebind, each tied to its matching inverse listener,
        // so user edits reach the model.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.txtDetail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, txtDetailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtOther, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, txtOtherandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, txtTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Text and visibility share mask 0x61, so they always change together.
            TextViewBindingAdapter.setText(this.txtOther, recyclerviewmodelTxtOther1);
            this.txtOther.setVisibility(recyclerviewmodelTxtOtherIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.txtTitle, recyclerviewmodelTxtTitle);
        }
    }

    @NonNull
    public static RecyclerviewPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; DataBindingUtil inflates the layout and may
        // attach it to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerviewPriceBinding) DataBindingUtil.<RecyclerviewPriceBinding>inflate(inflater, com.melranex.hy.R.layout.recyclerview_price, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerviewPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind, so the tag check there applies.
        return bind(inflater.inflate(com.melranex.hy.R.layout.recyclerview_price, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerviewPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/recyclerview_price_0". A view from another layout,
        // or one with no tag, throws here before the constructor casts any views.
        if (!"layout/recyclerview_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewPriceBinding(bindingComponent, view);
    }
}
