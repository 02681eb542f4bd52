package com.melranex.hy.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * The file path behind a picked image: a file: uri's path, or the media store's DATA column of
     * a content: uri; null when there is none.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) path = cursor.getString(0);
            cursor.close();
        }
        return path;
    }
}
