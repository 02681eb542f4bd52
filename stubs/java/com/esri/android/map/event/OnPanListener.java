// Stand-in for com.esri.android.map.event.OnPanListener of the ArcGIS Runtime SDK for Android 10.2: told
// by MapView before and after each pan step (from x, y to x, y on screen) and when the finger lifts.
package com.esri.android.map.event;

public interface OnPanListener {
    void prePointerMove(float fromX, float fromY, float toX, float toY);

    void postPointerMove(float fromX, float fromY, float toX, float toY);

    void prePointerUp(float fromX, float fromY, float toX, float toY);

    void postPointerUp(float fromX, float fromY, float toX, float toY);
}
