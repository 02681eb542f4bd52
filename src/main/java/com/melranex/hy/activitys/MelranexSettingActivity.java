/*
 * Builds a settings list for the current map from the JSON that MelranexDatabase.getMapSettingInfo
 * returns, and shows the offsets with up to 12 fraction digits and no grouping. Row taps go
 * through viewClick, which picks an action by row title. Unit rows open
 * MelranexSettingMapUnitActivity, offset rows open an input dialog through setLocation, and the
 * two correction rows either hand RESULT_TRENDS_CORRECT back to the caller or open
 * MelranexControlCorrectActivity. onActivityResult and the detail-text listener patch rows by
 * fixed index, so they depend on the row order that initData builds.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityNormalBinding;
import com.melranex.hy.model.NormalModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.text.NumberFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings screen for the current map (MelranexDelegate.mapName): distance and area units and the
 * DX/DY/DZ position offsets. Every change sets RESULT_CORRECT so the calling screen can react to
 * it.
 */
public class MelranexSettingActivity extends MelranexBaseActivity {

    /**
     * These values must match the result codes MelranexSettingMapUnitActivity sends back. RESULT_AREA
     * is 0, the same value as Activity.RESULT_CANCELED.
     */
    private static int RESULT_DISTANCE = 1;//距离
    /**
     * Request code used for both unit pickers; the picker's result code, not this request code,
     * tells a distance choice from an area choice.
     */
    private static int REQUEST_UNIT = 0;
    private static int RESULT_AREA = 0;//面积

    /**
     * Set as this screen's result after a manual offset edit, an offset reset or a completed
     * control correction.
     */
    private static int RESULT_CORRECT = 2;//调整

    /**
     * Has the same value as RESULT_DISTANCE, but request codes and result codes are compared
     * separately, so the two never clash.
     */
    private static int REQUSET_CONTROLCORRECT = 1;//控制校正
    /**
     * Result code expected from MelranexControlCorrectActivity; any other result from that screen
     * leaves the rows as they are.
     */
    private static int RESULT_CONTROL_CORRECT = 4;//控制校正

