/*
 * Binds the create-map activity layout to a CreateMapModel and four click listeners. The
 * constructor finds the layout's views and calls invalidateAll, which schedules a full pass of
 * executeBindings. Setters and model property changes set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings then applies only the views whose bits are set. Text edited in
 * textView19 flows back into the model through an inverse listener.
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
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.CreateMapModel;
import com.melranex.hy.utils.MelranexImageHelper;
import com.melranex.hy.utils.recyclerview.SwipeMenuRecyclerView;

/**
 * Must be created through inflate or bind so that the root view carries the tag that bind checks.
 */
public class ActivityCreatemapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expressions get fixed slots 9 to 15 in the bindings
        // array, after the bound views in slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.editview, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.textView14, 12);
        sViewsWithIds.put(R.id.rc_items, 13);
        sViewsWithIds.put(R.id.view2, 14);
        sViewsWithIds.put(R.id.textView20, 15);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Button button;
    @NonNull
    public final EditText editview;
    @NonNull
    public final ImageView imageview;
    @NonNull
    public final SwipeMenuRecyclerView rcItems;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    /**
     * Two-way path for textView19: on each text change it reads the current string and stores it
     * in whatever model is set at that moment, doing nothing while the model is null.
     */
    private InverseBindingListener textView19androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textView19);
            CreateMapModel createMapModel = mCreateMapModel;
            boolean createMapModelNotNull = (createMapModel != null);
            if (createMapModelNotNull) {
                createMapModel.setTxtBottomLayer(callbackArg_0);
            }
        }

    };
    @Nullable
    private View.OnClickListener mAddLayerClick;
    @Nullable
    private View.OnClickListener mAgainClick;
    @Nullable
    private View.OnClickListener mChooseBottomMapClick;
    /**
     * Registered at local field id 0, so the model's property changes reach onFieldChange.
     */
    @Nullable
    private CreateMapModel mCreateMapModel;
    @Nullable
    private View.OnClickListener mDoneClick;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ConstraintLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final ImageView mboundView8;
    /**
     * Each bit marks one pending input, as in the flag table at the end of the class; -1 only
     * lasts until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreatemapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Views 0 to 8 are located through the tags the layout gives them, and the others through
        // sViewsWithIds; 16 is the total slot count.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[2];
        // Clearing the binding tag leaves the view's tag free for other use once it has been
        // mapped.
        this.button.setTag(null);
        this.editview = (EditText) bindings[10];
        this.imageview = (ImageView) bindings[4];
        this.imageview.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rcItems = (SwipeMenuRecyclerView) bindings[13];
        this.textView14 = (TextView) bindings[12];
        this.textView19 = (TextView) bindings[5];
        this.textView19.setTag(null);
        this.textView20 = (TextView) bindings[15];
        this.textView6 = (TextView) bindings[6];
        this.textView6.setTag(null);
        this.toolbar = (Toolbar) bindings[9];
        this.view1 = (View) bindings[11];
        this.view2 = (View) bindings[14];
        setRootTag(root);
        // Without this first invalidation nothing would be bound until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 is part of every mask in executeBindings, so the next pass refreshes all
            // views and installs the text watcher.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any input has changed since the last executeBindings cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a generic variable id to its typed setter; an unknown id returns false and stores
        // nothing, and a value of the wrong type fails at the cast.
        if (66 == variableId) {
            setDoneClick((View.OnClickListener) variable);
        } else if (9 == variableId) {
            setAddLayerClick((View.OnClickListener) variable);
        } else if (15 == variableId) {
            setAgainClick((View.OnClickListener) variable);
        } else if (37 == variableId) {
            setChooseBottomMapClick((View.OnClickListener) variable);
        } else if (54 == variableId) {
            setCreateMapModel((CreateMapModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDoneClick(@Nullable View.OnClickListener DoneClick) {
        this.mDoneClick = DoneClick;
        synchronized (this) {
            // Bit 0x2 makes the next pass reattach the listener on mboundView1 only.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getDoneClick() {
        return mDoneClick;
    }

    public void setAddLayerClick(@Nullable View.OnClickListener AddLayerClick) {
        this.mAddLayerClick = AddLayerClick;
        synchronized (this) {
            // Bit 0x4 reattaches the listener on button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getAddLayerClick() {
        return mAddLayerClick;
    }

    public void setAgainClick(@Nullable View.OnClickListener AgainClick) {
        this.mAgainClick = AgainClick;
        synchronized (this) {
            // Bit 0x8 reattaches the listener on textView6.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getAgainClick() {
        return mAgainClick;
    }

    public void setChooseBottomMapClick(@Nullable View.OnClickListener ChooseBottomMapClick) {
        this.mChooseBottomMapClick = ChooseBottomMapClick;
        synchronized (this) {
            // Bit 0x10 reattaches the listener on mboundView8.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getChooseBottomMapClick() {
        return mChooseBottomMapClick;
    }

    public void setCreateMapModel(@Nullable CreateMapModel CreateMapModel) {
        // Registering first makes later property changes on this model, and not on the one it
        // replaces, reach onChangeCreateMapModel.
        updateRegistration(0, CreateMapModel);
        this.mCreateMapModel = CreateMapModel;
        synchronized (this) {
            // Bit 0x1 is in every model mask, so a new model, or null, refreshes the text, the
            // image and the visibility views together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Nullable
    public CreateMapModel getCreateMapModel() {
        return mCreateMapModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the model is observed, so any other local id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCreateMapModel((CreateMapModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCreateMapModel(CreateMapModel CreateMapModel, int fieldId) {
        // Field id 0 marks the whole model. Field 36 sets 0x20, which redoes visibility. Field 114
        // sets 0x40, which reloads the image, and field 274 sets 0x80, which resets the text.
        // Returning true tells the base class a rebind is needed, and other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 114) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 274) {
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
        synchronized (this) {
            // The flags are copied and cleared inside the lock, so a setter called while views are
            // updated marks bits for the following pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener doneClick = mDoneClick;
        android.view.View.OnClickListener addLayerClick = mAddLayerClick;
        android.view.View.OnClickListener againClick = mAgainClick;
        android.view.View.OnClickListener chooseBottomMapClick = mChooseBottomMapClick;
        // Locals hold one consistent snapshot of the inputs for this pass; a null model leaves the
        // defaults of null text, image id 0 and chooseBottomLayer false.
        CreateMapModel createMapModel = mCreateMapModel;
        String createMapModelTxtBottomLayer = null;
        boolean createMapModelChooseBottomLayer = false;
        int createMapModelChooseBottomLayerViewGONEViewVISIBLE = 0;
        int createMapModelChooseBottomLayerViewVISIBLEViewGONE = 0;
        int createMapModelImageId = 0;

        // 0x1e1 combines the model bit, bits 0x20, 0x40 and 0x80, and the full-rebind bit, so
        // model getters are skipped when only listeners changed.
        if ((dirtyFlags & 0x1e1L) != 0) {


            // The text is read on a new model (0x1), on field 274 (0x80) or on a full rebind
            // (0x100).
            if ((dirtyFlags & 0x181L) != 0) {

                    if (createMapModel != null) {
                        // read createMapModel.txtBottomLayer
                        createMapModelTxtBottomLayer = createMapModel.getTxtBottomLayer();
                    }
            }
            // The image id is read on a new model, on field 114 (0x40) or on a full rebind.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (createMapModel != null) {
                        // read createMapModel.imageId
                        createMapModelImageId = createMapModel.getImageId();
                    }
            }
            // The visibility flag is read on a new model, on field 36 (0x20) or on a full rebind.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (createMapModel != null) {
                        // read createMapModel.chooseBottomLayer
                        createMapModelChooseBottomLayer = createMapModel.isChooseBottomLayer();
                    }
                if ((dirtyFlags & 0x121L) != 0) {
                    if (createMapModelChooseBottomLayer) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }
                // For example, chooseBottomLayer true gives button and mboundView3 VISIBLE and
                // mboundView7 GONE; false swaps them, so exactly one of the two groups shows.
                createMapModelChooseBottomLayerViewGONEViewVISIBLE = createMapModelChooseBottomLayer ? View.GONE : View.VISIBLE;
                createMapModelChooseBottomLayerViewVISIBLEViewGONE = createMapModelChooseBottomLayer ? View.VISIBLE : View.GONE;
            }

        }

        if ((dirtyFlags & 0x181L) != 0) {
            // Runs under the same mask as the read, so a null model writes null text rather than
            // leaving stale text.
            TextViewBindingAdapter.setText(this.textView19, createMapModelTxtBottomLayer);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // With a null model this is called with image id 0.
            MelranexImageHelper.loadMipmapResource(this.imageview, createMapModelImageId);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // button's visibility follows the model here, while its click listener is set
            // independently under bit 0x4.
            this.button.setVisibility(createMapModelChooseBottomLayerViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(createMapModelChooseBottomLayerViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(createMapModelChooseBottomLayerViewGONEViewVISIBLE);
        }
        // Each listener block depends only on its own bit or the full-rebind bit, so changing one
        // listener does not touch the other views.
        if ((dirtyFlags & 0x102L) != 0) {
            this.mboundView1.setOnClickListener(doneClick);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.button.setOnClickListener(addLayerClick);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.textView6.setOnClickListener(againClick);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.mboundView8.setOnClickListener(chooseBottomMapClick);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Installed only on a full rebind, because the listener looks up mCreateMapModel each
            // time it fires, so swapping models needs no reinstall.
            TextViewBindingAdapter.setTextWatcher(this.textView19, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textView19androidTextAttrChanged);
        }
    }

    @NonNull
    public static ActivityCreatemapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreatemapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil both inflates the layout and creates this binding for it, attaching it
        // to root only when attachToRoot is true.
        return (ActivityCreatemapBinding) DataBindingUtil.inflate(inflater, R.layout.activity_createmap, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCreatemapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreatemapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_createmap, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCreatemapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreatemapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view, including one with no tag, is
        // rejected before a binding is built on it.
        if (!"layout/activity_createmap_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreatemapBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): createMapModel
        flag 1 (0x2L): doneClick
        flag 2 (0x4L): addLayerClick
        flag 3 (0x8L): againClick
        flag 4 (0x10L): chooseBottomMapClick
        flag 5 (0x20L): createMapModel.txtBottomLayer
        flag 6 (0x40L): createMapModel.imageId
        flag 7 (0x80L): createMapModel.chooseBottomLayer
        flag 8 (0x100L): null
    flag mapping end*/
}
