/*
 * Binds the analysis-choice screen's views to one AnalysisChooseModel and to ten click listeners,
 * keeping them in step through a single 64-bit dirty mask. Each setter ORs a bit into mDirtyFlags
 * and requests a rebind, and so does each model property change that arrives through
 * onFieldChange. executeBindings then takes and clears the mask, calls only the model getters
 * whose bits are set, and pushes text, colours, backgrounds, visibility and listeners onto the
 * views. Four text watchers, attached on the first pass after invalidateAll, copy edited text back
 * into the model's title, layerName and fieldName. Instances come from the inflate and bind
 * factories, and bind insists on the layout's root tag.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melranex.hy.R;
import com.melranex.hy.model.AnalysisChooseModel;
import com.melranex.hy.utils.MelranexImageHelper;

/**
 * Holds one observable slot, index 0, for the model. Bits 0x1 to 0x100000 of mDirtyFlags record
 * what changed, and bit 0x200000 forces a full pass; every view update in executeBindings tests a
 * mask that includes 0x200000.
 */
public class FramelayoutAnalysischooseBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by a binding tag, placed in slots 20 to 25 of the
     * bindings array. They carry no binding expressions, so the constructor leaves their tags
     * alone and executeBindings never touches them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.pie_chart, 21);
        sViewsWithIds.put(R.id.graphic, 22);
        sViewsWithIds.put(R.id.view1, 23);
        sViewsWithIds.put(R.id.textView14, 24);
        sViewsWithIds.put(R.id.rc_items, 25);
    }
    // views
    @NonNull
    public final android.widget.Button btnStart;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.melranex.hy.utils.chart.PieGraph graphic;
    @NonNull
    public final android.widget.ImageView imageView13;
    @NonNull
    public final android.widget.ImageView imageView14;
    @NonNull
    public final android.widget.ImageView imageview;
    @NonNull
    public final android.widget.ImageView imaview1;
    /**
     * Root of the layout, in slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Title label in slot 3. It is shown only when isFull is true, while toolText shows the same
     * title otherwise, and both write edits back through setTitle.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final com.github.mikephil.chart_3_0_1v.charts.PieChart pieChart;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcItems;
    @NonNull
    public final android.widget.TextView textView14;
    @NonNull
    public final android.widget.TextView textView34;
    @NonNull
    public final android.widget.TextView textView35;
    @NonNull
    public final android.widget.TextView textView36;
    @NonNull
    public final android.widget.TextView textView37;
    @NonNull
    public final android.widget.TextView textview1;
    @NonNull
    public final android.widget.TextView textview2;
    @NonNull
    public final android.widget.ImageView toolIcon;
    @NonNull
    public final android.widget.TextView toolText;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView txtRight;
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.view.View view3;
    @NonNull
    public final android.view.View view4;
    // variables
    @Nullable
    private com.melranex.hy.model.AnalysisChooseModel mAnalysismodel;
    /**
     * Listener fields hold exactly what the setters receive, null included. executeBindings passes
     * a null straight to setOnClickListener, which removes the view's listener.
     */
    @Nullable
    private android.view.View.OnClickListener mCloseClick;
    @Nullable
    private android.view.View.OnClickListener mFieldClick;
    @Nullable
    private android.view.View.OnClickListener mIntersectClick;
    @Nullable
    private android.view.View.OnClickListener mIntersectHelpClick;
    @Nullable
    private android.view.View.OnClickListener mLayerClick;
    @Nullable
    private android.view.View.OnClickListener mProportionClick;
    @Nullable
    private android.view.View.OnClickListener mProportionHelpClick;
    @Nullable
    private android.view.View.OnClickListener mRightTextClick;
    @Nullable
    private android.view.View.OnClickListener mStartClick;
    // listeners
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of analysismodel.title
            //         is analysismodel.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // The field is read once, so the null check and the write below use the same model.
            // With no model set, the typed text stays in the view and is not stored anywhere.
            com.melranex.hy.model.AnalysisChooseModel analysismodel = mAnalysismodel;
            // analysismodel != null
            boolean viewmodelAnalysismodelJavaLangObjectNull = false;



            viewmodelAnalysismodelJavaLangObjectNull = (analysismodel) != (null);
            if (viewmodelAnalysismodelJavaLangObjectNull) {




                analysismodel.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for textView35 into setLayerName. textView35 also displays layerName (fieldId
     * 135, bit 0x10000), so if the model reports that change, the next pass writes the text back
     * into the same view.
     */
    private InverseBindingListener textView35androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of analysismodel.layerName
            //         is analysismodel.setLayerName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textView35);
            com.melranex.hy.model.AnalysisChooseModel analysismodel = mAnalysismodel;
            // analysismodel != null
            boolean viewmodelAnalysismodelJavaLangObjectNull = false;



            viewmodelAnalysismodelJavaLangObjectNull = (analysismodel) != (null);
            if (viewmodelAnalysismodelJavaLangObjectNull) {




                analysismodel.setLayerName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for textView37 into setFieldName, the property that fieldId 94 and bit 0x80000
     * refresh.
     */
    private InverseBindingListener textView37androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of analysismodel.fieldName
            //         is analysismodel.setFieldName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textView37);
            com.melranex.hy.model.AnalysisChooseModel analysismodel = mAnalysismodel;
            // analysismodel != null
            boolean viewmodelAnalysismodelJavaLangObjectNull = false;



            viewmodelAnalysismodelJavaLangObjectNull = (analysismodel) != (null);
            if (viewmodelAnalysismodelJavaLangObjectNull) {




                analysismodel.setFieldName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * toolText writes setTitle just as mboundView3 does, so both title views feed one property and
     * whichever changed last decides the stored title.
     */
    private InverseBindingListener toolTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of analysismodel.title
            //         is analysismodel.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(toolText);
            com.melranex.hy.model.AnalysisChooseModel analysismodel = mAnalysismodel;
            // analysismodel != null
            boolean viewmodelAnalysismodelJavaLangObjectNull = false;



            viewmodelAnalysismodelJavaLangObjectNull = (analysismodel) != (null);
            if (viewmodelAnalysismodelJavaLangObjectNull) {




                analysismodel.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Splits the inflated tree into 26 slots. mapBindings fills indices 0 to 19 from the layout's
     * binding tags and 20 to 25 from sViewsWithIds. The 1 passed to super reserves the single
     * observable slot that setAnalysismodel registers into.
     */
    public FramelayoutAnalysischooseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.btnStart = (android.widget.Button) bindings[6];
        // Every view in slots 0 to 19 has its binding tag cleared to null. The id-only views
        // (graphic, pieChart, rcItems, textView14, toolbar, view1) keep whatever tag they had.
        this.btnStart.setTag(null);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[7];
        this.constraintLayout.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[5];
        this.coordinatorLayout.setTag(null);
        this.graphic = (com.melranex.hy.utils.chart.PieGraph) bindings[22];
        this.imageView13 = (android.widget.ImageView) bindings[16];
        this.imageView13.setTag(null);
        this.imageView14 = (android.widget.ImageView) bindings[19];
        this.imageView14.setTag(null);
        this.imageview = (android.widget.ImageView) bindings[8];
        this.imageview.setTag(null);
        this.imaview1 = (android.widget.ImageView) bindings[10];
        this.imaview1.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.pieChart = (com.github.mikephil.chart_3_0_1v.charts.PieChart) bindings[21];
        this.rcItems = (android.support.v7.widget.RecyclerView) bindings[25];
        this.textView14 = (android.widget.TextView) bindings[24];
        this.textView34 = (android.widget.TextView) bindings[14];
        this.textView34.setTag(null);
        this.textView35 = (android.widget.TextView) bindings[15];
        this.textView35.setTag(null);
        this.textView36 = (android.widget.TextView) bindings[17];
        this.textView36.setTag(null);
        this.textView37 = (android.widget.TextView) bindings[18];
        this.textView37.setTag(null);
        this.textview1 = (android.widget.TextView) bindings[9];
        this.textview1.setTag(null);
        this.textview2 = (android.widget.TextView) bindings[11];
        this.textview2.setTag(null);
        this.toolIcon = (android.widget.ImageView) bindings[1];
        this.toolIcon.setTag(null);
        this.toolText = (android.widget.TextView) bindings[2];
        this.toolText.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[20];
        this.txtRight = (android.widget.TextView) bindings[4];
        this.txtRight.setTag(null);
        this.view1 = (android.view.View) bindings[23];
        this.view3 = (android.view.View) bindings[12];
        this.view3.setTag(null);
        this.view4 = (android.view.View) bindings[13];
        this.view4.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start mask is replaced by the
        // full-rebind bit alone before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200000 matches every view mask in executeBindings, so the first pass sets
                // every bound view. It is also the only bit that attaches the four text watchers.
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read and written only inside synchronized(this), so this check cannot see a
        // half-finished OR from a setter.
        synchronized(this) {
            // Any nonzero bit, whether set by a setter or by a model notification, means a pass is
            // still owed; this binding includes no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (250 == variableId) {
            setStartClick((android.view.View.OnClickListener) variable);
        }
        else if (213 == variableId) {
            setRightTextClick((android.view.View.OnClickListener) variable);
        }
        else if (196 == variableId) {
            setProportionHelpClick((android.view.View.OnClickListener) variable);
        }
        else if (44 == variableId) {
            setCloseClick((android.view.View.OnClickListener) variable);
        }
        else if (195 == variableId) {
            setProportionClick((android.view.View.OnClickListener) variable);
        }
        else if (20 == variableId) {
            setAnalysismodel((com.melranex.hy.model.AnalysisChooseModel) variable);
        }
        else if (123 == variableId) {
            setIntersectClick((android.view.View.OnClickListener) variable);
        }
        else if (124 == variableId) {
            setIntersectHelpClick((android.view.View.OnClickListener) variable);
        }
        else if (133 == variableId) {
            setLayerClick((android.view.View.OnClickListener) variable);
        }
        else if (93 == variableId) {
            setFieldClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All ten setters follow this pattern: store the value, OR in their own bit (here 0x2),
     * announce their variable id, then request a rebind. Trace for 0x2: it matches 0x3ffc03 and
     * 0x204003, so the next pass calls isChoose and reapplies setOnClick on btnStart. Mask
     * 0x204001 does not match, so the colour and background are skipped.
     */
    public void setStartClick(@Nullable android.view.View.OnClickListener StartClick) {
        this.mStartClick = StartClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getStartClick() {
        return mStartClick;
    }
    /**
     * Bit 0x4 refreshes only txtRight's listener.
     */
    public void setRightTextClick(@Nullable android.view.View.OnClickListener RightTextClick) {
        this.mRightTextClick = RightTextClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getRightTextClick() {
        return mRightTextClick;
    }
    /**
     * Bit 0x8 refreshes only imageview's listener.
     */
    public void setProportionHelpClick(@Nullable android.view.View.OnClickListener ProportionHelpClick) {
        this.mProportionHelpClick = ProportionHelpClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getProportionHelpClick() {
        return mProportionHelpClick;
    }
    /**
     * Bit 0x10 refreshes only toolIcon's listener.
     */
    public void setCloseClick(@Nullable android.view.View.OnClickListener CloseClick) {
        this.mCloseClick = CloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getCloseClick() {
        return mCloseClick;
    }
    /**
     * Bit 0x20 refreshes only textview2's listener.
     */
    public void setProportionClick(@Nullable android.view.View.OnClickListener ProportionClick) {
        this.mProportionClick = ProportionClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getProportionClick() {
        return mProportionClick;
    }
    /**
     * updateRegistration(0, ...) moves the change subscription from the previous model to this
     * one, or drops it for null. That subscription is how model notifications reach onFieldChange
     * with localFieldId 0. Bit 0x1 is in every model mask, so a new model refreshes all
     * model-driven views. With null, every getter is skipped and the defaults apply: null strings,
     * false flags and analysisType 0.
     */
    public void setAnalysismodel(@Nullable com.melranex.hy.model.AnalysisChooseModel Analysismodel) {
        updateRegistration(0, Analysismodel);
        this.mAnalysismodel = Analysismodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public com.melranex.hy.model.AnalysisChooseModel getAnalysismodel() {
        return mAnalysismodel;
    }
    /**
     * Bit 0x40 refreshes only textview1's listener.
     */
    public void setIntersectClick(@Nullable android.view.View.OnClickListener IntersectClick) {
        this.mIntersectClick = IntersectClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getIntersectClick() {
        return mIntersectClick;
    }
    /**
     * Bit 0x80 refreshes only imaview1's listener.
     */
    public void setIntersectHelpClick(@Nullable android.view.View.OnClickListener IntersectHelpClick) {
        this.mIntersectHelpClick = IntersectHelpClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getIntersectHelpClick() {
        return mIntersectHelpClick;
    }
    /**
     * Bit 0x100 puts layerClick on both imageView13 and textView35.
     */
    public void setLayerClick(@Nullable android.view.View.OnClickListener LayerClick) {
        this.mLayerClick = LayerClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getLayerClick() {
        return mLayerClick;
    }
    /**
     * Bit 0x200 puts fieldClick on both imageView14 and textView37.
     */
    public void setFieldClick(@Nullable android.view.View.OnClickListener FieldClick) {
        this.mFieldClick = FieldClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getFieldClick() {
        return mFieldClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAnalysismodel((com.melranex.hy.model.AnalysisChooseModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into the dirty bit of the getter it affects and returns true,
     * which makes the base class schedule a rebind. An unknown fieldId returns false and nothing
     * is redrawn. fieldId 0 sets bit 0x1, the same bit setAnalysismodel sets, so every
     * model-driven view is refreshed.
     */
    private boolean onChangeAnalysismodel(com.melranex.hy.model.AnalysisChooseModel Analysismodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 233) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 194) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals, so the whole pass works from one set of values even if a
        // setter runs meanwhile.
        View.OnClickListener startClick = mStartClick;
        View.OnClickListener rightTextClick = mRightTextClick;
        View.OnClickListener proportionHelpClick = mProportionHelpClick;
        View.OnClickListener closeClick = mCloseClick;
        View.OnClickListener proportionClick = mProportionClick;
        AnalysisChooseModel analysismodel = mAnalysismodel;
        View.OnClickListener intersectClick = mIntersectClick;
        View.OnClickListener intersectHelpClick = mIntersectHelpClick;
        View.OnClickListener layerClick = mLayerClick;
        View.OnClickListener fieldClick = mFieldClick;
        // Locals start at null, false or 0. When a read block is skipped its local keeps that
        // default, but the view update that uses it tests the same mask and is skipped as well.
        Drawable analysismodelIsChooseLoginConnersLoginEmptyConners = null;
        java.lang.String analysismodelLayerName = null;
        java.lang.String analysismodelFieldName = null;
        java.lang.String analysismodelTitle = null;
        int analysismodelIsChooseColorLoginWhiteColorLoginGray = 0;
        int analysismodelIsResultShowViewVISIBLEViewGONE = 0;
        boolean analysismodelIsChoose = false;
        int analysismodelIsProportionViewVISIBLEViewGONE = 0;
        int analysismodelIsResultShowViewGONEViewVISIBLE = 0;
        int analysismodelIsFullViewVISIBLEViewGONE = 0;
        int analysismodelIsFullIcnBackBlackIcnCloseBlack = 0;
        int analysismodelIsFullViewGONEViewVISIBLE = 0;
        int analysismodelIsLayerChooseColorSBlackColorLoginGray = 0;
        int analysismodelIsFieldChooseColorSBlackColorLoginGray = 0;
        int analysismodelIsShowFullViewVISIBLEViewGONE = 0;
        int analysismodelAnalysisType0ViewVISIBLEViewGONE = 0;
        int analysismodelAnalysisType1ViewVISIBLEViewGONE = 0;

        // 0x3ffc03 is the union of the model bit 0x1, the startClick bit 0x2, the property bits
        // 0x400 to 0x100000 and the full-rebind bit. A pass raised only by the other listeners
        // skips every model read.
        if ((dirtyFlags & 0x3ffc03L) != 0) {


            if (((dirtyFlags & 0x210001L) != (0L))) {


                    if (analysismodel != null) {
                        // read analysismodel.layerName
                        analysismodelLayerName = analysismodel.getLayerName();
                    }
            }
            // Example: analysisType 0 gives view3 VISIBLE and view4 GONE, and 1 gives the reverse.
            // Any other value, such as 2, hides both views. A null model counts as 0.
            if (((dirtyFlags & 0x208001L) != (0L))) {

                    // read analysismodel.analysisType
                    int analysismodelAnalysisType = ((analysismodel) != null) ? (analysismodel.getAnalysisType()) : (0);
                    boolean analysismodelAnalysisTypeInt0 = (analysismodelAnalysisType) == (0);
                    boolean analysismodelAnalysisTypeInt1 = (analysismodelAnalysisType) == (1);
                if((dirtyFlags & 0x208001L) != 0) {
                    if(analysismodelAnalysisTypeInt0) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x208001L) != 0) {
                    if(analysismodelAnalysisTypeInt1) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                    // read analysismodel.analysisType == (0) ? View.VISIBLE : View.GONE
                    analysismodelAnalysisType0ViewVISIBLEViewGONE = ((analysismodelAnalysisTypeInt0) ? (View.VISIBLE) : (View.GONE));
                    // read analysismodel.analysisType == (1) ? View.VISIBLE : View.GONE
                    analysismodelAnalysisType1ViewVISIBLEViewGONE = ((analysismodelAnalysisTypeInt1) ? (View.VISIBLE) : (View.GONE));
            }
            // isShowFull alone controls txtRight's visibility, applied in the update that tests
            // 0x201001.
            if (((dirtyFlags & 0x201001L) != (0L))) {

                    boolean analysismodelIsShowFull = false;
                    if (analysismodel != null) {
                        // read analysismodel.isShowFull
                        analysismodelIsShowFull = analysismodel.isShowFull();
                    }
                if((dirtyFlags & 0x201001L) != 0) {
                    if(analysismodelIsShowFull) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // read analysismodel.isShowFull ? View.VISIBLE : View.GONE
                    analysismodelIsShowFullViewVISIBLEViewGONE = ((analysismodelIsShowFull) ? (View.VISIBLE) : (View.GONE));
            }
            // One read drives three views. When isFull is true, toolIcon shows icn_back_black,
            // mboundView3 is shown and toolText is hidden. When it is false, toolIcon shows
            // icn_close_black and the title moves to toolText.
            if (((dirtyFlags & 0x200401L) != (0L))) {

                    boolean analysismodelIsFull = false;
                    if (analysismodel != null) {
                        // read analysismodel.isFull
                        analysismodelIsFull = analysismodel.isFull();
                    }
                if((dirtyFlags & 0x200401L) != 0) {
                    if(analysismodelIsFull) {
                            dirtyFlags |= 0x800000000L | 0x8000000000L | 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L | 0x4000000000L | 0x1000000000000L;
                    }
                }
                    // read analysismodel.isFull ? icn_back_black : icn_close_black
                    analysismodelIsFullIcnBackBlackIcnCloseBlack = ((analysismodelIsFull) ? (R.mipmap.icn_back_black) : (R.mipmap.icn_close_black));
                    // read analysismodel.isFull ? View.GONE : View.VISIBLE
                    analysismodelIsFullViewGONEViewVISIBLE = ((analysismodelIsFull) ? (View.GONE) : (View.VISIBLE));
                    // read analysismodel.isFull ? View.VISIBLE : View.GONE
                    analysismodelIsFullViewVISIBLEViewGONE = ((analysismodelIsFull) ? (View.VISIBLE) : (View.GONE));
            }
            // When isResultShow is true, coordinatorLayout is shown and btnStart,
            // constraintLayout, imageView13, textView34 and textView35 are hidden; when false, the
            // opposite. A null model therefore shows the choice views and hides the result.
            if (((dirtyFlags & 0x202001L) != (0L))) {

                    boolean analysismodelIsResultShow = false;
                    if (analysismodel != null) {
                        // read analysismodel.isResultShow
                        analysismodelIsResultShow = analysismodel.isResultShow();
                    }
                if((dirtyFlags & 0x202001L) != 0) {
                    if(analysismodelIsResultShow) {
                            dirtyFlags |= 0x8000000L | 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L | 0x1000000000L;
                    }
                }
                    // read analysismodel.isResultShow ? View.GONE : View.VISIBLE
                    analysismodelIsResultShowViewGONEViewVISIBLE = ((analysismodelIsResultShow) ? (View.GONE) : (View.VISIBLE));
                    // read analysismodel.isResultShow ? View.VISIBLE : View.GONE
                    analysismodelIsResultShowViewVISIBLEViewGONE = ((analysismodelIsResultShow) ? (View.VISIBLE) : (View.GONE));
            }
            // isChoose is also read when only startClick changed (bit 0x2), because setOnClick
            // needs it as the clickable flag.
            if (((dirtyFlags & 0x204003L) != (0L))) {

                    if (analysismodel != null) {
                        // read analysismodel.isChoose
                        analysismodelIsChoose = analysismodel.isChoose();
                    }
                if((dirtyFlags & 0x204003L) != 0) {
                    if(analysismodelIsChoose) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x204001L) != 0) {
                    if(analysismodelIsChoose) {
                            dirtyFlags |= 0x80000000L | 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L | 0x10000000000L;
                    }
                }
                // Both colours are resolved against btnStart's resources. When isChoose is true
                // the button shows colorLoginWhite text on login_conners; when false it shows
                // colorLoginGray on login_empty_conners.
                if((dirtyFlags & 0x204001L) != 0) {
                    // read analysismodel.isChoose ? colorLoginWhite : colorLoginGray
                    analysismodelIsChooseColorLoginWhiteColorLoginGray = ((analysismodelIsChoose) ? (getColorFromResource(btnStart, R.color.colorLoginWhite)) : (getColorFromResource(btnStart, R.color.colorLoginGray)));
                    // read analysismodel.isChoose ? login_conners : login_empty_conners
                    analysismodelIsChooseLoginConnersLoginEmptyConners = getDrawableFromResource(btnStart, analysismodelIsChoose ? R.drawable.login_conners : R.drawable.login_empty_conners);
                }
            }
            // isFieldChoose sets textView37's text colour to colorSBlack when true and to
            // colorLoginGray when false.
            if (((dirtyFlags & 0x300001L) != (0L))) {

                    boolean analysismodelIsFieldChoose = false;
                    if (analysismodel != null) {
                        // read analysismodel.isFieldChoose
                        analysismodelIsFieldChoose = analysismodel.isFieldChoose();
                    }
                if((dirtyFlags & 0x300001L) != 0) {
                    if(analysismodelIsFieldChoose) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // read analysismodel.isFieldChoose ? colorSBlack : colorLoginGray
                    analysismodelIsFieldChooseColorSBlackColorLoginGray = getColorFromResource(textView37, analysismodelIsFieldChoose ? R.color.colorSBlack : R.color.colorLoginGray);
            }
            // isLayerChoose sets textView35's text colour to colorSBlack when true and to
            // colorLoginGray when false.
            if (((dirtyFlags & 0x220001L) != (0L))) {

                    boolean analysismodelIsLayerChoose = false;
                    if (analysismodel != null) {
                        // read analysismodel.isLayerChoose
                        analysismodelIsLayerChoose = analysismodel.isLayerChoose();
                    }
                if((dirtyFlags & 0x220001L) != 0) {
                    if(analysismodelIsLayerChoose) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                    // read analysismodel.isLayerChoose ? colorSBlack : colorLoginGray
                    analysismodelIsLayerChooseColorSBlackColorLoginGray = getColorFromResource(textView35, analysismodelIsLayerChoose ? R.color.colorSBlack : R.color.colorLoginGray);
            }
            if (((dirtyFlags & 0x280001L) != (0L))) {

                    if (analysismodel != null) {
                        // read analysismodel.fieldName
                        analysismodelFieldName = analysismodel.getFieldName();
                    }
            }
            if (((dirtyFlags & 0x200801L) != (0L))) {

                    if (analysismodel != null) {
                        // read analysismodel.title
                        analysismodelTitle = analysismodel.getTitle();
                    }
            }
            // isProportion shows or hides imageView14, textView36 and textView37 together.
            if (((dirtyFlags & 0x240001L) != (0L))) {

                    boolean analysismodelIsProportion = false;
                    if (analysismodel != null) {
                        // read analysismodel.isProportion
                        analysismodelIsProportion = analysismodel.isProportion();
                    }
                if((dirtyFlags & 0x240001L) != 0) {
                    if(analysismodelIsProportion) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                    // read analysismodel.isProportion ? View.VISIBLE : View.GONE
                    analysismodelIsProportionViewVISIBLEViewGONE = ((analysismodelIsProportion) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x204001L) != 0) {

            ViewBindingAdapter.setBackground(this.btnStart, analysismodelIsChooseLoginConnersLoginEmptyConners);
                this.btnStart.setTextColor(analysismodelIsChooseColorLoginWhiteColorLoginGray);
        }
        if ((dirtyFlags & 0x202001L) != 0) {

            // These five views use the inverted value, so they hide exactly when coordinatorLayout
            // appears.
            this.btnStart.setVisibility(analysismodelIsResultShowViewGONEViewVISIBLE);
                this.constraintLayout.setVisibility(analysismodelIsResultShowViewGONEViewVISIBLE);
                this.coordinatorLayout.setVisibility(analysismodelIsResultShowViewVISIBLEViewGONE);
                this.imageView13.setVisibility(analysismodelIsResultShowViewGONEViewVISIBLE);
                this.textView34.setVisibility(analysismodelIsResultShowViewGONEViewVISIBLE);
                this.textView35.setVisibility(analysismodelIsResultShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x204003L) != 0) {

            // isChoose is passed as the clickable flag. When isChoose is false the button is made
            // non-clickable even if a startClick listener is set.
            ViewBindingAdapter.setOnClick(this.btnStart, startClick, analysismodelIsChoose);
        }
        // The same listener goes on the icon and the text, so tapping either one reaches
        // layerClick.
        if ((dirtyFlags & 0x200100L) != 0) {

            this.imageView13.setOnClickListener(layerClick);
                this.textView35.setOnClickListener(layerClick);
        }
        if ((dirtyFlags & 0x200200L) != 0) {

            this.imageView14.setOnClickListener(fieldClick);
                this.textView37.setOnClickListener(fieldClick);
        }
        if ((dirtyFlags & 0x240001L) != 0) {

            this.imageView14.setVisibility(analysismodelIsProportionViewVISIBLEViewGONE);
                this.textView36.setVisibility(analysismodelIsProportionViewVISIBLEViewGONE);
                this.textView37.setVisibility(analysismodelIsProportionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200008L) != 0) {

            this.imageview.setOnClickListener(proportionHelpClick);
        }
        if ((dirtyFlags & 0x200080L) != 0) {

            this.imaview1.setOnClickListener(intersectHelpClick);
        }
        if ((dirtyFlags & 0x200801L) != 0) {

            // Both labels always receive the same title; which of them is visible is decided
            // separately by isFull.
            TextViewBindingAdapter.setText(this.mboundView3, analysismodelTitle);
                TextViewBindingAdapter.setText(this.toolText, analysismodelTitle);
        }
        if ((dirtyFlags & 0x200401L) != 0) {

            this.mboundView3.setVisibility(analysismodelIsFullViewVISIBLEViewGONE);
                // The icon is loaded through MelranexImageHelper rather than set directly. It
                // switches between icn_back_black and icn_close_black with isFull.
                MelranexImageHelper.loadMipmapResource(this.toolIcon, analysismodelIsFullIcnBackBlackIcnCloseBlack);
                this.toolText.setVisibility(analysismodelIsFullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x200000L) != 0) {

            // Runs only on the full-rebind bit, so each invalidateAll attaches the watchers once
            // rather than on every title change. The three null callbacks leave the inverse
            // listener as the only reaction to edits.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textView35, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textView35androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textView37, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textView37androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.toolText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, toolTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x210001L) != 0) {

            // Uses the adapter's setText, which leaves the view alone when the new text matches
            // the current text. That keeps a value the user just typed, and wrote back through the
            // inverse listener, from resetting the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView35, analysismodelLayerName);
        }
        if ((dirtyFlags & 0x220001L) != 0) {

            this.textView35.setTextColor(analysismodelIsLayerChooseColorSBlackColorLoginGray);
        }
        if ((dirtyFlags & 0x280001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView37, analysismodelFieldName);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            this.textView37.setTextColor(analysismodelIsFieldChooseColorSBlackColorLoginGray);
        }
        if ((dirtyFlags & 0x200040L) != 0) {

            this.textview1.setOnClickListener(intersectClick);
        }
        if ((dirtyFlags & 0x200020L) != 0) {

            this.textview2.setOnClickListener(proportionClick);
        }
        if ((dirtyFlags & 0x200010L) != 0) {

            this.toolIcon.setOnClickListener(closeClick);
        }
        if ((dirtyFlags & 0x200004L) != 0) {

            this.txtRight.setOnClickListener(rightTextClick);
        }
        if ((dirtyFlags & 0x201001L) != 0) {

            this.txtRight.setVisibility(analysismodelIsShowFullViewVISIBLEViewGONE);
        }
        // Only the analysisType block feeds these two views; see the example at that block.
        if ((dirtyFlags & 0x208001L) != 0) {

            this.view3.setVisibility(analysismodelAnalysisType0ViewVISIBLEViewGONE);
                this.view4.setVisibility(analysismodelAnalysisType1ViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static FramelayoutAnalysischooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutAnalysischooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from it; the cast holds
        // because framelayout_analysischoose maps to this class.
        return (FramelayoutAnalysischooseBinding) DataBindingUtil.inflate(inflater, R.layout.framelayout_analysischoose, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FramelayoutAnalysischooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutAnalysischooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root-tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.framelayout_analysischoose, null, false), bindingComponent);
    }
    @NonNull
    public static FramelayoutAnalysischooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutAnalysischooseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, a null tag included, so the
        // slot casts in the constructor never run on a foreign tree.
        if (!"layout/framelayout_analysischoose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FramelayoutAnalysischooseBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
