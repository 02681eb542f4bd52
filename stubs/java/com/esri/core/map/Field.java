// Stand-in for com.esri.core.map.Field of the ArcGIS Runtime SDK for Android 10.2: a column of a feature
// table.
package com.esri.core.map;

public abstract class Field {
    public abstract String getAlias();

    public abstract Domain getDomain();

    public abstract int getFieldType();

    public abstract int getLength();

    public abstract String getName();
}
