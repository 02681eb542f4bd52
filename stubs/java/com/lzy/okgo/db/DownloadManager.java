// Stand-in for OkGo 3's DownloadManager: the download rows (com.lzy.okgo.model.Progress) in an SQLite table
// of the app's own, queried as SQLiteDatabase.query() does.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores one row per download tag in a table of okgo.db and turns query results back into Progress
 * objects.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final Context context;
    private final SQLiteDatabase db;

    private DownloadManager(Context context) {
        this.context = context;
        db = context.openOrCreateDatabase("okgo.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS download (tag TEXT PRIMARY KEY, url TEXT, json TEXT, folder TEXT,"
                + " fileName TEXT, fraction REAL, totalSize INTEGER, currentSize INTEGER, status INTEGER,"
                + " date INTEGER, extra1 TEXT, extra2 INTEGER)");
    }

    /** The rows of the application that OkGo was last given. */
    public static synchronized DownloadManager getInstance() {
        Context context = OkGo.getInstance().getContext();
        // Unlike OkGo 3, which keeps a single DownloadManager, this stub opens the database again
        // whenever OkGo was given a different context.
        if (instance == null || instance.context != context) instance = new DownloadManager(context);
        return instance;
    }

    public List<Progress> query(String[] columns, String selection, String[] selectionArgs, String groupBy,
                                String having, String orderBy, String limit) {
        List<Progress> list = new ArrayList<>();
        try (Cursor c = db.query("download", columns, selection, selectionArgs, groupBy, having, orderBy, limit)) {
            while (c.moveToNext()) {
                Progress p = new Progress();
                p.tag = c.getString(c.getColumnIndex("tag"));
                p.url = c.getString(c.getColumnIndex("url"));
                p.json = c.getString(c.getColumnIndex("json"));
                p.folder = c.getString(c.getColumnIndex("folder"));
                p.fileName = c.getString(c.getColumnIndex("fileName"));
                p.fraction = c.getFloat(c.getColumnIndex("fraction"));
                p.totalSize = c.getLong(c.getColumnIndex("totalSize"));
                p.currentSize = c.getLong(c.getColumnIndex("currentSize"));
                p.status = c.getInt(c.getColumnIndex("status"));
                p.date = c.getLong(c.getColumnIndex("date"));
                p.extra1 = c.getString(c.getColumnIndex("extra1"));
                int extra2 = c.getColumnIndex("extra2");
                p.extra2 = c.isNull(extra2) ? null : c.getInt(extra2);
                list.add(p);
            }
        }
        return list;
    }

    /** The downloads that have not finished. */
    public List<Progress> getDownloading() {
        return query(null, "status <> ?", new String[]{String.valueOf(Progress.FINISH)}, null, null, "date ASC", null);
    }

    public void replace(Progress p) {
        ContentValues v = new ContentValues();
        v.put("tag", p.tag);
        v.put("url", p.url);
        v.put("json", p.json);
        v.put("folder", p.folder);
        v.put("fileName", p.fileName);
        v.put("fraction", p.fraction);
        v.put("totalSize", p.totalSize);
        v.put("currentSize", p.currentSize);
        v.put("status", p.status);
        v.put("date", p.date);
        v.put("extra1", p.extra1);
        v.put("extra2", p.extra2);
        db.replace("download", null, v);
    }

    public void delete(String tag) {
        db.delete("download", "tag = ?", new String[]{tag});
    }
}
