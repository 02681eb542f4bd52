/*
 * Builds a trail on the map as an ArcGIS graphics layer, from points given one at a time by map
 * tap, as a whole polyline, or as a point list. All three entry points share one step: the first
 * point after construction or melranexClear opens a one-path polyline graphic and drops a start
 * pin there, and each later point appends a segment to that polyline and adds a symbol-less
 * graphic at the point. The graphic ids in currentshape and currentpt link the calls, so later
 * points keep extending the same trail until melranexClear resets them. melranexShape reads the
 * polyline back.
 */
package com.melranex.hy.layer;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.blankj.utilcode.util.ConvertUtils;
import com.esri.android.map.GraphicsLayer;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.Line;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polyline;
import com.esri.core.geometry.Segment;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.CompositeSymbol;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.SimpleMarkerSymbol;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹绘制图层
 */

public class MelranexLayerTrail extends GraphicsLayer {
    private MainActivity mainActivity=null;
    private SimpleMarkerSymbol circleMarkerSymbol =null;
    private SimpleMarkerSymbol SQUAREMarkerSymbol =null;
    private CompositeSymbol lineSymbol =null;
    private CompositeSymbol compositeSymbol=null;
    //记录图层中要素的下标
    private int currentshape=-1,currentpt=-1;
    /**
     * Ids of the symbol-less graphics added for each point after the first; emptied in
     * melranexClear because the graphics they name are removed there.
     */
    private List<Integer> points=new ArrayList<>();

    public MelranexLayerTrail(MainActivity mainActivity){
        this.mainActivity=mainActivity;
        this.renderingMode= RenderingMode.DYNAMIC;
        // Red circle of size 14 with a black 2-wide outline; used only when the currentpt graphic
        // is missing while the trail graphic exists.
        circleMarkerSymbol=new SimpleMarkerSymbol(Color.RED, 14, SimpleMarkerSymbol.STYLE.CIRCLE);
        circleMarkerSymbol.setOutline(new SimpleLineSymbol(Color.BLACK, 2));

        SQUAREMarkerSymbol=new SimpleMarkerSymbol(Color.argb(0xff, 0x25, 0xad,0xfc),
                10, SimpleMarkerSymbol.STYLE.SQUARE);
        SQUAREMarkerSymbol.setOutline(new SimpleLineSymbol(Color.WHITE,2));

        // Every trail polyline uses this: a 4-wide white line plus a 2-wide blue one along the
        // same path, leaving 1 unit of white on each side of the blue.
        lineSymbol =new CompositeSymbol();
        lineSymbol.add(new SimpleLineSymbol(Color.WHITE, 4));
        lineSymbol.add(new SimpleLineSymbol(Color.parseColor("#1779bc"), 2));

        compositeSymbol=new CompositeSymbol();
        compositeSymbol.add(lineSymbol);
        compositeSymbol.add(new SimpleFillSymbol(Color.argb(100, 0xc2, 0xc2, 0xc2)));
    }

    /**
     * Returns the trail graphic's geometry; after points A then B it is a polyline whose single
     * path runs A to B.
     */
    public Geometry melranexShape(){
        // Null until a first point creates the trail graphic, and again after melranexClear.
        if(getGraphic(currentshape)!=null) {
            return getGraphic(currentshape).getGeometry();
        }
        return null;
    }

