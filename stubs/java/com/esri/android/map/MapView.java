// Stand-in for com.esri.android.map.MapView of the ArcGIS Runtime SDK for Android 10.2, a view that holds
// the map's layers. The real one is a renderer; this one draws nothing. It keeps the view's centre and
// resolution (map units per pixel), converts screen and map points from them, pans on drag, zooms on pinch
// and double tap, tells its listeners, and asks tiled and dynamic layers for the content of the view.
// Scale = resolution x meters per unit x 96 dpi / 0.0254. The first layer that loads gives the spatial
// reference and the first extent; the map then reports INITIALIZED, and LAYER_LOADED for each layer, on
// the main thread.
package com.esri.android.map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.esri.android.map.event.OnPanListener;
import com.esri.android.map.event.OnSingleTapListener;
import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.android.map.event.OnZoomListener;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.Line;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.SpatialReference;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MapView extends FrameLayout {
    private static final double DPI = 96, METERS_PER_INCH = 0.0254;

    /** A pool of daemon threads for a layer's fetches; idle threads end after a while. */
    static ExecutorService pool(int threads) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), runnable -> {
                    Thread thread = new Thread(runnable, "map-layer");
                    thread.setDaemon(true);
                    return thread;
                });
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    private final List<Layer> layers = new CopyOnWriteArrayList<>();
    private final Set<Layer> announced = new LinkedHashSet<>(), dirty = new LinkedHashSet<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final GestureDetector gestures;
    private final ScaleGestureDetector pinch;
    private int lastLayerId;
    private boolean loaded, panning;
    private float panX, panY;
    private volatile double centerX, centerY, resolution = 1;
    private double maxScale;
    private Envelope maxExtent;
    private SpatialReference spatialReference;
    private OnPanListener onPanListener;
    private OnZoomListener onZoomListener;
    private OnSingleTapListener onSingleTapListener;
    private OnStatusChangedListener onStatusChangedListener;
    private LocationDisplayManager locationDisplayManager;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onSingleTapListener != null) {
                    onSingleTapListener.onSingleTap(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom(2, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent e, float dx, float dy) {
                if (!pinch.isInProgress()) {
                    pan(e.getX() + dx, e.getY() + dy, e.getX(), e.getY());
                }
                return true;
            }
        });
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public int addLayer(Layer layer) {
        layers.add(layer);
        layer.map = this;
        if (layer.isLoaded()) {
            layerLoaded(layer);
        }
        return ++lastLayerId;
    }

    public void removeLayer(Layer layer) {
        layers.remove(layer);
        announced.remove(layer);
        if (layer.map == this) {
            layer.map = null;
        }
    }

    /** Takes every layer off; the next layer that loads initializes the map again. */
    public void removeAll() {
        for (Layer layer : getLayers()) {
            removeLayer(layer);
        }
        loaded = false;
        spatialReference = null;
    }

    public Layer[] getLayers() {
        return layers.toArray(new Layer[0]);
    }

    void layerLoaded(final Layer layer) {
        main.post(() -> {
            if (!layers.contains(layer) || !announced.add(layer)) {
                return;
            }
            if (!loaded) {
                loaded = true;
                spatialReference = layer.getDefaultSpatialReference();
                Envelope extent = layer.getInitialExtent();
                if (extent != null && !extent.isEmpty()) {
                    setExtent(extent, 0, false);
                }
                if (onStatusChangedListener != null) {
                    onStatusChangedListener.onStatusChanged(this, OnStatusChangedListener.STATUS.INITIALIZED);
                }
            }
            if (onStatusChangedListener != null) {
                onStatusChangedListener.onStatusChanged(layer, OnStatusChangedListener.STATUS.LAYER_LOADED);
            }
            refresh(layer);
        });
    }

    /** The view changed: every layer's content is asked for again. */
    void update() {
        for (Layer layer : layers) {
            refresh(layer);
        }
    }

    /** Asks a layer for the content of the current view, once per turn of the main thread. */
    void refresh(Layer layer) {
        synchronized (dirty) {
            if (!dirty.add(layer) || dirty.size() > 1) {
                return;
            }
        }
        main.post(() -> {
            Layer[] todo;
            synchronized (dirty) {
                todo = dirty.toArray(new Layer[0]);
                dirty.clear();
            }
            Envelope extent = extent();
            for (Layer l : todo) {
                if (!loaded || !l.isLoaded() || !l.isVisible() || l.map != this) {
                    continue;
                }
                if (l instanceof TiledServiceLayer) {
                    ((TiledServiceLayer) l).requestTiles(extent, resolution);
                } else if (l instanceof DynamicLayer) {
                    ((DynamicLayer) l).requestImage(viewWidth(), viewHeight(), extent);
                }
            }
        });
    }

    private int viewWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    private int viewHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    private Envelope extent() {
        double halfWidth = viewWidth() / 2.0 * resolution, halfHeight = viewHeight() / 2.0 * resolution;
        return new Envelope(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    /** The visible area, as a polygon. */
    public Polygon getExtent() {
        Envelope e = extent();
        Polygon polygon = new Polygon();
        polygon.startPath(new Point(e.getXMin(), e.getYMin()));
        for (Point corner : new Point[]{new Point(e.getXMin(), e.getYMax()), new Point(e.getXMax(), e.getYMax()),
                new Point(e.getXMax(), e.getYMin())}) {
            Line side = new Line();
            side.setStart(corner);
            side.setEnd(corner);
            polygon.addSegment(side, false);
        }
        return polygon;
    }

    /** Centres the geometry and fits it in the view less padding pixels on each side. */
    public void setExtent(Geometry geometry, int padding, boolean animated) {
        Envelope e = new Envelope();
        geometry.queryEnvelope(e);
        if (e.isEmpty()) {
            return;
        }
        // animated is ignored and the view jumps at once, whereas the SDK animates the change when
        // it is true.
        centerX = e.getCenterX();
        centerY = e.getCenterY();
        if (e.getWidth() > 0 || e.getHeight() > 0) {
            setResolution(Math.max(e.getWidth() / Math.max(1, viewWidth() - 2 * padding),
                    e.getHeight() / Math.max(1, viewHeight() - 2 * padding)));
        } else {
            update();
        }
    }

    public void centerAt(Point point, boolean animated) {
        // animated is ignored here too, whereas the SDK animates the move when it is true.
        centerX = point.getX();
        centerY = point.getY();
        update();
    }

    public double getResolution() {
        return resolution;
    }

    public double getScale() {
        return resolution * scalePerResolution();
    }

    public void setScale(double scale, boolean animated) {
        // animated is ignored, so the scale changes at once, unlike in the SDK.
        setResolution(scale / scalePerResolution());
    }

    private double scalePerResolution() {
        return (spatialReference == null ? 1 : spatialReference.getMetersPerUnit()) * DPI / METERS_PER_INCH;
    }

    /** Keeps the scale at or above the max scale that was set. */
    private void setResolution(double value) {
        double scale = value * scalePerResolution();
        if (maxScale > 0 && scale < maxScale) {
            scale = maxScale;
        }
        resolution = scale / scalePerResolution();
        update();
    }

    /** The largest scale denominator: the coarsest of the first tiled layer (0: none). */
    public double getMinScale() {
        return tiledScale(true);
    }

    /** The smallest scale denominator: as set, else the finest of the first tiled layer. */
    public double getMaxScale() {
        return maxScale > 0 ? maxScale : tiledScale(false);
    }

    public void setMaxScale(double scale) {
        maxScale = scale;
    }

    private double tiledScale(boolean coarsest) {
        for (Layer layer : layers) {
            TiledServiceLayer.TileInfo info = layer instanceof TiledServiceLayer ? ((TiledServiceLayer) layer).getTileInfo() : null;
            if (info != null && info.getScales() != null && info.getScales().length > 0) {
                return info.getScales()[coarsest ? 0 : info.getScales().length - 1];
            }
        }
        return 0;
    }

    /** As set, else the full extents of the layers merged (empty when none has one). */
    public Envelope getMaxExtent() {
        if (maxExtent != null) {
            return (Envelope) maxExtent.copy();
        }
        Envelope all = new Envelope();
        for (Layer layer : layers) {
            all.merge(layer.getFullExtent());
        }
        return all;
    }

    public void setMaxExtent(Envelope extent) {
        // The extent is only stored and returned: pan and zoom never read it, so the view can
        // leave this extent, which the SDK's map does not allow.
        maxExtent = extent == null ? null : (Envelope) extent.copy();
    }

    public SpatialReference getSpatialReference() {
        return spatialReference;
    }

    public Point toMapPoint(float x, float y) {
        return new Point(centerX + (x - viewWidth() / 2.0) * resolution, centerY - (y - viewHeight() / 2.0) * resolution);
    }

    public Point toScreenPoint(Point point) {
        return new Point((point.getX() - centerX) / resolution + viewWidth() / 2.0,
                viewHeight() / 2.0 - (point.getY() - centerY) / resolution);
    }

    public LocationDisplayManager getLocationDisplayManager() {
        if (locationDisplayManager == null) {
            locationDisplayManager = new LocationDisplayManager(getContext());
        }
        return locationDisplayManager;
    }

    public void setOnPanListener(OnPanListener listener) { onPanListener = listener; }

    public void setOnZoomListener(OnZoomListener listener) { onZoomListener = listener; }

    public void setOnSingleTapListener(OnSingleTapListener listener) { onSingleTapListener = listener; }

    public void setOnStatusChangedListener(OnStatusChangedListener listener) { onStatusChangedListener = listener; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pinch.onTouchEvent(event);
        gestures.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && panning) {
            panning = false;
            if (onPanListener != null) {
                onPanListener.prePointerUp(panX, panY, event.getX(), event.getY());
                onPanListener.postPointerUp(panX, panY, event.getX(), event.getY());
            }
        }
        return true;
    }

    private void pan(float fromX, float fromY, float toX, float toY) {
        if (!panning) {
            panning = true;
            panX = fromX;
            panY = fromY;
        }
        if (onPanListener != null) {
            onPanListener.prePointerMove(fromX, fromY, toX, toY);
        }
        centerX -= (toX - fromX) * resolution;
        centerY += (toY - fromY) * resolution;
        update();
        if (onPanListener != null) {
            onPanListener.postPointerMove(fromX, fromY, toX, toY);
        }
    }

    /** Zooms in by factor (out when below 1), keeping the map point under the pivot in place. */
    private void zoom(double factor, float pivotX, float pivotY) {
        if (onZoomListener != null) {
            onZoomListener.preAction(pivotX, pivotY, factor);
        }
        Point pivot = toMapPoint(pivotX, pivotY);
        setResolution(resolution / factor);
        centerX = pivot.getX() - (pivotX - viewWidth() / 2.0) * resolution;
        centerY = pivot.getY() + (pivotY - viewHeight() / 2.0) * resolution;
        update();
        if (onZoomListener != null) {
            onZoomListener.postAction(pivotX, pivotY, factor);
        }
    }
}
