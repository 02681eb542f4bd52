/*
 * Shows the keys of a JSON object passed in the "json" extra as a searchable list and returns the
 * chosen key to the caller in the "value" extra. initView parses the object and wires the toolbar,
 * the reset action and the search view; initData then builds the rows and the adapter, so it must
 * run second because it reads domainJson and binding. A key whose value is a non-empty JSON object
 * becomes a branch that opens another instance of this activity on that sub-object, and that
 * child's RESULT_OK is passed straight up, so a pick at any depth reaches the first caller.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.SearchView;

import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.databinding.ActivityNormalBinding;
import com.melranex.hy.model.NormalModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MelranexDomainActivity extends MelranexBaseActivity {
    /**
     * Request code for nested instances of this same activity; onActivityResult only forwards
     * results that carry it.
     */
    private static int REQUEST_DOMAIN = 0;
    private ActivityNormalBinding binding;
    private JSONObject domainJson;
    /**
     * Shared with the adapter, so initData and the search listener both refill this same list in
     * place rather than replacing it.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;

    //搜索文本修改监听
    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Rows are rebuilt from the full domainJson on every change, not from the current
            // rows, so deleting characters brings rows back; empty text matches every key because
            // contains("") is true.
            recyclerViewModels.clear();
            Iterator<String> domainIterator = domainJson.keys();
            JSONObject childDomainJson = null;
            while (domainIterator.hasNext()) {
                String domainItem = domainIterator.next();
                // Case-sensitive substring match: with keys "abc" and "xbz", "b" keeps both and
                // "bc" keeps only "abc".
                if(!domainItem.contains(newText))continue;
                childDomainJson = null;
                try {
                    // getJSONObject throws when the value is not an object, such as a string or
                    // number; childDomainJson then stays null and the key becomes a leaf row.
                    childDomainJson = domainJson.getJSONObject(domainItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RecyclerViewModel recyclerViewModel = new RecyclerViewModel("", domainItem, "", R.layout.recyclerview_noleftitem);
                // Only a non-empty object becomes a branch, so a key mapped to {} is a leaf and
                // returns its own name when clicked.
                if (childDomainJson != null && childDomainJson.length() > 0) {
                    recyclerViewModel.setTxtId("domain");
                    recyclerViewModel.setObOther(childDomainJson);
                    recyclerViewModel.setImgRight(R.mipmap.icn_arrow_right_lite);
                }
                recyclerViewModels.add(recyclerViewModel);
            }
            adapter.notifyDataSetChanged();
            return false;
        }
    };

    //重置
    View.OnClickListener clearClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reset answers RESULT_OK with an empty "value", unlike closeClick, which finishes
            // without setResult and so leaves Android's default RESULT_CANCELED.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("value", "");
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    //关闭按钮
    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child's pick is forwarded unchanged and this level closes too; if the child was
        // cancelled, this level stays open for another choice.
        if (requestCode == REQUEST_DOMAIN) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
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
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String parentJsonString = bundle.getString("json");
        try {
            // The "json" extra must hold a JSON object string; its top-level keys become the rows.
            domainJson = new JSONObject(parentJsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Data binding sets the content view here, and every binding field used below depends on
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal);
        NormalModel normalModel = new NormalModel("选择预设值");
        normalModel.setRightText("清空");
        normalModel.setRightTextShow(true);
        normalModel.setSearch(true);
        binding.setModel(normalModel);
        binding.toolbar.setNavigationOnClickListener(closeClick);
        binding.setRightClick(clearClick);
        binding.searchview.setOnQueryTextListener(queryListener);
        // Clearing focus and making the search view non-focusable keeps the keyboard from opening
        // as soon as the screen appears.
        binding.searchview.clearFocus();
        binding.searchview.setFocusable(false);
        try {
            // Reflection reaches the SearchView's private "mSearchPlate" view to make its
            // background transparent; if the field is absent or inaccessible, the exception is
            // caught and the default background stays.
            Field field = binding.searchview.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View view = (View) field.get(binding.searchview);
            view.setBackgroundColor(Color.TRANSPARENT);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        recyclerViewModels = new ArrayList<>();
        Iterator<String> domainIterator = domainJson.keys();
        JSONObject childDomainJson = null;
        while (domainIterator.hasNext()) {
            String domainItem = domainIterator.next();
            childDomainJson = null;
            try {
                childDomainJson = domainJson.getJSONObject(domainItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Each key first becomes a leaf row titled with the key; the branch settings below are
            // added only for non-empty object values.
            RecyclerViewModel recyclerViewModel = new RecyclerViewModel("", domainItem, "", R.layout.recyclerview_noleftitem);
            if (childDomainJson != null && childDomainJson.length() > 0) {
                recyclerViewModel.setTxtId("domain");
                recyclerViewModel.setObOther(childDomainJson);
                recyclerViewModel.setImgRight(R.mipmap.icn_arrow_right_lite);
            }
            recyclerViewModels.add(recyclerViewModel);
        }
        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.recyclerview, adapter);
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel recyclerViewModel) {
                // Branch rows carry the "domain" id set in initData, and their sub-object is sent
                // to the nested instance as its "json" extra.
                if (recyclerViewModel.getTxtId().equals("domain")) {
                    Intent intent = new Intent(MelranexDomainActivity.this, MelranexDomainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("json", recyclerViewModel.getObOther().toString());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_DOMAIN);
                } else {
                    // A leaf returns its title, which is the JSON key, as "value".
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("value", recyclerViewModel.getTxtTitle());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }
}
