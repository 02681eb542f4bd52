/*
 * Binds one detail-screen layout to a DetailModel and a set of click listeners, and keeps the two
 * in step in both directions. The constructor maps the inflated views into fields and attaches
 * inverse listeners; bind and inflate check or create the layout and call it. Setters, and change
 * events from the observed model, OR bits into one dirty-flag word and request a rebind.
 * executeBindings then takes and clears that word and pushes only the values whose bits are set
 * into the views. Text edits in eight TextViews flow back into the model through the inverse
 * listeners, which the first full pass attaches.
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
import android.support.design.widget.CoordinatorLayout;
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
import com.melranex.hy.model.DetailModel;
import com.melranex.hy.utils.MelranexImageHelper;

/**
 * The long mDirtyFlags drives all updates: bits 0x2 to 0x400 mark listeners, 0x1 marks a new
 * model, 0x800 to 0x4000000 mark single model properties, and 0x8000000 forces every view update.
 */
public class FramelayoutElementdetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView addFieldImg;
    @NonNull
    public final ImageView addImage;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    public final ImageView imgTitle;
    @NonNull
    public final LinearLayout lin1;
    @NonNull
    public final LinearLayout lin2;
    @NonNull
    public final LinearLayout lin3;
    @NonNull
    public final TextView mCameraDirection;
    @NonNull
    public final TextView mInfoTitleTxt;
    /**
     * Copies edits in the title view mboundView3 back into the model through setTitleName.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged;
    /**
     * Read and written only under synchronized (this); executeBindings swaps it to 0 before it
     * applies any view updates.
     */
    private long mDirtyFlags;
    @Nullable
    private View.OnClickListener mAnalysisClick;
    @Nullable
    private View.OnClickListener mCloseClick;
    @Nullable
    private DetailModel mDetailmodel;
    @Nullable
    private View.OnClickListener mDirectionClick;
    @Nullable
    private View.OnClickListener mEditClick;
    @Nullable
    private View.OnClickListener mFieldClick;
    @Nullable
    private View.OnClickListener mMoreClick;
    @Nullable
    private View.OnClickListener mNavigationClick;
    @Nullable
    private View.OnClickListener mPhotoClick;
    @Nullable
    private View.OnClickListener mRightTextClick;
    @Nullable
    private View.OnClickListener mTakePhotoClick;
    /**
     * Root ConstraintLayout at slot 0; setRootTag is called with the root in the constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Title TextView at slot 3; shown when isFull is true, while toolText shows the same title
     * when it is false.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * One inverse listener per two-way text view; each copies the view's text into a DetailModel
     * setter, and executeBindings attaches them only on a pass with bit 0x8000000.
     */
    private InverseBindingListener textAreaandroidTextAttrChanged;
    private InverseBindingListener textLengthandroidTextAttrChanged;
    private InverseBindingListener textLongitudeandroidTextAttrChanged;
    private InverseBindingListener textMapLayerandroidTextAttrChanged;
    private InverseBindingListener textView19androidTextAttrChanged;
    private InverseBindingListener textlatitudeandroidTextAttrChanged;
    private InverseBindingListener toolTextandroidTextAttrChanged;
    @NonNull
    public final TextView photoNumber;
    @NonNull
    public final RecyclerView rcItems;
    @NonNull
    public final TextView textArea;
    @NonNull
    public final TextView textLength;
    @NonNull
    public final TextView textLongitude;
    @NonNull
    public final TextView textMapLayer;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView22;
    @NonNull
    public final TextView textView59;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textlatitude;
    @NonNull
    public final ImageView toolIcon;
    @NonNull
    public final TextView toolText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtRight;
    @NonNull
    public final View view1;

    /**
     * Maps the 32 view slots of root into the final fields, creates the eight inverse listeners
     * and ends with invalidateAll, so the first rebind fills every view.
     */
    public FramelayoutElementdetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 is the number of observed local fields; the model is the only one, in slot 0.
        super(bindingComponent, root, 1);
        // Reads the model field at the moment the text changes, not at construction, so the
        // listener follows whatever model setDetailmodel set last.
        this.mboundView3androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(FramelayoutElementdetailBinding.this.mboundView3);
                final DetailModel mDetailmodel = FramelayoutElementdetailBinding.this.mDetailmodel;
                // With no model set, the edit is dropped and the view keeps its text.
                if (mDetailmodel != null) {
                    mDetailmodel.setTitleName(textString);
                }
            }
        };
        this.textAreaandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(FramelayoutElementdetailBinding.this.textArea);
                final DetailModel mDetailmodel = FramelayoutElementdetailBinding.this.mDetailmodel;
                if (mDetailmodel != null) {
                    mDetailmodel.setArea(textString);
                }
            }
        };
        this.textLengthandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(FramelayoutElementdetailBinding.this.textLength);
                final DetailModel mDetailmodel = FramelayoutElementdetailBinding.this.mDetailmodel;
                if (mDetailmodel != null) {
                    mDetailmodel.setLength(textString);
                }
            }
        };
        this.textLongitudeandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(FramelayoutElementdetailBinding.this.textLongitude);
                final DetailModel mDetailmodel = FramelayoutElementdetailBinding.this.mDetailmodel;
                if (mDetailmodel != null) {
                    mDetailmodel.setLongitude(textString);
                }
            }
        };
        this.textMapLayerandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(FramelayoutElementdetailBinding.this.textMapLayer);
                final DetailModel mDetailmodel = FramelayoutElementdetailBinding.this.mDetailmodel;
                if (mDetailmodel != null) {
                    mDetailmodel.setLayerName(textString);
                }
            }
        };
        this.textView19androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(FramelayoutElementdetailBinding.this.textView19);
                final DetailModel mDetailmodel = FramelayoutElementdetailBinding.this.mDetailmodel;
                if (mDetailmodel != null) {
                    mDetailmodel.setLongitudeType(textString);
                }
            }
        };
        this.textlatitudeandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(FramelayoutElementdetailBinding.this.textlatitude);
                final DetailModel mDetailmodel = FramelayoutElementdetailBinding.this.mDetailmodel;
                if (mDetailmodel != null) {
                    mDetailmodel.setLatitude(textString);
                }
            }
        };
        // Writes setTitleName like the mboundView3 listener, so an edit in either title view sets
        // the same model property.
        this.toolTextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(FramelayoutElementdetailBinding.this.toolText);
                final DetailModel mDetailmodel = FramelayoutElementdetailBinding.this.mDetailmodel;
                if (mDetailmodel != null) {
                    mDetailmodel.setTitleName(textString);
                }
            }
        };
        // Overwritten by invalidateAll at the end of the constructor before any pass runs.
        this.mDirtyFlags = -1L;
        // Returns an array of 32 views indexed by slot: slots 0 to 23 hold views tagged for
        // binding, slots 24 to 31 come from sViewsWithIds.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 32, FramelayoutElementdetailBinding.sIncludes, FramelayoutElementdetailBinding.sViewsWithIds);
        this.addFieldImg = (ImageView) mapBindings[23];
        // Clears the view tag after mapping; each view taken from slots 0 to 23 gets this.
        this.addFieldImg.setTag((Object) null);
        this.addImage = (ImageView) mapBindings[9];
        this.addImage.setTag((Object) null);
        // Views found by id only keep their tags.
        this.constraintLayout = (ConstraintLayout) mapBindings[26];
        this.coordinatorLayout = (CoordinatorLayout) mapBindings[25];
        this.imgRight = (ImageView) mapBindings[4];
        this.imgRight.setTag((Object) null);
        this.imgTitle = (ImageView) mapBindings[7];
        this.imgTitle.setTag((Object) null);
        this.lin1 = (LinearLayout) mapBindings[20];
        this.lin1.setTag((Object) null);
        this.lin2 = (LinearLayout) mapBindings[21];
        this.lin2.setTag((Object) null);
        this.lin3 = (LinearLayout) mapBindings[22];
        this.lin3.setTag((Object) null);
        this.mCameraDirection = (TextView) mapBindings[6];
        this.mCameraDirection.setTag((Object) null);
        this.mInfoTitleTxt = (TextView) mapBindings[27];
        this.mboundView0 = (ConstraintLayout) mapBindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView3 = (TextView) mapBindings[3];
        this.mboundView3.setTag((Object) null);
        this.photoNumber = (TextView) mapBindings[10];
        this.photoNumber.setTag((Object) null);
        this.rcItems = (RecyclerView) mapBindings[31];
        this.textArea = (TextView) mapBindings[19];
        this.textArea.setTag((Object) null);
        this.textLength = (TextView) mapBindings[18];
        this.textLength.setTag((Object) null);
        this.textLongitude = (TextView) mapBindings[16];
        this.textLongitude.setTag((Object) null);
        this.textMapLayer = (TextView) mapBindings[15];
        this.textMapLayer.setTag((Object) null);
        this.textView14 = (TextView) mapBindings[30];
        this.textView19 = (TextView) mapBindings[11];
        this.textView19.setTag((Object) null);
        this.textView20 = (TextView) mapBindings[12];
        this.textView20.setTag((Object) null);
        this.textView21 = (TextView) mapBindings[13];
        this.textView21.setTag((Object) null);
        this.textView22 = (TextView) mapBindings[14];
        this.textView22.setTag((Object) null);
        this.textView59 = (TextView) mapBindings[8];
        this.textView59.setTag((Object) null);
        this.textView8 = (TextView) mapBindings[28];
        this.textlatitude = (TextView) mapBindings[17];
        this.textlatitude.setTag((Object) null);
        this.toolIcon = (ImageView) mapBindings[1];
        this.toolIcon.setTag((Object) null);
        this.toolText = (TextView) mapBindings[2];
        this.toolText.setTag((Object) null);
        this.toolbar = (Toolbar) mapBindings[24];
        this.txtRight = (TextView) mapBindings[5];
        this.txtRight.setTag((Object) null);
        this.view1 = (View) mapBindings[29];
        // Links root to this binding so later lookups from the root view find it.
        this.setRootTag(root);
        // Sets the flag word to 0x8000000 and requests a rebind, so the first executeBindings sets
        // every text, visibility, listener and watcher.
        this.invalidateAll();
    }

    @NonNull
    public static FramelayoutElementdetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FramelayoutElementdetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root must carry this exact layout tag; a view inflated from any other layout fails
        // here.
        if ("layout/framelayout_elementdetail_0".equals(view.getTag())) {
            return new FramelayoutElementdetailBinding(dataBindingComponent, view);
        }
        // Puts the tag actually found into the exception message; a view with no tag gives the
        // text "null".
        final StringBuilder sb = new StringBuilder();
        sb.append("view tag isn't correct on view:");
        sb.append(view.getTag());
        throw new RuntimeException(sb.toString());
    }

    @NonNull
    public static FramelayoutElementdetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FramelayoutElementdetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and without attaching, then runs the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.framelayout_elementdetail, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static FramelayoutElementdetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FramelayoutElementdetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil does the inflation and returns the binding for this layout, cast here to
        // this type.
        return (FramelayoutElementdetailBinding)DataBindingUtil.inflate(layoutInflater, R.layout.framelayout_elementdetail, viewGroup, attachToParent, dataBindingComponent);
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 24);
        FramelayoutElementdetailBinding.sViewsWithIds.put(R.id.coordinatorLayout, 25);
        FramelayoutElementdetailBinding.sViewsWithIds.put(R.id.constraintLayout, 26);
        FramelayoutElementdetailBinding.sViewsWithIds.put(R.id.mInfoTitleTxt, 27);
        FramelayoutElementdetailBinding.sViewsWithIds.put(R.id.textView8, 28);
        FramelayoutElementdetailBinding.sViewsWithIds.put(R.id.view1, 29);
        FramelayoutElementdetailBinding.sViewsWithIds.put(R.id.textView14, 30);
        FramelayoutElementdetailBinding.sViewsWithIds.put(R.id.rc_items, 31);
    }

    /**
     * Runs the pending updates: it snapshots the flags, reads from the model only what the flags
     * mark, then applies each group of view changes whose mask matches. Visibility values are
     * Android's 0 (VISIBLE), 4 (INVISIBLE) and 8 (GONE). With a null model, texts get null and
     * each boolean reads as false.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets bits for the next pass and its bit is not lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are copied to locals once, so every view in this pass gets the same listener or
        // model instance.
        final View.OnClickListener mMoreClick = this.mMoreClick;
        final View.OnClickListener mTakePhotoClick = this.mTakePhotoClick;
        final View.OnClickListener mRightTextClick = this.mRightTextClick;
        final View.OnClickListener mPhotoClick = this.mPhotoClick;
        final View.OnClickListener mAnalysisClick = this.mAnalysisClick;
        final View.OnClickListener mCloseClick = this.mCloseClick;
        final DetailModel mDetailmodel = this.mDetailmodel;
        final View.OnClickListener mNavigationClick = this.mNavigationClick;
        final View.OnClickListener mDirectionClick = this.mDirectionClick;
        final View.OnClickListener mFieldClick = this.mFieldClick;
        // Stays 0, visible, unless the area branch below runs and the model reports the area as
        // hidden.
        int areaVisibility = 0;
        byte[] imageByte;
        String area;
        String length;
        String longitude;
        String layerName;
        String longitudeType;
        String latitudeType;
        String latitude;
        int moreVisibility;
        int existImageHiddenVisibility;
        int addImageVisibility;
        int fullVisibility;
        int closeIconRes;
        int notFullVisibility;
        int lengthVisibility;
        String titleName;
        int analysisVisibility;
        int existImageVisibility;
        // Mask 0xffff801 covers bit 0, bits 11 to 26 for single properties and bit 27 for a full
        // pass; without any of these no model getter is called and every derived value falls to
        // null or 0.
        if ((mDirtyFlags & 0xffff801L) != 0L) {
            // Each property is read only when its own bit, the new-model bit 0x1 or the full-pass
            // bit is set; for length that is 0x1000000 in 0x9000001.
            if ((mDirtyFlags & 0x9000001L) != 0L && mDetailmodel != null) {
                length = mDetailmodel.getLength();
            } else {
                length = null;
            }
            // Bit 0x4000 in the mask marks an isAddImage change; the value sets only imgTitle's
            // visibility.
            final long addImageFlags = mDirtyFlags & 0x8004001L;
            if (addImageFlags != 0L) {
                boolean isAddImage;
                if (mDetailmodel != null) {
                    isAddImage = mDetailmodel.isAddImage();
                } else {
                    isAddImage = false;
                }
                if (addImageFlags != 0L) {
                    if (isAddImage) {
                        mDirtyFlags |= 0x80000000000L;
                    } else {
                        mDirtyFlags |= 0x40000000000L;
                    }
                }
                // Example: isAddImage false gives 8, so imgTitle is GONE; a null model gives the
                // same.
                if (!isAddImage) {
                    addImageVisibility = 8;
                } else {
                    addImageVisibility = 0;
                }
            } else {
                addImageVisibility = 0;
            }
            final long existImageFlags = mDirtyFlags & 0x8010001L;
            if (existImageFlags != 0L) {
                boolean existImage;
                if (mDetailmodel != null) {
                    existImage = mDetailmodel.isExistImage();
                } else {
                    existImage = false;
                }
                if (existImageFlags != 0L) {
                    if (existImage) {
                        mDirtyFlags = mDirtyFlags | 0x20000000L | 0x2000000000L;
                    } else {
                        mDirtyFlags = mDirtyFlags | 0x10000000L | 0x1000000000L;
                    }
                }
                // The two values are opposites: with existImage true, addImage and photoNumber get
                // 0 and textView59 gets 8; with false, the reverse.
                existImageHiddenVisibility = existImage ? 8 : 0;
                if (!existImage) {
                    existImageVisibility = 8;
                } else {
                    existImageVisibility = 0;
                }
            } else {
                existImageHiddenVisibility = 0;
                existImageVisibility = 0;
            }
            // Bits per property: titleName 0x1000, longitudeType 0x20000, imageByte 0x8000,
            // layerName 0x200000, latitudeType 0x40000, longitude 0x400000, latitude 0x800000.
            titleName = (mDirtyFlags & 0x8001001L) != 0L && mDetailmodel != null ? mDetailmodel.getTitleName() : null;
            longitudeType = (mDirtyFlags & 0x8020001L) != 0L && mDetailmodel != null ? mDetailmodel.getLongitudeType() : null;
            imageByte = (mDirtyFlags & 0x8008001L) != 0L && mDetailmodel != null ? mDetailmodel.getImageByte() : null;
            layerName = (mDirtyFlags & 0x8200001L) != 0L && mDetailmodel != null ? mDetailmodel.getLayerName() : null;
            latitudeType = (mDirtyFlags & 0x8040001L) != 0L && mDetailmodel != null ? mDetailmodel.getLatitudeType() : null;
            longitude = (mDirtyFlags & 0x8400001L) != 0L && mDetailmodel != null ? mDetailmodel.getLongitude() : null;
            latitude = (mDirtyFlags & 0x8800001L) != 0L && mDetailmodel != null ? mDetailmodel.getLatitude() : null;
            // isFull picks between two title views and two toolbar icons at once.
            final long fullFlags = mDirtyFlags & 0x8000801L;
            if (fullFlags != 0L) {
                boolean full;
                if (mDetailmodel != null) {
                    full = mDetailmodel.isFull();
                } else {
                    full = false;
                }
                if (fullFlags != 0L) {
                    if (full) {
                        mDirtyFlags = mDirtyFlags | 0x80000000L | 0x200000000L | 0x20000000000L;
                    } else {
                        mDirtyFlags = mDirtyFlags | 0x40000000L | 0x100000000L | 0x10000000000L;
                    }
                }
                // Example: isFull true gives fullVisibility 0, notFullVisibility 8 and the back
                // icon; false, or a null model, gives 8, 0 and the close icon.
                fullVisibility = full ? 0 : 8;
                closeIconRes = full ? R.mipmap.icn_back_black : R.mipmap.icn_close_black;
                notFullVisibility = full ? 8 : 0;
            } else {
                fullVisibility = 0;
                notFullVisibility = 0;
                closeIconRes = 0;
            }
            final long moreVisibleFlags = mDirtyFlags & 0x8002001L;
            if (moreVisibleFlags != 0L) {
                boolean moreVisible;
                if (mDetailmodel != null) {
                    moreVisible = mDetailmodel.isMoreVisible();
                } else {
                    moreVisible = false;
                }
                if (moreVisibleFlags != 0L) {
                    if (moreVisible) {
                        mDirtyFlags |= 0x8000000000L;
                    } else {
                        mDirtyFlags |= 0x4000000000L;
                    }
                }
                if (!moreVisible) {
                    moreVisibility = 8;
                } else {
                    moreVisibility = 0;
                }
            } else {
                moreVisibility = 0;
            }
            // Mask 0xc000001 is bit 0x4000000 plus 0x8000000 plus 0x1.
            final long analysisVisibleFlags = mDirtyFlags & 0xc000001L;
            if (analysisVisibleFlags != 0L) {
                boolean analysisVisible;
                if (mDetailmodel != null) {
                    analysisVisible = mDetailmodel.isAnalysisVisible();
                } else {
                    analysisVisible = false;
                }
                if (analysisVisibleFlags != 0L) {
                    if (analysisVisible) {
                        mDirtyFlags |= 0x800000000000L;
                    } else {
                        mDirtyFlags |= 0x400000000000L;
                    }
                }
                if (!analysisVisible) {
                    // Uses 4, INVISIBLE, not GONE, so lin2 and lin3 keep their space in the layout
                    // when hidden.
                    analysisVisibility = 4;
                } else {
                    analysisVisibility = 0;
                }
            } else {
                analysisVisibility = 0;
            }
            // Bit 0x80000 marks an isLengthVisible change.
            final long lengthVisibleFlags = mDirtyFlags & 0x8080001L;
            if (lengthVisibleFlags != 0L) {
                boolean lengthVisible;
                if (mDetailmodel != null) {
                    lengthVisible = mDetailmodel.isLengthVisible();
                } else {
                    lengthVisible = false;
                }
                if (lengthVisibleFlags != 0L) {
                    if (lengthVisible) {
                        mDirtyFlags |= 0x800000000L;
                    } else {
                        mDirtyFlags |= 0x400000000L;
                    }
                }
                if (!lengthVisible) {
                    lengthVisibility = 8;
                } else {
                    lengthVisibility = 0;
                }
            } else {
                lengthVisibility = 0;
            }
            // Bit 0x100000 marks an isAreaVisible change; when visible, areaVisibility keeps its
            // declared 0.
            final long areaVisibleFlags = mDirtyFlags & 0x8100001L;
            if (areaVisibleFlags != 0L) {
                boolean areaVisible;
                if (mDetailmodel != null) {
                    areaVisible = mDetailmodel.isAreaVisible();
                } else {
                    areaVisible = false;
                }
                if (areaVisibleFlags != 0L) {
                    if (areaVisible) {
                        mDirtyFlags |= 0x200000000000L;
                    } else {
                        mDirtyFlags |= 0x100000000000L;
                    }
                }
                if (!areaVisible) {
                    areaVisibility = 8;
                }
            }
            // Bit 0x2000000 marks an area change.
            if ((mDirtyFlags & 0xa000001L) != 0L && mDetailmodel != null) {
                area = mDetailmodel.getArea();
            } else {
                area = null;
            }
        } else {
            // Reached only when no model bit is set; these defaults are not applied, because every
            // model-driven block below tests a mask that would also have matched here.
            imageByte = null;
            titleName = null;
            area = null;
            length = null;
            longitude = null;
            layerName = null;
            longitudeType = null;
            latitudeType = null;
            latitude = null;
            moreVisibility = 0;
            existImageVisibility = 0;
            existImageHiddenVisibility = 0;
            addImageVisibility = 0;
            analysisVisibility = 0;
            fullVisibility = 0;
            closeIconRes = 0;
            notFullVisibility = 0;
            lengthVisibility = 0;
            areaVisibility = 0;
        }
        // Listener bits 0x100 for navigation and 0x200 for direction, each with the full-pass bit.
        final long navigationFlags = mDirtyFlags & 0x8000100L;
        final long directionFlags = mDirtyFlags & 0x8000200L;
        // Listener blocks test only their own bit and 0x8000000, so a new model never reattaches a
        // listener.
        if ((mDirtyFlags & 0x8000400L) != 0L) {
            this.addFieldImg.setOnClickListener(mFieldClick);
        }
        // One isMoreVisible value shows or hides both addFieldImg and imgRight.
        if ((0x8002001L & mDirtyFlags) != 0L) {
            this.addFieldImg.setVisibility(moreVisibility);
            this.imgRight.setVisibility(moreVisibility);
        }
        if ((0x8000004L & mDirtyFlags) != 0L) {
            this.addImage.setOnClickListener(mTakePhotoClick);
        }
        // addImage and photoNumber follow existImage; textView59 takes the opposite value.
        if ((mDirtyFlags & 0x8010001L) != 0L) {
            this.addImage.setVisibility(existImageVisibility);
            this.photoNumber.setVisibility(existImageVisibility);
            this.textView59.setVisibility(existImageHiddenVisibility);
        }
        // One listener serves both the right-hand image and the right-hand text.
        if ((0x8000008L & mDirtyFlags) != 0L) {
            this.imgRight.setOnClickListener(mRightTextClick);
            this.txtRight.setOnClickListener(mRightTextClick);
        }
        if ((0x8000010L & mDirtyFlags) != 0L) {
            this.imgTitle.setOnClickListener(mPhotoClick);
        }
        if ((mDirtyFlags & 0x8004001L) != 0L) {
            this.imgTitle.setVisibility(addImageVisibility);
        }
        // The bytes from getImageByte go to MelranexImageHelper for imgTitle; with a null model
        // the value passed is null.
        if ((mDirtyFlags & 0x8008001L) != 0L) {
            MelranexImageHelper.loadByteImage(this.imgTitle, imageByte);
        }
        if (navigationFlags != 0L) {
            this.lin1.setOnClickListener(mNavigationClick);
        }
        if ((0x8000020L & mDirtyFlags) != 0L) {
            this.lin2.setOnClickListener(mAnalysisClick);
        }
        // Both views share one analysis visibility, so they show or hide together.
        if ((0xc000001L & mDirtyFlags) != 0L) {
            this.lin2.setVisibility(analysisVisibility);
            this.lin3.setVisibility(analysisVisibility);
        }
        if ((0x8000002L & mDirtyFlags) != 0L) {
            this.lin3.setOnClickListener(mMoreClick);
        }
        if (directionFlags != 0L) {
            this.mCameraDirection.setOnClickListener(mDirectionClick);
        }
        // The same title goes to both title views; isFull decides which one is seen.
        if ((mDirtyFlags & 0x8001001L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, titleName);
            TextViewBindingAdapter.setText(this.toolText, titleName);
        }
        // Driven by the full flag only. closeIconRes is a mipmap id, either back or close, handed
        // to MelranexImageHelper.
        if ((mDirtyFlags & 0x8000801L) != 0L) {
            this.mboundView3.setVisibility(fullVisibility);
            MelranexImageHelper.loadMipmapResource(this.toolIcon, closeIconRes);
            this.toolText.setVisibility(notFullVisibility);
        }
        // Bit 0x8000000 alone, so the watchers are attached only on a full pass such as the
        // constructor's invalidateAll, not when the model changes; only the inverse listener is
        // passed and the three other callbacks are null.
        if ((0x8000000L & mDirtyFlags) != 0L) {
            final TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = (TextViewBindingAdapter.BeforeTextChanged) null;
            final TextViewBindingAdapter.OnTextChanged onTextChanged = (TextViewBindingAdapter.OnTextChanged) null;
            final TextViewBindingAdapter.AfterTextChanged afterTextChanged = (TextViewBindingAdapter.AfterTextChanged) null;
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, beforeTextChanged, onTextChanged, afterTextChanged, this.mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textArea, beforeTextChanged, onTextChanged, afterTextChanged, this.textAreaandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textLength, beforeTextChanged, onTextChanged, afterTextChanged, this.textLengthandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textLongitude, beforeTextChanged, onTextChanged, afterTextChanged, this.textLongitudeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textMapLayer, beforeTextChanged, onTextChanged, afterTextChanged, this.textMapLayerandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textView19, beforeTextChanged, onTextChanged, afterTextChanged, this.textView19androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textlatitude, beforeTextChanged, onTextChanged, afterTextChanged, this.textlatitudeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.toolText, beforeTextChanged, onTextChanged, afterTextChanged, this.toolTextandroidTextAttrChanged);
        }
        // Driven by the area bit 0x2000000, separate from any visibility bit.
        if ((0xa000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textArea, area);
        }
        // One isLengthVisible value sets the visibility of three views at once.
        if ((0x8080001L & mDirtyFlags) != 0L) {
            this.textArea.setVisibility(lengthVisibility);
            this.textLength.setVisibility(lengthVisibility);
            this.textView21.setVisibility(lengthVisibility);
        }
        // Driven by the length bit 0x1000000.
        if ((mDirtyFlags & 0x9000001L) != 0L) {
            TextViewBindingAdapter.setText(this.textLength, length);
        }
        if ((mDirtyFlags & 0x8400001L) != 0L) {
            TextViewBindingAdapter.setText(this.textLongitude, longitude);
        }
        if ((mDirtyFlags & 0x8200001L) != 0L) {
            TextViewBindingAdapter.setText(this.textMapLayer, layerName);
        }
        if ((mDirtyFlags & 0x8020001L) != 0L) {
            // textView19 is two-way: its text comes from getLongitudeType and its edits go back
            // through setLongitudeType.
            TextViewBindingAdapter.setText(this.textView19, longitudeType);
        }
        if ((mDirtyFlags & 0x8040001L) != 0L) {
            // textView20 only displays latitudeType; no inverse listener is attached to it.
            TextViewBindingAdapter.setText(this.textView20, latitudeType);
        }
        // Only textView22 follows isAreaVisible.
        if ((0x8100001L & mDirtyFlags) != 0L) {
            this.textView22.setVisibility(areaVisibility);
        }
        if ((mDirtyFlags & 0x8800001L) != 0L) {
            TextViewBindingAdapter.setText(this.textlatitude, latitude);
        }
        // Bit 0x80 marks a new close listener, attached to toolIcon, which shows the back or close
        // icon.
        if ((mDirtyFlags & 0x8000080L) != 0L) {
            this.toolIcon.setOnClickListener(mCloseClick);
        }
        // isEdit has no bit of its own, so textView8 is updated only when a model is set, on a
        // fieldId 0 notification or on a full pass; with no model it is GONE.
        if ((0x8000001L & mDirtyFlags) != 0L) {
            this.textView8.setVisibility(mDetailmodel != null && mDetailmodel.isEdit() ? 0 : 8);
        }
    }

    /**
     * True while any bit is set, whether from a setter, a model change or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Sets the flags to 134217728, which is 0x8000000, the bit every update mask contains, and
     * drops any other pending bits since a full pass covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 134217728L;
        }
        // Requested outside the lock, after the flags are set.
        this.requestRebind();
    }

    /**
     * Slot 0 is the only observed field, the DetailModel; any other slot returns false and causes
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeDetailmodel((DetailModel)object, fieldId);
    }

    /**
     * Getters return what the matching setter stored last, or null if it was never set.
     */
    @Nullable
    public View.OnClickListener getAnalysisClick() {
        return this.mAnalysisClick;
    }

    @Nullable
    public View.OnClickListener getCloseClick() {
        return this.mCloseClick;
    }

    @Nullable
    public DetailModel getDetailmodel() {
        return this.mDetailmodel;
    }

    @Nullable
    public View.OnClickListener getDirectionClick() {
        return this.mDirectionClick;
    }

    @Nullable
    public View.OnClickListener getEditClick() {
        return this.mEditClick;
    }

    @Nullable
    public View.OnClickListener getFieldClick() {
        return this.mFieldClick;
    }

    @Nullable
    public View.OnClickListener getMoreClick() {
        return this.mMoreClick;
    }

    @Nullable
    public View.OnClickListener getNavigationClick() {
        return this.mNavigationClick;
    }

    @Nullable
    public View.OnClickListener getPhotoClick() {
        return this.mPhotoClick;
    }

    @Nullable
    public View.OnClickListener getRightTextClick() {
        return this.mRightTextClick;
    }

    @Nullable
    public View.OnClickListener getTakePhotoClick() {
        return this.mTakePhotoClick;
    }

    /**
     * Each listener setter stores the listener, sets its dirty bit, announces its variable id and
     * requests a rebind; the view itself is updated in the next executeBindings.
     */
    public void setAnalysisClick(@Nullable final View.OnClickListener mAnalysisClick) {
        this.mAnalysisClick = mAnalysisClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        // Id 17 is the same one setVariable sends to this setter.
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setCloseClick(@Nullable final View.OnClickListener mCloseClick) {
        this.mCloseClick = mCloseClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Setting a new model, or null, marks bit 0x1, which makes the next pass reread every model
     * property.
     */
    public void setDetailmodel(@Nullable final DetailModel mDetailmodel) {
        // Moves the slot 0 observer to the new model, so its property changes reach onFieldChange;
        // it runs before the field is assigned.
        this.updateRegistration(0, mDetailmodel);
        this.mDetailmodel = mDetailmodel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    public void setDirectionClick(@Nullable final View.OnClickListener mDirectionClick) {
        this.mDirectionClick = mDirectionClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * Unlike the other setters this sets no dirty bit, sends no notification and requests no
     * rebind; the listener goes on textView8 right away.
     */
    public void setEditClick(@Nullable final View.OnClickListener mEditClick) {
        this.mEditClick = mEditClick;
        // 编辑 (textView8), over the attribute rows, opens the editor of all the fields.
        this.textView8.setOnClickListener(mEditClick);
    }

    public void setFieldClick(@Nullable final View.OnClickListener mFieldClick) {
        this.mFieldClick = mFieldClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(93);
        super.requestRebind();
    }

    public void setMoreClick(@Nullable final View.OnClickListener mMoreClick) {
        this.mMoreClick = mMoreClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(167);
        super.requestRebind();
    }

    public void setNavigationClick(@Nullable final View.OnClickListener mNavigationClick) {
        this.mNavigationClick = mNavigationClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(170);
        super.requestRebind();
    }

    public void setPhotoClick(@Nullable final View.OnClickListener mPhotoClick) {
        this.mPhotoClick = mPhotoClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(185);
        super.requestRebind();
    }

    public void setRightTextClick(@Nullable final View.OnClickListener mRightTextClick) {
        this.mRightTextClick = mRightTextClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(213);
        super.requestRebind();
    }

    public void setTakePhotoClick(@Nullable final View.OnClickListener mTakePhotoClick) {
        this.mTakePhotoClick = mTakePhotoClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(252);
        super.requestRebind();
    }

    /**
     * Routes a variable id to its setter; each id is the one that setter passes to
     * notifyPropertyChanged, apart from 85 for setEditClick, which sends none. The method returns
     * true if the id was handled.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        if (167 == variableId) {
            this.setMoreClick((View.OnClickListener)variable);
        }
        else if (252 == variableId) {
            this.setTakePhotoClick((View.OnClickListener)variable);
        }
        else if (213 == variableId) {
            this.setRightTextClick((View.OnClickListener)variable);
        }
        else if (185 == variableId) {
            this.setPhotoClick((View.OnClickListener)variable);
        }
        else if (17 == variableId) {
            this.setAnalysisClick((View.OnClickListener)variable);
        }
        else if (85 == variableId) {
            this.setEditClick((View.OnClickListener)variable);
        }
        else if (44 == variableId) {
            this.setCloseClick((View.OnClickListener)variable);
        }
        else if (64 == variableId) {
            this.setDetailmodel((DetailModel)variable);
        }
        else if (170 == variableId) {
            this.setNavigationClick((View.OnClickListener)variable);
        }
        else if (65 == variableId) {
            this.setDirectionClick((View.OnClickListener)variable);
        }
        else if (93 == variableId) {
            this.setFieldClick((View.OnClickListener)variable);
        }
        else {
            // An unknown id leaves all state unchanged and returns false.
            handled = false;
        }
        return handled;
    }

    /**
     * Turns a model property id into the dirty bit that executeBindings tests for that property;
     * each match returns true, so a rebind follows.
     */
    private boolean onChangeDetailmodel(final DetailModel detailModel, final int fieldId) {
        // fieldId 0 sets bit 0x1, the new-model bit, which is in every model mask, so every
        // model-driven view is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // fieldId 103 sets 0x800, the bit for isFull.
        if (fieldId == 103) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        // fieldId 263 sets 0x1000, the bit for titleName, which both title views show.
        if (fieldId == 263) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        // fieldId 168 sets 0x2000, the bit for isMoreVisible.
        if (fieldId == 168) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        // fieldId 8 sets 0x4000, the bit for isAddImage.
        if (fieldId == 8) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        // fieldId 112 sets 0x8000, the bit for imageByte.
        if (fieldId == 112) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        // fieldId 90 sets 0x10000, the bit for isExistImage.
        if (fieldId == 90) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        // fieldId 151 sets 0x400000, the bit for longitude.
        if (fieldId == 151) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
                return true;
            }
        }
        // fieldId 152 sets 0x20000, the bit for longitudeType.
        if (fieldId == 152) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        // fieldId 131 sets 0x40000, the bit for latitudeType.
        if (fieldId == 131) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        // fieldId 144 sets 0x80000, the bit for isLengthVisible.
        if (fieldId == 144) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        // fieldId 22 sets 0x100000, the bit for isAreaVisible.
        if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        // fieldId 135 sets 0x200000, the bit for layerName.
        if (fieldId == 135) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        // fieldId 130 sets 0x800000, the bit for latitude.
        if (fieldId == 130) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
                return true;
            }
        }
        // fieldId 143 sets 0x1000000, the bit for length.
        if (fieldId == 143) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
                return true;
            }
        }
        // fieldId 21 sets 0x2000000, the bit for area.
        if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
                return true;
            }
        }
        // fieldId 19 sets 0x4000000, the bit for isAnalysisVisible.
        if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
                return true;
            }
        }
        // Any other property id sets no bit and returns false, so no rebind is requested for it.
        return false;
    }
}
