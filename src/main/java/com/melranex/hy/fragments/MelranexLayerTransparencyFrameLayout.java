/*
 * Shows a seek bar that changes a layer's transparency live on MainActivity, then either saves the
 * result or restores the starting value. initData reads the layer's current opacity and turns it
 * into a 0–100 transparency percentage. Moving the bar pushes an opacity of 1 − progress/100 to
 * the map and updates the percent label. Done stores the map's current opacity in MelranexDatabase
 * by layer id, close reapplies the opacity captured in initData, and both hide the cross and
 * remove this view.
 */
package com.melranex.hy.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutLayerProgressbarBinding;
import com.melranex.hy.model.LayerTransparencyModel;
import com.melranex.hy.utils.MelranexDatabase;

public class MelranexLayerTransparencyFrameLayout extends FrameLayout {

    private FramelayoutLayerProgressbarBinding binding;
    private Context mContext;
    private MainActivity gMain;

    private String layerName = "";
    private String layerId = "";

    private LayerTransparencyModel model;

    /**
     * Transparency percentage captured in initData, which close restores.
     */
    private int oldProgress = 0;

    public MelranexLayerTransparencyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // The context is cast directly, so it must be a MainActivity.
        gMain = (MainActivity) mContext;
        binding = (FramelayoutLayerProgressbarBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.framelayout_layer_progressbar,this,true);
        binding.setDoneClick(doneClick);
        binding.setCloseClick(closeClick);
        binding.setLayerClick(layerClcik);


        // oldProgress is still 0 here; initData sets the real value later.
        binding.seekBar.setProgress(oldProgress);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress counts transparency, so 30 gives an opacity of 0.7. model is only
                // created in initData, so this relies on initData having run before the bar moves.
                gMain.melranexLayerOpacity(layerName, 1.0f - i * 1.0f / 100);
                model.setValue(i + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void initData(String layerName,String layerId){
        this.layerName = layerName;
        this.layerId = layerId;
            // Opacity 0.75 gives a transparency of 0.25, so oldProgress becomes 25.
            float o = 1.0f - gMain.melranexLayerOpacity(layerName);
            oldProgress = Math.round(o * 100.0f);
        model = new LayerTransparencyModel(oldProgress + "%");
        binding.setModel(model);
        // If this differs from the current progress, the listener fires and reapplies the same
        // opacity and label.
        binding.seekBar.setProgress(oldProgress);
    }

    View.OnClickListener layerClcik = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Empty draw name and type, so the opened list refuses to hide no layer.
            MelranexLayerInfoFrameLayout melranexLayerInfoFrameLayout = new MelranexLayerInfoFrameLayout(mContext, null);
            melranexLayerInfoFrameLayout.initData("","");
            gMain.showView(melranexLayerInfoFrameLayout, -1);
        }
    };

    View.OnClickListener doneClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the opacity back from the map rather than from the bar, so the stored value is
            // exactly what was applied.
            float v = gMain.melranexLayerOpacity(layerName);
            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain))
                    .updateLayerOpacity(layerId,v);

            // 隐藏十字
            gMain.showhideCross(false, 0);

            gMain.hideView(MelranexLayerTransparencyFrameLayout.this);
        }
    };

    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Restores the opacity from when initData ran, discarding any bar movement.
            gMain.melranexLayerOpacity(layerName, 1.0f - oldProgress * 1.0f / 100);
            // 隐藏十字
            gMain.showhideCross(false, 0);
            gMain.hideView(MelranexLayerTransparencyFrameLayout.this);
        }
    };
}
