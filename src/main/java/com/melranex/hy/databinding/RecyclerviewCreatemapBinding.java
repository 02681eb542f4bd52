/*
 * Binds a swipeable list row to a RecyclerViewModel and a delete click listener. The row's root is
 * a SwipeItemLayout holding left and right images, a right menu image, and title and detail texts.
 * Setting the model or the delete listener sets a bit in mDirtyFlags and schedules a rebind, and
 * model property notifications set per-text bits in onChangeRecyclerviewmodel. executeBindings
 * clears the flags under the lock, rereads only the texts whose bits are set, and gives the delete
 * listener to both imgLeft and rightMenu. bind and inflate check the root's layout tag first.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melranex.hy.R;
import com.melranex.hy.model.RecyclerViewModel;

@SuppressWarnings("unchecked")
public class RecyclerviewCreatemapBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // constraintLayout and img_right take no bound values, so they are found by id at indices
        // 5 and 6; the other five views are found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.img_right, 6);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView imgLeft;
    @NonNull
    public final android.widget.ImageView imgRight;
    /**
     * The SwipeItemLayout root at index 0; kept private because it is needed only to clear its
     * tag.
     */
    @NonNull
    private final com.melranex.hy.utils.recyclerview.SwipeItemLayout mboundView0;
    @NonNull
    public final android.widget.ImageView rightMenu;
    @NonNull
    public final android.widget.TextView txtDetail;
    @NonNull
    public final android.widget.TextView txtTitle;
    // variables
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    @Nullable
    private android.view.View.OnClickListener mViewClick;
    @Nullable
    private android.view.View.OnClickListener mDeleteClick;

    /**
     * Bits used: 0x1 whole model, 0x4 delete listener, 0x8 txtTitle, 0x10 txtDetail, 0x20 full
     * refresh; the -1 is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RecyclerviewCreatemapBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        // Seven views by index: 0 root, 1 rightMenu, 2 imgLeft, 3 txtTitle, 4 txtDetail, 5
        // constraintLayout, 6 imgRight; the casts below rely on these positions.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[5];
        this.imgLeft = (android.widget.ImageView) bindings[2];
        this.imgLeft.setTag(null);
        this.imgRight = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (com.melranex.hy.utils.recyclerview.SwipeItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightMenu = (android.widget.ImageView) bindings[1];
        this.rightMenu.setTag(null);
        this.txtDetail = (android.widget.TextView) bindings[4];
        this.txtDetail.setTag(null);
        this.txtTitle = (android.widget.TextView) bindings[3];
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask in executeBindings, so a full refresh rewrites both
                // texts and reapplies the delete listener.
                mDirtyFlags = 0x20L;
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
        // Variable id 198 is the model, 301 the view click listener and 60 the delete listener;
        // other ids return false.
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        }
        else if (301 == variableId) {
            setViewClick((android.view.View.OnClickListener) variable);
        }
        else if (60 == variableId) {
            setDeleteClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Moves observation slot 0 to the new model so its property notifications reach
        // onFieldChange; the 0x1 bit then makes both texts be reread.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Nullable
    public RecyclerViewModel getRecyclerviewmodel() {
        return mRecyclerviewmodel;
    }
    public void setViewClick(@Nullable android.view.View.OnClickListener ViewClick) {
        this.mViewClick = ViewClick;
    }
    @Nullable
    public android.view.View.OnClickListener getViewClick() {
        return mViewClick;
    }
    public void setDeleteClick(@Nullable android.view.View.OnClickListener DeleteClick) {
        this.mDeleteClick = DeleteClick;
        // 0x4 is read only by the 0x24 mask, so changing the listener rewires the two clickable
        // images without rereading the texts.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getDeleteClick() {
        return mDeleteClick;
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
     * For example, a notification for id 275 sets 0x10; only the 0x31 mask then matches, so just
     * txtDetail is updated. Ids other than 0, 289 and 275 return false and schedule nothing.
     */
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel object, int fieldId) {
        // 0 means the whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // txtTitle
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // txtDetail
        else if (fieldId == 275) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step, so a change during the pass triggers
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melranex.hy.model.RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
        android.view.View.OnClickListener deleteClick = mDeleteClick;
        java.lang.String txtDetailRecyclerviewmodelTxtDetail = null;
        java.lang.String txtTitleRecyclerviewmodelTxtTitle = null;

        // 0x39 covers the model bits and full refresh; when only the delete bit is set the model
        // is not read. A null model yields null for both texts.
        if ((dirtyFlags & 0x39L) != 0) {





                if ((dirtyFlags & 0x31L) != 0) {

                        // read recyclerviewmodel.txtDetail
                        txtDetailRecyclerviewmodelTxtDetail = (((recyclerviewmodel) != (null)) ? (recyclerviewmodel.getTxtDetail()) : (null));
                }
                if ((dirtyFlags & 0x29L) != 0) {

                        // read recyclerviewmodel.txtTitle
                        txtTitleRecyclerviewmodelTxtTitle = (((recyclerviewmodel) != (null)) ? (recyclerviewmodel.getTxtTitle()) : (null));
                }
        }
        // 0x24 is full refresh or a new delete listener; imgLeft and rightMenu share the same
        // listener, null included.
        if ((dirtyFlags & 0x24L) != 0) {

            this.imgLeft.setOnClickListener(deleteClick);
            this.rightMenu.setOnClickListener(deleteClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDetail, txtDetailRecyclerviewmodelTxtDetail);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, txtTitleRecyclerviewmodelTxtTitle);
        }
    }
    /**
     * Requires the tag "layout/recyclerview_createmap_0" on the root, otherwise throws a
     * RuntimeException quoting the tag found.
     */
    @NonNull
    public static RecyclerviewCreatemapBinding bind(@NonNull android.view.View view) {
        if (!"layout/recyclerview_createmap_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewCreatemapBinding(DataBindingUtil.getDefaultComponent(), view);
    }
    @NonNull
    public static RecyclerviewCreatemapBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/recyclerview_createmap_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewCreatemapBinding(bindingComponent, view);
    }
    @NonNull
    public static RecyclerviewCreatemapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewCreatemapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then validates the tag through bind.
     */
    @NonNull
    public static RecyclerviewCreatemapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recyclerview_createmap, null, false), bindingComponent);
    }
    /**
     * Delegates to DataBindingUtil, which attaches to root when attachToRoot is true.
     */
    @NonNull
    public static RecyclerviewCreatemapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RecyclerviewCreatemapBinding)android.databinding.DataBindingUtil.<com.melranex.hy.databinding.RecyclerviewCreatemapBinding>inflate(inflater, R.layout.recyclerview_createmap, root, attachToRoot, bindingComponent);
    }
}
