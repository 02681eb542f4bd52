/*
 * Serves map tiles for one online basemap whose settings live in a SQLite file that is opened
 * read-only with a key. initLayer reads the metadata table once and builds the tile levels, extent
 * and spatial reference. It also records the service type and a URL template. For each tile,
 * getTile picks a URL builder by service type, fills the template with level, column and row, and
 * reads the HTTP response into a byte array unless the pending task is cancelled. The first layer
 * to initialize also seeds the shared tiling, extent and spatial reference in MelranexDelegate and
 * sets its online layer type. For two "google" files the template is fetched by a web request, and
 * tiles come back null until it arrives.
 */
package com.melranex.hy.layer;

import com.esri.android.map.TiledServiceLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexDelegate;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.Future;

import jsqlite.Database;
import jsqlite.Stmt;

import org.json.JSONArray;
import org.json.JSONException;

public class MelranexLayerOnline extends TiledServiceLayer implements MelranexLayerImageInterface {

    // 数据库路径
    private String layerPath;
    // 加密秘钥
    private byte[] layerKey;
    // 数据库
    private Database database;
    // 切片信息
    private TileInfo tileInfo;
    /**
     * Service type from the metadata "service" key; it selects the URL builder in getTile and
     * decides whether initLayer downloads the template.
     */
    private String layerType;
    //版权
    private String rightType;

    // 图层地址
    private volatile String layerUrl;

    /**
     * 构造函数
     *
     * @param path 数据库路径
     * @param key  加密秘钥
     */
    public MelranexLayerOnline(String path, byte[] key) {
        super("");
        layerPath = path;
        layerKey = key;
        // initLayer runs during construction, so its fields are set before the framework asks for
        // tiles; if it returns early, tileInfo stays null.
        initLayer();
    }

    @Override
    public void refreshLayer() {
        // Cancelling first stops in-flight downloads, since getTile checks the cancel flag between
        // reads, before cached tiles are dropped so the next draw fetches them again.
        super.cancelPendingTasks();
        super.clearTiles();
    }

    @Override
    public double readMaxScale() {
        // Scales halve from level 0 downward, so the last entry is the finest level's scale; this
        // needs tileInfo built by initLayer.
        return getTileInfo().getScales()[getTileInfo().getScales().length - 1];
    }

