// Stand-in for com.esri.core.geometry.SegmentIterator of the ArcGIS Runtime SDK for Android 10.2: walks the
// segments path by path; a polygon ring ends with its closing segment.
package com.esri.core.geometry;

public class SegmentIterator {
    private final MultiPath multiPath;
    private int path = -1;
    private int vertex;

    SegmentIterator(MultiPath multiPath) {
        this.multiPath = multiPath;
    }

    public boolean nextPath() {
        if (path + 1 >= multiPath.getPathCount()) {
            return false;
        }
        vertex = multiPath.getPathStart(++path);
        return true;
    }

    public boolean hasNextSegment() {
        if (path < 0) {
            return false;
        }
        int start = multiPath.getPathStart(path), end = multiPath.getPathEnd(path);
        return vertex + 1 < end || (multiPath.isClosed() && vertex + 1 == end && end - start > 1);
    }

    public Segment nextSegment() {
        int start = multiPath.getPathStart(path), end = multiPath.getPathEnd(path);
        Line line = new Line();
        line.setStart(multiPath.getPoint(vertex));
        line.setEnd(multiPath.getPoint(vertex + 1 < end ? vertex + 1 : start));
        vertex++;
        return line;
    }
}
