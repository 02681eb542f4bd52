/*
 * Binds the screenshot editing screen's views to a ScreenShotModel and eight click listeners,
 * using a bit mask so that only the views affected by a change are updated. Setters and model
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the mask, reads the model once, and pushes the title, visibilities, icons, color and
 * listeners onto the views. The title TextView also writes user edits back into the model through
 * an inverse listener. Instances come from the static inflate and bind factories, which end in the
 * constructor that looks up the views by index.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melranex.hy.R;

public class ActivityScreemshotBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 11 to 17 of the bindings array. These views carry no bound
     * expressions, so the constructor only stores them and leaves their tags alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.photoEditorView, 12);
        sViewsWithIds.put(R.id.imageView12, 13);
        sViewsWithIds.put(R.id.textView33, 14);
        sViewsWithIds.put(R.id.imageView15, 15);
        sViewsWithIds.put(R.id.textView32, 16);
        sViewsWithIds.put(R.id.imageview, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ImageView imageView12;
    @NonNull
    public final android.widget.ImageView imageView15;
    @NonNull
    public final android.widget.ImageView imageview;
    @NonNull
    public final android.view.View imageview4;
    @NonNull
    public final android.widget.ImageView imageview5;
    @NonNull
    public final android.widget.ImageView imageview6;
    @NonNull
    public final android.widget.LinearLayout lin1;
    @NonNull
    public final android.widget.LinearLayout lin2;
    /**
     * Views that only the bindings touch. Index 1 shows and edits the model title, indices 2 and 5
     * follow the edit flag, and index 10 follows popShow.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView5;
    @NonNull
    public final ja.burhanrashid52.photoeditor.PhotoEditorView photoEditorView;
    @NonNull
    public final android.widget.TextView textView32;
    @NonNull
    public final android.widget.TextView textView33;
    @NonNull
    public final android.widget.TextView textview1;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private com.melranex.hy.model.ScreenShotModel mScreenmodel;
    /**
     * Listeners are stored here and applied in executeBindings, each guarded by its own dirty bit
     * from 0x2 to 0x80.
     */
    @Nullable
    private android.view.View.OnClickListener mBackClick;
    @Nullable
    private android.view.View.OnClickListener mChooseColorClick;
    @Nullable
    private android.view.View.OnClickListener mDoneClick;
    @Nullable
    private android.view.View.OnClickListener mEditClick;
    @Nullable
    private android.view.View.OnClickListener mPaintClick;
    @Nullable
    private android.view.View.OnClickListener mSaveClick;
    @Nullable
    private android.view.View.OnClickListener mTextClick;
    /**
     * Reverse direction of the title binding: when the user changes the text in mboundView1, its
     * current string is copied into the model's title. It is wired to the view by the text watcher
     * installed in executeBindings.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.title
            //         is model.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // model
            com.melranex.hy.model.ScreenShotModel model = mScreenmodel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            // With no model set, the edit is dropped, so text typed before setScreenmodel is not
            // stored anywhere.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2000. Every
     * view check in executeBindings includes 0x2000, so the first pass updates everything. Bits
     * 0x1 to 0x1000 each mark a single input, as set by the setters and by onChangeScreenmodel.
     */
    private long mDirtyFlags = -1L;

    public ActivityScreemshotBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot. The model uses it as slot 0 in updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the root once and fills 18 slots. Indices 0 to 10 are the views with bound
        // expressions, whose tags are cleared below; indices 11 to 17 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.imageView12 = (android.widget.ImageView) bindings[13];
        this.imageView15 = (android.widget.ImageView) bindings[15];
        this.imageview = (android.widget.ImageView) bindings[17];
        this.imageview4 = (android.view.View) bindings[6];
        // Clearing the tag removes the layout's binding marker from views this class updates.
        // Views found only by id keep their tags.
        this.imageview4.setTag(null);
        this.imageview5 = (android.widget.ImageView) bindings[7];
        this.imageview5.setTag(null);
        this.imageview6 = (android.widget.ImageView) bindings[8];
        this.imageview6.setTag(null);
        this.lin1 = (android.widget.LinearLayout) bindings[3];
        this.lin1.setTag(null);
        this.lin2 = (android.widget.LinearLayout) bindings[4];
        this.lin2.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.support.constraint.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.photoEditorView = (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[12];
        this.textView32 = (android.widget.TextView) bindings[16];
        this.textView33 = (android.widget.TextView) bindings[14];
        this.textview1 = (android.widget.TextView) bindings[9];
        this.textview1.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[11];
        // Ties this binding to the root view so that the data binding library can find it again
        // from that view.
        setRootTag(root);
        // Schedules the first full pass, so the views show the default values before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask, because 0x2000 alone enables every branch in
                // executeBindings and makes the other bits redundant.
                mDirtyFlags = 0x2000L;
        }
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including bits from listener setters whose values have not yet
            // reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id to its typed setter. Any other id returns false, telling the
     * caller the variable does not belong to this layout. A value of the wrong type fails with
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (223 == variableId) {
            setScreenmodel((com.melranex.hy.model.ScreenShotModel) variable);
        }
        else if (23 == variableId) {
            setBackClick((android.view.View.OnClickListener) variable);
        }
        else if (66 == variableId) {
            setDoneClick((android.view.View.OnClickListener) variable);
        }
        else if (85 == variableId) {
            setEditClick((android.view.View.OnClickListener) variable);
        }
        else if (219 == variableId) {
            setSaveClick((android.view.View.OnClickListener) variable);
        }
        else if (256 == variableId) {
            setTextClick((android.view.View.OnClickListener) variable);
        }
        else if (182 == variableId) {
            setPaintClick((android.view.View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            setChooseColorClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScreenmodel(@Nullable com.melranex.hy.model.ScreenShotModel Screenmodel) {
        // Registers the new model in slot 0 so that its property changes reach onFieldChange. A
        // null model leaves nothing to observe in that slot.
        updateRegistration(0, Screenmodel);
        this.mScreenmodel = Screenmodel;
        synchronized(this) {
            // 0x1 is part of every model mask in executeBindings, so replacing the model refreshes
            // the title, icons, color and all visibilities in one pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, separately from the view update requested
        // next.
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    @Nullable
    public com.melranex.hy.model.ScreenShotModel getScreenmodel() {
        return mScreenmodel;
    }
    /**
     * Each listener setter follows the same pattern with its own bit: back 0x2, done 0x4, edit
     * 0x8, save 0x10, text 0x20, paint 0x40, choose color 0x80. The next pass reassigns only that
     * listener's view.
     */
    public void setBackClick(@Nullable android.view.View.OnClickListener BackClick) {
        this.mBackClick = BackClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getBackClick() {
        return mBackClick;
    }
    public void setDoneClick(@Nullable android.view.View.OnClickListener DoneClick) {
        this.mDoneClick = DoneClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getDoneClick() {
        return mDoneClick;
    }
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
    public void setSaveClick(@Nullable android.view.View.OnClickListener SaveClick) {
        this.mSaveClick = SaveClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getSaveClick() {
        return mSaveClick;
    }
    public void setTextClick(@Nullable android.view.View.OnClickListener TextClick) {
        this.mTextClick = TextClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getTextClick() {
        return mTextClick;
    }
    public void setPaintClick(@Nullable android.view.View.OnClickListener PaintClick) {
        this.mPaintClick = PaintClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getPaintClick() {
        return mPaintClick;
    }
    public void setChooseColorClick(@Nullable android.view.View.OnClickListener ChooseColorClick) {
        this.mChooseColorClick = ChooseColorClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getChooseColorClick() {
        return mChooseColorClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed, so any other slot returns false. A true result
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeScreenmodel((com.melranex.hy.model.ScreenShotModel) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a model property id into a dirty bit. Field id 0, meaning all properties, maps to
     * 0x1 and refreshes everything derived from the model. Title, edit, drawColor, editType and
     * popShow map to 0x100 through 0x1000. Other ids return false and cause no work.
     */
    private boolean onChangeScreenmodel(com.melranex.hy.model.ScreenShotModel Screenmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 260) {
            // title
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 84) {
            // edit
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 81) {
            // drawColor
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 87) {
            // editType
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 188) {
            // popShow
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during the pass adds its
            // bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int screenmodelEditType = 0;
        java.lang.String screenmodelTitle = null;
        boolean screenmodelEditType0 = false;
        // Fields are read once into locals, so the whole pass works from one snapshot even if a
        // setter runs meanwhile.
        android.view.View.OnClickListener backClick = mBackClick;
        int screenmodelEditType0DrawableLinEdit = 0;
        com.melranex.hy.model.ScreenShotModel screenmodel = mScreenmodel;
        android.view.View.OnClickListener doneClick = mDoneClick;
        boolean screenmodelEditType1 = false;
        android.view.View.OnClickListener editClick = mEditClick;
        boolean screenmodelEditPopShow = false;
        android.view.View.OnClickListener saveClick = mSaveClick;
        int screenmodelEditD = 0;
        android.view.View.OnClickListener textClick = mTextClick;
        int screenmodelEditPopVisiblescreenmodelEdit = 0;
        android.view.View.OnClickListener paintClick = mPaintClick;
        int screenmodelEditType1DrawableLinText = 0;
        android.view.View.OnClickListener chooseColorClick = mChooseColorClick;
        boolean screenmodelEdit = false;
        int screenmodelEditGoneVisible = 0;
        int screenmodelEditVisibleGone = 0;

        // 0x3f01 is the union of all model-derived masks. For example, a title change alone
        // (0x100) enters here and then runs only the title branch, because 0x2101 is the only
        // inner mask that contains 0x100.
        if ((dirtyFlags & 0x3f01L) != 0) {

            if ((dirtyFlags & 0x3001L) != 0) {

                    // With a null model, popShow stays false and the popup view becomes GONE.
                    if (screenmodel != null) {
                        // read screenmodel.popShow
                        screenmodelEditPopShow = screenmodel.isPopShow();
                    }
                // The higher bits set here only record, on the local copy, which side of the
                // condition was chosen.
                if((dirtyFlags & 0x3001L) != 0) {
                    if(screenmodelEditPopShow) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read screenmodel.popShow ? View.VISIBLE : View.GONE
                    screenmodelEditPopVisiblescreenmodelEdit = ((screenmodelEditPopShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: editType 0 gives a blue edit icon and a gray text icon, 1 gives the
            // reverse, and any other value gives two gray icons. A null model leaves editType at
            // 0, so the edit icon shows blue.
            if ((dirtyFlags & 0x2801L) != 0) {

                    if (screenmodel != null) {
                        // read screenmodel.editType
                        screenmodelEditType = screenmodel.getEditType();
                    }


                    // read (screenmodel.editType) == (1)
                    screenmodelEditType1 = (screenmodelEditType) == (1);
                    // read (screenmodel.editType) == (0)
                    screenmodelEditType0 = (screenmodelEditType) == (0);
                if((dirtyFlags & 0x2801L) != 0) {
                    if(screenmodelEditType0) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x2801L) != 0) {
                    if(screenmodelEditType1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read (screenmodel.editType) == (0) ? R.mipmap.icn_edit_blue : R.mipmap.icn_edit_gray
                    screenmodelEditType0DrawableLinEdit = ((screenmodelEditType0) ? (R.mipmap.icn_edit_blue) : (R.mipmap.icn_edit_gray));
                    // read (screenmodel.editType) == (1) ? R.mipmap.icn_text_blue : R.mipmap.icn_text_gray
                    screenmodelEditType1DrawableLinText = ((screenmodelEditType1) ? (R.mipmap.icn_text_blue) : (R.mipmap.icn_text_gray));
            }
            // A null model passes 0 as the draw color to loadViewColor.
            if ((dirtyFlags & 0x2401L) != 0) {

                    if (screenmodel != null) {
                        // read screenmodel.drawColor
                        screenmodelEditD = screenmodel.getDrawColor();
                    }
            }
            // A null model sets the title text to null.
            if ((dirtyFlags & 0x2101L) != 0) {

                    if (screenmodel != null) {
                        // read screenmodel.title
                        screenmodelTitle = screenmodel.getTitle();
                    }
            }
            // A true edit flag hides lin1 and lin2 and shows views 2 and 5, and a false flag does
            // the opposite. A null model counts as false.
            if ((dirtyFlags & 0x2201L) != 0) {

                    if (screenmodel != null) {
                        // read screenmodel.edit
                        screenmodelEdit = screenmodel.isEdit();
                    }
                if((dirtyFlags & 0x2201L) != 0) {
                    if(screenmodelEdit) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read screenmodel.edit ? View.GONE : View.VISIBLE
                    screenmodelEditGoneVisible = ((screenmodelEdit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read screenmodel.edit ? View.VISIBLE : View.GONE
                    screenmodelEditVisibleGone = ((screenmodelEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Each block below reapplies one view property only when its input bit or the full-refresh
        // bit 0x2000 is set.
        if ((dirtyFlags & 0x2080L) != 0) {

            this.imageview4.setOnClickListener(chooseColorClick);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            // Shows the model's draw color on imageview4, which also carries the choose-color
            // listener.
            com.melranex.hy.utils.MelranexImageHelper.loadViewColor(this.imageview4, screenmodelEditD);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            // The edit and text icons share the editType bit, so both are reloaded together even
            // if only one of them changes.
            com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.imageview5, screenmodelEditType0DrawableLinEdit);
            com.melranex.hy.utils.MelranexImageHelper.loadMipmapResource(this.imageview6, screenmodelEditType1DrawableLinText);
        }
        if ((dirtyFlags & 0x2040L) != 0) {

            this.imageview5.setOnClickListener(paintClick);
        }
        if ((dirtyFlags & 0x2020L) != 0) {

            this.imageview6.setOnClickListener(textClick);
        }
        if ((dirtyFlags & 0x2008L) != 0) {

            this.lin1.setOnClickListener(editClick);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            // The toolbar-side views are hidden in edit mode and the done and edit views are
            // shown, keeping the two groups mutually exclusive.
            this.lin1.setVisibility(screenmodelEditGoneVisible);
            this.lin2.setVisibility(screenmodelEditGoneVisible);
            this.mboundView2.setVisibility(screenmodelEditVisibleGone);
            this.mboundView5.setVisibility(screenmodelEditVisibleGone);
        }
        if ((dirtyFlags & 0x2010L) != 0) {

            this.lin2.setOnClickListener(saveClick);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            // This setter is reached both from model changes and after the inverse listener writes
            // the user's own text back into the model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, screenmodelTitle);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // Attached only on a full refresh, so the watcher is installed once per invalidateAll
            // rather than on each title change. It forwards user edits to
            // mboundView1androidTextAttrChanged.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // Shows the popup view when popShow is true and removes it from layout otherwise.
            this.mboundView10.setVisibility(screenmodelEditPopVisiblescreenmodelEdit);
        }
        if ((dirtyFlags & 0x2004L) != 0) {

            this.mboundView2.setOnClickListener(doneClick);
        }
        if ((dirtyFlags & 0x2002L) != 0) {

            this.textview1.setOnClickListener(backClick);
        }
    }

    @NonNull
    public static ActivityScreemshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout with the default component. attachToRoot decides whether the
        // inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScreemshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout to this binding class, so the cast holds for this layout
        // id.
        return (ActivityScreemshotBinding) DataBindingUtil.inflate(inflater, R.layout.activity_screemshot, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityScreemshotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScreemshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the root tag check in bind still applies.
        return bind(inflater.inflate(R.layout.activity_screemshot, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityScreemshotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScreemshotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, is
        // rejected with RuntimeException before construction.
        if (!"layout/activity_screemshot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScreemshotBinding(bindingComponent, view);
    }
}
