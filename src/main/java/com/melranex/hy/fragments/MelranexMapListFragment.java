package com.melranex.hy.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.esri.android.map.Layer;
import com.esri.core.geometry.Envelope;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.activitys.MelranexBuyMemberActivity;
import com.melranex.hy.activitys.MelranexCatalogActivity;
import com.melranex.hy.activitys.MelranexCreateMapActivity;
import com.melranex.hy.activitys.MelranexDownloadManageActivity;
import com.melranex.hy.activitys.MelranexLoginActivity;
import com.melranex.hy.activitys.MelranexMapManagerActivity;
import com.melranex.hy.activitys.MelranexScanMessageActivity;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FragmentMapBinding;
import com.melranex.hy.layer.MelranexLayerDwg;
import com.melranex.hy.layer.MelranexLayerFeature;
import com.melranex.hy.layer.MelranexLayerImage;
import com.melranex.hy.layer.MelranexLayerOnline;
import com.melranex.hy.layer.MelranexLayerVector;
import com.melranex.hy.model.MapListModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexAlertDialog;
import com.melranex.hy.utils.MelranexAlertProgressDialog;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;
import com.melranex.hy.utils.download.DownloadListener;
import com.melranex.hy.utils.download.DownloadTask;
import com.melranex.hy.utils.download.OkDownload;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jsqlite.Database;
import jsqlite.Stmt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图数据页面
 */
public class MelranexMapListFragment extends Fragment {

    /**
     * Created in initData over recyclerViewModels, so every listener that calls
     * notifyDataSetChanged relies on initData having run first.
     */
    private MelranexRecyclerViewNormalAdapter adapter;
    private FragmentMapBinding binding;
    /**
     * The request codes are also written as the literals 1, 2 and 3 in the onActivityResult
     * switch, so changing a value here alone does not change which branch handles a result.
     */
    private static int REQUEST_CREATEMAP = 1;
    public static int REQUEST_DOWNLOADMAP = 2;
    public static int REQUEST_DOWNLOADMANAGER = 3;
    /**
     * Holds -1, the same value as Activity.RESULT_OK, and is compared with result codes returned
     * to this fragment.
     */
    private static int RESULT_OK = -1;
    /**
     * Created in initData, shown at the start of each loadMapList and dismissed by the runnable
     * posted at the end of that load.
     */
    private MelranexAlertProgressDialog initProgress;//初始化数据提示框
    /**
     * Holds the header title and count, download state and progress text, and the help banner; the
     * posted runnable binds it to the layout after each load.
     */
    private MapListModel mapListModel;//地图列表的数据类
    /**
     * 1-based index of the task that last reported progress; onProgress sets it and onFinish
     * compares it with downloadNumber to detect the last task.
     */
    private int downloadPosition;//正在下载的哪一个位置
    /**
     * The adapter holds this same list object, so it is only changed in place with clear, add and
     * addAll and never reassigned.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    /**
     * Every row from the last load, whatever the search text; onQueryTextChange rebuilds the
     * visible list from it.
     */
    private ArrayList<RecyclerViewModel> copyRecyclerViewModels;
    /**
     * Set to 3 in loadMapList before the help row is read, and used by getClick to mark that help
     * item as known.
     */
    private int helpId;
    /**
     * Percent format with at least two fraction digits, set in onCreateView; a fraction of 0.4567
     * prints as "45.67%".
     */
    private NumberFormat numberFormat;
    /**
     * Count of unfinished download tasks restored by the latest initDownLoad, shown as the
     * denominator of the progress text.
     */
    private int downloadNumber;//一共下载几项
    private String dataPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be ready before any download listener calls format on it, and initDownLoad can
        // register those listeners as part of this method.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        // attachToRoot is false because the fragment machinery adds the returned root view to the
        // container.
        binding = (FragmentMapBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false);
        recyclerViewModels = new ArrayList<>();
        copyRecyclerViewModels = new ArrayList<>();
        // The click listeners are handed to the layout through the binding, so the layout's own
        // bindings decide which views trigger them.
        binding.setDownloadingClick(downloadingClick);
        binding.setFloatClick(floatClick);
        binding.setGetClick(getClick);
        binding.searchview.setQueryHint("搜索地图");
        binding.searchview.clearFocus();
        binding.searchview.setSubmitButtonEnabled(false);
        // The query listener filters the rows on each keystroke; submitting does nothing more,
        // since onQueryTextSubmit returns false.
        binding.searchview.setOnQueryTextListener(queryListener);
        // Reads SearchView's private mSearchPlate field by reflection and paints it fully
        // transparent (0x00000000 ARGB); if the field is missing or cannot be read, the exception
        // is printed and the default background stays.
        try {
            Field mSearchPlate = binding.searchview.getClass().getDeclaredField("mSearchPlate");
            mSearchPlate.setAccessible(true);
            View mSearchPlateView = (View) mSearchPlate.get(binding.searchview);
            mSearchPlateView.setBackgroundColor(0x00000000);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        binding.swipe.setOnRefreshListener(swipRefresh);
        // Runs last because initData reads binding.rcItems and recyclerViewModels, which must
        // already exist.
        initDataPath();

        return binding.getRoot();
    }

