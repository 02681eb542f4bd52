/*
 * Shows and edits the features of one SQLite feature database, opened with a key, as a map
 * graphics layer. The constructor reads the metadata table once into valuesMap. From it comes the
 * spatial reference, the shape type, the render fields and either a renderer or a shared symbol,
 * and later queries and graphics depend on that state. loadGraphics and reLoad run on one
 * background thread and turn rows whose stored bounding boxes overlap the map's current extent
 * into graphics, recording each sp_id to graphic id pair in g_ids. The melranex methods read or
 * write the geometry, attribute, picture and card tables directly and, when a feature is on
 * screen, patch its graphic through g_ids, which this class touches only under its own lock.
 * closeDatabase stops the worker and closes the connection, so it belongs after every other call.
 */
package com.melranex.hy.layer;

import com.esri.android.map.GraphicsLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.Graphic;
import com.esri.core.renderer.BaseRenderer;
import com.esri.core.renderer.SimpleRenderer;
import com.esri.core.renderer.UniqueValueRenderer;
import com.esri.core.symbol.CompositeSymbol;
import com.esri.core.symbol.MultiLayerSymbol;
import com.esri.core.symbol.PictureFillSymbol;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.Symbol;
import com.esri.core.symbol.TextSymbol;
import com.melranex.baselibrary.data.protocol.AttributeImageInfo;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexDelegate;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import jsqlite.Database;
import jsqlite.Stmt;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分组要素类,Geometrys+Attributes
 * Group feature class, Geometrys + Attributes
 */