    /**
     * 初始化
     */
    @Override
    protected void initLayer() {

        File file = new File(layerPath);
        if (!file.exists()) {
            // A missing file leaves the layer with no tiling info, extent or URL.
            return;
        }

        database = new Database();
        Stmt stmt = null;

        int lods = 0;
        int tileHeignt = 0;
        int tileWidth = 0;
        int dpi = 0;
        double xmin = 0.00;
        double xmax = 0.00;
        double ymin = 0.00;
        double ymax = 0.00;
        double[] scales = null;
        double[] resolutions = null;
        Point point1 = null;
        SpatialReference spatialReference = null;

        try {

            database = new Database();
            database.open(layerPath, jsqlite.Constants.SQLITE_OPEN_READONLY);
            database.key(layerKey);
            stmt = database.prepare("select name,value from metadata;");
            HashMap<String, String> hashMap = new HashMap<>();
            while (stmt.step()) {
                String column1 = stmt.column_string(0);
                String column2 = stmt.column_string(1);
                // Rows with a null value are left out, so that key reads as missing in the lookups
                // below.
                if (column2 != null) {
                    hashMap.put(column1, column2);
                }
            }

            point1 = new Point(Double.parseDouble(hashMap.get("originx")), Double.parseDouble(hashMap.get("originy")));

            // The tilesize value is split on single spaces: the first token is the height and the
            // third is the width, so "512 x 256" gives height 512 and width 256.
            tileHeignt = Integer.parseInt(hashMap.get("tilesize").split(" ")[0]);
            tileWidth = Integer.parseInt(hashMap.get("tilesize").split(" ")[2]);
            dpi = Integer.parseInt(hashMap.get("dpi"));
            String format = hashMap.get("format");

            xmin = Double.parseDouble(hashMap.get("xmin"));
            ymin = Double.parseDouble(hashMap.get("ymin"));
            double zmin = Double.parseDouble(hashMap.get("zmin"));
            xmax = Double.parseDouble(hashMap.get("xmax"));
            ymax = Double.parseDouble(hashMap.get("ymax"));
            double zmax = Double.parseDouble(hashMap.get("zmax"));

            spatialReference = SpatialReference.create(hashMap.get("wkt"));

            // lods is a JSON array of arrays, and only its last entry is read, as [level,
            // resolution, scale]. For example, a last entry [18, 0.5, 2000] gives 19 levels: level
            // 18 has resolution 0.5 and scale 2000, level 17 has 1.0 and 4000, and level 0 has 0.5
            // × 2^18.
            JSONArray lodsArray = new JSONArray(hashMap.get("lods"));
            JSONArray jsonArray = lodsArray.getJSONArray(lodsArray.length() - 1);
            lods = jsonArray.getInt(0) + 1;
            double scale = jsonArray.getDouble(2);
            double resolution = jsonArray.getDouble(1);
            resolutions = new double[lods];
            scales = new double[lods];
            resolutions[lods - 1] = resolution;
            scales[lods - 1] = scale;
            // 每上一级的分辨率和比例尺为下一级的两倍
            for (int j = lods - 2; j > -1; j--) {
                resolutions[j] = resolutions[j + 1] * 2;
                scales[j] = scales[j + 1] * 2;
            }

            // Every "@" in the stored template becomes "s"; the result is a String.format pattern
            // whose argument order depends on the service type.
            layerUrl = hashMap.get("url").replace("@", "s");
            layerType = hashMap.get("service");
            rightType = hashMap.get("righttype");
            // A missing or empty righttype sets the shared online type to "normal"; otherwise the
            // shared type copies the service type.
            if (rightType == null || rightType.equals("")) {
                MelranexDelegate.onlineLayerType = "normal";
            } else {
                MelranexDelegate.onlineLayerType = layerType;
            }

        } catch (jsqlite.Exception e) {
            e.printStackTrace();
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
            if (database != null) {
                try {
                    database.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // After a caught exception, initialization returns before this point, so TileInfo is only
        // built from values that were read.
        tileInfo = new TileInfo(point1, scales, resolutions, lods, dpi, tileWidth, tileHeignt);
        setTileInfo(tileInfo);
        setFullExtent(new Envelope(xmin, ymin, xmax, ymax));
        setInitialExtent(new Envelope(xmin, ymin, xmax, ymax));
        setDefaultSpatialReference(spatialReference);

        // Only the first layer to initialize fills these shared defaults; later layers leave them
        // unchanged.
        if (MelranexDelegate.tileInfo == null) {
            MelranexDelegate.tileInfo = tileInfo;
        }
        if (MelranexDelegate.envelope == null) {
            MelranexDelegate.envelope = new Envelope(xmin, ymin, xmax, ymax);
        }
        if (MelranexDelegate.spatialReference == null) {
            MelranexDelegate.spatialReference = spatialReference;
        }

        // The base initialization runs only after tiling info, extents and spatial reference are
        // set.
        super.initLayer();

        // For the "google" type, two specific file names get their template from a web request:
        // layerUrl is emptied first, so getTile returns null until the response body replaces it.
        if (layerType.equals("google")) {
            if (file.getName().equals("影像@谷歌地图.soly")) {
                layerUrl = "";
                OkGo.<String>get("https://tiles.example/oa/service/google/urlforimage.ashx").tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a successful response sets the template; because layerUrl is
                        // volatile, tile-fetching calls see the new value once it is written.
                        layerUrl = response.body();
                    }
                });
            } else if (file.getName().equals("标注@谷歌地图.soly")) {
                layerUrl = "";
                OkGo.<String>get("https://tiles.example/oa/service/google/urlforroad.ashx").tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        layerUrl = response.body();
                    }
                });
            }
        }

    }

    @Override
    protected byte[] getTile(int level, int col, int row) throws Exception {
        // An empty template means the template request has not yet succeeded.
        if (layerUrl.isEmpty())
            return null;
        double rsl = MainActivity.mapView.getResolution();
        int lbel = 0;
        for (int i = 0; i < tileInfo.getResolutions().length; i++) {
            if (rsl >= tileInfo.getResolutions()[i]) {
                lbel = i;
                break;
            }
        }

        // Each builder is an inner class that reads the current layerUrl each time it formats a
        // URL.
        melranexTileUrl melranexTileUrlForRest = null;
        if (layerType.equals("baidu")) {
            melranexTileUrlForRest = new melranexTileforBaidu();
        } else if (layerType.equals("tencent")) {
            melranexTileUrlForRest = new melranexTileforTencent();
        } else if (layerType.equals("tencentmap")) {
            melranexTileUrlForRest = new melranexTileforTencentMap();
        } else if (layerType.equals("bing")) {
            melranexTileUrlForRest = new melranexTileforBing();
        } else if (layerType.equals("tianditusichuan")) {
            melranexTileUrlForRest = new melranexTileforTiandituSiChuan();
        } else if (layerType.equals("gaode")) {
            melranexTileUrlForRest = new melranexTileforGaode();
        } else if (layerType.equals("tianditu")) {
            melranexTileUrlForRest = new melranexTileforTianditu();
        } else if (layerType.equals("google")) {
            melranexTileUrlForRest = new melranexTileforGoogle();
        }

        int bufferSize = 4096;
        byte[] buf = new byte[bufferSize];
        //下载地址
        URL downloadUrl = new URL(melranexTileUrlForRest.getTileUrl(level, col, row));
        //缓存键 url哈希+,+level.col.row
        int taskCacheKey = this.getUrlHashCode();
        // For example, a hash of 123 and level 5, column 10, row 7 give "123,5.10.7", the key
        // under which the inherited pending map holds this tile's task.
        String pendingTaskKey = "" + taskCacheKey + "," + level + "." + col + "." + row;

        Future<?> taskState = pending.get(pendingTaskKey);
        InputStream is = null;
        ByteArrayOutputStream bos = null;

        HttpURLConnection conn = (HttpURLConnection) downloadUrl.openConnection();
        try {
            //建立连接
            conn.connect();
            is = new BufferedInputStream(conn.getInputStream());
            bos = new ByteArrayOutputStream();
            //根据任务状态和是否下载完成来判断
            while (!taskState.isCancelled()) {
                int len = is.read(buf);
                //当下载完成时，len为-1
                if (len <= 0) {
                    is.close();
                    conn.disconnect();
                    return bos.toByteArray();
                }
                bos.write(buf, 0, len);
            }
            //当取消任务时，任务状态会变为isCancelled=true,此时调用InputStream.close()直接返回null
            is.close();
            conn.disconnect();
            return null;
        } finally {
            // The finally block also runs after the returns above, so the stream and connection
            // are closed when a read throws.
            if (is != null) {
                is.close();
            }
            conn.disconnect();
        }
    }

    /**
     * Turns a tile's level, column and row into a download URL by formatting layerUrl.
     */
    public interface melranexTileUrl {
        String getTileUrl(int level, int col, int row);
    }

    public class melranexTileforBaidu implements melranexTileUrl {
        @Override
        public String getTileUrl(int level, int col, int row) {
            String downloadUrl = null;
            // Level 3 acts as zoom 0, and midx is three times 2^(level − 3). For level 5, column
            // 15 and row 4: midx is 12, the first argument (19 % 3 + 1) is 2, x is 3, and y is 12
            // − 1 − 4 = 7.
            int z = level - 3;
            int midx = (int) Math.pow(2, z) * 3;
            String urlTemplate = layerUrl;
            downloadUrl = String.format(urlTemplate, ((col + row) % 3 + 1), (col - midx), (midx - 1 - row), level);
            // Negative offsets are written with "M": x = −2 becomes "M2", because every "-" in the
            // URL is replaced.
            return downloadUrl.replace("-", "M");
        }
    }

    public class melranexTileforTianditu implements melranexTileUrl {
        @Override
        public String getTileUrl(int level, int col, int row) {
            String downloadUrl = null;
            // s cycles through 0 to 7 across neighbouring tiles; arguments go in the order s,
            // level, row, column.
            int s = (col + row + level) % 8;
            String urlTemplate = layerUrl;

            downloadUrl = String.format(urlTemplate, s, level, row, col);
            return downloadUrl;
        }
    }

    public class melranexTileforGoogle implements melranexTileUrl {
        @Override
        public String getTileUrl(int level, int col, int row) {
            String downloadUrl = null;
            String urlTemplate = layerUrl;
            // Arguments go in the order column, row, level, with no rotating index.
            downloadUrl = String.format(urlTemplate, col, row, level);
            return downloadUrl;
        }
    }

    public class melranexTileforGaode implements melranexTileUrl {
        @Override
        public String getTileUrl(int level, int col, int row) {
            String downloadUrl = null;
            String urlTemplate = layerUrl;
            // The first argument cycles through 1 to 3, followed by column, row and level.
            downloadUrl = String.format(urlTemplate, (col + row + level) % 3 + 1, col, row, level);
            return downloadUrl;
        }
    }

    public class melranexTileforTiandituSiChuan implements melranexTileUrl {
        @Override
        public String getTileUrl(int level, int col, int row) {
            String downloadUrl = null;
            String urlTemplate = layerUrl;
            // Arguments go in the order level, row, column, with no rotating index.
            downloadUrl = String.format(urlTemplate, level, row, col);
            return downloadUrl;
        }
    }

    public class melranexTileforTencent implements melranexTileUrl {
        @Override
        public String getTileUrl(int level, int col, int row) {
            String downloadUrl = null;
            String urlTemplate = layerUrl;
            // k cycles through 0 to 3, and cx and cy group tiles into 16 by 16 blocks.
            int k = (col + row + level) % 4;
            int cx = col / 16;
            // 2 << (level − 1) equals 2^level for level ≥ 1, so r counts rows from the opposite
            // edge: at level 3, row 2 becomes 8 − 2 − 1 = 5, and cy = 5 / 16 = 0.
            int r = (2 << (level - 1)) - row - 1;
            int cy = r / 16;
            downloadUrl = String.format(urlTemplate, k, level, cx, cy, col, r);
            return downloadUrl;
        }
    }

    public class melranexTileforTencentMap implements melranexTileUrl {
        @Override
        public String getTileUrl(int level, int col, int row) {
            String downloadUrl = null;
            String urlTemplate = layerUrl;
            int t = (col + row + level) % 3;
            // Uses the same row flip as the tencent builder; t cycles through 0 to 2, and
            // arguments are t, column, flipped row, level.
            int r = (2 << (level - 1)) - row - 1;
            downloadUrl = String.format(urlTemplate, t, col, r, level);
            return downloadUrl;
        }
    }

    public class melranexTileforBing implements melranexTileUrl {
        @Override
        public String getTileUrl(int level, int col, int row) {
            String downloadUrl = null;
            int b = 0;
            // 生成quadkey
            StringBuilder q = new StringBuilder();
            // Builds one digit per level from the highest bit down, as column bit + 2 × row bit.
            // For level 2, column 3, row 1: bit 2 gives 1 (column only) and bit 1 gives 3 (both),
            // so the key is "13". Level 0 gives an empty key.
            for (int i = level; i > 0; i--) {
                b = 0;
                int m = 1 << (i - 1);
                if ((0 != (col & m)) && 0 == (row & m)) {
                    b = 1;
                } else if ((0 == (col & m)) && (0 != (row & m))) {
                    b = 2;
                } else if ((0 != (col & m)) && (0 != (row & m))) {
                    b = 3;
                }
                q.append(b);
            }
            String urlTemplate = layerUrl;
            int t = (col + row + level) % 3;
            // Only the rotating index and the key are passed, since level, column and row are all
            // encoded in the key.
            downloadUrl = String.format(urlTemplate, t, q.toString());
            return downloadUrl;
        }
    }

    @Override
    public TileInfo getTileInfo() {
        // Null if initLayer returned early.
        return tileInfo;
    }

    public String getLayerType() {
        return layerType;
    }

    @Override
    public byte[] getImage() {
        // Online tiles are fetched one at a time in getTile, so this returns an empty array
        // instead of an image.
        return new byte[0];
    }

    @Override
    public void closeDatabase() {
        // Pending downloads are cancelled before the database handle is closed.
        super.cancelPendingTasks();
        if (database != null) {
            try {
                database.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }

}
