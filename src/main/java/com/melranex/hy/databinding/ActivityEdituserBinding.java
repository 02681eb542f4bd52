/*
 * Holds a button (btnLoginout), a RecyclerView and a toolbar from the activity_edituser layout,
 * together with a UserModel and a click listener. The static factories inflate or wrap a view, and
 * the constructor takes its views from the array that mapBindings fills. Setters record what
 * changed as bits in mDirtyFlags under the object lock and then request a rebind. executeBindings
 * later reads and clears those bits in one locked step and applies only the view updates whose
 * bits are set.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melranex.hy.R;
import com.melranex.hy.base.MelranexToolbar;
import com.melranex.hy.model.UserModel;

public class ActivityEdituserBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts toolbar and rc_items into slots 2 and 3 of the bindings array, where mapBindings finds
     * them by id; slots 0 and 1 are found through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rc_items, 3);
    }

    @NonNull
    public final Button btnLoginout;
    /**
     * Bit set of pending work: 1 is set by onChangeUser, 2 means the click listener changed and 4
     * means a full rebind; 0 means nothing is pending.
     */
    private long mDirtyFlags;
    @Nullable
    private View.OnClickListener mLoginoutClick;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RecyclerView rcItems;
    @Nullable
    private UserModel mUser;
    @NonNull
    public final MelranexToolbar toolbar;

    public ActivityEdituserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable slots; slot 0 is the only one, and onFieldChange routes
        // it to onChangeUser.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills a 4-slot array, indexed as in sViewsWithIds and the layout's tags, from which each
        // view field is cast.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnLoginout = (Button)bindings[1];
        // Clears the binding tag that was used to locate this view; toolbar and rcItems are found
        // by id, so their tags are left alone.
        this.btnLoginout.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.rcItems = (RecyclerView)bindings[3];
        this.toolbar = (MelranexToolbar)bindings[2];
        this.setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings sets both the button background
        // and its listener.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any other pending bits are replaced; bit 4 alone still
            // covers every update, because the listener check masks with 6.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns true only for ids 298 and 149; any other id changes nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (298 == variableId) {
            this.setUser((UserModel)variable);
        } else {
            if (149 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setLoginoutClick((View.OnClickListener)variable);
        }

        return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind.
     */
    public void setUser(@Nullable UserModel User) {
        this.mUser = User;
    }

    @Nullable
    public UserModel getUser() {
        return this.mUser;
    }

    public void setLoginoutClick(@Nullable View.OnClickListener LoginoutClick) {
        this.mLoginoutClick = LoginoutClick;
        synchronized(this) {
            // The OR keeps other pending bits, and the lock pairs with the read-and-clear in
            // executeBindings, so a change made between the two is not lost.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getLoginoutClick() {
        return this.mLoginoutClick;
    }

    /**
     * Local field 0 is the only slot this binding watches; any other slot reports the change as
     * unhandled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeUser((UserModel)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 is handled here; it marks bit 1 and returns true, while every other property
     * id returns false.
     */
    private boolean onChangeUser(UserModel user, int fieldId) {
        boolean handled;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                handled = false;
                break;
        }

        return handled;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing happen together under the lock, so bits set by a setter during
            // this pass remain for the next rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener loginoutClick = this.mLoginoutClick;
        // bit 2: click listener changed, bit 4: full rebind
        long loginoutClickDirty = 6L & dirtyFlags;
        if ((dirtyFlags & 4L) != 0L) {
            // The background comes from a fixed drawable, so it is set only on a full rebind.
            ViewBindingAdapter.setBackground(this.btnLoginout, this.getDrawableFromResource(this.btnLoginout, R.drawable.loginout_conners));
        }

        if (loginoutClickDirty != 0L) {
            this.btnLoginout.setOnClickListener(loginoutClick);
        }

    }

    @NonNull
    public static ActivityEdituserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEdituserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets it create and return the binding for this layout
        // id, with the view attached to root if asked.
        return (ActivityEdituserBinding)DataBindingUtil.inflate(inflater, R.layout.activity_edituser, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEdituserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEdituserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_edituser, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEdituserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEdituserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's binding tag; any other tag, or none, makes the call
        // throw instead of binding the wrong layout.
        if (!"layout/activity_edituser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityEdituserBinding(bindingComponent, view);
        }
    }
}
