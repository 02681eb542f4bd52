/*
 * Links the activity_webview layout to its views and to two click listeners, one for each button
 * of the consent bar. Each setter stores its listener and sets its own bit, 0x1 for agree and 0x2
 * for disagree. invalidateAll sets 0x4, which stands for every binding. executeBindings swaps the
 * flags out under the lock and assigns only the listeners whose own bit, or the 0x4 bit, is set.
 * bind accepts only a root tagged for this layout.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melranex.hy.R;

/**
 * Binding for activity_webview: a page under a toolbar, and an agree/disagree bar that the
 * activity shows when the page asks for consent.
 */
public class ActivityWebviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar, the page and the button row take slots 3 to 5, after the root and the two
        // bound buttons at 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
    }
    // views
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webview;
    // variables
    @Nullable
    private View.OnClickListener mAgreeClick;
    @Nullable
    private View.OnClickListener mUnagreeClick;

    private long mDirtyFlags = -1;

    public ActivityWebviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, indices 0 to 5; the buttons at 1 and 2 lose their tags below once they are
        // mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.linearLayout = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.webview = (WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone makes executeBindings apply both listeners, so earlier bits need not be
            // kept.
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
        // 16 and 293 are the ids the two setters also pass to notifyPropertyChanged; any other id
        // returns false.
        boolean variableSet = true;
        if (16 == variableId) {
            setAgreeClick((View.OnClickListener) variable);
        }
        else if (293 == variableId) {
            setUnagreeClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAgreeClick(@Nullable View.OnClickListener AgreeClick) {
        this.mAgreeClick = AgreeClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies listeners on the binding itself; the button changes only in the next pass.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setUnagreeClick(@Nullable View.OnClickListener UnagreeClick) {
        this.mUnagreeClick = UnagreeClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 means agree or full refresh. For example, after only setUnagreeClick the flags
        // are 0x2, so 0x2 & 0x5 is 0 and this button keeps its listener, while 0x2 & 0x6 is 2 and
        // the other button is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // The agree listener goes on the button at slot 2 and the disagree listener on the
            // button at slot 1.
            this.mboundView2.setOnClickListener(mAgreeClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(mUnagreeClick);
        }
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): agreeClick
        flag 1 (0x2L): unagreeClick
        flag 2 (0x4L): null
    flag mapping end*/
}
