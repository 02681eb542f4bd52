/*
 * Bindable state for an analysis picker that keeps a derived ready flag, isChoose, in step with
 * the chosen layer, the chosen field and the analysis type. Type 0 needs only a layer. Any other
 * type needs both a layer and a field, and it also turns on the proportion flag. Setting a name
 * derives its chosen flag, which recomputes isChoose, so one setter call can fire several
 * notifications. Whenever isFull or resultShow is set, showFull is set to the inverse of isFull.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class AnalysisChooseModel extends BaseObservable {

    private String title;
    private boolean isResultShow;
    private String layerName;
    private String fieldName;
    private boolean isLayerChoose = false;
    private boolean isFieldChoose = false;
    private boolean isChoose = false;
    private boolean isFull;
    private int analysisType = 0;
    private boolean isProportion = false;
    private boolean isShowFull = false;

    /**
     * The names are stored without deriving the chosen flags, so isChoose stays false until a
     * setter or setAnalysisType runs. Neither name may be null, because later setters call equals
     * on them.
     */
    public AnalysisChooseModel(String layerName, String fieldName) {
        this.layerName = layerName;
        this.fieldName = fieldName;
    }


    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(260);
    }


    @Bindable
    public boolean isResultShow() {
        return isResultShow;
    }

    public void setResultShow(boolean resultShow) {
        isResultShow = resultShow;
        // Showing a result turns proportion off. Hiding a result leaves proportion as it was.
        if (resultShow) {
            setProportion(false);
        }
        if (isFull) {
            setShowFull(false);
        } else {
            setShowFull(true);
        }

        notifyPropertyChanged(202);
    }

    @Bindable
    public String getLayerName() {
        return layerName;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
        // Both the empty string and the placeholder 请选择 count as no selection. Any other name,
        // such as "roads", marks the layer as chosen.
        if (!layerName.equals("") && !layerName.equals("请选择")) {
            setLayerChoose(true);
        } else {
            setLayerChoose(false);
        }
        notifyPropertyChanged(135);
    }

    @Bindable
    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
        if (!fieldName.equals("") && !fieldName.equals("请选择")) {
            setFieldChoose(true);
        } else {
            setFieldChoose(false);
        }
        notifyPropertyChanged(94);
    }

    @Bindable
    public boolean isLayerChoose() {
        return isLayerChoose;
    }

    public void setLayerChoose(boolean layerChoose) {
        isLayerChoose = layerChoose;
        // Type 0 needs only the layer. Other types also need isFieldChoose, so with type 1 and no
        // field chosen, picking a layer still leaves isChoose false.
        if (analysisType == 0) {
            if (isLayerChoose) {
                setChoose(true);
            } else {
                setChoose(false);
            }
        } else {
            if (isLayerChoose && isFieldChoose) {
                setChoose(true);
            } else {
                setChoose(false);
            }
        }
        notifyPropertyChanged(132);
    }

    @Bindable
    public boolean isFieldChoose() {
        return isFieldChoose;
    }

    public void setFieldChoose(boolean fieldChoose) {
        isFieldChoose = fieldChoose;
        // This check ignores analysisType. Under type 0, clearing the field therefore clears
        // isChoose even when a layer is chosen.
        if (isLayerChoose && isFieldChoose) {
            setChoose(true);
        } else {
            setChoose(false);
        }
        notifyPropertyChanged(92);
    }

    @Bindable
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
        notifyPropertyChanged(35);
    }

    @Bindable
    public boolean isFull() {
        return isFull;
    }

    public void setFull(boolean full) {
        isFull = full;
        if (isFull) {
            setShowFull(false);
        } else {
            setShowFull(true);
        }
        notifyPropertyChanged(103);
    }

    @Bindable
    public int getAnalysisType() {
        return analysisType;
    }

    public void setAnalysisType(int analysisType) {
        this.analysisType = analysisType;
        // Reads the names directly instead of the chosen flags, and does not update those flags.
        // Both names must be non-null at this point.
        if (analysisType == 0) {
            if (!layerName.equals("") && !layerName.equals("请选择")) {
                setChoose(true);
            } else {
                setChoose(false);
            }
            setProportion(false);
        } else {
            if (!layerName.equals("") && !layerName.equals("请选择")
                    && !fieldName.equals("") && !fieldName.equals("请选择")) {
                setChoose(true);
            } else {
                setChoose(false);
            }
            // Any type other than 0 turns proportion on.
            setProportion(true);
        }
        notifyPropertyChanged(18);
    }


    @Bindable
    public boolean isProportion() {
        return isProportion;
    }

    public void setProportion(boolean proportion) {
        isProportion = proportion;
        notifyPropertyChanged(194);
    }

    @Bindable
    public boolean isShowFull() {
        return isShowFull;
    }

    public void setShowFull(boolean showFull) {
        isShowFull = showFull;
        notifyPropertyChanged(233);
    }
}
