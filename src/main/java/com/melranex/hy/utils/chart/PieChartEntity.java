package com.melranex.hy.utils.chart;

import com.github.mikephil.chart_3_0_1v.charts.PieChart;
import com.github.mikephil.chart_3_0_1v.data.PieData;
import com.github.mikephil.chart_3_0_1v.data.PieDataSet;
import com.github.mikephil.chart_3_0_1v.data.PieEntry;

import java.util.List;

/**
 * Puts the entries on the pie chart in the given colours, with value labels of the given size and
 * colour. labels is not used: the entries carry their own labels.
 */
public class PieChartEntity {

    private PieChart chart;

    public PieChartEntity(PieChart chart, List<PieEntry> entries, String[] labels, int[] colors, float valueTextSize, int valueTextColor) {
        this.chart = chart;
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setValueTextSize(valueTextSize);
        dataSet.setValueTextColor(valueTextColor);
        chart.setData(new PieData(dataSet));
        chart.invalidate();
    }

    /** A hole of holeRadius percent in holeColor, ringed by transparentRadius percent in transparentColor. */
    public void setHoleEnabled(int holeColor, float holeRadius, int transparentColor, float transparentRadius) {
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(holeColor);
        chart.setHoleRadius(holeRadius);
        chart.setTransparentCircleColor(transparentColor);
        chart.setTransparentCircleRadius(transparentRadius);
        chart.invalidate();
    }

    public void setLegendEnabled(boolean enabled) {
        chart.getLegend().setEnabled(enabled);
        chart.invalidate();
    }
}
