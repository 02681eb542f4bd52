/*
 * Binds a tip layout's views to a TipLayoutModel and three click listeners, and writes edits in
 * its two text views back to the model. Each setter or model notification ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock, then touches only the views whose bits are set. Model text flows both ways:
 * executeBindings pushes tipText and tipDetail into textview1 and textview2, and the two
 * InverseBindingListener fields, attached on a full rebind, copy the views' text back through the
 * model setters. Instances come from the static inflate and bind methods, which end in the
 * constructor.
 */
package com.melranex.hy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melranex.hy.R;
import com.melranex.hy.model.TipLayoutModel;

public class FramelayoutNormalTextBinding extends ViewDataBinding  {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id instead of by a binding tag; the toolbar lands in slot 6 of the
     * array that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * mboundView1, mboundView2 and mboundView3 receive the close, layer and done listeners
     * respectively in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Shows the model's tipText and, through textview1androidTextAttrChanged, writes user edits
     * back into it.
     */
    @NonNull
    public final android.widget.TextView textview1;
    /**
     * Shows the model's tipDetail, writes edits back through textview2androidTextAttrChanged, and
     * is hidden when the model is single-line.
     */
    @NonNull
    public final android.widget.TextView textview2;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private android.view.View.OnClickListener mDoneClick;
    @Nullable
    private android.view.View.OnClickListener mCloseClick;
    /**
     * Observed model held in listener slot 0; it may be null, in which case both texts bind to
     * null and textview2 stays visible.
     */
    @Nullable
    private TipLayoutModel mTipmodel;
    @Nullable
    private android.view.View.OnClickListener mLayerClick;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener textview1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when textview1's text changes once the watcher is installed; it reads the current
        // text and stores it as the model's tip text, and does nothing when no model is set.
        @Override
        public void onChange() {
            // Inverse of tipmodel.tipText
            // localize variables for thread safety
            // tipmodel
            TipLayoutModel tipmodel = mTipmodel;
            // tipmodel != null
            boolean tipmodelJavaLangObjectNull = false;
            // textview1.getTextString()
            java.lang.String textview1TextString = null;



            textview1TextString = TextViewBindingAdapter.getTextString(textview1);

            tipmodelJavaLangObjectNull = (tipmodel) != (null);
            if (tipmodelJavaLangObjectNull) {


                tipmodel.setTipText(((java.lang.String) (textview1TextString)));
            }
        }
    };
    /**
     * Same write-back path for textview2, storing its text into the model's tip detail and
     * skipping a null model.
     */
    private android.databinding.InverseBindingListener textview2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of tipmodel.tipDetail
            // localize variables for thread safety
            // tipmodel
            TipLayoutModel tipmodel = mTipmodel;
            // tipmodel != null
            boolean tipmodelJavaLangObjectNull = false;
            // textview2.getTextString()
            java.lang.String textview2TextString = null;



            textview2TextString = TextViewBindingAdapter.getTextString(textview2);

            tipmodelJavaLangObjectNull = (tipmodel) != (null);
            if (tipmodelJavaLangObjectNull) {


                tipmodel.setTipDetail(((java.lang.String) (textview2TextString)));
            }
        }
    };

    public FramelayoutNormalTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to super reserves a single observable slot, which setTipmodel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // mapBindings walks root and returns 7 views: slots 0 to 5 are found by their binding
        // tags, slot 6 by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Binding tags are cleared once a view is mapped; the toolbar, found by id, keeps its tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.textview1 = (android.widget.TextView) bindings[4];
        this.textview1.setTag(null);
        this.textview2 = (android.widget.TextView) bindings[5];
        this.textview2.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        // setRootTag links root back to this binding; invalidateAll then schedules the first full
        // bind, replacing the all-ones initial value of mDirtyFlags with 0x80.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so the next pass re-reads all variables, rewrites every bound view and installs
                // the text watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits raised by model notifications that
            // have not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps numeric variable ids to setters and returns false for any other id, leaving state
        // untouched; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (66 == variableId) {
            setDoneClick((android.view.View.OnClickListener) variable);
        }
        else if (44 == variableId) {
            setCloseClick((android.view.View.OnClickListener) variable);
        }
        else if (259 == variableId) {
            setTipmodel((TipLayoutModel) variable);
        }
        else if (133 == variableId) {
            setLayerClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and raises only bit 0x2, so the next pass reapplies just this click
     * listener. It then notifies observers under the same id that setVariable accepts and
     * schedules a rebind; the other listener setters follow this pattern with their own bits.
     */
    public void setDoneClick(@Nullable android.view.View.OnClickListener DoneClick) {
        this.mDoneClick = DoneClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getDoneClick() {
        return mDoneClick;
    }
    public void setCloseClick(@Nullable android.view.View.OnClickListener CloseClick) {
        this.mCloseClick = CloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getCloseClick() {
        return mCloseClick;
    }
    public void setTipmodel(@Nullable TipLayoutModel Tipmodel) {
        // updateRegistration moves slot 0 from the old model to the new one, so the new model's
        // notifications reach onFieldChange. Bit 0x1 makes the next pass re-read every model
        // field.
        updateRegistration(0, Tipmodel);
        this.mTipmodel = Tipmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    @Nullable
    public TipLayoutModel getTipmodel() {
        return mTipmodel;
    }
    public void setLayerClick(@Nullable android.view.View.OnClickListener LayerClick) {
        this.mLayerClick = LayerClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getLayerClick() {
        return mLayerClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so every other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTipmodel((TipLayoutModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model field id into a dirty bit: 0 (whole object) sets 0x1, 258 sets 0x10, 257 sets
     * 0x20, 247 sets 0x40; other ids return false and mark nothing. For example, a 257
     * notification sets 0x20, so the next pass meets the 0xa1 test and refreshes textview2's text,
     * but fails 0x91 and 0xc1, leaving textview1 and the visibility alone.
     */
    private boolean onChangeTipmodel(TipLayoutModel Tipmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 258) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 247) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives during
        // binding raises fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // doneClick
        android.view.View.OnClickListener doneClick = mDoneClick;
        // closeClick
        android.view.View.OnClickListener closeClick = mCloseClick;
        // tipmodel
        TipLayoutModel tipmodel = mTipmodel;
        // singleLine
        boolean singleLine = false;
        // tipmodel.tipText
        java.lang.String tipmodelTipText = null;
        // layerClick
        android.view.View.OnClickListener layerClick = mLayerClick;
        // tipmodel.tipDetail
        java.lang.String tipmodelTipDetail = null;
        // textview2 visibility
        int textview2Visibility = 0;

        // 0xf1 covers the model bits plus the full-rebind bit. With a null model the locals keep
        // their defaults: null texts and singleLine false.
        if ((dirtyFlags & 0xf1L) != 0) {


                // A single-line model hides textview2 with GONE, otherwise it is VISIBLE, so a
                // null model leaves it shown.
                if((dirtyFlags & 0xc1L) != 0) {

                    if (tipmodel != null) {
                        // read tipmodel.singleLine
                        singleLine = tipmodel.isSingleLine();
                    }
                    if(singleLine) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }

                    // read singleLine ? View.GONE : View.VISIBLE
                    textview2Visibility = ((singleLine) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if((dirtyFlags & 0x91L) != 0) {

                        if (tipmodel != null) {
                            // read tipmodel.tipText
                            tipmodelTipText = tipmodel.getTipText();
                        }
                }
                if((dirtyFlags & 0xa1L) != 0) {

                        if (tipmodel != null) {
                            // read tipmodel.tipDetail
                            tipmodelTipDetail = tipmodel.getTipDetail();
                        }
                }
        }

        // Each listener is reapplied only when its own bit or the full-rebind bit is set: layer to
        // mboundView2, close to mboundView1, done to mboundView3.
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView2.setOnClickListener(layerClick);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.mboundView1.setOnClickListener(closeClick);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.mboundView3.setOnClickListener(doneClick);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.textview1, tipmodelTipText);
        }
        // The text watchers are attached only when 0x80 is set, which happens in the constructor
        // and on invalidateAll, not on ordinary model updates.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.textview1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textview1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textview2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textview2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.textview2, tipmodelTipDetail);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.textview2.setVisibility(textview2Visibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tipmodel
        flag 1 (0x2L): doneClick
        flag 2 (0x4L): closeClick
        flag 3 (0x8L): layerClick
        flag 4 (0x10L): tipmodel.tipText
        flag 5 (0x20L): tipmodel.tipDetail
        flag 6 (0x40L): tipmodel.singleLine
        flag 7 (0x80L): null
        flag 8 (0x100L): tipmodel.singleLine ? View.GONE : View.VISIBLE
        flag 9 (0x200L): tipmodel.singleLine ? View.GONE : View.VISIBLE
    flag mapping end*/
    @NonNull
    public static FramelayoutNormalTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutNormalTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns its binding, which this cast
        // expects to be this class.
        return (FramelayoutNormalTextBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.framelayout_normal_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FramelayoutNormalTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutNormalTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached, then binds it directly.
        return bind(inflater.inflate(R.layout.framelayout_normal_text, null, false), bindingComponent);
    }
    @NonNull
    public static FramelayoutNormalTextBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutNormalTextBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag; any other view, including an
        // untagged one, fails here with RuntimeException.
        if (!"layout/framelayout_normal_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FramelayoutNormalTextBinding(bindingComponent, view);
    }
}
