package com.melranex.hy.layer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.esri.android.map.TiledServiceLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.Symbol;
import com.melranex.hy.R;
import com.melranex.hy.MelranexApplication;
import com.melranex.hy.base.MelranexDelegate;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import jsqlite.Database;
import jsqlite.Stmt;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.json.JSONArray;

/**
 * Map layer read from a local, keyed jsqlite file. Its metadata table supplies the renderer, label
 * and spatial settings, and tiling comes from the shared MelranexDelegate state.
 */
public class MelranexLayerFeatureTest extends TiledServiceLayer implements
        MelranexLayerFeatureInterface , MelranexLayerImageInterface {

    private double minScale;
    private double maxScale;

    private double labelMinScale;
    private double labelMaxScale;
    private String emptyString = "";
    private Symbol symbol = null;
    private List<String> renderFields = new ArrayList<>();
    private double classMinValue = 0;
    private JSONArray labelRenderFields = new JSONArray();
    HashMap<String, Integer> g_ids = new HashMap<>();
    private ArrayList<Graphic> newGraphics = new ArrayList<>();
    private ArrayList<String> newIds = new ArrayList<>();
    private ArrayList<String> ids = new ArrayList<>();
    private double[] res = null;
    private double[] scale = null;
    private Point originpoint = null;
    private boolean isClear = false;
    private int level = -1;
    private HashMap imageMap = new HashMap();

    private String layerPath;
    private byte[] layerKey;
    private Database database;
    private HashMap<String, String> valuesMap;

    private JsonNode rendererNode;
    private MelranexSymbolEnum.rendererType rendererType_2;
    private String classField;
    private ArrayNode classBreakInfos;
    private ArrayNode uniqueValueInfos;
    private JsonNode labelRenderer;
    private MelranexSymbolEnum.rendererType labelRendererType;
    private ArrayNode labelUniqueValueInfos;
    private ArrayNode labelClassBreakInfos;
    private ExecutorService cachedThreadPool;
    private String layerShapeType;
    private TileInfo tileInfo;
    private byte[] imageByte;

    public MelranexLayerFeatureTest(String layerUrl, byte[] key) {
        // No service URL is passed. The layer is initialised explicitly by initLayer() at the end
        // of this constructor.
        super("");
        layerPath = layerUrl;
        layerKey = key;
        File file = new File(layerPath);
        // A missing file returns before initLayer() runs. The layer is then left with no tile
        // info, no renderer and a null imageByte.
        if (!(file.exists())) {
            return;
        }
        database = new Database();
        jsqlite.Stmt stmt = null;
        SpatialReference spatialReference = null;
        try {
            database = new Database();
            database.open(layerPath, 2);
            // The key is applied right after opening and before the first query, so the metadata
            // read goes through it.
            database.key(key);
            stmt = database.prepare("select name,value from metadata;");
            valuesMap = new HashMap<>();
            while (stmt.step()) {
                String metaName = stmt.column_string(0);
                String metaValue = stmt.column_string(1);
                // Null values are never stored, so a missing or null entry reads back as null from
                // valuesMap.
                if(metaValue == null) continue;
                valuesMap.put(metaName, metaValue);
            }
            stmt.close();
            // Any exception from here up to the wkt lookup goes to the outer catch. That skips the
            // remaining renderer, label and spatial setup.
            JSONArray rendererFields = new JSONArray(valuesMap.get("rendererfield"));
            ObjectMapper mapper = new ObjectMapper();
            rendererNode = mapper.readTree(valuesMap.get("renderer"));
            if (rendererNode != null) {
                // An unrecognised type leaves rendererType_2 null. renderFields is filled only for
                // uniqueValue.
                switch (rendererNode.get("type").asText()) {
                    case "simple":
                        rendererType_2 = MelranexSymbolEnum.rendererType.simple;
                        symbol = parseSymbol(rendererNode.get("symbol"));
                        break;
                    case "uniqueValue":
                        rendererType_2 = MelranexSymbolEnum.rendererType.uniqueValue;
                        symbol = parseSymbol(rendererNode.get("defaultSymbol"));
                        for (int i = 0; i < rendererFields.length(); i++) {
                            renderFields.add(rendererFields.getString(i));
                        }
                        uniqueValueInfos = (ArrayNode) rendererNode.get("uniqueValueInfos");
                        break;
                    case "classBreaks":
                        rendererType_2 = MelranexSymbolEnum.rendererType.classBreaks;
                        symbol = parseSymbol(rendererNode.get("defaultSymbol"));
                        classMinValue = rendererNode.get("minValue").asDouble();
                        classField = rendererNode.get("field").asText();
                        classBreakInfos = (ArrayNode) rendererNode.get("classBreakInfos");
                        break;
                }
            }
            // Label settings have their own try, so a bad or absent label renderer leaves
            // labelRendererType null without aborting the rest.
            try {
                labelRenderer = mapper.readTree(valuesMap.get("labelrenderer"));
                labelRenderFields = new JSONArray(valuesMap.get("labelfield"));
                if(labelRenderer.get("type").asText().equals("simple")){
                    labelRendererType = MelranexSymbolEnum.rendererType.simple;
                }else if(labelRenderer.get("type").asText().equals("uniqueValue")){
                    labelRendererType = MelranexSymbolEnum.rendererType.uniqueValue;
                    labelUniqueValueInfos = (ArrayNode) labelRenderer.get("uniqueValueInfos");
                }else if(labelRenderer.get("type").asText().equals("classBreaks")){
                    labelRendererType = MelranexSymbolEnum.rendererType.classBreaks;
                    labelClassBreakInfos = (ArrayNode) labelRenderer.get("classBreakInfos");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            spatialReference = SpatialReference.create(valuesMap.get("wkt"));
            layerShapeType = valuesMap.get("shapetype");
            // Tiling is shared static state. If it is null, res, scale and originpoint stay null.
            this.tileInfo = MelranexDelegate.tileInfo;
            if(tileInfo != null) {
                this.setTileInfo(tileInfo);
                this.setFullExtent(MelranexDelegate.envelope);
                this.setInitialExtent(MelranexDelegate.envelope);
                this.setDefaultSpatialReference(spatialReference);
                res = tileInfo.getResolutions();
                scale = tileInfo.getScales();
                originpoint = tileInfo.getOrigin();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Repeats the success branch so tiling still applies after a metadata failure, but
            // with a null spatial reference when the wkt was never read.
            this.tileInfo = MelranexDelegate.tileInfo;
            if(tileInfo != null) {
                this.setTileInfo(tileInfo);
                this.setFullExtent(MelranexDelegate.envelope);
                this.setInitialExtent(MelranexDelegate.envelope);
                this.setDefaultSpatialReference(spatialReference);
                res = tileInfo.getResolutions();
                scale = tileInfo.getScales();
                originpoint = tileInfo.getOrigin();
            }
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }

        Bitmap bitmap = BitmapFactory.decodeResource(MelranexApplication.getContext().getResources(), R.mipmap.onepx);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored. The encoded bytes are computed
        // once and kept in imageByte.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        imageByte = outputStream.toByteArray();
        // Runs last, after the tile info and imageByte are in place.
        super.initLayer();
    }

    /**
     * Changes only the full extent. The initial extent stays as set in the constructor.
     */
    public void setEnvelope(Envelope envelope){
        this.setFullExtent(envelope);
    }
}
