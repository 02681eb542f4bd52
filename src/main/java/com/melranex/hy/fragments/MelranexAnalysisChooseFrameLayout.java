/*
 * Implements a map analysis panel that measures how the area of a given geometry splits across the
 * features of a chosen layer, optionally grouped by one field, and shows the split as a list and a
 * pie chart. initData must run first to store the geometry and build the list adapter. refresh
 * records the chosen layer and field and sets the static MainActivity.gAnalysisLayer that
 * AnalysisTask reads on every run. The start button runs AnalysisTask in "analysis" mode, which
 * queries and clips features in the background and then fills the list and chart. Tapping a result
 * row runs it again in "draw" mode to outline that row's area on the map through the hosting
 * MainActivity.
 */
package com.melranex.hy.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.MapGeometry;
import com.github.mikephil.chart_3_0_1v.animation.Easing;
import com.github.mikephil.chart_3_0_1v.data.PieEntry;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.activitys.MelranexChooseFieldActivity;
import com.melranex.hy.activitys.MelranexChooseLayerActivity;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutAnalysischooseBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.model.AnalysisChooseModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexAlertProgressDialog;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;
import com.melranex.hy.utils.chart.PieChartEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MelranexAnalysisChooseFrameLayout extends FrameLayout {
    private MainActivity gMain;
    private AnalysisChooseModel analysisChooseModel;
    /**
     * Analysis area supplied by initData. It is the clip shape for every query, and its own area
     * is the 100% base for all percentages.
     */
    private Geometry gGeometry;
    private MelranexLayerFeatureInterface layerFeatureInterface;
    private FramelayoutAnalysischooseBinding binding;
    /**
     * Rows shown under the chart. onPostExecute appends the total row first, then one row per
     * category, and the click handlers treat index 0 as the total row.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;
    /**
     * Row whose eye was last tapped. onPostExecute in draw mode looks up its index to decide what
     * to draw.
     */
    private RecyclerViewModel gRecyclerViewModel;
    private String analysisName;
    /**
     * Column name used both in the SQL select list and as the JSON key for reading each row's
     * field value. fieldName is only the label shown in the panel.
     */
    private String realFieldName;
    private String fieldName;
    private String id;
    /**
     * Layer name from initData, forwarded to the layer picker as "exitLayer".
     */
    private String exitLayerName;
    /**
     * Shared by task runs: onPreExecute assigns it and onPostExecute dismisses it on both of its
     * exit paths.
     */
    private MelranexAlertProgressDialog progress;

    public MelranexAnalysisChooseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The cast means this view can only be inflated by a MainActivity; any other context
        // throws ClassCastException.
        gMain = (MainActivity) context;
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(gMain), R.layout.framelayout_analysischoose, this, true);

        // Layer and field labels start as the "请选择" placeholder until refresh replaces them.
        analysisChooseModel = new AnalysisChooseModel("请选择", "请选择");
        analysisChooseModel.setTitle("分析");
        binding.setCloseClick(closeClick);
        binding.setStartClick(startClick);
        binding.setLayerClick(layerClick);
        binding.setFieldClick(fieldClick);
        binding.setRightTextClick(fullClick);
        binding.setIntersectClick(intersectClick);
        binding.setProportionClick(proportionClick);
        binding.setAnalysismodel(analysisChooseModel);
        binding.setIntersectHelpClick(intersectHelpClick);
        binding.setProportionHelpClick(proportionHelpClick);


        //图表初始化
        binding.pieChart.setUsePercentValues(true);
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setExtraOffsets(5, 10, 5, 5);

        binding.pieChart.setRotationAngle(120);

        // draw pie chart having transparent hole in center
         binding.pieChart.setDrawHoleEnabled(true);

        // Pie slices animate in along the Y axis over 1400 ms with ease-in-out.
        binding.pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        binding.pieChart.getLegend().setEnabled(false);
    }

    /**
     * Must run before any analysis, because AnalysisTask.onPostExecute adds rows to the list and
     * adapter created here.
     */
    public void initData(Geometry geometry, String layerName) {
        gGeometry = geometry;
        exitLayerName = layerName;
        recyclerViewModels = new ArrayList<>();
        adapter = new MelranexRecyclerViewNormalAdapter(gMain, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel recyclerViewModel) {
                // Remembered so that AnalysisTask.onPostExecute can find this row's index once the
                // background query finishes.
                gRecyclerViewModel = recyclerViewModel;
                gMain.restTemp();
                // Tapping the selected row only deselects it. Tapping another row clears every eye
                // first, so at most one row is selected at a time.
                if (recyclerViewModel.isRightChoose()) {
                    recyclerViewModel.setRightChoose(false);
                    recyclerViewModel.setImgRight(R.mipmap.icn_eye_lite);
                } else {
                    for (int i = 0; i < recyclerViewModels.size(); i++) {
                        RecyclerViewModel model = recyclerViewModels.get(i);
                        model.setRightChoose(false);
                        model.setImgRight(R.mipmap.icn_eye_lite);
                    }
                    recyclerViewModel.setRightChoose(true);
                    recyclerViewModel.setImgRight(R.mipmap.icn_eye_black);
                    // Row 0 is the total-area row, so the input geometry is drawn and zoomed to
                    // directly, without a query.
                    if (position == 0)//请求该范围
                    {
                        gMain.drawGeometry(gGeometry, "");
                        gMain.zoomtoGeometry(gGeometry);
                    } else {
                        // Other rows run the query again in draw mode and pass the row title as
                        // the category whose area should be outlined.
                        new AnalysisTask().execute("draw", recyclerViewModel.getTxtTitle(), "");
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });


        // The eye icon follows exactly the same toggle and draw logic as tapping the row itself.
        adapter.setOnRightImageClickListener(new MelranexRecyclerViewNormalAdapter.OnRightImageListener() {
            @Override
            public void onRightImageClick(int position, RecyclerViewModel recyclerViewModel) {
                gRecyclerViewModel = recyclerViewModel;
                gMain.restTemp();
                if (recyclerViewModel.isRightChoose()) {
                    recyclerViewModel.setRightChoose(false);
                    recyclerViewModel.setImgRight(R.mipmap.icn_eye_lite);
                } else {
                    for (int i = 0; i < recyclerViewModels.size(); i++) {
                        RecyclerViewModel model = recyclerViewModels.get(i);
                        model.setRightChoose(false);
                        model.setImgRight(R.mipmap.icn_eye_lite);
                    }
                    recyclerViewModel.setRightChoose(true);
                    recyclerViewModel.setImgRight(R.mipmap.icn_eye_black);
                    if (position == 0)//请求该范围
                    {
                        gMain.drawGeometry(gGeometry, "");
                        gMain.zoomtoGeometry(gGeometry);
                    } else {
                        new AnalysisTask().execute("draw", recyclerViewModel.getTxtTitle(), "");
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Runs the layer query off the UI thread. strings[0] picks the mode ("analysis" or draw), and
     * strings[1] names the category to draw. Results go to typeList/valueList or drawGeometry,
     * which onPostExecute then reads.
     */
    public class AnalysisTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Kept parallel: typeList.get(i) names a category and valueList.get(i) holds its summed
         * area, so every reorder must swap both lists together.
         */
        ArrayList<String> typeList = new ArrayList<>();
        ArrayList<Double> valueList = new ArrayList<>();
        Geometry drawGeometry;
        String drawType ;
        String gType;

        @Override
        protected Boolean doInBackground(String... strings) {
            gType = strings[0];
            drawType = strings[1];
            // Reads the layer that refresh last resolved. If none was chosen, the task returns
            // false and onPostExecute shows a toast instead of results.
            layerFeatureInterface = (MelranexLayerFeatureInterface) MainActivity.gAnalysisLayer;
            if (layerFeatureInterface == null)
                return false;
            // The bounding box of the analysis geometry serves as a cheap prefilter before the
            // exact intersection.
            Envelope query = new Envelope();
            gGeometry.queryEnvelope(query);
            JsonFactory jsonFactory = new JsonFactory();
            if (analysisChooseModel.isFieldChoose()) {
                // Selects features whose extent overlaps the query box. For a box with x from 0 to
                // 10, a feature with xmin 8 and xmax 20 passes (8<10 and 20>0), while one with
                // xmin 12 fails. Locale.US keeps the decimal point a '.' in the formatted numbers.
                JSONArray geometrys = layerFeatureInterface.melranexSearchBySQL(String.format(Locale.US, "select shape,%s from attribute join geometry on attribute.sp_id=geometry.sp_id where xmin<%f and ymin<%f and xmax>%f and ymax>%f", realFieldName, query.getXMax(), query.getYMax(), query.getXMin(), query.getYMin()));
                List<Geometry> geometries = new ArrayList<>();
                for (int i = 0; i < geometrys.length(); i++) {
                    try {
                        JSONObject js = geometrys.getJSONObject(i);
                        // The shape column holds the geometry as JSON, which is parsed with a
                        // Jackson parser.
                        MapGeometry mapGeometry = GeometryEngine.jsonToGeometry(jsonFactory.createJsonParser(js.getString("shape")));
                        // Clips the feature to the exact analysis geometry in the layer's spatial
                        // reference, so only the overlapping part is measured.
                        Geometry intersection = GeometryEngine.intersect(mapGeometry.getGeometry(), gGeometry, layerFeatureInterface.melranexSR());
                        if (intersection == null || intersection.isEmpty() )
                            continue;
                        // Pieces with no positive measured area are skipped. Writing the test as
                        // !(x > 0) also rejects NaN.
                        if (!(gMain.mapAreaValue(intersection) > 0))
                            continue;
                        String title = js.getString(realFieldName);
                        if (gType.equals("analysis")) {

                            // Looks up the category linearly and opens a zero slot the first time
                            // a value appears. For features A(3), B(2), A(4), the lists end as
                            // [A,B] and [7,2].
                            int index = typeList.indexOf(title);
                            if (!typeList.contains(title)) {
                                typeList.add(title);
                                valueList.add(new Double(0));
                                index = typeList.size() - 1;
                            }
                            valueList.set(index, valueList.get(index) + gMain.melranexMapAreaValue(intersection));
                        } else {
                            // The "未知" row collects every clipped piece, so onPostExecute can
                            // subtract their union from the whole geometry. Named rows collect
                            // only pieces whose field value matches.
                            if (strings[1].equals("未知")) {
                                geometries.add(intersection);
                            } else {
                                if (title.equals(strings[1])) {
                                    geometries.add(intersection);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (gType.equals("analysis")) {
                    //排序
                    for (int i = 0; i < typeList.size(); i++) {
                        for (int j = 0; j < typeList.size() - i - 1; j++) {
                            if (valueList.get(j)<valueList.get(j+1))
                            {
                                Double tempV=valueList.get(j);
                                valueList.set(j,valueList.get(j+1));
                                valueList.set(j+1,tempV);
                                String tempT=typeList.get(j);
                                typeList.set(j,typeList.get(j+1));
                                typeList.set(j+1,tempT);
                            }
                        }
                    }
                } else {
                    Geometry[] geometries1 = new Geometry[geometries.size()];
                    geometries.toArray(geometries1);
                    // Merges the matching pieces into one geometry for drawing. onPostExecute
                    // handles a null result by falling back to the whole geometry.
                    drawGeometry = GeometryEngine.union(geometries1, layerFeatureInterface.melranexSR());
                }
                // When the query matches no rows at all, the whole analysis area is reported as a
                // single "未知" category.
                if (geometrys.length() == 0) {
                    typeList.add("未知");
                    valueList.add(gMain.melranexMapAreaValue(gGeometry));
                }
            } else {
                List<Geometry> geometries = new ArrayList<>();
                // Same extent prefilter as above, but without the field column, because
                // intersection mode needs only shapes.
                JSONArray array = layerFeatureInterface.melranexSearchBySQL(String.format(Locale.US, "select shape from attribute join geometry on attribute.sp_id=geometry.sp_id where xmin<%f and ymin<%f and xmax>%f and ymax>%f", query.getXMax(), query.getYMax(), query.getXMin(), query.getYMin()));
                double value = 0;
                for (int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject js = array.getJSONObject(i);
                        MapGeometry mapGeometry = GeometryEngine.jsonToGeometry(jsonFactory.createJsonParser(js.getString("shape")));
                        Geometry intersection = GeometryEngine.intersect(mapGeometry.getGeometry(), gGeometry, layerFeatureInterface.melranexSR());
                        // Here empty pieces are filtered by planar calculateArea2D, while the
                        // reported value still comes from the host's area measure.
                        if (intersection == null || intersection.isEmpty()|| !(intersection.calculateArea2D() > 0))
                            continue;
                        if (gType.equals("analysis")) {
                            value += gMain.melranexMapAreaValue(intersection);
                        } else {
                            geometries.add(intersection);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                    // Produces an inside slice and an outside slice, labelled with the layer name
                    // up to its first '@'. With a total of 100 and 30 inside, the slices are 30
                    // and 70. If inside exceeds the total, outside is clamped to 0.
                    if (gType.equals("analysis")) {
                        typeList.add(String.format("%s(内)", analysisChooseModel.getLayerName().split("@")[0]));
                        typeList.add(String.format("%s(外)", analysisChooseModel.getLayerName().split("@")[0]));
                        valueList.add(new Double(value));
                        valueList.add(Math.max(0, gMain.melranexMapAreaValue(gGeometry) - value));
                    } else {
                        Geometry[] geometries1 = new Geometry[geometries.size()];
                        geometries.toArray(geometries1);
                        drawGeometry = GeometryEngine.union(geometries1, layerFeatureInterface.melranexSR());
                    }
            }
            return true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog opens on the UI thread before doInBackground starts.
            progress = MelranexDelegate.melranexShowProgress(gMain, "分析中");
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // False only when no analysis layer was set; the dialog is closed before the toast.
            if (!aBoolean) {
                progress.melranexDialogDismiss();
                ToastUtils.showShort("请先选择图层");
                return;
            }
            if (gType.equals("analysis")) {
                // allValues sums the category areas, while allValue is the area of the whole
                // analysis geometry. Comparing them yields the leftover "未知" area and the overlap
                // warning.
                Double allValues = 0.0;
                MelranexDelegate.melranexColors();
                double allValue = 0;
                allValue = gMain.melranexMapAreaValue(gGeometry);
                ArrayList<PieEntry> entryArrayList = new ArrayList<>();
                // The total row is added first and starts selected, which makes it index 0. The
                // click handlers and the draw branch below depend on that position.
                RecyclerViewModel recyclerViewModel = new RecyclerViewModel("", "总面积", String.format("%s(%s)", MelranexDelegate.melranexRound(allValue, 2), MelranexDelegate.areaUnit), R.layout.recyclerview_elementdetail);
                recyclerViewModel.setRightImgVisible(true);
                recyclerViewModel.setRightChoose(true);
                recyclerViewModel.setImgRight(R.mipmap.icn_eye_black);
                recyclerViewModels.add(recyclerViewModel);
                for (int i = 0; i < typeList.size(); i++) {
                    // Each share is value*100/total; for example, 25 of 200 gives 12.5 before
                    // rounding to two places.
                    RecyclerViewModel recyclerViewModel1 = new RecyclerViewModel("", typeList.get(i), String.format("%s%% %s(%s)", MelranexDelegate.melranexRound(valueList.get(i) * 100 / allValue, 2), MelranexDelegate.melranexRound(valueList.get(i), 2), MelranexDelegate.areaUnit), R.layout.recyclerview_elementdetail);
                    recyclerViewModel1.setImgRight(R.mipmap.icn_eye_lite);
                    recyclerViewModel1.setRightImgVisible(true);
                    recyclerViewModel1.setRightChoose(false);
                    // A positive share that would round to zero is shown as "<0.01%". For example,
                    // 0.05 of 1000 is 0.005%.
                    if (valueList.get(i)>0&&(valueList.get(i) * 100 / allValue)<0.01)
                    {
                        recyclerViewModel1.setTxtDetail(String.format("<0.01%% %s(%s)", MelranexDelegate.melranexRound(valueList.get(i), 2), MelranexDelegate.areaUnit));
                    }
                    recyclerViewModels.add(recyclerViewModel1);
                    if (analysisChooseModel.isFieldChoose()) {
                        // In field mode each slice carries a Boolean data flag that is true when
                        // its share exceeds 5%. Labels keep only the text before the first '@'.
                        entryArrayList.add(new PieEntry((float) (valueList.get(i) * 100 / allValue), typeList.get(i).split("@")[0], (valueList.get(i) * 100 / allValue) > 5));
                    } else {
                        entryArrayList.add(new PieEntry((float) (valueList.get(i) * 100 / allValue), typeList.get(i).split("@")[0]));
                    }
                    allValues += valueList.get(i);
                }
                // In field mode, area not covered by any category becomes an extra "未知" row and
                // slice.
                if (analysisChooseModel.isFieldChoose()) {
                    if (allValue > allValues) {
                        RecyclerViewModel recyclerViewModel1 = new RecyclerViewModel("", "未知", String.format("%s%% %s(%s)", MelranexDelegate.melranexRound((allValue - allValues) * 100 / allValue, 2), MelranexDelegate.melranexRound(allValue - allValues, 2), MelranexDelegate.areaUnit), R.layout.recyclerview_elementdetail);
                        recyclerViewModel1.setImgRight(R.mipmap.icn_eye_lite);
                        recyclerViewModel1.setRightImgVisible(true);
                        recyclerViewModel1.setRightChoose(false);
                        // A leftover that is positive but below 0.01% is left out of both list and
                        // chart. For example, a total of 100 with categories summing to 99.995
                        // leaves 0.005%, which is dropped.
                        if (allValue - allValues > 0 && ((allValue - allValues) * 100 / allValue) < 0.01) {
                        } else {
                            recyclerViewModels.add(recyclerViewModel1);
                            entryArrayList.add(new PieEntry((float) ((float) (allValue - allValues) * 100 / allValue), "未知"));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                analysisChooseModel.setResultShow(true);
                analysisChooseModel.setTitle("分析结果");
                // Builds the pie from the collected entries using the delegate's colour list, then
                // sets the centre hole and turns the legend off.
                PieChartEntity chartEntity = new PieChartEntity(binding.pieChart, entryArrayList, new String[0], MelranexDelegate.melranexColors(), 8, Color.parseColor("#3A3D42"));
                chartEntity.setHoleEnabled(0, 40, 0, 40);
                chartEntity.setLegendEnabled(false);
                // Categories summing to more than the total means some area was counted twice,
                // that is, features overlap within the layer, so the user is warned.
                if (allValues > allValue) {
                    ToastUtils.showShort("要素可能存在拓扑错误");
                }
            } else {
                gMain.restTemp();
                // Finds the position of the row that started this draw run, as saved by the click
                // handler.
                int recominedViews = recyclerViewModels.indexOf(gRecyclerViewModel);
                if (recominedViews == 0)//全部范围
                {
                    gMain.drawGeometry(drawGeometry, "");
                    gMain.zoomtoGeometry(drawGeometry);
                } else {
                    if (analysisChooseModel.isFieldChoose())//字段占比
                    {
                        // For "未知", outlines the part of the analysis area left uncovered after
                        // subtracting the union of all pieces. With no union, the whole area is
                        // shown.
                        if (drawType.equals("未知"))
                        {
                            if (drawGeometry==null)
                            {
                                gMain.drawGeometry(gGeometry, "");
                                gMain.zoomtoGeometry(gGeometry);
                            }else {
                                Geometry intersection = GeometryEngine.difference(gGeometry,drawGeometry, layerFeatureInterface.melranexSR());
                                gMain.drawGeometry(intersection, "");
                                gMain.zoomtoGeometry(intersection);
                            }
                        }else {
                            if (drawGeometry==null)
                            {
                                gMain.drawGeometry(gGeometry, "");
                                gMain.zoomtoGeometry(gGeometry);
                            }else {
                                gMain.drawGeometry(drawGeometry, "");
                                gMain.zoomtoGeometry(drawGeometry);
                            }
                        }
                    } else {//相交分析
                        // In intersection mode the rows are total (0), inside (1) and outside (2).
                        // The inside row draws nothing when no feature overlapped.
                        if (recominedViews == 1)//内
                        {
                            if (drawGeometry!=null) {
                                gMain.drawGeometry(drawGeometry, "");
                                gMain.zoomtoGeometry(drawGeometry);
                            }
                        } else {//外
                            // The outside row is the analysis area minus the union of the
                            // overlapping pieces, or the whole area when nothing overlapped.
                            if (drawGeometry==null)
                            {
                                gMain.drawGeometry(gGeometry, "");
                                gMain.zoomtoGeometry(gGeometry);
                            }else {
                                Geometry intersection = GeometryEngine.difference(gGeometry,drawGeometry, layerFeatureInterface.melranexSR());
                                gMain.drawGeometry(intersection, "");
                                gMain.zoomtoGeometry(intersection);
                            }
                        }
                    }
                }
            }
            // Dismissed only after drawing, so the dialog covers the difference computation as
            // well.
            progress.melranexDialogDismiss();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled(Boolean aBoolean) {
            super.onCancelled(aBoolean);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Shows a help popup: type 0 describes intersection analysis and type 1 describes proportion
     * analysis. Any other value leaves the layout's default texts.
     */
    private void showPop(int type)
    {
        // The cover is shown before the popup and removed only in the dismiss listener, so every
        // way of closing the popup also clears it.
        gMain.showCover();
        View viewPop = gMain.getLayoutInflater().inflate(R.layout.pop_adjacent, null);
        ImageView imageView=(ImageView)viewPop.findViewById(R.id.imageView8);
        // Fixed popup size of 220 by 232 dp, converted to pixels.
        PopupWindow popupWindow = new PopupWindow(viewPop, ConvertUtils.dp2px(220), ConvertUtils.dp2px(232));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        TextView title=(TextView)viewPop.findViewById(R.id.textView29);
        ImageView icon=(ImageView) viewPop.findViewById(R.id.imageView11);
        TextView content=(TextView)viewPop.findViewById(R.id.textView30);
        if (type==0) {
            icon.setImageResource(R.mipmap.tuceng);
            title.setText("相交分析");
            content.setText(getResources().getString(R.string.intersect_info));

        }else if (type==1)
        {
            icon.setImageResource(R.mipmap.ziduan);
            title.setText("占比分析");
            content.setText(getResources().getString(R.string.proportion_info));
        }
        // A background drawable is set, here fully transparent, because PopupWindow needs one for
        // outside touches to dismiss it on older platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        popupWindow.setFocusable(true);//使其聚焦
        popupWindow.setOutsideTouchable(true);//设置允许在外点击消失
        popupWindow.update();
        popupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0,0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                gMain.hideCover();
            }
        });
    }
    /**
     * A null layerName or fieldName leaves the previous choice in place. The layer name is
     * resolved once here into the static gAnalysisLayer that AnalysisTask reads. realFieldName
     * changes only together with fieldName.
     */
    public void refresh(String layerName, String realFieldName, String fieldName, String id) {
        if (layerName != null) {
            this.analysisName = layerName;
            analysisChooseModel.setLayerName(layerName);
            MainActivity.gAnalysisLayer = MainActivity.getlayer(layerName);
        }
        if (fieldName != null) {
            this.realFieldName = realFieldName;
            this.fieldName = fieldName;
            analysisChooseModel.setFieldName(fieldName);
        }
        this.id = id;
    }

    /**
     * While full-screen, the first close only leaves full-screen mode; a second close hides the
     * panel.
     */
    OnClickListener closeClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (analysisChooseModel.isFull())//已经全屏
            {
                analysisChooseModel.setFull(false);
                gMain.hideFullView(MelranexAnalysisChooseFrameLayout.class.getName());
            } else
                gMain.hideView(MelranexAnalysisChooseFrameLayout.this);
        }
    };
    /**
     * Analysis type 0 is intersection and 1 is proportion; clicking the already active type does
     * nothing.
     */
    View.OnClickListener intersectClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (analysisChooseModel.getAnalysisType() == 1)
                analysisChooseModel.setAnalysisType(0);
        }
    };
    View.OnClickListener intersectHelpClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showPop(0);
        }
    };
    View.OnClickListener proportionHelpClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showPop(1);
        }
    };
    View.OnClickListener proportionClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (analysisChooseModel.getAnalysisType() == 0)
                analysisChooseModel.setAnalysisType(1);
        }
    };
    /**
     * Enters full-screen once; later clicks do nothing until closeClick resets the flag.
     */
    View.OnClickListener fullClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!analysisChooseModel.isFull()) {
                analysisChooseModel.setFull(true);
                gMain.showFullView(MelranexAnalysisChooseFrameLayout.class.getName());
            }
        }
    };
    /**
     * Runs with whatever layer and field refresh last stored. A missing layer is reported after
     * the task returns false.
     */
    View.OnClickListener startClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ToastUtils.showShort("分析过程中请不要关闭屏幕");
            new AnalysisTask().execute("analysis", "", "");
        }
    };
    View.OnClickListener layerClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(gMain, MelranexChooseLayerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("layers", gMain.analysisLayers);
            // The "fileds" extra is true only in proportion mode, and the result returns to
            // MainActivity under REQUEST_CHOOSEANALYSISLAYER.
            if (analysisChooseModel.getAnalysisType() == 0) {
                bundle.putBoolean("fileds", false);
            } else {
                bundle.putBoolean("fileds", true);
            }
            bundle.putString("exitLayer", exitLayerName);
            intent.putExtras(bundle);
            gMain.startActivityForResult(intent, MainActivity.REQUEST_CHOOSEANALYSISLAYER);
        }
    };
    View.OnClickListener fieldClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Choosing a field needs the layer name that refresh stores, so this is refused until
            // a layer is chosen.
            if (analysisName == null) {
                ToastUtils.showShort("请先选择图层");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("name", analysisName);
            bundle.putString("type", "analysis");
            Intent intent = new Intent(gMain, MelranexChooseFieldActivity.class);
            intent.putExtras(bundle);
            gMain.startActivityForResult(intent, MainActivity.REQUEST_CHOOSEANALYSISFIELD);
        }
    };
}
