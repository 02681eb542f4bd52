/*
 * Connects a list row of a color view, a title and a detail text to a click listener; the only
 * view property it sets is the root layout's click listener. setClickListener sets a dirty bit and
 * schedules a rebind, and executeBindings clears the flags under the lock and applies the listener
 * when that bit or the full-refresh bit is set. The model can be stored and read back, and bind
 * and inflate check the root's layout tag before building the binding.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melranex.hy.R;
import com.melranex.hy.model.RecyclerViewModel;

@SuppressWarnings("unchecked")
public class RecyclerviewColorsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no bound values, so they are found by id at indices 1 to
        // 3, while the root at index 0 is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.color_view, 2);
        sViewsWithIds.put(R.id.txt_detail, 3);
    }
    // views
    @NonNull
    public final android.view.View colorView;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.TextView txtDetail;
    @NonNull
    public final android.widget.TextView txtTitle;
    // variables
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    @Nullable
    private android.view.View.OnClickListener mClickListener;

    private long mDirtyFlags = -1L;

    public RecyclerviewColorsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.colorView = (android.view.View) bindings[2];
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the views found by id are left as they are.
        this.constraintLayout.setTag(null);
        this.txtDetail = (android.widget.TextView) bindings[3];
        this.txtTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Schedules the first bind, which applies whatever listener is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; 0x2 marks a new click listener and 0x1 a
                // whole-model notification.
                mDirtyFlags = 0x4L;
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
        // Variable id 198 is the model and 43 the click listener; any other id returns false.
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        }
        else if (43 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: unlike setClickListener it registers no observer, sets no bit and
     * schedules no rebind.
     */
    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        this.mRecyclerviewmodel = Recyclerviewmodel;
    }
    @Nullable
    public RecyclerViewModel getRecyclerviewmodel() {
        return mRecyclerviewmodel;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-model notification, field id 0, sets 0x1; any other property id returns false
     * and schedules nothing.
     */
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel object, int fieldId) {
        // 0 means the whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a listener set during this pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the pass applies a single listener.
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x6 is the full-refresh bit or the listener bit; a null listener is passed through as
        // well.
        if ((dirtyFlags & 0x6L) != 0) {

            this.constraintLayout.setOnClickListener(clickListener);
        }
    }
    /**
     * Throws RuntimeException unless the root carries the tag "layout/recyclerview_colors_0".
     */
    @NonNull
    public static RecyclerviewColorsBinding bind(@NonNull android.view.View view) {
        if (!"layout/recyclerview_colors_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewColorsBinding(DataBindingUtil.getDefaultComponent(), view);
    }
    @NonNull
    public static RecyclerviewColorsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/recyclerview_colors_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewColorsBinding(bindingComponent, view);
    }
    @NonNull
    public static RecyclerviewColorsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewColorsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then checks the tag through bind.
     */
    @NonNull
    public static RecyclerviewColorsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recyclerview_colors, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewColorsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RecyclerviewColorsBinding)android.databinding.DataBindingUtil.<com.melranex.hy.databinding.RecyclerviewColorsBinding>inflate(inflater, R.layout.recyclerview_colors, root, attachToRoot, bindingComponent);
    }
}
