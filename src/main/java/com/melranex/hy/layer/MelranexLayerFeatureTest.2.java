package com.melranex.hy.layer;

import android.graphics.Bitmap;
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
import com.esri.core.symbol.CompositeSymbol;
import com.esri.core.symbol.Symbol;
import com.esri.core.symbol.SymbolHelper;
import com.melranex.hy.activitys.MainActivity;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

import jsqlite.Database;
import jsqlite.Stmt;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.json.JSONArray;

/**
 * A tiled layer that draws every tile itself from a local database. For each tile it queries
 * features in a 3x3 tile window, renders them with class-break, unique-value or simple symbols and
 * labels, and returns the centre tile as PNG.
 */
public class MelranexLayerFeatureTest extends TiledServiceLayer implements
		MelranexLayerFeatureInterface,MelranexLayerImageInterface {
	private double[] res;
	private double[] scale;
	private Point originpoint;
	private Symbol symbol;
	private List<String> renderFields;
	private Database database;
	private JsonNode rendererNode;
	private MelranexSymbolEnum.rendererType rendererType_2;
	private String classField;
	private double classMinValue;
	private ArrayNode uniqueValueInfos;
	private ArrayNode classBreakInfos;
	private ArrayNode labelClassBreakInfos;
	private JSONArray labelRenderFields;
	private JsonNode labelRenderer;
	private MelranexSymbolEnum.rendererType labelRendererType;
	private ArrayNode labelUniqueValueInfos;
	private String layerShapeType;
	private byte[] imageByte;
	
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
			// The key must match the one used to store entries in pending: hash, then
			// level.col.row.
			String key = getUrlHashCode() + "," + nLevel + "." + nCol + "." + nRow;
			Future f = this.pending.get(key);
			// A tile that is already cancelled returns imageByte without querying the database.
			if (f.isCancelled()) {
				return this.imageByte;
			}else{

				Stmt stmt = null;
				ArrayList<Geometry> GeometryList=null;
				ArrayList<Symbol> SymbolList=null;
				ArrayList<MelranexTextSymbol> labelSymbolList=null;

				ArrayList<Envelope> labelGeometryList=null;
				try {
					// This is the ground size of one 256 px tile at this level. Example: res 0.5
					// gives 128 map units.
					double fSize = this.res[nLevel] * 256.0;
					double xmin = 0.0;
					double ymin = 0.0;
					double xmax = 0.0;
					double ymax = 0.0;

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


					// 768 is three tile widths, one for each tile across the window.
					int pwidth = 768;

				    
				    MapView mMapView=MainActivity.mapView;
				    
					// This is the window's bottom-right corner. pdistance is the window's width in
					// current screen pixels, and pscale maps screen pixels onto the 768 px canvas.
					// Example: a window 384 screen px wide gives pscale 2.
					Point lefttop=mMapView.toScreenPoint(new Point(minX + fSize * 3, minY));
					Point leftbottom=mMapView.toScreenPoint(new Point(minX, minY));
					double pdistance=Math.abs(lefttop.getX()-leftbottom.getX());
					
					float pscale = (float) (pwidth/pdistance);//点显示成大小的比例系数

					double mapscale = this.scale[nLevel];//分母


					//拼读sql
					StringBuilder sqlBuilder=new StringBuilder();
					sqlBuilder.append("select geometry.shape,geometry.sp_id");
					//添加渲染字段
					switch (this.rendererType_2.ordinal()){
					case 2:
						sqlBuilder.append(String.format(",attribute.%s", this.classField));
						break;
					case 1:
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
					if (this.labelRendererType!=null) {
						if (this.labelRenderFields.length()>0) {
							// The label field is column 3 only when a render field was already
							// added as column 2.
							sqlBuilder.append(String.format(",attribute.%s", this.labelRenderFields.getString(0)));
							
							//缺省注记符号
							switch (this.labelRendererType){
							// This default label symbol is built once per tile and used when no
							// break or unique value matches.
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
					sqlBuilder.append(" FROM geometry left join attribute on geometry.sp_id=attribute.sp_id");


					// Only rows whose stored extent overlaps the window are read. The inequalities
					// are strict, so an extent that only touches the window edge is left out. %f
					// writes six decimals.
					String sql=sqlBuilder.toString()+String.format(" where xmin<%f and ymin<%f and xmax>%f and ymax>%f",xmax,ymax,xmin,ymin);

					stmt = database.prepare(sql);
					
					GeometryList=new ArrayList<Geometry>();
					SymbolList=new ArrayList<Symbol>();
					labelSymbolList=new ArrayList<MelranexTextSymbol>();
					labelGeometryList=new ArrayList<Envelope>();//已绘制注记的范围，用于避让重叠



					while(stmt.step()){
						// Checking cancellation on every row lets an abandoned tile stop reading
						// early.
						if(f.isCancelled()){
							return this.imageByte;
						}
						// This may stay empty when every matched symbol is out of scale range. An
						// empty symbol is still added and rendered.
						CompositeSymbol sym = new CompositeSymbol();//要素的多个符号组合到一个采号内
						double scaledependMinScale=-1;
						double scaledependMaxScale=-1;
						switch(this.rendererType_2){
						case classBreaks:
							boolean findS2=false;

							double classValue=stmt.column_double(2);
							// Values below classMinValue take the default symbol with no scale
							// check.
							if (classValue<this.classMinValue) {//添加缺省符号
								sym.add(this.symbol);
								break;
							}

							//查找对应的分级，设置分级符号
							for (Iterator<JsonNode> it = this.classBreakInfos
									.iterator(); it.hasNext();) {
								classBreakInfosInfo=it.next();
								double classMaxValue = classBreakInfosInfo.get("classMaxValue").asDouble();							
								if (classValue <= classMaxValue) {
									//读出分级信息，有可能带scaledependent
									try{
										//读取预定义的scaledependmin 和max
										scaledependMinScale=classBreakInfosInfo.get("symbol").get("maxScale").asDouble();
										scaledependMaxScale=classBreakInfosInfo.get("symbol").get("minScale").asDouble();
										
										if(scaledependMinScale!=-1 && scaledependMaxScale!=-1){
											if (mapscale>=scaledependMinScale && mapscale<=scaledependMaxScale) {
												Symbol s2 = parseSymbol(classBreakInfosInfo.get("symbol"));
												sym.add(s2);
											}
										}else{
											Symbol s2 = parseSymbol(classBreakInfosInfo.get("symbol"));
											sym.add(s2);
											
										}
									}catch(Exception e){
										e.printStackTrace();
									}
									// A matched break counts as found even when it is out of scale
									// range. In that case the feature gets no symbol and does not
									// fall back to the default.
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
							// A null attribute skips the lookup and goes straight to the default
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
							//注记显色设定
							double labelMinScale=-1;
							double labelMaxScale=-1;
							switch (this.labelRendererType){
							case classBreaks:
								boolean findS2=false;
								// Label breaks are picked by the render field in column 2. The
								// label text comes from column 3.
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
								if (labelPropValue!=null) {
									for (Iterator<JsonNode> it = this.labelUniqueValueInfos
											.iterator(); it.hasNext();) {
										labelSymNode = it.next();

										String value = labelSymNode.get("value").asText();
										// The label symbol is matched on the render field value.
										// The lookup runs only when the label text is non-null.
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
									labelPropValue=stmt.column_string(2);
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




						// Column 0 holds the geometry as Esri JSON text.
						String shape = stmt.column_string(0);
						//一条记录的处理代码

						Geometry geometry = GeometryEngine.jsonToGeometry(new JsonFactory().createJsonParser(shape)).getGeometry();

						switch (this.layerShapeType) {
						case "point": 	
							pointCenter=new Point();
				    		pointCenter=(Point) geometry;
							Point screenPoint = MainActivity.mapView.toScreenPoint(pointCenter);
							Point screenOrigin = MainActivity.mapView.toScreenPoint(new Point(minX, minY));
							x1 = screenPoint.getX();
							double x2 = screenOrigin.getX();
							double y1 = screenPoint.getY();
							double y2 = screenOrigin.getY();
							// Offsets are taken from the window's bottom-left corner on screen and
							// scaled to canvas pixels. y is flipped because screen y grows
							// downward. Example: a point 50 px right of and 30 px above that
							// corner, with pscale 2, becomes (100, 60).
							double newx = (x1-x2)*pscale;
							double newy = (y2-y1)*pscale;
							GeometryList.add(new Point(newx,newy));						
							SymbolList.add(sym);
							if(labelSymol!=null)
								labelSymbolList.add(labelSymol);
							break;
						case "polyline":
							polyline=(Polyline)geometry;
							// The copy keeps the path structure; only the vertices are replaced
							// with canvas coordinates.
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
							polygon2=(Polygon)polygon2.copy();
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
					// The output tile is always 256 by 256.
					bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
					canvas = new Canvas(bitmap);
					// The 768 px render covers the whole 3x3 window, and this source rect is its
					// middle third, (256,256)-(512,512), copied into the 256 px tile. Features in
					// the eight neighbour tiles are rendered and then cropped, so symbols that
					// cross a tile edge still draw their part inside this tile.
					rect = new Rect(size/3, size/3, (int)(size/3*2), (int)(size/3*2));
					rect2 = new Rect(0, 0, size/3, size/3);
					for (int i = 0; i < GeometryList.size(); i++) {	
						if(f.isCancelled()){
							return this.imageByte;
						}

						// Each feature is rendered into its own size by size bitmap and
						// composited. The bitmap is recycled at once to limit memory during the
						// loop.
						bitmap1 = SymbolHelper.getLegendImage(SymbolList.get(i),GeometryList.get(i), size, size, 0);

						canvas.drawBitmap(bitmap1, rect, rect2, null);

						bitmap1.recycle();			



					}
					
					
					if(labelSymbolList.size()>0){

						Matrix matrix =null;
						// Labels are drawn only after every feature, so they sit above all
						// symbols.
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
						    double x = envelope.getCenterX();
						    double y = envelope.getCenterY();
						    Point center = new Point(x,y);		
						    
						    
							
							//根据水平和垂直扩展中心坐标
						   //水平对齐方式,判断bitmap的尺寸，修正中心点的位置
							int imgwidth=tmpmap3.getWidth();
							int imgheight=tmpmap3.getHeight();
							// Each alignment shifts the anchor by the full bitmap width, plus the
							// symbol's own offset.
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
								Bitmap tmpmap2=SymbolHelper.getLegendImage(gtr.getTextSymbol(tmpmap3),center, size, size, 0);
								canvas.drawBitmap(tmpmap2, rect, rect2, null);
								tmpmap2.recycle();			

							}
							
						}
					}

					// Create output stream
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					// PNG is lossless, so the quality argument of 100 has no effect.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
					bitmap.recycle();

					// Convert the output stream to byte array
					bData = stream.toByteArray();	
					

					GeometryList.clear();
					SymbolList.clear();
					labelSymbolList.clear();
					labelGeometryList.clear();
				} catch (Exception e) {
					// Any failure while rendering makes the method return imageByte.
					bData = null;				
					e.printStackTrace();

				} finally {
					// On the normal path stmt was already closed. This covers early returns and
					// exceptions.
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
			throw rethrow$(thrown);
		}
		
	}

}
