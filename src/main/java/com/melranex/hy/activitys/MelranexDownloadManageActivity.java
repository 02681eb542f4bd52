/*
 * Lists the user's downloads grouped by map name (the extra1 value), one row each, showing the
 * group's summed size and a whole-number percent, and lets the user delete chosen rows, restart
 * stalled files or open a detail screen. initData reads the download database grouped by extra1,
 * fetches each group's files by tag suffix, caches them in progressMap, counts active files in
 * downloadNumber and registers a listener per file. Those listeners recompute the row percent and
 * drop the row once every file in its group has finished. The click handlers, listeners and
 * onDestroy share progressMap, recyclerViewModels and downloadNumber, and initView must run before
 * initData because initData fills the list the adapter was built on.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityDownloadmanageBinding;
import com.melranex.hy.model.DownloadingModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;
import com.melranex.hy.utils.download.DownloadListener;
import com.melranex.hy.utils.download.DownloadTask;
import com.melranex.hy.utils.download.OkDownload;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MelranexDownloadManageActivity extends MelranexBaseActivity {
    private ActivityDownloadmanageBinding binding;
    private DownloadingModel downloadingModel;
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;
    private RecyclerViewModel gRecyclerViewModel;
    private NumberFormat numberFormat;
    /**
     * Running byte sums for one group while initData builds its row. They are reset at the start
     * of each group.
     */
    private long currentSize;
    /**
     * Also reused by the restart click, which resets it and sums the tapped group's file sizes
     * into it.
     */
    private long totalSize;
    /**
     * Holds the last task restored in initData, so onDestroy unregisters only that one by map
     * name.
     */
    private DownloadTask downloadTask;
    /**
     * Cache from map name to that group's files in date order. onFinish and the restart click
     * replace entries with fresh queries, and onProgress reads the other files' sizes from here.
     */
    private HashMap<String, List<Progress>> progressMap;
    private List<Progress> progressList;
    /**
     * Name of the last group processed, shared by initData, the restart click and onDestroy.
     */
    private String mapname;
    private int downloadNumber;// 正在下载的数量
    /**
     * Names of groups holding at least one file that is neither active nor finished. A name is
     * added once per such file, which the contains check tolerates.
     */
    private ArrayList<String> downloadErrorList;
    /**
     * Never assigned, so it keeps its default value when passed as the request code, and
     * onActivityResult does not check the code.
     */
    private static int REQUEST_DETAIL;

    /**
     * Toggles edit mode. Entering it clears every earlier selection and shows the check marks;
     * leaving it only hides them, keeping the choice flags until the next entry.
     */
    View.OnClickListener editClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (downloadingModel.isEdit()) {
                downloadingModel.setEdit(false);
                for (RecyclerViewModel recyclerViewModel : recyclerViewModels) {
                    recyclerViewModel.setLeftImgVisible(false);
                }
            } else {
                downloadingModel.setEdit(true);
                for (RecyclerViewModel recyclerViewModel : recyclerViewModels) {
                    recyclerViewModel.setLeftChoose(false);
                    recyclerViewModel.setLeftImgVisible(true);
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Leaves edit mode and deletes every chosen row: each file task in the group is removed,
     * finished files with false and the rest with true, and then the row is dropped.
     */
    View.OnClickListener cancleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            downloadingModel.setEdit(false);
            ArrayList<String> delList = new ArrayList<>();
            for (RecyclerViewModel recyclerViewModel : recyclerViewModels) {
                if (recyclerViewModel.isLeftChoose()) {
                    List<Progress> progresses = progressMap.get(recyclerViewModel.getTxtTitle());
                    for(int i =0;i<progresses.size();i++){
                        Progress info = progresses.get(i);
                        DownloadTask task = OkDownload.restore(info);
                        if (info.status == Progress.FINISH) {
                            task.remove(false);
                        } else {
                            task.remove(true);
                        }
                    }
                    // Names are gathered first and the rows removed in a second pass, so the list
                    // is not changed while the first loop walks it.
                    delList.add(recyclerViewModel.getTxtTitle());
                }
            }

            // Removing through the iterator avoids a ConcurrentModificationException from changing
            // the list during its own iteration.
            for (Iterator it = recyclerViewModels.iterator(); it.hasNext(); ) {
                RecyclerViewModel toDoItemModel = (RecyclerViewModel) it.next();
                if (delList.contains(toDoItemModel.getTxtTitle())) {
                    it.remove();
                    // The count goes down by one per active file of each removed row, as initData
                    // counts it.
                    for (Progress progress : progressMap.get(toDoItemModel.getTxtTitle())) {
                        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                            downloadNumber--;
                        }
                    }
                }
            }

            // The header shows the remaining active count, for example 3 left gives "正在下载1/3";
            // zero clears it.
            if (downloadNumber > 0) {
                downloadingModel.setDownloadInfo(String.format("正在下载1/%d", downloadNumber));
            } else {
                downloadingModel.setDownloadInfo("");
            }
            // Tells the caller that downloads were changed, whether or not any row was chosen.
            setResult(Activity.RESULT_OK);
            // With nothing left to show the screen closes; otherwise the adapter is refreshed over
            // the shrunken list.
            if (recyclerViewModels.size() == 0) {
                finish();
            } else {
                adapter.notifyDataSetChanged();
            }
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
        setResult(Activity.RESULT_OK);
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
        // Listeners registered under the last map name assigned in initData or the restart
        // click, and under every row still listed, are unregistered here.
        if (mapname != null && downloadTask != null) {
            downloadTask.unRegister(mapname);
        }
        for (RecyclerViewModel model : recyclerViewModels) {
            for (Progress progress : progressMap.get(model.getTxtTitle())) {
                OkDownload.restore(progress).unRegister(model.getTxtTitle());
            }
        }
    }

    /**
     * Rebuilds the rows, the cache, the active count and the error set from the database, and
     * registers one listener per file. Running it again registers further listeners on the same
     * tasks.
     */
    public void initData() {
        // Cleared in place rather than replaced because the adapter holds this same list object.
        recyclerViewModels.clear();
        downloadErrorList = new ArrayList<>();
        numberFormat = NumberFormat.getInstance();
        // 设置保留小数位数
        numberFormat.setMaximumFractionDigits(0);
        // Groups by extra1 with the oldest first, giving one record per map name.
        List<Progress> extraList = DownloadManager.getInstance().query(null, null, null, "extra1", null, "date ASC", null);
        progressMap = new HashMap<>(extraList.size());
        // Reset because every active file is counted again below.
        downloadNumber = 0;
        if (extraList != null) {
            for (int i = 0; i < extraList.size(); i++) {
                totalSize = 0;
                currentSize = 0;
                mapname = (String) extraList.get(i).extra1;
                // The pattern "%@name" matches tags ending in "@" plus the map name, so for a name
                // A, "f1@A" matches.
                progressList = DownloadManager.getInstance().query(null, "tag like ?", new String[]{"%" + "@" + mapname}, null, null, "date ASC", null);
                progressMap.put(mapname,progressList);
                for(int j = 0;j<progressList.size();j++){
                    Progress progress = progressList.get(j);
                    totalSize = totalSize + progress.totalSize;
                    currentSize = currentSize + progress.currentSize;
                    // 判断是否正在下载(等待下载和下载中)
                    if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                        downloadNumber++;
                        // 既未下载也未完成的视为错误状态
                    } else if (progress.status != Progress.FINISH) {
                        downloadErrorList.add(mapname);
                    }

                    // Each restore overwrites this field, so after the loop it holds the last file
                    // of the last group.
                    downloadTask = OkDownload.restore(progress);
                    final int finalJ = j;
                    // Records whether this file was counted as active at registration, so its
                    // onFinish lowers the count only for files that were counted.
                    final boolean counted = progress.status == Progress.WAITING || progress.status == Progress.LOADING;
                    // The listener is keyed by the group name; onDestroy unregisters by that same
                    // name.
                    downloadTask.register(new DownloadListener(mapname) {
                        @Override
                        public void onStart(Progress progress) {

                        }

                        @Override
                        public void onProgress(Progress progress) {
                            // Group progress is the cached sizes of the other files plus this
                            // file's live size, with files matched by name. For example, a cached
                            // 40 bytes plus a live 30 is 70, and over a row total of 200 that is
                            // 0.35, shown as "35%" with the bar at 35.
                            long currentSize = 0;
                            String extra1 = (String) progress.extra1;
                            List<Progress> progresses = progressMap.get(extra1);
                            for(int k =0;k<progresses.size();k++){
                                Progress progress1 = progresses .get(k);
                                if(progress1.fileName.equals(progress.fileName)){
                                    continue;
                                }else {
                                    currentSize = currentSize + progress1.currentSize;
                                }
                            }
                            currentSize = currentSize + progress.currentSize;
                            for (int j = 0; j < recyclerViewModels.size(); j++) {
                                RecyclerViewModel melranexRecyclerViewModel = recyclerViewModels.get(j);
                                if (melranexRecyclerViewModel.getTxtTitle().equals(extra1)) {
                                    // obOther holds the group total as a boxed long set in
                                    // initData, so it is unboxed before the float division.
                                    float progress1 = currentSize / (float) (long) melranexRecyclerViewModel.getObOther();
                                    String value = numberFormat.format(progress1 * 100);
                                    melranexRecyclerViewModel.setProgress((int) (progress1 * 100));
                                    melranexRecyclerViewModel.setTxtOther(String.format("已下载%s", value + "%"));
                                    // Names are one row each, so the loop stops at the first
                                    // match.
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onError(Progress progress) {

                        }

                        // The list is queried again because the cached one is out of date once a
                        // file finishes, and the cache is replaced with it. Each file counted as
                        // active lowers the active count by one, and every listener checks whether
                        // the whole group is done. When it is, every task in the group is removed
                        // and the row goes away.
                        @Override
                        public void onFinish(File file, Progress progress) {
                            List<Progress> query = DownloadManager.getInstance().query(null, "tag like ?", new String[]{"%" + "@" + progress.extra1}, null, null, "date ASC", null);
                            progressMap.put(""+progress.extra1,query);
                            if (counted) {
                                downloadNumber--;
                            }
                            if(!query.isEmpty()){
                                boolean isDelete = true;
                                for (int k= 0;k<query.size();k++){
                                    Progress progress1 = query.get(k);
                                    if(progress1.status!=Progress.FINISH){
                                        isDelete = false;
                                        break;
                                    }
                                }
                                if(isDelete){
                                    for(int k=0;k<query.size();k++){
                                        OkDownload.restore(query.get(k)).remove();
                                    }
                                    OkDownload.restore(progress).remove();
                                    // The break right after removing a row stops the for-each
                                    // before it can resume over the changed list.
                                    for (RecyclerViewModel model : recyclerViewModels) {
                                        if(model.getTxtTitle().equals(progress.extra1)){
                                            recyclerViewModels.remove(model);
                                            adapter.notifyDataSetChanged();
                                            break;
                                        }
                                    }
                                    if (downloadNumber > 0) {
                                        downloadingModel.setDownloadInfo(String.format("正在下载1/%d", downloadNumber));
                                    } else {
                                        downloadingModel.setDownloadInfo("");
                                    }
                                }
                            }

                        }

                        @Override
                        public void onRemove(Progress progress) {

                        }
                    });
                }
                // The row title is the map name, its size text is the group total formatted by
                // convertSize, and it uses the download manager item layout.
                RecyclerViewModel melranexRecyclerViewModel = new RecyclerViewModel("", mapname, MelranexDelegate.convertSize(totalSize), R.layout.recyclerview_downloadmangeritem);
                melranexRecyclerViewModel.setLeftImgVisible(false);
                // For example, 150 of 600 bytes gives 25, shown as "已下载25%", and the bar is set to
                // 25.
                melranexRecyclerViewModel.setTxtOther(String.format("已下载%s", numberFormat.format(currentSize / (float) totalSize * 100) + "%"));
                // Stored so the progress listeners and the detail screen can read the group total.
                melranexRecyclerViewModel.setObOther(totalSize);
                melranexRecyclerViewModel.setProgress((int) (currentSize / (float) totalSize * 100));
                // The "error" id marks the row as stalled; the restart click clears it.
                if (downloadErrorList.contains(mapname)) {
                    melranexRecyclerViewModel.setTxtId("error");
                }
                recyclerViewModels.add(melranexRecyclerViewModel);
                // A group whose files have all finished has its tasks removed and its row dropped
                // at once, so only unfinished groups are shown.
                boolean isDelete = true;
                for (int k= 0;k<progressList.size();k++){
                    Progress progress = progressList.get(k);
                    if(progress.status!=Progress.FINISH){
                        isDelete = false;
                    }
                }
                if(isDelete){
                    for(int k=0;k<progressList.size();k++){
                        OkDownload.restore(progressList.get(k)).remove();
                    }
                    recyclerViewModels.remove(melranexRecyclerViewModel);
                }

            }
        }
        if (downloadNumber != 0) {
            downloadingModel.setDownloadInfo(String.format("正在下载1/%d", downloadNumber));
        } else {
            downloadingModel.setDownloadInfo("");
        }

        // The list is shown only when at least one row remains, and with no rows the header text
        // is cleared as well.
        if (recyclerViewModels.size() > 0) {
            downloadingModel.setShow(true);
        } else {
            downloadingModel.setShow(false);
            downloadingModel.setDownloadInfo("");
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        // The layout is bound here; the data model, the list and the click handlers are attached
        // to it below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_downloadmanage);
        downloadingModel = new DownloadingModel(false, "传输中心");
        binding.setDownloadingmodel(downloadingModel);
        // 设置一下RecyclerView
        recyclerViewModels = new ArrayList<>();
        // The adapter keeps this list, so later in-place changes followed by notifyDataSetChanged
        // refresh the screen.
        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);

        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel recyclerViewModel) {
                // In edit mode a tap flips the row's selection; otherwise it opens the detail
                // screen.
                if (downloadingModel.isEdit()) {
                    if (recyclerViewModel.isLeftChoose()) {
                        recyclerViewModel.setLeftChoose(false);
                    } else {
                        recyclerViewModel.setLeftChoose(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // The map name and the group total from obOther are passed, and returning from
                    // the screen triggers onActivityResult, which rebuilds the list.
                    gRecyclerViewModel = recyclerViewModel;
                    Intent intent = new Intent(MelranexDownloadManageActivity.this, MelranexDownloadManageDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // 获取mapName
                    bundle.putString("mapName", recyclerViewModel.getTxtTitle());
                    // 获取该地图的总文件大小
                    long totalSize = (long) recyclerViewModel.getObOther();
                    bundle.putLong("totalSize", totalSize);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,REQUEST_DETAIL);
                }
            }
        });
        // Restarts the stalled files of the tapped row and attaches listeners that update the same
        // row.
        adapter.setOnOtherTxtListener(new MelranexRecyclerViewNormalAdapter.OnOtherTxtListener() {
            @Override
            public void onOtherTxtClick(int position, RecyclerViewModel recyclerViewModel) {
                totalSize = 0;
                // Refreshes the cache for every group from the database before reading the tapped
                // row's files, which also leaves mapname set to the last group.
                List<Progress> infos = DownloadManager.getInstance().query(null, null, null, "extra1", null, "date ASC", null);
                for (int i = 0; i < infos.size(); i++) {
                    mapname = (String) infos.get(i).extra1;
                    progressList = DownloadManager.getInstance().query(null, "tag like ?", new String[]{"%" + "@" + mapname}, null, null, "date ASC", null);
                    progressMap.put(mapname,progressList);
                }
                List<Progress> progresses = progressMap.get(recyclerViewModel.getTxtTitle());
                for (int i = 0; i < progresses.size(); i++) {
                    final Progress info = progresses.get(i);
                    // The sum goes into the activity-wide totalSize field. These listeners'
                    // onProgress divides by the row's total in obOther instead.
                    totalSize = totalSize + info.totalSize;
                    // 未开始、暂停或出错的任务重新下载
                    if (info.status == Progress.PAUSE || info.status == Progress.NONE || info.status == Progress.ERROR) {
                        // The task is restarted, and any listener registered under the row's name
                        // is dropped before a new one with that same name is added.
                        DownloadTask downloadTask = OkDownload.restore(info);
                        downloadTask.restart();
                        downloadTask.unRegister(recyclerViewModel.getTxtTitle());
                        final int finalI = i;
                        downloadTask.register(new DownloadListener(recyclerViewModel.getTxtTitle()) {
                            @Override
                            public void onStart(Progress progress) {

                            }

                            @Override
                            public void onProgress(Progress progress) {
                                // Same arithmetic as the listener in initData: the other files'
                                // cached sizes plus this file's live size, divided by the row
                                // total.
                                String extra1 = (String) progress.extra1;
                                List<Progress> progresses = progressMap.get(extra1);
                                long currentSize = 0;
                                for(int k =0;k<progresses.size();k++){
                                    Progress progress1 = progresses .get(k);
                                    if(progress1.fileName.equals(progress.fileName)){
                                        continue;
                                    }else {
                                        currentSize = currentSize + progress1.currentSize;
                                    }
                                }
                                currentSize = currentSize + progress.currentSize;
                                for (int j = 0; j < recyclerViewModels.size(); j++) {
                                    RecyclerViewModel melranexRecyclerViewModel = recyclerViewModels.get(j);
                                    if (melranexRecyclerViewModel.getTxtTitle().equals(extra1)) {
                                        float progress1 = currentSize / (float) (long) melranexRecyclerViewModel.getObOther();
                                        String value = numberFormat.format(progress1 * 100);
                                        melranexRecyclerViewModel.setProgress((int) (progress1 * 100));
                                        melranexRecyclerViewModel.setTxtOther(String.format("已下载%s", value + "%"));
                                        adapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onError(Progress progress) {

                            }

                            @Override
                            public void onFinish(File file, Progress progress) {
                                List<Progress> query = DownloadManager.getInstance().query(null, "tag like ?", new String[]{"%" + "@" + progress.extra1}, null, null, "date ASC", null);
                                progressMap.put(""+progress.extra1,query);
                                // As in initData, each listener checks for group completion. Here
                                // only the task that just finished is removed.
                                if(!query.isEmpty()){
                                    boolean isDelete = true;
                                    for (int k= 0;k<query.size();k++){
                                        Progress progress1 = query.get(k);
                                        if(progress1.status!=Progress.FINISH){
                                            isDelete = false;
                                            break;
                                        }
                                    }
                                    if(isDelete){
                                        OkDownload.restore(progress).remove();
                                        for (RecyclerViewModel model : recyclerViewModels) {
                                            if(model.getTxtTitle().equals(progress.extra1)){
                                                recyclerViewModels.remove(model);
                                                adapter.notifyDataSetChanged();
                                                break;
                                            }
                                        }
                                        // Here the active count drops by one only when the whole
                                        // group has completed, not once per file.
                                        downloadNumber--;
                                        if (downloadNumber > 0) {
                                            downloadingModel.setDownloadInfo(String.format("正在下载1/%d", downloadNumber));
                                        } else {
                                            downloadingModel.setDownloadInfo("");
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onRemove(Progress progress) {

                            }
                        });
                    }
                }
                // The error mark is cleared as soon as the restart has been requested, before any
                // file reports back.
                recyclerViewModel.setTxtId("");
                adapter.notifyDataSetChanged();
            }
        });

        // The toolbar back arrow closes the screen without changing the result.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MelranexDownloadManageActivity.this.finish();
            }
        });

        // The edit toggle and the delete handler are bound to the layout through data binding.
        binding.setEditClick(editClick);
        binding.setCancleClick(cancleClick);
    }

}
