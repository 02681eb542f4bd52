/*
 * Binds one list row to a RecyclerViewModel and a click listener. Setters and model property
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later reads those bits,
 * fetches only the model values whose bits are set, and pushes them into the row's views. Bit 1
 * stands for the whole model, bit 2 for the listener, bits 4 to 256 for single model properties,
 * and 512 for a full refresh. The static inflate and bind methods create the binding, and the
 * constructor maps the views and schedules a first full bind.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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

public class RecyclerviewBuycordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView49, 8);
        sViewsWithIds.put(R.id.textView50, 9);
        sViewsWithIds.put(R.id.textView51, 10);
    }

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imgTitle;
    @NonNull
    public final TextView textView49;
    @NonNull
    public final TextView textView50;
    @NonNull
    public final TextView textView51;
    @NonNull
    public final TextView textView52;
    @NonNull
    public final TextView textView53;
    @NonNull
    public final TextView textView54;
    @NonNull
    public final TextView textView55;
    @NonNull
    public final TextView txtDetail;
    @NonNull
    public final TextView txtTitle;
    /**
     * Pending-change bit mask, read and written only under synchronized(this). The value -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 512.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private RecyclerViewModel mRecyclerviewmodel;
    @Nullable
    private View.OnClickListener mClickListener;

    public RecyclerviewBuycordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which the model uses as local field id 0.
        super(bindingComponent, root, 1);
        // Fills an array of 11 slots. Slots 0 to 7 are the views that carry bindings, found by
        // their tags, and slots 8 to 10 are the plain text views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the three plain text views are
        // found by id and keep theirs.
        this.constraintLayout.setTag((Object) null);
        this.imgTitle = (ImageView) bindings[1];
        this.imgTitle.setTag((Object) null);
        this.textView49 = (TextView) bindings[8];
        this.textView50 = (TextView) bindings[9];
        this.textView51 = (TextView) bindings[10];
        this.textView52 = (TextView) bindings[4];
        this.textView52.setTag((Object) null);
        this.textView53 = (TextView) bindings[5];
        this.textView53.setTag((Object) null);
        this.textView54 = (TextView) bindings[6];
        this.textView54.setTag((Object) null);
        this.textView55 = (TextView) bindings[7];
        this.textView55.setTag((Object) null);
        this.txtDetail = (TextView) bindings[3];
        this.txtDetail.setTag((Object) null);
        this.txtTitle = (TextView) bindings[2];
        this.txtTitle.setTag((Object) null);
        this.setRootTag(root);
        // Schedules the first executeBindings, so every bound view gets a value even before any
        // setter is called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 512 is the full-refresh bit. Every mask in executeBindings includes it, so this
            // rewrites all bound views on the next pass.
            this.mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the full-refresh bit, means executeBindings still has
            // work to do.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 198 selects the model and 43 the click listener. Any other id returns false,
        // so the caller knows this layout has no such variable. A value of the wrong type fails
        // its cast with ClassCastException.
        if (198 == variableId) {
            this.setRecyclerviewmodel((RecyclerViewModel) variable);
        } else if (43 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setRecyclerviewmodel(@Nullable RecyclerViewModel Recyclerviewmodel) {
        // Registers the model in observable slot 0, so its property changes come back through
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, Recyclerviewmodel);
        this.mRecyclerviewmodel = Recyclerviewmodel;
        synchronized (this) {
            // Bit 1 means the whole model changed. Every model-derived mask (545, 769, 641, 529,
            // 577, 517, 521) contains it, so each model value is reread.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Nullable
    public RecyclerViewModel getRecyclerviewmodel() {
        return this.mRecyclerviewmodel;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 2 only feeds mask 514, so a new listener touches the root's click handler and
            // nothing else.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    /**
     * Called when a registered observable reports a change, and only slot 0, the model, is in use.
     * The boolean result tells the caller whether a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeRecyclerviewmodel((RecyclerViewModel) object, fieldId);
            default:
                return false;
        }
    }

    // fieldId values are the generated BR property ids
    private boolean onChangeRecyclerviewmodel(RecyclerViewModel object, int fieldId) {
        // Field id 0 means every property changed and maps to bit 1. Each other known id maps to
        // its own bit: 137→4, 289→8, 275→16, 281→32, 282→64, 283→128, 284→256. Unknown ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 289) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 275) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 281) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == 282) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else if (fieldId == 283) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else if (fieldId == 284) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        String txtOtherGet = null;
        String txtOther1Get = null;
        String txtOther2Get = null;
        String txtOther3Get = null;
        int mipmapId = 0;
        String txttitle = null;
        String txtDetailApp = null;
        long dirtyFlags = 0L;
        boolean drawableInt = false;
        // Takes the pending bits and clears them under the lock. A change raised while this pass
        // runs therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RecyclerViewModel recyclerviewmodel = this.mRecyclerviewmodel;
        View.OnClickListener clickListener = this.mClickListener;
        // 1021 is every bit except 2, the listener's. Model getters run only when some
        // model-related bit is set, and a null model leaves each value at null, 0 or false.
        if ((1021L & dirtyFlags) != 0L) {
            // 545 = 512 + 32 + 1: full refresh, a new model, or field 281. Each later mask follows
            // the same pattern with its own property bit; for example, 769 = 512 + 256 + 1 reacts
            // to field 284.
            if ((dirtyFlags & 545L) != 0L) {
                if (recyclerviewmodel != null) {
                    txtOtherGet = recyclerviewmodel.getTxtOther();
                }
            }

            if ((dirtyFlags & 769L) != 0L) {
                if (recyclerviewmodel != null) {
                    txtOther3Get = recyclerviewmodel.getTxtOther3();
                }
            }

            if ((dirtyFlags & 641L) != 0L) {
                if (recyclerviewmodel != null) {
                    txtOther2Get = recyclerviewmodel.getTxtOther2();
                }
            }

            if ((dirtyFlags & 529L) != 0L) {
                if (recyclerviewmodel != null) {
                    txtDetailApp = recyclerviewmodel.getTxtDetail();
                }
            }

            if ((dirtyFlags & 577L) != 0L) {
                if (recyclerviewmodel != null) {
                    txtOther1Get = recyclerviewmodel.getTxtOther1();
                }
            }

            // 517 = 512 + 4 + 1, so field 137 drives the icon. With a null model drawableInt stays
            // false, and the personal icon is chosen.
            if ((dirtyFlags & 517L) != 0L) {
                if (recyclerviewmodel != null) {
                    drawableInt = recyclerviewmodel.isLeftChoose();
                }

                if ((dirtyFlags & 517L) != 0L) {
                    if (drawableInt) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                if (drawableInt) {
                    mipmapId = R.mipmap.icn_member_group_gray;
                } else {
                    mipmapId = R.mipmap.icn_member_personal_gray;
                }
            }

            if ((dirtyFlags & 521L) != 0L) {
                if (recyclerviewmodel != null) {
                    txttitle = recyclerviewmodel.getTxtTitle();
                }
            }
        }

        // 514 = 512 + 2, so the listener is reapplied only on a full refresh or through
        // setClickListener, never on model changes.
        if ((dirtyFlags & 514L) != 0L) {
            this.constraintLayout.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 517L) != 0L) {
            // Uses the same mask as the computation above, so mipmapId here is always one of the
            // two icons and never its initial 0.
            MelranexImageHelper.loadMipmapResource(this.imgTitle, mipmapId);
        }

        if ((dirtyFlags & 545L) != 0L) {
            // Each text view is written only when its own mask matches, so a change to one
            // property leaves the other views untouched. A null value from a null model is passed
            // straight to setText.
            TextViewBindingAdapter.setText(this.textView52, txtOtherGet);
        }

        if ((dirtyFlags & 577L) != 0L) {
            TextViewBindingAdapter.setText(this.textView53, txtOther1Get);
        }

        if ((dirtyFlags & 641L) != 0L) {
            TextViewBindingAdapter.setText(this.textView54, txtOther2Get);
        }

        if ((dirtyFlags & 769L) != 0L) {
            TextViewBindingAdapter.setText(this.textView55, txtOther3Get);
        }

        if ((dirtyFlags & 529L) != 0L) {
            TextViewBindingAdapter.setText(this.txtDetail, txtDetailApp);
        }

        if ((dirtyFlags & 521L) != 0L) {
            TextViewBindingAdapter.setText(this.txtTitle, txttitle);
        }

    }

    @NonNull
    public static RecyclerviewBuycordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewBuycordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerviewBuycordBinding) DataBindingUtil.<RecyclerviewBuycordBinding>inflate(inflater, R.layout.recyclerview_buycord, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerviewBuycordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewBuycordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then checks and wraps the
        // view through bind.
        return bind(inflater.inflate(R.layout.recyclerview_buycord, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerviewBuycordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewBuycordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark it as the root of recyclerview_buycord,
        // throwing RuntimeException with the tag it found.
        if (!"layout/recyclerview_buycord_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RecyclerviewBuycordBinding(bindingComponent, view);
        }
    }
}
