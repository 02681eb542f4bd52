/*
 * Lets the user define a new map layer (point, polyline or polygon) with colors and a list of
 * attribute fields, then writes it as a new .soly SQLite file and records it through
 * MelranexDatabase. The shared state is recyclerViewModels: fields arrive from
 * MelranexAddFiledsActivity through onActivityResult, are deleted with the left icon or reordered
 * by long-press drag, and their final order becomes the column order of the attribute table.
 * Colors are picked in a popup grid built by showPopColor and stored on createLayerModel, which
 * the data-bound layout also receives. doneClick validates the form, reads the map's WKT and right
 * type, calls createLayer, and returns name, WKT and type to the caller.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.esri.core.symbol.SimpleFillSymbol;
import com.melranex.hy.R;
import com.melranex.hy.MelranexApplication;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityCreatelayerBinding;
import com.melranex.hy.model.CreateLayerModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.AbstractOnRecyclerItemClickListener;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import jsqlite.Database;
import jsqlite.Stmt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建图层
 */
public class MelranexCreateLayerActivity extends MelranexBaseActivity {
	/**
	 * Nothing assigns this, so it holds Java's default 0; the same value is passed to
	 * startActivityForResult in addFieldsClick and matched in onActivityResult.
	 */
	private static int REQUEST_ADDFILEDS;
	private ActivityCreatelayerBinding binding;
	/**
	 * Holds name, layer type, fill and frame colors and two UI flags; the type clicks set a color
	 * to -1 to mean "not chosen yet", nofillClick sets fill to 0 to mean "no fill".
	 */
	private CreateLayerModel createLayerModel;
	/**
	 * Field rows: title is the field name, detail is its type string, obOther holds the preset
	 * values array; list order is the column order written by createLayer.
	 */
	private ArrayList<RecyclerViewModel> recyclerViewModels;
	/**
	 * One swatch per colors entry; each keeps its color int as a decimal string in txtId, which
	 * showPopColor parses back with Integer.parseInt.
	 */
	private ArrayList<RecyclerViewModel> colorRecyclerViewModels;
	private int[] colors = new int[20];
	/**
	 * Field-list adapter, shared with the delete listener and the itemTouchHelper callback, which
	 * both notify it after changing recyclerViewModels.
	 */
	private MelranexRecyclerViewNormalAdapter adapter;
	/**
	 * The color popup currently shown; showPopColor replaces it on each call, and colorCloseClick
	 * and nofillClick dismiss it, so they assume a popup was opened first.
	 */
	private PopupWindow window;
	/**
	 * Both values are read from the current map's record in doneClick just before createLayer and
	 * passed into the new layer's metadata.
	 */
	private String mapRightType;
	private String mapWkt;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView must run first: it creates binding through setContentView, and initData then
		// uses binding.rcItems.
		initView();
		initData();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the add-field screen with data adds a row; cancel or a
		// missing intent leaves the list unchanged.
		if (requestCode == REQUEST_ADDFILEDS && resultCode == RESULT_OK) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				String filedsName = bundle.getString("name");
				String filedsType = bundle.getString("type");

				// The empty first argument leaves txtId unused for field rows; title gets the name
				// and detail the type string that createLayer switches on.
				RecyclerViewModel recyclerViewModel = new RecyclerViewModel(
						"", filedsName, filedsType, R.layout.recyclerview_item);

