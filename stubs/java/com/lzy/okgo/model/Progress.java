// Stand-in for OkGo 3's Progress: one download, as the download screens read it and as db.DownloadManager
// keeps it. The request (url and JSON body) is kept too, so that a download can start again after a restart.
package com.lzy.okgo.model;

public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String json;
    public String folder;
    public String fileName;
    /** 0 to 1 */
    public float fraction;
    public long totalSize;
    public long currentSize;
    /** bytes a second */
    public long speed;
    public int status;
    /** when the download was asked for, in ms */
    public long date;
    public String extra1;
    public Integer extra2;
}
