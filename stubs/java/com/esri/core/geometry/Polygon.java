// Stand-in for com.esri.core.geometry.Polygon of the ArcGIS Runtime SDK for Android 10.2: rings stored
// open; the area is signed by ring orientation (clockwise outer rings positive, holes negative).
package com.esri.core.geometry;

public class Polygon extends MultiPath {

    @Override
    boolean isClosed() { return true; }

    @Override
    public Type getType() { return Type.POLYGON; }

    @Override
    public Geometry copy() { return copyInto(new Polygon()); }

    @Override
    public double calculateArea2D() {
        double area = 0;
        for (int i = 0; i < getPathCount(); i++) {
            area += pathArea(i);
        }
        return area;
    }
}
