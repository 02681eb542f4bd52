/*
 * Finishes a trail recording when clicked: a worker thread reads the recorded points from the
 * local database, rejects trails with fewer than two points or zero length, and otherwise saves
 * the trail as a feature in the map's trace layer with name, creator, time and distance
 * attributes. If a feature with the same trail name exists, the new line is unioned with it and
 * the old feature is deleted. UI work is posted back through a Handler bound to the thread that
 * created the listener.
 */
package com.melranex.hy.activitys;

import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.melranex.hy.MelranexApplication;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.utils.MelranexAlertProgressDialog;
import com.melranex.hy.utils.MelranexDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

//轨迹采集停止按钮监听
class TrailOnClickListener implements View.OnClickListener {
    /**
     * The worker thread reads and changes activity.trailLayer directly, not only through the
     * posted runnables.
     */
    final MainActivity activity;
    /**
     * Must match the format of the stored start and end strings; a mismatch fails the parse and
     * leaves the elapsed time at 0 before the finalTime floor.
     */
    final SimpleDateFormat formatter;
    /**
     * Compared directly with the elapsed seconds below, so it is in seconds; written as the
     * duration field.
     */
    final long finalTime ;
    /**
     * Used both as the name attribute and as the key for finding an earlier feature to merge with.
     */
    final String tracingName;
    /**
     * Created with no Looper argument, so it posts to the constructing thread's looper; the
     * listener has to be built on the UI thread for the posted UI updates to run there.
     */
    Handler mHandler;
    TrailOnClickListener(final MainActivity activity,SimpleDateFormat formatter,long finalTime,String tracingName){
        this.activity=activity;
        this.formatter = formatter;
        this.finalTime = finalTime;
        this.tracingName = tracingName;
        mHandler = new Handler();
    }
    @Override
    public void onClick(View view) {
        final MelranexAlertProgressDialog dialog = MelranexDelegate.melranexShowProgress(activity,"正在加载");
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Point> trailPoint = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(activity)).getTrailPoint();
                // Fewer than two points cannot form a line: the four tracing config keys and
                // stored points are cleared, discarding the recording.
                if(trailPoint.size()<2){
                    MelranexDatabase.getInstance(MelranexDelegate.getDirPath(activity)).updateAppConfigDetail("tracingmap",null);
                    MelranexDatabase.getInstance(MelranexDelegate.getDirPath(activity)).updateAppConfigDetail("tracingstart",null);
                    MelranexDatabase.getInstance(MelranexDelegate.getDirPath(activity)).updateAppConfigDetail("tracingtime",null);
                    MelranexDatabase.getInstance(MelranexDelegate.getDirPath(activity)).updateAppConfigDetail("tracingname",null);
                    MelranexDatabase.getInstance(MelranexDelegate.getDirPath(activity)).clearTrail();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.melranexDialogDismiss();
                            activity.trailLayer.melranexClear();
                            ToastUtils.showShort("该轨迹只有一个点，不是有效的要素");
                        }
                    });
                }else {
                    // Runs on the worker thread: the points go into the on-screen trail layer and
                    // its shape is read back to measure planar length.
                    activity.trailLayer.addShape(trailPoint);
                    Geometry geometry = activity.trailLayer.melranexShape();
                    double distance = geometry.calculateLength2D();
                    // A zero-length line, such as all points at one spot, is rejected; unlike the
                    // short-trail branch, config and stored points are kept.
                    if(distance<=0){
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.melranexDialogDismiss();
                                activity.trailLayer.melranexClear();
                                ToastUtils.showShort("该轨迹长度为0，不是有效的要素");
                            }
                        });
                    }else {
                        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(activity)).updateAppConfigDetail("tracingmap",null);
                        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(activity)).updateAppConfigDetail("tracingstart",null);
                        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(activity)).updateAppConfigDetail("tracingtime",null);
                        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(activity)).updateAppConfigDetail("tracingname",null);
                        HashMap<String, String> trailTime = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(activity)).getTrailTime();
                        String startTime = trailTime.get("startTime");
                        String endTime = trailTime.get("endTime");
                        long useTime=0;
                        try {
                            // Elapsed seconds, e.g. 10:00:00 to 10:05:30 gives 330; a
                            // ParseException is logged and leaves 0.
                            useTime = (formatter.parse(endTime).getTime() - formatter.parse(startTime).getTime()) / 1000;
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Floors elapsed time at finalTime, e.g. 0 after a failed parse with
                        // finalTime 330 becomes 330.
                        if(useTime<finalTime)
                            useTime=finalTime;
                        MelranexDatabase mp_info = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(activity));
                        String mapFieldsInfo = (String) mp_info.getMapFieldsInfo(MelranexDelegate.mapName, "mp_tracelayer");
                        MelranexLayerFeatureInterface layer = (MelranexLayerFeatureInterface) MainActivity.getlayer(mapFieldsInfo);
                        // An existing feature under the same name is unioned with the new line, so
                        // repeated recordings share one geometry.
                        String id = layer.melranexAttributeId(tracingName);
                        Geometry table = layer.melranexShape(id);
                        Geometry shape;
                        if(table!=null)
                            shape = GeometryEngine.union(new Geometry[]{geometry, table}, null);
                        else
                            shape = geometry;
                        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(activity)).clearTrail();
                        HashMap<String, String> fieldMap = new HashMap<>(7);
                        // Mileage is measured on the new line alone, not on the merged shape.
                        String show = activity.melranexMapDistance(activity.trailLayer.melranexShape());
                        // Keys are name, creator, start time, end time, duration (finalTime),
                        // mileage and elapsed time (useTime).
                        fieldMap.put("名称", tracingName);
                        fieldMap.put("创建者", MelranexDelegate.userName);
                        fieldMap.put("开始时间", startTime);
                        fieldMap.put("结束时间", endTime);
                        fieldMap.put("时长", MelranexDelegate.showTimeCount(finalTime));
                        fieldMap.put("里程", show);
                        fieldMap.put("用时", MelranexDelegate.showTimeCount(useTime));
                        // The merged feature is written before the old id is deleted, then
                        // melranexMedia is called with the layer path.
                        layer.melranexShape(shape, fieldMap);
                        if(table!=null){
                            layer.melranexDelete(id);
                            MelranexDelegate.melranexMedia(layer.melranexLayerPath(), MelranexApplication.getContext());
                        }
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                activity.trailLayer.melranexClear();
                                dialog.melranexDialogDismiss();
                            }
                        });
                    }
                }
            }
        }).start();

    }
}
