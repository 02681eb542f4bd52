package com.melranex.hy.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.esri.android.map.TiledServiceLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.SpatialReference;
import com.melranex.hy.MelranexApplication;
import com.melranex.hy.R;
import com.melranex.hy.utils.MelranexAlertProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jsqlite.Database;
import jsqlite.Stmt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's shared state (current map, data path, units, the tiling of the first loaded layer, the
 * logged-in user) and the helpers the screens share.
 *
 * The login lives in the keychain database /sdcard/system/sh.keychain, table zt_code, one row per
 * app (name = getPackage()). setLoginInfo writes the server's login answer there, getLoginInfo
 * reads it back into the fields below, databaseLoginOut clears it (the device id and phone stay).
 */
public class MelranexDelegate {

    public static String mapName;
    public static String melranexDataPath;
    /** Service of the online layer last loaded ("normal" when it has no right type); "" for none. */
    public static String onlineLayerType = "";
    public static String distanceUnit = "米";
    public static String areaUnit = "平方米";
    /** Tiling, extent and spatial reference of the first layer that loads; later layers reuse them. */
    public static TiledServiceLayer.TileInfo tileInfo;
    public static Envelope envelope;
    public static SpatialReference spatialReference;

    public static boolean isLogin;
    public static boolean isVip;
    /** End of the membership, in milliseconds since 1970. */
    public static long vipDays;
    public static String userName = "";
    public static String userId = "";
    public static String phoneId = "";
    public static String headPhoto = "";
    public static String companyId = "";
    public static String loginId = "";
    public static String deviceId = "";
    /** 'S' and every third character of the device id; prefixes photo names and dtTime values. */
    public static String deviceCode = "";
    public static String msgId = "";

    public static boolean isShowBackLimit = true;
    public static int payType;

    private static final String[] DISTANCE_UNITS = {"米", "公里", "千米", "厘米", "海里", "英里"};
    private static final String[] AREA_UNITS = {"平方米", "亩", "公顷", "平方公里", "平方千米", "公亩", "平方厘米"};
    private static final String KEYCHAIN_TIME = "yyyy年MM月dd日HH:mm:ss";
    private static final long DAY = 24L * 3600 * 1000;
    private static byte[] whiteMap;

    /** The app database file, files/database/zhangtu.db, that MelranexDatabase opens. */
    public static String getDirPath(Context context) {
        return new File(new File(context.getFilesDir(), "database"), "zhangtu.db").getPath();
    }

    /** host[:port] of the app's server, from the setting R.string.server_ip. */
    public static String getIP() {
        return MelranexApplication.getContext().getString(R.string.server_ip);
    }

    /** The body of every request to the app's server: the JSON text. */
    public static RequestBody getRequestBody(JSONObject json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }

