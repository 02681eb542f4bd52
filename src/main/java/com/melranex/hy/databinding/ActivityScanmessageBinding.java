/*
 * Binds the activity_scanmessage layout's views to a ScanInfoModel and four click listeners, with
 * two-way text binding on five text views. Each setter, and each model property change reported
 * through onFieldChange, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock, rereads only the model getters whose bits are set,
 * and pushes the values to their views. Edits to the watched text views flow back through the
 * inverse listeners into the model's setters. The constructor calls invalidateAll, so the first
 * pass binds every view and installs the text watchers.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.ScanInfoModel;
import com.melranex.hy.utils.MelranexImageHelper;

public class ActivityScanmessageBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts that carry their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the ids of views that have no binding expression to slots 17 to 23 of the bindings
        // array, so mapBindings can find them by id. Views with expressions take slots 0 to 16
        // instead, and the constructor clears their tags once they are found.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.lin1, 18);
        sViewsWithIds.put(R.id.imageView12, 19);
        sViewsWithIds.put(R.id.textView41, 20);
        sViewsWithIds.put(R.id.textView38, 21);
        sViewsWithIds.put(R.id.imageView16, 22);
        sViewsWithIds.put(R.id.imageView18, 23);
    }

    @NonNull
    public final Button btnDownload;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final ImageView imageView12;
    @NonNull
    public final ImageView imageView15;
    @NonNull
    public final ImageView imageView16;
    @NonNull
    public final ImageView imageView17;
    @NonNull
    public final ImageView imageView18;
    @NonNull
    public final ImageView imageView19;
    @NonNull
    public final ImageView imgExample;
    @NonNull
    public final LinearLayout lin1;
    /**
     * The four listeners are only stored here. They reach their views on the next executeBindings
     * pass, each guarded by its own dirty bit.
     */
    @Nullable
    private View.OnClickListener mCopyClick;
    @Nullable
    private ScanInfoModel mInfomodel;
    @Nullable
    private View.OnClickListener mNetClick;
    @Nullable
    private View.OnClickListener mScancamera;
    @Nullable
    private View.OnClickListener mUsbClick;
    @NonNull
    private final LinearLayout boundRoot;
    @NonNull
    private final TextView boundTitle;
    @NonNull
    public final TextView textView33;
    @NonNull
    public final TextView textView38;
    @NonNull
    public final TextView textView39;
    @NonNull
    public final TextView textView40;
    @NonNull
    public final TextView textView41;
    @NonNull
    public final TextView textView42;
    @NonNull
    public final TextView textview1;
    @NonNull
    public final TextView textview2;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    /**
     * Installed on btnDownload by setTextWatcher in executeBindings, it runs whenever the button's
     * text changes. It copies the new text into the model's downloadInfo, which is the reverse of
     * the one-way setText from getDownloadInfo.
     */
    private InverseBindingListener btnDownloadandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize a field to hold the property value
            String btnDownloadandroidTextAttrChanged = TextViewBindingAdapter.getTextString(btnDownload);
            //         localize the InfoModel that we're referring to
            ScanInfoModel InfoModel = mInfomodel;
            // With no model set, the edited text is dropped instead of stored anywhere.
            if (InfoModel != null) {
                //         infomodel's property
                InfoModel.setDownloadInfo(btnDownloadandroidTextAttrChanged);
            }
        }
    };
    /**
     * Writes textView33's text back into text1, the same property that executeBindings reads to
     * fill this view.
     */
    private InverseBindingListener textView33androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize a field to hold the property value
            String textView33androidTextAttrChanged = TextViewBindingAdapter.getTextString(textView33);
            //         localize the InfoModel that we're referring to
            ScanInfoModel InfoModel = mInfomodel;
            if (InfoModel != null) {
                //         infomodel's property
                InfoModel.setText1(textView33androidTextAttrChanged);
            }
        }
    };
    /**
     * Writes textView39's text back into text2.
     */
    private InverseBindingListener textView39androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize a field to hold the property value
            String textView39androidTextAttrChanged = TextViewBindingAdapter.getTextString(textView39);
            //         localize the InfoModel that we're referring to
            ScanInfoModel InfoModel = mInfomodel;
            if (InfoModel != null) {
                //         infomodel's property
                InfoModel.setText2(textView39androidTextAttrChanged);
            }
        }
    };
    /**
     * Writes textView40's text back into text3.
     */
    private InverseBindingListener textView40androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize a field to hold the property value
            String textView40androidTextAttrChanged = TextViewBindingAdapter.getTextString(textView40);
            //         localize the InfoModel that we're referring to
            ScanInfoModel InfoModel = mInfomodel;
            if (InfoModel != null) {
                //         infomodel's property
                InfoModel.setText3(textView40androidTextAttrChanged);
            }
        }
    };
    /**
     * Writes txtTitle's text back into downloadTypeInfo.
     */
    private InverseBindingListener txtTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize a field to hold the property value
            String txtTitleandroidTextAttrChanged = TextViewBindingAdapter.getTextString(txtTitle);
            //         localize the InfoModel that we're referring to
            ScanInfoModel InfoModel = mInfomodel;
            if (InfoModel != null) {
                //         infomodel's property
                InfoModel.setDownloadTypeInfo(txtTitleandroidTextAttrChanged);
            }
        }
    };
    /**
     * Bit layout: 0x1 is the whole model, and 0x2 to 0x10 are the net, usb, scancamera and copy
     * listeners. 0x20 to 0x4000 are single model properties, and 0x8000 means rebind everything.
     * The initial -1 keeps hasPendingBindings true until the constructor's invalidateAll narrows
     * the flags to 0x8000.
     */
    private long mDirtyFlags = -1L;

    public ActivityScanmessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot. Slot 0 is the one setInfomodel registers the model
        // in.
        super(bindingComponent, root, 1);
        // 24 is the total slot count: 17 views found by their tags plus the 7 listed in
        // sViewsWithIds. The indices read below must match those slots.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnDownload = (Button) bindings[16];
        // Clears the lookup tag that mapBindings used to find this view. Views read only by id,
        // such as imageView12, have none to clear.
        this.btnDownload.setTag(null);
        this.constraintLayout3 = (ConstraintLayout) bindings[2];
        this.constraintLayout3.setTag(null);
        this.imageView12 = (ImageView) bindings[19];
        this.imageView15 = (ImageView) bindings[9];
        this.imageView15.setTag(null);
        this.imageView16 = (ImageView) bindings[22];
        this.imageView17 = (ImageView) bindings[11];
        this.imageView17.setTag(null);
        this.imageView18 = (ImageView) bindings[23];
        this.imageView19 = (ImageView) bindings[13];
        this.imageView19.setTag(null);
        this.imgExample = (ImageView) bindings[8];
        this.imgExample.setTag(null);
        this.lin1 = (LinearLayout) bindings[18];
        this.boundRoot = (LinearLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.boundTitle = (TextView) bindings[1];
        this.boundTitle.setTag(null);
        this.textView33 = (TextView) bindings[10];
        this.textView33.setTag(null);
        this.textView38 = (TextView) bindings[21];
        this.textView39 = (TextView) bindings[12];
        this.textView39.setTag(null);
        this.textView40 = (TextView) bindings[14];
        this.textView40.setTag(null);
        this.textView41 = (TextView) bindings[20];
        this.textView42 = (TextView) bindings[15];
        this.textView42.setTag(null);
        this.textview1 = (TextView) bindings[3];
        this.textview1.setTag(null);
        this.textview2 = (TextView) bindings[4];
        this.textview2.setTag(null);
        this.toolbar = (Toolbar) bindings[17];
        this.txtTitle = (TextView) bindings[7];
        this.txtTitle.setTag(null);
        this.view1 = (View) bindings[5];
        this.view1.setTag(null);
        this.view2 = (View) bindings[6];
        this.view2.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Sets the full-rebind bit so the first pass evaluates every expression, not only those
        // whose bits were set before.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because every mask tested in
            // executeBindings includes 0x8000.
            mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is pending. There are no child bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each numeric id is the same one its setter passes to notifyPropertyChanged. A value of
        // the wrong type throws ClassCastException at the cast. Unknown ids return false and
        // change nothing.
        if (119 == variableId) {
            setInfomodel((ScanInfoModel) variable);
        } else if (172 == variableId) {
            setNetClick((View.OnClickListener) variable);
        } else if (295 == variableId) {
            setUsbClick((View.OnClickListener) variable);
        } else if (221 == variableId) {
            setScancamera((View.OnClickListener) variable);
        } else if (52 == variableId) {
            setCopyClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfomodel(@Nullable ScanInfoModel Infomodel) {
        // Moves property-change listening from the old model to the new one in slot 0, so the new
        // model's notifications arrive at onFieldChange with localFieldId 0. Passing null just
        // stops listening.
        updateRegistration(0, Infomodel);
        this.mInfomodel = Infomodel;
        synchronized (this) {
            // 0x1 is part of every mask that reads the model, so replacing the model refreshes all
            // model-driven views. The text watchers are not reinstalled, because they sit under
            // 0x8000 alone.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know that the infomodel variable changed.
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Nullable
    public ScanInfoModel getInfomodel() {
        return mInfomodel;
    }

    /**
     * Bit 0x2 guards only textview1's click listener, so this setter leaves the model reads
     * untouched.
     */
    public void setNetClick(@Nullable View.OnClickListener NetClick) {
        this.mNetClick = NetClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getNetClick() {
        return mNetClick;
    }

    /**
     * Bit 0x4 guards textview2's click listener.
     */
    public void setUsbClick(@Nullable View.OnClickListener UsbClick) {
        this.mUsbClick = UsbClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getUsbClick() {
        return mUsbClick;
    }

    /**
     * Bit 0x8 guards the click listener on btnDownload.
     */
    public void setScancamera(@Nullable View.OnClickListener Scancamera) {
        this.mScancamera = Scancamera;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getScancamera() {
        return mScancamera;
    }

    /**
     * Bit 0x10 guards textView42's click listener.
     */
    public void setCopyClick(@Nullable View.OnClickListener CopyClick) {
        this.mCopyClick = CopyClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getCopyClick() {
        return mCopyClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered, so every change report comes from the model. A
        // true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeInfomodel((ScanInfoModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed model property id to its dirty-flag bit
    private boolean onChangeInfomodel(ScanInfoModel Infomodel, int fieldId) {
        // Field id 0 is the all-properties notification, so it is treated like a model replacement
        // and marks bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 74) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 261) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 253) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 110) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 254) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 111) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 255) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Unmatched ids return false, so the base class does not schedule a rebind for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them in one locked step means a setter running during this
        // pass sets fresh bits and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so one pass uses one model even if setInfomodel runs meanwhile.
        ScanInfoModel Infomodel = mInfomodel;
        // These defaults apply when the model is null: null text, resource id 0, and visibility 0,
        // which is VISIBLE.
        java.lang.String infomodelTitleType = null;
        java.lang.String infomodelText1 = null;
        java.lang.String infomodelText2 = null;
        java.lang.String infomodelText3 = null;
        java.lang.String infomodelDownloadInfo = null;
        java.lang.String infomodelDownloadTypeInfo = null;
        int infomodelImage1 = 0;
        int infomodelImage2 = 0;
        int infomodelImage3 = 0;
        int infomodelTitleImage = 0;
        int view1Visibility = 0;
        int constraintLayout3Visibility = 0;
        int view2Visibility = 0;
        View.OnClickListener netclick = mNetClick;
        View.OnClickListener usbclick = mUsbClick;
        View.OnClickListener scancamera = mScancamera;
        View.OnClickListener copyclick = mCopyClick;
        // 0xffe1 covers 0x1, 0x20 to 0x4000 and 0x8000, so a pass triggered only by listener bits
        // (0x2 to 0x10) skips every getter.
        if ((dirtyFlags & 0xffe1L) != 0) {
            // Each inner mask is 0x8000 plus 0x1 plus that property's own bit. titleType has no
            // bit of its own, so it is reread only on a model replacement or a full rebind.
            if ((dirtyFlags & 0x8001L) != 0) {
                if (Infomodel != null) {
                    // read infomodel.titleType
                    infomodelTitleType = Infomodel.getTitleType();
                }
            }
            if ((dirtyFlags & 0xc001L) != 0) {
                if (Infomodel != null) {
                    // read infomodel.downloadInfo
                    infomodelDownloadInfo = Infomodel.getDownloadInfo();
                }
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                if (Infomodel != null) {
                    // read infomodel.text2
                    infomodelText2 = Infomodel.getText2();
                }
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                if (Infomodel != null) {
                    // read infomodel.image3
                    infomodelImage3 = Infomodel.getImage3();
                }
            }
            // A null model leaves downloadType at 0. Example: with -1, constraintLayout3, view1
            // and view2 are all GONE. With 1, the layout and view2 are visible. With 0, the layout
            // and view1 are visible. With any other value, such as 2, the layout stays visible and
            // both views are GONE.
            if ((dirtyFlags & 0x8021L) != 0) {
                int infomodelDownloadType = 0;
                if (Infomodel != null) {
                    // read infomodel.downloadType
                    infomodelDownloadType = Infomodel.getDownloadType();
                }
                // read infomodel.downloadType==-1
                boolean infomodelDownloadTypeMinus1 = infomodelDownloadType == -1;
                // read infomodel.downloadType==1
                boolean infomodelDownloadTypeOne = infomodelDownloadType == 1;
                // read infomodel.downloadType==0
                boolean infomodelDownloadTypeZero = infomodelDownloadType == 0;
                if ((dirtyFlags & 0x8021L) != 0) {
                    if (infomodelDownloadTypeMinus1) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x8021L) != 0) {
                    if (infomodelDownloadTypeOne) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x8021L) != 0) {
                    if (infomodelDownloadTypeZero) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // read infomodel.downloadType==-1 ? View.GONE : View.VISIBLE
                constraintLayout3Visibility = infomodelDownloadTypeMinus1 ? 8 : 0;
                // read infomodel.downloadType==1 ? View.VISIBLE : View.GONE
                view2Visibility = infomodelDownloadTypeOne ? 0 : 8;
                // read infomodel.downloadType==0 ? View.VISIBLE : View.GONE
                view1Visibility = infomodelDownloadTypeZero ? 0 : 8;
            }
            if ((dirtyFlags & 0xa001L) != 0) {
                if (Infomodel != null) {
                    // read infomodel.text3
                    infomodelText3 = Infomodel.getText3();
                }
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                if (Infomodel != null) {
                    // read infomodel.downloadTypeInfo
                    infomodelDownloadTypeInfo = Infomodel.getDownloadTypeInfo();
                }
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                if (Infomodel != null) {
                    // read infomodel.image2
                    infomodelImage2 = Infomodel.getImage2();
                }
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                if (Infomodel != null) {
                    // read infomodel.image1
                    infomodelImage1 = Infomodel.getImage1();
                }
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                if (Infomodel != null) {
                    // read infomodel.text1
                    infomodelText1 = Infomodel.getText1();
                }
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                if (Infomodel != null) {
                    // read infomodel.titleImage
                    infomodelTitleImage = Infomodel.getTitleImage();
                }
            }
        }
        // Each listener is rebound only when its own bit or the full-rebind bit is set. A null
        // listener passed here clears the view's click handler.
        if ((dirtyFlags & 0x8008L) != 0) {
            this.btnDownload.setOnClickListener(scancamera);
        }
        // The adapter leaves the view alone when the text has not changed. That stops a value that
        // arrived from the inverse listener from being set back and re-firing the watcher.
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindingAdapter.setText(this.btnDownload, infomodelDownloadInfo);
        }
        // The watchers go on only during a full rebind, normally the first pass. They stay
        // attached when the model is later replaced, and they write into whichever model is
        // current.
        if ((dirtyFlags & 0x8000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.btnDownload, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, btnDownloadandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textView33, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textView33androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textView39, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textView39androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textView40, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textView40androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtTitle, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, txtTitleandroidTextAttrChanged);
        }
        // The three visibilities are always applied together, because all of them come from the
        // same downloadType value.
        if ((dirtyFlags & 0x8021L) != 0) {
            this.constraintLayout3.setVisibility(constraintLayout3Visibility);
            this.view1.setVisibility(view1Visibility);
            this.view2.setVisibility(view2Visibility);
        }
        // The resource id comes from the model, or is 0 when there is no model. How 0 is handled
        // is up to loadMipmapResource.
        if ((dirtyFlags & 0x8101L) != 0) {
            MelranexImageHelper.loadMipmapResource(this.imageView15, infomodelImage1);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            MelranexImageHelper.loadMipmapResource(this.imageView17, infomodelImage2);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            MelranexImageHelper.loadMipmapResource(this.imageView19, infomodelImage3);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            MelranexImageHelper.loadMipmapResource(this.imgExample, infomodelTitleImage);
        }
        // boundTitle has no setter of its own and is updated only from titleType.
        if ((dirtyFlags & 0x8001L) != 0) {
            TextViewBindingAdapter.setText(this.boundTitle, infomodelTitleType);
        }
        // A model with text1 null gives the view null text, the same as having no model.
        if ((dirtyFlags & 0x8201L) != 0) {
            TextViewBindingAdapter.setText(this.textView33, infomodelText1);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            TextViewBindingAdapter.setText(this.textView39, infomodelText2);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            TextViewBindingAdapter.setText(this.textView40, infomodelText3);
        }
        // The copy listener belongs to textView42, a view with no model-driven content.
        if ((dirtyFlags & 0x8010L) != 0) {
            this.textView42.setOnClickListener(copyclick);
        }
        if ((dirtyFlags & 0x8002L) != 0) {
            this.textview1.setOnClickListener(netclick);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            this.textview2.setOnClickListener(usbclick);
        }
        // txtTitle is also one of the two-way views, so this write and the inverse listener both
        // go through downloadTypeInfo.
        if ((dirtyFlags & 0x8041L) != 0) {
            TextViewBindingAdapter.setText(this.txtTitle, infomodelDownloadTypeInfo);
        }
    }

    @NonNull
    public static ActivityScanmessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanmessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_scanmessage into root, when attachToRoot
        // allows it, and builds the binding for the inflated view.
        return (ActivityScanmessageBinding)DataBindingUtil.<ActivityScanmessageBinding>inflate(inflater, R.layout.activity_scanmessage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScanmessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanmessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached anywhere. It then goes through
        // bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_scanmessage, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityScanmessageBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanmessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the layout's root, carrying the tag "layout/activity_scanmessage_0". A
        // view from any other layout, or one with a null tag, throws RuntimeException naming the
        // tag that was found.
        if (!"layout/activity_scanmessage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Runs the constructor, which maps the views and calls invalidateAll, so the first binding
        // pass is already scheduled when this returns.
        return new ActivityScanmessageBinding(bindingComponent, view);
    }

}
