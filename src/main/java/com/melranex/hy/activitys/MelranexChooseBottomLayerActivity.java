/*
 * Lists base map layers grouped by the file part of their names, lets the user filter them by text
 * and collapse or expand each group, and returns the chosen layer. initData loads four parallel
 * lists (types, names, wkts, right types) from MelranexDatabase.getBaseLayers. updateRecyclerView
 * then builds a flat list of header and item models and records each group's items in layersMap.
 * Tapping a header removes or re-inserts that group's items in place; tapping an item returns its
 * full name, type, wkt and right type and finishes. initView must run before initData, since
 * initData attaches the adapter to binding.recyclerview.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.SearchView;

import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityChoosebottomlayerBinding;
import com.melranex.hy.model.NormalModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class MelranexChooseBottomLayerActivity extends MelranexBaseActivity {

    /**
     * 数据展示对象
     */
    private ActivityChoosebottomlayerBinding binding;

    /**
     * 适配器对象
     */
    private MelranexRecyclerViewNormalAdapter adapter;

    /**
     * RecyclerView展示数据
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;

    /**
     * 筛选RecyclerView展示数据
     */
    private ArrayList<String> fileMaps;

    /**
     * 存储数据
     */
    private HashMap<String, ArrayList<RecyclerViewModel>> layersMap;

    /**
     * 图层名
     */
    private ArrayList<String> layerNames;

    /**
     * 图层wkt
     */
    private ArrayList<String> layerWkts;

    /**
     * 图层righttype
     */
    private ArrayList<String> layerRightTypes;

    /**
     * 图层类型
     */
    private ArrayList<Integer> layerTypes;

    /**
     * resultCode标记
     */
    private static int RESULT_BOTTOMLAYER_OK;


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

    /**
     * 初始化数据
     */
    private void initData() {

        // Both must exist before updateRecyclerView runs, because it clears the first and fills
        // the second.
        recyclerViewModels = new ArrayList<>();
        layersMap = new HashMap<>();

        // 获取底图数据
        HashMap<String, Object> baseLayers = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getBaseLayers();

        // The four lists are read as parallel: index j in each describes the same layer, and
        // updateRecyclerView relies on this to pair a name with its type, wkt and right type.
        layerTypes = (ArrayList<Integer>) baseLayers.get("types");
        layerNames = (ArrayList<String>) baseLayers.get("names");
        layerWkts = (ArrayList<String>) baseLayers.get("wkts");
        layerRightTypes = (ArrayList<String>) baseLayers.get("righttypes");

        // An empty filter matches every name, since every String contains "". The adapter is still
        // null here, so no notify happens on this first build.
        updateRecyclerView("");

        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.recyclerview, adapter);

        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel model) {
                // Header rows have id "head"; item rows use their group name as id, and that id
                // becomes the part after "@" in the result.
                if(model.getTxtId().equals("head")){
                    // The header's index is looked up again because it shifts as groups above it
                    // collapse or expand.
                    int index = recyclerViewModels.indexOf(model);
                    if(model.isLeftChoose()){
                        model.setLeftChoose(false);
                        // Removes the following items up to the next header or the end of the
                        // list; i-- keeps the index on the element that moved into the freed slot.
                        // Example: a header at 0 with items at 1 to 3 and the next header at 4
                        // removes three items and stops when that header has moved to 1.
                        for(int i = index + 1;i<recyclerViewModels.size();i++){
                            RecyclerViewModel current = recyclerViewModels.get(i);
                            if(current.getTxtId().equals("head")) break;
                            recyclerViewModels.remove(current);
                            i--;
                        }
                        adapter.notifyDataSetChanged();
                    }else{
                        // Re-inserts the items stored by the last updateRecyclerView, so they
                        // match the current filter; index + 1 + i keeps their original order below
                        // the header.
                        ArrayList<RecyclerViewModel> currentModels = layersMap.get(model.getTxtTitle());
                        for(int i = 0;i<currentModels.size();i++){
                            recyclerViewModels.add(index + 1 + i,currentModels.get(i));
                        }
                        model.setLeftChoose(true);
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("layerName",String.format("%s@%s",model.getTxtTitle(),model.getTxtId()));
                    // Unboxes the layer type that updateRecyclerView stored in obOther.
                    bundle.putInt("layerType",(Integer) model.getObOther());
                    bundle.putString("layerWkt",model.getTxtOther());
                    bundle.putString("layerRightType",model.getTxtOther1());
                    intent.putExtras(bundle);
                    // RESULT_BOTTOMLAYER_OK is never assigned, so it holds the int default 0 and
                    // the caller receives that as resultCode.
                    setResult(RESULT_BOTTOMLAYER_OK, intent);
                    finish();
                }
            }
        });

    }

    /**
     * 初始化布局
     */
    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choosebottomlayer);
        NormalModel model = new NormalModel("选择底图");
        binding.setNormalmodel(model);
        binding.toolbar.setNavigationOnClickListener(backClick);
        binding.searchview.setQueryHint("搜索地图");
        binding.searchview.setOnQueryTextListener(queryListener);

        try{
            // Reaches the SearchView's private mSearchPlate field by reflection to make the query
            // box background transparent. If the field is missing or cannot be accessed, the stack
            // trace is printed and the default background stays.
            Field field = binding.searchview.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);

            View mSearchPlateView = (View) field.get(binding.searchview);
            mSearchPlateView.setBackgroundColor(Color.TRANSPARENT);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // The done button is hidden because choosing an item finishes the activity directly.
        binding.btnDone.setVisibility(View.GONE);
    }

    /**
     * 返回
     */
    View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * 搜索事件
     */
    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            // Returning false leaves submit handling to the SearchView; filtering already happens
            // on each change.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Rebuilds the list on every keystroke, so the filter is live, and every shown group
            // comes back expanded.
            updateRecyclerView(s);
            return false;
        }
    };

    private void updateRecyclerView(String s) {
        recyclerViewModels.clear();
        fileMaps = new ArrayList<>();

        for(String data : layerNames){
            String currentData = data.split("@")[1].replace(".soly","");

            // The match is tested on the whole name, group part included, so typing a group name
            // matches all of that group's layers.
            if(!fileMaps.contains(currentData) && data.contains(s)){
                fileMaps.add(currentData);
            }
        }

        for(int i = 0;i<fileMaps.size();i++){
            ArrayList<RecyclerViewModel> currentModels = new ArrayList<>();
            String currentFileMap = fileMaps.get(i);
            RecyclerViewModel model = new RecyclerViewModel("head", currentFileMap, "", R.layout.recyclerview_headertitle);
            // Headers start expanded, matching the items added right below them.
            model.setLeftChoose(true);
            recyclerViewModels.add(model);
            for(int j = 0;j<layerNames.size();j++){
                String currentData = layerNames.get(j);
                // Membership is an exact comparison of the name's group part with the group.
                if(currentData.split("@")[1].replace(".soly","").equals(currentFileMap) && currentData.contains(s)){
                    RecyclerViewModel models = new RecyclerViewModel(currentFileMap, currentData.split("@")[0], "", R.layout.recyclerview_item);
                    // The row icon comes from the layer type at the same index j.
                    models.setImgLeft(MelranexDelegate.getLayerIcon(layerTypes.get(j)));
                    models.setImgRight(R.mipmap.icn_arrow_right_lite);

                    models.setObOther(layerTypes.get(j));
                    models.setImgRight(R.mipmap.icn_arrow_right_lite);
                    models.setTxtOther(layerWkts.get(j));
                    models.setTxtOther1(layerRightTypes.get(j));

                    recyclerViewModels.add(models);
                    currentModels.add(models);
                }
            }
            // Only groups that matched this filter get their entries replaced; layersMap keeps
            // entries for other groups from earlier builds.
            layersMap.put(currentFileMap,currentModels);
        }

        // The adapter is null on the first call from initData and is created right afterwards with
        // this same list.
        if(adapter != null) adapter.notifyDataSetChanged();
    }

}
