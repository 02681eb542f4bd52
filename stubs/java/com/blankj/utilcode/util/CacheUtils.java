// Stand-in for AndroidUtilCode's CacheUtils, which the served 1.30.7 no longer has: a named disk cache of
// pictures, handed on to the served CacheDiskUtils.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;

public final class CacheUtils {
    private final CacheDiskUtils cache;

    private CacheUtils(CacheDiskUtils cache) {
        this.cache = cache;
    }

    /** The cache in the folder of this name in the app's cache folder. */
    public static CacheUtils getInstance(String cacheName) {
        return new CacheUtils(CacheDiskUtils.getInstance(cacheName));
    }

    public void put(String key, Bitmap value) {
        cache.put(key, value);
    }

    public Bitmap getBitmap(String key) {
        return cache.getBitmap(key);
    }

    public long getCacheSize() {
        return cache.getCacheSize();
    }

    public boolean clear() {
        return cache.clear();
    }
}
