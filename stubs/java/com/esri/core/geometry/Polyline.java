// Stand-in for com.esri.core.geometry.Polyline of the ArcGIS Runtime SDK for Android 10.2.
package com.esri.core.geometry;

public class Polyline extends MultiPath {

    @Override
    boolean isClosed() { return false; }

    @Override
    public Type getType() { return Type.POLYLINE; }

    @Override
    public Geometry copy() { return copyInto(new Polyline()); }
}
