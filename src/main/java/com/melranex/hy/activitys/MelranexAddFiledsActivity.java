/*
 * Collects one new field definition, made of a name plus a kind (text, number or preset list), and
 * returns it to the calling activity as a result bundle. initView reads the caller's existing
 * field names and binds the click listeners, and initData then wires the preset list to a
 * RecyclerView. initData must run second because it uses the binding and model that initView
 * creates. The kind buttons set the model's layerType to 0, 1 or 2, and doneClick validates the
 * name before packing the name, a type label and, for presets, a JSON array of values into the
 * result.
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
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityAddfiledsBinding;
import com.melranex.hy.model.AddFiledsModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 添加字段页
 */
public class MelranexAddFiledsActivity extends MelranexBaseActivity {
    private ActivityAddfiledsBinding binding;
    private AddFiledsModel addFiledsModel;
    /**
     * Field names the caller already has, taken from the "list" extra; doneClick rejects a new
     * name that exactly matches any of them (case-sensitive).
     */
    private ArrayList<String> fieldsList;
    private MelranexRecyclerViewNormalAdapter adapter;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so replacing the reference would leave the adapter showing a stale
     * list.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;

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

    private void initView() {
        fieldsList = getIntent().getStringArrayListExtra("list");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_addfileds);
        addFiledsModel = new AddFiledsModel(0);
        binding.setAddFiledsModel(addFiledsModel);
        binding.setTextClick(textClick);
        binding.setNumClick(numClick);
        binding.setPresetClick(presetClick);
        binding.setAddPresetClick(addPresetClick);
        binding.setDoneClick(doneClick);
        binding.toolbar.setNavigationOnClickListener(closeClick);
    }

    private void initData() {
        recyclerViewModels = new ArrayList<>();
        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        adapter.setOnLeftImageClickListener(new MelranexRecyclerViewNormalAdapter.OnLeftImageListener() {
            @Override
            public void onLeftImageClick(int position, RecyclerViewModel model) {
                // Removes by object rather than by position; once the last preset is gone, the
                // empty-list tip is shown again.
                recyclerViewModels.remove(model);
                adapter.notifyDataSetChanged();
                if (recyclerViewModels.size() == 0)
                    addFiledsModel.setShowTips(true);
            }
        });
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);
    }

    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    View.OnClickListener textClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Choosing text or number discards every preset value, so switching back to preset
            // later starts from an empty list.
            recyclerViewModels.clear();
            adapter.notifyDataSetChanged();
            addFiledsModel.setShowTips(false);
            addFiledsModel.setLayerType(0);
        }
    };
    View.OnClickListener numClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            recyclerViewModels.clear();
            adapter.notifyDataSetChanged();
            addFiledsModel.setShowTips(false);
            addFiledsModel.setLayerType(1);
        }
    };
    View.OnClickListener presetClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Preset mode keeps any values already entered, and the tip is shown only while the
            // list is empty.
            if (recyclerViewModels.size() == 0)
                addFiledsModel.setShowTips(true);
            else
                addFiledsModel.setShowTips(false);
            addFiledsModel.setLayerType(2);
        }
    };
    View.OnClickListener doneClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (addFiledsModel.getFiledName().equals("")) {
                ToastUtils.showShort("未设置字段名称");
                return;
            }
            // Duplicate check runs before the character rule check, so a duplicate name gets the
            // duplicate message even if it is also badly formed.
            if (fieldsList.contains(addFiledsModel.getFiledName())) {
                ToastUtils.showShort("已存在相同名字字段名称");
                return;
            }
            String name = addFiledsModel.getFiledName();
            if (!MelranexDelegate.isUnderLineText(name)) {
                ToastUtils.showShort("字段名只能包含中文、英文、数字，下划线，且第一位不能为数字和下划线");
                return;
            }
            // Only the first character is tested, and parseInt succeeds only when it is a digit.
            // For "3abc", temp is "3", so n becomes 3 and the name is rejected. For "a1", parseInt
            // throws and n keeps the sentinel -99, so the name passes.
            String temp = name.substring(0, 1);
            int n = -99;
            try {
                n = Integer.parseInt(temp);
            } catch (Exception ex) {
            }
            if (n != -99) {
                ToastUtils.showShort("字段名只能包含中文、英文、数字，且第一位不能为数字");
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Each layerType maps to a different type label in the result: 0 gives "文本", 1 gives
            // "数字" and 2 gives "预设". Only type 2 also adds a "values" entry.
            if (addFiledsModel.getLayerType() == 0) {
                bundle.putString("name", addFiledsModel.getFiledName());
                bundle.putString("type", "文本");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else if (addFiledsModel.getLayerType() == 1) {
                bundle.putString("name", addFiledsModel.getFiledName());
                bundle.putString("type", "数字");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else if (addFiledsModel.getLayerType() == 2) {
                // A preset field needs at least one value; with an empty list the activity stays
                // open and no result is set.
                if (recyclerViewModels.size() == 0) {
                    ToastUtils.showShort("未设置预设值");
                    return;
                }
                // Values are stored in list order as a JSON string, so presets "A" and "B" become
                // ["A","B"] under "values".
                JSONArray array = new JSONArray();
                for (int i = 0; i < recyclerViewModels.size(); i++) {
                    array.put(recyclerViewModels.get(i).getTxtTitle());
                }
                bundle.putString("name", addFiledsModel.getFiledName());
                bundle.putString("type", "预设");
                bundle.putString("values", array.toString());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };
    View.OnClickListener addPresetClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The Handler receives the entered text under the "value" key in the message data.
            MelranexDelegate.melranexShowInput(MelranexAddFiledsActivity.this, "添加预设值", "", "不", "完成", "string", false, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    Bundle bundle = msg.getData();
                    String value = bundle.getString("value");
                    // An exact-match scan over the existing presets; on a duplicate it shows a
                    // toast and returns, leaving the list unchanged.
                    for (int i = 0; i < recyclerViewModels.size(); i++) {
                        if (recyclerViewModels.get(i).getTxtTitle().equals(value)) {
                            ToastUtils.showShort(String.format("已存在%s预设值", value));
                            return;
                        }
                    }
                    addFiledsModel.setShowTips(false);
                    // The value is stored as the item's title, which is where doneClick reads it
                    // back with getTxtTitle. The left image is the delete icon whose click
                    // triggers onLeftImageClick.
                    RecyclerViewModel model = new RecyclerViewModel("", value, "", R.layout.recyclerview_item);
                    model.setImgLeft(R.mipmap.icn_delete_red);
                    recyclerViewModels.add(model);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    };
}
