/*
 * Connects the activity_buy layout to a BuyMemberModel and six click listeners, and applies only
 * the parts that changed on each binding pass. Setters and model field-change callbacks set bits
 * in mDirtyFlags under a lock and then ask for a rebind. executeBindings later takes and clears
 * that mask, reads the model into locals, and pushes text, visibility and click listeners onto the
 * captured views. Edits to editview, textview6 and textview7 flow back into the model through
 * inverse listeners, whose text watchers are attached only on a full invalidation.
 */
package com.melranex.hy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melranex.hy.R;

/**
 * Holds direct references to the layout's views. The private mboundView fields are views that have
 * no entry in sViewsWithIds and that executeBindings or the constructor still needs to touch.
 */
public class ActivityBuyBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for this table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array built by mapBindings. Slots
        // 16 to 36 come from this table, while slots 0 to 15 hold the bound views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.constraintLayout, 17);
        sViewsWithIds.put(R.id.textview3, 18);
        sViewsWithIds.put(R.id.button2, 19);
        sViewsWithIds.put(R.id.view3, 20);
        sViewsWithIds.put(R.id.scrollView, 21);
        sViewsWithIds.put(R.id.textView46, 22);
        sViewsWithIds.put(R.id.rc_items, 23);
        sViewsWithIds.put(R.id.view4, 24);
        sViewsWithIds.put(R.id.textview4, 25);
        sViewsWithIds.put(R.id.textview5, 26);
        sViewsWithIds.put(R.id.view5, 27);
        sViewsWithIds.put(R.id.mMemberPrivilege, 28);
        sViewsWithIds.put(R.id.mRightImg1, 29);
        sViewsWithIds.put(R.id.mRightImg2, 30);
        sViewsWithIds.put(R.id.mRightImg3, 31);
        sViewsWithIds.put(R.id.mTextView1, 32);
        sViewsWithIds.put(R.id.mTextView2, 33);
        sViewsWithIds.put(R.id.mTextView3, 34);
        sViewsWithIds.put(R.id.mMemberInfo, 35);
        sViewsWithIds.put(R.id.imageView23, 36);
    }
    // views
    @NonNull
    public final android.widget.Button button2;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    /**
     * Shown only while the model's choose flag is true, and hidden when there is no model.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout1;
    /**
     * Two-way bound to the model's buyNumber: its text comes from getBuyNumber, and edits go back
     * through setBuyNumber. It is visible only when the model's type is 1.
     */
    @NonNull
    public final android.widget.EditText editview;
    /**
     * Receives the close-info click listener.
     */
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ImageView imageView23;
    /**
     * Receives the buy click listener.
     */
    @NonNull
    public final android.widget.ImageView imageview2;
    @NonNull
    public final android.widget.TextView mMemberInfo;
    @NonNull
    public final android.widget.TextView mMemberPrivilege;
    @NonNull
    public final android.widget.ImageView mRightImg1;
    @NonNull
    public final android.widget.ImageView mRightImg2;
    @NonNull
    public final android.widget.ImageView mRightImg3;
    @NonNull
    public final android.widget.TextView mTextView1;
    @NonNull
    public final android.widget.TextView mTextView2;
    @NonNull
    public final android.widget.TextView mTextView3;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Slot 1 text view that receives the buy-record click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Slot 15 layout whose visibility follows the model's popShow flag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcItems;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView45;
    @NonNull
    public final android.widget.TextView textView46;
    /**
     * Receives the personal click listener.
     */
    @NonNull
    public final android.widget.TextView textview1;
    /**
     * Receives the group click listener.
     */
    @NonNull
    public final android.widget.TextView textview2;
    @NonNull
    public final android.widget.TextView textview3;
    @NonNull
    public final android.widget.TextView textview4;
    @NonNull
    public final android.widget.TextView textview5;
    /**
     * Two-way bound to the model's txtMoney.
     */
    @NonNull
    public final android.widget.TextView textview6;
    /**
     * Two-way bound to the model's txtSale.
     */
    @NonNull
    public final android.widget.TextView textview7;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View view;
    /**
     * Visible only when the model's type is 0, which includes the case of no model at all.
     */
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.view.View view2;
    @NonNull
    public final android.view.View view3;
    @NonNull
    public final android.view.View view4;
    @NonNull
    public final android.view.View view5;
    // variables
    @Nullable
    private android.view.View.OnClickListener mBuyClick;
    @Nullable
    private android.view.View.OnClickListener mBuyrecordClick;
    @Nullable
    private android.view.View.OnClickListener mGroupClick;
    /**
     * The only bound value that is observed: setBuymodel registers it, so its property changes
     * arrive through onFieldChange.
     */
    @Nullable
    private com.melranex.hy.model.BuyMemberModel mBuymodel;
    @Nullable
    private android.view.View.OnClickListener mPersonalClick;
    @Nullable
    private android.view.View.OnClickListener mCloseInfoClick;
    /**
     * The text watcher on editview calls this after the text changes. It copies the current text
     * into the model's buyNumber, and the edit is dropped when no model is set.
     */
    private android.databinding.InverseBindingListener editviewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of buymodel.buyNumber
            //         is buymodel.setBuyNumber((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editview);
            // localize variables for thread safety
            // buymodel != null
            boolean buymodelJavaLangObjectNull = false;
            // buymodel
            com.melranex.hy.model.BuyMemberModel buymodel = mBuymodel;
            // buymodel != null
            buymodelJavaLangObjectNull = (buymodel) != (null);
            // buymodel.setBuyNumber(callbackArg_0)
            if (buymodelJavaLangObjectNull) {
                buymodel.setBuyNumber(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern as the editview listener, copying textview6's text into the model's txtMoney.
     */
    private android.databinding.InverseBindingListener textview6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of buymodel.txtMoney
            //         is buymodel.setTxtMoney((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textview6);
            // localize variables for thread safety
            // buymodel != null
            boolean buymodelJavaLangObjectNull = false;
            // buymodel
            com.melranex.hy.model.BuyMemberModel buymodel = mBuymodel;
            // buymodel != null
            buymodelJavaLangObjectNull = (buymodel) != (null);
            // buymodel.setTxtMoney(callbackArg_0)
            if (buymodelJavaLangObjectNull) {
                buymodel.setTxtMoney(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern, copying textview7's text into the model's txtSale.
     */
    private android.databinding.InverseBindingListener textview7androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of buymodel.txtSale
            //         is buymodel.setTxtSale((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textview7);
            // localize variables for thread safety
            // buymodel != null
            boolean buymodelJavaLangObjectNull = false;
            // buymodel
            com.melranex.hy.model.BuyMemberModel buymodel = mBuymodel;
            // buymodel != null
            buymodelJavaLangObjectNull = (buymodel) != (null);
            // buymodel.setTxtSale(callbackArg_0)
            if (buymodelJavaLangObjectNull) {
                buymodel.setTxtSale(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * One bit per input changed since the last pass. 0x1 means a new model, 0x2 to 0x20 are the
     * buy, buy-record, group, personal and close-info listeners, 0x40 to 0x800 are the model
     * fields type, buyNumber, choose, txtMoney, txtSale and popShow, and 0x1000 is a full
     * invalidation. The field starts with every bit set.
     */
    private long mDirtyFlags = -1;

    /**
     * Captures each view from the bindings array by slot index, clears the binding tags of slots 0
     * to 15, then starts a full pass. The slot indices here must agree with sViewsWithIds and with
     * the layout's tags.
     */
    public ActivityBuyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot; setBuymodel registers the model in slot 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 37 entries, one per slot index read below. An entry
        // whose type does not match its cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.button2 = (android.widget.Button) bindings[19];
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[17];
        this.constraintLayout1 = (android.support.constraint.ConstraintLayout) bindings[11];
        // Clearing the tag marks the view as already handled; every bound view in slots 0 to 15
        // gets the same treatment.
        this.constraintLayout1.setTag(null);
        this.editview = (android.widget.EditText) bindings[8];
        this.editview.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.imageView23 = (android.widget.ImageView) bindings[36];
        this.imageview2 = (android.widget.ImageView) bindings[14];
        this.imageview2.setTag(null);
        this.mMemberInfo = (android.widget.TextView) bindings[35];
        this.mMemberPrivilege = (android.widget.TextView) bindings[28];
        this.mRightImg1 = (android.widget.ImageView) bindings[29];
        this.mRightImg2 = (android.widget.ImageView) bindings[30];
        this.mRightImg3 = (android.widget.ImageView) bindings[31];
        this.mTextView1 = (android.widget.TextView) bindings[32];
        this.mTextView2 = (android.widget.TextView) bindings[33];
        this.mTextView3 = (android.widget.TextView) bindings[34];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.rcItems = (android.support.v7.widget.RecyclerView) bindings[23];
        this.scrollView = (android.widget.ScrollView) bindings[21];
        this.textView3 = (android.widget.TextView) bindings[7];
        this.textView3.setTag(null);
        this.textView45 = (android.widget.TextView) bindings[9];
        this.textView45.setTag(null);
        this.textView46 = (android.widget.TextView) bindings[22];
        this.textview1 = (android.widget.TextView) bindings[3];
        this.textview1.setTag(null);
        this.textview2 = (android.widget.TextView) bindings[4];
        this.textview2.setTag(null);
        this.textview3 = (android.widget.TextView) bindings[18];
        this.textview4 = (android.widget.TextView) bindings[25];
        this.textview5 = (android.widget.TextView) bindings[26];
        this.textview6 = (android.widget.TextView) bindings[12];
        this.textview6.setTag(null);
        this.textview7 = (android.widget.TextView) bindings[13];
        this.textview7.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[16];
        this.view = (android.view.View) bindings[10];
        this.view.setTag(null);
        this.view1 = (android.view.View) bindings[5];
        this.view1.setTag(null);
        this.view2 = (android.view.View) bindings[6];
        this.view2.setTag(null);
        this.view3 = (android.view.View) bindings[20];
        this.view4 = (android.view.View) bindings[24];
        this.view5 = (android.view.View) bindings[27];
        // Tags the root with this binding so the binding can be looked up from the root view.
        setRootTag(root);
        // Schedules the first full pass, which sets every bound view and attaches the three text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask instead of ORing into it. 0x1000 alone is enough to select
                // every update in executeBindings, because every mask tested there includes it.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment a setter or field change sets any bit until executeBindings
        // clears the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a known id to its setter and returns false for any other id. For a known id, a value
     * of the wrong type throws ClassCastException at the cast, while null is accepted for all six.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setBuyClick((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setBuyrecordClick((android.view.View.OnClickListener) variable);
        }
        else if (105 == variableId) {
            setGroupClick((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setBuymodel((com.melranex.hy.model.BuyMemberModel) variable);
        }
        else if (184 == variableId) {
            setPersonalClick((android.view.View.OnClickListener) variable);
        }
        else if (45 == variableId) {
            setCloseInfoClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each listener setter runs in one order: store the field, set its dirty bit under the lock,
     * notify observers using the same id that setVariable uses, then schedule a rebind. The view
     * only gets the listener when executeBindings runs.
     */
    public void setBuyClick(@Nullable android.view.View.OnClickListener buyClick) {
        this.mBuyClick = buyClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getBuyClick() {
        return mBuyClick;
    }
    public void setBuyrecordClick(@Nullable android.view.View.OnClickListener buyrecordClick) {
        this.mBuyrecordClick = buyrecordClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getBuyrecordClick() {
        return mBuyrecordClick;
    }
    public void setGroupClick(@Nullable android.view.View.OnClickListener groupClick) {
        this.mGroupClick = groupClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getGroupClick() {
        return mGroupClick;
    }
    public void setBuymodel(@Nullable com.melranex.hy.model.BuyMemberModel buymodel) {
        // Moves the field-change observer from the previous model to this one under local id 0,
        // which onFieldChange maps back to onChangeBuymodel. Passing null just drops the old
        // observer.
        updateRegistration(0, buymodel);
        this.mBuymodel = buymodel;
        synchronized(this) {
            // Bit 0x1 makes every model-derived value be reread, because each model mask in
            // executeBindings includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.melranex.hy.model.BuyMemberModel getBuymodel() {
        return mBuymodel;
    }
    public void setPersonalClick(@Nullable android.view.View.OnClickListener personalClick) {
        this.mPersonalClick = personalClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getPersonalClick() {
        return mPersonalClick;
    }
    public void setCloseInfoClick(@Nullable android.view.View.OnClickListener closeInfoClick) {
        this.mCloseInfoClick = closeInfoClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getCloseInfoClick() {
        return mCloseInfoClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the model, is registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBuymodel((com.melranex.hy.model.BuyMemberModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its dirty bit and returns true so the library schedules a
     * rebind; unknown ids return false and leave the mask untouched. For example, a txtSale change
     * with id 286 sets 0x400, so the next pass rereads only txtSale and rewrites only textview7.
     */
    private boolean onChangeBuymodel(com.melranex.hy.model.BuyMemberModel buymodel, int fieldId) {
        // whole model
        if (fieldId == 0) {
            // Id 0 means the whole model changed, so it is treated like a newly set model.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // type
        else if (fieldId == 290) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // buyNumber
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // choose
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // txtMoney
        else if (fieldId == 279) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // txtSale
        else if (fieldId == 286) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // popShow
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works from one consistent set of values,
        // even if a setter runs meanwhile.
        android.view.View.OnClickListener buyClick = mBuyClick;
        android.view.View.OnClickListener buyrecordClick = mBuyrecordClick;
        android.view.View.OnClickListener groupClick = mGroupClick;
        com.melranex.hy.model.BuyMemberModel buymodel = mBuymodel;
        android.view.View.OnClickListener personalClick = mPersonalClick;
        android.view.View.OnClickListener closeInfoClick = mCloseInfoClick;
        // These are the defaults used with a null model: null text, type 0, and choose and popShow
        // false.
        java.lang.String txtSale = null;
        java.lang.String buymodelBuyNumber = null;
        int buymodelType = 0;
        boolean buymodelTypeZero = false;
        boolean buymodelTypeOne = false;
        int typeZeroVisibility = 0;
        int typeOneVisibility = 0;
        java.lang.String txtMoney = null;
        int buymodelChooseViewVISIBLEViewGONE = 0;
        boolean buymodelChoose = false;
        int buymodelPopShowViewVISIBLEViewGONE = 0;
        boolean buymodelPopShow = false;

        // 0x1fc1 is the union of the model bit, the six model field bits and 0x1000; when none of
        // them is set, no model getter runs.
        if ((dirtyFlags & 0x1fc1L) != 0) {


            // Each value is read here and later applied under the same mask, so a default is never
            // written over a view whose input did not change.
            if ((dirtyFlags & 0x1401L) != 0) {

                    if (buymodel != null) {
                        // read buymodel.txtSale
                        txtSale = buymodel.getTxtSale();
                    }
            }
            if ((dirtyFlags & 0x1201L) != 0) {

                    if (buymodel != null) {
                        // read buymodel.txtMoney
                        txtMoney = buymodel.getTxtMoney();
                    }
            }
            // With a null model the type stays 0, so view1 is shown and the type-1 views are
            // hidden. Type 1 gives the reverse, and any other type, such as 2, hides both groups.
            if ((dirtyFlags & 0x1041L) != 0) {

                    if (buymodel != null) {
                        // read buymodel.type
                        buymodelType = buymodel.getType();
                    }


                    if ((dirtyFlags & 0x1041L) != 0) {
                        // read buymodel.type == 0
                        buymodelTypeZero = (buymodelType) == (0);
                        if((dirtyFlags & 0x1041L) != 0) {
                            if(buymodelTypeZero) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }
                        // read (buymodel.type == 0) ? View.VISIBLE : View.GONE
                        typeZeroVisibility = ((buymodelTypeZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    if ((dirtyFlags & 0x1041L) != 0) {
                        // read buymodel.type == 1
                        buymodelTypeOne = (buymodelType) == (1);
                        if((dirtyFlags & 0x1041L) != 0) {
                            if(buymodelTypeOne) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        // read (buymodel.type == 1) ? View.VISIBLE : View.GONE
                        typeOneVisibility = ((buymodelTypeOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }
            if ((dirtyFlags & 0x1081L) != 0) {

                    if (buymodel != null) {
                        // read buymodel.buyNumber
                        buymodelBuyNumber = buymodel.getBuyNumber();
                    }
            }
            // choose true gives VISIBLE for constraintLayout1; false, or a null model, gives GONE.
            if ((dirtyFlags & 0x1101L) != 0) {

                    if (buymodel != null) {
                        // read buymodel.choose
                        buymodelChoose = buymodel.isChoose();
                    }
                if((dirtyFlags & 0x1101L) != 0) {
                    if(buymodelChoose) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read buymodel.choose ? View.VISIBLE : View.GONE
                    buymodelChooseViewVISIBLEViewGONE = ((buymodelChoose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // popShow drives mboundView15's visibility the same way.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (buymodel != null) {
                        // read buymodel.popShow
                        buymodelPopShow = buymodel.isPopShow();
                    }
                if((dirtyFlags & 0x1801L) != 0) {
                    if(buymodelPopShow) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read buymodel.popShow ? View.VISIBLE : View.GONE
                buymodelPopShowViewVISIBLEViewGONE = ((buymodelPopShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            this.constraintLayout1.setVisibility(buymodelChooseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            // Writing the model value fires the watcher, which copies the same text back.
            // TextViewBindingAdapter.setText leaves the view alone when the text is already equal,
            // so the round trip stops there.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editview, buymodelBuyNumber);
        }
        // Type-1 visibility goes to the edit field and the views beside it, while type-0
        // visibility goes only to view1.
        if ((dirtyFlags & 0x1041L) != 0) {

            this.editview.setVisibility(typeOneVisibility);
            this.textView3.setVisibility(typeOneVisibility);
            this.textView45.setVisibility(typeOneVisibility);
            this.view.setVisibility(typeOneVisibility);
            this.view1.setVisibility(typeZeroVisibility);
            this.view2.setVisibility(typeOneVisibility);
        }
        // Runs only on a full invalidation, so the three watchers are attached at the first pass
        // and not on every field change. They feed edits into the inverse listeners above.
        if ((dirtyFlags & 0x1000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editview, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editviewandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textview6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textview6androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textview7, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textview7androidTextAttrChanged);
        }
        // Each click listener is reapplied when its own bit or 0x1000 is set; a null listener
        // removes the view's click handler.
        if ((dirtyFlags & 0x1020L) != 0) {

            this.imageView.setOnClickListener(closeInfoClick);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            this.imageview2.setOnClickListener(buyClick);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            this.mboundView1.setOnClickListener(buyrecordClick);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.mboundView15.setVisibility(buymodelPopShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            this.textview1.setOnClickListener(personalClick);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            this.textview2.setOnClickListener(groupClick);
        }
        // textview6 and textview7 get txtMoney and txtSale, and both receive null when there is no
        // model.
        if ((dirtyFlags & 0x1201L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textview6, txtMoney);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textview7, txtSale);
        }
    }
    /**
     * Shortcut that passes DataBindingUtil's default binding component.
     */
    @NonNull
    public static ActivityBuyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBuyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching the result to
        // root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityBuyBinding>inflate(inflater, R.layout.activity_buy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBuyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBuyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then binds the new root through bind, which
        // checks its tag.
        return bind(inflater.inflate(R.layout.activity_buy, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBuyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBuyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other tag, or none, throws RuntimeException
        // instead of mapping the wrong slots.
        if (!"layout/activity_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, and its constructor schedules a full first pass.
        return new ActivityBuyBinding(bindingComponent, view);
    }
}
