/*
 * Lists the current map's layers in a RecyclerView and lets the user toggle each layer's
 * visibility on the hosting MainActivity. initData pulls layer names, visibility flags and ids
 * from MelranexDatabase, builds one row per layer in reverse stored order, and wires the row and
 * header handlers, so it must be called after construction. Turning a layer on is gated: VIP users
 * may open any layer, other users only gaode or google layers, and everyone else gets a dialog
 * offering to buy membership or to log in. The header buttons move between sort, full-screen and
 * closed states through LayerListModel and MainActivity.
 */
package com.melranex.hy.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.activitys.MelranexBuyMemberActivity;
import com.melranex.hy.activitys.MelranexLoginActivity;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutLayerinfoBinding;
import com.melranex.hy.model.LayerListModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexAlertDialog;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MelranexLayerInfoFrameLayout extends FrameLayout {

    private FramelayoutLayerinfoBinding binding;
    /**
     * One row per layer, in display order; the header count and the sort reset both read this
     * list.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;
    private LayerListModel layerListModel;

    /**
     * When type is "draw", the layer with this full name cannot be hidden from the list.
     */
    private String drawLayerName;
    private String type;
    private MainActivity gMain;


    public MelranexLayerInfoFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The context is cast directly, so it must be a MainActivity; any other context throws
        // ClassCastException here.
        this.gMain = (MainActivity) context;
        initView();
    }



    private void initView() {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = (FramelayoutLayerinfoBinding) DataBindingUtil.inflate(LayoutInflater.from(gMain),R.layout.framelayout_layerinfo,this,true);
    }


    public void initData(String drawLayerName,String type){
        this.drawLayerName = drawLayerName;
        this.type = type;
        recyclerViewModels = new ArrayList<>();
        // 获取图层名称
        HashMap<String, Object> maps = MelranexDatabase.getInstance(MelranexDelegate
                .getDirPath(gMain)).getLayers(MelranexDelegate.mapName);
        // layers, visibles and ids are parallel lists read at the same index; only layers is
        // null-checked.
        ArrayList<String> strings = (ArrayList<String>) maps.get("layers");
        ArrayList<Integer> visibles = (ArrayList<Integer>) maps.get("visibles");
        ArrayList<String> ids = (ArrayList<String>) maps.get("ids");
        if (strings != null) {
            // Walks from the last stored layer to the first, so with stored layers a, b and c the
            // list shows c, b, a.
            for (int i = strings.size() - 1;i>=0;i--) {
                String s = strings.get(i);
                int visible = visibles.get(i);
                HashMap<String, Object> layersInfo = MelranexDatabase.getInstance(MelranexDelegate
                        .getDirPath(gMain)).getLayersInfo(s);
                int l = (int) layersInfo.get("layerType");
                String layerRightType = (String) layersInfo.get("layerRightType");
                int trace = (int) layersInfo.get("layerTrace");
                // Names have the form title@map, so each must contain an @. For example,
                // "roads@city" with current map "city" gives the title roads and an empty detail;
                // the detail is blanked so getLayerName can rebuild the name.
                String[] ss = s.split("@");
                String mapName = ss[1];
                if (MelranexDelegate.mapName.equals(ss[1])){
                    mapName = "";
                }
                RecyclerViewModel recyclerViewModel = new RecyclerViewModel(
                        ids.get(i),ss[0],mapName,R.layout.recyclerview_layerinfo);
                recyclerViewModel.setImgLeft(MelranexDelegate.getLayerIcon(l));
                // A stored flag of 1 shows the row as switched on; any other value shows it off.
                recyclerViewModel.setRightChoose(visible == 1);
                // The layer type number and the right-type string travel in obOther and txtOther
                // for the right-image handler.
                recyclerViewModel.setObOther(l);
                recyclerViewModel.setTxtOther(layerRightType);
                recyclerViewModels.add(recyclerViewModel);
            }


        }
        adapter = new MelranexRecyclerViewNormalAdapter(gMain,recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems,adapter);
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel xlistviewData) {

            }
        });
        adapter.setOnRightImageClickListener(new MelranexRecyclerViewNormalAdapter.OnRightImageListener() {
            @Override
            public void onRightImageClick(int position, RecyclerViewModel xlistviewData) {
                int layerType = (int) xlistviewData.getObOther();
                String layerRightType = xlistviewData.getTxtOther();
                // Turning off is refused only for the layer being drawn when type is "draw";
                // otherwise the row flag is cleared before MainActivity hides the layer.
                if (xlistviewData.isRightChoose()){
                    if (type.equals("draw") && getLayerName(xlistviewData).equals(drawLayerName)){
                        ToastUtils.showShort("不允许关闭当前正在绘制图层");
                        return;
                    }
                    xlistviewData.setRightChoose(false);
                    gMain.setLayerVisible(getLayerName(xlistviewData),xlistviewData.getTxtId(),false,
                            layerType);
                }else {
                    // Called right before isVip and isLogin are read below.
                    MelranexDelegate.getLoginInfo();
                    if (MelranexDelegate.isVip){
                        gMain.setLayerVisible(getLayerName(xlistviewData),xlistviewData.getTxtId(),
                                true,
                                layerType);

                        xlistviewData.setRightChoose(true);
                    }else {
                        // Non-VIP users may still open layers whose right type is gaode or google.
                        if (layerRightType.equals("gaode") || layerRightType.equals("google")){
                            gMain.setLayerVisible(getLayerName(xlistviewData),
                                    xlistviewData.getTxtId(),true,
                                    layerType);

                            xlistviewData.setRightChoose(true);
                        }else {
                            // Remaining layers stay off. Logged-in users are offered membership
                            // purchase, and other users are offered the login screen.
                            if (MelranexDelegate.isLogin){
                                new MelranexAlertDialog(gMain)
                                        .builder()
                                        .setTitle("购买会员")
                                        .setMessage("未开通会员，不能打开此图层")
                                        .setPositiveButton("开通", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent of_intent = new Intent(gMain, MelranexBuyMemberActivity.class);
                                                gMain.startActivity(of_intent);
                                            }
                                        })
                                        .setNegativeButton("不", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .show();
                            }else {
                                new MelranexAlertDialog(gMain)
                                        .builder()
                                        .setTitle("未登录")
                                        .setMessage("未登录，不能打开此图层")
                                        .setPositiveButton("登录", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent of_intent = new Intent(gMain, MelranexLoginActivity.class);
                                                gMain.startActivity(of_intent);
                                            }
                                        })
                                        .setNegativeButton("不", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .show();
                            }
                        }
                    }
                }
            }
        });

       // The header handlers are bound here rather than in initView, so header clicks only respond
       // after initData has run.
       binding.setCloseClick(closeClick);
       binding.setRightTextClick(rightTextClick);

        layerListModel = new LayerListModel();
        // The header shows the row count; three layers give "图层(3)".
        layerListModel.setLeftText(String.format("图层(%d)",recyclerViewModels.size()));
        layerListModel.setLeftText(String.format("图层(%d)",recyclerViewModels.size()));
        binding.setLayerModel(layerListModel);
    }

    /**
     * Reverses the split in initData: an empty detail means the current map, so title roads with
     * an empty detail gives roads@ followed by the current map name; otherwise the result is
     * title@detail.
     */
    private String getLayerName(RecyclerViewModel recyclerViewModel){
        String layerName = "";
        if (recyclerViewModel.getTxtDetail().equals("")){
            layerName = String.format("%s@%s",recyclerViewModel.getTxtTitle() ,
                    MelranexDelegate.mapName);
        }else {
            layerName = String.format("%s@%s",recyclerViewModel.getTxtTitle() ,
                    recyclerViewModel.getTxtDetail());
        }
        return layerName;
    }

    View.OnClickListener rightTextClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // In sort mode the right text leaves sort mode, clears the secondary choice on every
            // row and redraws the list; otherwise it enters full-screen mode.
            if (layerListModel.isSort()){
                layerListModel.setSort(false);
                for (int i=0;i<recyclerViewModels.size();i++){
                    recyclerViewModels.get(i).setRightChoose1(false);
                }
                adapter.notifyDataSetChanged();
            }else {
                layerListModel.setFull(true);
                // Full-screen mode reuses the layer-count text as the centered title, and
                // MainActivity is asked for the full view by this class's name.
                layerListModel.setCenterText(layerListModel.getLeftText());
                gMain.showFullView(MelranexLayerInfoFrameLayout.class.getName());
            }
        }
    };

    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Close first leaves full-screen mode if it is active, and only a second close removes
            // this view from MainActivity.
            if (layerListModel.isFull()){
                layerListModel.setFull(false);
                gMain.hideFullView(MelranexLayerInfoFrameLayout.class.getName());
            }else {
                gMain.hideView(MelranexLayerInfoFrameLayout.this);
            }
        }
    };
}
