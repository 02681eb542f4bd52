package com.melranex.hy.layer;
import com.esri.android.map.TiledServiceLayer;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.melranex.hy.base.MelranexDelegate;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jsqlite.Database;
import jsqlite.Stmt;

import org.codehaus.jackson.JsonFactory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MelranexLayerFeatureTest extends TiledServiceLayer implements
		MelranexLayerFeatureInterface, MelranexLayerImageInterface {

	private List<String> renderFields;

	private Database database;
	private HashMap<String, String> valuesMap;

	@Override
	public void reLoad() {
	}

	@Override
	public double readMaxScale() {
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
		int sp_id = 999999;
		List<String> dtTimes = new ArrayList<String>();
		List<Geometry> geometries = new ArrayList<Geometry>();
		Stmt stmt = null;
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
				InputStream is = new ByteArrayInputStream(image);
				String path = String.format("%s%s",
						MelranexDelegate.melranexDataPath, name);
				File file = new File(path);
				if (name == null || image == null || !isInsideDataPath(file)) {
					continue;
				}
				FileOutputStream fos = new FileOutputStream(file);
				byte[] junk = new byte[4096];
				int readcount = -1;
				while ((readcount = is.read(junk)) != -1) {
					fos.write(junk, 0, readcount);
				}
				fos.flush();
				fos.close();
				is.close();
			}
			stmt.close();

			stmt = database.prepare("DETACH DATABASE 'soex'");
			stmt.step();
			stmt.close();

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

}
