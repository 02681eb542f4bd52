// Stand-in for com.esri.android.map.event.OnSingleTapListener of the ArcGIS Runtime SDK for Android 10.2.
package com.esri.android.map.event;

public interface OnSingleTapListener {
    void onSingleTap(float x, float y);
}
