// Stand-in for com.esri.core.geometry.Point of the ArcGIS Runtime SDK for Android 10.2: an x/y(/z) value;
// new Point() is empty until its x and y are set.
package com.esri.core.geometry;

public class Point extends Geometry {
    private double x = Double.NaN, y = Double.NaN, z;

    public Point() {
    }

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Point(double x, double y, double z) {
        this(x, y);
        this.z = z;
    }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public void setX(double x) { this.x = x; }

    public void setY(double y) { this.y = y; }

    public void setZ(double z) { this.z = z; }

    @Override
    public Type getType() { return Type.POINT; }

    @Override
    public boolean isEmpty() { return Double.isNaN(x) || Double.isNaN(y); }

    @Override
    public void queryEnvelope(Envelope envelope) {
        envelope.setCoords(x, y, x, y);
    }

    @Override
    public Geometry copy() { return new Point(x, y, z); }

    @Override
    public String toString() { return "Point[" + x + ", " + y + "]"; }
}
