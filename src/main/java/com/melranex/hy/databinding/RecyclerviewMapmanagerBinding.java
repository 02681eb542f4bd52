/*
 * Binds one RecyclerViewModel to a swipeable row that shows an icon and three texts. The
 * constructor maps the five tagged views and ends with invalidateAll. After that,
 * setRecyclerviewmodel and onFieldChange set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits and copies every model value into the views in
 * one pass. mDirtyFlags is the only state these methods share, and it is read or written only
 * while holding the binding's own lock.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexImageHelper;
import com.melranex.hy.utils.recyclerview.SwipeItemLayout;

/**
 * Row of the map manager: layer type icon, name, size and owning map. The adapter finds
 * constraintLayout, img_left and right_menu by id and sets their clicks.
 */
public class RecyclerviewMapmanagerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    private final SwipeItemLayout mboundView0;
    @NonNull
    public final TextView txtDetail;
    @NonNull
    public final TextView txtOther;
    @NonNull
    public final TextView txtTitle;
    // variables
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;

    /**
     * Starts at -1, so hasPendingBindings reports true even before the constructor's invalidateAll
     * narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    public RecyclerviewMapmanagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the layout once and returns 5 views indexed by their binding tags. The
        // casts below rely on that order: 0 is the root, 1 the icon, 2 the title, 3 the detail and
        // 4 the third text.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgLeft = (ImageView) bindings[1];
        this.imgLeft.setTag(null);
        this.mboundView0 = (SwipeItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDetail = (TextView) bindings[3];
        this.txtDetail.setTag(null);
        this.txtOther = (TextView) bindings[4];
        this.txtOther.setTag(null);
        this.txtTitle = (TextView) bindings[2];
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means "rebind everything". executeBindings tests 0x3, so this bit and a
            // model change (0x1) lead to the same full pass.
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
        // 198 is the only variable id this row accepts. Any other id leaves the binding untouched
        // and returns false.
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Moves the listener in observer slot 0 onto the new model, so its property changes arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that variable 198 changed, and executeBindings is
        // scheduled rather than run at once.
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the recyclerviewmodel; a change of any property shown here rebinds it whole.
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 115 || fieldId == 289 || fieldId == 275 || fieldId == 281)) {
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
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being written therefore sets fresh bits and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerViewModel model = mRecyclerviewmodel;
            // With no model, the icon is loaded with resource id 0 and the three texts are set to
            // null.
            MelranexImageHelper.loadMipmapResource(this.imgLeft, model != null ? model.getImgLeft() : 0);
            TextViewBindingAdapter.setText(this.txtTitle, model != null ? model.getTxtTitle() : null);
            TextViewBindingAdapter.setText(this.txtDetail, model != null ? model.getTxtDetail() : null);
            TextViewBindingAdapter.setText(this.txtOther, model != null ? model.getTxtOther() : null);
        }
    }

    @NonNull
    public static RecyclerviewMapmanagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. A view from any other layout fails here,
        // with its tag in the message, before any cast is tried.
        if (!"layout/recyclerview_mapmanager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewMapmanagerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): recyclerviewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
