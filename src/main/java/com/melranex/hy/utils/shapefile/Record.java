package com.melranex.hy.utils.shapefile;

import java.util.ArrayList;
import java.util.List;

/**
 * The attribute row of one shape, written to the .dbf file.
 */
public class Record {
    final List<RecordField> fields = new ArrayList<>();

    public void addField(RecordField field) {
        fields.add(field);
    }

    /** The value of the named field, or "" when the record has none. */
    String value(String name) {
        for (RecordField field : fields) {
            if (field.name.equals(name)) {
                return field.value;
            }
        }
        return "";
    }
}
