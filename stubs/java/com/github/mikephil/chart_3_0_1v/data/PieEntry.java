// Stand-in for MPAndroidChart 3.0.1's PieEntry (repackaged as chart_3_0_1v): one slice, its value and label.
package com.github.mikephil.chart_3_0_1v.data;

public class PieEntry {
    private final float value;
    private final String label;
    private final boolean drawLabel;

    public PieEntry(float value, String label) {
        this(value, label, true);
    }

    /** drawLabel: whether the chart writes the label on the slice. */
    public PieEntry(float value, String label, boolean drawLabel) {
        this.value = value;
        this.label = label;
        this.drawLabel = drawLabel;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDrawLabel() {
        return drawLabel;
    }
}
