/*
 * Draws the device position as a circle and a rotating picture marker on a singleton graphics
 * layer, converting each fix into the map's coordinates. A fix from the map view's
 * LocationDisplayManager reaches melranexRefensh, whose melranexBLtoxy turns latitude/longitude on
 * the GNSS ellipsoid into geocentric XYZ, applies the seven parameters in g_para, returns to
 * latitude/longitude on the ellipsoid parsed from the map WKT, then projects by Gauss, Mercator,
 * Albers or Lambert as that WKT names. Heading comes from accelerometer and magnetometer while
 * slow and from the fix bearing above 1 m/s. melranexParamWithxy derives and stores dx, dy, dz
 * from a fix with known map coordinates.
 */
package com.melranex.hy.layer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.Layer;
import com.esri.android.map.LocationDisplayManager;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.Symbol;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.utils.MelranexDatabase;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

//定位图层
public class MelranexLayerLocation extends GraphicsLayer
{
    /**
     * 投影类型
     * */
    public interface melranexProjectionType
    {
        /**
         * Codes stored in g_prjtype and compared in melranexBLtoxy and melranexParamWithxy to pick
         * a conversion branch; UNKNOWN makes melranexBLtoxy return plain longitude/latitude
         * degrees in the map datum instead of projected x/y.
         */
        int MELRANEX_PROJECTION_UNKNOWN = 0;
        int MELRANEX_PROJECTION_GAUSS = 1;
        int MELRANEX_PROJECTION_MERCATOR = 2;
        int MELRANEX_PROJECTION_ALBERS = 4;
        int MELRANEX_PROJECTION_LABERT = 5;
    }
    public static int melranexProjectType(String type)
    {
        // Lower-casing makes the match case-insensitive, so "Transverse_Mercator" and
        // "gauss_kruger" both give GAUSS; a null argument throws NullPointerException here.
        String ptype = type.toLowerCase();
        if ("gauss_kruger".equals(ptype))
            return melranexProjectionType.MELRANEX_PROJECTION_GAUSS;
        else if ("transverse_mercator".equals(ptype))
            return melranexProjectionType.MELRANEX_PROJECTION_GAUSS;
        else if ("mercator".equals(ptype))
           return melranexProjectionType.MELRANEX_PROJECTION_MERCATOR;
        else if ("mercator_auxiliary_sphere".equals(ptype))
            return melranexProjectionType.MELRANEX_PROJECTION_MERCATOR;
        else if ("wgs_1984_web_mercator_auxiliary_sphere".equals(ptype))
            return melranexProjectionType.MELRANEX_PROJECTION_MERCATOR;
        else if ("wgs_1984_world_mercator".equals(ptype))
            return melranexProjectionType.MELRANEX_PROJECTION_MERCATOR;
        else if ("wgs_1984_web_mercator".equals(ptype))
            return melranexProjectionType.MELRANEX_PROJECTION_MERCATOR;
        else if ("albers".equals(ptype))
            return melranexProjectionType.MELRANEX_PROJECTION_ALBERS;
        else if("lambert_conformal_conic".equals(ptype))
            return melranexProjectionType.MELRANEX_PROJECTION_LABERT;
        // Any name not listed, the empty string included, falls through to UNKNOWN.
        return melranexProjectionType.MELRANEX_PROJECTION_UNKNOWN;
    }
    /**
     * GPS 类型
     * */
    public interface  melranexGNSSType
    {
        /**
         * Passed as ints to melranexGNSS to select the ellipsoid used for the first step of every
         * conversion; melranexGNSSName takes the same codes as strings.
         */
        int SUNVOGNSSGPS = 0;
        int SUNVOGNSS_BEI_DOUS = 1;
        int SUNVOGNSSGLONASS = 2;
        int SUNVOGNSS_GALILEO = 3;
    }
    public static String melranexGNSSName(String type)
    {
        // Codes match melranexGNSSType. Any other string, null included, gives the last name.
        if ("0".equals(type))
            return "GPS";
        else if ("1".equals(type))
            return "北斗导航";
        else if ("2".equals(type))
            return "格罗拉斯";
        else
            return "伽里略";
    }
    public static String[] melranexGNSSs()
    {
        // Array index equals the melranexGNSSType code.
        return  new String[]{"GPS","北斗导航","格罗拉斯","伽里略"};
    }
    //单例模式获得图层实例
    public static MelranexLayerLocation getInstance(Context context) {
        // The first call builds the layer with the given context; later calls ignore their
        // argument and return the same instance until melranexRecyle sets singleton back to null.
        if (singleton == null) {
            synchronized (MelranexLayerLocation.class) {
                if (singleton == null) {
                    singleton = new MelranexLayerLocation(context);
                }
            }
        }
        return singleton;
    }
    /**
     * Reset to null by melranexRecyle, so the next getInstance builds a new layer that rereads the
     * settings and registers its sensor and location listeners again.
     */
    private static MelranexLayerLocation singleton = null;
    /**
     * The marker whose angle melranexRotate sets; drawn at the same point as the circle graphic.
     */
    PictureMarkerSymbol g_symbol = null;
    Symbol g_circlesymbol = null;
    /**
     * Indexes returned by addGraphic; -1 means no graphic exists yet, so melranexRefensh adds both
     * on the first fix and melranexRotate does nothing before that.
     */
    int g_symbolindex = -1;
    int g_circlesymbolindex = -1;
    LocationDisplayManager g_locationmanager = null;///定位管理器
    List<LocationListener> g_locatoionlisteners = new ArrayList<LocationListener>();///用于管理定位器
    /**
     * Last fix from the location listener; null until the first onLocationChanged, which
     * googleLocation, melranexRefensh and locatingSpeed check for.
     */
    Location g_loc = null;///当前位置
    Context gContext;
    /**
     * Holds a melranexProjectType result, set once in the constructor; the branch tests compare it
     * against the integer constants.
     */
    double g_prjtype;///当前投影类型 0：未知投影 1：高斯\横轴墨卡托投影；2：墨卡托投影；4：等面积投影; 5: 兰伯特投影
    /**
     * Reused output of melranexBLtoxy: a is map x (or longitude in degrees when the projection is
     * unknown), b is y (or latitude), c is the height passed in.
     */
    MelranexLocationInfo g_locationinfo = new MelranexLocationInfo();///当前定位位置的XY坐标
    /**
     * XYZ7XYZ reads this array: index 3 multiplies the coordinates, so 1.0 leaves them unscaled,
     * and indexes 4 to 6 feed its rotation terms; the constructor loads only the three shifts from
     * settings and resets the rest.
     */
    double g_para[] = new double[7];///七参数 0：dx , 1：dy , 2:dz , 3：scale, 4 : sx 5: sy 6 : sz
    /**
     * Set by melranexGNSS; g_sa and g_sb describe the ellipsoid of the incoming fix in BLhtoXYZ,
     * before the seven-parameter step.
     */
    double g_sa,g_sb,g_sf;///当前接收卫星椭球a，椭球b，扁率f
    DecimalFormat g_num;
    float g_orientation = 0;///z轴自旋角度
    /**
     * Starting far from any real angle makes the first melranexRotate call pass the 2-degree
     * threshold.
     */
    float g_orientationold = 99999;///旧的z轴自旋角度
    /**
     * Latest readings of each sensor; each event replaces one array and the heading is recomputed
     * from both, so until both sensors have reported, one side is still zeros.
     */
    float[] accelerometerValues = new float[3];
    float[] magneticFieldValues = new float[3];
    //由加速度和磁场传感器计算朝向，移动时改用定位方向
    SensorEventListener g_sersorlis = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Above 1 m/s melranexRefensh takes heading from the location bearing. Sensor events are
            // dropped so the two sources do not overwrite each other.
            if (g_loc != null && g_loc.getSpeed() > 1.0) {
                return;
            }
            // The event's own values array is kept rather than copied.
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticFieldValues = event.values;
            }
            else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                accelerometerValues = event.values;
            }
            else {
                return;
            }
            float[] values = new float[3];
            float[] rotationMatrix = new float[9];
            SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticFieldValues);
            SensorManager.getOrientation(rotationMatrix, values);
            // Display rotation is a quarter-turn count from 0 to 3, so adding rotation * 90
            // corrects the azimuth for landscape use: -30 degrees with rotation 1 gives 60.
            int rotation = ((WindowManager) gContext.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getRotation();
            // getOrientation gives azimuth in radians in values[0]; after conversion it lies
            // between -180 and 180 degrees before the rotation term.
            float degree = (float) Math.toDegrees(values[0]);
            g_orientation = degree + rotation * 90;
            melranexRotate();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
    boolean g_isshare;
    double g_spatialparam;
    SpatialReference g_spatialreference;///当前spatialreference
    HashMap<String, String> g_prjs;
    private SensorManager g_sm;
    private Sensor g_aSensor;
    private Sensor g_mSensor;
    private MelranexLayerLocation(Context context)
    {
        super(RenderingMode.DYNAMIC);
        gContext = context;
        // The first layer's default spatial reference is preferred over the map view's, so the
        // layer projects into the base layer's system.
        if (MainActivity.mapView.getLayers().length > 0)
        {
            Layer nlayer = MainActivity.mapView.getLayers()[0];
            g_spatialreference = nlayer.getDefaultSpatialReference();
        }
        else {
            g_spatialreference = MainActivity.mapView.getSpatialReference();
        }
        // A null reference becomes the empty string; sunvohashmap needs a WKT with a spheroid
        // block, and for text without one its parseDouble calls throw NumberFormatException, which
        // the JSONException handler below does not catch.
        String sreference = g_spatialreference != null ? g_spatialreference.toString() : "";
        sreference = sreference.toLowerCase();
        // "projcs[" appears only in a projected WKT, which selects 90000.0; geographic references
        // get 1.0.
        if (sreference.contains("projcs[")) {
            g_spatialparam = 90000.0;
        }
        else {
            g_spatialparam = 1.0;
        }
        // Selects the GPS ellipsoid before any fix can arrive; callers may switch it later.
        melranexGNSS(melranexGNSSType.SUNVOGNSSGPS);
        JSONObject jsonObject = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(context)).getMapSettingInfo(MelranexDelegate.mapName);
        try {
            // optDouble returns 0.0 for a missing key, so a map without saved shifts starts with
            // no translation.
            g_para[0] = jsonObject.optDouble("dx", 0.0);
            g_para[1] = jsonObject.optDouble("dy", 0.0);
            g_para[2] = jsonObject.optDouble("dz", 0.0);
            g_para[3] = 1.0;
            g_para[4] = 0.0;
            g_para[5] = 0.0;
            g_para[6] = 0.0;
            // A "wkt" entry in the map settings overrides the text taken from the map's spatial
            // reference.
            g_prjs = sunvohashmap(jsonObject.has("wkt") ? jsonObject.getString("wkt") : sreference);

        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // The parsed projection name decides every later conversion branch; it is not recomputed
        // after construction.
        g_prjtype =  melranexProjectType(g_prjs.get("projection"));
        g_num = (DecimalFormat) DecimalFormat.getInstance();
        g_num.setMaximumFractionDigits(2);
        g_num.setGroupingSize(0);
        Bitmap bitmap = ImageUtils.getBitmap(R.mipmap.gpsdispaly);
        Drawable drawablea = ImageUtils.bitmap2Drawable(bitmap);
        // The marker image is scaled to a 30 dp square before it becomes the picture symbol.
        Drawable drawable =  MelranexDelegate.melranexZoomDrawable(drawablea
                , ConvertUtils.dp2px(30)
                , ConvertUtils.dp2px(30));
        g_symbol = new PictureMarkerSymbol(drawable);
        // Alpha 100 of 255 gives a translucent white fill, outlined by a 1-pixel blue line.
        SimpleFillSymbol symbol = new SimpleFillSymbol(Color.argb(100, 255,255,255));
        SimpleLineSymbol sline = new SimpleLineSymbol(Color.rgb(65, 147, 241), 1.0f);
        symbol.setOutline(sline);
        g_circlesymbol = symbol;///当前位置圈symbol
        //注册传感器，方向和旋转
        g_sm = (SensorManager) gContext.getSystemService(Context.SENSOR_SERVICE);
        g_aSensor = g_sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        g_mSensor = g_sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Listeners are registered only when both sensors exist; otherwise heading is updated only
        // from the fix bearing while moving faster than 1 m/s.
        if (g_aSensor != null && g_mSensor != null) {
            g_sm.registerListener(g_sersorlis, g_aSensor, SensorManager.SENSOR_DELAY_NORMAL);
            g_sm.registerListener(g_sersorlis, g_mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        g_locationmanager = MainActivity.mapView.getLocationDisplayManager();//用于获取位置信息
        // The manager's own location symbol, pings and accuracy circle are switched off so only
        // this layer's graphics mark the position.
        g_locationmanager.setShowLocation(false);//先关闭定位图标
        g_locationmanager.setShowPings(false);
        g_locationmanager.setAccuracyCircleOn(false);
        g_locationmanager.setAllowNetworkLocation(true);
        // The listener is set before start() so fixes produced after starting reach
        // melranexRefensh.
        melranexRegisterLocationUpdate();
        g_locationmanager.start();//开始定位
    }
    public void melranexRecyle()
    {
        // Clearing the singleton first means a later getInstance creates a fresh layer even though
        // this instance still exists.
        singleton = null;
        g_locationmanager.stop();
        g_locatoionlisteners.clear();
        // Removes the circle and marker graphics from this layer.
        this.removeAll();
        g_sm.unregisterListener(g_sersorlis);
    }
    public void melranexPause()
    {
        // The location listener stays set on the manager, so resume() brings fixes back without
        // registering it again.
        g_locationmanager.pause();
        g_locatoionlisteners.clear();
        if (g_aSensor != null && g_mSensor != null) {
            // Unregistered per sensor, mirroring the conditional registration so nothing is
            // unregistered that was never registered.
            g_sm.unregisterListener(g_sersorlis, g_aSensor);
            g_sm.unregisterListener(g_sersorlis, g_mSensor);
        }
    }
    public void melranexResume()
    {
        g_locationmanager.resume();
        if (g_aSensor != null && g_mSensor != null) {
            g_sm.registerListener(g_sersorlis, g_aSensor, SensorManager.SENSOR_DELAY_NORMAL);
            g_sm.registerListener(g_sersorlis, g_mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }
    /**
     * Null until the first location arrives.
     */
    public Point googleLocation()
    {
        if (g_loc == null) {
            return null;
        }
        // Raw fix values in degrees and metres, without the seven-parameter step or projection;
        // melranexHere gives the converted coordinates.
        Point point = new Point();
        point.setX(g_loc.getLongitude());
        point.setY(g_loc.getLatitude());
        point.setZ(g_loc.getAltitude());
      return point;
    }
    public  double getCameraRotate() {
        // Latest heading in degrees from either source; the marker may still show an older angle
        // because of the 2-degree threshold in melranexRotate.
        return g_orientation;
    }
     void melranexRotate()
    {
        // g_orientationold changes only when an angle is applied, so small steps add up: old 10,
        // new 11.5 is skipped, then 12.5 differs by 2.5 and is applied.
        if (Math.abs(g_orientation - g_orientationold) < 2.0f) {
            return;
        }
        // Before the first fix adds the marker, nothing is stored, so the first rotation after it
        // is not held back by the threshold.
        if ( g_symbolindex > -1) {
            g_orientationold = g_orientation;
            g_symbol.setAngle(g_orientation);
            updateGraphic(g_symbolindex, g_symbol);
        }
    }
    void melranexRegisterLocationUpdate()
    {
        g_locationmanager.setLocationListener(new LocationListener() {
            @Override
            public void onLocationChanged(Location p_loc) {
                if (p_loc.getSpeed() < 30 && g_loc != null )
                {
                    loactionDistance(g_loc.getLatitude(), p_loc.getLatitude(), g_loc.getLongitude(), p_loc.getLongitude());
                }
                // Must be stored before melranexRefensh, which reads g_loc.
                g_loc = p_loc;
                melranexRefensh();
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        });
    }
    /**
     * 当前速度
     * @return
     */
    public float locatingSpeed()
    {
        // Returns 0 before the first fix.
        if (g_loc != null)
            return g_loc.getSpeed();
        return 0;
    }
    /**
     * 两点之间的距离
     * @return
     */
    public  double loactionDistance(double latitude, double latitudex, double longitude, double longitudex )  {
        // Plain Euclidean distance in degrees, not metres, with arguments ordered lat1, lat2,
        // lon1, lon2: (30, 30.003, 120, 120.004) gives sqrt(0.000009 + 0.000016) = 0.005.
        double difflatitude = latitude - latitudex;
        double difflongitude = longitude - longitudex;
        return  Math.sqrt(difflatitude * difflatitude + difflongitude * difflongitude);
    }
    /**
     * 当前位置的G经纬度和坐标XY
     * @return
     */
    public MelranexLocationInfo melranexHere()
    {
        // Returns the live object that melranexRefensh rewrites on each fix; c is 0 because the
        // refresh passes height 0.
        return g_locationinfo;
    }

     double azimuth(double x, double y)
    {
        // atan(y/x) gives only -90 to 90 degrees and loses the quadrant; melranexBLtoxy adds pi
        // when the result and x are both negative, so x = -1, y = 1 gives -45 degrees, then 135.
        return Math.atan(y/x);
    }
     double cal_e(double a, double b, double power)
    {
        // First eccentricity raised to power: a = 5, b = 4 gives e = 3/5 = 0.6, and power 2 gives
        // 0.36.
        double e = Math.sqrt(a*a-b*b)/a;
        e = Math.pow(e, power);
        return e;
    }
    double cal_b(double a,double f)
    {
        // Semi-minor axis from flattening: a = 6378137 with f = 0.0033528106647474805 gives about
        // 6356752.314, the g_sb set for GPS.
        return a-f*a;
    }
     double cal_N(double a, double b, double B)
    {
        double e = Math.sqrt(a*a-b*b)/a;
        // Prime-vertical radius: N equals a at the equator and a*a/b at a pole; a = 5, b = 4, B =
        // pi/2 gives 5 / sqrt(0.64) = 6.25.
        double N = a/Math.sqrt(1-e*e*Math.sin(B)*Math.sin(B));
        return N;
    }
    public Location melranexLocation()
    {
        return g_loc;
    }
    /**
     * 手机时间
     * @return
     */
    public long  melranexTime()
    {
        return System.currentTimeMillis();
    }
    public String melranexTime(String fmt)
    {
        long ncurrenttime = melranexTime();
        // The pattern uses the default locale; an invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fmt);
        Date date = new Date(ncurrenttime);
        String totaldate = simpleDateFormat.format(date);
        return totaldate;
    }
    /**
     * 解析WKT中的椭球和投影参数
     * @param wkt 投影WKT
     * @return 参数名到参数值的映射
     */
    public HashMap<String, String> sunvohashmap(String wkt)
    {
        // Lower-casing and folding "meters" and "metre" into "meter" makes the unit keyword stored
        // at the end always come out as "meter" for metric maps. The Gauss branches of melranexBLtoxy
        // and melranexParamWithxy read g_prjs.get("meter").
        String swkt = wkt.toLowerCase().replace("meters", "meter").replace("metre", "meter");
        // Parsing moves by fixed offsets that assume the compact WKT form with no spaces between
        // keyword, bracket and quote; a keyword not found gives indexOf -1 and the read starts
        // near the string's beginning instead.
        HashMap<String, String> map = new HashMap<>();
        // 8 skips `projcs["`, so `projcs["zone",geogcs[` yields "zone"; the geogcs read works the
        // same way.
        map.put("projcs", melranexParserItem(swkt, swkt.indexOf("projcs") + 8, '"'));
        map.put("geogcs", melranexParserItem(swkt, swkt.indexOf("geogcs") + 8, '"'));
        // 7 is the length of `datum["`, and 10 below is the length of `spheroid["`.
        map.put("datum", melranexParserItem(swkt, swkt.indexOf("datum") + 7, '"'));
        int nspheroid = swkt.indexOf("spheroid") + 10;
        map.put("spheroid", melranexParserItem(swkt, nspheroid, '"'));
        // Skips the spheroid name plus its closing quote and comma:
        // `spheroid["s",6378000.0,300.0]` gives a = "6378000.0", read up to the next comma.
        int na = map.get("spheroid").length() + nspheroid + 2;
        map.put("a", melranexParserItem(swkt, na, ','));
        // Skips a and its comma; if text such as an authority block follows the inverse flattening
        // before the ']', the segment contains a comma and only its first field is kept.
        int nf = map.get("a").length() + na + 1;
        if (melranexParserItem(swkt, nf, ']').contains(",")) {
            map.put("f", melranexParserItem(swkt, nf, ']').split(",")[0]);
        }
        else {
            map.put("f", melranexParserItem(swkt, nf, ']'));
        }
        String sa = map.get("a");
        double f = Double.parseDouble(map.get("f"));
        double a = Double.parseDouble(sa);
        //由长半轴和扁率倒数计算短半轴
        map.put("b", "" + (a - a / (f == 0.0 ? a : f)));
        // 12 is the length of `projection["`; 14 below skips `"],parameter["` to reach the first
        // parameter name.
        int nprojection = swkt.indexOf("projection") + 12;
        map.put("projection", melranexParserItem(swkt, nprojection, '"'));
        int nstart = map.get("projection").length() + nprojection + 14;
        int nend;
        do {
            // Each pass reads a parameter name up to its quote, then the value from after `",` up
            // to the ']', so `parameter["false_easting",500000.0]` stores "500000.0" under
            // "false_easting".
            String key = melranexParserItem(swkt, nstart, '"');
            int nvalue = key.length() + nstart + 2;
            map.put(key, melranexParserItem(swkt, nvalue, ']'));
            nend = map.get(key).length() + nvalue;
            // 13 is the length of `],parameter["`; the loop goes on while exactly that text
            // follows the last value, so the first other block ends it.
            nstart = nend + 13;
        } while (swkt.substring(nend, nstart).equals("],parameter[\""));
        //最后一项为单位
        nend += 8;
        String unit = melranexParserItem(swkt, nend, '"');
        int nunit = unit.length() + nend + 2;
        if (melranexParserItem(swkt, nunit, ']').contains(",")) {
            map.put(unit, melranexParserItem(swkt, nunit, ']').split(",")[0]);
        }
        else {
            map.put(unit, melranexParserItem(swkt, nunit, ']'));
        }
        return map;
    }
    /**
     * 从index开始读取字符直到遇到end
     */
    public String melranexParserItem(String s, int index, char end)
    {
        // Collects characters from index up to, not including, the first end character or the end
        // of the string; an index at or past the length returns "", and a negative index makes
        // charAt throw.
        StringBuilder item = new StringBuilder();
        for (; index < s.length() && s.charAt(index) != end; index++) {
            item.append(s.charAt(index));
        }
        return item.toString();
    }
    /**
     * 刷新当前位置图标
     */
    public void melranexRefensh()
    {
        if (g_loc == null) {
            return;
        }
        MelranexLocationInfo info = new MelranexLocationInfo();
        // Latitude goes into a and longitude into b, the order melranexBLtoxy takes; altitude is
        // replaced by 0.
        info.b = g_loc.getLongitude();
        info.a = g_loc.getLatitude();
        info.c = 0.0;
        // g_locationinfo is filled in place. The object returned by melranexHere therefore changes
        // with every fix.
        melranexBLtoxy(info.a, info.b, info.c, g_locationinfo);
        Point point = new Point(g_locationinfo.a, g_locationinfo.b);
        // The circle is added before the marker, and both indexes are kept so later fixes move the
        // existing graphics instead of adding new ones.
        if (g_symbolindex == -1) {
            Graphic circlegraphic = new Graphic(point, g_circlesymbol);
            Graphic graphic = new Graphic(point, g_symbol);
            g_circlesymbolindex = addGraphic(circlegraphic);
            g_symbolindex = addGraphic(graphic);
        }
        else {
            updateGraphic(g_circlesymbolindex, point);
            updateGraphic(g_symbolindex, point);
        }
        //移动时使用定位方向
        if (g_loc.getSpeed() > 1.0) {
            // Bearing is in degrees like the sensor heading, so melranexRotate compares both
            // sources on one scale.
            g_orientation = g_loc.getBearing();
            melranexRotate();
        }
    }
    /**
     * The seven setters change g_para only: the new value shows on the next fix or refresh and is
     * not saved, unlike melranexParamWithxy, which persists the three shifts.
     */
    public void melranexParamdx(double d)
    {
        g_para[0] = d;
    }
    public void melranexParamdy(double d)
    {
        g_para[1] = d;
    }
    public void melranexParamdz(double d)
    {
        g_para[2] = d;
    }
    /**
     * The scale is used as a direct multiplier in XYZ7XYZ, so 1.0 means no change and 0 would
     * collapse every point onto the translation.
     */
    public void melranexParamscale(double d)
    {
        g_para[3] = d;
    }
    /**
     * sx, sy, sz become Rx, Ry, Rz in XYZ7XYZ.
     */
    public void melranexParamsx(double d)
    {
        g_para[4] = d;
    }
    public void melranexParamsy(double d)
    {
        g_para[5] = d;
    }
    public void melranexParamsz(double d)
    {
        g_para[6] = d;
    }
    /**
     * @param content 加密的内容
     * @param pass 密码
     * @return 加密内容的byte数组
     */
    public byte[] melranexEncryptAES128(String content,
                                     String pass) {//AEs加密算法
        try {
            // The key comes from a KeyGenerator seeded with SecureRandom built from the password
            // bytes, and "AES" leaves mode and padding to the provider's default; any caught
            // exception is printed and the method returns null.
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            kgen.init(128, new SecureRandom(pass.getBytes()));
            SecretKey secretKey = kgen.generateKey();
            byte[] binaryKey = secretKey.getEncoded();
            SecretKeySpec key = new SecretKeySpec(binaryKey, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            // The content is encrypted as UTF-8 bytes.
            byte[] contentbyte = content.getBytes("utf-8");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] result = cipher.doFinal(contentbyte);
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }
    static double DBLLONG = 4.61168601E18;
    /**
     * Tolerance shared by the projection routines for equal standard parallels and for iteration
     * stops.
     */
    static double EPSLN = 1.0e-10;
    static double HALF_PI = Math.PI/2.0;
    void xyAlbersBL( double x,  double y,  double a, double b,  double false_easting, double false_northing,
                    double central_meridian,  double standard_parallel_1, double standard_parallel_2,  double latitude_of_origin,
                    MelranexLocationInfo ptAtClient)
    {
        double temp;	/* to hold a temp double value		  */
        double es;		/* eccentricity Squared			  */
        double qs;      /* Albers Conical Equal Area to hold 'q'         */
        double rh;
        double e, n, c, rho0, theta;

        // e first holds b/a, es = 1 - (b/a)^2 is eccentricity squared, and e then becomes its
        // root: a = 5, b = 4 gives 0.8, 0.36, 0.6.
        e = b/a;
        es = 1.0 - e * e;
        e = Math.sqrt (es);

        double sin_phi = Math.sin(standard_parallel_1);
        double cos_phi = Math.cos(standard_parallel_1);
        double m1 = msfnz (e, sin_phi, cos_phi);
        double q1 = qsfnz (e, sin_phi, cos_phi);

        double sin_phi2 = Math.sin (standard_parallel_2);
        double cos_phi2 = Math.cos (standard_parallel_2);
        double m2 = msfnz (e, sin_phi2, cos_phi2);
        double q2 = qsfnz (e, sin_phi2, cos_phi2);

        double q0 = qsfnz (e, Math.sin(latitude_of_origin), Math.cos(latitude_of_origin));

        // With two distinct standard parallels the cone constant comes from both; when they
        // coincide within EPSLN it is the sine of the single parallel.
        if (Math.abs (standard_parallel_1 - standard_parallel_2) > EPSLN)
            n = (m1 * m1 - m2 * m2) / (q2 - q1);
        else
            n = sin_phi;

        c = m1 * m1 + n * q1;
        // Radius of the arc through the latitude of origin, the distance from the cone apex to the
        // false origin.
        rho0 = a * Math.sqrt (c - n * q0) / n;

        /* compute common variables for the transformation */
        double x1 = x - false_easting;
        // Removes the false origin and measures y down from the apex, so rh below is the point's
        // distance from the apex.
        double y1 = (rho0 - y + false_northing);
        // The sign of n fixes the sign of rh and of the atan2 arguments, keeping theta correct for
        // cones opening either way.
        if (n >= 0.)
        {
            rh = Math.sqrt (x1 * x1 + y1 * y1);
            temp = 1.0;
        }
        else
        {
            rh = -Math.sqrt (x1 * x1 + y1 * y1);
            temp = -1.0;
        }

        if (rh != 0.0)
        {
            theta = Math.atan2 ((temp * x1), (temp * y1));
        }
        else
            theta = 0.0;
        /* compute 'q' and solve the inverse transformation. 'q' is the
              authalic latitude. the correct phi from 'q' is
              computed below thru the routine phi1z().
         */
        qs = (c - ((rh * n / a) * (rh * n / a))) / n;

        if (e >= 1.e-10)
        {
            // temp is q at a pole; when |qs| matches it within 1e-10 the point lies at a pole and
            // phi1z is not needed.
            temp = 1 - (1 - es) * 0.5 * Math.log ((1 - e) / (1 + e)) / e;
            double CONV = 1.e-10;

            if (Math.abs (Math.abs (temp) - Math.abs (qs)) > CONV)
                ptAtClient.a = phi1z (e, qs);/*compute the correct phi from 'q'   */
            else if (qs >= 0)
                ptAtClient.b = HALF_PI;
            else
                ptAtClient.b = -HALF_PI;
        }
        else
        {
            ptAtClient.a = phi1z (e, qs);
        }
        // Longitude is angle over cone constant plus central meridian; latitude sits in a and
        // longitude in b until the swap below puts longitude in a, latitude in b, both converted
        // to degrees.
        ptAtClient.b = (adjust_lon ((theta / n) + central_meridian));
        double dTemp = ptAtClient.a;
        ptAtClient.a = ptAtClient.b;
        ptAtClient.b = dTemp;
        ptAtClient.b = radtodv(ptAtClient.b);
        ptAtClient.a = radtodv(ptAtClient.a);
    }

    void xyLambertBL( double x,  double y,  double a, double b,  double false_easting,
            double false_northing,  double central_meridian, double standard_parallel_1, double standard_parallel_2,
            double latitude_of_origin,
            MelranexLocationInfo ptAtClient)
    {
        double rh;
        double temp;
        double con;
        double theta;
        double l_e_=b/a;
        double l_one_es=1-(l_e_*l_e_);
        l_e_=Math.sqrt(l_one_es);
        double sin_phi1=Math.sin(standard_parallel_1);
        double cos_phi1=Math.cos(standard_parallel_1);
        double m1= msfnz(l_e_,sin_phi1,cos_phi1);
        double t1= tsfnz(l_e_,standard_parallel_1,sin_phi1);
        double sin_phi2=Math.sin(standard_parallel_2);
        double cos_phi2=Math.cos(standard_parallel_2);
        double m2= msfnz(l_e_,sin_phi2,cos_phi2);
        double t2= tsfnz(l_e_,standard_parallel_2,sin_phi2);
        double t0= tsfnz(l_e_,latitude_of_origin,Math.sin(latitude_of_origin));
        double l_ns0;
        // Cone constant from the two parallels: ln(m1/m2) / ln(t1/t2); coinciding parallels use
        // the sine of the single parallel, as in the Albers routines.
        if (Math.abs(standard_parallel_1-standard_parallel_2)>EPSLN)
            l_ns0=Math.log(m1/m2)/Math.log(t1/t2);
        else
            l_ns0=sin_phi1;
        // af scales t^n to a radius, so rh = af * t^n; the origin radius uses t0, the point radius
        // below inverts it as t = (rh/af)^(1/n).
        double af=a*(m1/(Math.pow(t1,l_ns0)*l_ns0));
        rh=Math.pow(t0,l_ns0)*af;
        x-=false_easting;
        // Removes the false origin and measures y down from the apex, as in xyAlbersBL.
        y=rh-y+false_northing;
        if (l_ns0>0)
        {
            rh=Math.sqrt(x*x+y*y);
            temp=1;
        }
        else
        {
            rh=-Math.sqrt(x*x+y*y);
            temp= -1;
        }
        con=temp;
        if (rh!=0)
        {
            theta=Math.atan2((con*x),(con*y));
        }
        else
            theta=0.0;
        // At the apex of a cone with non-positive constant the latitude is -90 degrees directly;
        // otherwise phi2z recovers latitude from t.
        if (rh==0.0 && !(l_ns0>0.0))
            ptAtClient.a=-HALF_PI;
        else
            ptAtClient.a=phi2z(l_e_,Math.pow((rh/af),(1/l_ns0)));
        // As in xyAlbersBL, latitude and longitude are swapped below so a holds longitude and b
        // latitude, both in degrees.
        ptAtClient.b=(adjust_lon(theta/l_ns0+central_meridian));


        {
            double dTemp = ptAtClient.a;
            ptAtClient.a = ptAtClient.b;
            ptAtClient.b = dTemp;
        }
        ptAtClient.b = radtodv(ptAtClient.b);
        ptAtClient.a = radtodv(ptAtClient.a);
    }
    double adjust_lon(double x)
    {
        long count=0;
        for (;;)
        {
            // Angles already within -pi to pi come back unchanged; the loop runs at most MAX_VAL +
            // 1 times because count is checked after each pass.
            if (Math.abs(x)<=Math.PI)
                break;
            else if (((long)Math.abs(x/Math.PI))<2)
                x=x-(sign(x)*TWO_PI);
            else if (((long)Math.abs(x/TWO_PI))>=prjMAXLONG)
            {
                if (((long)Math.abs(TWO_PI*prjMAXLONG))<prjMAXLONG)
                    x=x-(((long)(x/(TWO_PI*prjMAXLONG)))*(TWO_PI*prjMAXLONG));
                else if (((long)Math.abs(TWO_PI*DBLLONG))<prjMAXLONG)
                    x=x-(((long)(x/(TWO_PI*DBLLONG)))*(TWO_PI*DBLLONG));
                else
                    x=x - (sign(x)*TWO_PI);
            }
            ++count;
            if (count>MAX_VAL) break;
        }
        return(x);
    }
    static double TWO_PI = Math.PI *2;
    static double prjMAXLONG = 2147483647;
    static double MAX_VAL = 4;

    int sign(double n) {
        // Zero counts as negative and returns -1.
        return (n > 0.0) ?1:-1;
    }
    public void melranexGNSS(int nmgnssid)
    {
        // Only the ellipsoid of the incoming fix changes; ids other than the four codes leave the
        // previous values, and the BeiDou and Galileo branches assign identical values.
        if (nmgnssid == melranexGNSSType.SUNVOGNSSGPS)
        {
            g_sa = 6378137.0; g_sb = 6356752.3142451793; g_sf = 0.0033528106647474805;///GPS
        }
        else if (nmgnssid == melranexGNSSType.SUNVOGNSS_BEI_DOUS) {
            g_sa = 6378137.0; g_sb = 6356752.314140356; g_sf = 0.003352810681182319;///北斗导航
        }
        else if (nmgnssid == melranexGNSSType.SUNVOGNSS_GALILEO)
        {
            g_sa = 6378137.0; g_sb = 6356752.314140356; g_sf = 0.003352810681182319;///伽里略
        }
        else if (nmgnssid == melranexGNSSType.SUNVOGNSSGLONASS)
        {
            g_sa = 6378136; g_sb = 6356751.361745712; g_sf = 0.0033528037430194764;///格罗拉斯
        }
    }
    public void melranexParamWithxy(double lat, double lon, double height, double x, double y)
    {
        MelranexLocationInfo ptAtFrameone = new MelranexLocationInfo();
        // Geocentric position of the fix on the GNSS ellipsoid; each branch below computes the
        // same point on the map ellipsoid so the difference becomes dx, dy, dz.
        BLhtoXYZ(dvtorad(lat), dvtorad(lon), height, ptAtFrameone, g_sa, g_sb);//地心1
        double _x = ptAtFrameone.a;
        double _y = ptAtFrameone.b;
        double _z = ptAtFrameone.c;
        // With no projection, x and y are longitude and latitude in degrees on the map ellipsoid,
        // so y goes in as latitude.
        if (g_prjtype == melranexProjectionType.MELRANEX_PROJECTION_UNKNOWN)
        {
            MelranexLocationInfo ptAtClientFrontPanotwo = new MelranexLocationInfo();
            BLhtoXYZ(dvtorad(y),dvtorad( x), height, ptAtClientFrontPanotwo, Double.parseDouble(g_prjs.get("a")), Double.parseDouble(g_prjs.get("b")));///地心2
            double _x2 = ptAtClientFrontPanotwo.a;
            double _y2 = ptAtClientFrontPanotwo.b;
            double _z2 = ptAtClientFrontPanotwo.c;
            g_para[0] = _x2 - _x;
            g_para[1] = _y2 - _y;
            g_para[2] = _z2 - _z;
        }
        else if (g_prjtype == melranexProjectionType.MELRANEX_PROJECTION_GAUSS)
        {
            MelranexLocationInfo ptAtClientFrontPaneltwo = new MelranexLocationInfo();
            String sDoublcentral_meridian = g_prjs.get("central_meridian");
            String sDouble_latitude_of_origin = g_prjs.get("latitude_of_origin");
            // Inverts the Gauss projection of the known map point into degrees, longitude in a and
            // latitude in b, then turns it into geocentric XYZ on the map ellipsoid.
            xyGausstoBL(dvtorad(Double.parseDouble(sDoublcentral_meridian)), dvtorad(Double.parseDouble(sDouble_latitude_of_origin)), x, y
                        , ptAtClientFrontPaneltwo
                        , Double.parseDouble( g_prjs.get("a")), Double.parseDouble( g_prjs.get("b"))
                        , Double.parseDouble( g_prjs.get("false_northing")), Double.parseDouble( g_prjs.get("false_easting"))
                        , Double.parseDouble( g_prjs.get("meter")), Double.parseDouble( g_prjs.get("scale_factor")));
            double plon = ptAtClientFrontPaneltwo.a;
            double plat = ptAtClientFrontPaneltwo.b;
            if (plon < 0) {
                plon += Math.PI;
            }
            MelranexLocationInfo ptAtClientFrontPa = new MelranexLocationInfo();
            BLhtoXYZ(dvtorad(plat), dvtorad(plon), height, ptAtClientFrontPa, Double.parseDouble( g_prjs.get("a")), Double.parseDouble( g_prjs.get("b")));///投影到地图
            double _x2 = ptAtClientFrontPa.a;
            double _y2 = ptAtClientFrontPa.b;
            double _z2 = ptAtClientFrontPa.c;
            // Translation is map-ellipsoid geocentric minus GNSS geocentric, so a point 100 m
            // further along X on the map side gives dx = 100; scale and rotations in g_para are
            // left as they are.
            g_para[0] = _x2 - _x;
            g_para[1] = _y2 - _y;
            g_para[2] = _z2 - _z;
        }
        else if (g_prjtype == melranexProjectionType.MELRANEX_PROJECTION_MERCATOR)
        {
            MelranexLocationInfo mcInfo = new MelranexLocationInfo();
            xyMercatortoBL(x, y, mcInfo);
            double fEngineTypecentral_meridian = 0.0;
            double flat_of_origin = 0.0;
            MelranexLocationInfo ptAtClientFrontPanetwo = new MelranexLocationInfo();
            BLhtoXYZ(dvtorad(fEngineTypecentral_meridian), dvtorad(flat_of_origin), height, ptAtClientFrontPanetwo, Double.parseDouble(g_prjs.get("a")), Double.parseDouble(g_prjs.get("b")));
            double _x2 = 0.0;
            double _y2 = 0.0;
            double _z2 = 0.0;
            g_para[0] = _x2 - _x;
            g_para[1] = _y2 - _y;
            g_para[2] = _z2 - _z;
        }
        else if (g_prjtype == melranexProjectionType.MELRANEX_PROJECTION_ALBERS)
        {
            MelranexLocationInfo ptAtClientAlbers = new MelranexLocationInfo();
            // xyAlbersBL returns longitude in a and latitude in b, both degrees, the same layout
            // as the Gauss branch.
            xyAlbersBL(x, y
                       , Double.parseDouble(g_prjs.get("a")) , Double.parseDouble(g_prjs.get("b"))
                       , Double.parseDouble(g_prjs.get("false_easting")), Double.parseDouble(g_prjs.get("false_northing"))
                       , dvtorad(Double.parseDouble(g_prjs.get("central_meridian"))), dvtorad(Double.parseDouble(g_prjs.get("standard_parallel_1")))
                       , dvtorad(Double.parseDouble(g_prjs.get("standard_parallel_2"))), dvtorad(Double.parseDouble(g_prjs.get("latitude_of_origin")))
                       , ptAtClientAlbers);
            double plon = ptAtClientAlbers.a;
            double plat = ptAtClientAlbers.b;
            if (plon < 0) {
                plon += Math.PI;
            }
            MelranexLocationInfo ptAtClientFrontPatwo = new MelranexLocationInfo();
            BLhtoXYZ(dvtorad(plat), dvtorad(plon), height, ptAtClientFrontPatwo, Double.parseDouble(g_prjs.get("a")), Double.parseDouble(g_prjs.get("b")));///投影到地图
            double _x2 = ptAtClientFrontPatwo.a;
            double _y2 = ptAtClientFrontPatwo.b;
            double _z2 = ptAtClientFrontPatwo.c;
            g_para[0] = _x2 - _x;
            g_para[1] = _y2 - _y;
            g_para[2] = _z2 - _z;
        }
        else if(g_prjtype == melranexProjectionType.MELRANEX_PROJECTION_LABERT)
        {
            MelranexLocationInfo ptAtClientLambert = new MelranexLocationInfo();
            // Same sequence as the Albers branch with the inverse Lambert routine.
            xyLambertBL(x, y
                    , Double.parseDouble(g_prjs.get("a")) , Double.parseDouble(g_prjs.get("b"))
                    , Double.parseDouble(g_prjs.get("false_easting")), Double.parseDouble(g_prjs.get("false_northing"))
                    , dvtorad(Double.parseDouble(g_prjs.get("central_meridian"))), dvtorad(Double.parseDouble(g_prjs.get("standard_parallel_1")))
                    , dvtorad(Double.parseDouble(g_prjs.get("standard_parallel_2"))), dvtorad(Double.parseDouble(g_prjs.get("latitude_of_origin")))
                    , ptAtClientLambert);
            double plon = ptAtClientLambert.a;
            double plat = ptAtClientLambert.b;
            if (plon < 0) {
                plon += Math.PI;
            }
            MelranexLocationInfo ptAtClientFrontPatwo = new MelranexLocationInfo();
            BLhtoXYZ(dvtorad(plat), dvtorad(plon), height, ptAtClientFrontPatwo, Double.parseDouble(g_prjs.get("a")), Double.parseDouble(g_prjs.get("b")));///投影到地图
            double _x2 = ptAtClientFrontPatwo.a;
            double _y2 = ptAtClientFrontPatwo.b;
            double _z2 = ptAtClientFrontPatwo.c;
            g_para[0] = _x2 - _x;
            g_para[1] = _y2 - _y;
            g_para[2] = _z2 - _z;
        }
        else
        {
            g_para[0] = 0.0 - _x;
            g_para[1] = 0.0 - _y;
            g_para[2] = 0.0 - _z;
        }
        // The three shifts are saved for the current map under mp_dx, mp_dy and mp_dz, then the
        // marker is redrawn with the new translation.
        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gContext)).updateMapInfo(MelranexDelegate.mapName, "mp_dx",g_para[0]);///dx
        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gContext)).updateMapInfo(MelranexDelegate.mapName, "mp_dy",g_para[1]);///dy
        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(gContext)).updateMapInfo(MelranexDelegate.mapName, "mp_dz",g_para[2]);///dz
        melranexRefensh();
    }
    double radtodv(double a)
    {
        return a * 180.0 / 3.1415926;
    }
    double dvtorad(double a)
    {
        return a*Math.PI/180.0;
    }

    public void xyGausstoBL(double central_meridian, double latitude_of_origin, double x, double y,
                            MelranexLocationInfo ptAtFront2, double a, double b, double false_northing,
                            double false_easting, double metre, double scale_factor)
    {
        // e0 to e3 are the series coefficients of the meridian arc in eccentricity squared; ml0 is
        // the arc length from the equator to the latitude of origin.
        double es = 1.0 - Math.pow(b / a, 2.0);/* eccentricity squared */
        double e1q = 0.25 * es;
        double e0 = 1.0 - (es / 16.0 * (1.25 * es + 3.0) + 1.0) * e1q;
        double e1 = 0.375 * es * (e1q * (0.46875 * es + 1.0) + 1.0);
        double e2 = 0.05859375 * es * es * (0.75 * es + 1.0);
        double e3 = es * es * es * 0.011393229166666666;
        double ml0 = a * (e0 * latitude_of_origin - Math.sin(latitude_of_origin * 2.0) * e1
                + Math.sin(latitude_of_origin * 4.0) * e2 - Math.sin(latitude_of_origin * 6.0) * e3);
        double one_es = 1.0 - es;
        double esp = es / one_es;
        // x, y, the false easting and northing are multiplied by the unit factor from the WKT,
        // giving metres before the origin is removed.
        double dx = x * metre - false_easting * metre;
        double dy = y * metre - false_northing * metre;
        // con is the arc ratio of the point's northing; the loop finds the footpoint latitude
        // whose series gives that arc, stopping once a step is at most EPSLN radians, with no step
        // limit.
        double con = (ml0 + dy / scale_factor) / a;
        double phi = con;
        double delta_phi;
        //迭代求底点纬度
        do {
            delta_phi = (Math.sin(phi * 2.0) * e1 + con - Math.sin(phi * 4.0) * e2 + Math.sin(phi * 6.0) * e3) / e0 - phi;
            phi += delta_phi;
        } while (!(Math.abs(delta_phi) <= EPSLN));
        if (Math.abs(phi) < HALF_PI) {
            double sin_phi = Math.sin(phi);
            double cos_phi = Math.cos(phi);
            double tan_phi = Math.tan(phi);
            double c = esp * Math.pow(cos_phi, 2.0);
            double cs = Math.pow(c, 2.0);
            double t = Math.pow(tan_phi, 2.0);
            double ts = Math.pow(t, 2.0);
            double con2 = 1.0 - es * Math.pow(sin_phi, 2.0);
            double n = a / Math.sqrt(con2);
            double d = dx / (n * scale_factor);
            double ds = Math.pow(d, 2.0);
            double cs3 = cs * 3.0;
            // Series inversion around the footpoint: longitude from the easting term d divided by
            // cos phi and added to the central meridian, latitude by subtracting the northing
            // correction; both are written as degrees.
            ptAtFront2.a = radtodv(adjust_lon(central_meridian + d * (1.0 - ds / 6.0 * (t * 2.0 + 1.0 + c
                    - ds / 20.0 * (5.0 - c * 2.0 + t * 28.0 - cs3 + esp * 8.0 + ts * 24.0))) / cos_phi));
            ptAtFront2.b = radtodv(phi - n * tan_phi * ds / (one_es * n / con2) * (0.5 - ds / 24.0 * (t * 3.0 + 5.0
                    + 10.0 * c - cs * 4.0 - 9.0 * esp
                    - ds / 30.0 * (90.0 * t + 61.0 + 298.0 * c + 45.0 * ts - 252.0 * esp - cs3))));
        }
        else {
            ptAtFront2.a = radtodv(HALF_PI * sign(dy));
            ptAtFront2.b = radtodv(central_meridian);
        }
    }
    public void xyMercatortoBL(double x, double y, MelranexLocationInfo ptAtFront2)
    {
        // x = 20037508.3427892 maps to 180 degrees of longitude, so half that value gives 90;
        // latitude uses 2*atan(exp(y*pi/20037508.3427892)) - pi/2, so y = 0 gives 0.
        ptAtFront2.a = (x/  20037508.3427892) * 180.0;
        ptAtFront2.b = 180.0 / Math.PI * (2.0 * Math.atan(Math.exp((y /  20037508.3427892) * 180.0 * Math.PI / 180.0)) - Math.PI / 2.0);
        // Takes latitude then longitude and writes the shifted result back in degrees, longitude
        // in a and latitude in b.
        gaodetowgs84(ptAtFront2.b,ptAtFront2.a, ptAtFront2);
    }
    double fmod(double a, double b)
    {
        double f_result=0.0;
        // Floor-based remainder, then subtracting b when the signs differ gives a result with the
        // sign of a: fmod(7, 3) = 1, fmod(-1, 6) = 5 - 6 = -1; b = 0 gives 0.
        f_result=(b==0.0)?0:(a-Math.floor(a/b)*b);
        return ((a<0.0)!=(b<0.0))?(f_result-b): f_result;
    }
    public int lonofcentralmeridian(double lon,MelranexLocationInfo cm,int center)
    {
        int strip=0;
        double dis=0;
        // 6-degree zones: lon 117 gives floor 19.5 = 19, plus 1 because 117 mod 6 = 3, zone 20,
        // central meridian 117; lon 114 stays zone 19 with central meridian 111.
        if (center==6)
        {
            dis=lon/center;
            strip=(int)Math.floor(dis);
            if (fmod(lon,6)>0.0)
                strip=strip+1;
            cm.a=6*strip-3;
        }
        // 3-degree zones: lon 117 gives floor(115.5/3) = 38, plus 1 because (117 - 1) mod 3 = 2,
        // zone 39, central meridian 117; any center other than 3 or 6 returns 0 and leaves cm
        // alone.
        if (center==3)
        {
            dis=(lon-1.5)/center;
            strip=(int)Math.floor(dis);
            if (fmod(lon-1.0,3)>0.0)
                strip=strip+1;
            cm.a=3*strip;
        }
        return strip;
    }
    /**
     * 经纬度到平面
     * @param lat
     * @param lon
     * @param height
     * @param xy 坐标点
     */
    public void melranexBLtoxy(double lat, double lon, double height, MelranexLocationInfo xy)
    {
        MelranexLocationInfo ptAtFrameone = new MelranexLocationInfo();
        BLhtoXYZ(dvtorad(lat), dvtorad(lon), height, ptAtFrameone, g_sa, g_sb);//地心1
        double _x = ptAtFrameone.a;
        double _y = ptAtFrameone.b;
        double _z = ptAtFrameone.c;
        MelranexLocationInfo ptAtFrameonetwo = new MelranexLocationInfo();
        // Applies the seven parameters to move the geocentric point into the map's datum.
        XYZ7XYZ(_x, _y, _z, g_para, ptAtFrameonetwo);///转换后的地心2
        double _x7 = ptAtFrameonetwo.a;
        double _y7 = ptAtFrameonetwo.b;
        double _z7 = ptAtFrameonetwo.c;
        MelranexLocationInfo ptAtClientPreciseDialect = new MelranexLocationInfo();
        // Back to geodetic on the map ellipsoid, with a stop tolerance of 1e-8 arc-seconds; the
        // result holds latitude in a and longitude in b, in radians.
        XYZtoBLh(_x7, _y7, _z7, ptAtClientPreciseDialect, Double.parseDouble(g_prjs.get("a")), Double.parseDouble(g_prjs.get("b")), 0.00000001);
        double _lat = ptAtClientPreciseDialect.a;
        double _lon = ptAtClientPreciseDialect.b;
        // Restores longitudes between 90 and 180 degrees that azimuth reports as negative.
        if (_lon < 0 && _x7 < 0) {
            _lon += Math.PI;
        }
        if (g_prjtype == melranexProjectionType.MELRANEX_PROJECTION_UNKNOWN)
        {
            xy.a = radtodv(_lon);
            xy.b = radtodv(_lat);
            xy.c = height;
        }
        else if (g_prjtype == melranexProjectionType.MELRANEX_PROJECTION_GAUSS)
        {
            MelranexLocationInfo geoPoint = new MelranexLocationInfo();
            BLGaussxy(_lon, _lat, dvtorad(Double.parseDouble(g_prjs.get("central_meridian"))), dvtorad(Double.parseDouble(g_prjs.get("latitude_of_origin")))
                      , Double.parseDouble(g_prjs.get("a")), Double.parseDouble(g_prjs.get("b"))
                      , Double.parseDouble(g_prjs.get("false_northing")), Double.parseDouble(g_prjs.get("false_easting"))
                      , geoPoint
                    , Double.parseDouble(g_prjs.get("meter")), Double.parseDouble(g_prjs.get("scale_factor")));
            double px = geoPoint.a;
            double py = geoPoint.b;
            xy.a = px;
            xy.b = py;
            xy.c = height;
        }
        else if (g_prjtype == melranexProjectionType.MELRANEX_PROJECTION_MERCATOR)
        {
            MelranexLocationInfo xyBL = new MelranexLocationInfo();
            // Projects the caller's latitude and longitude directly, so the seven-parameter result
            // does not affect Mercator output.
            BLMercatortoxy(lat, lon, xyBL);
            double px = xyBL.a;
            double py = xyBL.b;
            xy.a = px;
            xy.b = py;
            xy.c = height;
        }
        else if (g_prjtype == melranexProjectionType.MELRANEX_PROJECTION_ALBERS)
        {
            MelranexLocationInfo geoPoint = new MelranexLocationInfo();
            // Albers and Lambert take radians and return metres in a and b, with no unit factor
            // applied.
            BLAlbersxy(_lon, _lat, Double.parseDouble(g_prjs.get("a")), Double.parseDouble(g_prjs.get("b"))
                    , Double.parseDouble(g_prjs.get("false_easting")), Double.parseDouble(g_prjs.get("false_northing"))
                    , dvtorad(Double.parseDouble(g_prjs.get("central_meridian"))), dvtorad(Double.parseDouble(g_prjs.get("standard_parallel_1")))
                    , dvtorad(Double.parseDouble(g_prjs.get("standard_parallel_2"))), dvtorad(Double.parseDouble(g_prjs.get("latitude_of_origin")))
                    , geoPoint);
            double px = geoPoint.a;
            double py = geoPoint.b;
            xy.a = px;
            xy.b = py;
            xy.c = height;
        }
        else if(g_prjtype == melranexProjectionType.MELRANEX_PROJECTION_LABERT)
        {
            MelranexLocationInfo geoPoint = new MelranexLocationInfo();
            BLLambertxy(_lon, _lat, Double.parseDouble(g_prjs.get("a")), Double.parseDouble(g_prjs.get("b"))
                    , Double.parseDouble(g_prjs.get("false_easting")), Double.parseDouble(g_prjs.get("false_northing"))
                    , dvtorad(Double.parseDouble(g_prjs.get("central_meridian"))), dvtorad(Double.parseDouble(g_prjs.get("standard_parallel_1")))
                    , dvtorad(Double.parseDouble(g_prjs.get("standard_parallel_2"))), dvtorad(Double.parseDouble(g_prjs.get("latitude_of_origin")))
                    , geoPoint);
            double px = geoPoint.a;
            double py = geoPoint.b;
            xy.a = px;
            xy.b = py;
            xy.c = height;
        }
    }
    double meridianDis(double lat,double a,double b)
    {
        double e = cal_e(a, cal_b(a,b), 1);
        double e2 = e*e;
        double e4=e2*e2;
        double e6=e2*e4;
        double e8=e4*e4;
        double e12=e8*e2*e2;
        double c2 = 0.75*e2;
        // Series in powers of the eccentricity for the meridian arc length from the equator to
        // lat, which is in radians.
        return a*(1-e2)*((c2+1+0.703125*e4+0.68359375*e6+0.67291259765625*e8+0.6661834716796875*e12)*lat
                -(c2+0.9375*e4+1.025390625*e6+1.07666015625*e8+1.1103057861328125*e12)*0.5*Math.sin(lat*2.0)
                +(e4*0.234375+0.41015625*e6+0.538330078125*e8+0.63446044921875*e12)*0.25*Math.sin(lat*4.0)
                -(e6*0.068359375+0.15380859375*e8+0.23792266845703125*e12)*Math.sin(lat*6.0)/6.0
                +(e8*0.01922607421875+0.0528717041015625*e12)*Math.sin(lat*8.0)/8.0
                -e12*0.00528717041015625*Math.sin(lat*10.0)/10.0);
    }
    /**
     * 纠偏之后的纬度偏移
     */
    double transformlat(double x,double y)
    {
        // Callers pass x and y as longitude and latitude offsets from 105 and 35 degrees.
        double ret=-100.0+2.0*x+3.0*y+0.2*y*y+0.1*x*y + 0.2*Math.sqrt(Math.abs(x));
        ret+=(20.0*Math.sin(6.0*x*Math.PI)+20.0*Math.sin(2.0*x*Math.PI))*2.0/3.0;
        ret+=(20.0*Math.sin(y*Math.PI)+40.0*Math.sin(y/3.0*Math.PI))*2/3;
        ret+=(160.0*Math.sin(y/12.0*Math.PI)+320*Math.sin(y*Math.PI/30.0))*2/3;
        return ret;
    }
    /**
     * 纠偏之后的经度偏移
     */
    double transformlng(double x,double y)
    {
        double ret=300.0+x+2.0*y+0.1*x*x+0.1*x*y+0.1*Math.sqrt(Math.abs(x));
        ret+=(20.0*Math.sin(6.0*x*Math.PI)+20.0*Math.sin(2.0*x*Math.PI))*2.0/3.0;
        ret+=(20.0*Math.sin(x*Math.PI)+40.0*Math.sin(x/3.0*Math.PI))*2.0/3.0;
        ret+=(150.0*Math.sin(x/12.0*Math.PI)+300.0*Math.sin(x/30.0*Math.PI))*2.0/3.0;
        return ret;
    }
    void wgs84togaode(double wg_lat, double wg_lng, MelranexLocationInfo ptinfo){
        double pi = 3.14159265358979324;
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double dlat = transformlat(wg_lng - 105.0, wg_lat - 35.0);
        double dlng = transformlng(wg_lng - 105.0, wg_lat - 35.0);
        double radlat = wg_lat / 180.0 * pi;
        double magic = Math.sin(radlat);
        magic = 1 - ee * magic * magic;
        double sqrtmagic = Math.sqrt(magic);
        // The polynomial offsets are turned into degrees by dividing by the meridian and parallel
        // radii of curvature built from a and ee, then multiplying by 180/pi.
        dlat = (dlat * 180.0) / ((a * (1 - ee)) / (magic * sqrtmagic) * pi);
        dlng = (dlng * 180.0) / (a / sqrtmagic * Math.cos(radlat) * pi);
        double mglat = wg_lat + dlat;
        double mglng = wg_lng + dlng;
        // Returned in radians, longitude in a and latitude in b, which BLMercatortoxy multiplies
        // by the radius directly.
        ptinfo.a = dvtorad(mglng);
        ptinfo.b = dvtorad(mglat);
    }
    void gaodetowgs84(double gd_lat, double gd_lng,MelranexLocationInfo ptinfo){
        double pi = 3.14159265358979324;
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        // Computes the offset at the given point and subtracts it once; the result is in degrees,
        // unlike wgs84togaode.
        double dlat = transformlat(gd_lng - 105.0, gd_lat - 35.0);
        double dlng = transformlng(gd_lng - 105.0, gd_lat - 35.0);
        double radlat = gd_lat / 180.0 * pi;
        double magic = Math.sin(radlat);
        magic = 1 - ee * magic * magic;
        double sqrtmagic = Math.sqrt(magic);
        dlat = (dlat * 180.0) / ((a * (1 - ee)) / (magic * sqrtmagic) * pi);
        dlng = (dlng * 180.0) / (a / sqrtmagic * Math.cos(radlat) * pi);
        ptinfo.a = gd_lng - dlng;
        ptinfo.b = gd_lat - dlat;
    }
    int BLWebMercatortoxy( double blon, double blat, MelranexLocationInfo xyz)
    {
        double a = 6378136.999999987;//MC地图近似真实地球半径（单位：米）
        double lon = a*blon;///lon 是弧度
        // Standard Mercator northing a * ln(tan(lat/2 + pi/4)); both inputs in radians, so lat = 0
        // gives y = 0.
        double Y=Math.log(Math.tan((blat/2.+Math.PI/4.)))*a;
        xyz.a=lon;
        xyz.b=Y;
        return 1;
    }
    public int BLMercatortoxy( double blat, double blon, MelranexLocationInfo xyz)
    {
        double a = 6378136.999999987;//MC地图近似真实地球半径（单位：米）
        // Inputs are degrees; the shifted point comes back in radians, longitude in a, latitude in
        // b, and is then projected in place.
        wgs84togaode(blat,blon,xyz);///纠偏后得到弧度
        xyz.a=a*xyz.a;
        xyz.b=Math.log(Math.tan((xyz.b/2.+Math.PI/4.)))*a;
        return 1;
    }
    int BLGaussxy( double longitude, double latitude, double central_meridian, double latitude_of_origin,
                   double  a, double b, double false_northing,  double false_easting,
                   MelranexLocationInfo xy, double metre , double scale_factor
    )
    {
        double es = 1.0 - Math.pow(b / a, 2.0);/* eccentricity squared */
        double e1q = 0.25 * es;
        double e0 = 1.0 - (es / 16.0 * (1.25 * es + 3.0) + 1.0) * e1q;
        double e1 = 0.375 * es * (e1q * (0.46875 * es + 1.0) + 1.0);
        double e2 = 0.05859375 * es * es * (0.75 * es + 1.0);
        double e3 = es * es * es * 0.011393229166666666;
        double ml0 = a * (e0 * latitude_of_origin - Math.sin(latitude_of_origin * 2.0) * e1
                + Math.sin(latitude_of_origin * 4.0) * e2 - Math.sin(latitude_of_origin * 6.0) * e3);
        double esp = es / (1.0 - es);
        // The longitude difference is reduced to -pi..pi before the series, so points across the
        // antimeridian stay near the central meridian.
        double delta_lon = adjust_lon(longitude - central_meridian);
        double sin_phi = Math.sin(latitude);
        double cos_phi = Math.cos(latitude);
        double al = delta_lon * cos_phi;
        double als = Math.pow(al, 2.0);
        double c = Math.pow(cos_phi, 2.0) * esp;
        double tq = Math.tan(latitude);
        double t = Math.pow(tq, 2.0);
        double n = a / Math.sqrt(1.0 - es * Math.pow(sin_phi, 2.0));
        double ml = a * (e0 * latitude - e1 * Math.sin(latitude * 2.0) + e2 * Math.sin(latitude * 4.0) - e3 * Math.sin(latitude * 6.0));
        // Transverse Mercator series: easting grows with al = delta_lon * cos(lat), northing is
        // the meridian arc from the origin plus correction terms; on the central meridian at the
        // origin latitude both terms vanish, leaving the false easting and northing.
        xy.a = scale_factor * n * al * (als / 6.0
                * (1.0 - t + c + als / 20.0 * (5.0 - 18.0 * t + Math.pow(t, 2.0) + 72.0 * c - esp * 58.0))
                + 1.0) + false_easting;
        xy.b = (ml - ml0 + n * tq * (als * (als / 24.0 * (5.0 - t + 9.0 * c + Math.pow(c, 2.0) * 4.0
                + als / 30.0 * (61.0 - 58.0 * t + Math.pow(t, 2.0) + 600.0 * c - esp * 330.0)) + 0.5))) * scale_factor
                + false_northing;
        // Dividing by the unit factor undoes the multiplication in xyGausstoBL, so both methods
        // work in map units.
        xy.a /= metre;
        xy.b /= metre;
        return 1;
    }
    //大地坐标(弧度)转地心直角坐标
    int BLhtoXYZ(double lat, double lon, double height/*m*/, MelranexLocationInfo xyz, double a, double b)
    {
        double e = cal_e(a, b, 1);
        double N = cal_N(a, b, lat);
        double e2 = e*e;
        // At latitude 0, longitude 0 and height 0 this gives (a, 0, 0); at latitude pi/2 z becomes
        // N*(1-e2) = b, the polar radius.
        xyz.a = (N+height)*Math.cos(lat)*Math.cos(lon);
        xyz.b = (N+height)*Math.cos(lat)*Math.sin(lon);
        xyz.c = (N*(1-e2)+height)*Math.sin(lat);
        return 0;
    }
    //地心直角坐标转大地坐标(弧度)，c为迭代精度(秒)
    int XYZtoBLh(double x, double y, double z, MelranexLocationInfo ptAtFrameone, double a, double b, double c)
    {
        double Y = z;
        double pi=Math.atan(1.0)*4.0;
        // On the polar axis latitude is plus or minus 90 degrees and height is |z| minus b without
        // iterating.
        if ((x==0)&&(y==0))//纬度±90度视为在两级直接算
        {
            if (z>0)
            {
                ptAtFrameone.a = pi/2;
                ptAtFrameone.b = 0;
                ptAtFrameone.c = z-b;
                return 1;
            }
            if (z<0)
            {
                ptAtFrameone.a = -pi/2;
                ptAtFrameone.b = 0;
                ptAtFrameone.c = z-b;
                return 1;
            }
        }
        // On the equatorial plane latitude is 0 and height is the distance from the axis minus a.
        if (z==0)//位于赤道平面
        {
            ptAtFrameone.b = azimuth(x, y);
            ptAtFrameone.a = 0;
            ptAtFrameone.c = Math.sqrt(x*x + y*y) - a;
            return 1;
        }
        // The iteration works with |z| and negates the latitude at the end for southern points.
        if (z<0)
        {
            Y = -z;
        }
        //计算初始纬度
        ptAtFrameone.b = azimuth(x, y);
        double e = cal_e(a, b, 1);
        double r = Math.sqrt(x*x+y*y);
        // Starting guess is the geocentric latitude atan(|z|/r); each pass recomputes tan L =
        // (N*e*e*sin(a0) + |z|) / r with N from the new latitude.
        double a0 = Math.atan(Y/r);
        double e2 = e*e;
        double N = a/Math.sqrt(1-Math.sin(a0)*e2*Math.sin(a0));
        int i = 0;
        for (; ; ) {
            double L = Math.atan((N*e*e*Math.sin(a0) + Y)/r);///迭代纬度
            double ccs = radtodv(L - a0)*3600;
            i++;
            N = a/Math.sqrt(1-Math.sin(L)*e2*Math.sin(L));
            // Stops once the latitude change in arc-seconds is no more than c; reaching 1000 steps
            // returns 0 with longitude set but latitude and height left unwritten.
            if (i > 1000 || !(ccs > c)) {
                if (i >= 1000) {
                    return 0;
                }
                ptAtFrameone.a = L;
                if (z<0) {
                    ptAtFrameone.a = -L;
                }
                // Height from the polar relation z = (N*(1-e2) + h) * sin L.
                ptAtFrameone.c = Y/Math.sin(L) - N*(1-e2);
                return 1;
            }
            a0 = L;
        }
    }
    int XYZ7XYZ(double x0, double y0, double z0, double a[], MelranexLocationInfo ptAtClientCameraCameraparatwoo) //地心1,7参数,地心2
    {
        double T0, T1, T2, M, Rx, Ry, Rz;///7个参数
        T0 = a[0];
        T1 = a[1];
        T2 = a[2];
        M = a[3];
        Rx = a[4];
        Ry = a[5];
        Rz = a[6];
        //旋转参数单位为秒，除以206264.806换算为弧度
        ptAtClientCameraCameraparatwoo.a = T0 + M*x0 + (Rz*y0)/206264.80624709636 - (Ry*z0)/206264.80624709636;
        ptAtClientCameraCameraparatwoo.b = T1 + M*y0 - (Rz*x0)/206264.80624709636 + (Rx*z0)/206264.80624709636;
        ptAtClientCameraCameraparatwoo.c = T2 + M*z0 + (Ry*x0)/206264.80624709636 - (Rx*y0)/206264.80624709636;
        return 1;
    }
    double asinz(double con)
    {
        // Clamps the argument to -1..1 so rounding just past the limit gives plus or minus 90
        // degrees instead of NaN.
        if (Math.abs( con) > 1.0)
        {
            if(con > 1.0)
                con = 1.0;
            else
                con = -1.0;
        }
        return(Math.asin(con));
    }
    double phi1z( double eccent, double qsfnz)/* eccentricity of the ellipsoid */
    {
        double sinphi;	/* sin value				  */
        double cosphi;	/* cos value				  */
        double con;		/* temporary variable			  */
        double com;		/* temporary variable			  */
        double dphi;	/* double difference in angle		  */
        double eps = 1.e-7;
        double MAX_ITER = 25;
        // Starts from the spherical value asin(q/2), returned directly when eccentricity is below
        // EPSLN; otherwise refines up to 25 times until a step is at most 1e-7 and returns 0 if it
        // does not settle.
        double phi = asinz(.5 * qsfnz);
        if (eccent < EPSLN)
            return(phi);
        double con0;
        con0 = eccent * eccent;
        for (long i = 1; i <= MAX_ITER; i++)
        {
            sinphi = Math.sin(phi);
            cosphi = Math.cos(phi);
            con = eccent * sinphi;
            com = 1.0 - con * con;
            dphi = .5 * com * com / cosphi * (qsfnz / (1.0 - con0) - sinphi / com + .5 / eccent * Math.log ((1.0 - con) / (1.0 + con)));
            phi = phi + dphi;
            if (Math.abs (dphi) <= eps)
                return(phi);
        }
        return 0;
    }

    double msfnz(double eccent, double sinphi, double cosphi )
    /*
   *   this routine commpute function ms for any ellipsoid (7-4b)
   */
    {
        double con = eccent * sinphi;
        // With eccentricity 0 this reduces to cos phi.
        return (cosphi / (Math.sqrt(1.0 - con * con)));
    }
    double qsfnz(double eccent, double sinphi, double cosphi)
    {
        double con;
        double qsfnzeps = 1.0e-7;
        double com;
        // Eccentricity at or below 1e-7 uses the sphere's value 2*sin(phi), avoiding the
        // 0.5/eccent division.
        if (eccent > qsfnzeps)
        {
            con = eccent * sinphi;
            com = 1.0 - con * con;
            return ((1.0 - eccent * eccent) * (sinphi / (com) - (.5 / eccent) * Math.log((1.0 - con) / (1.0 + con))));
        }
        else
            return (2.0 * sinphi);
    }
    int BLAlbersxy(double lon, double lat, double a,  double b,  double false_easting, double false_northing,
                    double central_meridian,  double standard_parallel_1, double standard_parallel_2,  double latitude_of_origin,
                    MelranexLocationInfo ptAtClient)
    {
        double e, n;
        e = b/a;
        e = Math.sqrt (1.0 - e * e);
        double sin_phi = Math.sin(standard_parallel_1);
        double cos_phi = Math.cos(standard_parallel_1);
        double m1 = msfnz (e, sin_phi, cos_phi);
        double q1 = qsfnz (e, sin_phi, cos_phi);
        double sin_phi2 = Math.sin(standard_parallel_2);
        double cos_phi2 = Math.cos(standard_parallel_2);
        double m2 = msfnz (e, sin_phi2, cos_phi2);
        double q2 = qsfnz (e, sin_phi2, cos_phi2);
        double q0 = qsfnz (e, Math.sin(latitude_of_origin), Math.cos(latitude_of_origin));
        if (Math.abs (standard_parallel_1 - standard_parallel_2) > EPSLN)
            n = (m1 * m1 - m2 * m2) / (q2 - q1);
        else
            n = sin_phi;
        double c = m1 * m1 + n * q1;
        // Same cone constant n, c and origin radius as xyAlbersBL, so the forward and inverse
        // routines undo each other.
        double rho0 = Math.sqrt (c - n * q0) * a / n;
        double rh = a * Math.sqrt (c - n * qsfnz (e, Math.sin(lat), Math.cos(lat))) / n;
        double theta = n * adjust_lon(lon - central_meridian);
        // theta = n times the longitude offset; a point on the central meridian at the origin
        // latitude has rh = rho0 and lands on the false easting and northing.
        ptAtClient.a = Math.sin(theta) * rh + false_easting;
        ptAtClient.b = rho0 - rh * Math.cos(theta) + false_northing;
        return 1;
    }
    void BLLambertxy(double lon, double lat, double a, double b, double false_easting, double false_northing,
                     double central_meridian, double standard_parallel_1, double standard_parallel_2, double latitude_of_origin,
                     MelranexLocationInfo ptAtClient)
    {
        double e = b/a;
        e = Math.sqrt(1.0 - e * e);
        double sin_phi1 = Math.sin(standard_parallel_1);
        double m1 = msfnz(e, sin_phi1, Math.cos(standard_parallel_1));
        double t1 = tsfnz(e, standard_parallel_1, sin_phi1);
        double sin_phi2 = Math.sin(standard_parallel_2);
        double m2 = msfnz(e, sin_phi2, Math.cos(standard_parallel_2));
        double t2 = tsfnz(e, standard_parallel_2, sin_phi2);
        double t0 = tsfnz(e, latitude_of_origin, Math.sin(latitude_of_origin));
        double ns0 = sin_phi1;
        if (Math.abs(standard_parallel_1 - standard_parallel_2) > EPSLN)
            ns0 = Math.log(m1/m2)/Math.log(t1/t2);
        double af = a * (m1 / (Math.pow(t1, ns0) * ns0));
        double rh0 = Math.pow(t0, ns0) * af;
        double rh = 0.0;
        // Away from the poles rh comes from t; at the pole on the cone's apex side rh stays 0,
        // giving the apex; at the opposite pole the method returns without writing a result.
        if (Math.abs(Math.abs(lat) - HALF_PI) > EPSLN)
        {
            rh = af * Math.pow(tsfnz(e, lat, Math.sin(lat)), ns0);
        }
        else if (lat * ns0 <= 0.0)
        {
            return;
        }
        double theta = ns0 * adjust_lon(lon - central_meridian);
        ptAtClient.a = Math.sin(theta) * rh + false_easting;
        ptAtClient.b = rh0 - rh * Math.cos(theta) + false_northing;
    }
     double phi2z(double ecc, double ts)
    {
        double half_e;	       /*one-half the eccentricity 	  */
        double con;		/* temporary angle variable		  */
        double dphi;

        half_e = .5 * ecc;
        /*
	   *  Make initial guess for latitude
	   */
        double  Lat = HALF_PI - 2.0 * Math.atan (ts);
        for (long i = 0; i <= 15; i++)
        {
            con = ecc * Math.sin (Lat);
            dphi = HALF_PI - 2.0 * Math.atan(ts * Math.pow((1.0 - con) / (1.0 + con), half_e)) - Lat;
            Lat += dphi;
            if (Math.abs(dphi) <= 1e-10) {
                return (Lat);
            }
        }
        return 0;
    }
     double tsfnz(double eccent, double phi, double sinphi )
    {
        double con;
        double com;
        con = eccent * sinphi;
        com = .5 * eccent;
        con = Math.pow(((1.0 - con) / (1.0 + con)), com);
        // t = tan(pi/4 - phi/2) divided by ((1 - e sin phi)/(1 + e sin phi))^(e/2); with e = 0 and
        // phi = 0 this gives 1.
        return (Math.tan(.5 * (HALF_PI - phi))/con);
    }
}
