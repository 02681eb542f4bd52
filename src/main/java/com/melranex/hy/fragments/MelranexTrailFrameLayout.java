/*
 * A map panel for recording trails: start, pause, resume, finish, continue a saved trail, rename
 * and delete. The constructor inflates the layout and wires the click listeners, then initData
 * fills the list from the trail layer's features and restores an unfinished recording. Recording
 * state lives in two places that must stay in step: the TrailModel status (ONSTOP, ONSTART,
 * ONPAUSE) and the app config keys tracingstart, tracingtime, tracingname and tracingmap.
 * tracingtime holds the accumulated milliseconds and tracingstart holds the start of the running
 * segment. Finishing runs on a worker thread and posts UI changes back through a Handler.
 */
package com.melranex.hy.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polyline;
import com.melranex.hy.R;
import com.melranex.hy.MelranexApplication;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutTrailBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.model.TrailModel;
import com.melranex.hy.utils.MelranexAlertProgressDialog;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 描述:   :   轨迹视图
*/
public class MelranexTrailFrameLayout extends FrameLayout {

    private FramelayoutTrailBinding binding;               // 视图绑定
    private MainActivity gMain;                            // 主视图
    private TrailModel trailModel;                         // 轨迹数据模型
    private String trailLayerName;                         // 轨迹图层名称
    private MelranexRecyclerViewNormalAdapter adapter;        // 轨迹列表适配器
    private ArrayList<RecyclerViewModel> recyclerViewModels;    // 轨迹数据
    private RecyclerViewModel gRecyclerViewModel;               // 当前选中的轨迹项
    private SimpleDateFormat gFormatter;                   // 时间格式器
    private MelranexLayerFeatureInterface layerFeatureInterface;   // 轨迹图层接口
    /**
     * Shape of a saved trail being continued, set only by continueTrail; null while recording a
     * fresh trail. doneClick merges it into the new shape and uses it to pick the failure path.
     */
    private Geometry exitGeometry;
    /**
     * Id of the feature whose shape is in exitGeometry; doneClick deletes that feature after
     * writing the merged one.
     */
    private String gElementId;


