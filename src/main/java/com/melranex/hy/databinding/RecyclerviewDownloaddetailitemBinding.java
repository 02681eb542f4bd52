/*
 * Binds one list row to a RecyclerViewModel: a container, two left images, four bound text views
 * and one text view with no bound values. Setters and model change callbacks only set bits in
 * mDirtyFlags and request a rebind. Later, executeBindings takes and clears those bits under the
 * instance lock and refreshes just the views whose bits are set. It reads the model's visibility,
 * checkbox state, images, texts and colour. Edits in the four bound text views flow back into the
 * model through inverse listeners. The static inflate and bind factories build instances and
 * require the root view to carry this layout's tag.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melranex.hy.R;
import com.melranex.hy.model.RecyclerViewModel;

public class RecyclerviewDownloaddetailitemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * textView3 has an id but no binding expression, so it is located by id and stored at index 7
     * of the mapped array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView3, 7);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView ivLeftimage;
    @NonNull
    public final android.widget.ImageView leftImage1;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView tvDetail;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    /**
     * Two-way path: text changes in textView are copied into the model's txtOther, and nothing is
     * written while no model is set.
     */
    private android.databinding.InverseBindingListener textViewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtOther
            //         is recyclerviewmodel.setTxtOther((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textView);
            // recyclerviewmodel != null
            boolean recyclerviewmodelJavaLangObjectNull = false;
            // recyclerviewmodel
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;



            recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {




                recyclerviewmodel.setTxtOther(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same as the textView listener, copying textView1's text into the model's txtOther1.
     */
    private android.databinding.InverseBindingListener textView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtOther1
            //         is recyclerviewmodel.setTxtOther1((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textView1);
            // recyclerviewmodel != null
            boolean recyclerviewmodelJavaLangObjectNull = false;
            // recyclerviewmodel
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;



            recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {




                recyclerviewmodel.setTxtOther1(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern, copying tvDetail's text into the model's txtDetail.
     */
    private android.databinding.InverseBindingListener tvDetailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtDetail
            //         is recyclerviewmodel.setTxtDetail((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvDetail);
            // recyclerviewmodel != null
            boolean recyclerviewmodelJavaLangObjectNull = false;
            // recyclerviewmodel
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;



            recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {




                recyclerviewmodel.setTxtDetail(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern, copying tvTitle's text into the model's txtTitle.
     */
    private android.databinding.InverseBindingListener tvTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtTitle
            //         is recyclerviewmodel.setTxtTitle((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvTitle);
            // recyclerviewmodel != null
            boolean recyclerviewmodelJavaLangObjectNull = false;
            // recyclerviewmodel
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;



            recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {




                recyclerviewmodel.setTxtTitle(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 1 observed local field: slot 0, the model. mapBindings fills an array of 8 views
     * indexed by binding tag. The tagged views then have their tags cleared, while textView3,
     * found by id, keeps its tag. invalidateAll at the end schedules the first full bind.
     */
    public RecyclerviewDownloaddetailitemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.ivLeftimage = (android.widget.ImageView) bindings[1];
        this.ivLeftimage.setTag(null);
        this.leftImage1 = (android.widget.ImageView) bindings[2];
        this.leftImage1.setTag(null);
        this.textView = (android.widget.TextView) bindings[5];
        this.textView.setTag(null);
        this.textView1 = (android.widget.TextView) bindings[6];
        this.textView1.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[7];
        this.tvDetail = (android.widget.TextView) bindings[4];
        this.tvDetail.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x200, replacing the all-ones start value. Every update mask in
     * executeBindings includes 0x200, so this refreshes all bound views and attaches the four text
     * watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings; it is read under the same lock the
     * writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 198 is accepted and routed to the model setter; any other id returns false. A value
     * that is not a RecyclerViewModel throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 198: recyclerviewmodel
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model in slot 0 so its property changes reach onFieldChange. Sets 0x1 so
     * every model-driven view is refreshed, then notifies observers under id 198.
     */
    public void setRecyclerviewmodel(@Nullable RecyclerViewModel recyclerviewmodel) {
        updateRegistration(0, recyclerviewmodel);
        this.mRecyclerviewmodel = recyclerviewmodel;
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

    /**
     * Slot 0 is the only observable; a change from any other slot returns false and schedules
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit map: 0x1 new model or all properties, 0x2 leftImgVisible, 0x4 leftChoose, 0x8 imgLeft1,
     * 0x10 txtTitle, 0x20 txtDetail, 0x40 rightTextColor, 0x80 txtOther, 0x100 txtOther1. A known
     * id returns true so a rebind follows; an unknown id returns false.
     */
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel recyclerviewmodel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // leftImgVisible
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // leftChoose
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // imgLeft1
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // txtTitle
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // txtDetail
        else if (fieldId == 275) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // rightTextColor
        else if (fieldId == 214) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // txtOther
        else if (fieldId == 281) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // txtOther1
        else if (fieldId == 282) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each view update tests its own bit together with 0x1 (model) and 0x200 (full rebind).
     * Example: the model reports leftChoose (id 137), which sets 0x4, so only the 0x205 masks
     * match. isLeftChoose is read and, if true, the checked mipmap is loaded into ivLeftimage. Its
     * visibility (0x203) and all texts stay untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives mid-pass sets new bits and gets
        // its own pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply with a null model: texts null, image ids 0, colour 0 (a fully
        // transparent ARGB value), and leftImgVisible and leftChoose both false. Below, those two
        // become View.GONE and the unchecked checkbox.
        String recyclerviewmodelTxtOther1 = null;
        boolean recyclerviewmodelLeftImgVisible = false;
        String recyclerviewmodelTxtOther = null;
        boolean recyclerviewmodelLeftChoose = false;
        RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
        String recyclerviewmodelTxtDetail = null;
        int recyclerviewmodelImgLeft1 = 0;
        String recyclerviewmodelTxtTitle = null;
        int recyclerviewmodelLeftImgVisibleViewVISIBLEViewGONE = 0;
        int recyclerviewmodelLeftChooseCheckboxCheckedCheckboxUnchecked = 0;
        int recyclerviewmodelRightTextColor = 0;

        // 0x3ff covers every bit from 0x1 to 0x200, so the model is read only when some
        // model-driven or full-rebind bit is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x281L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.txtOther
                        recyclerviewmodelTxtOther = recyclerviewmodel.getTxtOther();
                    }
            }
            if ((dirtyFlags & 0x203L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.leftImgVisible
                        recyclerviewmodelLeftImgVisible = recyclerviewmodel.isLeftImgVisible();
                    }
                // Records in the local copy which branch of the visibility choice was taken
                // (0x2000 visible, 0x1000 gone); mDirtyFlags itself is not touched.
                if((dirtyFlags & 0x203L) != 0) {
                    if(recyclerviewmodelLeftImgVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read recyclerviewmodel.leftImgVisible ? View.VISIBLE : View.GONE
                    recyclerviewmodelLeftImgVisibleViewVISIBLEViewGONE = ((recyclerviewmodelLeftImgVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.txtDetail
                        recyclerviewmodelTxtDetail = recyclerviewmodel.getTxtDetail();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.txtOther1
                        recyclerviewmodelTxtOther1 = recyclerviewmodel.getTxtOther1();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.leftChoose
                        recyclerviewmodelLeftChoose = recyclerviewmodel.isLeftChoose();
                    }
                // The same branch record for leftChoose: 0x800 checked, 0x400 unchecked, in the
                // local copy only.
                if((dirtyFlags & 0x205L) != 0) {
                    if(recyclerviewmodelLeftChoose) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read recyclerviewmodel.leftChoose ? @mipmap/checkbox_checked : @mipmap/checkbox_unchecked
                    recyclerviewmodelLeftChooseCheckboxCheckedCheckboxUnchecked = ((recyclerviewmodelLeftChoose) ? (R.mipmap.checkbox_checked) : (R.mipmap.checkbox_unchecked));
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.txtTitle
                        recyclerviewmodelTxtTitle = recyclerviewmodel.getTxtTitle();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.imgLeft1
                        recyclerviewmodelImgLeft1 = recyclerviewmodel.getImgLeft1();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (recyclerviewmodel != null) {
                        // read recyclerviewmodel.rightTextColor
                        recyclerviewmodelRightTextColor = recyclerviewmodel.getRightTextColor();
                    }
            }
        }
        // ivLeftimage has two expressions: visibility from leftImgVisible here and its image from
        // leftChoose below. Each has its own mask, so a change to one does not reapply the other.
        if ((dirtyFlags & 0x203L) != 0) {

            this.ivLeftimage.setVisibility(recyclerviewmodelLeftImgVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.ivLeftimage, recyclerviewmodelLeftChooseCheckboxCheckedCheckboxUnchecked);
        }
        // leftImage1 shows the model's imgLeft1 resource id, which is 0 when no model is set.
        if ((dirtyFlags & 0x209L) != 0) {

            com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.leftImage1, recyclerviewmodelImgLeft1);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, recyclerviewmodelTxtOther);
        }
        // The inverse listeners are attached only on a full rebind, which the constructor always
        // triggers, so edits reach the model from the first pass.
        if ((dirtyFlags & 0x200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDetail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDetailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, recyclerviewmodelTxtOther1);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, recyclerviewmodelTxtDetail);
        }
        // tvDetail's colour and text use separate masks (0x241 and 0x221), so a rightTextColor
        // change recolours it without resetting its text.
        if ((dirtyFlags & 0x241L) != 0) {

            this.tvDetail.setTextColor(recyclerviewmodelRightTextColor);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, recyclerviewmodelTxtTitle);
        }
    }
    @NonNull
    public static RecyclerviewDownloaddetailitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewDownloaddetailitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RecyclerviewDownloaddetailitemBinding)android.databinding.DataBindingUtil
            .<RecyclerviewDownloaddetailitemBinding>inflate(inflater, R.layout.recyclerview_downloaddetailitem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewDownloaddetailitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the layout tag check applies here
     * too.
     */
    @NonNull
    public static RecyclerviewDownloaddetailitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recyclerview_downloaddetailitem, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewDownloaddetailitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewDownloaddetailitemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout, detected by its root tag; the
        // exception message includes the actual tag.
        if (!"layout/recyclerview_downloaddetailitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewDownloaddetailitemBinding(bindingComponent, view);
    }
}
