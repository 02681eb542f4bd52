// Stand-in for com.esri.core.map.Domain of the ArcGIS Runtime SDK for Android 10.2 (the app only names the
// type).
package com.esri.core.map;

public class Domain {
}
