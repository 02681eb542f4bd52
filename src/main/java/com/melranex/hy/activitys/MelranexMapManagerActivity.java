/*
 * Loads one map's detail record and its layer list from the shared MelranexDatabase, binds them
 * into a data-bound layout, and lets the user edit that list. onCreate runs initView before
 * initData because initView reads the map name from the intent and creates collectModel, and
 * getLayers in initData needs both for the thumbnail and the bindings. Layers are .soly files
 * under MelranexDelegate.melranexDataPath, keyed as title@ownerMap. A layer owned by this map is
 * deleted together with its file, while a layer borrowed from another map only loses this map's
 * reference. The last list row is treated as the base layer and cannot be removed on its own.
 */
package com.melranex.hy.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityMapmanagerBinding;
import com.melranex.hy.model.CollectModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexAlertDialog;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import jsqlite.Database;
import jsqlite.Stmt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one map's details and layers. From here the user can remove layers, delete the whole map,
 * toggle its collect state, or open it. Delete and collect outcomes go back to
 * MelranexCatalogActivity as activity results.
 */
public class MelranexMapManagerActivity extends MelranexBaseActivity {
    private ActivityMapmanagerBinding binding;
    private String mapName;
    /**
     * These defaults stay in place when the JSON read in initView throws part way. Fields read
     * before the failing key keep their parsed values.
     */
    private String mapCreateTime = "";
    private int mapSource = 0;
    private String mapCreateUser = "";
    /**
     * -1 means the detail record has no collect value. initView chooses collectModel's first flag
     * from this.
     */
    private int mapCollectsequence = -1;

    /**
     * Rows shown in rcItems. getLayers adds them in reverse of the order the database returns
     * names, so, when its file exists, the first stored layer (also the thumbnail source) is the
     * last element.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;
    /**
     * Holds the collect flag, the edit flag and the thumbnail bytes, and is bound to the layout.
     * It is created in initView, so initData and the click listeners can rely on it being
     * non-null.
     */
    private CollectModel collectModel;