    private ActivityNormalBinding binding;
    /**
     * Row order set by initData: 0 unit header, 1 distance, 2 area, 3 correction header, 4–6
     * DX/DY/DZ, 7 dynamic correction, 8 control correction. Other methods read and write rows by
     * these indexes.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;

    /**
     * Finishes without calling setResult, so any result set earlier by an edit is still delivered
     * to the caller.
     */
    View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because it creates the binding and the list that initData
        // fills.
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UNIT) {
            // A picker closed with its back button returns no data and RESULT_CANCELED, which
            // equals RESULT_AREA, so this null check is what keeps a back press from being read as
            // an area choice.
            if (data != null) {
                Bundle bundle = data.getExtras();
                int type = bundle.getInt("type");
                if (resultCode == RESULT_AREA) {
                    // The returned "type" is the picker's list position; for example, position 2
                    // is passed to getMapAreaUnit, and row 2 shows the resulting text.
                    recyclerViewModels.get(2).setTxtDetail(MelranexDelegate.getMapAreaUnit(type));
                } else if (resultCode == RESULT_DISTANCE) {
                    recyclerViewModels.get(1).setTxtDetail(MelranexDelegate.getMapDistanceUnit(type));
                }
            }
        } else if (requestCode == REQUSET_CONTROLCORRECT) {
            if (resultCode == RESULT_CONTROL_CORRECT) {
                // Rereads all three offsets because the correction screen stored them. A missing
                // key throws at that read, so the later offsets stay 0; for example, a missing
                // "dy" leaves dy and dz at 0 while dx keeps its value.
                JSONObject mapSettingInfo = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getMapSettingInfo(MelranexDelegate.mapName);
                double dx = 0;
                double dy = 0;
                double dz = 0;
                try {
                    dx = mapSettingInfo.getDouble("dx");
                    dy = mapSettingInfo.getDouble("dy");
                    dz = mapSettingInfo.getDouble("dz");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Same format as initData: NumberFormat.getInstance follows the default locale, so
                // the decimal separator can be a comma, while grouping is off, so 12345.6 shows as
                // "12345.6".
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMaximumFractionDigits(12);
                numberFormat.setGroupingUsed(false);
                recyclerViewModels.get(4).setTxtDetail(numberFormat.format(dx));
                recyclerViewModels.get(5).setTxtDetail(numberFormat.format(dy));
                recyclerViewModels.get(6).setTxtDetail(numberFormat.format(dz));
                adapter.notifyDataSetChanged();
                setResult(RESULT_CORRECT);
            }
        }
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

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal);
        NormalModel model = new NormalModel("设置");
        binding.setModel(model);
        binding.toolbar.setNavigationOnClickListener(backClick);
        recyclerViewModels = new ArrayList<>();
    }

    public void initData() {
        // All five reads share one try block. The first missing key stops the rest, so a map
        // without "areaunit" shows empty unit texts and 0 for every offset.
        JSONObject mapSettingInfo = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getMapSettingInfo(MelranexDelegate.mapName);
        String distanceUnit = "";
        String areaUnit = "";
        double dx = 0;
        double dy = 0;
        double dz = 0;
        try {
            areaUnit = MelranexDelegate.getMapAreaUnit(mapSettingInfo.getInt("areaunit"));
            distanceUnit = MelranexDelegate.getMapDistanceUnit(mapSettingInfo.getInt("distanceunit"));
            dx = mapSettingInfo.getDouble("dx");
            dy = mapSettingInfo.getDouble("dy");
            dz = mapSettingInfo.getDouble("dz");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NumberFormat numberFormat = NumberFormat.getInstance();
        //设置保留多少位小数
        numberFormat.setMaximumFractionDigits(12);
        //不使用千位分隔符
        numberFormat.setGroupingUsed(false);

        // Header row at index 0 with no detail text.
        RecyclerViewModel unit = new RecyclerViewModel("", "地图单位", "", R.layout.recyclerview_header);
        recyclerViewModels.add(unit);

        RecyclerViewModel city = new RecyclerViewModel("", "距离单位", distanceUnit, R.layout.recyclerview_noleftitem);
        city.setImgRight(R.mipmap.icn_arrow_right_lite);
        recyclerViewModels.add(city);
        RecyclerViewModel job = new RecyclerViewModel("", "面积单位", areaUnit, R.layout.recyclerview_noleftitem);
        job.setImgRight(R.mipmap.icn_arrow_right_lite);
        recyclerViewModels.add(job);

        // Its detail text is the reset label. The detail listener below does not look at the
        // position it receives, so any row that fires it resets all three offsets.
        RecyclerViewModel calibration = new RecyclerViewModel("", "位置校正", "重新校正", R.layout.recyclerview_headermax);
        recyclerViewModels.add(calibration);
        // The id "mp_dx" is the storage key that setLocation passes to updateMapInfo for this row.
        RecyclerViewModel dxM = new RecyclerViewModel("mp_dx", "DX", numberFormat.format(dx), R.layout.recyclerview_noleftitem);
        recyclerViewModels.add(dxM);
        dxM.setImgRight(R.mipmap.icn_arrow_right_lite);
        RecyclerViewModel dyM = new RecyclerViewModel("mp_dy", "DY", numberFormat.format(dy), R.layout.recyclerview_noleftitem);
        recyclerViewModels.add(dyM);
        dyM.setImgRight(R.mipmap.icn_arrow_right_lite);
        RecyclerViewModel dzM = new RecyclerViewModel("mp_dz", "DZ", numberFormat.format(dz), R.layout.recyclerview_noleftitem);
        recyclerViewModels.add(dzM);
        dzM.setImgRight(R.mipmap.icn_arrow_right_lite);
        //动态校正
        RecyclerViewModel dynamic = new RecyclerViewModel("", "动态校正", "", R.layout.recyclerview_noleftitem);
        dynamic.setImgRight(R.mipmap.icn_arrow_right_lite);
        recyclerViewModels.add(dynamic);
        RecyclerViewModel control = new RecyclerViewModel("", "控制校正", "", R.layout.recyclerview_noleftitem);
        control.setImgRight(R.mipmap.icn_arrow_right_lite);
        recyclerViewModels.add(control);

        // The adapter holds this same list, so setTxtDetail changes on its elements appear after
        // the next notifyDataSetChanged.
        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.recyclerview, adapter);
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel model) {
                viewClick(position, model);
            }
        });
        adapter.setDetailListener(new MelranexRecyclerViewNormalAdapter.OnDetailTxtListener() {
            @Override
            public void onDetailTxtClick(int position, RecyclerViewModel model) {
                // Stores 0 under each offset key. The rows then get the fixed text "0.0", while
                // formatting 0 with numberFormat would give "0".
                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexSettingActivity.this)).updateMapInfo(MelranexDelegate.mapName, "mp_dx", 0);
                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexSettingActivity.this)).updateMapInfo(MelranexDelegate.mapName, "mp_dy", 0);
                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexSettingActivity.this)).updateMapInfo(MelranexDelegate.mapName, "mp_dz", 0);
                recyclerViewModels.get(4).setTxtDetail("0.0");
                recyclerViewModels.get(5).setTxtDetail("0.0");
                recyclerViewModels.get(6).setTxtDetail("0.0");
                adapter.notifyDataSetChanged();
                setResult(RESULT_CORRECT);
            }
        });
    }


    /**
     * Matches on title, not position, so each case label must equal the title given in initData.
     * Header rows and any unmatched title fall through and do nothing.
     */
    private void viewClick(int position, RecyclerViewModel model) {
        switch (model.getTxtTitle()) {
            case "距离单位":
                Intent distanceIntent = new Intent(this, MelranexSettingMapUnitActivity.class);
                Bundle bundleDistance = new Bundle();
                // The unitType string is also the storage key that the picker writes the chosen
                // position under.
                bundleDistance.putString("unitType", "mp_distanceunit");
                distanceIntent.putExtras(bundleDistance);
                startActivityForResult(distanceIntent, REQUEST_UNIT);
                break;
            case "面积单位":
                Intent areaIntent = new Intent(this, MelranexSettingMapUnitActivity.class);
                Bundle bundleArea = new Bundle();
                bundleArea.putString("unitType", "mp_areaunit");
                areaIntent.putExtras(bundleArea);
                startActivityForResult(areaIntent, REQUEST_UNIT);
                break;
            case "DX":
                // equals is called on onlineLayerType, so it must not be null here. The "gaode"
                // and "google" online layers refuse any offset or correction with a toast, and the
                // same guard is repeated for each correction row.
                if (MelranexDelegate.onlineLayerType.equals("gaode")) {
                    ToastUtils.showShort("高德在线地图不能校正");
                    return;
                } else if (MelranexDelegate.onlineLayerType.equals("google")) {
                    ToastUtils.showShort("谷歌在线地图不能校正");
                    return;
                }
                setLocation(model);
                break;
            case "DY":
                if (MelranexDelegate.onlineLayerType.equals("gaode")) {
                    ToastUtils.showShort("高德在线地图不能校正");
                    return;
                } else if (MelranexDelegate.onlineLayerType.equals("google")) {
                    ToastUtils.showShort("谷歌在线地图不能校正");
                    return;
                }
                setLocation(model);
                break;
            case "DZ":
                if (MelranexDelegate.onlineLayerType.equals("gaode")) {
                    ToastUtils.showShort("高德在线地图不能校正");
                    return;
                } else if (MelranexDelegate.onlineLayerType.equals("google")) {
                    ToastUtils.showShort("谷歌在线地图不能校正");
                    return;
                }
                setLocation(model);
                break;
            case "动态校正":
                if (MelranexDelegate.onlineLayerType.equals("gaode")) {
                    ToastUtils.showShort("高德在线地图不能校正");
                    return;
                } else if (MelranexDelegate.onlineLayerType.equals("google")) {
                    ToastUtils.showShort("谷歌在线地图不能校正");
                    return;
                }
                // Ends this screen directly with RESULT_TRENDS_CORRECT, replacing any
                // RESULT_CORRECT set earlier.
                setResult(MainActivity.RESULT_TRENDS_CORRECT);
                finish();
                break;
            case "控制校正":
                if (MelranexDelegate.onlineLayerType.equals("gaode")) {
                    ToastUtils.showShort("高德在线地图不能校正");
                    return;
                } else if (MelranexDelegate.onlineLayerType.equals("google")) {
                    ToastUtils.showShort("谷歌在线地图不能校正");
                    return;
                }
                Intent intent = new Intent(this, MelranexControlCorrectActivity.class);
                // The outcome comes back through onActivityResult under REQUSET_CONTROLCORRECT.
                startActivityForResult(intent, REQUSET_CONTROLCORRECT);
                break;
        }
    }


    /**
     * Opens a double-typed input dialog titled with the row name and prefilled with its current
     * text. The handler reads the entered text from the message's "value" string.
     */
    private void setLocation(RecyclerViewModel recyclerViewModel) {
        MelranexDelegate.melranexShowInput(this, String.format("校正参数 %s", recyclerViewModel.getTxtTitle()), recyclerViewModel.getTxtDetail(), "不", "完成", "double", false, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle data = msg.getData();
                String val = data.getString("value");
                // The entered text is stored as the string typed, under the row's txtId, and shown
                // without reformatting.
                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexSettingActivity.this)).updateMapInfo(MelranexDelegate.mapName, recyclerViewModel.getTxtId(), val);
                recyclerViewModel.setTxtDetail(val);
                setResult(RESULT_CORRECT);
            }
        });
    }

}
