// Stand-in for com.esri.android.map.popup.FeatureTablePopupInfo of the ArcGIS Runtime SDK for Android 10.2
// (the app only names the type).
package com.esri.android.map.popup;

public class FeatureTablePopupInfo {
}
