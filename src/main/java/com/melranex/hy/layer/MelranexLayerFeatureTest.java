/*
 * Serves map tiles and feature edits from a keyed local jsqlite database. The constructor opens
 * the database, loads the metadata table into valuesMap, parses the renderer and label-renderer
 * JSON into symbol fields, and copies tiling from the shared MelranexDelegate tileInfo and
 * envelope. getTile queries features over a 3x3 tile window and picks symbols and labels for each
 * one. It maps coordinates through MainActivity.mapView screen points into a 768-pixel frame and
 * copies the centre third onto a 256-pixel PNG, falling back to imageByte. The other methods read
 * and write the geometry, attribute, picture, card and metadata tables; all of them use database,
 * and several also use layerShapeType.
 */
package com.melranex.hy.layer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import com.esri.android.map.MapView;
import com.esri.android.map.TiledServiceLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.Polyline;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.CompositeSymbol;
import com.esri.core.symbol.MultiLayerSymbol;
import com.esri.core.symbol.PictureFillSymbol;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.Symbol;
import com.esri.core.symbol.SymbolHelper;
import com.melranex.baselibrary.data.protocol.AttributeImageInfo;
import com.melranex.hy.R;
import com.melranex.hy.MelranexApplication;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexDelegate;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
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
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import jsqlite.Database;
import jsqlite.Stmt;
import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 矢量图层
 * <p>
 * Map layer read from a local, keyed jsqlite file. Its metadata table supplies the renderer, label
 * and spatial settings, and tiling comes from the shared MelranexDelegate state.
 * <p>
 * A tiled layer that draws every tile itself from a local database. For each tile it queries
 * features in a 3x3 tile window, renders them with class-break, unique-value or simple symbols and
 * labels, and returns the centre tile as PNG.
 * <p>
 * Tiled layer backed by a jsqlite database with attribute, geometry and picture tables; every
 * query method needs database and layerShapeType to be set first.
 */
