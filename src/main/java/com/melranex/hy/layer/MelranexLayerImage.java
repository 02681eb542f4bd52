/*
 * Serves map tiles from a local SQLite file, opened read-only with the given key, to the Esri
 * tiled-layer machinery. Construction reads the metadata table once to build tile info, extents
 * and spatial reference, and seeds the shared MelranexDelegate values if they are unset. After
 * that, getTile answers each tile request with one query. Tile reads and closeDatabase share
 * dbLock, so closing waits for a running query, and later reads find no database and return null.
 */
package com.melranex.hy.layer;

import android.util.Base64;

import com.esri.android.map.TiledServiceLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.melranex.hy.base.MelranexDelegate;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Future;

import jsqlite.Database;
import jsqlite.Stmt;

import org.json.JSONArray;

public class MelranexLayerImage extends TiledServiceLayer implements MelranexLayerImageInterface {
	/**
	 * Passed to database.key straight after opening, before any query reads the file.
	 */
	private byte[]                      layerKey;
	private String                      layerPath;	
	private TileInfo                    tileInfo;
	private Database                    database;
	/**
	 * Metadata name/value pairs with null values left out, so a missing entry reads back as null.
	 * The map is kept after loading because getImage reads its thumbnail entry.
	 */
	private HashMap<String, String>     m_values;
	private final Object                dbLock = new Object();
	
	/**
	 * The database is opened and read here, so a constructed layer already has its tile info, or
	 * is left uninitialized if the file is absent or its metadata can't be read.
	 */
	public MelranexLayerImage(String filepath,byte[] key) {
		super("");
		layerPath =filepath;
		layerKey=key;
		initLayer();
	}

