/*
 * Binds the activity_addfileds layout to an AddFiledsModel and five click listeners, and tracks in
 * a bit mask which inputs changed since the last pass. Setters and model change callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears the mask under the
 * object lock, then pushes only the affected values into the views. Edits in the EditText flow
 * back into the model's filedName through an inverse binding listener, so the field's text travels
 * both ways. Instances come from the static inflate and bind methods, which require the root view
 * to carry this layout's tag.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.AddFiledsModel;
import com.melranex.hy.utils.recyclerview.SwipeMenuRecyclerView;

public class ActivityAddfiledsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; slots 10 to 15 hold these views, and none of them receives a bound value in this class.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.constraintLayout, 11);
        sViewsWithIds.put(R.id.textView7, 12);
        sViewsWithIds.put(R.id.textView9, 13);
        sViewsWithIds.put(R.id.textView14, 14);
        sViewsWithIds.put(R.id.rc_items, 15);
    }

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final EditText editview;
    // Two-way binding: writes the edited text back into the model
    private InverseBindingListener editviewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text and stores it as filedName only when a model is
            // set; with no model the edit is simply not recorded anywhere.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editview);
            // addFiledsModel != null
            boolean addFiledsModelJavaLangObjectNull = false;
            AddFiledsModel addFiledsModel = mAddFiledsModel;

            addFiledsModelJavaLangObjectNull = (addFiledsModel) != (null);
            if (addFiledsModelJavaLangObjectNull) {
                addFiledsModel.setFiledName(((String) (callbackArg_0)));
            }
        }
    };
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    public final SwipeMenuRecyclerView rcItems;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View view1;
    /**
     * Pending-change mask: 0x1 for a new or wholly changed model, 0x2 to 0x20 for the five
     * listeners, 0x40 for filedName, 0x80 for layerType, 0x100 for showTips, and 0x200 for full
     * invalidation. Starting at -1 sets every bit until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener mAddPresetClick;
    @Nullable
    private View.OnClickListener mDoneClick;
    @Nullable
    private View.OnClickListener mPresetClick;
    @Nullable
    private View.OnClickListener mTextClick;
    @Nullable
    private View.OnClickListener mNumClick;
    @Nullable
    private AddFiledsModel mAddFiledsModel;

    public ActivityAddfiledsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable slots; slot 0 holds the model registered in
        // setAddFiledsModel.
        super(bindingComponent, root, 1);
        // Collects the layout's 16 views into an array indexed by slot: tagged bound views at 0 to
        // 9, id-mapped views at 10 to 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[11];
        this.editview = (EditText) bindings[2];
        // Tags on bound views only serve to locate them during mapBindings and are cleared once
        // each view is in its slot.
        this.editview.setTag(null);
        this.imageView = (ImageView) bindings[8];
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rcItems = (SwipeMenuRecyclerView) bindings[15];
        this.textView10 = (TextView) bindings[3];
        this.textView10.setTag(null);
        this.textView11 = (TextView) bindings[4];
        this.textView11.setTag(null);
        this.textView12 = (TextView) bindings[5];
        this.textView12.setTag(null);
        this.textView14 = (TextView) bindings[14];
        this.textView7 = (TextView) bindings[12];
        this.textView9 = (TextView) bindings[13];
        this.toolbar = (Toolbar) bindings[10];
        this.view1 = (View) bindings[6];
        this.view1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets every view, including the text watcher,
        // which is only installed under bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because every mask tested in executeBindings includes
            // 0x200, so this one bit refreshes all views.
            mDirtyFlags = 0x200L;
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
        // Routes a variable to its setter by numeric id; an id not listed here changes nothing and
        // returns false.
        if (190 == variableId) {
            setPresetClick((View.OnClickListener) variable);
        } else if (66 == variableId) {
            setDoneClick((View.OnClickListener) variable);
        } else if (10 == variableId) {
            setAddPresetClick((View.OnClickListener) variable);
        } else if (256 == variableId) {
            setTextClick((View.OnClickListener) variable);
        } else if (177 == variableId) {
            setNumClick((View.OnClickListener) variable);
        } else if (7 == variableId) {
            setAddFiledsModel((AddFiledsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each listener setter stores the value, sets its own dirty bit, notifies observers of this
     * binding and schedules a rebind; bit 0x2 here later sets textView12's click listener.
     */
    public void setPresetClick(@Nullable View.OnClickListener PresetClick) {
        this.mPresetClick = PresetClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getPresetClick() {
        return mPresetClick;
    }

    /**
     * Bit 0x4 later sets mboundView1's click listener.
     */
    public void setDoneClick(@Nullable View.OnClickListener DoneClick) {
        this.mDoneClick = DoneClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getDoneClick() {
        return mDoneClick;
    }

    /**
     * Bit 0x8 later sets imageView's click listener.
     */
    public void setAddPresetClick(@Nullable View.OnClickListener AddPresetClick) {
        this.mAddPresetClick = AddPresetClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getAddPresetClick() {
        return mAddPresetClick;
    }

    /**
     * Bit 0x10 later sets textView11's click listener.
     */
    public void setTextClick(@Nullable View.OnClickListener TextClick) {
        this.mTextClick = TextClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getTextClick() {
        return mTextClick;
    }

    /**
     * Bit 0x20 later sets textView10's click listener.
     */
    public void setNumClick(@Nullable View.OnClickListener NumClick) {
        this.mNumClick = NumClick;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getNumClick() {
        return mNumClick;
    }

    public void setAddFiledsModel(@Nullable AddFiledsModel AddFiledsModel) {
        // Moves the slot 0 observer to the new model, so the old model's property changes no
        // longer mark this binding dirty.
        updateRegistration(0, AddFiledsModel);
        this.mAddFiledsModel = AddFiledsModel;
        synchronized (this) {
            // Bit 0x1 is part of every model mask, so a new model refreshes filedName, layerType
            // and showTips together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public AddFiledsModel getAddFiledsModel() {
        return mAddFiledsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddFiledsModel((AddFiledsModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAddFiledsModel(AddFiledsModel AddFiledsModel, int fieldId) {
        // fieldId 0 means every property changed, so it sets the same bit as replacing the model.
        // The other recognised ids set the single-property bits named at mDirtyFlags, and any
        // other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 95) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 136) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 241) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presetClick = mPresetClick;
        android.view.View.OnClickListener doneClick = mDoneClick;
        android.view.View.OnClickListener addPresetClick = mAddPresetClick;
        android.view.View.OnClickListener TextClick = mTextClick;
        android.view.View.OnClickListener NumClick = mNumClick;
        AddFiledsModel addFiledsModel = mAddFiledsModel;
        Drawable textView12Drawable = null;
        Drawable textView11Drawable = null;
        Drawable textView10Drawable = null;
        String addFiledsModelFiledName = null;
        int mboundView7AddFiledsModelLayerTypeEqualTo2ViewVISIBLEViewGONE = 0;
        int mboundView9AddFiledsModelShowTipsViewVISIBLEViewGONE = 0;
        // 0x3c1 is the union of the model masks 0x241, 0x281 and 0x301; when none of them is set,
        // the model is not read at all.
        if ((dirtyFlags & 0x3c1L) != 0) {
            // Example: with layerType 2, textView12 gets conners_select_12, the other two get
            // conners_12, and mboundView7 and view1 become visible; with no model, layerType reads
            // as 0, so textView11 is highlighted and both views are gone.
            if ((dirtyFlags & 0x281L) != 0) {
                // read addFiledsModel.layerType
                int addFiledsModelLayerType = ((addFiledsModel) != null) ? addFiledsModel.getLayerType() : 0;

                // read addFiledsModel.layerType == 2
                boolean addFiledsModelLayerTypeEqual2 = (addFiledsModelLayerType) == (2);
                // read addFiledsModel.layerType == 0
                boolean addFiledsModelLayerTypeEqual0 = (addFiledsModelLayerType) == (0);
                // read addFiledsModel.layerType == 1
                boolean addFiledsModelLayerTypeEqual1 = (addFiledsModelLayerType) == (1);
                if ((dirtyFlags & 0x281L) != 0) {
                    if (addFiledsModelLayerTypeEqual2) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x281L) != 0) {
                    if (addFiledsModelLayerTypeEqual0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x281L) != 0) {
                    if (addFiledsModelLayerTypeEqual1) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // read addFiledsModel.layerType == 2 ? @drawable/conners_select_12 : @drawable/conners_12
                textView12Drawable = addFiledsModelLayerTypeEqual2 ?
                        getDrawableFromResource(textView12, R.drawable.conners_select_12) :
                        getDrawableFromResource(textView12, R.drawable.conners_12);
                // read addFiledsModel.layerType == 2 ? View.VISIBLE : View.GONE
                mboundView7AddFiledsModelLayerTypeEqualTo2ViewVISIBLEViewGONE = addFiledsModelLayerTypeEqual2 ?
                        View.VISIBLE :
                        View.GONE;
                // read addFiledsModel.layerType == 0 ? @drawable/conners_select_12 : @drawable/conners_12
                textView11Drawable = addFiledsModelLayerTypeEqual0 ?
                        getDrawableFromResource(textView11, R.drawable.conners_select_12) :
                        getDrawableFromResource(textView11, R.drawable.conners_12);
                // read addFiledsModel.layerType == 1 ? @drawable/conners_select_12 : @drawable/conners_12
                textView10Drawable = addFiledsModelLayerTypeEqual1 ?
                        getDrawableFromResource(textView10, R.drawable.conners_select_12) :
                        getDrawableFromResource(textView10, R.drawable.conners_12);
            }

            // Runs for the filedName, model or full bits; with no model filedName stays null.
            if ((dirtyFlags & 0x241L) != 0) {
                // read addFiledsModel.filedName
                addFiledsModelFiledName = ((addFiledsModel) != null) ? addFiledsModel.getFiledName() : null;
            }
            // Runs for the showTips, model or full bits; a missing model reads as false, which
            // hides mboundView9.
            if ((dirtyFlags & 0x301L) != 0) {
                // read addFiledsModel.showTips
                boolean addFiledsModelShowTips = ((addFiledsModel) != null) ? addFiledsModel.isShowTips() : false;
                if ((dirtyFlags & 0x301L) != 0) {
                    if (addFiledsModelShowTips) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                // read addFiledsModel.showTips ? View.VISIBLE : View.GONE
                mboundView9AddFiledsModelShowTipsViewVISIBLEViewGONE = addFiledsModelShowTips ?
                        View.VISIBLE :
                        View.GONE;
            }
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // Writes the text only when filedName, the model or everything changed, not when a
            // listener alone changed.
            TextViewBindingAdapter.setText(this.editview, addFiledsModelFiledName);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The watcher carrying the inverse listener is attached only under bit 0x200, so it is
            // installed on the first pass and again only after invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.editview, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editviewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // Each listener is applied only when its own bit or the full bit is set; a null
            // listener is passed on as it is.
            this.imageView.setOnClickListener(addPresetClick);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.mboundView1.setOnClickListener(doneClick);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // mboundView7 and view1 share one visibility value, and both show only when layerType
            // is 2.
            this.mboundView7.setVisibility(mboundView7AddFiledsModelLayerTypeEqualTo2ViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(this.textView10, textView10Drawable);
            ViewBindingAdapter.setBackground(this.textView11, textView11Drawable);
            ViewBindingAdapter.setBackground(this.textView12, textView12Drawable);

            this.view1.setVisibility(mboundView7AddFiledsModelLayerTypeEqualTo2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Visible only when showTips is true, otherwise gone.
            this.mboundView9.setVisibility(mboundView9AddFiledsModelShowTipsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.textView10.setOnClickListener(NumClick);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.textView11.setOnClickListener(TextClick);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.textView12.setOnClickListener(presetClick);
        }
    }

    // inflate
    @NonNull
    public static ActivityAddfiledsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // inflate
    @NonNull
    public static ActivityAddfiledsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns the binding for this layout and may
        // attach it to root.
        return (ActivityAddfiledsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_addfileds, root, attachToRoot, bindingComponent);
    }

    // inflate
    @NonNull
    public static ActivityAddfiledsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // inflate
    @NonNull
    public static ActivityAddfiledsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the tag check in bind still applies.
        return bind(inflater.inflate(R.layout.activity_addfileds, null, false), bindingComponent);
    }

    // static bind
    @NonNull
    public static ActivityAddfiledsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // static bind
    @NonNull
    public static ActivityAddfiledsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including an untagged one, fails
        // with a RuntimeException before any view is looked up.
        if (!"layout/activity_addfileds_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddfiledsBinding(bindingComponent, view);
    }
}
