// Stand-in for com.esri.core.tasks.query.QueryParameters of the ArcGIS Runtime SDK for Android 10.2: what a
// feature query asks for.
package com.esri.core.tasks.query;

import com.esri.core.geometry.Geometry;

/**
 * Plain holder of query options; fields never set stay zero or null, as no defaults are assigned.
 */
public class QueryParameters {
    public enum SpatialRelationship { INTERSECTS, CONTAINS, WITHIN }

    private int maxFeatures;
    private long[] objectIds;
    private Geometry geometry;
    private SpatialRelationship spatialRelationship;

    public int getMaxFeatures() { return maxFeatures; }

    public long[] getObjectIds() { return objectIds; }

    public Geometry getGeometry() { return geometry; }

    public SpatialRelationship getSpatialRelationship() { return spatialRelationship; }

    public void setMaxFeatures(int maxFeatures) { this.maxFeatures = maxFeatures; }

    public void setObjectIds(long[] objectIds) { this.objectIds = objectIds; }

    public void setGeometry(Geometry geometry) { this.geometry = geometry; }

    public void setSpatialRelationship(SpatialRelationship relationship) { this.spatialRelationship = relationship; }
}
