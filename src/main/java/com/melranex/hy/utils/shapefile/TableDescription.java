package com.melranex.hy.utils.shapefile;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The columns of the .dbf table, which it writes in dBASE III form. Names and values are encoded
 * in GB2312, the code page the export's .cpg file names.
 */
public class TableDescription {
    private static final Charset CHARSET = Charset.forName("GB2312");

    private final List<TableDescriptor> descriptors = new ArrayList<>();

    public void addTableDescriptor(TableDescriptor descriptor) {
        descriptors.add(descriptor);
    }

    /** The .dbf file: header, column descriptors, then one row per shape's record. */
    byte[] dbf(List<ShapeObject> shapeObjects) {
        int headerLength = 32 + 32 * descriptors.size() + 1;
        int recordLength = 1;
        for (TableDescriptor descriptor : descriptors) {
            recordLength += descriptor.width;
        }
        ByteBuffer buffer = ByteBuffer.allocate(headerLength + recordLength * shapeObjects.size() + 1)
                .order(ByteOrder.LITTLE_ENDIAN);
        Calendar today = Calendar.getInstance();
        buffer.put((byte) 3).put((byte) (today.get(Calendar.YEAR) - 1900))
                .put((byte) (today.get(Calendar.MONTH) + 1)).put((byte) today.get(Calendar.DAY_OF_MONTH));
        buffer.putInt(shapeObjects.size()).putShort((short) headerLength).putShort((short) recordLength);
        // Language driver 0x4D: code page 936, matching the .cpg.
        buffer.put(29, (byte) 0x4D);
        for (int i = 0; i < descriptors.size(); i++) {
            TableDescriptor descriptor = descriptors.get(i);
            int start = 32 + 32 * i;
            buffer.position(start);
            buffer.put(encode(descriptor.name, 10));
            buffer.put(start + 11, (byte) descriptor.type);
            buffer.put(start + 16, (byte) descriptor.width);
            buffer.put(start + 17, (byte) descriptor.decimals);
        }
        buffer.position(headerLength - 1);
        buffer.put((byte) 0x0D);
        for (ShapeObject shapeObject : shapeObjects) {
            // Not deleted.
            buffer.put((byte) ' ');
            for (TableDescriptor descriptor : descriptors) {
                buffer.put(descriptor.cell(shapeObject.record.value(descriptor.name)));
            }
        }
        buffer.put((byte) 0x1A);
        return buffer.array();
    }

    /** text in GB2312, cut by whole characters to at most max bytes. */
    static byte[] encode(String text, int max) {
        byte[] bytes = text.getBytes(CHARSET);
        while (bytes.length > max) {
            text = text.substring(0, text.length() - 1);
            bytes = text.getBytes(CHARSET);
        }
        return bytes;
    }
}
