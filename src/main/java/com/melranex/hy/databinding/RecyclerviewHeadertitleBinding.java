/*
 * Binds a header row to a RecyclerViewModel and an optional click listener, using a dirty-flag
 * mask. Setters and model property notifications only set bits and request a rebind.
 * executeBindings then reads the mask, pulls title, detail and the leftChoose state from the
 * model, and pushes them into two text views and an arrow image. Text changes flow the other way
 * through two inverse listeners that write back into the model. Instances come from the static
 * inflate and bind factories, which check the layout tag before constructing.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexImageHelper;

public class RecyclerviewHeadertitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts view5 in slot 4 of the bindings array by its id rather than by a binding tag; it is
        // the only view found this way here.
        sViewsWithIds.put(R.id.view5, 4);
    }

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imgLeft;
    /**
     * Runs whenever txtDetail's text changes, whether typed by the user or set by executeBindings,
     * and copies the text into the model; with no model bound the change is dropped.
     * TextViewBindingAdapter.setText leaves unchanged text alone, which keeps this write-back from
     * cycling through a model notification and another rebind.
     */
    private InverseBindingListener txtDetailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String txtDetailandroidTextAttr = TextViewBindingAdapter.getTextString(txtDetail);
            // Reads the field once into a local so the null check and the setter call see the same
            // model even if setRecyclerviewmodel runs in between.
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            boolean recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtDetail(txtDetailandroidTextAttr);
            }
        }
    };
    /**
     * Same write-back as the detail listener, landing in setTxtTitle.
     */
    private InverseBindingListener txtTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String txtTitleandroidTextAttr = TextViewBindingAdapter.getTextString(txtTitle);
            RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;
            boolean recyclerviewmodelJavaLangObjectNull = (recyclerviewmodel) != (null);
            if (recyclerviewmodelJavaLangObjectNull) {
                recyclerviewmodel.setTxtTitle(txtTitleandroidTextAttr);
            }
        }
    };
    @NonNull
    public final TextView txtDetail;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final View view5;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Pending-work bits: 0x1 model replaced or all its properties changed, 0x2 click listener, 0x4
     * title, 0x8 leftChoose, 0x10 detail, 0x20 full refresh. Starts with every bit set, is
     * replaced by invalidateAll in the constructor, and is always touched under the lock on this.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;

    public RecyclerviewHeadertitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, the one setRecyclerviewmodel registers as local
        // field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.imgLeft = (ImageView) bindings[2];
        this.imgLeft.setTag(null);
        this.txtDetail = (TextView) bindings[3];
        this.txtDetail.setTag(null);
        this.txtTitle = (TextView) bindings[1];
        this.txtTitle.setTag(null);
        this.view5 = (View) bindings[4];
        setRootTag(root);
        // Schedules the first full pass, which is also the pass that attaches the two text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is part of every mask executeBindings tests, so it
            // alone forces every view update.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An id this layout does not declare returns false and changes nothing; a value of the
        // wrong type for a known id fails the cast with ClassCastException instead.
        boolean variableSet = true;
        // variable ids: 198 = recyclerviewmodel, 43 = clickListener
        if (198 == variableId) {
            setRecyclerviewmodel((RecyclerViewModel) variable);
        } else if (43 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Moves the observer from the previous model to this one, or drops it for null, so
        // onFieldChange hears only the current model; this happens before the field is written.
        updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized (this) {
            // Bit 0x1 is in every model-derived mask, so a new model refreshes title, detail and
            // arrow together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Nullable
    public RecyclerViewModel getRecyclerviewmodel() {
        return mRecyclerviewmodel;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // 0x2 feeds only the 0x22 mask, so a new listener is reattached without rereading the
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecyclerviewmodel(RecyclerViewModel Recyclerviewmodel, int fieldId) {
        // field ids: 0 = all properties, 289 = txtTitle, 137 = leftChoose, 275 = txtDetail
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 289) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 275) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask under the lock means a change arriving mid-pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recyclerviewmodelTxtTitle = null;
        java.lang.String recyclerviewmodelTxtDetail = null;
        boolean recyclerviewmodelIsLeftChoose = false;
        android.view.View.OnClickListener clickListener = mClickListener;
        int recyclerviewmodelIsLeftChooseImgViewAndroidDrawableImgJavaLangIntForImgViewAndroidDrawableImgArrowRightLiteImgViewAndroidDrawableImgArrowDownLite = 0;
        com.melranex.hy.model.RecyclerViewModel recyclerviewmodel = mRecyclerviewmodel;

        // 0x3d covers every bit that needs a model read, so a listener-only change (0x2) never
        // touches the model.
        if ((dirtyFlags & 0x3dL) != 0) {


            if (((dirtyFlags & 0x29L) != 0)) {
                // With a null model the defaults stay: false for leftChoose, null for both texts.
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.isLeftChoose
                    recyclerviewmodelIsLeftChoose = recyclerviewmodel.isLeftChoose();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (recyclerviewmodelIsLeftChoose) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtTitle
                    recyclerviewmodelTxtTitle = recyclerviewmodel.getTxtTitle();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (recyclerviewmodel != null) {
                    // read recyclerviewmodel.txtDetail
                    recyclerviewmodelTxtDetail = recyclerviewmodel.getTxtDetail();
                }
            }

            if ((dirtyFlags & 0x29L) != 0) {

                // Example: leftChoose true picks icn_arrow_down_lite; false, or a null model,
                // picks icn_arrow_right_lite.
                recyclerviewmodelIsLeftChooseImgViewAndroidDrawableImgJavaLangIntForImgViewAndroidDrawableImgArrowRightLiteImgViewAndroidDrawableImgArrowDownLite = ((recyclerviewmodelIsLeftChoose) ? (R.mipmap.icn_arrow_down_lite) : (R.mipmap.icn_arrow_right_lite));
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.constraintLayout.setOnClickListener(clickListener);
        }
        // Runs only for a model swap, a leftChoose change or a full refresh, so title or detail
        // edits leave the image alone.
        if ((dirtyFlags & 0x29L) != 0) {

            MelranexImageHelper.loadMipmapResource(this.imgLeft, recyclerviewmodelIsLeftChooseImgViewAndroidDrawableImgJavaLangIntForImgViewAndroidDrawableImgArrowRightLiteImgViewAndroidDrawableImgArrowDownLite);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.txtDetail, recyclerviewmodelTxtDetail);
        }
        // Only a full refresh (0x20) sets the watchers, so partial passes keep the ones already
        // attached.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.txtDetail, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, txtDetailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtTitle, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, txtTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.txtTitle, recyclerviewmodelTxtTitle);
        }
    }

    @NonNull
    public static RecyclerviewHeadertitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewHeadertitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerviewHeadertitleBinding) DataBindingUtil.inflate(inflater, com.melranex.hy.R.layout.recyclerview_headertitle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerviewHeadertitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewHeadertitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then hands the view to bind
        // for the tag check.
        return bind(inflater.inflate(com.melranex.hy.R.layout.recyclerview_headertitle, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerviewHeadertitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewHeadertitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from another layout, or one
        // without the tag, throws here instead of being mapped wrongly.
        if (!"layout/recyclerview_headertitle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewHeadertitleBinding(bindingComponent, view);
    }
}
