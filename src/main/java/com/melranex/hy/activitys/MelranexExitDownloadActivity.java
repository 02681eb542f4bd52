/*
 * Shows the layers passed in through the intent extras as a searchable list grouped by folder, and
 * lets the user tick layers to download. The extras are "names" (entries of the form title@group),
 * "types", a JSON "size" array and "ip"; names, types and sizes line up by index. onCreate runs
 * initView to read the extras and bind the layout, then initData to build the list and wire
 * clicks. updateRecyclerView rebuilds the rows and layersMap on every search change, while
 * replaceLayers keeps the ticked models across rebuilds. The done button posts one download
 * request per ticked layer to the "ip" address, sets RESULT_OK and finishes.
 */
package com.melranex.hy.activitys;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.SearchView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityChoosebottomlayerBinding;
import com.melranex.hy.model.NormalModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;
import com.melranex.hy.utils.download.LogDownloadListener;
import com.melranex.hy.utils.download.OkDownload;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述说明：下载图层页面
 */

public class MelranexExitDownloadActivity extends MelranexBaseActivity {

    /**
     * Each entry must contain "@": the part before it is the layer title and the part after it is
     * the group. Index j here matches index j in typeLayers and sizeLayers.
     */
    private ArrayList<String> addLayers;// 图层名集合
    private ArrayList<RecyclerViewModel> recyclerViewModels;// 适配器集
    /**
     * Models the user has ticked. They outlive list rebuilds and are the only input doneClick
     * reads.
     */
    private ArrayList<RecyclerViewModel> replaceLayers;
    /**
     * Distinct group names, in first-seen order, that have at least one entry matching the current
     * search.
     */
    private ArrayList<String> fileGroups;// 文件夹名集合
    /**
     * Maps a group name to its item models from the last rebuild. A collapsed header is expanded
     * again from this map.
     */
    private HashMap<String, ArrayList<RecyclerViewModel>> layersMap;// 图层分组数集
    private JSONArray sizeLayers;// 图层文件大小集合
    private ArrayList<Integer> typeLayers;// 图层类型集
    /**
     * The URL every download POST is sent to.
     */
    private String gHttpIp;

    private ActivityChoosebottomlayerBinding binding;
    private MelranexRecyclerViewNormalAdapter adapter;// 数据适配器

