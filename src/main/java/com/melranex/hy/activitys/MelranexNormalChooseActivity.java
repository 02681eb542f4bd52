/*
 * Lets the user pick one value from a list of preset strings passed as a JSON array in the
 * "presetValues" extra, and marks the entry equal to the "currentValue" extra as checked. onCreate
 * must call initView before initData: initView parses the array and inflates the binding, and
 * initData builds the row models from them and attaches the adapter. The search listener rebuilds
 * the same row list from the parsed array and refreshes the adapter. Tapping a row returns its
 * text under "value" with RESULT_OK, the clear action returns an empty "value", and the back arrow
 * only finishes.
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

import org.json.JSONArray;
import org.json.JSONException;

/*
选择预设值
 */

public class MelranexNormalChooseActivity extends MelranexBaseActivity{
    private ActivityNormalBinding binding;
    /**
     * The adapter is built with this instance, and the search listener clears and refills it
     * rather than assigning a new list before calling notifyDataSetChanged.
     */
    private  ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;

    /**
     * Unfiltered source for both the first list and every search; nothing changes it after
     * parsing.
     */
    private JSONArray presetArray;
    /**
     * Must be non-null, because each row is built by calling currentValue.equals(item).
     */
    private String currentValue;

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

    private void initView(){
        // The caller must pass extras holding both "presetValues" and "currentValue".
        Bundle bundle=getIntent().getExtras();
        String values=bundle.getString("presetValues");
        try {
            presetArray=new JSONArray(values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        currentValue=bundle.getString("currentValue");

        binding= DataBindingUtil.setContentView(this, R.layout.activity_normal);
        NormalModel model=new NormalModel("选择预设值");
        model.setRightTextShow(true);
        model.setRightText("清空");
        //显示搜索view
        model.setSearch(true);
        binding.setModel(model);
        binding.toolbar.setNavigationOnClickListener(closeClick);
        binding.setRightClick(clearClick);
        //改变searchview背景色
        try{
            binding.searchview.clearFocus();
            binding.searchview.setSubmitButtonEnabled(false);
            // The query listener is attached before the reflection below, so if the field lookup
            // fails only the background change is skipped and search still works.
            binding.searchview.setOnQueryTextListener(queryListener);

            // Reads SearchView's private mSearchPlate field by reflection and clears its
            // background; NoSuchFieldException and IllegalAccessException are only printed.
            Field field=binding.searchview.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View view=(View)field.get(binding.searchview);

            view.setBackgroundColor(Color.TRANSPARENT);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

    }

    private void initData(){
        recyclerViewModels=new ArrayList<>();

        // Declared outside the loop, so if getString throws for an index, that row reuses the
        // previous item's text, or "" at index 0.
        String item="";
        for(int i=0;i<presetArray.length();i++){
            try {
               item=presetArray.getString(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The tap handler below returns getTxtTitle(), and that is what the caller receives as
            // "value".
            RecyclerViewModel recyclerViewModel=new RecyclerViewModel("",item,"",R.layout.recyclerview_noleftitem);
            // Only an exact match is checked; with currentValue "A" and presets ["A","AB"], only
            // the first row gets the checked box.
            if(currentValue.equals(item)){
                recyclerViewModel.setImgRight(R.mipmap.checkbox_checked);
            }else{
               recyclerViewModel.setImgRight(R.mipmap.checkbox_unchecked);
            }

            recyclerViewModels.add(recyclerViewModel);
        }

        adapter=new MelranexRecyclerViewNormalAdapter(this,recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.recyclerview,adapter);

        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel model) {
                // The model passed in comes from the current list, so after a search the returned
                // text is the filtered row that was tapped.
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putString("value",model.getTxtTitle());
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    SearchView.OnQueryTextListener queryListener=new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Keeps presets that contain the typed text as a substring; with ["北京","南京","上海"],
            // typing "京" leaves two rows, and empty text keeps every row because any string
            // contains "".
            recyclerViewModels.clear();
            String item="";
            //如果搜索到了就显示，如果搜索不到就不现实
            for(int i=0;i<presetArray.length();i++){
                try {
                    item=presetArray.getString(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(item.contains(newText)){
                    RecyclerViewModel recyclerViewModel=new RecyclerViewModel("",item,"",R.layout.recyclerview_noleftitem);
                    if(currentValue.equals(item)){
                        recyclerViewModel.setImgRight(R.mipmap.checkbox_checked);
                    }else{
                        recyclerViewModel.setImgRight(R.mipmap.checkbox_unchecked);
                    }

                    recyclerViewModels.add(recyclerViewModel);
                }
            }
            adapter.notifyDataSetChanged();
            return false;
        }
    };


    /*
    清空点击事件
     */
    View.OnClickListener clearClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent();
            Bundle bundle=new Bundle();
            // An empty string is sent back as the cleared value, with the same key and result code
            // as a normal pick.
            bundle.putString("value","");
            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
            finish();
        }
    };

    /*
    关闭按钮点击事件
     */
    View.OnClickListener closeClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // No setResult here, so the caller gets RESULT_CANCELED.
            finish();
        }
    };

}
