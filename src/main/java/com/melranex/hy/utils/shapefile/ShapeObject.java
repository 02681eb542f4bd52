package com.melranex.hy.utils.shapefile;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * One shape: its points in one flat list, the indexes where its parts start, and its record.
 * A shape without points is written as a null shape.
 */
public class ShapeObject {
    private final int shapeType;
    private final List<Integer> parts = new ArrayList<>();
    private final List<Point> points = new ArrayList<>();
    Record record = new Record();

    public ShapeObject(int shapeType) {
        this.shapeType = shapeType;
        // The first part starts at point 0. Callers add the starts of the later parts.
        parts.add(0);
    }

    public void addPart(int firstPointIndex) {
        parts.add(firstPointIndex);
    }

    public void addPoint(Point point) {
        points.add(point);
    }

    public void setRecord(Record record) {
        this.record = record;
    }

    /** The shape type written: 0 (null shape) when there are no points. */
    int type() {
        return points.isEmpty() ? 0 : shapeType;
    }

    /** Bytes of the record content: the shape type and, for a point, x and y, else box, parts and points. */
    int contentLength() {
        switch (type()) {
            case 0:
                return 4;
            case 1:
                return 20;
            default:
                return 44 + 4 * parts.size() + 16 * points.size();
        }
    }

    /** xmin, ymin, xmax, ymax of the points. */
    double[] box() {
        double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (Point point : points) {
            box[0] = Math.min(box[0], point.x);
            box[1] = Math.min(box[1], point.y);
            box[2] = Math.max(box[2], point.x);
            box[3] = Math.max(box[3], point.y);
        }
        return box;
    }

    /** Puts the record content, little-endian as the format has it. */
    void write(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN).putInt(type());
        if (type() == 1) {
            buffer.putDouble(points.get(0).x).putDouble(points.get(0).y);
        } else if (type() != 0) {
            for (double value : box()) {
                buffer.putDouble(value);
            }
            buffer.putInt(parts.size()).putInt(points.size());
            for (int part : parts) {
                buffer.putInt(part);
            }
            for (Point point : points) {
                buffer.putDouble(point.x).putDouble(point.y);
            }
        }
    }
}
