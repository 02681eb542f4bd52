/*
 * Binds the framelayout_layer view tree to five click listeners and a LayerListModel, and pushes
 * their values onto the views. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object lock and requests a rebind. Property changes on the observed model come in through
 * onFieldChange, which sets further bits. executeBindings then takes and clears the bits, reads
 * only the model values those bits need, and updates only the matching views. The static inflate
 * and bind methods build instances, and bind rejects a root view that lacks the expected layout
 * tag.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.LayerListModel;
import com.melranex.hy.utils.MelranexImageHelper;

/**
 * Dirty bits in use: 0x1 is the whole model, 0x2–0x20 are the five listeners, 0x40–0x1000 are
 * single model properties, and 0x2000 means rebind everything. Bits from 0x4000 upward are set
 * only in executeBindings' local copy to choose between branches.
 */
public class FramelayoutLayerBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * toolbar and rc_items carry no binding expressions, so mapBindings finds them by id and
     * stores them at indexes 9 and 10; indexes 0–8 are the tagged views that have expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.rc_items, 10);
    }
    // views
    @NonNull
    public final LinearLayout lin1;
    @NonNull
    public final LinearLayout lin2;
    @NonNull
    public final LinearLayout lin3;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rcItems;
    @NonNull
    private final TextView centerTextView;
    @NonNull
    public final ImageView toolIcon;
    @NonNull
    public final TextView toolText;
    @NonNull
    private final TextView rightTextView;
    @NonNull
    private final ConstraintLayout footerLayout;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private View.OnClickListener mRightTextClick;
    @Nullable
    private View.OnClickListener mCreateClick;
    @Nullable
    private View.OnClickListener mCloseClick;
    /**
     * Registered as observable local field 0, so its property changes reach onFieldChange.
     */
    @Nullable
    private LayerListModel mLayerModel;
    @Nullable
    private View.OnClickListener mInputClick;
    @Nullable
    private View.OnClickListener mSortClick;

    public FramelayoutLayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields, which matches the single
        // updateRegistration slot used for the layer model.
        super(bindingComponent, root, 1);
        // Collects the layout's 11 views into an array indexed as above, so each cast below
        // depends on the layout's view types staying the same.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.lin1 = (LinearLayout) bindings[6];
        // Clears the tag that mapBindings used to locate the view, leaving the view tag free for
        // other use.
        this.lin1.setTag(null);
        this.lin2 = (LinearLayout) bindings[7];
        this.lin2.setTag(null);
        this.lin3 = (LinearLayout) bindings[8];
        this.lin3.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // rcItems and toolbar were found by id rather than by tag, so they have no binding tag to
        // clear.
        this.rcItems = (RecyclerView) bindings[10];
        this.centerTextView = (TextView) bindings[3];
        this.centerTextView.setTag(null);
        this.toolIcon = (ImageView) bindings[1];
        this.toolIcon.setTag(null);
        this.toolText = (TextView) bindings[2];
        this.toolText.setTag(null);
        this.rightTextView = (TextView) bindings[4];
        this.rightTextView.setTag(null);
        this.footerLayout = (ConstraintLayout) bindings[5];
        this.footerLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[9];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every bound view even while
        // all variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2000 is part of every mask that
                // executeBindings checks. For example, 0x2000 & 0x2004 != 0 reattaches lin1's
                // listener even though createClick was never set.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read happens under the same lock the setters use, so a bit set on another thread is
        // seen here.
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
        if (213 == variableId) {
            setRightTextClick((View.OnClickListener) variable);
        }
        else if (53 == variableId) {
            setCreateClick((View.OnClickListener) variable);
        }
        else if (44 == variableId) {
            setCloseClick((View.OnClickListener) variable);
        }
        else if (134 == variableId) {
            setLayerModel((LayerListModel) variable);
        }
        else if (121 == variableId) {
            setInputClick((View.OnClickListener) variable);
        }
        else if (249 == variableId) {
            setSortClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every listener setter follows this pattern: store the field, set its bit, notify observers
     * of the property, and schedule executeBindings. The field is written outside the lock, while
     * only the bit update is synchronized.
     */
    public void setRightTextClick(@Nullable View.OnClickListener RightTextClick) {
        this.mRightTextClick = RightTextClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getRightTextClick() {
        return mRightTextClick;
    }

    public void setCreateClick(@Nullable View.OnClickListener CreateClick) {
        this.mCreateClick = CreateClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getCreateClick() {
        return mCreateClick;
    }

    public void setCloseClick(@Nullable View.OnClickListener CloseClick) {
        this.mCloseClick = CloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getCloseClick() {
        return mCloseClick;
    }

    public void setLayerModel(@Nullable LayerListModel LayerModel) {
        // Moves observation from any previous model to the new one (or to none when null), so
        // later property changes on the new model set the finer bits in onFieldChange.
        updateRegistration(0, LayerModel);
        this.mLayerModel = LayerModel;
        synchronized(this) {
            // 0x1 appears in every model mask, so a new model recomputes all model-derived values:
            // icon, texts, visibilities and footer.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Nullable
    public LayerListModel getLayerModel() {
        return mLayerModel;
    }

    public void setInputClick(@Nullable View.OnClickListener InputClick) {
        this.mInputClick = InputClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getInputClick() {
        return mInputClick;
    }

    public void setSortClick(@Nullable View.OnClickListener SortClick) {
        this.mSortClick = SortClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getSortClick() {
        return mSortClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the layer model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayerModel((LayerListModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (the whole object) dirties everything through 0x1. The other ids each dirty one
     * property's bit: 103 for the full icon (0x40), 248 for sort (0x80), 140 for leftText (0x100),
     * 142 for left visibility (0x200), 32 for centerText (0x400), 34 for center visibility (0x800)
     * and 218 for right visibility (0x1000). Returning true lets the framework schedule a rebind;
     * unknown ids return false and cause none.
     */
    private boolean onChangeLayerModel(LayerListModel LayerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 248) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 218) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together under the lock, so a change made during
            // binding sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            View.OnClickListener rightTextClick = mRightTextClick;
            View.OnClickListener createClick = mCreateClick;
            View.OnClickListener closeClick = mCloseClick;
            LayerListModel layerModel = mLayerModel;
            View.OnClickListener inputClick = mInputClick;
            View.OnClickListener sortClick = mSortClick;

                // These defaults stay in place when their block is skipped. That is harmless,
                // because each apply step below tests the same mask that computes its value, so a
                // value is never applied without being computed. Defaults also cover a null model:
                // false, 0 and GONE.
                boolean layerModelSort = false;
                int layerModelFullIcon = 0;
                int layerModelIsLeftVisibleViewVISIBLEViewGONE = 0;
                int layerModelIsRightVisibleViewVISIBLEViewGONE = 0;
                int layerModelIsCenterVisibleViewVISIBLEViewGONE = 0;
                int layerModelSortCollectDoneLayerFull = 0;
                int layerModelSortViewGONEViewVISIBLE = 0;

        // 0x3fc1 is 0x2000 combined with every model bit. When only listener bits are set, the
        // model is not read at all.
        if ((dirtyFlags & 0x3fc1L) != 0) {

                if ((dirtyFlags & 0x2041L) != 0) {
                        boolean layerModel_full = false;

                        // A null model leaves full false, so the close icon is chosen.
                        if (layerModel != null) {
                            // read layerModel.full
                            layerModel_full = layerModel.isFull();
                        }
                    if((dirtyFlags & 0x2041L) != 0) {
                        if(layerModel_full) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                        // full layer shows a back arrow, otherwise a close icon
                        layerModelFullIcon = ((layerModel_full) ? (R.mipmap.icn_back_black) : (R.mipmap.icn_close_black));
                }
                // Left visibility is recomputed when the model (0x1), its left-visibility bit
                // (0x200) or everything (0x2000) is dirty.
                if ((dirtyFlags & 0x2201L) != 0) {
                        boolean layerModelIsLeftVisible = false;

                        if (layerModel != null) {
                            // read layerModel.isLeftVisible
                            layerModelIsLeftVisible = layerModel.isLeftVisible();
                        }
                    if((dirtyFlags & 0x2201L) != 0) {
                        if(layerModelIsLeftVisible) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                        layerModelIsLeftVisibleViewVISIBLEViewGONE = ((layerModelIsLeftVisible) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x3001L) != 0) {
                        boolean layerModelIsRightVisible = false;

                        if (layerModel != null) {
                            // read layerModel.isRightVisible
                            layerModelIsRightVisible = layerModel.isRightVisible();
                        }
                    if((dirtyFlags & 0x3001L) != 0) {
                        if(layerModelIsRightVisible) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }

                        layerModelIsRightVisibleViewVISIBLEViewGONE = ((layerModelIsRightVisible) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x2801L) != 0) {
                        boolean layerModelIsCenterVisible = false;

                        if (layerModel != null) {
                            // read layerModel.isCenterVisible
                            layerModelIsCenterVisible = layerModel.isCenterVisible();
                        }
                    if((dirtyFlags & 0x2801L) != 0) {
                        if(layerModelIsCenterVisible) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }

                        layerModelIsCenterVisibleViewVISIBLEViewGONE = ((layerModelIsCenterVisible) ? (View.VISIBLE) : (View.GONE));
                }
                // Sort is read whenever sort, leftText or centerText is dirty, because both
                // displayed texts depend on sort as well as on their own property.
                if ((dirtyFlags & 0x2581L) != 0) {

                        if (layerModel != null) {
                            // read layerModel.sort
                            layerModelSort = layerModel.isSort();
                        }
                    if((dirtyFlags & 0x2481L) != 0) {
                        if(layerModelSort) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                // Sort is false, so the model's centerText must be read for the
                                // center label. When sort is true the label is a fixed string and
                                // centerText is not read.
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0x2081L) != 0) {
                        if(layerModelSort) {
                                dirtyFlags |= 0x200000L
                                     | 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L
                                     | 0x10000000L;
                        }
                    }
                    if((dirtyFlags & 0x2181L) != 0) {
                        if(layerModelSort) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                // The same applies to leftText: it is read only when not sorting.
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    if((dirtyFlags & 0x2081L) != 0) {
                        // the footer is hidden while sorting
                        layerModelSortViewGONEViewVISIBLE = ((layerModelSort) ? (View.GONE) : (View.VISIBLE));
                        // The right text view shows collect_done while sorting and layer_full
                        // otherwise.
                        layerModelSortCollectDoneLayerFull = ((layerModelSort) ? (R.string.collect_done) : (R.string.layer_full));
                    }
                }
        }
                // read layerModel.centerText
                String layerModelCenterText = ((dirtyFlags & 0x4000L) != 0 && layerModel != null) ? layerModel.getCenterText() : null;
                // read layerModel.leftText
                String layerModelLeftText = ((dirtyFlags & 0x4000000L) != 0 && layerModel != null) ? layerModel.getLeftText() : null;
                // Sort true with mask 0x2481 gives the layer_sort string. Sort false sets 0x4000
                // above, so the model's centerText is used, which is null when the model is null.
                // The string resource is resolved through the view's own Resources.
                String layerModelSortLayerSortCenterText = ((dirtyFlags & 0x2481L) != 0) ? ((layerModelSort) ? (centerTextView.getResources().getString(R.string.layer_sort)) : (layerModelCenterText)) : null;
                // Sort true gives layer_sort. Sort false sets 0x4000000 above, so the model's
                // leftText is used, or null when there is no model.
                String layerModelSortLayerSortLeftText = ((dirtyFlags & 0x2181L) != 0) ? ((layerModelSort) ? (toolText.getResources().getString(R.string.layer_sort)) : (layerModelLeftText)) : null;

        if ((dirtyFlags & 0x2004L) != 0) {
            // This runs when createClick changes or on a full rebind, and a null listener is
            // passed through as it is.
            this.lin1.setOnClickListener(createClick);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            this.lin2.setOnClickListener(inputClick);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            this.lin3.setOnClickListener(sortClick);
        }
        if ((dirtyFlags & 0x2481L) != 0) {
            // Uses the binding adapter rather than setText directly; the text is null when there
            // is no model and sort is false.
            TextViewBindingAdapter.setText(this.centerTextView, layerModelSortLayerSortCenterText);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            this.centerTextView.setVisibility(layerModelIsCenterVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            this.rightTextView.setOnClickListener(rightTextClick);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            // Both the right text and the footer visibility depend only on sort, so they share
            // mask 0x2081.
            this.rightTextView.setText(layerModelSortCollectDoneLayerFull);
            this.footerLayout.setVisibility(layerModelSortViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.rightTextView.setVisibility(layerModelIsRightVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            // The toolbar icon doubles as the close button, and its listener is updated only
            // through bit 0x8 or a full rebind.
            this.toolIcon.setOnClickListener(closeClick);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            // The icon is loaded by resource id through MelranexImageHelper, not with
            // setImageResource.
            MelranexImageHelper.loadMipmapResource(this.toolIcon, layerModelFullIcon);
        }
        if ((dirtyFlags & 0x2181L) != 0) {
            TextViewBindingAdapter.setText(this.toolText, layerModelSortLayerSortLeftText);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            this.toolText.setVisibility(layerModelIsLeftVisibleViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static FramelayoutLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates framelayout_layer under root and returns this binding type.
        return DataBindingUtil.<FramelayoutLayerBinding>inflate(inflater, R.layout.framelayout_layer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FramelayoutLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the layout tag check in bind applies to this
        // path.
        return bind(inflater.inflate(R.layout.framelayout_layer, null, false), bindingComponent);
    }
    @NonNull
    public static FramelayoutLayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutLayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag; a missing tag also fails, because
        // equals(null) is false.
        if (!"layout/framelayout_layer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and marks everything dirty, so the first rebind fills the
        // whole layout.
        return new FramelayoutLayerBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
