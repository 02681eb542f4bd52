/*
 * Links the fragment_mapcollect layout to its count text, its list and an observed MapListModel.
 * setMaplistmodel registers a listener on the model in slot 0, stores the model and sets bit 0x1.
 * A change the model reports reaches onFieldChange, which sets the same bit. executeBindings then
 * writes the model's intNum into the text view, or null when there is no model. Bit 0x2 is the
 * full refresh the constructor requests.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.MapListModel;

/**
 * Binding for fragment_mapcollect: the number of collected maps (maplistmodel.intNum) over the
 * grid of collected maps.
 */
public class FragmentMapcollectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView recyclerview;
    // variables
    @Nullable
    private MapListModel mMaplistmodel;

    private long mDirtyFlags = -1;

    public FragmentMapcollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-object slot, used by setMaplistmodel.
        super(bindingComponent, root, 1);
        // Three slots: the root at 0, the count text at 1 and the list at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerview = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the full-refresh bit, and it also triggers the count text in
            // executeBindings.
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
        // 157 is the id setMaplistmodel passes to notifyPropertyChanged; other ids return false.
        if (157 == variableId) {
            setMaplistmodel((MapListModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMaplistmodel(@Nullable MapListModel Maplistmodel) {
        // Registration comes before the field is set so the listener moves from any old model to
        // the new one; null only unregisters.
        updateRegistration(0, Maplistmodel);
        this.mMaplistmodel = Maplistmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the new model now; the text changes only on the next
        // pass.
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the maplistmodel; a change of any property shown here rebinds it whole.
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 122)) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind for this change.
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
        // Mask 0x3 means that either a model change (0x1) or a full refresh (0x2) rewrites the
        // count; a pass with neither bit set leaves the text as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // The value is read at bind time, so several model updates between two passes show
            // only the latest count.
            TextViewBindingAdapter.setText(this.mboundView1, mMaplistmodel != null ? mMaplistmodel.getIntNum() : null);
        }
    }

    @NonNull
    public static FragmentMapcollectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_mapcollect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMapcollectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): maplistmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
