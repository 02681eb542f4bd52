/*
 * Draws and queries vector features stored in a keyed SQLite file, as a dynamic map layer. The
 * constructor runs initLayer, which opens the shared read-only handle, loads the metadata table
 * into m_values, and sets the symbol, shape type and spatial reference that the rest of the class
 * reads. getImageAsych redraws each requested extent on a pool thread with its own database
 * handle: limitSearch paints every shape into the shared bitmap under bitmapLock, and PNG
 * snapshots go back through the callback, while refresh drops that bitmap. The query methods turn
 * rows of the geometry, attribute, card and metadata tables into JSON, lists or maps, printing
 * database errors and returning what they have collected.
 */
package com.melranex.hy.layer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.ScreenUtils;
import com.esri.android.map.DynamicLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.CallbackListener;
import com.esri.core.symbol.Symbol;
import com.esri.core.symbol.SymbolHelper;
import com.melranex.baselibrary.data.protocol.AttributeImageInfo;
import com.melranex.hy.R;
import com.melranex.hy.MelranexApplication;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexDelegate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import jsqlite.Database;
import jsqlite.Stmt;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MelranexLayerDy extends DynamicLayer implements MelranexLayerFeatureInterface, MelranexLayerImageInterface {
    /**
     * File path opened both by the shared handle in initLayer and by every drawing worker.
     */
    private String layerPath;
    /**
     * Value of the metadata key "shapetype"; the searches compare it with "point" and "polyline"
     * to choose how strictly a candidate row is tested.
     */
    private String layerShapeType;
    /**
     * Passed to key() on every open of the file, both for the shared handle and for each worker's
     * handle.
     */
    private byte[] layerKey;
    /**
     * Shared handle used by all query methods and getTile; it stays null when the file does not
     * exist, and closeDatabase closes it.
     */
    private Database database;
    /**
     * Metadata name to value map filled by initLayer; rows whose value is NULL are left out, so a
     * lookup of such a name returns null.
     */
    private HashMap<String, String> m_values;
    private Symbol symbol = null;
    
    /**
     * PNG bytes of the onepx resource, returned by getTile whenever no tile row is found.
     */
    private byte[] imageByte;

    /**
     * Image and canvas for the newest draw request; getImageAsych replaces both, refresh clears
     * both, and all reads and writes happen under bitmapLock.
     */
    private Bitmap mBitmap;
    private Canvas canvas;
    /**
     * Handle of the most recently submitted drawing task, kept so the next request can cancel it.
     */
    Future<?> future = null;
    /**
     * Factor from screen pixels to image pixels, set per request from the image width and the
     * screen width.
     */
    private float mMatrixScale;
    /**
     * Guards mBitmap and canvas between the drawing worker, a newer request and refresh.
     */
    private final Object bitmapLock = new Object();

    /**
     * The file is read during construction, because initLayer runs here; an empty string is passed
     * to the superclass as its URL.
     */
    public MelranexLayerDy(String CachePath,byte[] key) {
        super("");
        layerPath = CachePath;
        layerKey = key;
        initLayer();
    }

    @Override
    public SpatialReference melranexSR() {
        SpatialReference spatialReferenceNew = this.getDefaultSpatialReference();
        return spatialReferenceNew;
    }

    @Override
    public String melranexPrj() {
        return m_values.get("wkt");
    }

    @Override
    public JSONArray melranexSearchBySQL(String sql) {
        // Runs caller-supplied SQL on the shared handle and turns each row into an object keyed by
        // column name, with every value read as a string and NULL stored as "". On a database or
        // JSON error the rows gathered so far are returned.
        JSONArray jsonArray = new JSONArray();
        Stmt stmt = null;
        try {
            stmt = database.prepare(sql);
            while (stmt.step()) {
                JSONObject jsonObject = new JSONObject();
                for (int i = 0; i < stmt.column_count(); ++i) {
                    String putKey = stmt.column_name(i);
                    String putValue = stmt.column_string(i);
                    if (putValue != null) {
                        jsonObject.put(putKey, putValue);
                    } else {
                        jsonObject.put(putKey, "");
                    }
                }
                jsonArray.put(jsonObject);
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }

    @Override
    public List<Geometry> melranexSearchByEnvelope(Geometry geometry) {
        List<Geometry> gs = new ArrayList<Geometry>();
        Envelope mapEnvelope = new Envelope();
        // Only the bounding box of the argument is used for the SQL filter; the full geometry is
        // used later for the intersection test.
        geometry.queryEnvelope(mapEnvelope);
        Stmt stmt = null;
        try {
            // The bindings keep rows whose stored box overlaps the query box: row xmin below box
            // xmax, row xmax above box xmin, and the same for y. Example: box x 10 to 20 and row x
            // 15 to 30 passes, because 15 < 20 and 30 > 10.
            stmt = database.prepare("select shape from geometry where xmin < ? and xmax > ? and ymin < ? and ymax > ?");
            stmt.bind(1, mapEnvelope.getXMax());
            stmt.bind(2, mapEnvelope.getXMin());
            stmt.bind(3, mapEnvelope.getYMax());
            stmt.bind(4, mapEnvelope.getYMin());
            JsonFactory factory = new JsonFactory();
            while (stmt.step()) {
                Geometry geo = GeometryEngine.jsonToGeometry(factory.createJsonParser(stmt.column_string(0))).getGeometry();
                // Points are accepted on the box overlap alone. Polylines and any other type must
                // also contain or intersect the argument in the layer's default spatial reference.
                if (layerShapeType.equals("point")) {

                    gs.add(geo);
                } else if (layerShapeType.equals("polyline")) {
                    if (GeometryEngine.contains(geo, geometry, getDefaultSpatialReference()) || GeometryEngine.intersects(geo, geometry, getDefaultSpatialReference())) {
                        gs.add(geo);
                    }
                } else {
                    if (GeometryEngine.contains(geo, geometry, getDefaultSpatialReference()) || GeometryEngine.intersects(geo, geometry, getDefaultSpatialReference())) {
                        gs.add(geo);
                    }
                }
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return gs;
    }

    @Override
    public List<String> melranexSearchByTouch(Point point, Envelope geometry) {
        // Returns sp_id strings rather than geometries. Column 0 is the id and column 1 the shape
        // JSON.
        List<String> gs = new ArrayList<String>();
        Stmt stmt = null;
        try {
            stmt = database.prepare("select sp_id,shape from geometry where xmin < ? and xmax > ? and ymin < ? and ymax > ?");
            String spatialType = layerShapeType;
            // Every layer filters by the touch envelope, so a tap near a feature still hits.
            stmt.bind(1, geometry.getXMax());
            stmt.bind(2, geometry.getXMin());
            stmt.bind(3, geometry.getYMax());
            stmt.bind(4, geometry.getYMin());
            JsonFactory factory = new JsonFactory();
            while (stmt.step()) {
                Geometry geo = GeometryEngine.jsonToGeometry(factory.createJsonParser(stmt.column_string(1))).getGeometry();
                // A point row is a hit on box overlap alone. Other rows are hits when the shape
                // contains the tapped point or intersects the touch envelope.
                if (spatialType.equals("point")) {
                    gs.add(stmt.column_string(0));
                } else if (spatialType.equals("polyline")) {
                    if (GeometryEngine.contains(geo, point, getDefaultSpatialReference()) || GeometryEngine.intersects(geo, geometry, getDefaultSpatialReference())) {
                        gs.add(stmt.column_string(0));
                    }
                } else {
                    if (GeometryEngine.contains(geo, point, getDefaultSpatialReference()) || GeometryEngine.intersects(geo, geometry, getDefaultSpatialReference())) {
                        gs.add(stmt.column_string(0));
                    }
                }
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return gs;
    }

    @Override
    protected byte[] getImage(int width, int height, Envelope extent) throws Exception {
        return new byte[0];
    }

    @Override
    protected void getImageAsych(int w, int h, final Envelope extent, final CallbackListener<byte[]> imagecallback) {
        // Only the newest extent is drawn. Cancelling interrupts the old worker, which limitSearch
        // checks before each feature, so a cancelled task stops drawing.
        if (future != null) {
            future.cancel(true);
        }

        final int imageWidth = w;
        final int imageHeight = h;

        // A new w by h bitmap replaces the previous one. The old task was interrupted before this
        // point, so its own checks under this lock keep it from drawing on the new canvas.
        synchronized (bitmapLock) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(mBitmap);
        }

        int mapViewWidth = ScreenUtils.getScreenWidth();
        int mapViewHeight = ScreenUtils.getScreenHeight();

        // The value is truncated to hundredths by integer division. Example: w 540 on a screen
        // 1080 wide gives 54000 / 1080 = 50, then 0.5; w 500 gives 50000 / 1080 = 46, then 0.46.
        mMatrixScale = (float) (w * 100 / mapViewWidth / 100.0);

        // If the pool refuses the task, the exception is swallowed and the callback is never
        // called for this request.
        try {
            future = getPoolExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    Stmt stmtCount = null;
                    Database workerDatabase = new Database();
                    JsonFactory factory = new JsonFactory();
                    try {
                        // The worker opens and unlocks its own handle on the file before querying.
                        workerDatabase.open(layerPath, jsqlite.Constants.SQLITE_OPEN_READONLY);
                        workerDatabase.key(layerKey);
                        // Counts every row of geometry, ignoring the extent. A partial image is
                        // delivered every 1000 drawn features, and a further one when the
                        // number drawn equals this total or the extent has no more features.
                        stmtCount = workerDatabase.prepare("select count(sp_id) from geometry ");
                        // Stays 0 when the count query returns no row.
                        int gCount = 0;
                        if (stmtCount.step()) {
                            gCount = stmtCount.column_int(0);
                        }
                        stmtCount.close();

                        // Each row gives the shape JSON in column 0. Features are drawn onto the
                        // same canvas, so every snapshot holds all features drawn so far.
                        stmtCount = workerDatabase.prepare(limitSql(0,extent));
                        int count = 0;
                        while (stmtCount.step()) {
                            count++;
                            com.esri.core.geometry.Geometry geo = GeometryEngine.jsonToGeometry(factory.createJsonParser(stmtCount.column_string(0))).getGeometry();
                            limitSearch(geo, imageWidth, imageHeight);

                            //每读取 1000 条数据 绘制和返回一次图片
                            if (count % 1000 == 0) {
                                ByteArrayOutputStream byteArrayOutputStream = new java.io.ByteArrayOutputStream();
                                // compressCurrent returns false once this task is interrupted or
                                // refresh has cleared the bitmap. The worker then stops without a
                                // callback, and the finally block still closes the statement and
                                // the handle.
                                if (!compressCurrent(byteArrayOutputStream)) {
                                    return;
                                }

                                imagecallback.onCallback(byteArrayOutputStream.toByteArray());

                                byteArrayOutputStream.close();
                            } else if (count == gCount) {
                                ByteArrayOutputStream byteArrayOutputStream = new java.io.ByteArrayOutputStream();
                                if (!compressCurrent(byteArrayOutputStream)) {
                                    return;
                                }

                                imagecallback.onCallback(byteArrayOutputStream.toByteArray());

                                byteArrayOutputStream.close();
                            }
                        }
                        // Sends a closing image unless one was just sent by the loop. Example: the
                        // table has 2500 rows and the extent has 1200, so images go out at 1000
                        // and here at 1200. With 2500 in the extent, one goes out at 2500 inside
                        // the loop and none here. With 2000 of 3000, one goes out at 2000 and none
                        // here. An empty extent gets one blank image.
                        if (count == 0 || (count % 1000 != 0 && count != gCount)) {
                            ByteArrayOutputStream byteArrayOutputStream = new java.io.ByteArrayOutputStream();
                            if (!compressCurrent(byteArrayOutputStream)) {
                                return;
                            }
                            imagecallback.onCallback(byteArrayOutputStream.toByteArray());
                            byteArrayOutputStream.close();
                        }
                    } catch (jsqlite.Exception e) {
                        e.printStackTrace();
                        imagecallback.onError(e);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                        imagecallback.onError(e);
                    } catch (IOException e) {
                        e.printStackTrace();
                        imagecallback.onError(e);
                    } finally {
                        // stmtCount now holds the second statement, because the count statement
                        // was closed before the reassignment.
                        if (stmtCount != null) {
                            try {
                                stmtCount.close();
                            } catch (jsqlite.Exception e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            workerDatabase.close();
                        } catch (jsqlite.Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (RejectedExecutionException e) {
        }
    }

    private String limitSql(int start, Envelope geometry) {

        // The shape is selected first because the worker reads column 0. The left join keeps
        // geometry rows that have no attribute row.
        String sql = "select geometry.shape,geometry.sp_id FROM geometry left join attribute on geometry.sp_id=attribute.sp_id";
        String wheres = " where xmin<%f and ymin<%f and xmax>%f and ymax>%f";
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so the
        // numbers remain valid SQL. %f writes six decimals. The tests are the same box overlap
        // used by the searches.
        sql += String.format(Locale.US, wheres, geometry.getXMax(), geometry.getYMax(), geometry.getXMin(), geometry.getYMin());
        return sql;
    }

    private boolean compressCurrent(ByteArrayOutputStream out) {
        // Holding the lock while compressing keeps refresh from recycling the bitmap in the middle
        // of the write. PNG ignores the quality argument.
        synchronized (bitmapLock) {
            if (Thread.currentThread().isInterrupted() || mBitmap == null) {
                return false;
            }
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return true;
        }
    }

    /**
     * Every shape must be a polygon or a polyline; a point fails the cast.
     */
    private void limitSearch(com.esri.core.geometry.Geometry geometry, int imageWidth, int imageHeight) {

        long time = System.currentTimeMillis();
        Log.i("time1",""+System.currentTimeMillis());
        com.esri.core.geometry.MultiPath polygon;

        if (Thread.currentThread().isInterrupted()) {
            return;
        }

        // Casting keeps the same object, so the vertex rewrites below change the freshly parsed
        // geometry, which is not used again after this call.
        polygon = (com.esri.core.geometry.MultiPath) geometry;

        Envelope env = new Envelope();
        polygon.queryEnvelope(env);
        env.getCenter();

        Point p = MainActivity.mapView.toScreenPoint(env.getCenter());
        p.setY(p.getY() * mMatrixScale);
        p.setX(p.getX() * mMatrixScale);

        // Each vertex is turned from map coordinates into screen pixels by the map view's current
        // view, then scaled into image pixels. Example: screen x 800 with scale 0.5 becomes 400.
        for (int i = 0; i < polygon.getPointCount(); i++) {
            Point pt = MainActivity.mapView.toScreenPoint(polygon.getPoint(i));
            Point ptUse = new Point(pt.getX() * mMatrixScale, pt.getY() * mMatrixScale);
            polygon.setPoint(i, ptUse);
        }

        // The legend image is drawn in its own pixels, so the polygon is moved to start at 0,0 and
        // the image is placed back at the polygon's corner on the canvas.
        polygon.queryEnvelope(env);
        for (int i = 0; i < polygon.getPointCount(); i++) {
            Point pt = polygon.getPoint(i);
            polygon.setPoint(i, new Point(pt.getX() - env.getXMin(), pt.getY() - env.getYMin()));
        }
        // The legend image is sized to the moved envelope, rounded up and never below 1 pixel. A
        // vertical line of width 0 still gets a width of 1, and a width of 12.3 becomes 13.
        Bitmap bit = SymbolHelper.getLegendImage(symbol, polygon, Math.max(1, (int) Math.ceil(env.getWidth())), Math.max(1, (int) Math.ceil(env.getHeight())), 0);
        // Checked again under the lock, because a newer request or refresh may have replaced or
        // cleared the canvas while the legend image was being made. The temporary bitmap is
        // recycled on both paths.
        synchronized (bitmapLock) {
            if (Thread.currentThread().isInterrupted() || canvas == null) {
                bit.recycle();
                return;
            }
            // Drawing at the envelope's minimum corner undoes the shift to 0,0 made above.
            canvas.drawBitmap(bit, (float) env.getXMin(), (float) env.getYMin(), null);
        }
        bit.recycle();

        Log.i("time2",""+(System.currentTimeMillis()-time));

    }

    @Override
    public void refresh() {
        super.refresh();
        // mBitmap is only set by getImageAsych and may still be null here. The next
        // request makes a new bitmap.
        synchronized (bitmapLock) {
            if (mBitmap != null) {
                mBitmap.recycle();
            }
            mBitmap = null;
            canvas = null;
        }
    }

    @Override
    protected void initLayer() {

        File dbFile = new File(layerPath);

        // When the file is missing, the method returns before super.initLayer, leaving database,
        // m_values, symbol and the spatial reference unset.
        if (!dbFile.exists()) {

            return;
        }

        database = new Database();
        try {
            database.open(layerPath, jsqlite.Constants.SQLITE_OPEN_READONLY);
            database.key(layerKey);


            // The statement is closed in the finally block even if step throws. Metadata rows with
            // a NULL value are skipped.
            Stmt stmt = database.prepare("select name,value from metadata;");
            m_values = new HashMap<String, String>();
            try {
                while (stmt.step()) {
                    String putKey = stmt.column_string(0);
                    String putValue = stmt.column_string(1);
                    if (putValue != null) {
                        m_values.put(putKey, putValue);
                    }
                }
            } finally {
                stmt.close();
            }

            // Every key read here must exist. A missing one makes a parse throw, the catch below
            // prints it, and the extents and spatial reference are not set, although the method
            // still goes on to the onepx image and super.initLayer.
            Point originPoint = new Point(Double.parseDouble(m_values.get("originx")), Double.parseDouble(m_values.get("originy")));
            // The tilesize value is split on single spaces, and tokens 0 and 2 are read as width
            // and height. A value such as "256 x 256" gives 256 and 256.
            int tileWidth = Integer.parseInt(m_values.get("tilesize").split(" ")[0]);
            int tileHeight = Integer.parseInt(m_values.get("tilesize").split(" ")[2]);
            int dpi = Integer.parseInt(m_values.get("dpi"));
            String mimeType = m_values.get("format");

            double xMin = Double.parseDouble(m_values.get("xmin"));
            double yMin = Double.parseDouble(m_values.get("ymin"));
            double zMin = Double.parseDouble(m_values.get("zmin"));
            double xMax = Double.parseDouble(m_values.get("xmax"));
            double yMax = Double.parseDouble(m_values.get("ymax"));
            double zMax = Double.parseDouble(m_values.get("zmax"));

            String renderer = m_values.get("renderer");
            // The "symbol" node of the renderer JSON becomes the symbol that limitSearch draws
            // every feature with.
            symbol = SymbolHelper.parseSymbol(new ObjectMapper().readTree(renderer).get("symbol"));

            layerShapeType = m_values.get("shapetype");

            SpatialReference spatialReference = SpatialReference.create(m_values.get("wkt"));
            JSONArray lodJSONArray = new JSONArray(m_values.get("lods"));

            // Only the last row of the lods array is read. Its element 0 is the level, element 1
            // goes into resolutions and element 2 into scales.
            JSONArray lastlod = lodJSONArray.getJSONArray(lodJSONArray.length() - 1);
            int lodLevel = lastlod.getInt(0);
            double lodResolution = lastlod.getDouble(2);
            double lodScale = lastlod.getDouble(1);
            double[] resolutions = new double[lodLevel + 1];
            double[] scales = new double[lodLevel + 1];
            resolutions[lodLevel] = lodScale;
            scales[lodLevel] = lodResolution;
            // Each lower level holds twice the value of the level above it. Example: last level 2
            // with value 1.5 fills the array as 6, 3, 1.5.
            for (int i = lodLevel - 1; i > -1; --i) {
                resolutions[i] = resolutions[i + 1] * 2;
                scales[i] = scales[i + 1] * 2;
            }

            // The extents come from MelranexDelegate.envelope, not from the xmin to ymax metadata.
            this.setFullExtent(MelranexDelegate.envelope);
            this.setInitialExtent(MelranexDelegate.envelope);
            this.setDefaultSpatialReference(spatialReference);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The one-pixel image is encoded once here, even when metadata parsing failed, so getTile
        // always has a fallback.
        Bitmap onepX = BitmapFactory.decodeResource(MelranexApplication.getContext().getResources(), R.mipmap.onepx);
        ByteArrayOutputStream byteArrayOutputStream = new java.io.ByteArrayOutputStream();
        onepX.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        imageByte = byteArrayOutputStream.toByteArray();
        // Called last, after the extents and spatial reference are set.
        super.initLayer();
    }

    @Override
    public void refreshLayer() {
        // Only cancels the layer's pending tasks; it does not clear the bitmap the way refresh
        // does.
        super.cancelPendingTasks();
    }

    protected byte[] getTile(int zoomLevel, int col, int row) {
        // Looks up a single tile by level, column and row on the shared handle. The onepx image is
        // returned when no row exists or the query fails.
        byte[] item = null;
        Stmt stmt = null;
        try {
            stmt = database.prepare("select tile_data from tiles where zoom_level = ? and tile_column = ? and tile_row = ?;");
            stmt.bind(1, zoomLevel);
            stmt.bind(2, col);
            stmt.bind(3, row);
            if (stmt.step()) {
                item = stmt.column_bytes(0);
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (item != null) {
            return item;
        } else {
            return imageByte;
        }
    }

    @Override
    public Geometry melranexShape(String spid) {
        // Returns null when no row matches the id or the stored JSON cannot be parsed.
        Geometry g = null;
        Stmt stmt = null;
        try {
            stmt = database.prepare("select shape from geometry where sp_id=?");
            stmt.bind(1, spid);

            JsonFactory factory = new JsonFactory();
            if (stmt.step()) {
                g = GeometryEngine.jsonToGeometry(factory.createJsonParser(stmt.column_string(0))).getGeometry();
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return g;
    }

    @Override
    public void melranexShape(String spid, Geometry geometry) {
        // no
    }

    @Override
    public String melranexShape(Geometry geometry, HashMap<String, String> attributes) {
        return null;
    }

    @Override
    public String melranexPictures(Geometry geometry, List<String> picturePaths) {
        return null;
    }

    @Override
    public void melranexDelete(String spid) {
        //no
    }

    @Override
    public HashMap<String, String> melranexAttributes(String spid) {
        // Only the first matching row is read. Every column becomes a string entry, with NULL as
        // "", and an id with no row gives an empty map.
        HashMap<String, String> gs = new HashMap<String, String>();
        Stmt stmt = null;
        try {
            stmt = database.prepare("select * from attribute where sp_id=?");
            stmt.bind(1, spid);
            if (stmt.step()) {
                for (int i = 0; i < stmt.column_count(); ++i) {
                    String putKey = stmt.column_name(i);
                    String putValue = stmt.column_string(i);
                    if (putValue != null) {
                        gs.put(putKey, putValue);
                    } else {
                        gs.put(putKey, "");
                    }
                }
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return gs;
    }

    @Override
    public String melranexAttributeId(String spid) {
        return null;
    }

    @Override
    public String melranexAttribute(String spid, String field) {
        // The field name is placed into the SQL text, so it must name a column of the attribute
        // table. A missing row leaves "", and a NULL value is returned as read.
        String gs = "";
        Stmt stmt = null;
        try {
            stmt = database.prepare(String.format("select %s from attribute where sp_id=?", field));
            stmt.bind(1, spid);
            if (stmt.step()) {
                gs = stmt.column_string(0);
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return gs;
    }

    @Override
    public Boolean melranexAlertFields(String spid, String outfield, JSONArray alertFields) {
        return null;
    }

    @Override
    public void melranexAttribute(String spid, String field, String value) {
        //no
    }

    @Override
    public JSONArray melranexFields() {
        // Returns null when the metadata has no fields row or its value is not a JSON array.
        JSONArray gs = null;
        Stmt stmt = null;
        try {
            stmt = database.prepare("select value from metadata where name='fields';");
            if (stmt.step()) {
                gs = new JSONArray(stmt.column_string(0));
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return gs;
    }

    @Override
    public String melranexShapetype() {
        return layerShapeType;
    }

    @Override
    public List<String> melranexDocument(String spid) {
        List<String> gs = new ArrayList<>();
        Stmt stmt = null;
        try {
            stmt = database.prepare("select dtDoc from attribute where sp_id=?");
            stmt.bind(1, spid);
            if (stmt.step()) {
                String data = stmt.column_string(0);
                if (data != null) {
                    // split takes a regular expression, so the bar is escaped. Empty pieces are
                    // dropped: "a||b|" gives a and b.
                    String[] values = data.split("\\|");
                    for (int i = 0; i < values.length; i++) {
                        if (values[i].length() > 0) {
                            gs.add(values[i]);
                        }
                    }
                }
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return gs;
    }

    @Override
    public List<String> melranexPictures(String spid) {
        // Parsed the same way as the documents: the dtPic value is split on bars and empty pieces
        // are dropped.
        List<String> gs = new ArrayList<>();
        Stmt stmt = null;

        try {
            stmt = database.prepare("select dtPic from attribute where sp_id=?");
            stmt.bind(1, spid);
            if (stmt.step()) {
                String data = stmt.column_string(0);
                if (data != null) {
                    String[] values = data.split("\\|");
                    for (int i = 0; i < values.length; i++) {
                        if (values[i].length() > 0) {
                            gs.add(values[i]);
                        }
                    }
                }
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return gs;
    }

    @Override
    public List<String> melranexGroupBy(String groupBy) {
        List<String> gs = new ArrayList<String>();
        Stmt stmt = null;
        try {
            // The column name is used for both the select and the group, so one string comes back
            // per distinct value, with NULL as "".
            stmt = database.prepare(String.format("SELECT %s  FROM attribute GROUP BY %s", groupBy, groupBy));
            while (stmt.step()) {
                String putValue = stmt.column_string(0);
                if (putValue != null) {
                    gs.add(putValue);
                } else {
                    gs.add("");
                }
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return gs;
    }

    @Override
    public int melranexCount(String field, String key) {
        return 0;
    }

    @Override
    public void melranexPictures(String spid, List<String> picturePaths) {
        //no
    }

    @Override
    public void melranexPictures(String spid, byte[] blob, double height, double width, double scale, double rotate) {
        //no
    }

    @Override
    public AttributeImageInfo melranexGetPicture(String spid) {
        return null;
    }

    @Override
    public JSONArray melranexCards() {
        // Lists every card ordered by sp_id, with NULL id or name stored as "".
        JSONArray gs = new JSONArray();
        Stmt stmt = null;
        try {
            stmt = database.prepare("SELECT sp_id,name FROM card ORDER BY sp_id");

            while (stmt.step()) {
                JSONObject item = new JSONObject();
                String spid = stmt.column_string(0);
                String name = stmt.column_string(1);
                if (spid == null) spid = "";
                if (name == null) name = "";

                item.put("spid", spid);
                item.put("name", name);

                gs.put(item);
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return gs;
    }

    @Override
    public JSONObject melranexCard(String spid) {
        // If several rows share the id, the last one read wins. An id with no rows gives an empty
        // object, and the image bytes are put into the object as they are.
        JSONObject card = new JSONObject();
        Stmt stmt = null;
        try {
            stmt = database.prepare("SELECT image,frame FROM card WHERE sp_id=?");
            stmt.bind(1, spid);
            while (stmt.step()) {
                byte[] image = stmt.column_bytes(0);
                String frame = stmt.column_string(1);

                if (frame == null) frame = "";
                card.put("image", image);
                card.put("frame", frame);
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return card;
    }

    @Override
    public void closeDatabase() {
        // Pending tasks are cancelled before the shared handle is closed. Drawing workers use
        // their own handles, and they close those themselves.
        super.cancelPendingTasks();
        if (database != null) {
            try {
                database.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String melranexLayerPath() {
        return "";
    }

    @Override
    public void melranexMegreSOEX(String id, String path) {
    }

    @Override
    public double readMaxScale() {
        return 0;
    }

    @Override
    public void reLoad() {
    }

    @Override
    public byte[] getImage() {
        // The thumbnail is stored as Base64 without line breaks. When the key is absent, an empty
        // array is returned.
        String thumbnailImage = m_values.get("thumbnail");
        if (thumbnailImage != null) {
            return Base64.decode(thumbnailImage, Base64.NO_WRAP);
        } else {
            return new byte[]{};
        }
    }
}
