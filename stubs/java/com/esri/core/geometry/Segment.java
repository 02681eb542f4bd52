// Stand-in for com.esri.core.geometry.Segment of the ArcGIS Runtime SDK for Android 10.2: a start and an
// end point, added to a MultiPath with addSegment.
package com.esri.core.geometry;

public abstract class Segment {
    double startX, startY, endX, endY;

    public void setStart(Point start) {
        startX = start.getX();
        startY = start.getY();
    }

    public void setEnd(Point end) {
        endX = end.getX();
        endY = end.getY();
    }
}
