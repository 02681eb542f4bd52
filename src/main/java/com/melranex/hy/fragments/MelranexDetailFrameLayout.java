/*
 * Shows the stored attributes, picture, center coordinates and size measures of one map feature,
 * and lets the user edit, photograph, navigate to, analyse or delete it. The constructor only
 * inflates the layout and binds the click listeners, so initData must run before any listener,
 * refresh or photo call: it stores the layer in MainActivity.gLayer, builds the attribute rows,
 * loads a preview picture, draws and zooms to the geometry, and fills the type-specific values and
 * popup rows. A row tap for a domain or preset value first stores that row in gRecyclerViewModel;
 * updateDomainAttribute and updatePresetAttribute then write the returned value into that same
 * row. Every stored change is followed by MelranexDelegate.melranexMedia on the layer path.
 */
package com.melranex.hy.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.melranex.baselibrary.data.protocol.AttributeImageInfo;
import com.melranex.hy.R;
import com.melranex.hy.MelranexApplication;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.activitys.MelranexAddFiledsActivity;
import com.melranex.hy.activitys.MelranexCameraActivity;
import com.melranex.hy.activitys.MelranexDomainActivity;
import com.melranex.hy.activitys.MelranexEditFieldsActivity;
import com.melranex.hy.activitys.MelranexImageActivity;
import com.melranex.hy.activitys.MelranexNormalChooseActivity;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutElementdetailBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.layer.MelranexLayerLocation;
import com.melranex.hy.layer.MelranexLocationInfo;
import com.melranex.hy.model.DetailModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexActionSheetDialog;
import com.melranex.hy.utils.MelranexAlertDialog;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 要素详情
 */

public class MelranexDetailFrameLayout extends FrameLayout implements EasyPermissions.PermissionCallbacks {


    /**
     * Set by casting the constructor's context, so this view can only be built from a
     * MainActivity; any other context throws ClassCastException there.
     */
    private MainActivity gMain;
    /**
     * Created once in initView with this FrameLayout as parent; it carries the click listeners
     * and, after initData, the detail model.
     */
    private FramelayoutElementdetailBinding binding;
    /**
     * Replaced on every initData call; the photo, direction and close listeners read its image and
     * full-screen flags.
     */
    private DetailModel detailModel;
    private MelranexRecyclerViewNormalAdapter adapter;
    /**
     * Rows of the more-actions popup; only the EDITPOLYGON branch of initData adds rows (merge and
     * split), so for other layer types the popup list stays empty.
     */
    private ArrayList<RecyclerViewModel> moreRecyclerViewModels;
    /**
     * Attribute rows built by refresh; the list adapter, the add-field screen and the edit screen
     * all read this same list.
     */
    private ArrayList<RecyclerViewModel> gRecyclerViewModels;
    private MelranexRecyclerViewNormalAdapter moreAdapter;
    /**
     * The same object that initData places in MainActivity.gLayer, cast to the feature interface;
     * pictures, shape, fields and deletion all go through it.
     */
    private MelranexLayerFeatureInterface layerFeatureInterface;
    private Geometry geometry;
    /**
     * The row whose domain or preset chooser is open; both update methods write into it, so it
     * must be set before those screens return.
     */
    private RecyclerViewModel gRecyclerViewModel;
    private String gElementId, gLayerName;
    private int gLayerType;
    private View popupView;
    private PopupWindow window;

