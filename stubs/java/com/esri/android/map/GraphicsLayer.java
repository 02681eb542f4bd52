// Stand-in for com.esri.android.map.GraphicsLayer of the ArcGIS Runtime SDK for Android 10.2: keeps
// graphics in memory under int ids (ids start at 0 and are not reused); safe to use from any thread.
package com.esri.android.map;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.map.Graphic;
import com.esri.core.renderer.Renderer;
import com.esri.core.symbol.Symbol;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GraphicsLayer extends Layer {
    public enum RenderingMode { STATIC, DYNAMIC }

    protected RenderingMode renderingMode;
    private final Map<Integer, Graphic> graphics = new LinkedHashMap<>();
    private int nextId;
    private Renderer renderer;

    public GraphicsLayer() {
        this(RenderingMode.DYNAMIC);
    }

    public GraphicsLayer(RenderingMode renderingMode) {
        super(null);
        this.renderingMode = renderingMode;
        markLoaded();
    }

    public synchronized int addGraphic(Graphic graphic) {
        graphics.put(nextId, graphic);
        refreshMap();
        return nextId++;
    }

    public synchronized int[] addGraphics(Graphic[] graphics) {
        int[] ids = new int[graphics.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = addGraphic(graphics[i]);
        }
        return ids;
    }

    /** Null for an id that is not (or no longer) on the layer. */
    public synchronized Graphic getGraphic(int id) {
        return graphics.get(id);
    }

    public synchronized int getNumberOfGraphics() {
        return graphics.size();
    }

    public synchronized int[] getGraphicIDs() {
        int[] ids = new int[graphics.size()];
        int i = 0;
        for (int id : graphics.keySet()) {
            ids[i++] = id;
        }
        return ids;
    }

    /** Ids of the graphics within tolerance pixels of a screen point of the layer's map. */
    public synchronized int[] getGraphicIDs(float x, float y, int tolerance) {
        MapView m = map;
        List<Integer> hits = new ArrayList<>();
        if (m != null) {
            // The hit test uses only the graphic's geometry, against a box reaching tolerance
            // pixels each way and turned into map units, so a marker symbol's drawn size does not
            // count, unlike the SDK, which tests the graphics as drawn.
            Point a = m.toMapPoint(x - tolerance, y - tolerance), b = m.toMapPoint(x + tolerance, y + tolerance);
            Envelope box = new Envelope(a.getX(), a.getY(), b.getX(), b.getY());
            for (Map.Entry<Integer, Graphic> e : graphics.entrySet()) {
                Geometry g = e.getValue().getGeometry();
                if (g != null && GeometryEngine.intersects(g, box, null)) {
                    hits.add(e.getKey());
                }
            }
        }
        int[] ids = new int[hits.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = hits.get(i);
        }
        return ids;
    }

    public void updateGraphic(int id, Geometry geometry) {
        replace(id, geometry, null, null);
    }

    public void updateGraphic(int id, Symbol symbol) {
        replace(id, null, symbol, null);
    }

    public void updateGraphic(int id, Map<String, Object> attributes) {
        replace(id, null, null, attributes);
    }

    private synchronized void replace(int id, Geometry geometry, Symbol symbol, Map<String, Object> attributes) {
        Graphic old = graphics.get(id);
        if (old != null) {
            graphics.put(id, new Graphic(geometry != null ? geometry : old.getGeometry(),
                    symbol != null ? symbol : old.getSymbol(), attributes != null ? attributes : old.getAttributes()));
            refreshMap();
        }
    }

    public synchronized void removeGraphic(int id) {
        graphics.remove(id);
        refreshMap();
    }

    public synchronized void removeAll() {
        graphics.clear();
        refreshMap();
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }
}
