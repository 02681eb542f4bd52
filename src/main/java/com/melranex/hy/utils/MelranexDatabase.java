/*
 * Keeps one jsqlite connection to the app's SQLite file and runs the reads and writes for its
 * maps, layers, solys, helps, appconfigs and tracings tables. getInstance creates a single shared
 * instance: the constructor opens the file and applies a key, and every method then prepares
 * statements on that one connection. Most methods prepare, bind, step and close in turn, and close
 * again in a finally block in case an exception cut the sequence short. jsqlite and JSON
 * exceptions are caught and printed, so callers get a default value (an empty map or JSON object,
 * null, 0 or -1) instead of an exception. A map's layers are rows in layers tied to it by ly_map
 * and ordered by ly_sequence, while a layer's type, WKT, analysis and right type live in solys,
 * keyed by layer name and shared by every map that uses that name.
 */
package com.melranex.hy.utils;

import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.esri.core.geometry.Point;
import com.melranex.hy.base.MelranexDelegate;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MelranexDatabase {
    
    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * built instance rather than a half-constructed one.
     */
    private static volatile MelranexDatabase singleton = null;
    
    /**
     * Opens dbPath read-write and then passes the key from MelranexDelegate.melranexMelranexKey()
     * to the connection, before any method can prepare a statement. If open or key fails, the
     * error is only printed and the object is still created, so the failure shows up later as
     * jsqlite errors printed by the other methods.
     */
    public MelranexDatabase(String dbPath) {
        try {
            database.open(dbPath, jsqlite.Constants.SQLITE_OPEN_READWRITE);
            database.key(MelranexDelegate.melranexMelranexKey());
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Only the first call's dbPath is used; every later call returns that same instance whatever
     * path it passes. The outer null check skips the lock once the instance exists, and the inner
     * check stops two threads that both saw null from each opening a connection.
     */
    public static MelranexDatabase getInstance(String dbPath) {
        if (singleton == null) {
            synchronized (MelranexDatabase.class) {
                if (singleton == null) {
                    singleton = new MelranexDatabase(dbPath);
                }
            }
        }
        return singleton;
    }
    
    /**
     * The field initializer runs before the constructor body even though it is declared below it,
     * so open() in the constructor always has an object to call.
     */
    private jsqlite.Database database = new jsqlite.Database();
    
    /**
     * Collecting gives the map a sequence one above the current maximum, so getCollectInfo, which
     * sorts descending, lists the most recently collected map first. Uncollecting writes -1, which
     * getCollectInfo filters out with mp_collectsequence>-1.
     */
    public void updateMapCollect(Boolean isCollect, String mapName) {
        jsqlite.Stmt stmt = null;
        // isCollect is a Boolean, so a null argument throws NullPointerException on unboxing here;
        // that exception is not a jsqlite.Exception and is not caught.
        if (isCollect) {
            try {
                // An aggregate query returns one row even on an empty table, so step() succeeds.
                // The maximum includes the -1 of uncollected maps: if the highest value is 4 the
                // map gets 5, and if every map is -1 the map gets 0, which still passes the >-1
                // filter.
                stmt = database.prepare("SELECT MAX(mp_collectsequence) FROM maps");
                int sequence = 0;
                if (stmt.step()) {
                    sequence = stmt.column_int(0) + 1;
                }
                stmt.close();
                stmt = database.prepare("UPDATE maps SET mp_collectsequence = ? WHERE mp_name = ?");
                stmt.bind(1, sequence);
                stmt.bind(2, mapName);
                stmt.step();
                stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (stmt != null)
                        stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                    
                }
            }
        } else {
            try {
                stmt = database.prepare("UPDATE maps SET mp_collectsequence = -1 WHERE mp_name = ?");
                stmt.bind(1, mapName);
                stmt.step();
                stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (stmt != null)
                        stmt.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Moves the layer startLayerId to the position held by endLayerId, shifting the layers in
     * between by one so the sequences stay gap-free. Neither the updates nor the lookups filter on
     * ly_map, so the shift covers every row in layers whose sequence falls in the range. A layer
     * id that matches no row leaves its sequence at 0.
     */
    public void updateLayerSequence(String startLayerId, String endLayerId) {
        jsqlite.Stmt stmt = null;
        try {
            int startSequence = 0, endSequence = 0;
            stmt = database.prepare("SELECT ly_sequence FROM layers WHERE ly_id = ?");
            stmt.bind(1, startLayerId);
            if (stmt.step()) {
                startSequence = stmt.column_int(0);
            }
            stmt.close();
            
            stmt = database.prepare("SELECT ly_sequence FROM layers WHERE ly_id = ?");
            stmt.bind(1, endLayerId);
            if (stmt.step()) {
                endSequence = stmt.column_int(0);
            }
            stmt.close();
            
            // Moving toward the front. Example: moving the layer at 3 to 1 shifts rows 1 and 2 to
            // 2 and 3, which frees 1 for the moved layer. The range excludes startSequence so the
            // moved layer itself is not shifted.
            if (startSequence > endSequence) {
                stmt = database.prepare("UPDATE layers SET ly_sequence = ly_sequence+1 WHERE ly_sequence< ? AND ly_sequence >= ?");
                stmt.bind(1, startSequence);
                stmt.bind(2, endSequence);
                if (stmt.step()) {
                    Log.i("update", "\u79fb\u52a8\u5230\u524d\u9762");
                }
                stmt.close();
            } else {// 移到后面：中间的图层序号减一，不含自己
                // Example: moving the layer at 1 to 3 shifts rows 2 and 3 to 1 and 2, which frees
                // 3. Equal sequences also land here, where the range is empty and nothing moves.
                stmt = database.prepare("UPDATE layers SET ly_sequence = ly_sequence-1  WHERE ly_sequence<= ? AND ly_sequence > ?");
                stmt.bind(1, endSequence);
                stmt.bind(2, startSequence);
                if (stmt.step()) {
                    Log.i("update", "\u79fb\u52a8\u5230\u540e\u9762");
                }
                stmt.close();
            }
            // Runs after the range update so that update cannot catch the moved layer; the layer
            // takes the old sequence of endLayerId.
            stmt = database.prepare("UPDATE layers SET ly_sequence = ? WHERE ly_id = ?");
            stmt.bind(1, endSequence);
            stmt.bind(2, startLayerId);
            if (stmt.step()) {
                Log.i("update", "ok");
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Returns an empty JSON object when no map has this name. "source" is 0 or 1 depending on
     * which createMap overload made the map, and "collect" is the value maintained by
     * updateMapCollect.
     */
    public JSONObject getMapDetail(String mapName) {
        jsqlite.Stmt stmt = null;
        JSONObject mapInfo = new JSONObject();
        try {
            stmt = database.prepare("select mp_createtime,mp_source,mp_createuser,mp_collectsequence from maps where mp_name = ?");
            stmt.bind(1, mapName);
            if (stmt.step()) {
                // Keeps only the text before the first space of mp_createtime, so a "date time"
                // value becomes just its date part. A NULL mp_createtime would make split throw
                // NullPointerException, which is not caught.
                mapInfo.put("time", stmt.column_string(0).split(" ")[0]);
                mapInfo.put("source", stmt.column_int(1));
                mapInfo.put("user", stmt.column_string(2));
                mapInfo.put("collect", stmt.column_int(3));
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return mapInfo;
    }
    
    /**
     * Returns an empty map when the map name is not found. All values are read as strings,
     * including longitude and latitude, so callers parse them themselves.
     */
    public HashMap<String, String> getMapSearchInfo(String mapName) {
        HashMap<String, String> mapInfo = new HashMap<>(5);
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("select mp_searchlayer,mp_searchfield,mp_searchkeyword,mp_searchlongitude,mp_searchlatitude,mp_searchcaption from maps where mp_name = ?");
            stmt.bind(1, mapName);
            if (stmt.step()) {
                mapInfo.put("layer", stmt.column_string(0));
                mapInfo.put("field", stmt.column_string(1));
                mapInfo.put("keyword", stmt.column_string(2));
                mapInfo.put("longitude", stmt.column_string(3));
                mapInfo.put("latitude", stmt.column_string(4));
                // A NULL mp_searchcaption is turned into "" so callers can use realField without a
                // null check; the other five values can still be null.
                if (stmt.column_string(5) == null) {
                    mapInfo.put("realField", "");
                } else {
                    mapInfo.put("realField", stmt.column_string(5));
                }
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return mapInfo;
    }
    
    /**
     * Reads one arbitrary column of the maps row and returns it as whatever Object column(0)
     * yields, or null when the map is missing or an error is printed. field must be a column name
     * of maps.
     */
    public Object getMapFieldsInfo(String mapName, String field) {
        jsqlite.Stmt stmt = null;
        Object value = null;
        try {
            // Column names cannot be bound as parameters, so field is formatted into the SQL text,
            // and only the map name is bound.
            stmt = database.prepare(String.format("select %s from maps where mp_name = ?", field));
            stmt.bind(1, mapName);
            if (stmt.step()) {
                value = stmt.column(0);
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }
    
    /**
     * Removes every row from tracings, which empties what getTrailPoint and getTrailTime read. It
     * has no finally block, so the statement is closed only when step succeeds.
     */
    public void clearTrail() {
        try {
            final jsqlite.Stmt stmt = database.prepare("DELETE FROM tracings");
            stmt.step();
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Every new help entry starts with hl_isknown 0; setHelpKnown and setAllHelp change it later.
     */
    public void insertHelp(final String name, final String content) {
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("INSERT INTO helps (hl_name,hl_content,hl_isknown) VALUES (?,?,?)");
            stmt.bind(1, name);
            stmt.bind(2, content);
            stmt.bind(3, 0);
            stmt.step();
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Builds an ALTER TABLE on layers for the ly_opacity column that getLayers reads and
     * updateLayerOpacity writes. Any error from prepare or step, such as the column already
     * existing, is caught and printed.
     */
    public void alterLayerOpacity() {
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare(String.format("ALTER TABLE layers add %s SEX %s NOT NULL DEFAULT 1", "ly_opacity", "REAL"));
            stmt.step();
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * sql is appended after "ALTER TABLE maps add", so it must be a full column definition, a name
     * followed by its type and any constraints. Errors, such as adding a column that already
     * exists, are only printed.
     */
    public void alterMap(String sql) {
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare(String.format("ALTER TABLE maps add %s", sql));
            stmt.step();
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Empties helps and then removes its row in sqlite_sequence. Because of that second step, help
     * entries inserted afterward get hl_id values starting again from 1, which keeps the ids in
     * step with getHelpCount for the lookups done by getHelpInfo and setHelpKnown.
     */
    public void deleteHelp() {
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("DELETE from helps");
            stmt.step();// 删除所有
            stmt.close();
            stmt = database.prepare("DELETE FROM sqlite_sequence WHERE name = 'helps'");
            stmt.step();// 重置自增列值
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public void updateAppConfigDetail(final String name, final String value) {
        jsqlite.Stmt stmt = null;
        try {
            // REPLACE deletes any row that conflicts on a unique constraint and inserts the new
            // one. It acts as an update of the value for an existing ac_name only if ac_name is
            // unique or a primary key.
            stmt = database.prepare("REPLACE INTO appconfigs(ac_name,ac_value) VALUES(?,?)");
            stmt.bind(1, name);
            stmt.bind(2, value);
            stmt.step();
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Returns null when no row has this ac_name or when the query fails, so callers must check for
     * null.
     */
    public String getAppConfigDetail(final String name) {
        jsqlite.Stmt stmt = null;
        String content = null;
        try {
            stmt = database.prepare("select ac_value from appconfigs where ac_name = ?");
            stmt.bind(1, name);
            if (stmt.step()) {
                content = stmt.column_string(0);
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return content;
    }
    
    /**
     * Returns two JSON arrays of the same length, "names" and "times", where index i of each
     * belongs to the same collected map. Each time is trimmed to the part before its first space.
     */
    public JSONObject getCollectInfo() {
        JSONObject result = new JSONObject();
        JSONArray names = new JSONArray();
        JSONArray times = new JSONArray();
        jsqlite.Stmt stmt = null;
        try {
            // Maps with -1 are uncollected and are left out, and the descending order puts the
            // highest sequence, the most recently collected map, first.
            stmt = database.prepare("select mp_name,mp_createtime from maps where mp_collectsequence>-1 order by mp_collectsequence desc");
            while (stmt.step()) {
                names.put(stmt.column_string(0));
                times.put(stmt.column_string(1).split(" ")[0]);
            }
            result.put("names", names);
            result.put("times", times);
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    
    /**
     * Returns the units, the dx/dy/dz offsets and the WKT for one map, or an empty object if the
     * map is missing. updateMapInfo writes these same columns, binding the unit columns as
     * integers and the d columns as doubles.
     */
    public JSONObject getMapSettingInfo(String mapName) {
        JSONObject result = new JSONObject();
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("select mp_areaunit,mp_distanceunit,mp_dx,mp_dy,mp_dz,mp_wkt from maps where mp_name = ?");
            stmt.bind(1, mapName);
            if (stmt.step()) {
                result.put("areaunit", stmt.column_int(0));
                result.put("distanceunit", stmt.column_int(1));
                result.put("dx", stmt.column_double(2));
                result.put("dy", stmt.column_double(3));
                result.put("dz", stmt.column_double(4));
                result.put("wkt", stmt.column_string(5));
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    
    /**
     * Removes only the maps row. Rows in layers whose ly_map names this map are not touched here.
     */
    public void deleteMap(String mapName) {
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("DELETE FROM maps WHERE mp_name = ?");
            stmt.bind(1, mapName);
            stmt.step();
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Removes the layer from one map only. Its solys row stays, because other maps may still use
     * the same layer name.
     */
    public void deleteLayer(String layerName, String mapName) {
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("DELETE FROM layers WHERE ly_name = ? and ly_map = ?");
            stmt.bind(1, layerName);
            stmt.bind(2, mapName);
            stmt.step();
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Removes the layer name from every map and then drops its solys entry. This differs from
     * deleteLayer, which works on one map and keeps solys.
     */
    public void deleteLayerFile(String layerName) {
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("DELETE FROM layers WHERE ly_name = ?");
            stmt.bind(1, layerName);
            stmt.step();
            stmt.close();
            stmt = database.prepare("DELETE FROM solys WHERE sl_name = ?");
            stmt.bind(1, layerName);
            stmt.step();
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * The base layer is the first row by ly_sequence for this map; only that row is read.
     * layerName is null when the map has no layers, and layerType stays 0 unless a solys row
     * matches the name.
     */
    public HashMap<String, Object> getBaseLayer(String mapName) {
        HashMap<String, Object> map = new HashMap<>(2);
        jsqlite.Stmt stmt = null;
        String baseName = null;
        int baseType = 0;
        try {
            stmt = database.prepare("select ly_name from layers where ly_map = ? order by ly_sequence");
            stmt.bind(1, mapName);
            if (stmt.step()) {
                baseName = stmt.column_string(0);
            }
            stmt.close();
            // Looks up the type by layer name alone, because solys holds one entry per name and is
            // not scoped to a map.
            stmt = database.prepare("select sl_type from solys where sl_name= ?");
            stmt.bind(1, baseName);
            if (stmt.step()) {
                baseType = stmt.column_int(0);
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        map.put("layerName", baseName);
        map.put("layerType", baseType);
        return map;
    }
    
    /**
     * Returns parallel lists in which index i of names, wkts, types, analysis and righttypes
     * describe the same layer. allNames is only an intermediate list and is not returned.
     */
    public HashMap<String, Object> getBaseLayers() {
        HashMap<String, Object> map = new HashMap<>(4);
        ArrayList<String> allNames = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> baseWkts = new ArrayList<>();
        ArrayList<Integer> baseTypes = new ArrayList<>();
        ArrayList<String> analysis = new ArrayList<>();
        ArrayList<String> rightTypes = new ArrayList<>();
        jsqlite.Stmt stmt = null;
        try {
            // GROUP BY gives each layer name once, even when several maps hold it.
            stmt = database.prepare("select ly_name from layers group by ly_name");
            while (stmt.step()) {
                allNames.add(stmt.column_string(0));
            }
            stmt.close();
            for (int i = 0; i < allNames.size(); i++) {
                // Only names whose solys entry has sl_type of 5 or less are kept. Names without
                // such an entry are skipped in every list, which keeps the lists aligned.
                stmt = database.prepare("SELECT sl_wkt,sl_type,sl_analysis,sl_righttype FROM solys WHERE sl_name = ? AND sl_type <= 5");
                stmt.bind(1, allNames.get(i));
                if (stmt.step()) {
                    names.add(allNames.get(i));
                    baseWkts.add(stmt.column_string(0));
                    baseTypes.add(stmt.column_int(1));
                    analysis.add(stmt.column_string(2));
                    rightTypes.add(stmt.column_string(3));
                }
                stmt.close();
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        map.put("names", names);
        map.put("wkts", baseWkts);
        map.put("types", baseTypes);
        map.put("analysis", analysis);
        map.put("righttypes", rightTypes);
        return map;
    }
    
    /**
     * Collects each distinct layer name with its solys details. As it goes, it also deletes layer
     * rows whose name has no solys entry.
     */
    public HashMap<String, Object> getAllLayers() {
        HashMap<String, Object> map = new HashMap<>(3);
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> baseWkts = new ArrayList<>();
        ArrayList<Integer> baseTypes = new ArrayList<>();
        ArrayList<String> analysis = new ArrayList<>();
        ArrayList<String> rightTypes = new ArrayList<>();
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("select ly_name from layers group by ly_name");
            while (stmt.step()) {
                names.add(stmt.column_string(0));
            }
            stmt.close();
            for (int i = 0; i < names.size(); i++) {
                stmt = database.prepare("SELECT sl_wkt,sl_type,sl_analysis,sl_righttype from solys where sl_name = ?");
                stmt.bind(1, names.get(i));
                if (stmt.step()) {
                    baseWkts.add(stmt.column_string(0));
                    baseTypes.add(stmt.column_int(1));
                    analysis.add(stmt.column_string(2));
                    rightTypes.add(stmt.column_string(3));
                } else {
                    stmt.close();
                    stmt = database.prepare("DELETE FROM layers WHERE ly_name = ?");
                    stmt.bind(1, names.get(i));
                    stmt.step();
                }
                stmt.close();
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        map.put("names", names);
        map.put("wkts", baseWkts);
        map.put("types", baseTypes);
        map.put("analysis", analysis);
        map.put("righttypes", rightTypes);
        return map;
    }
    
    /**
     * Gives true when a maps row with this name exists, because step() returns true only when the
     * query yields a row. Errors give false.
     */
    public boolean isMapExits(String mapName) {
        jsqlite.Stmt stmt = null;
        boolean isExits = false;
        try {
            stmt = database.prepare("select mp_wkt from maps where mp_name = ?");
            stmt.bind(1, mapName);
            isExits = stmt.step();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return isExits;
    }
    
    public JSONObject getMaps() {
        jsqlite.Stmt stmt = null;
        JSONArray names = new JSONArray();
        JSONArray times = new JSONArray();
        JSONArray sources = new JSONArray();
        JSONArray collects = new JSONArray();
        JSONObject result = new JSONObject();
        try {
            // Sorts by the stored mp_createtime text in descending order. createMap writes
            // TimeUtils.getNowString(), whose default pattern puts larger units first, so the
            // newest map comes first. The four arrays share one index per map.
            stmt = database.prepare("select mp_name,mp_createtime,mp_source,mp_collectsequence from maps order by mp_createtime desc");
            while (stmt.step()) {
                names.put(stmt.column_string(0));
                times.put(stmt.column_string(1).split(" ")[0]);
                sources.put(stmt.column_int(2));
                collects.put(stmt.column_int(3));
            }
            result.put("maps", names);
            result.put("times", times);
            result.put("sources", sources);
            result.put("collects", collects);
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    
    /**
     * Returns -1 when no solys entry has this name or the query fails, which callers can tell
     * apart from a stored type.
     */
    public int getLayerType(String layerName) {
        jsqlite.Stmt stmt = null;
        int type = -1;
        try {
            stmt = database.prepare("SELECT sl_type FROM solys WHERE sl_name = ?");
            stmt.bind(1, layerName);
            if (stmt.step()) {
                type = stmt.column_int(0);
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return type;
    }
    
    /**
     * Returns null when the layer is not in the given map, and the solys lookup is then skipped.
     * When the map row exists but no solys entry matches, the result holds only layerVisible and
     * layerId.
     */
    public HashMap<String, Object> getLayerDrawInfo(String mapName, String layerName) {
        HashMap<String, Object> map = null;
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("SELECT ly_visible,ly_id FROM layers WHERE ly_map = ? AND ly_name = ?");
            stmt.bind(1, mapName);
            stmt.bind(2, layerName);
            if (stmt.step()) {
                map = new HashMap<>(3);
                map.put("layerVisible", stmt.column_int(0));
                map.put("layerId", stmt.column_string(1));
            }
            stmt.close();
            stmt = database.prepare("SELECT sl_type,sl_righttype FROM solys WHERE sl_name = ?");
            stmt.bind(1, layerName);
            // map is checked before step(), so step() is never called when the layer row was
            // missing.
            if (map != null && stmt.step()) {
                map.put("layerType", stmt.column_int(0));
                map.put("layerRightType", stmt.column_string(1));
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }
    
    /**
     * Lists the map's layers in ascending ly_sequence, base layer first, as four parallel lists.
     * The same index in layers, ids, visibles and opacitys refers to one row.
     */
    public HashMap<String, Object> getLayers(String mapName) {
        ArrayList<String> layers = new ArrayList<>();
        ArrayList<String> layerIds = new ArrayList<>();
        ArrayList<Integer> layerVisibles = new ArrayList<>();
        ArrayList<Double> layerOpacitys = new ArrayList<>();
        HashMap<String, Object> result = new HashMap<>(3);
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("select ly_name,ly_id,ly_visible,ly_opacity from layers where ly_map = ? order by ly_sequence asc");
            stmt.bind(1, mapName);
            while (stmt.step()) {
                layers.add(stmt.column_string(0));
                layerIds.add(stmt.column_string(1));
                layerVisibles.add(stmt.column_int(2));
                layerOpacitys.add(stmt.column_double(3));
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        result.put("layers", layers);
        result.put("ids", layerIds);
        result.put("visibles", layerVisibles);
        result.put("opacitys", layerOpacitys);
        return result;
    }
    
    /**
     * Writes opacity to the layer identified by its ly_id, so only that map's row changes. A null
     * opacity throws NullPointerException when it is unboxed, and that exception is not caught.
     */
    public void updateLayerOpacity(String layerId, final Float opacity) {
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("UPDATE layers SET ly_opacity = ? WHERE ly_id = ?");
            stmt.bind(1, opacity.floatValue());
            stmt.bind(2, layerId);
            stmt.step();
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * When no row matches, it returns layerId "" and layerVisible 0 rather than null, so a missing
     * layer looks like a hidden one with an empty id.
     */
    public HashMap<String, Object> getLayerVisiable(final String layerName, String mapName) {
        jsqlite.Stmt stmt = null;
        HashMap<String, Object> result = new HashMap<>(2);
        int visible = 0;
        String layerId = "";
        try {
            stmt = database.prepare("SELECT ly_visible,ly_id FROM layers WHERE ly_name = ? AND ly_map = ? ");
            stmt.bind(1, layerName);
            stmt.bind(2, mapName);
            if (stmt.step()) {
                visible = stmt.column_int(0);
                layerId = stmt.column_string(1);
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        result.put("layerId", layerId);
        result.put("layerVisible", visible);
        return result;
    }
    
    /**
     * Returns the solys details for a layer name. When no entry exists, the result holds 0 for the
     * numbers and null for the WKT and right type.
     */
    public HashMap<String, Object> getLayersInfo(final String layerName) {
        HashMap<String, Object> result = new HashMap<>(4);
        jsqlite.Stmt stmt = null;
        int layerType = 0;
        int layerAnalysis = 0;
        String layerWkt = null;
        int layerTrace = 0;
        String layerRightType = null;
        try {
            stmt = database.prepare("SELECT sl_type,sl_wkt,sl_analysis,sl_trace,sl_righttype FROM solys WHERE sl_name = ? ");
            stmt.bind(1, layerName);
            if (stmt.step()) {
                layerType = stmt.column_int(0);
                layerWkt = stmt.column_string(1);
                layerAnalysis = stmt.column_int(2);
                layerTrace = stmt.column_int(3);
                layerRightType = stmt.column_string(4);
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        result.put("layerType", layerType);
        result.put("layerWkt", layerWkt);
        result.put("layerAnalysis", layerAnalysis);
        result.put("layerTrace", layerTrace);
        result.put("layerRightType", layerRightType);
        return result;
    }
    
    /**
     * Adds a layers row for this map and writes the layer's solys entry. The solys write replaces
     * any existing entry for the name, so a later insert of the same name changes its type, WKT,
     * analysis, trace and right type for every map that uses it.
     */
    public void insertLayer(final String layerId, final String mapName, final String layerName, final int layerType, final String wkt, final int analysis, final int trace, final String rightType) {
        final jsqlite.Stmt[] stmt = {null};
        try {
            // The maximum is taken over the whole layers table, not just this map, so the new
            // layer sorts after every existing one. Example: if the highest sequence is 7, the new
            // row gets 8.
            stmt[0] = database.prepare("SELECT MAX(ly_sequence) FROM layers");
            int layerSequence = 0;
            if (stmt[0].step()) {
                layerSequence = stmt[0].column_int(0) + 1;
            }
            stmt[0].close();
            stmt[0] = database.prepare("INSERT INTO layers (ly_map,ly_name,ly_sequence,ly_id) VALUES (?,?,?,?)");
            stmt[0].bind(1, mapName);
            stmt[0].bind(2, layerName);
            stmt[0].bind(3, layerSequence);
            stmt[0].bind(4, layerId);
            stmt[0].step();
            stmt[0].close();
            stmt[0] = database.prepare("REPLACE INTO solys (sl_name,sl_type,sl_wkt,sl_analysis,sl_trace,sl_rightType) VALUES (?,?,?,?,?,?)");
            stmt[0].bind(1, layerName);
            stmt[0].bind(2, layerType);
            stmt[0].bind(3, wkt);
            stmt[0].bind(4, analysis);
            stmt[0].bind(5, trace);
            stmt[0].bind(6, rightType);
            stmt[0].step();
            stmt[0].close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt[0] != null)
                    stmt[0].close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Adds only the layers row and uses the same global MAX+1 sequence as insertLayer. The layer's
     * type and WKT come from whatever solys entry already holds this name. If none exists,
     * getAllLayers later deletes the row.
     */
    public void insertLayerOnly(final String layerId, final String mapName, final String layerName) {
        final jsqlite.Stmt[] stmt = {null};
        try {
            stmt[0] = database.prepare("SELECT MAX(ly_sequence) FROM layers");
            int layerSequence = 0;
            if (stmt[0].step()) {
                layerSequence = stmt[0].column_int(0) + 1;
            }
            stmt[0].close();
            stmt[0] = database.prepare("INSERT INTO layers (ly_map,ly_name,ly_sequence,ly_id) VALUES (?,?,?,?)");
            stmt[0].bind(1, mapName);
            stmt[0].bind(2, layerName);
            stmt[0].bind(3, layerSequence);
            stmt[0].bind(4, layerId);
            stmt[0].step();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt[0] != null)
                    stmt[0].close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Creates an empty map record with mp_source 1; it adds no layers. The creation time comes
     * from TimeUtils.getNowString() and the creator from MelranexDelegate.userName.
     */
    public void createMap(final String name, final String wkt, final String rightType) {
        // An empty right type is stored as "normal". A null rightType throws NullPointerException
        // on equals before any statement runs.
        final String type = rightType.equals("") ? "normal" : rightType;
        final jsqlite.Stmt[] stmt = {null};
        try {
            stmt[0] = database.prepare("INSERT INTO maps (mp_name,mp_source,mp_createtime,mp_createuser,mp_wkt,mp_righttype) VALUES (?,?,?,?,?,?)");
            stmt[0].bind(1, name);
            stmt[0].bind(2, 1);
            stmt[0].bind(3, TimeUtils.getNowString());
            stmt[0].bind(4, MelranexDelegate.userName);
            stmt[0].bind(5, wkt);
            stmt[0].bind(6, type);
            stmt[0].step();
            stmt[0].close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt[0] != null)
                    stmt[0].close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Layers get sequences 0..n-1 in list order, so the first name becomes the base layer. Each
     * layer gets its own id from MelranexDelegate.melranexRdString(32). rightType is stored as given,
     * with no "" substitution, and solys is not touched.
     */
    public void createMap(String mapName, ArrayList<String> layerNames, String wkt, String rightType) {
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("INSERT INTO maps (mp_name,mp_source,mp_createtime,mp_createuser,mp_wkt,mp_righttype) VALUES (?,?,?,?,?,?)");
            stmt.bind(1, mapName);
            // mp_source 0 marks maps made by this overload, and 1 marks maps made by the other
            // overload. getMapDetail and getMaps return this value as "source"/"sources".
            stmt.bind(2, 0);
            stmt.bind(3, TimeUtils.getNowString());
            stmt.bind(4, MelranexDelegate.userName);
            stmt.bind(5, wkt);
            stmt.bind(6, rightType);
            stmt.step();
            stmt.close();
            for (int i = 0; i < layerNames.size(); i++) {
                stmt = database.prepare("INSERT INTO layers (ly_map,ly_name,ly_sequence,ly_id) VALUES (?,?,?,?)");
                stmt.bind(1, mapName);
                stmt.bind(2, layerNames.get(i));
                // The sequence here is the list index, not the global MAX+1 that insertLayer uses.
                // A layer added later with insertLayer therefore sorts after this map's 0..n-1
                // layers.
                stmt.bind(3, i);
                stmt.bind(4, MelranexDelegate.melranexRdString(32));
                stmt.step();
                stmt.close();
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * visible is the integer that getLayers, getLayerVisiable and getLayerDrawInfo read back. The
     * row is identified by ly_id, so it affects one map's layer only.
     */
    public void updateLayerVisible(String layerId, int visible) {
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("UPDATE layers SET ly_visible = ? WHERE ly_id = ?");
            stmt.bind(1, visible);
            stmt.bind(2, layerId);
            stmt.step();
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * name is a maps column formatted into the SQL text, and it decides how value is bound.
     * Example: ("mp_areaunit", 2) binds the integer 2, ("mp_dx", "0.25") binds the double 0.25,
     * and any other column is bound as a String.
     */
    public void updateMapInfo(final String mapName, String name, final Object value) {
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare(String.format("UPDATE maps SET %s = ? WHERE mp_name = ?", name));
            if (name.equals("mp_areaunit") || name.equals("mp_distanceunit") || name.equals("mp_collectsequence") || name.equals("mp_isadjacent")) {
                // value must be an Integer for these columns. Any other type throws
                // ClassCastException, which is not caught.
                stmt.bind(1, ((Integer) value).intValue());
            } else if (name.equals("mp_dx") || name.equals("mp_dy") || name.equals("mp_dz")) {
                // Parsing toString() accepts a Double, a Float or a numeric String alike. Text
                // that is not a number throws NumberFormatException, which is not caught.
                stmt.bind(1, Double.parseDouble(value.toString()));
            } else {
                stmt.bind(1, (String)value);
            }
            stmt.bind(2, mapName);
            stmt.step();
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * COUNT always yields one row, so an empty helps table gives 0 and not a missing result.
     */
    public int getHelpCount() {
        jsqlite.Stmt stmt = null;
        int count = 0;
        try {
            stmt = database.prepare("SELECT COUNT(hl_id) FROM  helps");
            if (stmt.step()) {
                count = stmt.column_int(0);
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return count;
    }
    
    /**
     * Returns an empty map when no help has this id. isknown is the 0/1 flag set by insertHelp,
     * setHelpKnown and setAllHelp.
     */
    public HashMap<String, Object> getHelpInfo(final int id) {
        HashMap<String, Object> map = new HashMap<>(3);
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("SELECT hl_name,hl_content,hl_isknown FROM helps WHERE hl_id = ?");
            stmt.bind(1, id);
            if (stmt.step()) {
                map.put("name", stmt.column_string(0));
                map.put("content", stmt.column_string(1));
                map.put("isknown", stmt.column_int(2));
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }
    
    /**
     * Sets hl_isknown for a single help entry, identified by its hl_id.
     */
    public void setHelpKnown(final int id, final int isKnown) {
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("UPDATE helps SET hl_isknown = ? WHERE hl_id = ?");
            stmt.bind(1, isKnown);
            stmt.bind(2, id);
            stmt.step();
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Sets hl_isknown on every helps row at once, since the update has no WHERE clause. The flag
     * is bound as the text "1" or "0", not as an integer.
     */
    public void setAllHelp(final boolean all) {
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("UPDATE helps SET hl_isknown = ?");
            if (all) {
                stmt.bind(1, "1");
            } else {
                stmt.bind(1, "0");
            }
            stmt.step();
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Builds one Point per tracing row from x, y and z. The query has no ORDER BY, so the points
     * come in whatever order SQLite returns, not necessarily by tr_sequence. It returns an empty
     * list when the table is empty or the query fails.
     */
    public ArrayList<Point> getTrailPoint() {
        ArrayList<Point> points = new ArrayList<>();
        try {
            jsqlite.Stmt stmt = database.prepare("SELECT tr_x,tr_y,tr_z FROM tracings");
            while (stmt.step()) {
                Point point = new Point(stmt.column_double(0), stmt.column_double(1), stmt.column_double(2));
                points.add(point);
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        }
        return points;
    }
    
    /**
     * Finds the newest and oldest tracing rows by tr_sequence and returns their tr_time as endTime
     * and startTime. A key is left out when its lookup finds no row, so callers must allow for
     * either key being missing.
     */
    public HashMap<String, String> getTrailTime() {
        HashMap<String, String> trailMap = new HashMap<>(2);
        try {
            jsqlite.Stmt stmt = database.prepare("SELECT MAX(tr_sequence) FROM tracings");
            int maxSequence = 0;
            if (stmt.step()) {
                maxSequence = stmt.column_int(0);
            }
            stmt.close();
            stmt = database.prepare("SELECT tr_time FROM tracings WHERE tr_sequence = ?");
            stmt.bind(1, maxSequence);
            if (stmt.step()) {
                trailMap.put("endTime", stmt.column_string(0));
            }
            stmt.close();
            stmt = database.prepare("SELECT MIN(tr_sequence) FROM tracings");
            // Starts at maxSequence so that, if the MIN query returns no row, the start lookup
            // falls back to the same row as the end.
            int minSequence = maxSequence;
            if (stmt.step()) {
                minSequence = stmt.column_int(0);
            }
            stmt.close();
            stmt = database.prepare("SELECT tr_time FROM tracings WHERE tr_sequence = ?");
            stmt.bind(1, minSequence);
            if (stmt.step()) {
                trailMap.put("startTime", stmt.column_string(0));
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        }
        return trailMap;
    }
    
    /**
     * Stores one track point with its time, speed and direction; tr_sequence is not bound here. A
     * null location or direction throws NullPointerException, which is not caught.
     */
    public void insertTrail(Point location, String nowTime, float speed, Double direction) {
        jsqlite.Stmt stmt = null;
        try {
            stmt = database.prepare("INSERT INTO tracings (tr_x,tr_y,tr_z,tr_time,tr_speed,tr_direction) VALUES (?,?,?,?,?,?)");
            stmt.bind(1, location.getX());
            stmt.bind(2, location.getY());
            stmt.bind(3, location.getZ());
            stmt.bind(4, nowTime);
            stmt.bind(5, speed);
            stmt.bind(6, direction.doubleValue());
            stmt.step();
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }
}
