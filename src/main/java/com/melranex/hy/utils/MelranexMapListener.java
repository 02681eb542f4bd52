/*
 * Builds the map event listeners for MainActivity's static mapView and acts on the activity's
 * shared fields. The pan and zoom listeners hide the layers named in featureLayers when the scale
 * value exceeds maxShowScale, and otherwise reload them; the zoom path also reads stored per-map
 * visibility. On INITIALIZED, the status listener sets up the map. It adds the location layer,
 * decides isDegree, merges the base layers' extents into a padded maximum extent and picks the
 * maximum scale, then zooms to the current location when that falls inside. A single tap is passed
 * to showTargetIcon.
 */
package com.melranex.hy.utils;

import com.blankj.utilcode.util.ToastUtils;
import com.esri.android.map.Layer;
import com.esri.android.map.TiledServiceLayer;
import com.esri.android.map.event.OnPanListener;
import com.esri.android.map.event.OnSingleTapListener;
import com.esri.android.map.event.OnStatusChangedListener;
import com.esri.android.map.event.OnZoomListener;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.layer.MelranexLayerFeature;
import com.melranex.hy.layer.MelranexLayerImageInterface;
import com.melranex.hy.layer.MelranexLayerLocation;
import com.melranex.hy.layer.MelranexLocationInfo;

import java.util.Map;

public class MelranexMapListener {

