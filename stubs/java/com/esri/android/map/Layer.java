// Stand-in for com.esri.android.map.Layer of the ArcGIS Runtime SDK for Android 10.2: what a map layer
// keeps (name, visibility, opacity, extents, spatial reference). A layer counts as loaded once
// initLayer() of this class has run; the MapView it is on is then told.
package com.esri.android.map;

import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.SpatialReference;

public abstract class Layer {
    private final String url;
    private String name;
    private volatile boolean visible = true, loaded;
    private float opacity = 1;
    private volatile SpatialReference defaultSpatialReference;
    private volatile Envelope fullExtent, initialExtent;
    volatile MapView map;

    protected Layer(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) {
        this.visible = visible;
        refreshMap();
    }

    public float getOpacity() { return opacity; }

    public void setOpacity(float opacity) { this.opacity = opacity; }

    public SpatialReference getDefaultSpatialReference() { return defaultSpatialReference; }

    protected void setDefaultSpatialReference(SpatialReference spatialReference) {
        defaultSpatialReference = spatialReference;
    }

    /** A copy, or null before the layer sets one. */
    public Envelope getFullExtent() { return copy(fullExtent); }

    protected void setFullExtent(Envelope extent) { fullExtent = copy(extent); }

    Envelope getInitialExtent() { return copy(initialExtent != null ? initialExtent : fullExtent); }

    protected void setInitialExtent(Envelope extent) { initialExtent = copy(extent); }

    private static Envelope copy(Envelope extent) {
        return extent == null ? null : (Envelope) extent.copy();
    }

    protected void initLayer() {
        markLoaded();
    }

    protected void changeStatus(OnStatusChangedListener.STATUS status) {
        if (status == OnStatusChangedListener.STATUS.INITIALIZED) {
            markLoaded();
        }
    }

    void markLoaded() {
        if (!loaded) {
            loaded = true;
            MapView m = map;
            if (m != null) {
                m.layerLoaded(this);
            }
        }
    }

    boolean isLoaded() { return loaded; }

    /** Asks the map to fetch this layer's content again. */
    void refreshMap() {
        MapView m = map;
        if (m != null) {
            m.refresh(this);
        }
    }

    /** Takes the layer off its map. */
    public void recycle() {
        MapView m = map;
        if (m != null) {
            m.removeLayer(this);
        }
    }
}