    public static String getPackage() {
        return "HY";
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String melranexMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Key of the layer file "<layer>@<map>.soly". */
    public static String melranexKey(String name) {
        return melranexMD5("soly:" + name);
    }

    /** Key of a ".soex" exchange database, by its name without extension. */
    public static String melranexExKey(String name) {
        return melranexMD5("soex:" + name);
    }

    /** Key of the keychain /sdcard/system/sh.keychain. */
    public static String melranexKeyChain() {
        return melranexMD5("keychain:" + getPackage());
    }

    /** Key of the app database zhangtu.db. */
    public static byte[] melranexMelranexKey() {
        return melranexMD5("database:" + getPackage()).getBytes();
    }

    /** n random letters and digits (layer ids, device ids). */
    public static String melranexRdString(int n) {
        String chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private static File keychainFile() {
        return new File(Environment.getExternalStorageDirectory().getPath(), "system/sh.keychain");
    }

    private static void close(Stmt stmt, Database db) {
        try {
            if (stmt != null) stmt.close();
            if (db != null) db.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the server's login answer (loginid, userid, username, phone, companyid, days, photo)
     * with the current deviceId and msgId in the keychain; the membership days count from now.
     */
    public static void setLoginInfo(JSONObject json) {
        File file = keychainFile();
        Database db = new Database();
        Stmt stmt = null;
        try {
            if (!file.exists()) { // made as the login screens make it
                file.getParentFile().mkdirs();
                file.createNewFile();
                db.open(file.getPath(), jsqlite.Constants.SQLITE_OPEN_READWRITE);
                db.rekey(melranexKeyChain().getBytes());
                db.exec("create table zt_code (name text,deviceid text,days text,updatetime datetime,currenttime datetime,username text,loginid text,msgid text,companyid text,phone text,userid text)", null);
                db.exec("CREATE UNIQUE INDEX index_zt_code ON zt_code (name);", null);
            } else {
                db.open(file.getPath(), jsqlite.Constants.SQLITE_OPEN_READWRITE);
                db.key(melranexKeyChain().getBytes());
            }
            String now = new SimpleDateFormat(KEYCHAIN_TIME).format(new Date());
            stmt = db.prepare("INSERT OR REPLACE INTO zt_code (name,deviceid,days,updatetime,currenttime,username,loginid,msgid,companyid,phone,userid) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
            stmt.bind(1, getPackage());
            stmt.bind(2, deviceId);
            stmt.bind(3, json.optString("days", "0"));
            stmt.bind(4, now);
            stmt.bind(5, now);
            stmt.bind(6, json.optString("username"));
            stmt.bind(7, json.optString("loginid"));
            stmt.bind(8, msgId);
            stmt.bind(9, json.optString("companyid"));
            stmt.bind(10, json.optString("phone"));
            stmt.bind(11, json.optString("userid"));
            stmt.step();
        } catch (IOException | jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            close(stmt, db);
        }
        headPhoto = json.optString("photo");
    }

    /**
     * Reads the keychain row into the login fields. Logged in means a login id is stored. A member
     * is a logged-in user whose granted days, counted from the time they were stored, have not run
     * out; a stored time later than now (a clock set back) grants nothing.
     */
    public static void getLoginInfo() {
        String days = null, updateTime = null, device = null;
        String user = null, login = null, company = null, phone = null, id = null;
        File file = keychainFile();
        if (file.exists()) {
            Database db = new Database();
            Stmt stmt = null;
            try {
                db.open(file.getPath(), jsqlite.Constants.SQLITE_OPEN_READONLY);
                db.key(melranexKeyChain().getBytes());
                stmt = db.prepare("SELECT deviceid,days,updatetime,username,loginid,companyid,phone,userid FROM zt_code WHERE name = ?");
                stmt.bind(1, getPackage());
                if (stmt.step()) {
                    device = stmt.column_string(0);
                    days = stmt.column_string(1);
                    updateTime = stmt.column_string(2);
                    user = stmt.column_string(3);
                    login = stmt.column_string(4);
                    company = stmt.column_string(5);
                    phone = stmt.column_string(6);
                    id = stmt.column_string(7);
                }
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            } finally {
                close(stmt, db);
            }
        }
        if (device != null && device.length() > 24) {
            deviceId = device;
            StringBuilder sb = new StringBuilder("S");
            for (int i = 0; i < 9; i++) sb.append(device.charAt(i * 3));
            deviceCode = sb.toString();
        }
        loginId = login == null ? "" : login;
        isLogin = !loginId.equals("");
        userName = isLogin && user != null ? user : "";
        userId = isLogin && id != null ? id : "";
        companyId = isLogin && company != null ? company : "";
        phoneId = isLogin && phone != null ? phone : "";
        if (!isLogin) headPhoto = "";
        vipDays = 0;
        isVip = false;
        if (isLogin && days != null && updateTime != null) {
            try {
                long granted = new SimpleDateFormat(KEYCHAIN_TIME).parse(updateTime).getTime();
                long now = System.currentTimeMillis();
                vipDays = granted + Long.parseLong(days.trim()) * DAY;
                isVip = granted <= now && now < vipDays;
            } catch (ParseException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /** Removes the login from the keychain (the device id, message id and phone, which the login screen offers again, stay) and from the fields. */
    public static void databaseLoginOut() {
        File file = keychainFile();
        if (file.exists()) {
            Database db = new Database();
            Stmt stmt = null;
            try {
                db.open(file.getPath(), jsqlite.Constants.SQLITE_OPEN_READWRITE);
                db.key(melranexKeyChain().getBytes());
                stmt = db.prepare("UPDATE zt_code SET days=NULL,updatetime=NULL,currenttime=NULL,username=NULL,loginid=NULL,companyid=NULL,userid=NULL WHERE name = ?");
                stmt.bind(1, getPackage());
                stmt.step();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            } finally {
                close(stmt, db);
            }
        }
        getLoginInfo();
    }

    /** The nickname the server accepted, kept in the field and in the keychain. */
    public static void updateUsername(String name) {
        userName = name;
        File file = keychainFile();
        if (!file.exists()) return;
        Database db = new Database();
        Stmt stmt = null;
        try {
            db.open(file.getPath(), jsqlite.Constants.SQLITE_OPEN_READWRITE);
            db.key(melranexKeyChain().getBytes());
            stmt = db.prepare("UPDATE zt_code SET username = ? WHERE name = ?");
            stmt.bind(1, name);
            stmt.bind(2, getPackage());
            stmt.step();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        } finally {
            close(stmt, db);
        }
    }

    /**
     * Whether text is a value of the given type: "integer" takes digits only (none at all too),
     * "double" a decimal number with an optional sign; any other type takes any text.
     */
    public static boolean melranexCheckValue(String value, String type) {
        if (value == null) return false;
        if ("integer".equals(type)) return value.matches("\\d*");
        if ("double".equals(type)) return value.matches("-?(\\d+\\.?\\d*|\\.\\d+)");
        return true;
    }

    /**
     * Input dialog. "完成"/"确定" sends the text to the handler as Message data "value"; an empty
     * text always passes, any other must suit the type ("double", "integer", else free text), or
     * the dialog stays open with a toast. The negative button only closes. No caller sets flag.
     */
    public static void melranexShowInput(Context context, String title, String value, String negativeText,
                                         String positiveText, final String type, boolean flag, final Handler handler) {
        View view = LayoutInflater.from(context).inflate(R.layout.melranex_dialog_alert, null);
        view.setMinimumWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85));
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        TextView txtTitle = (TextView) view.findViewById(R.id.melranex_dialog_title);
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        final EditText input = (EditText) view.findViewById(R.id.melranex_dialog_input);
        if ("double".equals(type))
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        else if ("integer".equals(type))
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(value);
        input.setVisibility(View.VISIBLE);
        Button negative = (Button) view.findViewById(R.id.melranex_dialog_negative);
        negative.setText(negativeText);
        negative.setVisibility(View.VISIBLE);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button positive = (Button) view.findViewById(R.id.melranex_dialog_positive);
        positive.setText(positiveText);
        positive.setVisibility(View.VISIBLE);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!text.equals("") && !melranexCheckValue(text, type)) {
                    ToastUtils.showShort("integer".equals(type) ? "只能输入整数" : "只能输入数字");
                    return;
                }
                Message msg = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("value", text);
                msg.setData(data);
                handler.sendMessage(msg);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /** Shows and returns a "working" dialog with the message. */
    public static MelranexAlertProgressDialog melranexShowProgress(Context context, String message) {
        MelranexAlertProgressDialog progress = new MelranexAlertProgressDialog(context, message);
        progress.show();
        return progress;
    }

    /** Bytes as B, KB, MB or GB, e.g. 1536 gives "1.50KB". */
    public static String convertSize(long size) {
        if (size < 1024) return size + "B";
        if (size < 1024L * 1024) return String.format("%.2fKB", size / 1024.0);
        if (size < 1024L * 1024 * 1024) return String.format("%.2fMB", size / (1024.0 * 1024));
        return String.format("%.2fGB", size / (1024.0 * 1024 * 1024));
    }

    /** value rounded half up to the given number of decimals, e.g. (2.345, 2) gives "2.35". */
    public static String melranexRound(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return String.valueOf(value);
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Seconds as hours:minutes:seconds, e.g. 3725 gives "01:02:05". */
    public static String showTimeCount(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * dtTime of a new feature: "<deviceCode>_<yyyyMMddHHmmssSSS>_<layer type code>". The time
     * starts at the 12th character, where the layers' time queries read it.
     */
    public static String melranexTimeByCode(int code) {
        return String.format("%s_%s_%d", deviceCode, new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()), code);
    }

    /** Name of the distance unit stored as the given code (maps.mp_distanceunit). */
    public static String getMapDistanceUnit(int code) {
        return code >= 0 && code < DISTANCE_UNITS.length ? DISTANCE_UNITS[code] : "";
    }

    /** Name of the area unit stored as the given code (maps.mp_areaunit). */
    public static String getMapAreaUnit(int code) {
        return code >= 0 && code < AREA_UNITS.length ? AREA_UNITS[code] : "";
    }

    /** Icon of a layer type code (MelranexConstants.LayerType), 0 for an unknown code. */
    public static int getLayerIcon(int type) {
        for (MelranexConstants.LayerType layerType : MelranexConstants.LayerType.values())
            if (layerType.getId() == type) return layerType.getResId();
        return 0;
    }

    /** The colours that charts cycle through. */
    public static int[] melranexColors() {
        return new int[]{Color.parseColor("#5B8FF9"), Color.parseColor("#5AD8A6"), Color.parseColor("#F6BD16"),
                Color.parseColor("#E8684A"), Color.parseColor("#6DC8EC"), Color.parseColor("#9270CA"),
                Color.parseColor("#FF9D4D"), Color.parseColor("#269A99")};
    }

    /** Attribute columns the app keeps for itself and never lists as fields. */
    public static List<String> melranexSystemFields() {
        return Arrays.asList("sp_id", "dtTime", "dtPic", "dtDoc");
    }

    /** One entry of a layer's "fields" metadata; width is the column's size in a Shapefile's table. */
    public static JSONObject getDtJson(String name, int editable, String type, JSONArray values) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("caption", "");
            json.put("editable", editable);
            json.put("type", type);
            json.put("width", type.equals("string") ? 254 : 20);
            json.put("values", values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** Only Chinese characters, letters, digits and underscores. */
    public static boolean isUnderLineText(String text) {
        return text.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]+");
    }

    /** Only Chinese characters, letters and digits; '@' passes too, its caller refuses it with a message of its own. */
    public static boolean isNormalText(String text) {
        return text.matches("[\\u4e00-\\u9fa5A-Za-z0-9@]+");
    }

    /** The drawable drawn at width × height pixels. */
    public static Drawable melranexZoomDrawable(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return new BitmapDrawable(MelranexApplication.getContext().getResources(), bitmap);
    }

    /** A white 256 × 256 PNG tile, for tiles a layer does not hold. */
    public static byte[] getWhiteMap() {
        if (whiteMap == null) {
            Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            whiteMap = out.toByteArray();
        }
        return whiteMap;
    }

    /** Tells the media store about a changed file, so a PC connected over USB sees it. */
    public static void melranexMedia(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static int screenHeight() {
        return MelranexApplication.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** Whether WeChat is installed. */
    public static boolean isWeixinAvilible(Context context) {
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0))
            if ("com.tencent.mm".equals(info.packageName)) return true;
        return false;
    }

    /** Whether the open map is an online map (one of its layers is). */
    public static boolean isOnlineMap() {
        return onlineLayerType != null && !onlineLayerType.equals("");
    }

    /**
     * The "upload" header carrying a file name to the PC assistant. Headers take ASCII only, so
     * the name's bytes go as a JSON array of their values 0-255, e.g. "a.soly" gives
     * [97,46,115,111,108,121]; the assistant turns them back into the UTF-8 name.
     */
    public static JSONArray main(byte[] bytes) {
        JSONArray array = new JSONArray();
        for (byte b : bytes) array.put(b & 0xff);
        return array;
    }
}
