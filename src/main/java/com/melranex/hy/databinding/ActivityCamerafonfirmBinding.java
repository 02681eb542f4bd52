/*
 * Binds the activity_camerafonfirm layout to two click listeners, giving callers typed view fields
 * and letting them change handlers without touching the views directly. The constructor maps the
 * inflated views, then invalidateAll marks everything dirty and requests a rebind. Each setter
 * stores its listener, sets one dirty bit and also requests a rebind. executeBindings later reads
 * and clears the bits under the object lock and reattaches only the listeners whose bits are set.
 * Bit 0x1 tracks doneClick, 0x2 tracks closeClick and 0x4 forces a full refresh.
 */
package com.melranex.hy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melranex.hy.R;

public class ActivityCamerafonfirmBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that carry no binding tag; slot 3 is the ImageView
     * found by R.id.imageview.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageview, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView imageView28;
    @NonNull
    public final android.widget.ImageView imageView29;
    @NonNull
    public final android.widget.ImageView imageview;
    /**
     * The root ConstraintLayout sits in slot 0 and is private because it is used only to carry the
     * root tag.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private android.view.View.OnClickListener mDoneClick;
    @Nullable
    private android.view.View.OnClickListener mCloseClick;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityCamerafonfirmBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero tells the base class that this layout observes no model objects, which is why
        // onFieldChange has no case to handle.
        super(bindingComponent, root, 0);
        // Returns an array of 4 views: slots 0 to 2 are found by their binding tags and slot 3
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView28 = (android.widget.ImageView) bindings[1];
        // The tagged views are left with a null tag after binding; imageview in slot 3 was found
        // by id, so its tag is not touched.
        this.imageView28.setTag(null);
        this.imageView29 = (android.widget.ImageView) bindings[2];
        this.imageView29.setTag(null);
        this.imageview = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because bit 0x4 alone passes both tests in
                // executeBindings and pending bits can be dropped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 and 44 are the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable does not belong to this layout. A
        // non-null value of the wrong type makes the cast throw ClassCastException.
        if (66 == variableId) {
            setDoneClick((android.view.View.OnClickListener) variable);
        }
        else if (44 == variableId) {
            setCloseClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDoneClick(@Nullable android.view.View.OnClickListener DoneClick) {
        this.mDoneClick = DoneClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of the binding and then schedules executeBindings; the listener
        // reaches imageView28 only during that pass, not here.
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getDoneClick() {
        return mDoneClick;
    }
    public void setCloseClick(@Nullable android.view.View.OnClickListener CloseClick) {
        this.mCloseClick = CloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // No observable fields are registered, so nothing can trigger a rebind through this path.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing in one locked step means a setter that runs during the binding pass
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener doneClick = mDoneClick;
        android.view.View.OnClickListener closeClick = mCloseClick;
        // 0x5 is doneClick's bit plus the full-refresh bit, so a setCloseClick call on its own
        // (0x2) leaves imageView28 untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView28.setOnClickListener(doneClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView29.setOnClickListener(closeClick);
        }
    }

    @NonNull
    public static ActivityCamerafonfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCamerafonfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no layout params from a parent apply; bind then checks the
        // root tag.
        return bind(inflater.inflate(com.melranex.hy.R.layout.activity_camerafonfirm, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCamerafonfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCamerafonfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCamerafonfirmBinding)android.databinding.DataBindingUtil.<ActivityCamerafonfirmBinding>inflate(inflater, com.melranex.hy.R.layout.activity_camerafonfirm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCamerafonfirmBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCamerafonfirmBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag names this layout, so a view from any other layout, or one whose tag was
        // cleared, throws here instead of being bound to the wrong view types.
        if (!"layout/activity_camerafonfirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCamerafonfirmBinding(bindingComponent, view);
    }
}
