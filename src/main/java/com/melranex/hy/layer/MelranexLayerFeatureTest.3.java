package com.melranex.hy.layer;
import com.esri.android.map.TiledServiceLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.symbol.CompositeSymbol;
import com.esri.core.symbol.MultiLayerSymbol;
import com.esri.core.symbol.PictureFillSymbol;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.Symbol;
import com.melranex.hy.base.MelranexDelegate;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jsqlite.Database;
import jsqlite.Stmt;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.node.ArrayNode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tiled layer backed by a jsqlite database with attribute, geometry and picture tables; every
 * query method needs database and layerShapeType to be set first.
 */
public class MelranexLayerFeatureTest extends TiledServiceLayer implements
		MelranexLayerFeatureInterface, MelranexLayerImageInterface {

	private String layerPath;
	private Database database;
	private String layerShapeType;

	/**
	 * 用给定的值替换标注模板中 [ ] 括起的字段
	 */
	private String splitLabelField(String id, String shapeLabel) {
		// Only the first [ ] pair is replaced. For example, "A[name]B" splits into "A" and
		// "name]B", then into "name" and "B", giving "A" + id + "B"; anything after a second "["
		// or "]" is dropped.
		String[] jiequ_right;
		StringBuilder result = new StringBuilder();
		String[] jiequ_shuju = shapeLabel.split("\\[");
		// Length 0 only when the template is made of "[" characters alone, because split drops
		// trailing empty pieces.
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
	 * Returns null for text symbols, for unknown types and for a missing "type".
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
				// Needs "symbols" to be an array; null children from text symbols are still added
				// to the composite.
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
		// Pending tile work is cancelled before cached tiles are cleared, so a redraw starts from
		// fresh requests.
		super.cancelPendingTasks();
		super.clearTiles();
	}

	@Override
	public byte[] getImage() {
		return new byte[0];
	}

	/**
	 * 图层关闭方法
	 */
	@Override
	public void closeDatabase() {
		// Pending tile tasks are cancelled before the database is closed.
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
		// Picture ids are read first, while the feature's rows still exist; files are removed
		// before any row, so a later SQL failure leaves those files gone.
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
		// Forces tiles to be redrawn without the deleted feature.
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
				// Null column values become "", so every row object holds every selected column.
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
			// A box-overlap prefilter. A feature passes when its bounding box strictly overlaps
			// the query box, so boxes that only touch at an edge are left out. Each bind matches
			// the opposite bound of the query box.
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
				// Points are kept on the box test alone; any other type that is not "polyline" is
				// checked as a polygon.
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
					// Covers the polygon lying inside the query, around it, or crossing its edge.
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
			// Points are matched against the tolerance envelope. Other shapes bind the click point
			// as a zero-size box, so only features whose bounding box strictly contains the click
			// become candidates.
			if (layerShapeType.equals("point")) {
				stmt.bind(1, envelope.getXMax());
				stmt.bind(2, envelope.getXMin());
				stmt.bind(3, envelope.getYMax());
				stmt.bind(4, envelope.getYMin());
			} else {
				stmt.bind(1, clickPoint.getX());
				stmt.bind(2, clickPoint.getX());
				stmt.bind(3, clickPoint.getY());
				stmt.bind(4, clickPoint.getY());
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
					// The exact test runs only on those candidates, so a line near the click but
					// with no box around the click point is never returned.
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
			// Only the first matching row is read; nulls become "", and an unknown id gives an
			// empty map.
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
			// The column name is a double-quoted identifier, written with escapes so the source
			// stays ASCII.
			sql = "select sp_id from " + ATTRIBUTE_TABLE + " where "
					+ "\"\u540d\u79f0\"" + "=?";
			querySp_idStmt = database.prepare(sql);
			querySp_idStmt.bind(1, id);
			// With duplicate names, only the first row SQLite returns is used; no match or an
			// error leaves "".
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

}
