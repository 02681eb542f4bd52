/*
 * Binds a list row to a RecyclerViewModel and a click listener, and binds two texts both ways.
 * Model values go to txtTitle, to btnMapmanage's text and to imgLeft. Edits to txtTitle or to
 * btnMapmanage's text go back into the model through the two InverseBindingListener fields.
 * Setters and onChangeRecyclerviewmodel set bits in mDirtyFlags. executeBindings copies and clears
 * those bits, then calls a model getter only when that property's bit, the model bit or the
 * invalidate-all bit is set. The text watchers are attached only on an invalidate-all pass, which
 * the constructor triggers.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexImageHelper;

public class RecyclerviewAddlayerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // txtDetail has an ID but no binding expression; the constructor reads it from slot 4.
        sViewsWithIds.put(R.id.txt_detail, 4);
    }
    // views
    @NonNull
    public final Button btnMapmanage;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    public final TextView txtDetail;
    @NonNull
    public final TextView txtTitle;
    // variables
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    /**
     * Called by the watcher that executeBindings attaches to btnMapmanage. It reads the button's
     * current text and stores it with setTxtDetail, the same property that is written to this
     * button's text. If no model is set, the edit is dropped. If the model then notifies with
     * field 275, onChangeRecyclerviewmodel sets 0x10 and the next pass writes the text back to the
     * button.
     */
    private InverseBindingListener btnMapmanageandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtDetail
            //         is recyclerviewmodel.setTxtDetail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(btnMapmanage);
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
     * Mirrors the listener above for txtTitle: the current title text goes to setTxtTitle, and
     * nothing is stored while the model is null.
     */
    private InverseBindingListener txtTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtTitle
            //         is recyclerviewmodel.setTxtTitle((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtTitle);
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
     * Bit meanings follow the flag mapping at the end of the class. The constructor's call to
     * invalidateAll replaces this start value with 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerviewAddlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by updateRegistration for the model at slot 0.
        super(bindingComponent, root, 1);
        // Fills a 5-slot array: tagged bound views at indices 0 to 3, and txtDetail at 4 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnMapmanage = (Button) bindings[3];
        this.btnMapmanage.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.imgLeft = (ImageView) bindings[1];
        this.imgLeft.setTag(null);
        // txtDetail was found by ID, not by tag, so its tag is left as it is.
        this.txtDetail = (TextView) bindings[4];
        this.txtTitle = (TextView) bindings[2];
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x20, so this bit alone re-reads
                // all properties and re-attaches both text watchers.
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
        // Id 198 goes to setRecyclerviewmodel and id 43 goes to setClickListener. Any other id
        // returns false, and a wrongly typed value for a known id throws ClassCastException.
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
        // Moves the slot 0 registration to the new model, so its notifications reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole model (0x1). 115 marks imgLeft (0x4), 289 marks txtTitle (0x8) and
     * 275 marks txtDetail (0x10). Unknown ids return false and trigger no pass.
     */
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel Recyclerviewmodel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
                case 115: {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                case 289: {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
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
        // Copying and clearing under the lock keeps changes that arrive during the pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recyclerviewmodelTxtDetail = null;
        int recyclerviewmodelImgLeft = 0;
        java.lang.String recyclerviewmodelTxtTitle = null;
        RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x3d is 0x1, 0x4, 0x8, 0x10 and 0x20 together. The click-listener bit 0x2 is left out
        // because it needs no model read. Example: if only txtTitle changed, dirtyFlags is 0x8;
        // 0x8 & 0x31 and 0x8 & 0x25 are both 0, so only getTxtTitle is called and only txtTitle's
        // text is set.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Each inner mask is its property bit plus 0x1 and 0x20. With a null model the locals
            // keep their defaults (null texts, image 0), and those defaults are still written to
            // the views.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.txtDetail
                        recyclerviewmodelTxtDetail = recyclerviewmodel.getTxtDetail();
                    }

            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.imgLeft
                        recyclerviewmodelImgLeft = recyclerviewmodel.getImgLeft();
                    }

            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.txtTitle
                        recyclerviewmodelTxtTitle = recyclerviewmodel.getTxtTitle();
                    }

            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.btnMapmanage, recyclerviewmodelTxtDetail);
        }
        // Watchers are attached only on an invalidate-all pass, so later setter calls do not
        // register them again.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.btnMapmanage, (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , btnMapmanageandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtTitle, (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , txtTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The listener goes on the row's root layout (slot 0), so a tap anywhere on the row
            // that a child view does not take reaches it.
            this.constraintLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The image resource comes from getImgLeft and is 0 when the model is null; the helper
            // receives that value unchanged.
            MelranexImageHelper.loadMipmapResource(this.imgLeft, recyclerviewmodelImgLeft);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.txtTitle, recyclerviewmodelTxtTitle);
        }
    }
    @NonNull
    public static RecyclerviewAddlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewAddlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerviewAddlayerBinding)DataBindingUtil.<RecyclerviewAddlayerBinding>inflate(inflater, R.layout.recyclerview_addlayer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewAddlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewAddlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recyclerview_addlayer, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewAddlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewAddlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag string. Any other view throws
        // RuntimeException before the constructor casts its children.
        if (!"layout/recyclerview_addlayer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewAddlayerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): recyclerviewmodel
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): recyclerviewmodel.imgLeft
        flag 3 (0x8L): recyclerviewmodel.txtTitle
        flag 4 (0x10L): recyclerviewmodel.txtDetail
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
