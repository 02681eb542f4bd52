// Stand-in for com.esri.core.table.FeatureTable of the ArcGIS Runtime SDK for Android 10.2: the table a
// FeatureLayer shows; the app's table classes implement it.
package com.esri.core.table;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.CallbackListener;
import com.esri.core.map.Feature;
import com.esri.core.map.FeatureResult;
import com.esri.core.map.Field;
import com.esri.core.tasks.query.QueryParameters;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Abstract contract for reading, querying and editing a table's rows by long id; the two query
 * methods take a callback and return a Future.
 */
public abstract class FeatureTable {
    public abstract long addFeature(Feature feature) throws TableException;

    public abstract long[] addFeatures(List<Feature> features) throws TableException;

    public abstract void deleteFeature(long id);

    public abstract void deleteFeatures(long[] ids);

    public abstract String getCopyright();

    public abstract Envelope getExtent();

    public abstract Feature getFeature(long id);

    public abstract FeatureResult getFeatures(long[] ids);

    public abstract Field getField(String name);

    public abstract List<Field> getFields();

    public abstract long getNumberOfFeatures();

    public abstract SpatialReference getSpatialReference();

    public abstract String getTableName();

    public abstract boolean hasGeometry();

    public abstract boolean isEditable();

    public abstract Future<FeatureResult> queryFeatures(QueryParameters query, CallbackListener<FeatureResult> callback);

    public abstract Future<long[]> queryIds(QueryParameters query, CallbackListener<long[]> callback);

    public abstract void updateFeature(long id, Feature feature) throws TableException;

    public abstract void updateFeatures(long[] ids, List<Feature> features) throws TableException;
}
