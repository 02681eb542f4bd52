package com.melranex.hy.layer;

import com.esri.android.map.TiledServiceLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.Symbol;
import com.melranex.hy.base.MelranexDelegate;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jsqlite.Database;
import jsqlite.Stmt;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 矢量图层
 */
public class MelranexLayerFeatureTest extends TiledServiceLayer
        implements MelranexLayerFeatureInterface, MelranexLayerImageInterface {
    private Database database;
    private String layerShapeType;
    private List<String> renderFields;
    private Symbol symbol;

    /**
     * Returns "" when there is no row or the query fails.
     */
    @Override
    public String melranexAttribute(String sp_id, String field) {
        Stmt stmt = null;
        String result_text = "";
        try {
            stmt = database.prepare(String.format("select %s from attribute where sp_id=?", quoteIdentifier(field)));
            stmt.bind(1, sp_id);
            if (stmt.step()) {
                result_text = stmt.column_string(0);
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return result_text;
    }

    /**
     * Returns null when the "fields" row is missing, the query fails, or its value is not a JSON
     * array.
     */
    @Override
    public JSONArray melranexFields() {
        JSONArray metadata = null;
        Stmt stmt = null;
        try {
            stmt = database.prepare("select value from metadata where name='fields';");
            if (stmt.step()) {
                metadata = new JSONArray(stmt.column_string(0));
            }
            stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return metadata;
    }

    @Override
    public String melranexShapetype() {
        return layerShapeType;
    }

    /**
     * Column names cannot be bound as parameters, so they are quoted with embedded quotes doubled,
     * e.g. a"b becomes "a""b". A null name becomes the identifier "null".
     */
    private static String quoteIdentifier(String name) {
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }

    /**
     * 创建geometry，并把属性更新到attribute,
     *
     * @param geometry 几何图形
     * @param attr     属性信息
     * @return 新geometry的sp_id
     */
    @Override
    public String melranexShape(Geometry geometry, HashMap<String, String> attr) {
        Stmt stmt = null;
        //返回新geometry的sp_id
        String newSPId = "0";
        //获取geometry的范围
        Envelope env = new Envelope();
        geometry.queryEnvelope(env);
        try {
            // MAX over an empty table yields NULL, read as 0, so the first new id is "1";
            // otherwise e.g. max 41 gives "42". "0" is returned if this step fails.
            stmt = database.prepare("SELECT MAX(sp_id) FROM geometry");
            if (stmt.step()) {
                int max_index = stmt.column_int(0);
                newSPId = String.format("%d", max_index + 1);
            }
            stmt.close();
            stmt = database.prepare("insert into geometry (sp_id,shape,xmin,xmax,ymin,ymax)values(?,?,?,?,?,?)");
            stmt.bind(1, newSPId);
            // The shape is stored as JSON in the layer's default spatial reference, and
            // melranexShape(String) parses this column back.
            String shape = GeometryEngine.geometryToJson(getDefaultSpatialReference(), geometry);
            stmt.bind(2, shape);
            stmt.bind(3, env.getXMin());
            stmt.bind(4, env.getXMax());
            stmt.bind(5, env.getYMin());
            stmt.bind(6, env.getYMax());
            stmt.step();
            stmt.close();
            // Placeholder 1 holds sp_id, so attribute values start binding at 2.
            int idx = 2;
            String field_name;
            StringBuffer fieldsBuffer = new StringBuffer("insert into attribute (sp_id");
            StringBuffer fieldsValuesBuffer = new StringBuffer(")values(?");
            HashMap<String, Object> graphicField = new HashMap<>();
            // Column names and placeholders are built from this pass and bound in the second pass
            // over the same unmodified map, so both follow the same entry order. An empty map
            // inserts only sp_id.
            for (Map.Entry<String, String> entry : attr.entrySet()) {
                field_name = entry.getKey().toString();
                String value = attr.get(field_name);
                // Only fields listed in renderFields are copied onto the graphic; every field is
                // still written to the attribute table.
                if (renderFields.contains(field_name)) {
                    graphicField.put(field_name, value);
                }
                fieldsBuffer.append(",").append(quoteIdentifier(field_name));
                fieldsValuesBuffer.append(",").append("?");
            }
            fieldsValuesBuffer.append(")");
            fieldsBuffer.append(fieldsValuesBuffer);
            stmt = database.prepare(fieldsBuffer.toString());
            /**
             * 把几何图形对应的sp_id
             */
            stmt.bind(1, newSPId);
            /**
             * 设置geometry对应的属性
             */
            for (Map.Entry<String, String> entry : attr.entrySet()) {
                field_name = entry.getKey().toString();
                String value = attr.get(field_name);
                stmt.bind(idx, value);
                idx++;
            }
            stmt.step();
            stmt.close();
            Graphic addGraphic = new Graphic(geometry, symbol, graphicField);
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return newSPId;
    }

    @Override
    public void melranexShape(String sp_id, Geometry geometry) {
        Stmt stmt = null;
        Envelope env = new Envelope();
        geometry.queryEnvelope(env);
        try {
            // The extent columns must be rewritten together with shape so they stay consistent
            // with it.
            stmt = database.prepare("update geometry set shape=?,xmin=?,xmax=?,ymin=?,ymax=? where sp_id=?");
            String shape = GeometryEngine.geometryToJson(getDefaultSpatialReference(), geometry);
            stmt.bind(1, shape);
            stmt.bind(2, env.getXMin());
            stmt.bind(3, env.getXMax());
            stmt.bind(4, env.getYMin());
            stmt.bind(5, env.getYMax());
            stmt.bind(6, sp_id);
            stmt.step();
            stmt.close();
            // Runs only after the update succeeds, so the tiles are redrawn from the new shape.
            clearTiles();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Geometry melranexShape(String sp_id) {
        Geometry geometry = null;
        Stmt stmt = null;
        try {
            stmt = database.prepare("select shape from geometry where sp_id=?");
            stmt.bind(1, sp_id);
            JsonFactory factory = new JsonFactory();
            if (stmt.step()) {
                String new_shape = stmt.column_string(0);
                JsonParser jsonParser = factory.createJsonParser(new_shape);
                geometry = GeometryEngine.jsonToGeometry(jsonParser).getGeometry();
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return geometry;
    }

    @Override
    public List<String> melranexDocument(String sp_id) {
        Stmt stmt = null;
        List<String> files = new ArrayList<>();
        try {
            stmt = database.prepare("select dtDoc from attribute where sp_id=?");
            stmt.bind(1, sp_id);
            if (stmt.step()) {
                String dtDoc = stmt.column_string(0);
                if (dtDoc != null) {
                    // The split pattern is escaped because '|' is a regex operator. Empty pieces
                    // are dropped, e.g. "a.jpg||b.jpg|" gives [a.jpg, b.jpg]. A null column or
                    // missing row gives an empty list.
                    String[] arrFile = dtDoc.split("\\|");
                    for (int i = 0; i < arrFile.length; i++) {
                        if (arrFile[i].length() > 0) {
                            files.add(arrFile[i]);
                        }
                    }
                }
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return files;
    }

    @Override
    public Boolean melranexAlertFields(String dtName, String dtType, JSONArray dtTypes) {
        boolean result = false;
        Stmt stmt = null;
        // The field list is read before the column is added, and the new entry is appended to this
        // copy before it is written back.
        JSONArray metadata = melranexFields();
        try {
            switch (dtType) {
                case "文本":
                    stmt = database.prepare(String.format("ALTER TABLE attribute add %s SEX %s", quoteIdentifier(dtName), "TEXT"));
                    stmt.step();
                    stmt.close();
                    if (metadata != null) {
                        metadata.put(MelranexDelegate.getDtJson(dtName, 1, "string", new JSONArray()));
                    }
                    break;
                case "数字":
                    stmt = database.prepare(String.format("ALTER TABLE attribute add %s SEX %s", quoteIdentifier(dtName), "DOUBLE"));
                    stmt.step();
                    stmt.close();
                    if (metadata != null) {
                        metadata.put(MelranexDelegate.getDtJson(dtName, 1, "double", new JSONArray()));
                    }
                    break;
                case "预设":
                    stmt = database.prepare(String.format("ALTER TABLE attribute add %s SEX %s", quoteIdentifier(dtName), "TEXT"));
                    stmt.step();
                    stmt.close();
                    if (metadata != null) {
                        metadata.put(MelranexDelegate.getDtJson(dtName, 1, "string", dtTypes));
                    }
                    break;
            }
            // An unrecognised dtType adds no column, but an existing field list is still written
            // back unchanged and true is returned. If there is no field list, the column is still
            // added but false is returned.
            if (metadata != null) {
                stmt = database.prepare("update metadata set value=? where name=?");
                stmt.bind(1, metadata.toString());
                stmt.bind(2, "fields");
                stmt.step();
                stmt.close();
                result = true;
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
