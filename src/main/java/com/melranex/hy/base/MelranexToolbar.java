/*
 * Custom FrameLayout that uses data binding to inflate the toolbar layout into itself and exposes
 * setters for its texts and click handlers. Text getters and setters go through a ToolbarModel
 * created in the constructor and handed to the binding. Click setters pass listeners straight to
 * the binding. Both kinds of setter rely on the constructor having already created the binding and
 * the model.
 */
package com.melranex.hy.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.melranex.hy.R;
import com.melranex.hy.databinding.ToolbarMelranexBinding;
import com.melranex.hy.model.ToolbarModel;

public class MelranexToolbar extends FrameLayout {
    /**
     * Created in the constructor; every click setter writes into it.
     */
    private ToolbarMelranexBinding binding;
    /**
     * Bound to the layout as toolmodel; every text getter and setter reads or writes this model.
     */
    private ToolbarModel toolbarModel;

    private String leftText;
    private String centerText;
    private String rightText;

    private OnClickListener leftTxtClick;
    private OnClickListener leftImgClick;
    private OnClickListener centerTxtClcik;
    private OnClickListener rightTxtClick;

    /**
     * Passes the listener straight to the binding without keeping it in the field of the same
     * name.
     */
    public void setRightTxtClick(OnClickListener rightTxtClick) {
        binding.setRightTxtClick(rightTxtClick);
    }

    public void setCenterTxtClcik(OnClickListener centerTxtClcik) {
        binding.setCenterTxtClick(centerTxtClcik);
    }

    public void setLeftTxtClick(OnClickListener leftTxtClick) {
        binding.setLeftTxtClick(leftTxtClick);
    }

    public void setLeftImgClick(OnClickListener leftImgClick) {
        binding.setLeftImgClick(leftImgClick);
    }

    public MelranexToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflates with this view as parent and attaches it, so the toolbar layout becomes this
        // FrameLayout's child.
        binding = DataBindingUtil.inflate(mInflater, R.layout.toolbar_melranex, this, true);
        toolbarModel = new ToolbarModel();
        // Must run before any text setter, because those setters write only to this model, not to
        // the views.
        binding.setToolmodel(toolbarModel);

    }


    /**
     * Reads from the model rather than the leftText field, so it returns what the last setLeftText
     * stored there.
     */
    public String getLeftText() {
        return toolbarModel.getLeftText();
    }

    public void setLeftText(String leftText) {
        toolbarModel.setLeftText(leftText);
    }

    public String getCenterText() {
        return toolbarModel.getCenterText();
    }

    public void setCenterText(String centerText) {
        toolbarModel.setCenterText(centerText);
    }

    public String getRightText() {
        return toolbarModel.getRightText();
    }

    public void setRightText(String rightText) {
        toolbarModel.setRightText(rightText);
    }

    public void setRightTextVisiable(boolean rightTextVisiable) {
        toolbarModel.setRightTextVisiable(rightTextVisiable);
    }
}
