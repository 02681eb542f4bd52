/*
 * Shows a list of units of one kind, chosen by the "unitType" extra ("mp_distanceunit" or
 * "mp_areaunit"). The position of the tapped row is the unit code. It is stored with updateMapInfo
 * under the unitType key, turned into the global MelranexDelegate unit text by getMapDistanceUnit
 * or getMapAreaUnit, and returned as the "type" extra with RESULT_DISTANCE or RESULT_AREA. The
 * order of each string array must therefore match the codes those getters decode.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityNormalBinding;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.util.ArrayList;

public class MelranexSettingMapUnitActivity extends MelranexBaseActivity {

    /**
     * These must equal the RESULT_DISTANCE and RESULT_AREA values that MelranexSettingActivity
     * checks.
     */
    private static int RESULT_DISTANCE = 1;//距离
    private static int RESULT_AREA = 0;//面积
    private ActivityNormalBinding binding;
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;
    /**
     * Holds the "unitType" extra; it is both the list selector and the storage key.
     */
    private String unitType = "";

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

    private void initView() {
        // The launching intent must carry extras with "unitType". Without extras, getExtras
        // returns null and this line throws; a null "unitType" makes the equals call in initData
        // throw.
        Bundle bundleGet = this.getIntent().getExtras();
        unitType = bundleGet.getString("unitType");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal);
        binding.toolbar.setNavigationOnClickListener(backClick);
    }

    public void initData() {
        recyclerViewModels = new ArrayList<>();
        // Any other unitType leaves the list empty, so there is nothing to tap.
        if (unitType.equals("mp_distanceunit")) {
            // The index is the stored code; for example, tapping the second entry stores 1 and
            // returns type 1.
            String[] strings = new String[]{"米", "公里", "千米", "厘米", "海里", "英里"};
            for (int i = 0; i < strings.length; i++) {
                RecyclerViewModel recyclerViewModel = new RecyclerViewModel("", strings[i], "", R.layout.recyclerview_item);
                recyclerViewModel.setImgRight(R.mipmap.icn_arrow_right_lite);
                recyclerViewModels.add(recyclerViewModel);
            }
        } else if (unitType.equals("mp_areaunit")) {
            String[] strings = new String[]{"平方米", "亩", "公顷", "平方公里", "平方千米", "公亩", "平方厘米"};
            for (int i = 0; i < strings.length; i++) {
                RecyclerViewModel recyclerViewModel = new RecyclerViewModel("", strings[i], "", R.layout.recyclerview_item);
                recyclerViewModel.setImgRight(R.mipmap.icn_arrow_right_lite);
                recyclerViewModels.add(recyclerViewModel);
            }
        }
        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.recyclerview, adapter);
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel model) {
                // The position is stored directly as the unit value.
                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexSettingMapUnitActivity.this)).updateMapInfo(MelranexDelegate.mapName, unitType, position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("type", position);
                intent.putExtras(bundle);
                // The unitType test picks both the global unit to update and the result code the
                // caller compares against.
                if (unitType.equals("mp_distanceunit")) {
                    MelranexDelegate.distanceUnit = MelranexDelegate.getMapDistanceUnit(position);
                    setResult(RESULT_DISTANCE, intent);
                } else if (unitType.equals("mp_areaunit")) {
                    MelranexDelegate.areaUnit = MelranexDelegate.getMapAreaUnit(position);
                    setResult(RESULT_AREA, intent);
                }
                finish();
            }
        });
    }

    /**
     * Finishing without setResult returns RESULT_CANCELED with null data, which the settings
     * screen's null check ignores.
     */
    View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

}
