// Stand-in for com.esri.core.map.FeatureResult of the ArcGIS Runtime SDK for Android 10.2: the features a
// query found, iterated as objects.
package com.esri.core.map;

public abstract class FeatureResult implements Iterable<Object> {
    public abstract long featureCount();
}
