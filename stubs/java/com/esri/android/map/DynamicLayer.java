// Stand-in for com.esri.android.map.DynamicLayer of the ArcGIS Runtime SDK for Android 10.2: a layer drawn
// as one image of the map's whole view. For the current view the map calls getImageAsych, which by
// default runs getImage on the pool executor; the latest image is kept. The stand-in draws nothing.
package com.esri.android.map;

import com.esri.core.geometry.Envelope;
import com.esri.core.map.CallbackListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class DynamicLayer extends Layer {
    private final ExecutorService poolExecutor = MapView.pool(2);
    private volatile Future<?> imageTask;
    private volatile byte[] image;

    public DynamicLayer(String url) {
        super(url);
    }

    /** The image of the extent at width x height pixels; null for none. */
    protected byte[] getImage(int width, int height, Envelope extent) throws Exception {
        return null;
    }

    protected void getImageAsych(final int width, final int height, final Envelope extent,
                                 final CallbackListener<byte[]> listener) {
        imageTask = poolExecutor.submit(() -> {
            try {
                listener.onCallback(getImage(width, height, extent));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    protected ExecutorService getPoolExecutor() { return poolExecutor; }

    /** Fetches the image of the map's current view again. */
    public void refresh() {
        refreshMap();
    }

    protected void cancelPendingTasks() {
        Future<?> task = imageTask;
        if (task != null) {
            task.cancel(true);
        }
    }

    void requestImage(int width, int height, Envelope extent) {
        getImageAsych(width, height, extent, bytes -> image = bytes);
    }
}
