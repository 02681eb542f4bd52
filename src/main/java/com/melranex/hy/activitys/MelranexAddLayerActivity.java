/*
 * Lets the user pick more layers to add on top of a named base layer, and returns the picks to the
 * caller. initView reads the extras and sets up the toolbar, search box and help tip. initData
 * then loads every stored layer as parallel lists, drops layers already present, and keeps the
 * positions of those whose WKT leading name matches the base layer's. updateRecyclerView turns
 * those positions into collapsible groups, keyed by the text after "@" in each layer name and
 * filtered by the search text. Taps expand or collapse groups and select or deselect layers, and
 * the done button hands back the picks in the order they were made.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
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

public class MelranexAddLayerActivity extends MelranexBaseActivity {

    private ActivityChoosebottomlayerBinding binding;

    /**
     * Name of the layer the new ones are added to, from the "name" extra; it is never offered as a
     * choice.
     */
    private String baseLayerName;

    /**
     * Layers already present, from the "layers" extra; null means nothing is excluded.
     */
    private ArrayList<String> exitLayerNames;

    /**
     * layerNames, layerWkts, layerAnalysis, layerRightTypes and layerTypes are parallel lists from
     * getAllLayers, so one index means one layer; a removal must hit all five at the same index.
     */
    private ArrayList<String> layerNames;

    private ArrayList<String> layerWkts;

    private ArrayList<String> layerAnalysis;

    private ArrayList<String> layerRightTypes;

    private ArrayList<Integer> layerTypes;

    /**
     * Indexes into layerNames of the layers that match the base layer's WKT name; fixed after
     * initData, so the search only filters among these.
     */
    private ArrayList<Integer> layerPositions;

    /**
     * Group names in display order, rebuilt on each search; a group is listed only if at least one
     * of its layer names contains the query.
     */
    private ArrayList<String> fileGroups;

    /**
     * Group name to that group's item rows as last built; expanding a header reinserts these rows,
     * and deselecting renumbers through them.
     */
    private HashMap<String, ArrayList<RecyclerViewModel>> layersMap;

    /**
     * Backing list of the adapter, holding headers and items as shown; it is changed in place and
     * then notifyDataSetChanged is called.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;

    private MelranexRecyclerViewNormalAdapter adapter;

    /**
     * Parallel lists of the current picks in tap order: "name@group" strings, layer types and
     * analysis text; the row of entry k shows k+1 as its number.
     */
    private ArrayList<String> addLayers;
    private ArrayList<Integer> typeLayers;
    private ArrayList<String> analysisLayers;

    private NormalModel normalModel;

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

    private void initData() {
        layersMap = new HashMap<>();
        recyclerViewModels = new ArrayList<>();
        addLayers = new ArrayList<>();
        typeLayers = new ArrayList<>();
        analysisLayers = new ArrayList<>();
        layerPositions = new ArrayList<>();
        // getAllLayers returns a map of parallel lists under the keys names, wkts, types, analysis
        // and righttypes.
        HashMap<String,Object> allLayers = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAllLayers();
        layerNames = (ArrayList<String>) allLayers.get("names");
        layerWkts = (ArrayList<String>) allLayers.get("wkts");
        layerTypes = (ArrayList<Integer>) allLayers.get("types");
        layerAnalysis = (ArrayList<String>) allLayers.get("analysis");
        layerRightTypes = (ArrayList<String>) allLayers.get("righttypes");

        HashMap<String,Object> baseLayersInfo = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getLayersInfo(baseLayerName);
        // The name below skips the 8-character opening keyword and quote and stops at the next
        // quoted DATUM or GEOGCS key, so GEOGCS["X",DATUM[... gives X.
        String baseLayerWkt = (String) baseLayersInfo.get("layerWkt");
        // datum name of the base layer, compared against each candidate layer
        String baseDts = baseLayerWkt.startsWith("GEOGCS[\"") ? baseLayerWkt.substring(8,baseLayerWkt.indexOf("\",DATUM[\""))
                : baseLayerWkt.substring(8,baseLayerWkt.indexOf("\",GEOGCS[\""));

        //移除存在的图层
        if (exitLayerNames != null) {
            // Each already-present name that is found is removed at the same index from all five
            // lists, keeping them aligned; the contains check keeps indexOf from returning -1.
            for (int i = 0; i < exitLayerNames.size(); i++) {
                if (layerNames.contains(exitLayerNames.get(i))) {
                    int wantedPos = layerNames.indexOf(exitLayerNames.get(i));
                    layerNames.remove(wantedPos);
                    layerWkts.remove(wantedPos);
                    layerRightTypes.remove(wantedPos);
                    layerTypes.remove(wantedPos);
                    layerAnalysis.remove(wantedPos);
                }
            }
        }
        // Keeps the index of each remaining layer, except the base one, whose WKT has the same
        // leading name as the base layer; layers with a null WKT are skipped. The indexes refer to
        // the lists after the removal above.
        for (int i = 0; i < layerNames.size(); i++) {
            String currentName = layerNames.get(i);
            if ((exitLayerNames != null && exitLayerNames.contains(currentName)) || currentName.equals(baseLayerName))
                continue;
            String currentWkt = layerWkts.get(i);
            String rightType = layerRightTypes.get(i);
            if (currentWkt != null && baseDts.equals(currentWkt.startsWith("GEOGCS[\"") ? currentWkt.substring(8, currentWkt.indexOf("\",DATUM[\""))
                        : currentWkt.substring(8, currentWkt.indexOf("\",GEOGCS[\""))))
            {
                layerPositions.add(i);
            }
        }

        // The first build uses an empty query, so every group shows; the adapter is still null
        // here, so no notify happens.
        updateRecyclerView("");

        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.recyclerview,adapter);

        // The button click and the whole-row click run the same logic.
        adapter.setOnBtnClickListener(new MelranexRecyclerViewNormalAdapter.OnBtnClickListener() {
            @Override
            public void onBtnClick(int position, RecyclerViewModel model) {
                String currentId = model.getTxtId();
                // For a header row, leftChoose true means the group is expanded.
                if (currentId.equals("head"))
                {
                    int headerPos = recyclerViewModels.indexOf(model);
                    if (model.isLeftChoose())
                    {
                        model.setLeftChoose(false);
                        // Collapse removes the rows after the header up to the next header or the
                        // end; i-- is needed because each removal shifts the next row into slot i.
                        for (int i = headerPos+1; i < recyclerViewModels.size(); i++) {
                            RecyclerViewModel mModel = recyclerViewModels.get(i);
                            if (mModel.getTxtId().equals("head"))
                            {
                                break;
                            }
                            recyclerViewModels.remove(mModel);
                            i--;
                        }
                        adapter.notifyDataSetChanged();
                    }
                    else
                    {
                        // Expand reinserts the group's rows from layersMap right after the header,
                        // in stored order.
                        ArrayList<RecyclerViewModel> currentModels = layersMap.get(model.getTxtTitle());
                        for (int i = 0; i < currentModels.size(); i++) {
                            recyclerViewModels.add(headerPos+1+i,currentModels.get(i));
                        }
                        model.setLeftChoose(true);
                        adapter.notifyDataSetChanged();
                    }

                }
                else
                {

                    if (model.isRightChoose())
                    {
                        //取消选中
                        int currentDetail = Integer.parseInt(model.getTxtDetail());
                        // txtDetail holds this pick's 1-based place in the selection lists, so
                        // currentDetail - 1 removes its entries from all three.
                        addLayers.remove(currentDetail - 1);
                        typeLayers.remove(currentDetail - 1);
                        analysisLayers.remove(currentDetail - 1);
                        model.setImgRight(R.mipmap.checkbox_unchecked);
                        model.setRightChoose(false);
                        model.setTxtDetail("");
                        // Each selected row numbered after the removed one moves down by one. With
                        // picks A=1, B=2, C=3, removing B drops index 1 and C's 3 becomes 2, so
                        // the numbers keep matching list positions.
                        for (ArrayList<RecyclerViewModel> groupModels : layersMap.values()) {
                            for (RecyclerViewModel mModel : groupModels) {
                            if (!mModel.getTxtDetail().equals(""))
                            {
                                int detailOrder = Integer.parseInt(mModel.getTxtDetail());
                                if (detailOrder > currentDetail)
                                {
                                    detailOrder--;
                                    mModel.setTxtDetail(detailOrder + "");
                                }
                            }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    else
                    {
                        model.setImgRight(R.mipmap.checkbox_checked_number);
                        // The new pick's number is size + 1 taken before the add, which is its
                        // 1-based place in the lists.
                        model.setTxtDetail((addLayers.size()+1)+"");
                        model.setRightChoose(true);
                        // txtTitle is the part of the name before "@" and txtId is the group, so
                        // this rebuilds the full stored layer name.
                        addLayers.add(String.format("%s@%s", model.getTxtTitle(),model.getTxtId()));
                        typeLayers.add((Integer) model.getObOther());
                        analysisLayers.add(model.getTxtOther());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Whole-row click; same toggling and numbering as the button click above.
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel model) {
                String currentId = model.getTxtId();
                if (currentId.equals("head"))
                {
                    int headerPos = recyclerViewModels.indexOf(model);
                    if (model.isLeftChoose())
                    {
                        model.setLeftChoose(false);
                        for (int i = headerPos+1; i < recyclerViewModels.size(); i++) {
                            RecyclerViewModel mModel = recyclerViewModels.get(i);
                            if (mModel.getTxtId().equals("head"))
                            {
                                break;
                            }
                            recyclerViewModels.remove(mModel);
                            i--;
                        }
                        adapter.notifyDataSetChanged();
                    }
                    else
                    {
                        ArrayList<RecyclerViewModel> currentModels = layersMap.get(model.getTxtTitle());
                        for (int i = 0; i < currentModels.size(); i++) {
                            recyclerViewModels.add(headerPos+1+i,currentModels.get(i));
                        }
                        model.setLeftChoose(true);
                        adapter.notifyDataSetChanged();
                    }

                }
                else
                {

                    if (model.isRightChoose())
                    {
                        //取消选中
                        int currentDetail = Integer.parseInt(model.getTxtDetail());
                        addLayers.remove(currentDetail - 1);
                        typeLayers.remove(currentDetail - 1);
                        analysisLayers.remove(currentDetail - 1);
                        model.setImgRight(R.mipmap.checkbox_unchecked);
                        model.setRightChoose(false);
                        model.setTxtDetail("");
                        for (ArrayList<RecyclerViewModel> groupModels : layersMap.values()) {
                            for (RecyclerViewModel mModel : groupModels) {
                            if (!mModel.getTxtDetail().equals(""))
                            {
                                int detailOrder = Integer.parseInt(mModel.getTxtDetail());
                                if (detailOrder > currentDetail)
                                {
                                    detailOrder--;
                                    mModel.setTxtDetail(detailOrder + "");
                                }
                            }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    else
                    {
                        model.setImgRight(R.mipmap.checkbox_checked_number);
                        model.setTxtDetail((addLayers.size()+1)+"");
                        model.setRightChoose(true);
                        addLayers.add(String.format("%s@%s", model.getTxtTitle(),model.getTxtId()));
                        typeLayers.add((Integer) model.getObOther());
                        analysisLayers.add(model.getTxtOther());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Tapping the detail text does nothing.
        adapter.setDetailListener(new MelranexRecyclerViewNormalAdapter.OnDetailTxtListener() {
            @Override
            public void onDetailTxtClick(int position, RecyclerViewModel model) {

            }
        });
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        baseLayerName = bundle.getString("name");
        exitLayerNames = bundle.getStringArrayList("layers");
        // "type" is optional; only the value "input" changes the title and may show the help tip.
        String type = bundle.getString("type");
        normalModel = new NormalModel("选择图层");
        normalModel.setRightText("添加");

        binding = DataBindingUtil.setContentView(this,R.layout.activity_choosebottomlayer);
        if (type != null)
        {
            if (type.equals("input"))
            {
                normalModel.setTitleText("添加图层");
                // The tip shows only while the isknown flag of help entry 1 is 0; getClick sets
                // that flag to 1.
                int isKnown = (int) MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getHelpInfo(1).get("isknown");
                if (isKnown == 0)
                {
                    normalModel.setShowTip(true);
                }
            }
        }
        binding.setNormalmodel(normalModel);
        binding.toolbar.setNavigationOnClickListener(backClick);
        binding.searchview.setQueryHint("搜索图层");
        binding.searchview.setOnQueryTextListener(queryListener);
        // Reflection reaches the SearchView's private search plate view and clears its background;
        // if the field is missing or can't be read, the trace is printed and the box keeps its
        // default look.
        try {
            Field field = binding.searchview.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View mView = (View) field.get(binding.searchview);
            mView.setBackgroundColor(0);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        binding.btnDone.setOnClickListener(doneClick);
        binding.setGetClick(getClick);
    }

    private void updateRecyclerView(String query) {
        ArrayList<String> queryLayer = new ArrayList<>();
        ArrayList<Integer> queryLayerType = new ArrayList<>();
        ArrayList<String> queryLayerAnalysis = new ArrayList<>();
        recyclerViewModels.clear();
        fileGroups = new ArrayList<>();
        // The first pass collects the name, type and analysis of each candidate other than the
        // base layer, and records its group only when the full name contains the query, so a group
        // with no match gets no header.
        for (int i = 0; i < layerPositions.size(); i++) {
            String currentLayer = layerNames.get(layerPositions.get(i));
            if (currentLayer.equals(baseLayerName))
            {
                continue;
            }
            else
            {
                queryLayer.add(currentLayer);
                queryLayerType.add(layerTypes.get(layerPositions.get(i)));
                queryLayerAnalysis.add(layerAnalysis.get(layerPositions.get(i)));
            }
            String currentGroup = currentLayer.split("@")[1];
            if (!fileGroups.contains(currentGroup))
            {
                if (currentLayer.contains(query)) {
                    fileGroups.add(currentGroup);
                }
            }
        }

        for (int i = 0; i < fileGroups.size(); i++) {
            ArrayList<RecyclerViewModel> recyclerViewModels1 = new ArrayList<>();
            String currentHead = fileGroups.get(i);
            // Header rows have the id "head" and the group name as title, and they start expanded.
            RecyclerViewModel headerModel = new RecyclerViewModel("head", currentHead, "", R.layout.recyclerview_headertitle);
            headerModel.setLeftChoose(true);
            recyclerViewModels.add(headerModel);
            for (int j = 0; j < queryLayer.size(); j++) {
                String currentLayer = queryLayer.get(j);
                // Group membership is tested by equality with the part after "@".
                if (!currentLayer.equals(baseLayerName) && currentLayer.split("@")[1].equals(currentHead)) {
                    if (currentLayer.contains(query)) {
                        RecyclerViewModel mModel = new RecyclerViewModel(currentHead, currentLayer.split("@")[0], "", R.layout.recyclerview_addlayer);
                        mModel.setRightChoose(false);
                        mModel.setImgLeft(MelranexDelegate.getLayerIcon(queryLayerType.get(j)));
                        mModel.setImgRight(R.mipmap.checkbox_unchecked);
                        // Rows are rebuilt on each search, so their selection is restored from
                        // addLayers: if this layer is the 2nd pick, chosenPos is 1 and the row
                        // shows 2.
                        int chosenPos = addLayers.indexOf(String.format("%s@%s", currentLayer.split("@")[0], currentHead));
                        if (chosenPos >= 0) {
                            mModel.setRightChoose(true);
                            mModel.setImgRight(R.mipmap.checkbox_checked_number);
                            mModel.setTxtDetail((chosenPos + 1) + "");
                        }
                        // The type is kept in obOther and the analysis in txtOther; the selection
                        // handlers read them from there.
                        mModel.setObOther(queryLayerType.get(j));
                        mModel.setTxtOther(queryLayerAnalysis.get(j));
                        recyclerViewModels.add(mModel);
                        recyclerViewModels1.add(mModel);
                    }
                } else {
                    continue;
                }
            }
            // Replaces this group's entry; groups not built for this query keep their earlier
            // rows.
            layersMap.put(currentHead, recyclerViewModels1);
        }

        // The adapter is null during the first call from initData.
        if (adapter != null)
            adapter.notifyDataSetChanged();

    }
    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Rebuilds the list on every text change; returning false leaves the default handling
            // in place.
            updateRecyclerView(newText);
            return false;
        }
    };

    /**
     * Hides the help tip and marks help entry 1 as known, so the check in initView no longer shows
     * it.
     */
    View.OnClickListener getClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            normalModel.setShowTip(false);
            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexAddLayerActivity.this)).setHelpKnown(1,1);
        }
    };

    View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Finishes without setResult, so the caller gets no picks.
            finish();
        }
    };

    View.OnClickListener doneClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The result carries the three parallel pick lists, in tap order, under "types",
            // "layers" and "analysis", with RESULT_OK.
            Intent i = new Intent();
            Bundle b = new Bundle();
            b.putIntegerArrayList("types",typeLayers);
            b.putStringArrayList("layers", addLayers);
            b.putStringArrayList("analysis",analysisLayers);
            i.putExtras(b);
            setResult(RESULT_OK, i);
            MelranexAddLayerActivity.this.finish();
        }
    };
}
