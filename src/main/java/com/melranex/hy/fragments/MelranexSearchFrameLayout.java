/*
 * Hosts a search panel inside MainActivity with two modes: a condition search by layer, field and
 * keyword, and a location search by two coordinates. The criteria live in searchMap, loaded from
 * MelranexDatabase for the current map name. Each edit writes both the map entry and the matching
 * mp_search column. It then either rebuilds the rows through updateList or patches one row
 * directly. updateList derives the rows and whether search is enabled from searchMap, so every
 * change to the map must be followed by it or by an equivalent row update. Layer and field choices
 * are made in separate activities and are fed back in through refresh; the search button either
 * opens a result panel or draws and zooms to a point.
 */
package com.melranex.hy.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.activitys.MelranexChooseFieldActivity;
import com.melranex.hy.activitys.MelranexChooseLayerActivity;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutSearchBinding;
import com.melranex.hy.layer.MelranexLayerLocation;
import com.melranex.hy.layer.MelranexLocationInfo;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.model.SearchModel;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The list rows are rebuilt from searchMap, never edited as the source of truth, except for the
 * keyword row, which is patched in place.
 */
public class MelranexSearchFrameLayout extends FrameLayout {
    /**
     * Cast from the constructor's context, so this view can only be inflated with a MainActivity
     * context; any other context throws ClassCastException.
     */
    private MainActivity gMain;
    private FramelayoutSearchBinding binding;

    /**
     * Keys used are layer, field, realField, keyword, longitude and latitude; a null value means
     * the criterion is unset.
     */
    private HashMap<String, String> searchMap;
    /**
     * Cached copy of searchMap's layer, refreshed on every updateList; the field row refuses to
     * open while it is null.
     */
    private String searchLayer;

    /**
     * Row order matters: in location mode index 0 is the longitude row and index 1 the latitude
     * row, which searchClick reads back by position.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;

    /**
     * Holds the current mode and the enabled flag of the search button, both bound into the
     * layout.
     */
    private SearchModel searchModel;