    /**
     * Values of the detail record's source field. Any other value leaves textMapSource with
     * whatever text the layout gives it.
     */
    private static int MAP_Local = 0;
    private static int MAP_Cloud = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toobar, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.mipmap.icn_delete_blue);

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 强制显示toolbar组件的图标
     */
    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onPrepareOptionsPanel(View view, Menu menu) {
        // Only a menu whose runtime class is named MenuBuilder is touched. setOptionalIconsVisible
        // is not public, so it is reached by reflection. Any reflection failure only prints a
        // stack trace, and the menu then shows without icons.
        if (menu != null && menu.getClass().getSimpleName()
                .equals("MenuBuilder")) {
            try {
                Method method = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                method.setAccessible(true);
                method.invoke(menu, true);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return super.onPrepareOptionsPanel(view, menu);
    }

    /**
     * getLayers must fill recyclerViewModels before the adapter wraps that same list. Later
     * deletions remove from this list and then call notifyDataSetChanged.
     */
    private void initData() {
        recyclerViewModels = new ArrayList<>();
        getLayers();
        adapter = new MelranexRecyclerViewNormalAdapter(MelranexMapManagerActivity.this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);
        adapter.setRightMenuClickListener(new MelranexRecyclerViewNormalAdapter.OnRightMenuListener() {
            @Override
            public void onRightMenuClick(int position, RecyclerViewModel recyclerViewModel) {
                delectClick(position, recyclerViewModel);
            }
        });
        // A left-icon tap deletes only in edit mode, when editClick has swapped those icons for
        // delete icons, and it ignores the last (base) row. The right menu skips both checks and
        // relies on delectClick to reject the base row with a toast.
        adapter.setOnLeftImageClickListener(new MelranexRecyclerViewNormalAdapter.OnLeftImageListener() {
            @Override
            public void onLeftImageClick(int pos, RecyclerViewModel recyclerViewModel) {
                if (!collectModel.isEdit()) {
                    return;
                }
                if (recyclerViewModels.get(recyclerViewModels.size() - 1).equals(recyclerViewModel)) {
                    return;
                }
                delectClick(pos, recyclerViewModel);
            }
        });
    }

    private void initView() {
        // The intent must carry extras with a name, because getExtras() returning null would throw
        // here. The name is the key for every database and file lookup that follows.
        mapName = getIntent().getExtras().getString("name");
        binding = DataBindingUtil.setContentView(MelranexMapManagerActivity.this, R.layout.activity_mapmanager);
        MelranexDatabase instance = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexMapManagerActivity.this));
        JSONObject mapDetail = instance.getMapDetail(mapName);
        // Keys are read in order, and a missing key throws and skips the rest. For example, a
        // record without user keeps mapCreateUser empty and mapCollectsequence at -1, so the map
        // is treated as not collected.
        try {
            mapCreateTime = mapDetail.getString("time");
            mapSource = mapDetail.getInt("source");
            mapCreateUser = mapDetail.getString("user");
            mapCollectsequence = mapDetail.getInt("collect");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        binding.textMapName.setText(mapName);
        if (mapSource == MAP_Local) {
            binding.textMapSource.setText("本地");
        } else if (mapSource == MAP_Cloud) {
            binding.textMapSource.setText("掌图助手");
        }
        if (mapCreateUser.equals("")) {
            binding.textMapCreater.setText("");
        } else {
            binding.textMapCreater.setText(mapCreateUser);
        }
        binding.textMapTime.setText(mapCreateTime);
        binding.setEditClick(editClick);
        binding.setCollectClick(collectClick);
        binding.setOpenMapClick(openMapClick);
        // The first flag is true when the map has any collect value other than -1. Both branches
        // start with the second flag false.
        if (mapCollectsequence != -1) {
            collectModel = new CollectModel(true, false);
        } else {
            collectModel = new CollectModel(false, false);
        }

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Every toolbar menu item opens the delete-map confirmation, whatever its id. Returning
        // false leaves the click unconsumed by this listener.
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                deleteAllClick();
                return false;
            }
        });
        // Back only finishes the activity. Any result that collectClick set earlier is still what
        // the catalog receives.
        binding.toolbar.setNavigationOnClickListener(backClick);
    }

    /**
     * Rebuilds the layer key from the row. An empty txtOther means this map owns the layer, as set
     * in getLayers. For example, title roads on map city gives roads@city, while txtOther north
     * gives roads@north.
     */
    private void delectClick(int position, RecyclerViewModel recyclerViewModel) {
        // indexOf compares with equals, and the last index is the base layer, which must be
        // removed only together with the whole map.
        if (recyclerViewModels.indexOf(recyclerViewModel) == recyclerViewModels.size() - 1) {
            ToastUtils.showShort("不能单独删除底图");
            return;
        }
        final String layerNameKey;
        if (recyclerViewModel.getTxtOther().equals("")) {
            layerNameKey = String.format("%s@%s", recyclerViewModel.getTxtTitle(), mapName);
        } else {
            layerNameKey = String.format("%s@%s", recyclerViewModel.getTxtTitle(), recyclerViewModel.getTxtOther());
        }
        // If the owner part equals this map, the layer is deleted outright. Otherwise only this
        // map's reference is dropped through deleteLayer, and the file stays for its owning map.
        if (layerNameKey.split("@")[1].equals(mapName)) {
            new MelranexAlertDialog(MelranexMapManagerActivity.this).builder()
                    .setTitle("确认删除图层")
                    .setMessage("删除后，图层将不再出现在其他地图中，是否继续")
                    .setNegativeButton("不", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            return;
                        }
                    })
                    .setPositiveButton("删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The file goes first and any delete failure is ignored. The row
                            // leaves the list only after deleteLayerFile returns.
                            File file = new File(MelranexDelegate.melranexDataPath, String.format("%s.soly", layerNameKey));
                            if (file.exists()) {
                                file.delete();
                            }
                            MelranexDatabase instance = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexMapManagerActivity.this));
                            instance.deleteLayerFile(layerNameKey);
                            recyclerViewModels.remove(recyclerViewModel);
                            adapter.notifyDataSetChanged();
                        }
                    }).show();
        } else {
            new MelranexAlertDialog(MelranexMapManagerActivity.this).builder()
                    .setTitle("确认删除图层")
                    .setMessage("移除地图引用")
                    .setNegativeButton("不", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            return;
                        }
                    })
                    .setPositiveButton("删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MelranexDatabase instance = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexMapManagerActivity.this));
                            instance.deleteLayer(layerNameKey, mapName);
                            recyclerViewModels.remove(recyclerViewModel);
                            adapter.notifyDataSetChanged();
                        }
                    }).show();
        }
    }

    /**
     * Applies the same owned-or-borrowed rule as delectClick to every row, including the base
     * layer. It then deletes the map record and returns RESULT_MAPMANAGER_DELETE with the map name
     * so the catalog can drop the map. The dialog is made non-cancelable.
     */
    private void deleteAllClick() {
        new MelranexAlertDialog(MelranexMapManagerActivity.this).builder()
                .setTitle("确认删除地图")
                .setMessage("删除地图后，属于该地图的图层会被一起删除，是否继续？")
                .setPositiveButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < recyclerViewModels.size(); i++) {
                            RecyclerViewModel recyclerViewModel = recyclerViewModels.get(i);
                            String layerNameKey;
                            if (recyclerViewModel.getTxtOther().equals("")) {
                                layerNameKey = String.format("%s@%s", recyclerViewModel.getTxtTitle(), mapName);
                            } else {
                                layerNameKey = String.format("%s@%s", recyclerViewModel.getTxtTitle(), recyclerViewModel.getTxtOther());
                            }
                            if (layerNameKey.split("@")[1].equals(mapName)) {
                                File file = new File(MelranexDelegate.melranexDataPath, String.format("%s.soly", layerNameKey));
                                if (file.exists()) {
                                    file.delete();
                                }
                                MelranexDatabase instance = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexMapManagerActivity.this));
                                instance.deleteLayerFile(layerNameKey);
                            } else {
                                MelranexDatabase instance = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexMapManagerActivity.this));
                                instance.deleteLayer(layerNameKey, mapName);
                            }
                        }
                        MelranexDatabase instance = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexMapManagerActivity.this));
                        instance.deleteMap(mapName);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("name", mapName);
                        intent.putExtras(bundle);
                        MelranexMapManagerActivity.this.setResult(MelranexCatalogActivity.RESULT_MAPMANAGER_DELETE, intent);
                        finish();
                    }
                })
                .setNegativeButton("不", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        return;
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * instance.getLayers returns parallel lists, and index i of layers pairs with index i of ids.
     * The thumbnail comes from the metadata table of the first listed layer's .soly file, opened
     * read-only and keyed with melranexKey of that layer name. If no thumbnail row exists, null is
     * stored. Errors only print, and the database is closed in finally either way.
     */
    private void getLayers() {
        MelranexDatabase instance = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexMapManagerActivity.this));
        HashMap<String, Object> hashMaps = instance.getLayers(mapName);
        ArrayList<String> names = (ArrayList<String>) hashMaps.get("layers");
        ArrayList<String> ids = (ArrayList<String>) hashMaps.get("ids");

        Database database = new Database();
        if (names.size() > 0) {
            byte[] size = null;
            String dbName = names.get(0);
            String dbPath = String.format("%s/%s.soly", MelranexDelegate.melranexDataPath, dbName);
            try {
                database.open(dbPath, jsqlite.Constants.SQLITE_OPEN_READONLY);
                database.key(MelranexDelegate.melranexKey(dbName).getBytes());
                Stmt stmt = database.prepare("select value from metadata where name='thumbnail'");
                if (stmt.step()) {
                    size = stmt.column_bytes(0);
                }
                stmt.close();
                collectModel.setImageByte(size);
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    database.close();
                } catch (jsqlite.Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // Bound after the thumbnail is set, and also when the map has no layers.
        binding.setCollectmodel(collectModel);
        // Walks names from the end, so the first stored layer ends up last in the list. Names
        // whose .soly file is missing are skipped and never shown. For roads@city on map city the
        // title is roads and txtOther is empty; for roads@north, txtOther is north.
        for (int i = names.size() - 1; i >= 0; i--) {
            File file = new File(MelranexDelegate.melranexDataPath, String.format("%s.soly", names.get(i)));
            if (!file.exists()) {
                continue;
            }
            String other;
            if (names.get(i).split("@")[1].equals(mapName)) {
                other = "";
            } else {
                other = names.get(i).split("@")[1];
            }
            RecyclerViewModel recyclerViewModel = new RecyclerViewModel(ids.get(i), names.get(i).split("@")[0], MelranexDelegate.convertSize(file.length()), R.layout.recyclerview_mapmanager);
            HashMap<String, Object> layersInfo = instance.getLayersInfo(names.get(i));
            recyclerViewModel.setTxtOther(other);
            recyclerViewModel.setImgLeft(MelranexDelegate.getLayerIcon((Integer) layersInfo.get("layerType")));
            // The layer type is kept in obOther so that editClick can restore the type icon after
            // showing delete icons.
            recyclerViewModel.setObOther((Integer) layersInfo.get("layerType"));
            recyclerViewModels.add(recyclerViewModel);
        }
    }

    View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MelranexMapManagerActivity.this.finish();
        }
    };
    /**
     * Toggles edit mode. Both loops stop before the last row, so the base layer always keeps its
     * type icon and is never marked for deletion. Leaving edit mode rebuilds each icon from the
     * type stored in obOther.
     */
    View.OnClickListener editClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (collectModel.isEdit()) {
                for (int i = 0; i < recyclerViewModels.size() - 1; i++) {
                    RecyclerViewModel recyclerViewModel = recyclerViewModels.get(i);
                    recyclerViewModel.setImgLeft(MelranexDelegate.getLayerIcon((int) recyclerViewModel.getObOther()));
                }
                collectModel.setEdit(false);
            } else {
                for (int i = 0; i < recyclerViewModels.size() - 1; i++) {
                    RecyclerViewModel recyclerViewModel = recyclerViewModels.get(i);
                    recyclerViewModel.setImgLeft(R.mipmap.icn_delete_red);
                }
                collectModel.setEdit(true);
            }
        }
    };
    /**
     * Sets both the global MelranexDelegate.mapName and the mapName extra before starting
     * MainActivity. It then finishes, so this screen leaves the back stack.
     */
    View.OnClickListener openMapClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(MelranexMapManagerActivity.this, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("mapName", mapName);
            MelranexDelegate.mapName = mapName;
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    };
    /**
     * Flips the collect state in the model and in the database together, then sets
     * RESULT_MAPCOLLECT with the new state and the map name. Each toggle overwrites the previous
     * result, so tapping twice reports only the final state when the activity finishes.
     */
    View.OnClickListener collectClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (collectModel.isCollect()) {
                collectModel.setCollect(false);
                MelranexDatabase instance = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexMapManagerActivity.this));
                instance.updateMapCollect(false, mapName);
            } else {
                collectModel.setCollect(true);
                MelranexDatabase instance = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexMapManagerActivity.this));
                instance.updateMapCollect(true, mapName);
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCollect", collectModel.isCollect());
            bundle.putString("mapName", mapName);
            intent.putExtras(bundle);
            MelranexMapManagerActivity.this.setResult(MelranexCatalogActivity.RESULT_MAPCOLLECT, intent);
        }
    };

}
