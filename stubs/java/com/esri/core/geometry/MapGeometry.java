// Stand-in for com.esri.core.geometry.MapGeometry of the ArcGIS Runtime SDK for Android 10.2: a geometry
// with the spatial reference its Esri JSON named.
package com.esri.core.geometry;

public class MapGeometry {
    private final Geometry geometry;
    private final SpatialReference spatialReference;

    public MapGeometry(Geometry geometry, SpatialReference spatialReference) {
        this.geometry = geometry;
        this.spatialReference = spatialReference;
    }

    public Geometry getGeometry() { return geometry; }

    public SpatialReference getSpatialReference() { return spatialReference; }
}
