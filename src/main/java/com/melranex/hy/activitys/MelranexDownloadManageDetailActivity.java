/*
 * Lists the download records for one map, taken from the download database by tags ending in "@"
 * plus the map name, as a summary row at index 0 followed by one row per file, oldest first.
 * initView reads the map name and wires the list, then initData builds the rows through refresh
 * and adds the continue action. refresh registers the shared downloadListener on each restored
 * task, and its callbacks update the rows and the summary as bytes arrive, files finish or are
 * removed. The delete action assumes rows 1..n line up with values and with a fresh date-ordered
 * query, the order refresh builds them in. Edit mode lets rows be chosen and those tasks removed
 * before the activity closes with RESULT_OK.
 */
package com.melranex.hy.activitys;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityDownloaddetailBinding;
import com.melranex.hy.model.DownloadDetail;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;
import com.melranex.hy.utils.download.DownloadListener;
import com.melranex.hy.utils.download.DownloadTask;
import com.melranex.hy.utils.download.OkDownload;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MelranexDownloadManageDetailActivity extends MelranexBaseActivity {
    private ActivityDownloaddetailBinding binding;
    private DownloadDetail downloadDetail;
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;
    /**
     * Map name from the intent, used as the tag suffix in every query and as the summary row's
     * title.
     */
    private String mapName;
    /**
     * Set in initData to show whole numbers only, for the summary percentage text; e.g. 75.6
     * formats as "76".
     */
    private NumberFormat numberFormat;
    /**
     * Tasks restored from progressList by refresh, one per file row in the same order, and the
     * list onDestroy unregisters from.
     */
    private List<DownloadTask> values;
    /**
     * Latest query result, reassigned by refresh, the continue click, onFinish and delete, and
     * patched in place by onProgress so its currentSize values follow live bytes.
     */
    private List<Progress> progressList;
    /**
     * After refresh's loop this holds only the last task, which is the one the next refresh
     * unregisters first.
     */
    private DownloadTask downloadTask;
    /**
     * Set when any file is NONE, PAUSE or ERROR; it marks the summary row with txtId "error" and
     * nothing in this class sets it back to false.
     */
    private boolean errorTag = false;
    /**
     * Byte sums over all files, used as numerator and denominator of the summary progress; refresh
     * adds each file's bytes to them.
     */
    private long totalSize, currentSize;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView must run first: it creates the list and adapter that refresh fills and initData
        // attaches the continue listener to.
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
        // Every task that refresh registered is unregistered here. Tasks restarted from
        // the continue click were registered separately.
        if (downloadListener != null && values != null) {
            for (DownloadTask task : values) {
                task.unRegister(downloadListener);
            }
        }
    }

    private void initData() {
        // Created before refresh, which formats the summary percentage with it.
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        refresh();
        adapter.setOnOtherTxtListener(new MelranexRecyclerViewNormalAdapter.OnOtherTxtListener() {
            @Override
            public void onOtherTxtClick(int position, RecyclerViewModel recyclerViewModel) {
                //这是继续下载的点击事件
                progressList = DownloadManager.getInstance().query(null, "tag like ?", new String[]{"%@" + mapName}, null, null, "date ASC", null);
                // Restart every task that is idle or failed
                for (int i = 0; i < progressList.size(); i++) {
                    Progress download = progressList.get(i);
                    if (download.status == Progress.NONE || download.status == Progress.PAUSE || download.status == Progress.ERROR) {
                        // Builds a task from the stored record so it can be restarted.
                        DownloadTask temtask = OkDownload.restore(download);
                        temtask.restart();
                        // Drops any listener registered under the file name, then adds
                        // downloadListener so this screen's rows follow the restarted download.
                        temtask.unRegister(download.fileName);
                        temtask.register(downloadListener);
                    }
                }
                // The caller receives RESULT_OK when this screen closes; clearing txtId removes
                // the "error" mark from the clicked row, which refresh puts only on the summary
                // row.
                setResult(RESULT_OK);
                recyclerViewModel.setTxtId("");
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebuilds all rows from a fresh query; the summary row is made after the loop, since its
     * totals are known only then.
     */
    private void refresh() {
        //新建或者刷新进度条都是更新它的状态
        recyclerViewModels.clear();
        // Only the task left in downloadTask by the previous pass is unregistered; on the first
        // call it is null and nothing happens.
        if (downloadListener != null && downloadTask != null) {
            downloadTask.unRegister(downloadListener);
        }
        //初始化
        progressList = DownloadManager.getInstance().query(null, "tag like ?", new String[]{"%@" + mapName}, null, null, "date ASC", null);
        // values.get(i) is taken below as the task for progressList.get(i), so the two lists are
        // read in step.
        values = OkDownload.restore(progressList);
        for (int i = 0; i < progressList.size(); i++) {
            Progress progress = progressList.get(i);
            RecyclerViewModel childViewModel = null;
            // extra2 must hold an Integer layer type, used for the row icon; a null or another
            // type throws here.
            int layerType = (Integer) progress.extra2;
            int status = progress.status;
            // These are running sums for the summary row. The per-row progress below uses the
            // row's own bytes.
            currentSize = currentSize + progress.currentSize;
            downloadTask = values.get(i);
            totalSize = totalSize + progress.totalSize;
            // NONE, PAUSE and ERROR all show the same red network-error text and raise errorTag,
            // the states the continue action restarts; the others show grey text. Titles are the
            // file name up to its first "@", e.g. "roads@Map1" becomes "roads", and a name without
            // "@" is used whole.
            switch (status) {
                case Progress.NONE:
                    childViewModel = new RecyclerViewModel("", progress.fileName.split("@")[0], "网络错误", R.layout.recyclerview_downloaddetailitem);
                    childViewModel.setRightTextColor(Color.RED);
                    errorTag = true;
                    break;
                case Progress.WAITING:
                    childViewModel = new RecyclerViewModel("", progress.fileName.split("@")[0], "等待下载", R.layout.recyclerview_downloaddetailitem);
                    childViewModel.setRightTextColor(Color.parseColor("#7C838C"));
                    break;
                case Progress.LOADING:
                    childViewModel = new RecyclerViewModel("", progress.fileName.split("@")[0], "下载中", R.layout.recyclerview_downloaddetailitem);
                    childViewModel.setRightTextColor(Color.parseColor("#7C838C"));
                    break;
                case Progress.PAUSE:
                    childViewModel = new RecyclerViewModel("", progress.fileName.split("@")[0], "网络错误", R.layout.recyclerview_downloaddetailitem);
                    childViewModel.setRightTextColor(Color.RED);
                    errorTag = true;
                    break;
                case Progress.ERROR:
                    childViewModel = new RecyclerViewModel("", progress.fileName.split("@")[0], "网络错误", R.layout.recyclerview_downloaddetailitem);
                    childViewModel.setRightTextColor(Color.RED);
                    errorTag = true;
                    break;
                case Progress.FINISH:
                    childViewModel = new RecyclerViewModel("", progress.fileName.split("@")[0], "完成", R.layout.recyclerview_downloaddetailitem);
                    childViewModel.setRightTextColor(Color.parseColor("#7C838C"));
                    break;
            }
            // The selection image stays hidden until edit mode shows it; the row carries the layer
            // icon and the file's downloaded and total sizes as text.
            childViewModel.setLeftImgVisible(false);
            childViewModel.setImgLeft1(MelranexDelegate.getLayerIcon(layerType));
            childViewModel.setTxtOther(MelranexDelegate.convertSize(progress.currentSize));
            childViewModel.setTxtOther1(MelranexDelegate.convertSize(progress.totalSize));
            // The row's own percentage, multiplied before dividing in long. With files at 50/100
            // and 0/100, row 1 shows 50 and row 2 shows 0. A file without a known size shows 0.
            childViewModel.setProgress(progress.totalSize > 0 ? (int) (progress.currentSize * 100 / progress.totalSize) : 0);
            recyclerViewModels.add(childViewModel);
            // Registered on each restored task so callbacks from any file of this map reach this
            // screen.
            downloadTask.register(downloadListener);
        }

        // Text uses float division and the bar uses long integer division: with 150 of 200 bytes
        // the text is "75" and the bar is 150 * 100 / 200 = 75.
        String progress_per = numberFormat.format((float) currentSize / (float) totalSize * 100);
        // The summary row shows the total size as text and keeps the raw long totalSize in
        // obOther.
        RecyclerViewModel parentCViewModel = new RecyclerViewModel("", mapName, MelranexDelegate.convertSize(totalSize), R.layout.recyclerview_downloadmangeritem);
        parentCViewModel.setLeftImgVisible(false);
        parentCViewModel.setTxtOther(String.format("已下载%s", progress_per + "%"));
        parentCViewModel.setObOther(totalSize);
        parentCViewModel.setProgress((int) (currentSize * 100 / totalSize));
        // One failed file is enough to mark the whole map's summary row.
        if (errorTag) {
            parentCViewModel.setTxtId("error");
        }
        // Inserted at 0 after the loop so file rows sit at 1..n, the positions the item click and
        // delete logic expect.
        recyclerViewModels.add(0, parentCViewModel);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The intent must carry extras with "mapName"; the list and adapter created here are the ones
     * refresh and the listener update.
     */
    private void initView() {
        String mapName = getIntent().getExtras().getString("mapName");
        this.mapName = mapName;
        downloadDetail = new DownloadDetail();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_downloaddetail);
        binding.setDownloadmodel(downloadDetail);
        recyclerViewModels = new ArrayList<>();
        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);

        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel recyclerViewModel) {
                // Clicks do nothing outside edit mode.
                if (!downloadDetail.isEdit()) {
                    return;
                }
                // Position 0 is the summary row; choosing it sets every row, file rows included,
                // to the opposite of the summary row's current state.
                if (position == 0) {
                    setChoose(!recyclerViewModel.isLeftChoose());
                } else {
                    // The summary row stays chosen while any file row is chosen: with rows 1 and 2
                    // chosen, clearing 1 keeps it, then clearing 2 clears it. Choosing any file
                    // row always chooses it.
                    RecyclerViewModel recyclerViewModel0 = recyclerViewModels.get(0);
                    if (recyclerViewModel.isLeftChoose()) {
                        recyclerViewModel.setLeftChoose(false);
                        boolean cChoose = false;
                        for (int i = 1; i < recyclerViewModels.size(); i++) {
                            if (recyclerViewModels.get(i).isLeftChoose()) {
                                cChoose = true;
                                break;
                            }
                        }
                        recyclerViewModel0.setLeftChoose(cChoose);
                    } else {
                        recyclerViewModel.setLeftChoose(true);
                        recyclerViewModel0.setLeftChoose(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without setting a result here.
                finish();
            }
        });
        binding.setCancleClick(cancleClick);
        binding.setEditClick(editClick);
    }

    /**
     * Sets the choice flag on every row, summary included; the caller notifies the adapter
     * afterwards.
     */
    private void setChoose(boolean isChoose) {
        for (int i = 0; i < recyclerViewModels.size(); i++) {
            RecyclerViewModel recyclerViewModel = recyclerViewModels.get(i);
            recyclerViewModel.setLeftChoose(isChoose);
        }
    }

    /**
     * One listener instance shared by all tasks of this map; its callbacks find a row by comparing
     * the row title with the file name before its first "@".
     */
    DownloadListener downloadListener = new DownloadListener("name") {
        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // Stores this file's live bytes in its snapshot entry, then sums every file's latest
            // known bytes. Others at 30 and 20, this one at 40 and totalSize 200 give 45.
            long total = 0;
            for (int j = 0; j < progressList.size(); j++) {
                Progress temp = progressList.get(j);
                if (temp.fileName.equals(progress.fileName)) {
                    temp.currentSize = progress.currentSize;
                }
                total = total + temp.currentSize;
            }
            // Percentage against the totalSize summed by refresh; the bar truncates while the text
            // is rounded by numberFormat, so 45.6 gives a bar at 45 and text "46".
            float progress_c = (float) total / (float) totalSize * 100;
            int p_progress_c = (int) progress_c;
            String p_progress_per_c = numberFormat.format(progress_c);

            for (int i = 0; i < recyclerViewModels.size(); i++) {
                RecyclerViewModel recyclerViewModel = recyclerViewModels.get(i);
                // Only the first row with a matching title is updated, and the summary row is
                // redrawn only then; an update with no matching row changes nothing on screen,
                // though progressList is already patched.
                if (recyclerViewModel.getTxtTitle().equals(progress.fileName.split("@")[0])) {
                    // Detail text shows speed per second, e.g. a converted size followed by "/s".
                    recyclerViewModel.setTxtDetail(String.format("%s/s", MelranexDelegate.convertSize(progress.speed)));
                    recyclerViewModel.setTxtOther(MelranexDelegate.convertSize(progress.currentSize));
                    recyclerViewModel.setRightTextColor(Color.parseColor("#7C838C"));
                    RecyclerViewModel recyclerViewModelCC = recyclerViewModels.get(0);
                    recyclerViewModelCC.setProgress(p_progress_c);
                    recyclerViewModelCC.setTxtOther(String.format("已下载%s", p_progress_per_c + "%"));
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Re-queries by the finished record's extra1 rather than mapName, so the completion
            // check below reads stored statuses for that tag suffix.
            progressList = DownloadManager.getInstance().query(null, "tag like ?", new String[]{"%@" + progress.extra1}, null, null, "date ASC", null);
            for (int j = 0; j < recyclerViewModels.size(); j++) {
                RecyclerViewModel recyclerViewModel = recyclerViewModels.get(j);
                if (recyclerViewModel.getTxtTitle().equals(progress.fileName.split("@")[0])) {
                    // The finished row gets "完成" as its detail text and its final size.
                    recyclerViewModel.setTxtDetail("完成");
                    recyclerViewModel.setTxtOther(MelranexDelegate.convertSize(progress.currentSize));
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
            // The completion check runs on every finish while rows remain. When every
            // file is status 5, all tasks are removed and the list, including the summary row, is
            // emptied.
            if (!recyclerViewModels.isEmpty()) {
                boolean isfinish = true;
                for (int k = 0; k < progressList.size(); k++) {
                    Progress download = progressList.get(k);
                    if (download.status != Progress.FINISH) {
                        isfinish = false;
                        break;
                    }
                }
                if (isfinish) {
                    for (int z = 0; z < progressList.size(); z++) {
                        Progress streamData = progressList.get(z);
                        // Each record is restored into a task only so it can be removed.
                        DownloadTask streamTask = OkDownload.restore(streamData);
                        streamTask.remove();
                    }
                    recyclerViewModels.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onRemove(Progress progress) {
            // Removes the first row with a matching title and leaves the summary row as it is.
            for (int i = 0; i < recyclerViewModels.size(); i++) {
                RecyclerViewModel recyclerViewModel = recyclerViewModels.get(i);
                if (recyclerViewModel.getTxtTitle().equals(progress.fileName.split("@")[0])) {
                    recyclerViewModels.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        @Override
        public void onError(Progress progress) {
        }
    };


    View.OnClickListener editClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Leaving edit mode hides the selection images and clears every choice, so nothing
            // stays chosen for the next delete; entering shows them and keeps existing choices.
            boolean isEdit = downloadDetail.isEdit();
            if (isEdit) {
                downloadDetail.setEdit(false);
                for (int i = 0; i < recyclerViewModels.size(); i++) {
                    RecyclerViewModel recyclerViewModel = recyclerViewModels.get(i);
                    recyclerViewModel.setLeftImgVisible(false);
                    recyclerViewModel.setLeftChoose(false);
                }
            } else {
                downloadDetail.setEdit(true);
                for (int i = 0; i < recyclerViewModels.size(); i++) {
                    RecyclerViewModel recyclerViewModel = recyclerViewModels.get(i);
                    recyclerViewModel.setLeftImgVisible(true);
                }
            }
            adapter.notifyDataSetChanged();
        }
    };
    View.OnClickListener cancleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Deletes the chosen files and closes: row i maps to values.get(i - 1) and
            // progressList.get(i - 1), skipping the summary row at 0.
            ArrayList<String> mName = new ArrayList<>();
            //删除
            progressList = DownloadManager.getInstance().query(null, "tag like ?", new String[]{"%@" + mapName}, null, null, "date ASC", null);
            for (int i = 1; i < recyclerViewModels.size(); i++) {
                DownloadTask cUtils = values.get(i - 1);
                RecyclerViewModel recyclerViewModel = recyclerViewModels.get(i);
                if (recyclerViewModel.isLeftChoose()) {
                    mName.add(recyclerViewModel.getTxtTitle());
                    // Finished files pass false to remove and unfinished ones pass true.
                    if (progressList.get(i - 1).status == Progress.FINISH) {
                        cUtils.remove(false);
                    } else {
                        cUtils.remove(true);
                    }
                }
            }
            // RESULT_OK is returned whether or not any row was chosen.
            setResult(RESULT_OK);
            finish();
        }
    };
}
