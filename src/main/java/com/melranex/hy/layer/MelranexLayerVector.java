/*
 * Serves a read-only SQLite layer file as an ArcGIS tiled map layer and as a source of vector
 * features, attributes, attachment names and cards. The constructor runs initLayer, which opens
 * the database with the given key, loads the metadata rows into m_values and builds the tile grid,
 * extents and spatial reference from them. The query methods then use that open database, and the
 * spatial searches use layerShapeType. Tiles come from the tiles table, shapes from geometry
 * (bounding box columns plus Esri JSON text), values from attribute, and cards from card. getTile
 * and closeDatabase share dbLock, so the database is not closed while a tile is being read.
 */
package com.melranex.hy.layer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.esri.android.map.TiledServiceLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.melranex.baselibrary.data.protocol.AttributeImageInfo;
import com.melranex.hy.R;
import com.melranex.hy.MelranexApplication;
import com.melranex.hy.base.MelranexDelegate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jsqlite.Database;
import jsqlite.Stmt;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MelranexLayerVector extends TiledServiceLayer
        implements MelranexLayerImageInterface, MelranexLayerFeatureInterface {

    private String layerPath;

    /**
     * Key passed to database.key right after the file is opened and before any statement is
     * prepared.
     */
    private byte[] layerKey;

    /**
     * Metadata name-to-value pairs read once in initLayer; rows with a null value are skipped, and
     * the map stays null when the layer file does not exist.
     */
    private HashMap<String, String> m_values;
    /**
     * Guards the database in getTile and closeDatabase only; the other query methods do not take
     * it.
     */
    private final Object dbLock = new Object();

    private TileInfo tileInfo;

    /**
     * PNG bytes of a one-pixel image, returned by getTile for any tile that has no row.
     */
    private byte[] imageByte;

    private Database database;

    /**
     * Metadata "shapetype" value; "point" skips the exact geometry test in the spatial searches,
     * and every other value is tested with contains or intersects.
     */
    private String layerShapeType;

    public MelranexLayerVector(String path, byte[] key) {
        super("");
        this.layerPath = path;
        this.layerKey = key;
        // Runs synchronously, so a missing file or bad metadata leaves the layer without a
        // database or tile info.
        initLayer();
    }

    public SpatialReference melranexSR() {
        return getDefaultSpatialReference();
    }

    public String melranexPrj() {
        // Same WKT text that initLayer turns into the default spatial reference.
        return m_values.get("wkt");
    }

    /**
     * 非点查询，使用SQL语句
     *
     * @param sql
     * @return
     */
    public JSONArray melranexSearchBySQL(String sql) {
        // Each result row becomes a JSONObject keyed by column name, with a SQL null stored as an
        // empty string; on an error the rows built so far are still returned.
        JSONArray jsonArray = new JSONArray();
        Stmt vm = null;
        try {
            vm = database.prepare(sql);
            while (vm.step()) {
                JSONObject jo = new JSONObject();
                for (int i = 0; i < vm.column_count(); i++) {
                    String name = vm.column_name(i);
                    String v = vm.column_string(i);
                    if (v != null) {
                        jo.put(name, v);
                    } else {
                        jo.put(name, "");
                    }
                }
                jsonArray.put(jo);
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (vm != null)
                try {
                    vm.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
        }
        return jsonArray;
    }

    /**
     * Returns the sp_id of each matching row; the envelope drives the box prefilter and, together
     * with the point, the exact test.
     */
    public List<String> melranexSearchByTouch(Point point, Envelope e) {
        List<String> ls = new ArrayList<>();
        Stmt stmt = null;
        try {
            // This is a bounding-box overlap filter: a row matches when its box strictly overlaps
            // the bound values. The touch envelope is used for all layers.
            String sql = "select sp_id,shape from geometry where xmin < ? and xmax > ? and ymin < ? and ymax > ?";
            stmt = database.prepare(sql);
            // The envelope's maxima are bound against the row minima and its minima against the
            // row maxima; for example, with envelope x 10..20, a row with xmin 15 and xmax 30
            // passes because 15 < 20 and 30 > 10.
            stmt.bind(1, e.getXMax());
            stmt.bind(2, e.getXMin());
            stmt.bind(3, e.getYMax());
            stmt.bind(4, e.getYMin());
            JsonFactory jf = new JsonFactory();
            while (stmt.step()) {
                // Column 1 holds the shape as Esri JSON, parsed here only to run the exact test
                // below.
                JsonParser jp = jf.createJsonParser(stmt.column_string(1));
                Geometry g = GeometryEngine.jsonToGeometry(jp).getGeometry();
                // For point layers the box prefilter alone decides the match, so a point is listed
                // whenever it lies strictly inside the envelope.
                if (layerShapeType.equals("point")) {
                    ls.add(stmt.column_string(0));
                } else if (layerShapeType.equals("polyline")) {
                    // A line is kept when it contains the tap point or crosses the touch envelope.
                    if (GeometryEngine.contains(g, point, getDefaultSpatialReference()) ||
                            GeometryEngine.intersects(g, e, getDefaultSpatialReference()))
                        ls.add(stmt.column_string(0));
                } else {
                    if (GeometryEngine.contains(g, point, getDefaultSpatialReference()) ||
                            GeometryEngine.intersects(g, e, getDefaultSpatialReference()))
                        ls.add(stmt.column_string(0));
                }
            }
        } catch (jsqlite.Exception e1) {
            e1.printStackTrace();
        } catch (JsonParseException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        return ls;
    }

    /**
     * 范围查询
     *
     * @param geometry
     * @return
     */
    public List<Geometry> melranexSearchByEnvelope(Geometry geometry) {
        List<Geometry> gs = new ArrayList<>();
        // The query geometry is reduced to its envelope for the SQL prefilter, while the exact
        // tests below use the full geometry.
        Envelope e = new Envelope();
        geometry.queryEnvelope(e);
        Stmt stmt = null;
        try {
            String sql = "select shape from geometry where xmin < ? and xmax > ? and ymin < ? and ymax > ?";
            stmt = database.prepare(sql);
            stmt.bind(1, e.getXMax());
            stmt.bind(2, e.getXMin());
            stmt.bind(3, e.getYMax());
            stmt.bind(4, e.getYMin());
            JsonFactory jf = new JsonFactory();
            while (stmt.step()) {
                JsonParser jp = jf.createJsonParser(stmt.column_string(0));
                Geometry g = GeometryEngine.jsonToGeometry(jp).getGeometry();
                // Point rows are kept on the box test alone, as in melranexSearchByTouch.
                if (layerShapeType.equals("point")) {
                    gs.add(g);
                } else if (layerShapeType.equals("polyline")) {
                    if (GeometryEngine.contains(g, geometry, getDefaultSpatialReference()) ||
                            GeometryEngine.intersects(g, geometry, getDefaultSpatialReference()))
                        gs.add(g);
                } else {
                    if (GeometryEngine.contains(g, geometry, getDefaultSpatialReference()) ||
                            GeometryEngine.intersects(g, geometry, getDefaultSpatialReference()))
                        gs.add(g);
                }
            }
        } catch (jsqlite.Exception e1) {
            e1.printStackTrace();
        } catch (JsonParseException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        return gs;
    }

    public String melranexShape(Geometry shape, HashMap<String, String> attrMap) {
        return null;
    }

    public void melranexShape(String spId, Geometry shape) {

    }

    public Geometry melranexShape(String spId) {
        Geometry geometry = null;
        try {
            JsonFactory jf = new JsonFactory();
            // Only the first row for the sp_id is read; null is returned when there is no row or
            // the stored JSON cannot be parsed.
            Stmt stmt = database.prepare("select shape from geometry where sp_id=?");
            stmt.bind(1, spId);
            if (stmt.step()) {
                JsonParser jp = jf.createJsonParser(stmt.column_string(0));
                geometry = GeometryEngine.jsonToGeometry(jp).getGeometry();
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return geometry;
    }

    public HashMap<String, String> melranexAttributes(String spId) {
        // Reads all columns of the first attribute row for sp_id, with SQL null stored as an empty
        // string; the map is empty when there is no such row.
        HashMap<String, String> values = new HashMap<>();
        try {
            Stmt stmt = database.prepare("select * from attribute where sp_id=?");
            stmt.bind(1, spId);
            if (stmt.step()) {
                for (int i = 0; i < stmt.column_count(); i++) {
                    String key = stmt.column_name(i);
                    String value = stmt.column_string(i);
                    if (value != null)
                        values.put(key, value);
                    else
                        values.put(key, "");
                }
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        }
        return values;
    }

    public String melranexAttribute(String spId, String col) {
        String v = "";
        try {
            // The column name is put into the SQL text with String.format because a column cannot
            // be bound as a parameter; only the sp_id is bound.
            Stmt stmt = database.prepare(String.format("select %s from attribute where sp_id=?", col));
            stmt.bind(1, spId);
            if (stmt.step()) {
                // Unlike melranexAttributes, a stored null is not replaced here; the empty-string
                // default holds only when no row matches.
                v = stmt.column_string(0);
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public void melranexAttribute(String spId, String col, String v) {
    }

    public String melranexAttributeId(String oid) {
        return null;
    }

    public JSONArray melranexFields() {
        JSONArray jsonArray = null;
        try {
            // The field list is stored as JSON text in the metadata row named 'fields'; null is
            // returned when that row is missing or not a valid JSON array.
            Stmt stmt = database.prepare("select value from metadata where name='fields';");
            if (stmt.step()) {
                jsonArray = new JSONArray(stmt.column_string(0));
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    public byte[] getImage() {
        // m_values is null when initLayer found no file, so the check avoids a
        // NullPointerException and yields an empty array instead.
        String thumb = m_values != null ? m_values.get("thumbnail") : null;
        if (thumb != null)
            return Base64.decode(thumb, Base64.NO_WRAP);
        else
            return new byte[0];
    }

    public void reLoad() {
    }

    protected void initLayer() {
        // Without the file, database, m_values and tileInfo all stay null and super.initLayer is
        // never called.
        if (!new File(layerPath).exists()) {
            return;
        }
        database = new Database();
        try {
            database.open(layerPath, jsqlite.Constants.SQLITE_OPEN_READONLY);
            // The key must be set before the first statement runs, since the metadata query below
            // already reads the file's contents.
            database.key(layerKey);
            Stmt stmt = database.prepare("select name,value from metadata;");
            m_values = new HashMap<>();
            while (stmt.step()) {
                String key = stmt.column_string(0);
                String values = stmt.column_string(1);
                if (values != null)
                    m_values.put(key, values);
            }
            stmt.close();
            // Any missing or non-numeric metadata value throws here, and the catch below leaves
            // the layer uninitialised.
            Point ptOrig = new Point(Double.parseDouble(m_values.get("originx"))
                    , Double.parseDouble(m_values.get("originy")));
            // The tilesize value is split on single spaces: the first token is the width, the
            // third the height, and the middle token is ignored.
            int tileWidth = Integer.parseInt(m_values.get("tilesize").split(" ")[0]);
            int tileHeight = Integer.parseInt(m_values.get("tilesize").split(" ")[2]);
            int dpi = Integer.parseInt(m_values.get("dpi"));
            String format = m_values.get("format");

            double exMinx = Double.parseDouble(m_values.get("xmin"));
            double exMiny = Double.parseDouble(m_values.get("ymin"));
            double exMinz = Double.parseDouble(m_values.get("zmin"));
            double exMaxx = Double.parseDouble(m_values.get("xmax"));
            double exMaxy = Double.parseDouble(m_values.get("ymax"));
            double exMaxz = Double.parseDouble(m_values.get("zmax"));
            layerShapeType = m_values.get("shapetype");
            SpatialReference spatialReference = SpatialReference.create(m_values.get("wkt"));
            JSONArray jsonArray = new JSONArray(m_values.get("lods"));
            // Only the last lods entry is read, as [level, resolution, scale]; for example, a last
            // entry of [3, 0.5, 1000] gives 4 levels with resolutions 4, 2, 1, 0.5 and scales
            // 8000, 4000, 2000, 1000.
            int levels = jsonArray.getJSONArray(jsonArray.length() - 1).getInt(0) + 1;
            double[] resolutions = new double[levels];
            double[] scales = new double[levels];
            JSONArray lastArray = jsonArray.getJSONArray(jsonArray.length() - 1);
            resolutions[levels - 1] = lastArray.getDouble(1);
            scales[levels - 1] = lastArray.getDouble(2);
            // each coarser level doubles the resolution and scale of the next finer one
            for (int i = levels - 2; i > -1; i--) {
                resolutions[i] = resolutions[i + 1] * 2.0;
                scales[i] = scales[i + 1] * 2.0;
            }
            tileInfo = new TileInfo(ptOrig, scales, resolutions, levels, dpi, tileHeight, tileWidth);
            setTileInfo(tileInfo);

            setFullExtent(new Envelope(exMinx, exMiny, exMaxx, exMaxy));
            setInitialExtent(new Envelope(exMinx, exMiny, exMaxx, exMaxy));
            setDefaultSpatialReference(spatialReference);
            // The first layer to load fills the shared static tile info, extent and spatial
            // reference; later layers leave them unchanged.
            if (MelranexDelegate.tileInfo == null) {
                MelranexDelegate.tileInfo = tileInfo;
            }
            if (MelranexDelegate.envelope == null) {
                MelranexDelegate.envelope = new Envelope(exMinx, exMiny, exMaxx, exMaxy);
            }
            if (MelranexDelegate.spatialReference == null) {
                MelranexDelegate.spatialReference = spatialReference;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Encodes the bundled one-pixel image as PNG once, so getTile can return it for every
        // missing tile without decoding it again.
        Bitmap bp = BitmapFactory.decodeResource(MelranexApplication.getContext().getResources(), R.mipmap.onepx);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bp.compress(Bitmap.CompressFormat.PNG, 100, out);
        imageByte = out.toByteArray();
        super.initLayer();
    }

    public List<String> melranexDocument(String spId) {
        List<String> lst = new ArrayList<>();
        try {
            Stmt stmt = database.prepare("select dtDoc from attribute where sp_id=?");
            stmt.bind(1, spId);
            if (stmt.step()) {
                String strDoc = stmt.column_string(0);
                if (strDoc != null) {
                    // The pipe is escaped because split takes a regular expression; empty pieces
                    // are dropped, so "a.pdf||b.pdf" gives two names.
                    String[] docs = strDoc.split("\\|");
                    for (int i = 0; i < docs.length; i++) {
                        if (docs[i].length() > 0)
                            lst.add(docs[i]);
                    }
                }
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        }
        return lst;
    }

    public String melranexShapetype() {
        // Null if initLayer stopped before reading the shapetype metadata.
        return layerShapeType;
    }

    public List<String> melranexPictures(String spId) {
        List<String> lst = new ArrayList<>();
        try {
            Stmt stmt = database.prepare("select dtPic from attribute where sp_id=?");
            stmt.bind(1, spId);
            if (stmt.step()) {
                String strPic = stmt.column_string(0);
                if (strPic != null) {
                    // Same pipe-separated format as dtDoc in melranexDocument; empty pieces are
                    // skipped.
                    String[] pics = strPic.split("\\|");
                    for (int i = 0; i < pics.length; i++) {
                        if (pics[i].length() > 0)
                            lst.add(pics[i]);
                    }
                }
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        }
        return lst;
    }

    public AttributeImageInfo melranexGetPicture(String spId) {
        return null;
    }

    public void melranexPictures(String spId, List<String> lst) {
    }

    public void melranexPictures(String spId, byte[] bytes, double x, double y, double d, double j) {
    }

    public String melranexPictures(Geometry g, List<String> lst) {
        return null;
    }

    public void melranexDelete(String spId) {

    }

    public TileInfo getTileInfo() {
        return this.tileInfo;
    }

    /**
     * Level, column and row are matched directly against zoom_level, tile_column and tile_row,
     * with no row flipping.
     */
    protected byte[] getTile(int level, int col, int row) {
        byte[] stream = null;
        // Holding dbLock keeps closeDatabase from closing the connection between prepare and
        // close.
        synchronized (dbLock) {
        try {
            Stmt stmt = database.prepare("select tile_data from tiles where zoom_level = ? and tile_column = ? and tile_row = ?;");
            stmt.bind(1, level);
            stmt.bind(2, col);
            stmt.bind(3, row);
            if (stmt.step()) {
                stream = stmt.column_bytes(0);
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        }
        }
        if (stream == null)
            return imageByte;
        return stream;
    }

    /**
     * 更新图层
     */
    public void refreshLayer() {
        // Drops queued tile requests and cached tiles so the map fetches tiles again through
        // getTile.
        super.cancelPendingTasks();
        super.clearTiles();
    }

    /**
     * 关闭数据库
     */
    public void closeDatabase() {
        // Pending tile tasks are cancelled first so that fewer of them wait on dbLock while the
        // database closes.
        super.cancelPendingTasks();
        synchronized (dbLock) {
        if (database != null) {
            try {
                database.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        }
    }

    /**
     * 获得最大小比例尺
     *
     * @return 最小比例尺
     */
    public double readMaxScale() {
        // Returns the last scale, which is the smallest because initLayer doubles the scale toward
        // level 0.
        return getTileInfo().getScales()[getTileInfo().getScales().length - 1];
    }

    public List<String> melranexGroupBy(String col) {
        List<String> lst = new ArrayList<>();
        try {
            // The column name appears twice in the SQL text, so the result holds one row per
            // distinct value; nulls come back as empty strings.
            String sql = String.format("SELECT %s  FROM attribute GROUP BY %s", col, col);
            Stmt stmt = database.prepare(sql);
            while (stmt.step()) {
                String s = stmt.column_string(0);
                if (s == null)
                    s = "";
                lst.add(s);
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        }
        return lst;
    }

    /**
     * card in database
     *
     * @return
     */
    public JSONArray melranexCards() {
        JSONArray arr = new JSONArray();
        try {
            // Ordered by sp_id; null ids or names become empty strings so every object has both
            // keys.
            Stmt stmt = database.prepare("SELECT sp_id,name FROM card ORDER BY sp_id");
            while (stmt.step()) {
                JSONObject jo = new JSONObject();
                String spid = stmt.column_string(0);
                String name = stmt.column_string(1);
                if (spid == null)
                    spid = "";
                if (name == null)
                    name = "";
                jo.put("spid", spid);
                jo.put("name", name);
                arr.put(jo);
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arr;
    }

    public JSONObject melranexCard(String spid) {
        JSONObject jo = new JSONObject();
        try {
            Stmt stmt = database.prepare("SELECT image,frame FROM card WHERE sp_id=?");
            stmt.bind(1, spid);
            // Every matching row is read, so with duplicate sp_ids the last row's image and frame
            // overwrite the earlier ones.
            while (stmt.step()) {
                byte[] image = stmt.column_bytes(0);
                String frame = stmt.column_string(1);
                if (frame == null)
                    frame = "";
                // The image is stored as a raw byte array in the JSONObject, not as Base64 text.
                jo.put("image", image);
                jo.put("frame", frame);
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    public int melranexCount(String col, String value) {
        return 0;
    }

    public void melranexMegreSOEX(String spId, String images) {
    }

    public String melranexLayerPath() {
        return "";
    }

    public Boolean melranexAlertFields(String table, String field, JSONArray names) {
        return null;
    }
}
