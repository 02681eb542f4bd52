/*
 * Shows each storage root as a selectable app data directory and records the one the user picks.
 * initData builds one row per root, first from SDCardUtils.getSDCardPaths(false) labelled as local
 * storage, then from getSDCardPaths(true) labelled as SD card. The row whose directory equals the
 * shared MelranexDelegate.melranexDataPath is ticked. Tapping an unticked row replaces that shared
 * value, writes it to the config database under "datapath", and returns the row's label to the
 * caller before the screen closes.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.SDCardUtils;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityNormalBinding;
import com.melranex.hy.model.NormalModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MelranexDataPathActivity extends MelranexBaseActivity
{
    private ActivityNormalBinding binding;
    /**
     * Rows in display order; the adapter is built over this same list, so changing an item and
     * calling notifyDataSetChanged updates the screen.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        setResult(RESULT_OK);
    }

    private void initView()
    {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal);
        NormalModel model = new NormalModel("数据路径");
        binding.setModel(model);
        binding.toolbar.setNavigationOnClickListener(closeClick);
    }

    private void initData()
    {
        recyclerViewModels = new ArrayList<>();

        List<String> paths = SDCardUtils.getSDCardPaths(false);
        List<String> extraPaths = SDCardUtils.getSDCardPaths(true);


        for (int i = 0; i < paths.size(); i++)
        {
            String path = paths.get(i);
            // Each row id is the app's own directory under the root; e.g. root
            // "/storage/emulated/0" gives "/storage/emulated/0/Android/data/" followed by the
            // package name.
            String datapath = String.format("%s/Android/data/%s", path, getPackageName());
            RecyclerViewModel recyclerViewModel = new RecyclerViewModel(datapath, "", "", R.layout.recyclerview_noleftitem);
            // Only the first root of a kind gets the bare label; later ones carry their index, so
            // the second local root (i = 1) reads "本地1".
            if (i == 0)
                recyclerViewModel.setTxtTitle("本地");
            else
                recyclerViewModel.setTxtTitle(String.format("本地%d", i));

            // This is an exact string match, so a stored path that differs only by a trailing
            // slash leaves every row unticked.
            if (datapath.equals(MelranexDelegate.melranexDataPath))
                recyclerViewModel.setImgRight(R.mipmap.checkbox_checked);
            else
                recyclerViewModel.setImgRight(R.mipmap.checkbox_unchecked);

            recyclerViewModels.add(recyclerViewModel);
        }

        // Removable roots come after the local ones, so their positions continue from the last
        // local row.
        for (int i = 0; i < extraPaths.size(); i++)
        {
            String path = extraPaths.get(i);
            String datapath = String.format("%s/Android/data/%s", path, getPackageName());
            RecyclerViewModel recyclerViewModel = new RecyclerViewModel(datapath, "", "", R.layout.recyclerview_noleftitem);
            if (i == 0)
                recyclerViewModel.setTxtTitle("SD卡");
            else
                recyclerViewModel.setTxtTitle(String.format("SD卡%d", i));

            if (datapath.equals(MelranexDelegate.melranexDataPath))
                recyclerViewModel.setImgRight(R.mipmap.checkbox_checked);
            else
                recyclerViewModel.setImgRight(R.mipmap.checkbox_unchecked);

            recyclerViewModels.add(recyclerViewModel);
        }

        this.adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.recyclerview, adapter);

        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position, RecyclerViewModel item)
            {
                // Tapping the row that is already ticked changes nothing and just closes the
                // screen.
                if (item.getImgRight() != R.mipmap.checkbox_checked)
                {
                    // The shared value is set first so code reading MelranexDelegate sees the new
                    // directory at once; the database copy keeps it across restarts.
                    MelranexDelegate.melranexDataPath = item.getTxtId();
                    MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexDataPathActivity.this)).updateAppConfigDetail("datapath", MelranexDelegate.melranexDataPath);
                    item.setImgRight(R.mipmap.checkbox_checked);
                    adapter.notifyDataSetChanged();

                    Intent intent = new Intent();
                    // The extra carries the row label, such as "SD卡", not the directory path.
                    intent.putExtra("datapath", item.getTxtTitle());
                    setResult(RESULT_OK, intent);
                }
                // This runs in both branches, so any tap ends the screen.
                finish();
            }
        });
    }


    View.OnClickListener closeClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            finish();
        }
    };


}
