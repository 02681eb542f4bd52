/*
 * Links the activity_swip layout to its views and to a NormalModel whose title text fills the
 * toolbar's text view. setModel registers a listener on the model in local slot 0, stores the
 * model and sets bit 0x1. When the model later reports a change, onFieldChange sets the same bit,
 * and each pass of executeBindings reads the title from the current model. Bit 0x2 is the full
 * refresh the constructor requests. bind accepts only a root tagged for this layout.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.NormalModel;
import com.melranex.hy.utils.MelranexSwipeRefreshlayout;

/**
 * Binding for activity_swip: a toolbar whose title is model.titleText, over a list that can be
 * refreshed and paged by swiping.
 */
public class ActivitySwipBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final MelranexSwipeRefreshlayout swipe;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private NormalModel mModel;

    private long mDirtyFlags = -1;

    public ActivitySwipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 1, is the number of observed-object slots; setModel uses slot 0.
        super(bindingComponent, root, 1);
        // Five slots: the root at 0, the title text at 1, the toolbar at 2, the refresh layout at
        // 3 and the list at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerview = (RecyclerView) bindings[4];
        this.swipe = (MelranexSwipeRefreshlayout) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        if (164 == variableId) {
            setModel((NormalModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable NormalModel Model) {
        // Registering first moves the listener off any previous model onto this one; passing null
        // only removes it, and the title then binds to null.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model; a change of any property shown here rebinds it whole.
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 264)) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that a rebind is needed for this change.
            return true;
        }
        // Other property ids of the model leave the view as it is.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 means that a new model (0x1), a model property change (also 0x1) or a full
        // refresh (0x2) each reset the title.
        if ((dirtyFlags & 0x3L) != 0) {
            // The model is read at this point, not when the flag was set, so several changes
            // before one pass show only the latest title.
            TextViewBindingAdapter.setText(this.mboundView1, mModel != null ? mModel.getTitleText() : null);
        }
    }

    @NonNull
    public static ActivitySwipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_swip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySwipBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
