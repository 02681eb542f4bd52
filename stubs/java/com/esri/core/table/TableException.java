// Stand-in for com.esri.core.table.TableException of the ArcGIS Runtime SDK for Android 10.2.
package com.esri.core.table;

public class TableException extends Exception {
    public TableException(String message) {
        super(message);
    }
}
