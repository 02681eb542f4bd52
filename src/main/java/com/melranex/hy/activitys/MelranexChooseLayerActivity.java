/*
 * Lets the user pick a layer of the map, optionally followed by one of its fields, or create a new
 * layer. initView reads the "layers", "fileds", "exitLayer" and "type" extras. initData lists the
 * layers in reverse order, skipping exitLayer and, for type "draw", the map's trace layer. Tapping
 * a row either returns its full name at once or, when fileds is set, opens
 * MelranexChooseFieldActivity; onActivityResult then returns that field together with the layer.
 * The toolbar button opens MelranexCreateLayerActivity, and a created layer is added at the top of
 * the list with isCreate set in the result.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityNormalBinding;
import com.melranex.hy.model.NormalModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.util.ArrayList;

public class MelranexChooseLayerActivity extends MelranexBaseActivity {

    /**
     * 数据展示对象
     */
    private ActivityNormalBinding binding;

    /**
     * 适配器对象
     */
    private MelranexRecyclerViewNormalAdapter adapter;

    /**
     * RecyclerView 模型对象
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;

    /**
     * 当前地图图层名
     */
    private ArrayList<String> mLayers;

    /**
     * 不展示的图层
     */
    private String exitLayer;

    /**
     * 判断选中图层后是否继续选择字段
     */
    private boolean fileds;

    /**
     * 图层名
     */
    private String analysisName;

    /**
     * 图层id
     */
    private String layerId;

    /**
     * 字段名
     */
    private String fieldName;

    /**
     * 判断当前是否创建过图层
     */
    private boolean isCreate = false;

    /**
     * 区分图层展示数据来源
     */
    private String chooseType;

    /**
     * requestCode 标识
     */
    private static int REQUEST_CREATELAYER;

    /**
     * REQUEST_CREATELAYER is never assigned and holds the default 0, which keeps the two request
     * codes distinct.
     */
    private static int REQUEST_FILEDS = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 创建图层请求码
        if(requestCode == REQUEST_CREATELAYER){

            if(resultCode == RESULT_OK){
                // Nothing is added when the create screen returns no data.
                if(data == null) return;
                isCreate = true;
                Bundle bundle = data.getExtras();
                // The type selects the row icon, and the name follows the title@map form used by
                // every row here.
                int type = bundle.getInt("type");
                String name = bundle.getString("name");
                bundle.getString("wkt");
                RecyclerViewModel model = new RecyclerViewModel("", name.split("@")[0], "", R.layout.recyclerview_chooselayer);
                // Names are "title@map". The map part appears as detail only when it differs from
                // MelranexDelegate.mapName; the click handler reverses this.
                if(!name.split("@")[1].equals(MelranexDelegate.mapName)){
                    model.setTxtDetail(name.split("@")[1]);
                }
                model.setImgRight(R.mipmap.icn_arrow_right_lite);
                model.setImgLeft(MelranexDelegate.getLayerIcon(type));
                // The new layer goes to the top, where the list already shows the last entries of
                // mLayers.
                recyclerViewModels.add(0,model);
                adapter.notifyDataSetChanged();

                // Sets the result without finishing, so leaving with the back arrow still delivers
                // isCreate true with an empty layerName and id; a later row tap replaces this
                // result.
                Intent intent = new Intent();
                Bundle info = new Bundle();
                info.putString("layerName","");
                info.putString("id","");
                info.putBoolean("isCreate",isCreate);
                intent.putExtras(info);
                setResult(RESULT_OK, intent);
            }

        }else if(requestCode == REQUEST_FILEDS){
            if(resultCode == RESULT_OK){
                // Combines the field chosen in MelranexChooseFieldActivity with the layer name and
                // id that were saved when the row was tapped.
                Bundle bundle = data.getExtras();
                fieldName = bundle.getString("fieldName");

                String realName = bundle.getString("realName");
                Intent intent = new Intent();
                Bundle info = new Bundle();
                info.putString("fieldName",fieldName);
                info.putString("layerName",analysisName);
                info.putString("id",layerId);
                info.putString("realName",realName);
                intent.putExtras(info);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        recyclerViewModels = new ArrayList<>();

        // 倒序遍历图层存储数据
        for(int i = mLayers.size() - 1;i>=0;i--){

            String current = mLayers.get(i);

            //如果当前图层出现在不显示中，直接退出本次循环
            if(exitLayer != null && exitLayer.equals(current)) continue;

            if(chooseType != null && chooseType.equals("draw")){
                // For type "draw", looks up the map's "mp_tracelayer" setting and hides that
                // layer; a null setting hides nothing.
                String currentName = (String) MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getMapFieldsInfo(MelranexDelegate.mapName,"mp_tracelayer");
                if(currentName != null && currentName.equals(current)){
                    continue;
                }
            }

            // The title is the part of the name before "@", so each entry in mLayers must contain
            // "@".
            RecyclerViewModel model = new RecyclerViewModel("", current.split("@")[0], "", R.layout.recyclerview_chooselayer);
            if(!current.split("@")[1].equals(MelranexDelegate.mapName)){
                model.setTxtDetail(current.split("@")[1]);
            }

            model.setImgRight(R.mipmap.icn_arrow_right_lite);
            // The icon comes from the layer type stored in the database under the full layer name.
            model.setImgLeft(MelranexDelegate.getLayerIcon(MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getLayerType(current)));

            recyclerViewModels.add(model);
        }

        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.recyclerview, adapter);

        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel model) {

                // An empty detail means the layer belongs to the current map, so the full name is
                // rebuilt with mapName; title "roads" with mapName "m1" gives "roads@m1".
                if(model.getTxtDetail().equals("")){
                    analysisName = String.format("%s@%s",model.getTxtTitle(),MelranexDelegate.mapName);
                }else{
                    analysisName = String.format("%s@%s",model.getTxtTitle(),model.getTxtDetail());
                }
                // analysisName and layerId are kept in fields because the field-choice branch only
                // uses them later, in onActivityResult.
                layerId = model.getTxtId();

                // Passing type "search" makes MelranexChooseFieldActivity read this layer through
                // MainActivity.getlayer.
                if(fileds){
                    Bundle bundle = new Bundle();
                    bundle.putString("name", analysisName);
                    bundle.putString("type", "search");
                    Intent intent =new Intent(MelranexChooseLayerActivity.this, MelranexChooseFieldActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_FILEDS);
                }else{
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("layerName",analysisName);
                    bundle.putString("id",model.getTxtId());
                    bundle.putBoolean("isCreate",isCreate);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    /**
     * 初始化布局
     */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        mLayers = bundle.getStringArrayList("layers");
        fileds = bundle.getBoolean("fileds");
        exitLayer = bundle.getString("exitLayer");
        chooseType = bundle.getString("type");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal);
        NormalModel model = new NormalModel("选择图层");
        // The right toolbar image is the button that creates a layer, handled by createClick.
        model.setRightShow(true);
        model.setRightImg(R.mipmap.icn_layer_add_blue);
        binding.setModel(model);
        binding.toolbar.setNavigationOnClickListener(backClick);
        binding.setRightImgClick(createClick);
    }

    /**
     * 返回点击事件
     */
    View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * 创建图层
     */
    View.OnClickListener createClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MelranexChooseLayerActivity.this, MelranexCreateLayerActivity.class);
            // The created layer comes back through onActivityResult under REQUEST_CREATELAYER.
            startActivityForResult(intent, REQUEST_CREATELAYER);
        }
    };
}