	@Override
	protected void initLayer()  {
		File file = new File(layerPath);
		// A missing file leaves database, tileInfo and m_values null and skips super.initLayer.
		if(!file.exists()){
			return;
		}
		
		Stmt stmt=null;
		try {
			database = new Database();
			database.open(layerPath, jsqlite.Constants.SQLITE_OPEN_READONLY);
			database.key(layerKey);
			
			stmt = database.prepare("select name,value from metadata;");
			m_values = new HashMap<String, String>();
			while (stmt.step()) {
				String name = stmt.column_string(0);
				String value = stmt.column_string(1);
				if (value != null) {
					m_values.put(name, value);
				}
			}
			
			Point origin = new Point(Double.parseDouble(m_values.get("originx")), Double.parseDouble(m_values.get("originy")));
			// The tilesize value is split on single spaces and parts 0 and 2 are read, so a value
			// such as "256 x 256" gives width 256 and height 256.
			int tileWidth = Integer.parseInt(m_values.get("tilesize").split(" ")[0]);
			int tileHeight = Integer.parseInt(m_values.get("tilesize").split(" ")[2]);
			int dpi = Integer.parseInt(m_values.get("dpi"));
			String format = m_values.get("format");
			double xmin = Double.parseDouble(m_values.get("xmin"));
			double ymin = Double.parseDouble(m_values.get("ymin"));
			double zmin = Double.parseDouble(m_values.get("zmin"));
			double xmax = Double.parseDouble(m_values.get("xmax"));
			double ymax = Double.parseDouble(m_values.get("ymax"));
			double zmax = Double.parseDouble(m_values.get("zmax"));

			SpatialReference spatialReference = SpatialReference.create(m_values.get("wkt"));
			JSONArray lods = new JSONArray(m_values.get("lods"));

			// Only the last lods entry is read, as [level, resolution, scale]. All coarser levels
			// are derived from it.
			JSONArray lod = lods.getJSONArray(lods.length() - 1);

			int levels = lod.getInt(0) + 1;
			double maxscale = lod.getDouble(2);
			double maxreolution = lod.getDouble(1);
			double[] resolutions = new double[levels];
			double[] scales = new double[levels];
			resolutions[resolutions.length - 1] = maxreolution;
			scales[scales.length - 1] = maxscale;
			// Each lower index doubles the next one. For example, a last entry of [2, 0.5, 1000]
			// gives 3 levels, resolutions {2, 1, 0.5} and scales {4000, 2000, 1000}.
			for (int i = levels - 2; i > -1; i--) {
				resolutions[i] = resolutions[i + 1] * 2;
				scales[i] = scales[i + 1] * 2;
			}

			tileInfo = new TileInfo(origin, scales, resolutions, levels, dpi, tileHeight, tileWidth);
			setTileInfo(tileInfo);
			setFullExtent(new Envelope(xmin, ymin, xmax, ymax));
			setInitialExtent(new Envelope(xmin, ymin, xmax, ymax));
			setDefaultSpatialReference(spatialReference);

			// Only the first layer to load fills these shared values; later layers leave them as
			// they are.
			if (MelranexDelegate.tileInfo == null) {
				MelranexDelegate.tileInfo = tileInfo;
			}

			if (MelranexDelegate.envelope == null) {
				MelranexDelegate.envelope = new Envelope(xmin, ymin, xmax, ymax);
			}

			if (MelranexDelegate.spatialReference == null) {
				MelranexDelegate.spatialReference = spatialReference;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}finally{
			if(stmt!=null){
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
	protected byte[] getTile(int level, int column, int row) throws jsqlite.Exception {
		// Finds this tile's task in the inherited pending map, keyed by the URL hash with level,
		// column and row.
		String key = getUrlHashCode() + ","+ level + "." + column + "." + row;
		Future<?> task = pending.get(key);

		// Cancellation is checked before and after the query, so a cancelled request either skips
		// the database or discards its result.
		if (task.isCancelled()) {
			return null;
		}

		byte[] zoomdata = null;
		Stmt stmt = null;
		// database is tested inside the lock because closeDatabase sets it to null under the same
		// lock.
		synchronized (dbLock) {
		if (database == null) {
			return null;
		}
		try {
			stmt = database.prepare("select tile_data from tiles where zoom_level = ? and tile_column = ? and tile_row = ?;");
			stmt.bind(1, level);
			stmt.bind(2, column);
			stmt.bind(3, row);
			if (stmt.step()) {
				zoomdata = stmt.column_bytes(0);
			}
		} catch (jsqlite.Exception e) {
			e.printStackTrace();
		}
		
		if (stmt != null) {
			try {
				stmt.close();
			} catch (jsqlite.Exception e) {
				e.printStackTrace();
			}
		}
		}

		if (task.isCancelled()) {
			return null;
		}

		// A missing tile or a failed query yields MelranexDelegate.getWhiteMap() instead of no
		// image.
		if (zoomdata == null) {
			zoomdata = MelranexDelegate.getWhiteMap();
		}
		
		return zoomdata;
	}

	@Override
	public TileInfo getTileInfo() {
		return tileInfo;
	}

	@Override
	public double readMaxScale() {
		double read = getTileInfo().getScales()[getTileInfo().getScales().length - 1];
		return read;
	}

	@Override
	public void refreshLayer() {
		super.clearTiles();
	}

	@Override
	public byte[] getImage() {
		// Returns an empty array when initLayer never filled m_values or when the metadata has no
		// thumbnail.
		String image = m_values != null ? m_values.get("thumbnail") : null;
		if (image != null) {
			return Base64.decode(image, Base64.NO_WRAP);
		}
		return new byte[0];
	}

	@Override
	public void closeDatabase() {
		// Pending tasks are cancelled first so queued tile requests stop at their cancellation
		// checks. The lock then waits for any running query before closing.
		super.cancelPendingTasks();
		synchronized (dbLock) {
		if (database != null) {
			try {
				database.close();
			} catch (jsqlite.Exception e) {
				e.printStackTrace();
			}
			database = null;
		}
		}
	}

}