    public MelranexSearchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Instance field initializers such as closeClick run right after super, so the listeners
        // already exist when initView binds them.
        gMain = (MainActivity) context;
        initView();
        initData();
    }

    private void initView() {
        // Inflates and attaches the layout to this FrameLayout in one step, then wires the four
        // button handlers through data binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(gMain), R.layout.framelayout_search, this, true);
        binding.setCloseClick(closeClick);
        binding.setSearchClick(searchClick);
        binding.setConditionClick(conditionClick);
        binding.setLocationClick(locationClick);

        // Starts with search type 0 and search disabled; updateList recomputes the flag from the
        // stored criteria.
        searchModel = new SearchModel(0, false);
        binding.setSearchmodel(searchModel);
    }

    public void initData() {
        recyclerViewModels = new ArrayList<>();
        searchMap = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getMapSearchInfo(MelranexDelegate.mapName);
        // Runs before the adapter exists, which is why updateList null-checks adapter before
        // notifying.
        updateList();

        adapter = new MelranexRecyclerViewNormalAdapter(gMain, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, final RecyclerViewModel recyclerViewModel) {
                // Switches on the row id, not the visible title, so a location row retitled to 坐标X
                // or 坐标Y still matches 经度 or 纬度.
                switch (recyclerViewModel.getTxtId()) {
                    case "图层":
                        Intent layerIntent = new Intent(gMain, MelranexChooseLayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("layers", gMain.identifyLayers);
                        // The boolean under fileds is passed to the layer chooser alongside the
                        // identifiable layer names from MainActivity.
                        bundle.putBoolean("fileds", true);
                        layerIntent.putExtras(bundle);
                        // The layer and field choosers share REQUEST_SEARCHLAYER; the chosen
                        // values are not handled here but arrive later through refresh.
                        gMain.startActivityForResult(layerIntent, MainActivity.REQUEST_SEARCHLAYER);
                        break;
                    case "字段":
                        // A field can only be chosen for a known layer, so this row is blocked
                        // until refresh or the stored map has supplied one.
                        if (searchLayer == null) {
                            ToastUtils.showShort("请先选择图层");
                            return;
                        }
                        Intent fieldIntent = new Intent(gMain, MelranexChooseFieldActivity.class);
                        Bundle fieldBundle = new Bundle();
                        fieldBundle.putString("name", searchLayer);
                        fieldBundle.putString("type", "search");
                        fieldIntent.putExtras(fieldBundle);
                        gMain.startActivityForResult(fieldIntent, MainActivity.REQUEST_SEARCHLAYER);
                        break;
                    case "关键字":
                        String keyValue = recyclerViewModel.getTxtDetail();
                        // The placeholder text is cleared so the input dialog opens empty instead
                        // of prefilled with the prompt.
                        if (keyValue.equals("请输入关键字"))
                            keyValue = "";
                        String finalValue = keyValue;
                        MelranexDelegate.melranexShowInput(gMain, "请输入关键字",
                                finalValue, "不", "确定",
                                "string", false, new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);
                                        String keyWord = msg.getData().getString("value");
                                        // An empty entry unsets the keyword in searchMap, while
                                        // the database still receives the empty string as typed.
                                        if (keyWord.equals(""))
                                            searchMap.put("keyword", null);
                                        else
                                            searchMap.put("keyword", keyWord);
                                        recyclerViewModel.setTxtDetail(keyWord);
                                        // The unset colour is applied first and overridden only
                                        // for a non-empty keyword. For example, clearing a keyword
                                        // leaves the row showing 请输入关键字 in #CBCDD1.
                                        recyclerViewModel.setRightTextColor(Color.parseColor("#CBCDD1"));
                                        if (!keyWord.equals("")) {
                                            recyclerViewModel.setRightTextColor(Color.parseColor("#3A3D42"));
                                        } else {
                                            recyclerViewModel.setTxtDetail("请输入关键字");
                                        }
                                        // The keyword row is patched directly instead of calling
                                        // updateList, because the keyword does not change whether
                                        // search is enabled.
                                        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateMapInfo(MelranexDelegate.mapName, "mp_searchkeyword", keyWord);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                        break;
                    case "经度":
                        String longitudeText = recyclerViewModel.getTxtDetail();
                        // Uses contains rather than equals so any prompt variant, such as 请输入经度 or
                        // 请输入坐标X, counts as empty.
                        if (longitudeText.contains("请输入"))
                            longitudeText = "";
                        String finalLongitudeText = longitudeText;
                        MelranexDelegate.melranexShowInput(gMain, "请输入",
                                finalLongitudeText, "不", "确定",
                                "double", false, new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);
                                        String longitude = msg.getData().getString("value");
                                        // As with the keyword, an empty value unsets the entry, so
                                        // the search button disables until both coordinates are
                                        // set again.
                                        if (longitude.equals(""))
                                            searchMap.put("longitude", null);
                                        else
                                            searchMap.put("longitude", longitude);
                                        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateMapInfo(MelranexDelegate.mapName, "mp_searchlongitude", longitude);
                                        // Rebuilds the rows so the new value is shown and the
                                        // enabled flag is recomputed from both coordinates.
                                        updateList();
                                    }
                                });
                        break;
                    case "纬度":
                        String latitudeText = recyclerViewModel.getTxtDetail();
                        if (latitudeText.contains("请输入"))
                            latitudeText = "";
                        String latitudeFinal = latitudeText;
                        MelranexDelegate.melranexShowInput(gMain, "请输入",
                                latitudeFinal, "不", "确定",
                                "double", false, new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);
                                        String latitude = msg.getData().getString("value");
                                        if (latitude.equals(""))
                                            searchMap.put("latitude", null);
                                        else
                                            searchMap.put("latitude", latitude);
                                        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateMapInfo(MelranexDelegate.mapName, "mp_searchlatitude", latitude);
                                        updateList();
                                    }
                                });
                        break;
                }
            }
        });
    }

    // Coordinate offset term for longitude
    private double transformlng(double lng, double lat) {
        // Adds polynomial terms in lng and lat, a square-root term and three pairs of sine terms
        // each scaled by 2/3. At lng 0 and lat 0 every sine and root term vanishes, so the result
        // is 300.0.
        double ret;
        double pi = Math.PI;
        ret = 300.0 + lng;
        ret += 2 * lat;
        ret += 0.1 * lng * lng;
        ret += 0.1 * lng * lat;
        ret += 0.1 * Math.sqrt(Math.abs(lng));
        ret += (20.0 * Math.sin(6.0 * lng * pi) + 20.0 * Math.sin(2.0 * lng * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lng * pi) + 40.0 * Math.sin(lng / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(lng / 12.0 * pi) + 300.0 * Math.sin(lng / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    // Coordinate offset term for latitude
    private double transformlat(double lng, double lat) {
        // Built the same way as transformlng but with different coefficients and sine terms in
        // lat; at lng 0 and lat 0 it returns -100.0.
        double ret;
        double pi = Math.PI;
        ret = -100.0 + 2 * lng;
        ret += 3 * lat;
        ret += 0.2 * lat * lat;
        ret += 0.1 * lng * lat;
        ret += 0.2 * Math.sqrt(Math.abs(lng));
        ret += (20.0 * Math.sin(6.0 * lng * pi) + 20.0 * Math.sin(2.0 * lng * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lat * pi) + 40.0 * Math.sin(lat / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(lat / 12.0 * pi) + 320 * Math.sin(lat * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Clears and refills recyclerViewModels for the current mode from searchMap and sets
     * searchModel's enabled flag. Any mode other than CONDITION or LOCATION leaves the list empty
     * and the flag unchanged.
     */
    private void updateList() {
        recyclerViewModels.clear();
        // Refreshing searchLayer here keeps the field-row guard in step with every map change.
        searchLayer = searchMap.get("layer");
        String searchField = searchMap.get("field");
        String searchKeyword = searchMap.get("keyword");
        String searchLongitude = searchMap.get("longitude");
        String searchLatitude = searchMap.get("latitude");
        if (searchModel.getSearchType() == SearchModel.CONDITION) {
            RecyclerViewModel layerModel = new RecyclerViewModel("图层", "图层", "请选择", R.layout.recyclerview_noleftitem);
            layerModel.setImgRight(R.mipmap.icn_arrow_right_lite);
            layerModel.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (searchLayer != null) {
                layerModel.setTxtDetail(searchLayer);
                layerModel.setRightTextColor(Color.parseColor("#3A3D42"));
            }
            recyclerViewModels.add(layerModel);
            RecyclerViewModel fieldModel = new RecyclerViewModel("字段", "字段", "请选择", R.layout.recyclerview_noleftitem);
            fieldModel.setImgRight(R.mipmap.icn_arrow_right_lite);
            fieldModel.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (searchField != null) {
                fieldModel.setTxtDetail(searchField);
                fieldModel.setRightTextColor(Color.parseColor("#3A3D42"));
            }
            recyclerViewModels.add(fieldModel);

            RecyclerViewModel keyModel = new RecyclerViewModel("关键字", "关键字", "请输入关键字", R.layout.recyclerview_noleftitem);
            keyModel.setImgRight(R.mipmap.icn_arrow_right_lite);
            keyModel.setRightTextColor(Color.parseColor("#CBCDD1"));
            // A stored empty keyword is shown as the placeholder, the same as an unset one, and
            // keeps the unset colour.
            if (searchKeyword != null) {
                if (searchKeyword.equals("")) {
                    keyModel.setTxtDetail("请输入关键字");
                } else {
                    keyModel.setTxtDetail(searchKeyword);
                    keyModel.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(keyModel);

            // The keyword is optional: layer and field alone enable condition search.
            if (searchLayer != null && searchField != null) {
                searchModel.setSearch(true);
            } else {
                searchModel.setSearch(false);
            }
        } else if (searchModel.getSearchType() == SearchModel.LOCATION) {
            RecyclerViewModel longitudeModel = new RecyclerViewModel("经度", "", "", R.layout.recyclerview_noleftitem);
            // Rows read 经度/纬度 when MainActivity works in degrees or an online map is active,
            // otherwise 坐标X/坐标Y; a stored value replaces the prompt either way.
            if (gMain.isDegree) {
                longitudeModel.setTxtTitle("经度");
                longitudeModel.setTxtDetail("请输入经度");
            } else {
                if (MelranexDelegate.isOnlineMap()) {
                    longitudeModel.setTxtTitle("经度");
                    longitudeModel.setTxtDetail("请输入经度");
                } else {
                    longitudeModel.setTxtTitle("坐标X");
                    longitudeModel.setTxtDetail("请输入坐标X");
                }
            }
            longitudeModel.setImgRight(R.mipmap.icn_arrow_right_lite);
            longitudeModel.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (searchLongitude != null) {
                longitudeModel.setTxtDetail(searchLongitude);
                longitudeModel.setRightTextColor(Color.parseColor("#3A3D42"));
            }
            recyclerViewModels.add(longitudeModel);

            // The detail given here is always overwritten by one of the branches below.
            RecyclerViewModel latitudeModel = new RecyclerViewModel("纬度", "", "请输入纬度", R.layout.recyclerview_noleftitem);
            if (gMain.isDegree) {
                latitudeModel.setTxtTitle("纬度");
                latitudeModel.setTxtDetail("请输入纬度");
            } else {
                if (MelranexDelegate.isOnlineMap()) {
                    latitudeModel.setTxtTitle("纬度");
                    latitudeModel.setTxtDetail("请输入纬度");
                } else {
                    latitudeModel.setTxtTitle("坐标Y");
                    latitudeModel.setTxtDetail("请输入坐标Y");
                }
            }
            latitudeModel.setImgRight(R.mipmap.icn_arrow_right_lite);
            latitudeModel.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (searchLatitude != null) {
                latitudeModel.setTxtDetail(searchLatitude);
                latitudeModel.setRightTextColor(Color.parseColor("#3A3D42"));
            }
            recyclerViewModels.add(latitudeModel);

            // Location search is enabled only when both coordinates are stored; either one alone
            // keeps it disabled.
            if (searchLongitude != null && searchLatitude != null) {
                searchModel.setSearch(true);
            } else
                searchModel.setSearch(false);
        }
        // Notifies the adapter so the rebuilt list is shown immediately.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Stores each non-null argument in searchMap and in its database column, so a null argument
     * keeps the earlier value. For example, refresh(null, "c", "f") changes the field and caption
     * but keeps the layer. realField is saved under mp_searchcaption.
     */
    public void refresh(String layer, String realField, String field) {
        if (layer != null) {
            searchMap.put("layer", layer);
            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateMapInfo(MelranexDelegate.mapName, "mp_searchlayer", layer);
        }
        if (field != null) {
            searchMap.put("field", field);
            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateMapInfo(MelranexDelegate.mapName, "mp_searchfield", field);
        }
        if (realField != null) {
            searchMap.put("realField", realField);
            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).updateMapInfo(MelranexDelegate.mapName, "mp_searchcaption", realField);
        }
        updateList();
    }

    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Asks MainActivity to hide this panel; the entered criteria stay in searchMap and the
            // database.
            gMain.hideView(MelranexSearchFrameLayout.this);
        }
    };

    View.OnClickListener searchClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing while searchModel reports the criteria as incomplete.
            if (searchModel.isSearch()) {
                if (searchModel.getSearchType() == SearchModel.CONDITION) {
                    MelranexSearchResultFrameLayout searchResultFrameLayout = new MelranexSearchResultFrameLayout(gMain, null);
                    // Passes layer, realField, field and keyword in that order; keyword may be
                    // null when none was entered.
                    searchResultFrameLayout.initData(searchMap.get("layer"), searchMap.get("realField"), searchMap.get("field"), searchMap.get("keyword"));
                    gMain.showView(searchResultFrameLayout, -1);
                } else if (searchModel.getSearchType() == SearchModel.LOCATION) {
                    // Values are read back from the rows rather than from searchMap, relying on
                    // updateList having placed longitude at 0 and latitude at 1.
                    String longitude = recyclerViewModels.get(0).getTxtDetail();
                    String latitude = recyclerViewModels.get(1).getTxtDetail();
                    // Only the degree-style prompts are rejected here; any other text goes on to
                    // the numeric check below.
                    if (longitude.equals("请输入经度") | latitude.equals("请输入纬度")) {
                        ToastUtils.showShort("请先输入");
                        return;
                    }
                    double finalLongitude;
                    double finalLatitude;
                    Boolean isFloat = MelranexDelegate.melranexCheckValue(longitude, "double");
                    Boolean isFloat1 = MelranexDelegate.melranexCheckValue(latitude, "double");
                    // Text is parsed only after both values pass melranexCheckValue, so non-numeric
                    // input shows a toast instead of reaching parseDouble.
                    if (isFloat && isFloat1) {
                        finalLongitude = Double.parseDouble(longitude);
                        finalLatitude = Double.parseDouble(latitude);
                    } else {
                        ToastUtils.showShort("只能输入数字和小数点，请重新输入");
                        return;
                    }

                    Point searchPoint;
                    if (MelranexDelegate.isOnlineMap()) {
                        MelranexLocationInfo locationInfo = new MelranexLocationInfo();
                        // On an online map the degrees are converted by BLMercatortoxy, latitude
                        // first, and the point is built from locationInfo's a and b; otherwise the
                        // entered numbers are used directly as map coordinates.
                        MelranexLayerLocation.getInstance(gMain).BLMercatortoxy(finalLatitude, finalLongitude, locationInfo);
                        searchPoint = new Point(locationInfo.a, locationInfo.b);
                    } else {
                        searchPoint = new Point(finalLongitude, finalLatitude);
                    }
                    // The point must lie inside the map view's maximum extent in the map's spatial
                    // reference before anything is drawn.
                    Boolean result = GeometryEngine.contains(MainActivity.mapView.getMaxExtent(), searchPoint, gMain.getMapSpatialReference());
                    if (result) {
                        // Temporary graphics are reset before drawing, so only the latest search
                        // point is drawn and zoomed to.
                        gMain.restTemp();
                        gMain.drawGeometry(searchPoint, "");
                        gMain.zoomtoGeometry(searchPoint);
                    } else {
                        ToastUtils.showShort("目标地已经超出当前地图范围");
                    }
                }
            }
        }
    };

    View.OnClickListener conditionClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Switches mode only when the other mode is active, so a repeated tap does not rebuild
            // the list.
            if (searchModel.getSearchType() == SearchModel.LOCATION) {
                searchModel.setSerachType(SearchModel.CONDITION);
                updateList();
            }
        }
    };

    View.OnClickListener locationClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Mirror of conditionClick: switching to location mode rebuilds the rows and
            // recomputes the enabled flag from the stored coordinates.
            if (searchModel.getSearchType() == SearchModel.CONDITION) {
                searchModel.setSerachType(SearchModel.LOCATION);
                updateList();
            }
        }
    };

}
