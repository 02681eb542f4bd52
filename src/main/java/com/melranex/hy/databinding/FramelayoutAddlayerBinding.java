/*
 * Holds references to the add-layer layout's root ConstraintLayout, its SearchView and its
 * RecyclerView, plus a LoginModel variable. setVariable routes to setLogin, which only stores the
 * model. executeBindings takes and clears the pending flags without applying anything to the
 * views, so callers work with the view fields directly.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import com.melranex.hy.R;
import com.melranex.hy.model.LoginModel;

public class FramelayoutAddlayerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_layer, 1);
        sViewsWithIds.put(R.id.rc_items, 2);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final RecyclerView rcItems;
    @NonNull
    public final SearchView searchLayer;
    // variables
    @Nullable
    private LoginModel mLogin;
    // Field for databinding
    private long mDirtyFlags = -1L;

    /**
     * One observable field slot is reserved for the login model at local id 0; only the root's
     * binding tag is cleared, and invalidateAll schedules the first pass.
     */
    public FramelayoutAddlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.rcItems = (RecyclerView) bindings[2];
        this.searchLayer = (SearchView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the full-refresh bit; bit 0x1 is the login model's all-fields bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the login variable id is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (147 == variableId) {
            setLogin((LoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogin(@Nullable LoginModel Login) {
        this.mLogin = Login;
    }
    @Nullable
    public LoginModel getLogin() {
        return mLogin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogin((LoginModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only the all-fields id 0 marks the flags; other property ids return false and cause no
     * rebind.
     */
    private boolean onChangeLogin(LoginModel Login, int fieldId) {
        // all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clearing the flags under the lock makes hasPendingBindings report false after the pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FramelayoutAddlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FramelayoutAddlayerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.framelayout_addlayer, null, false), bindingComponent);
    }
    public static FramelayoutAddlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FramelayoutAddlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FramelayoutAddlayerBinding>inflate(inflater, R.layout.framelayout_addlayer, root, attachToRoot, bindingComponent);
    }
    public static FramelayoutAddlayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag differs from this layout's tag with RuntimeException before
     * building the binding.
     */
    public static FramelayoutAddlayerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/framelayout_addlayer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FramelayoutAddlayerBinding(bindingComponent, view);
    }
}
