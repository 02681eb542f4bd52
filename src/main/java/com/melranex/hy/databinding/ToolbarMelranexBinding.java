/*
 * Drives the toolbar_melranex views from a ToolbarModel and four click listeners. Each setter and
 * each model field notification ORs its bit into mDirtyFlags under the object's lock and requests
 * a rebind. executeBindings then takes the bits and updates only the views whose masks they hit,
 * reading model values only for those groups. The three TextViews also write back: once a full
 * rebind has attached the inverse listeners, text edits go to setCenterText, setLeftText and
 * setRightText on the current model. Every inflate and bind path ends in the constructor, which
 * leaves a full rebind pending.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.ToolbarModel;

/**
 * Binds toolbar_melranex. centerText, leftText and rightText are bound both ways to the three
 * TextViews, four click listeners are bound, and txtRight's visibility follows
 * isRightTextVisiable(). Dirty bits: 0x1 means the model was replaced; 0x2, 0x4, 0x8 and 0x10 are
 * the left-image, center, right and left-text listeners; 0x20 is model field 212; 0x40 is field
 * 216; 0x80 is a full rebind.
 */
public class ToolbarMelranexBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null because every view this binding keeps has a bound expression, so all five
        // are reached by tag through mapBindings and none by id.
        sViewsWithIds = null;
    }

    @NonNull
    public final ImageView imgLeft;
    /**
     * The root layout gets no public field, only a cleared tag.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView txtCenter;
    @NonNull
    public final TextView txtLeft;
    @NonNull
    public final TextView txtRight;
    @Nullable
    private View.OnClickListener mLeftImgClick;
    @Nullable
    private View.OnClickListener mCenterTxtClick;
    @Nullable
    private View.OnClickListener mRightTxtClick;
    @Nullable
    private View.OnClickListener mLeftTxtClick;
    @Nullable
    private ToolbarModel mToolmodel;
    /**
     * Copies txtCenter's current text into setCenterText, and drops the edit when no model is set.
     * Like the other two inverse listeners, it is live only after a full rebind (0x80) has
     * attached it.
     */
    private InverseBindingListener txtCenterandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of toolmodel.centerText
            //         is toolmodel.setCenterText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(txtCenter);
            // localize variables for thread safety
            ToolbarModel toolmodel = mToolmodel;
            // toolmodel != null
            boolean toolmodelJavaLangObjectNull = false;

            toolmodelJavaLangObjectNull = (toolmodel) != (null);
            if (toolmodelJavaLangObjectNull) {
                toolmodel.setCenterText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same pattern for txtLeft, writing into setLeftText and doing nothing while no
     * model is set.
     */
    private InverseBindingListener txtLeftandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of toolmodel.leftText
            //         is toolmodel.setLeftText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(txtLeft);
            // localize variables for thread safety
            ToolbarModel toolmodel = mToolmodel;
            // toolmodel != null
            boolean toolmodelJavaLangObjectNull = false;

            toolmodelJavaLangObjectNull = (toolmodel) != (null);
            if (toolmodelJavaLangObjectNull) {
                toolmodel.setLeftText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same pattern for txtRight, writing into setRightText and doing nothing while no
     * model is set.
     */
    private InverseBindingListener txtRightandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of toolmodel.rightText
            //         is toolmodel.setRightText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(txtRight);
            // localize variables for thread safety
            ToolbarModel toolmodel = mToolmodel;
            // toolmodel != null
            boolean toolmodelJavaLangObjectNull = false;

            toolmodelJavaLangObjectNull = (toolmodel) != (null);
            if (toolmodelJavaLangObjectNull) {
                toolmodel.setRightText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x80 before any binding
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ToolbarMelranexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed slots. Slot 0 holds the model, matching
        // updateRegistration(0, ...) in setToolmodel and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Five slots: 0 is the root, 1 imgLeft, 2 txtLeft, 3 txtCenter and 4 txtRight. Each then
        // has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgLeft = ((ImageView) bindings[1]);
        this.imgLeft.setTag(null);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.txtCenter = ((TextView) bindings[3]);
        this.txtCenter.setTag(null);
        this.txtLeft = ((TextView) bindings[2]);
        this.txtLeft.setTag(null);
        this.txtRight = ((TextView) bindings[4]);
        this.txtRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80 alone because every mask tested in executeBindings includes 0x80. That
            // one bit refreshes all texts, listeners and visibility, and attaches the three text
            // watchers.
            mDirtyFlags = 0x80L;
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
        if (138 == variableId) {
            setLeftImgClick((View.OnClickListener) variable);
        } else if (33 == variableId) {
            setCenterTxtClick((View.OnClickListener) variable);
        } else if (217 == variableId) {
            setRightTxtClick((View.OnClickListener) variable);
        } else if (141 == variableId) {
            setLeftTxtClick((View.OnClickListener) variable);
        } else if (265 == variableId) {
            setToolmodel((ToolbarModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The four listener setters share one shape: store the listener, set its own bit, notify with
     * the same id setVariable uses, and request a rebind. The bit limits the next pass to one
     * setOnClickListener call. For example, setRightTxtClick sets 0x8, which only the 0x88 mask
     * tests, so no text or visibility is touched.
     */
    public void setLeftImgClick(@Nullable View.OnClickListener LeftImgClick) {
        this.mLeftImgClick = LeftImgClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getLeftImgClick() {
        return mLeftImgClick;
    }

    public void setCenterTxtClick(@Nullable View.OnClickListener CenterTxtClick) {
        this.mCenterTxtClick = CenterTxtClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getCenterTxtClick() {
        return mCenterTxtClick;
    }

    public void setRightTxtClick(@Nullable View.OnClickListener RightTxtClick) {
        this.mRightTxtClick = RightTxtClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getRightTxtClick() {
        return mRightTxtClick;
    }

    public void setLeftTxtClick(@Nullable View.OnClickListener LeftTxtClick) {
        this.mLeftTxtClick = LeftTxtClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getLeftTxtClick() {
        return mLeftTxtClick;
    }

    public void setToolmodel(@Nullable ToolbarModel Toolmodel) {
        // Moves slot 0 to the new model, so notifications from a replaced model stop reaching
        // onFieldChange. Bit 0x1 is in every text and visibility mask but in no listener mask, so
        // replacing the model refreshes all four model-driven values and none of the listeners.
        updateRegistration(0, Toolmodel);
        this.mToolmodel = Toolmodel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Nullable
    public ToolbarModel getToolmodel() {
        return mToolmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolmodel((ToolbarModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field ids 0, 212 and 216 mark anything dirty; any other id returns false and causes no
     * rebind. centerText and leftText are read only under mask 0x81, which no field id other than
     * 0 reaches. So they refresh only on model replacement, a whole-model change or a full rebind.
     */
    private boolean onChangeToolmodel(ToolbarModel Toolmodel, int fieldId) {
        // field id 0 means the whole model changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 212) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 216) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the bits and clearing them under the lock means a setter that runs while the
            // views are being updated sets new bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int toolmodelIsRightTextVisiableViewVISIBLEViewGONE = 0;
        java.lang.String toolmodelCenterText = null;
        android.view.View.OnClickListener leftImgClick = mLeftImgClick;
        android.view.View.OnClickListener centerTxtClick = mCenterTxtClick;
        android.view.View.OnClickListener rightTxtClick = mRightTxtClick;
        android.view.View.OnClickListener leftTxtClick = mLeftTxtClick;
        boolean toolmodelIsRightTextVisiable = false;
        com.melranex.hy.model.ToolbarModel toolmodel = mToolmodel;
        java.lang.String toolmodelLeftText = null;
        java.lang.String toolmodelRightText = null;

        // 0x81 means the model was replaced or a full rebind is running. The center and left texts
        // are always read together, and with no model both stay null.
        if ((dirtyFlags & 0x81L) != 0) {
                    if (toolmodel != null) {
                        // read toolmodel.centerText
                        toolmodelCenterText = toolmodel.getCenterText();
                        // read toolmodel.leftText
                        toolmodelLeftText = toolmodel.getLeftText();
                    }
        }
        // 0xa1 adds field 212 (0x20) to the model and full bits, so that field refreshes only the
        // right text.
        if ((dirtyFlags & 0xa1L) != 0) {
                    if (toolmodel != null) {
                        // read toolmodel.rightText
                        toolmodelRightText = toolmodel.getRightText();
                    }
        }
        // 0xc1 adds field 216 (0x40). With no model the flag stays false. For example,
        // isRightTextVisiable() returning true gives VISIBLE, while false or no model gives GONE,
        // which also takes txtRight out of the layout so it occupies no space.
        if ((dirtyFlags & 0xc1L) != 0) {
                        if (toolmodel != null) {
                            // read toolmodel.isRightTextVisiable()
                            toolmodelIsRightTextVisiable = toolmodel.isRightTextVisiable();
                        }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(toolmodelIsRightTextVisiable) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                        // read toolmodel.isRightTextVisiable() ? View.VISIBLE : View.GONE
                        toolmodelIsRightTextVisiableViewVISIBLEViewGONE = ((toolmodelIsRightTextVisiable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each listener mask pairs one setter bit with 0x80, so a change to one listener rebinds
        // only its own view.
        if ((dirtyFlags & 0x82L) != 0) {
            this.imgLeft.setOnClickListener(leftImgClick);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.txtCenter, toolmodelCenterText);
            TextViewBindingAdapter.setText(this.txtLeft, toolmodelLeftText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.txtCenter.setOnClickListener(centerTxtClick);
        }
        // Runs only when 0x80 is set, so the three inverse listeners are registered in the first
        // pass and are not added again when the model changes.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.txtCenter, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtCenterandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtLeft, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtLeftandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtRight, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtRightandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.txtLeft.setOnClickListener(leftTxtClick);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.txtRight, toolmodelRightText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.txtRight.setOnClickListener(rightTxtClick);
        }
        // Uses the same 0xc1 mask as the read above, so the local default is never applied on a
        // pass that skipped reading the model.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.txtRight.setVisibility(toolmodelIsRightTextVisiableViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ToolbarMelranexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarMelranexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the view to root when attachToRoot is
        // true and builds the binding from the inflated root.
        return DataBindingUtil.<ToolbarMelranexBinding>inflate(inflater, R.layout.toolbar_melranex, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ToolbarMelranexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarMelranexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then goes through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.toolbar_melranex, null, false), bindingComponent);
    }

    @NonNull
    public static ToolbarMelranexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarMelranexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from any other layout fails here
        // with a RuntimeException that names the tag it found.
        if (!"layout/toolbar_melranex_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarMelranexBinding(bindingComponent, view);
    }


}
