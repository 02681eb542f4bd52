/*
 * Runs a map sketching panel in one of three modes, chosen by initData: "draw" collects a new
 * feature into a chosen layer, "edit" splits an existing polygon with a drawn line or polygon, and
 * "measure" shows a live length or area. Points reach gMain.sketchLayer through melranexSingleTap
 * from three sources, picked by the bound DrawModel's draw type: the screen cross-hair, freehand
 * touch or location tracking. The done handler checks the sketch for self-intersection. It then
 * either trims the sketch against neighbouring features and saves it, or splits the target polygon
 * through previousSegmentation and segmentation and writes the pieces with copied attributes and
 * pictures. The host must be MainActivity, initData must run before any click, and refresh must be
 * called with a positive count before done, back or clear take effect.
 */
package com.melranex.hy.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Line;
import com.esri.core.geometry.MultiPath;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.Polyline;
import com.esri.core.geometry.SegmentIterator;
import com.esri.core.geometry.SpatialReference;
import com.melranex.baselibrary.data.protocol.AttributeImageInfo;
import com.melranex.hy.R;
import com.melranex.hy.MelranexApplication;
import com.melranex.hy.activitys.LimitActivity;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.activitys.MelranexBuyMemberActivity;
import com.melranex.hy.activitys.MelranexChooseLayerActivity;
import com.melranex.hy.activitys.MelranexLoginActivity;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.base.MelranexConstants.SLineIntersectType;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutDrawBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.model.DrawModel;
import com.melranex.hy.utils.MelranexAlertDialog;
import com.melranex.hy.utils.MelranexDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The constructor casts its Context to MainActivity, so this view can only be created inside that
 * activity. Every map, sketch and panel call below goes through that cast reference.
 */
public class MelranexDrawLayout extends FrameLayout {
    /**
     * Inflated with attachToRoot true, so the layout's root is a child of this FrameLayout;
     * showPop anchors its popup to that root.
     */
    private FramelayoutDrawBinding binding;
    private MainActivity gMain;
    /**
     * Holds the UI state that every handler shares. This covers the draw type (cross, hand, track)
     * and its detail sub-state, and the measure type: 0 means a line or distance, 1 a polygon or
     * area. It also holds flags such as isDraw, isMeasure, isCut and isAdjacent.
     */
    private DrawModel drawModel;
    /**
     * Compared against "draw", "edit" and "measure". The empty default matches none of them, so
     * handlers take no mode-specific branch until initData sets it.
     */
    private String gType = "";
    /**
     * Set only in canDraw. When measure mode has no stored edit layer, it passes this empty
     * default into canDraw, which then persists it as mp_editlayer.
     */
    private String layerName = "";
    private String layerId;
    /**
     * Decides the sketch geometry in canDraw and the point-count and split checks in doneClick.
     * Draw mode takes it from the layer record; edit and measure force the polyline or polygon
     * edit ids.
     */
    private int layerType;
    private int layerVisible;
    /**
     * In edit mode the split writes one resulting piece back under this id and reads its
     * attributes and pictures to copy onto the others.
     */
    private String gElementId;
    /**
     * After a polygon-by-polygon split this is replaced by the remainder, so a further split in
     * the same session works on what is left.
     */
    private Geometry editGeometry;
    /**
     * Read from the layer record in setLayer and compared there only when the layer is hidden and
     * the user is not VIP. It must be non-null in that case, because equals is called on it.
     */
    private String layerRightType;
    /**
     * Location that starts a track; it also becomes the first vertex fed to the sketch when
     * tracking begins.
     */
    private Point point;

