package com.melranex.hy.utils.shapefile;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

/**
 * One column of the .dbf table. The type codes are the export task's: 101 character, 102 integer,
 * 103 floating point. Both numeric kinds are dBASE III numeric ('N') columns, only floats keep
 * decimals.
 */
public class TableDescriptor {
    final String name;
    final char type;
    final int width;
    final int decimals;

    public TableDescriptor(String name, int type, int width) {
        this.name = name;
        this.type = type == 101 ? 'C' : 'N';
        // A dBASE column holds 1 to 254 bytes.
        this.width = Math.max(1, Math.min(width, 254));
        // Up to 8 decimals, leaving room for at least one digit and the point.
        this.decimals = type == 103 ? Math.max(0, Math.min(8, this.width - 2)) : 0;
    }

    /** The cell for value: text left-aligned, numbers right-aligned, padded with spaces. */
    byte[] cell(String value) {
        if (type == 'N' && !value.trim().isEmpty()) {
            BigDecimal number = new BigDecimal(value.trim());
            int scale = decimals;
            value = number.setScale(scale, RoundingMode.HALF_UP).toPlainString();
            // Too long: drop decimals first; only a number whose integer part does not fit is an overflow.
            while (value.length() > width && scale > 0) {
                value = number.setScale(--scale, RoundingMode.HALF_UP).toPlainString();
            }
            if (value.length() > width) {
                char[] stars = new char[width];
                Arrays.fill(stars, '*');
                value = new String(stars);
            }
        }
        byte[] bytes = TableDescription.encode(value, width);
        byte[] cell = new byte[width];
        Arrays.fill(cell, (byte) ' ');
        System.arraycopy(bytes, 0, cell, type == 'C' ? 0 : width - bytes.length, bytes.length);
        return cell;
    }
}