    // 构造函数
    public MelranexTrailFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The cast requires the hosting context to be a MainActivity; any other context throws
        // ClassCastException here.
        gMain = (MainActivity) context;
        initView();
        initData();
    }

    // 初始化视图
    private void initView() {

        // Attaching to this (third argument true) makes the inflated layout this FrameLayout's
        // child, so the view needs no separate addView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(gMain), R.layout.framelayout_trail, this, true);
        // 设置按钮监听事件
        binding.setCloseClick(closeClick);
        binding.setRightTextClick(fullClick);
        binding.setBtnClick(btnClick);
        binding.setDoneClick(doneClick);
        // The default title "新轨迹" is the same label that doneClick restores after each finish or
        // rejected finish.
        trailModel = new TrailModel(false, 0,"新轨迹");
        binding.setTrailmodel(trailModel);
    }

    // 初始化数据
    private void initData() {

        recyclerViewModels = new ArrayList<>();                 // 初始化列表
        // One pattern is used both to write tracingstart (via TimeUtils.getNowString) and to parse
        // it back, so every stored start time must come from this formatter or parsing fails.
        gFormatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        // The trail layer is found by name, read from the mp_tracelayer field of the current map's
        // config.
        trailLayerName = (String) MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getMapFieldsInfo(MelranexDelegate.mapName, "mp_tracelayer");
        layerFeatureInterface = (MelranexLayerFeatureInterface) MainActivity.getlayer(trailLayerName);
        // Newest features come first (sp_id descending); doneClick keeps this order by inserting
        // new items at index 0.
        String sql = "SELECT sp_id,名称,里程,用时 FROM attribute ORDER BY sp_id DESC";
        JSONArray jsonArray = layerFeatureInterface.melranexSearchBySQL(sql);
        String name = "";
        String id = "";
        String distance = "";
        String time = "";
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject object = jsonArray.getJSONObject(i);
                id = object.getString("sp_id");
                name = object.getString("名称");
                distance = object.getString("里程");
                time = object.getString("用时");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RecyclerViewModel recyclerViewModel = new RecyclerViewModel(id,name,distance, R.layout.recyclerview_trail);
            recyclerViewModel.setTxtOther(time);
            recyclerViewModel.setRightImgVisible(false);
            recyclerViewModels.add(recyclerViewModel);
        }
        // initData runs again after some finish paths, so each run builds a fresh list and adapter
        // from the layer rather than appending to the old list.
        adapter = new MelranexRecyclerViewNormalAdapter(gMain,recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);
        // The clicked item is remembered in gRecyclerViewModel, which continueTrail removes from
        // the list and updateTrailName renames, and the info panel for that feature id is opened.
        adapter.setOnItemClickListener((int position, RecyclerViewModel recyclerViewModel) -> {
            gRecyclerViewModel = recyclerViewModel;
            recyclerViewModel.setRightImgVisible(false);
            adapter.notifyDataSetChanged();
            MelranexTrailInfoFrameLayout melranexTrailInfoFrameLayout = new MelranexTrailInfoFrameLayout(gMain,null);
            melranexTrailInfoFrameLayout.initData(recyclerViewModel.getTxtId(), trailLayerName);
            gMain.showView(melranexTrailInfoFrameLayout, -1);
        });
        adapter.setRightMenuClickListener((position,recyclerViewModel) -> deleteClick(position,recyclerViewModel));

        /* 轨迹数据处理 */
        String start = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getAppConfigDetail("tracingstart");
                // 恢复记录中的轨迹
        if (start != null) {

            long millis = 0l;
            String end = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getTrailTime().get("endTime");
            // 获取轨迹名称
            String tracingName = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getAppConfigDetail("tracingname");
            // 暂停时间
            String nowMillis = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getAppConfigDetail("tracingtime");
            // Example: start 10:00:00 and stored end 10:05:00 give 300000 ms. With 60000 ms
            // already in tracingtime the total is 360000 ms, and showTrail receives 360 seconds.
            if (end != null) {
                // 上一段时间
                Date nowTime = null;
                Date endTime = null;

                try {
                    nowTime = gFormatter.parse(start);
                    endTime = gFormatter.parse(end);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                millis = endTime.getTime() - nowTime.getTime();
            }
            // 添加暂停前的时间
            if (nowMillis != null){
                millis += Long.parseLong(nowMillis);
            }
            // Same folding as setTime: clear the segment start and store the new running total, so
            // a later resume or finish does not count this segment twice.
            setTrailStartTime(null);
            setTrailTime(millis + "");
            // 获取数据库中的轨迹点
            ArrayList<Point> pointArrayList = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getTrailPoint();
            gMain.trailLayer.addShape(pointArrayList);
            trailModel.setStatus(2);
            trailModel.setTrailName(tracingName);
            gMain.showTrail(millis / 1000);
        // 恢复暂停的轨迹
        }else {

            // 轨迹暂停的时间
            String nowMillis = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getAppConfigDetail("tracingtime");
            // 获取轨迹名称
            String tracingName = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getAppConfigDetail("tracingname");
            // 根据时间显示记录轨迹按钮
            if (nowMillis != null && !nowMillis.equals("")) {
                // 获取数据库中的轨迹点
                ArrayList<Point> pointArrayList = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getTrailPoint();
                gMain.trailLayer.addShape(pointArrayList);
                trailModel.setStatus(2);
                trailModel.setTrailName(tracingName);
                gMain.showTrail(Long.parseLong(nowMillis)/1000);
            }
        }
    }

    // 关闭按钮单击事件
    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 全屏显示
            if (trailModel.isFull()) {
                trailModel.setFull(false);
                gMain.hideFullView(MelranexTrailFrameLayout.class.getName());
            }else {
                // The drawn shape is cleared only when no recording is active, so a running or
                // paused trail stays on the map after the panel closes.
                if (trailModel.getStatus() == TrailModel.ONSTOP){
                    gMain.trailLayer.melranexClear();
                }
                gMain.hideView(MelranexTrailFrameLayout.this);
            }

        }
    };

    // 全屏单击事件
    View.OnClickListener fullClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 切换为全屏
            if (!trailModel.isFull()) {
                trailModel.setFull(true);
                gMain.showFullView(MelranexTrailFrameLayout.class.getName());
            }
        }
    };

    // 轨迹记录单击事件
    View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The one button cycles ONSTOP → ONSTART → ONPAUSE → ONSTART. Finishing is done
            // separately by doneClick.
            if (trailModel.getStatus() == TrailModel.ONSTOP) {

                // Clearing exitGeometry ensures a fresh trail is not merged with, or replaces, a
                // previously continued feature.
                exitGeometry = null;
                SimpleDateFormat formatter2 = new SimpleDateFormat("yyyyMMdd_HHmmss");
                // The default name is the current time in yyyyMMdd_HHmmss form.
                String trailNmae = TimeUtils.getNowString(formatter2);
                trailModel.setTrailName(trailNmae);
                trailModel.setStatus(TrailModel.ONSTART);
                gMain.startTrail();
                setTrailName(trailNmae);
                setTrailMapName(MelranexDelegate.mapName);
                setTrailStartTime(TimeUtils.getNowString(gFormatter));
            } else if (trailModel.getStatus() == TrailModel.ONSTART) {

                trailModel.setStatus(TrailModel.ONPAUSE);
                gMain.pauseTrail();
                // setTime adds the just-ended segment to tracingtime and clears tracingstart, so
                // the paused total is durable.
                setTime();
            } else if (trailModel.getStatus() == TrailModel.ONPAUSE) {

                trailModel.setStatus(TrailModel.ONSTART);
                gMain.reStartTrail();
                // Resuming opens a new segment; tracingtime keeps the earlier total and setTime or
                // initData adds this segment later.
                setTrailStartTime(TimeUtils.getNowString(gFormatter));
            }
        }
    };

    // 完成单击事件
    View.OnClickListener doneClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Finishing is allowed only while paused. At that point tracingstart is null and
            // tracingtime holds the full recorded duration.
            if (trailModel.getStatus() == TrailModel.ONPAUSE) {

                MelranexAlertProgressDialog progressDialog = MelranexDelegate.melranexShowProgress(gMain,"正在加载");
                // The Handler is created on the clicking thread, which is the UI thread, so its
                // posted runnables run there while the work below runs on the thread started at
                // the end.
                Handler mHandler = new Handler();
                Runnable loadTask = new Runnable() {
                    @Override
                    public void run() {
                        // 记录
                        Geometry geometry = gMain.trailLayer.melranexShape();
                        // Each of the three rejection paths clears the config keys and the stored
                        // points before posting the UI reset, so the rejected shape is not
                        // restored later by initData.
                        if (geometry == null) {
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingmap", null);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingstart", null);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingtime", null);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingname", null);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).clearTrail();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.melranexDialogDismiss();
                                    gMain.trailLayer.melranexClear();
                                    ToastUtils.showShort("不是有效的要素");
                                    // When continuing a saved trail, the panel stays held and
                                    // reloads the list instead of resetting to a new trail.
                                    if (exitGeometry == null) {
                                        trailModel.setTrailName("新轨迹");
                                        trailModel.setStatus(TrailModel.ONSTOP);
                                        gMain.hideTrail(0l);
                                    }else {
                                        trailModel.setStatus(TrailModel.ONPAUSE);
                                        gMain.showTrail(0l);
                                        initData();
                                    }
                                }
                            });
                        }else if(((Polyline) geometry).getPointCount() < 2){
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingmap", null);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingstart", null);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingtime", null);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingname", null);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).clearTrail();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.melranexDialogDismiss();
                                    ToastUtils.showShort("该轨迹要素只有一个点，不是有效的要素");
                                    gMain.trailLayer.melranexClear();
                                    gMain.hideTrail(0l);
                                    trailModel.setTrailName("新轨迹");
                                    trailModel.setStatus(TrailModel.ONSTOP);
                                    initData();
                                }
                            });
                        }else if(geometry.calculateLength2D() <= 0) {
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingmap", null);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingstart", null);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingtime", null);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingname", null);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).clearTrail();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    gMain.hideTrail(0l);
                                    ToastUtils.showShort("该轨迹要素长度为0，不是有效的要素");
                                    progressDialog.melranexDialogDismiss();
                                    gMain.trailLayer.melranexClear();
                                    trailModel.setTrailName("新轨迹");
                                    trailModel.setStatus(TrailModel.ONSTOP);
                                    initData();
                                }
                            });
                        }else {
                            if (exitGeometry != null) {
                                // When continuing, the new segment and the old feature's shape are
                                // merged into one geometry before saving.
                                geometry = GeometryEngine.union(new Geometry[]{geometry,exitGeometry},null);
                            }
                            trailModel.setStatus(TrailModel.ONSTOP);
                            gMain.saveTrail();

                            // Time values are read before the config keys are nulled on the
                            // following lines; reversing this order would leave time null and make
                            // Long.parseLong fail.
                            String time = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getAppConfigDetail("tracingtime");
                            HashMap<String,String> timeMap = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getTrailTime();
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingmap", null);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingstart", null);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingtime", null);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingname", null);
                            String startTime = timeMap.get("startTime");
                            String endTime = timeMap.get("endTime");
                            // 秒
                            long timeCount = Long.parseLong(time) / 1000;
                            long usedTime = 0;
                            try {

                                // 用时
                                usedTime = (gFormatter.parse(endTime).getTime() - gFormatter.parse(startTime).getTime()) / 1000;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // 用时不小于记录时长
                            if (usedTime < timeCount) {
                                usedTime = timeCount;
                            }


                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).clearTrail();
                            // Initial capacity 7 matches the seven attributes put below.
                            HashMap<String,String> infos = new HashMap<>(7);
                            String distance = gMain.melranexMapDistance(gMain.trailLayer.melranexShape());
                            infos.put("名称", trailModel.getTrailName());
                            infos.put("创建者", MelranexDelegate.userName);
                            infos.put("开始时间", startTime);
                            infos.put("结束时间", endTime);
                            infos.put("时长", MelranexDelegate.showTimeCount(timeCount));
                            infos.put("里程", distance);
                            infos.put("用时", MelranexDelegate.showTimeCount(usedTime));
                            // Writes the feature and returns its id, which becomes the list item's
                            // id so it can later be opened or deleted.
                            String elementId = layerFeatureInterface.melranexShape(geometry,infos);
                            if (exitGeometry != null) {

                                // The old feature is deleted only after the merged one has been
                                // written, so the continued trail is replaced rather than
                                // duplicated.
                                layerFeatureInterface.melranexDelete(gElementId);
                            }
                            MelranexDelegate.melranexMedia(layerFeatureInterface.melranexLayerPath(), MelranexApplication.getContext());
                            RecyclerViewModel recyclerViewModel = new RecyclerViewModel(elementId, trailModel.getTrailName(), distance, R.layout.recyclerview_trail);
                            recyclerViewModel.setTxtOther(MelranexDelegate.showTimeCount(usedTime));
                            recyclerViewModel.setRightImgVisible(true);
                            recyclerViewModels.add(0, recyclerViewModel);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.melranexDialogDismiss();
                                    // The list is redrawn on the UI thread after the new item has
                                    // been inserted at the top.
                                    adapter.notifyDataSetChanged();

                                    trailModel.setTrailName("新轨迹");
                                    gMain.trailLayer.melranexClear();
                                }
                            });
                        }
                    }
                };
                new Thread(loadTask).start();
            }
        }
    };




    private void deleteClick(int position,RecyclerViewModel recyclerViewModel) {
        // Deletes the feature from the layer first, then removes the item from the list and
        // redraws it.
        layerFeatureInterface.melranexDelete(recyclerViewModel.getTxtId());
        recyclerViewModels.remove(recyclerViewModel);
        adapter.notifyDataSetChanged();
    }

    // 刷新轨迹
    public void refreshTrail() {
        // Refresh only applies while actively recording; paused or stopped trails are left as
        // drawn.
        if (trailModel.getStatus() == TrailModel.ONSTART) {
            gMain.refreshTrail();
        }
    }

    // 继续轨迹
    public void continueTrail(String elementId, String title ,String time) {

        // Prepares to extend a saved trail. Its shape and id are kept for merging and replacement
        // in doneClick, and the selected item is removed from the list. time is seeded into
        // tracingtime and must be a decimal millisecond string, since doneClick parses it with
        // Long.parseLong and divides it by 1000.
        gMain.restTemp();
        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingmap", MelranexDelegate.mapName);
        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingname", title);
        exitGeometry = layerFeatureInterface.melranexShape(elementId);
        gElementId = elementId;
        recyclerViewModels.remove(gRecyclerViewModel);
        trailModel.setStatus(2);
        trailModel.setTrailName(title);
        setTrailTime(time);
        // The displayed timer starts at zero, although tracingtime already holds the saved
        // duration.
        gMain.showTrail(0);
    }

    // 设置轨迹名称
    public void setTrailName(String name) {
        // Each setter writes one config key; passing null clears it, which is how tracingstart
        // marks that no segment is running.
        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingname", name);
    }

    // 设置轨迹开始时间
    public void setTrailStartTime(String startTime) {
        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingstart", startTime);
    }

    // 设置轨迹使用时间
    public void setTrailTime(String usedTime) {
        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingtime", usedTime);
    }

    // 设置轨迹地图名称
    public void setTrailMapName(String mapName){
        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateAppConfigDetail("tracingmap", mapName);
    }

    // 用时计算
    public void setTime() {

        // 轨迹暂停的时间
        String nowMillis = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getAppConfigDetail("tracingtime");

        // Example: start 10:00:00 and now 10:02:30 give 150000 ms; adding a stored 60000 stores
        // 210000 ms, and tracingstart is cleared.
        String start = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getAppConfigDetail("tracingstart");

        Date startTime = null;
        Date endTime = null;
        try {
            startTime = gFormatter.parse(start);
            endTime = gFormatter.parse(TimeUtils.getNowString(gFormatter));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Without a parsable start, for example when called while no segment runs, nothing is
        // changed.
        if (startTime != null) {
            long time = endTime.getTime() - startTime.getTime();
            if (nowMillis != null){
                time += Long.parseLong(nowMillis);
            }
            setTrailStartTime(null);
            setTrailTime(time + "");
        }
    }

    // 重命名
    public void updateTrailName(String name) {
        // Renames only the list item last clicked in the adapter, so an item must have been
        // selected before this is called.
        gRecyclerViewModel.setTxtTitle(name);
        adapter.notifyDataSetChanged();
    }

}
