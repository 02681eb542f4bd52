/*
 * Shows the app's settings screen as one list of five rows: two on/off switches backed by app
 * config values in the database, links to the data-path and password screens, and a row that shows
 * and clears the thumbnail cache size. initView must run before initData because initData attaches
 * the adapter to the list view inside the binding. One click listener picks the action by each
 * row's text id, writes any switch change to the database at once, updates the row model and
 * redraws the list. When the data-path screen replies with data, the path row shows the chosen
 * path and this screen reports RESULT_OK to its caller.
 */
package com.melranex.hy.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ViewRecyclerviewOnlyBinding;
import com.melranex.hy.model.NormalModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

// 系统设置
public class MelranexAppSettingActivity extends MelranexBaseActivity
{
    /**
     * Set in initView; initData reads its rcItems list view, so the binding must exist first.
     */
    private ViewRecyclerviewOnlyBinding binding;
    /**
     * Backing list shared with the adapter; rows are edited in place and then redrawn with
     * notifyDataSetChanged.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;

    /**
     * Request code used both to start the data-path screen and to recognise its reply in
     * onActivityResult, so the two stay paired.
     */
    private static int REQUEST_DATAPATH;
    private MelranexRecyclerViewNormalAdapter adapter;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState )
    {
        // The order matters: initView creates the binding that initData hands the adapter to.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply carrying an Intent under this request code is taken as a chosen path, whatever
        // the resultCode; a reply without an Intent changes nothing.
        if ( requestCode == REQUEST_DATAPATH && null != data )
        {
            // Passes the change on so the screen that opened this one gets RESULT_OK.
            setResult(RESULT_OK);
            String datapath = data.getStringExtra("datapath");
            // Relies on the path row staying third in the list built by initData; moving the adds
            // would write the path into another row.
            RecyclerViewModel model = recyclerViewModels.get(2);
            model.setTxtDetail(datapath);
            // Same grey as the cache size text, so the path reads as a value rather than a label.
            model.setRightTextColor(Color.parseColor("#7C838C"));
            adapter.notifyDataSetChanged();

        }
    }

    // 初始化数据
    private void initData()
    {
        // The cache size is read once here; afterwards only the clear action changes the shown
        // text, setting it to 0B without measuring again.
        long cachesize = CacheUtils.getInstance("imagethumbnail").getCacheSize();
        String paramvalue = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("needhelp");
        String photolabel = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("photolabel");
        recyclerViewModels = new ArrayList<>();
        // 帮助提示
        RecyclerViewModel model = new RecyclerViewModel("help",  "帮助提示", "", R.layout.recyclerview_noleftitem);
        // Only the exact string 1 turns the switch on; rightChoose holds the state that the click
        // handler later flips.
        if ( paramvalue.equals("1") )
        {
            model.setImgRight(R.mipmap.switch_on);
            model.setRightChoose(true);
        }
        else
        {
            model.setImgRight(R.mipmap.switch_off);
            model.setRightChoose(false);
        }

        // 收集可用存储卷的数据目录
        List<String> listpath = new ArrayList<>();
        try
        {
            StorageManager storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
            // getVolumePaths is not part of the public StorageManager API, so it is looked up and
            // called by reflection; any of the four caught failures is only logged and leaves
            // listpath with whatever had been added before it.
            Method getVolumePathsMethod = StorageManager.class.getMethod("getVolumePaths");
            getVolumePathsMethod.setAccessible(true);
            String[] paths = (String[]) getVolumePathsMethod.invoke(storageManager);
            // A volume is kept only if it reports free space; a volume at /storage/sdcard1 yields
            // /storage/sdcard1/Android/data/ followed by the package name.
            if ( new File(paths[0]).getFreeSpace() > 0 )
                listpath.add(paths[0] + "/Android/data/" + getPackageName());
            for ( int i = 1; i < paths.length; i++ )
            {
                if ( new File(paths[i]).getFreeSpace() > 0 )
                    listpath.add(paths[i] + "/Android/data/" + getPackageName());
            }
        }
        catch ( IllegalArgumentException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e )
        {
            e.printStackTrace();
        }

        // The order of the adds fixes the row positions: help 0, label 1, path 2, password 3,
        // cache 4.
        recyclerViewModels.add(model);

        // 照片标注开关
        RecyclerViewModel model4 = new RecyclerViewModel("label",  "照片标注", "", R.layout.recyclerview_noleftitem);
        // A missing photolabel value and any value other than 1 both show the switch as off.
        if ( photolabel == null )
        {
            model4.setImgRight(R.mipmap.switch_off);
            model4.setRightChoose(false);
        }
        else if ( photolabel.equals("1") )
        {
            model4.setImgRight(R.mipmap.switch_on);
            model4.setRightChoose(true);
        }
        else
        {
            model4.setImgRight(R.mipmap.switch_off);
            model4.setRightChoose(false);
        }

        recyclerViewModels.add(model4);

        // 数据路径
        RecyclerViewModel model2 = new RecyclerViewModel("path",  "数据路径", "", R.layout.recyclerview_noleftitem);
        model2.setImgRight(R.mipmap.icn_arrow_right_lite);
        recyclerViewModels.add(model2);

        // 密码解锁
        RecyclerViewModel model3 = new RecyclerViewModel("password",  "密码解锁", "", R.layout.recyclerview_noleftitem);
        model3.setImgRight(R.mipmap.icn_arrow_right_lite);
        recyclerViewModels.add(model3);

        // 清除缓存

        RecyclerViewModel model1 = new RecyclerViewModel("cache",  "清除缓存", MelranexDelegate.convertSize(cachesize), R.layout.recyclerview_noleftitem);
        model1.setRightTextColor(Color.parseColor("#7C838C"));
        model1.setImgRight(R.mipmap.icn_arrow_right_lite);
        recyclerViewModels.add(model1);

        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        // Gives the list view a linear layout and this adapter.
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick( int position, RecyclerViewModel recyclerViewModel )
            {
                // Rows are told apart by the text id given when they were built, not by position.
                if ( recyclerViewModel.getTxtId().equals("cache") )
                {
                    // Clears the same imagethumbnail cache that initData measured.
                    CacheUtils.getInstance("imagethumbnail").clear();
                    recyclerViewModel.setTxtDetail("0B");
                    ToastUtils.showShort("清除缓存");
                }
                else if ( recyclerViewModel.getTxtId().equals("path") )
                {
                    Intent intent = new Intent(MelranexAppSettingActivity.this, MelranexDataPathActivity.class);
                    // The reply is handled in onActivityResult under the same request code.
                    startActivityForResult(intent, REQUEST_DATAPATH);
                }
                else if ( recyclerViewModel.getTxtId().equals("password") )
                {
                    // 设置密码
                    Intent hpsd = new Intent(MelranexAppSettingActivity.this, MelranexDeblockIngSetActivity.class);
                    Bundle bundle = new Bundle();
                    // The type extra carries SETPASSWORD to the password screen.
                    bundle.putInt("type", MelranexDeblockIngSetActivity.SETPASSWORD);
                    hpsd.putExtras(bundle);
                    startActivity(hpsd);
                }
                else if ( recyclerViewModel.getTxtId().equals("help") )
                {
                    // The stored value is written before the row model changes, so the database
                    // and the shown switch agree once the list is redrawn.
                    if ( recyclerViewModel.isRightChoose() )
                    {
                        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexAppSettingActivity.this)).updateAppConfigDetail("needhelp", "0");
                        recyclerViewModel.setRightChoose(false);
                        recyclerViewModel.setImgRight(R.mipmap.switch_off);
                    }
                    else
                    {
                        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexAppSettingActivity.this)).updateAppConfigDetail("needhelp", "1");
                        // Turning help on also calls setAllHelp(false) besides storing needhelp as
                        // 1; turning it off only stores 0.
                        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexAppSettingActivity.this)).setAllHelp(false);
                        recyclerViewModel.setRightChoose(true);
                        recyclerViewModel.setImgRight(R.mipmap.switch_on);
                    }
                }
                else if ( recyclerViewModel.getTxtId().equals("label") )
                {
                    if ( recyclerViewModel.isRightChoose() )
                    {
                        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexAppSettingActivity.this)).updateAppConfigDetail("photolabel", "0");
                        recyclerViewModel.setRightChoose(false);
                        recyclerViewModel.setImgRight(R.mipmap.switch_off);
                    }
                    else
                    {
                        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexAppSettingActivity.this)).updateAppConfigDetail("photolabel", "1");
                        recyclerViewModel.setRightChoose(true);
                        recyclerViewModel.setImgRight(R.mipmap.switch_on);
                    }
                }

                // Runs after every click, including the path and password rows whose models did
                // not change.
                adapter.notifyDataSetChanged();
            }
        });

    }

    // 初始化控件
    private void initView()
    {
        NormalModel normalModel = new NormalModel("系统设置");
        // setContentView inflates the layout, installs it as this activity's content and returns
        // the generated binding.
        binding = (ViewRecyclerviewOnlyBinding) DataBindingUtil.setContentView(this, R.layout.view_recyclerview_only);
        binding.setNormalmodel(normalModel);

        // 返回关闭
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // Closes without setting a result here, so the caller gets RESULT_OK only if a
                // path change already set it, and RESULT_CANCELED otherwise.
                finish();
            }
        });
    }
}
