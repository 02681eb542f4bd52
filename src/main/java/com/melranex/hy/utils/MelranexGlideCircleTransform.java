/*
 * A Glide BitmapTransformation that rounds corners by a fixed pixel radius. equals, hashCode and
 * the disk cache key depend only on the radius, so Glide's caches reuse results across instances
 * with equal radii and keep different radii apart.
 */
package com.melranex.hy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners with the given radius in pixels.
 */
public class MelranexGlideCircleTransform extends BitmapTransformation {

    private int radius;

    public MelranexGlideCircleTransform(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The radius is in pixels of the bitmap, so a 20 px radius looks smaller on a larger
        // decoded image.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MelranexGlideCircleTransform && ((MelranexGlideCircleTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("MelranexGlideCircleTransform" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must change with the radius, or an image rounded with one radius would be read from the
        // disk cache for another.
        messageDigest.update(("MelranexGlideCircleTransform" + radius).getBytes(StandardCharsets.UTF_8));
    }
}
