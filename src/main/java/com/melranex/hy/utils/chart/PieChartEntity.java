package com.melranex.hy.utils.chart;

import com.github.mikephil.chart_3_0_1v.charts.PieChart;
import com.github.mikephil.chart_3_0_1v.data.PieEntry;

import java.util.List;

/**
 * Puts the entries on the pie chart in the given colours, their labels in the given size (sp) and
 * colour. labels is not used: the entries carry their own labels.
 */
public class PieChartEntity {

    private PieChart chart;

    public PieChartEntity(PieChart chart, List<PieEntry> entries, String[] labels, int[] colors, float labelTextSize, int labelColor) {
        this.chart = chart;
        chart.setEntryLabelTextSize(labelTextSize);
        chart.setEntryLabelColor(labelColor);
        chart.setEntries(entries, colors);
    }

    /**
     * A hole of holeRadius percent of the pie. The chart draws its hole in one colour and no ring
     * around it, so holeColor, transparentColor and transparentRadius change nothing.
     */
    public void setHoleEnabled(int holeColor, float holeRadius, int transparentColor, float transparentRadius) {
        chart.setDrawHoleEnabled(true);
        chart.setHoleRadius(holeRadius);
    }

    public void setLegendEnabled(boolean enabled) {
        chart.getLegend().setEnabled(enabled);
    }
}
