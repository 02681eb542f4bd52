/*
 * Shows one feature of a named map layer as a list of attribute rows, draws and zooms to its shape
 * on the hosting MainActivity, and writes edits of the name and dtMark rows back to the layer. The
 * constructor casts the context to MainActivity and inflates the binding, and initData then fills
 * the list, so initData must run before continueClick, which reads the rows. trailModel holds the
 * full-screen flag that the close and full listeners share. continueClick turns the stored
 * hh:mm:ss duration into milliseconds and hands it, with the trail name from row 0, to
 * MainActivity to resume recording.
 */
package com.melranex.hy.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.esri.core.geometry.Geometry;
import com.melranex.hy.R;
import com.melranex.hy.MelranexApplication;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutTrailinfoBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.model.TrailModel;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MelranexTrailInfoFrameLayout extends FrameLayout {

    /**
     * Set by casting the constructor's context, so this view can only be built inside
     * MainActivity; any other context throws ClassCastException.
     */
    private MainActivity gMain;

    private FramelayoutTrailinfoBinding binding;

    private String gElementId;

    private MelranexLayerFeatureInterface layerFeatureInterface;

    private ArrayList<RecyclerViewModel> recyclerViewModels;

    /**
     * Closing takes two steps: from full screen the first tap only returns to normal size, and a
     * second tap hides the panel and calls restTemp.
     */
    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (trailModel.isFull()) {
                trailModel.setFull(false);
                gMain.hideFullView(MelranexTrailInfoFrameLayout.class.getName());
            } else {
                gMain.hideView(MelranexTrailInfoFrameLayout.this);
                gMain.restTemp();
            }
        }
    };

    /**
     * Only switches into full view; a tap while already full does nothing.
     */
    View.OnClickListener fullClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!trailModel.isFull()) {
                trailModel.setFull(true);
                gMain.showFullView(MelranexTrailInfoFrameLayout.class.getName());
            }
        }
    };

    /**
     * Runs from the constructor body, after all field initializers, so continueClick is already
     * set even though it is declared further down.
     */
    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(gMain), R.layout.framelayout_trailinfo, this, true);
        binding.setCloseClick(closeClick);
        binding.setRightTextClick(fullClick);
        binding.setContinueClick(continueClick);
        trailModel = new TrailModel(false, 0, "");
        binding.setTrailmodel(trailModel);
    }

    private MelranexRecyclerViewNormalAdapter adapter;

    /**
     * layerName must name a layer that implements MelranexLayerFeatureInterface, or the cast throws.
     * Rows are rebuilt from scratch on every call.
     */
    public void initData(String elementId, String layerName) {
        // Kept in a field because the edit handlers write back to this element after their dialog
        // returns.
        gElementId = elementId;
        recyclerViewModels = new ArrayList<>();
        // Any field whose name is in this system list gets no row.
        List<String> filters = MelranexDelegate.melranexSystemFields();

        layerFeatureInterface = (MelranexLayerFeatureInterface) MainActivity.getlayer(layerName);
        JSONArray fields = layerFeatureInterface.melranexFields();
        HashMap<String, String> attributes = layerFeatureInterface.melranexAttributes(elementId);
        Geometry geometry = layerFeatureInterface.melranexShape(elementId);
        // restTemp runs before the shape is drawn under the "trail" tag and zoomed to.
        gMain.restTemp();
        gMain.drawGeometry(geometry,"trail");
        gMain.zoomtoGeometry(geometry);

        for (int i = 0; i < fields.length(); i++) {
            try {
                JSONObject att = fields.getJSONObject(i);

                // att.get throws JSONException when a field has no "name"; the catch below skips
                // only that field.
                if (filters.contains(att.get("name"))) {
                    continue;
                }
                // The 名称 field becomes the title row with id "name" and goes to index 0, which
                // continueClick reads as the trail name; with no 名称 field, index 0 holds the first
                // ordinary row.
                if (att.get("name").equals("名称")) {
                    RecyclerViewModel recyclerViewModel = new RecyclerViewModel("name", attributes.get("名称"),
                            "", R.layout.recyclerview_trailinfotitle);
                    recyclerViewModels.add(0, recyclerViewModel);
                } else {
                    RecyclerViewModel recyclerViewModel = new RecyclerViewModel("", att.get("name").toString(),
                            attributes.get(att.get("name").toString()), R.layout.recyclerview_trailinfo);
                    // The id "dtMark" is what the click handler matches on, and the title becomes
                    // the 备注 label while the value stays as the detail.
                    if (att.get("name").equals("dtMark")) {
                        recyclerViewModel.setTxtId("dtMark");
                        recyclerViewModel.setTxtTitle("备注");
                    }
                    recyclerViewModels.add(recyclerViewModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        adapter = new MelranexRecyclerViewNormalAdapter(gMain, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);

        // Clicks are routed by txtId, so only the "name" and "dtMark" rows open an editor and all
        // other rows ignore taps.
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, final RecyclerViewModel model) {
                if (model.getTxtId().equals("name")) {
                    // The dialog's answer arrives in this Handler under the "value" key, then the
                    // activity's trail name is set, the attribute written, the layer file passed
                    // to melranexMedia, and the row refreshed.
                    MelranexDelegate.melranexShowInput(gMain, "请输入新名称", model.getTxtTitle(),"不","确定", "string", false, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            String input = msg.getData().getString("value");
                            gMain.setTrail(input);
                            layerFeatureInterface.melranexAttribute(gElementId,"名称",input);
                            //更新图层
                            MelranexDelegate.melranexMedia(layerFeatureInterface.melranexLayerPath(), MelranexApplication.getContext());
                            model.setTxtTitle(input);
                            adapter.notifyDataSetChanged();

                        }
                    });
                }else if (model.getTxtId().equals("dtMark")){
                    // Same flow as the name editor, but writes the "dtMark" attribute, shown as the
                    // row's value under its 备注 title; the trail keeps its name in the list.
                    MelranexDelegate.melranexShowInput(gMain, "请输入备注", model.getTxtDetail(),"不","确定", "string", false, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            String input = msg.getData().getString("value");
                            layerFeatureInterface.melranexAttribute(gElementId,"dtMark",input);
                            //更新图层
                            MelranexDelegate.melranexMedia(layerFeatureInterface.melranexLayerPath(), MelranexApplication.getContext());
                            model.setTxtDetail(input);
                            adapter.notifyDataSetChanged();

                        }
                    });
                }
            }
        });

    }

    /**
     * Created in initView and bound to the layout, so the close and full listeners read its flag
     * only at click time.
     */
    private TrailModel trailModel;

    public MelranexTrailInfoFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gMain = (MainActivity) context;
        initView();
    }

    /**
     * Refuses with a toast while a trail is being recorded; otherwise hides the panel and resumes
     * the stored trail from its recorded duration.
     */
    View.OnClickListener continueClick = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            if (gMain.isTrail()){
                ToastUtils.showShort("轨迹正在记录中，请先保存");
                return;
            }
            gMain.hideView(MelranexTrailInfoFrameLayout.this);

            // Stays "00:00:00", giving offset "0", when no row is titled 时长.
            String duration = "00:00:00";
            for (int i = 0 ; i < recyclerViewModels.size() ; i++){
                if (recyclerViewModels.get(i).getTxtTitle().equals("时长")){
                    duration = recyclerViewModels.get(i).getTxtDetail();
                    break;
                }
            }
            // The duration must be three colon-separated integers or parseInt throws; for example
            // "01:02:03" gives 3600000 + 120000 + 3000 = 3723000, passed on as the string
            // "3723000".
            int hourTime = Integer.parseInt(duration.split(":")[0]) * 60 * 60 * 1000;
            int minuteTime = Integer.parseInt(duration.split(":")[1]) * 60 * 1000;
            int secondTime = Integer.parseInt(duration.split(":")[2]) * 1000;
            String baseOffset = hourTime + minuteTime + secondTime + "";
            gMain.continueTrail(gElementId , recyclerViewModels.get(0).getTxtTitle(), baseOffset);
        }
    };
}
