// Stand-in for com.esri.core.geometry.Envelope of the ArcGIS Runtime SDK for Android 10.2: an
// axis-aligned rectangle; new Envelope() is empty until set or merged.
package com.esri.core.geometry;

public class Envelope extends Geometry {
    private double xmin = Double.NaN, ymin = Double.NaN, xmax = Double.NaN, ymax = Double.NaN;

    public Envelope() {
    }

    public Envelope(double xmin, double ymin, double xmax, double ymax) {
        setCoords(xmin, ymin, xmax, ymax);
    }

    public Envelope(Point center, double width, double height) {
        setCoords(center.getX() - width / 2, center.getY() - height / 2,
                center.getX() + width / 2, center.getY() + height / 2);
    }

    /**
     * Package-private in this stub, though public in the Esri Envelope; like that one it sorts
     * each pair, so min never exceeds max.
     */
    void setCoords(double x1, double y1, double x2, double y2) {
        xmin = Math.min(x1, x2);
        xmax = Math.max(x1, x2);
        ymin = Math.min(y1, y2);
        ymax = Math.max(y1, y2);
    }

    public double getXMin() { return xmin; }

    public double getYMin() { return ymin; }

    public double getXMax() { return xmax; }

    public double getYMax() { return ymax; }

    public void setYMin(double ymin) { this.ymin = ymin; }

    public void setYMax(double ymax) { this.ymax = ymax; }

    public double getWidth() { return isEmpty() ? 0 : xmax - xmin; }

    public double getHeight() { return isEmpty() ? 0 : ymax - ymin; }

    public double getCenterX() { return (xmin + xmax) / 2; }

    public double getCenterY() { return (ymin + ymax) / 2; }

    public Point getCenter() { return new Point(getCenterX(), getCenterY()); }

    /** Grows this envelope to cover the other one; an empty one takes the other's bounds. */
    public void merge(Envelope other) {
        if (other == null || other.isEmpty()) {
            return;
        }
        if (isEmpty()) {
            setCoords(other.xmin, other.ymin, other.xmax, other.ymax);
        } else {
            setCoords(Math.min(xmin, other.xmin), Math.min(ymin, other.ymin),
                    Math.max(xmax, other.xmax), Math.max(ymax, other.ymax));
        }
    }

    @Override
    public Type getType() { return Type.ENVELOPE; }

    @Override
    public boolean isEmpty() { return Double.isNaN(xmin) || Double.isNaN(ymin); }

    @Override
    public void queryEnvelope(Envelope envelope) {
        envelope.xmin = xmin;
        envelope.ymin = ymin;
        envelope.xmax = xmax;
        envelope.ymax = ymax;
    }

    @Override
    public Geometry copy() {
        Envelope e = new Envelope();
        queryEnvelope(e);
        return e;
    }

    @Override
    public double calculateArea2D() { return getWidth() * getHeight(); }

    @Override
    public double calculateLength2D() { return 2 * (getWidth() + getHeight()); }
}
