/*
 * Binds the views of the activity_mapmanager layout to four variables: three click listeners and a
 * CollectModel. Each setter stores its value, sets a bit in mDirtyFlags under the object lock,
 * notifies its property id and requests a rebind. Changes reported by the registered CollectModel
 * set bits through onFieldChange. executeBindings takes a snapshot of the flags, clears them, and
 * updates only the views whose masks overlap the snapshot. The static inflate and bind methods
 * build the instance, and the constructor calls invalidateAll so the first pass writes every bound
 * view.
 */
package com.melranex.hy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.utils.MelranexImageHelper;

public class ActivityMapmanagerBinding extends ViewDataBinding  {

    /**
     * Null means no included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final @Nullable SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 7 to 18 of the bindings array. Slots 0 to 6 have no entry here,
        // so the constructor takes them from the same array and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.textMapName, 9);
        sViewsWithIds.put(R.id.textView8, 10);
        sViewsWithIds.put(R.id.textView19, 11);
        sViewsWithIds.put(R.id.textView20, 12);
        sViewsWithIds.put(R.id.textMapCreater, 13);
        sViewsWithIds.put(R.id.textMapTime, 14);
        sViewsWithIds.put(R.id.textMapSource, 15);
        sViewsWithIds.put(R.id.view1, 16);
        sViewsWithIds.put(R.id.textView14, 17);
        sViewsWithIds.put(R.id.rc_items, 18);
    }
    // views
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imgTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    public final com.melranex.hy.utils.recyclerview.SwipeMenuRecyclerView rcItems;
    @NonNull
    public final TextView textMapCreater;
    @NonNull
    public final TextView textMapName;
    @NonNull
    public final TextView textMapSource;
    @NonNull
    public final TextView textMapTime;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View view1;
    // variables
    @Nullable
    private android.view.View.OnClickListener mCollectClick;
    @Nullable
    private com.melranex.hy.model.CollectModel mCollectmodel;
    @Nullable
    private android.view.View.OnClickListener mOpenMapClick;
    @Nullable
    private android.view.View.OnClickListener mEditClick;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it. The constructor then narrows it to 0x40 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityMapmanagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, matching local field id 0, which setCollectmodel
        // registers and onFieldChange handles.
        super(bindingComponent, root, 1);
        // The array needs 19 slots because the highest index used, for rcItems, is 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[8];
        this.imgTitle = (android.widget.ImageView) bindings[1];
        this.imgTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.rcItems = (com.melranex.hy.utils.recyclerview.SwipeMenuRecyclerView) bindings[18];
        this.textMapCreater = (android.widget.TextView) bindings[13];
        this.textMapName = (android.widget.TextView) bindings[9];
        this.textMapSource = (android.widget.TextView) bindings[15];
        this.textMapTime = (android.widget.TextView) bindings[14];
        this.textView14 = (android.widget.TextView) bindings[17];
        this.textView15 = (android.widget.TextView) bindings[5];
        this.textView15.setTag(null);
        this.textView19 = (android.widget.TextView) bindings[11];
        this.textView20 = (android.widget.TextView) bindings[12];
        this.textView8 = (android.widget.TextView) bindings[10];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        this.view1 = (android.view.View) bindings[16];
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 rather than OR-ing it in. Every mask tested in executeBindings
                // (0x41, 0x42, 0x44, 0x48, 0x51, 0x61) contains 0x40, so the next pass rewrites
                // all bound views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. A value of the
        // wrong type makes the cast throw. An unknown id sets nothing and returns false.
        if (48 == variableId) {
            setCollectClick((android.view.View.OnClickListener) variable);
        }
        else if (181 == variableId) {
            setOpenMapClick((android.view.View.OnClickListener) variable);
        }
        else if (85 == variableId) {
            setEditClick((android.view.View.OnClickListener) variable);
        }
        else if (49 == variableId) {
            setCollectmodel((com.melranex.hy.model.CollectModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which only the 0x42 mask tests, so only the listener on mboundView2 is
     * reassigned. A null listener is passed through as is.
     */
    public void setCollectClick(@Nullable android.view.View.OnClickListener CollectClick) {
        this.mCollectClick = CollectClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getCollectClick() {
        return mCollectClick;
    }
    /**
     * Sets bit 0x4, tested only by the 0x44 mask, which puts the listener on the button
     * mboundView6.
     */
    public void setOpenMapClick(@Nullable android.view.View.OnClickListener OpenMapClick) {
        this.mOpenMapClick = OpenMapClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOpenMapClick() {
        return mOpenMapClick;
    }
    /**
     * Sets bit 0x8, tested only by the 0x48 mask, which puts the listener on textView15.
     */
    public void setEditClick(@Nullable android.view.View.OnClickListener EditClick) {
        this.mEditClick = EditClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getEditClick() {
        return mEditClick;
    }
    /**
     * updateRegistration moves observation under local field id 0 from the previous model to this
     * one, so its later property changes reach onFieldChange. Bit 0x1 is in the masks 0x41, 0x51
     * and 0x61, so the image, the favourite icon and label, and the edit text all refresh.
     */
    public void setCollectmodel(@Nullable com.melranex.hy.model.CollectModel collectmodel) {
        updateRegistration(0, collectmodel);
        this.mCollectmodel = collectmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Nullable
    public com.melranex.hy.model.CollectModel getCollectmodel() {
        return mCollectmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0 is ever registered, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCollectmodel((com.melranex.hy.model.CollectModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollectmodel(com.melranex.hy.model.CollectModel Collectmodel, int fieldId) {
        // Field id 0 stands for a change to the whole model and sets 0x1, which refreshes every
        // model-driven view. Ids 47 and 84 set narrower bits. Returning true asks for a rebind,
        // and any other id returns false with no flag change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the flags under the same lock means a setter that
            // runs during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works from one consistent set of
        // values.
        android.view.View.OnClickListener collectClick = mCollectClick;
        android.view.View.OnClickListener openMapClick = mOpenMapClick;
        android.view.View.OnClickListener editClick = mEditClick;
        int textValueTextStringJavaLangStringR0String = 0;
        byte[] collectmodelImageByte = null;
        com.melranex.hy.model.CollectModel collectmodel = mCollectmodel;
        int collectmodelIsCollectMipmapIcnFavoriteBlueMipmapIcnFavoriteWhiteBlueCollectmodelIsEditStringCollectDoneStringCollectEidtTextValueTextCollectmodelIsCollectStringCollectCancelStringCollectMap = 0;
        boolean collectmodelIsCollect = false;
        int collectmodelIsEditTextValueTextStringCollectDoneStringCollectEidt = 0;
        boolean collectmodelIsEdit = false;

        // Example: a model change with field id 47 leaves dirtyFlags at 0x10. Since 0x10 & 0x51 is
        // nonzero, this block runs, while 0x10 & 0x41 and 0x10 & 0x61 are zero, so the image and
        // the edit text are left alone.
        if ((dirtyFlags & 0x51L) != 0) {

                // With a null model, isCollect stays false, which selects the collect_map string
                // and the icn_favorite_white_blue mipmap.
                if (collectmodel != null) {
                    // read collectmodel.isCollect
                    collectmodelIsCollect = collectmodel.isCollect();
                }
            if((dirtyFlags & 0x51L) != 0) {
                if(collectmodelIsCollect) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
                    // read collectmodel.isCollect ? @string/collect_cancel : @string/collect_map
                    textValueTextStringJavaLangStringR0String = ((collectmodelIsCollect) ? (R.string.collect_cancel) : (R.string.collect_map));
                    // read collectmodel.isCollect ? @mipmap/icn_favorite_blue : @mipmap/icn_favorite_white_blue
                    collectmodelIsCollectMipmapIcnFavoriteBlueMipmapIcnFavoriteWhiteBlueCollectmodelIsEditStringCollectDoneStringCollectEidtTextValueTextCollectmodelIsCollectStringCollectCancelStringCollectMap = ((collectmodelIsCollect) ? (R.mipmap.icn_favorite_blue) : (R.mipmap.icn_favorite_white_blue));
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // With a null model, isEdit stays false, so textView15 gets the collect_eidt
                // string.
                if (collectmodel != null) {
                    // read collectmodel.isEdit
                    collectmodelIsEdit = collectmodel.isEdit();
                }
            if((dirtyFlags & 0x61L) != 0) {
                if(collectmodelIsEdit) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                    // read collectmodel.isEdit ? @string/collect_done : @string/collect_eidt
                    collectmodelIsEditTextValueTextStringCollectDoneStringCollectEidt = ((collectmodelIsEdit) ? (R.string.collect_done) : (R.string.collect_eidt));
        }
        if ((dirtyFlags & 0x41L) != 0) {



                // With a null model, the image bytes stay null and are still handed to
                // loadByteBaseImage below.
                if (collectmodel != null) {
                    // read collectmodel.imageByte
                    collectmodelImageByte = collectmodel.getImageByte();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {

            MelranexImageHelper.loadByteBaseImage(this.imgTitle, collectmodelImageByte);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Runs on a collectClick change or a full invalidation.
            this.mboundView2.setOnClickListener(collectClick);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            MelranexImageHelper.loadMipmapResource(this.mboundView3, collectmodelIsCollectMipmapIcnFavoriteBlueMipmapIcnFavoriteWhiteBlueCollectmodelIsEditStringCollectDoneStringCollectEidtTextValueTextCollectmodelIsCollectStringCollectCancelStringCollectMap);
            // setText with an int resolves the value as a string resource id.
            this.mboundView4.setText(textValueTextStringJavaLangStringR0String);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.mboundView6.setOnClickListener(openMapClick);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // textView15 takes its text from the model's edit state here and its click listener
            // from editClick below. The two are driven by separate bits.
            this.textView15.setText(collectmodelIsEditTextValueTextStringCollectDoneStringCollectEidt);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.textView15.setOnClickListener(editClick);
        }
    }
    @NonNull
    public static ActivityMapmanagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMapmanagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root according to attachToRoot and returns the
        // binding built for it.
        return android.databinding.DataBindingUtil.<ActivityMapmanagerBinding>inflate(inflater, com.melranex.hy.R.layout.activity_mapmanager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMapmanagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMapmanagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // below still applies.
        return bind(inflater.inflate(com.melranex.hy.R.layout.activity_mapmanager, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMapmanagerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMapmanagerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag. Otherwise a RuntimeException reports the
        // tag it actually found, which may be null.
        if (!"layout/activity_mapmanager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMapmanagerBinding(bindingComponent, view);
    }
}