    /**
     * 在活动第一次被创建时调用，这里可以完成一些初始化逻辑
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because updateRecyclerView in initData reads the extras lists
        // and the binding that initView sets.
        this.initView();
        this.initData();
    }

    /**
     * 活动由不可见变为可见时调用
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 活动完全不可见时使用
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 活动销毁前调用
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化Recyclerview的所有项目，适配器设置项目项关事件回调
     */
    private void initData() {
        layersMap = new HashMap<>();
        replaceLayers = new ArrayList<>();
        recyclerViewModels = new ArrayList<>();// 创建适配器项数据集
        // An empty search matches every entry, since contains("") is always true. The adapter is
        // still null at this point, so the rebuild skips its notify.
        updateRecyclerView("");
        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.recyclerview, adapter);
        this.adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel object) {

                // Header rows carry the txtId "head", and item rows carry their group name there.
                // Ticking an item updates both its membership in replaceLayers and its checkbox
                // icon, so the two stay in step.
                if (!object.getTxtId().equals("head")) {
                    if (object.isRightChoose()) {
                        replaceLayers.remove(object);
                        object.setRightChoose(false);
                        object.setImgRight(R.mipmap.checkbox_unchecked);
                    } else {
                        replaceLayers.add(object);
                        object.setImgRight(R.mipmap.checkbox_checked);
                        object.setRightChoose(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // On a header, leftChoose true means expanded. Collapsing removes the rows
                    // after the header up to the next header, and i-- keeps the loop from skipping
                    // the row that shifts into the removed slot.
                    int start = recyclerViewModels.indexOf(object);
                    if (object.isLeftChoose()) {
                        object.setLeftChoose(false);
                        for (int i = start + 1; i < recyclerViewModels.size(); i++) {
                            RecyclerViewModel m = recyclerViewModels.get(i);
                            if (m.getTxtId().equals("head")) {
                                break;
                            } else {
                                recyclerViewModels.remove(m);
                                i--;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // Expanding reinserts the group's items from the last rebuild directly
                        // after the header, in order. For example, a header at index 3 with two
                        // items gets them back at indexes 4 and 5.
                        ArrayList<RecyclerViewModel> fileLayers = layersMap.get(object.getTxtTitle());
                        for (int i = 0; i < fileLayers.size(); i++) {
                            recyclerViewModels.add(start + 1 + i, fileLayers.get(i));
                        }
                        object.setLeftChoose(true);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Detail-text taps are accepted and ignored.
        this.adapter.setDetailListener(new MelranexRecyclerViewNormalAdapter.OnDetailTxtListener() {
            @Override
            public void onDetailTxtClick(int position, RecyclerViewModel object) {
            }
        });
    }

    /**
     * 初始化页面布局和数据信息
     */
    private void initView() {
        Bundle bundle = this.getIntent().getExtras();
        addLayers = bundle.getStringArrayList("names");
        typeLayers = bundle.getIntegerArrayList("types");
        try {
            // If "size" is not valid JSON, the exception is only printed and sizeLayers is not
            // assigned.
            sizeLayers = new JSONArray(bundle.getString("size"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        gHttpIp = bundle.getString("ip");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choosebottomlayer);

        NormalModel model = new NormalModel("替换图层");
        model.setRightText("替换");
        binding.toolbar.setNavigationOnClickListener(backClick);
        binding.searchview.setQueryHint("搜索图层");
        binding.searchview.setOnQueryTextListener(queryListener);
        try {
            // Reads SearchView's private mSearchPlate field through reflection to make its
            // background transparent. If the field does not exist, the exception is caught and the
            // plate keeps its default look.
            Field field = binding.searchview.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View plate = (View) field.get(binding.searchview);
            plate.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        binding.btnDone.setOnClickListener(doneClick);
        binding.setNormalmodel(model);
    }

    /**
     * 监听返回按钮点击事件，关闭当前活动
     */
    View.OnClickListener backClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            finish();
        }
    };
    /**
     * 监听完成按钮点击事件，下载选中的图层
     */
    View.OnClickListener doneClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            for (int i = 0; i < replaceLayers.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                RecyclerViewModel item = replaceLayers.get(i);
                String name = String.format("%s@%s", item.getTxtTitle(), item.getTxtId());

                long fileSize = Long.parseLong(item.getTxtOther());
                try {
                    jsonObject.put("method", "download");
                    jsonObject.put("name", name);
                    jsonObject.put("extension", ".soly");
                    jsonObject.put("offset", 0);
                    jsonObject.put("size", fileSize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The folder is set before each request is built. extra1 carries the group and
                // extra2 the layer type that was stored in obOther.
                OkDownload.getInstance().setFolder(MelranexDelegate.melranexDataPath);
                PostRequest<File> request = OkGo.<File>post(gHttpIp).upJson(jsonObject);
                OkDownload.request(name, request, fileSize)
                        .register(new LogDownloadListener())
                        .extra1(item.getTxtId())
                        .extra2((int) item.getObOther())
                        .fileName(String.format("%s.soly", name))
                        .save().start();
            }
            // RESULT_OK is set once every task has been started; the downloads themselves are left
            // running in OkDownload.
            MelranexExitDownloadActivity.this.setResult(RESULT_OK);
            finish();
        }
    };
    /**
     * 监听控件的查询文件
     */
    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Every keystroke rebuilds the whole list. Returning false leaves SearchView's default
            // handling in place.
            updateRecyclerView(newText);
            return false;
        }
    };

    /**
     * 更新列表数据
     * @param searchStr 查找的图层名称
     */
    private void updateRecyclerView(String searchStr) {
        // Every rebuild creates fresh models with all boxes unchecked, except that a layer already
        // in replaceLayers is shown with its existing checked model.
        recyclerViewModels.clear();
        // Example: names "roads@city", "rivers@city" and "parks@town" with the search "ri" give
        // fileGroups ["city"], because only "rivers@city" matches.
        fileGroups = new ArrayList<>();

        for (int i = 0; i < addLayers.size(); i++) {
            String originalStr = addLayers.get(i);
            String fileGroup = originalStr.split("@")[1];
            if (!fileGroups.contains(fileGroup)) {
                if (originalStr.contains(searchStr))
                    fileGroups.add(fileGroup);
            }
        }

        // This is declared outside the loop, so if getLong(j) fails, the size from the previous
        // entry is used.
        long fileSize = 0;
        for (int i = 0; i < fileGroups.size(); i++) {
            ArrayList<RecyclerViewModel> fileLayers = new ArrayList<>();
            String fileGroup = fileGroups.get(i);
            RecyclerViewModel headModel = new RecyclerViewModel("head", fileGroup, "", R.layout.recyclerview_headertitle);
            // Headers start expanded, which matches adding their items right after them. A rebuild
            // therefore reopens any collapsed group.
            headModel.setLeftChoose(true);
            // 加入相关数据到列表
            this.recyclerViewModels.add(headModel);

            for (int j = 0; j < addLayers.size(); j++) {
                String originalStr = addLayers.get(j);
                try {
                    fileSize = sizeLayers.getLong(j);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The group part must equal the group; the search text uses substring containment
                // on the whole entry.
                if (originalStr.split("@")[1].equals(fileGroup) && originalStr.contains(searchStr)) {
                    // The item's txtId is the group and its title is the part before "@".
                    RecyclerViewModel normalmodel = new RecyclerViewModel(fileGroup, originalStr.split("@")[0], "", R.layout.recyclerview_item);
                    normalmodel.setRightChoose(false);
                    normalmodel.setImgLeft(MelranexDelegate.getLayerIcon(typeLayers.get(j)));
                    normalmodel.setImgRight(R.mipmap.checkbox_unchecked);
                    normalmodel.setTxtOther(fileSize + "");
                    normalmodel.setObOther(typeLayers.get(j));
                    // If this layer was ticked earlier (same group and same title), the earlier
                    // model replaces the fresh one. Its tick and icon then survive the search, and
                    // replaceLayers still holds the same object, so unticking it later removes it.
                    for (RecyclerViewModel chosen : replaceLayers) {
                        if (chosen.getTxtId().equals(fileGroup) && chosen.getTxtTitle().equals(normalmodel.getTxtTitle()))
                            normalmodel = chosen;
                    }

                    // 加入相关数据到列表
                    this.recyclerViewModels.add(normalmodel);
                    fileLayers.add(normalmodel);
                }
            }
            // Groups that match no entry in this search keep their older entries in the map.
            layersMap.put(fileGroup, fileLayers);
        }
        // 更新视图控件
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
