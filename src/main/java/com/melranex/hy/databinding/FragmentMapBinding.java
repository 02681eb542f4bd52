/*
 * Binds the map-list screen's views to a MapListModel and to three click listeners, and copies
 * user edits in four text fields back into the model. Setters and model property notifications
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes all pending bits
 * at once, reads only the model getters whose bits are set, and pushes those values into the
 * matching views. The constructor maps the inflated tree into fields and calls invalidateAll, so
 * the first pass refreshes every view and attaches the text watchers. Bit 0x4000 is part of every
 * mask in executeBindings, which is why a full invalidation rewrites everything.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.MapListModel;
import com.melranex.hy.utils.MelranexImageHelper;
import com.melranex.hy.utils.MelranexSwipeRefreshlayout;
import com.melranex.hy.utils.recyclerview.SwipeMenuRecyclerView;

public class FragmentMapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Child views that have an id but no binding expression; the number is each view's slot in the
     * array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imageview;
    @NonNull
    public final FloatingActionButton imgFloat;
    @NonNull
    public final ImageView imgTitle;
    @NonNull
    public final LinearLayout lin1;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwipeMenuRecyclerView rcItems;
    @NonNull
    public final SearchView searchview;
    @NonNull
    public final MelranexSwipeRefreshlayout swipe;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textview1;
    @NonNull
    public final TextView textview2;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    private InverseBindingListener mboundView10androidTextAttrChanged;
    @NonNull
    private final ConstraintLayout mboundView5;
    @NonNull
    private final TextView mboundView9;
    private InverseBindingListener mboundView9androidTextAttrChanged;
    @Nullable
    private View.OnClickListener mDownloadingClick;
    @Nullable
    private View.OnClickListener mFloatClick;
    @Nullable
    private View.OnClickListener mGetClick;
    // Each bit marks a variable or model property whose views need rebinding
    private long mDirtyFlags;
    /**
     * Held in observable slot 0, so property changes on it arrive through onFieldChange with index
     * 0.
     */
    @Nullable
    private MapListModel mMaplistmodel;
    private InverseBindingListener textView3androidTextAttrChanged;
    private InverseBindingListener textview1androidTextAttrChanged;

    static {
        sIncludes = null;
        // Slots 12 to 17 hold views found only by id; slots 0 to 11 are the views carrying binding
        // expressions, which is why the total passed to mapBindings is 18.
        sViewsWithIds = new SparseIntArray();
        FragmentMapBinding.sViewsWithIds.put(R.id.lin1, 12);
        FragmentMapBinding.sViewsWithIds.put(R.id.searchview, 13);
        FragmentMapBinding.sViewsWithIds.put(R.id.img_title, 14);
        FragmentMapBinding.sViewsWithIds.put(R.id.imageview, 15);
        FragmentMapBinding.sViewsWithIds.put(R.id.swipe, 16);
        FragmentMapBinding.sViewsWithIds.put(R.id.rc_items, 17);
    }

    public FragmentMapBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 is the number of observable slots this binding keeps, matching the single model
        // slot used by updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Each of the four inverse listeners reads the current text of its TextView and passes it
        // to the matching model setter. If no model is set, the edit is dropped. They take effect
        // only once executeBindings attaches them as text watchers.
        this.mboundView10androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(FragmentMapBinding.this.mboundView10);
                final MapListModel maplistmodel = FragmentMapBinding.this.mMaplistmodel;
                final boolean b = maplistmodel != null;
                if (b) {
                    maplistmodel.setIntNum(textString);
                }
            }
        };
        this.mboundView9androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(FragmentMapBinding.this.mboundView9);
                final MapListModel maplistmodel = FragmentMapBinding.this.mMaplistmodel;
                final boolean b = maplistmodel != null;
                if (b) {
                    maplistmodel.setTxtTitle(textString);
                }
            }
        };
        this.textView3androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(FragmentMapBinding.this.textView3);
                final MapListModel maplistmodel = FragmentMapBinding.this.mMaplistmodel;
                final boolean b = maplistmodel != null;
                if (b) {
                    maplistmodel.setMapInfo(textString);
                }
            }
        };
        this.textview1androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(FragmentMapBinding.this.textview1);
                final MapListModel maplistmodel = FragmentMapBinding.this.mMaplistmodel;
                final boolean b = maplistmodel != null;
                if (b) {
                    maplistmodel.setMapInfoTitle(textString);
                }
            }
        };
        // Set before mapBindings so every bit counts as dirty during construction; invalidateAll
        // then narrows this to 0x4000.
        this.mDirtyFlags = -1L;
        // Walks the root view tree once, collecting views by their binding tags or by the ids in
        // sViewsWithIds into an array of 18 slots.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 18, FragmentMapBinding.sIncludes, FragmentMapBinding.sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) mapBindings[1];
        // Bound views lose their binding tags once captured; views found only by id keep their
        // tags untouched.
        this.constraintLayout.setTag((Object) null);
        this.imageview = (ImageView) mapBindings[15];
        this.imgFloat = (FloatingActionButton) mapBindings[11];
        this.imgFloat.setTag((Object) null);
        this.imgTitle = (ImageView) mapBindings[14];
        this.lin1 = (LinearLayout) mapBindings[12];
        this.mboundView0 = (CoordinatorLayout) mapBindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView10 = (TextView) mapBindings[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView5 = (ConstraintLayout) mapBindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView9 = (TextView) mapBindings[9];
        this.mboundView9.setTag((Object) null);
        this.progressBar = (ProgressBar) mapBindings[3];
        this.progressBar.setTag((Object) null);
        this.rcItems = (SwipeMenuRecyclerView) mapBindings[17];
        this.searchview = (SearchView) mapBindings[13];
        this.swipe = (MelranexSwipeRefreshlayout) mapBindings[16];
        this.textView3 = (TextView) mapBindings[8];
        this.textView3.setTag((Object) null);
        this.textView4 = (TextView) mapBindings[2];
        this.textView4.setTag((Object) null);
        this.textView5 = (TextView) mapBindings[4];
        this.textView5.setTag((Object) null);
        this.textview1 = (TextView) mapBindings[6];
        this.textview1.setTag((Object) null);
        this.textview2 = (TextView) mapBindings[7];
        this.textview2.setTag((Object) null);
        // Links the root view back to this binding, so later lookups on the same view return this
        // instance.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    /**
     * Uses the default DataBindingComponent; the boolean says whether to attach the inflated view
     * to viewGroup.
     */
    @NonNull
    public static FragmentMapBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.<FragmentMapBinding>inflate(layoutInflater, R.layout.fragment_map, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, then checks the root tag through bind.
     */
    @NonNull
    public static FragmentMapBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.fragment_map, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static FragmentMapBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag is the layout marker string. Any other view, including one
     * with no tag, raises a RuntimeException that includes the tag it found.
     */
    @NonNull
    public static FragmentMapBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if ("layout/fragment_map_0".equals(view.getTag())) {
            return new FragmentMapBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, not ORs, the flags with 0x4000. Every mask in executeBindings includes
            // this bit, so all views are rewritten and the text watchers are attached again.
            this.mDirtyFlags = 16384L;
        }
        this.requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare. A value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (157 == n) {
            this.setMaplistmodel((MapListModel) o);
        } else if (98 == n) {
            this.setFloatClick((View.OnClickListener) o);
        } else if (77 == n) {
            this.setDownloadingClick((View.OnClickListener) o);
        } else if (104 == n) {
            this.setGetClick((View.OnClickListener) o);
        } else {
            b = false;
        }
        return b;
    }

    public void setMaplistmodel(@Nullable final MapListModel mMaplistmodel) {
        // Moves the property-change listener from any previous model to the new one, or removes it
        // when the argument is null. Later model notifications then reach onChangeMaplistmodel.
        this.updateRegistration(0, mMaplistmodel);
        this.mMaplistmodel = mMaplistmodel;
        synchronized (this) {
            // Bit 0x1 appears in every model-related mask, so swapping the model refreshes every
            // model-driven view but not the click listeners.
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, separately from the view rebind requested
        // next.
        this.notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public MapListModel getMaplistmodel() {
        return this.mMaplistmodel;
    }

    /**
     * Bit 0x2 only reattaches the listener on imgFloat; the floating button's icon and tint depend
     * on the model instead.
     */
    public void setFloatClick(@Nullable final View.OnClickListener mFloatClick) {
        this.mFloatClick = mFloatClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getFloatClick() {
        return this.mFloatClick;
    }

    /**
     * Bit 0x4 reattaches the click listener on constraintLayout, the downloading panel.
     */
    public void setDownloadingClick(@Nullable final View.OnClickListener mDownloadingClick) {
        this.mDownloadingClick = mDownloadingClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getDownloadingClick() {
        return this.mDownloadingClick;
    }

    /**
     * Bit 0x8 reattaches the click listener on textview2 only.
     */
    public void setGetClick(@Nullable final View.OnClickListener mGetClick) {
        this.mGetClick = mGetClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getGetClick() {
        return this.mGetClick;
    }

    /**
     * Only slot 0, the model, is observed. Changes from any other slot are ignored and report
     * false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeMaplistmodel((MapListModel) o, n2);
            }
        }
    }

    /**
     * Turns a model property id into a dirty bit. Id 0 means all properties changed and sets 0x1,
     * which dirties every model-driven view. Each other listed id sets exactly one bit from 0x10
     * to 0x2000. For example, 76 sets 0x10, which feeds the 0x4011 mask that shows or hides the
     * downloading panel.
     */
    private boolean onChangeMaplistmodel(final MapListModel maplistmodel, final int n) {
        boolean b = true;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return b;
            }
        }
        if (n == 76) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return b;
            }
        }
        if (n == 72) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return b;
            }
        }
        if (n == 71) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return b;
            }
        }
        if (n == 73) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return b;
            }
        }
        if (n == 235) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return b;
            }
        }
        if (n == 155) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return b;
            }
        }
        if (n == 154) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return b;
            }
        }
        if (n == 289) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return b;
            }
        }
        if (n == 122) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return b;
            }
        }
        if (n == 99) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return b;
            }
        }
        // An unlisted property id changes no flags and returns false, so no rebind is scheduled
        // for it.
        b = false;
        return b;
    }

    /**
     * Runs on the rebind request and applies all pending changes in one pass.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Taking and clearing the flags under the lock means changes that arrive during this pass
        // set new bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MapListModel mMaplistmodel = this.mMaplistmodel;
        final View.OnClickListener mFloatClick = this.mFloatClick;
        final View.OnClickListener mDownloadingClick = this.mDownloadingClick;
        final View.OnClickListener mGetClick = this.mGetClick;
        int downloadingVisibility = 0;
        String intNum;
        Typeface titleTypeface;
        String txtTitle;
        String mapInfo;
        String downloadNumber;
        String downloadProgress;
        String mapInfoTitle;
        int floatResId;
        int infoVisibility;
        int floatColor;
        int titleSize;
        int titleColor;
        int downloadIntProgress;

        // 0x7FF1 is the union of the model bits, 0x4000 and 0x1. If none are set, only click
        // listeners can change, and every model-derived value keeps its default.
        if ((0x7FF1L & mDirtyFlags) != 0x0L) {
            // Each getter runs only when its own bit, the whole-model bit 0x1 or the full-refresh
            // bit 0x4000 is set. A null model gives null text or 0.
            if ((0x4401L & mDirtyFlags) != 0x0L && mMaplistmodel != null) {
                mapInfo = mMaplistmodel.getMapInfo();
            } else {
                mapInfo = null;
            }
            downloadNumber = (0x4021L & mDirtyFlags) != 0x0L && mMaplistmodel != null ? mMaplistmodel.getDownloadNumber() : null;
            final long floatFlags = mDirtyFlags & 0x6001L;
            if (floatFlags != 0x0L) {
                boolean floatSelect;
                if (mMaplistmodel != null) {
                    floatSelect = mMaplistmodel.isFloatSelect();
                } else {
                    floatSelect = false;
                }
                // The bits ORed into the local copy here and in the later branches are not read
                // again in this pass.
                if (floatFlags != 0x0L) {
                    if (floatSelect) {
                        mDirtyFlags = mDirtyFlags | 0x100000L | 0x400000L;
                    } else {
                        mDirtyFlags = mDirtyFlags | 0x80000L | 0x200000L;
                    }
                }
                // When selected, the button uses the rotated plus icon with a white tint;
                // otherwise it uses the plain plus with a blue tint. A null model counts as not
                // selected.
                floatResId = floatSelect ? R.mipmap.btn_rotate_plus : R.mipmap.btn_plus;
                floatColor = getColorFromResource(this.imgFloat, floatSelect ? R.color.colorLoginWhite : R.color.colorBlue);
            } else {
                floatColor = 0;
                floatResId = 0;
            }
            if ((mDirtyFlags & 0x4041L) != 0x0L && mMaplistmodel != null) {
                downloadIntProgress = mMaplistmodel.getDownloadIntProgress();
            } else {
                downloadIntProgress = 0;
            }
            final long infoFlags = mDirtyFlags & 0x4101L;
            if (infoFlags != 0x0L) {
                boolean showInfo;
                if (mMaplistmodel != null) {
                    showInfo = mMaplistmodel.isShowInfo();
                } else {
                    showInfo = false;
                }
                if (infoFlags != 0x0L) {
                    if (showInfo) {
                        mDirtyFlags |= 0x10000000L;
                    } else {
                        mDirtyFlags |= 0x8000000L;
                    }
                }
                // A null model hides the info panel mboundView5 with GONE.
                infoVisibility = showInfo ? View.VISIBLE : View.GONE;
            } else {
                infoVisibility = 0;
            }
            mapInfoTitle = (mDirtyFlags & 0x4201L) != 0x0L && mMaplistmodel != null ? mMaplistmodel.getMapInfoTitle() : null;
            intNum = (mDirtyFlags & 0x5001L) != 0x0L && mMaplistmodel != null ? mMaplistmodel.getIntNum() : null;
            final long titleFlags = mDirtyFlags & 0x4801L;
            if (titleFlags != 0x0L) {
                if (mMaplistmodel != null) {
                    txtTitle = mMaplistmodel.getTxtTitle();
                } else {
                    txtTitle = null;
                }
                // The main map title is drawn larger and bold
                boolean isMapTitle;
                // Compares the title text with the map_title string resource. A null title never
                // matches, so it is styled as a normal item title.
                if (txtTitle != null) {
                    isMapTitle = txtTitle.equals(this.mboundView9.getResources().getString(R.string.map_title));
                } else {
                    isMapTitle = false;
                }
                if (titleFlags != 0x0L) {
                    if (isMapTitle) {
                        mDirtyFlags = mDirtyFlags | 0x10000L | 0x1000000L | 0x4000000L;
                    } else {
                        mDirtyFlags = mDirtyFlags | 0x8000L | 0x800000L | 0x2000000L;
                    }
                }
                titleTypeface = isMapTitle ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
                titleColor = getColorFromResource(this.mboundView9, isMapTitle ? R.color.colorTitle : R.color.colorMapTitle);
                // Matching text gives bold, size 32 and the title color. Any other text gives the
                // default typeface, size 14 and the map-title color.
                titleSize = isMapTitle ? 32 : 14;
            } else {
                titleTypeface = null;
                txtTitle = null;
                titleSize = 0;
                titleColor = 0;
            }
            final long downloadingFlags = mDirtyFlags & 0x4011L;
            // downloadingVisibility starts at 0, which is VISIBLE, and becomes GONE only when the
            // model says it is not downloading or the model is null.
            if (downloadingFlags != 0x0L) {
                boolean downloading;
                if (mMaplistmodel != null) {
                    downloading = mMaplistmodel.isDownloading();
                } else {
                    downloading = false;
                }
                if (downloadingFlags != 0x0L) {
                    if (downloading) {
                        mDirtyFlags |= 0x40000L;
                    } else {
                        mDirtyFlags |= 0x20000L;
                    }
                }
                if (!downloading) {
                    downloadingVisibility = View.GONE;
                }
            }
            if ((mDirtyFlags & 0x4081L) != 0x0L && mMaplistmodel != null) {
                downloadProgress = mMaplistmodel.getDownloadProgress();
            } else {
                downloadProgress = null;
            }
        } else {
            intNum = null;
            titleTypeface = null;
            txtTitle = null;
            mapInfo = null;
            downloadNumber = null;
            downloadProgress = null;
            mapInfoTitle = null;
            downloadingVisibility = 0;
            floatResId = 0;
            downloadIntProgress = 0;
            infoVisibility = 0;
            floatColor = 0;
            titleSize = 0;
            titleColor = 0;
        }
        // The click-listener masks test only their own bit plus 0x4000, so model changes never
        // reattach listeners.
        final long n27 = mDirtyFlags & 0x4002L;
        final long n28 = mDirtyFlags & 0x4008L;
        if ((mDirtyFlags & 0x4004L) != 0x0L) {
            this.constraintLayout.setOnClickListener(mDownloadingClick);
        }
        if ((0x4011L & mDirtyFlags) != 0x0L) {
            this.constraintLayout.setVisibility(downloadingVisibility);
        }
        if (n27 != 0x0L) {
            this.imgFloat.setOnClickListener(mFloatClick);
        }
        if ((mDirtyFlags & 0x6001L) != 0x0L) {
            MelranexImageHelper.loadMipmapResource(this.imgFloat, floatResId);
            // The tint is set only on API 21 or later, because setBackgroundTintList on View needs
            // that level. Older devices get the icon without the color change.
            if (getBuildSdkInt() >= 21) {
                this.imgFloat.setBackgroundTintList(Converters.convertColorToColorStateList(floatColor));
            }
        }
        if ((mDirtyFlags & 0x5001L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView10, intNum);
        }
        // Watchers are attached only on a full refresh, since 0x4000 is set only by invalidateAll.
        // After that, user edits flow back through the four inverse listeners.
        if ((mDirtyFlags & 0x4000L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, this.mboundView10androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, this.mboundView9androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textView3, null, null, null, this.textView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textview1, null, null, null, this.textview1androidTextAttrChanged);
        }
        if ((mDirtyFlags & 0x4101L) != 0x0L) {
            this.mboundView5.setVisibility(infoVisibility);
        }
        // Text, size, typeface and color all depend on the same comparison, so they are always
        // written together under one mask.
        if ((mDirtyFlags & 0x4801L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView9, txtTitle);
            TextViewBindingAdapter.setTextSize(this.mboundView9, titleSize);
            this.mboundView9.setTypeface(titleTypeface);
            this.mboundView9.setTextColor(titleColor);
        }
        if ((mDirtyFlags & 0x4041L) != 0x0L) {
            this.progressBar.setProgress(downloadIntProgress);
        }
        if ((mDirtyFlags & 0x4401L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView3, mapInfo);
        }
        if ((mDirtyFlags & 0x4021L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView4, downloadNumber);
        }
        if ((mDirtyFlags & 0x4081L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView5, downloadProgress);
        }
        if ((mDirtyFlags & 0x4201L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textview1, mapInfoTitle);
        }
        // Passing a null listener here removes the click handler from textview2.
        if (n28 != 0x0L) {
            this.textview2.setOnClickListener(mGetClick);
        }
    }
}
