// Stand-in for com.esri.android.map.TiledServiceLayer of the ArcGIS Runtime SDK for Android 10.2: a layer
// of tiles that its subclass serves through getTile(level, col, row). For the map's current view the
// layer picks the level nearest the map's resolution and fetches each missing tile on its service
// executor; while a fetch runs its Future is kept in pending under "urlHash,level.col.row". Fetched tiles
// are kept until clearTiles(). The stand-in draws nothing.
package com.esri.android.map;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;

public class TiledServiceLayer extends Layer {
    private static final int MAX_TILES = 256;

    public static class TileInfo {
        private final Point origin;
        private final double[] scales, resolutions;
        /**
         * Only origin, scales and resolutions have getters in this stub; the SDK's TileInfo also
         * exposes the level count, DPI and tile size, which here only requestTiles reads, directly
         * from the fields.
         */
        private final int levels, dpi, tileHeight, tileWidth;

        public TileInfo(Point origin, double[] scales, double[] resolutions, int levels, int dpi,
                        int tileHeight, int tileWidth) {
            this.origin = origin;
            this.scales = scales;
            this.resolutions = resolutions;
            this.levels = levels;
            this.dpi = dpi;
            this.tileHeight = tileHeight;
            this.tileWidth = tileWidth;
        }

        public Point getOrigin() { return origin; }

        public double[] getScales() { return scales; }

        public double[] getResolutions() { return resolutions; }
    }

    protected Map<String, Future> pending = new ConcurrentHashMap<>();
    private final Map<String, byte[]> tiles = new ConcurrentHashMap<>();
    private final ExecutorService serviceExecutor = MapView.pool(3);
    private volatile TileInfo tileInfo;

    public TiledServiceLayer(String url) {
        super(url);
    }

    /** The tile's image bytes; null for none. */
    protected byte[] getTile(int level, int col, int row) throws Exception {
        // A fixed null here, so a subclass that does not override this gets no tiles and fetch
        // stores nothing; in the SDK this method is abstract and each subclass must supply it.
        return null;
    }

    public TileInfo getTileInfo() { return tileInfo; }

    protected void setTileInfo(TileInfo tileInfo) { this.tileInfo = tileInfo; }

    protected ExecutorService getServiceExecutor() { return serviceExecutor; }

    protected int getUrlHashCode() {
        return getUrl() == null ? 0 : getUrl().hashCode();
    }

    protected void clearTiles() {
        tiles.clear();
        refreshMap();
    }

    protected void cancelPendingTasks() {
        for (Future future : pending.values()) {
            future.cancel(true);
        }
        pending.clear();
    }

    /** Starts fetching the tiles that cover the extent at the level nearest the resolution. */
    void requestTiles(Envelope extent, double resolution) {
        TileInfo info = getTileInfo();
        if (info == null || info.getOrigin() == null || info.getResolutions() == null || info.tileWidth <= 0
                || info.tileHeight <= 0) {
            return;
        }
        double[] resolutions = info.getResolutions();
        int level = 0;
        for (int i = 1; i < resolutions.length; i++) {
            if (Math.abs(Math.log(resolutions[i] / resolution)) < Math.abs(Math.log(resolutions[level] / resolution))) {
                level = i;
            }
        }
        double width = resolutions[level] * info.tileWidth, height = resolutions[level] * info.tileHeight;
        double ox = info.getOrigin().getX(), oy = info.getOrigin().getY();
        int col0 = (int) Math.max(0, Math.floor((extent.getXMin() - ox) / width));
        int col1 = (int) Math.floor((extent.getXMax() - ox) / width);
        int row0 = (int) Math.max(0, Math.floor((oy - extent.getYMax()) / height));
        int row1 = (int) Math.floor((oy - extent.getYMin()) / height);
        if (tiles.size() > MAX_TILES) {
            tiles.clear();
        }
        for (int row = row0; row <= row1 && row - row0 < 32; row++) {
            for (int col = col0; col <= col1 && col - col0 < 32; col++) {
                fetch(level, col, row);
            }
        }
    }

    private void fetch(final int level, final int col, final int row) {
        final String key = getUrlHashCode() + "," + level + "." + col + "." + row;
        if (tiles.containsKey(key) || pending.containsKey(key)) {
            return;
        }
        FutureTask<byte[]> task = new FutureTask<byte[]>(() -> {
            byte[] tile = getTile(level, col, row);
            if (tile != null) {
                tiles.put(key, tile);
            }
            return tile;
        }) {
            @Override
            protected void done() {
                pending.remove(key, this);
            }
        };
        pending.put(key, task);
        try {
            serviceExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            pending.remove(key, task);
        }
    }
}
