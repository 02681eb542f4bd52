/*
 * Shows a searchable, pageable list of features from one map layer, or the features hit by a tap
 * across identify layers, inside a frame that MainActivity can switch between normal and
 * full-screen display. initData builds exact-match and partial-match SQL for the layer's attribute
 * table and runs a total count. It then fills the list with a sort row, exact rows and then
 * partial rows, and each swipe-up load appends the next pages using offsets derived from what the
 * list already holds. refreshSort rebuilds the list under a new ordering column, deleteDetail
 * drops the row last tapped, and pointSearch instead groups tap hits under one header row per
 * layer.
 */
package com.melranex.hy.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.esri.android.map.Layer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.activitys.MelranexChooseFieldActivity;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutSearchresultBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.model.SearchResultModel;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;
import com.melranex.hy.utils.MelranexSwipeRefreshlayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MelranexSearchResultFrameLayout extends FrameLayout {

    private FramelayoutSearchresultBinding binding;
    private SearchResultModel resultModel;
    /**
     * Backing list shared with the adapter; in search mode index 0 holds the sort row, and the row
     * count feeds the partial-match offset, so any row added or removed outside these methods
     * shifts the next partial page.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;
    private MainActivity gMain;
    private String layerName;

    private String fieldName;
    private String realFieldName = "";

    /**
     * Last page of partial matches fetched; it starts empty so updateList can take it even when no
     * partial query has run.
     */
    private JSONArray likeArray;

    private String keyWord;

    /**
     * Both where clauses stay empty when initData receives a null keyword, and the count query
     * then covers every row.
     */
    private String likeWhere = "";
    private String isWhere = "";

    /**
     * Empty means no sort is chosen: queries order by realFieldName and no extra column is read
     * into txtOther.
     */
    private String sortName = "";
    private String realSortName = "";

    private int pageSize = 25;
    private int pageIndex = 0;
    // exact matches listed so far; the partial matches follow them
    private int exactCount = 0;
    private MelranexLayerFeatureInterface layerFeatureInterface;

    private RecyclerViewModel gRecyclerViewModel;

    /**
     * Matches a name made only of digits with an optional sign, such as "12" or "-3"; both query
     * builders order such columns with cast(... as double).
     */
    private Pattern numPattern = Pattern.compile("^[+-]?[0-9]+$");

    public MelranexSearchResultFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The context must be a MainActivity or this cast throws ClassCastException; the activity
        // is used for inflation, navigation and layer lookup.
        this.gMain = (MainActivity) context;
        likeArray = new JSONArray();
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(gMain), R.layout.framelayout_searchresult, this, true);
        resultModel = new SearchResultModel(false, "");

        binding.setCloseClick(closeClick);
        binding.setRightTextClick(fullClick);
        binding.setSearchmodel(resultModel);

        recyclerViewModels = new ArrayList<>();
        adapter = new MelranexRecyclerViewNormalAdapter(gMain, recyclerViewModels);

        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);

        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel recyclerViewModel) {
                // Remembered so deleteDetail can later find and remove this row.
                gRecyclerViewModel = recyclerViewModel;
                // The sort row opens the field picker, and MainActivity receives the choice under
                // REQUEST_SEARCHSORT; header rows do nothing, and every other row is a feature.
                if (recyclerViewModel.getTxtId().equals("search")) {
                    Intent intent = new Intent(gMain, MelranexChooseFieldActivity.class);

                    Bundle bundle = new Bundle();

                    bundle.putString("name", layerName);
                    bundle.putString("type", "search");
                    intent.putExtras(bundle);
                    gMain.startActivityForResult(intent, MainActivity.REQUEST_SEARCHSORT);

                } else if (!recyclerViewModel.getTxtId().equals("head")) {

                    // For feature rows txtId holds sp_id and obOther holds the layer name, as set
                    // by updateList and addData.
                    String id = recyclerViewModel.getTxtId();
                    String layerName = (String) recyclerViewModel.getObOther();

                    MelranexDatabase sDatabase = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain));
                    int layerType = sDatabase.getLayerType(layerName);

                    MelranexDetailFrameLayout framelayout = new MelranexDetailFrameLayout(gMain, null);
                    framelayout.initData(layerName, id, layerType);
                    gMain.showView(framelayout, -1);
                }
            }
        });
        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-down refresh only stops the spinner; loading more rows is done by the load
                // listener set in initData.
                binding.swipeLayout.setRefreshing(false);
            }
        });
    }

    public void initData(String layerName, String realFieldName, String fieldName, String keyWord) {


        // Each load fetches the next exact page and, when that page holds fewer than 25 rows, the
        // next partial page, then appends both.
        binding.swipeLayout.setOnLoadListener(new MelranexSwipeRefreshlayout.OnLoadListener() {
            @Override
            public void onLoad() {
                JSONArray mArray = layerFeatureInterface.melranexSearchBySQL(melranexIsSql());
                if (mArray.length() < 25) {
                    likeArray = layerFeatureInterface.melranexSearchBySQL(melranexLikeSql());
                }
                updateList(mArray, likeArray);
            }
        });

        this.layerName = layerName;
        this.fieldName = fieldName;
        // quotes are doubled so the keyword stays inside its SQL string literal
        this.keyWord = keyWord == null ? null : keyWord.replace("'", "''");
        this.realFieldName = realFieldName;

        if (keyWord != null) {
            // With keyword ab and column NAME this gives where NAME like '%ab%' and where NAME =
            // 'ab'.
            likeWhere = String.format("where %s like '%s%s%s'", realFieldName, "%", this.keyWord, "%");
            isWhere = String.format("where %s = '%s'", realFieldName, this.keyWord);
        }

        // The layer must implement MelranexLayerFeatureInterface; this must run before any query,
        // since onLoad and refreshSort reuse it.
        layerFeatureInterface = (MelranexLayerFeatureInterface) MainActivity.getlayer(layerName);

        // Counts rows matching the partial clause, which also covers the exact matches, so the
        // title shows the full total; a JSON failure leaves the title unchanged.
        JSONArray countArray = layerFeatureInterface.melranexSearchBySQL(String.format("select count(sp_id) as numbers from attribute %s", likeWhere));

        try {
            int numbers = countArray.getJSONObject(0).getInt("numbers");

            resultModel.setTxtTitle(String.format("%d个结果", numbers));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The sort row always goes first, and once a sort is set it shows the sort name in a
        // darker color.
        RecyclerViewModel mModel = new RecyclerViewModel("search", "排序筛选", "请选择", R.layout.recyclerview_item);
        mModel.setImgRight(R.mipmap.icn_arrow_right_lite);
        mModel.setRightTextColor(Color.parseColor("#CBCDD1"));
        if (!sortName.equals("")) {
            mModel.setTxtDetail(sortName);
            mModel.setRightTextColor(Color.parseColor("#3A3D42"));
        }
        recyclerViewModels.add(mModel);


        // On the first page exact matches fill up to 25 rows, and partial matches are queried only
        // when fewer come back, so a short exact list is topped up with partial ones.
        JSONArray mArray = layerFeatureInterface.melranexSearchBySQL(melranexIsSql());

        if (mArray.length() < 25) {
            likeArray = layerFeatureInterface.melranexSearchBySQL(melranexLikeSql());
        }

        updateList(mArray, likeArray);
    }

    /**
     * Clears the list and walks identify layers from last to first, querying only visible ones
     * with the tap point and envelope; each layer with hits adds one header plus its rows, and
     * Count tracks the headers.
     */
    public void pointSearch(Point point, Envelope envelope) {
        recyclerViewModels.clear();
        int Count = 0;
        for (int i = gMain.identifyLayers.size() - 1; i >= 0; i--) {

            Layer layer = MainActivity.getlayer(gMain.identifyLayers.get(i));

            if (layer.isVisible()) {

                MelranexLayerFeatureInterface layerFeatureInterface = (MelranexLayerFeatureInterface) layer;

                List<String> mList = layerFeatureInterface.melranexSearchByTouch(point, envelope);

                if (mList.size() > 0) {
                    Count++;
                    addData(layer.getName(), mList);
                }
            }
        }


        // Headers are subtracted from the title count: two layers with 3 and 2 hits give 7 rows
        // minus 2 headers, so the title shows 5 results.
        resultModel.setTxtTitle(String.format("%d个结果", recyclerViewModels.size() - Count));
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds a header named for the layer, then rows labelled 结果1, 结果2 and so on, whose txtId is the
     * hit's id and whose obOther is the layer name, which the item click reads back.
     */
    private void addData(String layerName, List<String> mList) {
        RecyclerViewModel mModel = new RecyclerViewModel("head", layerName, "", R.layout.recyclerview_header);
        recyclerViewModels.add(mModel);

        for (int i = 0; i < mList.size(); i++) {
            RecyclerViewModel model = new RecyclerViewModel(mList.get(i), String.format("结果%d", i + 1), "", R.layout.recyclerview_choosebottomlayer);
            model.setImgRight(R.mipmap.icn_arrow_right_lite);
            model.setRightImgVisible(true);
            model.setObOther(layerName);
            recyclerViewModels.add(model);
        }
    }

    /**
     * Removes the last tapped row, and also its header when it is the only row under that header,
     * meaning the row before is a header and the row after is a header or the end; nothing happens
     * when the row is no longer listed.
     */
    public void deleteDetail() {
        int currentIndex = recyclerViewModels.indexOf(gRecyclerViewModel);

        if (currentIndex > -1) {

            boolean isLastHead = recyclerViewModels.get(currentIndex - 1).getTxtId().equals("head");
            boolean isLast = false;

            if (currentIndex + 1 >= recyclerViewModels.size()) {
                isLast = true;
            } else if (recyclerViewModels.get(currentIndex + 1).getTxtId().equals("head")) {
                isLast = true;
            }

            if (isLast && isLastHead) {
                // Both removals use the same index: the first removes the header and the feature
                // row shifts into its slot, so a header at 3 and a row at 4 both go by removing
                // index 3 twice.
                recyclerViewModels.remove(currentIndex - 1);
                recyclerViewModels.remove(currentIndex - 1);
                adapter.notifyDataSetChanged();
            } else {
                recyclerViewModels.remove(gRecyclerViewModel);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Appends exact rows and then partial rows, each titled with fieldName and showing the
     * realFieldName value; exactCount grows by the exact page size so the next exact offset skips
     * those rows, and a row whose JSON lacks a read key is skipped with a stack trace.
     */
    private void updateList(JSONArray mArrays, JSONArray mArrays1) {
        pageIndex++;
        exactCount += mArrays.length();
        for (int i = 0; i < mArrays.length(); i++) {
            try {
                JSONObject mObject = mArrays.getJSONObject(i);
                RecyclerViewModel mModel = new RecyclerViewModel(mObject.getString("sp_id"), fieldName, mObject.getString(realFieldName), R.layout.recyclerview_searchresult);
                // When a sort is set, the sort column value is read into txtOther, because only
                // then does the query select that column.
                if (!sortName.equals("")) {
                    mModel.setTxtOther(mObject.getString(realSortName));
                }
                mModel.setObOther(layerName);
                recyclerViewModels.add(mModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < mArrays1.length(); i++) {
            try {
                JSONObject mObject = mArrays1.getJSONObject(i);
                RecyclerViewModel mModel = new RecyclerViewModel(mObject.getString("sp_id"), fieldName, mObject.getString(realFieldName), R.layout.recyclerview_searchresult);
                if (!sortName.equals("")) {
                    mModel.setTxtOther(mObject.getString(realSortName));
                }
                mModel.setObOther(layerName);
                recyclerViewModels.add(mModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        binding.swipeLayout.setLoading(false);
    }


    View.OnClickListener closeClick = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // In full-screen mode close only leaves full screen; otherwise it hides the whole
            // result view.
            if (resultModel.isFull()) {
                resultModel.setFull(false);
                gMain.hideFullView(MelranexSearchResultFrameLayout.class.getName());

            } else {
                gMain.hideView(MelranexSearchResultFrameLayout.this);
            }

        }
    };

    View.OnClickListener fullClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            resultModel.setFull(true);
            // Full-screen state is kept in resultModel so closeClick knows which way to close.
            gMain.showFullView(MelranexSearchResultFrameLayout.class.getName());
        }
    };

    /**
     * Builds one page of exact matches (isWhere). Offset is the number of exact matches listed
     * so far: 25 exact results give offset 25. A
     * column name matching numPattern is ordered through cast(... as double).
     */
    private String melranexIsSql() {
        String searchSql = "";
        int Count = exactCount;

        // Rows are ordered by the search field when no sort is set or the sort is the search field
        // itself; otherwise the sort column is also selected and orders the rows.
        if (fieldName.equals(sortName) || sortName.equals("")) {

            Matcher mMatcher = numPattern.matcher(realFieldName);
            if (mMatcher.find()) {
                searchSql = String.format("select sp_id,%s from attribute %s order by cast(%s as double) limit %d offset %d", realFieldName, isWhere, realFieldName, pageSize, Count);
            } else {
                searchSql = String.format("select sp_id,%s from attribute %s order by %s limit %d offset %d", realFieldName, isWhere, realFieldName, pageSize, Count);
            }

        } else {

            Matcher mMatcher1 = numPattern.matcher(realSortName);
            if (mMatcher1.find()) {
                searchSql = String.format("select sp_id,%s,%s from attribute %s order by cast(%s as double) limit %d offset %d", realFieldName, realSortName, isWhere, realSortName, pageSize, Count);
            } else {
                searchSql = String.format("select sp_id,%s,%s from attribute %s order by %s limit %d offset %d", realFieldName, realSortName, isWhere, realSortName, pageSize, Count);
            }

        }

        return searchSql;
    }

    /**
     * Builds one page of partial matches. The " and ... <> keyword" clause drops rows the exact
     * query already returns, so one row is not listed twice. It relies on likeWhere already
     * holding a where clause, which initData sets only for a non-null keyword. Its offset counts
     * the partial matches listed so far.
     */
    private String melranexLikeSql() {
        String likeSql = "";

        // The 1 is the sort row at index 0: with the sort row, 10 exact and 25 partial rows
        // listed, size 36 gives 36 - 1 - 10 = 25. An empty list gives 0.
        int Count = recyclerViewModels.size() == 0 ? 0 : recyclerViewModels.size() - 1 - exactCount;

        if (fieldName.equals(sortName) || sortName.equals("")) {
            Matcher mMatcher = numPattern.matcher(realFieldName);
            if (mMatcher.find()) {
                likeSql = String.format("select sp_id,%s from attribute %s and %s <> '%s' order by cast(%s as double) limit %d offset %d", realFieldName, likeWhere, realFieldName, keyWord, realFieldName, pageSize, Count);
            } else {
                likeSql = String.format("select sp_id,%s from attribute %s and %s <> '%s' order by %s limit %d offset %d", realFieldName, likeWhere, realFieldName, keyWord, realFieldName, pageSize, Count);
            }

        } else {
            Matcher mMatcher1 = numPattern.matcher(realSortName);
            if (mMatcher1.find()) {
                likeSql = String.format("select sp_id,%s,%s from attribute %s and %s <> '%s' order by cast(%s as double) limit %d offset %d", realFieldName, realSortName, likeWhere, realFieldName, keyWord, realSortName, pageSize, Count);
            } else {
                likeSql = String.format("select sp_id,%s,%s from attribute %s and %s <> '%s' order by %s limit %d offset %d", realFieldName, realSortName, likeWhere, realFieldName, keyWord, realSortName, pageSize, Count);
            }
        }

        return likeSql;
    }

    /**
     * Restarts paging under a new sort: both counters reset, the list is rebuilt with a fresh sort
     * row, and the first exact and partial pages are always fetched together. The list must hold
     * at least one row, because get(0) runs before clear.
     */
    public void refreshSort(String realSortName, String sortName) {
        pageIndex = 0;
        exactCount = 0;
        this.realSortName = realSortName;
        this.sortName = sortName;

        recyclerViewModels.get(0).setTxtDetail(this.sortName);
        recyclerViewModels.clear();

        RecyclerViewModel mModel = new RecyclerViewModel("search", "排序筛选", "请选择", R.layout.recyclerview_item);
        mModel.setImgRight(R.mipmap.icn_arrow_right_lite);
        mModel.setRightTextColor(Color.parseColor("#CBCDD1"));
        if (!this.sortName.equals("")) {
            mModel.setTxtDetail(this.sortName);
            mModel.setRightTextColor(Color.parseColor("#3A3D42"));
        }
        recyclerViewModels.add(mModel);

        // The exact offset is 0 from the reset exactCount, and the partial offset is 0 because
        // only the sort row is listed.
        JSONArray mArray = layerFeatureInterface.melranexSearchBySQL(melranexIsSql());
        JSONArray mArray2 = layerFeatureInterface.melranexSearchBySQL(melranexLikeSql());

        updateList(mArray, mArray2);
    }
}
