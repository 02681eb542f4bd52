// Stand-in for com.esri.core.map.Feature of the ArcGIS Runtime SDK for Android 10.2: a row of a feature
// table.
package com.esri.core.map;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.symbol.Symbol;

import java.util.Map;

public interface Feature {
    Object getAttributeValue(String name);

    Map<String, Object> getAttributes();

    Geometry getGeometry();

    long getId();

    SpatialReference getSpatialReference();

    Symbol getSymbol();
}
