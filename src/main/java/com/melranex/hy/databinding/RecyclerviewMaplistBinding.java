/*
 * Binds a RecyclerViewModel and click listeners onto one swipeable list row, and copies edits to
 * the title and detail text back into the model. Setters and model change callbacks OR bits into
 * mDirtyFlags and request a rebind. Later, executeBindings takes and clears those bits under the
 * lock and updates only the views whose bit mask matches. The static inflate and bind methods
 * build an instance. Its constructor resolves the views from the inflated tree and marks
 * everything dirty for the first pass.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melranex.hy.R;
import com.melranex.hy.model.RecyclerViewModel;

public class RecyclerviewMaplistBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The button is found by its id and stored in slot 8 of the 9-slot view array; the other
        // slots are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_mapmanage, 8);
    }
    // views
    @NonNull
    public final android.widget.Button btnMapmanage;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView imgLeft;
    @NonNull
    public final android.widget.ImageView ivRightimage;
    // variables
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    @NonNull
    private final android.view.View rightMenuGroup;
    @Nullable
    private android.view.View.OnClickListener mLeftImgClick;
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    @NonNull
    public final android.widget.ImageView rightMenu;
    @NonNull
    public final com.melranex.hy.utils.recyclerview.SwipeItemLayout swipeLayout;
    @Nullable
    private android.view.View.OnClickListener mViewClick;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener txtDetailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the detail TextView's text changes and writes the new text back into the
        // model; with no model bound the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtDetail
            //         is recyclerviewmodel.setTxtDetail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtDetail);
            // localize variables for thread safety
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            if (recyclerviewmodel != null) {
                recyclerviewmodel.setTxtDetail(callbackArg_0);
            }
        }
    };
    /**
     * Same as the detail listener but for the title: typed text goes to setTxtTitle on the model
     * read at that moment.
     */
    private android.databinding.InverseBindingListener txtTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recyclerviewmodel.txtTitle
            //         is recyclerviewmodel.setTxtTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtTitle);
            // localize variables for thread safety
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            if (recyclerviewmodel != null) {
                recyclerviewmodel.setTxtTitle(callbackArg_0);
            }
        }
    };
    /**
     * Bit map: 0x1 model replaced, 0x4 click listener, 0x10 to 0x100 individual model properties,
     * 0x200 full invalidate. It starts with every bit set, but the constructor's invalidateAll
     * narrows it to 0x200.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.widget.TextView txtDetail;
    @NonNull
    public final android.widget.TextView txtTitle;

    public RecyclerviewMaplistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot; slot 0 holds the model registered in
        // setRecyclerviewmodel.
        super(bindingComponent, root, 1);
        // Walks the root's tree once and returns the 9 views, indexed as the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnMapmanage = (android.widget.Button) bindings[8];
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[2];
        // Binding tags are cleared after lookup so they don't linger on the views; the button is
        // not touched because it was located by id.
        this.constraintLayout.setTag(null);
        this.imgLeft = (android.widget.ImageView) bindings[4];
        this.imgLeft.setTag(null);
        this.ivRightimage = (android.widget.ImageView) bindings[6];
        this.ivRightimage.setTag(null);
        this.rightMenuGroup = (android.view.View) bindings[7];
        this.rightMenuGroup.setTag(null);
        this.rightMenu = (android.widget.ImageView) bindings[1];
        this.rightMenu.setTag(null);
        this.swipeLayout = (com.melranex.hy.utils.recyclerview.SwipeItemLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.txtDetail = (android.widget.TextView) bindings[5];
        this.txtDetail.setTag(null);
        this.txtTitle = (android.widget.TextView) bindings[3];
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Needed so the first executeBindings also attaches the text watchers, which only happens
        // under bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 appears in every mask in executeBindings, so one invalidate refreshes
                // every bound view and re-adds the watchers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even one no view reads, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Dispatches by variable id: 198 model, 138 left image click, 43 click listener, 301
            // view click; any other id returns false so the caller knows it wasn't taken.
            if (198 == variableId) {
                setRecyclerviewmodel((RecyclerViewModel) variable);
            }
            else if (138 == variableId) {
                setLeftImgClick((android.view.View.OnClickListener) variable);
            }
            else if (43 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (301 == variableId) {
                setViewClick((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Moves the change listener from the previous model to this one, so later property changes
        // arrive via onFieldChange slot 0.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized(this) {
            // Bit 0x1 is in every model mask, so swapping the model refreshes all model-driven
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Nullable
    public RecyclerViewModel getRecyclerviewmodel() {
        return mRecyclerviewmodel;
    }
    public void setLeftImgClick(@Nullable android.view.View.OnClickListener LeftImgClick) {
        this.mLeftImgClick = LeftImgClick;
    }
    @Nullable
    public android.view.View.OnClickListener getLeftImgClick() {
        return mLeftImgClick;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Only the 0x204 branch reads this bit, so just the constraint layout's click listener
            // is reassigned.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setViewClick(@Nullable android.view.View.OnClickListener ViewClick) {
        this.mViewClick = ViewClick;
    }
    @Nullable
    public android.view.View.OnClickListener getViewClick() {
        return mViewClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed model property id to its dirty bit
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel object, int fieldId) {
        // Field id 0 means the whole model changed and maps to 0x1. Each other known id maps to
        // one bit: 204 to 0x10 (right menu icon), 289 to 0x20 (title), 137 to 0x40 (left icon),
        // 275 to 0x80 (detail), 203 to 0x100 (menu group visibility). Unknown ids return false and
        // trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 204) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 275) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 203) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed inside the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so a concurrent setter can't swap the model midway
        // through the pass.
        RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
        android.view.View.OnClickListener clickListener = mClickListener;
        byte[] recyclerviewmodelImageByte = null;
        java.lang.String recyclerviewmodelTxtDetail = null;
        java.lang.String recyclerviewmodelTxtTitle = null;
        int imgLeftImageRes = 0;
        int rightMenuGroupVisibility = 0;
        int rightMenuImageRes = 0;

        // 0x3f1 is the union of every bit that needs a model read; a pass triggered only by the
        // click listener (0x4) skips all model getters.
        if ((dirtyFlags & 0x3f1L) != 0) {

            // Example: a change to field 204 sets 0x10. That bit only hits 0x211, so only
            // rightChoose1 is read and only the right menu icon is reloaded.
            if ((dirtyFlags & 0x211L) != 0) {

                    // read recyclerviewmodel != null ? recyclerviewmodel.rightChoose1 : false
                    boolean recyclerviewmodelRightChoose1 = ((recyclerviewmodel) != (null)) ? (recyclerviewmodel.isRightChoose1()) : (false);
                if((dirtyFlags & 0x211L) != 0) {
                    if(recyclerviewmodelRightChoose1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // A null model reads as false, which selects btn_list_fav.
                    rightMenuImageRes = recyclerviewmodelRightChoose1 ? R.mipmap.btn_list_fav_cancel : R.mipmap.btn_list_fav;
            }
            // A null model leaves the byte array null, which is still passed on to
            // loadByteBaseImage below.
            if ((dirtyFlags & 0x201L) != 0) {

                    // read recyclerviewmodel != null ? recyclerviewmodel.imageByte : null
                    recyclerviewmodelImageByte = ((recyclerviewmodel) != (null)) ? (recyclerviewmodel.getImageByte()) : (null);
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    // read recyclerviewmodel != null ? recyclerviewmodel.txtDetail : null
                    recyclerviewmodelTxtDetail = ((recyclerviewmodel) != (null)) ? (recyclerviewmodel.getTxtDetail()) : (null);
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    // read recyclerviewmodel != null ? recyclerviewmodel.leftChoose : false
                    boolean recyclerviewmodelLeftChoose = ((recyclerviewmodel) != (null)) ? (recyclerviewmodel.isLeftChoose()) : (false);
                if((dirtyFlags & 0x241L) != 0) {
                    if(recyclerviewmodelLeftChoose) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // True picks the cloud icon, false or a null model the phone icon.
                    imgLeftImageRes = recyclerviewmodelLeftChoose ? R.mipmap.icn_map_cloud : R.mipmap.icn_map_phone;
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    // read recyclerviewmodel != null ? recyclerviewmodel.txtTitle : null
                    recyclerviewmodelTxtTitle = ((recyclerviewmodel) != (null)) ? (recyclerviewmodel.getTxtTitle()) : (null);
            }
            // rightChoose drives visibility: false or a null model gives GONE, so the group takes
            // no layout space.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read recyclerviewmodel != null ? recyclerviewmodel.rightChoose : false
                    boolean recyclerviewmodelRightChoose = ((recyclerviewmodel) != (null)) ? (recyclerviewmodel.isRightChoose()) : (false);
                if((dirtyFlags & 0x301L) != 0) {
                    if(recyclerviewmodelRightChoose) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read recyclerviewmodel.rightChoose ? View.VISIBLE : View.GONE
                    rightMenuGroupVisibility = recyclerviewmodelRightChoose ? View.VISIBLE : View.GONE;
            }
        }
        // Matches only on a listener change or a full invalidate; a null listener is passed
        // through as is.
        if ((dirtyFlags & 0x204L) != 0) {
            this.constraintLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.imgLeft, imgLeftImageRes);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            com.melranex.hy.utils.MelranexImageHelper.loadByteBaseImage(this.ivRightimage, recyclerviewmodelImageByte);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                this.rightMenuGroup.setVisibility(rightMenuGroupVisibility);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.rightMenu, rightMenuImageRes);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDetail, recyclerviewmodelTxtDetail);
        }
        // Watchers are attached only on a full invalidate, since the same listener objects serve
        // every later model.
        if ((dirtyFlags & 0x200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtDetail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtDetailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtTitleandroidTextAttrChanged);
        }
        // Runs when the model or the title property changes; a null title reaches setText
        // unchanged.
        if ((dirtyFlags & 0x221L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, recyclerviewmodelTxtTitle);
        }
    }

    @NonNull
    public static RecyclerviewMaplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewMaplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent the view is inflated through DataBindingUtil, so layout params come from
        // root and attachToRoot decides whether it is added.
        return (RecyclerviewMaplistBinding) DataBindingUtil.inflate(inflater, R.layout.recyclerview_maplist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewMaplistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewMaplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then binds the result directly.
        return bind(inflater.inflate(R.layout.recyclerview_maplist, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewMaplistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewMaplistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; binding a view from another layout throws instead
        // of casting wrong view types.
        if (!"layout/recyclerview_maplist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewMaplistBinding(bindingComponent, view);
    }
}
