/*
 * Lets the user sketch a point, polyline or polygon on the map one tap at a time and undo it
 * vertex by vertex. State lives in three graphic ids: currentshape for the shape being built,
 * currentpt for the red circle at the latest tap, and points for the blue squares left at earlier
 * vertices. A value of -1 means none yet. Every change reports the graphic count to
 * MainActivity.refreshDrawFrameLayout.
 */
package com.melranex.hy.layer;

import android.graphics.Color;

import com.esri.android.map.GraphicsLayer;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.Line;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.Polyline;
import com.esri.core.geometry.Segment;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.CompositeSymbol;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.SimpleMarkerSymbol;
import com.melranex.hy.activitys.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class MelranexLayerSketch extends GraphicsLayer {

	private MainActivity mainActivity = null;
	private Geometry.Type gType = Geometry.Type.POINT;
	private SimpleMarkerSymbol circleMarkerSymbol = null;
	private SimpleMarkerSymbol SQUAREMarkerSymbol = null;
	private CompositeSymbol lineSymbol = null;
	private CompositeSymbol compositeSymbol = null;
	private int currentshape=-1;
	private int currentpt=-1;
	private List<Integer> points=new ArrayList<Integer>();
	
	public MelranexLayerSketch(MainActivity pmain) {
		mainActivity = pmain;
		renderingMode = RenderingMode.DYNAMIC;
		
		circleMarkerSymbol = new SimpleMarkerSymbol(Color.RED,14,SimpleMarkerSymbol.STYLE.CIRCLE);
		circleMarkerSymbol.setOutline(new SimpleLineSymbol(Color.BLACK, 2));
		SQUAREMarkerSymbol = new SimpleMarkerSymbol(Color.argb(255, 37, 173, 252),10,SimpleMarkerSymbol.STYLE.SQUARE);
		SQUAREMarkerSymbol.setOutline(new SimpleLineSymbol(Color.WHITE, 2));
		
		// The line is a 4-pixel white stroke paired with a 2-pixel red one. The polygon reuses it
		// as its outline and adds a translucent grey fill.
		lineSymbol=new CompositeSymbol();
		lineSymbol.add(new SimpleLineSymbol(Color.WHITE, 4));
		lineSymbol.add(new SimpleLineSymbol(Color.RED, 2));
		
		compositeSymbol = new CompositeSymbol();
		compositeSymbol.add(lineSymbol);
		compositeSymbol.add(new SimpleFillSymbol(Color.argb(100, 194, 194, 194)));
	}
	
	public Geometry melranexShape(){
		if(getGraphic(currentshape)!=null){
			return getGraphic(currentshape).getGeometry();
		}
		return null;
	}
	
	/**
	 * Returns only the newest segment, from the last square to the circle; after taps p1, p2, p3
	 * that is the segment p2 to p3. Polygon and point sketches, or a polyline with one vertex,
	 * give null.
	 */
	public Geometry melranexShapePart(){
		if(gType==Geometry.Type.POLYLINE){
			if(points.size()>0){
				Polyline polyline = new Polyline();
				Segment ss = new Line();
				ss.setStart((Point)(getGraphic(points.get(points.size()-1)).getGeometry()));
				ss.setEnd((Point)(getGraphic(currentpt).getGeometry()));
				polyline.addSegment(ss, true);
				return polyline;
			}
		}
		return null;
	}
	
	public void melranexType(Geometry.Type pType) {
		// Only a real change of type wipes the sketch; selecting the same type keeps it.
		if(gType!=pType){
			this.removeAll();
			gType=pType;
			currentpt=-1;
			currentshape=-1;
			points.clear();
		}
	}
	
	public Geometry.Type melranexType(){
		return gType;
	}
	
	public void melranexSingleTap(Point pPoint) {
		// Nothing is added here in point mode. The step below puts the circle at the first tap and
		// makes it the shape, and later taps only move it.
		if (gType== Geometry.Type.POINT) {
			
		} else if (gType== Geometry.Type.POLYLINE) {
			// The first tap only starts the path; the circle is placed by the step below.
			if(getGraphic(currentshape)==null){
				Polyline polyline = new Polyline();
				Point startPoint = pPoint;
				polyline.startPath(startPoint);
				currentshape = this.addGraphic(new Graphic(polyline, lineSymbol));
			}else{
				Polyline shape = (Polyline) getGraphic(currentshape).getGeometry();

				if(getGraphic(currentpt)==null){
					currentpt = this.addGraphic(new Graphic(pPoint, circleMarkerSymbol));
				}
				
				// The new segment runs from the circle's old position to the tap. A square is left
				// at that old position, and the circle then moves to the tap below.
				Point start = (Point) getGraphic(currentpt).getGeometry();
				Point endPoint = pPoint;
				Segment ss = new Line();
				ss.setStart(start);
				ss.setEnd(endPoint); 
				shape.addSegment(ss, false);
				updateGraphic(this.currentshape, shape);
				// After taps p1, p2, p3, the shape holds p1, p2, p3, points holds squares at p1
				// and p2, and the circle sits at p3. melranexBack relies on this one square per
				// earlier vertex.
				this.points.add(this.addGraphic(new Graphic(start, SQUAREMarkerSymbol)));
			}
		} else if (gType== Geometry.Type.POLYGON) {
			if(getGraphic(currentshape)==null){
				Polygon polygon = new Polygon();
				Point startPoint = pPoint;
				polygon.startPath(startPoint);
				currentshape = this.addGraphic(new Graphic(polygon, compositeSymbol));
			}else{
				Polygon shape = (Polygon) getGraphic(currentshape).getGeometry();

				if(getGraphic(currentpt)==null){
					currentpt = this.addGraphic(new Graphic(pPoint, circleMarkerSymbol));
				}
				
				Point start = (Point) getGraphic(currentpt).getGeometry();
				Point endPoint = pPoint;
				Segment ss = new Line();
				ss.setStart(start);
				ss.setEnd(endPoint); 
				shape.addSegment(ss, false);
				updateGraphic(this.currentshape, shape);
				this.points.add(this.addGraphic(new Graphic(start, SQUAREMarkerSymbol)));
			}
		}
		
		if(currentpt==-1){
			currentpt = this.addGraphic(new Graphic(pPoint, circleMarkerSymbol));
			if (gType== Geometry.Type.POINT){
				currentshape=currentpt;	
			}
		}else{
			updateGraphic(currentpt,pPoint);
		}
		
		mainActivity.refreshDrawFrameLayout(this.getNumberOfGraphics());
	}
	
	public void melranexBack(){
		if (gType== Geometry.Type.POINT) {
			currentpt=-1;
			currentshape=-1;
			this.removeAll();
		} else if (gType== Geometry.Type.POLYLINE) {
			if(getGraphic(currentshape)!=null){
				Polyline shape = (Polyline) getGraphic(currentshape).getGeometry();
			
				// With no squares only the first vertex exists, so undoing it clears the whole
				// sketch.
				if(points.size()==0){
					this.removeAll();
					currentpt=-1;
					currentshape=-1;
				}else{
					// Undo after p1, p2, p3 drops p3 from the shape, moves the circle back to p2
					// and removes the square at p2.
					shape.removePoint(shape.getPointCount() - 1);
					updateGraphic(currentshape, shape);
					
					Point start = (Point) getGraphic(points.get(points.size() - 1)).getGeometry();
					updateGraphic(currentpt, start);
					removeGraphic(points.get(points.size() - 1));
					points.remove(points.size() - 1);
				}
			}
		} else if (gType== Geometry.Type.POLYGON) {
			if(getGraphic(currentshape)!=null){
				Polygon shape = (Polygon) getGraphic(currentshape).getGeometry();
			
				if(points.size()==0){
					this.removeAll();
					currentpt=-1;
					currentshape=-1;
				}else{
					shape.removePoint(shape.getPointCount() - 1);
					updateGraphic(currentshape, shape);
					
					Point start = (Point) getGraphic(points.get(points.size() - 1)).getGeometry();
					updateGraphic(currentpt, start);
					removeGraphic(points.get(points.size() - 1));
					points.remove(points.size() - 1);
				}
			}
		}
		mainActivity.refreshDrawFrameLayout(this.getNumberOfGraphics());
	}
	
	public void melranexClear(){
		this.removeAll();
		currentpt=-1;
		currentshape=-1;
		points.clear();
		
		// Reports 0 directly since removeAll has just emptied the layer.
		mainActivity.refreshDrawFrameLayout(0);
	}
}
