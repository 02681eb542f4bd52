/*
 * Binds the activity_choosebottomlayer layout to one click listener and to one observable
 * NormalModel. The model supplies a title, the done button's text and whether a bottom panel is
 * shown. A setter or model callback sets a dirty bit and requests a rebind; executeBindings takes
 * the bits under the object lock, calls only the model getters whose bits are set and pushes the
 * results to their views. Bits: 0x1 model replaced, 0x2 getClick, 0x4 model field 264, 0x8 field
 * 240, 0x10 field 212, 0x20 full refresh. The model sits in local field slot 0, so its
 * notifications return through onFieldChange.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.NormalModel;

public class ActivityChoosebottomlayerBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 9 are found by id rather than by binding tag, so the constructor casts them
     * without clearing their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.textview3, 7);
        sViewsWithIds.put(R.id.searchview, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
    }

    // views
    @NonNull
    public final Button btnDone;
    @NonNull
    public final Button button2;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SearchView searchview;
    @NonNull
    public final TextView textview3;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private NormalModel mNormalmodel;
    @Nullable
    private android.view.View.OnClickListener mGetClick;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityChoosebottomlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Returns an array of 10 views: slots 0 to 4 come from binding tags and slots 5 to 9 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnDone = (Button) bindings[4];
        this.btnDone.setTag(null);
        this.button2 = (Button) bindings[3];
        this.button2.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[2];
        this.constraintLayout.setTag(null);
        this.imageView = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerview = (RecyclerView) bindings[9];
        this.searchview = (SearchView) bindings[8];
        this.textview3 = (TextView) bindings[7];
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 passes every test in executeBindings, so it can overwrite whatever bits were
            // pending.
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
        // The ids match those the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (176 == variableId) {
            setNormalmodel((NormalModel) variable);
        } else if (104 == variableId) {
            setGetClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNormalmodel(@Nullable NormalModel Normalmodel) {
        // Points observation slot 0 at the new model before storing it, so that model's field
        // changes reach onChangeNormalmodel.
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

    public void setGetClick(@Nullable android.view.View.OnClickListener GetClick) {
        this.mGetClick = GetClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getGetClick() {
        return mGetClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false and triggers nothing.
        switch (localFieldId) {
            case 0:
                return onChangeNormalmodel((NormalModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNormalmodel(NormalModel Normalmodel, int fieldId) {
        // Each field id sets its own bit, and executeBindings re-reads only the matching getter:
        // 264 gives titleText (0x25), 240 gives showTip (0x29) and 212 gives rightText (0x31).
        // fieldId 0 sets 0x1, which is in all three masks, so it refreshes all three.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 264) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 240) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 212) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing together under the lock keeps any bits set during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melranex.hy.model.NormalModel normalmodel = mNormalmodel;
        android.view.View.OnClickListener getClick = mGetClick;

        int treeBottomLayerVisibility = 0;
        boolean showTip = false;
        java.lang.String normalmodelTitleText = null;
        java.lang.String normalmodelRightText = null;
        // 0x3d covers every model-related bit plus the full-refresh bit, so a change to getClick
        // on its own (0x2) skips all model reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                // With a null model, both texts stay null and showTip stays false, so both views
                // get null text and the panel is hidden.
                if (normalmodel != null) {
                    // read normalmodel.titleText
                    normalmodelTitleText = normalmodel.getTitleText();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                // read normalmodel.showTip
                showTip = normalmodel != null ? normalmodel.isShowTip() : false;
                if ((dirtyFlags & 0x29L) != 0) {
                    if (showTip) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // Example: field 240 fires while isShowTip is true, which sets bit 0x8. Only this
                // branch runs and constraintLayout turns VISIBLE; the two texts are not re-read.
                treeBottomLayerVisibility = showTip ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (normalmodel != null) {
                    // read normalmodel.rightText
                    normalmodelRightText = normalmodel.getRightText();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnDone, normalmodelRightText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The listener goes on button2 (slot 3); btnDone only receives its text from the
            // model.
            this.button2.setOnClickListener(getClick);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.constraintLayout.setVisibility(treeBottomLayerVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, normalmodelTitleText);
        }
    }

    @NonNull
    public static ActivityChoosebottomlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoosebottomlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_choosebottomlayer, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChoosebottomlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoosebottomlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChoosebottomlayerBinding) DataBindingUtil.<ActivityChoosebottomlayerBinding>inflate(inflater, R.layout.activity_choosebottomlayer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChoosebottomlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoosebottomlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or one without this tag, throws and reports the tag that
        // was found.
        if (!"layout/activity_choosebottomlayer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChoosebottomlayerBinding(bindingComponent, view);
    }
}
