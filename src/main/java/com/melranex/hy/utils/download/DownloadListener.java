package com.melranex.hy.utils.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * What a DownloadTask tells about its download, on the main thread. A task keeps one listener per tag.
 */
public abstract class DownloadListener {
    final String tag;

    public DownloadListener(String tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
