/*
 * Writes each download callback to the Android log under one tag: start, finish and remove at info
 * level, errors as warnings, and every progress update at debug level as bytes done over total.
 */
package com.melranex.hy.utils.download;

import android.util.Log;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * Logs what happens to a new download.
 */
public class LogDownloadListener extends DownloadListener {
    private static final String TAG = "LogDownloadListener";

    public LogDownloadListener() {
        super(TAG);
    }

    @Override
    public void onStart(Progress progress) {
        Log.i(TAG, "start " + progress.tag);
    }

    @Override
    public void onProgress(Progress progress) {
        // For tag a after 512 of 2048 bytes, this logs "a 512/2048".
        Log.d(TAG, progress.tag + " " + progress.currentSize + "/" + progress.totalSize);
    }

    @Override
    public void onError(Progress progress) {
        Log.w(TAG, "error " + progress.tag);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        Log.i(TAG, "finish " + progress.tag + " " + file);
    }

    @Override
    public void onRemove(Progress progress) {
        Log.i(TAG, "remove " + progress.tag);
    }
}