public class MelranexLayerFeatureTest extends TiledServiceLayer implements
        MelranexLayerFeatureInterface , MelranexLayerImageInterface {

    private double minScale;
    private double maxScale;

    private double labelMinScale;
    private double labelMaxScale;
    private String emptyString = "";
    /**
     * Renderer fallback symbol: the "symbol" of a simple renderer, or the "defaultSymbol" of a
     * uniqueValue or classBreaks renderer. getTile adds it whenever no class break or unique value
     * applies, and melranexShape attaches it to the Graphic it builds.
     */
    private Symbol symbol = null;
    /**
     * Filled from the rendererfield metadata only for a uniqueValue renderer; getTile appends only
     * the first entry to its query, and the insert methods check membership to pick out renderer
     * attributes.
     */
    private List<String> renderFields = new ArrayList<>();
    /**
     * Class values below this bound are drawn with the default symbol, skipping the break lookup
     * and any scale check.
     */
    private double classMinValue = 0;
    /**
     * Label field names from the labelfield metadata; only index 0 is read, and it becomes the
     * last column of the tile query.
     */
    private JSONArray labelRenderFields = new JSONArray();
    HashMap<String, Integer> g_ids = new HashMap<>();
    private ArrayList<Graphic> newGraphics = new ArrayList<>();
    private ArrayList<String> newIds = new ArrayList<>();
    private ArrayList<String> ids = new ArrayList<>();
    /**
     * Ground resolution per level from tileInfo; stays null when no shared tileInfo exists, which
     * makes every getTile call throw inside its inner try and return imageByte.
     */
    private double[] res = null;
    /**
     * Scale denominators per level, compared in getTile against each symbol's maxScale and
     * minScale to decide whether a symbol or label is drawn at that level.
     */
    private double[] scale = null;
    /**
     * Tile-grid origin; getTile counts columns rightwards and rows downwards from it.
     */
    private Point originpoint = null;
    private boolean isClear = false;
    private int level = -1;
    private HashMap imageMap = new HashMap();

    /**
     * Path of the database file; melranexLayerPath reports it, with null reported as an empty
     * string.
     */
    private String layerPath;
    private byte[] layerKey;
    /**
     * Open connection shared by every query method; it stays null when the file does not exist,
     * because the constructor returns before creating it.
     */
    private Database database;
    /**
     * Metadata rows keyed by name; rows with a NULL value are left out, so get returns null for
     * them just as for absent names.
     */
    private HashMap<String, String> valuesMap;

    /**
     * Parsed renderer JSON, kept so that getTile can read the scale range of the default or simple
     * symbol for each feature.
     */
    private JsonNode rendererNode;
    /**
     * One of simple, uniqueValue or classBreaks; stays null for any other renderer type, and
     * getTile then throws on its switch and returns imageByte.
     */
    private MelranexSymbolEnum.rendererType rendererType;
    /**
     * Attribute column whose numeric value is matched against classBreakInfos; it is inserted into
     * the tile SQL unquoted.
     */
    private String classField;
    /**
     * Class breaks in file order; getTile takes the first whose classMaxValue is not below the
     * feature value.
     */
    private ArrayNode classBreakInfos;
    /**
     * Unique-value entries scanned in order, and several entries may share one value so that each
     * can cover its own scale band.
     */
    private ArrayNode uniqueValueInfos;
    /**
     * Parsed label-renderer JSON supplying the default or simple text symbol and its scale range.
     */
    private JsonNode labelRenderer;
    /**
     * Null when no label renderer was parsed or its type is unknown; getTile then builds no labels
     * at all.
     */
    private MelranexSymbolEnum.rendererType labelRendererType;
    private ArrayNode labelUniqueValueInfos;
    private ArrayNode labelClassBreakInfos;
    private ExecutorService cachedThreadPool;
    /**
     * Geometry kind from the shapetype metadata; "point", "polyline" and "polygon" select the
     * conversion and search branches, and any other value makes getTile draw nothing.
     */
    private String layerShapeType;
    private TileInfo tileInfo;
    /**
     * PNG bytes of the onepx resource, returned by getTile for cancelled requests, empty windows
     * and any render failure.
     */
    private byte[] imageByte;

    /**
     * Opens the file read-write, applies the key, reads metadata and symbology, and sets the tile
     * info before initLayer. A missing file returns at once, so database, imageByte and tiling
     * stay unset and initLayer is never called.
     */
    public MelranexLayerFeatureTest(String layerUrl, byte[] key) {
        super("");
        layerPath = layerUrl;
        layerKey = key;
        File file = new File(layerPath);
        if (!(file.exists())) {
            return;
        }
        database = new Database();
        jsqlite.Stmt stmt = null;
        SpatialReference spatialReference = null;
        try {
            database = new Database();
            // The key is applied straight after open, before the metadata query below reads any
            // table.
            database.open(layerPath, jsqlite.Constants.SQLITE_OPEN_READWRITE);
            database.key(key);
            stmt = database.prepare("select name,value from metadata;");
            valuesMap = new HashMap<>();
            while (stmt.step()) {
                String metaName = stmt.column_string(0);
                String metaValue = stmt.column_string(1);
                // Skipping NULL values keeps every valuesMap entry non-null.
                if(metaValue == null) continue;
                valuesMap.put(metaName, metaValue);
            }
            stmt.close();
            // Parsed before the renderer, so a malformed rendererfield entry throws into the outer
            // catch and skips renderer, label and shapetype setup; only the tiling fallback there
            // still runs.
            JSONArray rendererFields = new JSONArray(valuesMap.get("rendererfield"));
            ObjectMapper mapper = new ObjectMapper();
            rendererNode = mapper.readTree(valuesMap.get("renderer"));
            if (rendererNode != null) {
                // An unrecognised type leaves rendererType null. renderFields is filled only for
                // uniqueValue.
                switch (rendererNode.get("type").asText()) {
                    case "simple":
                        rendererType = MelranexSymbolEnum.rendererType.simple;
                        symbol = parseSymbol(rendererNode.get("symbol"));
                        break;
                    case "uniqueValue":
                        rendererType = MelranexSymbolEnum.rendererType.uniqueValue;
                        symbol = parseSymbol(rendererNode.get("defaultSymbol"));
                        for (int i = 0; i < rendererFields.length(); i++) {
                            renderFields.add(rendererFields.getString(i));
                        }
                        uniqueValueInfos = (ArrayNode) rendererNode.get("uniqueValueInfos");
                        break;
                    case "classBreaks":
                        rendererType = MelranexSymbolEnum.rendererType.classBreaks;
                        symbol = parseSymbol(rendererNode.get("defaultSymbol"));
                        // Class breaks need minValue and field; if either is missing, the get
                        // returns null, the call on it throws, and the constructor drops into the
                        // outer catch.
                        classMinValue = rendererNode.get("minValue").asDouble();
                        classField = rendererNode.get("field").asText();
                        classBreakInfos = (ArrayNode) rendererNode.get("classBreakInfos");
                        break;
                }
            }
            // Label parsing has its own try, so a missing or malformed label renderer only leaves
            // labels off while the spatial and tiling setup below still runs.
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
            // Built from the WKT text in the metadata and used as the default spatial reference
            // for JSON conversion and geometry tests.
            spatialReference = SpatialReference.create(valuesMap.get("wkt"));
            layerShapeType = valuesMap.get("shapetype");
            // Tiling comes from static shared state, so MelranexDelegate.tileInfo and envelope
            // must be set before this layer is built; when tileInfo is null, res, scale and
            // originpoint stay null.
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
            // Repeats the tiling setup so that a layer whose metadata failed to parse still gets a
            // grid; spatialReference is null here if the failure came before the WKT was read.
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

        // The bundled onepx bitmap is encoded once as PNG at quality 100 so that each fallback
        // tile reuses the same bytes.
        Bitmap bitmap = BitmapFactory.decodeResource(MelranexApplication.getContext().getResources(), R.mipmap.onepx);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        imageByte = outputStream.toByteArray();
        // Runs last, after the tile info and extents are set on the layer.
        super.initLayer();
    }

    /**
     * Changes only the full extent; the initial extent keeps the shared envelope set in the
     * constructor.
     */
    public void setEnvelope(Envelope envelope){
        this.setFullExtent(envelope);
    }

	/**
	 * Renders one 256-pixel tile from the features in a 3x3 tile window around it. Cancelled
	 * requests, empty windows and exceptions inside the inner try all yield imageByte, and
	 * Throwables from outside that try are rethrown unchanged.
	 */
	@Override
	protected byte[] getTile(int nLevel, int nCol, int nRow) {
		try {
			byte[] bData = null;
			Polygon polygon2=null;
			Polyline polyline=null;
			Polyline polyline2=null;
			Point pointCenter=null;
			double x1;
			double minX;
			double minY;
			String propValue;
			JsonNode classBreakInfosInfo=null;
			// Looks up this tile's Future in the inherited pending map using the hash, level,
			// column and row; the cancellation flag is polled again for every row and every
			// drawing pass.
			String key = getUrlHashCode() + "," + nLevel + "." + nCol + "." + nRow;
			Future f = this.pending.get(key);
			if (f.isCancelled()) {
				return this.imageByte;
			}else{

				Stmt stmt = null;
				ArrayList<Geometry> GeometryList=null;
				ArrayList<Symbol> SymbolList=null;
				ArrayList<MelranexTextSymbol> labelSymbolList=null;

				ArrayList<Envelope> labelGeometryList=null;
				try {
					// Ground size of one 256-pixel tile at this level; for example, a resolution
					// of 2.0 gives 512 map units.
					double fSize = this.res[nLevel] * 256.0;
					double xmin = 0.0;
					double ymin = 0.0;
					double xmax = 0.0;
					double ymax = 0.0;

					// Both branches compute the same window, whether or not labels are configured.
					if(this.labelRendererType!=null){
						//计算裁切区域，比切片区域稍大，为了处理注记处于边界被截断的情况
						minX = originpoint.getX() + nCol * fSize - fSize;
						minY = originpoint.getY() - nRow * fSize - fSize - fSize;
						xmin=minX;
						ymin=minY;
						xmax=minX+fSize*3;
						ymax= minY + fSize * 3;
						
					}else{
						//计算裁切区域，比切片区域稍大，为了处理要素处于边界被截断的情况
						minX = originpoint.getX() + nCol * fSize - fSize;
						minY = originpoint.getY() - nRow * fSize - fSize - fSize;
						xmin=minX;
						ymin=minY;
						xmax=minX+fSize*3;
						ymax= minY + fSize * 3;
					}


					// Frame width in pixels, three tiles of 256, matching the 3x3 query window.
					int pwidth = 768;

				    
				    MapView mMapView=MainActivity.mapView;
				    
					// Both points lie on the window's bottom edge, minX + 3*fSize and minX, so the
					// difference of their screen x values is the window's width in current screen
					// pixels.
					Point lefttop=mMapView.toScreenPoint(new Point(minX + fSize * 3, minY));
					Point leftbottom=mMapView.toScreenPoint(new Point(minX, minY));
					double pdistance=Math.abs(lefttop.getX()-leftbottom.getX());
					
					// Converts current screen pixels to frame pixels; a window spanning 384 screen
					// pixels gives 768 / 384 = 2.0.
					float pscale = (float) (pwidth/pdistance);//点显示成大小的比例系数

					// Scale denominator for this level, compared below against each symbol's
					// maxScale and minScale.
					double mapscale = this.scale[nLevel];//分母


					//拼读sql
					StringBuilder sqlBuilder=new StringBuilder();
					// Column layout: 0 is shape and 1 is sp_id; a classBreaks or uniqueValue
					// renderer adds its field at 2, and the label field always comes last.
					sqlBuilder.append("select geometry.shape,geometry.sp_id");
					//添加渲染字段
					switch (this.rendererType){
					case classBreaks:
						// classField is inserted without quoting, exactly as it appears in the
						// metadata.
						sqlBuilder.append(String.format(",attribute.%s", this.classField));
						break;
					case uniqueValue:
						if (this.renderFields.size()>0) {
							sqlBuilder.append(String.format(",attribute.%s", this.renderFields.get(0)));
						}
						break;
					default:
						break;
					}

					//拼装注记字段
					String labelPropValue=null;
					MelranexTextSymbol labelSymol=null;
					// The label column sits at index 3 after a renderer column and at index 2 for
					// a simple renderer, which is why the simple label branch reads the last
					// column.
					if (this.labelRendererType!=null) {
						if (this.labelRenderFields.length()>0) {
							sqlBuilder.append(String.format(",attribute.%s", this.labelRenderFields.getString(0)));
							
							//缺省注记符号
							switch (this.labelRendererType){
							// A fresh default label symbol is built for each feature and used when
							// no break or unique value matches.
							case classBreaks:
								JsonNode labelSymNode=labelRenderer.get("defaultSymbol");
								labelSymol=new MelranexTextSymbol(labelSymNode);
								break;
							case uniqueValue:
								labelSymNode=labelRenderer.get("defaultSymbol");
								labelSymol=new MelranexTextSymbol(labelSymNode);
								break;
							case simple:
								labelSymNode=labelRenderer.get("symbol");
								labelSymol=new MelranexTextSymbol(labelSymNode);
								break;
							default:
								break;
							}

						}
					}
					// The left join also returns geometries that have no attribute row; their
					// attribute columns read as NULL.
					sqlBuilder.append(" FROM geometry left join attribute on geometry.sp_id=attribute.sp_id");


					// Locale.US forces a decimal point in %f, which rounds to six decimals; the
					// strict comparisons keep every row whose stored bounding box overlaps the
					// window.
					String sql=sqlBuilder.toString()+String.format(Locale.US, " where xmin<%f and ymin<%f and xmax>%f and ymax>%f",xmax,ymax,xmin,ymin);

					stmt = database.prepare(sql);
					
					GeometryList=new ArrayList<Geometry>();
					SymbolList=new ArrayList<Symbol>();
					labelSymbolList=new ArrayList<MelranexTextSymbol>();
					labelGeometryList=new ArrayList<Envelope>();//已绘制注记的范围，用于避让重叠



					// Each row is one feature; a cancelled request returns imageByte mid-scan, and
					// the finally block still closes the statement.
					while(stmt.step()){
						if(f.isCancelled()){
							return this.imageByte;
						}
						// Collects this feature's symbols; it stays empty when every candidate
						// symbol is outside its scale range.
						CompositeSymbol sym = new CompositeSymbol();//要素的多个符号组合到一个采号内
						// -1 means no scale range; it survives when the symbol JSON lacks maxScale
						// or minScale, because the get returns null, the call on it throws and is
						// caught. A symbol then draws at every scale unless both bounds were read.
						double scaledependMinScale=-1;
						double scaledependMaxScale=-1;
						switch(this.rendererType){
						case classBreaks:
							boolean findS2=false;

							double classValue=stmt.column_double(2);
							// Values below classMinValue take the default symbol at every scale;
							// the break list is not consulted.
							if (classValue<this.classMinValue) {//添加缺省符号
								sym.add(this.symbol);
								break;
							}

							//查找对应的分级，设置分级符号
							for (Iterator<JsonNode> it = this.classBreakInfos
									.iterator(); it.hasNext();) {
								classBreakInfosInfo=it.next();
								double classMaxValue = classBreakInfosInfo.get("classMaxValue").asDouble();							
								// First match wins, so the breaks must ascend: with maxima 10 and
								// 20, a value of 15 fails the first check and matches the second.
								if (classValue <= classMaxValue) {
									//读出分级信息，有可能带scaledependent
									try{
										//读取预定义的scaledependmin 和max
										scaledependMinScale=classBreakInfosInfo.get("symbol").get("maxScale").asDouble();
										scaledependMaxScale=classBreakInfosInfo.get("symbol").get("minScale").asDouble();
									}catch(Exception e){
										e.printStackTrace();
									}
										
										// The symbol's maxScale is stored as the lower bound: with
										// maxScale 1000 and minScale 50000, a map scale of 20000
										// draws and 100000 does not.
										if(scaledependMinScale!=-1 && scaledependMaxScale!=-1){
											if (mapscale>=scaledependMinScale && mapscale<=scaledependMaxScale) {
												Symbol s2 = parseSymbol(classBreakInfosInfo.get("symbol"));
												sym.add(s2);
											}
										}else{
											Symbol s2 = parseSymbol(classBreakInfosInfo.get("symbol"));
											sym.add(s2);
											
										}
									// Set even when the scale check hid the symbol, so a matched
									// feature outside its scale band draws nothing instead of
									// falling back to the default.
									findS2 = true;
									break;


								}
							}
							
							//刻印作为default添加到分级中
							if (!findS2) {
								try{
									//读取预定义的scaledependmin 和max
									scaledependMinScale=this.rendererNode.get("defaultSymbol").get("maxScale").asDouble();
									scaledependMaxScale=this.rendererNode.get("defaultSymbol").get("minScale").asDouble();
								}catch(Exception ex){
									ex.printStackTrace();
								}
								
								if(scaledependMinScale!=-1 && scaledependMaxScale!=-1){
									if (mapscale>=scaledependMinScale && mapscale<=scaledependMaxScale) {
										sym.add(this.symbol);
									}
								}else{
									sym.add(this.symbol);
									
								}
							}
							
							
							break;
						case uniqueValue:
							//多个不同的分类字段如何取属性？
							String propValue2 = stmt.column_string(2);
							boolean findUniqueSym=false;
							// A NULL attribute skips the scan and goes straight to the default
							// symbol.
							if (propValue2 != null) {
								for (Iterator<JsonNode> it = this.uniqueValueInfos
										.iterator(); it.hasNext();) {
									JsonNode uniqueValueInfosInfo = it.next();
									
									String value = uniqueValueInfosInfo.get("value").asText();
									if (propValue2.equals(value)) {
										//读出分级信息，有可能带scaledependent
										try{
											//读取预定义的scaledependmin 和max
											scaledependMinScale=uniqueValueInfosInfo.get("symbol").get("maxScale").asDouble();
											scaledependMaxScale=uniqueValueInfosInfo.get("symbol").get("minScale").asDouble();
										}catch(Exception e){
											e.printStackTrace();
										}
										// A value match marks the feature as found before the
										// scale check; if no entry with that value fits the
										// current scale, nothing is drawn and the default is not
										// used.
										findUniqueSym=true;
										//不在比例尺范围内时继续查找后面的同值项
										if(scaledependMinScale!=-1 && scaledependMaxScale!=-1){
											if (mapscale>=scaledependMinScale && mapscale<=scaledependMaxScale) {
												Symbol s2 = parseSymbol(uniqueValueInfosInfo.get("symbol"));
												sym.add(s2);
												break;
											}
										}else{
											Symbol s2 = parseSymbol(uniqueValueInfosInfo.get("symbol"));
											sym.add(s2);
											break;
										}

									}

								}
							}
							//刻印作为default添加到分级中
							if (!findUniqueSym) {
								try{
									//读取预定义的scaledependmin 和max
									scaledependMinScale=this.rendererNode.get("defaultSymbol").get("maxScale").asDouble();
									scaledependMaxScale=this.rendererNode.get("defaultSymbol").get("minScale").asDouble();
								}catch(Exception ex){
									ex.printStackTrace();
								}
								
								if(scaledependMinScale!=-1 && scaledependMaxScale!=-1){
									if (mapscale>=scaledependMinScale && mapscale<=scaledependMaxScale) {
										sym.add(this.symbol);
									}
								}else{
									sym.add(this.symbol);
									
								}
							}
							break;
						case simple:
							try{
								//读取预定义的scaledependmin 和max
								scaledependMinScale=this.rendererNode.get("symbol").get("maxScale").asDouble();
								scaledependMaxScale=this.rendererNode.get("symbol").get("minScale").asDouble();
							}catch(Exception ex){
								ex.printStackTrace();
							}
							
							if(scaledependMinScale!=-1 && scaledependMaxScale!=-1){
								if (mapscale>=scaledependMinScale && mapscale<=scaledependMaxScale) {
									sym.add(this.symbol);
								}
							}else{
								sym.add(this.symbol);
							}
							break;
						default:
							break;

						}

						
						
						
						//统一的标注注记符号
						if(this.labelRendererType!=null){						
							JsonNode labelSymNode=null;
							if (this.labelRenderFields.length()>0) {
								// A fresh symbol is built for every row, so text set for one
								// feature never carries over to the next; it comes from "symbol"
								// for a simple label renderer and "defaultSymbol" otherwise.
								labelSymol=new MelranexTextSymbol(labelRenderer.get(this.labelRendererType==MelranexSymbolEnum.rendererType.simple?"symbol":"defaultSymbol"));
							}
							//注记显色设定
							double labelMinScale=-1;
							double labelMaxScale=-1;
							switch (this.labelRendererType){
							case classBreaks:
								boolean findS2=false;
								// The class value is read from column 2, the renderer column,
								// while the label text comes from column 3.
								double labelClassValue=stmt.column_double(2);
								if (this.labelRenderFields.length()>0) {
									labelPropValue=stmt.column_string(3);
								}												
								for (Iterator<JsonNode> it = this.labelClassBreakInfos
										.iterator(); it.hasNext();) {							
									labelSymNode = it.next();
									double classMaxValue = labelSymNode.get("classMaxValue").asDouble();
									if (labelClassValue <= classMaxValue) {
										try{
											//读取预定义的scaledependmin 和max
											labelMinScale=labelSymNode.get("symbol").get("maxScale").asDouble();
											labelMaxScale=labelSymNode.get("symbol").get("minScale").asDouble();
										}catch(Exception e){
											e.printStackTrace();
										}

										if(labelMinScale!=-1 && labelMaxScale!=-1){
											if (mapscale>=labelMinScale && mapscale<=labelMaxScale) {
												//设置注记标签
												labelSymol=new MelranexTextSymbol(labelSymNode.get("symbol"));									
												if (labelPropValue!=null) {
													// The feature's value replaces the bracketed field
													// in the symbol's template text.
													labelSymol.setText(splitLabelField(labelPropValue, labelSymol.getText()));
												}
												labelSymol.setVisible(true);
											}
										}else{
											//设置注记标签
											labelSymol=new MelranexTextSymbol(labelSymNode.get("symbol"));									
											if (labelPropValue!=null) {
												labelSymol.setText(splitLabelField(labelPropValue, labelSymol.getText()));
											}
											labelSymol.setVisible(true);
											
										}
										
										findS2 = true;
										break;


									}
								}
								if (!findS2) {
									try{
										//读取预定义的scaledependmin 和max
										labelMinScale=this.labelRenderer.get("defaultSymbol").get("maxScale").asDouble();
										labelMaxScale=this.labelRenderer.get("defaultSymbol").get("minScale").asDouble();
									}catch(Exception e){
										e.printStackTrace();
									}
									
									if(labelMinScale!=-1 && labelMaxScale!=-1){
										if (mapscale>=labelMinScale && mapscale<=labelMaxScale) {
											if (labelPropValue!=null) {
												labelSymol.setText(splitLabelField(labelPropValue, labelSymol.getText()));
											}
											labelSymol.setVisible(true);
										}
									}else{
										if (labelPropValue!=null) {
											labelSymol.setText(splitLabelField(labelPropValue, labelSymol.getText()));
										}
										labelSymol.setVisible(true);
										
									}
									

								}

								break;
							case uniqueValue:
								boolean findUniqueSym=false;
								//判断数据库中获得的值是否和唯一值对应
								propValue=stmt.column_string(2);//唯一值字段只支持一个字段
								if (this.labelRenderFields.length()>0) {
									labelPropValue=stmt.column_string(3);
								}
								// The unique-value scan runs only when the feature has label text;
								// otherwise the default label symbol is used.
								if (labelPropValue!=null) {
									for (Iterator<JsonNode> it = this.labelUniqueValueInfos
											.iterator(); it.hasNext();) {
										labelSymNode = it.next();

										String value = labelSymNode.get("value").asText();
										if (propValue.equals(value)) {
											try{
												//读取预定义的scaledependmin 和max
												labelMinScale=labelSymNode.get("symbol").get("maxScale").asDouble();
												labelMaxScale=labelSymNode.get("symbol").get("minScale").asDouble();
											}catch(Exception e){
												e.printStackTrace();
											}

											if(labelMinScale!=-1 && labelMaxScale!=-1){
												if (mapscale>=labelMinScale && mapscale<=labelMaxScale) {
													labelSymol=new MelranexTextSymbol(labelSymNode.get("symbol"));
													//设置注记标签
													labelSymol.setText(splitLabelField(labelPropValue, labelSymol.getText()));
													labelSymol.setVisible(true);
												}
											}else{
												labelSymol=new MelranexTextSymbol(labelSymNode.get("symbol"));
												//设置注记标签
												labelSymol.setText(splitLabelField(labelPropValue, labelSymol.getText()));
												labelSymol.setVisible(true);
												
											}
											
											findUniqueSym=true;
											break;

										}

									}
								}

								//刻印作为default添加到分级中
								if (!findUniqueSym) {
									try{
										//读取预定义的scaledependmin 和max
										labelMinScale=this.labelRenderer.get("defaultSymbol").get("maxScale").asDouble();
										labelMaxScale=this.labelRenderer.get("defaultSymbol").get("minScale").asDouble();
									}catch(Exception e){
										e.printStackTrace();
									}
									
									if(labelMinScale!=-1 && labelMaxScale!=-1){
										if (mapscale>=labelMinScale && mapscale<=labelMaxScale) {
											//设置注记标签
											if (labelPropValue!=null) {
												labelSymol.setText(splitLabelField(labelPropValue, labelSymol.getText()));
											}
											labelSymol.setVisible(true);
										}
									}else{
										//设置注记标签
										if (labelPropValue!=null) {
											labelSymol.setText(splitLabelField(labelPropValue, labelSymol.getText()));
										}
										labelSymol.setVisible(true);
										
									}
									
								}						


								break;
							case simple:
								if (labelRenderFields.length()>0) {
									// The last column is always the label field, whichever
									// renderer column came before it.
									labelPropValue=stmt.column_string(stmt.column_count()-1);
								}

								try{
									//读取预定义的scaledependmin 和max
									labelMinScale=this.labelRenderer.get("symbol").get("maxScale").asDouble();
									labelMaxScale=this.labelRenderer.get("symbol").get("minScale").asDouble();
								}catch(Exception e){
									e.printStackTrace();
								}

								//设置注记标签
								if (labelPropValue!=null) {
									// The text is set before the scale check, so a label outside
									// its range still carries text but stays hidden.
									labelSymol.setText(splitLabelField(labelPropValue, labelSymol.getText()));								
								}								

								if(labelMinScale!=-1 && labelMaxScale!=-1){
									if (mapscale>=labelMinScale && mapscale<=labelMaxScale) {
										labelSymol.setVisible(true);
									}
								}else{
									labelSymol.setVisible(true);
									
								}
								
								break;
							default:
								break;

							}

						}




						// Column 0 holds the shape as Esri JSON, parsed on the next step.
						String shape = stmt.column_string(0);
						//一条记录的处理代码

						Geometry geometry = GeometryEngine.jsonToGeometry(new JsonFactory().createJsonParser(shape)).getGeometry();

						// Every branch that adds a geometry also adds its symbol, keeping
						// GeometryList and SymbolList index-aligned; a label is added only when a
						// label symbol exists.
						switch (this.layerShapeType) {
						case "point": 	
							pointCenter=new Point();
				    		pointCenter=(Point) geometry;
							// The window's bottom-left corner in screen pixels serves as the frame
							// origin.
							Point screenPoint = MainActivity.mapView.toScreenPoint(pointCenter);
							Point screenOrigin = MainActivity.mapView.toScreenPoint(new Point(minX, minY));
							x1 = screenPoint.getX();
							double x2 = screenOrigin.getX();
							double y1 = screenPoint.getY();
							double y2 = screenOrigin.getY();
							// Example with pscale 2: screen x 500 against origin x 300 gives 400.
							// Screen y grows downwards, so origin y 600 against point y 450 gives
							// (600 - 450) * 2 = 300, with frame y growing upwards.
							double newx = (x1-x2)*pscale;
							double newy = (y2-y1)*pscale;
							GeometryList.add(new Point(newx,newy));						
							SymbolList.add(sym);
							if(labelSymol!=null)
								labelSymbolList.add(labelSymol);
							break;
						case "polyline":
							polyline=(Polyline)geometry;
							// The copy keeps the path structure while each vertex is overwritten
							// by index with its frame coordinates.
							polyline2=(Polyline)polyline.copy();
							screenOrigin = MainActivity.mapView.toScreenPoint(new Point(minX, minY));

							for (int c = 0; c < polyline.getPointCount(); c++) {
								screenPoint = MainActivity.mapView.toScreenPoint(polyline.getPoint(c));

								x1 = screenPoint.getX();

								x2 = screenOrigin.getX();

								y1 = screenPoint.getY();

								y2 = screenOrigin.getY();

								newx = (x1-x2)*pscale;							
								newy = (y2-y1)*pscale;

								polyline2.setPoint(c, new Point(newx, newy));
								
								
							}
							GeometryList.add(polyline2);
							SymbolList.add(sym);
							if(labelSymol!=null)
								labelSymbolList.add(labelSymol);
							break;
						case "polygon":
							polygon2=(Polygon)geometry;
							// Vertices are read from the parsed geometry and written into this
							// copy at the same index, keeping rings intact.
							polygon2=(Polygon)polygon2.copy();
							// Reused here to hold the window's bottom-left screen point, the frame
							// origin.
							pointCenter=(MainActivity.mapView.toScreenPoint(new Point(minX, minY)));	

							for (int c = 0; c < ((Polygon)geometry).getPointCount(); c++) {
								screenPoint = MainActivity.mapView.toScreenPoint(((Polygon)geometry).getPoint(c));

								x1 = screenPoint.getX();

								x2 = pointCenter.getX();

								y1 = screenPoint.getY();

								y2 = pointCenter.getY();

								newx = ((x1-x2))*pscale;							
								newy = (y2-y1)*pscale;

								polygon2.setPoint(c, new Point(newx, newy));
								
							}
							GeometryList.add(polygon2);					
							SymbolList.add(sym);
							if(labelSymol!=null)
								labelSymbolList.add(labelSymol);
							break;
						default:
							break;
						}
					}

					stmt.close();	

					// A window with no drawable features returns the fallback bytes without
					// allocating any bitmaps.
					if (GeometryList.isEmpty()) {
						return this.imageByte;
					}
					//生成shape，处理标注注记

					Bitmap bitmap = null;
					Bitmap bitmap1 = null;
					Canvas canvas = null;
					Rect rect2 = null;
					Rect rect = null;
					int size = pwidth;
					// The tile bitmap; all rendering happens in a 768-pixel frame, and only its
					// middle third is copied here.
					bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
					canvas = new Canvas(bitmap);
					// Source is the frame's middle third, 256..512 on both axes, which corresponds
					// to the requested tile; destination is the whole 256-pixel tile.
					rect = new Rect(size/3, size/3, size/3*2, size/3*2);
					rect2 = new Rect(0, 0, size/3, size/3);
					for (int i = 0; i < GeometryList.size(); i++) {	
						if(f.isCancelled()){
							return this.imageByte;
						}

						// Each feature is rendered on its own 768x768 bitmap from its frame
						// coordinates, then composited in query order, so later rows paint over
						// earlier ones.
						bitmap1 = SymbolHelper.getLegendImage(SymbolList.get(i),GeometryList.get(i), size, size, 0);

						canvas.drawBitmap(bitmap1, rect, rect2, null);

						// Released before the next feature so that only one 768-pixel bitmap is
						// alive at a time.
						bitmap1.recycle();			



					}
					
					
					if(labelSymbolList.size()>0){

						Matrix matrix =null;
						for(int i=0;i<GeometryList.size();i++){
							if(f.isCancelled()){
								return this.imageByte;
							}

							MelranexTextSymbol gtr = labelSymbolList.get(i);
							if (!gtr.isVisible()) {
								continue;
							}
							matrix=new Matrix();
							matrix.postRotate((gtr.getmAngle()));
							
							Bitmap tmpmap3=gtr.getBitmap();
							
							
							Geometry geo = GeometryList.get(i);
							Envelope envelope = new Envelope();
							geo.queryEnvelope(envelope);
						    // The label anchor is the centre of the feature's frame bounding box;
						    // for a point, that is the point itself.
						    double x = envelope.getCenterX();
						    double y = envelope.getCenterY();
						    Point center = new Point(x,y);		
						    
						    
							
							//根据水平和垂直扩展中心坐标
						   //水平对齐方式,判断bitmap的尺寸，修正中心点的位置
							int imgwidth=tmpmap3.getWidth();
							int imgheight=tmpmap3.getHeight();
							// Offsets use the full image width: "left" with centre x 300, width 40
							// and xoffset 5 gives 345, "right" gives 265, and any other value
							// leaves x unchanged.
							switch(gtr.getmHorizontalAlignment()){
							case "left":
								center.setX(center.getX()+imgwidth+gtr.getmXoffset());//向右
								break;
							case "center":							
								center.setX(center.getX()+gtr.getmXoffset());
								break;
							case "right":
								center.setX(center.getX()-imgwidth+gtr.getmXoffset());//向左
								break;
							default:
								break;
							}
							
							//垂直对齐方式,判断bitmap的尺寸，修正中心点的位置
							switch(gtr.getmVerticalAlignment()){
							// Same rule vertically: "top" subtracts the image height, "bottom"
							// adds it, "middle" applies only the offset, and any other value
							// leaves y unchanged.
							case "top":
								center.setY(center.getY()-imgheight+gtr.getmYoffset());
								break;
							case "middle":
								center.setY(center.getY()+gtr.getmYoffset());
								break;
							case "bottom":
								center.setY(center.getY()+imgheight+gtr.getmYoffset());
								break;
							default:
								break;
							}
						
							
							//判断注记是否与已绘制的注记重叠
							Envelope geoRect=new Envelope(center,imgwidth,imgheight);
							boolean overlapped = false;
							
							for(Envelope env : labelGeometryList){
								if(GeometryEngine.intersects(env, geoRect, null)){
									overlapped = true;
									break;
								}
							}
							if (!overlapped) {
								labelGeometryList.add(geoRect);
								// The label image goes through the same size-and-crop path as
								// shapes, so its position uses the same frame coordinates.
								Bitmap tmpmap2=SymbolHelper.getLegendImage(gtr.getTextSymbol(tmpmap3),center, size, size, 0);
								canvas.drawBitmap(tmpmap2, rect, rect2, null);
								tmpmap2.recycle();			

							}
							
						}
					}

					// Create output stream
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					// PNG is lossless, so the quality argument has no effect on the bytes.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
					bitmap.recycle();

					// Convert the output stream to byte array
					bData = stream.toByteArray();	
					

					GeometryList.clear();
					SymbolList.clear();
					labelSymbolList.clear();
					labelGeometryList.clear();
				} catch (Exception e) {
					bData = null;				
					e.printStackTrace();

				} finally {
					// Also runs after the early cancellation returns and after the explicit close
					// above.
					if (stmt != null) {
						try {
							stmt.close();
						} catch (jsqlite.Exception e) {
							e.printStackTrace();
						}
					}
				}

				if (bData == null) {
					return this.imageByte; 
				}else{
					return bData; 
				}
			
			
			}
		} catch (Throwable thrown) {
			//将未声明的异常原样抛出
			throw rethrow(thrown);
		}
		
	}

	/**
	 * 用给定的值替换标注模板中 [ ] 括起的字段
	 */
	private String splitLabelField(String id, String shapeLabel) {
		String[] jiequ_right;
		StringBuilder result = new StringBuilder();
		String[] jiequ_shuju = shapeLabel.split("\\[");
		if (jiequ_shuju.length == 0) {
			return shapeLabel;
		} else if (jiequ_shuju.length == 1) {
			jiequ_right = jiequ_shuju[0].split("]");
			if (jiequ_right.length == 0) {
				return shapeLabel;
			}
			if (jiequ_right.length == 1) {
				result.append(id);
			} else {
				result.append(id).append(jiequ_right[1]);
			}
		} else {
			result.append(jiequ_shuju[0]);
			jiequ_right = jiequ_shuju[1].split("]");
			if (jiequ_right.length == 0) {
				return shapeLabel;
			}
			if (jiequ_right.length == 1) {
				result.append(id);
			} else {
				result.append(id).append(jiequ_right[1]);
			}
		}
		return result.toString();
	}

	/**
	 * Chooses the concrete symbol class from the Esri "type" code and recurses into composite
	 * "symbols", so nested composites are supported. A null node, a missing type, text symbols and
	 * unknown codes all yield null, and callers then add a null symbol.
	 */
	private Symbol parseSymbol(JsonNode shapeSymbol) throws Exception {
		JsonNode shapeType = shapeSymbol != null ? shapeSymbol.get("type")
				: null;
		if (shapeType != null) {
			String typeText = shapeType.getTextValue();
			// 文本符号不解析
			if ("esriTS".equals(typeText)) {
				return null;
			}
			if ("esriPMS".equals(typeText)) {
				return new MelranexPictureMarkerSymbol(shapeSymbol);
			} else if ("esriCS".equals(typeText)) {
				CompositeSymbol result = new CompositeSymbol();
				JsonNode layers = shapeSymbol.get("symbols");
				for (int i = 0; i < ((ArrayNode) layers).size(); i++) {
					Symbol symbol = parseSymbol(layers.get(i));
					result.add(symbol);
				}

				return result;
			} else if ("esriSMS".equals(typeText)) {
				
				return new MelranexSimpleMarketsymbol(shapeSymbol);
			} else if ("esriSLS".equals(typeText)) {
				return new SimpleLineSymbol(shapeSymbol);
			} else if ("esriSFS".equals(typeText)) {
				return new SimpleFillSymbol(shapeSymbol);
			} else if ("esriPFS".equals(typeText)) {
				return new PictureFillSymbol(shapeSymbol);
			} else if (typeText != null
					&& typeText.startsWith(MultiLayerSymbol.TYPE_PREFIX)) {
				return new MultiLayerSymbol(shapeSymbol);
			}
		}
		return null;
	}
	/**
	 * 刷新图层
	 */
	@Override
	public void refreshLayer() {
		super.cancelPendingTasks();
		super.clearTiles();
	}

	@Override
	public byte[] getImage() {
		// Always an empty array; this layer exposes no single image.
		return new byte[0];
	}

	/**
	 * 图层关闭方法
	 */
	@Override
	public void closeDatabase() {
		// Cancels tile work before closing, since getTile checks cancellation on every row;
		// database keeps its reference after closing.
		super.cancelPendingTasks();
		if (database != null) {
			try {
				database.close();
			} catch (jsqlite.Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 根据SpId删除数据
	 * 
	 * @param selectedId
	 *            选中的SpId
	 */
	@Override
	public void melranexDelete(String selectedId) {
		List<String> deletePicId = melranexPictures(selectedId);
		for (String id : deletePicId) {
			File pictureLocationFile = new File(String.format("%s%s",
					MelranexDelegate.melranexDataPath, id));
			if (pictureLocationFile.exists()) {
				pictureLocationFile.delete();
			}
		}
		Stmt deleteStmt = null;
		String sql = null;
		try {
			sql = "delete from attribute where sp_id=?";
			deleteStmt = database.prepare(sql);
			deleteStmt.bind(1, selectedId);
			deleteStmt.step();
			deleteStmt.close();
			sql = "delete from geometry where sp_id=?";
			deleteStmt = database.prepare(sql);
			deleteStmt.bind(1, selectedId);
			deleteStmt.step();
			deleteStmt.close();
			for (int i = 0; i < deletePicId.size(); i++) {
				sql = "delete from picture where pic_id = ?";
				deleteStmt = database.prepare(sql);
				deleteStmt.bind(1, deletePicId.get(i));
				deleteStmt.step();
				deleteStmt.close();
			}
		} catch (jsqlite.Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (deleteStmt != null) {
					deleteStmt.close();
				}
			} catch (jsqlite.Exception e) {
				e.printStackTrace();
			}
		}
		clearTiles();
	}

	/**
	 * 获取空间参考
	 */
	@Override
	public SpatialReference melranexSR() {
		return getDefaultSpatialReference();
	}

	/**
	 * 根据sql来查询图层
	 * 
	 * @param shapeSql
	 *            查询语句
	 */
	@Override
	public JSONArray melranexSearchBySQL(String shapeSql) {
		JSONArray result = new JSONArray();
		Stmt stmt = null;
		try {
			stmt = database.prepare(shapeSql);
			while (stmt.step()) {
				JSONObject attaInfo = new JSONObject();
				for (int i = 0; i < stmt.column_count(); i++) {
					String value = stmt.column_name(i);
					String name = stmt.column_string(i);
					if (name != null) {
						attaInfo.put(value, name);
					} else {
						attaInfo.put(value, "");
					}
				}
				result.put(attaInfo);
			}
		} catch (jsqlite.Exception e) {
			e.printStackTrace();
		} catch (JSONException e1) {
			e1.printStackTrace();
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (jsqlite.Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 返回扩展要素图层的路径
	 */
	@Override
	public String melranexLayerPath() {
		if (layerPath == null) {
			return "";
		} else {
			return layerPath;
		}
	}
	/**
	 * 通过一个矩形范围来查询图层
	 * 
	 * @receive_param shapeEnvelope 给定的范围坐标
	 */
	@Override
	public List<Geometry> melranexSearchByEnvelope(Geometry shapeEnvelope) {
		List<Geometry> result = new ArrayList<Geometry>();
		Stmt stmt = null;
		Envelope envelope = new Envelope();
		shapeEnvelope.queryEnvelope(envelope);
		try {
			String sql;
			sql = "select shape from geometry where xmin < ? and xmax > ? and ymin < ? and ymax > ?";
			stmt = database.prepare(sql);
			stmt.bind(1, envelope.getXMax());
			stmt.bind(2, envelope.getXMin());
			stmt.bind(3, envelope.getYMax());
			stmt.bind(4, envelope.getYMin());
			JsonFactory jsonFactory = new JsonFactory();
			while (stmt.step()) {
				// geometry
				JsonParser jp;
				jp = jsonFactory.createJsonParser(stmt.column_string(0));
				Geometry geometry = GeometryEngine.jsonToGeometry(jp)
						.getGeometry();
				if (layerShapeType.equals("point")) {
					result.add(geometry);
				} else if (layerShapeType.equals("polyline")) {
					if (GeometryEngine.contains(geometry, shapeEnvelope,
							getDefaultSpatialReference())
							|| GeometryEngine.intersects(geometry,
									shapeEnvelope, getDefaultSpatialReference())) {
						result.add(geometry);
					}
				} else {
					if (GeometryEngine.contains(shapeEnvelope, geometry,
							getDefaultSpatialReference())
							|| GeometryEngine.contains(geometry, shapeEnvelope,
									getDefaultSpatialReference())
							|| GeometryEngine.intersects(geometry,
									shapeEnvelope, getDefaultSpatialReference())) {
						result.add(geometry);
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
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (jsqlite.Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 点击查询实现
	 * 
	 * @param clickPoint
	 *            点坐标
	 * @param envelope
	 *            范围
	 * @return 结果的列表
	 */
	@Override
	public List<String> melranexSearchByTouch(Point clickPoint,
			Envelope envelope) {
		List<String> result = new ArrayList<String>();
		Stmt stmt = null;
		try {
			String sql;
			sql = "select sp_id,shape from geometry where "
					+ "xmin < ? and xmax > ? and ymin < ? and ymax > ?";
			stmt = database.prepare(sql);
			// Every shape is matched against the tolerance envelope, so features whose bounding box
			// overlaps it become candidates.
			if (layerShapeType.equals("point")) {
				stmt.bind(1, envelope.getXMax());
				stmt.bind(2, envelope.getXMin());
				stmt.bind(3, envelope.getYMax());
				stmt.bind(4, envelope.getYMin());
			} else {
				stmt.bind(1, envelope.getXMax());
				stmt.bind(2, envelope.getXMin());
				stmt.bind(3, envelope.getYMax());
				stmt.bind(4, envelope.getYMin());
			}
			JsonFactory jsonFactory = new JsonFactory();
			while (stmt.step()) {
				// geometry
				JsonParser jp;
				jp = jsonFactory.createJsonParser(stmt.column_string(1));
				Geometry geometry = GeometryEngine.jsonToGeometry(jp)
						.getGeometry();
				if (layerShapeType.equals("point")) {
					result.add(stmt.column_string(0));
				} else if (layerShapeType.equals("polyline")) {
					// The exact test runs only on those candidates.
					if (GeometryEngine.contains(geometry, clickPoint,
							getDefaultSpatialReference())
							|| GeometryEngine.intersects(geometry, envelope,
									getDefaultSpatialReference())) {
						result.add(stmt.column_string(0));
					}
				} else {
					if (GeometryEngine.contains(geometry, clickPoint,
							getDefaultSpatialReference())
							|| GeometryEngine.intersects(geometry, envelope,
									getDefaultSpatialReference())) {
						result.add(stmt.column_string(0));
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
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (jsqlite.Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 属性信息
	 * 
	 * @param id
	 *            要素的sp_id
	 * @return hashMap所有属性值
	 */
	@Override
	public HashMap<String, String> melranexAttributes(String id) {
		HashMap<String, String> attributes = new HashMap<String, String>();
		String ATTRIBUTE_TABLE = "attribute";
		Stmt stmt = null;
		try {
			String sql;
			sql = "select * from " + ATTRIBUTE_TABLE + " where sp_id=?";
			stmt = database.prepare(sql);
			stmt.bind(1, id);
			if (stmt.step()) {
				for (int i = 0; i < stmt.column_count(); i++) {
					String value = stmt.column_name(i);
					String name = stmt.column_string(i);
					if (name != null) {
						attributes.put(value, name);
					} else {
						attributes.put(value, "");
					}
				}
			}
		} catch (jsqlite.Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (jsqlite.Exception e) {
				e.printStackTrace();
			}
		}
		return attributes;
	}

	/**
	 * 根据名称查询sp_id
	 * 
	 * @param id
	 *            名称
	 * @return 对应的sp_id，未找到时为空字符串
	 */
	@Override
	public String melranexAttributeId(String id) {
		String sp_id = "";
		String ATTRIBUTE_TABLE = "attribute";
		Stmt querySp_idStmt = null;
		try {
			String sql;
			sql = "select sp_id from " + ATTRIBUTE_TABLE + " where "
					+ "\"\u540d\u79f0\"" + "=?";
			querySp_idStmt = database.prepare(sql);
			querySp_idStmt.bind(1, id);
			if (querySp_idStmt.step()) {
				sp_id = querySp_idStmt.column_string(0);
			}
		} catch (jsqlite.Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (querySp_idStmt != null) {
					querySp_idStmt.close();
				}
			} catch (jsqlite.Exception e) {
				e.printStackTrace();
			}
		}
		return sp_id;

	}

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
     * Wraps the name in double quotes and doubles any quote inside it, so my"col becomes
     * "my""col"; a null name becomes "null".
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
        // The bounding box is stored beside the shape because the tile and search queries filter
        // on these four columns.
        geometry.queryEnvelope(env);
        try {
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
            // Placeholder 1 is sp_id, so attribute values start at 2.
            int idx = 2;
            String field_name;
            StringBuffer fieldsBuffer = new StringBuffer("insert into attribute (sp_id");
            StringBuffer fieldsValuesBuffer = new StringBuffer(")values(?");
            HashMap<String, Object> graphicField = new HashMap<>();
            // Both passes iterate the same HashMap without changes in between, so the column order
            // built here matches the binding order below. For example, {a, b} gives insert into
            // attribute (sp_id,"a","b")values(?,?,?).
            for (Map.Entry<String, String> entry : attr.entrySet()) {
                field_name = entry.getKey().toString();
                String value = attr.get(field_name);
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

  @Override
  public void melranexAttribute(String spId, String column, String value) {
    try {
      Stmt stmt = null;
      try {
        stmt = database.prepare(String.format("update attribute set %s=? where sp_id=?", quoteIdentifier(column)));
        stmt.bind(1, value);
        stmt.bind(2, spId);
        stmt.step();
      } catch (jsqlite.Exception e) {
        e.printStackTrace();
      } finally {
        if (null != stmt) {
          try {
            stmt.close();
          } catch (jsqlite.Exception e) {
            e.printStackTrace();
          }
        }
      }
      clearTiles();
    } catch (Throwable thrown) {
      // any other error is passed on unchanged
      throw rethrow(thrown);
    }
  }

  @Override
  public List<String> melranexPictures(String spId) {
    try {
      List<String> result = new ArrayList<String>();
      Stmt stmt = null;
      try {
        stmt = database.prepare("select dtPic from attribute where sp_id=?");
        stmt.bind(1, spId);
        if (stmt.step()) {
          String string = stmt.column_string(0);
          if (null != string) {
            String[] strings = string.split("\\|");
            for (int i = 0; i < strings.length; i++) {
              if (strings[i].length() > 0) {
                result.add(strings[i]);
              }
            }
          }
        }
        stmt.close();
      } catch (jsqlite.Exception e) {
        e.printStackTrace();
      } finally {
        if (null != stmt) {
          try {
            stmt.close();
          } catch (jsqlite.Exception e) {
            e.printStackTrace();
          }
        }
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void melranexPictures(String spId, List<String> pictures) {
    try {
      String strPictures = "";
      // Joins the names with "|": ["a", "b"] gives "a|b", and an empty list gives "".
      for (int i = 0; i < pictures.size(); i++) {
        if (i > 0) {
          strPictures += "|";
        }
        strPictures += pictures.get(i);
      }

      Stmt stmt = null;
      try {
        stmt = database.prepare("update attribute set dtPic=? where sp_id=?");
        stmt.bind(1, strPictures);
        stmt.bind(2, spId);
        stmt.step();
        stmt.close();
        clearTiles();
      } catch (jsqlite.Exception e) {
        e.printStackTrace();
      } finally {
        if (null != stmt) {
          try {
            stmt.close();
          } catch (jsqlite.Exception e) {
            e.printStackTrace();
          }
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public String melranexPictures(Geometry geometry, List<String> pictures) {
    try {
      String strPictures = "";
      for (int i = 0; i < pictures.size(); i++) {
        if (i > 0) {
          strPictures += "|";
        }
        strPictures += pictures.get(i);
      }

      Envelope bound = new Envelope();
      geometry.queryEnvelope(bound);
      String spId = "0";
      Stmt stmt = null;
      try {
        stmt = database.prepare("SELECT MAX(sp_id) FROM geometry");
        if (stmt.step()) {
          spId = String.format("%d", stmt.column_int(0) + 1);
        }
        stmt.close();

        stmt = database.prepare("insert into geometry (sp_id,shape,xmin,xmax,ymin,ymax)values(?,?,?,?,?,?)");
        stmt.bind(1, spId);

        String strGeometry = GeometryEngine.geometryToJson(getDefaultSpatialReference(), geometry);
        stmt.bind(2, strGeometry);
        stmt.bind(3, bound.getXMin());
        stmt.bind(4, bound.getXMax());
        stmt.bind(5, bound.getYMin());
        stmt.bind(6, bound.getYMax());
        stmt.step();

        stmt.close();

        stmt = database.prepare("insert into attribute (sp_id,dtPic)values(?,?)");
        stmt.bind(1, spId);
        stmt.bind(2, strPictures);
        stmt.step();

        stmt.close();

        HashMap<String, String> attributes = new HashMap<String, String>();
        if (renderFields.contains("dtPic")) {
          attributes.put("dtPic", strPictures);
        }
      } catch (jsqlite.Exception e) {
        e.printStackTrace();
      } finally {
        if (null != stmt) {
          try {
            stmt.close();
          } catch (jsqlite.Exception e) {
            e.printStackTrace();
          }
        }
      }
      return spId;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void melranexPictures(String picId, byte[] value, double x, double y, double z, double angle) {
    try {
      Stmt stmt = null;
      try {
        if (null == value) {
          stmt = database.prepare("delete from picture where pic_id = ?");
          stmt.bind(1, picId);
        } else {
          stmt = database.prepare("CREATE TABLE if NOT EXISTS picture (pic_id TEXT PRIMARY KEY,pic_value BLOB, pic_x REAL NOT NULL DEFAULT 0, pic_y REAL NOT NULL DEFAULT 0, pic_z REAL NOT NULL DEFAULT 0, pic_angle REAL NOT NULL DEFAULT 0)");
        }
        stmt.step();
        stmt.close();

        if (null != value) {
          boolean hasAngle = false;
          // A table counts as current when its stored CREATE text mentions pic_angle, and a table
          // created just above always does.
          stmt = database.prepare("SELECT * FROM sqlite_master where name = ? and sql like ? ");
          stmt.bind(1, "picture");
          stmt.bind(2, "%pic_angle%");
          if (stmt.step()) {
            hasAngle = true;
          }
          stmt.close();

          // older tables lack the position columns
          if (false == hasAngle) {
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
          }

          stmt = database.prepare("REPLACE INTO picture(pic_value,pic_id,pic_x,pic_y,pic_z,pic_angle) VALUES(?,?,?,?,?,?)");
          stmt.bind(1, value);
          stmt.bind(2, picId);
          stmt.bind(3, x);
          stmt.bind(4, y);
          stmt.bind(5, z);
          stmt.bind(6, angle);
          stmt.step();
          stmt.close();
        }
      } catch (jsqlite.Exception e) {
        e.printStackTrace();
      } finally {
        if (null != stmt) {
          try {
            stmt.close();
          } catch (jsqlite.Exception e) {
            e.printStackTrace();
          }
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public AttributeImageInfo melranexGetPicture(String picId) {
    try {
      AttributeImageInfo info = null;
      Stmt stmt = null;
      try {
        stmt = database.prepare("CREATE TABLE if NOT EXISTS picture (pic_id TEXT PRIMARY KEY,pic_value BLOB, pic_x REAL NOT NULL DEFAULT 0, pic_y REAL NOT NULL DEFAULT 0, pic_z REAL NOT NULL DEFAULT 0, pic_angle REAL NOT NULL DEFAULT 0)");
        stmt.step();
        stmt.close();

        boolean hasAngle = false;
        stmt = database.prepare("SELECT * FROM sqlite_master where name = ? and sql like ? ");
        stmt.bind(1, "picture");
        stmt.bind(2, "%pic_angle%");
        if (stmt.step()) {
          hasAngle = true;
        }
        stmt.close();

        // older tables lack the position columns
        if (false == hasAngle) {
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
        }

        stmt = database.prepare("SELECT pic_value,pic_x,pic_y,pic_z,pic_angle FROM picture WHERE pic_id = ?");
        stmt.bind(1, picId);
        if (stmt.step()) {
          byte[] bytes = stmt.column_bytes(0);
          double x = stmt.column_double(1);
          double y = stmt.column_double(2);
          double z = stmt.column_double(3);
          double angle = stmt.column_double(4);
          info = new AttributeImageInfo(bytes, x, y, z, angle);
        }
      } catch (jsqlite.Exception e) {
        e.printStackTrace();
      } finally {
        if (null != stmt) {
          try {
            stmt.close();
          } catch (jsqlite.Exception e) {
            e.printStackTrace();
          }
        }
      }

      return info;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

	@Override
	public void reLoad() {
	}

	@Override
	public double readMaxScale() {
		// Always 0.
		return 0;
	}

	@Override
	public int melranexCount(String melranexStartTime, String melranexEndTime) {
		int count = 0;
		Stmt stmt = null;
		try {
			stmt = database
					.prepare("SELECT COUNT(sp_id) FROM attribute WHERE SUBSTR(dtTime,12,25)<? and SUBSTR(dtTime,12,25)>?");
			stmt.bind(1, melranexEndTime.substring(11, 25));
			stmt.bind(2, melranexStartTime.substring(11, 25));
			if (stmt.step()) {
				count = stmt.column_int(0);
			}
			stmt.close();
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
		return count;
	}

	@Override
	public List<String> melranexGroupBy(String melranexGroupByField) {
		List<String> selectFields = new ArrayList<String>();
		Stmt stmt = null;
		try {
			stmt = database
					.prepare(String.format(
							"SELECT %s  FROM attribute GROUP BY %s",
							melranexGroupByField, melranexGroupByField));
			while (stmt.step()) {
				String v = stmt.column_string(0);
				v = v != null ? v : "";
				selectFields.add(v);
			}
			stmt.close();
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
		return selectFields;
	}

	@Override
	public JSONArray melranexCards() {
		JSONArray attributearray = new JSONArray();
		Stmt stmt = null;
		try {
			stmt = database
					.prepare("SELECT sp_id,name FROM card ORDER BY sp_id");
			while (stmt.step()) {
				JSONObject card = new JSONObject();
				String spid = stmt.column_string(0);
				String name = stmt.column_string(1);
				spid = spid != null ? spid : "";
				name = name != null ? name : "";
				card.put("spid", spid);
				card.put("name", name);
				attributearray.put(card);
			}
			stmt.close();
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

		return attributearray;
	}

	@Override
	public JSONObject melranexCard(String spid) {
		JSONObject card = new JSONObject();
		Stmt stmt = null;
		try {
			stmt = database
					.prepare("SELECT image,frame FROM card WHERE sp_id=?");
			stmt.bind(1, spid);
			while (stmt.step()) {
				byte[] image = stmt.column_bytes(0);
				String frame = stmt.column_string(1);
				frame = frame != null ? frame : "";
				card.put("image", image);
				card.put("frame", frame);
			}
			stmt.close();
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
	public String melranexPrj() {
		return valuesMap.get("wkt");
	}

	@Override
	public void melranexMegreSOEX(String fileName, String base64Key) {
		String soexPath = String.format("%s/%s", MelranexDelegate.melranexDataPath,
				fileName);
		File melranexSOEXFile = new File(soexPath);
		// Used as the starting number only if the MAX query returns no row.
		int sp_id = 999999;
		List<String> dtTimes = new ArrayList<String>();
		List<Geometry> geometries = new ArrayList<Geometry>();
		Stmt stmt = null;
		boolean attached = false;
		boolean inTransaction = false;
		try {
			stmt = database.prepare("SELECT MAX(sp_id) FROM geometry");
			if (stmt.step()) {
				sp_id = stmt.column_int(0);
			}
			stmt.close();

			// attach the encrypted exchange database under the alias 'soex'
			stmt = database
					.prepare(String
							.format("ATTACH DATABASE '%s' As 'soex' key '%s'",
									melranexSOEXFile.getPath(),
									MelranexDelegate.melranexExKey(fileName
											.split("\\.")[0])));
			stmt.step();
			stmt.close();
			attached = true;

			stmt = database.prepare("select dtTime from soex.geometrydata");
			while (stmt.step()) {
				dtTimes.add(stmt.column_string(0));
			}
			stmt.close();

			stmt = database.prepare("select shape from soex.geometrydata ");
			JsonFactory factory = new JsonFactory();
			while (stmt.step()) {
				geometries.add(GeometryEngine.jsonToGeometry(
						factory.createJsonParser(stmt.column_string(0)))
						.getGeometry());
			}
			stmt.close();

			// renumber the attached records so they follow the local sp_id values
			stmt = database.prepare("BEGIN TRANSACTION");
			stmt.step();
			stmt.close();
			inTransaction = true;

			// Numbers follow the local maximum: with max 41 and three dtTime values, they become
			// 42, 43 and 44. Rows sharing one dtTime all get the same number.
			for (int i = 0; i < dtTimes.size(); i++) {
				sp_id++;
				stmt = database
						.prepare("UPDATE soex.geometrydata SET sp_id=? WHERE dtTime=?");
				stmt.bind(1, sp_id);
				stmt.bind(2, dtTimes.get(i));
				stmt.step();
				stmt.close();
				stmt = database
						.prepare("UPDATE soex.attributedata SET sp_id=? WHERE dtTime=?");
				stmt.bind(1, sp_id);
				stmt.bind(2, dtTimes.get(i));
				stmt.step();
				stmt.close();
			}
			stmt = database.prepare("COMMIT");
			stmt.step();
			stmt.close();
			inTransaction = false;

			// Rows are de-duplicated by dtTime against local attributes. The select lists sp_id,
			// shape, xmin, ymin, zmin, xmax, ymax, zmax and inserts by position, so the local
			// geometry table's column order must match it.
			stmt = database
					.prepare("insert into geometry select soex.geometrydata.sp_id,soex.geometrydata.shape,soex.geometrydata.xmin,soex.geometrydata.ymin,soex.geometrydata.zmin,soex.geometrydata.xmax,soex.geometrydata.ymax,soex.geometrydata.zmax from soex.geometrydata where soex.geometrydata.dtTime not in (select dtTime from attribute where dtTime is not NULL)");
			stmt.step();
			stmt.close();
			stmt = database
					.prepare("insert into attribute select * from soex.attributedata where soex.attributedata.dtTime not in (select dtTime from attribute where dtTime is not NULL)");
			stmt.step();
			stmt.close();

			// write the attached files out to the data directory
			stmt = database.prepare("select name,image from soex.dataplus");
			while (stmt.step()) {
				String name = stmt.column_string(0);
				byte[] image = stmt.column_bytes(1);
				String path = String.format("%s%s",
						MelranexDelegate.melranexDataPath, name);
				File file = new File(path);
				// Rows lacking a name or data, or whose canonical path leaves the data directory
				// (for example a name with "../" segments), are skipped.
				if (name == null || image == null || !isInsideDataPath(file)) {
					continue;
				}
				InputStream is = new ByteArrayInputStream(image);
				FileOutputStream fos = new FileOutputStream(file);
				try {
					byte[] junk = new byte[4096];
					int readcount = -1;
					// Copies the blob to the file in 4096-byte chunks.
					while ((readcount = is.read(junk)) != -1) {
						fos.write(junk, 0, readcount);
					}
					fos.flush();
				} finally {
					fos.close();
				}
				is.close();
			}
			stmt.close();

			stmt = database.prepare("DETACH DATABASE 'soex'");
			stmt.step();
			stmt.close();
			attached = false;

			melranexSOEXFile.delete();
		} catch (jsqlite.Exception e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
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
			try {
				// A failure between BEGIN and COMMIT leaves the transaction open, so it is rolled
				// back here before the attached file is detached.
				if (inTransaction) {
					stmt = database.prepare("ROLLBACK");
					stmt.step();
					stmt.close();
				}
			} catch (jsqlite.Exception e) {
				e.printStackTrace();
			}
			try {
				if (attached) {
					stmt = database.prepare("DETACH DATABASE 'soex'");
					stmt.step();
					stmt.close();
				}
			} catch (jsqlite.Exception e) {
				e.printStackTrace();
			}
		}

		Map<String, String> newattributemap = new HashMap<String, String>();
		Map<String, String> attributemap = new HashMap<String, String>();
		Set<Map.Entry<String, String>> entries = attributemap.entrySet();
		for (Map.Entry<String, String> item : entries) {
			String fn = item.getKey();
			String fv = attributemap.get(fn);
			if (renderFields.contains(fn)) {
				newattributemap.put(fn, fv);
			}
		}
		for (int i = 0; i < geometries.size(); i++) {
		}
	}

	/**
	 * Compares canonical paths, which resolve "." and ".." segments. When the configured path ends
	 * in a separator, one is appended to the base as well, so "/data/x/" does not match
	 * "/data/xy/file"; a null data path is treated as "".
	 */
	private static boolean isInsideDataPath(File file) throws IOException {
		String dataPath = MelranexDelegate.melranexDataPath != null ? MelranexDelegate.melranexDataPath
				: "";
		String base = new File(dataPath).getCanonicalPath();
		if ((dataPath.endsWith("/") || dataPath.endsWith(File.separator))
				&& !base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}

    /**
     * Throws t unchanged, checked or not, without declaring it, so callers can write
     * "throw rethrow(t);". T is inferred as RuntimeException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
