/*
 * Shows a checklist of downloadable layers for one map and returns the chosen subset to the
 * caller. onCreate parses the incoming layer list and any earlier selection from the intent
 * extras. initData turns them into row models, with a summary header row at index 0, and initView
 * binds those rows to the adapter. Clicks on the header or on a layer row go through itemClick,
 * which keeps the header's checked state, selected count and selected size in step with the layer
 * rows. The toolbar navigation button packs the checked layer rows back into parallel name, size
 * and type arrays and finishes with RESULT_OK.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ViewRecyclerviewOnlyBinding;
import com.melranex.hy.model.NormalModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MelranexLayerDownloadActivity extends MelranexBaseActivity {
    /**
     * Input layer list: parallel arrays under "name", "size" and "type", where index i of each
     * array describes the same layer.
     */
    private JSONObject gJson;
    /**
     * Filled from gJson in initData; the toolbar handler builds its own local array of the same
     * name for the result.
     */
    private JSONArray sizeArray;
    /**
     * Starts empty so that a missing "selectJson" extra leaves every layer unchecked: looking up
     * "name" in it then throws, and the chosen-name list stays empty.
     */
    private JSONObject selectJson = new JSONObject();
    private MelranexRecyclerViewNormalAdapter adapter;
    /**
     * Index 0 is the map summary header and layer rows follow from index 1, which is why every
     * loop over selections starts at 1.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private ViewRecyclerviewOnlyBinding binding;
    /**
     * Shown as the header title and sent back unchanged in the result.
     */
    private String mapName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        String selectJsonString = bundle.getString("selectJson");
        try {
            gJson = new JSONObject(bundle.getString("json"));
            // The earlier selection is optional; only a non-null string is parsed.
            if (selectJsonString != null) {
                selectJson = new JSONObject(bundle.getString("selectJson"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Read before initData because the header row built there uses mapName as its title.
        mapName = bundle.getString("map");
        // initData must run before initView, since initView hands recyclerViewModels to the
        // adapter.
        initData();
        initView();
    }

    // The back key is swallowed; leaving goes through the toolbar navigation, which returns the selection.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this,
                R.layout.view_recyclerview_only);

        NormalModel normalModel = new NormalModel("选择图层");
        binding.setNormalmodel(normalModel);

        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel model) {
                itemClick(position, model);
            }
        });
        adapter.setOnLeftImageClickListener(new MelranexRecyclerViewNormalAdapter.OnLeftImageListener() {
            @Override
            public void onLeftImageClick(int position, RecyclerViewModel model) {
                itemClick(position, model);
            }
        });

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject json = new JSONObject();
                JSONArray nameArray = new JSONArray();
                JSONArray sizeArray = new JSONArray();
                JSONArray typeArray = new JSONArray();

                // Starts at 1 to skip the header row, so only layer rows are returned, in list
                // order.
                for (int i = 1; i < recyclerViewModels.size(); i++) {
                    RecyclerViewModel model = recyclerViewModels.get(i);
                    if (model.isLeftChoose()) {
                        nameArray.put(model.getTxtTitle());
                        sizeArray.put(model.getObOther());
                        // The layer type was kept as text in txtOther and is parsed back to an
                        // int, so the result has the same shape as the input json.
                        typeArray.put(Integer.parseInt(model.getTxtOther()));
                    }
                }
                try {
                    json.put("name", nameArray);
                    json.put("size", sizeArray);
                    json.put("type", typeArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("json", json.toString());
                bundle.putString("map", mapName);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 初始化数据
     */
    public void initData() {
        recyclerViewModels = new ArrayList<>();
        RecyclerViewModel recyclerViewModel;

        JSONArray chooseNameArray = new JSONArray();
        JSONArray nameArray = new JSONArray();
        sizeArray = new JSONArray();
        JSONArray typeArray = new JSONArray();
        long chooseSize = 0;
        String name = "";
        long size = 0, sum = 0;
        int sumNumber = 0;
        int type = 0;
        boolean isChoose = false;

        // One try covers all four lookups: if one fails, the later ones are skipped and their
        // arrays stay empty. For example, a selection without "name" just means nothing is
        // pre-checked.
        try {
            nameArray = gJson.getJSONArray("name");
            sizeArray = gJson.getJSONArray("size");
            typeArray = gJson.getJSONArray("type");
            chooseNameArray = selectJson.getJSONArray("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each layer adds its size to sum whether or not it is chosen; chosen layers also add to
        // chooseSize and sumNumber.
        for (int i = 0; i < nameArray.length(); i++) {
            try {
                name = nameArray.getString(i);
                size = sizeArray.getLong(i);
                type = typeArray.getInt(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sum += size;

            // A layer is checked when its name equals any entry in the earlier selection. The
            // break keeps isChoose true on the first match; otherwise the last comparison leaves
            // it false.
            for (int j = 0; j < chooseNameArray.length(); j++) {
                String chooseName = "";
                try {
                    chooseName = chooseNameArray.getString(j);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (chooseName.equals(name)) {
                    sumNumber++;
                    chooseSize += size;
                    isChoose = true;
                    break;
                } else {
                    isChoose = false;
                }
            }

            recyclerViewModel = new RecyclerViewModel("", name,
                    MelranexDelegate.convertSize(size), R.layout.recyclerview_layerdownloaditem);
            recyclerViewModel.setImgLeft1(MelranexDelegate.getLayerIcon(type));
            // The raw size is kept as a boxed Long in obOther; getChooseInfo casts it back to sum
            // sizes, and the result handler sends it out unchanged.
            recyclerViewModel.setObOther(size);
            recyclerViewModel.setLeftChoose(isChoose);
            recyclerViewModel.setTxtOther(type + "");
            recyclerViewModels.add(recyclerViewModel);
        }

        // Summary header example: layers of 100, 200 and 300 with the first two chosen before give
        // chooseSize 300, sum 600 and sumNumber 2. The header then shows convertSize(300), "/"
        // plus convertSize(600), "2" and "/3", and starts checked.
        recyclerViewModel = new RecyclerViewModel("",
                mapName, MelranexDelegate.convertSize(chooseSize),
                R.layout.recyclerview_downloaditem);
        // The leading slash is display text; itemClick strips it with substring(1) to recover the
        // total when the header is checked.
        recyclerViewModel.setTxtOther(String.format("/%s", MelranexDelegate.convertSize(sum)));
        recyclerViewModel.setTxtOther1(sumNumber + "");
        recyclerViewModel.setTxtOther2(String.format("/%d", nameArray.length()));
        if (sumNumber > 0) {
            recyclerViewModel.setLeftChoose(true);
        } else {
            recyclerViewModel.setLeftChoose(false);
        }
        recyclerViewModel.setRightImgVisible(false);
        // Inserted at 0 after the loop, so the layer rows shift to indexes 1 through n.
        recyclerViewModels.add(0, recyclerViewModel);
    }

    /**
     * Position 0 checks or unchecks all layers at once and sets the header's figures to zero or to
     * the totals. Any other position toggles one layer and then recounts all rows to refresh the
     * header.
     */
    private void itemClick(int position, RecyclerViewModel model) {
        if (position == 0) {
            if (model.isLeftChoose()) {
                model.setLeftChoose(false);
                setLayerChoose(false);
                model.setTxtDetail("0");
                model.setTxtOther1("0");
            } else {
                model.setLeftChoose(true);
                setLayerChoose(true);
                // Everything is chosen, so the selected size and count equal the totals stored
                // with their "/" prefix; for example, "/3" becomes "3".
                model.setTxtDetail(model.getTxtOther().substring(1));
                model.setTxtOther1(model.getTxtOther2().substring(1));
            }
        } else {
            if (model.isLeftChoose()) {
                model.setLeftChoose(false);
                HashMap<String, Long> chooseMap = getChooseInfo();
                long number = chooseMap.get("number");
                // The header stays checked while at least one layer is still chosen, and unchecks
                // when the last one is cleared.
                if (number > 0) {
                    RecyclerViewModel model1 = recyclerViewModels.get(0);
                    model1.setTxtDetail(MelranexDelegate.convertSize(chooseMap.get("size")));
                    model1.setTxtOther1(number + "");
                    setMapChoose(true);
                } else {
                    RecyclerViewModel model1 = recyclerViewModels.get(0);
                    model1.setTxtDetail("0");
                    model1.setTxtOther1("0");
                    setMapChoose(false);
                }
            } else {
                model.setLeftChoose(true);
                // Checking any one layer is enough to check the header.
                setMapChoose(true);
                HashMap<String, Long> chooseMap = getChooseInfo();
                RecyclerViewModel model1 = recyclerViewModels.get(0);
                long size = chooseMap.get("size");
                long number = chooseMap.get("number");
                model1.setTxtDetail(MelranexDelegate.convertSize(size));
                model1.setTxtOther1(number + "");

            }
        }
    }

    private void setLayerChoose(boolean bl) {
        for (int i = 1; i < recyclerViewModels.size(); i++) {
            RecyclerViewModel model = recyclerViewModels.get(i);
            model.setLeftChoose(bl);
        }
        // One notify covers all rows, since every layer row changed.
        adapter.notifyDataSetChanged();
    }

    private void setMapChoose(boolean bl) {
        RecyclerViewModel model1 = recyclerViewModels.get(0);
        model1.setLeftChoose(bl);

    }

    /**
     * Counts the checked layer rows and sums their sizes, skipping the header. Returns a map with
     * "number" and "size", both Long, so callers can unbox them directly.
     */
    private HashMap<String, Long> getChooseInfo() {
        HashMap<String, Long> chooseMap = new HashMap<String, Long>(2);
        long sumSize = 0;
        long sumNumber = 0;
        for (int i = 1; i < recyclerViewModels.size(); i++) {
            RecyclerViewModel model = recyclerViewModels.get(i);
            if (model.isLeftChoose()) {
                sumNumber++;
                sumSize += (Long) model.getObOther();
            }
        }
        chooseMap.put("number", sumNumber);
        chooseMap.put("size", sumSize);
        return chooseMap;
    }
}