				recyclerViewModel.setImgLeft(R.mipmap.icn_delete_red);
				recyclerViewModel.setImgRight(R.mipmap.icn_drag_lite);
				recyclerViewModel.setRightTextColor(Color.parseColor("#CBCDD1"));
				// Only "预设" fields carry a JSON array of allowed values; if the extra fails to
				// parse, the trace is printed and the row is still added without values.
				if (filedsType.equals("预设"))
					try {
						recyclerViewModel.setObOther(new JSONArray(bundle.getString("values")));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				// New fields go to index 0, so the newest appears on top and becomes the first
				// user column unless it is dragged elsewhere.
				recyclerViewModels.add(0, recyclerViewModel);
				adapter.notifyDataSetChanged();

				// Marks the list as non-empty; the delete listener clears the flag when the last
				// row is removed.
				createLayerModel.setAddFileds(true);

			}

		}
	}

	private void initData() {
		recyclerViewModels = new ArrayList<>();
		colorRecyclerViewModels = new ArrayList<>();

		colors[0] = Color.parseColor("#EA3636");
		colors[1] = Color.parseColor("#FF6602");
		colors[2] = Color.parseColor("#F5BB1F");
		colors[3] = Color.parseColor("#FFD700");
		colors[4] = Color.parseColor("#CDE339");
		colors[5] = Color.parseColor("#029601");
		colors[6] = Color.parseColor("#286B0E");
		colors[7] = Color.parseColor("#00E5FF");
		colors[8] = Color.parseColor("#EA3636");
		colors[9] = Color.parseColor("#78C8E6");
		colors[10] = Color.parseColor("#5088F8");
		colors[11] = Color.parseColor("#3354F5");
		colors[12] = Color.parseColor("#4B7CBC");
		colors[13] = Color.parseColor("#673FB4");
		colors[14] = Color.parseColor("#E5208F");
		colors[15] = Color.parseColor("#9F705B");
		colors[16] = Color.parseColor("#5B5A46");
		colors[17] = Color.parseColor("#754938");
		colors[18] = Color.parseColor("#B1A99E");
		colors[19] = Color.parseColor("#4A3949");

		// Each swatch text is the color int in decimal; opaque colors have the top byte set, so
		// the text is negative and parseInt restores the same int.
		for (int i = 0; i < colors.length; i++) {
			RecyclerViewModel colorModel = new RecyclerViewModel("" + colors[i], "", "", R.layout.recyclerview_colors);
			colorRecyclerViewModels.add(colorModel);
		}

		adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
		// The utility pairs the adapter with a linear layout manager on the field list.
		MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);
		adapter.setOnLeftImageClickListener(new MelranexRecyclerViewNormalAdapter.OnLeftImageListener() {
			@Override
			public void onLeftImageClick(int position, RecyclerViewModel item) {
				// Removes the row object itself rather than using position, so it holds after rows
				// were reordered by dragging.
				recyclerViewModels.remove(item);
				adapter.notifyDataSetChanged();
				if (recyclerViewModels.size() == 0)
					createLayerModel.setAddFileds(false);
			}
		});
	}

	private void initView() {
		// Inflates the layout and returns the generated binding; every later binding access
		// depends on this having run.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_createlayer);
		binding.toolbar.setNavigationOnClickListener(backClick);
		createLayerModel = new CreateLayerModel(8);
		// The listener fields handed to the layout are instance initializers, so they are already
		// assigned when onCreate calls this method.
		binding.setCreatelayer(createLayerModel);
		binding.setPointClick(pointClick);
		binding.setLineClick(lineClick);
		binding.setPolygonClick(polygonClick);
		binding.setFillColorClick(fillcolorClick);
		binding.setFrameColorClick(framecolorClick);
		binding.setAddFieldsClick(addFieldsClick);
		binding.setDoneClick(doneClick);
		binding.rcItems.setItemAnimator(new DefaultItemAnimator());
		// Dragging is started only by the long-press listener below, because the callback turns
		// off built-in long-press drag.
		itemTouchHelper.attachToRecyclerView(binding.rcItems);
		binding.rcItems.addOnItemTouchListener(new AbstractOnRecyclerItemClickListener(binding.rcItems) {
			@Override
			public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
				// Hands the pressed row to itemTouchHelper; plain clicks on a row do nothing.
				itemTouchHelper.startDrag(viewHolder);

			}

			@Override
			public void onItemClick(RecyclerView.ViewHolder viewHolder) {

			}
		});

	}

	/**
	 * type 0 picks the fill color; any other value picks the frame color.
	 */
	private void showPopColor(final int type) {
		// The flag stays true until the popup's dismiss listener clears it, whichever way the
		// popup closes.
		createLayerModel.setPopShow(true);

		View view = getLayoutInflater().inflate(R.layout.pop_color, null);
		// Full width and 284 dp tall, shown at the bottom of the activity's root view.
		window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(284));
		window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		window.setFocusable(true);
		window.setOutsideTouchable(false);
		window.update();

		RecyclerView rcItems = (RecyclerView) view.findViewById(R.id.rc_items);
		ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
		imgClose.setOnClickListener(colorCloseClick);

		// textView11 is the no-fill option; it is shown only when picking the fill of a polygon
		// layer, the only type whose renderer turns a fill of 0 into the NULL fill style.
		TextView textView11 = (TextView) view.findViewById(R.id.textView11);
		if (type == 0) {
			if (createLayerModel.getLayerType() == MelranexConstants.LayerType.EDITPOLYGON.getId())
				textView11.setVisibility(View.VISIBLE);
			else
				textView11.setVisibility(View.GONE);
		} else
			textView11.setVisibility(View.GONE);
		textView11.setOnClickListener(nofillClick);

		// A new adapter is built for each popup over the shared colorRecyclerViewModels list, so
		// the palette itself is built once in initData.
		MelranexRecyclerViewNormalAdapter adapter = new MelranexRecyclerViewNormalAdapter(this, colorRecyclerViewModels);
		rcItems.setAdapter(adapter);
		// Five columns, so the 20 swatches fill four rows.
		MelranexRecyclerViewUtils.setGridManagerAndAdapter(rcItems, adapter, 5);
		window.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				createLayerModel.setPopShow(false);

			}
		});
		// type is final and captured here, so the same popup always writes the color it was opened
		// for.
		adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, RecyclerViewModel item) {
				// Dismissing first also runs the dismiss listener, which clears the popup flag
				// before the new color is stored.
				window.dismiss();
				if (type == 0)
					createLayerModel.setFillColor(Integer.parseInt(item.getTxtId()));
				else
					createLayerModel.setFrameColor(Integer.parseInt(item.getTxtId()));

			}
		});

	}

	/**
	 * Expects layerName already in "name@map" form and at least one field in recyclerViewModels;
	 * if the file exists it only shows a toast and writes nothing.
	 */
	private void createLayer(String layerName, String mapWKT, String layerRightType) {
		File layerFile = new File(MelranexDelegate.melranexDataPath, String.format("%s.soly", layerName));

		if (!layerFile.exists()) {
			try {
				// A failure here is only printed; opening the database below then fails, and the
				// failed path deletes the file.
				layerFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Collects one JSON entry per field, built by getDtJson; it is stored as the 'fields'
			// metadata value.
			JSONArray rendererFields = new JSONArray();

			StringBuffer sql = new StringBuffer();
			// The fixed columns end with a comma, so user columns must follow; e.g. fields [height
			// "数字", note "文本"] give "CREATE TABLE attribute (sp_id INTEGER, dtTime TEXT, dtPic
			// TEXT, dtDoc TEXT, dtMark TEXT,height DOUBLE,note TEXT);".
			sql.append("CREATE TABLE attribute (sp_id INTEGER, dtTime TEXT, dtPic TEXT, dtDoc TEXT, dtMark TEXT,");
			for (int i = 0; i < recyclerViewModels.size(); i++) {
				RecyclerViewModel recyclerViewModel = recyclerViewModels.get(i);
				if (recyclerViewModel.getTxtDetail().equals("数字")) {
					rendererFields.put(MelranexDelegate.getDtJson(recyclerViewModel.getTxtTitle(), 1, "double", new JSONArray()));

					// A comma follows every column but the last, so the closing ");" appended
					// after the loop completes valid SQL.
					if (i != recyclerViewModels.size() - 1)
						sql.append(String.format("%s DOUBLE,", recyclerViewModel.getTxtTitle()));
					else
						sql.append(String.format("%s DOUBLE", recyclerViewModel.getTxtTitle()));

				} else if (recyclerViewModel.getTxtDetail().equals("文本")) {
					rendererFields.put(MelranexDelegate.getDtJson(recyclerViewModel.getTxtTitle(), 1, "string", new JSONArray()));
					if (i != recyclerViewModels.size() - 1)
						sql.append(String.format("%s TEXT,", recyclerViewModel.getTxtTitle()));
					else
						sql.append(String.format("%s TEXT", recyclerViewModel.getTxtTitle()));

				} else if (recyclerViewModel.getTxtDetail().equals("预设")) {
					try {
						// Copies the preset values by re-parsing obOther's string form into a new
						// array.
						rendererFields.put(MelranexDelegate.getDtJson(recyclerViewModel.getTxtTitle(), 1, "string", new JSONArray(recyclerViewModel.getObOther().toString())));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (i != recyclerViewModels.size() - 1)
						sql.append(String.format("%s TEXT,", recyclerViewModel.getTxtTitle()));
					else
						sql.append(String.format("%s TEXT", recyclerViewModel.getTxtTitle()));
				}
			}
			// The four built-in columns are described after the user fields, all as strings, in an
			// order that differs from the table's column order.
			rendererFields.put(MelranexDelegate.getDtJson("dtDoc", 1, "string", new JSONArray()));
			rendererFields.put(MelranexDelegate.getDtJson("dtTime", 1, "string", new JSONArray()));
			rendererFields.put(MelranexDelegate.getDtJson("dtMark", 1, "string", new JSONArray()));
			rendererFields.put(MelranexDelegate.getDtJson("dtPic", 1, "string", new JSONArray()));
			sql.append(");");

			// Stays null for any layer type other than the three handled, and is then bound as the
			// 'shapetype' value.
			String shapeType = null;
			if (createLayerModel.getLayerType() == MelranexConstants.LayerType.EDITPOINT.getId())
				shapeType = "point";
			else if (createLayerModel.getLayerType() == MelranexConstants.LayerType.EDITPOLYLINE.getId())
				shapeType = "polyline";
			else if (createLayerModel.getLayerType() == MelranexConstants.LayerType.EDITPOLYGON.getId())
				shapeType = "polygon";

			Database db = new Database();
			jsqlite.Stmt stmt = null;
			// Set only in the catch block; finally deletes the file when it is true, so
			// doneClick's file.exists() check reports the failure.
			boolean failed = false;
			try {
				db.open(layerFile.getPath(), jsqlite.Constants.SQLITE_OPEN_READWRITE);//新建数据
				// Re-keys the new database with bytes derived from the layer name before any table
				// exists, so the key depends on that name.
				db.rekey(MelranexDelegate.melranexKey(layerName).getBytes());

				// All tables and metadata rows are written in one transaction; an exception jumps
				// past the commit.
				db.exec("begin transaction", null);
				// images and map hold tile data keyed by tile_id; the tiles view at the end joins
				// them into zoom/column/row/data rows.
				db.exec("CREATE TABLE images (tile_data BLOB, tile_id TEXT);", null);
				db.exec("CREATE UNIQUE INDEX images_id ON images (tile_id);", null);
				db.exec("CREATE TABLE map (zoom_level INTEGER, tile_column INTEGER, tile_row INTEGER, tile_id TEXT);", null);
				db.exec("CREATE INDEX map_id ON map (tile_id);", null);
				db.exec("CREATE UNIQUE INDEX map_index ON map (zoom_level, tile_column, tile_row);", null);
				// geometry and attribute share sp_id, each with a unique index on it, and geometry
				// also gets an index on its bounding box columns.
				db.exec("CREATE TABLE geometry (sp_id INTEGER, shape BLOB, xmin DOUBLE, ymin DOUBLE, zmin DOUBLE, xmax DOUBLE, ymax DOUBLE, zmax DOUBLE);", null);
				db.exec("CREATE UNIQUE INDEX geometry_id ON geometry (sp_id);", null);
				db.exec("CREATE INDEX geometry_extent ON geometry (xmin, ymin, xmax, ymax);", null);
				db.exec(sql.toString(), null);
				db.exec("CREATE UNIQUE INDEX attribute_spid ON attribute (sp_id);", null);
				db.exec("CREATE TABLE attributeplus (dtColor TEXT, dtDepth DOUBLE, dtFlag INTEGER, dtTime TEXT);", null);
				db.exec("CREATE TABLE card (sp_id INTEGER, name TEXT, image BLOB, frame TEXT, parent INTEGER);", null);
				db.exec("CREATE TABLE metadata (name TEXT, value TEXT);", null);
				db.exec("CREATE UNIQUE INDEX name ON metadata (name);", null);
				db.exec("CREATE TABLE picture (pic_id TEXT PRIMARY KEY,pic_value BLOB,pic_x REAL NOT NULL DEFAULT 0, pic_y REAL NOT NULL DEFAULT 0, pic_z REAL NOT NULL DEFAULT 0, pic_angle REAL NOT NULL DEFAULT 0);", null);
				db.exec("CREATE UNIQUE INDEX picture_id ON picture (pic_id);", null);
				db.exec("CREATE VIEW tiles AS SELECT map.zoom_level AS zoom_level, map.tile_column AS tile_column, map.tile_row AS tile_row, images.tile_data AS tile_data FROM map JOIN images ON images.tile_id = map.tile_id;", null);


				// Each metadata row is prepared, bound, stepped and closed in turn, reusing stmt;
				// name has a unique index, so each key can be inserted only once.
				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('attribution', ?)");
				stmt.bind(1, "");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('centralmeridian', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('description', ?)");
				stmt.bind(1, "");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('dpi', ?)");
				stmt.bind(1, "96");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('falseeasting', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('falsenorthing', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('format', ?)");
				stmt.bind(1, "");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('latitudeoforigin', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('lods', ?)");
				stmt.bind(1, "[]");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('maxlevel', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('maxscale', ?)");
				stmt.bind(1, "1");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('minlevel', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('minscale', ?)");
				stmt.bind(1, "1");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('originx', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('originy', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('projectname', ?)");
				stmt.bind(1, "");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('projecttype', ?)");
				stmt.bind(1, "");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('service', ?)");
				stmt.bind(1, "");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('ta', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('tb', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('tf', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('thumbnail', ?)");
				stmt.bind(1, "");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('tilesize', ?)");
				stmt.bind(1, "0*0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('units', ?)");
				stmt.bind(1, "meters");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('url', ?)");
				stmt.bind(1, "");
				stmt.step();
				stmt.close();

				// The version value is the creation day formatted as year.month.day.
				String version = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('version', ?)");
				stmt.bind(1, version);
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('wkid', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('xmax', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('xmin', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('ymax', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('ymin', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('zmax', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('zmin', ?)");
				stmt.bind(1, "0");
				stmt.step();
				stmt.close();

				// wkt is the map's WKT read in doneClick; name is the full "name@map" string.
				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('wkt', ?)");
				stmt.bind(1, mapWKT);
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('name', ?)");
				stmt.bind(1, layerName);
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('type', 'graphic')");
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('shapetype', ?)");
				stmt.bind(1, shapeType);
				stmt.step();
				stmt.close();

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('editable', '1')");
				stmt.step();
				stmt.close();

				// Polygon layers get isanalysis 1, all others 0; the same 1/0 choice is passed to
				// insertLayer below.
				if (createLayerModel.getLayerType() == MelranexConstants.LayerType.EDITPOLYGON.getId()) {
					stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('isanalysis', '1')");
					stmt.step();
					stmt.close();
				} else {
					stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('isanalysis', '0')");
					stmt.step();
					stmt.close();
				}

				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('righttype', ?)");
				stmt.bind(1, layerRightType);
				stmt.step();
				stmt.close();


				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('fields', ?)");
				stmt.bind(1, rendererFields.toString());
				stmt.step();
				stmt.close();

				// The renderer is built from the colors currently on createLayerModel, so it must
				// be made before the activity finishes.
				stmt = db.prepare("INSERT INTO metadata (name, value) VALUES ('renderer', ?)");
				stmt.bind(1, getRendererJson(createLayerModel.getLayerType()).toString());
				stmt.step();
				stmt.close();

				// rendererfield starts as an empty JSON array, stored as the text "[]".
				stmt = db.prepare("INSERT INTO metadata (name,value) VALUES ('rendererfield',?)");
				stmt.bind(1, new JSONArray().toString());
				stmt.step();
				stmt.close();

				db.exec("commit transaction", null);
				db.close();

				// After the file is complete, the layer is recorded with a new 32-character id,
				// the map name, full layer name, type, WKT, the polygon flag, 0 and the right
				// type.
				if (createLayerModel.getLayerType() == MelranexConstants.LayerType.EDITPOLYGON.getId())
					MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this))
							.insertLayer(
									MelranexDelegate.melranexRdString(32),
									MelranexDelegate.mapName,
									layerName,
									createLayerModel.getLayerType(),
									mapWKT,
									1,
									0,
									layerRightType);
				else
					MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this))
							.insertLayer(
									MelranexDelegate.melranexRdString(32),
									MelranexDelegate.mapName,
									layerName,
									createLayerModel.getLayerType(),
									mapWKT,
									0,
									0,
									layerRightType);


			} catch (jsqlite.Exception e) {
				e.printStackTrace();
				// A jsqlite failure anywhere above, including a failed open, lands here and marks
				// the layer as failed.
				failed = true;
			} finally {
				// Closes whatever statement and database handle remain; close errors are printed
				// and do not stop the cleanup.
				if (stmt != null)
					try {
						stmt.close();
					} catch (jsqlite.Exception e) {
						e.printStackTrace();
					}
				if (db != null)
					try {
						db.close();
					} catch (jsqlite.Exception e) {
						e.printStackTrace();
					}
				// Removing the partial file lets the user retry with the same name, since both
				// doneClick and this method refuse an existing file.
				if (failed)
					layerFile.delete();
			}
		} else
			ToastUtils.showShort("已存在相同名字的数据");

	}

	/**
	 * Builds a simple renderer whose symbol depends on the layer type; each color is an array of
	 * red, green, blue, alpha.
	 */
	private JSONObject getRendererJson(int layerType) {
		JSONObject renderJson = new JSONObject();
		JSONObject symbol = null;
		if (layerType == MelranexConstants.LayerType.EDITPOINT.getId()) {
			symbol = new JSONObject();
			JSONArray color = new JSONArray();

			// The masks take the RGB bytes of the packed int; e.g. 0xFF336699 gives r=51, g=102,
			// b=153, and its alpha byte is ignored.
			int r = (createLayerModel.getFillColor() & 0XFF0000) >> 16;
			int g = (createLayerModel.getFillColor() & 0XFF00) >> 8;
			int b = (createLayerModel.getFillColor() & 0XFF);
			color.put(r);
			color.put(g);
			color.put(b);
			// Point and line symbols are fully opaque (alpha 255).
			color.put(255);
			try {
				symbol.put("type", "esriSMS");
				symbol.put("style", "esriSMSCircle");
				symbol.put("angel", 0);
				// A circle marker of size 8 drawn in the fill color.
				symbol.put("size", 8);
				symbol.put("color", color);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (layerType == MelranexConstants.LayerType.EDITPOLYLINE.getId()) {
			symbol = new JSONObject();
			JSONArray color = new JSONArray();

			// Polyline layers draw their line in the fill color, with width 2.
			int r = (createLayerModel.getFillColor() & 0XFF0000) >> 16;
			int g = (createLayerModel.getFillColor() & 0XFF00) >> 8;
			int b = (createLayerModel.getFillColor() & 0XFF);

			color.put(r);
			color.put(g);
			color.put(b);
			color.put(255);

			try {
				symbol.put("type", "esriSLS");
				symbol.put("style", "esriSLSSolid");
				symbol.put("width", 2);
				symbol.put("color", color);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (layerType == MelranexConstants.LayerType.EDITPOLYGON.getId()) {
			symbol = new JSONObject();
			JSONObject outline = new JSONObject();
			JSONArray color = new JSONArray();

			int r = (createLayerModel.getFillColor() & 0XFF0000) >> 16;
			int g = (createLayerModel.getFillColor() & 0XFF00) >> 8;
			int b = (createLayerModel.getFillColor() & 0XFF);

			color.put(r);
			color.put(g);
			color.put(b);
			// Polygon fills use alpha 127, about half opacity, so features beneath remain visible.
			color.put(127);

			JSONArray outlineColor = new JSONArray();
			// The outline uses the frame color, opaque and width 1; an unchosen frame never gets
			// here because doneClick requires it for polygons.
			int rr = (createLayerModel.getFrameColor() & 0XFF0000) >> 16;
			int gg = (createLayerModel.getFrameColor() & 0XFF00) >> 8;
			int bb = (createLayerModel.getFrameColor() & 0XFF);

			outlineColor.put(rr);
			outlineColor.put(gg);
			outlineColor.put(bb);
			outlineColor.put(255);
			try {
				outline.put("type", "esriSLS");
				outline.put("style", "esriSLSSolid");
				outline.put("width", 1);
				outline.put("color", outlineColor);

				symbol.put("type", "esriSFS");

				// A fill of 0 (set by nofillClick) or 1 gives the NULL fill style, so only the
				// outline draws; any other value, including an unchosen -1 (r=g=b=255), is SOLID.
				if (createLayerModel.getFillColor() == 0 | createLayerModel.getFillColor() == 1)
					symbol.put("style", SimpleFillSymbol.STYLE.NULL);
				else
					symbol.put("style", SimpleFillSymbol.STYLE.SOLID);
				symbol.put("color", color);
				symbol.put("outline", outline);
			} catch (JSONException e) {
				e.printStackTrace();
			}


		} else {
			// org.json's put with a null value removes the key, so for other types the renderer
			// has no symbol entry at all.
			symbol = null;
		}

		try {
			renderJson.put("symbol", symbol);
			renderJson.put("label", "");
			renderJson.put("type", "simple");
			renderJson.put("description", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return renderJson;
	}

	/**
	 * Field initializer, so it exists before initView attaches it; it supports vertical dragging
	 * of field rows only.
	 */
	ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

		@Override
		public boolean isLongPressDragEnabled() {
			// Built-in long-press drag is off; the long-press listener in initView calls startDrag
			// itself.
			return false;
		}

		@Override
		public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
			int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
			// Swipe flags of 0 disable swiping, so onSwiped has nothing to handle.
			int swipeFlags = 0;
			return makeMovementFlags(dragFlags, swipeFlags);

		}

		@Override
		public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
			// Swapping the backing list with each step keeps recyclerViewModels in display order,
			// which createLayer uses as column order.
			Collections.swap(recyclerViewModels, viewHolder.getAdapterPosition(), target.getAdapterPosition());
			adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
			return true;
		}

		@Override
		public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {


		}

		@Override
		public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
			// Highlights the row while it is being dragged; clearView resets the background when
			// the drag ends.
			if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
				viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
			}
			super.onSelectedChanged(viewHolder, actionState);
		}

		@Override
		public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
			super.clearView(recyclerView, viewHolder);
			viewHolder.itemView.setBackgroundColor(0);
			// Rebinds all rows after the drop so every row shows its final position.
			adapter.notifyDataSetChanged();

		}

	});
	//返回
	View.OnClickListener backClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Closes without setting a result, so the caller gets RESULT_CANCELED.
			finish();
		}
	};
	//颜色选择页面关闭
	View.OnClickListener colorCloseClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			window.dismiss();
		}
	};
	//无填充，不需要填充
	View.OnClickListener nofillClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 0 marks "no fill": it is not -1, so it passes doneClick, and getRendererJson turns
			// it into the NULL fill style.
			window.dismiss();
			createLayerModel.setFillColor(0);
		}
	};
	//创建图层
	View.OnClickListener doneClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Checks run in order: name, the required color for the type, an existing file, then
			// at least one field; the first failure shows a toast and stops.
			if (createLayerModel.getLayerName().equals("")) {
				Toast.makeText(MelranexApplication.getContext(), "未填写图层名称", Toast.LENGTH_SHORT).show();
				return;
			} else if (createLayerModel.getLayerType() == MelranexConstants.LayerType.EDITPOINT.getId()) {
				if (createLayerModel.getFillColor() == -1) {
					Toast.makeText(MelranexApplication.getContext(), "未选择图层颜色", Toast.LENGTH_SHORT).show();
					return;
				}
			} else if (createLayerModel.getLayerType() == MelranexConstants.LayerType.EDITPOLYLINE.getId()) {
				if (createLayerModel.getFillColor() == -1) {
					Toast.makeText(MelranexApplication.getContext(), "未选择图层颜色", Toast.LENGTH_SHORT).show();
					return;
				}
			} else if (createLayerModel.getLayerType() == MelranexConstants.LayerType.EDITPOLYGON.getId()) {
				// Polygon layers require only the frame color; the fill may remain unchosen.
				if (createLayerModel.getFrameColor() == -1) {
					Toast.makeText(MelranexApplication.getContext(), "未选择边框颜色", Toast.LENGTH_SHORT).show();
					return;
				}
			}

			// The stored name adds "@" and the current map name, and the file is "<that
			// name>.soly" in melranexDataPath, the same path createLayer builds.
			final String layerName = String.format("%s@%s", createLayerModel.getLayerName(), MelranexDelegate.mapName);
			File file = new File(MelranexDelegate.melranexDataPath, String.format("%s.soly", layerName));
			if (file.exists()) {
				Toast.makeText(MelranexApplication.getContext(), "已存在相同名字的数据", Toast.LENGTH_SHORT).show();
				return;
			}
			if (recyclerViewModels.size() < 1) {
				Toast.makeText(MelranexApplication.getContext(), "未添加属性字段", Toast.LENGTH_SHORT).show();
				return;
			} else {
				// The map's WKT and right type are read from its record and cast to String; the
				// WKT is also returned to the caller.
				mapWkt = (String) MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexCreateLayerActivity.this))
						.getMapFieldsInfo(MelranexDelegate.mapName, "mp_wkt");
				mapRightType = (String) MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexCreateLayerActivity.this))
						.getMapFieldsInfo(MelranexDelegate.mapName, "mp_righttype");

				// createLayer returns nothing, so success is judged by whether the file exists
				// afterwards.
				createLayer(layerName, mapWkt, mapRightType);
				if (!file.exists()) {
					Toast.makeText(MelranexApplication.getContext(), "图层创建失败", Toast.LENGTH_SHORT).show();
					return;
				}

				// The caller receives the full layer name, the map WKT and the layer type id.
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("name", layerName);
				bundle.putString("wkt", mapWkt);
				bundle.putInt("type", createLayerModel.getLayerType());
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}

		}
	};
	//添加字段
	View.OnClickListener addFieldsClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ArrayList<String> fields = new ArrayList<>();
			Intent intent = new Intent(MelranexCreateLayerActivity.this, MelranexAddFiledsActivity.class);
			for (int i = 0; i < recyclerViewModels.size(); i++) {
				fields.add(recyclerViewModels.get(i).getTxtTitle());
			}
			// The current field names are sent under "list" so the add screen has the names
			// already in use.
			intent.putStringArrayListExtra("list", fields);
			startActivityForResult(intent, REQUEST_ADDFILEDS);

		}
	};
	//边框颜色
	View.OnClickListener framecolorClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 1 selects the frame-color branch of showPopColor.
			showPopColor(1);
		}
	};
	//填充颜色
	View.OnClickListener fillcolorClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 0 selects the fill-color branch, which also offers the no-fill option for polygons.
			showPopColor(0);


		}
	};
	//面
	View.OnClickListener polygonClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			createLayerModel.setLayerType(MelranexConstants.LayerType.EDITPOLYGON.getId());
			// Choosing polygon resets both colors to -1, so doneClick requires a new frame color.
			createLayerModel.setFillColor(-1);
			createLayerModel.setFrameColor(-1);
		}
	};
	//线
	View.OnClickListener lineClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			createLayerModel.setLayerType(MelranexConstants.LayerType.EDITPOLYLINE.getId());
			// Line and point reset only the fill color, the one doneClick checks for them; the
			// frame color keeps any earlier value.
			createLayerModel.setFillColor(-1);
		}
	};
	//点
	View.OnClickListener pointClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			createLayerModel.setLayerType(MelranexConstants.LayerType.EDITPOINT.getId());
			createLayerModel.setFillColor(-1);
		}
	};


}