public class MelranexLayerFeature extends GraphicsLayer implements
        MelranexLayerFeatureInterface {
    // 要素数据库
    private Database database;
    // 数据库路径
    private String layerPath;
    // 数据库KEY
    private byte[] layerKey;
    // 所有数据库附属信息(比如坐标系、字段信息、渲染方式)
    private HashMap<String, String> valuesMap;
    // 数据库语句
    private Stmt stmt;
    // 数据库图形集合Key是SP_ID,Value是图形ID
    HashMap<String, Integer> g_ids = new HashMap<String, Integer>();
    // 数据库图形集合
    private ArrayList<Graphic> newGraphics = new ArrayList<Graphic>(),
            graphics = new ArrayList<Graphic>();
    /**
     * newIds gathers every sp_id seen in one reLoad pass. ids holds the sp_ids of the current
     * loadGraphics page in the same order as the graphics list, so the i-th id returned by
     * addGraphics belongs to ids.get(i).
     */
    private ArrayList<String> newIds=new ArrayList<String>(),ids=new ArrayList<String>();
    // 渲染字段
    private List<String> renderFields = new ArrayList<String>();
    // 当前图层的几何类型,分点，线，面
    private String layerShapeType;
    // 符合类型
    private String symbolType = "";
    /**
     * Shared symbol given to every graphic this layer creates. It is set only when the renderer
     * JSON has an esriCS or esriSMS symbol; otherwise it stays null and drawing is left to the
     * renderer set in the constructor.
     */
    private Symbol symbol = null;
    /**
     * Most recently queued load task. Each new loadGraphics or reLoad call cancels it with
     * interruption before queuing a replacement; a cancelled task that has not started never runs,
     * and loadGraphics also checks for the interruption between pages and rows.
     */
    private FutureTask<Boolean> futureTask;
    /**
     * One worker thread fed by an unbounded queue, so load tasks run one at a time in submission
     * order. They still run alongside edit calls on other threads, which is why g_ids is locked on
     * every access.
     */
    private ThreadPoolExecutor mFixedThreadPool = new ThreadPoolExecutor(1, 1, 0L,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
            new ThreadPoolExecutor.DiscardOldestPolicy());
    private ExecutorService eService;

    /**
     * 构造函数，读取数据库初始化
     *
     * @param path 本地数据库路径
     * @param key  本地数据库KEY
     */
    public MelranexLayerFeature(String path, byte[] key) {
        super();
        layerPath = path;
        layerKey = key;
        // A missing file returns here before anything is opened, leaving database, valuesMap and
        // the spatial reference unset; the load tasks repeat this file check and return early.
        File file = new File(layerPath);
        if (!file.exists()) {
            return;
        }
        renderingMode = RenderingMode.STATIC;
        database = new Database();
        SpatialReference reference = null;
        Stmt sqliteStatement = null;
        try {
            database = new Database();
            // The connection is read-write because the edit methods insert, update, delete and
            // alter tables through it, and the key is applied before any statement is prepared.
            database.open(layerPath, jsqlite.Constants.SQLITE_OPEN_READWRITE);
            database.key(layerKey);
            sqliteStatement = database.prepare("select name,value from metadata;");
            valuesMap = new HashMap<String, String>();
            // Each metadata row becomes one map entry; rows whose value is null are skipped, so
            // valuesMap.get returns null for them exactly as for names that are absent.
            while (sqliteStatement.step()) {
                String name = sqliteStatement.column_string(0);
                String value = sqliteStatement.column_string(1);
                if (value != null) {
                    valuesMap.put(name, value);
                }
            }
            sqliteStatement.close();
            // 设定坐标系
            reference = SpatialReference.create(valuesMap.get("wkt"));
            // 设定几何类型
            layerShapeType = valuesMap.get("shapetype");
            // 设定渲染字段
            JSONArray jsonArray = new JSONArray(valuesMap.get("rendererfield"));
            // 设定渲染方式
            BaseRenderer renderer = null;
            ObjectMapper mapper = new ObjectMapper();
            // The renderer entry is parsed into a Jackson tree because the symbol and renderer
            // constructors below take a JsonNode. If the entry is absent, toString throws, the
            // general catch prints it, and symbol, renderer and renderFields all stay empty.
            JsonNode rootNode = mapper.readTree(valuesMap.get("renderer").toString());
            // 找到符合类型
            JsonNode symbolNode = rootNode.get("symbol");
            // The type is read only when a top-level symbol node exists; renderers without one
            // leave symbolType empty.
            JsonNode symbolTypeNode = symbolNode != null ? symbolNode
                    .get("type") : null;
            if (symbolTypeNode != null) {
                // 符合类型
                symbolType = symbolTypeNode.getTextValue();
                // 符合集
                if ("esriCS".equals(symbolType)) {
                    CompositeSymbol cs = new CompositeSymbol();
                    ArrayNode symbols = (ArrayNode) symbolNode.get("symbols");
                    // Each child of the symbols array is parsed with parseSymbol and added in
                    // order. Any exception, including one from an absent symbols array, is
                    // rethrown unchecked and caught by the general catch below, which leaves
                    // symbol null.
                    try {
                        for (int i = 0; i < symbols.size(); i++) {
                            Symbol s = parseSymbol(symbols.get(i));
                            cs.add(s);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    symbol = cs;
                } else if ("esriSMS".equals(symbolType)) {
                    // A simple marker becomes the shared symbol directly, built from the same
                    // node.
                    symbol = new MelranexSimpleMarketsymbol(symbolNode);
                }
            }

            // 渲染方式
            String rType = rootNode.get("type").asText();
            // With a simple renderer whose symbol is esriSMS or esriCS no renderer is set, because
            // that symbol already reaches each graphic through the symbol field. Example: type
            // simple with symbol type esriSFS gets a SimpleRenderer, while type simple with esriCS
            // gets none.
            if (rType.equals("simple")) {
                // 如果简单
                if (!("esriSMS".equals(symbolType) || "esriCS".equals(symbolType))) {
                    renderer = new SimpleRenderer(rootNode);
                }

            } else {
                // 如果不是简单符合,渲染类型UniqueValueRenderer
                renderer = new UniqueValueRenderer(rootNode);
                JsonNode defaultSymbolNode = rootNode.get("defaultSymbol");
                ((UniqueValueRenderer) renderer)
                        .setDefaultSymbol(parseSymbol(defaultSymbolNode));

            }
            if (renderer != null) {
                this.setRenderer(renderer);
            }
            // 拼接渲染字段的语句
            StringBuilder sb = new StringBuilder(
                    "select geometry.shape,geometry.sp_id");

            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    sb.append(String.format(",attribute.%s",
                            jsonArray.getString(i)));
                }
            }
            sb.append(" FROM geometry");
            if (jsonArray.length() > 0) {
                sb.append(" left join attribute on geometry.sp_id=attribute.sp_id");
            }

            // renderFields keeps the metadata order and decides which attributes are copied onto
            // graphics when features are created or edited.
            for (int i = 0; i < jsonArray.length(); i++) {
                String fieldName = jsonArray.getString(i);
                renderFields.add(fieldName);
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs even after a failure; reference stays null if reading the metadata failed before it
        // was assigned.
        setDefaultSpatialReference(reference);
    }

    /**
     * Rebuilds the layer from scratch for the current extent on the worker thread. It clears every
     * graphic and the id map, then reads matching rows page by page and adds each page in one
     * batch. The call returns at once and the work happens later.
     */
    public void loadGraphics() {
        // Cancelling first stops an older load before this one is queued behind it, so the two
        // never fill the layer in turn.
        if (futureTask != null) {
            futureTask.cancel(true);
        }
        futureTask=new FutureTask<Boolean>(new Callable<Boolean>() {
            int count = 0;

            @Override
            public Boolean call() {
                // The layer and the id bookkeeping are cleared together under the g_ids lock, so
                // an edit method on another thread never looks up an id whose graphic has already
                // been removed.
                graphics.clear();
                synchronized (g_ids) {
                    g_ids.clear();
                    ids.clear();
                    removeAll();
                }
                // Checked again because the task can run long after construction; a missing file
                // leaves the layer empty and the task reports true.
                File file = new File(layerPath);
                if (!file.exists()) {
                    return true;
                }
                Stmt sqliteStatement = null;
                int pageSize = 300000;
                try {
                    sqliteStatement = database.prepare("SELECT COUNT(sp_id) FROM geometry");
                    if (sqliteStatement.step()) {
                        count = sqliteStatement.column_int(0);
                    }
                    // pages is fractional so that a partial last page still runs. Example: 450000
                    // rows give 1.5 and the loop runs for p = 0 and 1, while an empty table gives
                    // 0 and the loop is skipped. The count covers the whole table, not only the
                    // extent.
                    double pages = count / (double) pageSize;
                    sqliteStatement.close();
                    Envelope envelope = new Envelope();
                    // The extent is captured once before the loop, so every page filters against
                    // the same envelope even if the map moves meanwhile.
                    MainActivity.mapView.getExtent().queryEnvelope(envelope);
                    // The loop also ends as soon as the task is cancelled with interruption.
                    for (int p = 0; p < pages && !Thread.currentThread().isInterrupted(); p++) {
                        graphics.clear();
                        ids.clear();
                        int offset;
                        synchronized (g_ids) {
                            // offset is one less than the number of ids already tracked, or 0
                            // while nothing is tracked.
                            offset = g_ids.size() > 0 ? g_ids.size() - 1 : 0;
                        }
                        // The render field list is parsed again from metadata on each page; it
                        // fixes both which attribute columns are selected and their positions in
                        // each row.
                        JSONArray jsonArray = new JSONArray(valuesMap.get("rendererfield"));
                        // 拼接渲染字段的语句
                        StringBuilder sb = new StringBuilder(
                                "select geometry.shape,geometry.sp_id");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                sb.append(String.format(",attribute.%s",
                                        jsonArray.getString(i)));
                            }
                        }
                        sb.append(" FROM geometry");
                        if (jsonArray.length() > 0) {
                            sb.append(" left join attribute on geometry.sp_id=attribute.sp_id");
                        }
                        // Locale.US keeps a dot as the decimal separator in %f, so the SQL stays
                        // valid under locales that write commas. The condition is a rectangle
                        // overlap test: a row passes when its box starts before the extent ends
                        // and ends after it starts on both axes. Example: an extent with x from 0
                        // to 10 admits a box with x from 8 to 12 but not one from 11 to 15.
                        sb.append(String
                                .format(Locale.US, " where geometry.xmin<%f and geometry.ymin<%f and geometry.xmax>%f and geometry.ymax>%f limit %d offset %d",
                                        envelope.getXMax(), envelope.getYMax(),
                                        envelope.getXMin(), envelope.getYMin(),
                                        pageSize, offset));
                        sqliteStatement = database.prepare(sb.toString());

                        JsonFactory f = new JsonFactory();
                        while (sqliteStatement.step() && !Thread.currentThread().isInterrupted()) {
                            // Column 0 holds the geometry as Esri JSON text, column 1 the sp_id,
                            // and render field i sits at column i + 2.
                            JSONObject jsonObject = new JSONObject(sqliteStatement.column_string(0));
                            Map<String, Object> attrs = new HashMap<String, Object>();
                            String sp_id = sqliteStatement.column_string(1);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                attrs.put(jsonArray.getString(i), sqliteStatement.column_string(i + 2));
                            }
                            // sp_id is always among the graphic's attributes; a render field of
                            // that name, read from the attribute table, takes precedence over the
                            // geometry table's id.
                            if (!attrs.containsKey("sp_id")) {
                                attrs.put("sp_id", sp_id);
                            }
                            // An id already on the layer is skipped, so a row returned by more
                            // than one page is added only once.
                            synchronized (g_ids) {
                                if (g_ids.containsKey(sp_id)) {
                                    continue;
                                }
                            }
                            // The geometry is rebuilt from the JSON text through a Jackson parser;
                            // the graphic carries the shared symbol and only render fields plus
                            // sp_id.
                            Graphic g = new Graphic(GeometryEngine
                                    .jsonToGeometry(
                                            f.createJsonParser(jsonObject.toString()))
                                    .getGeometry(), symbol, attrs);
                            graphics.add(g);
                            ids.add(sp_id);
                        }
                        sqliteStatement.close();
                        // The returned graphic ids are paired with the page's sp_ids by index,
                        // relying on the same order as the array. The local int array shadows the
                        // ids field, hence the qualified MelranexLayerFeature.this.ids below.
                        int[] ids=addGraphics(graphics
                                .toArray(new Graphic[graphics.size()]));
                        synchronized (g_ids) {
                            for (int i = 0; i < ids.length; i++) {
                                g_ids.put(MelranexLayerFeature.this.ids.get(i), ids[i]);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (sqliteStatement != null) {
                        try {
                            sqliteStatement.close();
                        } catch (jsqlite.Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            }
        }) {
            @Override
            protected void done() {
            }
        };
        // Queued on the single worker; nothing has been read when this method returns.
        mFixedThreadPool.execute(futureTask);

    }

    /**
     * Brings the layer into line with the current extent without clearing it. It adds graphics for
     * matching rows not yet tracked and removes tracked graphics whose rows no longer overlap the
     * extent. It runs on the worker thread like loadGraphics and cancels any pending or running
     * load first.
     */
    @Override
    public void reLoad() {
        if (futureTask != null) {
            futureTask.cancel(true);
        }
        futureTask=new FutureTask<Boolean>(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Reset on each pass; it ends up listing every sp_id in the extent, including
                // features already shown, and it drives the removal step below.
                newIds.clear();
                File file = new File(layerPath);
                if (!file.exists()) {
                    return true;
                }
                Stmt sqliteStatement = null;
                try {
                    JSONArray jsonArray = new JSONArray(valuesMap.get("rendererfield"));
                    // 拼接渲染字段的语句
                    StringBuilder sb = new StringBuilder(
                            "select geometry.shape,geometry.sp_id");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            sb.append(String.format(",attribute.%s",
                                    jsonArray.getString(i)));
                        }
                    }
                    sb.append(" FROM geometry");
                    if (jsonArray.length() > 0) {
                        sb.append(" left join attribute on geometry.sp_id=attribute.sp_id");
                    }
                    Envelope envelope = new Envelope();
                    MainActivity.mapView.getExtent().queryEnvelope(envelope);
                    // Same overlap test as loadGraphics but without paging, so every matching row
                    // is read through one statement.
                    sb.append(String
                            .format(Locale.US, " where geometry.xmin<%f and geometry.ymin<%f and geometry.xmax>%f and geometry.ymax>%f",
                                    envelope.getXMax(), envelope.getYMax(),
                                    envelope.getXMin(), envelope.getYMin()));
                    sqliteStatement = database.prepare(sb.toString());
                    JsonFactory f = new JsonFactory();
                    while (sqliteStatement.step()) {
                        JSONObject jsonObject = new JSONObject(sqliteStatement.column_string(0));
                        Map<String, Object> attrs = new HashMap<String, Object>();
                        String sp_id = sqliteStatement.column_string(1);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            attrs.put(jsonArray.getString(i), sqliteStatement.column_string(i + 2));
                        }
                        if (!attrs.containsKey("sp_id")) {
                            attrs.put("sp_id", sp_id);
                        }
                        // Recorded before the duplicate check, so features that are already shown
                        // survive the removal step.
                        newIds.add(sp_id);
                        // The check and the add happen under one lock, and each graphic is added
                        // on its own so its id can be stored at once.
                        synchronized (g_ids) {
                            if (g_ids.containsKey(sp_id)) {
                                continue;
                            }
                            Graphic g = new Graphic(GeometryEngine
                                    .jsonToGeometry(
                                            f.createJsonParser(jsonObject.toString()))
                                    .getGeometry(), symbol, attrs);
                            g_ids.put(sp_id, addGraphic(g));
                        }
                    }
                    sqliteStatement.close();
                    // Removes from the layer and from g_ids every feature not seen in this pass,
                    // using iterator.remove because removing through the map while iterating would
                    // throw ConcurrentModificationException. Example: tracked ids 1, 2, 3 and
                    // newIds 2, 3, 4 leave 2, 3, 4 once 4 has been added and 1 removed. A failure
                    // earlier in the pass skips this step.
                    synchronized (g_ids) {
                        for (Iterator<Map.Entry<String, Integer>> iterator = g_ids.entrySet().iterator(); iterator.hasNext();) {
                            Map.Entry<String, Integer> g_id = iterator.next();
                            if (!newIds.contains(g_id.getKey())) {
                                int val= g_id.getValue();
                                removeGraphic(val);
                                iterator.remove();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (sqliteStatement != null) {
                        try {
                            sqliteStatement.close();
                        } catch (jsqlite.Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            }
        }) {
            @Override
            protected void done() {
            }
        };
        mFixedThreadPool.execute(futureTask);

    }

    /**
     * 格式化 符合
     *
     * @param jsonNode
     * @return
     */
    private Symbol parseSymbol(JsonNode jsonNode) throws Exception {
        // Maps the JSON type field to an ArcGIS symbol class. A null node, a node without a type,
        // or an unrecognised type returns null instead of throwing.
        JsonNode symbolTypeNode = jsonNode != null ? jsonNode.get("type")
                : null;
        Symbol symbol = null;
        if (symbolTypeNode != null) {
            String symbolType = symbolTypeNode.getTextValue();
            if ("esriTS".equals(symbolType)) {
                symbol = new TextSymbol(jsonNode);

            } else if ("esriSMS".equals(symbolType)) {
                symbol = new MelranexSimpleMarketsymbol(jsonNode);
            } else if ("esriSLS".equals(symbolType)) {
                symbol = new SimpleLineSymbol(jsonNode);
            } else if ("esriSFS".equals(symbolType)) {
                symbol = new SimpleFillSymbol(jsonNode);
            } else if ("esriPMS".equals(symbolType)) {
                symbol = new PictureMarkerSymbol(jsonNode);
            } else if ("esriPFS".equals(symbolType)) {
                symbol = new PictureFillSymbol(jsonNode);
            } else if (symbolType != null
                    && symbolType.startsWith(MultiLayerSymbol.TYPE_PREFIX)) {
                symbol = new MultiLayerSymbol(jsonNode);
            }
        }
        return symbol;
    }

    /**
     * Stops the worker first, interrupting a running load, then closes the database. A load still
     * stepping a statement may then fail and only print the error, and no query method works after
     * this call.
     */
    @Override
    public void closeDatabase() {
        //关闭线程池
        if (mFixedThreadPool != null) {
            try {
                mFixedThreadPool.shutdownNow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //关闭数据库
        if (database != null) {
            try {
                database.close();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes one feature everywhere: its graphic, its picture files, and its attribute, geometry
     * and picture rows.
     */
    @Override
    public void melranexDelete(String spID) {
        synchronized (g_ids) {
            if (g_ids.containsKey(spID)) {
                int gID = g_ids.remove(spID);
                this.removeGraphic(gID);
            }
        }
        // Picture names come from the attribute row, so they must be read before that row is
        // deleted below; reversing the order would find nothing to clean up.
        List<String> picNames = melranexPictures(spID);
        for (String picName : picNames) {
            File file = new File(String.format("%s%s", MelranexDelegate.melranexDataPath, picName));
            // A file is removed only when its canonical path lies under the data directory, so a
            // stored name such as ../x is never deleted outside it.
            if (isInDataPath(file) && file.exists()) {
                file.delete();
            }
        }
        Stmt sqliteStatement = null;
        // The deletes run one after another without a transaction; a failure stops the remaining
        // ones and leaves the earlier ones applied.
        try {
            sqliteStatement = database.prepare("delete from attribute where sp_id=?");
            sqliteStatement.bind(1, spID);
            sqliteStatement.step();
            sqliteStatement.close();

            sqliteStatement = database.prepare("delete from geometry where sp_id=?");
            sqliteStatement.bind(1, spID);
            sqliteStatement.step();
            sqliteStatement.close();

            // Picture rows are matched by picture name here, one delete per name.
            for (int i = 0; i < picNames.size(); i++) {
                sqliteStatement = database.prepare("delete from picture where pic_id = ?");
                sqliteStatement.bind(1, picNames.get(i));
                sqliteStatement.step();
                sqliteStatement.close();
            }

        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public SpatialReference melranexSR() {
        return getDefaultSpatialReference();
    }

    /**
     * Runs the given statement text as is and turns each result row into a JSON object keyed by
     * column name, with NULL values stored as empty strings. On an error the rows gathered before
     * it are still returned.
     */
    @Override
    public JSONArray melranexSearchBySQL(String sql) {
        JSONArray jsonArray = new JSONArray();
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare(sql);
            while (sqliteStatement.step()) {
                JSONObject jsonObject = new JSONObject();
                for (int i = 0; i < sqliteStatement.column_count(); i++) {
                    String key = sqliteStatement.column_name(i);
                    String value = sqliteStatement.column_string(i);
                    if (value != null)
                        jsonObject.put(key, value);
                    else
                        jsonObject.put(key, "");
                }
                jsonArray.put(jsonObject);
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }

    @Override
    public String melranexLayerPath() {
        // A null path is reported as an empty string, so callers never receive null.
        return layerPath == null ? "" : layerPath;
    }

    /**
     * Finds stored geometries near the given geometry in two stages: a SQL bounding box overlap on
     * the query's envelope, then an exact test chosen by the layer's shape type.
     */
    @Override
    public List<Geometry> melranexSearchByEnvelope(Geometry geometry) {
        List<Geometry> geometries = new ArrayList<Geometry>();
        Envelope query = new Envelope();
        geometry.queryEnvelope(query);
        Stmt sqliteStatement = null;
        try {
            // The binds below give xmin < query xmax, xmax > query xmin, ymin < query ymax and
            // ymax > query ymin, the same rectangle overlap the load tasks use.
            sqliteStatement = database.prepare("select shape from geometry where xmin < ? and xmax > ? and ymin < ? and ymax > ?");
            sqliteStatement.bind(1, query.getXMax());
            sqliteStatement.bind(2, query.getXMin());
            sqliteStatement.bind(3, query.getYMax());
            sqliteStatement.bind(4, query.getYMin());

            JsonFactory f = new JsonFactory();
            while (sqliteStatement.step()) {
                Geometry geo = GeometryEngine.jsonToGeometry(f.createJsonParser(sqliteStatement.column_string(0)))
                        .getGeometry();
                // Points pass on the box test alone. Polylines must contain or intersect the
                // query, and any other shape type also passes when the query contains it, so a
                // polygon lying wholly inside the query area is found. A null shape type throws an
                // unchecked exception out of this method.
                if (layerShapeType.equals("point")) {
                    geometries.add(geo);
                } else if (layerShapeType.equals("polyline")) {
                    if (GeometryEngine.contains(geo, geometry, getDefaultSpatialReference())
                            || GeometryEngine.intersects(geo, geometry, getDefaultSpatialReference())) {
                        geometries.add(geo);
                    }
                } else {
                    if (GeometryEngine.contains(geometry, geo, getDefaultSpatialReference())
                            || GeometryEngine.contains(geo, geometry, getDefaultSpatialReference())
                            || GeometryEngine.intersects(geo, geometry, getDefaultSpatialReference())) {
                        geometries.add(geo);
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
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return geometries;
    }

    /**
     * Returns the sp_ids of features hit by a tap. Rows whose box overlaps query are parsed;
     * points need only that overlap, while every other shape type must contain the tapped point or
     * intersect query, so the size of query sets how near a tap must land.
     */
    @Override
    public List<String> melranexSearchByTouch(Point point, Envelope query) {
        List<String> ids = new ArrayList<String>();
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare("select sp_id,shape from geometry where xmin < ? and xmax > ? and ymin < ? and ymax > ?");
            sqliteStatement.bind(1, query.getXMax());
            sqliteStatement.bind(2, query.getXMin());
            sqliteStatement.bind(3, query.getYMax());
            sqliteStatement.bind(4, query.getYMin());

            JsonFactory f = new JsonFactory();
            while (sqliteStatement.step()) {
                Geometry geo = GeometryEngine.jsonToGeometry(f.createJsonParser(sqliteStatement.column_string(1)))
                        .getGeometry();
                if (layerShapeType.equals("point")) {
                    ids.add(sqliteStatement.column_string(0));
                } else if (layerShapeType.equals("polyline")) {
                    if (GeometryEngine.contains(geo, point, getDefaultSpatialReference())
                            || GeometryEngine.intersects(geo, query, getDefaultSpatialReference())) {
                        ids.add(sqliteStatement.column_string(0));
                    }
                } else {
                    if (GeometryEngine.contains(geo, point, getDefaultSpatialReference())
                            || GeometryEngine.intersects(geo, query, getDefaultSpatialReference())) {
                        ids.add(sqliteStatement.column_string(0));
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
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ids;
    }

    /**
     * Returns every column of the first attribute row for spID, with NULLs as empty strings; an
     * unknown id or an error gives an empty map.
     */
    @Override
    public HashMap<String, String> melranexAttributes(String spID) {
        HashMap<String, String> values = new HashMap<String, String>();
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare("select * from attribute where sp_id=?");
            sqliteStatement.bind(1, spID);
            if (sqliteStatement.step()) {
                for (int i = 0; i < sqliteStatement.column_count(); i++) {
                    String key = sqliteStatement.column_name(i);
                    String value = sqliteStatement.column_string(i);
                    if (value != null)
                        values.put(key, value);
                    else
                        values.put(key, "");
                }
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return values;
    }

    /**
     * Looks up the first sp_id whose 名称 column equals name, and returns an empty string when
     * nothing matches or the query fails.
     */
    @Override
    public String melranexAttributeId(String name) {
        String spID = "";
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare("select sp_id from attribute where \"名称\"=?");
            sqliteStatement.bind(1, name);
            if (sqliteStatement.step()) {
                spID = sqliteStatement.column_string(0);
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return spID;
    }

    /**
     * Reads one column of one feature. key goes into the SQL text as a column name, while spID is
     * bound; an empty string comes back when no row matches.
     */
    @Override
    public String melranexAttribute(String spID, String key) {
        String attribute = "";
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare(String.format(
                    "select %s from attribute where sp_id=?", key));
            sqliteStatement.bind(1, spID);
            if (sqliteStatement.step()) {
                attribute = sqliteStatement.column_string(0);
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return attribute;
    }

    /**
     * The fields entry is read from the table each time rather than from valuesMap, so columns
     * added through melranexAlertFields are included. Returns null when the entry is absent or is
     * not a JSON array.
     */
    @Override
    public JSONArray melranexFields() {
        JSONArray jsonArray = null;
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare("select value from metadata where name='fields';");
            if (sqliteStatement.step()) {
                jsonArray = new JSONArray(sqliteStatement.column_string(0));
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return jsonArray;
    }

    @Override
    public String melranexShapetype() {
        return layerShapeType;
    }

    /**
     * Creates a feature. It takes the next sp_id, writes the geometry row with the envelope that
     * extent queries filter on, writes an attribute row from the map, and adds a graphic carrying
     * only render-field attributes. Returns the new id, or "0" if the id query itself failed.
     */
    @Override
    public String melranexShape(Geometry geometry, HashMap<String, String> attribute) {
        String spID = "0";
        Envelope envelope = new Envelope();
        geometry.queryEnvelope(envelope);
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare("SELECT MAX(sp_id) FROM geometry");
            if (sqliteStatement.step()) {
                // The new id is one above the current maximum, so 41 gives "42". On an empty table
                // MAX yields NULL, which SQLite reads as 0 for an integer column, giving "1".
                spID = String.format("%d", sqliteStatement.column_int(0)+1);
            }
            sqliteStatement.close();
            sqliteStatement = database.prepare("insert into geometry (sp_id,shape,xmin,xmax,ymin,ymax)values(?,?,?,?,?,?)");
            sqliteStatement.bind(1, spID);
            // Stored as Esri JSON in the layer's spatial reference, the form the load tasks parse
            // back.
            sqliteStatement.bind(2, GeometryEngine.geometryToJson(getDefaultSpatialReference(), geometry));
            sqliteStatement.bind(3, envelope.getXMin());
            sqliteStatement.bind(4, envelope.getXMax());
            sqliteStatement.bind(5, envelope.getYMin());
            sqliteStatement.bind(6, envelope.getYMax());
            sqliteStatement.step();
            sqliteStatement.close();

            // The column list and the placeholder list grow together, one key and one ? per entry.
            // Example: keys a and b give insert into attribute (sp_id,a,b)values(?,?,?).
            StringBuilder sb = new StringBuilder(
                    "insert into attribute (sp_id");
            StringBuilder sb1 = new StringBuilder(")values(?");
            Map<String, Object> attrs = new HashMap<String, Object>();
            for (Map.Entry<String, String> en : attribute.entrySet()) {
                String key = en.getKey().toString();
                String value = attribute.get(key);
                if (renderFields.contains(key)) {
                    attrs.put(key, value);
                }
                sb.append(",");
                sb.append(key);
                sb1.append(",");
                sb1.append("?");
            }
            sb.append(sb1.append(")").toString());
            sqliteStatement = database.prepare(sb.toString());
            sqliteStatement.bind(1, spID);
            int i = 2;
            // Values are bound by walking the same HashMap a second time; the map is not changed
            // in between, so its order matches the column list built above.
            for (Map.Entry<String, String> en : attribute.entrySet()) {
                sqliteStatement.bind(i, attribute.get(en.getKey().toString()));
                i++;
            }

            sqliteStatement.step();
            sqliteStatement.close();
            // The graphic uses the shared symbol and only the render-field attributes collected
            // above.
            Graphic g = new Graphic(geometry, symbol, attrs);
            synchronized (g_ids) {
                MelranexLayerFeature.this.g_ids.put(spID, addGraphic(g));
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {

                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return spID;
    }

    /**
     * Replaces a feature's geometry: first on its graphic if it is on the layer, then in the
     * stored shape and envelope, so later extent queries find it at its new place.
     */
    @Override
    public void melranexShape(String spID, Geometry geometry) {
        Envelope envelope = new Envelope();
        geometry.queryEnvelope(envelope);
        synchronized (g_ids) {
            if (g_ids.containsKey(spID)) {
                updateGraphic(g_ids.get(spID), geometry);
            }
        }
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare("update geometry set shape=?,xmin=?,xmax=?,ymin=?,ymax=? where sp_id=?");
            sqliteStatement.bind(1, GeometryEngine.geometryToJson(getDefaultSpatialReference(), geometry));
            sqliteStatement.bind(2, envelope.getXMin());
            sqliteStatement.bind(3, envelope.getXMax());
            sqliteStatement.bind(4, envelope.getYMin());
            sqliteStatement.bind(5, envelope.getYMax());
            sqliteStatement.bind(6, spID);
            sqliteStatement.step();
            sqliteStatement.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads and parses one stored geometry; null when the id is unknown or the JSON cannot be
     * parsed.
     */
    @Override
    public Geometry melranexShape(String spID) {
        Geometry geometry = null;
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare("select shape from geometry where sp_id=?");
            sqliteStatement.bind(1, spID);
            JsonFactory f = new JsonFactory();
            if (sqliteStatement.step()) {
                geometry = GeometryEngine
                        .jsonToGeometry(
                                f.createJsonParser(sqliteStatement.column_string(0)))
                        .getGeometry();
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return geometry;
    }

    /**
     * dtDoc holds names separated by |. Empty pieces are dropped, so "a.doc||b.pdf|" yields a.doc
     * and b.pdf, and a NULL column gives an empty list.
     */
    @Override
    public List<String> melranexDocument(String spID) {
        List<String> docNames = new ArrayList<String>();
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare("select dtDoc from attribute where sp_id=?");
            sqliteStatement.bind(1, spID);
            if (sqliteStatement.step()) {
                String temp = sqliteStatement.column_string(0);
                if (temp != null) {
                    String[] names = temp.split("\\|");
                    for (int i = 0; i < names.length; i++) {
                        if (names[i].length() > 0) {
                            docNames.add(names[i]);
                        }
                    }
                }

            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return docNames;
    }

    /**
     * Adds a column to the attribute table and records it in the fields metadata. "数字" gives a
     * DOUBLE column described as double, while "文本" and "预设" give TEXT columns described as
     * string. Only "预设" passes the given array on to MelranexDelegate.getDtJson.
     */
    @Override
    public Boolean melranexAlertFields(String key, String type, JSONArray array) {
        Boolean isTrue = false;
        Stmt sqliteStatement = null;
        // The field list is read before the schema change. If it is null the column is still
        // added, but metadata is left alone and false is returned.
        JSONArray jsonArray = melranexFields();
        try {
            switch (type) {
                case "数字":
                    sqliteStatement = database.prepare(String.format(
                            "ALTER TABLE attribute add %s SEX %s", key,
                            "DOUBLE"));
                    sqliteStatement.step();
                    sqliteStatement.close();
                    if (jsonArray != null) {
                        jsonArray.put(MelranexDelegate.getDtJson(key, 1, "double",
                                new JSONArray()));
                    }
                    break;
                case "文本":
                    sqliteStatement = database.prepare(String.format(
                            "ALTER TABLE attribute add %s SEX %s", key, "TEXT"));
                    sqliteStatement.step();
                    sqliteStatement.close();
                    if (jsonArray != null) {
                        jsonArray.put(MelranexDelegate.getDtJson(key, 1, "string",
                                new JSONArray()));
                    }
                    break;
                case "预设":
                    sqliteStatement = database.prepare(String.format(
                            "ALTER TABLE attribute add %s SEX %s", key, "TEXT"));
                    sqliteStatement.step();
                    sqliteStatement.close();
                    if (jsonArray != null) {
                        jsonArray.put(MelranexDelegate.getDtJson(key, 1, "string", array));
                    }
                    break;
            }
            // The whole list, including the new entry, is written back as one JSON string, and
            // true is returned only after that write.
            if (jsonArray != null) {
                sqliteStatement = database
                        .prepare("update metadata set value=? where name=?");
                sqliteStatement.bind(1, jsonArray.toString());
                sqliteStatement.bind(2, "fields");
                sqliteStatement.step();
                sqliteStatement.close();
                isTrue = true;
            }

        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isTrue;
    }

    /**
     * Updates one attribute value. The graphic changes only when key is a render field, since
     * graphics hold no other attributes; its attribute map is fetched, changed and passed back
     * through updateGraphic.
     */
    @Override
    public void melranexAttribute(String spID, String key, String value) {
        synchronized (g_ids) {
            if (renderFields.contains(key) && this.g_ids.containsKey(spID)) {
                Graphic g=getGraphic(g_ids.get(spID));
                Map<String,Object> attributes=g.getAttributes();
                attributes.put(key, value);
                updateGraphic(this.g_ids.get(spID), attributes);
            }
        }
        Stmt sqliteStatement = null;
        try {
            // key becomes a column name in the SQL text, while value and spID are bound.
            sqliteStatement = database.prepare(String.format(
                    "update attribute set %s=? where sp_id=?", key));
            sqliteStatement.bind(1, value);
            sqliteStatement.bind(2, spID);
            sqliteStatement.step();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads dtPic, a |-separated list of picture names, and drops empty pieces. Returns an empty
     * list when the row is absent or the column is NULL.
     */
    @Override
    public List<String> melranexPictures(String spID) {
        List<String> picNames = new ArrayList<String>();
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare("select dtPic from attribute where sp_id=?");
            sqliteStatement.bind(1, spID);
            if (sqliteStatement.step()) {
                String temp = sqliteStatement.column_string(0);
                if (temp != null) {
                    String[] names = temp.split("\\|");
                    for (int i = 0; i < names.length; i++) {
                        if (names[i].length() > 0)
                            picNames.add(names[i]);
                    }
                }

            }
            sqliteStatement.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return picNames;
    }

    /**
     * Stores a feature's picture names as one |-joined string: a.jpg and b.jpg become
     * "a.jpg|b.jpg", and an empty list becomes an empty string. The graphic is patched too when
     * dtPic is a render field.
     */
    @Override
    public void melranexPictures(String spID, List<String> picNames) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < picNames.size(); i++) {
            if (i > 0)
                sb.append("|");
            sb.append(picNames.get(i));
        }
        synchronized (g_ids) {
            if (renderFields.contains("dtPic") && g_ids.containsKey(spID)) {
                Graphic g=getGraphic(g_ids.get(spID));
                Map<String,Object> attributes=g.getAttributes();
                attributes.put("dtPic", sb.toString());
                updateGraphic(this.g_ids.get(spID), attributes);
            }
        }
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database
                    .prepare("update attribute set dtPic=? where sp_id=?");
            sqliteStatement.bind(1, sb.toString());
            sqliteStatement.bind(2, spID);
            sqliteStatement.step();
            sqliteStatement.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Writes or removes the picture row keyed by spID together with its position and rotation.
     * Null bytes delete the row; anything else creates the table if needed, upgrades it and
     * replaces the row.
     */
    @Override
    public void melranexPictures(String spID, byte[] pictureBytes, double x, double y, double z, double rotation) {
        Stmt stmt = null;
        try {
            //创建或者更新数据库
            if (pictureBytes == null) {
                //移除
                stmt = database.prepare("delete from picture where pic_id = ?");
                stmt.bind(1, spID);
                stmt.step();
                stmt.close();
            } else {
                // CREATE TABLE if NOT EXISTS leaves an existing table untouched, which is why the
                // column check follows.
                stmt = database.prepare("CREATE TABLE if NOT EXISTS picture (pic_id TEXT PRIMARY KEY,pic_value BLOB, pic_x REAL NOT NULL DEFAULT 0, pic_y REAL NOT NULL DEFAULT 0, pic_z REAL NOT NULL DEFAULT 0, pic_angle REAL NOT NULL DEFAULT 0)");
                stmt.step();
                stmt.close();
                //判断原表是否拥有新字段，没有就添加
                stmt = database.prepare("SELECT * FROM sqlite_master where name = ? and sql like ? ");
                stmt.bind(1, "picture");
                stmt.bind(2, "%pic_angle%");
                if (!stmt.step()) {
                    stmt.close();
                    stmt = database.prepare("alter table picture add pic_x REAL NOT NULL DEFAULT 0");
                    stmt.step();
                    stmt.close();
                    stmt = database.prepare("alter table picture add pic_y REAL NOT NULL DEFAULT 0");
                    stmt.step();
                    stmt.close();
                    stmt = database.prepare("alter table picture add pic_z REAL NOT NULL DEFAULT 0");
                    stmt.step();
                    stmt.close();
                    stmt = database.prepare("alter table picture add pic_angle REAL NOT NULL DEFAULT 0");
                    stmt.step();
                    stmt.close();
                }else{
                    stmt.close();
                }
                //插入
                stmt = database.prepare("REPLACE INTO picture(pic_value,pic_id,pic_x,pic_y,pic_z,pic_angle) VALUES(?,?,?,?,?,?)");
                stmt.bind(1, pictureBytes);
                stmt.bind(2, spID);
                stmt.bind(3, x);
                stmt.bind(4, y);
                stmt.bind(5, z);
                stmt.bind(6, rotation);
                stmt.step();
                stmt.close();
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
    }

    /**
     * Performs the same table creation and upgrade as the writer, so reading works on files that
     * never had a picture table. Returns null when spID has no row.
     */
    @Override
    public AttributeImageInfo melranexGetPicture(String spID) {
        AttributeImageInfo attributeImageInfo = null;
        Stmt stmt = null;
        try {
            //判断原表是否拥有新表，没有就创建
            stmt = database.prepare("CREATE TABLE if NOT EXISTS picture (pic_id TEXT PRIMARY KEY,pic_value BLOB, pic_x REAL NOT NULL DEFAULT 0, pic_y REAL NOT NULL DEFAULT 0, pic_z REAL NOT NULL DEFAULT 0, pic_angle REAL NOT NULL DEFAULT 0)");
            stmt.step();
            stmt.close();
            //判断原表是否拥有新字段，没有就添加
            stmt = database.prepare("SELECT * FROM sqlite_master where name = ? and sql like ? ");
            stmt.bind(1, "picture");
            stmt.bind(2, "%pic_angle%");
            if (!stmt.step()) {
                stmt.close();
                stmt = database.prepare("alter table picture add pic_x REAL NOT NULL DEFAULT 0");
                stmt.step();
                stmt.close();
                stmt = database.prepare("alter table picture add pic_y REAL NOT NULL DEFAULT 0");
                stmt.step();
                stmt.close();
                stmt = database.prepare("alter table picture add pic_z REAL NOT NULL DEFAULT 0");
                stmt.step();
                stmt.close();
                stmt = database.prepare("alter table picture add pic_angle REAL NOT NULL DEFAULT 0");
                stmt.step();
                stmt.close();
            }else{
                stmt.close();
            }
            //查找
            stmt = database.prepare("SELECT pic_value,pic_x,pic_y,pic_z,pic_angle FROM picture WHERE pic_id = ?");
            stmt.bind(1, spID);
            if (stmt.step()) {
                byte[] value = stmt.column_bytes(0);
                double x = stmt.column_double(1);
                double y = stmt.column_double(2);
                double z = stmt.column_double(3);
                double rotation = stmt.column_double(4);
                attributeImageInfo = new AttributeImageInfo(value,x,y,z,rotation);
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
        return attributeImageInfo;
    }

    /**
     * Creates a feature with only a geometry and a dtPic list, using the same next-id rule as
     * melranexShape, and returns its id, or "0" if the id query failed.
     */
    @Override
    public String melranexPictures(Geometry geometry, List<String> picNames) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < picNames.size(); i++) {
            if (i > 0)
                sb.append("|");
            sb.append(picNames.get(i));
        }
        Envelope envelope = new Envelope();
        geometry.queryEnvelope(envelope);
        String spID = "0";
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare("SELECT MAX(sp_id) FROM geometry");
            if (sqliteStatement.step()) {
                spID = String.format("%d", sqliteStatement.column_int(0)+1);
            }
            sqliteStatement.close();
            sqliteStatement = database
                    .prepare("insert into geometry (sp_id,shape,xmin,xmax,ymin,ymax)values(?,?,?,?,?,?)");
            sqliteStatement.bind(1, spID);
            sqliteStatement.bind(2, GeometryEngine.geometryToJson(getDefaultSpatialReference(), geometry));
            sqliteStatement.bind(3, envelope.getXMin());
            sqliteStatement.bind(4, envelope.getXMax());
            sqliteStatement.bind(5, envelope.getYMin());
            sqliteStatement.bind(6, envelope.getYMax());
            sqliteStatement.step();
            sqliteStatement.close();
            sqliteStatement = database
                    .prepare("insert into attribute (sp_id,dtPic)values(?,?)");
            sqliteStatement.bind(1, spID);
            sqliteStatement.bind(2, sb.toString());
            sqliteStatement.step();
            sqliteStatement.close();
            Map<String, Object> attrs = new HashMap<String, Object>();
            // dtPic goes onto the graphic only when it is a render field; otherwise the graphic
            // carries no attributes.
            if (renderFields.contains("dtPic")) {
                attrs.put("dtPic", sb.toString());
            }
            synchronized (g_ids) {
                MelranexLayerFeature.this.g_ids.put(spID,
                        addGraphic(new Graphic(geometry, symbol, attrs)));
            }
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {

                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return spID;
    }

    /**
     * Counts attribute rows whose dtTime, read from its twelfth character onward, lies strictly
     * between startTime and endTime compared as text.
     */
    @Override
    public int melranexCount(String startTime, String endTime) {
        int count = 0;
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare("SELECT COUNT(sp_id) FROM attribute WHERE SUBSTR(dtTime,12,25)<? and SUBSTR(dtTime,12,25)>?");
            // Java substring starts at index 11, which counts from 0, and SQL SUBSTR starts at 12,
            // which counts from 1, so both begin at the same character. Both arguments must be at
            // least 25 characters long; a shorter one throws an unchecked exception that leaves
            // this method.
            sqliteStatement.bind(1, endTime.substring(11, 25));
            sqliteStatement.bind(2, startTime.substring(11, 25));
            if (sqliteStatement.step()) {
                count = sqliteStatement.column_int(0);
            }
            sqliteStatement.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return count;
    }

    /**
     * Returns each distinct value of the named column once, with NULL as an empty string; type
     * goes into the SQL text as a column name.
     */
    @Override
    public List<String> melranexGroupBy(String type) {
        List<String> typeNames = new ArrayList<String>();
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare(String.format(
                    "SELECT %s  FROM attribute GROUP BY %s", type, type));
            while (sqliteStatement.step()) {
                String str = sqliteStatement.column_string(0);
                if (str == null) {
                    str = "";
                }
                typeNames.add(str);
            }
            sqliteStatement.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return typeNames;
    }

    /**
     * Lists card rows in sp_id order as objects with keys spid and name, with NULLs as empty
     * strings.
     */
    @Override
    public JSONArray melranexCards() {
        JSONArray jsonArray = new JSONArray();
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare("SELECT sp_id,name FROM card ORDER BY sp_id");
            while (sqliteStatement.step()) {
                JSONObject jsonObject = new JSONObject();
                String spID = sqliteStatement.column_string(0);
                String name = sqliteStatement.column_string(1);
                if (spID == null) {
                    spID = "";
                }
                if (name == null) {
                    name = "";
                }
                jsonObject.put("spid", spID);
                jsonObject.put("name", name);
                jsonArray.put(jsonObject);
            }
            sqliteStatement.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }

    /**
     * Returns the image bytes and the frame of one card. If several rows share the id the last one
     * read wins, and an unknown id gives an empty object.
     */
    @Override
    public JSONObject melranexCard(String cardID) {
        JSONObject jsonObject = new JSONObject();
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare("SELECT image,frame FROM card WHERE sp_id=?");
            sqliteStatement.bind(1, cardID);
            while (sqliteStatement.step()) {
                byte[] imageBytes = sqliteStatement.column_bytes(0);
                String frame = sqliteStatement.column_string(1);
                if (frame == null) {
                    frame = "";
                }
                jsonObject.put("image", imageBytes);
                jsonObject.put("frame", frame);
            }
            sqliteStatement.close();

        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject;
    }

    @Override
    public String melranexPrj() {
        // Returns the wkt text read at construction; the file is not read again.
        return valuesMap.get("wkt");
    }

    /**
     * Tests whether file resolves inside the data directory. Canonical paths resolve .. and
     * symbolic links, and a separator is appended to the base so that a sibling directory does not
     * pass. Example: base /a/data becomes /a/data/, so /a/data2/x fails while /a/data/x passes.
     * Any IOException counts as outside.
     */
    private static boolean isInDataPath(File file) {
        try {
            String base = new File(MelranexDelegate.melranexDataPath).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Runs one statement and prints any failure instead of throwing; the merge uses it inside its
     * finally block, where an exception would otherwise escape the cleanup.
     */
    private void execQuietly(String sql) {
        Stmt s = null;
        try {
            s = database.prepare(sql);
            s.step();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            if (s != null) {
                try {
                    s.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Merges a second keyed database file, named soexName in the data directory, into this one and
     * then deletes that file. Rows are matched by dtTime, and incoming rows whose time already
     * exists in attribute are not inserted again. Merged rows get fresh sp_ids above this
     * database's maximum, and their geometries are added to the layer.
     */
    @Override
    public void melranexMegreSOEX(String soexName, String layerID) {
        String dbPath = String.format("%s/%s", MelranexDelegate.melranexDataPath,
                soexName);
        File dbFile = new File(dbPath);
        String maxId;
        List<String> timesList = new ArrayList<String>();
        List<Geometry> geometries = new ArrayList<Geometry>();
        List<String> geoTimes = new ArrayList<String>();
        // timeIds maps each incoming dtTime to its newly assigned sp_id, which links the
        // geometries read before the inserts to their final ids.
        Map<String, String> timeIds = new HashMap<String, String>();
        boolean attached = false;
        // attached and inTransaction record progress, so the finally block undoes only the steps
        // that actually happened.
        boolean inTransaction = false;
        Stmt sqliteStatement = null;
        try {
            sqliteStatement = database.prepare("SELECT MAX(sp_id) FROM geometry");
            if (sqliteStatement.step()) {
                maxId = String.format("%d", sqliteStatement.column_int(0));
            } else {
                maxId = "999999";
            }
            sqliteStatement.close();

            // The attached file's key comes from MelranexDelegate.melranexExKey applied to the
            // part of soexName before its first dot.
            sqliteStatement = database
                    .prepare(String
                            .format("ATTACH DATABASE '%s' As 'soex' key '%s'",
                                    dbFile.getPath(),
                                    MelranexDelegate.melranexExKey(soexName.split("\\.")[0])));
            sqliteStatement.step();
            attached = true;
            sqliteStatement.close();

            // Every incoming dtTime is collected, and each one gets a new id below, even when its
            // row is later skipped as already present.
            sqliteStatement = database
                    .prepare("select dtTime from soex.geometrydata");
            while (sqliteStatement.step()) {
                timesList.add(sqliteStatement.column_string(0));
            }
            sqliteStatement.close();

            // The geometries for the new graphics are read now, before the inserts; afterwards
            // their dtTime would already be in attribute and this filter would return nothing.
            sqliteStatement = database
                    .prepare("select shape,dtTime from soex.geometrydata where dtTime not in (select dtTime from attribute where dtTime is not NULL)");
            JsonFactory f = new JsonFactory();
            while (sqliteStatement.step()) {
                geometries.add(GeometryEngine
                        .jsonToGeometry(
                                f.createJsonParser(sqliteStatement.column_string(0)))
                        .getGeometry());
                geoTimes.add(sqliteStatement.column_string(1));
            }
            sqliteStatement.close();

            //开始事务处理
            sqliteStatement = database.prepare("BEGIN TRANSACTION");
            sqliteStatement.step();
            inTransaction = true;
            sqliteStatement.close();

            for (int i = 0; i < timesList.size(); i++) {
                // Ids continue from the current maximum. With a maximum of 41 and three incoming
                // times, the rows become 42, 43 and 44 in the order the dtTime values were read.
                int sp_id = Integer.parseInt(maxId) + 1;
                sqliteStatement = database
                        .prepare("UPDATE soex.geometrydata SET sp_id=? WHERE dtTime=?");
                sqliteStatement.bind(1, sp_id);
                sqliteStatement.bind(2, timesList.get(i));
                sqliteStatement.step();
                sqliteStatement.close();

                sqliteStatement = database
                        .prepare("UPDATE soex.attributedata SET sp_id=? WHERE dtTime=?");
                sqliteStatement.bind(1, sp_id);
                sqliteStatement.bind(2, timesList.get(i));
                sqliteStatement.step();
                sqliteStatement.close();
                maxId = String.format("%d", sp_id);
                timeIds.put(timesList.get(i), maxId);
            }

            //提交事务
            sqliteStatement = database.prepare("COMMIT");
            sqliteStatement.step();
            inTransaction = false;
            sqliteStatement.close();

            // The insert has no column list, so the local geometry table must have these eight
            // columns in exactly this order. It runs before the attribute insert, so both inserts
            // see the same filter result.
            sqliteStatement = database
                    .prepare("insert into geometry select soex.geometrydata.sp_id,soex.geometrydata.shape,soex.geometrydata.xmin,soex.geometrydata.ymin,soex.geometrydata.zmin,soex.geometrydata.xmax,soex.geometrydata.ymax,soex.geometrydata.zmax from soex.geometrydata where soex.geometrydata.dtTime not in (select dtTime from attribute where dtTime is not NULL)");
            sqliteStatement.step();
            sqliteStatement.close();

            // select * copies columns by position, so the incoming attributedata table must match
            // the local attribute table column for column.
            sqliteStatement = database
                    .prepare("insert into attribute select * from soex.attributedata where soex.attributedata.dtTime not in (select dtTime from attribute where dtTime is not NULL)");
            sqliteStatement.step();
            sqliteStatement.close();

            sqliteStatement = database
                    .prepare("select name,image from soex.dataplus");
            // Each dataplus image is written to a file named by its name column in the data
            // directory. Rows with no name, no bytes, or a path that would land outside the
            // directory are skipped.
            while (sqliteStatement.step()) {
                String name = sqliteStatement.column_string(0);
                byte[] b = sqliteStatement.column_bytes(1);
                String path = String.format("%s%s",
                        MelranexDelegate.melranexDataPath, name);
                File file = new File(path);
                if (name == null || b == null || !isInDataPath(file)) {
                    continue;
                }
                InputStream input = new ByteArrayInputStream(b);

                // An existing file of the same name is overwritten, and the stream is closed in
                // finally even if a write fails.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = input.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                    }
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                input.close();
            }
            sqliteStatement.close();

            sqliteStatement = database.prepare("DETACH DATABASE 'soex'");
            sqliteStatement.step();
            attached = false;
            sqliteStatement.close();

            // The incoming file is deleted only after a complete run; any exception jumps past
            // this line and leaves the file in place.
            dbFile.delete();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (sqliteStatement != null) {
                try {
                    sqliteStatement.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }
            // The open statement is closed first, then an unfinished transaction is rolled back,
            // and only then is the file detached, since SQLite will not detach a database while a
            // transaction is open.
            if (inTransaction) {
                execQuietly("ROLLBACK");
            }
            if (attached) {
                execQuietly("DETACH DATABASE 'soex'");
            }
        }
        Map<String, Object> attrs = new HashMap<String, Object>();
        HashMap<String, String> attribute = new HashMap<String, String>();
        for (Map.Entry<String, String> en : attribute.entrySet()) {
            String key = en.getKey().toString();
            String value = attribute.get(key);
            if (renderFields.contains(key)) {
                attrs.put(key, value);
            }
        }
        // Each new geometry is keyed in g_ids by the sp_id its dtTime received during renumbering.
        synchronized (g_ids) {
            for (int i = 0; i < geometries.size(); i++) {
                g_ids.put(
                        timeIds.get(geoTimes.get(i)),
                        addGraphic(new Graphic(geometries.get(i), symbol,
                                attrs)));
            }
        }
    }


}