    /**
     * initView runs at once, so the binding and every listener are wired before initData is
     * called.
     */
    public MelranexDrawLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gMain = (MainActivity) context;
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(gMain), R.layout.framelayout_draw, this, true);
        // Starts with the "none" layer icon and draw type 0; canDraw later shows the cross-hair
        // whenever the draw type is still 0.
        drawModel = new DrawModel(R.mipmap.icn_layer_type_none, 0);
        drawModel.setDrawType(0);
        binding.setDrawmodel(drawModel);
        // The listeners bound here are instance field initializers, which run after super() and
        // before the constructor body, so none of them is null when bound.
        binding.setCloseClick(closeClick);
        binding.setLayerClick(layerClick);
        binding.setAdjacentClick(adjacentClick);
        binding.setAdjacentInfoClick(adjacentInfoClick);
        binding.setDoneClick(doneClick);
        binding.setChooseLayerClick(chooseLayerClick);
        binding.setBackClick(backClick);
        binding.setClearClick(clearClick);
        binding.setCrossClick(crossClick);
        binding.setHandClick(handClick);
        binding.setTrackClick(trackClick);
        binding.setRightImgClick(rightImgClick);
        binding.setMeasureDistanceClick(measureDistanceClick);
        binding.setMeasureAreaClick(measureAreaClick);
    }

    /**
     * Stores the mode, the geometry to split and its feature id. It then configures the panel from
     * the layer remembered in mp_editlayer (through setLayer) or, when none is stored, from the
     * mode defaults below. editGeometry and gElementId are read only by the edit path of
     * doneClick.
     */
    public void initData(String gType, Geometry geometry, String gElementId) {
        this.gType = gType;
        this.editGeometry = geometry;
        this.gElementId = gElementId;
        String editLayerName = (String) MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getMapFieldsInfo(MelranexDelegate.mapName, "mp_editlayer");
        // The stored mp_isadjacent value is parsed directly, so it must exist and hold an integer.
        // Only 1 turns adjacency on, and only in draw mode.
        int adjacent = Integer.parseInt(MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getMapFieldsInfo(MelranexDelegate.mapName, "mp_isadjacent").toString());
        // A remembered layer hands all mode setup to setLayer, so the measure and edit defaults
        // below run only when the stored name is null or empty.
        if (editLayerName != null && !editLayerName.equals("")) {
            setLayer(editLayerName);
        } else {
            // Measure starts as distance, with a polyline sketch and the done button hidden.
            // updateMeasureInfo fills the label from the empty sketch, and only then does canDraw
            // select the sketch type.
            if (this.gType.equals("measure")) {
                drawModel.setShowDone(false);
                drawModel.setType1Text("距离");
                drawModel.setType2Text("面积");
                drawModel.setMeasure(true);
                drawModel.setChooseLayer(true);
                drawModel.setCut(true);
                drawModel.setShowTip(false);
                layerType = MelranexConstants.LayerType.EDITPOLYLINE.getId();
                gMain.showhideCross(true, 1);
                updateMeasureInfo();
                canDraw(layerName);
            } else if (this.gType.equals("edit")) {
                drawModel.setType1Text("线分割");
                drawModel.setType2Text("面分割");
                drawModel.setEditText("目标区将从线的左右被分割");
                drawModel.setMeasure(true);
                drawModel.setCut(true);
                layerType = MelranexConstants.LayerType.EDITPOLYLINE.getId();
                drawModel.setDraw(false);
                drawModel.setChooseLayer(true);
                drawModel.setDrawType(drawModel.getDrawType());
                drawModel.setDetailType(drawModel.getDetailType());
                drawModel.setShowTip(false);
                drawModel.setLayerType(MelranexDelegate.getLayerIcon(layerType));
                gMain.sketchLayer.melranexType(Geometry.Type.POLYLINE);
                drawModel.setLayerType(MelranexDelegate.getLayerIcon(layerType));
                gMain.showhideCross(true, 1);
            }

        }
        // Adjacency comes from the persisted map setting; adjacentClick later writes the same
        // setting back when toggled.
        if (this.gType.equals("draw")) {
            if (adjacent == 1) {
                drawModel.setAdjacent(true);
            } else {
                drawModel.setAdjacent(false);
            }
        }
    }

    /**
     * Distance tab. In edit mode it always switches the split tool to a polyline and discards the
     * current sketch. In measure mode it acts only when area was active, so a repeated tap keeps
     * the line already drawn.
     */
    View.OnClickListener measureDistanceClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (gType.equals("edit")) {
                drawModel.setEditText("目标区将从线的左右被分割");
                drawModel.setMeasureType(0);
                gMain.sketchLayer.melranexClear();
                layerType = MelranexConstants.LayerType.EDITPOLYLINE.getId();
                gMain.sketchLayer.melranexType(Geometry.Type.POLYLINE);
            } else {
                // The sketch is cleared first so the new label is computed from an empty shape.
                // canDraw then switches the sketch geometry to polyline, because layerType was
                // just set to the polyline edit id.
                if (drawModel.getMeasureType() == 1) {
                    layerType = MelranexConstants.LayerType.EDITPOLYLINE.getId();
                    drawModel.setMeasureType(0);
                    gMain.sketchLayer.melranexClear();
                    updateMeasureInfo();
                    canDraw(layerName);
                }
            }
        }
    };
    /**
     * Area tab, the mirror of the distance tab. Edit mode switches to a polygon split; measure
     * mode switches to area only from distance. In both cases the sketch is cleared, so line
     * vertices are not reused as a polygon.
     */
    View.OnClickListener measureAreaClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (gType.equals("edit")) {
                drawModel.setEditText("目标区将被所画的面分割为两部分面");
                drawModel.setMeasureType(1);
                gMain.sketchLayer.melranexClear();
                layerType = MelranexConstants.LayerType.EDITPOLYGON.getId();
                gMain.sketchLayer.melranexType(Geometry.Type.POLYGON);
            } else {
                if (drawModel.getMeasureType() == 0) {
                    layerType = MelranexConstants.LayerType.EDITPOLYGON.getId();
                    drawModel.setMeasureType(1);
                    gMain.sketchLayer.melranexClear();
                    updateMeasureInfo();
                    canDraw(layerName);
                }
            }
        }
    };

    /**
     * Freehand input, installed through showHandView by handClick and rightImgClick. Each press
     * adds a vertex under the finger. A drag adds another only after the finger has moved 12
     * pixels on either axis from the last vertex added.
     */
    View.OnTouchListener onTouchListener = new OnTouchListener() {
        // -99 is only an initial value; ACTION_DOWN always overwrites both coordinates before a
        // move can read them.
        float beforeX = -99;
        float beforeY = -99;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    beforeX = x;
                    beforeY = y;

                    // Screen coordinates are converted to map coordinates before the sketch takes
                    // the tap.
                    gMain.sketchLayer.melranexSingleTap(MainActivity.mapView.toMapPoint(x, y));
                    if (drawModel.isMeasure() && gType.equals("measure")) {
                        updateMeasureInfo();
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    break;
                // The measure label is refreshed on every move, including moves that add no
                // vertex.
                case MotionEvent.ACTION_MOVE:
                    if (drawModel.isMeasure() && gType.equals("measure")) {
                        updateMeasureInfo();
                    }
                    // A move is skipped only when both offsets are under 12 pixels. Example: with
                    // the last vertex at (100,100), a move to (108,105) is skipped, while
                    // (113,105) adds a vertex and becomes the new reference.
                    if (Math.abs(x - beforeX) < 12 && Math.abs(y - beforeY) < 12)
                        break;
                    beforeY = y;
                    beforeX = x;

                    gMain.sketchLayer.melranexSingleTap(MainActivity.mapView.toMapPoint(x, y));
                    break;
                default:
                    break;
            }
            // Returning true consumes every event, so touches do not reach the views below while
            // freehand drawing is on.
            return true;
        }

    };
    /**
     * Close button. With an empty sketch it closes at once. With a sketch in measure or edit mode
     * (both set the measure flag) it discards without asking. Otherwise a confirmation dialog
     * guards the discard, and only that path also pauses trail drawing.
     */
    View.OnClickListener closeClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (gMain.sketchLayer.getNumberOfGraphics() > 0) {
                if (drawModel.isMeasure()) {
                    gMain.sketchLayer.melranexClear();
                    gMain.hideView(MelranexDrawLayout.this);
                    gMain.showhideCross(false, 1);
                    gMain.hideHandView();
                    gMain.hideCover();
                } else {
                    // The dialog is final so its own negative button can dismiss it. The positive
                    // button tears down the same UI as the measure branch and also pauses trail
                    // drawing.
                    final MelranexAlertDialog alertDialog = new MelranexAlertDialog(gMain);
                    alertDialog.builder().setMessage("是否放弃保存").setNegativeButton("不", new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            alertDialog.melranexDialogDismiss();

                        }
                    }).setPositiveButton("确定", new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            gMain.sketchLayer.melranexClear();
                            gMain.hideView(MelranexDrawLayout.this);
                            gMain.showhideCross(false, 1);
                            gMain.hideHandView();
                            gMain.hideCover();
                            gMain.pauseDrawTrail();

                        }
                    }).show();
                }

            } else {
                gMain.hideCover();
                gMain.hideHandView();
                gMain.showhideCross(false, 1);
                gMain.hideView(MelranexDrawLayout.this);
            }

        }
    };
    /**
     * Opens the layer info panel full-screen with the current layer name and mode; this panel
     * stays open underneath.
     */
    View.OnClickListener layerClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            MelranexLayerInfoFrameLayout layerInfoFLayout = new MelranexLayerInfoFrameLayout(gMain, null);
            layerInfoFLayout.initData(layerName, gType);
            gMain.showView(layerInfoFLayout, FrameLayout.LayoutParams.MATCH_PARENT);
        }
    };
    /**
     * Flips adjacency and persists it in mp_isadjacent, so initData restores the same choice the
     * next time this panel opens in draw mode.
     */
    View.OnClickListener adjacentClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (drawModel.isAdjacent()) {
                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateMapInfo(MelranexDelegate.mapName, "mp_isadjacent", 0);
                drawModel.setAdjacent(false);
            } else {
                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateMapInfo(MelranexDelegate.mapName, "mp_isadjacent", 1);
                drawModel.setAdjacent(true);
            }


        }
    };
    /**
     * Shows the help popup, whose text changes to the split-mode content in edit mode (see
     * showPop).
     */
    View.OnClickListener adjacentInfoClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            showPop();

        }
    };
    /**
     * Done button. It checks the sketch, then runs one of three save paths: a polygon split or a
     * line split in edit mode, or a new feature in draw mode. When the topology check fails, a
     * dialog asks before saving and onClick returns at once; the dialog's save button repeats the
     * same steps inside its callback.
     */
    View.OnClickListener doneClick = new OnClickListener() {
        // Kept as listener fields rather than locals because the dialog callbacks created below
        // read and reassign them after onClick has returned.
        Geometry sketchGeometry;
        MelranexLayerFeatureInterface layerFeatureInterface = null;
        // Set to false when an adjacency trim fails, which stops the save. It is reset to true at
        // the start of every click, so one failure does not block later attempts.
        boolean tag = true;
        // Shared across clicks. Only "dtTime" is put into it here, and each click overwrites that
        // entry before the map becomes the new feature's attributes in draw mode.
        HashMap<String, String> hashMap = new HashMap<>(1);

        @Override
        public void onClick(View v) {
            tag = true;
            // The draw flag is set only by refresh with a positive count and cleared by canDraw;
            // until it is set, done does nothing.
            if (drawModel.isDraw()) {
                sketchGeometry = gMain.sketchLayer.melranexShape();
                // A null shape means nothing has been sketched yet.
                if (sketchGeometry == null) {
                    ToastUtils.showShort("未完成采集");
                    return;
                } else {
                    // Polygons need at least three vertices and polylines two; point layers pass
                    // without a count check.
                    if (layerType == MelranexConstants.LayerType.EDITPOLYGON.getId()) {
                        Polygon polygon = (Polygon) sketchGeometry;
                        if (polygon.getPointCount() < 3) {
                            ToastUtils.showShort("未完成采集");
                            return;
                        }
                    } else if (layerType == MelranexConstants.LayerType.EDITPOLYLINE.getId()) {
                        Polyline line = (Polyline) sketchGeometry;
                        if (line.getPointCount() < 2) {
                            ToastUtils.showShort("未完成采集");
                            return;
                        }
                    } else if (layerType == MelranexConstants.LayerType.EDITPOINT.getId()) {

                    }
                }
                // Computed from the layer type code before any branch, so draw mode can save it as
                // the new feature's dtTime.
                hashMap.put("dtTime", MelranexDelegate.melranexTimeByCode(layerType));
                // In edit mode, measureType 1 means the sketch is a polygon to cut out; any other
                // value means a cutting line.
                if (gType.equals("edit")) {
                    if (drawModel.getMeasureType() == 1) {
                        ArrayList<Geometry> geometries = new ArrayList<Geometry>();
                        geometries.add(sketchGeometry);
                        // polygonSimpleCheck removes consecutive duplicate vertices from the
                        // sketch in place. Every save below therefore uses the deduplicated shape,
                        // whether or not the check passes.
                        if (!polygonSimpleCheck(geometries)) {
                            // Cancel leaves the sketch and the panel as they are, so the user can
                            // keep editing; Save runs the same split as the direct path below.
                            new MelranexAlertDialog(gMain).builder().setTitle("要素存在拓扑错误").setMessage("后续分析等操作可能出现错误, 是否仍要保存？").setPositiveButton("保存", new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    layerFeatureInterface = (MelranexLayerFeatureInterface) MainActivity.gLayer;
                                    // Intersect keeps the part of the target inside the drawn
                                    // polygon, and difference keeps the rest. Both must have area.
                                    // A polygon drawn fully outside the target leaves the
                                    // intersection empty, and one covering it leaves the
                                    // difference empty; either case ends with a failure toast and
                                    // no change.
                                    Geometry differGeometry1 = GeometryEngine.intersect(editGeometry, sketchGeometry, MainActivity.gLayer.getDefaultSpatialReference());
                                    Geometry differGeometry2 = GeometryEngine.difference(editGeometry, sketchGeometry, MainActivity.gLayer.getDefaultSpatialReference());
                                    if (differGeometry1 == null || differGeometry1.calculateArea2D() == 0 || differGeometry2 == null || differGeometry2.calculateArea2D() == 0) {
                                        ToastUtils.showShort("分割失败");
                                        return;
                                    }
                                    // The remainder becomes the new editGeometry and overwrites
                                    // the original feature's shape; the inside part is saved as a
                                    // new feature that carries a copy of the original attributes.
                                    editGeometry = differGeometry2;
                                    gMain.sketchLayer.melranexClear();
                                    layerFeatureInterface.melranexShape(gElementId, differGeometry2);
                                    // The attributes and picture keys are read from the original
                                    // feature, whose id is unchanged by the shape write just
                                    // above.
                                    HashMap<String, String> hashMap = layerFeatureInterface.melranexAttributes(gElementId);
                                    List<String> keys = layerFeatureInterface.melranexPictures(gElementId);
                                    List<AttributeImageInfo> values = new ArrayList<>();
                                    for (int i = 0; i < keys.size(); i++) {
                                        values.add(layerFeatureInterface.melranexGetPicture(keys.get(i)));
                                    }
                                    // melranexShape returns the new feature's object id, which is
                                    // then used to attach the copied pictures and the dtTime
                                    // attribute.
                                    String objectId = layerFeatureInterface.melranexShape(differGeometry1, hashMap);
                                    List<String> keys1 = new ArrayList<>();
                                    String key;
                                    // The current time, formatted as yyyyMMddHHmmssSSS, is read as
                                    // a 17-digit number. Picture i gets that number plus i, so all
                                    // copies made by one split get distinct keys.
                                    long timeMills = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                                    for (int i = 0; i < values.size(); i++) {
                                        // Keys combine the device code and the layer name with the
                                        // numbered stamp.
                                        key = String.format("/%s_%s_%d.jpg", MelranexDelegate.deviceCode, layerName, timeMills + i);
                                        keys1.add(key);
                                        AttributeImageInfo pictureInfo = values.get(i);
                                        // Each picture's bytes, x, y, z and angle are stored again
                                        // under the new key; this code does not change the
                                        // original feature's keys.
                                        layerFeatureInterface.melranexPictures(key, pictureInfo.getPictureByte(), pictureInfo.getX(), pictureInfo.getY(), pictureInfo.getZ(), pictureInfo.getAngle());
                                    }
                                    // The list of new keys is linked to the new feature only after
                                    // every picture record has been written.
                                    layerFeatureInterface.melranexPictures(objectId, keys1);
                                    // The new piece's dtTime is computed from the polygon layer
                                    // type code, not from layerType, which holds the polygon edit
                                    // id here.
                                    layerFeatureInterface.melranexAttribute(objectId, "dtTime", MelranexDelegate.melranexTimeByCode(MelranexConstants.LayerType.POLYGON.getId()));
                                    MelranexDelegate.melranexMedia(layerFeatureInterface.melranexLayerPath(), MelranexApplication.getContext());
                                    MelranexDetailFrameLayout detailFLayout = new MelranexDetailFrameLayout(gMain, null);
                                    // The detail panel opens on the newly created inside piece;
                                    // then the cover, hand view, cross-hair and this panel are
                                    // hidden.
                                    detailFLayout.initData(MainActivity.gLayer.getName(), objectId, MelranexConstants.LayerType.EDITPOLYGON.getId());
                                    gMain.showView(detailFLayout, FrameLayout.LayoutParams.MATCH_PARENT);
                                    gMain.hideCover();
                                    gMain.hideHandView();
                                    gMain.showhideCross(false, 1);
                                    gMain.hideView(MelranexDrawLayout.this);

                                }
                            }).setNegativeButton("取消", new OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                            // Returning here stops the direct split below from running while the
                            // dialog is open.
                            return;
                        }
                        // Direct path, taken when the sketch passed the topology check; its steps
                        // match the dialog's save callback.
                        layerFeatureInterface = (MelranexLayerFeatureInterface) MainActivity.gLayer;
                        Geometry differGeometry1 = GeometryEngine.intersect(editGeometry, sketchGeometry, MainActivity.gLayer.getDefaultSpatialReference());
                        Geometry differGeometry2 = GeometryEngine.difference(editGeometry, sketchGeometry, MainActivity.gLayer.getDefaultSpatialReference());
                        if (differGeometry1 == null || differGeometry1.calculateArea2D() == 0 || differGeometry2 == null || differGeometry2.calculateArea2D() == 0) {
                            ToastUtils.showShort("分割失败");
                            return;
                        }
                        editGeometry = differGeometry2;
                        gMain.sketchLayer.melranexClear();
                        layerFeatureInterface.melranexShape(gElementId, differGeometry2);
                        // This map is passed unchanged as the new feature's attributes, so the
                        // inside piece starts with the same fields as the original.
                        HashMap<String, String> hashMap = layerFeatureInterface.melranexAttributes(gElementId);
                        List<String> keys = layerFeatureInterface.melranexPictures(gElementId);
                        List<AttributeImageInfo> values = new ArrayList<>();
                        for (int i = 0; i < keys.size(); i++) {
                            values.add(layerFeatureInterface.melranexGetPicture(keys.get(i)));
                        }
                        String objectId = layerFeatureInterface.melranexShape(differGeometry1, hashMap);
                        List<String> keys1 = new ArrayList<>();
                        String key;
                        // The stamp is read once, before the loop, so all copies share one base
                        // number.
                        long timeMills = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                        for (int i = 0; i < values.size(); i++) {
                            key = String.format("/%s_%s_%d.jpg", MelranexDelegate.deviceCode, layerName, timeMills + i);
                            keys1.add(key);
                            AttributeImageInfo pictureInfo = values.get(i);
                            layerFeatureInterface.melranexPictures(key, pictureInfo.getPictureByte(), pictureInfo.getX(), pictureInfo.getY(), pictureInfo.getZ(), pictureInfo.getAngle());
                        }
                        layerFeatureInterface.melranexPictures(objectId, keys1);
                        layerFeatureInterface.melranexAttribute(objectId, "dtTime", MelranexDelegate.melranexTimeByCode(MelranexConstants.LayerType.POLYGON.getId()));
                        MelranexDelegate.melranexMedia(layerFeatureInterface.melranexLayerPath(), MelranexApplication.getContext());
                        MelranexDetailFrameLayout detailFLayout = new MelranexDetailFrameLayout(gMain, null);
                        detailFLayout.initData(MainActivity.gLayer.getName(), objectId, MelranexConstants.LayerType.EDITPOLYGON.getId());
                        gMain.showView(detailFLayout, FrameLayout.LayoutParams.MATCH_PARENT);
                        gMain.hideCover();
                        gMain.hideHandView();
                        gMain.showhideCross(false, 1);
                        gMain.hideView(MelranexDrawLayout.this);
                    } else {
                        // Line split. lineSimpleCheck deduplicates the polyline's vertices in
                        // place and rejects a line that crosses or touches itself.
                        ArrayList<Geometry> geometries = new ArrayList<Geometry>();
                        geometries.add(sketchGeometry);
                        if (!lineSimpleCheck(geometries)) {
                            new MelranexAlertDialog(gMain).builder().setTitle("要素存在拓扑错误").setMessage("后续分析等操作可能出现错误, 是否仍要保存？").setNegativeButton("取消", new OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("保存", new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    layerFeatureInterface = (MelranexLayerFeatureInterface) MainActivity.gLayer;
                                    // Null means previousSegmentation already rejected the line
                                    // with a toast. Every returned piece must have non-zero area,
                                    // or the whole split is abandoned before anything is written.
                                    List<Geometry> polylines = previousSegmentation(editGeometry, sketchGeometry);
                                    if (polylines == null)
                                        return;
                                    for (Geometry geo : polylines) {
                                        if (geo == null || geo.calculateArea2D() == 0) {
                                            ToastUtils.showShort("分割失败");
                                            return;
                                        }
                                    }
                                    // The sketch is cleared only after every piece has been
                                    // checked.
                                    gMain.sketchLayer.melranexClear();
                                    // Piece 0 overwrites the original feature's shape and keeps
                                    // its id, attributes and pictures; pieces 1 and up become new
                                    // features.
                                    layerFeatureInterface.melranexShape(gElementId, polylines.get(0));
                                    HashMap<String, String> hashMap = layerFeatureInterface.melranexAttributes(gElementId);
                                    List<String> keys = layerFeatureInterface.melranexPictures(gElementId);
                                    List<AttributeImageInfo> values = new ArrayList<>();
                                    for (int i = 0; i < keys.size(); i++) {
                                        values.add(layerFeatureInterface.melranexGetPicture(keys.get(i)));
                                    }
                                    // One stamp is taken for the whole split. Picture keys add
                                    // an offset per piece and picture index j to it.
                                    long timeMills = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                                    // Starting at 1 skips the piece already written under
                                    // gElementId. Each new piece receives its own full copy of
                                    // every picture.
                                    for (int i = 1; i < polylines.size(); i++) {
                                        String objectId = layerFeatureInterface.melranexShape(polylines.get(i), hashMap);
                                        List<String> keys1 = new ArrayList<>();
                                        String key;
                                        for (int j = 0; j < values.size(); j++) {
                                            key = String.format("/%s_%s_%d.jpg", MelranexDelegate.deviceCode, layerName, timeMills + (long) (i - 1) * values.size() + j);
                                            keys1.add(key);
                                            AttributeImageInfo pictureInfo = values.get(j);
                                            layerFeatureInterface.melranexPictures(key, pictureInfo.getPictureByte(), pictureInfo.getX(), pictureInfo.getY(), pictureInfo.getZ(), pictureInfo.getAngle());
                                        }
                                        layerFeatureInterface.melranexPictures(objectId, keys1);
                                        layerFeatureInterface.melranexAttribute(objectId, "dtTime", MelranexDelegate.melranexTimeByCode(MelranexConstants.LayerType.POLYGON.getId()));
                                    }
                                    MelranexDelegate.melranexMedia(layerFeatureInterface.melranexLayerPath(), MelranexApplication.getContext());
                                    MelranexDetailFrameLayout detailFLayout = new MelranexDetailFrameLayout(gMain, null);
                                    // Unlike the polygon split, the detail panel opens on the
                                    // original feature id, which now holds piece 0.
                                    detailFLayout.initData(MainActivity.gLayer.getName(), gElementId, MelranexConstants.LayerType.EDITPOLYGON.getId());
                                    gMain.showView(detailFLayout, FrameLayout.LayoutParams.MATCH_PARENT);
                                    gMain.hideCover();
                                    gMain.hideHandView();
                                    gMain.showhideCross(false, 1);
                                    gMain.hideView(MelranexDrawLayout.this);
                                }
                            }).show();
                            return;
                        }
                        // Direct line-split path, matching the dialog's save callback step for
                        // step.
                        layerFeatureInterface = (MelranexLayerFeatureInterface) MainActivity.gLayer;
                        List<Geometry> polylines = previousSegmentation(editGeometry, sketchGeometry);
                        if (polylines == null)
                            return;
                        for (Geometry geo : polylines) {
                            if (geo == null || geo.calculateArea2D() == 0) {
                                ToastUtils.showShort("分割失败");
                                return;
                            }
                        }
                        gMain.sketchLayer.melranexClear();
                        layerFeatureInterface.melranexShape(gElementId, polylines.get(0));
                        HashMap<String, String> hashMap = layerFeatureInterface.melranexAttributes(gElementId);
                        List<String> keys = layerFeatureInterface.melranexPictures(gElementId);
                        List<AttributeImageInfo> values = new ArrayList<>();
                        for (int i = 0; i < keys.size(); i++) {
                            values.add(layerFeatureInterface.melranexGetPicture(keys.get(i)));
                        }
                        long timeMills = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
                        for (int i = 1; i < polylines.size(); i++) {
                            String objectId = layerFeatureInterface.melranexShape(polylines.get(i), hashMap);
                            List<String> keys1 = new ArrayList<>();
                            String key;
                            for (int j = 0; j < values.size(); j++) {
                                // Example: with three pieces and two pictures, piece 1 gets
                                // offsets 0 and 1 and piece 2 gets 2 and 3, so no key repeats
                                // within the split.
                                key = String.format("/%s_%s_%d.jpg", MelranexDelegate.deviceCode, layerName, timeMills + (long) (i - 1) * values.size() + j);
                                keys1.add(key);
                                AttributeImageInfo pictureInfo = values.get(j);
                                layerFeatureInterface.melranexPictures(key, pictureInfo.getPictureByte(), pictureInfo.getX(), pictureInfo.getY(), pictureInfo.getZ(), pictureInfo.getAngle());
                            }
                            layerFeatureInterface.melranexPictures(objectId, keys1);
                            layerFeatureInterface.melranexAttribute(objectId, "dtTime", MelranexDelegate.melranexTimeByCode(MelranexConstants.LayerType.POLYGON.getId()));
                        }
                        MelranexDelegate.melranexMedia(layerFeatureInterface.melranexLayerPath(), MelranexApplication.getContext());
                        MelranexDetailFrameLayout detailFLayout = new MelranexDetailFrameLayout(gMain, null);
                        detailFLayout.initData(MainActivity.gLayer.getName(), gElementId, MelranexConstants.LayerType.EDITPOLYGON.getId());
                        gMain.showView(detailFLayout, FrameLayout.LayoutParams.MATCH_PARENT);
                        gMain.hideCover();
                        gMain.hideHandView();
                        gMain.showhideCross(false, 1);
                        gMain.hideView(MelranexDrawLayout.this);
                    }

                } else if (gType.equals("draw")) {
                    if (layerType == MelranexConstants.LayerType.EDITPOLYGON.getId()) {
                        ArrayList<Geometry> geometries = new ArrayList<Geometry>();
                        geometries.add(sketchGeometry);
                        if (!polygonSimpleCheck(geometries)) {
                            new MelranexAlertDialog(gMain).builder().setTitle("要素存在拓扑错误").setMessage("后续分析等操作可能出现错误, 是否仍要保存？").setPositiveButton("保存", new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // In this dialog path, adjacency only subtracts each neighbour
                                    // from the sketch. It has no second attempt when the result is
                                    // empty, so a sketch lying inside a neighbour stops here with
                                    // a toast.
                                    layerFeatureInterface = (MelranexLayerFeatureInterface) MainActivity.getlayer(layerName);
                                    if (drawModel.isAdjacent()) {
                                        List<Geometry> adjacentGeometries = layerFeatureInterface.melranexSearchByEnvelope(sketchGeometry);
                                        for (int i = 0; i < adjacentGeometries.size(); i++) {
                                            Geometry adjacentGeometry = adjacentGeometries.get(i);
                                            // Neighbours come from an envelope search around the
                                            // sketch. Each subtraction works on the sketch already
                                            // trimmed by the earlier neighbours.
                                            Geometry sketchCutAdjacent = GeometryEngine.difference(sketchGeometry, adjacentGeometry, MainActivity.getlayer(layerName).getDefaultSpatialReference());
                                            if (sketchCutAdjacent == null || sketchCutAdjacent.calculateArea2D() == 0) {
                                                ToastUtils.showShort("图形相邻失败");
                                                tag = false;
                                                break;
                                            } else {
                                                sketchGeometry = sketchCutAdjacent;
                                            }

                                        }
                                    }
                                    // The UI is torn down before the feature is written. On a
                                    // failed trim everything stays as it was, so the user can
                                    // redraw.
                                    if (tag) {
                                        gMain.sketchLayer.melranexClear();
                                        gMain.pauseDrawTrail();
                                        gMain.hideCover();
                                        gMain.hideHandView();
                                        gMain.showhideCross(false, 1);
                                        gMain.hideView(MelranexDrawLayout.this);
                                        // The saved attributes hold only the dtTime entry prepared
                                        // above; the returned id opens the detail panel.
                                        String objectId = layerFeatureInterface.melranexShape(sketchGeometry, hashMap);
                                        MelranexDetailFrameLayout detailFLayout = new MelranexDetailFrameLayout(gMain, null);
                                        detailFLayout.initData(layerName, objectId, layerType);
                                        gMain.showView(detailFLayout, FrameLayout.LayoutParams.MATCH_PARENT);
                                    }

                                }
                            }).setNegativeButton("取消", new OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                            return;
                        }
                    }
                    // The layer is looked up by name, so layerName must match a loaded layer,
                    // which setLayer and canDraw arrange.
                    layerFeatureInterface = (MelranexLayerFeatureInterface) MainActivity.getlayer(layerName);
                    if (layerType == MelranexConstants.LayerType.EDITPOLYGON.getId()) {
                        // Trimming against neighbours runs only for polygon layers with the
                        // adjacency toggle on, one neighbour at a time.
                        if (drawModel.isAdjacent()) {
                            List<Geometry> adjacentGeometries = layerFeatureInterface.melranexSearchByEnvelope(sketchGeometry);
                            for (int i = 0; i < adjacentGeometries.size(); i++) {
                                Geometry adjacentGeometry = adjacentGeometries.get(i);
                                Geometry sketchCutAdjacent = GeometryEngine.difference(sketchGeometry, adjacentGeometry, MainActivity.getlayer(layerName).getDefaultSpatialReference());
                                if (sketchCutAdjacent == null || sketchCutAdjacent.calculateArea2D() == 0) {
                                    // When sketch minus neighbour leaves nothing, for example when
                                    // the sketch lies inside the neighbour, this second attempt
                                    // computes neighbour minus sketch. The next step takes the
                                    // neighbour minus that result, which is the part of the
                                    // neighbour covered by the sketch. Example: a small square
                                    // drawn inside a large neighbour gives the neighbour with a
                                    // hole, and subtracting that returns the small square.
                                    sketchCutAdjacent = GeometryEngine.difference(adjacentGeometry, sketchGeometry, MainActivity.getlayer(layerName).getDefaultSpatialReference());
                                    if (sketchCutAdjacent == null || sketchCutAdjacent.calculateArea2D() == 0) {
                                        ToastUtils.showShort("图形相邻失败");
                                        tag = false;
                                        break;
                                    }
                                    // A sketch that exactly covers the neighbour already left
                                    // nothing at the previous step and stopped there.
                                    sketchCutAdjacent = GeometryEngine.difference(adjacentGeometry, sketchCutAdjacent, MainActivity.getlayer(layerName).getDefaultSpatialReference());
                                    if (sketchCutAdjacent == null || sketchCutAdjacent.calculateArea2D() == 0) {
                                        ToastUtils.showShort("图形相邻失败");
                                        tag = false;
                                        break;
                                    }
                                }
                                // The trimmed shape replaces the sketch, so the next neighbour is
                                // subtracted from this result.
                                sketchGeometry = sketchCutAdjacent;
                            }
                        }
                    }
                    if (tag) {
                        gMain.sketchLayer.melranexClear();
                        gMain.pauseDrawTrail();
                        gMain.hideCover();
                        gMain.hideHandView();
                        gMain.showhideCross(false, 1);
                        gMain.hideView(MelranexDrawLayout.this);
                        String objectId = layerFeatureInterface.melranexShape(sketchGeometry, hashMap);
                        MelranexDetailFrameLayout detailFLayout = new MelranexDetailFrameLayout(gMain, null);
                        detailFLayout.initData(layerName, objectId, layerType);
                        gMain.showView(detailFLayout, FrameLayout.LayoutParams.MATCH_PARENT);
                    }
                }
            }
        }

    };
    /**
     * Opens the layer picker; its result returns to MainActivity under REQUEST_CHOOSELAYER. In
     * draw mode the layer cannot change once drawing is enabled and the sketch holds graphics.
     */
    View.OnClickListener chooseLayerClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (gType.equals("draw")) {
                if (drawModel.isDraw() && gMain.sketchLayer.getNumberOfGraphics() > 0) {
                    ToastUtils.showShort("采集过程中无法更换图层");
                    return;
                }
            }
            Intent intent = new Intent(gMain, MelranexChooseLayerActivity.class);
            Bundle bundle = new Bundle();
            // The picker receives MainActivity's feature layer list and always the type "draw",
            // whatever the current mode.
            bundle.putStringArrayList("layers", gMain.featureLayers);
            bundle.putBoolean("fileds", false);
            bundle.putString("type", "draw");
            intent.putExtras(bundle);
            gMain.startActivityForResult(intent, MainActivity.REQUEST_CHOOSELAYER);

        }
    };
    /**
     * Undo removes the last sketch vertex and refreshes the measure label. Like clear, it does
     * nothing until drawing is enabled.
     */
    View.OnClickListener backClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (drawModel.isDraw()) {
                gMain.sketchLayer.melranexBack();
                updateMeasureInfo();
            }

        }
    };
    /**
     * Clear drops measure and edit sketches at once; draw sketches need confirmation first.
     */
    View.OnClickListener clearClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (drawModel.isDraw()) {
                if (drawModel.isMeasure()) {
                    gMain.sketchLayer.melranexClear();
                    updateMeasureInfo();
                } else {
                    final MelranexAlertDialog alertDialog = new MelranexAlertDialog(gMain);
                    alertDialog.builder().setMessage("未保存，是否清除").setNegativeButton("不", new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            alertDialog.melranexDialogDismiss();
                        }
                    }).setPositiveButton("确定", new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            gMain.sketchLayer.melranexClear();
                            alertDialog.melranexDialogDismiss();
                        }
                    }).show();
                }

            }

        }
    };
    /**
     * Cross-hair mode, refused with a toast while tracking is running. Switching removes this
     * view's own touch listener and hides the hand overlay, so vertices come only from the action
     * button.
     */
    View.OnClickListener crossClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!isTrackIng()) {
                if (drawModel.getDrawType() == drawModel.CROSS) {

                } else {
                    gMain.showhideCross(true, 1);
                    drawModel.setDrawType(drawModel.CROSS);
                    setOnTouchListener(null);
                    gMain.hideHandView();
                    gMain.hideCover();
                }
            }
        }
    };
    /**
     * Freehand mode, refused while tracking. The cross-hair is hidden on every tap; the hand
     * overlay with onTouchListener is shown only when switching from another mode.
     */
    View.OnClickListener handClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!isTrackIng()) {
                gMain.showhideCross(false, 1);
                if (drawModel.getDrawType() == drawModel.HAND) {

                } else {
                    drawModel.setDrawType(drawModel.HAND);
                    gMain.showHandView(onTouchListener);

                }
            }
        }
    };
    /**
     * Track mode can be chosen at any time. The background-permission dialog, shown when
     * MelranexDelegate.isShowBackLimit is set, does not block: the mode switches right after it
     * opens, whatever the user answers.
     */
    View.OnClickListener trackClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (drawModel.getDrawType() == drawModel.TRACK) {

            } else {
                if (MelranexDelegate.isShowBackLimit) {
                    new MelranexAlertDialog(gMain).builder().setTitle("设置后台权限").setMessage("为了保证追踪的正常使用，请先设置后台权限").setPositiveButton("设置", new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(gMain, LimitActivity.class);
                            gMain.startActivity(intent);

                        }
                    }).setNegativeButton("不", new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }
                gMain.showhideCross(false, 1);
                drawModel.setDrawType(drawModel.TRACK);
                setOnTouchListener(null);
                gMain.hideHandView();
                gMain.hideCover();
            }
        }
    };
    /**
     * Action button whose meaning depends on the draw type; in draw mode it first requires a
     * chosen layer.
     */
    View.OnClickListener rightImgClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int type = drawModel.getDrawType();
            int detail = drawModel.getDetailType();
            if (gType.equals("draw")) {
                if (!drawModel.isChooseLayer()) {
                    ToastUtils.showShort("请先选择图层");
                    return;
                }
            }

            // Cross-hair: the screen point under the cross is converted to map coordinates and
            // added as a vertex.
            if (type == drawModel.CROSS) {
                float x = gMain.getCrossX();
                float y = gMain.getCrossY();
                Point mapPoint = MainActivity.mapView.toMapPoint(x, y);
                gMain.sketchLayer.melranexSingleTap(mapPoint);
                updateMeasureInfo();
            } else if (type == drawModel.HAND) {
                // Hand: toggles between drawing, with the overlay shown so touches add vertices,
                // and draft, with the overlay and the cover hidden.
                if (detail == drawModel.HAND_DRAW) {
                    drawModel.setDetailType(drawModel.HAND_DRAFT);
                    gMain.hideHandView();
                    gMain.hideCover();
                } else if (detail == drawModel.HAND_DRAFT) {
                    drawModel.setDetailType(drawModel.HAND_DRAW);
                    gMain.showHandView(onTouchListener);
                }

            } else if (type == drawModel.TRACK) {
                // Track: toggles recording. Stopping pauses trail drawing. Starting resumes it and
                // adds the current location as the first vertex; later points come through
                // refreshTrack while the detail type stays TRACK_ING.
                if (detail == drawModel.TRACK_ING) {
                    drawModel.setDetailType(drawModel.TRACK_STOP);
                    gMain.pauseDrawTrail();
                    ToastUtils.showShort("停止追踪");
                } else if (detail == drawModel.TRACK_STOP) {
                    gMain.startDrawTrail();
                    drawModel.setDetailType(drawModel.TRACK_ING);
                    point = new Point(gMain.melranexLayerLocation.melranexHere().a, gMain.melranexLayerLocation.melranexHere().b, gMain.melranexLayerLocation.melranexHere().c);
                    gMain.sketchLayer.melranexSingleTap(point);
                    ToastUtils.showShort("开始追踪");
                }

            }
        }
    };

    /**
     * Recomputes the measure label from the current sketch and does nothing outside measure mode.
     * Measure type 0 asks gMain for a distance and 1 for an area; the returned text is shown as
     * is.
     */
    private void updateMeasureInfo() {
        if (drawModel.isMeasure() && gType.equals("measure")) {
            Geometry shape = gMain.sketchLayer.melranexShape();
            if (drawModel.getMeasureType() == 0) {
                drawModel.setMeasureTxt(gMain.melranexMapDistance(shape));
            } else if (drawModel.getMeasureType() == 1) {
                drawModel.setMeasureTxt(gMain.melranexMapArea(shape));
            }

        }
    }

    /**
     * Splits the target polygon with a cutting line and returns the pieces, or returns null after
     * a toast when the line does not cross properly. Both ends of the line must lie outside the
     * polygon and the line must touch it, so a line starting inside the polygon is rejected. Each
     * ring becomes its own polygon. When rings nest, each ring with positive area is split
     * together with the rings it contains, and the split holes are subtracted; otherwise
     * segmentation splits the rings directly.
     */
    private List<Geometry> previousSegmentation(Geometry editGeo, Geometry lineGeo) {
        List<Geometry> polygons = new ArrayList<>();
        MultiPath polyline = (MultiPath) lineGeo;
        MultiPath polygon = (MultiPath) editGeo;
        // Only the first and last vertices of the line are tested as its ends.
        Point start = polyline.getPoint(0);
        Point end = polyline.getPoint(polyline.getPointCount() - 1);
        if (GeometryEngine.intersects(editGeo, start, MainActivity.gLayer.getDefaultSpatialReference()) || GeometryEngine.intersects(editGeo, end
                , MainActivity.gLayer.getDefaultSpatialReference()) || !GeometryEngine.intersects(editGeo, lineGeo
                , MainActivity.gLayer.getDefaultSpatialReference())) {
            ToastUtils.showShort("需要画一条穿过面的线");
            return null;
        }
        MultiPath multiPolygon = polygon;

        // Walks the target ring by ring, copying each path's segments into a fresh single-ring
        // Polygon.
        SegmentIterator iterator = multiPolygon.querySegmentIterator();
        while (iterator.nextPath()) {
            Polygon p = new Polygon();
            while (iterator.hasNextSegment()) {
                p.addSegment(iterator.nextSegment(), false);
            }
            // The copied segments end back at the ring's start, so the last point repeats the
            // first and is dropped.
            p.removePoint(p.getPointCount() - 1);
            polygons.add(p);
        }
        boolean isContains = false;
        // Nesting is detected when any ring contains another; a single ring never counts as
        // nested.
        if (polygons.size() > 1) {
            for (int i = 0; i < polygons.size(); i++) {
                for (int j = 0; j < polygons.size(); j++) {
                    if (i != j) {
                        if (GeometryEngine.contains(polygons.get(i), polygons.get(j), MainActivity.gLayer.getDefaultSpatialReference())) {
                            isContains = true;
                            break;
                        }
                    }
                }
            }
        } else {
            isContains = false;
        }
        if (isContains) {
            List<List<Geometry>> geoList = new ArrayList<>();
            // 按面积从大到小排序
            for (int i = 0; i < polygons.size(); i++) {
                for (int j = 0; j < polygons.size() - 1 - i; j++) {
                    // Bubble sort by absolute area, largest first. The swap inserts element j+1 at
                    // j and then removes the shifted original at j+2. Example: [A area 5, B area
                    // 9] becomes [B, A, B] and then [B, A].
                    if (Math.abs(polygons.get(j).calculateArea2D()) < Math.abs(polygons.get(j + 1).calculateArea2D())) {
                        polygons.add(j, polygons.get(j + 1));
                        polygons.remove(j + 2);
                    }
                }
            }
            for (int i = 0; i < polygons.size(); i++) {
                List<Geometry> list = new ArrayList<>();
                // Only rings with positive signed area start a group. A group holds that ring
                // first, then every other ring it contains; a ring that contains nothing forms a
                // group alone.
                if (polygons.get(i).calculateArea2D() > 0) {
                    for (int j = 0; j < polygons.size(); j++) {
                        if (i != j) {
                            if (GeometryEngine.contains(polygons.get(i), polygons.get(j), MainActivity.gLayer.getDefaultSpatialReference())) {
                                // The shell is added lazily, so it sits at index 0 exactly once,
                                // before the first contained ring.
                                if (list.isEmpty()) {
                                    list.add(polygons.get(i));
                                }
                                list.add(polygons.get(j));
                            }
                        }
                    }
                    if (list.isEmpty()) {
                        list.add(polygons.get(i));
                    }
                    geoList.add(list);
                }
            }
            List<Geometry> geometryList = new ArrayList<>();
            for (int i = 0; i < geoList.size(); i++) {
                List<Geometry> geometries = new ArrayList<Geometry>();
                List<Geometry> holeList = geoList.get(i);
                // Index 0 of each group is the shell and the rest are treated as holes. The empty
                // Polygon default is always replaced, because every group has at least one member.
                Geometry shell = new Polygon();
                for (int j = 0; j < holeList.size(); j++) {
                    if (j == 0) {
                        shell = holeList.get(j);
                    } else {
                        geometries.add(holeList.get(j));
                    }
                }
                List<Geometry> shellList = new ArrayList<>();
                shellList.add(shell);
                // The shell is split on its own, then each hole separately, all by the same line.
                shellList = segmentation(shell, lineGeo, shellList);
                List<List<Geometry>> holeResults = new ArrayList<>();
                for (int j = 0; j < geometries.size(); j++) {
                    List<Geometry> oneHole = new ArrayList<>();
                    oneHole.add(geometries.get(j));
                    oneHole = segmentation(geometries.get(j), lineGeo, oneHole);
                    holeResults.add(oneHole);
                }
                for (int j = 0; j < shellList.size(); j++) {
                    Geometry shellResult = shellList.get(j);
                    for (int k = 0; k < holeResults.size(); k++) {
                        for (int l = 0; l < holeResults.get(k).size(); l++) {
                            // Every hole piece is subtracted from every shell piece, so the holes
                            // stay open in the split result.
                            shellResult = GeometryEngine.difference(shellResult, holeResults.get(k).get(l), MainActivity.gLayer.getDefaultSpatialReference());
                        }
                    }
                    // Shell pieces left with no points after the subtraction are dropped.
                    MultiPath pg = (MultiPath) shellResult;
                    if (pg.getPointCount() != 0) {
                        geometryList.add(shellResult);
                    }
                }
            }
            return geometryList;
        } else {
            // No nesting: every ring in the list is split by the line. The toast reports the split
            // as done before the caller checks the pieces' areas.
            List<Geometry> polygonGeometries = segmentation(editGeo, lineGeo, polygons);
            ToastUtils.showShort("分割完毕");
            return polygonGeometries;
        }
    }


    /**
     * Splits every polygon in the list that the line crosses and returns the same list, with each
     * cut polygon replaced by its two halves. The line is first clipped to editGeo, and each
     * resulting path is applied in turn, so a line crossing twice cuts twice. Example: [P0, P1]
     * with a path cutting P1 becomes [P0, P1, P1a, P1b] and then [P0, P1a, P1b].
     */
    private List<Geometry> segmentation(Geometry editGeo, Geometry lineGeo, List<Geometry> polygons) {
        // The intersection of an area with a line is a line, so the cast to MultiPath holds; its
        // paths are the parts of the line inside editGeo.
        MultiPath nameGeo = (MultiPath) GeometryEngine.intersect(editGeo, lineGeo, MainActivity.gLayer.getDefaultSpatialReference());
        for (int i = 0; i < nameGeo.getPathCount(); i++) {
            int start = nameGeo.getPathStart(i);
            int end = nameGeo.getPathEnd(i);
            Polyline line = new Polyline();
            // getPathEnd is exclusive, so points start through end-1 are joined; a path of n
            // points yields n-1 segments.
            while (start < end - 1) {
                Line l = new Line();
                l.setStart(nameGeo.getPoint(start));
                l.setEnd(nameGeo.getPoint(start + 1));
                line.addSegment(l, false);
                start++;
            }
            List<Integer> removePolygons = new ArrayList<>();
            List<Geometry> newPolygons = new ArrayList<>();
            for (int j = 0; j < polygons.size(); j++) {
                if (GeometryEngine.intersects(polygons.get(j), line, MainActivity.gLayer.getDefaultSpatialReference())) {
                    Geometry intersect = GeometryEngine.intersect(polygons.get(j), line, MainActivity.gLayer.getDefaultSpatialReference());
                    // At least two points are needed to cross a polygon; an intersection with
                    // fewer points is ignored.
                    if (((MultiPath) intersect).getPointCount() >= 2) {
                        // The clipped part of this path, not the whole line, goes to the two-way
                        // split, so its ends sit on the polygon's boundary.
                        List<Geometry> temp = segmentation(polygons.get(j), intersect, MainActivity.gLayer.getDefaultSpatialReference());
                        newPolygons.addAll(temp);
                        removePolygons.add(j);
                    }
                }
            }
            // New halves are appended before anything is removed. Removing the recorded indices
            // from the highest down keeps the lower indices valid, and the appended items sit
            // after all of them.
            polygons.addAll(newPolygons);
            for (int j = 0; j < removePolygons.size(); j++) {
                polygons.remove(removePolygons.get(removePolygons.size() - j - 1).intValue());
            }
        }
        return polygons;
    }

    // 面被线切割为两个部分
    public List<Geometry> segmentation(Geometry editGeo, Geometry lineGeo, SpatialReference spatialReference) {
        // Cuts one ring into two with a polyline whose ends lie on the ring's edges. It first
        // finds the edges that hold points of the line, then walks the ring's vertices once.
        // Boundary edges before the first cut edge and after the last go to firstPolygon, those
        // between go to secondPolygon, and the line is spliced into both rings at the cut edges.
        // With vertices 0 to 3 and the line entering edge 0 and leaving edge 2, firstPolygon is 0,
        // line start to end, 3. secondPolygon is line start, 1, 2, then line end back to line
        // start.
        MultiPath polygon = (MultiPath) editGeo;
        MultiPath polyline = (MultiPath) lineGeo;
        Polygon firstPolygon = new Polygon();
        Polygon secondPolygon = new Polygon();
        // Records the first two edge indices that hold any point of the line, in the order found;
        // later hits are ignored. With fewer than two hits, the unset slots stay 0.
        int[] isIntersection = new int[2];
        int flag = 0;
        for (int i = 0; i < polyline.getPointCount(); i++) {
            Point point = polyline.getPoint(i);
            for (int j = 0; j < polygon.getPointCount(); j++) {

                Point polygonPoint = polygon.getPoint(j);
                // Edge j runs from vertex j to vertex j+1, wrapping the last vertex back to vertex
                // 0.
                int n = (j + 1) == polygon.getPointCount() ? 0 : j + 1;
                Point nextPolygonPoint = polygon.getPoint(n);

                Line line = new Line();
                line.setStart(polygonPoint);
                line.setEnd(nextPolygonPoint);
                Polyline pl = new Polyline();
                pl.addSegment(line, false);
                if (GeometryEngine.intersects(point, pl, spatialReference)) {
                    if (flag < 2) {
                        isIntersection[flag] = j;
                        flag++;
                    }

                }
            }
        }
        int firStart, firEnd;
        boolean isReverse = false;
        // Orders the two edges so that firStart is not after firEnd. isReverse is true when the
        // line's start lies on the later edge, so the line is walked backwards when spliced in.
        if (isIntersection[0] < isIntersection[1]) {
            firStart = isIntersection[0];
            firEnd = isIntersection[1];
            isReverse = false;
        } else if (isIntersection[0] > isIntersection[1]) {
            firStart = isIntersection[1];
            firEnd = isIntersection[0];
            isReverse = true;
        } else {
            // Both hits on one edge, or fewer than two hits, lead to the same-edge path below,
            // where the direction is decided by distance instead.
            if (isIntersection[0] == isIntersection[1]) {
                firStart = isIntersection[0];
                firEnd = isIntersection[1];
            } else {
                firStart = 0;
                firEnd = 0;
                isReverse = false;
            }
        }
        for (int i = 0; i < polygon.getPointCount(); i++) {
            // Same-edge case. firstPolygon follows every other edge and detours along the line at
            // the shared edge; secondPolygon is just the line, closed from its last point back to
            // its first.
            if (firStart == firEnd) {
                if (i != firStart) {
                    Line line = new Line();
                    line.setStart(polygon.getPoint(i));
                    if (i + 1 == polygon.getPointCount()) {
                        line.setEnd(polygon.getPoint(0));
                    } else {
                        line.setEnd(polygon.getPoint(i + 1));
                    }

                    firstPolygon.addSegment(line, false);
                }
                if (i == firStart) {
                    // The end of the line nearer to vertex i is entered first. Example: if the
                    // line start is 1 unit from vertex i and its end is 4 units away, firDis <
                    // secDis and the line is walked forward.
                    double firDis = GeometryEngine.distance(polygon.getPoint(i), polyline.getPoint(0), spatialReference);
                    double secDis = GeometryEngine.distance(polygon.getPoint(i), polyline.getPoint(polyline.getPointCount() - 1), spatialReference);
                    if (firDis > secDis) {
                        isReverse = true;
                    } else {
                        isReverse = false;
                    }
                    Line line = new Line();
                    if (isReverse) {
                        line.setStart(polygon.getPoint(i));
                        line.setEnd(polyline.getPoint(polyline.getPointCount() - 1));
                    } else {
                        line.setStart(polygon.getPoint(i));
                        line.setEnd(polyline.getPoint(0));
                    }
                    firstPolygon.addSegment(line, false);
                    if (isReverse) {
                        for (int j = 0; j < polyline.getPointCount() - 1; j++) {
                            Line l = new Line();
                            l.setStart(polyline.getPoint(polyline.getPointCount() - j - 1));
                            l.setEnd(polyline.getPoint(polyline.getPointCount() - j - 2));
                            firstPolygon.addSegment(l, false);
                        }
                    } else {
                        for (int j = 0; j < polyline.getPointCount() - 1; j++) {
                            Line l = new Line();
                            l.setStart(polyline.getPoint(j));
                            l.setEnd(polyline.getPoint(j + 1));
                            firstPolygon.addSegment(l, false);
                        }
                    }
                    // The exit leg runs from the far end of the line to the next ring vertex,
                    // wrapping to vertex 0 when i is the last vertex.
                    Line l = new Line();
                    if (i + 1 == polygon.getPointCount()) {
                        if (isReverse) {
                            l.setStart(polyline.getPoint(0));
                            l.setEnd(polygon.getPoint(0));
                        } else {
                            l.setStart(polyline.getPoint(polyline.getPointCount() - 1));
                            l.setEnd(polygon.getPoint(0));
                        }
                    } else {
                        if (isReverse) {
                            l.setStart(polyline.getPoint(0));
                            l.setEnd(polygon.getPoint(i + 1));
                        } else {
                            l.setStart(polyline.getPoint(polyline.getPointCount() - 1));
                            l.setEnd(polygon.getPoint(i + 1));
                        }
                    }
                    firstPolygon.addSegment(l, false);
                    // secondPolygon is only the line itself, closed from end to start.
                    l = new Line();
                    l.setStart(polyline.getPoint(polyline.getPointCount() - 1));
                    l.setEnd(polyline.getPoint(0));
                    secondPolygon.addSegment(l, false);
                    for (int j = 0; j < polyline.getPointCount() - 1; j++) {
                        l = new Line();
                        l.setStart(polyline.getPoint(j));
                        l.setEnd(polyline.getPoint(j + 1));
                        secondPolygon.addSegment(l, false);
                    }
                }

            } else {
                // Because i < firStart, i never reaches the last vertex here, so i+1 needs no
                // wrap.
                if (i < firStart) {
                    Line line = new Line();
                    line.setStart(polygon.getPoint(i));
                    line.setEnd(polygon.getPoint(i + 1));
                    firstPolygon.addSegment(line, false);
                }
                // At the first cut edge, firstPolygon goes from vertex i onto the line and along
                // it, while secondPolygon starts from the near end of the line to vertex i+1.
                if (i == firStart) {
                    Line line = new Line();
                    if (isReverse) {
                        line.setStart(polygon.getPoint(i));
                        line.setEnd(polyline.getPoint(polyline.getPointCount() - 1));
                    } else {
                        line.setStart(polygon.getPoint(i));
                        line.setEnd(polyline.getPoint(0));
                    }
                    firstPolygon.addSegment(line, false);
                    if (isReverse) {
                        for (int j = 0; j < polyline.getPointCount() - 1; j++) {
                            Line l = new Line();
                            l.setStart(polyline.getPoint(polyline.getPointCount() - j - 1));
                            l.setEnd(polyline.getPoint(polyline.getPointCount() - j - 2));
                            firstPolygon.addSegment(l, false);
                        }
                    } else {
                        for (int j = 0; j < polyline.getPointCount() - 1; j++) {
                            Line l = new Line();
                            l.setStart(polyline.getPoint(j));
                            l.setEnd(polyline.getPoint(j + 1));
                            firstPolygon.addSegment(l, false);
                        }
                    }
                    line = new Line();
                    if (isReverse) {
                        line.setStart(polyline.getPoint(polyline.getPointCount() - 1));
                        line.setEnd(polygon.getPoint(i + 1));
                    } else {
                        line.setStart(polyline.getPoint(0));
                        line.setEnd(polygon.getPoint(i + 1));
                    }
                    secondPolygon.addSegment(line, false);
                }
                // Edges strictly between the two cut edges belong to secondPolygon.
                if (i > firStart && i < firEnd) {
                    Line line = new Line();
                    line.setStart(polygon.getPoint(i));
                    line.setEnd(polygon.getPoint(i + 1));
                    secondPolygon.addSegment(line, false);
                }
                // At the second cut edge, secondPolygon goes from vertex i to the far end of the
                // line and back along the line to its start, closing that ring. firstPolygon
                // resumes from the far end of the line to vertex i+1.
                if (i == firEnd) {
                    Line line = new Line();
                    line.setStart(polygon.getPoint(i));
                    if (isReverse) {
                        line.setEnd(polyline.getPoint(0));
                    } else {
                        line.setEnd(polyline.getPoint(polyline.getPointCount() - 1));
                    }

                    secondPolygon.addSegment(line, false);
                    if (isReverse) {
                        for (int j = 0; j < polyline.getPointCount() - 1; j++) {
                            Line l = new Line();
                            l.setStart(polyline.getPoint(j));
                            l.setEnd(polyline.getPoint(j + 1));
                            secondPolygon.addSegment(l, false);
                        }
                    } else {
                        for (int j = 0; j < polyline.getPointCount() - 1; j++) {
                            Line l = new Line();
                            l.setStart(polyline.getPoint(polyline.getPointCount() - j - 1));
                            l.setEnd(polyline.getPoint(polyline.getPointCount() - j - 2));
                            secondPolygon.addSegment(l, false);
                        }
                    }
                    // This leg begins firstPolygon's return, wrapping to vertex 0 when i is the
                    // last vertex.
                    line = new Line();
                    if (isReverse) {
                        line.setStart(polyline.getPoint(0));
                    } else {
                        line.setStart(polyline.getPoint(polyline.getPointCount() - 1));
                    }
                    int m = i + 1;
                    if (m == polygon.getPointCount()) {
                        line.setEnd(polygon.getPoint(0));
                    } else {
                        line.setEnd(polygon.getPoint(m));
                    }

                    firstPolygon.addSegment(line, false);
                }
                // The remaining edges after the second cut close firstPolygon back to vertex 0.
                if (i > firEnd) {
                    Line line = new Line();
                    line.setStart(polygon.getPoint(i));
                    int m = i + 1;
                    if (m == polygon.getPointCount()) {
                        line.setEnd(polygon.getPoint(0));
                    } else {
                        line.setEnd(polygon.getPoint(m));
                    }

                    firstPolygon.addSegment(line, false);
                }
            }
        }
        // Each ring was built as a closed chain, so its last point repeats the first and is
        // removed; firstPolygon is returned before secondPolygon.
        firstPolygon.removePoint(firstPolygon.getPointCount() - 1);
        secondPolygon.removePoint(secondPolygon.getPointCount() - 1);
        List<Geometry> geometries = new ArrayList<>();
        geometries.add(firstPolygon);
        geometries.add(secondPolygon);
        return geometries;
    }

    /**
     * Returns false when any segment of any polyline in the list touches or crosses another
     * segment. Each segment's own and adjacent segments on the same line are skipped. Consecutive
     * duplicate vertices are first removed from the shapes in place, so callers keep the cleaned
     * geometry. A Z-shaped line whose first and third segments cross returns false, and so does a
     * line of three or more segments that closes on its own start.
     */
    private boolean lineSimpleCheck(ArrayList<Geometry> shapes) {
        //2,剔除重复的点
        //3,点不能在其他线上，不能在本线上
        //4,线不能相交

        for (int i = 0 ;i < shapes.size();i++) {
            Polyline pg1 = (Polyline) shapes.get(i);
            //2.
            for (int j = pg1.getPointCount() - 1;j >= 1;j--) {
                // Scanning from the end means a removal only shifts indices that have already been
                // visited.
                Point pt = pg1.getPoint(j);
                Point qt = pg1.getPoint(j - 1);
                if (pt.getX() == qt.getX() && pt.getY() == qt.getY()) {
                    pg1.removePoint(j);
                    continue;
                }
            }
            //3.
            for (int m = 0;m < pg1.getPointCount() - 1;m++) {
                for (int j = 0;j < shapes.size();j++) {
                    Polyline pg2 = (Polyline) shapes.get(j);
                    for (int k = 0;k < pg2.getPointCount() - 1;k++) {
                        // On the same line, segments m-1, m and m+1 are skipped because they share
                        // an endpoint with m by construction.
                        if (j == i) {
                            // 跳过同一条线上的相邻线段
                            if (k == m || k == m - 1 || k == m + 1) {
                                continue;
                            }
                        }
                        double xa = pg1.getPoint(m).getX();
                        double ya = pg1.getPoint(m).getY();
                        double xb = pg1.getPoint(m + 1).getX();
                        double yb = pg1.getPoint(m + 1).getY();
                        double xc = pg2.getPoint(k).getX();
                        double yc = pg2.getPoint(k).getY();
                        double xd = pg2.getPoint(k + 1).getX();
                        double yd = pg2.getPoint(k + 1).getY();
                        // Any result other than None fails the check, including touching endpoints
                        // and a point lying on the other segment.
                        SLineIntersectType res = lineIntersect(xa, ya, xb, yb, xc, yc, xd, yd);
                        if (res != SLineIntersectType.SLineIntersectTypeNone) {
                            return false;
                        }
                    }
                }

            }
        }
        return true;

    }

    /**
     * Returns false when two non-adjacent edges of the ring touch or cross. The vertex list is
     * treated as closed, so the last vertex connects back to the first. Consecutive duplicate
     * vertices are removed in place first; the last and first vertices are not compared for that.
     * Each edge m is compared with the edges k of pg1, skipping m and its two neighbours.
     */
    private boolean polygonSimpleCheck(ArrayList<Geometry> shapes) {
        //2,剔除重复的点
        //3,点不能在其他线上，不能在本线上
        //4,线不能相交


        for (int i = 0;i < shapes.size(); i++){
            Polygon pg1 = (Polygon) shapes.get(i);
            //2.
            for (int j = pg1.getPointCount() - 1;j >= 1;j--) {
                Point pt = pg1.getPoint(j);
                Point qt = pg1.getPoint(j - 1);
                if (pt.getX() == qt.getX() && pt.getY() == qt.getY()) {
                    pg1.removePoint(j);
                    continue;
                }
            }
            //3.
            for (int m = 0;m < pg1.getPointCount();m++) {
                for (int j = 0;j < shapes.size();j++) {
                    for (int k = 0;k < pg1.getPointCount();k++) {
                        // With the single shape that every caller passes, a triangle has no pair
                        // left to test and always passes; with four vertices, edge 0 is tested
                        // only against edge 2.
                        if (j == i) {
                            // 跳过同一个面上的相邻边
                            if (k == m || k == (m - 1 + pg1.getPointCount()) % pg1.getPointCount() || k == (m + 1) % pg1.getPointCount()) {
                                continue;
                            }
                        }
                        double xa = pg1.getPoint(m).getX();
                        double ya = pg1.getPoint(m).getY();
                        // The modulo wraps the edge end indices, so the closing edge from the last
                        // vertex to vertex 0 is included.
                        double xb = pg1.getPoint((m + 1) % pg1.getPointCount()).getX();
                        double yb = pg1.getPoint((m + 1) % pg1.getPointCount()).getY();
                        double xc = pg1.getPoint(k).getX();
                        double yc = pg1.getPoint(k).getY();
                        double xd = pg1.getPoint((k + 1) % pg1.getPointCount()).getX();
                        double yd = pg1.getPoint((k + 1) % pg1.getPointCount()).getY();
                        SLineIntersectType res = lineIntersect(xa, ya, xb, yb, xc, yc, xd, yd);
                        if (res != SLineIntersectType.SLineIntersectTypeNone) {
                            return false;
                        }
                    }
                }

            }
        }
        return true;
    }

    /**
     * Classifies how segment AB meets segment CD. Disjoint bounding boxes return None early.
     * Shared endpoints are then reported by which pair coincides. Finally, cross products place C
     * and D relative to AB (h, i) and A and B relative to CD (j, k). Example: A(0,0), B(2,2),
     * C(0,2), D(2,0) give h=4, i=-4, j=-4, k=4; both products are negative and none is zero, so
     * the result is Single.
     */
    private SLineIntersectType lineIntersect(double xa, double ya, double xb, double yb, double xc, double yc, double xd, double yd) {
        if (Math.max(xa, xb) < Math.min(xc, xd)) {
            return SLineIntersectType.SLineIntersectTypeNone;
        }
        if (Math.min(xa, xb) > Math.max(xc, xd)) {
            return SLineIntersectType.SLineIntersectTypeNone;
        }
        if (Math.max(ya, yb) < Math.min(yc, yd)) {
            return SLineIntersectType.SLineIntersectTypeNone;
        }
        if (Math.min(ya, yb) > Math.max(yc, yd)) {
            return SLineIntersectType.SLineIntersectTypeNone;
        }
        //相交点是同一个点
        if (xa == xc && ya == yc) {
            // Endpoint equality uses exact double comparison, so points that are only nearly equal
            // go on to the cross-product tests.
            return SLineIntersectType.SLineIntersectTypeACSame;
        }
        if (xb == xc && yb == yc) {
            return SLineIntersectType.SLineIntersectTypeBCSame;
        }
        if (xa == xd && ya == yd) {
            return SLineIntersectType.SLineIntersectTypeADSame;
        }
        if (xb == xd && yb == yd) {
            return SLineIntersectType.SLineIntersectTypeBDSame;
        }



        double h, i, j, k;

        // h is zero when C lies on the line through A and B, and i is zero when D does; their
        // signs tell which side each point is on.
        h = (xa - xc) * (yb - yc) - (ya - yc) * (xb - xc);

        i = (xa - xd) * (yb - yd) - (ya - yd) * (xb - xd);

        // C and D strictly on the same side of AB means there is no contact.
        if (h * i > 0) {
            return SLineIntersectType.SLineIntersectTypeNone;
        }
        j = (xc - xa) * (yd - ya) - (yc - ya) * (xd - xa);

        k = (xc - xb) * (yd - yb) - (yc - yb) * (xd - xb);

        if (j * k > 0) {
            return SLineIntersectType.SLineIntersectTypeNone;
        }
        // Zero h means C lies on AB and zero j means A lies on CD; only D or B lying on the other
        // segment (i or k zero) is reported as None.
        if (h == 0 && j == 0) {
            return SLineIntersectType.SLineIntersectTypeACOnLine;
        }
        if (h == 0) {
            return SLineIntersectType.SLineIntersectTypeCOnLine;
        }
        if (j == 0) {
            return SLineIntersectType.SLineIntersectTypeAOnLine;
        }
        if (i == 0 || k == 0) {
            return SLineIntersectType.SLineIntersectTypeNone;
        }
        return SLineIntersectType.SLineIntersectTypeSingle;

    }

    /**
     * Adds the current location as a sketch vertex and refreshes the measure label, but only in
     * track mode with tracking running. Otherwise it does nothing, so it can be called on every
     * location update.
     */
    public void refreshTrack() {
        if (drawModel.getDrawType() == drawModel.TRACK) {

            if (drawModel.getDetailType() == drawModel.TRACK_ING) {
                Point temp = new Point(gMain.melranexLayerLocation.melranexHere().a, gMain.melranexLayerLocation.melranexHere().b, gMain.melranexLayerLocation.melranexHere().c);
                gMain.sketchLayer.melranexSingleTap(temp);
                updateMeasureInfo();
            }
        }

    }

    /**
     * Returns true only while tracking is running, and in that case also shows a toast, so cross
     * and hand clicks explain why they were refused.
     */
    private boolean isTrackIng() {
        boolean isTracking = false;
        if (drawModel.getDrawType() == drawModel.TRACK) {
            if (drawModel.getDetailType() == drawModel.TRACK_ING) {
                isTracking = true;
                ToastUtils.showShort("请先停止追踪");
                return isTracking;
            }
        }
        return isTracking;
    }

    /**
     * Loads the layer's draw record; a null record leaves everything unchanged. Draw mode takes
     * the sketch type from the layer, while edit and measure always start with a polyline. A
     * visible layer goes straight to canDraw. A hidden one first needs the user's consent to show
     * it. For non-VIP users only the two tested layerRightType values can be shown; others lead to
     * the membership or login screen without drawing.
     */
    public void setLayer(String layerName) {
        HashMap<String, Object> layerInfo = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getLayerDrawInfo(MelranexDelegate.mapName, layerName);
        if (layerInfo != null) {
            layerVisible = (int) layerInfo.get("layerVisible");
            layerId = (String) layerInfo.get("layerId");
            layerRightType = (String) layerInfo.get("layerRightType");
            if (gType.equals("draw")) {
                // setCut(false) is what lets canDraw offer the adjacency toggle for polygon layers
                // in draw mode.
                drawModel.setCut(false);
                layerType = (int) layerInfo.get("layerType");
            } else if (gType.equals("edit")) {
                drawModel.setType1Text("线分割");
                drawModel.setType2Text("面分割");
                drawModel.setEditText("目标区将从线的左右被分割");
                drawModel.setMeasure(true);
                drawModel.setCut(true);
                drawModel.setShowTip(false);
                layerType = MelranexConstants.LayerType.EDITPOLYLINE.getId();
            } else if (gType.equals("measure")) {
                drawModel.setShowDone(false);
                drawModel.setType1Text("距离");
                drawModel.setType2Text("面积");
                drawModel.setMeasureTxt("0");
                drawModel.setMeasure(true);
                drawModel.setCut(true);
                drawModel.setShowTip(false);
                layerType = MelranexConstants.LayerType.EDITPOLYLINE.getId();
            }
            if (layerVisible == 0) {
                // Called before the isVip and isLogin flags are read below.
                MelranexDelegate.getLoginInfo();
                if (MelranexDelegate.isVip) {
                    new MelranexAlertDialog(gMain).builder().setMessage("图层打开状态才能采集，是否打开图层").setPositiveButton("打开", new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Shows the layer through MainActivity and only then calls canDraw;
                            // answering no leaves layerName as it was.
                            gMain.setLayerVisible(layerName, layerId, true, layerType);
                            canDraw(layerName);
                        }
                    }).setNegativeButton("不", new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                } else {
                    if ((layerRightType.equals("gaode") || layerRightType.equals("google"))) {
                        new MelranexAlertDialog(gMain).builder().setMessage("图层打开状态才能采集，是否打开图层").setPositiveButton("打开", new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                gMain.setLayerVisible(layerName, layerId, true, layerType);
                                canDraw(layerName);
                            }
                        }).setNegativeButton("不", new OnClickListener() {

                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                    } else {
                        // Non-VIP users without access are sent to buy membership when logged in,
                        // and to login otherwise; canDraw is not called in either case.
                        if (MelranexDelegate.isLogin) {
                            new MelranexAlertDialog(gMain).builder().setTitle("购买会员").setMessage("未开通会员，不能打开此图层").setPositiveButton("开通", new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(gMain, MelranexBuyMemberActivity.class);
                                    gMain.startActivity(intent);
                                }
                            }).setNegativeButton("不", new OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                        } else {
                            new MelranexAlertDialog(gMain).builder().setTitle("未登录").setMessage("未登录，不能打开此图层").setPositiveButton("登录", new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(gMain, MelranexLoginActivity.class);
                                    gMain.startActivity(intent);
                                }
                            }).setNegativeButton("不", new OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                        }
                    }
                }
            } else {
                canDraw(layerName);
            }
        }
    }

    /**
     * Makes name the current layer and persists it in mp_editlayer, which initData reads to
     * restore it. It resets the draw flag, so done, back and clear wait for refresh, and it
     * switches the sketch geometry by layerType. Adjacency is offered only for polygon layers
     * while isCut is false, which setLayer arranges in draw mode.
     */
    private void canDraw(String name) {
        layerName = name;
        drawModel.setTxtLayer(layerName);
        drawModel.setDraw(false);
        drawModel.setDrawType(drawModel.getDrawType());
        drawModel.setDetailType(drawModel.getDetailType());
        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateMapInfo(MelranexDelegate.mapName, "mp_editlayer", layerName);
        drawModel.setLayerType(MelranexDelegate.getLayerIcon(layerType));
        if (layerType == MelranexConstants.LayerType.EDITPOLYGON.getId()) {
            if (drawModel.isCut()) {
                drawModel.setShowAdjacent(false);
            } else {
                drawModel.setShowAdjacent(true);
            }
            gMain.sketchLayer.melranexType(Geometry.Type.POLYGON);
        } else if (layerType == MelranexConstants.LayerType.EDITPOLYLINE.getId()) {
            drawModel.setShowAdjacent(false);
            gMain.sketchLayer.melranexType(Geometry.Type.POLYLINE);
        } else if (layerType == MelranexConstants.LayerType.EDITPOINT.getId()) {
            drawModel.setShowAdjacent(false);
            gMain.sketchLayer.melranexType(Geometry.Type.POINT);
        }
        drawModel.setLayerType(MelranexDelegate.getLayerIcon(layerType));

        // Draw type 0, the value set in initView, shows the cross-hair.
        if (drawModel.getDrawType() == 0) {
            gMain.showhideCross(true, 1);
        }
    }

    /**
     * A positive count enables done, back and clear; zero or a negative count disables them.
     */
    public void refresh(int attributes) {
        if (attributes > 0) {
            drawModel.setDraw(true);
        } else {
            drawModel.setDraw(false);
        }

    }

    /**
     * Dims the screen with the cover and shows the help popup, 220 by 232 dp, centred over this
     * panel. The cover is removed in the dismiss listener, so it clears whether the popup closes
     * through its close image, an outside touch or the back key.
     */
    private void showPop() {
        gMain.showCover();
        View contentView = gMain.getLayoutInflater().inflate(R.layout.pop_adjacent, null);
        ImageView imageView8 = (ImageView) contentView.findViewById(R.id.imageView8);
        TextView textView29 = (TextView) contentView.findViewById(R.id.textView29);
        ImageView imageView11 = (ImageView) contentView.findViewById(R.id.imageView11);
        TextView textView30 = (TextView) contentView.findViewById(R.id.textView30);
        // 创建一个PopupWindow对象
        final PopupWindow window = new PopupWindow(contentView, ConvertUtils.dp2px(220), ConvertUtils.dp2px(232));
        imageView8.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();

            }
        });
        // 设置透明背景
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // 设置PopupWindow是否能获得焦点
        window.setFocusable(true);
        // 设置PopupWindow外部是否可触摸
        window.setOutsideTouchable(true);
        window.update();
        window.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                gMain.hideCover();

            }
        });
        // In edit mode the two labels and the icon switch to the split-mode content after the
        // popup is shown; the views update in place.
        if (gType.equals("edit")) {
            textView29.setText("分割模式");
            textView30.setText("分割模式");
            imageView11.setImageResource(R.mipmap.ziduan);
        }

    }
}
