/*
 * Binds a trail-info layout to a TrailModel and three click listeners, driving the toolbar icon,
 * the toolbar text, the right-hand text, a TextView and a Button. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. onChangeTrailmodel sets bits the same way
 * when the registered model reports a change. executeBindings later copies and clears the flags
 * under the object lock and writes only to views whose bits are set, so several setter calls
 * before a pass collapse into one update. The constructor maps the views first and then calls
 * invalidateAll, so the first pass writes every bound view.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.TrailModel;
import com.melranex.hy.utils.MelranexImageHelper;

public class FramelayoutTrailinfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an ID but no binding expression get their slots in the bindings array
        // here; the constructor reads slots 6 and 7 back as toolbar and rcItems.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.rc_items, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final Button mboundView5;
    @NonNull
    public final RecyclerView rcItems;
    @NonNull
    public final ImageView toolIcon;
    @NonNull
    public final TextView toolText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtRight;
    // variables
    @Nullable
    private android.view.View.OnClickListener mCloseClick;
    @Nullable
    private TrailModel mTrailmodel;
    @Nullable
    private android.view.View.OnClickListener mContinueClick;
    @Nullable
    private android.view.View.OnClickListener mRightTextClick;

    /**
     * Holds one bit per tracked input, as listed in the flag mapping at the end of the class; any
     * nonzero value means a pass is pending. The constructor's call to invalidateAll replaces this
     * start value with 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FramelayoutTrailinfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; only slot 0 is used, by updateRegistration in
        // setTrailmodel.
        super(bindingComponent, root, 1);
        // mapBindings fills an 8-slot array: the tagged bound views at indices 0 to 5, and the
        // ID-only views at 6 and 7 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags are cleared only on views found through their tags; toolbar and rcItems were
        // found by ID, so their tags are not touched.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.rcItems = (RecyclerView) bindings[7];
        this.toolIcon = (ImageView) bindings[1];
        this.toolIcon.setTag(null);
        this.toolText = (TextView) bindings[2];
        this.toolText.setTag(null);
        this.toolbar = (Toolbar) bindings[6];
        this.txtRight = (TextView) bindings[4];
        this.txtRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, but every group mask in executeBindings (0x31,
                // 0x24, 0x28, 0x22) includes 0x20, so the next pass writes all views.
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
        // Routes a numeric variable id to its typed setter and returns false for any other id,
        // which tells the caller the variable was not used here; passing the wrong type for a
        // known id throws ClassCastException at the cast.
        if (272 == variableId) {
            setTrailmodel((TrailModel) variable);
        }
        else if (213 == variableId) {
            setRightTextClick((android.view.View.OnClickListener) variable);
        }
        else if (51 == variableId) {
            setContinueClick((android.view.View.OnClickListener) variable);
        }
        else if (44 == variableId) {
            setCloseClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrailmodel(@Nullable TrailModel Trailmodel) {
        // Slot 0 is the observable registration that makes model notifications reach onFieldChange
        // with localFieldId 0; it is updated before the field so the new model is the one being
        // listened to.
        updateRegistration(0, Trailmodel);
        this.mTrailmodel = Trailmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, using the same id that
        // setVariable accepts for it.
        notifyPropertyChanged(272);
        super.requestRebind();
    }
    @Nullable
    public TrailModel getTrailmodel() {
        return mTrailmodel;
    }
    public void setRightTextClick(@Nullable android.view.View.OnClickListener RightTextClick) {
        this.mRightTextClick = RightTextClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getRightTextClick() {
        return mRightTextClick;
    }
    public void setContinueClick(@Nullable android.view.View.OnClickListener ContinueClick) {
        this.mContinueClick = ContinueClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getContinueClick() {
        return mContinueClick;
    }
    public void setCloseClick(@Nullable android.view.View.OnClickListener CloseClick) {
        this.mCloseClick = CloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getCloseClick() {
        return mCloseClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrailmodel((TrailModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole model changed and sets 0x1; 103 sets 0x10, the isFull bit. Any
     * other id returns false and leaves the flags unchanged.
     */
    private boolean onChangeTrailmodel(TrailModel Trailmodel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
                case 103: {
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
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView3Visibility = 0;
        int toolbarTextVisibility = 0;
        int toolIconResource = 0;
        boolean trailmodelIsFull = false;
        TrailModel trailmodel = mTrailmodel;
        android.view.View.OnClickListener rightTextClick = mRightTextClick;
        android.view.View.OnClickListener continueClick = mContinueClick;
        android.view.View.OnClickListener closeClick = mCloseClick;

        // 0x31 is model replaced (0x1), isFull changed (0x10) or invalidate all (0x20). With a
        // null model, trailmodelIsFull stays false and the layout shows its non-full state.
        if ((dirtyFlags & 0x31L) != 0) {

                if (trailmodel != null) {
                    // read trailmodel.isFull
                    trailmodelIsFull = trailmodel.isFull();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(trailmodelIsFull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // Example: with isFull true, mboundView3 becomes VISIBLE, toolText and txtRight
                // become GONE and toolIcon gets the back icon. With isFull false or a null model,
                // mboundView3 is GONE, both texts are VISIBLE and toolIcon gets the close icon.
                mboundView3Visibility = trailmodelIsFull ? View.VISIBLE : View.GONE;
                // toolbar title and right text are hidden in full mode
                toolbarTextVisibility = trailmodelIsFull ? View.GONE : View.VISIBLE;
                toolIconResource = trailmodelIsFull ? R.mipmap.icn_back_black : R.mipmap.icn_close_black;
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView3.setVisibility(mboundView3Visibility);
            MelranexImageHelper.loadMipmapResource(this.toolIcon, toolIconResource);
            this.toolText.setVisibility(toolbarTextVisibility);
            this.txtRight.setVisibility(toolbarTextVisibility);
        }
        // Each listener mask is its own bit plus 0x20: 0x24 is continueClick on the button, 0x28
        // is closeClick on toolIcon and 0x22 is rightTextClick on txtRight. A null listener is
        // passed through to the view as it is.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView5.setOnClickListener(continueClick);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.toolIcon.setOnClickListener(closeClick);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.txtRight.setOnClickListener(rightTextClick);
        }
    }
    @NonNull
    public static FramelayoutTrailinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil; the other overloads differ only
        // in whether a parent and a component are given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutTrailinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FramelayoutTrailinfoBinding)DataBindingUtil.<FramelayoutTrailinfoBinding>inflate(inflater, R.layout.framelayout_trailinfo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FramelayoutTrailinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutTrailinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the same root-tag check applies
        // as for views inflated elsewhere.
        return bind(inflater.inflate(R.layout.framelayout_trailinfo, null, false), bindingComponent);
    }
    @NonNull
    public static FramelayoutTrailinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutTrailinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag string. Any other view throws
        // RuntimeException here rather than letting the constructor cast the wrong children.
        if (!"layout/framelayout_trailinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FramelayoutTrailinfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): trailmodel
        flag 1 (0x2L): rightTextClick
        flag 2 (0x4L): continueClick
        flag 3 (0x8L): closeClick
        flag 4 (0x10L): trailmodel.isFull
        flag 5 (0x20L): invalidate all
        flags 6-11 (0x40L-0x800L): branches of trailmodel.isFull
    flag mapping end*/
}
