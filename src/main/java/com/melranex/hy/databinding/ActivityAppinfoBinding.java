/*
 * Binds the activity_appinfo layout to a NormalModel and two click listeners: the model's
 * titleText fills mboundView1, and the listeners go to textView56 and textView57. Setters and the
 * model's change callback set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears the mask under the object lock and updates only the views whose bits are set.
 * Instances come from the inflate and bind methods, which check the root view's tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.NormalModel;

public class ActivityAppinfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-mapped slots 4 to 8 hold views found by id, and none of them receives a bound value in
     * this class.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.imageView24, 5);
        sViewsWithIds.put(R.id.textView47, 6);
        sViewsWithIds.put(R.id.textView48, 7);
        sViewsWithIds.put(R.id.rc_items, 8);
    }

    @NonNull
    public final ImageView imageView24;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView rcItems;
    @NonNull
    public final TextView textView47;
    @NonNull
    public final TextView textView48;
    @NonNull
    public final TextView textView56;
    @NonNull
    public final TextView textView57;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Bits: 0x1 for a new or wholly changed model, 0x2 for the privacy listener, 0x4 for the
     * address listener, 0x8 for titleText, and 0x10 for full invalidation. Starting at -1 keeps
     * every bit set until invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private NormalModel mNormalmodel;
    @Nullable
    private View.OnClickListener mPrivacyClick;
    @Nullable
    private View.OnClickListener mAddressClick;

    public ActivityAppinfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, for the model.
        super(bindingComponent, root, 1);
        // Nine views: bound ones at slots 0 to 3, id-mapped ones at 4 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imageView24 = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rcItems = (RecyclerView) bindings[8];
        this.textView47 = (TextView) bindings[6];
        this.textView48 = (TextView) bindings[7];
        this.textView56 = (TextView) bindings[2];
        this.textView56.setTag(null);
        this.textView57 = (TextView) bindings[3];
        this.textView57.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        // Marks everything dirty so the first pass sets the title and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone suffices because every mask tested in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id not listed here leaves everything unchanged and returns false.
        if (176 == variableId) {
            setNormalmodel((NormalModel) variable);
        } else if (191 == variableId) {
            setPrivacyClick((View.OnClickListener) variable);
        } else if (11 == variableId) {
            setAddressClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNormalmodel(@Nullable NormalModel Normalmodel) {
        // Re-points the slot 0 observer at the new model so that its property changes mark this
        // binding dirty.
        updateRegistration(0, Normalmodel);
        this.mNormalmodel = Normalmodel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Nullable
    public NormalModel getNormalmodel() {
        return mNormalmodel;
    }

    /**
     * Bit 0x2 later sets textView57's click listener.
     */
    public void setPrivacyClick(@Nullable View.OnClickListener PrivacyClick) {
        this.mPrivacyClick = PrivacyClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getPrivacyClick() {
        return mPrivacyClick;
    }

    /**
     * Bit 0x4 later sets textView56's click listener.
     */
    public void setAddressClick(@Nullable View.OnClickListener AddressClick) {
        this.mAddressClick = AddressClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getAddressClick() {
        return mAddressClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNormalmodel((NormalModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNormalmodel(NormalModel Normalmodel, int fieldId) {
        // fieldId 0 counts as a whole-model change. The one other recognised id sets 0x8, which is
        // inside the title mask 0x19, and any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 264) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so bits set during this pass wait for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String normalmodelTitleText = null;
        com.melranex.hy.model.NormalModel normalmodel = mNormalmodel;
        android.view.View.OnClickListener privacyClick = mPrivacyClick;
        android.view.View.OnClickListener AddressClick = mAddressClick;
        // 0x19 combines the model, titleText and full bits; with no model the title stays null and
        // is still written to mboundView1.
        if ((dirtyFlags & 0x19L) != 0) {
            // read normalmodel.titleText
            if (normalmodel != null) {
                normalmodelTitleText = normalmodel.getTitleText();
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, normalmodelTitleText);
        }
        // Listeners are reapplied only when their own bit or the full bit is set.
        if ((dirtyFlags & 0x14L) != 0) {
            this.textView56.setOnClickListener(AddressClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.textView57.setOnClickListener(privacyClick);
        }
    }

    // inflate
    @NonNull
    public static ActivityAppinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // inflate
    @NonNull
    public static ActivityAppinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAppinfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_appinfo, root, attachToRoot, bindingComponent);
    }

    // inflate
    @NonNull
    public static ActivityAppinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // inflate
    @NonNull
    public static ActivityAppinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the tag check in bind still applies.
        return bind(inflater.inflate(R.layout.activity_appinfo, null, false), bindingComponent);
    }

    // static bind
    @NonNull
    public static ActivityAppinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // static bind
    @NonNull
    public static ActivityAppinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag fails with a RuntimeException before any view is looked
        // up.
        if (!"layout/activity_appinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppinfoBinding(bindingComponent, view);
    }
}
