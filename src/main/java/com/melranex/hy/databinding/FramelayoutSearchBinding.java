/*
 * Binds a search layout's views to a SearchModel and four click listeners, with data flowing one
 * way only, from model to views. Setters and model notifications OR bits into mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears the bits under the object lock and
 * updates just the affected views. The model's searchType picks which of view1 and view2 is
 * visible, and its search flag picks the text color and background of the button mboundView6.
 * Instances come from the static inflate and bind methods, which check the root tag before
 * constructing.
 */
package com.melranex.hy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melranex.hy.R;
import com.melranex.hy.model.SearchModel;

public class FramelayoutSearchBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // toolbar, toolText and rcItems are found by id into slots 7 to 9; no bindings touch them
        // and their tags are not cleared.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tool_text, 8);
        sViewsWithIds.put(R.id.rc_items, 9);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rcItems;
    @NonNull
    public final android.widget.TextView textview1;
    @NonNull
    public final android.widget.TextView textview2;
    @NonNull
    public final android.widget.ImageView toolIcon;
    @NonNull
    public final android.widget.TextView toolText;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.view.View view2;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * The button whose text color, background and click listener follow the model's search flag
     * and searchClick.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    // variables
    @Nullable
    private android.view.View.OnClickListener mLocationClick;
    @Nullable
    private android.view.View.OnClickListener mConditionClick;
    @Nullable
    private android.view.View.OnClickListener mCloseClick;
    @Nullable
    private android.view.View.OnClickListener mSearchClick;
    /**
     * Observed through listener slot 0; a null model behaves like searchType 0 with search false.
     */
    @Nullable
    private SearchModel mSearchmodel;

    public FramelayoutSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved for the model, which setSearchmodel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // mapBindings returns 10 views: slots 0 to 6 are found by binding tag, slots 7 to 9 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.rcItems = (android.support.v7.widget.RecyclerView) bindings[9];
        this.textview1 = (android.widget.TextView) bindings[2];
        this.textview1.setTag(null);
        this.textview2 = (android.widget.TextView) bindings[3];
        this.textview2.setTag(null);
        this.toolIcon = (android.widget.ImageView) bindings[1];
        this.toolIcon.setTag(null);
        this.toolText = (android.widget.TextView) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        this.view1 = (android.view.View) bindings[4];
        this.view1.setTag(null);
        this.view2 = (android.view.View) bindings[5];
        this.view2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask that executeBindings tests, so it forces every view update
                // on the next pass.
                mDirtyFlags = 0x80L;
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
        // Unknown ids return false. Each accepted id is the same one its setter passes to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (146 == variableId) {
            setLocationClick((android.view.View.OnClickListener) variable);
        }
        else if (50 == variableId) {
            setConditionClick((android.view.View.OnClickListener) variable);
        }
        else if (44 == variableId) {
            setCloseClick((android.view.View.OnClickListener) variable);
        }
        else if (225 == variableId) {
            setSearchClick((android.view.View.OnClickListener) variable);
        }
        else if (227 == variableId) {
            setSearchmodel((SearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each listener setter raises one bit (location 0x2, condition 0x4, close 0x8, search 0x10),
     * so the next pass reapplies only that view's click listener.
     */
    public void setLocationClick(@Nullable android.view.View.OnClickListener LocationClick) {
        this.mLocationClick = LocationClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getLocationClick() {
        return mLocationClick;
    }
    public void setConditionClick(@Nullable android.view.View.OnClickListener ConditionClick) {
        this.mConditionClick = ConditionClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getConditionClick() {
        return mConditionClick;
    }
    public void setCloseClick(@Nullable android.view.View.OnClickListener CloseClick) {
        this.mCloseClick = CloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getCloseClick() {
        return mCloseClick;
    }
    public void setSearchClick(@Nullable android.view.View.OnClickListener SearchClick) {
        this.mSearchClick = SearchClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getSearchClick() {
        return mSearchClick;
    }
    public void setSearchmodel(@Nullable SearchModel Searchmodel) {
        // Re-registers slot 0 on the new model so the old model's notifications stop arriving,
        // then sets 0x1 so both model-driven groups are recomputed.
        updateRegistration(0, Searchmodel);
        this.mSearchmodel = Searchmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Nullable
    public SearchModel getSearchmodel() {
        return mSearchmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchmodel((SearchModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 226 sets 0x20 and 224 sets 0x40; 0 (whole object) sets 0x1; other ids return false.
     * For example, a 224 notification sets 0x40, which meets the 0xc1 test for the button style
     * but not 0xa1, so view1 and view2 keep their visibility.
     */
    private boolean onChangeSearchmodel(SearchModel Searchmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step keeps a change that arrives mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // locationClick
        android.view.View.OnClickListener locationClick = mLocationClick;
        // conditionClick
        android.view.View.OnClickListener conditionClick = mConditionClick;
        // searchmodel
        SearchModel searchmodel = mSearchmodel;
        // search
        boolean search = false;
        // closeClick
        android.view.View.OnClickListener closeClick = mCloseClick;
        // searchClick
        android.view.View.OnClickListener searchClick = mSearchClick;
        // searchType
        int searchType = 0;
        // searchmodel.searchType == 0
        boolean searchmodelSearchType0 = false;
        // view2 visibility
        int view2Visibility = 0;
        // searchmodel.searchType == 1
        boolean searchmodelSearchType1 = false;
        // view1 visibility
        int view1Visibility = 0;
        // mboundView6 background
        android.graphics.drawable.Drawable mboundView6Background = null;
        // mboundView6 textColor
        int mboundView6TextcolorRR = 0;

        if ((dirtyFlags & 0xe1L) != 0) {


            // searchType 0 shows view1 and 1 shows view2; any other value hides both. A null model
            // yields 0, so only view1 shows.
            if((dirtyFlags & 0xa1L) != 0) {

                if (searchmodel != null) {
                    // read searchmodel.searchType
                    searchType = searchmodel.getSearchType();
                }


                // read searchmodel.searchType == 0
                searchmodelSearchType0 = (searchType) == (0);
                // read searchmodel.searchType == 1
                searchmodelSearchType1 = (searchType) == (1);
                if(searchmodelSearchType0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if(searchmodelSearchType1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }


                // read searchmodel.searchType == 0 ? View.VISIBLE : View.GONE
                view1Visibility = ((searchmodelSearchType0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read searchmodel.searchType == 1 ? View.VISIBLE : View.GONE
                view2Visibility = ((searchmodelSearchType1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // A true search flag gives white text on login_conners and false gives gray text on
        // login_empty_conners. Both resources are looked up through mboundView6 each time this
        // block runs.
        if ((dirtyFlags & 0xc1L) != 0) {



                if (searchmodel != null) {
                    // read searchmodel.search
                    search = searchmodel.isSearch();
                }
            if((dirtyFlags & 0xc1L) != 0) {
                if(search) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read search ? @color/colorLoginWhite : @color/colorLoginGray
                mboundView6TextcolorRR = ((search) ? (getColorFromResource(mboundView6, R.color.colorLoginWhite)) : (getColorFromResource(mboundView6, R.color.colorLoginGray)));
                // read search ? @drawable/login_conners : @drawable/login_empty_conners
                mboundView6Background = ((search) ? (getDrawableFromResource(mboundView6, R.drawable.login_conners)) : (getDrawableFromResource(mboundView6, R.drawable.login_empty_conners)));
        }

        // Listener targets are closeClick to toolIcon, locationClick to textview2 and
        // conditionClick to textview1, each gated by its own bit or 0x80.
        if ((dirtyFlags & 0x88L) != 0) {

            this.toolIcon.setOnClickListener(closeClick);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.textview2.setOnClickListener(locationClick);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.textview1.setOnClickListener(conditionClick);
        }
        // Color and background are applied together because both come from the same search flag.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView6.setTextColor(mboundView6TextcolorRR);
            ViewBindingAdapter.setBackground(this.mboundView6, mboundView6Background);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.view1.setVisibility(view1Visibility);
            this.view2.setVisibility(view2Visibility);
        }
        // searchClick goes to the same button that the search flag styles.
        if ((dirtyFlags & 0x90L) != 0) {

            this.mboundView6.setOnClickListener(searchClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchmodel
        flag 1 (0x2L): locationClick
        flag 2 (0x4L): conditionClick
        flag 3 (0x8L): closeClick
        flag 4 (0x10L): searchClick
        flag 5 (0x20L): searchmodel.searchType
        flag 6 (0x40L): searchmodel.search
        flag 7 (0x80L): null
        flag 8 (0x100L): searchmodel.searchType == 0 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): searchmodel.searchType == 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): search ? @color/colorLoginWhite : @color/colorLoginGray
        flag 11 (0x800L): search ? @color/colorLoginWhite : @color/colorLoginGray
        flag 12 (0x1000L): search ? @drawable/login_conners : @drawable/login_empty_conners
        flag 13 (0x2000L): search ? @drawable/login_conners : @drawable/login_empty_conners
        flag 14 (0x4000L): searchmodel.searchType == 1 ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): searchmodel.searchType == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
    @NonNull
    public static FramelayoutSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns its binding, which this cast
        // expects to be this class.
        return (FramelayoutSearchBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.framelayout_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FramelayoutSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached, then binds it directly.
        return bind(inflater.inflate(R.layout.framelayout_search, null, false), bindingComponent);
    }
    @NonNull
    public static FramelayoutSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FramelayoutSearchBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag; any other view, including an
        // untagged one, fails here with RuntimeException.
        if (!"layout/framelayout_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FramelayoutSearchBinding(bindingComponent, view);
    }
}
