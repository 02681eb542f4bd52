/*
 * A tiled map layer that reads tiles, metadata, feature shapes and attributes from a keyed,
 * read-only SQLite file through jsqlite. initLayer builds the tile scheme and extents from the
 * metadata table and seeds shared MelranexDelegate values; getTile then queries the tiles table
 * per level, column and row. getTile and closeDatabase both lock dbLock, so closing waits for a
 * running tile query. Features are looked up by sp_id in the geometry and attribute tables, and
 * the metadata's base64 thumbnail serves as the layer image.
 */
package com.melranex.hy.layer;

import android.util.Base64;

import com.esri.android.map.TiledServiceLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.melranex.hy.base.MelranexDelegate;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import jsqlite.Database;
import jsqlite.Stmt;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.json.JSONArray;

public class MelranexLayerDwg extends TiledServiceLayer implements MelranexLayerImageInterface {

    private Database database;
    private String layerPath;
    /**
     * Applied with database.key right after open and before any query.
     */
    private byte[] layerKey;
    /**
     * Metadata name to value; also read by getImage for the thumbnail, so it stays null if the
     * file is missing.
     */
    private HashMap<String, String> m_values;
    private final Object dbLock = new Object();
    private String layerShapeType;

    private TileInfo tileInfo;

    public MelranexLayerDwg(String layerPath, byte[] layerKey) {
        super("");
        this.layerPath = layerPath;
        this.layerKey = layerKey;
        // The constructor calls initLayer itself once the path and key are set.
        initLayer();
    }

