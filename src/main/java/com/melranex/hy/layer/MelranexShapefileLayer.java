/*
 * Puts a MelranexShapefileFeatureTable on a map as a FeatureLayer, with all setup done in the
 * constructor. The constructor creates the native handle, applies a fixed full and initial extent,
 * makes the layer visible, and copies the table's spatial reference, name and renderer. Only then
 * does it report INITIALIZED. Besides the calls that pass straight to the superclass, getUrl
 * returns an empty string and initLayer does nothing.
 */
package com.melranex.hy.layer;

import com.esri.android.map.FeatureLayer;
import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.android.map.popup.FeatureTablePopupInfo;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.map.CallbackListener;
import com.esri.core.map.Feature;
import com.esri.core.map.FeatureResult;
import com.esri.core.renderer.Renderer;
import com.esri.core.table.FeatureTable;
import com.esri.core.tasks.query.QueryParameters;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Map layer over a MelranexShapefileFeatureTable; most overrides only delegate to FeatureLayer.
 */
public class MelranexShapefileLayer extends FeatureLayer {
	public MelranexShapefileLayer(MelranexShapefileFeatureTable shapefileTable) {
		super(shapefileTable);
		// The native handle is created first, before any of the setters below.
		nativeHandle = create();
		// The full and initial extents are the same fixed envelope, not computed from the table's
		// features.
		setFullExtent(new Envelope(35472856.250, 3125600.250,
				35507169.750, 3186739.750));
		setInitialExtent(new Envelope(35472856.250, 3125600.250, 35507169.750,
				3186739.750));
		setVisible(true);

		// set table spatialReference as Layer defaultSpatialReference
		setDefaultSpatialReference(shapefileTable.getSpatialReference());

		// The table name is the file name without its folder and extension.
		setName(shapefileTable.getTableName());
		// The renderer comes from the table's metadata; it is null when loading failed or the file
		// was missing.
		setRenderer(shapefileTable.getRender());
		// INITIALIZED is reported only after the extents, spatial reference, name and renderer are
		// set.
		changeStatus(OnStatusChangedListener.STATUS.INITIALIZED);
	}

	@Override
	protected long create(){
		return super.create();
	}
	@Override
	public long[] getFeatureIDs(float x, float y, int tolerance) {
		return super.getFeatureIDs(x, y, tolerance);
	}

	@Override
	public long[] getFeatureIDs(float x, float y, int tolerance, int limit) {
		return super.getFeatureIDs(x, y, tolerance, limit);
	}

	@Override
	public void setEnableLabels(boolean b) {
		super.setEnableLabels(b);
	}

	@Override
	public boolean isEnabledLabels() {
		return super.isEnabledLabels();
	}

	@Override
	public Geometry.Type getGeometryType() {
		return super.getGeometryType();
	}

	@Override
	public void setFeatureVisible(long id, boolean show) {
		super.setFeatureVisible(id, show);
	}

	@Override
	public void selectFeatures(long[] ids, boolean replace) {
		super.selectFeatures(ids, replace);
	}

	@Override
	public void selectFeature(long id) {
		super.selectFeature(id);
	}

	@Override
	public void unselectFeatures(FeatureResult results) {
		super.unselectFeatures(results);
	}

	@Override
	public void unselectFeatures(long[] ids) {
		super.unselectFeatures(ids);
	}

	@Override
	public void unselectFeature(long id) {
		super.unselectFeature(id);
	}

	@Override
	public void clearSelection() {
		super.clearSelection();
	}

	@Override
	public Renderer getRenderer() {
		return super.getRenderer();
	}

	@Override
	public void setRenderer(Renderer renderer) {
		super.setRenderer(renderer);
	}

	@Override
	public List<Feature> getSelectedFeatures() {
		return super.getSelectedFeatures();
	}

	@Override
	public long[] getSelectionIDs() {
		return super.getSelectionIDs();
	}

	@Override
	public FeatureTable getFeatureTable() {
		return super.getFeatureTable();
	}

	@Override
	public boolean isFeatureSelected(long id) {
		return super.isFeatureSelected(id);
	}

	@Override
	public FeatureTablePopupInfo createPopupInfo() {
		return super.createPopupInfo();
	}

	@Override
	public Future<FeatureResult> selectFeatures(QueryParameters query,
			SelectionMode mode, CallbackListener<FeatureResult> callback) {
		return super.selectFeatures(query, mode, callback);
	}

	@Override
	public int getSelectionColor() {
		return super.getSelectionColor();
	}

	@Override
	public void setSelectionColorWidth(int width) {
		super.setSelectionColorWidth(width);
	}

	@Override
	public void setSelectionColor(int color) {
		super.setSelectionColor(color);
	}

	@Override
	public void recycle() {
		super.recycle();
	}

	@Override
	public Feature getFeature(long id) {
		return super.getFeature(id);
	}

	@Override
	public boolean isPopupEditable(Feature feature) {
		return super.isPopupEditable(feature);
	}

	@Override
	public boolean isPopupDeletable(Feature feature) {
		return super.isPopupDeletable(feature);
	}

	@Override
	public boolean isPopupAllowGeometryUpdate(Feature feature) {
		return super.isPopupAllowGeometryUpdate(feature);
	}

	@Override
	protected void fetchFeatures(long[] ids, double[] values, double scale) {
		super.fetchFeatures(ids, values, scale);
	}

	@Override
	public double getMaxScale() {
		return super.getMaxScale();
	}

	@Override
	public double getMinScale() {
		return super.getMinScale();
	}

	@Override
	public String getUrl() {
		// The layer is built from a local file, so it has no service URL.
		return "";
	}

	/**
	 * Left empty because all setup happens in the constructor.
	 */
	@Override
	protected void initLayer() {
	}

}
