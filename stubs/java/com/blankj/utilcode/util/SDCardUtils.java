// Stand-in for AndroidUtilCode's SDCardUtils: the served 1.30.7 lacks getSDCardPaths(boolean), and a class of
// this name takes the served one's place, so it also keeps isSDCardEnableByEnvironment(), the one member that
// the rest of the served library calls.
package com.blankj.utilcode.util;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.util.ArrayList;
import java.util.List;

public final class SDCardUtils {
    private SDCardUtils() {
    }

    public static boolean isSDCardEnableByEnvironment() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** removable false: the device's own shared storage; true: the mounted removable cards. */
    public static List<String> getSDCardPaths(boolean removable) {
        List<String> paths = new ArrayList<>();
        if (!removable) {
            paths.add(Environment.getExternalStorageDirectory().getPath());
            return paths;
        }
        StorageManager manager = (StorageManager) Utils.getApp().getSystemService(Context.STORAGE_SERVICE);
        for (StorageVolume volume : manager.getStorageVolumes()) {
            if (volume.isRemovable() && Environment.MEDIA_MOUNTED.equals(volume.getState()) && volume.getDirectory() != null) {
                paths.add(volume.getDirectory().getPath());
            }
        }
        return paths;
    }
}