    MainActivity mainActivity;
    public MelranexMapListener(MainActivity activity){
        this.mainActivity = activity;
    }
    public OnPanListener mapPan(){
        return new OnPanListener() {
            @Override
            public void postPointerMove(float v, float v1, float v2, float v3) {
                // Runs after each pointer move, so feature-layer visibility follows the scale
                // throughout a pan.
                Layer[] updateLayes = MainActivity.mapView.getLayers();
                // Above maxShowScale the feature layers are only hidden; at or below it they are
                // reloaded but not made visible again here, which the zoom listener does.
                if (MainActivity.mapView.getScale() > MainActivity.maxShowScale) {
                    for (int i = 0; i < updateLayes.length; i++) {
                        Layer layerTemp = updateLayes[i];
                        if (mainActivity.featureLayers.contains(layerTemp.getName())) {
                            layerTemp.setVisible(false);
                        }
                    }
                } else {
                    for (int i = 0; i < updateLayes.length; i++) {
                        Layer layerTemp = updateLayes[i];
                        // A layer whose name is in featureLayers is cast to MelranexLayerFeature, so
                        // that list must name only layers of that type or the cast throws.
                        if (mainActivity.featureLayers.contains(layerTemp.getName())) {
                            ((MelranexLayerFeature) layerTemp).reLoad();
                        }
                    }
                }
            }

            @Override
            public void prePointerMove(float v, float v1, float v2, float v3) {

            }

            @Override
            public void postPointerUp(float v, float v1, float v2, float v3) {

            }

            @Override
            public void prePointerUp(float v, float v1, float v2, float v3) {

            }
        };
    }
    public OnZoomListener mapZoom(){
        return new OnZoomListener() {
            @Override
            public void postAction(float v, float v1, double v2) {
                // Acts only when the scale lies strictly between the map's maximum and minimum
                // scale values, so a zoom that reaches either limit changes no layer.
                if (MainActivity.mapView.getScale() < MainActivity.mapView
                        .getMinScale()
                        && MainActivity.mapView.getScale() > MainActivity.mapView
                        .getMaxScale()) {
                    if (MainActivity.mapView.getScale() > MainActivity.maxShowScale) {
                        ToastUtils
                                .showShort("当前比例尺可编辑图层被隐藏");
                        Layer[] updateLayes = MainActivity.mapView.getLayers();
                        for (int i = 0; i < updateLayes.length; i++) {
                            Layer layerTemp = updateLayes[i];
                            if (mainActivity.featureLayers.contains(layerTemp.getName())) {
                                layerTemp.setVisible(false);
                            }
                        }
                    } else {
                        Layer[] updateLayes = MainActivity.mapView.getLayers();
                        for (int i = 0; i < updateLayes.length; i++) {
                            Layer layerTemp = updateLayes[i];
                            // Visibility is read from MelranexDatabase for every layer by its name
                            // and the current mapName. A layer is shown and reloaded only when its
                            // stored layerVisible is 1 and it is in featureLayers, so one stored
                            // as 0 stays hidden.
                            Map<String, Object> layerMap = MelranexDatabase.getInstance
                                    (MelranexDelegate
                                            .getDirPath(mainActivity)).getLayerVisiable
                                    (layerTemp.getName(), MelranexDelegate.mapName);
                            if ((Integer) layerMap.get("layerVisible") == 1
                                    && mainActivity.featureLayers.contains(layerTemp.getName())) {
                                layerTemp.setVisible(true);
                                ((MelranexLayerFeature) layerTemp).reLoad();
                            }
                        }
                    }
                    // The map is refreshed once after the loop, whichever branch ran.
                    mainActivity.refreshMap();

                }
            }
            @Override
            public void preAction(float v, float v1, double v2) {
            }
        };
    }
    public OnStatusChangedListener onStatusChangedListener(){
        return new OnStatusChangedListener() {
            @Override
            public void onStatusChanged(Object o, STATUS status) {
                // Any exception in this setup is caught below and shown as a toast with its text.
                if (status == OnStatusChangedListener.STATUS.INITIALIZED) {
                    try {
                        // The location layer is added first and its id stored; the LAYER_LOADED
                        // branch adds the layer only while locationLayerId is -1.
                        mainActivity.melranexLayerLocation = MelranexLayerLocation.getInstance(mainActivity);
                        mainActivity.locationLayerId = MainActivity.mapView.addLayer(mainActivity.melranexLayerLocation);
                        SpatialReference mapReference = mainActivity.getMapSpatialReference();
                        // A spatial reference whose text contains projcs[ is treated as projected,
                        // so isDegree becomes false; any other sets it true.
                        if (mapReference.toString().toLowerCase().contains("projcs["))
                            mainActivity.isDegree = false;
                        else
                            mainActivity.isDegree = true;
                        Envelope fullExtent = null;
                        // maxMapScale keeps the smallest readMaxScale among the base layers,
                        // starting from 99999999; e.g. 5000, 2000 and 8000 leave 2000. A layer
                        // whose readMaxScale throws is skipped, but every base layer must
                        // implement MelranexLayerImageInterface or the cast throws to the outer
                        // catch.
                        double maxMapScale = 99999999;
                        for (int i = 0; i < mainActivity.baseLayers.size(); i++) {
                            TiledServiceLayer layer = mainActivity.baseLayers.get(i);
                            layer.getName();
                            // The first layer's full extent is the starting envelope and each
                            // later one is merged into it, so fullExtent covers all base layers.
                            if (fullExtent == null) {
                                fullExtent = layer.getFullExtent();
                            } else {
                                fullExtent.merge(layer.getFullExtent());
                            }
                            MelranexLayerImageInterface melranexLayer = (MelranexLayerImageInterface) layer;
                            try {
                                double mapScale = melranexLayer.readMaxScale();
                                if (maxMapScale < mapScale)
                                    continue;
                                maxMapScale = mapScale;
                            } catch (Exception exception) {
                            }
                        }
                        // With no base layers fullExtent stays null, and the map's extent and
                        // scale limits are left as they were.
                        if (fullExtent != null) {
                            // minY is taken before setYMax because setYMax changes the height. For
                            // YMin 0 and YMax 100 this gives YMin -50 and YMax 150; reading the
                            // height after setYMax would give 200 and push YMin to -100.
                            double minY = fullExtent.getYMin() - fullExtent.getHeight() / 2;
                            fullExtent.setYMax(fullExtent.getYMax() + fullExtent.getHeight() / 2);
                            fullExtent.setYMin(minY);
                            MainActivity.mapView.setMaxExtent(fullExtent);
                            MainActivity.mapView.setMaxScale(maxMapScale);
                            MainActivity.mapView.setExtent(fullExtent, 0, false);
                        }
                        // The map zooms to the current location only when one exists and lies
                        // inside the padded extent; the point is built from the three fields
                        // returned by melranexHere.
                        if (mainActivity.melranexLayerLocation != null
                                && mainActivity.melranexLayerLocation.melranexLocation() != null) {
                            MelranexLocationInfo locationInfo = mainActivity.melranexLayerLocation.melranexHere();
                            Point point = new Point(locationInfo.a, locationInfo.b, locationInfo.c);
                            if (fullExtent != null && (GeometryEngine.contains(fullExtent, point, mapReference))) {
                                // Scale 18000 is applied before centring, then the map is
                                // refreshed and every feature layer reloaded for the new view.
                                MainActivity.mapView.setScale(18000, false);
                                MainActivity.mapView.centerAt(point, false);
                                mainActivity.refreshMap();
                                Layer[] updateLayes = MainActivity.mapView.getLayers();
                                for (int i = 0; i < updateLayes.length; i++) {
                                    Layer layerTemp = updateLayes[i];

                                    if (mainActivity.featureLayers.contains(layerTemp.getName())) {
                                        ((MelranexLayerFeature) layerTemp).reLoad();
                                    }
                                }
                            }
                        }
                        // Warns when the finest scale the base layers allow is still above
                        // maxShowScale; with the map's maximum scale set to that value, the pan
                        // and zoom listeners keep the feature layers hidden.
                        if (maxMapScale > mainActivity.maxShowScale) {
                            ToastUtils.showShort(String.format
                                    ("最大比例尺小于1:%d，采集图层无法显示", mainActivity.maxShowScale));
                        }
                    } catch (Exception exception) {
                        ToastUtils.showShort(exception.toString());
                    }
                } else if (status == OnStatusChangedListener.STATUS.LAYER_LOADED) {
                    // Later layer loads add the location layer only if INITIALIZED has not already
                    // stored its id.
                    if (mainActivity.locationLayerId == -1) {
                        mainActivity.melranexLayerLocation = MelranexLayerLocation.getInstance(mainActivity);
                        mainActivity.locationLayerId = MainActivity.mapView.addLayer(mainActivity.melranexLayerLocation);
                    }
                }
            }
        };
    }
    /**
     * Passes the tapped screen coordinates straight to showTargetIcon.
     */
    public OnSingleTapListener onSingleTapListener(){
        return new OnSingleTapListener() {
            @Override
            public void onSingleTap(float x, float y) {
                mainActivity.showTargetIcon(x,y);
            }
        };
    }
}
