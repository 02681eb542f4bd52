/*
 * Binds the activity_paydone layout, whose only dynamic part is the click listener on button3.
 * setBackClick stores the listener, sets a dirty bit and asks for a rebind, and executeBindings
 * then applies it to the view. No observable object is watched, so only a setter call or
 * invalidateAll triggers a rebind, and the static inflate and bind methods create instances.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melranex.hy.R;

@SuppressWarnings("unchecked")
public class ActivityPaydoneBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // textview, imageView26, textView58 and textView61 are located by id into slots 2 to 5.
        // button3, the only tagged view besides the root, takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview, 2);
        sViewsWithIds.put(R.id.imageView26, 3);
        sViewsWithIds.put(R.id.textView58, 4);
        sViewsWithIds.put(R.id.textView61, 5);
    }

    @NonNull
    public final ImageView button3;
    @NonNull
    public final ImageView imageView26;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textView58;
    @NonNull
    public final TextView textView61;
    @NonNull
    public final TextView textview;
    @Nullable
    private View.OnClickListener mBackClick;
    private long mDirtyFlags = -1L;

    public ActivityPaydoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // Zero observed-field slots: this binding never watches an observable object.
            super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.button3 = (ImageView) bindings[1];
        this.button3.setTag(null);
        this.imageView26 = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the tagged views, the root and button3, have their binding tag cleared.
        this.rootLayout.setTag(null);
        this.textView58 = (TextView) bindings[4];
        this.textView61 = (TextView) bindings[5];
        this.textview = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and lies in the 0x3 mask, so the first pass sets
                // button3's listener even if setBackClick was never called, in which case it is
                // null.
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
        // Any id other than this one returns false and leaves the binding unchanged.
        if (23 == variableId) {
            setBackClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBackClick(@Nullable View.OnClickListener BackClick) {
        this.mBackClick = BackClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getBackClick() {
        return mBackClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every notification returns false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setBackClick that races with this
            // pass sets a new bit and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener backClick = mBackClick;
        // Example: after setBackClick alone the pending bits are 0x1, and 0x1 & 0x3 is non-zero,
        // so the listener is reapplied; a null listener is set as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button3.setOnClickListener(backClick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): backClick
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityPaydoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaydoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPaydoneBinding)DataBindingUtil.<ActivityPaydoneBinding>inflate(inflater, R.layout.activity_paydone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPaydoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaydoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_paydone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPaydoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaydoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag, including one with a null tag, is rejected
        // with a RuntimeException.
        if (!"layout/activity_paydone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaydoneBinding(bindingComponent, view);
    }
}
