// Stand-in for MPAndroidChart 3.0.1's PieChart view (repackaged as chart_3_0_1v), a renderer: a plain pie of
// the entries given to setEntries(), in the given colours in turn, with the labels the entries ask for and a
// hole when it is enabled; no animation, description or legend.
package com.github.mikephil.chart_3_0_1v.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.chart_3_0_1v.animation.Easing;
import com.github.mikephil.chart_3_0_1v.components.ComponentBase;
import com.github.mikephil.chart_3_0_1v.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends View {
    /**
     * Handed out only so the app can switch them off; onDraw never draws a description or legend,
     * enabled or not, unlike the library's PieChart.
     */
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF offsets = new RectF();
    private List<PieEntry> entries = new ArrayList<>();
    private int[] colors = {Color.GRAY};
    private float rotationAngle = 270;
    private boolean drawHole = true;
    private float holeRadius = 50;
    private int labelColor = Color.WHITE;
    private float labelTextSize = 13;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the entries and colours directly, where the library's PieChart gets them through
     * setData() with a PieData built from a PieDataSet.
     */
    public void setEntries(List<PieEntry> entries, int[] colors) {
        this.entries = entries;
        this.colors = colors;
        invalidate();
    }

    /** The values are percentages already; the chart writes labels, not values. */
    public void setUsePercentValues(boolean usePercentValues) {
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    /** Room around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsets.set(left, top, right, bottom);
        invalidate();
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    /** The hole's radius in percent of the pie's. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        labelColor = color;
        invalidate();
    }

    /** in sp */
    public void setEntryLabelTextSize(float size) {
        labelTextSize = size;
        invalidate();
    }

    /** Drawn at once. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + offsets.left * density;
        float top = getPaddingTop() + offsets.top * density;
        float width = getWidth() - getPaddingRight() - offsets.right * density - left;
        float height = getHeight() - getPaddingBottom() - offsets.bottom * density - top;
        float radius = Math.min(width, height) / 2;
        if (radius <= 0 || entries.isEmpty()) return;
        float cx = left + width / 2;
        float cy = top + height / 2;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = 0;
        for (PieEntry entry : entries) total += entry.getValue();
        if (total <= 0) return;
        float start = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / total * 360;
            paint.setColor(colors[i % colors.length]);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        // The hole is always filled white, where the library takes its colour from setHoleColor()
        // and also draws a translucent circle round the hole, which this stub leaves out.
        float hole = drawHole ? radius * holeRadius / 100 : 0;
        if (hole > 0) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, hole, paint);
        }
        paint.setColor(labelColor);
        paint.setTextSize(labelTextSize * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        start = rotationAngle;
        for (PieEntry entry : entries) {
            float sweep = entry.getValue() / total * 360;
            if (entry.isDrawLabel() && entry.getLabel() != null) {
                double middle = Math.toRadians(start + sweep / 2);
                float r = (radius + hole) / 2;
                canvas.drawText(entry.getLabel(), cx + r * (float) Math.cos(middle), cy + r * (float) Math.sin(middle), paint);
            }
            start += sweep;
        }
    }
}
