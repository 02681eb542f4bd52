/*
 * Binds the trail layout to one TrailModel and four click listeners. The bound views are a toolbar
 * icon, a title, a second TextView, right-side text, a trail-name TextView, an ImageView and a
 * tappable TextView whose look follows the model's status; a plain View and a RecyclerView are
 * exposed as fields but not bound. The same dirty-bit cycle drives it: setters and model field
 * changes set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears the
 * bits and updates only matching views. The model's full, trailName and status values each have
 * their own bit and mask, and only the trail-name view writes edits back to the model.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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
import com.melranex.hy.model.TrailModel;
import com.melranex.hy.utils.MelranexImageHelper;

public class FramelayoutTrailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.view, 9);
        // Views found by id fill slots 8 to 10; slots 0 to 7 are the tagged views with
        // expressions, which is why the constructor maps 11 slots.
        sViewsWithIds.put(R.id.rc_items, 10);
    }

    @NonNull
    public final ImageView imageView20;
    @NonNull
    public final RecyclerView rcItems;
    @NonNull
    public final TextView textView41;
    @NonNull
    public final TextView textView43;
    @NonNull
    public final ImageView toolIcon;
    @NonNull
    public final TextView toolText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtRight;
    @NonNull
    public final View view;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    /**
     * Writes textView41's current text into the model's trail name when a model is set. If the
     * model then reports field 270, bit 0x40 makes the next pass set the text again from the
     * model.
     */
    private InverseBindingListener textView41androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of trailmodel.trailName
            //         is trailmodel.setTrailName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textView41);
            // trailmodel != null
            boolean trailmodelJavaLangObjectNull = false;
            // trailmodel
            com.melranex.hy.model.TrailModel trailmodel = mTrailmodel;

            trailmodelJavaLangObjectNull = (trailmodel) != (null);
            if (trailmodelJavaLangObjectNull) {
                trailmodel.setTrailName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // variables
    @Nullable
    private TrailModel mTrailmodel;
    @Nullable
    private View.OnClickListener mBtnClick;
    @Nullable
    private View.OnClickListener mRightTextClick;
    @Nullable
    private View.OnClickListener mDoneClick;
    @Nullable
    private View.OnClickListener mCloseClick;

    /**
     * Bits: 0x1 model, 0x2 btnClick, 0x4 rightTextClick, 0x8 doneClick, 0x10 closeClick, 0x20 full
     * field, 0x40 trail-name field, 0x80 status field, 0x100 full refresh. The -1 start keeps
     * hasPendingBindings true until invalidateAll sets 0x100.
     */
    private long mDirtyFlags = -1L;

    public FramelayoutTrailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observation slot is reserved, and slot 0 holds the model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imageView20 = (ImageView) bindings[6];
        this.imageView20.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        // In this layout mboundView3 only receives a visibility binding; no text expression or
        // inverse listener is attached to it.
        this.mboundView3.setTag(null);
        this.rcItems = (RecyclerView) bindings[10];
        this.textView41 = (TextView) bindings[5];
        this.textView41.setTag(null);
        this.textView43 = (TextView) bindings[7];
        this.textView43.setTag(null);
        this.toolIcon = (ImageView) bindings[1];
        this.toolIcon.setTag(null);
        this.toolText = (TextView) bindings[2];
        this.toolText.setTag(null);
        this.toolbar = (Toolbar) bindings[8];
        this.txtRight = (TextView) bindings[4];
        this.txtRight.setTag(null);
        this.view = (View) bindings[9];
        setRootTag(root);
        // Schedules the first pass with every mask matching, which also attaches the trail-name
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask, so this one bit refreshes all views; it replaces any pending
            // bits, which it already covers.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value; the result becomes
            // false once executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids are the generated BR ids: 272 trailmodel, 25 btnClick, 213 rightTextClick,
    // 66 doneClick, 44 closeClick
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An id outside the five handled here returns false and changes nothing; a known id paired
        // with an object of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (272 == variableId) {
            setTrailmodel((TrailModel) variable);
        } else if (25 == variableId) {
            setBtnClick((View.OnClickListener) variable);
        } else if (213 == variableId) {
            setRightTextClick((View.OnClickListener) variable);
        } else if (66 == variableId) {
            setDoneClick((View.OnClickListener) variable);
        } else if (44 == variableId) {
            setCloseClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTrailmodel(@Nullable TrailModel Trailmodel) {
        // Moves slot 0's observation to the new model, so only its property changes arrive at
        // onFieldChange.
        updateRegistration(0, Trailmodel);
        this.mTrailmodel = Trailmodel;
        synchronized (this) {
            // 0x1 is in the status, name and full masks, so a new model refreshes all three groups
            // of views at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Nullable
    public TrailModel getTrailmodel() {
        return mTrailmodel;
    }

    public void setBtnClick(@Nullable View.OnClickListener BtnClick) {
        this.mBtnClick = BtnClick;
        synchronized (this) {
            // 0x2 is matched only by the 0x102 mask, which sets imageView20's click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getBtnClick() {
        return mBtnClick;
    }

    public void setRightTextClick(@Nullable View.OnClickListener RightTextClick) {
        this.mRightTextClick = RightTextClick;
        synchronized (this) {
            // 0x4 is matched only by 0x104, which sets txtRight's click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getRightTextClick() {
        return mRightTextClick;
    }

    public void setDoneClick(@Nullable View.OnClickListener DoneClick) {
        this.mDoneClick = DoneClick;
        synchronized (this) {
            // 0x8 is matched only by 0x108, which sets textView43's click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getDoneClick() {
        return mDoneClick;
    }

    public void setCloseClick(@Nullable View.OnClickListener CloseClick) {
        this.mCloseClick = CloseClick;
        synchronized (this) {
            // 0x10 is matched only by 0x110, which sets toolIcon's click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getCloseClick() {
        return mCloseClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other local field id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTrailmodel((TrailModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTrailmodel(TrailModel Trailmodel, int fieldId) {
        // A recognized field returns true, so a rebind follows. Field 0 stands for the whole model
        // and sets the same bit as replacing it, and an unlisted field id returns false without
        // setting a bit.
        if (fieldId == 0) {
            // whole model changed
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 103) {
            // drives the "full" dependent views
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 270) {
            // drives the trail name text
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 251) {
            // drives the status dependent views
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets a setter that runs during this pass
        // set a fresh bit for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // trailmodel.full
        boolean trailmodelFull = false;
        // trailmodel.full ? R.mipmap.icn_back_black : R.mipmap.icn_close_black
        int hasDataIcnBackBlackIcnCloseBlack = 0;
        // trailmodel.status
        int trailmodelStatus = 0;
        // trailmodel.status == 1 ? R.mipmap.fab_pause : R.mipmap.fab_start
        int statusEq1FabPauseFabStart = 0;
        // trailmodel.full ? android.view.View.GONE : android.view.View.VISIBLE
        int androidViewGoneAndroidViewVISIBLE = 0;
        // trailmodel.trailName
        java.lang.String trailmodelTrailName = null;
        // trailmodel
        com.melranex.hy.model.TrailModel trailmodel = mTrailmodel;
        // trailmodel.full ? android.view.View.VISIBLE : android.view.View.GONE
        int androidViewVISIBLEAndroidViewGONE = 0;
        View.OnClickListener btnClick = mBtnClick;
        View.OnClickListener rightTextClick = mRightTextClick;
        View.OnClickListener doneClick = mDoneClick;
        // trailmodel.status == 0 ? android.view.View.GONE : android.view.View.VISIBLE
        int hasDataAndroidViewGONEAndroidViewVISIBLE = 0;
        // trailmodel.status == 1 ? R.color.colorTrailGray : R.color.colorBlue
        int statusEq1ColorTrailGrayColorBlue = 0;
        // trailmodel.status == 1
        boolean statusEq1 = false;
        View.OnClickListener closeClick = mCloseClick;
        // trailmodel.status == 0
        boolean statusEq0 = false;

        // 0x181 combines full refresh 0x100, status field 0x80 and model 0x1, and with no model
        // the status stays 0. Example: status 0 hides textView43 and gives fab_start with blue
        // text; status 1 shows textView43 with fab_pause and gray text; status 2 shows it with
        // fab_start and blue text.
        if ((dirtyFlags & 0x181L) != 0) {
            if (trailmodel != null) {
                // read trailmodel.status
                trailmodelStatus = trailmodel.getStatus();
            }

            // read trailmodel.status == 0
            statusEq0 = (trailmodelStatus) == (0);
            // read trailmodel.status == 1
            statusEq1 = (trailmodelStatus) == (1);
            if ((dirtyFlags & 0x181L) != 0) {
                if (statusEq0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (statusEq1) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }

            // read trailmodel.status == 0 ? android.view.View.GONE : android.view.View.VISIBLE
            hasDataAndroidViewGONEAndroidViewVISIBLE = ((statusEq0) ? (View.GONE) : (View.VISIBLE));
            // read trailmodel.status == 1 ? R.mipmap.fab_pause : R.mipmap.fab_start
            statusEq1FabPauseFabStart = ((statusEq1) ? (R.mipmap.fab_pause) : (R.mipmap.fab_start));
            // read trailmodel.status == 1 ? R.color.colorTrailGray : R.color.colorBlue
            statusEq1ColorTrailGrayColorBlue = ((statusEq1) ? (getColorFromResource(textView43, R.color.colorTrailGray)) : (getColorFromResource(textView43, R.color.colorBlue)));
        }
        // 0x141 combines 0x100, trail name 0x40 and model 0x1; a null model leaves the name null,
        // which clears textView41.
        if ((dirtyFlags & 0x141L) != 0) {
            if (trailmodel != null) {
                // read trailmodel.trailName
                trailmodelTrailName = trailmodel.getTrailName();
            }
        }
        // 0x121 combines 0x100, full 0x20 and model 0x1. full true shows mboundView3, hides
        // toolText and txtRight and loads the back icon; false, or no model, does the opposite
        // with the close icon.
        if ((dirtyFlags & 0x121L) != 0) {
            if (trailmodel != null) {
                // read trailmodel.full
                trailmodelFull = trailmodel.isFull();
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (trailmodelFull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }

            // read trailmodel.full ? android.view.View.GONE : android.view.View.VISIBLE
            androidViewGoneAndroidViewVISIBLE = ((trailmodelFull) ? (View.GONE) : (View.VISIBLE));
            // read trailmodel.full ? android.view.View.VISIBLE : android.view.View.GONE
            androidViewVISIBLEAndroidViewGONE = ((trailmodelFull) ? (View.VISIBLE) : (View.GONE));
            // read trailmodel.full ? R.mipmap.icn_back_black : R.mipmap.icn_close_black
            hasDataIcnBackBlackIcnCloseBlack = ((trailmodelFull) ? (R.mipmap.icn_back_black) : (R.mipmap.icn_close_black));
        }
        // Listener masks do not include the model bit, so replacing or clearing the model leaves
        // the listeners untouched; a null listener removes the previous one.
        if ((dirtyFlags & 0x102L) != 0) {
            this.imageView20.setOnClickListener(btnClick);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The colour was resolved from its resource through textView43, so setTextColor
            // receives a colour value rather than a resource id.
            MelranexImageHelper.loadMipmapResource(this.imageView20, statusEq1FabPauseFabStart);
            this.textView43.setTextColor(statusEq1ColorTrailGrayColorBlue);
            this.textView43.setVisibility(hasDataAndroidViewGONEAndroidViewVISIBLE);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.mboundView3.setVisibility(androidViewVISIBLEAndroidViewGONE);
            MelranexImageHelper.loadMipmapResource(this.toolIcon, hasDataIcnBackBlackIcnCloseBlack);
            this.toolText.setVisibility(androidViewGoneAndroidViewVISIBLE);
            this.txtRight.setVisibility(androidViewGoneAndroidViewVISIBLE);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.textView41, trailmodelTrailName);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The watcher is attached only on the 0x100 full refresh; later text changes reach
            // textView41androidTextAttrChanged through it.
            TextViewBindingAdapter.setTextWatcher(this.textView41, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textView41androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.textView43.setOnClickListener(doneClick);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.toolIcon.setOnClickListener(closeClick);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.txtRight.setOnClickListener(rightTextClick);
        }
    }

    @NonNull
    public static FramelayoutTrailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutTrailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the framelayout_trail layout, attaches it to root when asked,
        // and returns the binding created for it.
        return DataBindingUtil.<FramelayoutTrailBinding>inflate(inflater, com.melranex.hy.R.layout.framelayout_trail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FramelayoutTrailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutTrailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes through bind, so the tag check applies here too.
        return bind(inflater.inflate(com.melranex.hy.R.layout.framelayout_trail, null, false), bindingComponent);
    }
    @NonNull
    public static FramelayoutTrailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutTrailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's tag throws RuntimeException before a slot is read.
        if (!"layout/framelayout_trail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FramelayoutTrailBinding(bindingComponent, view);
    }
}
