/*
 * Runs the map screen. onCreate resets the shared tiling state in MelranexDelegate, builds the
 * MapView's layers from MelranexDatabase through loadLayers, and fills the tool bar from the
 * toolsequence config. Tools add panel views to lin_viewbox through showView, and the panels call
 * back into the public methods here for drawing, measuring, layer order, trail and navigation.
 * Results of activities the panels start come back through onActivityResult, which hands them to
 * the newest panel of the matching class. One MelranexTrailService serves both the trail and the
 * tracking sketch; its broadcasts drive trailReceiver, and it runs while trailRecording or
 * drawTracking is set.
 */
package com.melranex.hy.activitys;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.Layer;
import com.esri.android.map.MapView;
import com.esri.android.map.TiledServiceLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polyline;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.SimpleMarkerSymbol;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityMainBinding;
import com.melranex.hy.fragments.MelranexAnalysisChooseFrameLayout;
import com.melranex.hy.fragments.MelranexCorrectFrameLayout;
import com.melranex.hy.fragments.MelranexDetailFrameLayout;
import com.melranex.hy.fragments.MelranexDrawLayout;
import com.melranex.hy.fragments.MelranexLayerFrameLayout;
import com.melranex.hy.fragments.MelranexSearchFrameLayout;
import com.melranex.hy.fragments.MelranexSearchResultFrameLayout;
import com.melranex.hy.fragments.MelranexTrailFrameLayout;
import com.melranex.hy.layer.MelranexLayerDwg;
import com.melranex.hy.layer.MelranexLayerFeature;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.layer.MelranexLayerImage;
import com.melranex.hy.layer.MelranexLayerImageInterface;
import com.melranex.hy.layer.MelranexLayerLocation;
import com.melranex.hy.layer.MelranexLayerOnline;
import com.melranex.hy.layer.MelranexLayerSketch;
import com.melranex.hy.layer.MelranexLayerTrail;
import com.melranex.hy.layer.MelranexLayerVector;
import com.melranex.hy.layer.MelranexLocationInfo;
import com.melranex.hy.model.MainModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexAlertDialog;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexMapListener;
import com.melranex.hy.utils.MelranexTrailService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The map screen. It opens the map named by the "mapName" extra with its layers, in the stored order,
 * visibility and opacity, and hosts the tool panels of fragments/ in lin_viewbox.
 */
