/*
 * Binds the activity_normal layout to a NormalModel and two click listeners, keeping a toolbar
 * title, a right-hand icon, a right-hand text and a search view in step with them. Setters and
 * model property notifications only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits and touches only the views whose masks they hit. The model is
 * observed through field slot 0, so its property changes arrive through onFieldChange, and text
 * typed into the title view flows back into the model through titleTextAttrChanged.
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
import android.widget.SearchView;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.NormalModel;
import com.melranex.hy.utils.MelranexImageHelper;

@SuppressWarnings("unchecked")
public class ActivityNormalBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views located by resource id rather than by binding tag; each number is the slot the
        // view gets in the array mapBindings returns, after the root and the tagged views in slots
        // 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final ImageView imgTool;
    @NonNull
    public final SearchView searchview;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView rightTextView;
    @Nullable
    private View.OnClickListener mRightImgClick;
    @Nullable
    private NormalModel mModel;
    @Nullable
    private View.OnClickListener mRightClick;
    /**
     * Inverse binding for the title: when the title view's text changes, it copies that text into
     * the current model's titleText, and with no model set the edit is dropped. It is attached to
     * the view only on a full rebind (bit 0x200), in executeBindings.
     */
    private InverseBindingListener titleTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.titleText
            String titleField = TextViewBindingAdapter.getTextString(titleView);
            NormalModel modelField = mModel;
            if (modelField != null) {
                modelField.setTitleText(((java.lang.String)(titleField)));
            }
        }
    };
    /**
     * Bit set of pending changes, one bit per source as listed in the flag mapping after
     * executeBindings. It starts as all ones, but the constructor's invalidateAll replaces it with
     * 0x200 before any binding pass; every access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityNormalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // The third argument reserves one observed-field slot, which setModel uses as slot 0
            // for the model.
            super(bindingComponent, root, 1);
        // Seven slots: the root and four tagged views in 0 to 4, then toolbar and recyclerview
        // from sViewsWithIds in 5 and 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgTool = (ImageView) bindings[2];
        // Tagged views have their tag cleared once found; toolbar and recyclerview, which are
        // located by id, are left as they are.
        this.imgTool.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.rightTextView = (TextView) bindings[3];
        this.rightTextView.setTag(null);
        this.recyclerview = (RecyclerView) bindings[6];
        this.searchview = (SearchView) bindings[4];
        this.searchview.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        // Schedules the first full binding pass so every bound view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-invalidate bit. Every view mask in executeBindings includes
                // it, so all views are rewritten and the title text watcher is attached.
                mDirtyFlags = 512L;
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
        // Routes a variable by id to its typed setter. Any other id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (208 == variableId) {
            setRightImgClick((View.OnClickListener) variable);
        }
        else if (164 == variableId) {
            setModel((NormalModel) variable);
        }
        else if (205 == variableId) {
            setRightClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRightImgClick(@Nullable View.OnClickListener RightImgClick) {
        this.mRightImgClick = RightImgClick;
        synchronized(this) {
            // Example: with only this bit pending, 0x2 & 0x3f9 is 0, so no model getter runs,
            // while 0x2 & 0x202 is non-zero, so the only view change is imgTool's click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getRightImgClick() {
        return mRightImgClick;
    }
    public void setModel(@Nullable NormalModel Model) {
        // Moves observer slot 0 from the old model to this one before storing it, so later
        // property changes of the new model reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every model-dependent mask, so a new model refreshes the title, icon,
            // right text and all three visibilities, but not the two click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Nullable
    public NormalModel getModel() {
        return mModel;
    }
    public void setRightClick(@Nullable View.OnClickListener RightClick) {
        this.mRightClick = RightClick;
        synchronized(this) {
            // Only the 0x204 mask contains this bit, so the pass just resets rightTextView's click
            // listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getRightClick() {
        return mRightClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a notification from any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((NormalModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(NormalModel Model, int fieldId) {
        // fieldId 0 marks the whole model dirty. Each other recognised id sets the single property
        // bit named in the flag mapping, so only that property's view is rewritten, and
        // unrecognised ids return false. Example: a titleText notification sets 0x8, which matches
        // 0x209 but no other view mask, so only the title text is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 264) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 211) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 215) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 212) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step. A change that arrives
            // during this pass then sets fresh bits and requests another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rightText = null;
        android.view.View.OnClickListener rightImgClick = mRightImgClick;
        int modelRightImgInt = 0;
        boolean modelIsRightTextShow = false;
        int rightTextRightVisibility = 0;
        boolean modelIsRightShow = false;
        int modelIsSearch = 0;
        boolean modelIsSearch1 = false;
        java.lang.String modelTitleText = null;
        android.view.View.OnClickListener rightClick = mRightClick;
        NormalModel model = mModel;
        int rightRightVisibility = 0;

        // 0x3f9 is every bit except the two click-listener bits, so a change to a listener alone
        // skips all model reads.
        if ((dirtyFlags & 0x3f9L) != 0) {

            if ((dirtyFlags & 0x281L) != 0) {
                    // With a null model every value keeps its default: null texts, 0 for the icon
                    // and false for the flags, which makes all three optional views GONE.
                    if (model != null) {
                        // read model.rightText
                        rightText = model.getRightText();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                    if (model != null) {
                        // read model.titleText
                        modelTitleText = model.getTitleText();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                    if (model != null) {
                        // read model.isSearch
                        modelIsSearch1 = model.isSearch();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(modelIsSearch1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read model.isSearch ? View.VISIBLE : View.GONE
                modelIsSearch = ((modelIsSearch1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x241L) != 0) {
                    if (model != null) {
                        // read model.rightTextShow
                        modelIsRightTextShow = model.isRightTextShow();
                    }
                if((dirtyFlags & 0x241L) != 0) {
                    if(modelIsRightTextShow) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read model.rightTextShow ? View.VISIBLE : View.GONE
                rightTextRightVisibility = ((modelIsRightTextShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With no model, modelRightImgInt stays 0, and that 0 is what is handed to
            // MelranexImageHelper.
            if ((dirtyFlags & 0x221L) != 0) {
                    if (model != null) {
                        // read model.rightImg
                        modelRightImgInt = model.getRightImg();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                    if (model != null) {
                        // read model.rightShow
                        modelIsRightShow = model.isRightShow();
                    }
                if((dirtyFlags & 0x211L) != 0) {
                    if(modelIsRightShow) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read model.rightShow ? View.VISIBLE : View.GONE
                rightRightVisibility = ((modelIsRightShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0x211L) != 0) {
            // Each view update below is guarded by the same mask that computed its value, so a
            // value is written only in passes where it was also read.
            this.imgTool.setVisibility(rightRightVisibility);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.imgTool.setOnClickListener(rightImgClick);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            MelranexImageHelper.loadMipmapResource(this.imgTool, modelRightImgInt);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modelTitleText);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Attached only on a full rebind, so the watcher is installed once per invalidateAll
            // rather than on every model change.
            TextViewBindingAdapter.setTextWatcher(this.titleView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleTextAttrChanged);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.rightTextView.setVisibility(rightTextRightVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.rightTextView, rightText);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.rightTextView.setOnClickListener(rightClick);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.searchview.setVisibility(modelIsSearch);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): rightImgClick
        flag 2 (0x4L): rightClick
        flag 3 (0x8L): model.titleText
        flag 4 (0x10L): model.rightShow
        flag 5 (0x20L): model.rightImg
        flag 6 (0x40L): model.rightTextShow
        flag 7 (0x80L): model.rightText
        flag 8 (0x100L): model.isSearch
        flag 9 (0x200L): null
        flag 10 (0x400L): model.isSearch ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.isSearch ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): model.rightShow ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): model.rightShow ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): model.rightTextShow ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): model.rightTextShow ? View.VISIBLE : View.GONE
    flag mapping end*/
    @NonNull
    public static ActivityNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNormalBinding)DataBindingUtil.<ActivityNormalBinding>inflate(inflater, R.layout.activity_normal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout detached from any parent, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_normal, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNormalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, including one with a null
        // tag, fails here with a RuntimeException instead of being bound as the wrong layout.
        if (!"layout/activity_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNormalBinding(bindingComponent, view);
    }
}