    /**
     * Only inflates and binds listeners; no feature data exists until initData is called.
     */
    public MelranexDetailFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gMain = (MainActivity) context;
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        // Passing this view as parent with attachToRoot true adds the inflated layout as this
        // FrameLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(gMain), R.layout.framelayout_elementdetail, this, true);
        binding.setNavigationClick(navigationClick);//导航
        binding.setMoreClick(moreClick);//更多
        binding.setCloseClick(closeClick);//关闭
        // The right-text button is bound to fullClick, which asks for confirmation and then
        // deletes the feature.
        binding.setRightTextClick(fullClick);//删除
        binding.setEditClick(editClick);//编辑
        binding.setAnalysisClick(analysisClick);//分析
        binding.setPhotoClick(photoClick);//查看图片
        binding.setTakePhotoClick(takePhotoClick);//拍照
        binding.setFieldClick(fieldClick);//添加字段
        binding.setDirectionClick(directionClick);//方位角
    }

    /**
     * 初始化数据
     *
     * @param layerName 图层名
     * @param elementId 要素id
     * @param layerType 图层类型
     */
    public void initData(String layerName, String elementId, int layerType) {

        // A fresh model on each call, so image, length, area and coordinate values from a previous
        // feature never carry over.
        detailModel = new DetailModel(false, layerName, "", "");

        gElementId = elementId;
        gLayerName = layerName;
        gLayerType = layerType;

        // New lists on each call; the adapters created further down wrap these instances, so
        // refresh must fill this same list rather than replace it.
        moreRecyclerViewModels = new ArrayList<>();
        gRecyclerViewModels = new ArrayList<>();

        // Stores the layer in the static MainActivity.gLayer; attribute edits later cast
        // MainActivity.gLayer again, so they go to whatever layer it holds at that moment.
        MainActivity.gLayer = MainActivity.getlayer(gLayerName);
        layerFeatureInterface = (MelranexLayerFeatureInterface) MainActivity.gLayer;


        // Runs before the adapter exists, so refresh skips its notify step; the adapter created
        // next wraps the already filled list.
        refresh();

        adapter = new MelranexRecyclerViewNormalAdapter(gMain, gRecyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel recyclerViewModel) {
                itemClick(position, recyclerViewModel);
            }
        });

        // This geometry is reused for drawing, the center coordinates, length and area,
        // navigation, analysis, merge and split.
        geometry = layerFeatureInterface.melranexShape(elementId);

        //获取图片
        byte[] bytearray = null;
        // Only the first name is tried for stored bytes; an empty list leaves bytearray null and
        // the fallback below reads no file.
        List<String> mlist = layerFeatureInterface.melranexPictures(gElementId);
        if (mlist.size() > 0) {
            AttributeImageInfo mAttributeImageInfo = layerFeatureInterface.melranexGetPicture(mlist.get(0));
            // A null picture record also leaves bytearray null and sends control to the file
            // fallback.
            if (mAttributeImageInfo != null){
                bytearray = mAttributeImageInfo.getPictureByte();
            }

        }

        // The fallback runs when the first stored picture yields no bytes. It picks the first
        // non-empty name in the list and reads a file under melranexDataPath instead. If every name
        // is empty, photoString stays "" and no file is read.
        if (bytearray == null) {
            String photoString = "";
            for (int i = 0; i < mlist.size(); i++) {
                photoString = mlist.get(i);
                if (!photoString.equals("")) {
                    break;
                }
            }

            if (!photoString.equals("")) {
                // The name is cut at its first dot and joined to melranexDataPath with no separator
                // added. For example, "/D1_roads_x.jpg" becomes melranexDataPath + "/D1_roads_x".
                // Names made by refreshPhoto start with "/" for this reason.
                String temp = photoString.split("\\.")[0];
                String dataPath = String.format("%s%s", MelranexDelegate.melranexDataPath, temp);
                File file = new File(dataPath);
                // When the file is missing, nothing sets the image flag here and bytearray stays
                // null.
                if (file.exists()) {
                    detailModel.setExistImage(true);//存在图片
                    FileInputStream fs = null;// 输入流
                    try {
                        fs = new FileInputStream(file);
                        // Reads the file in 4096-byte chunks into a growing buffer until read
                        // returns -1 at end of file.
                        byte[] buffer = new byte[1024 * 4];//byte（字节），1字节 = 8位，1024byte=1k，1024k=1m
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        int len;

                        while ((len = fs.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                        }
                        bytearray = outputStream.toByteArray();

                    } catch (IOException e) {
                        // A read error is only logged; the image flag has already been set to true
                        // above.
                        e.printStackTrace();
                    } finally {
                        if (fs != null) {
                            try {
                                fs.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }


                }
            }


        } else {
            // The count label is set only when stored bytes were found; for example three names
            // with bytes for the first show "3张". The file fallback leaves the label unchanged.
            detailModel.setExistImage(true);
            binding.photoNumber.setText(String.format("%d张", mlist.size()));
        }

        detailModel.setImageByte(bytearray);

        //画布等初始化
        gMain.restTemp();
        // Temporary graphics are cleared before the feature is drawn and zoomed to, so only this
        // feature stays highlighted.
        gMain.drawGeometry(geometry, "");
        gMain.zoomtoGeometry(geometry);

        //显示经纬度
        Envelope env = new Envelope();
        // The shown coordinates are the center of the bounding box, not a centroid; for a shape
        // spanning x 0 to 10 the center X is 5 even if that point lies outside an L-shaped
        // polygon.
        geometry.queryEnvelope(env);
        double shapeX = env.getCenterX();
        double shapeY = env.getCenterY();

        // On an online map the center goes through xyMercatortoBL, whose results a and b are shown
        // with six decimals, for example 116.4 becomes "116.400000".
        if (MelranexDelegate.isOnlineMap()) {
            //如果是线上地图  转化成经纬度
            MelranexLocationInfo melranexLocationInfo = new MelranexLocationInfo();
            MelranexLayerLocation.getInstance(gMain).xyMercatortoBL(shapeX, shapeY, melranexLocationInfo);
            shapeX = melranexLocationInfo.a;
            shapeY = melranexLocationInfo.b;

            detailModel.setLongitude(new DecimalFormat("0.000000").format(shapeX));
            detailModel.setLatitude(new DecimalFormat("0.000000").format(shapeY));
        } else {
            // Offline, degree maps keep six decimals while other maps round to two, for example
            // 512345.678 becomes "512345.68".
            if (gMain.isDegree) {
                detailModel.setLongitude(new DecimalFormat("0.000000").format(shapeX));
                detailModel.setLatitude(new DecimalFormat("0.000000").format(shapeY));
            } else {
                detailModel.setLongitude(new DecimalFormat("0.00").format(shapeX));
                detailModel.setLatitude(new DecimalFormat("0.00").format(shapeY));
            }

        }

        detailModel.setLayerType(gLayerType);

        binding.setDetailmodel(detailModel);

        // Point types only get coordinate labels, line types add length, and polygon types add
        // length, area and the analysis button; only EDITPOLYGON also fills the popup with merge
        // and split. Any other type value gets none of these.
        if (gLayerType == MelranexConstants.LayerType.EDITPOINT.getId()) {

            setXY(false);

        } else if (gLayerType == MelranexConstants.LayerType.EDITPOLYLINE.getId()) {

            detailModel.setLength(gMain.melranexMapDistance(geometry));

            setXY(true);

        } else if (gLayerType == MelranexConstants.LayerType.EDITPOLYGON.getId()) {

            // The title text "合并" is what moreToolClick switches on, so it must match that case
            // string exactly.
            RecyclerViewModel rvm1 = new RecyclerViewModel("", "合并", "", R.layout.recyclerview_detailmore);
            rvm1.setImgLeft(R.mipmap.icn_combine_blue);
            moreRecyclerViewModels.add(rvm1);

            RecyclerViewModel rvm2 = new RecyclerViewModel("", "分割", "", R.layout.recyclerview_detailmore);
            rvm2.setImgLeft(R.mipmap.icn_split_blue);
            moreRecyclerViewModels.add(rvm2);

            detailModel.setAnalysisVisible(true);
            setXY(true);
            detailModel.setLength(gMain.melranexMapDistance(geometry));
            detailModel.setArea(gMain.melranexMapArea(geometry));
        } else if (gLayerType == MelranexConstants.LayerType.POLYLINE.getId()) {
            detailModel.setLength(gMain.melranexMapDistance(geometry));
            setXY(true);
        } else if (gLayerType == MelranexConstants.LayerType.POLYGON.getId()) {
            detailModel.setAnalysisVisible(true);
            setXY(true);
            detailModel.setLength(gMain.melranexMapDistance(geometry));
            detailModel.setArea(gMain.melranexMapArea(geometry));
        } else if (gLayerType == MelranexConstants.LayerType.POINT.getId()) {

            setXY(false);

        }


        //更多操作弹窗
        popupView = gMain.getLayoutInflater().inflate(R.layout.pop_element, null);

        window = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView rc_items = (RecyclerView) popupView.findViewById(R.id.rc_items);

        moreAdapter = new MelranexRecyclerViewNormalAdapter(gMain, moreRecyclerViewModels);

        // Popup taps go to moreToolClick, which switches on the row title rather than the
        // position.
        moreAdapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel recyclerViewModel) {
                moreToolClick(position, recyclerViewModel);
            }
        });

        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(rc_items, moreAdapter);


    }


    /**
     * item点击事件
     * @param position
     * @param recyclerViewModel
     */
    private void itemClick(int position, final RecyclerViewModel recyclerViewModel) {
        // The row's ObOther holds the field JSON that refresh stored from the layer's field list.
        JSONObject obother = null;
        try {
            obother = new JSONObject(recyclerViewModel.getObOther().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String currentValue = recyclerViewModel.getTxtDetail();

        String attrType = "";
        JSONArray presetValues = new JSONArray();
        JSONObject domain = new JSONObject();
        // All three keys are read in one try block. A missing "values" or "domain" key keeps its
        // empty default, and a missing "type" stops the rest.
        try {
            attrType = obother.getString("type");
            if (obother.has("values")) presetValues = obother.getJSONArray("values");
            if (obother.has("domain")) domain = obother.getJSONObject("domain");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // refresh makes the arrow visible only on edit-layer rows, so taps on rows of read-only
        // layers change nothing.
        if (recyclerViewModel.isRightImgVisible()) {

            // A coded domain wins over preset values when a field has both.
            if (domain.length() > 0) {

                // Remembered so the result handler can update this row and its field name after
                // the domain screen returns.
                gRecyclerViewModel = recyclerViewModel;

                //编码域
                Intent intent = new Intent(gMain, MelranexDomainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("json", domain.toString());
                intent.putExtras(bundle);
                gMain.startActivityForResult(intent, MainActivity.REQUEST_DOMAIN);

            } else if (presetValues.length() > 0) {

                gRecyclerViewModel = recyclerViewModel;

                //预设值
                Intent intent = new Intent(gMain, MelranexNormalChooseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("presetValues", presetValues.toString());
                bundle.putString("currentValue", currentValue);
                intent.putExtras(bundle);
                gMain.startActivityForResult(intent, MainActivity.REQUEST_PRESET);

            } else {

                //修改属性值
                MelranexDelegate.melranexShowInput(gMain, "请输入", currentValue, "不", "完成", attrType, false, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {


                        String input = msg.getData().getString("value");

                        // Recasts MainActivity.gLayer instead of using layerFeatureInterface, so
                        // the value is written to the layer held there when the dialog completes.
                        MelranexLayerFeatureInterface mMelranexLayerFeatureInterface = (MelranexLayerFeatureInterface) MainActivity.gLayer;
                        // txtOther holds the raw field name set in refresh, so the store is keyed
                        // by name even when the row title shows the alias.
                        mMelranexLayerFeatureInterface.melranexAttribute(gElementId, recyclerViewModel.getTxtOther(), input);


                        // Every stored attribute change is followed by melranexMedia on the layer
                        // path, in all three edit paths.
                        MelranexDelegate.melranexMedia(mMelranexLayerFeatureInterface.melranexLayerPath(), gMain);
                        // The row text is updated after storing, then the whole list is redrawn.
                        recyclerViewModel.setTxtDetail(input);
                        adapter.notifyDataSetChanged();

                    }
                });

            }


        }


    }

    /**
     * 初始化经纬度
     *
     * @param bShape true为面图层或线图层，false为点图层
     */
    private void setXY(boolean bShape) {
        // Both branches set the same labels, so the labels depend only on whether the map is
        // online, not on bShape.
        if (bShape) {
            if (MelranexDelegate.isOnlineMap()) {
                detailModel.setLongitudeType("中心经度");
                detailModel.setLatitudeType("中心纬度");
            } else {
                detailModel.setLongitudeType("中心坐标X");
                detailModel.setLatitudeType("中心坐标Y");
            }
        } else {
            if (MelranexDelegate.isOnlineMap()) {
                detailModel.setLongitudeType("中心经度");
                detailModel.setLatitudeType("中心纬度");
            } else {
                detailModel.setLongitudeType("中心坐标X");
                detailModel.setLatitudeType("中心坐标Y");
            }
        }

    }

    /**
     * 编码域返回处理
     *
     * @param intent
     */
    public void updateDomainAttribute(Intent intent) {


        // A null intent, as when the chooser returns no data, leaves the row and the layer
        // untouched.
        if (intent != null) {
            String value = intent.getExtras().getString("value");

            String attrType = "";
            try {
                // The type comes from the remembered row's field JSON; on a parse error attrType
                // stays "" and no check is made.
                JSONObject obother = new JSONObject(gRecyclerViewModel.getObOther().toString());
                attrType = obother.getString("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only integer and double fields are checked; for example "12.5" on an integer field
            // fails parseInt, shows the toast and stores nothing. A null value also fails both
            // checks, since both parsers throw on null and any Exception is caught.
            if (attrType.equals("integer")) {
                try {
                    Integer.parseInt(value);
                } catch (Exception e) {
                    ToastUtils.showShort("当前字段类型为整数，只能输入整数");
                    return;
                }
            } else if (attrType.equals("double")) {
                try {
                    Double.parseDouble(value);
                } catch (Exception e) {
                    ToastUtils.showShort("当前字段类型为数字，只能输入数字");
                    return;
                }
            }

            // Other field types are stored as returned, with no format check.
            gRecyclerViewModel.setTxtDetail(value);

            MelranexLayerFeatureInterface mMelranexLayerFeatureInterface = (MelranexLayerFeatureInterface) MainActivity.gLayer;
            mMelranexLayerFeatureInterface.melranexAttribute(gElementId, gRecyclerViewModel.getTxtOther(), value);

            MelranexDelegate.melranexMedia(mMelranexLayerFeatureInterface.melranexLayerPath(), MelranexApplication.getContext());

            adapter.notifyDataSetChanged();
        }


    }


    /**
     * 预设值返回处理
     *
     * @param intent
     */
    public void updatePresetAttribute(Intent intent) {


        // Unlike the domain path, the preset value is stored without a type check.
        if (intent != null) {
            String value = intent.getExtras().getString("value");

            gRecyclerViewModel.setTxtDetail(value);

            MelranexLayerFeatureInterface mMelranexLayerFeatureInterface = (MelranexLayerFeatureInterface) MainActivity.gLayer;
            mMelranexLayerFeatureInterface.melranexAttribute(gElementId, gRecyclerViewModel.getTxtOther(), value);

            MelranexDelegate.melranexMedia(mMelranexLayerFeatureInterface.melranexLayerPath(), MelranexApplication.getContext());

            adapter.notifyDataSetChanged();
        }


    }


    /**
     * 刷新列表
     */
    public void refresh() {

        // Clearing first lets refresh run repeatedly without duplicating rows.
        gRecyclerViewModels.clear();
        //字段集合
        JSONArray fields = layerFeatureInterface.melranexFields();
        //系统字段集合
        List<String> fieldNames = MelranexDelegate.melranexSystemFields();
        //属性字段id，以及值集合
        HashMap<String, String> mAttributes = layerFeatureInterface.melranexAttributes(gElementId);


        String fieldName = null;
        String fieldAlias = "";

        JSONObject ff = null;

        for (int j = 0; j < fields.length(); j++) {

            // If a read here throws, fieldName, fieldAlias and ff keep the previous iteration's
            // values; a missing caption gives "" from optString, and the type read only checks the
            // key is present.
            try {
                ff = fields.getJSONObject(j);
                fieldName = ff.getString("name");
                fieldAlias = ff.optString("caption");
                ff.getString("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //系统字段不需要显示
            if (fieldNames.contains(fieldName)) {
                continue;
            }


            RecyclerViewModel rvModel = new RecyclerViewModel("", "", mAttributes.get(fieldName), R.layout.recyclerview_elementdetail);
            // For example name "roadw" with no caption is titled "roadw", while caption "宽度" is
            // shown as the title; txtOther always keeps the name "roadw".
            if (fieldAlias.equals("")) {
                rvModel.setTxtTitle(fieldName);
                rvModel.setTxtOther(fieldName);
            } else {
                rvModel.setTxtTitle(fieldAlias);
                rvModel.setTxtOther(fieldName);
            }
            // The dtMark field always shows this title, overriding any caption.
            if(fieldName.equals("dtMark")){
                rvModel.setTxtTitle("备注");
            }
            // Only the three edit layer types mark rows with the "click" id and a right arrow,
            // which is the flag itemClick checks.
            if (gLayerType == MelranexConstants.LayerType.EDITPOINT.getId() || gLayerType == MelranexConstants.LayerType.EDITPOLYGON.getId() || gLayerType == MelranexConstants.LayerType.EDITPOLYLINE.getId()) {
                rvModel.setTxtId("click");
                rvModel.setRightImgVisible(true);
                rvModel.setImgRight(R.mipmap.icn_arrow_right_lite);
            } else {
                rvModel.setRightImgVisible(false);
            }

            // The full field JSON is kept on the row for itemClick and updateDomainAttribute to
            // read type, values and domain.
            rvModel.setObOther(ff.toString());
            gRecyclerViewModels.add(rvModel);
        }

        // The adapter is null on the first call from initData; later calls redraw the existing
        // list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public String getgLayerName() {
        return gLayerName;
    }

    OnClickListener photoClick = new OnClickListener() {
        @Override
        public void onClick(View view) {


            // With a picture the viewer opens for this feature; without one the tap falls through
            // to the camera path.
            if (detailModel.isExistImage()) {
                //查看图片
                Intent intent = new Intent(gMain, MelranexImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("elementId", gElementId);
                bundle.putString("layerName", gLayerName);
                intent.putExtras(bundle);
                gMain.startActivityForResult(intent, MainActivity.REQUEST_DELETEIMAGE);

            } else {
                // 申请拍照权限后拍照
                getPermissions();

            }


        }
    };

    OnClickListener takePhotoClick = new OnClickListener() {
        @Override
        public void onClick(View view) {


            //拍照(最多5张)
            List<String> mImgList = layerFeatureInterface.melranexPictures(gElementId);

            // Blocks the camera only when exactly five picture names are already stored.
            if (mImgList.size() == 5) {
                ToastUtils.showShort("照片数量已达上限");
                return;
            }


            getPermissions();
        }
    };


    OnClickListener fieldClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Collects the displayed titles, which are captions where set, not raw field names.
            ArrayList<String> list = new ArrayList<>();
            Intent intent = new Intent(gMain, MelranexAddFiledsActivity.class);

            for (int i = 0; i < gRecyclerViewModels.size(); i++) {
                RecyclerViewModel recyclerViewModel = gRecyclerViewModels.get(i);
                list.add(recyclerViewModel.getTxtTitle());
            }
            intent.putStringArrayListExtra("list", list);
            gMain.startActivityForResult(intent, MainActivity.REQUEST_ADDFIELD);
        }
    };

    OnClickListener editClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            //编辑要素
            Intent intent = new Intent(gMain, MelranexEditFieldsActivity.class);
            Bundle bundle = new Bundle();
            // The whole row list is passed as a serializable extra along with the feature id.
            bundle.putSerializable("list", gRecyclerViewModels);
            bundle.putString("elementId", gElementId);
            intent.putExtras(bundle);
            gMain.startActivityForResult(intent, MainActivity.REQUEST_EDITFIELDS);
        }
    };

    OnClickListener analysisClick = new OnClickListener() {
        @Override
        public void onClick(View view) {

            // The analysis panel receives the same geometry and layer name, and is shown with -1
            // as the second argument.
            MelranexAnalysisChooseFrameLayout analysisChoose = new MelranexAnalysisChooseFrameLayout(gMain, null);
            analysisChoose.initData(geometry, gLayerName);
            gMain.showView(analysisChoose, -1);

        }
    };

    OnClickListener directionClick = new OnClickListener() {
        @Override
        public void onClick(View view) {


            // The direction view is opened only when the image flag is set, so a feature without
            // pictures gets only a toast.
            if (detailModel.isExistImage()) {
                MelranexDirectionLayout melranexDirectionLayout = new MelranexDirectionLayout(gMain, null);
                melranexDirectionLayout.initData(gLayerName, gElementId);
                gMain.showView(melranexDirectionLayout, -1);
            } else {
                ToastUtils.showShort("未拍摄照片");
            }
        }
    };

    OnClickListener moreClick = new OnClickListener() {
        @Override
        public void onClick(View view) {

            showPop();

        }
    };

    OnClickListener navigationClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            //导航

            MelranexActionSheetDialog dialog = new MelranexActionSheetDialog(gMain, Gravity.BOTTOM)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("直线指引方位", MelranexActionSheetDialog.SheetItemColor.Black,
                            new MelranexActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Clears temporary graphics before starting straight-line
                                    // guidance toward this geometry.
                                    gMain.restTemp();
                                    gMain.setNavigation(true, geometry);


                                }
                            }).addSheetItem("高德地图", MelranexActionSheetDialog.SheetItemColor.Black,
                    new MelranexActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {

                            // The bounding-box center is converted to degrees before building the
                            // link.
                            Envelope env = new Envelope();
                            geometry.queryEnvelope(env);
                            double lng = env.getCenterX();
                            double lat = env.getCenterY();

                            if (MelranexDelegate.isOnlineMap()) {
                                MelranexLocationInfo melranexLocationInfo = new MelranexLocationInfo();
                                MelranexLayerLocation.getInstance(gMain).xyMercatortoBL(lng, lat, melranexLocationInfo);
                                lng = melranexLocationInfo.a;
                                lat = melranexLocationInfo.b;
                            } else {

                                if (!gMain.isDegree) {
                                    // Offline maps not in degrees are projected from the map's
                                    // spatial reference to WKID 4326 (WGS 84); degree maps use the
                                    // center directly.
                                    SpatialReference whg = SpatialReference.create(4326);
                                    Point pp = new Point(lng, lat);
                                    Point retGeo = (Point) GeometryEngine.project(pp, MainActivity.mapView.getSpatialReference(), whg);
                                    lng = retGeo.getX();
                                    lat = retGeo.getY();
                                }

                            }
                            try {
                                Intent intent = new Intent();
                                String appName = "掌图";
                                // Locale.US keeps a dot as decimal sign and %f gives six decimals,
                                // for example latitude 39.9 becomes "39.900000"; the layer name is
                                // inserted as poiname as it stands.
                                String uriString = String.format(Locale.US, "androidamap://viewMap?sourceApplication=%s&poiname=%s&lat=%f&lon=%f&dev=%d", appName, gLayerName, lat, lng, 1);
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse(uriString));
                                // Restricting the intent to this package makes startActivity throw
                                // when the app is absent, which the catch turns into the install
                                // toast.
                                intent.setPackage("com.autonavi.minimap");
                                gMain.startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showShort("跳转失败，请确认是否安装高德地图APP");
                            }


                        }
                    }).addSheetItem("百度地图", MelranexActionSheetDialog.SheetItemColor.Black,
                    new MelranexActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {

                            Envelope env = new Envelope();
                            geometry.queryEnvelope(env);
                            double lng = env.getCenterX();
                            double lat = env.getCenterY();

                            if (MelranexDelegate.isOnlineMap()) {
                                MelranexLocationInfo melranexLocationInfo = new MelranexLocationInfo();
                                MelranexLayerLocation.getInstance(gMain).xyMercatortoBL(lng, lat, melranexLocationInfo);
                                lng = melranexLocationInfo.a;
                                lat = melranexLocationInfo.b;
                            } else {

                                if (!gMain.isDegree) {
                                    SpatialReference whg = SpatialReference.create(4326);
                                    Point pp = new Point(lng, lat);
                                    Point retGeo = (Point) GeometryEngine.project(pp, MainActivity.mapView.getSpatialReference(), whg);
                                    lng = retGeo.getX();
                                    lat = retGeo.getY();
                                }

                            }

                            try {
                                Intent intent = new Intent();
                                // This link gives latitude first and declares wgs84 coordinates;
                                // with no package set, any app handling the scheme may open it.
                                intent.setData(Uri.parse(String.format(Locale.US, "baidumap://map/marker?location=%f,%f&title=%s&content=%s&traffic=on&coord_type=wgs84&src=andr.baidu.openAPIdemo",lat, lng, "掌图", gLayerName)));
                                gMain.startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showShort("跳转失败，请确认是否安装百度地图APP");
                            }

                        }
                    });

            // Colors the sheet's cancel item before showing the dialog.
            dialog.cancelColor(Color.parseColor("#3A3D42"));
            dialog.show();

        }
    };

    OnClickListener closeClick = new OnClickListener() {
        @Override
        public void onClick(View view) {

            //关闭
            if (detailModel.isFull()) {
                detailModel.setFull(false);
                gMain.hideFullView(MelranexDetailFrameLayout.class.getName());

            } else {
                gMain.restTemp();
                gMain.hideView(MelranexDetailFrameLayout.this);
            }
        }
    };


    OnClickListener fullClick = new OnClickListener() {
        @Override
        public void onClick(View view) {


            // Deletion happens only from the positive button; the negative button does nothing.
            MelranexAlertDialog dialog = new MelranexAlertDialog(gMain).builder();
            dialog.setTitle("删除")
                    .setMessage("删除后，此要素无法找回")
                    .setPositiveButton("删除", new OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            //删除
                            layerFeatureInterface.melranexDelete(gElementId);
                            //刷新
                            MelranexDelegate.melranexMedia(layerFeatureInterface.melranexLayerPath(), MelranexApplication.getContext());

                            gMain.restTemp();
                            gMain.hideView(MelranexDetailFrameLayout.this);

                            gMain.deleteDeatil();


                        }
                    })
                    .setNegativeButton("不", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();


        }
    };

    /**
     * Dispatches on the row title, so a title that matches no case string does nothing.
     */
    private void moreToolClick(int position, RecyclerViewModel recyclerViewModel) {
        String tag = recyclerViewModel.getTxtTitle();

        switch (tag) {
            case "删除":

                //删除
                window.dismiss();
                layerFeatureInterface.melranexDelete(gElementId);
                //刷新
                MelranexDelegate.melranexMedia(layerFeatureInterface.melranexLayerPath(), MelranexApplication.getContext());
                gMain.restTemp();
                gMain.hideView(MelranexDetailFrameLayout.this);

                gMain.deleteDeatil();

                break;
            case "合并":

                //跳转编辑全屏页
                window.dismiss();

                MelranexCorrectFrameLayout melranexCorrectFrameLayout = new MelranexCorrectFrameLayout(gMain, null);
                // Opens the merge editor in "merge" mode with this feature's id and geometry,
                // shown with 156 as the second argument.
                melranexCorrectFrameLayout.initData("merge", gElementId, geometry, null, null);
                gMain.showView(melranexCorrectFrameLayout, 156);

                break;
            case "分割":
                window.dismiss();
                MelranexDrawLayout drawLayout = new MelranexDrawLayout(gMain, null);
                // Splitting opens the draw layout in "edit" mode with the current geometry and
                // feature id.
                drawLayout.initData("edit", geometry, gElementId);
                gMain.showView(drawLayout, 156);

                break;
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denied camera request only shows a toast; the photo is not taken.
        ToastUtils.showShort("需要在设置打开拍照权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    /**
     * 拍照权限
     */
    @AfterPermissionGranted(123)
    private void getPermissions() {
        String[] mPermission = {Manifest.permission.CAMERA};
        // Only the camera permission is checked; the camera screen result returns to MainActivity
        // under REQUEST_ELEMENTPHOTO.
        if (EasyPermissions.hasPermissions(gMain, mPermission[0])) {
            //权限通过了
            Intent intent = new Intent(gMain, MelranexCameraActivity.class);
            gMain.startActivityForResult(intent, MainActivity.REQUEST_ELEMENTPHOTO);

        } else {
            EasyPermissions.requestPermissions(gMain, "拍照需要拍照权限", 123, mPermission[0]);
        }
    }


    private void showPop() {
        // The cover shown here is hidden again by the dismiss listener set below.
        gMain.showCover();

        // A transparent background together with focus and outside touch lets a tap outside the
        // popup dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));


        window.setFocusable(true);
        window.setOutsideTouchable(true);

        // Anchored to lin3 and shifted up by 80 dp converted to pixels, so the popup overlaps the
        // anchor instead of sitting below it.
        window.showAsDropDown(binding.lin3, 0, -ConvertUtils.dp2px(80));

        // Set again on each showing; it hides the cover when the popup closes for any reason.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                gMain.hideCover();
                window.dismiss();
            }
        });


    }

    /**
     * 更新图片浏览按钮
     *
     * @param byteImage
     * @param position
     */
    public void refreshPhoto(byte[] byteImage, JSONObject position) {

        // Only the first picture becomes the preview; later pictures do not replace it.
        if (!detailModel.isExistImage()) {
            detailModel.setImageByte(byteImage);//第一次拍摄的图片，赋值预览
        }

        //图片名称
        String yyyyMMddHHmmssSSS = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        //设备码+图层名称+时间戳 组成图片命名
        String jpgName = String.format("/%s_%s_%s.jpg", MelranexDelegate.deviceCode, gLayerName, yyyyMMddHHmmssSSS);

        //获取已存在图片
        List<String> mlist = layerFeatureInterface.melranexPictures(gElementId);
        //添加拍照生成字符串
        mlist.add(jpgName);
        //关联要素
        layerFeatureInterface.melranexPictures(gElementId, mlist);
        //保存要素对应的图片
        if (position == null) {
            // Without position data the picture is saved with 0.0 for x, y, z and angle.
            layerFeatureInterface.melranexPictures(jpgName, byteImage, 0.0, 0.0, 0.0, 0.0);
        } else {
            try {
                layerFeatureInterface.melranexPictures(jpgName, byteImage, position.getDouble("x"), position.getDouble("y"), position.getDouble("z"), position.getDouble("angle"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The count label uses the list size after the new name was added, for example two stored
        // names give "3张".
        detailModel.setExistImage(true);
        binding.photoNumber.setText(mlist.size() + "张");
        //刷新存储
        MelranexDelegate.melranexMedia(layerFeatureInterface.melranexLayerPath(), MelranexApplication.getContext());

    }


    /**
     * 删除图片
     */
    public void deletePhoto() {
        // Reloads the preview from the feature's current picture list after a picture was removed
        // elsewhere.
        byte[] bytearray = null;

        //获取图片
        List<String> mlist = layerFeatureInterface.melranexPictures(gElementId);

        if (mlist.size() > 0) {
            AttributeImageInfo mAttributeImageInfo = layerFeatureInterface.melranexGetPicture(mlist.get(0));
            if (mAttributeImageInfo != null) {
                bytearray = mAttributeImageInfo.getPictureByte();
            }
        }

        // With stored bytes for the first name the preview and count are refreshed; otherwise the
        // preview is cleared and the image flag reset, which sends the next photo tap to the
        // camera.
        if (bytearray != null) {
            detailModel.setImageByte(bytearray);
            binding.photoNumber.setText(String.format("%d张", mlist.size()));
        } else {
            detailModel.setImageByte(null);
            detailModel.setExistImage(false);
        }

    }
}
