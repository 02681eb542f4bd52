/*
 * Shows the current map's layers as a list inside a panel hosted by MainActivity. From the list
 * the user can switch a layer on or off, zoom to a layer, reorder layers by dragging, and open a
 * per-layer menu for export, shapefile export and transparency. refreshData reads layer names,
 * visibility flags and ids from MelranexDatabase into recyclerViewModels, which back the list
 * adapter. The click listeners, the drag callback and the popup menu all act on that shared list
 * and on the layerNames and layerListModel it sets. Rows appear in reverse database order, so drag
 * results are mirrored back before MainActivity.changeLayerOrder is called. Shapefile export runs
 * in ExportTask, which reads the layer's .soly database off the UI thread and writes shapefile,
 * projection, code-page and picture files into an output folder.
 */
package com.melranex.hy.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.esri.android.map.Layer;
import com.esri.android.map.MapView;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.Polyline;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.activitys.MelranexAddLayerActivity;
import com.melranex.hy.activitys.MelranexBuyMemberActivity;
import com.melranex.hy.activitys.MelranexCreateLayerActivity;
import com.melranex.hy.activitys.MelranexLoginActivity;
import com.melranex.hy.activitys.MelranexScanMessageActivity;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutLayerBinding;
import com.melranex.hy.layer.MelranexLayerFeature;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.model.LayerListModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.AbstractOnRecyclerItemClickListener;
import com.melranex.hy.utils.MelranexAlertDialog;
import com.melranex.hy.utils.MelranexAlertProgressDialog;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;
import com.melranex.hy.utils.shapefile.Record;
import com.melranex.hy.utils.shapefile.RecordField;
import com.melranex.hy.utils.shapefile.ShapeObject;
import com.melranex.hy.utils.shapefile.Shapefile;
import com.melranex.hy.utils.shapefile.TableDescription;
import com.melranex.hy.utils.shapefile.TableDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jsqlite.Database;
import jsqlite.Stmt;

import org.codehaus.jackson.JsonFactory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能: 图层列表
 *
 */

public class MelranexLayerFrameLayout extends FrameLayout {

    /**
     * The hosting context is cast directly, so this view can only be created from a MainActivity;
     * it serves for dialogs, activity launches and map-layer calls.
     */
    private MainActivity gMain;
    private FramelayoutLayerBinding binding;
    /**
     * Rows shown by adapter, in reverse database order: index 0 is the last name returned by
     * getLayers. The drag, sort and add handlers all index into this list.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    /**
     * Replaced on every refreshData and rebound to the layout; it holds the sort and full-screen
     * flags that the click handlers check.
     */
    private LayerListModel layerListModel;
    private MelranexRecyclerViewNormalAdapter adapter;

    /**
     * Map from getLayers holding parallel lists under "layers", "visibles" and "ids", all in
     * database order.
     */
    private HashMap<String, Object> layers;
    private ArrayList<String> layerNames;

    private PopupWindow window;
    /**
     * Layer row whose three-dot menu was opened last; moreToolClick acts on this row, not on the
     * menu row it is passed.
     */
    private RecyclerViewModel gRecyclerViewModel;
    private View popupView;
    /**
     * Menu rows; moreToolClick picks the action by matching these titles, so a title changed here
     * must also be changed in its switch.
     */
    private ArrayList<RecyclerViewModel> moreRecyclerViewModels = new ArrayList<>();
    private MelranexRecyclerViewNormalAdapter moreAdapter;
    /**
     * Set in ExportTask.onPreExecute and dismissed in onPostExecute.
     */
    private MelranexAlertProgressDialog progress;

