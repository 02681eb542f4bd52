/*
 * Draws a donut chart from a list of PieSlice objects in a custom View. melranexLoad fills the
 * list from a two-column query on a jsqlite database and colors the slices in turn. addSlice,
 * setSlices and removeSlices change the list and ask for a redraw. onDraw sums the values and then
 * goes clockwise from the top. For each slice it draws the ring segment, a leader line with title
 * and percentage, an optional highlight and an optional icon, and stores the segment's path and a
 * region on the slice.
 */
package com.melranex.hy.utils.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.melranex.hy.base.MelranexDelegate;

import java.util.ArrayList;

import jsqlite.Database;
import jsqlite.Stmt;

import org.json.JSONArray;
import org.json.JSONException;

public class PieGraph extends View {
  private ArrayList<PieSlice> slices = new ArrayList<PieSlice>();
  private Paint paint = new Paint();
  private Path path = new Path();
  private OnSliceClickedListener listener;
  /**
   * Index of the slice to highlight; −1 means none.
   */
  private int indexSelected = -1;
  private int thickness = 50;

  public PieGraph(Context context) {
    super(context);
  }

  public PieGraph(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  public void update() {
    postInvalidate();
  }

  /**
   * 经过Gis数据处理得到图表展示的数据 Title 为饼图项的标签 Value 为饼图项所占比例值
   */
  public void melranexLoad(Database db, String sTableName, String sSliceField, JSONArray
      jsonSeries) {
    String sSeriesField;
    try {
      // The first entry names the value column; an empty array throws JSONException, which is
      // caught and printed.
      sSeriesField = jsonSeries.getString(0);

      if (sSliceField != null && sSliceField.length() > 0 && sSeriesField != null && sSeriesField.length() > 0) {
        // Column 0 gives each slice's title and column 1 its value.
        String sFieldCombanation = String.format("select %s,%s from %s", sSliceField,
            sSeriesField, sTableName);
        Stmt stmt = db.prepare(sFieldCombanation);
        int[] colors = MelranexDelegate.melranexColors();
        int i = 0;
        while (stmt.step()) {
          PieSlice slice = new PieSlice();
          slice.setValue((float) stmt.column_double(1));
          slice.setTitle(stmt.column_string(0));
          // Colors repeat: with five colors, the sixth row gets the first color again.
          slice.setColor(colors[i++ % colors.length]);
          addSlice(slice);
        }
        stmt.close();
      }
    } catch (jsqlite.Exception e) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void onDraw(Canvas canvas) {
    int w = getWidth();
    int h = getHeight();
    canvas.drawColor(Color.TRANSPARENT);
    paint.reset();
    paint.setAntiAlias(true);
    path.reset();
    // Integer halving first: a width of 301 gives halfW 150.
    float halfW = w / 2;
    float halfH = h / 2;
    float radius;
    float innerR;
    // Sizes follow the larger half: halfW 540 gives an outer radius of about 308.6 and an inner
    // radius of about 166.2.
    if (halfW > halfH) {
      radius = (float) (halfW / 3.5) * 2;
      innerR = (float) (halfW / 6.5) * 2;
    } else {
      radius = (float) (halfH / 3.5) * 2;
      innerR = (float) (halfH / 6.5) * 2;

    }

    // Android measures angles clockwise from the right, so 270 starts the first slice at the top.
    float lastEnd = 270;
    float total = 0;
    for (PieSlice slice : slices)
      total += slice.getValue();
    int i = 0;
    for (PieSlice slice : slices) {
      Path slicePath = new Path();
      paint.setColor(slice.getColor());
      float startAngle = lastEnd;
      // Values 1 and 3 give a total of 4 and sweeps of 90 and 270 degrees; the cap keeps a lone
      // slice below a full 360-degree sweep.
      float sweepAngle = Math.min(slice.getValue() / total * 360, 359.99f);
      int areaLeft = (int) (halfW - radius);
      int areaRight = (int) (halfW + radius);
      int areaTop = (int) (halfH - radius);
      int areaBottom = (int) (halfH + radius);

      // Ring segment: outer arc forward, inner arc back
      slicePath.arcTo(new RectF((halfW - radius), (halfH - radius), (halfW + radius), (halfH + radius)), startAngle, sweepAngle);
      slicePath.arcTo(new RectF((halfW - innerR), (halfH - innerR), (halfW + innerR), (halfH + innerR)),
          startAngle + sweepAngle, -sweepAngle);
      slicePath.close();

      slice.setPath(slicePath);
      // The region is the outer circle's bounding square and is the same for every slice; only the
      // path holds the slice's own shape.
      slice.setRegion(new Region(areaLeft, areaTop, areaRight, areaBottom));
      canvas.drawPath(slicePath, paint);

      // Slices of 1% of the total or less get no label.
      if (slice.getValue() / total > 0.01) {
        float currentRadius = radius;
        float[] points = new float[8];
        double angle = (sweepAngle / 2f + startAngle) / 180f * Math.PI;
        // The leader starts on the outer edge at the slice's middle angle.
        points[0] = halfW + (float) Math.cos(angle) * currentRadius;
        points[1] = (float) Math.sin(angle) * currentRadius + halfH;
        if (points[0] > halfW) {
          // drawLines takes two segments here: a diagonal from point 0 to point 1, w/30 out each
          // way, and then a level line of w/5, kept inside the view. With a width of 600 these are
          // 20 and 120 px.
          points[2] = points[0] + getWidth() / 30;
          points[4] = points[0] + getWidth() / 30;
          points[6] = Math.min(points[2] + getWidth()/5, getWidth());
        } else {
          points[2] = points[0] - getWidth() / 30;
          points[4] = points[0] - getWidth() / 30;
          points[6] = Math.max(points[2] - getWidth()/5, 0);
        }
        if (points[1] > halfH) {
          points[3] = points[1] + getWidth() / 30;
          points[5] = points[1] + getWidth() / 30;
          points[7] = points[1] + getWidth() / 30;
        } else {
          points[3] = points[1] - getWidth() / 30;
          points[5] = points[1] - getWidth() / 30;
          points[7] = points[1] - getWidth() / 30;
        }
        paint.setTextSize(ConvertUtils.dp2px(12));
        paint.setColor(Color.rgb(143, 143, 143));
        paint.setStrokeWidth(2f);
        canvas.drawLines(points, paint);
        if (points[0] > halfW) {
          // The text is anchored at the line's outer end, so on the right side it ends there and
          // on the left side it starts there.
          paint.setTextAlign(Paint.Align.RIGHT);
        } else {
          paint.setTextAlign(Paint.Align.LEFT);
        }
        Paint.FontMetrics  fontMetrics = paint.getFontMetrics();
        // fontMetrics.top is negative, so the title sits below the line and the percentage sits
        // above it.
        canvas.drawText(slice.getTitle(), points[6], (float) (points[7]-fontMetrics.top*1.2), paint);
        paint.setColor(Color.BLACK);
   // Rounding can push a share past 100, and such a share is shown as "100%".
   if(   Double.parseDouble(MelranexDelegate.melranexRound(slice.getValue() * 100 / total, 2))>100) {
     canvas.drawText(String.format("%d%%",100), points[6], (float) (points[7]+fontMetrics.top*0.3), paint);
   }
   else {
     canvas.drawText(String.format("%s%%", MelranexDelegate.melranexRound(slice.getValue()*100/total,2)) , points[6], (float) (points[7]+fontMetrics.top*0.3) , paint);
   }
      }

      // The highlight is drawn only when a listener is set, as a blue overlay at alpha 100 out of
      // 255.
      if (indexSelected == i && listener != null) {
        path.reset();
        paint.setColor(Color.parseColor("#33B5E5"));
        paint.setAlpha(100);
        if (slices.size() > 1) {
          path.arcTo(new RectF((halfW - radius), (halfH - radius), (halfW + radius), (halfH + radius)), startAngle, sweepAngle);
          path.arcTo(new RectF(( halfW - innerR), (halfH - innerR), (halfW + innerR), (halfH + innerR)), startAngle + sweepAngle, -sweepAngle);
          path.close();
        } else {
          // A single slice gets a full circle of the outer radius, which also covers the hole.
          path.addCircle(halfW, halfH, radius, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
        paint.setAlpha(255);
      }

      // Draw icon
      Bitmap bitmap = slice.getIcon();
      if (bitmap != null) {
        double angle2 = ((startAngle + (sweepAngle / 2.0f)) * 2.0 * 3.141592653589793D / 360.0D);  // convert to radians
        // The icon is centered midway across the ring: radii of 300 and 160 put it 230 from the
        // center.
        double x2 = Math.cos(angle2) * (radius + innerR) / 2;
        double y2 = Math.sin(angle2) * (radius + innerR) / 2;

        canvas.drawBitmap(bitmap, (halfW - bitmap.getWidth() / 2) + (float) x2, (halfH - bitmap.getHeight()
            / 2) + (float) y2, null);
      }

      // The next slice starts where this one ends.
      lastEnd = startAngle + sweepAngle;
      i++;
    }
  }

  public ArrayList<PieSlice> getSlices() {
    return slices;
  }

  public void setSlices(ArrayList<PieSlice> slices) {
    // The given list itself is kept, so the caller's later changes to it show up on the next draw.
    this.slices = slices;
    postInvalidate();
  }

  public PieSlice getSlice(int index) {
    return slices.get(index);
  }

  public void addSlice(PieSlice slice) {
    slices.add(slice);
    postInvalidate();
  }

  public void setOnSliceClickedListener(OnSliceClickedListener listener) {
    this.listener = listener;
  }

  public int getThickness() {
    return thickness;
  }

  public void setThickness(int thickness) {
    this.thickness = thickness;
    postInvalidate();
  }

  public void removeSlices() {

    // Removes from the end one by one, which leaves the same list object empty.
    for (int i = slices.size() - 1; i >= 0; i--) {
      slices.remove(i);
    }
    postInvalidate();
  }

  public interface OnSliceClickedListener {
    public void onClick(int index);
  }
}
