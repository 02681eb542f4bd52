package com.melranex.hy.utils.download;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The downloads of the app: each is a DownloadTask under a tag, kept as a row of OkGo's DownloadManager,
 * and its file goes into the folder set last.
 */
public class OkDownload {
    private static OkDownload instance;
    /** three downloads at a time */
    static final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "OkDownload");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Context context = OkGo.getInstance().getContext();
    final Map<String, DownloadTask> tasks = new HashMap<>();
    private String folder;

    public static synchronized OkDownload getInstance() {
        if (instance == null || instance.context != OkGo.getInstance().getContext()) instance = new OkDownload();
        return instance;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    /**
     * A new download of totalSize bytes that the request answers with. It replaces a task of the same tag;
     * save() keeps it and start() runs it.
     */
    public static DownloadTask request(String tag, PostRequest<?> request, long totalSize) {
        OkDownload okDownload = getInstance();
        DownloadTask old = okDownload.tasks.get(tag);
        if (old != null) old.stop();
        Progress progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.json = request.getJson();
        progress.folder = okDownload.folder;
        progress.totalSize = totalSize;
        progress.status = Progress.NONE;
        progress.date = System.currentTimeMillis();
        DownloadTask task = new DownloadTask(progress);
        okDownload.tasks.put(tag, task);
        return task;
    }

    /**
     * The task of this row: the one that is running, or else a new one from the row. A row left waiting or
     * loading by an earlier run of the app is paused, so that it can be restarted.
     */
    public static DownloadTask restore(Progress progress) {
        OkDownload okDownload = getInstance();
        DownloadTask task = okDownload.tasks.get(progress.tag);
        if (task == null) {
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                progress.status = Progress.PAUSE;
                DownloadManager.getInstance().replace(progress);
            }
            task = new DownloadTask(progress);
            okDownload.tasks.put(progress.tag, task);
        }
        return task;
    }

    public static List<DownloadTask> restore(List<Progress> progresses) {
        List<DownloadTask> list = new ArrayList<>();
        for (Progress progress : progresses) list.add(restore(progress));
        return list;
    }
}