    //添加一条记录
    public void addShape(Geometry pt){
        // Throws ClassCastException if pt is not a Polyline; an empty polyline adds nothing.
        // Points of all its paths are walked in order as one sequence.
        Polyline pointer=(Polyline) pt;
        for (int i = 0; i < pointer.getPointCount(); i++) {
            // With no trail graphic yet, the point only opens a new path and the graphic's id goes
            // into currentshape; no segment is drawn for it.
            if(getGraphic(currentshape) ==null){
                Polyline polyline=new Polyline();
                polyline.startPath(pointer.getPoint(i));
                currentshape=addGraphic(new Graphic(polyline, lineSymbol));
            }else {
                Polyline polyline= (Polyline) getGraphic(currentshape).getGeometry();
                // If the currentpt graphic is gone while the trail remains, a red circle at the
                // new point takes its place, so the segment below still has a start.
                if(getGraphic(currentpt)==null)
                    currentpt=addGraphic(new Graphic(pointer.getPoint(i), circleMarkerSymbol));
                // The segment starts at the currentpt graphic's geometry, which is the start pin's
                // point once the pin is placed, since currentpt is assigned only here and when
                // placing the pin.
                Point point= (Point) getGraphic(currentpt).getGeometry();
                Segment segment=new Line();
                segment.setStart(point);
                segment.setEnd(pointer.getPoint(i));
                // false keeps the segment in the current path instead of opening a new one, so the
                // polyline stays a single path.
                polyline.addSegment(segment,false);
                // Stores the extended polyline on the trail graphic so the layer shows the new
                // segment.
                updateGraphic(currentshape, polyline);
                // Records the id of a symbol-less graphic in points. The point is the one just
                // appended from the record.
                points.add(addGraphic(new Graphic(pointer.getPoint(i), null)));
            }
            // This is true only for the first point after construction or melranexClear, so exactly
            // one start pin is placed.
            if(currentpt==-1){
                Drawable drawable;
                // Context.getDrawable(int) exists from API 21; older versions go through
                // Resources.getDrawable.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    drawable = mainActivity.getDrawable(R.mipmap.map_pin_start);
                }else{
                    drawable = mainActivity.getResources().getDrawable(R.mipmap.map_pin_start);
                }
                // The pin image goes to MelranexDelegate.melranexZoomDrawable with 32 by 40 dp
                // converted to pixels for the screen density.
                PictureMarkerSymbol markerSymbolstart = new PictureMarkerSymbol(MelranexDelegate.melranexZoomDrawable(drawable, ConvertUtils.dp2px(32), ConvertUtils.dp2px(40)));
                // Shifts the pin picture vertically by 17 relative to the point.
                markerSymbolstart.setOffsetY(17);
                currentpt=addGraphic(new Graphic(pointer.getPoint(i), markerSymbolstart));
            }
        }
    }
    //添加一组记录
    public void addShape(ArrayList<Point> list){
        // Same per-point steps as the polyline overload; a list of A and B opens the path at A
        // with the start pin, then adds segment A to B and records B's graphic id in points. An
        // empty list adds nothing.
        for (int i = 0; i < list.size(); i++) {
            if(getGraphic(currentshape) ==null){
                Polyline polyline=new Polyline();
                polyline.startPath(list.get(i));
                currentshape=addGraphic(new Graphic(polyline, lineSymbol));
            }else {
                Polyline polyline= (Polyline) getGraphic(currentshape).getGeometry();
                if(getGraphic(currentpt)==null)
                    currentpt=addGraphic(new Graphic(list.get(i), circleMarkerSymbol));
                Point point= (Point) getGraphic(currentpt).getGeometry();
                Segment segment=new Line();
                segment.setStart(point);
                segment.setEnd(list.get(i));
                polyline.addSegment(segment,false);
                updateGraphic(currentshape, polyline);
                points.add(addGraphic(new Graphic(list.get(i), null)));
            }
            if(currentpt==-1){
                Drawable drawable;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    drawable = mainActivity.getDrawable(R.mipmap.map_pin_start);
                }else{
                    drawable = mainActivity.getResources().getDrawable(R.mipmap.map_pin_start);
                }
                PictureMarkerSymbol markerSymbolstart = new PictureMarkerSymbol(MelranexDelegate.melranexZoomDrawable(drawable, ConvertUtils.dp2px(32), ConvertUtils.dp2px(40)));
                markerSymbolstart.setOffsetY(17);
                currentpt=addGraphic(new Graphic(list.get(i), markerSymbolstart));
            }
        }
    }
    //根据点击事件添加下一点
    public void melranexSingleTap(Point mapPoint){
        // Handles one tapped point with the same steps as one iteration of addShape: the first tap
        // opens the path and places the start pin, and each later tap adds a segment from the
        // currentpt graphic's point to the tap.
        if(getGraphic(currentshape) ==null){
            Polyline polyline=new Polyline();
            polyline.startPath(mapPoint);
            currentshape=addGraphic(new Graphic(polyline, lineSymbol));
        }else {
            Polyline polyline= (Polyline) getGraphic(currentshape).getGeometry();
            if(getGraphic(currentpt)==null)
                currentpt=addGraphic(new Graphic(mapPoint, circleMarkerSymbol));
            Point point= (Point) getGraphic(currentpt).getGeometry();
            Segment segment=new Line();
            segment.setStart(point);
            segment.setEnd(mapPoint);
            polyline.addSegment(segment,false);
            updateGraphic(currentshape, polyline);
            points.add(addGraphic(new Graphic(mapPoint, null)));
        }
        if(currentpt==-1){
            Drawable drawable;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                drawable = mainActivity.getDrawable(R.mipmap.map_pin_start);
            }else{
                drawable = mainActivity.getResources().getDrawable(R.mipmap.map_pin_start);
            }
            PictureMarkerSymbol markerSymbolstart = new PictureMarkerSymbol(MelranexDelegate.melranexZoomDrawable(drawable, ConvertUtils.dp2px(32), ConvertUtils.dp2px(40)));
            markerSymbolstart.setOffsetY(17);
            currentpt=addGraphic(new Graphic(mapPoint, markerSymbolstart));
        }

    }
    /**
     * Removes all graphics of the layer, then sets both ids back to -1 so the next point opens a
     * new path and places a new start pin.
     */
    public void melranexClear(){
        removeAll();
        currentpt=currentshape=-1;
        points.clear();
    }
}
