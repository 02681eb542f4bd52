// Stand-in for com.esri.android.map.event.OnZoomListener of the ArcGIS Runtime SDK for Android 10.2: told
// by MapView before and after a zoom about a screen pivot by a factor.
package com.esri.android.map.event;

public interface OnZoomListener {
    void preAction(float pivotX, float pivotY, double factor);

    void postAction(float pivotX, float pivotY, double factor);
}
