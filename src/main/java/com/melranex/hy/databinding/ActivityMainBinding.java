/*
 * Connects the activity_main layout's views to a MainModel and eight click listeners. It pushes
 * model values into texts, visibilities and icons, and pushes edited text back into the model.
 * Each setter, and each model property change, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose masks match.
 * The model is observed through registration slot 0, so its changes arrive through onFieldChange,
 * which maps each field id to its own bit. Instances come from the static inflate and bind
 * factories, which require a root tagged for this layout.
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
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.MainModel;
import com.melranex.hy.utils.MelranexImageHelper;

/**
 * Public fields expose views by id to callers; the private mbound fields hold views that only the
 * bindings below touch.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 17–23 of the bindings array; none of those views gets a bound value,
     * so they appear only as public fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lin_mapbox, 17);
        sViewsWithIds.put(R.id.imageView, 18);
        sViewsWithIds.put(R.id.textview2, 19);
        sViewsWithIds.put(R.id.tool_recyclerview, 20);
        sViewsWithIds.put(R.id.lin_viewbox, 21);
        sViewsWithIds.put(R.id.hand_view, 22);
        sViewsWithIds.put(R.id.frame_cover, 23);
    }

    @NonNull
    public final FrameLayout frameCover;
    @NonNull
    public final FrameLayout handView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView21;
    @NonNull
    public final ImageView imgCross;
    @NonNull
    public final ImageView imgPosition;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final LinearLayout linMapbox;
    @NonNull
    public final LinearLayout linMore;
    @NonNull
    public final ConstraintLayout linTrail;
    @NonNull
    public final FrameLayout linViewbox;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final ImageView mapId;
    @NonNull
    public final ImageView mapSetting;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textview1;
    @NonNull
    public final TextView textview2;
    @NonNull
    public final RecyclerView toolRecyclerview;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView14;
    @Nullable
    private View.OnClickListener mCloseClick;
    /**
     * Pending-change bits: 0x1 for the model object, 0x2–0x100 for the eight listeners,
     * 0x200–0x100000 for twelve single model fields, and 0x200000 for a full rebind. It starts as
     * -1, but the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener mExitNavagationClick;
    @Nullable
    private View.OnClickListener mIconSearchClick;
    @Nullable
    private View.OnClickListener mLocationClick;
    @Nullable
    private MainModel mMainViewModel;
    @Nullable
    private View.OnClickListener mMoreClick;
    @Nullable
    private View.OnClickListener mSettingClick;
    @Nullable
    private View.OnClickListener mShowTrailClick;
    @Nullable
    private View.OnClickListener mTrailClick;
    /**
     * Runs on each text change of mboundView11 once setTextWatcher wires it up. It copies the
     * current text into the model's navitionInfo, and the edit is dropped when no model is set.
     */
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String navitionInfo = TextViewBindingAdapter.getTextString(mboundView11);
            MainModel mainViewModel = mMainViewModel;
            if (mainViewModel != null ? true : false) {
                mainViewModel.setNavitionInfo(navitionInfo);
            }
        }
    };
    /**
     * Same pattern for mboundView12, writing the text into mapName.
     */
    private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mapName = TextViewBindingAdapter.getTextString(mboundView12);
            MainModel mainViewModel = mMainViewModel;
            if (mainViewModel != null ? true : false) {
                mainViewModel.setMapName(mapName);
            }
        }
    };
    /**
     * Same pattern for textView3, writing the text into trailTime.
     */
    private InverseBindingListener textView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String trailTime = TextViewBindingAdapter.getTextString(textView3);
            MainModel mainViewModel = mMainViewModel;
            if (mainViewModel != null ? true : false) {
                mainViewModel.setTrailTime(trailTime);
            }
        }
    };
    /**
     * Same pattern for textview1, writing the text into trailDistance.
     */
    private InverseBindingListener textview1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String trailDistance = TextViewBindingAdapter.getTextString(textview1);
            MainModel mainViewModel = mMainViewModel;
            if (mainViewModel != null ? true : false) {
                mainViewModel.setTrailDistance(trailDistance);
            }
        }
    };

    /**
     * mapBindings walks root and fills a 24-slot array: slots 17–23 come from sViewsWithIds, and
     * slots 0–16 are the views that carry bindings. The 1 passed to super reserves one observable
     * slot, which the model uses.
     */
    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        frameCover = (FrameLayout) bindings[23];
        handView = (FrameLayout) bindings[22];
        imageView = (ImageView) bindings[18];
        imageView21 = (ImageView) bindings[6];
        // Clearing the tag removes the binding marker the layout placed on the view; every bound
        // view gets the same treatment.
        imageView21.setTag(null);
        imgCross = (ImageView) bindings[16];
        imgCross.setTag(null);
        imgPosition = (ImageView) bindings[15];
        imgPosition.setTag(null);
        imgSearch = (ImageView) bindings[2];
        imgSearch.setTag(null);
        linMapbox = (LinearLayout) bindings[17];
        linMore = (LinearLayout) bindings[8];
        linMore.setTag(null);
        linTrail = (ConstraintLayout) bindings[3];
        linTrail.setTag(null);
        linViewbox = (FrameLayout) bindings[21];
        linearLayout2 = (LinearLayout) bindings[7];
        linearLayout2.setTag(null);
        mapId = (ImageView) bindings[1];
        mapId.setTag(null);
        mapSetting = (ImageView) bindings[13];
        mapSetting.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView10 = (ImageView) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (TextView) bindings[12];
        mboundView12.setTag(null);
        mboundView14 = (TextView) bindings[14];
        mboundView14.setTag(null);
        textView3 = (TextView) bindings[5];
        textView3.setTag(null);
        textview1 = (TextView) bindings[4];
        textview1.setTag(null);
        textview2 = (TextView) bindings[19];
        toolRecyclerview = (RecyclerView) bindings[20];
        toolbar = (Toolbar) bindings[9];
        toolbar.setTag(null);
        // Ties root to this binding. invalidateAll then schedules the first complete pass, so
        // every view gets its initial value.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated layout is added to
     * root.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, which is cast here to this
        // class.
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the fresh root via the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals the layout marker. Any other view, such as a child view
     * or a root from another layout, throws a RuntimeException naming the tag it found.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Replaces all pending bits with 0x200000, which is part of every mask in executeBindings. The
     * next pass therefore rewrites every bound view and reattaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change bit is waiting for executeBindings to clear it.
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
        if (146 == variableId) {
            setLocationClick((View.OnClickListener) variable);
        } else if (167 == variableId) {
            setMoreClick((View.OnClickListener) variable);
        } else if (108 == variableId) {
            setIconSearchClick((View.OnClickListener) variable);
        } else if (44 == variableId) {
            setCloseClick((View.OnClickListener) variable);
        } else if (268 == variableId) {
            setTrailClick((View.OnClickListener) variable);
        } else if (153 == variableId) {
            setMainViewModel((MainModel) variable);
        } else if (246 == variableId) {
            setShowTrailClick((View.OnClickListener) variable);
        } else if (228 == variableId) {
            setSettingClick((View.OnClickListener) variable);
        } else if (91 == variableId) {
            setExitNavagationClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each listener setter follows one pattern: store the value, set its own bit under the lock,
     * notify observers of this binding, then request a rebind. Here bit 0x2 matches only mask
     * 0x200002, so only imgPosition's listener is reset.
     */
    public void setLocationClick(@Nullable View.OnClickListener LocationClick) {
        this.mLocationClick = LocationClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getLocationClick() {
        return mLocationClick;
    }

    /**
     * Example: setMoreClick(l) leaves 0x4 pending. Since 0x3ffe01 & 0x4 is 0, the next pass skips
     * every model read and only reassigns linMore's listener.
     */
    public void setMoreClick(@Nullable View.OnClickListener MoreClick) {
        this.mMoreClick = MoreClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getMoreClick() {
        return mMoreClick;
    }

    /**
     * Bit 0x8 reaches imgSearch's listener through mask 0x200008; that view's visibility follows
     * the model separately.
     */
    public void setIconSearchClick(@Nullable View.OnClickListener IconSearchClick) {
        this.mIconSearchClick = IconSearchClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getIconSearchClick() {
        return mIconSearchClick;
    }

    /**
     * Bit 0x10 drives mask 0x200010, which sets this listener on mboundView10, the same view whose
     * icon follows navigation mode.
     */
    public void setCloseClick(@Nullable View.OnClickListener CloseClick) {
        this.mCloseClick = CloseClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getCloseClick() {
        return mCloseClick;
    }

    /**
     * Bit 0x20 updates only linTrail's listener; linTrail's visibility comes from the model's
     * isTrail.
     */
    public void setTrailClick(@Nullable View.OnClickListener TrailClick) {
        this.mTrailClick = TrailClick;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getTrailClick() {
        return mTrailClick;
    }

    /**
     * Registers for the model's property changes in slot 0 before storing it, so later changes
     * reach onFieldChange; passing null drops the registration. Bit 0x1 is in every model-driven
     * mask, so a new model refreshes every model-driven view.
     */
    public void setMainViewModel(@Nullable MainModel MainViewModel) {
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Nullable
    public MainModel getMainViewModel() {
        return mMainViewModel;
    }

    /**
     * Bit 0x40 sets the listener on imageView21, whose icon follows the model's trail flag
     * instead.
     */
    public void setShowTrailClick(@Nullable View.OnClickListener ShowTrailClick) {
        this.mShowTrailClick = ShowTrailClick;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getShowTrailClick() {
        return mShowTrailClick;
    }

    /**
     * Bit 0x80 sets mapSetting's listener; its visibility follows navigation mode.
     */
    public void setSettingClick(@Nullable View.OnClickListener SettingClick) {
        this.mSettingClick = SettingClick;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getSettingClick() {
        return mSettingClick;
    }

    /**
     * Bit 0x100 sets the listener on mboundView14, which is visible only in navigation mode.
     */
    public void setExitNavagationClick(@Nullable View.OnClickListener ExitNavagationClick) {
        this.mExitNavagationClick = ExitNavagationClick;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getExitNavagationClick() {
        return mExitNavagationClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMainViewModel((MainModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a model property id into one dirty bit and returns true so the caller schedules a
     * rebind; id 0 means the whole object changed and marks 0x1. Example: id 269 sets 0x1000,
     * which matches masks 0x3ffe01 and 0x201001, so the next pass reads getTrailDistance and sets
     * textview1. Unknown ids return false and schedule nothing.
     */
    private boolean onChangeMainViewModel(MainModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 237) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 234) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 267) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 269) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 271) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 245) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 243) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 242) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 171) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 156) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the bits under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is read once, so the whole pass works from one set of values.
        View.OnClickListener locationClick = mLocationClick;
        View.OnClickListener moreClick = mMoreClick;
        View.OnClickListener iconSearchClick = mIconSearchClick;
        View.OnClickListener closeClick = mCloseClick;
        View.OnClickListener trailClick = mTrailClick;
        MainModel mainViewModel = mMainViewModel;
        View.OnClickListener showTrailClick = mShowTrailClick;
        View.OnClickListener settingClick = mSettingClick;
        View.OnClickListener exitNavagationClick = mExitNavagationClick;
        // These defaults stand when no model is set. Texts are written as null, crossId as 0, and
        // the false flags make toolbar, linearLayout2, imgSearch, linTrail, mapId, mboundView11
        // and mboundView14 GONE. mapSetting and mboundView12 stay VISIBLE, and the icons become
        // the closed eye and the back image.
        String navitionInfo = null;
        String mapName = null;
        String trailTime = null;
        String trailDistance = null;
        int trailIcon = 0;
        int crossId = 0;
        int searchVisibility = 0;
        int trailVisibility = 0;
        int toolVisibility = 0;
        int logoVisibility = 0;
        int navIcon = 0;
        int navigationHiddenVisibility = 0;
        int navigationShownVisibility = 0;
        int toolbarVisibility = 0;

        // 0x3ffe01 is the union of every model-driven mask, so listener-only changes skip all
        // model reads.
        if ((dirtyFlags & 0x3ffe01L) != 0) {
            // Each block tests the same mask that guards the matching view write below, so a value
            // is read only when a view will use it.
            if ((dirtyFlags & 0x210001L) != 0) {
                boolean showTitle = false;
                if (mainViewModel != null) {
                    // read mainViewModel.isShowTitle()
                    showTitle = mainViewModel.isShowTitle();
                }
                if ((dirtyFlags & 0x210001L) != 0) {
                    if (showTitle) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // Example: after field 242 changes, bit 0x10000 matches 0x210001; isShowTitle()
                // true gives VISIBLE and false gives GONE for toolbar.
                toolbarVisibility = showTitle ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x204001L) != 0) {
                boolean showTrail = false;
                if (mainViewModel != null) {
                    // read mainViewModel.isShowTrail()
                    showTrail = mainViewModel.isShowTrail();
                }
                if ((dirtyFlags & 0x204001L) != 0) {
                    if (showTrail) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // Open-eye icon when the trail is shown, closed-eye icon otherwise; later loaded
                // into imageView21 under the same mask.
                trailIcon = showTrail ? R.mipmap.icn_eye_white : R.mipmap.icn_eye_close_white;
            }
            if ((dirtyFlags & 0x208001L) != 0) {
                boolean showTool = false;
                if (mainViewModel != null) {
                    // read mainViewModel.isShowTool()
                    showTool = mainViewModel.isShowTool();
                }
                if ((dirtyFlags & 0x208001L) != 0) {
                    if (showTool) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                toolVisibility = showTool ? View.VISIBLE : View.GONE;
            }
            // trailTime and trailDistance have separate bits, 0x2000 and 0x1000, so one can update
            // without rewriting the other.
            if ((dirtyFlags & 0x202001L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.getTrailTime()
                    trailTime = mainViewModel.getTrailTime();
                }
            }
            if ((dirtyFlags & 0x201001L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.getTrailDistance()
                    trailDistance = mainViewModel.getTrailDistance();
                }
            }
            if ((dirtyFlags & 0x280001L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.getMapName()
                    mapName = mainViewModel.getMapName();
                }
            }
            if ((dirtyFlags & 0x240001L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.getNavitionInfo()
                    navitionInfo = mainViewModel.getNavitionInfo();
                }
            }
            if ((dirtyFlags & 0x200401L) != 0) {
                boolean showIconSearch = false;
                if (mainViewModel != null) {
                    // read mainViewModel.isShowIconSearch()
                    showIconSearch = mainViewModel.isShowIconSearch();
                }
                if ((dirtyFlags & 0x200401L) != 0) {
                    if (showIconSearch) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // imgSearch's visibility comes from bit 0x400, apart from its listener's bit 0x8.
                searchVisibility = showIconSearch ? View.VISIBLE : View.GONE;
            }
            // crossId is passed unchanged as the mipmap resource for imgCross; with no model it
            // stays 0.
            if ((dirtyFlags & 0x300001L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.getCrossId()
                    crossId = mainViewModel.getCrossId();
                }
            }
            if ((dirtyFlags & 0x200801L) != 0) {
                boolean isTrail = false;
                if (mainViewModel != null) {
                    // read mainViewModel.isTrail()
                    isTrail = mainViewModel.isTrail();
                }
                if ((dirtyFlags & 0x200801L) != 0) {
                    if (isTrail) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // isTrail shows or hides the whole linTrail panel, whose click listener is set
                // independently.
                trailVisibility = isTrail ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x200201L) != 0) {
                boolean showLogo = false;
                if (mainViewModel != null) {
                    // read mainViewModel.isShowLogo()
                    showLogo = mainViewModel.isShowLogo();
                }
                if ((dirtyFlags & 0x200201L) != 0) {
                    if (showLogo) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // Logo visibility is applied to mapId.
                logoVisibility = showLogo ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x220001L) != 0) {
                boolean isNavagation = false;
                if (mainViewModel != null) {
                    // read mainViewModel.isNavagation()
                    isNavagation = mainViewModel.isNavagation();
                }
                if ((dirtyFlags & 0x220001L) != 0) {
                    if (isNavagation) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // One flag drives three values. Navigation mode shows mboundView11 and
                // mboundView14, hides mapSetting and mboundView12, and switches mboundView10
                // between the nav and back images.
                navigationShownVisibility = isNavagation ? View.VISIBLE : View.GONE;
                navIcon = isNavagation ? R.mipmap.icn_nav_white : R.mipmap.icn_back_white;
                navigationHiddenVisibility = isNavagation ? View.GONE : View.VISIBLE;
            }
        }

        // Listener writes need only their own bit or the full-rebind bit, because they never
        // depend on the model.
        if ((dirtyFlags & 0x200040L) != 0) {
            this.imageView21.setOnClickListener(showTrailClick);
        }
        if ((dirtyFlags & 0x204001L) != 0) {
            MelranexImageHelper.loadMipmapResource(this.imageView21, trailIcon);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            MelranexImageHelper.loadMipmapResource(this.imgCross, crossId);
        }
        if ((dirtyFlags & 0x200002L) != 0) {
            this.imgPosition.setOnClickListener(locationClick);
        }
        if ((dirtyFlags & 0x200008L) != 0) {
            this.imgSearch.setOnClickListener(iconSearchClick);
        }
        if ((dirtyFlags & 0x200401L) != 0) {
            this.imgSearch.setVisibility(searchVisibility);
        }
        if ((dirtyFlags & 0x200004L) != 0) {
            this.linMore.setOnClickListener(moreClick);
        }
        if ((dirtyFlags & 0x200020L) != 0) {
            this.linTrail.setOnClickListener(trailClick);
        }
        if ((dirtyFlags & 0x200801L) != 0) {
            this.linTrail.setVisibility(trailVisibility);
        }
        if ((dirtyFlags & 0x208001L) != 0) {
            this.linearLayout2.setVisibility(toolVisibility);
        }
        if ((dirtyFlags & 0x200201L) != 0) {
            this.mapId.setVisibility(logoVisibility);
        }
        if ((dirtyFlags & 0x200080L) != 0) {
            this.mapSetting.setOnClickListener(settingClick);
        }
        // All five writes share mask 0x220001, so within a pass mboundView11 and mboundView14
        // always switch opposite to mapSetting and mboundView12.
        if ((dirtyFlags & 0x220001L) != 0) {
            this.mapSetting.setVisibility(navigationHiddenVisibility);
            MelranexImageHelper.loadMipmapResource(this.mboundView10, navIcon);
            this.mboundView11.setVisibility(navigationShownVisibility);
            this.mboundView12.setVisibility(navigationHiddenVisibility);
            this.mboundView14.setVisibility(navigationShownVisibility);
        }
        if ((dirtyFlags & 0x200010L) != 0) {
            this.mboundView10.setOnClickListener(closeClick);
        }
        if ((dirtyFlags & 0x240001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, navitionInfo);
        }
        // 0x200000 is set only by invalidateAll. A later model change keeps the same watchers,
        // which read mMainViewModel on each edit and so write into whichever model is current.
        if ((dirtyFlags & 0x200000L) != 0) {
            // two-way bindings are only attached on a full rebind
            TextViewBindingAdapter.setTextWatcher(this.mboundView11, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView11androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView12, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView12androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textview1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textview1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, mapName);
        }
        if ((dirtyFlags & 0x200100L) != 0) {
            this.mboundView14.setOnClickListener(exitNavagationClick);
        }
        if ((dirtyFlags & 0x202001L) != 0) {
            TextViewBindingAdapter.setText(this.textView3, trailTime);
        }
        if ((dirtyFlags & 0x201001L) != 0) {
            TextViewBindingAdapter.setText(this.textview1, trailDistance);
        }
        // Toolbar visibility is written only when showTitle was read in this pass, under the same
        // mask 0x210001.
        if ((dirtyFlags & 0x210001L) != 0) {
            this.toolbar.setVisibility(toolbarVisibility);
        }
    }
}
