/*
 * An overlay panel that MainActivity shows over the map for three tasks, chosen by initData:
 * correcting the location fix against the map crosshair, merging polygons into the feature being
 * edited, and placing a photo point at the crosshair. In merge or search mode, map taps reach
 * onSingleTap, which starts a SearchTherad that toggles the tapped features in or out of the
 * selection. The done button applies the correction, starts a merge thread, or stores the photo.
 * Selected ids, shapes and drawn graphic handles sit in three index-aligned lists that the UI
 * thread and these worker threads share, guarded by locking on the layout instance. initData must
 * run before any tap or click, because gType is read without a null check.
 */
package com.melranex.hy.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.esri.android.map.Layer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.melranex.hy.R;
import com.melranex.hy.MelranexApplication;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutNormalTextBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.model.TipLayoutModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MelranexCorrectFrameLayout extends FrameLayout {
    private Context mContext;
    /**
     * Holds "merge", "correct", "photo" or "search"; it decides which branch taps and the done
     * click take.
     */
    private String gType;
    private String gElementId;
    private Geometry gGeometry;
    private MainActivity gMain;
    private FramelayoutNormalTextBinding binding;
    private TipLayoutModel tipModel;
    private byte[] imageByte;
    private JSONObject info;


    /**
     * Entry i of each of these lists belongs to the same selected feature, and each add or remove
     * touches all three at the same index while the layout's lock is held.
     */
    private ArrayList<String> mergeIds = new ArrayList<>();
    private ArrayList<Geometry> mergeGeometrys = new ArrayList<>();
    private ArrayList<Integer> mergeGrapgics = new ArrayList<>();

    public MelranexCorrectFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();

    }

    /**
     * MapView点击调用，用来点选需要合并的图斑。
     * @param xpos 点x坐标
     * @param ypos 点y坐标
     */
    public void onSingleTap(float xpos, float ypos) {
        // Taps in any other mode are ignored; each tap starts a new thread, and the lock taken in
        // run keeps two threads from editing the lists at once.
        if (gType.equals("merge") || gType.equals("search")){
            new SearchTherad(xpos,ypos,"search").start();
        }
    }


    private void initView(){
        // The cast requires this view to be created with a MainActivity as its context.
        gMain = (MainActivity) mContext;
        // attachToRoot is true, so the panel content is inflated directly into this FrameLayout.
        binding  = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.framelayout_normal_text,this,true);
        binding.setDoneClick(doneClick);
        binding.setCloseClick(closeClick);
        binding.setLayerClick(layerClcik);
    }

    /**
     * 初始化信息
     * @param type 当前编辑类型
     * @param elementId 当前编辑图斑Id
     * @param geometry 当前编辑图斑Shape
     * @param image 当前图片数据
     * @param jsonObject 图片位置信息
     */
    public void initData(String type, String elementId, Geometry geometry, byte[] image, JSONObject jsonObject){
        gType = type;
        gElementId = elementId;
        gGeometry = geometry;
        imageByte = image;
        info = jsonObject;
        // Any type other than these three keeps the tipModel from before; merge starts with a
        // selection count of zero in the detail text.
        if (type.equals("merge")){
            tipModel =new TipLayoutModel("请点选需要合并的图斑","已选择 0",false);
        }else if (type.equals("correct")){
            tipModel =new TipLayoutModel("拖动地图动态校正地图位置","",true);
        }else if (type.equals("photo")){
            tipModel =new TipLayoutModel("拖动地图选择照片位置","",true);
        }
        binding.setTipmodel(tipModel);
    }

    /**
     * 完成事件：动态校正、合并图斑或确定照片位置
     */
    View.OnClickListener doneClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (gType.equals("correct")){
                // The cross is hidden first, then its screen position is read and converted into
                // map coordinates.
                gMain.showhideCross(false,0);
                float crossX = gMain.getCrossX();
                float crossY = gMain.getCrossY();
                Point mapPoint = MainActivity.mapView.toMapPoint(crossX, crossY);
                Location location = gMain.melranexLayerLocation.melranexLocation();
                if (location == null){
                    ToastUtils.showShort("未检测到位置信息，请先定位再进行矫正");
                }else {
                    // Pairs the device's latitude, longitude and altitude with the map point under
                    // the crosshair; the panel closes only when a fix exists, so the user can get
                    // a location and press done again.
                    gMain.melranexLayerLocation.melranexParamWithxy(location.getLatitude(),location.getLongitude(),location.getAltitude(),mapPoint.getX(),mapPoint.getY());
                    gMain.hideView(MelranexCorrectFrameLayout.this);
                }
            }else if (gType.equals("merge")){
                // The coordinates passed here are not used by the merge branch.
                new SearchTherad(0,0,"merge").start();
            }else if (gType.equals("photo")){
                // Falls back to image.jpg under the data path, read in 1000-byte chunks; if
                // reading fails, a toast is shown and no point is created.
                if (imageByte == null){
                    try{
                        File file = new File(String.format("%s/image.jpg", MelranexDelegate.melranexDataPath));
                        FileInputStream in = new FileInputStream(file);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1000);
                        int buffLenght = 1000;
                        byte[] buff = new byte[buffLenght];
                        int leng=0;
                        while ((leng = in.read(buff)) != -1) {
                            // Only the leng bytes just read are appended, so a short final read
                            // does not copy stale bytes from the buffer.
                            byteArrayOutputStream.write(buff, 0, leng);
                        }
                        in.close();
                        byteArrayOutputStream.close();
                        imageByte = byteArrayOutputStream.toByteArray();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (imageByte == null){
                        ToastUtils.showShort("未读取到照片数据");
                        return;
                    }

                }

                gMain.showhideCross(false,2);
                float crossX1 = gMain.getCrossX();
                // Photo placement reads its own crosshair y position, separate from the one used
                // for correction.
                float crossY1 = gMain.getPhotoCrossY();

                Point mapPoint1 = MainActivity.mapView.toMapPoint(crossX1, crossY1);
                // Setting the sketch type to point first makes the tap build a point geometry from
                // mapPoint1.
                gMain.sketchLayer.melranexType(Geometry.Type.POINT);
                gMain.sketchLayer.melranexSingleTap(mapPoint1);
                Geometry geoPoint = gMain.sketchLayer.melranexShape();
                Layer layer = MainActivity.getlayer(String.format("照片@%s", MelranexDelegate.mapName));
                MelranexLayerFeatureInterface feature = (MelranexLayerFeatureInterface) layer;
                HashMap<String,String> value =new HashMap<>(1);
                // Creates a new feature on the current map's photo layer, and its returned id
                // replaces gElementId.
                gElementId = feature.melranexShape(geoPoint,value);
                // Millisecond precision keeps photo names distinct for one device and layer; the
                // same string is stored as the dtTime attribute below.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                String datetime = sdf.format(new Date());
                // The name is "/" + device code + "_" + layer name + "_" + timestamp + ".jpg".
                @SuppressLint("DefaultLocale") String filePath = String.format("/%s_%s_%s.jpg", MelranexDelegate.deviceCode, layer.getName(), datetime);
                List<String> files = new ArrayList<>();
                files.add(filePath);
                feature.melranexPictures(gElementId, files);
                if (info == null){
                    // Without position info the image is stored with zero x, y, z and angle; if
                    // info lacks any of these keys, the JSONException is caught, this call stores
                    // no image bytes, and the flow goes on.
                    feature.melranexPictures(filePath, imageByte,0,0,0,0);
                }else{
                    try {
                        feature.melranexPictures(filePath, imageByte,info.getDouble("x"),info.getDouble("y"),info.getDouble("z"),info.getDouble("angle"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                feature.melranexAttribute(gElementId, "dtTime", datetime);
                MelranexDelegate.melranexMedia(feature.melranexLayerPath(), MelranexApplication.getContext());
                gMain.hideView(MelranexCorrectFrameLayout.this);
                gMain.sketchLayer.melranexClear();
            }
        }
    };

    /**
     * 关闭当前编辑控件， 恢复地图交互
     */
    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gMain.showhideCross(false,0);
            gMain.hideView(MelranexCorrectFrameLayout.this);
            // Only the drawn graphics are erased; the three lists keep their entries.
            synchronized (MelranexCorrectFrameLayout.this) {
            for (int i = 0; i < mergeIds.size(); i++) {
                gMain.melranexRemoveMergeGraphic(mergeGrapgics.get(i));
            }
            }
        }
    };

    /**
     * 显示图层信息
     */
    View.OnClickListener layerClcik = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MelranexLayerInfoFrameLayout melranexLayer = new MelranexLayerInfoFrameLayout(gMain,null);
            // The layer info panel is opened with empty strings for both arguments.
            melranexLayer.initData("","");
            gMain.showView(melranexLayer,-1);
        }
    };


    class SearchTherad extends  Thread{
        private String type;
        private Geometry geometry;
        private float pointX;
        private float pointY;
        Envelope search_env;
        Point search_point;
        /**
         * Handler() binds to the Looper of the thread that builds the object, and these threads
         * are built in onSingleTap and doneClick on the UI thread, so posted runnables touch views
         * there.
         */
        Handler handler = new Handler();

        public SearchTherad(float x,float y,String type){
            this.pointX = x;
            this.pointY = y;
            this.type = type;
        }

        @Override
        public void run() {
            synchronized (MelranexCorrectFrameLayout.this) {
            if (type.equals("search")){
                search_point = MainActivity.mapView.toMapPoint(pointX, pointY);
                // For example, 12 dp on a screen of density 2 is 24 px, so the search box spans 48
                // px on each side around the tap, converted corner by corner into map coordinates.
                int tolerance = ConvertUtils.dp2px(12);
                Point leftbottom = MainActivity.mapView.toMapPoint(pointX - tolerance,pointY - tolerance);
                Point righttop = MainActivity.mapView.toMapPoint(pointX + tolerance,pointY + tolerance);
                search_env = new Envelope(leftbottom.getX(), leftbottom.getY(), righttop.getX(), righttop.getY());
                MelranexLayerFeatureInterface feature = (MelranexLayerFeatureInterface) MainActivity.gLayer;
                if (feature != null){
                    List<String> objectsid = feature.melranexSearchByTouch(search_point, search_env);
                    for (int i = 0; i < objectsid.size(); i++) {
                        // A feature that is already selected is deselected: its entries leave all
                        // three lists at one index and its graphic is erased.
                        if (mergeIds.contains(objectsid.get(i))){
                            int index = mergeIds.indexOf(objectsid.get(i));
                            int graphic = mergeGrapgics.get(index);
                            mergeIds.remove(index);
                            mergeGeometrys.remove(index);
                            mergeGrapgics.remove(index);
                            gMain.melranexRemoveMergeGraphic(graphic);
                        }else {
                            // The feature being edited is never added to its own merge selection.
                            if (!gElementId.equals(objectsid.get(i))){
                                geometry = feature.melranexShape(objectsid.get(i));
                                // mergeIds, mergeGeometrys and mergeGrapgics grow together; a
                                // null shape is skipped.
                                if (geometry != null){
                                    mergeIds.add(objectsid.get(i));
                                    mergeGeometrys.add(geometry);
                                    mergeGrapgics.add(gMain.melranexDrawMergeGeomtery(geometry));
                                }
                            }
                        }
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tipModel.setTipDetail(String.format("已选择 %d",mergeIds.size()));
                    }
                });
            }else if (type.equals("merge")){
                // The edited shape goes first so its ring direction is the reference; from here
                // mergeGeometrys holds one more entry than mergeIds, unless the union fails.
                mergeGeometrys.add(0,gGeometry);
                boolean ringIsClockWise = true;
                // 统一各图斑环的方向，再进行合并
                for (int i = 0; i < mergeGeometrys.size(); i++) {
                    // The cast requires every merge shape, including gGeometry, to be a Polygon.
                    Polygon ring =(Polygon)mergeGeometrys.get(i);
                    if (i ==0){
                        // Entry 0 is the edited shape, so its orientation becomes the reference
                        // for all the others.
                        ringIsClockWise = ringIsClockWise(ring);
                    }else{
                        if (ringIsClockWise(ring) != ringIsClockWise){
                            // Reverses the shape's paths in place so that every input to the union
                            // has the same orientation.
                            ring.reverseAllPaths();
                            mergeGeometrys.set(i,ring);
                        }
                    }
                }
                Geometry[] allgeo = new Geometry[mergeGeometrys.size()];
                mergeGeometrys.toArray(allgeo);
                // The union is built in the active layer's spatial reference; a null result or one
                // with zero area counts as a failure.
                Geometry unionPoly = GeometryEngine.union(allgeo, MainActivity.gLayer.getDefaultSpatialReference());
                if (unionPoly == null || unionPoly.calculateArea2D() == 0 ){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("合并失败");
                        }
                    });
                    // Removing the inserted edited shape restores index alignment with mergeIds,
                    // so the user can change the selection and try again.
                    mergeGeometrys.remove(0);
                    return;
                }
                gGeometry = unionPoly;
                MelranexLayerFeatureInterface sfi = (MelranexLayerFeatureInterface) MainActivity.gLayer;
                // Writes the union back to the edited feature, then deletes each merged feature
                // apart from the edited id.
                sfi.melranexShape(gElementId,gGeometry);
                for (int i = 0; i < mergeIds.size(); i++) {
                    if (!mergeIds.get(i).equals(gElementId)){
                        sfi.melranexDelete(mergeIds.get(i));
                    }
                }
                MelranexDelegate.melranexMedia(sfi.melranexLayerPath(),MelranexApplication.getContext());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On the UI thread, the selection graphics are erased, the panel closes,
                        // and the detail view opens for the merged feature.
                        synchronized (MelranexCorrectFrameLayout.this) {
                        for (int i = 0; i < mergeIds.size(); i++) {
                            gMain.melranexRemoveMergeGraphic(mergeGrapgics.get(i));
                        }
                        }
                        gMain.hideView(MelranexCorrectFrameLayout.this);
                        MelranexDetailFrameLayout detail = new MelranexDetailFrameLayout(gMain,null);
                        detail.initData(MainActivity.gLayer.getName(),gElementId,MelranexConstants.LayerType.EDITPOLYGON.getId());
                        gMain.showView(detail,-1);
                    }
                });
            }
            }
        }
    }

    /**
     * 判断环的顺逆时针
     */
    private Boolean ringIsClockWise(Polygon ring) {
        // Treats every point of the polygon, in order, as one closed ring.
        int j = ring.getPointCount();
        double total = 0;
        for (int i = 0; i < ring.getPointCount(); i++) {
            // Sums y(i+1)·(x(i) − x(i+2)), which equals minus twice the signed area; for the
            // square (0,0),(0,1),(1,1),(1,0) the terms are −1, −1, 0 and 0, so the total is −2,
            // which is below 0 and returns true for a clockwise ring.
            total += ring.getPoint((i + 1) % j).getY() * (ring.getPoint(i).getX() - ring.getPoint((i + 2) % j).getX());
        }
        return total < 0;
    }
}
