// Stand-in for com.esri.android.map.FeatureLayer of the ArcGIS Runtime SDK for Android 10.2: shows the
// features of a FeatureTable; keeps the renderer, the selection, hidden features and label settings. The
// stand-in draws nothing, so fetchFeatures has nothing to fetch for.
package com.esri.android.map;

import android.graphics.Color;

import com.esri.android.map.popup.FeatureTablePopupInfo;
import com.esri.core.geometry.Geometry;
import com.esri.core.map.CallbackListener;
import com.esri.core.map.Feature;
import com.esri.core.map.FeatureResult;
import com.esri.core.renderer.Renderer;
import com.esri.core.table.FeatureTable;
import com.esri.core.tasks.query.QueryParameters;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.atomic.AtomicLong;

public class FeatureLayer extends Layer {
    public enum SelectionMode { NEW, ADD, SUBTRACT }

    private static final AtomicLong HANDLES = new AtomicLong();

    protected long nativeHandle;
    private final FeatureTable featureTable;
    private final Set<Long> selection = new LinkedHashSet<>(), hidden = new HashSet<>();
    private Renderer renderer;
    private boolean labels;
    private int selectionColor = Color.CYAN, selectionWidth = 2;

    public FeatureLayer(FeatureTable featureTable) {
        super(null);
        this.featureTable = featureTable;
    }

    protected long create() {
        return HANDLES.incrementAndGet();
    }

    protected void fetchFeatures(long[] ids, double[] values, double scale) {
    }

    public FeatureTable getFeatureTable() { return featureTable; }

    public Feature getFeature(long id) { return featureTable.getFeature(id); }

    /** The table offers no spatial search, so no feature is found near a screen point. */
    public long[] getFeatureIDs(float x, float y, int tolerance) {
        return getFeatureIDs(x, y, tolerance, Integer.MAX_VALUE);
    }

    public long[] getFeatureIDs(float x, float y, int tolerance, int limit) {
        return new long[0];
    }

    /** Null: the table names no geometry type. */
    public Geometry.Type getGeometryType() {
        return null;
    }

    public void setEnableLabels(boolean enable) { labels = enable; }

    public boolean isEnabledLabels() { return labels; }

    public synchronized void setFeatureVisible(long id, boolean show) {
        if (show) {
            hidden.remove(id);
        } else {
            hidden.add(id);
        }
    }

    public synchronized void selectFeatures(long[] ids, boolean replace) {
        if (replace) {
            selection.clear();
        }
        for (long id : ids) {
            selection.add(id);
        }
    }

    public synchronized void selectFeature(long id) { selection.add(id); }

    public synchronized void unselectFeatures(FeatureResult results) {
        for (Object feature : results) {
            if (feature instanceof Feature) {
                selection.remove(((Feature) feature).getId());
            }
        }
    }

    public synchronized void unselectFeatures(long[] ids) {
        for (long id : ids) {
            selection.remove(id);
        }
    }

    public synchronized void unselectFeature(long id) { selection.remove(id); }

    public synchronized void clearSelection() { selection.clear(); }

    public synchronized boolean isFeatureSelected(long id) { return selection.contains(id); }

    public synchronized long[] getSelectionIDs() {
        long[] ids = new long[selection.size()];
        int i = 0;
        for (long id : selection) {
            ids[i++] = id;
        }
        return ids;
    }

    public synchronized List<Feature> getSelectedFeatures() {
        List<Feature> features = new ArrayList<>();
        for (long id : selection) {
            Feature f = featureTable.getFeature(id);
            if (f != null) {
                features.add(f);
            }
        }
        return features;
    }

    /** Runs the table's queries: the ids found change the selection by mode, the features go to callback. */
    public Future<FeatureResult> selectFeatures(QueryParameters query, final SelectionMode mode,
                                                CallbackListener<FeatureResult> callback) {
        run(featureTable.queryIds(query, ids -> {
            synchronized (FeatureLayer.this) {
                if (mode == SelectionMode.NEW) {
                    selection.clear();
                }
                for (long id : ids) {
                    if (mode == SelectionMode.SUBTRACT) {
                        selection.remove(id);
                    } else {
                        selection.add(id);
                    }
                }
            }
        }));
        return run(featureTable.queryFeatures(query, callback));
    }

    /**
     * A future that the table hands back unstarted is run here on the caller's thread, so the
     * selection change and the callback finish before selectFeatures returns; the SDK's
     * FeatureLayer runs the query in the background and calls back later.
     */
    private static <T> Future<T> run(Future<T> future) {
        if (future instanceof RunnableFuture && !future.isDone()) {
            ((RunnableFuture<T>) future).run();
        }
        return future;
    }

    public Renderer getRenderer() { return renderer; }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
        refreshMap();
    }

    public int getSelectionColor() { return selectionColor; }

    public void setSelectionColor(int color) { selectionColor = color; }

    public void setSelectionColorWidth(int width) { selectionWidth = width; }

    public FeatureTablePopupInfo createPopupInfo() { return new FeatureTablePopupInfo(); }

    public boolean isPopupEditable(Feature feature) { return featureTable.isEditable(); }

    public boolean isPopupDeletable(Feature feature) { return featureTable.isEditable(); }

    public boolean isPopupAllowGeometryUpdate(Feature feature) {
        return featureTable.isEditable() && featureTable.hasGeometry();
    }

    /** 0: no scale limit. */
    public double getMinScale() { return 0; }

    /**
     * This is fixed at 0 like the min scale, whereas the SDK returns the layer's own zoom-in
     * limit.
     */
    public double getMaxScale() { return 0; }
}
