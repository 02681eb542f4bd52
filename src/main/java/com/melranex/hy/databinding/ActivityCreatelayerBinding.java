/*
 * Binds the create-layer screen's views to a CreateLayerModel and to eight click listeners,
 * keeping them in step both ways. Setters and model property changes set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes those bits, recomputes only the view values whose
 * inputs changed, and pushes them to the views. Edits typed into the name EditText flow back into
 * the model through an inverse binding listener. Instances come from the static inflate and bind
 * factories. Those factories check the root view's layout tag before the constructor pulls the
 * views out of the inflated tree.
 */
package com.melranex.hy.databinding;

import android.content.res.Resources;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.CreateLayerModel;
import com.melranex.hy.utils.MelranexImageHelper;
import com.melranex.hy.utils.recyclerview.SwipeMenuRecyclerView;

public class ActivityCreatelayerBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 17 to 26 of the bindings array built in the constructor. Slots 0
        // to 16 are filled from tagged bound views rather than from this id table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.constraintLayout, 18);
        sViewsWithIds.put(R.id.text1, 19);
        sViewsWithIds.put(R.id.textView16, 20);
        sViewsWithIds.put(R.id.imageView10, 21);
        sViewsWithIds.put(R.id.textView12, 22);
        sViewsWithIds.put(R.id.imageView9, 23);
        sViewsWithIds.put(R.id.view2, 24);
        sViewsWithIds.put(R.id.textView14, 25);
        sViewsWithIds.put(R.id.rc_items, 26);
    }
    // views
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView9;
    @NonNull
    public final ConstraintLayout lin1;
    @NonNull
    public final ConstraintLayout lin2;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView13;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    public final SwipeMenuRecyclerView rcItems;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final EditText textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView22;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View viewFillcolor;
    // variables
    @Nullable
    private View.OnClickListener mFrameColorClick;
    @Nullable
    private View.OnClickListener mFillColorClick;
    @Nullable
    private View.OnClickListener mDoneClick;
    @Nullable
    private View.OnClickListener mLineClick;
    @Nullable
    private View.OnClickListener mPolygonClick;
    @Nullable
    private CreateLayerModel mCreatelayer;
    @Nullable
    private View.OnClickListener mAddFieldsClick;
    @Nullable
    private View.OnClickListener mPointClick;
    // Inverse Binding Event Handlers
    private InverseBindingListener textView13androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of createlayer.layerName
            //         is createlayer.setLayerName((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textView13);
            // localize variables for thread safety
            // createlayer != null
            boolean createlayerJavaLangObjectNull = false;
            // createlayer
            CreateLayerModel createlayer = mCreatelayer;
            createlayerJavaLangObjectNull = (createlayer) != (null);
            // With no model set, typed text is not stored anywhere. It stays only in the EditText
            // until the next rebind overwrites it.
            if (createlayerJavaLangObjectNull) {
                createlayer.setLayerName(((String) (callbackArg_0)));
            }
        }
    };

    /**
     * Each set bit marks one input whose views must be refreshed. Bits 0x1 to 0x80 mark the model
     * and the seven listeners, bits 0x100 to 0x2000 mark single model properties, and 0x4000 marks
     * a full refresh. The all-ones start value is replaced by invalidateAll at the end of the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCreatelayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument gives the base class one observable field slot. Slot 0 is used by
        // setCreatelayer and onFieldChange for the model.
        super(bindingComponent, root, 1);
        // Walks the inflated tree into a 27-entry array. Bound views land at their tag index (0 to
        // 16), and id-only views land at the index given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.constraintLayout = ((ConstraintLayout) bindings[18]);
        this.imageView = ((ImageView) bindings[14]);
        // Bound views have their binding tags cleared once captured. setRootTag then marks the
        // root so later lookups can find this binding.
        this.imageView.setTag(null);
        this.imageView10 = ((ImageView) bindings[21]);
        this.imageView3 = ((ImageView) bindings[2]);
        this.imageView3.setTag(null);
        this.imageView4 = ((ImageView) bindings[3]);
        this.imageView4.setTag(null);
        this.imageView5 = ((ImageView) bindings[4]);
        this.imageView5.setTag(null);
        this.imageView9 = ((ImageView) bindings[23]);
        this.lin1 = ((ConstraintLayout) bindings[10]);
        this.lin1.setTag(null);
        this.lin2 = ((ConstraintLayout) bindings[6]);
        this.lin2.setTag(null);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView13 = ((View) bindings[13]);
        this.mboundView13.setTag(null);
        this.mboundView15 = ((LinearLayout) bindings[15]);
        this.mboundView15.setTag(null);
        this.mboundView16 = ((LinearLayout) bindings[16]);
        this.mboundView16.setTag(null);
        this.rcItems = ((SwipeMenuRecyclerView) bindings[26]);
        this.text1 = ((TextView) bindings[19]);
        this.textView12 = ((TextView) bindings[22]);
        this.textView13 = ((EditText) bindings[5]);
        this.textView13.setTag(null);
        this.textView14 = ((TextView) bindings[25]);
        this.textView16 = ((TextView) bindings[20]);
        this.textView17 = ((TextView) bindings[7]);
        this.textView17.setTag(null);
        this.textView21 = ((TextView) bindings[8]);
        this.textView21.setTag(null);
        this.textView22 = ((TextView) bindings[11]);
        this.textView22.setTag(null);
        this.toolbar = ((Toolbar) bindings[17]);
        this.view1 = ((View) bindings[12]);
        this.view1.setTag(null);
        this.view2 = ((View) bindings[24]);
        this.viewFillcolor = ((View) bindings[9]);
        this.viewFillcolor.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to fill every view, including those for which no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending bits are discarded, which is harmless
                // because 0x4000 appears in every mask tested by executeBindings, so every block
                // runs.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setter or model change and the next executeBindings, which is the
            // only place that clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (102 == variableId) {
            setFrameColorClick((View.OnClickListener) variable);
        } else if (97 == variableId) {
            setFillColorClick((View.OnClickListener) variable);
        } else if (66 == variableId) {
            setDoneClick((View.OnClickListener) variable);
        } else if (145 == variableId) {
            setLineClick((View.OnClickListener) variable);
        } else if (187 == variableId) {
            setPolygonClick((View.OnClickListener) variable);
        } else if (55 == variableId) {
            setCreatelayer((CreateLayerModel) variable);
        } else if (5 == variableId) {
            setAddFieldsClick((View.OnClickListener) variable);
        } else if (186 == variableId) {
            setPointClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFrameColorClick(@Nullable View.OnClickListener FrameColorClick) {
        // Each listener setter follows the same order: store the field, set its own dirty bit
        // under the lock, notify observers of this binding with the variable id, then schedule a
        // rebind. The new listener is attached only when executeBindings runs, not immediately.
        this.mFrameColorClick = FrameColorClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getFrameColorClick() {
        return mFrameColorClick;
    }
    public void setFillColorClick(@Nullable View.OnClickListener FillColorClick) {
        this.mFillColorClick = FillColorClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getFillColorClick() {
        return mFillColorClick;
    }
    public void setDoneClick(@Nullable View.OnClickListener DoneClick) {
        this.mDoneClick = DoneClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getDoneClick() {
        return mDoneClick;
    }
    public void setLineClick(@Nullable View.OnClickListener LineClick) {
        this.mLineClick = LineClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getLineClick() {
        return mLineClick;
    }
    public void setPolygonClick(@Nullable View.OnClickListener PolygonClick) {
        this.mPolygonClick = PolygonClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getPolygonClick() {
        return mPolygonClick;
    }
    public void setCreatelayer(@Nullable CreateLayerModel Createlayer) {
        // Re-points observation slot 0 at the new model before storing it. Property change events
        // from the new model then reach onFieldChange, and the old model is no longer tracked in
        // that slot.
        updateRegistration(0, Createlayer);
        this.mCreatelayer = Createlayer;
        synchronized(this) {
            // Bit 0x1 is part of every model-related mask in executeBindings. Replacing the model
            // therefore recomputes all model-driven views at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Nullable
    public CreateLayerModel getCreatelayer() {
        return mCreatelayer;
    }
    public void setAddFieldsClick(@Nullable View.OnClickListener AddFieldsClick) {
        this.mAddFieldsClick = AddFieldsClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getAddFieldsClick() {
        return mAddFieldsClick;
    }
    public void setPointClick(@Nullable View.OnClickListener PointClick) {
        this.mPointClick = PointClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getPointClick() {
        return mPointClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use, so any other localFieldId reports no change and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCreatelayer((CreateLayerModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property change event from the model into the dirty bit for that property, so the
     * next executeBindings pass refreshes only the views depending on it. It returns true when a
     * bit was set, and false for property ids this layout does not read.
     */
    private boolean onChangeCreatelayer(CreateLayerModel Createlayer, int fieldId) {
        // whole model changed
        if (fieldId == 0) {
            // Field id 0 stands for the whole model. It reuses bit 0x1, the same bit as replacing
            // the model.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // layerType
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // layerName
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // fillColor
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // frameColor
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // addFileds
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // popShow
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, then works on the local copy. A change
        // that arrives during this pass sets fresh bits and leads to another pass, so it is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener frameColorClick = mFrameColorClick;
        View.OnClickListener fillColorClick = mFillColorClick;
        View.OnClickListener doneClick = mDoneClick;
        View.OnClickListener lineClick = mLineClick;
        View.OnClickListener polygonClick = mPolygonClick;
        // All inputs are read once into locals, so each value is read only once in this pass even
        // if a setter runs concurrently.
        CreateLayerModel createlayer = mCreatelayer;
        View.OnClickListener addFieldsClick = mAddFieldsClick;
        View.OnClickListener pointClick = mPointClick;
        // These defaults are what the views receive when the model is null. Layer type 0 matches
        // none of 6, 7 or 8, both colors are 0 (not -1), popShow and addFileds are false, and the
        // name is null.
        int mboundView15VisibleGONEVISIBLE = 0;
        String textView17AndroidStringCreate = null;
        String createlayerLayerName = null;
        int imageView4AndroidIntMipmapBtnLineImageView4AndroidIntMipmapBtnLineActived = 0;
        int imageView5AndroidIntMipmapBtnPlaneImageView5AndroidIntMipmapBtnPlaneActived = 0;
        int lin1Visibility = 0;
        int imageView3AndroidIntMipmapBtnPointImageView3AndroidIntMipmapBtnPointActived = 0;
        int textView22Visibility = 0;
        int createlayerFrameColor = 0;
        int mboundView16VisibleVISIBLEGONE = 0;
        int textView21Visibility = 0;
        int viewFillcolorVisibility = 0;
        int createlayerFillColor = 0;
        int view1Visibility = 0;

        // 0x7f01 is the union of the model bit and every per-property bit, including the
        // full-refresh bit. If none is set, all model reads are skipped and only listener blocks
        // can run.
        if ((dirtyFlags & 0x7f01L) != 0) {

            // Fill color section, entered for a model swap, a fillColor change or a full refresh.
            // For example, fillColor -1 gives textView21 VISIBLE and the swatch GONE, while
            // 0xFF00FF00 gives the opposite.
            if ((dirtyFlags & 0x4401L) != 0) {
                    if (createlayer != null) {
                        // read createlayer.fillColor
                        createlayerFillColor = createlayer.getFillColor();
                    }

                    // read createlayer.fillColor == -1
                    boolean createlayerFillColorMinusOne = (createlayerFillColor) == (-1);
                // The higher bits set here exist only on the local dirtyFlags copy. mDirtyFlags
                // was already cleared.
                if((dirtyFlags & 0x4401L) != 0) {
                    if(createlayerFillColorMinusOne) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }

                    // read createlayer.fillColor == -1 ? View.VISIBLE : View.GONE
                    textView21Visibility = ((createlayerFillColorMinusOne) ? (View.VISIBLE) : (View.GONE));
                    // read createlayer.fillColor == -1 ? View.GONE : View.VISIBLE
                    viewFillcolorVisibility = ((createlayerFillColorMinusOne) ? (View.GONE) : (View.VISIBLE));
            }

            // popShow section. It drives only the visibility of mboundView16: VISIBLE when true,
            // GONE when false or when there is no model.
            if ((dirtyFlags & 0x6001L) != 0) {
                    boolean createlayerPopShow = false;

                    if (createlayer != null) {
                        // read createlayer.popShow
                        createlayerPopShow = createlayer.isPopShow();
                    }
                if((dirtyFlags & 0x6001L) != 0) {
                    if(createlayerPopShow) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read createlayer.popShow ? View.VISIBLE : View.GONE
                    mboundView16VisibleVISIBLEGONE = ((createlayerPopShow) ? (View.VISIBLE) : (View.GONE));
            }

            // Layer type section. Worked example: layerType 7 sets the line button's active image
            // and leaves point and plane inactive, hides lin1 and labels textView17 with
            // createlayer_color. Only 6 shows lin1 and switches the label to
            // createlayer_fillcolor. Any other value, such as 0 from a null model, leaves all
            // three buttons inactive.
            if ((dirtyFlags & 0x4101L) != 0) {
                    int createlayerLayerType = 0;

                    if (createlayer != null) {
                        // read createlayer.layerType
                        createlayerLayerType = createlayer.getLayerType();
                    }

                    // read createlayer.layerType == 7
                    boolean createlayerLayerType7 = (createlayerLayerType) == (7);
                    // read createlayer.layerType == 8
                    boolean createlayerLayerType8 = (createlayerLayerType) == (8);
                    // read createlayer.layerType == 6
                    boolean createlayerLayerType6 = (createlayerLayerType) == (6);
                if((dirtyFlags & 0x4101L) != 0) {
                    if(createlayerLayerType7) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x4101L) != 0) {
                    if(createlayerLayerType8) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x4101L) != 0) {
                    if(createlayerLayerType6) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }

                    // read createlayer.layerType == 7 ? @mipmap/btn_line_actived : @mipmap/btn_line
                    imageView4AndroidIntMipmapBtnLineImageView4AndroidIntMipmapBtnLineActived = ((createlayerLayerType7) ? (R.mipmap.btn_line_actived) : (R.mipmap.btn_line));
                    // read createlayer.layerType == 8 ? @mipmap/btn_point_actived : @mipmap/btn_point
                    imageView3AndroidIntMipmapBtnPointImageView3AndroidIntMipmapBtnPointActived = ((createlayerLayerType8) ? (R.mipmap.btn_point_actived) : (R.mipmap.btn_point));
                    // read createlayer.layerType == 6 ? @string/createlayer_fillcolor : @string/createlayer_color
                    Resources textView17Resources = this.textView17.getResources();
                    textView17AndroidStringCreate = (createlayerLayerType6) ? textView17Resources.getString(R.string.createlayer_fillcolor) : textView17Resources.getString(R.string.createlayer_color);
                    // read createlayer.layerType == 6 ? View.VISIBLE : View.GONE
                    lin1Visibility = ((createlayerLayerType6) ? (View.VISIBLE) : (View.GONE));
                    // read createlayer.layerType == 6 ? @mipmap/btn_plane_actived : @mipmap/btn_plane
                    imageView5AndroidIntMipmapBtnPlaneImageView5AndroidIntMipmapBtnPlaneActived = ((createlayerLayerType6) ? (R.mipmap.btn_plane_actived) : (R.mipmap.btn_plane));
            }

            // Frame color section. It mirrors the fill color logic: -1 shows the textView22
            // placeholder and hides the swatch views, and any other value shows them.
            if ((dirtyFlags & 0x4801L) != 0) {

                    if (createlayer != null) {
                        // read createlayer.frameColor
                        createlayerFrameColor = createlayer.getFrameColor();
                    }

                    // read createlayer.frameColor == -1
                    boolean createlayerFrameColorMinusOne = (createlayerFrameColor) == (-1);
                if((dirtyFlags & 0x4801L) != 0) {
                    if(createlayerFrameColorMinusOne) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }

                    // read createlayer.frameColor == -1 ? View.GONE : View.VISIBLE
                    view1Visibility = ((createlayerFrameColorMinusOne) ? (View.GONE) : (View.VISIBLE));
                    // read createlayer.frameColor == -1 ? View.VISIBLE : View.GONE
                    textView22Visibility = ((createlayerFrameColorMinusOne) ? (View.VISIBLE) : (View.GONE));
            }

            // addFileds section. Its meaning is inverted relative to popShow: true hides
            // mboundView15 and false, including no model, shows it.
            if ((dirtyFlags & 0x5001L) != 0) {
                    boolean addFileds = false;

                    if (createlayer != null) {
                        // read createlayer.addFileds
                        addFileds = createlayer.isAddFileds();
                    }
                if((dirtyFlags & 0x5001L) != 0) {
                    if(addFileds) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                    // read createlayer.addFileds ? View.GONE : View.VISIBLE
                    mboundView15VisibleGONEVISIBLE = ((addFileds) ? (View.GONE) : (View.VISIBLE));
            }

            // The layer name is read only when the name, the model or the full-refresh bit
            // changed. Echoes from the inverse listener therefore do not trigger a read unless the
            // model itself reports the layerName property.
            if ((dirtyFlags & 0x4201L) != 0) {

                    if (createlayer != null) {
                        // read createlayer.layerName
                        createlayerLayerName = createlayer.getLayerName();
                    }
            }
        }
        // From here the computed values are written to views. Each listener is attached only when
        // its own bit or the full-refresh bit 0x4000 is set, so views whose inputs did not change
        // are not touched.
        if ((dirtyFlags & 0x4040L) != 0) {
            this.imageView.setOnClickListener(addFieldsClick);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            this.imageView3.setOnClickListener(pointClick);
        }
        // The mask matches the layer type section above, so the three image ids, lin1's visibility
        // and the label are always computed in the same pass in which they are applied.
        if ((dirtyFlags & 0x4101L) != 0) {
            MelranexImageHelper.loadMipmapResource(this.imageView3, imageView3AndroidIntMipmapBtnPointImageView3AndroidIntMipmapBtnPointActived);
            MelranexImageHelper.loadMipmapResource(this.imageView4, imageView4AndroidIntMipmapBtnLineImageView4AndroidIntMipmapBtnLineActived);
            MelranexImageHelper.loadMipmapResource(this.imageView5, imageView5AndroidIntMipmapBtnPlaneImageView5AndroidIntMipmapBtnPlaneActived);
            this.lin1.setVisibility(lin1Visibility);
            TextViewBindingAdapter.setText(this.textView17, textView17AndroidStringCreate);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            this.imageView4.setOnClickListener(lineClick);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            this.imageView5.setOnClickListener(polygonClick);
        }
        // lin1 receives the frame color listener even when layerType hides it, and lin2 receives
        // the fill color listener independently of any model value.
        if ((dirtyFlags & 0x4002L) != 0) {
            this.lin1.setOnClickListener(frameColorClick);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            this.lin2.setOnClickListener(fillColorClick);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            this.mboundView1.setOnClickListener(doneClick);
        }
        // mboundView13 and view1 share one visibility value, so they appear and disappear
        // together. loadViewColor receives the frame color even when it is -1 and the swatch is
        // hidden.
        if ((dirtyFlags & 0x4801L) != 0) {
            this.mboundView13.setVisibility(view1Visibility);
            this.textView22.setVisibility(textView22Visibility);
            this.view1.setVisibility(view1Visibility);
            MelranexImageHelper.loadViewColor(this.view1, createlayerFrameColor);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            this.mboundView15.setVisibility(mboundView15VisibleGONEVISIBLE);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.mboundView16.setVisibility(mboundView16VisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            // Pushes the model's name into the EditText. This runs only under 0x4201, so typing
            // alone does not loop back here unless the model reports a layerName change.
            TextViewBindingAdapter.setText(this.textView13, createlayerLayerName);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Installs the inverse listener only on a full refresh, which in normal use means once
            // after construction. The three callback slots are passed null, so only the change
            // notification used for the inverse binding is wired.
            TextViewBindingAdapter.setTextWatcher(this.textView13, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textView13androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            this.textView21.setVisibility(textView21Visibility);
            this.viewFillcolor.setVisibility(viewFillcolorVisibility);
            // loadViewColor is called with the fill color even when it is -1 and the swatch has
            // just been set to GONE.
            MelranexImageHelper.loadViewColor(this.viewFillcolor, createlayerFillColor);
        }
    }

    @NonNull
    public static ActivityCreatelayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component. Passing a root with attachToRoot true adds
        // the layout to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreatelayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding for the activity_createlayer layout, which
        // ends in this class's constructor through the layout's binding mapping.
        return (ActivityCreatelayerBinding)DataBindingUtil.<ActivityCreatelayerBinding>inflate(inflater, com.melranex.hy.R.layout.activity_createlayer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreatelayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreatelayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout params from a container are not applied, and then
        // checks the root's tag through bind.
        return bind(inflater.inflate(com.melranex.hy.R.layout.activity_createlayer, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCreatelayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreatelayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view from another layout, or one whose tag
        // was already consumed by a binding, throws here instead of producing a binding with
        // mis-cast views.
        if (!"layout/activity_createlayer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreatelayerBinding(bindingComponent, view);
    }
}
