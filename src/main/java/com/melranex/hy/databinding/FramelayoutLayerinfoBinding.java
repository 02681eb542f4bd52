/*
 * Binds a toolbar-style layout to a LayerListModel and a set of click listeners. The left icon and
 * text, the center text and the right text take their images, strings and visibility from the
 * model. Setters, and property changes from the model that arrive through onFieldChange, set bits
 * in mDirtyFlags under the object lock and call requestRebind. executeBindings snapshots the bits,
 * re-reads from the model only the properties whose bits are set, and updates only the views that
 * depend on them. Two inverse listeners send text edited in toolText and centerTextView back into
 * setLeftText and setCenterText. Instances come from the inflate and bind factories, which check
 * the layout's root tag.
 */
package com.melranex.hy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melranex.hy.R;

public class FramelayoutLayerinfoBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression get fixed slots: toolbar 5 and rcItems 6.
        // Slots 0 to 4 are the tagged views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.rc_items, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcItems;
    @NonNull
    public final android.widget.ImageView toolIcon;
    @NonNull
    public final android.widget.TextView toolText;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    private final android.widget.TextView centerTextView;
    @NonNull
    private final android.widget.TextView rightTextView;
    // variables
    @Nullable
    private android.view.View.OnClickListener mRightTextClick;
    @Nullable
    private android.view.View.OnClickListener mCreateClick;
    @Nullable
    private android.view.View.OnClickListener mCloseClick;
    /**
     * Observed through local field slot 0. The property getters read in executeBindings are all
     * called on this model.
     */
    @Nullable
    private com.melranex.hy.model.LayerListModel mLayerModel;
    @Nullable
    private android.view.View.OnClickListener mInputClick;
    @Nullable
    private android.view.View.OnClickListener mSortClick;
    // listeners
    private android.databinding.InverseBindingListener centerTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when centerTextView's text changes, after the watcher is installed on a full
        // invalidate. It pushes the text into layerModel.setCenterText. The edit is dropped while
        // no model is set.
        @Override
        public void onChange() {
            // Inverse of layerModel.centerText
            //         is layerModel.setCenterText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(centerTextView);
            // localize variables for thread safety
            // layerModel
            com.melranex.hy.model.LayerListModel layerModel = mLayerModel;
            // layerModel != null
            boolean layerModelJavaLangObjectNull = false;



            // mLayerModel was copied into a local above, so the null check and the setter call
            // both see the same model even if setLayerModel runs on another thread.
            layerModelJavaLangObjectNull = (layerModel) != (null);
            if (layerModelJavaLangObjectNull) {




                layerModel.setCenterText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener toolTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirror of the center listener for toolText: an edit is written back through setLeftText,
        // and nothing happens without a model.
        @Override
        public void onChange() {
            // Inverse of layerModel.leftText
            //         is layerModel.setLeftText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(toolText);
            // localize variables for thread safety
            // layerModel != null
            boolean layerModelJavaLangObjectNull = false;
            // layerModel
            com.melranex.hy.model.LayerListModel layerModel = mLayerModel;



            layerModelJavaLangObjectNull = (layerModel) != (null);
            if (layerModelJavaLangObjectNull) {




                layerModel.setLeftText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FramelayoutLayerinfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, matching the single slot 0 that
        // setLayerModel registers.
        super(bindingComponent, root, 1);
        // Builds a 7-slot array: tagged views at 0 to 4, plus toolbar and rcItems at the slots set
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each tagged view has its binding tag cleared after mapBindings has located it. The
        // id-only views at slots 5 and 6 had no such tag, so they are left alone.
        this.rootLayout.setTag(null);
        this.centerTextView = (android.widget.TextView) bindings[3];
        this.centerTextView.setTag(null);
        this.rightTextView = (android.widget.TextView) bindings[4];
        this.rightTextView.setTag(null);
        this.rcItems = (android.support.v7.widget.RecyclerView) bindings[6];
        this.toolIcon = (android.widget.ImageView) bindings[1];
        this.toolIcon.setTag(null);
        this.toolText = (android.widget.TextView) bindings[2];
        this.toolText.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        // Links the root view to this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 appears in every mask executeBindings tests, so this bit alone re-reads
                // every model property, reapplies every view, and installs both text watchers.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps each variable id to its typed setter. A wrong object type throws
        // ClassCastException. Unknown ids return false and leave all state unchanged.
        if (213 == variableId) {
            setRightTextClick((android.view.View.OnClickListener) variable);
        }
        else if (53 == variableId) {
            setCreateClick((android.view.View.OnClickListener) variable);
        }
        else if (44 == variableId) {
            setCloseClick((android.view.View.OnClickListener) variable);
        }
        else if (134 == variableId) {
            setLayerModel((com.melranex.hy.model.LayerListModel) variable);
        }
        else if (121 == variableId) {
            setInputClick((android.view.View.OnClickListener) variable);
        }
        else if (249 == variableId) {
            setSortClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRightTextClick(@Nullable android.view.View.OnClickListener RightTextClick) {
        this.mRightTextClick = RightTextClick;
        synchronized(this) {
            // Bit 0x2 is tested with mask 0x2002, which reattaches the listener to rightTextView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getRightTextClick() {
        return mRightTextClick;
    }
    public void setCreateClick(@Nullable android.view.View.OnClickListener CreateClick) {
        this.mCreateClick = CreateClick;
    }
    @Nullable
    public android.view.View.OnClickListener getCreateClick() {
        return mCreateClick;
    }
    public void setCloseClick(@Nullable android.view.View.OnClickListener CloseClick) {
        this.mCloseClick = CloseClick;
        synchronized(this) {
            // Bit 0x8 is tested with mask 0x2008, which attaches closeClick to toolIcon, not to a
            // separate close view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getCloseClick() {
        return mCloseClick;
    }
    public void setLayerModel(@Nullable com.melranex.hy.model.LayerListModel LayerModel) {
        // Moves the property listener from the old model to the new one before the field changes.
        // A null model only unregisters.
        updateRegistration(0, LayerModel);
        this.mLayerModel = LayerModel;
        synchronized(this) {
            // Bit 0x1 is inside every model mask, so replacing the model re-reads all seven
            // properties on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Nullable
    public com.melranex.hy.model.LayerListModel getLayerModel() {
        return mLayerModel;
    }
    public void setInputClick(@Nullable android.view.View.OnClickListener InputClick) {
        this.mInputClick = InputClick;
    }
    @Nullable
    public android.view.View.OnClickListener getInputClick() {
        return mInputClick;
    }
    public void setSortClick(@Nullable android.view.View.OnClickListener SortClick) {
        this.mSortClick = SortClick;
    }
    @Nullable
    public android.view.View.OnClickListener getSortClick() {
        return mSortClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. Any other id reports no change and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayerModel((com.melranex.hy.model.LayerListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayerModel(com.melranex.hy.model.LayerListModel LayerModel, int fieldId) {
        // Each fieldId sets one bit, and one mask in executeBindings tests it: 0 sets 0x1 (all),
        // 103 sets 0x40 (isFull), 140 sets 0x80 (getLeftText), 142 sets 0x100 (isLeftVisible), 32
        // sets 0x200 (getCenterText), 34 sets 0x400 (isCenterVisible), 248 sets 0x800 (isSort),
        // and 218 sets 0x1000 (isRightVisible). Unlisted ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 248) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 218) {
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
            // Copies and clears the bits in one locked step. Changes that arrive while views are
            // being updated set new bits and trigger a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // rightTextClick
        android.view.View.OnClickListener rightTextClick = mRightTextClick;
        // closeClick
        android.view.View.OnClickListener closeClick = mCloseClick;
        // layerModel.leftText
        java.lang.String layerModelLeftText = null;
        // layerModel.leftVisible ? View.VISIBLE : View.GONE
        int layerModelLeftVisibleViewVISIBLEViewGONE = 0;
        // layerModel.rightVisible ? View.VISIBLE : View.GONE
        int layerModelRightVisibleViewVISIBLEViewGONE = 0;
        // layerModel
        com.melranex.hy.model.LayerListModel layerModel = mLayerModel;
        // layerModel.centerVisible ? View.VISIBLE : View.GONE
        int layerModelCenterVisibleViewVISIBLEViewGONE = 0;
        // layerModel.sort ? R.string.collect_done : R.string.layer_full
        int layerModelSortRStringCollectDoneRStringLayerFull = 0;
        // layerModel.centerText
        java.lang.String layerModelCenterText = null;
        // layerModel.leftVisible
        boolean layerModelLeftVisible = false;
        // layerModel.rightVisible
        boolean layerModelRightVisible = false;
        // layerModel.sort
        boolean layerModelSort = false;
        // layerModel.centerVisible
        boolean layerModelCenterVisible = false;
        // layerModel.full
        boolean layerModelFull = false;
        // layerModel.full ? R.mipmap.icn_back_black : R.mipmap.icn_close_black
        int layerModelFullRMipmapIcnBackBlackRMipmapIcnCloseBlack = 0;

        // 0x3fc1 is the union of all seven property masks. The model is therefore not touched at
        // all when only the listener bits 0x2 or 0x8 are set.
        if ((dirtyFlags & 0x3fc1L) != 0) {
            // Mask 0x2041 covers invalidate, full and model. Example: fieldId 103 sets 0x40, so
            // only this block and the toolIcon image update run.
            if ((dirtyFlags & 0x2041L) != 0) {

                if (layerModel != null) {
                    // read layerModel.full
                    layerModelFull = layerModel.isFull();
                }
                if((dirtyFlags & 0x2041L) != 0) {
                    // A null model leaves layerModelFull false, so toolIcon gets icn_close_black.
                    // Only isFull() returning true selects icn_back_black.
                    if(layerModelFull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read layerModel.full ? R.mipmap.icn_back_black : R.mipmap.icn_close_black
                    layerModelFullRMipmapIcnBackBlackRMipmapIcnCloseBlack = ((layerModelFull) ? (R.mipmap.icn_back_black) : (R.mipmap.icn_close_black));
            }
            // Center text is re-read on invalidate, model or fieldId 32 (0x200). Without a model
            // it stays null.
            if ((dirtyFlags & 0x2201L) != 0) {

                if (layerModel != null) {
                    // read layerModel.centerText
                    layerModelCenterText = layerModel.getCenterText();
                }
            }
            // Left text is re-read under mask 0x2081, which fieldId 140 triggers through 0x80.
            if ((dirtyFlags & 0x2081L) != 0) {

                if (layerModel != null) {
                    // read layerModel.leftText
                    layerModelLeftText = layerModel.getLeftText();
                }
            }
            // Left visibility maps true to VISIBLE and false to GONE. With no model the boolean
            // stays false, so toolText is hidden instead of keeping a stale state.
            if ((dirtyFlags & 0x2101L) != 0) {

                if (layerModel != null) {
                    // read layerModel.leftVisible
                    layerModelLeftVisible = layerModel.isLeftVisible();
                }
                if((dirtyFlags & 0x2101L) != 0) {
                    if(layerModelLeftVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read layerModel.leftVisible ? View.VISIBLE : View.GONE
                    layerModelLeftVisibleViewVISIBLEViewGONE = ((layerModelLeftVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Right visibility uses 0x1000, which fieldId 218 sets, combined with the model and
            // invalidate bits into 0x3001.
            if ((dirtyFlags & 0x3001L) != 0) {

                if (layerModel != null) {
                    // read layerModel.rightVisible
                    layerModelRightVisible = layerModel.isRightVisible();
                }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(layerModelRightVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read layerModel.rightVisible ? View.VISIBLE : View.GONE
                    layerModelRightVisibleViewVISIBLEViewGONE = ((layerModelRightVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Center visibility follows the same rule under 0x2401: a false or missing value gives
            // GONE.
            if ((dirtyFlags & 0x2401L) != 0) {

                if (layerModel != null) {
                    // read layerModel.centerVisible
                    layerModelCenterVisible = layerModel.isCenterVisible();
                }
                if((dirtyFlags & 0x2401L) != 0) {
                    if(layerModelCenterVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read layerModel.centerVisible ? View.VISIBLE : View.GONE
                    layerModelCenterVisibleViewVISIBLEViewGONE = ((layerModelCenterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isSort chooses the right-hand label: true gives R.string.collect_done, and false or
            // no model gives R.string.layer_full.
            if ((dirtyFlags & 0x2801L) != 0) {

                if (layerModel != null) {
                    // read layerModel.sort
                    layerModelSort = layerModel.isSort();
                }
                if((dirtyFlags & 0x2801L) != 0) {
                    if(layerModelSort) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read layerModel.sort ? R.string.collect_done : R.string.layer_full
                    layerModelSortRStringCollectDoneRStringLayerFull = ((layerModelSort) ? (R.string.collect_done) : (R.string.layer_full));
            }
        }

        // The view updates below reuse the same masks as the reads above. A view is therefore only
        // written after its value was computed in this pass.
        if ((dirtyFlags & 0x2201L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.centerTextView, layerModelCenterText);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            this.centerTextView.setVisibility(layerModelCenterVisibleViewVISIBLEViewGONE);
        }
        // The watchers are attached only under 0x2000, that is on invalidateAll. Other passes
        // never touch them.
        if ((dirtyFlags & 0x2000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.centerTextView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, centerTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.toolText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, toolTextandroidTextAttrChanged);
        }
        // The current rightTextClick is applied even when it is null, which clears the old
        // listener.
        if ((dirtyFlags & 0x2002L) != 0) {

            this.rightTextView.setOnClickListener(rightTextClick);
        }
        // setText with an int resolves the string resource picked from isSort.
        if ((dirtyFlags & 0x2801L) != 0) {

            this.rightTextView.setText(layerModelSortRStringCollectDoneRStringLayerFull);
        }
        // rightTextView's label and visibility are driven independently, by isSort and
        // isRightVisible.
        if ((dirtyFlags & 0x3001L) != 0) {

            this.rightTextView.setVisibility(layerModelRightVisibleViewVISIBLEViewGONE);
        }
        // closeClick goes to toolIcon, so the left icon acts as the close or back control whatever
        // image it shows.
        if ((dirtyFlags & 0x2008L) != 0) {

            this.toolIcon.setOnClickListener(closeClick);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            // Runs under 0x2041, so the icon switches between the back and close images whenever
            // isFull changes or the model is replaced.
            com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.toolIcon, layerModelFullRMipmapIcnBackBlackRMipmapIcnCloseBlack);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            // The left text is applied separately from its visibility (0x2101), so a text change
            // does not re-evaluate whether toolText is shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.toolText, layerModelLeftText);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            this.toolText.setVisibility(layerModelLeftVisibleViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): layerModel
        flag 1 (0x2L): rightTextClick
        flag 3 (0x8L): closeClick
        flag 6 (0x40L): layerModel.full
        flag 7 (0x80L): layerModel.leftText
        flag 8 (0x100L): layerModel.leftVisible
        flag 9 (0x200L): layerModel.centerText
        flag 10 (0x400L): layerModel.centerVisible
        flag 11 (0x800L): layerModel.sort
        flag 12 (0x1000L): layerModel.rightVisible
        flag 13 (0x2000L): text watchers of centerTextView and toolText
        flag 14 (0x4000L): layerModel.leftVisible ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): layerModel.leftVisible ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): layerModel.full ? R.mipmap.icn_back_black : R.mipmap.icn_close_black
        flag 17 (0x20000L): layerModel.full ? R.mipmap.icn_back_black : R.mipmap.icn_close_black
        flag 18 (0x40000L): layerModel.rightVisible ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): layerModel.rightVisible ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): layerModel.centerVisible ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): layerModel.centerVisible ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): layerModel.sort ? R.string.collect_done : R.string.layer_full
        flag 23 (0x800000L): layerModel.sort ? R.string.collect_done : R.string.layer_full
    flag mapping end*/

    @NonNull
    public static FramelayoutLayerinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutLayerinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates via DataBindingUtil, which resolves the binding class for the root, and
        // attaches to root only when attachToRoot is true.
        return (FramelayoutLayerinfoBinding)android.databinding.DataBindingUtil.<FramelayoutLayerinfoBinding>inflate(inflater, com.melranex.hy.R.layout.framelayout_layerinfo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FramelayoutLayerinfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutLayerinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the resulting root directly.
        return bind(inflater.inflate(com.melranex.hy.R.layout.framelayout_layerinfo, null, false), bindingComponent);
    }
    @NonNull
    public static FramelayoutLayerinfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutLayerinfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view, or a null tag, throws
        // RuntimeException before views are mapped.
        if (!"layout/framelayout_layerinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FramelayoutLayerinfoBinding(bindingComponent, view);
    }
}
