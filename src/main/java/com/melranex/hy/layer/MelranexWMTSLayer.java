/*
 * Tiled map layer that fetches a WMTS service's metadata over HTTPS, builds its tile levels from
 * that data, and downloads each tile as bytes through OkGo. The constructor queues initLayer on
 * the layer's service executor. initLayer sets the tile info, extents and spatial reference before
 * it calls the superclass init. The superclass pending map links each tile key to its Future;
 * getTile uses that Future as the request tag, and refreshLayer uses it to cancel downloads still
 * in progress.
 */
package com.melranex.hy.layer;

import android.util.Log;

import com.esri.android.map.TiledServiceLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MelranexWMTSLayer extends TiledServiceLayer implements MelranexLayerImageInterface {
    private String ip = "172.16.0.2";
    private String layerName;
    private TileInfo mTilInfo;

    private static final TrustManager[] trustAllCerts = new TrustManager[]{
            new X509TrustManager() {
                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    X509Certificate[] x509Certificates = new X509Certificate[0];
                    return x509Certificates;
                }

                @Override
                public void checkClientTrusted(
                        java.security.cert.X509Certificate[] chain,
                        String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(
                        java.security.cert.X509Certificate[] chain,
                        String authType) throws CertificateException {
                }
            }
    };

    private static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    /**
     * The service URL passed to the superclass is empty because both request URLs are built here
     * from ip and layerName. Metadata is loaded off the calling thread. If the executor rejects
     * the task, the exception is swallowed and the layer stays uninitialized.
     */
    public MelranexWMTSLayer(String layerName) {
        super("");
        this.layerName = layerName;
        try {
            getServiceExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    initLayer();
                }
            });
        } catch (RejectedExecutionException e) {
        }
    }

    @Override
    protected void initLayer() {
        try {
            // This call blocks, which is acceptable because it runs on the executor thread and not
            // the caller's.
            String metadata = OkGo.get(metadataUrl()).execute().body().string();
            JSONObject metadataJSON = new JSONObject(metadata);
            Point oPoint = new Point(Double.parseDouble(metadataJSON.getString("originx")),
                    Double.parseDouble(metadataJSON.getString("originy")));
            // lods arrives as a string holding an array of arrays. Only the last entry is read,
            // and it is taken as [level, scale, resolution] for the finest level.
            JSONArray lods = new JSONArray(metadataJSON.getString("lods"));
            JSONArray lod = lods.getJSONArray(lods.length() - 1);
            // Example: a last entry of [3, 1000, 0.5] gives 4 levels. The loop works from the
            // finest level back, doubling each time, so scales become 8000, 4000, 2000, 1000 and
            // resolutions become 4, 2, 1, 0.5.
            int levels = (lod.getInt(0) + 1);
            double resolutions = lod.getDouble(2);
            double scale = lod.getDouble(1);
            double[] scales = new double[levels];
            double[] resolution = new double[levels];

            scales[levels - 1] = scale;
            resolution[levels - 1] = resolutions;
            for (int i = levels - 2; i > -1; i--) {
                scales[i] = scales[i + 1] * 2;
                resolution[i] = resolution[i + 1] * 2;
            }
            // Tiles are fixed at 96 DPI and 256 by 256 pixels.
            mTilInfo = new TileInfo(oPoint, resolution, scales, levels,
                    96, 256, 256);

            double xmin = Double.parseDouble(metadataJSON.getString("xmin"));
            double ymin = Double.parseDouble(metadataJSON.getString("ymin"));
            double xmax = Double.parseDouble(metadataJSON.getString("xmax"));
            double ymax = Double.parseDouble(metadataJSON.getString("ymax"));
            SpatialReference mSpatialReference = SpatialReference.create(metadataJSON.getString("wkt"));
            Envelope extent = new Envelope(xmin, ymin, xmax, ymax);
            // These setters run only after every value has parsed. On an IO or JSON error the
            // method returns early, so super.initLayer is never reached and the layer stays
            // uninitialized.
            setTileInfo(mTilInfo);
            setFullExtent(extent);
            setInitialExtent(extent);
            setDefaultSpatialReference(mSpatialReference);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        super.initLayer();
    }


    @SuppressWarnings("deprecation")
    @Override
    protected byte[] getTile(int level, int col, int row) throws Exception {
        String url = tileUrl(level, col, row);
        // Builds the key used to look up this tile's Future in pending. Tagging the request with
        // that Future lets refreshLayer cancel it through OkGo.cancelTag. If no entry exists, the
        // tag is null.
        String tile = getUrlHashCode() + "," + level + "." + col + "." + row;
        Future future = this.pending.get(tile);
        // This is a blocking download on the tile thread. The raw response body is returned as the
        // tile image.
        byte[] date = OkGo.get(url).tag(future).execute().body().bytes();
        return date;
    }

    private static SSLSocketFactory trustAllHosts(HttpsURLConnection connection) {
        SSLSocketFactory oldFactory = connection.getSSLSocketFactory();

        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            SSLSocketFactory newFactory = sslContext.getSocketFactory();
            connection.setSSLSocketFactory(newFactory);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        return oldFactory;
    }

    private String metadataUrl() {
        // The layer name fills both path segments before GetMetadata.
        return String.format("https://%s:6823/api/WMTS/sh/1.0.0/%s/%s/GetMetadata", ip, layerName, layerName);
    }

    private String tileUrl(int level, int col, int row) {
        return String.format("https://%s:6823/api/WMTS/sh/%s?layer=%s&Service=WMTS&Request=GetTile&Version=1.0.0&Format=image/jpeg&TileMatrix=%d&TileCol=%d&TileRow=%d",
                ip, layerName, layerName, level, col, row);
    }

    @Override
    public void refreshLayer() {
        // Cancels each pending tile twice: at the HTTP level through its OkGo tag, and at its
        // Future. Failures are ignored. The map is then emptied so no stale entries remain.
        if (!this.pending.isEmpty()) {
            for (Map.Entry<String, Future> stringFutureEntry : this.pending.entrySet()) {
                Future future = stringFutureEntry.getValue();
                if (future != null) {
                    try {
                        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), future);
                        future.cancel(true);
                    } catch (Exception e) {
                        ;
                    }
                }
            }

            this.pending.clear();

            Log.i("ArcGIS.ThreadPool", "cancelPendingTasks...");
        }
        // Tiles are cleared even when nothing was pending.
        super.clearTiles();
    }

    @Override
    public double readMaxScale() {
        // The last entry is the finest level because initLayer fills scales from coarse to fine.
        // Calling this before initLayer finishes dereferences a null mTilInfo.
        return getTileInfo().getScales()[getTileInfo().getScales().length - 1];
    }


    @Override
    public TileInfo getTileInfo() {
        // Returns the field set by initLayer, so the result is null until the metadata has loaded.
        return mTilInfo;
    }

    @Override
    public byte[] getImage() {
        // Always returns an empty array.
        return new byte[0];
    }

    @Override
    public void closeDatabase() {
        // Closing only cancels the pending tile tasks.
        super.cancelPendingTasks();
    }
}
