// Stand-in for com.esri.core.geometry.MultiPath of the ArcGIS Runtime SDK for Android 10.2: the paths of a
// Polyline or the rings of a Polygon, kept as one vertex list with the index where each path starts.
// Polygon rings are stored open (the closing vertex is implied).
package com.esri.core.geometry;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiPath extends Geometry {
    final List<double[]> points = new ArrayList<>();
    final List<Integer> starts = new ArrayList<>();

    abstract boolean isClosed();

    public int getPointCount() { return points.size(); }

    public int getPathCount() { return starts.size(); }

    public int getPathStart(int path) { return starts.get(path); }

    /** One past the last vertex of the path. */
    public int getPathEnd(int path) {
        return path + 1 < starts.size() ? starts.get(path + 1) : points.size();
    }

    public int getPathSize(int path) { return getPathEnd(path) - getPathStart(path); }

    public Point getPoint(int index) {
        double[] p = points.get(index);
        return new Point(p[0], p[1]);
    }

    public void setPoint(int index, Point point) {
        points.set(index, new double[]{point.getX(), point.getY()});
    }

    public void startPath(Point point) {
        startPath(point.getX(), point.getY());
    }

    void startPath(double x, double y) {
        starts.add(points.size());
        points.add(new double[]{x, y});
    }

    /** Continues the last path to the point. */
    public void lineTo(Point point) {
        lineTo(point.getX(), point.getY());
    }

    void lineTo(double x, double y) {
        if (starts.isEmpty()) {
            startPath(x, y);
        } else {
            points.add(new double[]{x, y});
        }
    }

    /**
     * With startNewPath, or when there is no path yet, the segment starts a new path from its start
     * point; otherwise the last path continues to the segment's end point.
     */
    public void addSegment(Segment segment, boolean startNewPath) {
        if (startNewPath || starts.isEmpty()) {
            startPath(segment.startX, segment.startY);
        }
        points.add(new double[]{segment.endX, segment.endY});
    }

    /** Removes a vertex by its index over all paths; a path left without vertices goes too. */
    public void removePoint(int index) {
        int path = starts.size() - 1;
        while (starts.get(path) > index) {
            path--;
        }
        points.remove(index);
        for (int i = path + 1; i < starts.size(); i++) {
            starts.set(i, starts.get(i) - 1);
        }
        if (getPathSize(path) == 0) {
            starts.remove(path);
        }
    }

    public void reverseAllPaths() {
        for (int i = 0; i < starts.size(); i++) {
            List<double[]> path = points.subList(getPathStart(i), getPathEnd(i));
            java.util.Collections.reverse(path);
        }
    }

    public SegmentIterator querySegmentIterator() {
        return new SegmentIterator(this);
    }

    /** Signed shoelace area of one path, positive for a clockwise ring (y up). */
    double pathArea(int path) {
        double sum = 0;
        int start = getPathStart(path), end = getPathEnd(path);
        for (int i = start; i < end; i++) {
            double[] a = points.get(i), b = points.get(i + 1 < end ? i + 1 : start);
            sum += a[0] * b[1] - b[0] * a[1];
        }
        return -sum / 2;
    }

    @Override
    public boolean isEmpty() { return points.isEmpty(); }

    @Override
    public void queryEnvelope(Envelope envelope) {
        envelope.setCoords(Double.NaN, Double.NaN, Double.NaN, Double.NaN);
        for (double[] p : points) {
            envelope.merge(new Envelope(p[0], p[1], p[0], p[1]));
        }
    }

    @Override
    public double calculateLength2D() {
        double length = 0;
        for (int path = 0; path < starts.size(); path++) {
            int start = getPathStart(path), end = getPathEnd(path);
            for (int i = start; i < end; i++) {
                if (i + 1 < end || (isClosed() && end - start > 2)) {
                    double[] a = points.get(i), b = points.get(i + 1 < end ? i + 1 : start);
                    length += Math.hypot(b[0] - a[0], b[1] - a[1]);
                }
            }
        }
        return length;
    }

    <T extends MultiPath> T copyInto(T target) {
        for (double[] p : points) {
            target.points.add(p.clone());
        }
        target.starts.addAll(starts);
        return target;
    }
}
