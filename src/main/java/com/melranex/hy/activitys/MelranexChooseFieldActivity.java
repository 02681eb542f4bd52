/*
 * Lists the fields of a layer that users see and returns the one that is tapped. initView reads
 * the "name" and "type" extras. initData takes the field JSON from MainActivity.getlayer(name)
 * when type is "search" and from MainActivity.gAnalysisLayer otherwise. It drops system fields and
 * builds one row per remaining field: the caption or name as title, the real name in txtOther, and
 * a label for the kind of field. Tapping a row returns the title as "fieldName" and the real name
 * as "realName" with RESULT_OK.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityNormalBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.model.NormalModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MelranexChooseFieldActivity extends MelranexBaseActivity {

    /**
     * 数据展示对象
     */
    private ActivityNormalBinding binding;

    /**
     * RecyclerView 适配器对象
     */
    private MelranexRecyclerViewNormalAdapter adapter;

    /**
     * RecyclerView 模型对象
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;

    /**
     * 图层名
     */
    private String layerName;

    /**
     * 字段类型
     */
    private String fieldType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData depends on layerName, fieldType and binding, which initView sets.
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

    /* 初始化布局 */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        layerName = bundle.getString("name");
        fieldType = bundle.getString("type");

        binding = DataBindingUtil.setContentView(this,R.layout.activity_normal);
        NormalModel model = new NormalModel("选择字段");
        model.setRightShow(false);
        binding.setModel(model);
        binding.toolbar.setNavigationOnClickListener(backClick);
    }

    /* 初始化数据 */
    private void initData() {
        recyclerViewModels = new ArrayList<>();

        JSONArray array;

        // 判断获取字段值的来源
        if(fieldType.equals("search")){
            // The cast requires the layer to implement MelranexLayerFeatureInterface;
            // melranexFields yields one JSON object per field, with "name", "type" and optional
            // "caption" and "values".
            array = ((MelranexLayerFeatureInterface) MainActivity.getlayer(layerName)).melranexFields();
        }else{
            array = ((MelranexLayerFeatureInterface) MainActivity.gAnalysisLayer).melranexFields();
        }

        // 系统字段，取字段名时使用的辅助数组
        List<String> systemFields = MelranexDelegate.melranexSystemFields();

        String name = null,type = null,caption = "";
        JSONArray values = null;

        // 遍历字段
        for(int i = 0;i<array.length();i++){
            // Resets for each field so that the previous field's caption or values do not carry
            // over.
            caption = "";
            values = null;
            try {
                JSONObject object = array.getJSONObject(i);
                name = object.getString("name");
                type = object.getString("type");
                // "values" holds a JSON array encoded as a string and is parsed a second time.
                // caption is read first and a missing caption leaves "", so neither a missing
                // caption nor a missing "values" entry loses the other.
                caption = object.optString("caption");
                values = new JSONArray(object.getString("values"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 去除掉系统字段
            if(systemFields.contains(name)) continue;

            RecyclerViewModel model = new RecyclerViewModel("", "", "", R.layout.recyclerview_noleftitem);
            // The title falls back to the field name when the caption is empty.
            if(caption.equals("")){
                model.setTxtTitle(name);
            }else{
                model.setTxtTitle(caption);
            }

            // 替换备注
            if(name.equals("dtMark")){
                model.setTxtTitle("备注");
            }

            // The real name is kept in txtOther so the click handler can return it even when the
            // title shows a caption.
            model.setTxtOther(name);

            // Example: a string field with values ["a","b"] shows 预设值, while an empty array or
            // missing values show 文本; integer and double fields show 数字; other types get no
            // detail.
            if(type.equals("string")){
                if(values == null){
                    model.setTxtDetail("文本");
                }else{
                    if(values.length() > 0){
                        model.setTxtDetail("预设值");
                    }else{
                        model.setTxtDetail("文本");
                    }
                }
            }else if(type.equals("integer") || type.equals("double")){
                model.setTxtDetail("数字");
            }
            model.setRightTextColor(Color.parseColor("#CBCDD1"));
            model.setRightTextColor(Color.parseColor("#CBCDD1"));

            model.setImgRight(R.mipmap.icn_arrow_right_lite);
            recyclerViewModels.add(model);
        }

        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.recyclerview, adapter);

        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel model) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // fieldName is the displayed title (caption, name or 备注), and realName is the
                // field's actual name.
                bundle.putString("fieldName", model.getTxtTitle());
                bundle.putString("realName", model.getTxtOther());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /* 点击事件，返回 */
    View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

}
