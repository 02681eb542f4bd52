/*
 * Keeps bindable state for a map-creation screen: bottom-layer text with a flag for whether one is
 * chosen, and a layer type paired with an icon resource id. setLayerType fills imageId from the
 * type through MelranexDelegate.getLayerIcon, and setTxtBottomLayer can raise the chosen flag.
 * These two setters therefore also write a second field.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melranex.hy.BR;
import com.melranex.hy.base.MelranexDelegate;

public class CreateMapModel extends BaseObservable {

    private String txtBottomLayer;
    private boolean isChooseBottomLayer;
    private int layerType;
    private int imageId;

    /**
     * layerType and imageId stay 0 until setLayerType or setImageId runs.
     */
    public CreateMapModel(boolean isChooseBottomLayer, String txtBottomLayer)
    {
        this.isChooseBottomLayer = isChooseBottomLayer;
        this.txtBottomLayer = txtBottomLayer;
    }

    @Bindable
    public int getLayerType() {
        return layerType;
    }

    /**
     * Also derives imageId from the type through MelranexDelegate.getLayerIcon. The only change event
     * sent from here is BR.layerType.
     */
    public void setLayerType(int layerType) {
        this.layerType = layerType;
        this.imageId = MelranexDelegate.getLayerIcon(layerType);
        notifyPropertyChanged(BR.layerType);
    }

    @Bindable
    public boolean isChooseBottomLayer() {
        return isChooseBottomLayer;
    }

    public void setChooseBottomLayer(boolean chooseBottomLayer) {
        isChooseBottomLayer = chooseBottomLayer;
        notifyPropertyChanged(BR.chooseBottomLayer);
    }

    @Bindable
    public String getTxtBottomLayer() {
        return txtBottomLayer;
    }

    public void setTxtBottomLayer(String txtBottomLayer) {
        this.txtBottomLayer = txtBottomLayer;
        // Any non-empty text marks a bottom layer as chosen. Empty text leaves the flag as it was,
        // and a null argument throws from length(). The flag is written directly, so only the
        // txtBottomLayer event goes out.
        if(txtBottomLayer.length()>0)
        {
            isChooseBottomLayer = true;
        }
        notifyPropertyChanged(BR.txtBottomLayer);
    }

    @Bindable
    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
        notifyPropertyChanged(BR.imageId);
    }
}
