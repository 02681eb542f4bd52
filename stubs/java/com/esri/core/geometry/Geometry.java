// Stand-in for com.esri.core.geometry.Geometry of the ArcGIS Runtime SDK for Android 10.2 (no registry
// serves it): the members the app calls. GeometryEngine does the spatial work through JTS.
package com.esri.core.geometry;

public abstract class Geometry {

    public enum Type { POINT, ENVELOPE, POLYLINE, POLYGON }

    public abstract Type getType();

    public abstract boolean isEmpty();

    public abstract void queryEnvelope(Envelope envelope);

    public abstract Geometry copy();

    /** Planar area; for polygons signed by ring orientation: clockwise rings count positive. */
    public double calculateArea2D() {
        return 0;
    }

    public double calculateLength2D() {
        return 0;
    }
}
