// Stand-in for com.esri.android.map.event.OnStatusChangedListener of the ArcGIS Runtime SDK for Android
// 10.2: MapView reports INITIALIZED (source: the map) once its first layer has loaded, and LAYER_LOADED
// (source: the layer) for each layer.
package com.esri.android.map.event;

public interface OnStatusChangedListener {
    enum STATUS { INITIALIZED, LAYER_LOADED }

    void onStatusChanged(Object source, STATUS status);
}
