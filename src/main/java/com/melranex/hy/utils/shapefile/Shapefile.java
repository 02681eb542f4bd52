package com.melranex.hy.utils.shapefile;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes shapes of one type (1 point, 3 polyline, 5 polygon) with their records as an ESRI
 * shapefile: the .shp geometry, its .shx index and the .dbf attribute table.
 */
public class Shapefile {
    private final int shapeType;
    private final List<ShapeObject> shapeObjects = new ArrayList<>();
    private TableDescription tableDescription = new TableDescription();

    public Shapefile() {
        this(0);
    }

    public Shapefile(int shapeType) {
        this.shapeType = shapeType;
    }

    public void setTableDescription(TableDescription tableDescription) {
        this.tableDescription = tableDescription;
    }

    public void addShapeObject(ShapeObject shapeObject) {
        shapeObjects.add(shapeObject);
    }

    /** Writes path + ".shp", ".shx" and ".dbf". */
    public void write(String path) throws IOException {
        int shpLength = 100;
        for (ShapeObject shapeObject : shapeObjects) {
            shpLength += 8 + shapeObject.contentLength();
        }
        ByteBuffer shp = header(shpLength);
        ByteBuffer shx = header(100 + 8 * shapeObjects.size());
        // Offsets and lengths count 16-bit words and, like the record numbers, are big-endian.
        for (int i = 0; i < shapeObjects.size(); i++) {
            ShapeObject shapeObject = shapeObjects.get(i);
            shx.putInt(shp.position() / 2).putInt(shapeObject.contentLength() / 2);
            shp.order(ByteOrder.BIG_ENDIAN).putInt(i + 1).putInt(shapeObject.contentLength() / 2);
            shapeObject.write(shp);
        }
        save(path + ".shp", shp.array());
        save(path + ".shx", shx.array());
        save(path + ".dbf", tableDescription.dbf(shapeObjects));
    }

    /** A buffer of length bytes holding the 100-byte header, positioned after it. */
    private ByteBuffer header(int length) {
        ByteBuffer buffer = ByteBuffer.allocate(length);
        buffer.putInt(0, 9994).putInt(24, length / 2);
        buffer.order(ByteOrder.LITTLE_ENDIAN).putInt(28, 1000).putInt(32, shapeType);
        // The box of all shapes with points. Z and M ranges stay 0.
        double[] box = null;
        for (ShapeObject shapeObject : shapeObjects) {
            if (shapeObject.type() != 0) {
                double[] b = shapeObject.box();
                box = box == null ? b : new double[]{Math.min(box[0], b[0]), Math.min(box[1], b[1]),
                        Math.max(box[2], b[2]), Math.max(box[3], b[3])};
            }
        }
        for (int i = 0; box != null && i < 4; i++) {
            buffer.putDouble(36 + 8 * i, box[i]);
        }
        buffer.order(ByteOrder.BIG_ENDIAN).position(100);
        return buffer;
    }

    private static void save(String path, byte[] bytes) throws IOException {
        FileOutputStream outputStream = new FileOutputStream(path);
        try {
            outputStream.write(bytes);
        } finally {
            outputStream.close();
        }
    }
}
