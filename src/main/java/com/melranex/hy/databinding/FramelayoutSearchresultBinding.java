/*
 * Binds the search-result layout to one SearchResultModel and two click listeners. The bound views
 * are a toolbar icon, two TextViews that both show the model's title, and a right-side TextView; a
 * swipe layout and a RecyclerView are exposed as fields but not bound. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind, and model property changes reach
 * onFieldChange through observation slot 0 and set bits the same way. executeBindings takes and
 * clears the bits under the lock, then updates only the views whose mask matches. Text typed into
 * either title view is written back to the model by the two inverse listeners.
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
import com.melranex.hy.model.SearchResultModel;
import com.melranex.hy.utils.MelranexImageHelper;
import com.melranex.hy.utils.MelranexSwipeRefreshlayout;

public class FramelayoutSearchresultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions get fixed slots 5 to 7 in the array
        // mapBindings returns; slots 0 to 4 are the tagged views with expressions, so the
        // constructor reads indexes 0 through 7.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.swipe_layout, 6);
        sViewsWithIds.put(R.id.rc_items, 7);
    }

    @NonNull
    public final RecyclerView rcItems;
    @NonNull
    public final MelranexSwipeRefreshlayout swipeLayout;
    @NonNull
    public final ImageView toolIcon;
    @NonNull
    public final TextView toolText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtRight;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    /**
     * Runs when mboundView3's text changes: it reads the text and stores it as the model's title,
     * and does nothing when no model is set. If the model then reports field 289, bit 0x10 is set
     * and the next pass writes that title into both title views.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchmodel.txtTitle
            //         is searchmodel.setTxtTitle((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // searchmodel != null
            boolean searchmodelJavaLangObjectNull = false;
            // searchmodel
            com.melranex.hy.model.SearchResultModel searchmodel = mSearchmodel;

            searchmodelJavaLangObjectNull = (searchmodel) != (null);
            if (searchmodelJavaLangObjectNull) {
                searchmodel.setTxtTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as above, driven by toolText; both views feed the one title property, so an
     * edit in either one can end up shown in the other.
     */
    private InverseBindingListener toolTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchmodel.txtTitle
            //         is searchmodel.setTxtTitle((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(toolText);
            // searchmodel != null
            boolean searchmodelJavaLangObjectNull = false;
            // searchmodel
            com.melranex.hy.model.SearchResultModel searchmodel = mSearchmodel;

            searchmodelJavaLangObjectNull = (searchmodel) != (null);
            if (searchmodelJavaLangObjectNull) {
                searchmodel.setTxtTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // variables
    @Nullable
    private View.OnClickListener mRightTextClick;
    @Nullable
    private View.OnClickListener mCloseClick;
    @Nullable
    private SearchResultModel mSearchmodel;

    /**
     * Bit layout: 0x1 model reference, 0x2 right-text listener, 0x4 close listener, 0x8 full
     * field, 0x10 title field, 0x20 full refresh. Starting at -1 makes hasPendingBindings report
     * true until the constructor's invalidateAll replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FramelayoutSearchresultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observation slot; slot 0 belongs to the model and is used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view located through its binding tag has that tag cleared once it is stored; views
        // found through sViewsWithIds are left as they are.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rcItems = (RecyclerView) bindings[7];
        this.swipeLayout = (MelranexSwipeRefreshlayout) bindings[6];
        this.toolIcon = (ImageView) bindings[1];
        this.toolIcon.setTag(null);
        this.toolText = (TextView) bindings[2];
        this.toolText.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        this.txtRight = (TextView) bindings[4];
        this.txtRight.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // pass, in which every bound view is written.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is part of every mask in executeBindings, so this
            // single bit already forces every view to be rewritten and the text watchers to be
            // attached.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 start value, counts as pending. After executeBindings
            // clears the flags, this returns false until a setter or a field change sets a bit
            // again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids are the generated BR ids: 213 rightTextClick, 44 closeClick, 227 searchmodel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false and leave state unchanged; a known id paired with an object of
        // the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (213 == variableId) {
            setRightTextClick((View.OnClickListener) variable);
        } else if (44 == variableId) {
            setCloseClick((View.OnClickListener) variable);
        } else if (227 == variableId) {
            setSearchmodel((SearchResultModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRightTextClick(@Nullable View.OnClickListener RightTextClick) {
        this.mRightTextClick = RightTextClick;
        synchronized (this) {
            // Bit 0x2 falls only inside the 0x22 mask, so a new listener rebinds txtRight's click
            // handler and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getRightTextClick() {
        return mRightTextClick;
    }

    public void setCloseClick(@Nullable View.OnClickListener CloseClick) {
        this.mCloseClick = CloseClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getCloseClick() {
        return mCloseClick;
    }

    public void setSearchmodel(@Nullable SearchResultModel Searchmodel) {
        // Moves observation slot 0 from the previous model to this one, so only the current
        // model's property changes reach onFieldChange; passing null stops observing.
        updateRegistration(0, Searchmodel);
        this.mSearchmodel = Searchmodel;
        synchronized (this) {
            // Bit 0x1 is in both the title mask and the full mask, so swapping the model refreshes
            // the title, the visibility and the icon together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Nullable
    public SearchResultModel getSearchmodel() {
        return mSearchmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchmodel((SearchResultModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchmodel(SearchResultModel Searchmodel, int fieldId) {
        // Returning true tells the base class that the change matters, and a rebind is scheduled.
        // An unlisted field id returns false and sets no bit. Field 0 stands for the whole model,
        // so it sets the same bit as replacing the model.
        if (fieldId == 0) {
            // whole model changed
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 103) {
            // drives the "full" dependent views
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 289) {
            // drives the title text
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and triggers another pass, instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // searchmodel.txtTitle
        java.lang.String searchmodelTxtTitle = null;
        // searchmodel.full
        boolean searchmodelFull = false;
        // searchmodel
        com.melranex.hy.model.SearchResultModel searchmodel = mSearchmodel;
        // searchmodel.full ? android.view.View.GONE : android.view.View.VISIBLE
        int androidViewGoneAndroidViewVISIBLE = 0;
        // searchmodel.full ? android.view.View.VISIBLE : android.view.View.GONE
        int androidViewVISIBLEAndroidViewGONE = 0;
        // searchmodel.full ? R.mipmap.icn_back_black : R.mipmap.icn_close_black
        int hasDataIcnBackBlackIcnCloseBlack = 0;
        View.OnClickListener rightTextClick = mRightTextClick;
        View.OnClickListener closeClick = mCloseClick;

        // 0x31 combines full refresh 0x20, title 0x10 and model 0x1. With no model the title stays
        // null, and both title views are cleared.
        if ((dirtyFlags & 0x31L) != 0) {
            if (searchmodel != null) {
                // read searchmodel.txtTitle
                searchmodelTxtTitle = searchmodel.getTxtTitle();
            }
        }
        // 0x29 combines 0x20, full field 0x8 and model 0x1. Example: full true gives mboundView3
        // VISIBLE, toolText and txtRight GONE, and the back icon; full false, or no model, gives
        // the reverse with the close icon.
        if ((dirtyFlags & 0x29L) != 0) {
            if (searchmodel != null) {
                // read searchmodel.full
                searchmodelFull = searchmodel.isFull();
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (searchmodelFull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }

            // read searchmodel.full ? android.view.View.GONE : android.view.View.VISIBLE
            androidViewGoneAndroidViewVISIBLE = ((searchmodelFull) ? (View.GONE) : (View.VISIBLE));
            // read searchmodel.full ? android.view.View.VISIBLE : android.view.View.GONE
            androidViewVISIBLEAndroidViewGONE = ((searchmodelFull) ? (View.VISIBLE) : (View.GONE));
            // read searchmodel.full ? R.mipmap.icn_back_black : R.mipmap.icn_close_black
            hasDataIcnBackBlackIcnCloseBlack = ((searchmodelFull) ? (R.mipmap.icn_back_black) : (R.mipmap.icn_close_black));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, searchmodelTxtTitle);
            TextViewBindingAdapter.setText(this.toolText, searchmodelTxtTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView3.setVisibility(androidViewVISIBLEAndroidViewGONE);
            MelranexImageHelper.loadMipmapResource(this.toolIcon, hasDataIcnBackBlackIcnCloseBlack);
            this.toolText.setVisibility(androidViewGoneAndroidViewVISIBLE);
            this.txtRight.setVisibility(androidViewGoneAndroidViewVISIBLE);
        }
        // Watchers are attached only on the 0x20 full refresh, so each title view gets its inverse
        // listener at the first pass and after invalidateAll, not on every change.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.toolText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, toolTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // closeClick may be null, which removes any earlier listener from toolIcon.
            this.toolIcon.setOnClickListener(closeClick);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.txtRight.setOnClickListener(rightTextClick);
        }
    }

    @NonNull
    public static FramelayoutSearchresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutSearchresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FramelayoutSearchresultBinding>inflate(inflater, com.melranex.hy.R.layout.framelayout_searchresult, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FramelayoutSearchresultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutSearchresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no layout params come from a container, and then goes
        // through bind for the tag check.
        return bind(inflater.inflate(com.melranex.hy.R.layout.framelayout_searchresult, null, false), bindingComponent);
    }
    @NonNull
    public static FramelayoutSearchresultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutSearchresultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws RuntimeException before the
        // constructor reads any slot.
        if (!"layout/framelayout_searchresult_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FramelayoutSearchresultBinding(bindingComponent, view);
    }
}
