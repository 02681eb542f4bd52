// Stand-in for com.esri.core.geodatabase.GeodatabaseFeatureTable of the ArcGIS Runtime SDK for Android 10.2
// (the app only names the type).
package com.esri.core.geodatabase;

import com.esri.core.table.FeatureTable;

public abstract class GeodatabaseFeatureTable extends FeatureTable {
}
