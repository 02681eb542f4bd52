/*
 * Binds the invite-code layout's views to an InviteCodeModel and three click listeners, and copies
 * text typed into txtPhone back into the model. Each setter and each model change callback ORs one
 * bit into mDirtyFlags under the object lock and requests a rebind. setInvitemodel also registers
 * the model at local field 0, so the model's property changes reach onChangeInvitemodel.
 * executeBindings takes and clears the bits, calls only the model getters whose bits are set, and
 * then updates only the views whose masks overlap those bits. Bit 256, set by invalidateAll, is
 * part of every mask.
 */
package com.melranex.hy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.InviteCodeModel;

public class ActivityInputinvitecodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts toolbar and imageView27 into slots 10 and 11 of the bindings array, where they are
     * found by id; every other slot is found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.imageView27, 11);
    }

    @NonNull
    public final Button btnLogin;
    /**
     * Runs when txtPhone's text changes: it reads the current text and hands it to the model's
     * setTxtActivation, and when no model is set the text is dropped.
     */
    private InverseBindingListener txtPhoneandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String txtPhoneandroidTextString = TextViewBindingAdapter.getTextString(ActivityInputinvitecodeBinding.this.txtPhone);
            InviteCodeModel modelInvitemodel = ActivityInputinvitecodeBinding.this.mInvitemodel;
            if (modelInvitemodel != null) {
                modelInvitemodel.setTxtActivation(txtPhoneandroidTextString);
            }

        }
    };
    /**
     * Bits: 1 means the model was replaced or all of its properties changed; 2, 4 and 8 mean the
     * detail, continue and get listeners changed; 16, 32, 64 and 128 mean model property ids 120,
     * 273, 42 and 126 changed; 256 means a full rebind.
     */
    private long mDirtyFlags;
    @NonNull
    public final ImageView imageView27;
    @NonNull
    public final ImageView imgPhone;
    @Nullable
    private View.OnClickListener mContinueClick;
    @Nullable
    private View.OnClickListener mDetailClick;
    @Nullable
    private InviteCodeModel mInvitemodel;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private View.OnClickListener mGetClick;
    @NonNull
    public final TextView textView62;
    @NonNull
    public final TextView textView63;
    @NonNull
    public final TextView textView64;
    @NonNull
    public final TextView textView65;
    @NonNull
    public final TextView textView66;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EditText txtPhone;
    @NonNull
    public final View viewPhoneLine;

    public ActivityInputinvitecodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local field 0, holds the InviteCodeModel.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills a 12-slot array from the view tree, and each field below is cast from its slot.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnLogin = (Button)bindings[5];
        // Clears the binding tag used to find this view; the views found by id (imageView27 and
        // toolbar) keep their tags.
        this.btnLogin.setTag(null);
        this.imageView27 = (ImageView)bindings[11];
        this.imgPhone = (ImageView)bindings[2];
        this.imgPhone.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.textView62 = (TextView)bindings[1];
        this.textView62.setTag(null);
        this.textView63 = (TextView)bindings[6];
        this.textView63.setTag(null);
        this.textView64 = (TextView)bindings[7];
        this.textView64.setTag(null);
        this.textView65 = (TextView)bindings[8];
        this.textView65.setTag(null);
        this.textView66 = (TextView)bindings[9];
        this.textView66.setTag(null);
        this.toolbar = (Toolbar)bindings[10];
        this.txtPhone = (EditText)bindings[3];
        this.txtPhone.setTag(null);
        this.viewPhoneLine = (View)bindings[4];
        this.viewPhoneLine.setTag(null);
        this.setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings sets every view and installs the
        // text watcher.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings includes 256, so this one bit forces all updates,
            // including the text watcher, which is installed only on this bit.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Dispatches the four known variable ids to their setters and returns true; any other id
     * changes nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            this.setDetailClick((View.OnClickListener)variable);
        } else if (51 == variableId) {
            this.setContinueClick((View.OnClickListener)variable);
        } else if (127 == variableId) {
            this.setInvitemodel((InviteCodeModel)variable);
        } else {
            if (104 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setGetClick((View.OnClickListener)variable);
        }

        return variableSet;
    }

    public void setDetailClick(@Nullable View.OnClickListener DetailClick) {
        this.mDetailClick = DetailClick;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getDetailClick() {
        return this.mDetailClick;
    }

    public void setContinueClick(@Nullable View.OnClickListener ContinueClick) {
        this.mContinueClick = ContinueClick;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getContinueClick() {
        return this.mContinueClick;
    }

    public void setInvitemodel(@Nullable InviteCodeModel Invitemodel) {
        // Registers the new model at local field 0 before storing it, so its property changes come
        // back through onFieldChange to onChangeInvitemodel.
        this.updateRegistration(0, Invitemodel);
        this.mInvitemodel = Invitemodel;
        synchronized(this) {
            // Bit 1 is part of every model-dependent mask, so replacing the model refreshes every
            // model-driven view.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Nullable
    public InviteCodeModel getInvitemodel() {
        return this.mInvitemodel;
    }

    public void setGetClick(@Nullable View.OnClickListener GetClick) {
        this.mGetClick = GetClick;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getGetClick() {
        return this.mGetClick;
    }

    /**
     * Only local field 0, the model, is observed; other slots report the change as unhandled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeInvitemodel((InviteCodeModel)object, fieldId);
            default:
                return false;
        }
    }

    // Maps a changed model property id to its dirty bit
    private boolean onChangeInvitemodel(InviteCodeModel invitemodel, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            handled = true;
        } else if (fieldId == 120) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            handled = true;
        } else if (fieldId == 273) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            handled = true;
        } else if (fieldId == 42) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            handled = true;
        } else if (fieldId == 126) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * The order of steps is: take the bits, compute values from the model, then apply the values
     * to the views. Each value keeps its default (null, 0 or false) when its bits are clear or the
     * model is null.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener detailClick = this.mDetailClick;
        View.OnClickListener continueClick = this.mContinueClick;
        InviteCodeModel invitemodel = this.mInvitemodel;
        View.OnClickListener getClick = this.mGetClick;
        String invitemodelTxtActivation = null;
        Drawable btnLoginBackground = null;
        String invitemodelInviteName = null;
        int invitemodelIsInputViewGONEViewVISIBLE = 0;
        int invitemodelIsInputViewVISIBLEViewGONE = 0;
        int btnLoginTextColor = 0;
        boolean invitemodelIsClick = false;
        // 505 is 1|8|16|32|64|128|256, which is every bit that needs the model or getClick; when
        // only bit 2 or 4 is set, all model reads are skipped.
        if ((505L & dirtyFlags) != 0L) {
            // 289 is 256|32|1, so txtActivation is read on a full rebind, on a model swap, or when
            // property 273 changes.
            if ((dirtyFlags & 289L) != 0L && invitemodel != null) {
                invitemodelTxtActivation = invitemodel.getTxtActivation();
            }

            // 385 is 256|128|1, which adds property 126 to the model swap and the full rebind.
            if ((dirtyFlags & 385L) != 0L && invitemodel != null) {
                invitemodelInviteName = invitemodel.getInviteName();
            }

            // 273 is 256|16|1, which is driven by property 120; with a null model isInput stays
            // false.
            long inputDirty = dirtyFlags & 273L;
            if (inputDirty != 0L) {
                boolean invitemodelIsInput = false;
                if (invitemodel != null) {
                    invitemodelIsInput = invitemodel.isInput();
                }

                if (inputDirty != 0L) {
                    if (invitemodelIsInput) {
                        dirtyFlags |= 4096L;
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 2048L;
                        dirtyFlags |= 131072L;
                    }
                }

                // Example: when isInput is true, the phone row and btnLogin become GONE and
                // textView63 to 65 become VISIBLE; when it is false, the reverse applies.
                invitemodelIsInputViewGONEViewVISIBLE = invitemodelIsInput ? View.GONE : View.VISIBLE;
                invitemodelIsInputViewVISIBLEViewGONE = invitemodelIsInput ? View.VISIBLE : View.GONE;
            }

            // 329 is 256|64|8|1; it includes getClick's bit 8 because attaching that listener also
            // needs isClick for the clickable flag.
            if ((dirtyFlags & 329L) != 0L) {
                if (invitemodel != null) {
                    invitemodelIsClick = invitemodel.isClick();
                }

                if ((dirtyFlags & 321L) != 0L) {
                    if (invitemodelIsClick) {
                        dirtyFlags |= 1024L;
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 512L;
                        dirtyFlags |= 32768L;
                    }
                }

                if ((dirtyFlags & 329L) != 0L) {
                    if (invitemodelIsClick) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }

                // 321 is 256|64|1: when isClick is true the button gets the white color and
                // login_conners, otherwise the gray color and login_empty_conners, which also
                // covers a null model.
                if ((dirtyFlags & 321L) != 0L) {
                    if (invitemodelIsClick) {
                        btnLoginTextColor = getColorFromResource(this.btnLogin, R.color.colorLoginWhite);
                        btnLoginBackground = getDrawableFromResource(this.btnLogin, R.drawable.login_conners);
                    } else {
                        btnLoginTextColor = getColorFromResource(this.btnLogin, R.color.colorLoginGray);
                        btnLoginBackground = getDrawableFromResource(this.btnLogin, R.drawable.login_empty_conners);
                    }
                }
            }
        }

        long clickDirty = dirtyFlags & 329L;
        if ((dirtyFlags & 321L) != 0L) {
            ViewBindingAdapter.setBackground(this.btnLogin, btnLoginBackground);
            this.btnLogin.setTextColor(btnLoginTextColor);
        }

        if ((dirtyFlags & 273L) != 0L) {
            // These views all take the same visibility value, and textView63 to 65 take the
            // opposite one; textView66 is never hidden here.
            this.btnLogin.setVisibility(invitemodelIsInputViewGONEViewVISIBLE);
            this.imgPhone.setVisibility(invitemodelIsInputViewGONEViewVISIBLE);
            this.textView62.setVisibility(invitemodelIsInputViewGONEViewVISIBLE);
            this.textView63.setVisibility(invitemodelIsInputViewVISIBLEViewGONE);
            this.textView64.setVisibility(invitemodelIsInputViewVISIBLEViewGONE);
            this.textView65.setVisibility(invitemodelIsInputViewVISIBLEViewGONE);
            this.txtPhone.setVisibility(invitemodelIsInputViewGONEViewVISIBLE);
            this.viewPhoneLine.setVisibility(invitemodelIsInputViewGONEViewVISIBLE);
        }

        if (clickDirty != 0L) {
            // Attaches getClick and sets the button clickable only while isClick is true, so a
            // change to either one re-runs this call.
            ViewBindingAdapter.setOnClick(this.btnLogin, getClick, invitemodelIsClick);
        }

        if ((dirtyFlags & 385L) != 0L) {
            TextViewBindingAdapter.setText(this.textView63, invitemodelInviteName);
        }

        // 260 is 256|4 and 258 below is 256|2: each listener is set again only when it changed or
        // on a full rebind.
        if ((dirtyFlags & 260L) != 0L) {
            this.textView65.setOnClickListener(continueClick);
        }

        if ((dirtyFlags & 258L) != 0L) {
            this.textView66.setOnClickListener(detailClick);
        }

        if ((dirtyFlags & 289L) != 0L) {
            // Pushes the model's text into the field; the watcher installed below sends user edits
            // back the other way.
            TextViewBindingAdapter.setText(this.txtPhone, invitemodelTxtActivation);
        }

        if ((dirtyFlags & 256L) != 0L) {
            // Installed only on the full-rebind bit, so ordinary rebinds do not add more watchers
            // to txtPhone.
            TextViewBindingAdapter.setTextWatcher(this.txtPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.txtPhoneandroidTextAttrChanged);
        }

    }

    @NonNull
    public static ActivityInputinvitecodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputinvitecodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching it to root when
        // attachToRoot is true.
        return (ActivityInputinvitecodeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_inputinvitecode, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInputinvitecodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputinvitecodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, which also runs the tag check.
        return bind(inflater.inflate(R.layout.activity_inputinvitecode, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInputinvitecodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputinvitecodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's binding tag is accepted; any other tag throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/activity_inputinvitecode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityInputinvitecodeBinding(bindingComponent, view);
        }
    }
}
