/*
 * Lists the maps offered by a server, lets the user select whole maps or single layers of them,
 * and then starts a download for each selected layer that is not already stored locally. onCreate
 * reads the server address from the "ip" extra; initData sends "getvalidity", and only on result
 * "ok" sends "getmaps", whose arrays fill the rows; initView binds the rows and the download
 * button. Row taps toggle a whole map, while the layer text opens MelranexLayerDownloadActivity,
 * whose result replaces that map's entry, so both paths write into the same downloadList map. The
 * download button turns each selected layer either into a started download task or, when a file
 * with that name already exists, into an entry of the exitLayer lists handed to
 * MelranexExitDownloadActivity.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityDownloadBinding;
import com.melranex.hy.model.DownloadModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;
import com.melranex.hy.utils.download.LogDownloadListener;
import com.melranex.hy.utils.download.OkDownload;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user pick maps and layers from the server at gHttpIp, then queues each layer for
 * download as a ".soly" file in melranexDataPath. The download list in downloadModel maps a map name
 * to a JSON object with parallel "name", "size" and "type" arrays.
 */
public class MelranexDownloadActivity extends MelranexBaseActivity {
    private ActivityDownloadBinding binding;
    private DownloadModel downloadModel;
    private MelranexRecyclerViewNormalAdapter adapter;
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private String gHttpIp;
    /**
     * Row whose layers are being edited in MelranexLayerDownloadActivity; layerClick sets it and
     * onActivityResult updates it, so only one layer screen is tracked at a time.
     */
    private RecyclerViewModel gRecyclerViewModel;
    private static final int LAYERDOWNLOAD_REQUEST = 0, REQUEST_EIXT = 1;
    /**
     * These three lists run in parallel, so index i of each describes the same locally existing
     * layer.
     */
    private ArrayList<String> exitLayerNames;
    private ArrayList<Integer> exitLayerTypes;
    private ArrayList<Long> exitLayerSizes;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        gHttpIp = intent.getStringExtra("ip");
        initData();
        initView();
    }

    //activity返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case LAYERDOWNLOAD_REQUEST: {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        String mapNameString = bundle.getString("map");
                        JSONObject chooseLayerObject = null;
                        try {
                            chooseLayerObject = new JSONObject(bundle.getString("json"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JSONArray jsonSizeArray = null;
                        try {
                            jsonSizeArray = chooseLayerObject.getJSONArray("size");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // An empty "size" array means every layer of the map was deselected, so
                        // the map leaves downloadList and its counters show "0". Otherwise the
                        // returned object replaces the map's entry and the row shows the summed
                        // size and the layer count: sizes [1024, 2048] give 3072 passed to
                        // convertSize and a count of "2".
                        if (jsonSizeArray.length() == 0) {
                            gRecyclerViewModel.setLeftChoose(false);
                            downloadModel.getDownloadList().remove(mapNameString);
                            downloadModel.setDownloadList(downloadModel.getDownloadList());
                            gRecyclerViewModel.setTxtDetail("0");
                            gRecyclerViewModel.setTxtOther1("0");
                        } else {
                            gRecyclerViewModel.setLeftChoose(true);
                            downloadModel.getDownloadList().put(mapNameString, chooseLayerObject);
                            downloadModel.setDownloadList(downloadModel.getDownloadList());
                            long size = 0;
                            for (int i = 0; i < jsonSizeArray.length(); i++) {
                                try {
                                    size += jsonSizeArray.getLong(i);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            gRecyclerViewModel.setTxtDetail(MelranexDelegate.convertSize(size));
                            gRecyclerViewModel.setTxtOther1(jsonSizeArray.length() + "");
                        }
                    }
                }
            }
            break;
            // Whatever result the exit-download screen sends back, this screen finishes with
            // RESULT_OK.
            case REQUEST_EIXT: {
                setResult(RESULT_OK);
                finish();
            }
            break;
        }
    }

    //数据绑定
    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download);
        binding.setDownloadmodel(downloadModel);
        // The adapter wraps the list created in initData; both the row and its left image toggle
        // the whole map, and the other text opens the layer picker.
        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel recyclerViewModel) {
                itemClick(position, recyclerViewModel);
            }
        });
        adapter.setOnOtherTxtListener(new MelranexRecyclerViewNormalAdapter.OnOtherTxtListener() {
            @Override
            public void onOtherTxtClick(int position, RecyclerViewModel recyclerViewModel) {
                layerClick(position, recyclerViewModel);
            }
        });
        adapter.setOnLeftImageClickListener(new MelranexRecyclerViewNormalAdapter.OnLeftImageListener() {
            @Override
            public void onLeftImageClick(int position, RecyclerViewModel recyclerViewModel) {
                itemClick(position, recyclerViewModel);
            }
        });
        binding.setDownloadClick(downloadClick);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //数据初始化
    public void initData() {
        exitLayerNames = new ArrayList<>();
        exitLayerTypes = new ArrayList<>();
        exitLayerSizes = new ArrayList<>();
        HashMap<String, JSONObject> downloadArrayList = new HashMap<>();
        recyclerViewModels = new ArrayList<>();
        downloadModel = new DownloadModel(downloadArrayList, false);
        // The server is checked with "getvalidity" first; if the body is not JSON or has no
        // "result", jsonResult stays "" and the invalid-QR-code toast is shown.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", "getvalidity");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter is created in initView after initData returns, and it is only used in these
        // response callbacks.
        PostRequest postRequest = OkGo.<String>post(gHttpIp).tag(this);
        postRequest.upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonResponse = response.body();
                JSONObject jsonObject = new JSONObject();
                String jsonResult = "";
                try {
                    jsonObject = new JSONObject(jsonResponse);
                    jsonResult = jsonObject.getString("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonResult.equals("ok")) {
                    JSONObject mapsRequestJson = new JSONObject();
                    try {
                        mapsRequestJson.put("method", "getmaps");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PostRequest postRequest = OkGo.<String>post(gHttpIp).tag(this);
                    postRequest.upJson(mapsRequestJson).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String jsonResponse = response.body();
                            JSONObject jsonObject = new JSONObject();
                            String jsonResult = "";
                            // The response holds parallel arrays indexed alike: map names, layer
                            // counts, total sizes and per-map layer objects.
                            JSONArray jsonNameArray = null, jsonCountArray = null, jsonSizeArray = null, jsonLayerArray = null;
                            try {
                                jsonObject = new JSONObject(jsonResponse);
                                jsonResult = jsonObject.getString("result");
                                jsonNameArray = jsonObject.getJSONArray("name");
                                jsonCountArray = jsonObject.getJSONArray("count");
                                jsonSizeArray = jsonObject.getJSONArray("size");
                                jsonLayerArray = jsonObject.getJSONArray("layers");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonResult.equals("ok")) {
                                // Each row is a map with title = name, detail "0", a "/total size"
                                // text, a selected-count "0" and a "/count" text; a JSONException
                                // at one index drops only that row.
                                for (int i = 0; i < jsonNameArray.length(); i++) {
                                    try {
                                        RecyclerViewModel recyclerViewModel = new RecyclerViewModel("", jsonNameArray.getString(i), "0", R.layout.recyclerview_downloaditem);
                                        recyclerViewModel.setTxtOther(String.format("/%s", MelranexDelegate.convertSize(jsonSizeArray.getLong(i))));
                                        recyclerViewModel.setTxtOther1("0");
                                        // The leading "/" is stripped again in itemClick: a count
                                        // of 5 is stored as "/5" and a full selection then shows
                                        // "5".
                                        recyclerViewModel.setTxtOther2(String.valueOf(String.format("/%s", jsonCountArray.getInt(i))));
                                        // This layer object is what itemClick casts to JSONObject
                                        // and stores in downloadList, so the download button reads
                                        // its "name", "size" and "type" arrays.
                                        recyclerViewModel.setObOther(jsonLayerArray.get(i));
                                        recyclerViewModels.add(recyclerViewModel);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showShort(jsonResult);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtils.showShort("连接失败");
                        }
                    });

                } else {
                    ToastUtils.showShort("二维码无效");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("连接失败");
            }
        });
    }

    //点击事件
    private void itemClick(int position, RecyclerViewModel recyclerViewModel) {
        // Deselecting clears the counters and the map's entry. Selecting stores the map's full
        // layer object under its name, replacing any partial selection made in the layer screen,
        // and copies the totals without their leading "/".
        if (recyclerViewModel.isLeftChoose()) {
            recyclerViewModel.setLeftChoose(false);
            recyclerViewModel.setTxtDetail("0");
            recyclerViewModel.setTxtOther1("0");
            downloadModel.getDownloadList().remove(recyclerViewModel.getTxtTitle());
            downloadModel.setDownloadList(downloadModel.getDownloadList());
        } else {
            downloadModel.getDownloadList().put(recyclerViewModel.getTxtTitle(), (JSONObject) recyclerViewModel.getObOther());
            recyclerViewModel.setLeftChoose(true);
            recyclerViewModel.setTxtDetail(recyclerViewModel.getTxtOther().substring(1));
            recyclerViewModel.setTxtOther1(recyclerViewModel.getTxtOther2().substring(1));
            downloadModel.setDownloadList(downloadModel.getDownloadList());
        }
    }

    //判断文件是否直接位于目录中
    private static boolean isDirectChild(String folder, String fileName) {
        try {
            File base = new File(folder).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            return base.equals(target.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    //层名称点击事件
    private void layerClick(int position, RecyclerViewModel recyclerViewModel) {
        gRecyclerViewModel = recyclerViewModel;
        // Null when the map has no entry yet, in which case "selectJson" is left out of the
        // extras.
        JSONObject selectLayerJson = downloadModel.getDownloadList().get(recyclerViewModel.getTxtTitle());
        Intent intent = new Intent(this, MelranexLayerDownloadActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("json", recyclerViewModel.getObOther().toString());
        bundle.putString("map", recyclerViewModel.getTxtTitle());
        if (selectLayerJson != null) bundle.putString("selectJson", selectLayerJson.toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, LAYERDOWNLOAD_REQUEST);
    }

    //下载按钮事件
    View.OnClickListener downloadClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HashMap<String, JSONObject> downloadMap = downloadModel.getDownloadList();
            Iterator<Map.Entry<String, JSONObject>> iterator = downloadMap.entrySet().iterator();
            // With nothing selected only a toast is shown and the screen stays open.
            if (downloadMap.size() == 0) {
                ToastUtils.showShort("请先选择下载数据");
            } else {
                String name = null;
                JSONArray jsonNameArray = null, jsonSizeArray = null, jsonTypeArray = null;
                long size = 0;
                int layerType = 0;
                ArrayList<String> localNames = new ArrayList<>();
                String path = MelranexDelegate.melranexDataPath;
                FileFilter fileFilter = new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        return file.getName().endsWith("soly")?true:false;
                    }
                };
                List<File> localFile = FileUtils.listFilesInDirWithFilter(path, fileFilter, false);
                for(int i=0;i<localFile.size();i++){
                    localNames.add(localFile.get(i).getName().replace(".soly",""));
                }
                while (iterator.hasNext()) {
                    Map.Entry<String, JSONObject> entry = iterator.next();
                    String key = entry.getKey();
                    JSONObject downloadJsonObject = entry.getValue();
                    try {
                        jsonNameArray = downloadJsonObject.getJSONArray("name");
                        jsonSizeArray = downloadJsonObject.getJSONArray("size");
                        jsonTypeArray = downloadJsonObject.getJSONArray("type");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Index i reads the same layer from the parallel "name", "size" and "type"
                    // arrays; the request names it "layer@map", so layer "roads" of map "city"
                    // becomes "roads@city".
                    for (int i = 0; i < jsonNameArray.length(); i++) {
                        JSONObject dataJson = new JSONObject();
                        try {
                            name = jsonNameArray.getString(i);
                            size = jsonSizeArray.getLong(i);
                            layerType = jsonTypeArray.getInt(i);
                            dataJson.put("method", "download");
                            dataJson.put("name", String.format("%s@%s", name, key));
                            dataJson.put("extension", ".soly");
                            dataJson.put("offset", 0);
                            dataJson.put("size", size);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String localDownloadDataName = "";
                        try {
                            localDownloadDataName = dataJson.getString("name");
                            // A layer that already exists locally is not requested again. Its
                            // name, type and size are collected for MelranexExitDownloadActivity
                            // instead.
                            if(localNames.contains(localDownloadDataName)){
                                exitLayerNames.add(dataJson.getString("name"));
                                exitLayerTypes.add(layerType);
                                exitLayerSizes.add(size);
                                continue;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // A layer whose file name would not land directly in the data folder is
                        // skipped without a download.
                        String downloadFileName = String.format("%s@%s.soly", name, key);
                        if (!isDirectChild(MelranexDelegate.melranexDataPath, downloadFileName)) {
                            continue;
                        }
                        // Each task is keyed by "layer@map", carries the map name and layer type
                        // as extras, and is posted to the same server with the download request
                        // body.
                        OkDownload.getInstance().setFolder(MelranexDelegate.melranexDataPath);
                        PostRequest request = OkGo.<String>post(gHttpIp).upJson(dataJson);
                        OkDownload.request(String.format("%s@%s", name, key), request,size)
                                .register(new LogDownloadListener())
                                .extra1(key)
                                .extra2(layerType)
                                .fileName(downloadFileName)
                                .save()
                                .start();
                    }
                }
                // If any selected layer already existed, the exit-download screen receives the
                // names, types and sizes, with sizes sent as a JSON array string, and its result
                // finishes this screen; otherwise the screen closes right away with a toast asking
                // to keep the screen on during download. Downloads for the other layers have
                // already been started in both cases.
                if (exitLayerNames.size() > 0) {
                    JSONArray exitSizeJsonArray = new JSONArray();
                    for(int i=0;i<exitLayerSizes.size();i++){
                        exitSizeJsonArray.put(exitLayerSizes.get(i));
                    }
                    Intent intent = new Intent(MelranexDownloadActivity.this, MelranexExitDownloadActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("names",exitLayerNames);
                    bundle.putIntegerArrayList("types",exitLayerTypes);
                    bundle.putString("size",exitSizeJsonArray.toString());
                    bundle.putString("ip", gHttpIp);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_EIXT);
                } else {
                    ToastUtils.showShort("下载过程中请不要关闭屏幕");
                    setResult(RESULT_OK);
                    finish();
                }

            }
        }
    };
}