    public MelranexLayerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gMain = (MainActivity) context;
        // initView must run before initData, because initData wires listeners onto the binding
        // created there; itemTouchHelper already exists at this point since field initializers run
        // before the constructor body.
        initView();
        initData();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(gMain), R.layout.framelayout_layer, this, true);
        binding.rcItems.setItemAnimator(new DefaultItemAnimator());

        // Drags start only by hand from the long-click listener in initData, because the callback
        // disables long-press dragging.
        itemTouchHelper.attachToRecyclerView(binding.rcItems);

        //更多操作弹窗
        popupView = gMain.getLayoutInflater().inflate(R.layout.pop_element, null);
        // One popup instance is reused for every row; showPop reconfigures and anchors it each
        // time it opens.
        window = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        RecyclerView mRecyclerView = popupView.findViewById(R.id.rc_items);

        RecyclerViewModel rcModel0 = new RecyclerViewModel("", "导出", "", R.layout.recyclerview_detailmore);
        rcModel0.setImgLeft(R.mipmap.icn_import_blue);
        moreRecyclerViewModels.add(rcModel0);

        RecyclerViewModel rcModel1 = new RecyclerViewModel("", "导出shp", "", R.layout.recyclerview_detailmore);
        rcModel1.setImgLeft(R.mipmap.icn_shp_blue);
        moreRecyclerViewModels.add(rcModel1);

        RecyclerViewModel rcModel2 = new RecyclerViewModel("", "透明度", "", R.layout.recyclerview_detailmore);
        rcModel2.setImgLeft(R.mipmap.icn_opacity_blue);
        moreRecyclerViewModels.add(rcModel2);

        moreAdapter = new MelranexRecyclerViewNormalAdapter(gMain, moreRecyclerViewModels);
        moreAdapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel rvModel) {
                moreToolClick(position, rvModel);
            }
        });
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(mRecyclerView, moreAdapter);
    }

    private void initData() {
        recyclerViewModels = new ArrayList();
        adapter = new MelranexRecyclerViewNormalAdapter(gMain, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel rvModel) {
                //点击事件
                int obOther = (Integer) rvModel.getObOther();
                // Collected layers (the point, polyline and polygon edit types) are not zoomed to;
                // only a toast is shown.
                if (obOther == MelranexConstants.LayerType.EDITPOINT.getId() ||
                        obOther == MelranexConstants.LayerType.EDITPOLYLINE.getId() ||
                        obOther == MelranexConstants.LayerType.EDITPOLYGON.getId()) {
                    ToastUtils.showShort("采集数据不支持缩放到图层");
                } else {
                    //切换图层，缩放到此图层全图
                    Layer layer = MainActivity.getlayer(getLayerName(rvModel));
                    Envelope extent = layer.getFullExtent();
                    MainActivity.mapView.setExtent(extent, 0, false);

                    double aDouble = MainActivity.mapView.getScale();
                    // Above maxShowScale, every map layer whose name is in featureLayers is
                    // hidden, whatever its saved state.
                    if (aDouble > MainActivity.maxShowScale) {
                        for (Layer lay : MainActivity.mapView.getLayers()) {
                            if (gMain.featureLayers.contains(lay.getName())) {
                                lay.setVisible(false);
                            }
                        }
                        ToastUtils.showShort("当前比例尺可编辑图层被隐藏");
                    } else {
                        Layer[] layers = MainActivity.mapView.getLayers();
                        for (int i = 0; i < layers.length; i++) {
                            Layer lay = layers[i];
                            // At or below the threshold, only feature layers whose saved
                            // layerVisible flag is 1 are shown again and reloaded; layers with
                            // flag 0 are left untouched. The database is queried once per map
                            // layer.
                            int visiable = (int) MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getLayerVisiable(lay.getName(), MelranexDelegate.mapName).get("layerVisible");
                            if (visiable == 1) {
                                if (gMain.featureLayers.contains(lay.getName())) {
                                    lay.setVisible(true);
                                    ((MelranexLayerFeature) lay).reLoad();
                                }
                            }
                        }
                    }
                }
            }
        });
        adapter.setOnRightImageClickListener(new MelranexRecyclerViewNormalAdapter.OnRightImageListener() {
            @Override
            public void onRightImageClick(int position, RecyclerViewModel rvModel) {
                // The type id and the tile tag (layerRightType) set in refreshData decide who may
                // switch the layer on.
                int mLayerType = (int) rvModel.getObOther();
                String tile = rvModel.getTxtOther();

                // Hiding is always allowed; the row flag and the map layer are updated together.
                if (rvModel.isRightChoose()) {
                    //设置隐藏
                    rvModel.setRightChoose(false);
                    gMain.setLayerVisible(getLayerName(rvModel), rvModel.getTxtId(), false, mLayerType);
                } else {
                    //设置显示
                    MelranexDelegate.getLoginInfo();
                    if (MelranexDelegate.isVip) {
                        gMain.setLayerVisible(getLayerName(rvModel), rvModel.getTxtId(), true, mLayerType);
                        rvModel.setRightChoose(true);
                    } else {
                        if (tile.equals("gaode") || tile.equals("google")) {
                            //普通会员
                            gMain.setLayerVisible(getLayerName(rvModel), rvModel.getTxtId(), true, mLayerType);
                            rvModel.setRightChoose(true);
                        } else {
                            if (MelranexDelegate.isLogin) {
                                //正常提示一下未开通
                                new MelranexAlertDialog(gMain).builder().setTitle("购买会员").setMessage("未开通会员，不能打开此图层").setPositiveButton("开通", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(gMain, MelranexBuyMemberActivity.class);
                                        gMain.startActivity(intent);
                                    }
                                }).setNegativeButton("不", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                            } else {
                                //未登录
                                new MelranexAlertDialog(gMain).builder().setTitle("未登录").setMessage("未登录，不能打开此图层").setPositiveButton("登录", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(gMain, MelranexLoginActivity.class);
                                        gMain.startActivity(intent);
                                    }
                                }).setNegativeButton("不", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                            }
                        }
                    }
                }
            }
        });
        adapter.setOnRightImage1ClickListener(new MelranexRecyclerViewNormalAdapter.OnRightImageListener1() {
            @Override
            public void onRightImage1Click(int position, RecyclerViewModel rvModel) {
                //控制弹出界面
                if (!rvModel.isRightChoose1()) {
                    showPop(position, rvModel);
                }
            }
        });
        binding.setInputClick(inputClick);
        binding.setSortClick(sortClick);
        binding.setCreateClick(createClick);
        binding.setCloseClick(closeClick);
        binding.setRightTextClick(rightTextClick);
        // A long press starts a drag only while layerListModel is in sort mode; plain clicks are
        // handled by the adapter listener above.
        binding.rcItems.addOnItemTouchListener(new AbstractOnRecyclerItemClickListener(binding.rcItems) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // 点击事件
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // 长按事件执行
                if (layerListModel.isSort()) {
                    itemTouchHelper.startDrag(vh);
                }
            }
        });
        // Fills the list once at creation; refreshData is public so the host can run it again
        // after layers change.
        refreshData();
    }

    /**
     * Runs the action chosen in the popup menu for gRecyclerViewModel. The window is dismissed
     * first, so its dismiss listener hides the cover before any activity or view opens.
     */
    private void moreToolClick(int position, RecyclerViewModel rvModel) {
        window.dismiss();
        int obOther = (int) gRecyclerViewModel.getObOther();
        String title = rvModel.getTxtTitle();
        switch (title) {
            case "导出":
                //加上判断 判断此图层是否是采集图层
                if (obOther == MelranexConstants.LayerType.EDITPOLYGON.getId() ||
                        obOther == MelranexConstants.LayerType.EDITPOLYLINE.getId() ||
                        obOther == MelranexConstants.LayerType.EDITPOINT.getId()) {
                    Intent intent = new Intent(gMain, MelranexScanMessageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "export");
                    bundle.putString("layerName", getLayerName(gRecyclerViewModel));
                    intent.putExtras(bundle);
                    gMain.startActivity(intent);
                } else {
                    ToastUtils.showShort("只能导出采集数据");
                }
                break;
            case "导出shp":
                //加上判断 判断此图层是否是采集图层
                if (obOther == MelranexConstants.LayerType.EDITPOLYGON.getId() ||
                        obOther == MelranexConstants.LayerType.EDITPOLYLINE.getId() ||
                        obOther == MelranexConstants.LayerType.EDITPOINT.getId()) {

                    //判断是否登录 判断是否是会员
                    MelranexDelegate.getLoginInfo();
                    if (!MelranexDelegate.isLogin) {
                        ToastUtils.showShort("请先登录");
                        return;
                    }
                    if (!MelranexDelegate.isVip) {
                        ToastUtils.showShort("请先开通会员");
                        return;
                    }
                    Layer layer = MainActivity.getlayer(getLayerName(gRecyclerViewModel));
                    // The layer must implement MelranexLayerFeatureInterface, since doInBackground
                    // casts it to that type.
                    new ExportTask(layer).execute();
                } else {
                    ToastUtils.showShort("只能导出采集数据");
                }
                break;
            case "透明度":
                // Opens the transparency panel for this layer's stored name and id through
                // gMain.showView.
                MelranexLayerTransparencyFrameLayout layerTransparencyFrameLayout = new MelranexLayerTransparencyFrameLayout(gMain, null);
                layerTransparencyFrameLayout.initData(getLayerName(gRecyclerViewModel), gRecyclerViewModel.getTxtId());
                gMain.showView(layerTransparencyFrameLayout, 156);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds recyclerViewModels from the database for MelranexDelegate.mapName. A new
     * LayerListModel then replaces the old one, so sort or full-screen flags set on the old model
     * no longer apply.
     */
    public void refreshData() {
        recyclerViewModels.clear();

        layers = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getLayers(MelranexDelegate.mapName);
        layerNames = (ArrayList<String>) layers.get("layers");

        ArrayList<Integer> visibles = (ArrayList<Integer>) layers.get("visibles");
        ArrayList<String> ids = (ArrayList<String>) layers.get("ids");
        // A null layerNames leaves the list empty and gives a count of 0.
        if (layerNames != null) {
            // Walks from last to first so the last stored layer becomes the top row; for example,
            // names [A, B, C] show as C, B, A.
            for (int i = layerNames.size() - 1; i >= 0; i--) {
                String layerName = layerNames.get(i);
                // Stored names have the form "title@workspace"; a name without '@' would make
                // names[1] throw.
                String[] names = layerName.split("@");
                String workName = names[1];
                HashMap<String, Object> layersInfo = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gMain)).getLayersInfo(layerName);

                int visible = visibles.get(i);
                int layerType = (int) layersInfo.get("layerType");
                String tile = (String) layersInfo.get("layerRightType");

                RecyclerViewModel rcModel = new RecyclerViewModel(ids.get(i), layerName.split("@")[0], "", R.layout.recyclerview_layer);
                // The workspace part is shown as detail only when it differs from the current map,
                // so an empty detail means the current map.
                if (!workName.equals(MelranexDelegate.mapName)) {
                    rcModel.setTxtDetail(workName);
                }
                rcModel.setObOther(layerType);
                // The full stored name is kept in txtOther2, which getLayerName returns for every
                // map and database call.
                rcModel.setTxtOther2(layerName);
                rcModel.setTxtOther(tile);
                rcModel.setImgLeft(MelranexDelegate.getLayerIcon(layerType));
                // A visible value of 1 turns the row's eye on; clearing rightChoose1 shows the
                // three-dot button, so no row starts in sort mode.
                rcModel.setRightChoose(visible == 1);
                rcModel.setRightChoose1(false);
                recyclerViewModels.add(rcModel);
            }
        }

        layerListModel = new LayerListModel();
        // The title shows the layer count, for example "图层(3)" for three layers.
        layerListModel.setLeftText(String.format("图层(%d)", layerNames == null ? 0 : layerNames.size()));
        layerListModel.setLeftText(String.format("图层(%d)", layerNames == null ? 0 : layerNames.size()));
        binding.setLayerModel(layerListModel);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Drag callback for reordering. onMove swaps rows as the drag proceeds, onSelectedChanged
     * records where the drag began, and clearView reports the net move to MainActivity once the
     * row is dropped.
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        int oldPosition = 0;
        int newPosition = 0;
        // Id of the row displaced by the latest swap; it is passed to changeLayerOrder together
        // with the dropped layer's id.
        String newPositonId;

        @Override
        public boolean isLongPressDragEnabled() {
            // Returns false so drags start only through startDrag from the sort-mode long click.
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Vertical dragging only; the swipe flags are 0, so onSwiped is never reached.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            //拖拽到第一个的时候
            if (source.getAdapterPosition() == recyclerViewModels.size() - 1) {
                if (recyclerViewModels.size() > 1) {
                    RecyclerViewModel recyclerViewModel = recyclerViewModels.get(recyclerViewModels.size() - 2);
                    int obOther = (Integer) recyclerViewModel.getObOther();
                    if (obOther == MelranexConstants.LayerType.EDITPOINT.getId() || obOther == MelranexConstants.LayerType.EDITPOLYLINE.getId() || obOther == MelranexConstants.LayerType.EDITPOLYGON.getId()) {
                        ToastUtils.showShort("采集图层不能作为底图");
                        return true;
                    }
                }
            } else {
                // Likewise, a collected layer may not be dragged into the bottom slot.
                if (target.getAdapterPosition() == recyclerViewModels.size() - 1) {
                    RecyclerViewModel recyclerViewModel = recyclerViewModels.get(source.getAdapterPosition());
                    int obOther = (Integer) recyclerViewModel.getObOther();
                    if (obOther == MelranexConstants.LayerType.EDITPOINT.getId() || obOther == MelranexConstants.LayerType.EDITPOLYLINE.getId() || obOther == MelranexConstants.LayerType.EDITPOLYGON.getId()) {
                        ToastUtils.showShort("采集图层不能作为底图");
                        return true;
                    }
                }
            }

            newPositonId = recyclerViewModels.get(target.getAdapterPosition()).getTxtId();

            // Swaps the model rows and animates the move, so the model order already matches the
            // screen when clearView reads the final position.
            Collections.swap(recyclerViewModels, source.getAdapterPosition(), target.getAdapterPosition());
            adapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // When a drag begins, the row is highlighted and its start position recorded; the idle
            // state arrives only together with clearView.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);// 当item被拖拽或者滑动时，item背景变色提示
                this.oldPosition = viewHolder.getAdapterPosition();
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            // The dropped row's final position; if it equals the start position, no reorder is
            // reported.
            newPosition = viewHolder.getAdapterPosition();
            if (oldPosition != newPosition) {
                RecyclerViewModel recyclerViewModel = recyclerViewModels.get(newPosition);
                String layerId = recyclerViewModel.getTxtId();

                // List positions are mirrored into database order; for example, with 5 rows a drag
                // from row 0 to row 2 becomes 4 to 2.
                oldPosition = recyclerViewModels.size() - oldPosition - 1;
                newPosition = recyclerViewModels.size() - newPosition - 1;
                gMain.changeLayerOrder(oldPosition, newPosition, layerId, newPositonId, layerNames);
            }
        }
    });

    View.OnClickListener createClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(gMain, MelranexCreateLayerActivity.class);
            // The result comes back to MainActivity under REQUEST_CREATELAYER.
            gMain.startActivityForResult(intent, MainActivity.REQUEST_CREATELAYER);
        }
    };
    View.OnClickListener inputClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //添加图层
            Intent intent = new Intent(gMain, MelranexAddLayerActivity.class);
            Bundle bundle = new Bundle();
            // The bottom row's stored name is rebuilt as "title@workspace", using mapName when the
            // detail is empty to match refreshData; the list must hold at least one row here.
            String txtDetail = recyclerViewModels.get(recyclerViewModels.size() - 1).getTxtDetail();
            if (txtDetail.equals("")) {
                txtDetail = MelranexDelegate.mapName;
            }
            bundle.putString("name", String.format("%s@%s", recyclerViewModels.get(recyclerViewModels.size() - 1).getTxtTitle(), txtDetail));
            bundle.putString("type", "input");
            // The full list of stored names goes along in database order.
            bundle.putStringArrayList("layers", (ArrayList<String>) layers.get("layers"));
            intent.putExtras(bundle);
            gMain.startActivityForResult(intent, MainActivity.REQUEST_ADDLAYER);
        }
    };
    View.OnClickListener sortClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //要把前面的都显示出来
            layerListModel.setSort(true);
            //隐藏三点
            for (int i = 0; i < recyclerViewModels.size(); i++) {
                recyclerViewModels.get(i).setRightChoose1(true);
            }
            adapter.notifyDataSetChanged();
        }
    };
    View.OnClickListener rightTextClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // While sorting, this button leaves sort mode and restores the three-dot buttons;
            // otherwise it switches the panel to full screen and copies the left title to the
            // centre.
            if (layerListModel.isSort()) {
                //取消排序
                layerListModel.setSort(false);
                //显示三点
                for (int i = 0; i < recyclerViewModels.size(); i++) {
                    recyclerViewModels.get(i).setRightChoose1(false);
                }
                adapter.notifyDataSetChanged();
            } else {
                //切换成一个全屏的界面
                layerListModel.setFull(true);
                layerListModel.setCenterText(layerListModel.getLeftText());
                gMain.showFullView(MelranexLayerFrameLayout.class.getName());
            }
        }
    };
    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Close leaves full screen first; only when the panel is not full screen does it hide
            // the panel.
            if (layerListModel.isFull()) {
                //退出全屏
                layerListModel.setFull(false);
                gMain.hideFullView(MelranexLayerFrameLayout.class.getName());
            } else {
                gMain.hideView(MelranexLayerFrameLayout.this);
            }
        }
    };

    private void showPop(int position, RecyclerViewModel rvModel) {
        // Opens the per-row menu below the row's right icon and remembers the row for
        // moreToolClick. The cover is shown now and hidden by the dismiss listener.
        this.gRecyclerViewModel = rvModel;
        gMain.showCover();

        //初始化popupWindow
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));//必须设置背景才能设置dismiss
        window.setFocusable(true);//设置可以获取到焦点
        window.setOutsideTouchable(true);//设置可以dismiss
        window.update();

        //在该行右侧图标下方弹出
        MelranexRecyclerViewNormalAdapter.MelranexRecyclerViewHolder targetViewHolder = (MelranexRecyclerViewNormalAdapter.MelranexRecyclerViewHolder) binding.rcItems.findViewHolderForLayoutPosition(position);
        window.showAsDropDown(targetViewHolder.getmRightImage());

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                gMain.hideCover();
            }
        });
        // Tapping the popup's own background closes it as well.
        popupView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    private String getLayerName(RecyclerViewModel rvModel) {
        // The full "title@workspace" name from txtOther2, used as the key for getlayer,
        // setLayerVisible and the transparency panel.
        return rvModel.getTxtOther2();
    }

    /**
     * Background shapefile export of one layer. onPreExecute shows progress, doInBackground writes
     * the files and returns success, and onPostExecute reports the outcome; as an AsyncTask it is
     * created and executed on the UI thread.
     */
    public class ExportTask extends AsyncTask<String, Void, Boolean> {
        private Layer mLayer;
        /**
         * Base name shared by the shapefile output and its .prj and .cpg files.
         */
        private String mExportName;

        public ExportTask(Layer layer) {
            mLayer = layer;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // Output folder under melranexDataPath, created when it is missing or is not a
            // directory.
            String melranexOutPutPath = String.format("%s/output_maps", MelranexDelegate.melranexDataPath);
            File fileOutPut = new File(melranexOutPutPath);
            if (!fileOutPut.exists() || !fileOutPut.isDirectory()) {
                fileOutPut.mkdirs();
            }

            JsonFactory jsonFactory = new JsonFactory();
            MelranexLayerFeatureInterface layerFeatureInterface = (MelranexLayerFeatureInterface) mLayer;

            JSONArray melranexFields = layerFeatureInterface.melranexFields();
            List<String> melranexFieldsRealNames = new ArrayList<>();
            HashMap<String, String> melranexFieldsTypes = new HashMap<>();
            Database db = null;
            Stmt stmt = null;
            try {
                // Builds the exported field list from the layer's field JSON, skipping sp_id,
                // which only joins geometry to attributes. Each name is also mapped to its type
                // for the empty-value defaults below.
                for (int i = 0; i < melranexFields.length(); i++) {
                    JSONObject jsonObject = melranexFields.getJSONObject(i);
                    if (jsonObject.getString("name").equals("sp_id")) {
                        continue;
                    }
                    melranexFieldsRealNames.add(jsonObject.getString("name"));
                    melranexFieldsTypes.put(jsonObject.getString("name"), jsonObject.getString("type"));
                }

                long currentTimeMillis = System.currentTimeMillis();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                Date date = new Date(currentTimeMillis);

                // The name takes the form "<layer>_<deviceCode>_<timestamp>", where the 17-digit
                // millisecond timestamp keeps repeated exports apart.
                mExportName = String.format("%s_%s_%s", mLayer.getName(), MelranexDelegate.deviceCode, simpleDateFormat.format(date));

                db = new Database();
                // The layer's own .soly database is opened read-only and given the key derived
                // from the layer name before any query runs.
                db.open(String.format("%s/%s.soly", MelranexDelegate.melranexDataPath, mLayer.getName()), jsqlite.Constants.SQLITE_OPEN_READONLY);
                db.key(MelranexDelegate.melranexKey(mLayer.getName()).getBytes());
                // Each result row joins one geometry with its attributes on sp_id; because the
                // query selects every column, the shape, dtPic and field columns are found by name
                // below.
                stmt = db.prepare("select * from geometry,attribute where geometry.sp_id=attribute.sp_id");

                Shapefile shapefile = new Shapefile();

                // 1: 点, 3: 线, 5: 面
                if (layerFeatureInterface.melranexShapetype().equals("point")) {
                    shapefile = new Shapefile(1);
                } else if (layerFeatureInterface.melranexShapetype().equals("polyline")) {
                    shapefile = new Shapefile(3);
                } else {
                    shapefile = new Shapefile(5);
                }

                // 101: 字符, 103: 浮点, 102: 整数
                TableDescription tableDescription = new TableDescription();
                // Columns are declared in melranexFields order, leaving out sp_id, the same filter
                // the record fields use.
                for (int i = 0; i < melranexFields.length(); i++) {
                    JSONObject jsonObject = melranexFields.getJSONObject(i);
                    if (!melranexFieldsRealNames.contains(jsonObject.getString("name"))) {
                        continue;
                    }
                    TableDescriptor tableDescriptor;
                    // Types other than string and double get the integer code; each column's width
                    // comes from its field JSON.
                    if (jsonObject.getString("type").equals("string")) {
                        tableDescriptor = new TableDescriptor(jsonObject.getString("name"), 101, jsonObject.getInt("width"));
                    } else if (jsonObject.getString("type").equals("double")) {
                        tableDescriptor = new TableDescriptor(jsonObject.getString("name"), 103, jsonObject.getInt("width"));
                    } else {
                        tableDescriptor = new TableDescriptor(jsonObject.getString("name"), 102, jsonObject.getInt("width"));
                    }
                    tableDescription.addTableDescriptor(tableDescriptor);
                }
                shapefile.setTableDescription(tableDescription);

                // Each joined row yields one ShapeObject with one record; column order in the
                // result does not matter because columns are matched by name.
                while (stmt.step()) {
                    Record record = new Record();

                    ShapeObject oShapeObject = null;
                    for (int i = 0; i < stmt.column_count(); i++) {
                        String column_name = stmt.column_name(i);
                        // Only listed attribute columns go into the record; sp_id is in both
                        // tables but was excluded above.
                        if (melranexFieldsRealNames.contains(column_name)) {
                            String column_string = stmt.column_string(i);
                            // Null or empty values become "" for strings, "0.0" for doubles and
                            // "0" otherwise, so numeric columns never carry empty text.
                            if (column_string == null || column_string.isEmpty()) {
                                String fieldType = melranexFieldsTypes.get(column_name);
                                if (fieldType.equals("string")) {
                                    column_string = "";
                                } else if (fieldType.equals("double")) {
                                    column_string = "0.0";
                                } else {
                                    column_string = "0";
                                }
                            }
                            record.addField(new RecordField(column_name, column_string));
                        }
                        if (column_name.equals("shape")) {
                            String shape = stmt.column_string(i);
                            // The shape column holds geometry JSON, parsed with the Esri
                            // GeometryEngine.
                            Geometry geometry = GeometryEngine.jsonToGeometry(jsonFactory.createJsonParser(shape)).getGeometry();

                            if (layerFeatureInterface.melranexShapetype().equals("point")) {
                                oShapeObject = new ShapeObject(1);
                                // Vertices are added only when the JSON text contains the expected
                                // key ("x", "paths" or "rings"); otherwise the object is written
                                // with no points.
                                if (shape.contains("x")) {
                                    Point point = (Point) geometry;
                                    double x = point.getX();
                                    double y = point.getY();
                                    oShapeObject.addPoint(new com.melranex.hy.utils.shapefile.Point(x, y));
                                }
                            } else if (layerFeatureInterface.melranexShapetype().equals("polyline")) {
                                oShapeObject = new ShapeObject(3);
                                if (shape.contains("paths")) {
                                    Polyline polyline = (Polyline) geometry;
                                    for (int p = 0; p < polyline.getPathCount(); p++) {
                                        // The first part starts at 0 implicitly, and each later
                                        // part at its path's start offset; for example, paths of 3
                                        // and 2 points add one part at 3.
                                        if (p > 0) {
                                            oShapeObject.addPart(polyline.getPathStart(p));
                                        }
                                        for (int j = 0; j < polyline.getPathSize(p); j++) {
                                            Point point = polyline.getPoint(polyline.getPathStart(p) + j);
                                            double x = point.getX();
                                            double y = point.getY();
                                            oShapeObject.addPoint(new com.melranex.hy.utils.shapefile.Point(x, y));
                                        }
                                    }
                                }
                            } else {
                                oShapeObject = new ShapeObject(5);
                                if (shape.contains("rings")) {
                                    Polygon polygon = (Polygon) geometry;
                                    for (int p = 0; p < polygon.getPathCount(); p++) {
                                        if (p > 0) {
                                            // Each ring below gets its first point appended again
                                            // to close it, so every earlier ring adds one extra
                                            // point and ring p starts at pathStart(p) + p. For
                                            // example, rings of 4 and 3 points are written as 5
                                            // and 4, with the second part at 4 + 1 = 5.
                                            oShapeObject.addPart(p + polygon.getPathStart(p));
                                        }
                                        for (int j = 0; j < polygon.getPathSize(p); j++) {
                                            Point point = polygon.getPoint(polygon.getPathStart(p) + j);
                                            double x = point.getX();
                                            double y = point.getY();
                                            oShapeObject.addPoint(new com.melranex.hy.utils.shapefile.Point(x, y));
                                        }
                                        // Closing point: repeats the ring's first vertex.
                                        Point point = polygon.getPoint(polygon.getPathStart(p));
                                        double x = point.getX();
                                        double y = point.getY();
                                        oShapeObject.addPoint(new com.melranex.hy.utils.shapefile.Point(x, y));
                                    }
                                }
                            }
                        }
                        if (column_name.equals("dtPic")) {
                            String dataPicStr = stmt.column_string(i);
                            if (dataPicStr != null && dataPicStr.length() > 0) {
                                // Picture names are separated by '|', escaped because split takes
                                // a regular expression. Each picture's bytes are fetched from the
                                // layer and written into the output folder under that name,
                                // replacing any file already there.
                                String[] pics = dataPicStr.split("\\|");
                                for (int j = 0; j < pics.length; j++) {
                                    byte[] pictureByte = layerFeatureInterface.melranexGetPicture(pics[j]).getPictureByte();
                                    String pathName = String.format("%s/%s", fileOutPut, pics[j]);
                                    File file = new File(pathName);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    file.createNewFile();

                                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                                    try {
                                        fileOutputStream.write(pictureByte);
                                        fileOutputStream.flush();
                                    } finally {
                                        fileOutputStream.close();
                                    }
                                }
                            }
                        }
                    }
                    // oShapeObject is set only while reading the shape column, so every joined row
                    // needs one.
                    oShapeObject.setRecord(record);
                    shapefile.addShapeObject(oShapeObject);

                    // The projection and code-page files share the export's base name; since they
                    // are written inside the row loop, a layer with no rows gets neither.
                    String prj = layerFeatureInterface.melranexPrj();
                    FileIOUtils.writeFileFromString(new File(fileOutPut, String.format("%s.prj", mExportName)), prj);

                    FileIOUtils.writeFileFromString(new File(fileOutPut, String.format("%s.cpg", mExportName)), "GB2312");
                }

                // Closed and nulled here so the finally block does not close them a second time.
                stmt.close();
                stmt = null;
                db.close();
                db = null;
                // The shapefile is written only after the statement and database are closed.
                shapefile.write(String.format("%s/%s", fileOutPut.getPath(), mExportName));

                MelranexDelegate.melranexMedia(fileOutPut.getPath(), gMain);
                return true;
            } catch (Exception e) {
                // Any failure while reading or writing ends here and the task returns false, which
                // onPostExecute reports as a failed export.
                e.printStackTrace();
            } finally {
                // Reached with non-null handles only when an exception skipped the normal close
                // above.
                if (stmt != null) {
                    try {
                        stmt.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (db != null) {
                    try {
                        db.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stored in the outer progress field so that onPostExecute can dismiss it.
            progress = MelranexDelegate.melranexShowProgress(gMain, "导出中，请不要退出地图");
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            progress.melranexDialogDismiss();
            // The dialog title stays the same; only the message reports success or failure.
            if (aBoolean) {
                new MelranexAlertDialog(gMain).builder().setTitle("导出").setMessage("导出成功").show();
            } else {
                new MelranexAlertDialog(gMain).builder().setTitle("导出").setMessage("导出失败").show();
            }
        }
    }
}