public class MainActivity extends MelranexBaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Static so that the static getlayer and the other classes that hold no reference to this
     * activity can reach the current map; each onCreate replaces it.
     */
    public static MapView mapView;
    /**
     * Not assigned in this class; the REQUEST_ADDFIELD result casts it to
     * MelranexLayerFeatureInterface and alters its fields, so it must hold a feature layer by
     * then.
     */
    public static Layer gLayer;
    public static Layer gAnalysisLayer;
    // Feature layers are hidden while the scale denominator is above this.
    public static int maxShowScale = 100000;

    /**
     * Request codes for the activities the panels start with this activity, so each result comes
     * back to onActivityResult and is routed to the panel that asked.
     */
    public static final int REQUEST_CHOOSELAYER = 1, REQUEST_ELEMENTPHOTO = 2, REQUEST_ADDLAYER = 3,
            REQUEST_CREATELAYER = 4, REQUEST_ADDFIELD = 5, REQUEST_DOMAIN = 6, REQUEST_PRESET = 7,
            REQUEST_EDITFIELDS = 8, REQUEST_DELETEIMAGE = 9, REQUEST_SEARCHLAYER = 10, REQUEST_SEARCHSORT = 11,
            REQUEST_CHOOSEANALYSISLAYER = 12, REQUEST_CHOOSEANALYSISFIELD = 13;
    /**
     * Request codes used only here: the settings screen, the camera screen for a new photo point,
     * and the EasyPermissions camera request.
     */
    private static final int REQUEST_SETTING = 14, REQUEST_PHOTO = 15, RC_CAMERA = 124;
    /**
     * Result codes the photo, USB and setting activities return in place of RESULT_OK, so one
     * request can tell a camera shot from an album pick.
     */
    public static final int RESULT_TAKEPHOTO = 10, RESULT_ALBUM = 11, RESULT_USBOK = 12, RESULT_TRENDS_CORRECT = 13;
    // MelranexSettingActivity's result after a unit or offset change.
    private static final int RESULT_CORRECT = 2;
    /**
     * Parallel to DISTANCE_METERS: the unit name at index i is worth DISTANCE_METERS[i] metres.
     * The two kilometre names both map to 1000, a nautical mile to 1852 and a statute mile to
     * 1609.344.
     */
    private static final String[] DISTANCE_UNITS = {"米", "公里", "千米", "厘米", "海里", "英里"};
    private static final double[] DISTANCE_METERS = {1, 1000, 1000, 0.01, 1852, 1609.344};
    /**
     * Parallel to AREA_METERS in square metres per unit. A mu is 10000/15, about 666.67 m²; a
     * hectare is 10000; both square-kilometre names are 1e6; an are is 100; a square centimetre is
     * 1e-4.
     */
    private static final String[] AREA_UNITS = {"平方米", "亩", "公顷", "平方公里", "平方千米", "公亩", "平方厘米"};
    private static final double[] AREA_METERS = {1, 10000.0 / 15, 10000, 1e6, 1e6, 100, 1e-4};

    public MelranexLayerSketch sketchLayer;
    public MelranexLayerTrail trailLayer;
    public MelranexLayerLocation melranexLayerLocation;
    /**
     * Names of the layers loadLayers built as MelranexLayerFeature (type above 5); setLayerVisible
     * applies the maxShowScale rule only to these.
     */
    public ArrayList<String> featureLayers = new ArrayList<>();
    /**
     * Layers that implement MelranexLayerFeatureInterface, searched by a map tap; when it is
     * empty, showTargetIcon does nothing.
     */
    public ArrayList<String> identifyLayers = new ArrayList<>();
    /**
     * The subset of identifyLayers whose layerAnalysis flag is 1.
     */
    public ArrayList<String> analysisLayers = new ArrayList<>();
    /**
     * The tiled layers, kept so that refreshMap can reach them without scanning the map.
     */
    public List<TiledServiceLayer> baseLayers = new ArrayList<>();
    public boolean isDegree = true;
    /**
     * The id addLayer returned for the location layer, or -1 while that layer has not been added.
     */
    public int locationLayerId = -1;

    private ActivityMainBinding binding;
    private MainModel mainModel;
    private String mapName;
    /**
     * Holds the transient graphics (tap marker, search results, merge shapes, angle pins), so
     * restTemp can clear them without touching the sketch or trail layers.
     */
    private GraphicsLayer tempLayer;
    /**
     * Graphic ids from addImageAngleGraphic, so removeImageAngleGraphic removes only those pins
     * from tempLayer.
     */
    private ArrayList<Integer> angleGraphics = new ArrayList<>();
    private MelranexTrailFrameLayout trailFrameLayout;
    /**
     * The height in pixels of the last showView, restored by hideFullView after a panel went full
     * screen.
     */
    private int viewHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Runs navigationTask on the main thread; onDestroy clears all its callbacks.
     */
    private Handler handler = new Handler();
    private SimpleDateFormat trailFormatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    /**
     * The flags trailRecording and drawTracking tell the shared service ticks apart and decide, in
     * stopTrailService, whether the service may stop.
     */
    private boolean trailRecording = false;
    private boolean drawTracking = false;
    private long trailSeconds = 0;
    private Geometry navigationGeometry;

    /**
     * Each tick of MelranexTrailService records the GPS fix of a running trail and adds one to a
     * tracking sketch.
     */
    private BroadcastReceiver trailReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a running recording counts: after pauseTrail the flag is false, so the time
            // stops and no point is stored while the service may still tick for drawing.
            if (trailRecording) {
                // Each tick is counted as one second of recorded time.
                trailSeconds++;
                mainModel.setTrailTime(MelranexDelegate.showTimeCount(trailSeconds));
                Location location = melranexLayerLocation == null ? null : melranexLayerLocation.melranexLocation();
                // With no fix, the tick still advances the clock but stores no point.
                if (location != null) {
                    // Stores the current point with the time formatted by trailFormatter, the
                    // fix's speed and its bearing widened to double.
                    MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MainActivity.this)).insertTrail(herePoint(),
                            trailFormatter.format(new Date()), location.getSpeed(), (double) location.getBearing());
                }
                if (trailFrameLayout != null) {
                    trailFrameLayout.refreshTrail();
                }
            }
            // Independent of the trail branch: a single tick can feed both a recording and a
            // tracking sketch.
            if (drawTracking) {
                MelranexDrawLayout drawLayout = findView(MelranexDrawLayout.class);
                if (drawLayout != null && melranexLayerLocation != null && melranexLayerLocation.melranexLocation() != null) {
                    drawLayout.refreshTrack();
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map's name keys every database lookup below, so the activity expects the "mapName"
        // extra to be present.
        mapName = getIntent().getStringExtra("mapName");
        MelranexDelegate.mapName = mapName;
        // The tiled layers keep the first tiling, extent, reference and online type they see: start
        // clean for this map.
        MelranexDelegate.onlineLayerType = "";
        MelranexDelegate.tileInfo = null;
        MelranexDelegate.envelope = null;
        MelranexDelegate.spatialReference = null;
        JSONObject setting = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getMapSettingInfo(mapName);
        // The stored unit codes become the unit names that the measuring methods look up in
        // DISTANCE_UNITS and AREA_UNITS.
        MelranexDelegate.distanceUnit = MelranexDelegate.getMapDistanceUnit(setting.optInt("distanceunit"));
        MelranexDelegate.areaUnit = MelranexDelegate.getMapAreaUnit(setting.optInt("areaunit"));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mainModel = new MainModel(mapName);
        binding.setMainViewModel(mainModel);
        binding.setCloseClick(closeClick);
        binding.setSettingClick(settingClick);
        binding.setLocationClick(locationClick);
        binding.setMoreClick(moreClick);
        // The search and trail buttons of the layout reuse the tool-bar handlers, so both paths
        // open the same panels.
        binding.setIconSearchClick(toolClick("搜索"));
        binding.setTrailClick(toolClick("轨迹"));
        binding.setShowTrailClick(showTrailClick);
        binding.setExitNavagationClick(exitNavigationClick);
        // The cross, the touch-capturing hand view, the cover and the panel box start hidden; the
        // panels show them through showhideCross, showHandView, showCover and showView.
        binding.imgCross.setVisibility(View.GONE);
        binding.handView.setVisibility(View.GONE);
        binding.frameCover.setVisibility(View.GONE);
        binding.linViewbox.setVisibility(View.GONE);

        // The MapView is created in code and placed in lin_mapbox; the static field is set before
        // the listener and the layers are built, since both reach the map through it.
        mapView = new MapView(this);
        binding.linMapbox.addView(mapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MelranexMapListener mapListener = new MelranexMapListener(this);
        mapView.setOnPanListener(mapListener.mapPan());
        mapView.setOnZoomListener(mapListener.mapZoom());
        mapView.setOnStatusChangedListener(mapListener.onStatusChangedListener());
        mapView.setOnSingleTapListener(mapListener.onSingleTapListener());
        // The three graphics layers must exist before loadLayers, which puts them on top of the
        // data layers.
        sketchLayer = new MelranexLayerSketch(this);
        trailLayer = new MelranexLayerTrail(this);
        tempLayer = new GraphicsLayer();
        loadLayers();
        initTools();
        // The action string must match the one MelranexTrailService broadcasts, or trailReceiver
        // never runs.
        registerReceiver(trailReceiver, new IntentFilter("com.melranex.MelranexTrailService"));
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so that no tick arrives while the layers are being closed.
        unregisterReceiver(trailReceiver);
        stopService(new Intent(this, MelranexTrailService.class));
        // Cancels navigationTask, which would otherwise keep posting itself every second after the
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (melranexLayerLocation != null) {
            melranexLayerLocation.melranexRecyle();
        }
        // Closes the databases behind the feature and image layers before the activity goes.
        closeLayers();
        super.onDestroy();
    }

    /**
     * (Re)builds the map's layers from MelranexDatabase, bottom first, with the layer class the
     * stored type names, then the sketch, trail and location layers on top.
     */
    private void loadLayers() {
        // Each rebuild closes the old layers' databases first, so that a reload does not leave
        // them open.
        closeLayers();
        // Layer by layer, so the map keeps its extent and stays initialized.
        for (Layer layer : mapView.getLayers()) {
            mapView.removeLayer(layer);
        }
        // All four lists are rebuilt from scratch, so a layer that was removed or reordered does
        // not linger in them.
        featureLayers.clear();
        identifyLayers.clear();
        analysisLayers.clear();
        baseLayers.clear();
        MelranexDatabase database = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this));
        HashMap<String, Object> layers = database.getLayers(mapName);
        // getLayers returns three parallel lists in stored order: name, visible flag (1 shown) and
        // opacity, all indexed by i.
        ArrayList<String> names = (ArrayList<String>) layers.get("layers");
        ArrayList<Integer> visibles = (ArrayList<Integer>) layers.get("visibles");
        ArrayList<Double> opacitys = (ArrayList<Double>) layers.get("opacitys");
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            String path = String.format("%s/%s.soly", MelranexDelegate.melranexDataPath, name);
            // A layer whose .soly file is missing under melranexDataPath is skipped and appears in
            // none of the lists.
            if (!new File(path).exists()) {
                continue;
            }
            HashMap<String, Object> info = database.getLayersInfo(name);
            int type = (int) info.get("layerType");
            // Each layer file is opened with a byte key that MelranexDelegate.melranexKey derives
            // from the layer name.
            byte[] key = MelranexDelegate.melranexKey(name).getBytes();
            Layer layer;
            // Stored layerType picks the class: 0 image, 1 online, 2 dwg, any other value up to 5
            // vector, above 5 feature. Only the last branch adds the layer to featureLayers.
            if (type == 0) {
                layer = new MelranexLayerImage(path, key);
            } else if (type == 1) {
                layer = new MelranexLayerOnline(path, key);
            } else if (type == 2) {
                layer = new MelranexLayerDwg(path, key);
            } else if (type <= 5) {
                layer = new MelranexLayerVector(path, key);
            } else {
                layer = new MelranexLayerFeature(path, key);
                featureLayers.add(name);
            }
            layer.setName(name);
            layer.setVisible(visibles.get(i) == 1);
            layer.setOpacity(opacitys.get(i).floatValue());
            // The lists are filled by what the layer object is, not by its type number, so any
            // tiled class lands in baseLayers.
            if (layer instanceof TiledServiceLayer) {
                baseLayers.add((TiledServiceLayer) layer);
            }
            if (layer instanceof MelranexLayerFeatureInterface) {
                identifyLayers.add(name);
                if ((int) info.get("layerAnalysis") == 1) {
                    analysisLayers.add(name);
                }
            }
            // Each layer flagged layerTrace writes its name into the map's mp_tracelayer; the
            // trail tool later looks the layer up by that value.
            if ((int) info.get("layerTrace") == 1) {
                database.updateMapInfo(mapName, "mp_tracelayer", name);
            }
            mapView.addLayer(layer);
        }
        // Added after the data layers so that they draw above them, in the order temp, trail,
        // sketch, then the location layer on top.
        mapView.addLayer(tempLayer);
        mapView.addLayer(trailLayer);
        mapView.addLayer(sketchLayer);
        // The location layer is added only once it exists; each rebuild records its new id in
        // locationLayerId.
        if (melranexLayerLocation != null) {
            locationLayerId = mapView.addLayer(melranexLayerLocation);
        }
    }

    private void closeLayers() {
        // Only the feature and image layers have databases to close; the graphics layers are left
        // as they are.
        for (Layer layer : mapView.getLayers()) {
            if (layer instanceof MelranexLayerFeatureInterface) {
                ((MelranexLayerFeatureInterface) layer).closeDatabase();
            } else if (layer instanceof MelranexLayerImageInterface) {
                ((MelranexLayerImageInterface) layer).closeDatabase();
            }
        }
    }

    /**
     * First layer on the current map whose name equals layerName, or null; layers without a name
     * are skipped.
     */
    public static Layer getlayer(String layerName) {
        for (Layer layer : mapView.getLayers()) {
            if (layer.getName() != null && layer.getName().equals(layerName)) {
                return layer;
            }
        }
        return null;
    }

    public SpatialReference getMapSpatialReference() {
        // Falls back to the reference the tiled layers stored in MelranexDelegate while the map
        // has none of its own yet.
        SpatialReference reference = mapView.getSpatialReference();
        return reference != null ? reference : MelranexDelegate.spatialReference;
    }

    // ---------------------------------------------------------------- tools

    /**
     * The tools named by the app config toolsequence: the first four in the tool bar, the rest
     * behind "更多".
     */
    private ArrayList<RecyclerViewModel> moreTools = new ArrayList<>();

    /**
     * Reads the ordered tool names from the toolsequence config. With the fallback list of seven,
     * four go in the bar and three behind the more button.
     */
    private void initTools() {
        ArrayList<RecyclerViewModel> tools = new ArrayList<>();
        String sequence = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("toolsequence");
        JSONArray names;
        try {
            names = new JSONArray(sequence);
        } catch (JSONException | NullPointerException e) {
            names = new JSONArray(Arrays.asList("采集", "图层", "搜索", "量测", "截图", "拍照", "轨迹"));
        }
        for (int i = 0; i < names.length(); i++) {
            String name = names.optString(i);
            if (i < 4) {
                // The tool name doubles as the item's text id, which the click handler passes to
                // toolClick.
                tools.add(new RecyclerViewModel(name, name, "", R.layout.recyclerview_maptool));
            } else {
                moreTools.add(new RecyclerViewModel(name, name, "", R.layout.recyclerview_moremaptool));
            }
        }
        // The more button is shown only when there are more than four tools.
        binding.linMore.setVisibility(moreTools.isEmpty() ? View.GONE : View.VISIBLE);
        MelranexRecyclerViewNormalAdapter adapter = new MelranexRecyclerViewNormalAdapter(this, tools);
        adapter.setOnItemClickListener((position, item) -> toolClick(item.getTxtId()).onClick(null));
        // One grid column per bar tool, so the tools share the width evenly; at least 1, because
        // GridLayoutManager rejects a span count of zero.
        binding.toolRecyclerview.setLayoutManager(new GridLayoutManager(this, Math.max(tools.size(), 1)));
        binding.toolRecyclerview.setAdapter(adapter);
    }

    View.OnClickListener moreClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Builds a new 160 dp popup list of the extra tools on each click; a pick dismisses it
            // before running the tool.
            RecyclerView recyclerView = new RecyclerView(MainActivity.this);
            recyclerView.setBackgroundColor(Color.WHITE);
            recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
            final PopupWindow window = new PopupWindow(recyclerView, ConvertUtils.dp2px(160), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            MelranexRecyclerViewNormalAdapter adapter = new MelranexRecyclerViewNormalAdapter(MainActivity.this, moreTools);
            adapter.setOnItemClickListener((position, item) -> {
                window.dismiss();
                toolClick(item.getTxtId()).onClick(null);
            });
            recyclerView.setAdapter(adapter);
            // A background drawable lets an outside touch dismiss the popup on older platform
            // versions.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(true);
            window.showAsDropDown(binding.linMore);
        }
    };

    /**
     * Maps a tool name to its action; names that match no case do nothing. Callers pass null for
     * the view, which the handler never reads.
     */
    private View.OnClickListener toolClick(final String tool) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (tool) {
                    case "采集":
                    case "量测":
                        MelranexDrawLayout drawLayout = new MelranexDrawLayout(MainActivity.this, null);
                        // The draw panel is shown before initData, so it is already in lin_viewbox
                        // when it sets itself up.
                        showView(drawLayout, 156);
                        drawLayout.initData(tool.equals("采集") ? "draw" : "measure", null, null);
                        break;
                    case "图层":
                        showView(new MelranexLayerFrameLayout(MainActivity.this, null), -1);
                        break;
                    case "搜索":
                        showView(new MelranexSearchFrameLayout(MainActivity.this, null), -1);
                        break;
                    case "截图":
                        screenShot();
                        break;
                    case "拍照":
                        // Photos go to a layer named "照片@" followed by the map name; without that
                        // layer no camera is opened.
                        if (getlayer(String.format("照片@%s", mapName)) == null) {
                            ToastUtils.showShort("地图中没有照片图层");
                        } else {
                            takePhoto();
                        }
                        break;
                    case "轨迹":
                        // The trail layer is the one whose name is stored as mp_tracelayer for
                        // this map; loadLayers writes that value.
                        if (getlayer((String) MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MainActivity.this)).getMapFieldsInfo(mapName, "mp_tracelayer")) == null) {
                            ToastUtils.showShort("地图中没有轨迹图层");
                            return;
                        }
                        // One trail panel per map, so a recording goes on while the panel is closed.
                        if (trailFrameLayout == null) {
                            trailFrameLayout = new MelranexTrailFrameLayout(MainActivity.this, null);
                        }
                        // A panel that is still attached is not added a second time.
                        if (trailFrameLayout.getParent() == null) {
                            showView(trailFrameLayout, -1);
                        }
                        break;
                }
            }
        };
    }

    private void screenShot() {
        // Bitmap.createBitmap throws on a zero size, which the map has before layout, so each side
        // is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(mapView.getWidth(), 1), Math.max(mapView.getHeight(), 1), Bitmap.Config.ARGB_8888);
        mapView.draw(new Canvas(bitmap));
        // Always the same cache file, so each screenshot replaces the last one before its Uri is
        // handed to MelranexScreenShotActivity.
        File file = new File(getCacheDir(), "screenshot.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            ToastUtils.showShort("截图失败");
            return;
        }
        Intent intent = new Intent(this, MelranexScreenShotActivity.class);
        intent.putExtra("uri", Uri.fromFile(file).toString());
        startActivity(intent);
    }

    /**
     * EasyPermissions calls this again after RC_CAMERA is granted, so a granted request still goes
     * on to the camera.
     */
    @AfterPermissionGranted(RC_CAMERA)
    private void takePhoto() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            startActivityForResult(new Intent(this, MelranexCameraActivity.class), REQUEST_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "拍照需要拍照权限", RC_CAMERA, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result is passed to EasyPermissions together with the detail panel when one is open,
        // so the panel's own annotated methods also run on a grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MelranexDetailFrameLayout detail = findView(MelranexDetailFrameLayout.class);
        if (detail != null) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this, detail);
        } else {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only the camera request has a denial message; other codes pass silently.
        if (requestCode == RC_CAMERA) {
            ToastUtils.showShort("需要在设置打开拍照权限");
        }
    }

    View.OnClickListener settingClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivityForResult(new Intent(MainActivity.this, MelranexSettingActivity.class), REQUEST_SETTING);
        }
    };

    View.OnClickListener locationClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Centering needs a current fix; without the location layer or a fix it only shows a
            // toast.
            if (melranexLayerLocation == null || melranexLayerLocation.melranexLocation() == null) {
                ToastUtils.showShort("未获取到位置信息");
            } else {
                mapView.centerAt(herePoint(), true);
            }
        }
    };

    /**
     * Leaving the map while a trail is recorded offers to save it first.
     */
    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a running trail the screen just closes.
            if (!isTrail()) {
                finish();
                return;
            }
            String tracingName = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MainActivity.this)).getAppConfigDetail("tracingname");
            // Built before the dialog, so it takes the trail time and the tracing name as they
            // were at the close click.
            final TrailOnClickListener saveListener = new TrailOnClickListener(MainActivity.this, trailFormatter, trailSeconds, tracingName);
            new MelranexAlertDialog(MainActivity.this).builder().setTitle("轨迹").setMessage("轨迹正在记录中，是否保存").setPositiveButton("保存", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stops the recording and its service first; dropping trailFrameLayout means
                    // the next trail tool click creates a new panel.
                    saveTrail();
                    trailFrameLayout = null;
                    // The listener draws the stored points afresh.
                    trailLayer.melranexClear();
                    saveListener.onClick(view);
                }
            }).setNegativeButton("不", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }).show();
        }
    };

    @Override
    public void onBackPressed() {
        // Back goes through the same path as the close button, so a running trail is never left
        // without the save prompt.
        closeClick.onClick(null);
    }

    // ---------------------------------------------------------------- activity results

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty Bundle stands in when no extras came back, so the getString and getBoolean
        // calls below return null or false instead of throwing.
        Bundle extras = data == null || data.getExtras() == null ? new Bundle() : data.getExtras();
        // Looked up once, before the switch: the newest detail and analysis panels, each null when
        // none is open; the cases act only when theirs is present.
        MelranexDetailFrameLayout detail = findView(MelranexDetailFrameLayout.class);
        MelranexAnalysisChooseFrameLayout analysis = findView(MelranexAnalysisChooseFrameLayout.class);
        switch (requestCode) {
            case REQUEST_CHOOSELAYER:
                if (resultCode == RESULT_OK) {
                    // A layer created from the chooser is not on the map yet, so the layers are
                    // rebuilt before the draw panel switches to it.
                    if (extras.getBoolean("isCreate")) {
                        loadLayers();
                    }
                    MelranexDrawLayout drawLayout = findView(MelranexDrawLayout.class);
                    String layerName = extras.getString("layerName");
                    if (drawLayout != null && layerName != null && !layerName.equals("")) {
                        drawLayout.setLayer(layerName);
                    }
                }
                break;
            case REQUEST_ADDLAYER:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> layers = extras.getStringArrayList("layers");
                    // Each layer added to the map gets a new 32-character id from
                    // MelranexDelegate.melranexRdString before the map is rebuilt.
                    for (int i = 0; layers != null && i < layers.size(); i++) {
                        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).insertLayerOnly(MelranexDelegate.melranexRdString(32), mapName, layers.get(i));
                    }
                    refreshLayers();
                }
                break;
            case REQUEST_CREATELAYER:
                if (resultCode == RESULT_OK) {
                    refreshLayers();
                }
                break;
            case REQUEST_ADDFIELD:
                if (resultCode == RESULT_OK && detail != null) {
                    JSONArray values = new JSONArray();
                    try {
                        // A missing "values" extra leaves the empty array; a malformed one is
                        // logged and also leaves it empty.
                        if (extras.getString("values") != null) {
                            values = new JSONArray(extras.getString("values"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MelranexLayerFeatureInterface layer = (MelranexLayerFeatureInterface) gLayer;
                    layer.melranexAlertFields(extras.getString("name"), extras.getString("type"), values);
                    MelranexDelegate.melranexMedia(layer.melranexLayerPath(), this);
                    detail.refresh();
                }
                break;
            case REQUEST_DOMAIN:
                if (resultCode == RESULT_OK && detail != null) {
                    detail.updateDomainAttribute(data);
                }
                break;
            case REQUEST_PRESET:
                if (resultCode == RESULT_OK && detail != null) {
                    detail.updatePresetAttribute(data);
                }
                break;
            case REQUEST_EDITFIELDS:
                if (resultCode == RESULT_OK && detail != null) {
                    detail.refresh();
                }
                break;
            case REQUEST_ELEMENTPHOTO:
                // Only a camera shot carries a position; an album pick passes null, because its
                // place and heading are unknown.
                if (detail != null && (resultCode == RESULT_TAKEPHOTO || resultCode == RESULT_ALBUM)) {
                    byte[] image = readPhoto(resultCode, data);
                    if (image != null) {
                        detail.refreshPhoto(image, resultCode == RESULT_TAKEPHOTO ? photoPosition() : null);
                    }
                }
                break;
            case REQUEST_PHOTO:
                if (resultCode == RESULT_TAKEPHOTO || resultCode == RESULT_ALBUM) {
                    MelranexCorrectFrameLayout correct = new MelranexCorrectFrameLayout(this, null);
                    // The album picture's bytes go in directly; a camera shot passes no bytes but
                    // the current position and heading, and the photo pin cross (type 2) is shown
                    // for placing it.
                    correct.initData("photo", null, null, resultCode == RESULT_ALBUM ? readPhoto(resultCode, data) : null,
                            resultCode == RESULT_TAKEPHOTO ? photoPosition() : null);
                    showhideCross(true, 2);
                    showView(correct, 156);
                }
                break;
            case REQUEST_DELETEIMAGE:
                if (resultCode == RESULT_OK && detail != null) {
                    detail.deletePhoto();
                }
                break;
            case REQUEST_SEARCHLAYER:
                MelranexSearchFrameLayout search = findView(MelranexSearchFrameLayout.class);
                if (resultCode == RESULT_OK && search != null) {
                    search.refresh(extras.getString("layerName"), extras.getString("realName"), extras.getString("fieldName"));
                }
                break;
            case REQUEST_SEARCHSORT:
                MelranexSearchResultFrameLayout result = findView(MelranexSearchResultFrameLayout.class);
                if (resultCode == RESULT_OK && result != null) {
                    result.refreshSort(extras.getString("realName"), extras.getString("fieldName"));
                }
                break;
            case REQUEST_CHOOSEANALYSISLAYER:
            case REQUEST_CHOOSEANALYSISFIELD:
                if (resultCode == RESULT_OK && analysis != null) {
                    analysis.refresh(extras.getString("layerName"), extras.getString("realName"), extras.getString("fieldName"), extras.getString("id"));
                }
                break;
            case REQUEST_SETTING:
                // RESULT_TRENDS_CORRECT opens the correction panel with the single cross;
                // RESULT_CORRECT re-reads the dx, dy and dz offsets into the location layer, and a
                // missing key gives NaN from optDouble.
                if (resultCode == RESULT_TRENDS_CORRECT) {
                    MelranexCorrectFrameLayout correct = new MelranexCorrectFrameLayout(this, null);
                    correct.initData("correct", null, null, null, null);
                    showhideCross(true, 0);
                    showView(correct, 156);
                } else if (resultCode == RESULT_CORRECT && melranexLayerLocation != null) {
                    JSONObject setting = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getMapSettingInfo(mapName);
                    melranexLayerLocation.melranexParamdx(setting.optDouble("dx"));
                    melranexLayerLocation.melranexParamdy(setting.optDouble("dy"));
                    melranexLayerLocation.melranexParamdz(setting.optDouble("dz"));
                    melranexLayerLocation.melranexRefensh();
                }
                break;
        }
    }

    /**
     * The camera writes <dataPath>/image.jpg; an album pick hands back the picture's Uri.
     */
    private byte[] readPhoto(int resultCode, Intent data) {
        try {
            // Reads the whole picture into memory in 4 KB chunks and closes the stream even when a
            // read fails.
            InputStream in = resultCode == RESULT_ALBUM ? getContentResolver().openInputStream(data.getData())
                    : new FileInputStream(new File(MelranexDelegate.melranexDataPath, "image.jpg"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            } finally {
                in.close();
            }
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            ToastUtils.showShort("读取照片失败");
            return null;
        }
    }

    /**
     * Where the photo was taken, and the direction the phone faced; null without a fix.
     */
    private JSONObject photoPosition() {
        // Both the location layer and a current fix are needed; without them the photo is stored
        // without a position.
        if (melranexLayerLocation == null || melranexLayerLocation.melranexLocation() == null) {
            return null;
        }
        MelranexLocationInfo here = melranexLayerLocation.melranexHere();
        JSONObject position = new JSONObject();
        try {
            // Coordinates come from melranexHere's a, b and c, and the angle from the location
            // layer's camera rotation.
            position.put("x", here.a).put("y", here.b).put("z", here.c).put("angle", melranexLayerLocation.getCameraRotate());
        } catch (JSONException e) {
            return null;
        }
        return position;
    }

    private Point herePoint() {
        // Passes melranexHere's a, b and c to the Point constructor; callers check for a fix
        // first, since this reads the location layer directly.
        MelranexLocationInfo here = melranexLayerLocation.melranexHere();
        return new Point(here.a, here.b, here.c);
    }

    private void refreshLayers() {
        // Rebuilds the map, then the layer panel if one is open, so the list matches the new
        // layers.
        loadLayers();
        MelranexLayerFrameLayout layerFrameLayout = findView(MelranexLayerFrameLayout.class);
        if (layerFrameLayout != null) {
            layerFrameLayout.refreshData();
        }
    }

    // ---------------------------------------------------------------- panels

    /**
     * The panel of this class shown last, or null.
     */
    private <T extends View> T findView(Class<T> type) {
        // Searches from the last child back, so the panel added most recently wins when the same
        // class is shown twice.
        for (int i = binding.linViewbox.getChildCount() - 1; i >= 0; i--) {
            View child = binding.linViewbox.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        return null;
    }

    /**
     * Shows a panel over the lower part of the map: height in dp, or MATCH_PARENT for half the screen.
     */
    public void showView(View view, int height) {
        // -1 is MATCH_PARENT and becomes half the screen height in pixels; other values are dp, so
        // 156 dp at a density of 3 is 468 pixels.
        viewHeight = height == ViewGroup.LayoutParams.MATCH_PARENT ? getResources().getDisplayMetrics().heightPixels / 2 : ConvertUtils.dp2px(height);
        binding.linViewbox.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setViewboxHeight(viewHeight);
        binding.linViewbox.setVisibility(View.VISIBLE);
        // Any open panel hides the tool bar; hideView brings it back only once the box is empty.
        mainModel.setShowTool(false);
    }

    public void hideView(View view) {
        binding.linViewbox.removeView(view);
        // The box hides and the tools and title come back only when the last panel leaves, so
        // stacked panels keep the box open.
        if (binding.linViewbox.getChildCount() == 0) {
            binding.linViewbox.setVisibility(View.GONE);
            mainModel.setShowTool(true);
            mainModel.setShowTitle(true);
        }
    }

    public void showFullView(String className) {
        mainModel.setShowTitle(false);
        // Lets the panel box fill the screen; hideFullView brings back the height the last
        // showView set.
        setViewboxHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void hideFullView(String className) {
        mainModel.setShowTitle(true);
        setViewboxHeight(viewHeight);
    }

    private void setViewboxHeight(int height) {
        ViewGroup.LayoutParams params = binding.linViewbox.getLayoutParams();
        params.height = height;
        binding.linViewbox.setLayoutParams(params);
    }

    public void showCover() {
        binding.frameCover.setVisibility(View.VISIBLE);
    }

    public void hideCover() {
        binding.frameCover.setVisibility(View.GONE);
    }

    public void showHandView(View.OnTouchListener listener) {
        binding.handView.setOnTouchListener(listener);
        binding.handView.setVisibility(View.VISIBLE);
    }

    public void hideHandView() {
        binding.handView.setOnTouchListener(null);
        binding.handView.setVisibility(View.GONE);
    }

    /**
     * crossType as MainModel.setCrossType: 0 single cross, 1 multi cross, 2 photo pin.
     */
    public void showhideCross(boolean show, int crossType) {
        mainModel.setCrossType(crossType);
        binding.imgCross.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public float getCrossX() {
        // The cross image's centre, in pixels relative to the MapView, for converting to a map
        // point.
        return crossOnMap()[0] + binding.imgCross.getWidth() / 2f;
    }

    public float getCrossY() {
        return crossOnMap()[1] + binding.imgCross.getHeight() / 2f;
    }

    // The pin's tip is at the bottom of its image.
    public float getPhotoCrossY() {
        return crossOnMap()[1] + binding.imgCross.getHeight();
    }

    /**
     * Both positions are in window coordinates, so their difference is the cross image's top-left
     * corner inside the map view, whatever bars lie above it.
     */
    private int[] crossOnMap() {
        int[] cross = new int[2];
        int[] map = new int[2];
        binding.imgCross.getLocationInWindow(cross);
        mapView.getLocationInWindow(map);
        return new int[]{cross[0] - map[0], cross[1] - map[1]};
    }

    public void refreshDrawFrameLayout(int graphicCount) {
        MelranexDrawLayout drawLayout = findView(MelranexDrawLayout.class);
        if (drawLayout != null) {
            drawLayout.refresh(graphicCount);
        }
    }

    public void deleteDeatil() {
        MelranexSearchResultFrameLayout result = findView(MelranexSearchResultFrameLayout.class);
        if (result != null) {
            result.deleteDetail();
        }
    }

    /**
     * A map tap picks features for a merge when that panel is open; with no panel open it lists the
     * features of the visible layers under the tap.
     */
    public void showTargetIcon(float x, float y) {
        // An open correction panel takes every tap, even with other panels stacked above it.
        MelranexCorrectFrameLayout correct = findView(MelranexCorrectFrameLayout.class);
        if (correct != null) {
            correct.onSingleTap(x, y);
            return;
        }
        // With any other panel open, or no feature layer to search, a tap does nothing.
        if (binding.linViewbox.getChildCount() > 0 || identifyLayers.isEmpty()) {
            return;
        }
        Point point = mapView.toMapPoint(x, y);
        // A square of 24 dp around the tap. Screen y grows downward, so the lower-left map corner
        // comes from y plus the tolerance; min and max still order the corners whichever way the
        // map is turned.
        int tolerance = ConvertUtils.dp2px(12);
        Point leftBottom = mapView.toMapPoint(x - tolerance, y + tolerance);
        Point rightTop = mapView.toMapPoint(x + tolerance, y - tolerance);
        Envelope envelope = new Envelope(Math.min(leftBottom.getX(), rightTop.getX()), Math.min(leftBottom.getY(), rightTop.getY()),
                Math.max(leftBottom.getX(), rightTop.getX()), Math.max(leftBottom.getY(), rightTop.getY()));
        // Clears the last tap's graphics before marking this one.
        restTemp();
        drawGeometry(point, "");
        MelranexSearchResultFrameLayout result = new MelranexSearchResultFrameLayout(this, null);
        result.pointSearch(point, envelope);
        showView(result, -1);
    }

    // ---------------------------------------------------------------- graphics

    public void restTemp() {
        tempLayer.removeAll();
    }

    public void drawGeometry(Geometry geometry, String type) {
        if (geometry == null) {
            return;
        }
        int color = type.equals("trail") ? Color.parseColor("#1779bc") : Color.RED;
        if (geometry.getType() == Geometry.Type.POINT) {
            tempLayer.addGraphic(new Graphic(geometry, new SimpleMarkerSymbol(color, 12, SimpleMarkerSymbol.STYLE.CIRCLE)));
        } else if (geometry.getType() == Geometry.Type.POLYLINE) {
            tempLayer.addGraphic(new Graphic(geometry, new SimpleLineSymbol(color, 3)));
        } else {
            SimpleFillSymbol fill = new SimpleFillSymbol(Color.argb(60, 255, 0, 0));
            fill.setOutline(new SimpleLineSymbol(color, 3));
            tempLayer.addGraphic(new Graphic(geometry, fill));
        }
    }

    public void zoomtoGeometry(Geometry geometry) {
        if (geometry == null) {
            return;
        }
        if (geometry.getType() == Geometry.Type.POINT) {
            // A point is only centred; a shape is fitted to its envelope with a 40 dp margin.
            mapView.centerAt((Point) geometry, true);
        } else {
            Envelope envelope = new Envelope();
            geometry.queryEnvelope(envelope);
            mapView.setExtent(envelope, ConvertUtils.dp2px(40), true);
        }
    }

    public int melranexDrawMergeGeomtery(Geometry geometry) {
        SimpleFillSymbol fill = new SimpleFillSymbol(Color.argb(80, 37, 173, 252));
        fill.setOutline(new SimpleLineSymbol(Color.argb(255, 37, 173, 252), 2));
        // Returns the graphic id, which the caller keeps to remove this shape through
        // melranexRemoveMergeGraphic.
        return tempLayer.addGraphic(new Graphic(geometry, fill));
    }

    public void melranexRemoveMergeGraphic(Integer graphicId) {
        tempLayer.removeGraphic(graphicId);
    }

    public void addImageAngleGraphic(Point point, float angle) {
        // A 30 dp GPS icon turned by the given angle, marking the direction a photo faced.
        PictureMarkerSymbol symbol = new PictureMarkerSymbol(MelranexDelegate.melranexZoomDrawable(ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(R.mipmap.gpsdispaly)), ConvertUtils.dp2px(30), ConvertUtils.dp2px(30)));
        symbol.setAngle(angle);
        angleGraphics.add(tempLayer.addGraphic(new Graphic(point, symbol)));
    }

    public void removeImageAngleGraphic() {
        for (Integer id : angleGraphics) {
            tempLayer.removeGraphic(id);
        }
        angleGraphics.clear();
    }

    /**
     * Cancels the tile downloads of the old extent, so the tiled layers load the new one.
     */
    public void refreshMap() {
        // Each tiled layer is cast to MelranexLayerImageInterface to reach refreshLayer.
        for (TiledServiceLayer layer : baseLayers) {
            ((MelranexLayerImageInterface) layer).refreshLayer();
        }
    }

    // ---------------------------------------------------------------- layers

    public void setLayerVisible(String layerName, String layerId, boolean visible, int layerType) {
        // The database keeps the choice even when the layer is not on the map.
        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).updateLayerVisible(layerId, visible ? 1 : 0);
        Layer layer = getlayer(layerName);
        if (layer == null) {
            return;
        }
        // A feature layer stays hidden beyond maxShowScale, as the map listener keeps it.
        if (featureLayers.contains(layerName)) {
            layer.setVisible(visible && mapView.getScale() <= maxShowScale);
            // A layer that just became visible reloads its features for the current view.
            if (layer.isVisible()) {
                ((MelranexLayerFeature) layer).reLoad();
            }
        } else {
            layer.setVisible(visible);
        }
    }

    public float melranexLayerOpacity(String layerName) {
        Layer layer = getlayer(layerName);
        // 1.0 for a layer that is not on the map.
        return layer == null ? 1.0f : layer.getOpacity();
    }

    public void melranexLayerOpacity(String layerName, float opacity) {
        Layer layer = getlayer(layerName);
        if (layer != null) {
            layer.setOpacity(opacity);
        }
    }

    /**
     * Positions are in database order, 0 the base layer; layerNames is the layer panel's list in
     * that order.
     */
    public void changeLayerOrder(int oldPosition, int newPosition, String layerId, String newPositionId, ArrayList<String> layerNames) {
        // Stores the new order, mirrors the move in the panel's list, then rebuilds the map in the
        // stored order. For example, moving 0 to 2 turns [A, B, C] into [B, C, A].
        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).updateLayerSequence(layerId, newPositionId);
        layerNames.add(newPosition, layerNames.remove(oldPosition));
        loadLayers();
    }

    // ---------------------------------------------------------------- measuring

    public String melranexMapDistance(Geometry geometry) {
        // An unknown unit name gives index -1, which Math.max turns into 0, metres. For example,
        // 2500 m in 公里 is 2500 / 1000 = 2.5, rounded to 2 places.
        int unit = Math.max(Arrays.asList(DISTANCE_UNITS).indexOf(MelranexDelegate.distanceUnit), 0);
        return String.format("%s%s", MelranexDelegate.melranexRound(mapDistanceValue(geometry) / DISTANCE_METERS[unit], 2), DISTANCE_UNITS[unit]);
    }

    public String melranexMapArea(Geometry geometry) {
        int unit = Math.max(Arrays.asList(AREA_UNITS).indexOf(MelranexDelegate.areaUnit), 0);
        // melranexMapAreaValue already divides by the unit, so the rounded value and the unit name
        // match. For example, 6667 m² in 亩 is 6667 / 666.67, about 10.0.
        return String.format("%s%s", MelranexDelegate.melranexRound(melranexMapAreaValue(geometry), 2), AREA_UNITS[unit]);
    }

    /**
     * The area in the map's area unit.
     */
    public double melranexMapAreaValue(Geometry geometry) {
        int unit = Math.max(Arrays.asList(AREA_UNITS).indexOf(MelranexDelegate.areaUnit), 0);
        return mapAreaValue(geometry) / AREA_METERS[unit];
    }

    /**
     * The area in square metres.
     */
    public double mapAreaValue(Geometry geometry) {
        return groundMeasure(geometry)[1];
    }

    private double mapDistanceValue(Geometry geometry) {
        return groundMeasure(geometry)[0];
    }

    /**
     * Length in metres and area in square metres: a projected map measures in its own unit; a
     * geographic or Web Mercator map measures on the Mercator plane, shrunk by the cosine of the
     * shape's latitude.
     */
    private double[] groundMeasure(Geometry geometry) {
        // An empty or null shape measures 0 in both length and area.
        if (geometry == null || geometry.isEmpty()) {
            return new double[]{0, 0};
        }
        SpatialReference reference = getMapSpatialReference();
        // The reference's text, lowercased, tells the cases apart: "projcs[" marks a projected
        // system, and mercator_auxiliary_sphere marks Web Mercator.
        String wkt = reference == null ? "" : reference.toString().toLowerCase();
        double k = 1;
        if (!wkt.contains("projcs[") || wkt.contains("mercator_auxiliary_sphere")) {
            // A geographic map is first projected to Web Mercator (3857); if that projection gives
            // null, k stays 1 and the shape is measured in map units.
            Geometry mercator = wkt.contains("projcs[") ? geometry : GeometryEngine.project(geometry, reference, SpatialReference.create(3857));
            if (mercator != null) {
                Envelope envelope = new Envelope();
                mercator.queryEnvelope(envelope);
                // centerY / 6378137 is the Mercator northing over the sphere's radius, and
                // atan(sinh()) turns it into latitude. At 60° (y about 8399737), cos gives 0.5, so
                // 100 plane metres count as 50 and 100 m² as 25.
                k = Math.cos(Math.atan(Math.sinh(envelope.getCenterY() / 6378137)));
                geometry = mercator;
            }
        } else {
            // A projected map scales its own units to metres; area uses k squared.
            k = reference.getMetersPerUnit();
        }
        return new double[]{geometry.calculateLength2D() * k, Math.abs(geometry.calculateArea2D()) * k * k};
    }

    // ---------------------------------------------------------------- navigation

    public void setNavigation(boolean navigation, Geometry geometry) {
        // Only one navigation loop runs: the pending task is removed before a new one is posted,
        // and turning navigation off clears the target.
        navigationGeometry = navigation ? geometry : null;
        mainModel.setNavagation(navigation);
        handler.removeCallbacks(navigationTask);
        if (navigation) {
            handler.post(navigationTask);
        }
    }

    View.OnClickListener exitNavigationClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setNavigation(false, null);
        }
    };

    /**
     * Once a second: the straight distance and the bearing from the current position to the target.
     */
    private Runnable navigationTask = new Runnable() {
        @Override
        public void run() {
            if (navigationGeometry == null) {
                // A cleared target ends the loop, because the task is not posted again.
                return;
            }
            if (melranexLayerLocation == null || melranexLayerLocation.melranexLocation() == null) {
                mainModel.setNavitionInfo("正在定位");
            } else {
                Envelope envelope = new Envelope();
                navigationGeometry.queryEnvelope(envelope);
                Point here = herePoint();
                Polyline line = new Polyline();
                line.startPath(here);
                line.lineTo(envelope.getCenter());
                // atan2 takes east offset first, so 0° is north and angles grow clockwise; a
                // target due east gives 90°. Adding 360 before the modulo turns due west, -90,
                // into 270.
                double angle = Math.toDegrees(Math.atan2(envelope.getCenterX() - here.getX(), envelope.getCenterY() - here.getY()));
                // The distance is measured along the straight line from here to the target's
                // envelope centre, in the map's distance unit.
                mainModel.setNavitionInfo(String.format("距离%s 方位%d°", melranexMapDistance(line), Math.round(angle + 360) % 360));
            }
            handler.postDelayed(this, 1000);
        }
    };

    // ---------------------------------------------------------------- trail

    public boolean isTrail() {
        // The bar state in MainModel is the trail flag that closeClick checks.
        return mainModel.isTrail();
    }

    public void startTrail() {
        // A new trail starts its clock and the bar from zero before the service sends its first
        // tick.
        trailSeconds = 0;
        trailRecording = true;
        showTrail(0);
        startService(new Intent(this, MelranexTrailService.class));
    }

    public void pauseTrail() {
        trailRecording = false;
        // The service keeps running if a tracking sketch still needs ticks.
        stopTrailService();
    }

    public void reStartTrail() {
        trailRecording = true;
        startService(new Intent(this, MelranexTrailService.class));
    }

    public void saveTrail() {
        trailRecording = false;
        stopTrailService();
        // Stops the recording and hides the trail bar; saving the points is left to the caller.
        hideTrail(0);
    }

    /**
     * Draws the newest recorded point on the trail layer.
     */
    public void refreshTrail() {
        if (melranexLayerLocation != null && melranexLayerLocation.melranexLocation() != null) {
            // Adds the current point to the trail layer's shape and shows the shape's new length
            // in the map unit.
            trailLayer.melranexSingleTap(herePoint());
            mainModel.setTrailDistance(melranexMapDistance(trailLayer.melranexShape()));
        }
    }

    public void showTrail(long seconds) {
        // The counter takes the given seconds, so later ticks count on from there.
        trailSeconds = seconds;
        mainModel.setTrailTime(MelranexDelegate.showTimeCount(seconds));
        mainModel.setTrailDistance(melranexMapDistance(trailLayer.melranexShape()));
        mainModel.setTrail(true);
    }

    public void hideTrail(long seconds) {
        trailSeconds = seconds;
        mainModel.setTrail(false);
    }

    public void setTrail(String name) {
        if (trailFrameLayout != null) {
            trailFrameLayout.updateTrailName(name);
        }
    }

    public void continueTrail(String elementId, String title, String offset) {
        if (trailFrameLayout != null) {
            trailFrameLayout.continueTrail(elementId, title, offset);
        }
    }

    View.OnClickListener showTrailClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggles the trail layer's visibility and the model flag together, so the button and
            // the map agree.
            mainModel.setShowTrail(!mainModel.isShowTrail());
            trailLayer.setVisible(mainModel.isShowTrail());
        }
    };

    public void startDrawTrail() {
        drawTracking = true;
        startService(new Intent(this, MelranexTrailService.class));
    }

    public void pauseDrawTrail() {
        drawTracking = false;
        stopTrailService();
    }

    // The service ticks for a recording trail and for a tracking sketch alike.
    private void stopTrailService() {
        // Stops only when neither the trail recording nor the tracking sketch still needs ticks.
        if (!trailRecording && !drawTracking) {
            stopService(new Intent(this, MelranexTrailService.class));
        }
    }
}
