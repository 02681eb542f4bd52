/*
 * A Feature that returns, without changes, the geometry, attributes, spatial reference and symbol
 * given to its constructor. The id is not set by the constructor, so it stays 0 until setId is
 * called from within this package.
 */
package com.melranex.hy.layer;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.Feature;
import com.esri.core.symbol.Symbol;

import java.util.Map;

public class MelranexShapefileFeature implements Feature {
    private long id;
    private Map<String, Object> attributes;
    private SpatialReference spatialReference;
    private Symbol symbol;
    private Geometry geometry;

    public MelranexShapefileFeature(Geometry geo, Map<String, Object> attributes, SpatialReference sr, Symbol smbl) {
        this.attributes = attributes;
        this.spatialReference = sr;
        this.symbol = smbl;
        this.geometry = geo;
    }

    /**
     * Package-private, so only code in this package can assign the id that getId reports.
     */
    void setId(long i) {
        this.id = i;
    }

    @Override
    public Object getAttributeValue(String s) {
        // Returns null both for a missing key and when the feature was built without an attribute
        // map.
        return this.attributes == null ? null : this.attributes.get(s);
    }

    @Override
    public Map<String, Object> getAttributes() {
        return this.attributes;
    }

    @Override
    public Geometry getGeometry() {
        Geometry g = this.geometry;
        return geometry;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public SpatialReference getSpatialReference() {
        return this.spatialReference;
    }

    @Override
    public Symbol getSymbol() {
        return this.symbol;
    }

}
