/*
 * Drives one download recorded in an OkGo Progress. start saves the row as WAITING and queues a
 * Run on OkDownload.executor. The Run POSTs Progress.json, streams the answer into the file and
 * updates Progress on its worker thread, then hands each status to the main thread through post,
 * which saves the row and calls the listeners. stop sets the Run's stopped flag, cancels its call
 * and clears run, so a stopped Run reports nothing more.
 */
package com.melranex.hy.utils.download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One download: it posts the JSON request of its Progress and writes the answer into folder/fileName.
 * Its row in DownloadManager and its listeners follow each change, on the main thread.
 */
public class DownloadTask {
    /**
     * Minimum milliseconds between LOADING posts; speed is the bytes received over that span,
     * scaled to one second.
     */
    private static final long PROGRESS_INTERVAL = 300;
    /** posted when the answer starts; the status is LOADING then */
    private static final int START = -1;
    private final Progress progress;
    /**
     * Keyed by tag in insertion order: listeners are called in the order their tags were first
     * registered, and re-registering a tag keeps its place.
     */
    private final Map<String, DownloadListener> listeners = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** the running download, null when none runs */
    private Run run;

    DownloadTask(Progress progress) {
        this.progress = progress;
    }

    /** Adds the listener, in place of one of the same tag. */
    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    public void unRegister(DownloadListener listener) {
        // At most one entry holds a given listener, since register always files it under its own
        // tag.
        listeners.values().remove(listener);
    }

    public DownloadTask extra1(String extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(int extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    /**
     * Writes the in-memory Progress, including values set by extra1, extra2 and fileName, as the
     * row for its tag; those setters alone do not write it.
     */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    /** Queues the download unless it runs already. */
    public void start() {
        // run goes back to null on FINISH, on ERROR and on stop, so start can run again after any
        // of those.
        if (run != null) return;
        progress.status = Progress.WAITING;
        save();
        run = new Run();
        OkDownload.executor.execute(run);
    }

    /** Drops what was downloaded and starts again. */
    public void restart() {
        // Stopping first keeps the old Run from writing into the file being deleted. totalSize is
        // kept, and the Run reads Content-Length only when it is 0 or less.
        stop();
        file().delete();
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.speed = 0;
        start();
    }

    public void remove() {
        remove(false);
    }

    /** Stops the download and forgets it; deleteFile deletes the file too. */
    public void remove(boolean deleteFile) {
        stop();
        if (deleteFile) file().delete();
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload okDownload = OkDownload.getInstance();
        // Only this task is dropped from OkDownload's map, not a different task filed under the
        // same tag.
        if (okDownload.tasks.get(progress.tag) == this) okDownload.tasks.remove(progress.tag);
        // Iterates over a copy, so a listener may unRegister inside onRemove.
        for (DownloadListener listener : new ArrayList<>(listeners.values())) listener.onRemove(progress);
        listeners.clear();
    }

    void stop() {
        if (run == null) return;
        run.stopped = true;
        // Cancelling makes a blocked execute or read throw IOException, which the Run then drops
        // because stopped is set; the status in the row is left as it was.
        if (run.call != null) run.call.cancel();
        run = null;
    }

    private File file() {
        return new File(progress.folder, progress.fileName);
    }

    private class Run implements Runnable {
        /**
         * volatile because it is written on the main thread and read on the executor thread. Each
         * start makes a fresh Run, so stopping an old one never affects a new download.
         */
        volatile boolean stopped;
        volatile okhttp3.Call call;

        @Override
        public void run() {
            // A run stopped while still queued ends with no callback.
            if (stopped) return;
            post(START);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), progress.json);
            call = OkGo.getInstance().getOkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url(progress.url).post(body).tag(progress.tag).build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                // contentLength is -1 when the server sends no length, and fraction then stays 0.
                if (progress.totalSize <= 0) progress.totalSize = response.body().contentLength();
                long last = System.nanoTime() / 1000000;
                long lastSize = 0;
                // Each run writes from byte 0: FileOutputStream truncates the file, so there is no
                // resume.
                progress.currentSize = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file())) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        if (stopped) throw new IOException("stopped");
                        out.write(buffer, 0, n);
                        progress.currentSize += n;
                        long now = System.nanoTime() / 1000000;
                        if (now - last >= PROGRESS_INTERVAL) {
                            // E.g. 150000 bytes in 300 ms gives 150000 * 1000 / 300 = 500000 bytes
                            // per second.
                            progress.speed = (progress.currentSize - lastSize) * 1000 / (now - last);
                            progress.fraction = fraction();
                            last = now;
                            lastSize = progress.currentSize;
                            post(Progress.LOADING);
                        }
                    }
                }
                progress.fraction = fraction();
                progress.speed = 0;
                post(Progress.FINISH);
            } catch (IOException e) {
                if (stopped) return;
                Log.w("DownloadTask", progress.tag, e);
                progress.speed = 0;
                post(Progress.ERROR);
            }
        }

        /**
         * E.g. 5000000 of 20000000 bytes gives 0.25.
         */
        private float fraction() {
            return progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
        }

        /** On the main thread, unless the download was stopped: the status goes into the row, then to the listeners (onProgress before onFinish and onError). */
        private void post(final int status) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    // Posts queued before stop are dropped here, on the main thread.
                    if (stopped) return;
                    progress.status = status == START ? Progress.LOADING : status;
                    // Cleared before the listeners run, so onFinish or onError may call start
                    // again.
                    if (status == Progress.FINISH || status == Progress.ERROR) DownloadTask.this.run = null;
                    save();
                    for (DownloadListener listener : new ArrayList<>(listeners.values())) {
                        if (status == START) {
                            listener.onStart(progress);
                            continue;
                        }
                        // the progress first, at the end too, as OkGo tells it
                        listener.onProgress(progress);
                        if (status == Progress.FINISH) {
                            listener.onFinish(file(), progress);
                        } else if (status == Progress.ERROR) {
                            listener.onError(progress);
                        }
                    }
                }
            });
        }
    }
}
