/*
 * Keeps the views of the framelayout_draw layout in step with one observable DrawModel and
 * fourteen click listeners. Setters and model property callbacks only set bits in mDirtyFlags
 * under the object lock and ask for a rebind. executeBindings later snapshots and clears those
 * bits, reads only the model properties whose bits are set, and turns them into visibility,
 * colour, drawable, image and text values that it pushes into the views. Five text views also
 * write back: their inverse listeners copy the text on screen into the model. Instances come from
 * the static inflate and bind methods; the constructor maps the views and then invalidates
 * everything, so the first pass fills every view.
 */
package com.melranex.hy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melranex.hy.R;

/**
 * Holds direct references to the layout's views and the bound variables, and tracks which of them
 * changed through a bit per variable and per observed model property, as listed in the flag
 * mapping at the end of the class.
 */
public class FramelayoutDrawBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null here means mapBindings has no included binding layouts to resolve for this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that mapBindings must find by resource id rather than by their binding tag,
     * paired with the slot they take in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads and shared by every instance, since both values depend
        // only on the layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the toolbar into bindings[25], the last of the 26 slots the constructor asks
        // mapBindings for; every other slot comes from a view that carries a binding tag.
        sViewsWithIds.put(R.id.toolbar, 25);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    /**
     * The public fields give callers typed access to the views; the private bound views are only
     * touched by executeBindings.
     */
    @NonNull
    public final android.widget.ImageView imageView6;
    @NonNull
    public final android.widget.LinearLayout lin1;
    /**
     * The root ConstraintLayout, taken from bindings[0].
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @NonNull
    public final android.widget.TextView textView23;
    @NonNull
    public final android.widget.TextView textView24;
    @NonNull
    public final android.widget.TextView textView25;
    @NonNull
    public final android.widget.TextView textView26;
    @NonNull
    public final android.widget.TextView textView27;
    @NonNull
    public final android.widget.TextView textView28;
    @NonNull
    public final android.widget.TextView textView29;
    @NonNull
    public final android.widget.TextView textView30;
    @NonNull
    public final android.widget.TextView textView31;
    @NonNull
    public final android.widget.TextView textView32;
    @NonNull
    public final android.widget.TextView textView33;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.view.View view2;
    // variables
    @Nullable
    private android.view.View.OnClickListener mAdjacentClick;
    @Nullable
    private android.view.View.OnClickListener mAdjacentInfoClick;
    @Nullable
    private android.view.View.OnClickListener mBackClick;
    @Nullable
    private android.view.View.OnClickListener mChooseLayerClick;
    @Nullable
    private android.view.View.OnClickListener mClearClick;
    @Nullable
    private android.view.View.OnClickListener mCloseClick;
    @Nullable
    private android.view.View.OnClickListener mCrossClick;
    @Nullable
    private android.view.View.OnClickListener mDoneClick;
    @Nullable
    private android.view.View.OnClickListener mHandClick;
    @Nullable
    private android.view.View.OnClickListener mLayerClick;
    @Nullable
    private android.view.View.OnClickListener mMeasureAreaClick;
    @Nullable
    private android.view.View.OnClickListener mMeasureDistanceClick;
    @Nullable
    private android.view.View.OnClickListener mRightImgClick;
    /**
     * The only observed variable: setDrawmodel registers it in local slot 0, so its property
     * changes reach onFieldChange with localFieldId 0.
     */
    @Nullable
    private com.melranex.hy.model.DrawModel mDrawmodel;
    @Nullable
    private android.view.View.OnClickListener mTrackClick;
    // listeners
    private android.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the text of mboundView10 changes and copies that text into the model's
        // txtLayer, which makes that view two-way bound.
        @Override
        public void onChange() {
            // Inverse of drawmodel.txtLayer
            //         is drawmodel.setTxtLayer((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // drawmodel
            com.melranex.hy.model.DrawModel drawmodel = mDrawmodel;
            // drawmodel != null
            boolean drawmodelJavaLangObjectNull = false;

            // If no model is set, the typed text is not stored anywhere in this binding and the
            // view keeps only what is on screen.
            drawmodelJavaLangObjectNull = (drawmodel) != (null);
            if (drawmodelJavaLangObjectNull) {
                // The setter result normally comes back through onChangeDrawmodel as flag 21, and
                // executeBindings then writes the same text into mboundView10 again.
                drawmodel.setTxtLayer(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way link for textView29: text typed there goes into the model's type1Text, the property
     * that executeBindings also reads into this view when flag 27 is set.
     */
    private android.databinding.InverseBindingListener textView29androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of drawmodel.type1Text
            //         is drawmodel.setType1Text((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textView29);
            // localize variables for thread safety
            // drawmodel != null
            boolean drawmodelJavaLangObjectNull = false;
            // drawmodel
            com.melranex.hy.model.DrawModel drawmodel = mDrawmodel;

            // With a null model the change is dropped, just as in the other inverse listeners.
            drawmodelJavaLangObjectNull = (drawmodel) != (null);
            if (drawmodelJavaLangObjectNull) {
                drawmodel.setType1Text(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way link for textView30 and the model's type2Text, whose forward direction is driven by
     * flag 29.
     */
    private android.databinding.InverseBindingListener textView30androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of drawmodel.type2Text
            //         is drawmodel.setType2Text((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textView30);
            // localize variables for thread safety
            // drawmodel != null
            boolean drawmodelJavaLangObjectNull = false;
            // drawmodel
            com.melranex.hy.model.DrawModel drawmodel = mDrawmodel;

            // Only a non-null model receives the text; there is no pending copy that is applied
            // once a model is set later.
            drawmodelJavaLangObjectNull = (drawmodel) != (null);
            if (drawmodelJavaLangObjectNull) {
                drawmodel.setType2Text(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way link for textView32 and the model's measureTxt, whose forward direction is driven by
     * flag 30.
     */
    private android.databinding.InverseBindingListener textView32androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of drawmodel.measureTxt
            //         is drawmodel.setMeasureTxt((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textView32);
            // localize variables for thread safety
            // drawmodel
            com.melranex.hy.model.DrawModel drawmodel = mDrawmodel;
            // drawmodel != null
            boolean drawmodelJavaLangObjectNull = false;

            // A null model makes this listener do nothing.
            drawmodelJavaLangObjectNull = (drawmodel) != (null);
            if (drawmodelJavaLangObjectNull) {
                drawmodel.setMeasureTxt(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way link for textView33 and the model's editText, whose forward direction is driven by
     * flag 31.
     */
    private android.databinding.InverseBindingListener textView33androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of drawmodel.editText
            //         is drawmodel.setEditText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textView33);
            // localize variables for thread safety
            // drawmodel
            com.melranex.hy.model.DrawModel drawmodel = mDrawmodel;
            // drawmodel != null
            boolean drawmodelJavaLangObjectNull = false;

            // A null model makes this listener do nothing.
            drawmodelJavaLangObjectNull = (drawmodel) != (null);
            if (drawmodelJavaLangObjectNull) {
                drawmodel.setEditText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffl;
    /**
     * Second word of dirty bits. invalidateAll sets it to zero and executeBindings clears it,
     * while hasPendingBindings counts it. Both words start as all ones, but the constructor's call
     * to invalidateAll replaces them before any pass runs.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffl;

    /**
     * Wires a binding to a view tree that was already inflated. Callers reach it through the
     * static bind and inflate methods, which check the root tag first.
     */
    public FramelayoutDrawBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local slots; setDrawmodel uses slot 0, the only one.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns the 26 views in fixed slots. Slot numbers differ
        // from field names, so for example textView23 sits in slot 7 and textView31 in slot 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        // Each tagged view has its tag reset to null after it is captured, so the binding tags
        // used for lookup do not stay on the views.
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[12];
        this.constraintLayout.setTag(null);
        this.imageView6 = (android.widget.ImageView) bindings[18];
        this.imageView6.setTag(null);
        this.lin1 = (android.widget.LinearLayout) bindings[8];
        this.lin1.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.textView23 = (android.widget.TextView) bindings[7];
        this.textView23.setTag(null);
        this.textView24 = (android.widget.TextView) bindings[13];
        this.textView24.setTag(null);
        this.textView25 = (android.widget.TextView) bindings[14];
        this.textView25.setTag(null);
        this.textView26 = (android.widget.TextView) bindings[15];
        this.textView26.setTag(null);
        this.textView27 = (android.widget.TextView) bindings[16];
        this.textView27.setTag(null);
        this.textView28 = (android.widget.TextView) bindings[17];
        this.textView28.setTag(null);
        this.textView29 = (android.widget.TextView) bindings[20];
        this.textView29.setTag(null);
        this.textView30 = (android.widget.TextView) bindings[21];
        this.textView30.setTag(null);
        this.textView31 = (android.widget.TextView) bindings[19];
        this.textView31.setTag(null);
        this.textView32 = (android.widget.TextView) bindings[22];
        this.textView32.setTag(null);
        this.textView33 = (android.widget.TextView) bindings[23];
        this.textView33.setTag(null);
        // The toolbar has no setTag(null) because it was located by id through sViewsWithIds, not
        // by a binding tag.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[25];
        this.view1 = (android.view.View) bindings[11];
        this.view1.setTag(null);
        this.view2 = (android.view.View) bindings[24];
        this.view2.setTag(null);
        // Links the root view to this binding so that later lookups from the view return this
        // instance.
        setRootTag(root);
        // Must come last, after every view field is assigned, because the pass it schedules writes
        // to all of them.
        invalidateAll();
    }

    /**
     * Forces a full refresh: every condition in executeBindings includes bit 0x100000000 (flag
     * 32), so this single bit makes every view get its value and the text watchers get attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the individual bits; nothing is lost, since
                // flag 32 alone already satisfies every mask.
                mDirtyFlags = 0x100000000l;
                mDirtyFlags_1 = 0x0l;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit in either word is set, meaning executeBindings has not yet
     * consumed a change. It reads both words under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. For example, setVariable(83, model) calls
     * setDrawmodel, and setVariable(41, listener) calls setClearClick. A value of the wrong type
     * for a known id fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setClearClick((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setBackClick((android.view.View.OnClickListener) variable);
        }
        else if (66 == variableId) {
            setDoneClick((android.view.View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setAdjacentInfoClick((android.view.View.OnClickListener) variable);
        }
        else if (40 == variableId) {
            setChooseLayerClick((android.view.View.OnClickListener) variable);
        }
        else if (160 == variableId) {
            setMeasureDistanceClick((android.view.View.OnClickListener) variable);
        }
        else if (56 == variableId) {
            setCrossClick((android.view.View.OnClickListener) variable);
        }
        else if (106 == variableId) {
            setHandClick((android.view.View.OnClickListener) variable);
        }
        else if (208 == variableId) {
            setRightImgClick((android.view.View.OnClickListener) variable);
        }
        else if (83 == variableId) {
            setDrawmodel((com.melranex.hy.model.DrawModel) variable);
        }
        else if (44 == variableId) {
            setCloseClick((android.view.View.OnClickListener) variable);
        }
        else if (13 == variableId) {
            setAdjacentClick((android.view.View.OnClickListener) variable);
        }
        else if (159 == variableId) {
            setMeasureAreaClick((android.view.View.OnClickListener) variable);
        }
        else if (133 == variableId) {
            setLayerClick((android.view.View.OnClickListener) variable);
        }
        else if (266 == variableId) {
            setTrackClick((android.view.View.OnClickListener) variable);
        }
        else {
            // An unknown id stores nothing and returns false, so callers can detect that this
            // layout does not declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every listener setter follows this pattern: store the field, set its own dirty bit under the
     * lock, notify observers of this binding with the same id that setVariable uses, then request
     * a rebind. Here the bit is 0x2 and executeBindings moves the listener to textView25.
     */
    public void setClearClick(@Nullable android.view.View.OnClickListener ClearClick) {
        this.mClearClick = ClearClick;
        synchronized(this) {
            // With only this bit set, executeBindings skips all model reads, because 0x2 &
            // 0x1ffff8001 is 0, and it runs only the textView25 listener step, whose mask is
            // 0x100000002.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        // Several setter calls in a row each set their own bit, and they are served together by
        // the next executeBindings pass.
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClearClick() {
        return mClearClick;
    }
    /**
     * Bit 0x4; the listener ends up on textView24.
     */
    public void setBackClick(@Nullable android.view.View.OnClickListener BackClick) {
        this.mBackClick = BackClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getBackClick() {
        return mBackClick;
    }
    /**
     * Bit 0x8; the listener ends up on mboundView3, which also shows the isDraw styling and the
     * isShowDone visibility.
     */
    public void setDoneClick(@Nullable android.view.View.OnClickListener DoneClick) {
        this.mDoneClick = DoneClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getDoneClick() {
        return mDoneClick;
    }
    /**
     * Bit 0x10; one listener is installed on both mboundView5 and mboundView6.
     */
    public void setAdjacentInfoClick(@Nullable android.view.View.OnClickListener AdjacentInfoClick) {
        this.mAdjacentInfoClick = AdjacentInfoClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getAdjacentInfoClick() {
        return mAdjacentInfoClick;
    }
    /**
     * Bit 0x20; the listener ends up on lin1.
     */
    public void setChooseLayerClick(@Nullable android.view.View.OnClickListener ChooseLayerClick) {
        this.mChooseLayerClick = ChooseLayerClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getChooseLayerClick() {
        return mChooseLayerClick;
    }
    /**
     * Bit 0x40; the listener ends up on textView29.
     */
    public void setMeasureDistanceClick(@Nullable android.view.View.OnClickListener MeasureDistanceClick) {
        this.mMeasureDistanceClick = MeasureDistanceClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getMeasureDistanceClick() {
        return mMeasureDistanceClick;
    }
    /**
     * Bit 0x80; the listener ends up on textView26.
     */
    public void setCrossClick(@Nullable android.view.View.OnClickListener CrossClick) {
        this.mCrossClick = CrossClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getCrossClick() {
        return mCrossClick;
    }
    /**
     * Bit 0x100; the listener ends up on textView27.
     */
    public void setHandClick(@Nullable android.view.View.OnClickListener HandClick) {
        this.mHandClick = HandClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getHandClick() {
        return mHandClick;
    }
    /**
     * Bit 0x200; the listener ends up on imageView6.
     */
    public void setRightImgClick(@Nullable android.view.View.OnClickListener RightImgClick) {
        this.mRightImgClick = RightImgClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getRightImgClick() {
        return mRightImgClick;
    }
    /**
     * Replaces the observed model. Bit 0x1 is part of every model-derived mask, so all
     * model-driven views refresh. With a null model they fall back to the defaults in
     * executeBindings.
     */
    public void setDrawmodel(@Nullable com.melranex.hy.model.DrawModel Drawmodel) {
        // Runs before the field is stored and moves the property-change listener for slot 0 from
        // the previous model to the new one; passing null only drops the old registration.
        updateRegistration(0, Drawmodel);
        this.mDrawmodel = Drawmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Nullable
    public com.melranex.hy.model.DrawModel getDrawmodel() {
        return mDrawmodel;
    }
    /**
     * Bit 0x400; the listener ends up on mboundView1.
     */
    public void setCloseClick(@Nullable android.view.View.OnClickListener CloseClick) {
        this.mCloseClick = CloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getCloseClick() {
        return mCloseClick;
    }
    /**
     * Bit 0x800; the listener ends up on mboundView4, whose image also follows isAdjacent.
     */
    public void setAdjacentClick(@Nullable android.view.View.OnClickListener AdjacentClick) {
        this.mAdjacentClick = AdjacentClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getAdjacentClick() {
        return mAdjacentClick;
    }
    /**
     * Bit 0x1000; the listener ends up on textView30.
     */
    public void setMeasureAreaClick(@Nullable android.view.View.OnClickListener MeasureAreaClick) {
        this.mMeasureAreaClick = MeasureAreaClick;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getMeasureAreaClick() {
        return mMeasureAreaClick;
    }
    /**
     * Bit 0x2000; the listener ends up on mboundView2.
     */
    public void setLayerClick(@Nullable android.view.View.OnClickListener LayerClick) {
        this.mLayerClick = LayerClick;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getLayerClick() {
        return mLayerClick;
    }
    /**
     * Bit 0x4000; the listener ends up on textView28.
     */
    public void setTrackClick(@Nullable android.view.View.OnClickListener TrackClick) {
        this.mTrackClick = TrackClick;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getTrackClick() {
        return mTrackClick;
    }

    /**
     * Called for property changes of observed objects. Slot 0 is the only registered slot, so any
     * other id returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDrawmodel((com.melranex.hy.model.DrawModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into this binding's dirty bit, following the flag mapping. For
     * example, fieldId 80 sets 0x8000 (flag 15, drawmodel.draw), which matches the mask
     * 0x100008001 in executeBindings, so isDraw is read again and textView24, textView25 and
     * mboundView3 are restyled.
     */
    private boolean onChangeDrawmodel(com.melranex.hy.model.DrawModel Drawmodel, int fieldId) {
        // Id 0 marks a change to all properties. It reuses bit 0x1, the same bit as replacing the
        // model, so every model-driven view refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            // Returning true tells the base class that the binding is dirty and needs a rebind.
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000l;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000l;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000l;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000l;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000l;
            }
            return true;
        }
        else if (fieldId == 206) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000l;
            }
            return true;
        }
        else if (fieldId == 240) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000l;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000l;
            }
            return true;
        }
        else if (fieldId == 291) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000l;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000l;
            }
            return true;
        }
        else if (fieldId == 292) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000l;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000l;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000l;
            }
            return true;
        }
        // Property ids that no view here depends on leave the flags untouched and return false, so
        // they cost no rebind.
        return false;
    }

    /**
     * Applies pending changes to the views in two phases: first it computes values for the dirty
     * groups only, then it writes to the views whose masks match. Each mask combines the group's
     * own bit, bit 0x1 when the value comes from the model, and bit 0x100000000 for a full
     * refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copies and clears both words in one locked step. A setter that runs during the rest of
        // the pass sets fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener mClearClick = this.mClearClick;
        // These locals are read once, so a setter that runs during the pass cannot mix old and new
        // listeners within one pass.
        android.view.View.OnClickListener mBackClick = this.mBackClick;
        android.view.View.OnClickListener mDoneClick = this.mDoneClick;
        android.view.View.OnClickListener mAdjacentInfoClick = this.mAdjacentInfoClick;
        android.view.View.OnClickListener mChooseLayerClick = this.mChooseLayerClick;
        android.view.View.OnClickListener mMeasureDistanceClick = this.mMeasureDistanceClick;
        android.view.View.OnClickListener mCrossClick = this.mCrossClick;
        android.view.View.OnClickListener mHandClick = this.mHandClick;
        android.view.View.OnClickListener mRightImgClick = this.mRightImgClick;
        com.melranex.hy.model.DrawModel drawmodel = this.mDrawmodel;
        android.view.View.OnClickListener mCloseClick = this.mCloseClick;
        android.view.View.OnClickListener mAdjacentClick = this.mAdjacentClick;
        android.view.View.OnClickListener mMeasureAreaClick = this.mMeasureAreaClick;
        android.view.View.OnClickListener mLayerClick = this.mLayerClick;
        android.view.View.OnClickListener mTrackClick = this.mTrackClick;
        // drawmodel.type1Text
        java.lang.String drawmodelType1Text = null;
        // drawmodel.type2Text
        java.lang.String drawmodelType2Text = null;
        // drawmodel.measureTxt
        java.lang.String drawmodelMeasureTxt = null;
        // drawmodel.editText
        java.lang.String drawmodelEditText = null;
        // drawmodel.txtLayer
        java.lang.String drawmodelTxtLayer = null;
        // drawmodel.layerType
        int drawmodelLayerType = 0;
        // drawmodel.rightImage
        int drawmodelRightImage = 0;
        // drawmodel.drawType
        int drawmodelDrawType = 0;
        // drawmodel.measureType
        int drawmodelMeasureType = 0;
        // These defaults are what the views receive when drawmodel is null. Texts become null and
        // image ids become 0; drawType and measureType count as 0, which highlights textView26 and
        // textView29; isCut false leaves lin1 visible; isChooseLayer false hides constraintLayout.
        boolean isChooseLayer = false;
        boolean drawmodelIsShowTip = false;
        boolean isAdjacent = false;
        boolean drawmodelIsShowAdjacent = false;
        boolean drawmodelIsMeasure = false;
        boolean drawmodelIsCut = false;
        boolean isDraw = false;
        boolean isShowDone = false;
        boolean drawTypeEquals2 = false;
        boolean drawTypeEquals0 = false;
        boolean drawTypeEquals1 = false;
        boolean measureTypeEquals1 = false;
        boolean measureTypeEquals0 = false;
        // isChooseLayer ? View.VISIBLE : View.GONE
        int isChooseLayerViewVISIBLEViewGONE = 0;
        // isShowTip ? View.VISIBLE : View.GONE
        int isShowTipViewVISIBLEViewGONE = 0;
        // isAdjacent ? R.mipmap.switch_active : R.mipmap.switch_inactive
        int isAdjacentRMipmapSwitch_activeRMipmapSwitch_inactive = 0;
        // isShowAdjacent ? View.VISIBLE : View.GONE
        int isShowAdjacentViewVISIBLEViewGONE = 0;
        // isMeasure ? View.VISIBLE : View.GONE
        int isMeasureViewVISIBLEViewGONE = 0;
        // isCut ? View.GONE : View.VISIBLE
        int isCutViewGONEViewVISIBLE = 0;
        // isShowDone ? View.VISIBLE : View.GONE
        int isShowDoneViewVISIBLEViewGONE = 0;
        // drawType == 0 ? colorBlue : colorLoginGray
        int isType0TextColor = 0;
        // drawType == 1 ? colorBlue : colorLoginGray
        int isType1TextColor = 0;
        // drawType == 2 ? colorBlue : colorLoginGray
        int isType2TextColor = 0;
        // drawType == 0 ? conners_select_12 : conners_12
        android.graphics.drawable.Drawable isType0Background = null;
        // drawType == 1 ? conners_select_12 : conners_12
        android.graphics.drawable.Drawable isType1Background = null;
        // drawType == 2 ? conners_select_12 : conners_12
        android.graphics.drawable.Drawable isType2Background = null;
        // isDraw ? @drawable/status_conners : @drawable/status_empty_conners
        android.graphics.drawable.Drawable isDrawDrawableStatus_connersDrawableStatus_empty_conners = null;
        // isDraw ? colorBlue : colorLoginGray
        int isDrawTextView24Color = 0;
        // isDraw ? colorBlue : colorLoginGray
        int isDrawTextView25Color = 0;
        // isDraw ? colorLoginWhite : colorLoginGray
        int isDrawMboundView3Color = 0;
        // measureType == 0 ? colorBlue : colorLoginGray
        int isMeasureType0TextColor = 0;
        // measureType == 1 ? colorBlue : colorLoginGray
        int isMeasureType1TextColor = 0;
        // measureType == 0 ? conners_select_12 : conners_12
        android.graphics.drawable.Drawable isMeasureType0Background = null;
        // measureType == 1 ? conners_select_12 : conners_12
        android.graphics.drawable.Drawable isMeasureType1Background = null;

        // 0x1ffff8001 is bit 0 plus bits 15 to 31 plus bit 32. When only listener bits are dirty,
        // the whole model-reading block is skipped.
        if ((dirtyFlags & 0x1ffff8001l) != 0) {

            // 0x108000001 is the full-refresh bit, flag 27 (type1Text) and the model bit, so
            // type1Text is read again only when one of those changed.
            if (((dirtyFlags & 0x108000001l) != 0)) {

                    // Each model read is guarded like this; a null model leaves the local at its
                    // default.
                    if (drawmodel != null) {
                        // read drawmodel.type1Text
                        drawmodelType1Text = drawmodel.getType1Text();
                    }
            }
            if (((dirtyFlags & 0x140000001l) != 0)) {

                    if (drawmodel != null) {
                        // read drawmodel.measureTxt
                        drawmodelMeasureTxt = drawmodel.getMeasureTxt();
                    }
            }
            // isChooseLayer decides only the visibility of constraintLayout: true gives VISIBLE
            // and false gives GONE.
            if (((dirtyFlags & 0x100400001l) != 0)) {

                    if (drawmodel != null) {
                        // read drawmodel.isChooseLayer
                        isChooseLayer = drawmodel.isChooseLayer();
                    }

                    // read isChooseLayer ? View.VISIBLE : View.GONE
                    isChooseLayerViewVISIBLEViewGONE = ((isChooseLayer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // layerType is passed unchanged as a resource id to the image loader for mboundView9.
            if (((dirtyFlags & 0x100100001l) != 0)) {

                    if (drawmodel != null) {
                        // read drawmodel.layerType
                        drawmodelLayerType = drawmodel.getLayerType();
                    }
            }
            // isShowTip decides only the visibility of textView31.
            if (((dirtyFlags & 0x102000001l) != 0)) {

                    if (drawmodel != null) {
                        // read drawmodel.isShowTip
                        drawmodelIsShowTip = drawmodel.isShowTip();
                    }
                // The bits set here are added to the local copy of the flags and record which
                // branch the condition took; mDirtyFlags was already cleared, so they do not
                // schedule another pass.
                if((dirtyFlags & 0x102000001l) != 0) {
                    if(drawmodelIsShowTip) {
                            dirtyFlags |= 0x400000000l;
                    }
                    else {
                            dirtyFlags |= 0x200000000l;
                    }
                }

                    // read isShowTip ? View.VISIBLE : View.GONE
                    isShowTipViewVISIBLEViewGONE = ((drawmodelIsShowTip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x120000001l) != 0)) {

                    if (drawmodel != null) {
                        // read drawmodel.type2Text
                        drawmodelType2Text = drawmodel.getType2Text();
                    }
            }
            // isAdjacent selects the mipmap for mboundView4: switch_active when true and
            // switch_inactive when false.
            if (((dirtyFlags & 0x100040001l) != 0)) {

                    if (drawmodel != null) {
                        // read drawmodel.isAdjacent
                        isAdjacent = drawmodel.isAdjacent();
                    }
                if((dirtyFlags & 0x100040001l) != 0) {
                    if(isAdjacent) {
                            dirtyFlags |= 0x100000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000l;
                    }
                }

                    // read isAdjacent ? R.mipmap.switch_active : R.mipmap.switch_inactive
                    isAdjacentRMipmapSwitch_activeRMipmapSwitch_inactive = ((isAdjacent) ? (R.mipmap.switch_active) : (R.mipmap.switch_inactive));
            }
            // rightImage is passed unchanged as a resource id to the image loader for imageView6.
            if (((dirtyFlags & 0x101000001l) != 0)) {

                    if (drawmodel != null) {
                        // read drawmodel.rightImage
                        drawmodelRightImage = drawmodel.getRightImage();
                    }
            }
            // isShowAdjacent sets the visibility of mboundView4, mboundView5 and mboundView6
            // together.
            if (((dirtyFlags & 0x100020001l) != 0)) {

                    if (drawmodel != null) {
                        // read drawmodel.isShowAdjacent
                        drawmodelIsShowAdjacent = drawmodel.isShowAdjacent();
                    }
                if((dirtyFlags & 0x100020001l) != 0) {
                    if(drawmodelIsShowAdjacent) {
                            dirtyFlags |= 0x4000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000l;
                    }
                }

                    // read isShowAdjacent ? View.VISIBLE : View.GONE
                    isShowAdjacentViewVISIBLEViewGONE = ((drawmodelIsShowAdjacent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x180000001l) != 0)) {

                    if (drawmodel != null) {
                        // read drawmodel.editText
                        drawmodelEditText = drawmodel.getEditText();
                    }
            }
            // txtLayer feeds mboundView10, the same view whose inverse listener writes it back.
            if (((dirtyFlags & 0x100200001l) != 0)) {

                    if (drawmodel != null) {
                        // read drawmodel.txtLayer
                        drawmodelTxtLayer = drawmodel.getTxtLayer();
                    }
            }
            // isMeasure sets the visibility of textView29, textView30 and view2 together.
            if (((dirtyFlags & 0x110000001l) != 0)) {

                    if (drawmodel != null) {
                        // read drawmodel.isMeasure
                        drawmodelIsMeasure = drawmodel.isMeasure();
                    }
                if((dirtyFlags & 0x110000001l) != 0) {
                    if(drawmodelIsMeasure) {
                            dirtyFlags |= 0x100000000000l;
                    }
                    else {
                            dirtyFlags |= 0x80000000000l;
                    }
                }

                    // read isMeasure ? View.VISIBLE : View.GONE
                    isMeasureViewVISIBLEViewGONE = ((drawmodelIsMeasure) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The sense is reversed here: isCut true gives GONE and false gives VISIBLE for lin1,
            // textView23 and view1.
            if (((dirtyFlags & 0x100080001l) != 0)) {

                    if (drawmodel != null) {
                        // read drawmodel.isCut
                        drawmodelIsCut = drawmodel.isCut();
                    }
                if((dirtyFlags & 0x100080001l) != 0) {
                    if(!drawmodelIsCut) {
                            dirtyFlags |= 0x8000000000000000l;
                    }
                }

                    // read isCut ? View.GONE : View.VISIBLE
                    isCutViewGONEViewVISIBLE = ((drawmodelIsCut) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // drawType picks one of three highlighted text views. For example, drawType 1 makes
            // drawTypeEquals1 true, so textView27 gets colorBlue with conners_select_12 while
            // textView26 and textView28 get colorLoginGray with conners_12. Any value outside 0 to
            // 2 leaves all three grey.
            if (((dirtyFlags & 0x100800001l) != 0)) {

                    if (drawmodel != null) {
                        // read drawmodel.drawType
                        drawmodelDrawType = drawmodel.getDrawType();
                    }
                    // read drawType == 2
                    drawTypeEquals2 = (drawmodelDrawType == 2);
                    // read drawType == 0
                    drawTypeEquals0 = (drawmodelDrawType == 0);
                    // read drawType == 1
                    drawTypeEquals1 = (drawmodelDrawType == 1);
                if((dirtyFlags & 0x100800001l) != 0) {
                    if(drawTypeEquals2) {
                            dirtyFlags |= 0x1000000000l;
                            dirtyFlags |= 0x1000000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x800000000l;
                            dirtyFlags |= 0x800000000000000l;
                    }
                }
                if((dirtyFlags & 0x100800001l) != 0) {
                    if(drawTypeEquals0) {
                            dirtyFlags |= 0x40000000000000l;
                            dirtyFlags |= 0x4000000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000l;
                            dirtyFlags |= 0x2000000000000000l;
                    }
                }
                if((dirtyFlags & 0x100800001l) != 0) {
                    if(drawTypeEquals1) {
                            dirtyFlags |= 0x40000000000l;
                            dirtyFlags |= 0x400000000000l;
                    }
                    else {
                            dirtyFlags |= 0x20000000000l;
                            dirtyFlags |= 0x200000000000l;
                    }
                }

                    // Each colour and drawable is resolved against the view it is meant for, so
                    // the lookup uses that view's resources.
                    isType2TextColor = getColorFromResource(textView28, ((drawTypeEquals2) ? (R.color.colorBlue) : (R.color.colorLoginGray)));
                    isType2Background = getDrawableFromResource(textView28, ((drawTypeEquals2) ? (R.drawable.conners_select_12) : (R.drawable.conners_12)));
                    isType0Background = getDrawableFromResource(textView26, ((drawTypeEquals0) ? (R.drawable.conners_select_12) : (R.drawable.conners_12)));
                    isType0TextColor = getColorFromResource(textView26, ((drawTypeEquals0) ? (R.color.colorBlue) : (R.color.colorLoginGray)));
                    isType1Background = getDrawableFromResource(textView27, ((drawTypeEquals1) ? (R.drawable.conners_select_12) : (R.drawable.conners_12)));
                    isType1TextColor = getColorFromResource(textView27, ((drawTypeEquals1) ? (R.color.colorBlue) : (R.color.colorLoginGray)));
            }
            // isDraw styles three views at once: blue or grey text on textView24 and textView25,
            // and for mboundView3 both the background (status_conners or status_empty_conners) and
            // the text colour (colorLoginWhite or colorLoginGray).
            if (((dirtyFlags & 0x100008001l) != 0)) {

                    if (drawmodel != null) {
                        // read drawmodel.isDraw
                        isDraw = drawmodel.isDraw();
                    }
                if((dirtyFlags & 0x100008001l) != 0) {
                    if(isDraw) {
                            dirtyFlags |= 0x10000000000l;
                    }
                    else {
                            dirtyFlags |= 0x8000000000l;
                    }
                }

                    isDrawTextView24Color = getColorFromResource(textView24, ((isDraw) ? (R.color.colorBlue) : (R.color.colorLoginGray)));
                    // read isDraw ? @drawable/status_conners : @drawable/status_empty_conners
                    isDrawDrawableStatus_connersDrawableStatus_empty_conners = getDrawableFromResource(mboundView3, ((isDraw) ? (R.drawable.status_conners) : (R.drawable.status_empty_conners)));
                    isDrawTextView25Color = getColorFromResource(textView25, ((isDraw) ? (R.color.colorBlue) : (R.color.colorLoginGray)));
                    isDrawMboundView3Color = getColorFromResource(mboundView3, ((isDraw) ? (R.color.colorLoginWhite) : (R.color.colorLoginGray)));
            }
            // isShowDone decides only the visibility of mboundView3.
            if (((dirtyFlags & 0x100010001l) != 0)) {

                    if (drawmodel != null) {
                        // read drawmodel.isShowDone
                        isShowDone = drawmodel.isShowDone();
                    }
                if((dirtyFlags & 0x100010001l) != 0) {
                    if(isShowDone) {
                            dirtyFlags |= 0x400000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x200000000000000l;
                    }
                }

                    // read isShowDone ? View.VISIBLE : View.GONE
                    isShowDoneViewVISIBLEViewGONE = ((isShowDone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // measureType works like drawType, but with two choices: 0 highlights textView29 and 1
            // highlights textView30; any other value leaves both grey.
            if (((dirtyFlags & 0x104000001l) != 0)) {

                    if (drawmodel != null) {
                        // read drawmodel.measureType
                        drawmodelMeasureType = drawmodel.getMeasureType();
                    }
                    // read measureType == 1
                    measureTypeEquals1 = (drawmodelMeasureType == 1);
                    // read measureType == 0
                    measureTypeEquals0 = (drawmodelMeasureType == 0);
                if((dirtyFlags & 0x104000001l) != 0) {
                    if(measureTypeEquals1) {
                            dirtyFlags |= 0x10000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000l;
                    }
                }
                if((dirtyFlags & 0x104000001l) != 0) {
                    if(measureTypeEquals0) {
                            dirtyFlags |= 0x4000000000l;
                            dirtyFlags |= 0x1000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x2000000000l;
                            dirtyFlags |= 0x800000000000l;
                    }
                }

                    isMeasureType1TextColor = getColorFromResource(textView30, ((measureTypeEquals1) ? (R.color.colorBlue) : (R.color.colorLoginGray)));
                    isMeasureType1Background = getDrawableFromResource(textView30, ((measureTypeEquals1) ? (R.drawable.conners_select_12) : (R.drawable.conners_12)));
                    isMeasureType0TextColor = getColorFromResource(textView29, ((measureTypeEquals0) ? (R.color.colorBlue) : (R.color.colorLoginGray)));
                    isMeasureType0Background = getDrawableFromResource(textView29, ((measureTypeEquals0) ? (R.drawable.conners_select_12) : (R.drawable.conners_12)));
            }
        }
        // From here on, values are written to the views. Each block repeats the mask used to
        // compute its value, so a view is only written when its inputs were recomputed in this
        // pass.
        if ((dirtyFlags & 0x100400001l) != 0) {
             this.constraintLayout.setVisibility(isChooseLayerViewVISIBLEViewGONE);
        }
        // Listener blocks test only their own bit and bit 32, because listeners do not depend on
        // the model.
        if ((dirtyFlags & 0x100000200l) != 0) {
             this.imageView6.setOnClickListener(mRightImgClick);
        }
        // The mask matches the one for rightImage, so the image is reloaded only when the model or
        // that property changed.
        if ((dirtyFlags & 0x101000001l) != 0) {
             com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.imageView6, drawmodelRightImage);
        }
        if ((dirtyFlags & 0x100000020l) != 0) {
             this.lin1.setOnClickListener(mChooseLayerClick);
        }
        // The three views share one computed visibility.
        if ((dirtyFlags & 0x100080001l) != 0) {
             this.lin1.setVisibility(isCutViewGONEViewVISIBLE);
             this.textView23.setVisibility(isCutViewGONEViewVISIBLE);
             this.view1.setVisibility(isCutViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x100000400l) != 0) {
             this.mboundView1.setOnClickListener(mCloseClick);
        }
        // Runs before the text watcher is attached to mboundView10 in the same pass.
        if ((dirtyFlags & 0x100200001l) != 0) {
             android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, drawmodelTxtLayer);
        }
        // Bit 32 is set only by invalidateAll and by the initial value of the field, so the five
        // inverse listeners are attached on the first pass and after each full invalidation, not
        // on every change. Only the after-change callback is supplied.
        if ((dirtyFlags & 0x100000000l) != 0) {
             android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
             android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView29, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView29androidTextAttrChanged);
             android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView30, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView30androidTextAttrChanged);
             android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView32, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView32androidTextAttrChanged);
             android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView33, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView33androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x100002000l) != 0) {
             this.mboundView2.setOnClickListener(mLayerClick);
        }
        // mboundView3 gets its background and text colour from the same isDraw value, so both
        // always switch together.
        if ((dirtyFlags & 0x100008001l) != 0) {
             android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, isDrawDrawableStatus_connersDrawableStatus_empty_conners);
             this.mboundView3.setTextColor(isDrawMboundView3Color);
             this.textView24.setTextColor(isDrawTextView24Color);
             this.textView25.setTextColor(isDrawTextView25Color);
        }
        if ((dirtyFlags & 0x100000008l) != 0) {
             this.mboundView3.setOnClickListener(mDoneClick);
        }
        if ((dirtyFlags & 0x100010001l) != 0) {
             this.mboundView3.setVisibility(isShowDoneViewVISIBLEViewGONE);
        }
        // The three views share isShowAdjacent, so the switch and its two neighbours appear and
        // disappear together.
        if ((dirtyFlags & 0x100020001l) != 0) {
             this.mboundView4.setVisibility(isShowAdjacentViewVISIBLEViewGONE);
             this.mboundView5.setVisibility(isShowAdjacentViewVISIBLEViewGONE);
             this.mboundView6.setVisibility(isShowAdjacentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100000800l) != 0) {
             this.mboundView4.setOnClickListener(mAdjacentClick);
        }
        // The resource id chosen from isAdjacent reaches mboundView4 through the same image helper
        // used for imageView6 and mboundView9.
        if ((dirtyFlags & 0x100040001l) != 0) {
             com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.mboundView4, isAdjacentRMipmapSwitch_activeRMipmapSwitch_inactive);
        }
        // One listener field serves two views; replacing it updates both in the same pass.
        if ((dirtyFlags & 0x100000010l) != 0) {
             this.mboundView5.setOnClickListener(mAdjacentInfoClick);
             this.mboundView6.setOnClickListener(mAdjacentInfoClick);
        }
        if ((dirtyFlags & 0x100100001l) != 0) {
             com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.mboundView9, drawmodelLayerType);
        }
        if ((dirtyFlags & 0x100000004l) != 0) {
             this.textView24.setOnClickListener(mBackClick);
        }
        if ((dirtyFlags & 0x100000002l) != 0) {
             this.textView25.setOnClickListener(mClearClick);
        }
        // All three selector views are restyled together whenever drawType changes, so exactly one
        // can be highlighted only if drawType is 0, 1 or 2.
        if ((dirtyFlags & 0x100800001l) != 0) {
             android.databinding.adapters.ViewBindingAdapter.setBackground(this.textView26, isType0Background);
             this.textView26.setTextColor(isType0TextColor);
             android.databinding.adapters.ViewBindingAdapter.setBackground(this.textView27, isType1Background);
             this.textView27.setTextColor(isType1TextColor);
             android.databinding.adapters.ViewBindingAdapter.setBackground(this.textView28, isType2Background);
             this.textView28.setTextColor(isType2TextColor);
        }
        if ((dirtyFlags & 0x100000080l) != 0) {
             this.textView26.setOnClickListener(mCrossClick);
        }
        if ((dirtyFlags & 0x100000100l) != 0) {
             this.textView27.setOnClickListener(mHandClick);
        }
        if ((dirtyFlags & 0x100004000l) != 0) {
             this.textView28.setOnClickListener(mTrackClick);
        }
        // The two measure selectors are restyled together from measureType.
        if ((dirtyFlags & 0x104000001l) != 0) {
             android.databinding.adapters.ViewBindingAdapter.setBackground(this.textView29, isMeasureType0Background);
             this.textView29.setTextColor(isMeasureType0TextColor);
             android.databinding.adapters.ViewBindingAdapter.setBackground(this.textView30, isMeasureType1Background);
             this.textView30.setTextColor(isMeasureType1TextColor);
        }
        if ((dirtyFlags & 0x100000040l) != 0) {
             this.textView29.setOnClickListener(mMeasureDistanceClick);
        }
        // textView29 gets its text from type1Text, and its highlight from measureType in the block
        // above.
        if ((dirtyFlags & 0x108000001l) != 0) {
             android.databinding.adapters.TextViewBindingAdapter.setText(this.textView29, drawmodelType1Text);
        }
        // One computed visibility is shared by the two measure selectors and view2.
        if ((dirtyFlags & 0x110000001l) != 0) {
             this.textView29.setVisibility(isMeasureViewVISIBLEViewGONE);
             this.textView30.setVisibility(isMeasureViewVISIBLEViewGONE);
             this.view2.setVisibility(isMeasureViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100001000l) != 0) {
             this.textView30.setOnClickListener(mMeasureAreaClick);
        }
        // textView30 gets its text from type2Text, and its highlight from measureType.
        if ((dirtyFlags & 0x120000001l) != 0) {
             android.databinding.adapters.TextViewBindingAdapter.setText(this.textView30, drawmodelType2Text);
        }
        // textView31 has no text binding here; only its visibility is bound.
        if ((dirtyFlags & 0x102000001l) != 0) {
             this.textView31.setVisibility(isShowTipViewVISIBLEViewGONE);
        }
        // textView32 shows measureTxt, and its inverse listener writes edits back to the same
        // property.
        if ((dirtyFlags & 0x140000001l) != 0) {
             android.databinding.adapters.TextViewBindingAdapter.setText(this.textView32, drawmodelMeasureTxt);
        }
        // textView33 shows editText, and its inverse listener writes edits back to the same
        // property.
        if ((dirtyFlags & 0x180000001l) != 0) {
             android.databinding.adapters.TextViewBindingAdapter.setText(this.textView33, drawmodelEditText);
        }
    }
    /**
     * Inflates the layout under an optional parent and binds it using the default binding
     * component.
     */
    @NonNull
    public static FramelayoutDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil so the parent and attachToRoot are honoured. The binding
     * component is passed through and may be null.
     */
    @NonNull
    public static FramelayoutDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FramelayoutDrawBinding>inflate(inflater, R.layout.framelayout_draw, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent and binds, using the default binding component.
     */
    @NonNull
    public static FramelayoutDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, so no parent layout parameters are applied,
     * then binds through the tag check in bind.
     */
    @NonNull
    public static FramelayoutDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.framelayout_draw, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view tree with the default binding component.
     */
    @NonNull
    public static FramelayoutDrawBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only the root view of this layout; any other view fails here before any field is
     * assigned.
     */
    @NonNull
    public static FramelayoutDrawBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal the layout's root tag string exactly; a null tag also fails, and the
        // exception message shows the tag it found.
        if (!"layout/framelayout_draw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is built on each call, and its constructor schedules a full first pass
        // through invalidateAll.
        return new FramelayoutDrawBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1l): drawmodel
        flag 1 (0x2l): clearClick
        flag 2 (0x4l): backClick
        flag 3 (0x8l): doneClick
        flag 4 (0x10l): adjacentInfoClick
        flag 5 (0x20l): chooseLayerClick
        flag 6 (0x40l): measureDistanceClick
        flag 7 (0x80l): crossClick
        flag 8 (0x100l): handClick
        flag 9 (0x200l): rightImgClick
        flag 10 (0x400l): closeClick
        flag 11 (0x800l): adjacentClick
        flag 12 (0x1000l): measureAreaClick
        flag 13 (0x2000l): layerClick
        flag 14 (0x4000l): trackClick
        flag 15 (0x8000l): drawmodel.draw
        flag 16 (0x10000l): drawmodel.showDone
        flag 17 (0x20000l): drawmodel.showAdjacent
        flag 18 (0x40000l): drawmodel.adjacent
        flag 19 (0x80000l): drawmodel.cut
        flag 20 (0x100000l): drawmodel.layerType
        flag 21 (0x200000l): drawmodel.txtLayer
        flag 22 (0x400000l): drawmodel.chooseLayer
        flag 23 (0x800000l): drawmodel.drawType
        flag 24 (0x1000000l): drawmodel.rightImage
        flag 25 (0x2000000l): drawmodel.showTip
        flag 26 (0x4000000l): drawmodel.measureType
        flag 27 (0x8000000l): drawmodel.type1Text
        flag 28 (0x10000000l): drawmodel.measure
        flag 29 (0x20000000l): drawmodel.type2Text
        flag 30 (0x40000000l): drawmodel.measureTxt
        flag 31 (0x80000000l): drawmodel.editText
        flag 32 (0x100000000l): null
    flag mapping end*/
}
