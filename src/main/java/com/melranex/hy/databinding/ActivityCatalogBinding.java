/*
 * Binds the activity_catalog layout to three click listeners and to one observable CatalogModel.
 * The model's float-selection state drives the floating button's icon and tint and the visibility
 * of a group of tool views. Setters and model change callbacks each set a dirty bit and request a
 * rebind; executeBindings later takes the bits under the object lock and updates only the views
 * those bits affect. Bits: 0x1 model replaced or field 0 changed, 0x2 downloadClick, 0x4
 * createClick, 0x8 floatClick, 0x10 model field 99 changed, 0x20 full refresh. The model is
 * registered in local field slot 0, so its change notifications come back through onFieldChange.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.melranex.hy.R;
import com.melranex.hy.model.CatalogModel;
import com.melranex.hy.utils.MelranexImageHelper;

public class ActivityCatalogBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 6 and 7 (fragmentContainer and tabLayout) are found by id rather than by binding tag,
     * so the constructor does not clear their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_container, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
    }

    // views
    @NonNull
    public final RelativeLayout fragmentContainer;
    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final ImageView imgDownload;
    @NonNull
    public final FloatingActionButton imgFloat;
    @NonNull
    public final LinearLayout linTools;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    public final CommonTabLayout tabLayout;
    // variables
    @Nullable
    private View.OnClickListener mDownloadClick;
    @Nullable
    private CatalogModel mCatalogmodel;
    @Nullable
    private View.OnClickListener mCreateClick;
    @Nullable
    private View.OnClickListener mFloatClick;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityCatalogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local field slot, which setCatalogmodel fills with the model as slot 0.
        super(bindingComponent, root, 1);
        // Returns an array of 8 views: slots 0 to 5 come from binding tags and slots 6 and 7 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.fragmentContainer = (RelativeLayout) bindings[6];
        this.imgAdd = (ImageView) bindings[3];
        this.imgAdd.setTag(null);
        this.imgDownload = (ImageView) bindings[4];
        this.imgDownload.setTag(null);
        this.imgFloat = (FloatingActionButton) bindings[5];
        this.imgFloat.setTag(null);
        this.linTools = (LinearLayout) bindings[2];
        this.linTools.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.tabLayout = (CommonTabLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone passes every test in executeBindings, so any earlier bits can be
            // overwritten.
            mDirtyFlags = 0x20L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
        // false and leave all state untouched.
        if (69 == variableId) {
            setDownloadClick((View.OnClickListener) variable);
        } else if (31 == variableId) {
            setCatalogmodel((CatalogModel) variable);
        } else if (53 == variableId) {
            setCreateClick((View.OnClickListener) variable);
        } else if (98 == variableId) {
            setFloatClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDownloadClick(@Nullable View.OnClickListener DownloadClick) {
        this.mDownloadClick = DownloadClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getDownloadClick() {
        return mDownloadClick;
    }

    public void setCatalogmodel(@Nullable CatalogModel Catalogmodel) {
        // Points observation slot 0 at this model before storing it, so later change callbacks
        // from the model reach onChangeCatalogmodel.
        updateRegistration(0, Catalogmodel);
        this.mCatalogmodel = Catalogmodel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Nullable
    public CatalogModel getCatalogmodel() {
        return mCatalogmodel;
    }

    public void setCreateClick(@Nullable View.OnClickListener CreateClick) {
        this.mCreateClick = CreateClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getCreateClick() {
        return mCreateClick;
    }

    public void setFloatClick(@Nullable View.OnClickListener FloatClick) {
        this.mFloatClick = FloatClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getFloatClick() {
        return mFloatClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so every other id falls through to false and causes
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCatalogmodel((CatalogModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCatalogmodel(CatalogModel Catalogmodel, int fieldId) {
        // fieldId 0 sets the same bit as replacing the model, while field 99 sets only 0x10. Both
        // bits fall inside the 0x31 mask, so either one refreshes the floating-button views but
        // none of the listeners. Returning true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 99) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps any bits a setter sets during this pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener downloadClick = mDownloadClick;
        com.melranex.hy.model.CatalogModel catalogmodel = mCatalogmodel;
        android.view.View.OnClickListener createClick = mCreateClick;
        android.view.View.OnClickListener floatClick = mFloatClick;

        int fabMipmapResId = 0;
        boolean selectFloat = false;
        int floatDrawableTint = 0;
        int floatViewsVisibility = 0;
        // 0x31 covers model replacement, field 99 and a full refresh. Example: with a null model,
        // selectFloat is false, which gives the btn_plus icon, GONE and the colorBlue tint. With
        // isFloatSelect true, it gives btn_rotate_plus, VISIBLE and colorLoginWhite.
        if ((dirtyFlags & 0x31L) != 0) {
            // fab selected
            selectFloat = catalogmodel != null ? catalogmodel.isFloatSelect() : false;
            if ((dirtyFlags & 0x31L) != 0) {
                if (selectFloat) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }

            fabMipmapResId = selectFloat ? R.mipmap.btn_rotate_plus : R.mipmap.btn_plus;
            // float views visibility
            floatViewsVisibility = selectFloat ? android.view.View.VISIBLE : android.view.View.GONE;

            // The colors are resolved through imgFloat at bind time, so floatDrawableTint holds a
            // color value, not a resource id.
            floatDrawableTint = selectFloat ? getColorFromResource(imgFloat, R.color.colorLoginWhite) : getColorFromResource(imgFloat, R.color.colorBlue);
        }
        // 0x22 is downloadClick's bit plus the full-refresh bit, so model changes never reattach
        // this listener.
        if ((dirtyFlags & 0x22L) != 0) {
            this.imgDownload.setOnClickListener(downloadClick);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.imgAdd.setOnClickListener(createClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // setBackgroundTintList exists only from API 21, so on older devices the tint is
            // skipped while the icon and visibility still update.
            if (getBuildSdkInt() >= 21) {
                this.imgFloat.setBackgroundTintList(android.databinding.adapters.Converters.convertColorToColorStateList(floatDrawableTint));
            }
            // The icon goes through loadMipmapResource with the mipmap id chosen above, not
            // through a direct setImageResource call.
            MelranexImageHelper.loadMipmapResource(this.imgFloat, fabMipmapResId);
            // One visibility value drives imgFloat, linTools and the view in slot 1, so the three
            // always show or hide together.
            this.imgFloat.setVisibility(floatViewsVisibility);
            this.linTools.setVisibility(floatViewsVisibility);
            this.mboundView1.setVisibility(floatViewsVisibility);
        }
        // The float listener has its own bit (0x8), separate from the model mask 0x31, so
        // replacing the listener never re-reads the model.
        if ((dirtyFlags & 0x28L) != 0) {
            this.imgFloat.setOnClickListener(floatClick);
        }
    }

    @NonNull
    public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_catalog, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCatalogBinding) DataBindingUtil.<ActivityCatalogBinding>inflate(inflater, R.layout.activity_catalog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCatalogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCatalogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's and puts the tag found into the message,
        // before the constructor's casts could fail on the wrong view types.
        if (!"layout/activity_catalog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCatalogBinding(bindingComponent, view);
    }
}
