// Stand-in for com.esri.core.map.Graphic of the ArcGIS Runtime SDK for Android 10.2: a geometry drawn with
// a symbol, with attributes. A GraphicsLayer replaces a graphic to update it.
package com.esri.core.map;

import com.esri.core.geometry.Geometry;
import com.esri.core.symbol.Symbol;

import java.util.HashMap;
import java.util.Map;

public class Graphic {
    private final Geometry geometry;
    private final Symbol symbol;
    private final Map<String, Object> attributes;

    public Graphic(Geometry geometry, Symbol symbol) {
        this(geometry, symbol, null);
    }

    public Graphic(Geometry geometry, Symbol symbol, Map<String, Object> attributes) {
        this.geometry = geometry;
        this.symbol = symbol;
        this.attributes = attributes == null ? new HashMap<String, Object>() : new HashMap<>(attributes);
    }

    public Geometry getGeometry() { return geometry; }

    public Symbol getSymbol() { return symbol; }

    /** A copy: changes reach the layer through GraphicsLayer.updateGraphic. */
    public Map<String, Object> getAttributes() { return new HashMap<>(attributes); }
}
