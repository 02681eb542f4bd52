package com.melranex.hy.utils.shapefile;

/**
 * One attribute value of a record, matched to its column by name.
 */
public class RecordField {
    final String name;
    final String value;

    public RecordField(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
