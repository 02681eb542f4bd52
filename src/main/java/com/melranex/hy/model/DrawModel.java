/*
 * Holds bindable drawing state: mode flags for adjacency, drawing, cutting and measuring, the
 * chosen layer, a draw mode with a sub-mode, and an icon resource in rightImage. Control flows
 * from setDrawType to setDetailType to setRightImage. Picking a mode resets its sub-mode, and the
 * sub-mode together with the current mode chooses an icon from R.mipmap. setCut and setTxtLayer
 * also switch on related flags, each of which sends its own event.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melranex.hy.BR;
import com.melranex.hy.R;

public class DrawModel extends BaseObservable {
    private boolean isAdjacent;
    private boolean isShowAdjacent;
    private boolean isDraw;
    private boolean isChooseLayer;
    private boolean isCut;
    private boolean isMeasure;
    private boolean isShowTip;
    private boolean isShowDone;
    private String TxtLayer;
    private int drawType;
    private int detailType;
    private int rightImage;
    private int layerType;
    private int measureType;
    private String measureTxt;
    /**
     * CROSS, HAND and TRACK are drawType values; the four below are detailType values. They are
     * instance fields and not final, and the numbers overlap across the two sets: CROSS and
     * HAND_DRAW are both 0.
     */
    public int CROSS=0;
    public int HAND=1;
    public int TRACK=2;
    public int HAND_DRAW = 0;
    public int HAND_DRAFT =1;
    public int TRACK_ING=2;
    public int TRACK_STOP=3;
    private String infoText;
    private String type1Text;
    private String type2Text;
    private String editText;
    /**
     * drawType is not set here, so it starts at 0 (CROSS). rightImage stays 0 until setDrawType or
     * setDetailType runs. isShowDone is the only flag that starts true.
     */
    public DrawModel(int layerType,int detailType)
    {
        this.isAdjacent = false;
        this.isShowAdjacent = false;
        this.isDraw = false;
        this.isChooseLayer = false;
        this.isCut = false;
        this.isMeasure = false;
        this.isShowTip = false;
        this.isShowDone = true;
        this.layerType = layerType;
        this.detailType = detailType;
    }
    @Bindable
    public boolean isMeasure() {
        return isMeasure;
    }

    public void setMeasure(boolean measure) {
        isMeasure = measure;
        notifyPropertyChanged(BR.measure);
    }

    @Bindable
    public int getMeasureType() {
        return measureType;
    }

    public void setMeasureType(int measureType) {
        this.measureType = measureType;
        notifyPropertyChanged(BR.measureType);
    }

    @Bindable
    public String getMeasureTxt() {
        return measureTxt;
    }

    public void setMeasureTxt(String measureTxt) {
        this.measureTxt = measureTxt;
        notifyPropertyChanged(BR.measureTxt);
    }

    @Bindable
    public boolean isShowTip() {
        return isShowTip;
    }

    public void setShowTip(boolean showTip) {
        isShowTip = showTip;
        notifyPropertyChanged(BR.showTip);
    }

    @Bindable
    public boolean isCut() {
        return isCut;
    }

    public void setCut(boolean cut) {
        isCut = cut;
        // Turning cut on also shows the tip; turning it off leaves showTip as it was.
        if(isCut)
        {
            setShowTip(true);
        }
        notifyPropertyChanged(BR.cut);
    }

    @Bindable
    public int getRightImage() {
        return rightImage;
    }

    public void setRightImage(int rightImage) {
        this.rightImage = rightImage;
        notifyPropertyChanged(BR.rightImage);
    }

    @Bindable
    public int getLayerType() {
        return layerType;
    }

    public void setLayerType(int layerType) {
        this.layerType = layerType;
        notifyPropertyChanged(BR.layerType);
    }

    @Bindable
    public String getTxtLayer() {
        return TxtLayer;
    }

    public void setTxtLayer(String txtLayer) {
        TxtLayer = txtLayer;
        // A non-empty name marks a layer as chosen. "" leaves chooseLayer unchanged, and null
        // throws from equals.
        if(!txtLayer.equals(""))
        {
            setChooseLayer(true);
        }
        notifyPropertyChanged(BR.txtLayer);
    }

    @Bindable
    public boolean isAdjacent() {
        return isAdjacent;
    }

    public void setAdjacent(boolean adjacent) {
        isAdjacent = adjacent;
        notifyPropertyChanged(BR.adjacent);
    }

    @Bindable
    public boolean isShowAdjacent() {
        return isShowAdjacent;
    }

    public void setShowAdjacent(boolean showAdjacent) {
        isShowAdjacent = showAdjacent;
        notifyPropertyChanged(BR.showAdjacent);
    }

    @Bindable
    public boolean isDraw() {
        return isDraw;
    }

    public void setDraw(boolean draw) {
        isDraw = draw;
        notifyPropertyChanged(BR.draw);
    }

    @Bindable
    public boolean isChooseLayer() {
        return isChooseLayer;
    }

    public void setChooseLayer(boolean chooseLayer) {
        isChooseLayer = chooseLayer;
        notifyPropertyChanged(BR.chooseLayer);
    }

    @Bindable
    public int getDrawType() {
        return drawType;
    }

    public void setDrawType(int drawType) {
        // drawType must be stored before setDetailType runs, because setDetailType reads it to
        // pick the icon. Reversing the two steps would pick the icon for the old mode.
        this.drawType = drawType;
        // Each mode resets its sub-mode: CROSS gives 0, HAND gives HAND_DRAW and TRACK gives
        // TRACK_STOP. For example, setDrawType(TRACK) sets detailType 3 and rightImage fab_start.
        // Any other value changes only drawType.
        if(drawType == CROSS)
        {
            setDetailType(CROSS);
        }
        else if(drawType == HAND)
        {
            setDetailType(HAND_DRAW);
        }
        else if(drawType == TRACK)
        {
            setDetailType(TRACK_STOP);
        }
        notifyPropertyChanged(BR.drawType);
    }

    @Bindable
    public int getDetailType() {
        return detailType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
        // The icon depends on both values. A pair with no branch, such as HAND with detailType 2,
        // keeps the previous icon while detailType still changes.
        if(drawType == CROSS)
        {
            setRightImage(R.mipmap.fab_cross);
        }
        else if(drawType == HAND)
        {
            if(detailType == HAND_DRAW)
            {
                setRightImage(R.mipmap.fab_drag);
            }
            else if(detailType == HAND_DRAFT)
            {
                setRightImage(R.mipmap.fab_pen);
            }
        }
        else if(drawType == TRACK)
        {
            if(detailType == TRACK_ING)
            {
                setRightImage(R.mipmap.fab_pause);
            }
            else if(detailType == TRACK_STOP)
            {
                setRightImage(R.mipmap.fab_start);
            }
        }

        notifyPropertyChanged(BR.detailType);
    }

    @Bindable
    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
        notifyPropertyChanged(BR.infoText);
    }

    @Bindable
    public String getType1Text() {
        return type1Text;
    }

    public void setType1Text(String type1Text) {
        this.type1Text = type1Text;
        notifyPropertyChanged(BR.type1Text);
    }

    @Bindable
    public String getType2Text() {
        return type2Text;
    }

    public void setType2Text(String type2Text) {
        this.type2Text = type2Text;
        notifyPropertyChanged(BR.type2Text);
    }

    @Bindable
    public boolean isShowDone() {
        return isShowDone;
    }

    public void setShowDone(boolean showDone) {
        isShowDone = showDone;
        notifyPropertyChanged(BR.showDone);
    }

    @Bindable
    public String getEditText() {
        return editText;
    }

    public void setEditText(String editText) {
        this.editText = editText;
        notifyPropertyChanged(BR.editText);
    }
}
