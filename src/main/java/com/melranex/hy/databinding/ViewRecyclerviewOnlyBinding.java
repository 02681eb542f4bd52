/*
 * Binds a layout holding a toolbar, a RecyclerView and two text views to a NormalModel, copying
 * the model's title text and right text into the two text views. Changes arrive through
 * setNormalmodel or through property callbacks from the observed model, and each one sets bits in
 * mDirtyFlags. executeBindings later reads and clears those bits and refreshes only the text views
 * whose bits are set. The static inflate and bind methods build an instance from the layout's root
 * view.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.NormalModel;

public class ViewRecyclerviewOnlyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rcItems;
    @Nullable
    private NormalModel mNormalmodel;
    /**
     * Bit 1 means the model was replaced or field id 0 changed, bit 2 means property 264 changed,
     * bit 4 means property 212 changed, and bit 8 means full invalidation; it is always read and
     * written under synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final Toolbar toolbar;

    public ViewRecyclerviewOnlyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the model is registered as local field 0
        // in setNormalmodel.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.rcItems = (RecyclerView)bindings[4];
        this.toolbar = (Toolbar)bindings[3];
        this.setRootTag(root);
        // Sets bit 8, so the first executeBindings writes both text views even before a model is
        // set, giving them null text.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (176 == variableId) {
            this.setNormalmodel((NormalModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setNormalmodel(@Nullable NormalModel Normalmodel) {
        // Moves the change listener from the previous model to the new one under local field 0, so
        // the model's callbacks reach onFieldChange; a null model leaves nothing observed.
        this.updateRegistration(0, Normalmodel);
        this.mNormalmodel = Normalmodel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(176);
        // Only schedules a rebind; the text views change on the next executeBindings pass.
        super.requestRebind();
    }

    @Nullable
    public NormalModel getNormalmodel() {
        return this.mNormalmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeNormalmodel((NormalModel)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * Returning true tells the base class the binding is dirty so it schedules a rebind; any other
     * field id returns false and causes no work.
     */
    private boolean onChangeNormalmodel(NormalModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 264) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == 212) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String stringNormalmodelRightText = null;
        String stringNormalmodelTitleText = null;
        NormalModel Normalmodel = this.mNormalmodel;
        // Mask 15 covers all four bits, 11 = 1|2|8 selects the title and 13 = 1|4|8 selects the
        // right text; for example, a change to property 212 sets only bit 4, so 4 & 11 = 0 skips
        // the title while 4 & 13 = 4 refreshes the right text.
        if ((dirtyFlags & 15L) != 0L) {
            // With a null model both strings stay null, and the matching text views are given null
            // text.
            if ((dirtyFlags & 11L) != 0L && Normalmodel != null) {
                stringNormalmodelTitleText = Normalmodel.getTitleText();
            }

            if ((dirtyFlags & 13L) != 0L && Normalmodel != null) {
                stringNormalmodelRightText = Normalmodel.getRightText();
            }
        }

        if ((dirtyFlags & 11L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, stringNormalmodelTitleText);
        }

        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, stringNormalmodelRightText);
        }

    }

    @NonNull
    public static ViewRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this class, so the layout resource must be the one this binding
        // was made for.
        return (ViewRecyclerviewOnlyBinding)DataBindingUtil.inflate(inflater, R.layout.view_recyclerview_only, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.view_recyclerview_only, null, false), bindingComponent);
    }

    @NonNull
    public static ViewRecyclerviewOnlyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRecyclerviewOnlyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's own tag; any other view fails with a RuntimeException
        // that shows the tag it found.
        if (!"layout/view_recyclerview_only_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ViewRecyclerviewOnlyBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rc_items, 4);
    }
}