    /**
     * Created in a field initializer, so it binds to the Looper of the thread that constructs the
     * fragment; loadMapList posts its UI updates through it.
     */
    Handler handler = new Handler();
    /**
     * Pull-to-refresh handler: clears the search text first so the header leaves the "%d个结果" form,
     * then reloads everything.
     */
    SwipeRefreshLayout.OnRefreshListener swipRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            binding.searchview.setQuery("", true);
            loadMapList();
        }
    };

    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit to the SearchView's default behaviour; filtering
            // already happens in onQueryTextChange.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Substring match is case-sensitive, and an empty query matches every title; with
            // titles "river" and "river2", "iver" keeps both while "R" keeps neither.
            recyclerViewModels.clear();
            for (int i = 0; i < copyRecyclerViewModels.size(); i++) {
                RecyclerViewModel data = copyRecyclerViewModels.get(i);
                if (data.getTxtTitle().contains(newText)) {
                    recyclerViewModels.add(data);
                }
            }
            adapter.notifyDataSetChanged();
            // With an empty query the title returns to "我的地图" with the full count; otherwise two
            // matches give "2个结果" and a blank count.
            if (newText.equals("")) {
                mapListModel.setTxtTitle("我的地图");
                mapListModel.setIntNum(recyclerViewModels.size() + "");
            } else {
                mapListModel.setTxtTitle(String.format("%d个结果", recyclerViewModels.size()));
                mapListModel.setIntNum("");
            }
            // Returning false lets the SearchView carry on with its default handling of the text
            // change.
            return false;
        }
    };

    View.OnClickListener getClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stores 1 as the known flag for help item helpId and hides the banner; loadMapList
            // shows the banner again only while that flag reads 0.
            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(getActivity())).setHelpKnown(helpId, 1);
            mapListModel.setShowInfo(false);
        }
    };

    //点击下载文件
    View.OnClickListener downloadingClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Its result returns as request code 3, which reruns initDownLoad so listeners attach
            // to whatever downloads remain.
            Intent intent = new Intent(getActivity(), MelranexDownloadManageActivity.class);
            startActivityForResult(intent, REQUEST_DOWNLOADMANAGER);
        }
    };

    /**
     * Scratch fields reused for every layer file that loadMapList reads on its worker thread; they
     * carry values from one file to the next, so code that reads them must expect the last file's
     * values.
     */
    String layerName;//图层名
    String layerPath;//图层地址
    String layerType = "";//图层类型
    String layerWkt = null;//图层wkt
    String layerShapeType = "";//矢量类型
    /**
     * Reused for every metadata query; the finally blocks in loadMapList close it and the database
     * after each file.
     */
    Stmt stmt = null;//执行语句
    Layer mChildlayer = null;//地图的子图层
    Database database = null;//数据库引擎
    /**
     * Parallel arrays from getMaps: entry i in each array describes the same map.
     */
    private JSONArray dataMaps;
    private JSONArray dataTimes;
    private JSONArray dataSources;
    private JSONArray dataCollects;

    /**
     * Scratch row reused while building rows in loadMapList; each pass assigns a new object to it.
     */
    RecyclerViewModel recyclerViewModel;
    /**
     * Keyed by layer file name without ".soly"; entries outlive a single load and are overwritten
     * when the same file is read again.
     */
    HashMap<String, String> wktMap = new HashMap<>();
    HashMap<String, Integer> analysisMap = new HashMap<>();
    HashMap<String, Integer> trailMap = new HashMap<>();
    HashMap<String, String> righttypeMap = new HashMap<>();

    /**
     * Map name from extra1 of the last download that onFinish handled; loadMapList marks the row
     * with this title until the user opens it.
     */
    private String downloadMapName = "";

    View.OnClickListener floatClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast needs the host activity to be MelranexCatalogActivity; any other host
            // throws ClassCastException here.
            MelranexCatalogActivity activity = (MelranexCatalogActivity) getActivity();
            activity.showCover();
        }
    };

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cases are the literal values of REQUEST_CREATEMAP, REQUEST_DOWNLOADMAP and
        // REQUEST_DOWNLOADMANAGER.
        switch (requestCode) {
            case 1://创建地图返回
                // The create screen must return the new map's name under "name" in the extras;
                // cancelled or empty results change nothing.
                if (resultCode == RESULT_OK && data != null) {
                    String name = data.getExtras().getString("name");
                    // Reads the stored creation time for the row; if the detail lacks "time", the
                    // exception is printed and the row is built with a null time.
                    JSONObject mapDetail = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(getActivity())).getMapDetail(name);
                    String time = null;
                    try {
                        time = mapDetail.getString("time");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Adds the new row at the top of both lists with the right marker on, without
                    // a full reload; the count comes from the visible list, and the row shows even
                    // if a search filter is active.
                    RecyclerViewModel data1 = new RecyclerViewModel(name, name, time, R.layout.recyclerview_maplist);
                    data1.setRightChoose(true);
                    recyclerViewModels.add(0, data1);
                    copyRecyclerViewModels.add(0, data1);
                    adapter.notifyDataSetChanged();
                    mapListModel.setIntNum(recyclerViewModels.size() + "");
                }
                break;
            case 2://下载地图返回
                // The USB result code reloads the list from disk, while a plain OK only starts
                // watching the newly queued downloads.
                if (resultCode == MainActivity.RESULT_USBOK) {
                    loadMapList();
                } else if (resultCode == RESULT_OK) {
                    initDownLoad();
                }
                break;
            case 3://下载管理界面返回
                // Runs for any result code, because downloads may have been paused, removed or
                // finished in the manager screen.
                initDownLoad();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Moves focus to lin1 each time the page resumes so the search view is not left holding
        // focus.
        binding.lin1.setFocusable(true);
        binding.lin1.setFocusableInTouchMode(true);
        binding.lin1.requestFocus();
    }

    public void initDownLoad() {
        // Wraps every unfinished download record as a task; their count drives both the
        // "downloading" flag and the denominator of the progress text.
        List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        downloadNumber = taskList.size();
        if (taskList.size() > 0) {
            mapListModel.setDownloading(true);
        } else {
            mapListModel.setDownloading(false);
        }
        // The fourth argument groups by extra1, giving one record per map tag, ordered by date.
        List<Progress> downloadList = DownloadManager.getInstance().query(null, null, null, "extra1", null, "date ASC", null);
        if (downloadList != null) {
            for (int i1 = 0; i1 < downloadList.size(); i1++) {
                String tag = (String) downloadList.get(i1).extra1;
                // Matches records whose tag ends in "@" plus the map name, the same "layer@map"
                // naming the layer files use.
                List<Progress> progresses = DownloadManager.getInstance().query(null, "tag like ?", new String[]{"%@" + tag}, null, null, "date ASC", null);
                // Starts true, so a map with no matching records also counts as complete.
                boolean isLoadOver = true;
                for (int a = 0; a < progresses.size(); a++) {
                    if (progresses.get(a).status != Progress.FINISH) {
                        isLoadOver = false;
                        break;
                    }
                }
                // When every file of a map is finished, its download records are removed and the
                // list reloads; this runs once for each complete map, so several complete maps
                // queue several loads.
                if (isLoadOver) {
                    for (int a = 0; a < progresses.size(); a++) {
                        OkDownload.restore(progresses.get(a)).remove();
                    }
                    loadMapList();
                }
            }
        }
        // Each task gets its own listener, tagged "downloading", capturing its index in finalI for
        // the progress text.
        for (int i = 0; i < taskList.size(); i++) {
            final int finalI = i;
            taskList.get(i).register(new DownloadListener("downloading") {
                @Override
                public void onStart(Progress progress) {
                }

                @Override
                public void onProgress(Progress progress) {
                    // For the second of three tasks at fraction 0.25 this shows "正在下载2/3", bar
                    // value 25 and text "25.00%".
                    downloadPosition = finalI + 1;
                    mapListModel.setDownloadNumber(String.format("正在下载%d/%d", downloadPosition, downloadNumber));
                    mapListModel.setDownloadIntProgress((int) (progress.fraction * 100));
                    mapListModel.setDownloadProgress(numberFormat.format(progress.fraction));
                }

                @Override
                public void onError(Progress progress) {
                }

                @Override
                public void onFinish(File file, Progress progress) {
                    // Acts only when the last progress report came from the last task in the list,
                    // so finishing an earlier task leaves the banner and list unchanged.
                    if (downloadPosition == downloadNumber) {
                        // extra1 of the finished record is taken as the map name whose row gets
                        // the right marker after the reload.
                        downloadMapName = (String) progress.extra1;
                        mapListModel.setDownloading(false);
                        loadMapList();
                    }
                }

                @Override
                public void onRemove(Progress progress) {
                }
            });
        }
    }


    private void initDataPath() {
        // Uses the first path from getSDCardPaths(false) plus "/Android/data/<package>", stored in
        // the static MelranexDelegate.melranexDataPath that loadMapList scans for ".soly" files;
        // an empty path list makes get(0) throw.
        MelranexDelegate.melranexDataPath = String.format("%s/Android/data/%s", SDCardUtils.getSDCardPaths(false).get(0), getActivity().getPackageName());
        initData();
    }

    public void initData() {
        // A new model for each call; the posted runnable in loadMapList binds it to the layout
        // after the rows are ready.
        mapListModel = new MapListModel("我的地图", "");
        initProgress = MelranexDelegate.melranexShowProgress(getActivity(), "初始化数据");
        adapter = new MelranexRecyclerViewNormalAdapter(getActivity(), recyclerViewModels);
        // Attaches the adapter to rcItems before any load fills recyclerViewModels, so later
        // notifyDataSetChanged calls redraw this list.
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);//创建正确的布局
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel data) {
                // Opening a map clears both its right marker and downloadMapName, so the row is
                // not marked again after the next reload.
                if (data.isRightChoose()) {
                    data.setRightChoose(false);
                }
                if (data.getTxtTitle().equals(downloadMapName)) {
                    downloadMapName = "";
                }
                // MainActivity receives the map name as the "mapName" extra.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("mapName", data.getTxtTitle());
                // The selected map name is also kept in MelranexDelegate alongside the intent extra.
                MelranexDelegate.mapName = data.getTxtTitle();
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });//点击事件
        adapter.setOnBtnClickListener(new MelranexRecyclerViewNormalAdapter.OnBtnClickListener() {
            @Override
            public void onBtnClick(int position, RecyclerViewModel data) {
                // Started through the activity, so the result goes to MelranexCatalogActivity's
                // onActivityResult under REQUEST_MAPMANAGER and never reaches this fragment's
                // switch.
                Intent intent = new Intent(getActivity(), MelranexMapManagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", data.getTxtTitle());
                intent.putExtras(bundle);
                getActivity().startActivityForResult(intent, MelranexCatalogActivity.REQUEST_MAPMANAGER);
            }
        });
        adapter.setRightMenuClickListener(new MelranexRecyclerViewNormalAdapter.OnRightMenuListener() {
            @Override
            public void onRightMenuClick(int position, RecyclerViewModel data) {
                // Flips the collected state in the database and on the row object, then asks the
                // host activity to refresh its collected view; the cast needs
                // MelranexCatalogActivity as host.
                if (data.isRightChoose1()) {
                    MelranexDatabase.getInstance(MelranexDelegate.getDirPath(getActivity())).updateMapCollect(false, data.getTxtTitle());
                    data.setRightChoose1(false);
                } else {
                    MelranexDatabase.getInstance(MelranexDelegate.getDirPath(getActivity())).updateMapCollect(true, data.getTxtTitle());
                    data.setRightChoose1(true);
                }
                MelranexCatalogActivity activity = (MelranexCatalogActivity) getActivity();
                activity.refreshCollect();
            }
        });
        // loadMapList only queues work on the worker, so initDownLoad runs right away on this
        // thread and may queue further loads for maps whose downloads are complete.
        loadMapList();
        initDownLoad();
    }

    /**
     * Both lists are cleared on the calling thread; file scanning, registration and list building
     * run on a background thread, one load at a time, and the lists are filled on the main thread.
     */
    public void loadMapList() {
        // Both lists are emptied and the adapter notified before the worker starts, so the list
        // shows empty under the progress dialog until the posted update fills it.
        initProgress.show();
        binding.swipe.setRefreshing(true);
        recyclerViewModels.clear();
        copyRecyclerViewModels.clear();
        adapter.notifyDataSetChanged();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Reset on every run so files and groups from an earlier load are not processed
                // again.
                fileList = new ArrayList<>();
                groupList = new ArrayList<>();
                dataMaps = new JSONArray();
                dataTimes = new JSONArray();
                dataSources = new JSONArray();
                List<File> listFiles = FileUtils.listFilesInDirWithFilter(MelranexDelegate.melranexDataPath, new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        return file.getName().endsWith(".soly");
                    }
                }, false);
                for (File file : listFiles) {
                    fileList.add(file.getName().replace(".soly", ""));
                }
                MelranexDatabase melranexDatabase = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(getActivity()));
                // Layers that are registered but whose file is gone are deleted from the database;
                // then registered names are removed from fileList, so only new files are read and
                // registered below.
                ArrayList<String> names = (ArrayList<String>) melranexDatabase.getAllLayers().get("names");
                for (int i = 0; i < names.size(); i++) {
                    if (!fileList.contains(names.get(i))) {
                        melranexDatabase.deleteLayerFile(names.get(i));
                    }
                }
                fileList.removeAll(names);
                for (int i = 0; i < fileList.size(); i++) {
                    // Every remaining file name needs an "@": the text after the first "@" and
                    // before any next one names the map, so "roads@Lake@x" gives "Lake".
                    String group = fileList.get(i).split("@")[1];
                    if (!groupList.contains(group)) {
                        groupList.add(group);
                    }
                }
                for (String boxname : groupList) {
                    // Reset per group so a type or wkt read for an earlier map cannot make this
                    // group look non-empty or carry that map's wkt at the check further down.
                    layerType = "";
                    layerWkt = null;
                    MelranexDatabase database1 = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(getActivity()));
                    // collect stays null when the detail has no "collect" value, which is what
                    // allows createMap further down.
                    JSONObject mapDetail = database1.getMapDetail(boxname);
                    String collect = null;
                    try {
                        collect = mapDetail.getString("collect");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Each category collects this group's new layers; all lists are built before
                    // any is written, so the insert order below is fixed by category.
                    ArrayList<Layer> onlineLayers = new ArrayList<>();
                    ArrayList<Layer> imageLayers = new ArrayList<>();
                    ArrayList<Layer> dwgLayers = new ArrayList<>();
                    ArrayList<Layer> vectorPolygonLayers = new ArrayList<>();
                    ArrayList<Layer> vectorPolylineLayers = new ArrayList<>();
                    ArrayList<Layer> vectorPointLayers = new ArrayList<>();
                    ArrayList<Layer> featurePolygonLayers = new ArrayList<>();
                    ArrayList<Layer> featurePolylineLayers = new ArrayList<>();
                    ArrayList<Layer> featurePointLayers = new ArrayList<>();
                    String righttype = null;
                    for (int i = 0; i < fileList.size(); i++) {
                        String mapname = fileList.get(i).split("@")[1];
                        if (mapname.equals(boxname)) {//图层从属与这个地图
                            layerName = fileList.get(i);
                            layerPath = String.format("%s/%s.soly", MelranexDelegate.melranexDataPath, layerName);
                            // A new Database object for each file; the finally block closes it,
                            // and stmt, even when a query throws.
                            database = new Database();
                            String shapeType = "";
                            try {
                                // Opened read-only and keyed with the value melranexKey derives
                                // from the layer name; a failure here skips the metadata reads for
                                // this file but still reaches the classification below.
                                database.open(layerPath, jsqlite.Constants.SQLITE_OPEN_READONLY);
                                database.key(MelranexDelegate.melranexKey(layerName).getBytes());
                                stmt = database.prepare("select value from metadata where name = 'type'");//读取图层的类型
                                if (stmt.step()) {
                                    // layerType changes only when the file has a "type" row;
                                    // otherwise it keeps the value from the previous file in this
                                    // group.
                                    layerType = stmt.column_string(0);
                                }
                                stmt.close();
                                stmt = database.prepare("select value from metadata where name = 'shapetype'");//读取图层的几何类型
                                if (stmt.step()) {
                                    shapeType = stmt.column_string(0);
                                } else {
                                    shapeType = "";
                                }
                                stmt.close();
                                stmt = database.prepare("select value from metadata where name = 'wkt'");//读取图层的wkt
                                if (stmt.step()) {
                                    layerWkt = stmt.column_string(0);
                                    wktMap.put(layerName, layerWkt);
                                }
                                stmt.close();
                                stmt = database.prepare("select value from metadata where name = 'righttype'");
                                if (stmt.step()) {
                                    righttype = stmt.column_string(0);
                                } else {
                                    righttype = null;
                                }
                                // A missing or null righttype is stored as an empty string, so
                                // righttypeMap never holds null for a file read this far.
                                if (righttype == null) {
                                    righttype = "";
                                }
                                righttypeMap.put(layerName, righttype);
                                stmt.close();
                                stmt = database.prepare("select value from metadata where name = 'isanalysis'");//读取图层的是否能分析
                                if (stmt.step()) {
                                    String isAnalysis = stmt.column_string(0);
                                    // A null or empty flag counts as 0 and "1" parses to 1;
                                    // parseInt throws NumberFormatException for other text, and
                                    // that exception is not a jsqlite.Exception.
                                    if (isAnalysis==null||isAnalysis.equals("")) {
                                        isAnalysis="0";
                                    }
                                    analysisMap.put(layerName, Integer.parseInt(isAnalysis));
                                } else {
                                    analysisMap.put(layerName, Integer.parseInt("0"));
                                }
                                stmt.close();
                                stmt = database.prepare("select value from metadata where name = 'istrace'");
                                // Missing istrace defaults to 0; this map feeds the seventh
                                // insertLayer argument for graphic polylines only.
                                if (stmt.step()) {
                                    String isEdit = stmt.column_string(0);
                                    if (isEdit==null||isEdit.equals("")) {
                                        isEdit="0";
                                    }
                                    trailMap.put(layerName, Integer.parseInt(isEdit));
                                } else {
                                    trailMap.put(layerName, 0);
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
                                if (database != null) {
                                    try {
                                        database.close();
                                    } catch (jsqlite.Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // The layer class follows the metadata type; a type outside these five
                            // strings leaves the file out of every category list.
                            if (layerType.equals("online")) {
                                mChildlayer = new MelranexLayerOnline(layerPath, MelranexDelegate.melranexKey(layerName).getBytes());
                                mChildlayer.setName(layerName);
                                // Layers are kept in descending order of envelope area; with areas
                                // 50 and 20 stored, a new 30 goes to index 1, and a new 10 finds
                                // no smaller entry and is appended. Ties go after existing layers.
                                Envelope envelope = mChildlayer.getFullExtent();
                                // Sorting key is the envelope's area, its width times height.
                                double size = envelope.getWidth() * envelope.getHeight();
                                if (onlineLayers.size() != 0) {
                                    boolean isOver = true;
                                    for (int a = 0; a < onlineLayers.size(); a++) {
                                        Envelope envelope1 = onlineLayers.get(a).getFullExtent();
                                        double size1 = envelope1.getWidth() * envelope1.getHeight();
                                        if (size > size1) {
                                            isOver = false;
                                            onlineLayers.add(a, mChildlayer);
                                            break;
                                        }
                                    }
                                    if (isOver) {
                                        onlineLayers.add(mChildlayer);
                                    }
                                } else {
                                    onlineLayers.add(mChildlayer);
                                }
                            } else if (layerType.equals("image")) {
                                // Same descending-area ordering as the online branch, applied to
                                // image layers.
                                mChildlayer = new MelranexLayerImage(layerPath, MelranexDelegate.melranexKey(layerName).getBytes());
                                mChildlayer.setName(layerName);
                                Envelope envelope = mChildlayer.getFullExtent();
                                double size = envelope.getWidth() * envelope.getHeight();
                                if (imageLayers.size() != 0) {
                                    boolean isOver = true;
                                    for (int a = 0; a < imageLayers.size(); a++) {
                                        Envelope envelope1 = imageLayers.get(a).getFullExtent();
                                        double size1 = envelope1.getWidth() * envelope1.getHeight();
                                        if (size > size1) {
                                            isOver = false;
                                            imageLayers.add(a, mChildlayer);
                                            break;
                                        }
                                    }
                                    if (isOver) {
                                        imageLayers.add(mChildlayer);
                                    }
                                } else {
                                    imageLayers.add(mChildlayer);
                                }
                            } else if (layerType.equals("dwg")) {
                                // Same descending-area ordering as the online branch, applied to
                                // DWG layers.
                                mChildlayer = new MelranexLayerDwg(layerPath, MelranexDelegate.melranexKey(layerName).getBytes());
                                mChildlayer.setName(layerName);
                                Envelope envelope = mChildlayer.getFullExtent();
                                double size = envelope.getWidth() * envelope.getHeight();
                                if (dwgLayers.size() != 0) {
                                    boolean isOver = true;
                                    for (int a = 0; a < dwgLayers.size(); a++) {
                                        Envelope envelope1 = dwgLayers.get(a).getFullExtent();
                                        double size1 = envelope1.getWidth() * envelope1.getHeight();
                                        if (size > size1) {
                                            isOver = false;
                                            dwgLayers.add(a, mChildlayer);
                                            break;
                                        }
                                    }
                                    if (isOver) {
                                        dwgLayers.add(mChildlayer);
                                    }
                                } else {
                                    dwgLayers.add(mChildlayer);
                                }
                            } else if (layerType.equals("vector")) {
                                // Vector layers are split by shapeType and each kind sorted by
                                // area; a shapeType other than polygon, polyline or point puts the
                                // layer in no list.
                                mChildlayer = new MelranexLayerVector(layerPath, MelranexDelegate.melranexKey(layerName).getBytes());
                                mChildlayer.setName(layerName);
                                if (shapeType.equals("polygon")) {
                                    Envelope envelope = mChildlayer.getFullExtent();
                                    double size = envelope.getWidth() * envelope.getHeight();
                                    if (vectorPolygonLayers.size() != 0) {
                                        boolean isOver = true;
                                        for (int a = 0; a < vectorPolygonLayers.size(); a++) {
                                            Envelope envelope1 = vectorPolygonLayers.get(a).getFullExtent();
                                            double size1 = envelope1.getWidth() * envelope1.getHeight();
                                            if (size > size1) {
                                                isOver = false;
                                                vectorPolygonLayers.add(a, mChildlayer);
                                                break;
                                            }
                                        }
                                        if (isOver) {
                                            vectorPolygonLayers.add(mChildlayer);
                                        }
                                    } else {
                                        vectorPolygonLayers.add(mChildlayer);
                                    }
                                } else if (shapeType.equals("polyline")) {
                                    // Polylines use the same descending-area insertion into their
                                    // own list.
                                    Envelope envelope = mChildlayer.getFullExtent();
                                    double size = envelope.getWidth() * envelope.getHeight();
                                    if (vectorPolylineLayers.size() != 0) {
                                        boolean isOver = true;
                                        for (int a = 0; a < vectorPolylineLayers.size(); a++) {
                                            Envelope envelope1 = vectorPolylineLayers.get(a).getFullExtent();
                                            double size1 = envelope1.getWidth() * envelope1.getHeight();
                                            if (size > size1) {
                                                isOver = false;
                                                vectorPolylineLayers.add(a, mChildlayer);
                                                break;
                                            }
                                        }
                                        if (isOver) {
                                            vectorPolylineLayers.add(mChildlayer);
                                        }
                                    } else {
                                        vectorPolylineLayers.add(mChildlayer);
                                    }
                                } else if (shapeType.equals("point")) {
                                    // Points use the same descending-area insertion into their own
                                    // list.
                                    Envelope envelope = mChildlayer.getFullExtent();
                                    double size = envelope.getWidth() * envelope.getHeight();
                                    if (vectorPointLayers.size() != 0) {
                                        boolean isOver = true;
                                        for (int a = 0; a < vectorPointLayers.size(); a++) {
                                            Envelope envelope1 = vectorPointLayers.get(a).getFullExtent();
                                            double size1 = envelope1.getWidth() * envelope1.getHeight();
                                            if (size > size1) {
                                                isOver = false;
                                                vectorPointLayers.add(a, mChildlayer);
                                                break;
                                            }
                                        }
                                        if (isOver) {
                                            vectorPointLayers.add(mChildlayer);
                                        }
                                    } else {
                                        vectorPointLayers.add(mChildlayer);
                                    }
                                }
                            } else if (layerType.equals("graphic")) {
                                // Graphic layers are split by shapeType but not sorted, so they
                                // keep the order in which their files were listed.
                                mChildlayer = new MelranexLayerFeature(layerPath, MelranexDelegate.melranexKey(layerName).getBytes());
                                mChildlayer.setName(layerName);
                                if (shapeType.equals("polygon")) {
                                    featurePolygonLayers.add(mChildlayer);
                                } else if (shapeType.equals("polyline")) {
                                    featurePolylineLayers.add(mChildlayer);
                                } else if (shapeType.equals("point")) {
                                    featurePointLayers.add(mChildlayer);
                                }
                            }
                        }
                    }
                    // When at least one file in this group gave a type and the map detail has no
                    // collect value, the map row is created with the wkt and righttype read last.
                    if (!layerType.equals("")) {
                        if (collect == null) {
                            if (MelranexDelegate.isOnlineMap()) {
                                database1.createMap(boxname, layerWkt,  righttype);
                            } else {
                                database1.createMap(boxname, layerWkt,  righttype);
                            }
                        }
                    }
                    // Layers are registered in a fixed type order, with codes 0 to 8: image 0,
                    // online 1, dwg 2, vector polygon/polyline/point 3-5, graphic
                    // polygon/polyline/point 6-8. Within each type the sorted or file order above
                    // is kept. Each row gets a fresh 32-character id from melranexRdString.
                    for (int i = 0; i < imageLayers.size(); i++) {
                        // The sixth and seventh insertLayer arguments are 0 except for vector and
                        // graphic polygons (1 in the sixth) and graphic polylines (istrace value
                        // in the seventh).
                        mChildlayer = imageLayers.get(i);
                        database1.insertLayer(MelranexDelegate.melranexRdString(32), boxname, mChildlayer.getName(), 0, wktMap.get(mChildlayer.getName()), 0, 0,righttypeMap.get(mChildlayer.getName()));
                    }
                    for (int i = 0; i < onlineLayers.size(); i++) {
                        mChildlayer = onlineLayers.get(i);
                        database1.insertLayer(MelranexDelegate.melranexRdString(32), boxname, mChildlayer.getName(), 1, wktMap.get(mChildlayer.getName()), 0, 0,righttypeMap.get(mChildlayer.getName()));
                    }
                    for (int i = 0; i < dwgLayers.size(); i++) {
                        mChildlayer = dwgLayers.get(i);
                        database1.insertLayer(MelranexDelegate.melranexRdString(32), boxname, mChildlayer.getName(), 2, wktMap.get(mChildlayer.getName()), 0, 0,righttypeMap.get(mChildlayer.getName()));
                    }
                    for (int i = 0; i < vectorPolygonLayers.size(); i++) {
                        mChildlayer = vectorPolygonLayers.get(i);
                        database1.insertLayer(MelranexDelegate.melranexRdString(32), boxname, mChildlayer.getName(), 3, wktMap.get(mChildlayer.getName()), 1, 0,righttypeMap.get(mChildlayer.getName()));
                    }
                    for (int i = 0; i < vectorPolylineLayers.size(); i++) {
                        mChildlayer = vectorPolylineLayers.get(i);
                        database1.insertLayer(MelranexDelegate.melranexRdString(32), boxname, mChildlayer.getName(), 4, wktMap.get(mChildlayer.getName()), 0, 0,righttypeMap.get(mChildlayer.getName()));
                    }
                    for (int i = 0; i < vectorPointLayers.size(); i++) {
                        mChildlayer = vectorPointLayers.get(i);
                        database1.insertLayer(MelranexDelegate.melranexRdString(32), boxname, mChildlayer.getName(), 5, wktMap.get(mChildlayer.getName()), 0, 0,righttypeMap.get(mChildlayer.getName()));
                    }
                    for (int i = 0; i < featurePolygonLayers.size(); i++) {
                        mChildlayer = featurePolygonLayers.get(i);
                        database1.insertLayer(MelranexDelegate.melranexRdString(32), boxname, mChildlayer.getName(), 6, wktMap.get(mChildlayer.getName()), 1, 0,righttypeMap.get(mChildlayer.getName()));
                    }
                    for (int i = 0; i < featurePolylineLayers.size(); i++) {
                        mChildlayer = featurePolylineLayers.get(i);
                        database1.insertLayer(MelranexDelegate.melranexRdString(32), boxname, mChildlayer.getName(), 7, wktMap.get(mChildlayer.getName()), 0, trailMap.get(mChildlayer.getName()),righttypeMap.get(mChildlayer.getName()));
                    }
                    for (int i = 0; i < featurePointLayers.size(); i++) {
                        mChildlayer = featurePointLayers.get(i);
                        database1.insertLayer(MelranexDelegate.melranexRdString(32), boxname, mChildlayer.getName(), 8, wktMap.get(mChildlayer.getName()), 0, 0,righttypeMap.get(mChildlayer.getName()));
                    }
                }
                // Reads every stored map after registration, so maps created above appear in this
                // load.
                MelranexDatabase database1 = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(getActivity()));
                JSONObject maps = database1.getMaps();
                try {
                    dataMaps = maps.getJSONArray("maps");
                    dataTimes = maps.getJSONArray("times");
                    dataSources = maps.getJSONArray("sources");
                    dataCollects = maps.getJSONArray("collects");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // One Database object is reused for each map's thumbnail, opened and closed once
                // per map.
                database = new Database();
                // Rows are built off the main thread into this local list and handed over only in
                // the posted runnable.
                final ArrayList<RecyclerViewModel> loadedModels = new ArrayList<>();
                for (int i = 0; i < dataMaps.length(); i++) {
                    String mapName = "";
                    String time = "";
                    // Defaults used when an array entry is missing: source 0 leaves the left
                    // marker off and collect -1 leaves the collected marker off.
                    int source = 0, collect = -1;
                    try {
                        mapName = dataMaps.getString(i);
                        time = dataTimes.getString(i);
                        source = dataSources.getInt(i);
                        collect = dataCollects.getInt(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The thumbnail comes from the file of the map's base layer as stored in the
                    // database.
                    HashMap<String, Object> map = database1.getBaseLayer(mapName);
                    layerName = (String) map.get("layerName");
                    layerPath = String.format("%s/%s.soly", MelranexDelegate.melranexDataPath, layerName);
                    byte[] imageByte = null;
                    try {
                        database.open(layerPath, jsqlite.Constants.SQLITE_OPEN_READONLY);
                        database.key(MelranexDelegate.melranexKey(layerName).getBytes());
                        stmt = database.prepare("select value from metadata where name='thumbnail'");
                        // imageByte stays null when the file has no thumbnail row or the open
                        // fails.
                        if (stmt.step()) {
                            imageByte = stmt.column_bytes(0);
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
                        if (database != null) {
                            try {
                                database.close();
                            } catch (jsqlite.Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    recyclerViewModel = new RecyclerViewModel(mapName, mapName, time, R.layout.recyclerview_maplist);
                    recyclerViewModel.setImageByte(imageByte);
                    // source 1 sets the left marker and a collect sequence above -1 sets the
                    // collected marker. The map whose download just finished is marked until it
                    // is opened.
                    if (source==1) {
                        recyclerViewModel.setLeftChoose(true);
                    }
                    if (collect>-1) {
                        recyclerViewModel.setRightChoose1(true);
                    }
                    if (mapName.equals(downloadMapName)) {
                        recyclerViewModel.setRightChoose(true);
                    }
                    // The same object later goes into both lists, so marker changes made through
                    // the visible list also reach the full copy used for filtering.
                    loadedModels.add(recyclerViewModel);
                }
                // The help banner is shown only when the app config "needhelp" is "1" and help
                // item 3 has isknown 0; if isknown is missing or not an int, it stays -1 and
                // nothing is shown.
                String string = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(getActivity())).getAppConfigDetail("needhelp");
                if (string.equals("1")) {
                    MelranexDatabase.getInstance(MelranexDelegate.getDirPath(getActivity())).getHelpCount();
                    database1 = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(getActivity()));
                    helpId = 3;
                    HashMap<String, Object> helpInfo = database1.getHelpInfo(helpId);
                    int isKnown = -1;
                    try {
                        isKnown = (int) helpInfo.get("isknown");
                    } catch (Exception e) {
                    }
                    if (isKnown == 0) {
                        String name = (String) helpInfo.get("name");
                        String content = (String) helpInfo.get("content");
                        mapListModel.setShowInfo(true);
                        mapListModel.setMapInfoTitle(name);
                        mapListModel.setMapInfo(content);
                    }
                } else {
                    // When help is turned off the banner is hidden, even if an earlier load showed
                    // it.
                    mapListModel.setShowInfo(false);
                }
                // Dialog, refresh spinner, list, header and adapter updates are posted to the
                // Handler created with the fragment rather than run on this worker thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both lists are refilled with the same row objects on the main thread, so
                        // a row changed through one list changes in the other too.
                        recyclerViewModels.clear();
                        recyclerViewModels.addAll(loadedModels);
                        copyRecyclerViewModels.clear();
                        copyRecyclerViewModels.addAll(loadedModels);
                        mapListModel.setIntNum(recyclerViewModels.size() + "");
                        binding.setMaplistmodel(mapListModel);
                        // The dialog, spinner, header count and adapter update all happen here,
                        // after the lists are filled, so the count matches the rows shown.
                        initProgress.melranexDialogDismiss();
                        binding.swipe.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        // The executor has a single thread, so overlapping refresh requests queue and run one
        // after another and never share the scratch fields at once.
        loadExecutor.execute(runnable);
    }

    /**
     * Only the worker in loadMapList reassigns and reads these two lists.
     */
    private ArrayList<String> fileList;
    private ArrayList<String> groupList;
    /**
     * Single-thread executor held for the fragment's lifetime; tasks submitted after the fragment
     * goes away still run on it.
     */
    private final ExecutorService loadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Login info is refreshed first; a logged-out user gets a login prompt, a logged-in non-member
     * gets a membership prompt, and only a member opens the create screen, whose result returns as
     * request code 1.
     */
    public void addClick() {
        MelranexDelegate.getLoginInfo();
        if (MelranexDelegate.isLogin) {
            if (MelranexDelegate.isVip) {
                Intent intent = new Intent(getActivity(), MelranexCreateMapActivity.class);
                startActivityForResult(intent, REQUEST_CREATEMAP);
            } else {
                // The dialog cannot be dismissed by tapping outside or pressing back; "开通" opens
                // the membership purchase screen and "不" just closes it.
                new MelranexAlertDialog(getActivity()).builder()
                        .setTitle("非会员")
                        .setMessage("请先开通会员")
                        .setPositiveButton("开通", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), MelranexBuyMemberActivity.class);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("不", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        } else {
            // Same non-cancelable dialog; "登录" opens the login screen and "不" just closes it.
            new MelranexAlertDialog(getActivity()).builder()
                    .setTitle("未登录")
                    .setMessage("请先登录")
                    .setPositiveButton("登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), MelranexLoginActivity.class);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("不", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * The scan screen's result returns as REQUEST_DOWNLOADMAP and is handled in case 2 of
     * onActivityResult.
     */
    public void downloadClick() {
        Intent activity = new Intent(getActivity(), MelranexScanMessageActivity.class);
        startActivityForResult(activity, REQUEST_DOWNLOADMAP);
    }

    /**
     * Reloads everything through loadMapList, so the deleted map drops out during the rescan of
     * files and database.
     */
    public void deleteMap(String name) {
        loadMapList();
    }

    /**
     * Updates only the first visible row whose title equals name; rows hidden by an active search
     * are not in recyclerViewModels, so their marker changes on the next load.
     */
    public void setCollect(String name, boolean isC) {
        for (int i = 0; i < recyclerViewModels.size(); i++) {
            RecyclerViewModel recyclerViewModel = recyclerViewModels.get(i);
            if (recyclerViewModel.getTxtTitle().equals(name)) {
                recyclerViewModel.setRightChoose1(isC);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void floatClick() {
    }
}
