/*
 * Shows the attributes of one map element, received as a list through the intent, and lets the
 * user change the editable ones, writing each new value to the layer held in MainActivity.gLayer.
 * Each row's obOther is a JSON string whose "editable", "type", "values" and "domain" keys decide
 * whether the row opens and which editor it uses: a domain screen, a preset-value chooser or a
 * typed input dialog. Chooser results return through onActivityResult, with gRecyclerViewModel
 * recording which row was opened, while the input dialog writes straight from its handler. Every
 * write calls melranexAttribute with the element id, the row's txtOther and the value, then
 * melranexMedia on the layer path, then redraws the list.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.melranex.hy.R;
import com.melranex.hy.MelranexApplication;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityEditfieldsBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MelranexEditFieldsActivity extends MelranexBaseActivity {
    private ActivityEditfieldsBinding binding;
    /**
     * Request codes that tell the two chooser screens apart in onActivityResult.
     */
    private static int REQUEST_DOMAIN = 1;
    private static int REQUEST_PRESET = 0;
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;
    private String gElementId;
    /**
     * Row opened by the last chooser launch; onActivityResult writes into it, so it is set before
     * startActivityForResult.
     */
    private RecyclerViewModel gRecyclerViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK value from the preset chooser is written as is; one from the domain screen
        // is first checked against the row's type.
        if (requestCode == REQUEST_PRESET) {
            if (resultCode == RESULT_OK) {
                // data must carry extras with "value".
                String value = data.getExtras().getString("value");
                gRecyclerViewModel.setTxtDetail(value);
                // MainActivity.gLayer must implement MelranexLayerFeatureInterface, or the cast
                // throws.
                MelranexLayerFeatureInterface melranexLayerRoadSign = (MelranexLayerFeatureInterface) MainActivity.gLayer;
                // The row's txtOther is passed with the element id and the new value. melranexMedia
                // is then run on the layer path after every write.
                melranexLayerRoadSign.melranexAttribute(gElementId, gRecyclerViewModel.getTxtOther(), value);
                MelranexDelegate.melranexMedia(melranexLayerRoadSign.melranexLayerPath(), MelranexApplication.getContext());
                adapter.notifyDataSetChanged();
            }
        } else {
            if (requestCode == REQUEST_DOMAIN && resultCode == RESULT_OK) {
                String value = data.getExtras().getString("value");
                String type = "";
                // type comes from the row's own JSON, not from the domain object sent to the
                // chooser; unparsable JSON leaves it empty, which skips validation.
                try {
                    JSONObject jsonDomain = new JSONObject(gRecyclerViewModel.getObOther().toString());
                    type = jsonDomain.getString("type");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // E.g. type "integer" with "12.5" fails parseInt, shows a toast and returns, so
                // the row and the layer keep the old value; type "double" accepts "12.5".
                if (type.equals("integer")) {
                    try {
                        Integer.parseInt(value);
                    } catch (Exception e) {
                        ToastUtils.showShort("当前字段类型为整数，只能输入整数");
                        return;
                    }
                } else if (type.equals("double")) {
                    try {
                        Double.parseDouble(value);
                    } catch (Exception e) {
                        ToastUtils.showShort("当前字段类型为数字，只能输入数字");
                        return;
                    }
                }
                // Same write sequence as the preset branch once the value passes.
                gRecyclerViewModel.setTxtDetail(value);
                MelranexLayerFeatureInterface melranexLayerRoadSign = (MelranexLayerFeatureInterface) MainActivity.gLayer;
                melranexLayerRoadSign.melranexAttribute(gElementId, gRecyclerViewModel.getTxtOther(), value);
                MelranexDelegate.melranexMedia(melranexLayerRoadSign.melranexLayerPath(), MelranexApplication.getContext());
                adapter.notifyDataSetChanged();
            }
        }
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

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        String elementId = bundle.getString("elementId");
        this.gElementId = elementId;
        // The "list" extra becomes the adapter's backing list, so row edits change these objects;
        // the unchecked cast assumes it holds RecyclerViewModel items.
        ArrayList recyclerViewModel = (ArrayList) bundle.getSerializable("list");
        this.recyclerViewModels = recyclerViewModel;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_editfields);
        binding.toolbar.setNavigationOnClickListener(closeClick);
    }

    private void initData() {
        // Each item starts as not editable when parsing fails
        for (RecyclerViewModel recyclerViewModel : recyclerViewModels) {
            int editable = 0;
            try {
                JSONObject jsonObject = new JSONObject(recyclerViewModel.getObOther().toString());
                editable = jsonObject.getInt("editable");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only editable == 1 shows the arrow; e.g. 0 or 2 hide it, and itemClick ignores rows
            // without it.
            if (editable == 1) {
                recyclerViewModel.setRightImgVisible(true);
                recyclerViewModel.setImgRight(R.mipmap.icn_arrow_right_lite);
            } else {
                recyclerViewModel.setRightImgVisible(false);
            }
        }
        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.recyclerview, adapter);
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel recyclerViewModel) {
                itemClick(position, recyclerViewModel);
            }
        });
    }

    /**
     * Picks the editor by precedence: a non-empty domain wins over preset values, which win over
     * free input, so a row with both a non-empty domain and a non-empty values array opens the
     * domain screen.
     */
    private void itemClick(int position, RecyclerViewModel recyclerViewModel) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(recyclerViewModel.getObOther().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String value = recyclerViewModel.getTxtDetail();
        JSONObject jsonDomain = new JSONObject();
        JSONArray jsonValues = null;
        String type = "";
        try {
            // Missing keys leave type empty, jsonValues null and jsonDomain empty.
            type = jsonObject.optString("type");
            jsonValues = jsonObject.optJSONArray("values");
            if (jsonObject.has("domain")) {
                jsonDomain = jsonObject.getJSONObject("domain");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Parsing runs before this check, but rows without the arrow stop here and open nothing.
        if (!recyclerViewModel.isRightImgVisible()) {
            return;
        }
        if (jsonDomain.length() > 0) {
            // setResult runs before the chooser opens, so the caller gets RESULT_OK even if the
            // chooser is then cancelled.
            setResult(RESULT_OK);
            gRecyclerViewModel = recyclerViewModel;
            Intent intent = new Intent(this, MelranexDomainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("json", jsonDomain.toString());
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_DOMAIN);
        } else if (jsonValues != null && jsonValues.length() > 0) {
            setResult(RESULT_OK);
            gRecyclerViewModel = recyclerViewModel;
            Intent intent = new Intent(this, MelranexNormalChooseActivity.class);
            Bundle bundle = new Bundle();
            // The chooser receives the preset array and the row's current detail text.
            bundle.putString("presetValues", jsonValues.toString());
            bundle.putString("currentValue", value);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_PRESET);
        } else {
            // The dialog gets the row's type and current text; its Handler, made on this thread,
            // receives the entered text under "value" and writes it into the clicked row captured
            // here rather than into gRecyclerViewModel.
            MelranexDelegate.melranexShowInput(this, "请输入", value, "不", "完成", type, false, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    Bundle bundle = msg.getData();
                    String value = bundle.getString("value");
                    setResult(RESULT_OK);
                    MelranexLayerFeatureInterface melranexLayerRoadSign = (MelranexLayerFeatureInterface) MainActivity.gLayer;
                    melranexLayerRoadSign.melranexAttribute(gElementId, recyclerViewModel.getTxtOther(), value);
                    MelranexDelegate.melranexMedia(melranexLayerRoadSign.melranexLayerPath(), MelranexApplication.getContext());
                    recyclerViewModel.setTxtDetail(value);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    //<editor-fold desc="关闭按钮">
    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes without setting a result here; any earlier edit has already set RESULT_OK.
            finish();
        }
    };
    //</editor-fold>

}