    @Override
    protected void initLayer() {
        File file = new File(layerPath);
        // With no file there is no database and no tileInfo, and super.initLayer is not called.
        if (!file.exists()) {
            return;
        }
        database = new Database();
        Stmt stmt = null;
        try {
            database.open(layerPath, jsqlite.Constants.SQLITE_OPEN_READONLY);
            database.key(layerKey);
            String sqlSelect = "select name,value from metadata;";
            stmt = database.prepare(sqlSelect);
            m_values = new HashMap<>();

            while (stmt.step()) {
                String key = stmt.column_string(0);
                String value = stmt.column_string(1);
                // Null metadata values are dropped, so they read as null here. Any missing
                // required key makes a parse below throw. The exception is caught, tileInfo stays
                // unset, and super.initLayer is skipped.
                if (value != null) {
                    m_values.put(key, value);
                }
            }

            Point origin = new Point(Double.parseDouble(m_values.get("originx")), Double.parseDouble(m_values.get("originy")));
            // tilesize is split on single spaces and tokens 0 and 2 are used, so "256 x 256" gives
            // width 256 and height 256; the middle token is ignored.
            int tileWidth = Integer.parseInt(m_values.get("tilesize").split(" ")[0]);
            int tileHeight = Integer.parseInt(m_values.get("tilesize").split(" ")[2]);
            int dpi = Integer.parseInt(m_values.get("dpi"));
            String format = m_values.get("format");
            double xmin = Double.parseDouble(m_values.get("xmin"));
            double ymin = Double.parseDouble(m_values.get("ymin"));
            Double zmin = Double.parseDouble(m_values.get("zmin"));
            double xmax = Double.parseDouble(m_values.get("xmax"));
            double ymax = Double.parseDouble(m_values.get("ymax"));
            Double zmax = Double.parseDouble(m_values.get("zmax"));
            SpatialReference spatialReference =SpatialReference.create(m_values.get("wkt"));
            layerShapeType = m_values.get("shapetype");

            // lods is a JSON array of [level, scale, resolution] arrays, and only its last entry
            // is read; coarser levels are derived by doubling. For a last entry of [3, 1000, 0.5],
            // numOfLOD is 4, scales are 8000, 4000, 2000, 1000 and resolutions are 4, 2, 1, 0.5.
            JSONArray lods = new JSONArray(m_values.get("lods"));
            JSONArray lodLast = lods.getJSONArray(lods.length() - 1);
            int numOfLOD = lodLast.getInt(0) + 1;
            double resolution = lodLast.getDouble(2);
            double scale = lodLast.getDouble(1);
            double[] scaleTemp = new double[numOfLOD];
            double[] reserTemp = new double[numOfLOD];
            scaleTemp[numOfLOD - 1] = scale;
            reserTemp[numOfLOD - 1] = resolution;
            for (int i = numOfLOD - 2; i > -1; i--) {
                scaleTemp[i] = scaleTemp[i + 1] * 2;
                reserTemp[i] = reserTemp[i + 1] * 2;
            }

            // TileInfo takes resolutions before scales, and tile height before width.
            tileInfo = new TileInfo(origin, reserTemp, scaleTemp, numOfLOD, dpi, tileHeight, tileWidth);

            setTileInfo(tileInfo);
            setFullExtent(new Envelope(xmin, ymin, xmax, ymax));
            setInitialExtent(new Envelope(xmin, ymin, xmax, ymax));
            setDefaultSpatialReference(spatialReference);

            // Only the first layer to initialise fills these shared values; later layers leave
            // them as set.
            if (MelranexDelegate.tileInfo == null){
                MelranexDelegate.tileInfo =tileInfo;
            }
            if (MelranexDelegate.envelope == null){
                MelranexDelegate.envelope = new Envelope(xmin, ymin, xmax, ymax);
            }
            if (MelranexDelegate.spatialReference == null){
                MelranexDelegate.spatialReference = spatialReference;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            // The statement is closed on both paths, but the database stays open for later tile
            // and feature queries.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }

        super.initLayer();
    }

    @Override
    public void refreshLayer() {
        // Cancelling pending tasks and clearing cached tiles makes the map fetch every tile again.
        super.cancelPendingTasks();
        super.clearTiles();
    }

    @Override
    public double readMaxScale() {
        // Scales halve with each level, so the last entry is the smallest scale, that of the most
        // detailed level.
        return getTileInfo().getScales()[getTileInfo().getScales().length - 1];
    }

    @Override
    protected byte[] getTile(int level, int col, int row) throws jsqlite.Exception {
        Stmt stmt = null;
        byte[] buf = null;
        // The key follows the pending-task naming, so a request cancelled before the lock is taken
        // skips its query.
        String uid = getUrlHashCode() +","+level +"."+col +"."+row ;
        synchronized (dbLock) {
        try {
            if (pending.get(uid).isCancelled()) {
                return null;
            }
            String sqlSelect = "select tile_data from tiles where zoom_level = ? and tile_column = ? and tile_row = ?;";
            stmt = database.prepare(sqlSelect);
            stmt.bind(1, level);
            stmt.bind(2, col);
            stmt.bind(3, row);
            // Only the first matching row is read.
            if (stmt.step()) {
                buf = stmt.column_bytes(0);
            }

        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {

            if (stmt != null) {
                stmt.close();
            }
        }
        }

        // A tile absent from the database falls back to MelranexDelegate.getWhiteMap().
        if (buf == null) {
            return MelranexDelegate.getWhiteMap();
        } else {
            return buf;
        }
    }

    @Override
    public TileInfo getTileInfo() {
        return tileInfo;
    }

    /**
     * Reads the shape column as JSON text and parses it with Jackson into a Geometry; returns null
     * when no row matches or any step throws.
     */
    public Geometry melranexShape(String spId) {
        Geometry geometry = null;
        Stmt statement = null;

        try {
            statement = database.prepare("select shape from geometry where sp_id=?");
            statement.bind(1, spId);

            JsonFactory factory = new JsonFactory();

            //读取json到几何
            if (statement.step()) {
                JsonParser jsonParser = factory.createJsonParser(statement.column_string(0));
                geometry = GeometryEngine.jsonToGeometry(jsonParser).getGeometry();
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return geometry;
    }

    public void melranexShape(String spId, Geometry geometry) {
    }

    /**
     * Maps every column of the matching attribute row, sp_id included, with nulls stored as "";
     * the map is empty when no row matches or the query fails.
     */
    public HashMap<String, String> melranexAttributes(String spId) {

        HashMap<String, String> sp_values = new HashMap<>();
        Stmt stmt = null;
        try {
            stmt = database.prepare("select * from attribute where sp_id=?");
            stmt.bind(1, spId);
            if (stmt.step()) {
                for (int i = 0; i < stmt.column_count(); i++) {
                    String key = stmt.column_name(i);
                    String value = stmt.column_string(i);
                    if (value != null) {
                        sp_values.put(key, value);
                    } else {
                        sp_values.put(key, "");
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
        return sp_values;
    }

    @Override
    public byte[] getImage() {
        // Decodes the base64 thumbnail from metadata, and returns an empty array when initLayer
        // read no metadata or the key is absent.
        String strBase = m_values != null ? m_values.get("thumbnail") : null;
        byte[] bytes;
        if (strBase != null) {
            bytes = Base64.decode(strBase, Base64.NO_WRAP);
            return bytes;
        } else {
            return new byte[0];
        }
    }

    @Override
    public void closeDatabase() {
        // Pending tasks are cancelled first, and the lock then waits for any running tile query
        // before the database is closed.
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

    public String melranexShape(Geometry geometry, HashMap<String, String> attributes) {
        return null;
    }
}
