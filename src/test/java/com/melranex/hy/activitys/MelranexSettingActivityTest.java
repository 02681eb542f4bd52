/*
 * Checks a map's settings screen: the unit choices, which the map then uses when it reports
 * measurements, and the position corrections. The first test uses the fixture map and expects
 * every correction to be refused. The second uses a map built from a dropped layer and applies
 * manual, control-point and drag corrections. Settings are read back through
 * MelranexDatabase.getMapSettingInfo by map name. openSetting, pickUnit and enter each start a
 * screen or a dialog and hand its result back before returning.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.esri.core.geometry.Point;
import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityMainBinding;
import com.melranex.hy.fragments.MelranexCorrectFrameLayout;
import com.melranex.hy.fragments.MelranexMapListFragmentTest;
import com.melranex.hy.layer.MelranexLocationInfo;
import com.melranex.hy.utils.MelranexDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexSettingActivityTest {

    /**
     * The map's settings change its distance and area units, which the map then measures in;
     * on a 高德 online map every position correction is refused.
     */
    @Test
    public void unitsOfAMapAndNoCorrectionOnAnOnlineMap() throws Exception {
        MainActivity map = MapFixture.openMap();
        String layer = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        // The expected figures fit a square of 100 units a side at northing 4e6, where the scale
        // is about 0.831. The perimeter of 400 units comes to about 332 m, shown as 0.33 公里, and
        // the area of 10000 square units comes to about 6907 m², shown as 10.36 亩.
        MapFixture.addFeature(layer, MapFixture.square(1.2e7, 4e6, 100));
        Activity setting = openSetting(map);
        List<String> texts = AppHost.texts(setting);
        // The label and the three texts after it are compared in order.
        assertEquals(Arrays.asList("距离单位", "米", "面积单位", "平方米"), texts.subList(texts.indexOf("距离单位"), texts.indexOf("距离单位") + 4));

        pickUnit(setting, "距离单位", "公里");
        pickUnit(setting, "面积单位", "亩");
        texts = AppHost.texts(setting);
        assertEquals(Arrays.asList("距离单位", "公里", "面积单位", "亩"), texts.subList(texts.indexOf("距离单位"), texts.indexOf("距离单位") + 4));
        JSONObject stored = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(setting)).getMapSettingInfo(MapFixture.MAP);
        // Both choices are stored as code 1.
        assertEquals(1, stored.getInt("distanceunit"));
        assertEquals(1, stored.getInt("areaunit"));

        // Each correction is refused with the same toast and starts no screen.
        for (String correction : new String[]{"DX", "动态校正", "控制校正"}) {
            AppHost.tap(setting, correction);
            assertEquals("高德在线地图不能校正", AppHost.toast());
        }
        assertFalse(setting.isFinishing());
        assertNull(AppHost.nextStarted(setting));

        setting.finish();
        AppHost.returnResult(map, setting);
        MapFixture.showDetails(map, new Point(1.2e7 + 50, 4e6 + 50));
        texts = AppHost.texts(map);
        assertTrue(texts.toString(), texts.contains("0.33公里") && texts.contains("10.36亩"));
    }

    /**
     * On a map of the user's own data the offsets are set by hand, zeroed by 重新校正, or
     * worked out so that where the GPS says the phone is lands on a known point: a control point
     * typed in (控制校正), or the map dragged under the cross (动态校正).
     */
    @Test
    public void positionCorrectionOnAMapOfOwnData() throws Exception {
        Activity catalog = AppHost.openCatalog();
        MelranexMapListFragmentTest.dropLayer(MelranexDelegate.melranexDataPath, "井盖@外业");
        MelranexMapListFragmentTest.pullToRefresh(MelranexMapListFragmentTest.mapList(catalog));
        // The result of the wait is not asserted, so a slow reload shows up as a failed tap rather
        // than here.
        AppHost.waitFor(() -> AppHost.texts(catalog).contains("外业"), 10000);
        AppHost.tap(catalog, "外业");
        MainActivity map = (MainActivity) AppHost.start(AppHost.nextStarted(catalog));
        AppHost.pass(500);
        // Latitude is passed first, but the control screen shows longitude 107.793 as X and
        // latitude 33.787 as Y.
        AppHost.gpsFix(33.787, 107.793, 500);

        Activity setting = openSetting(map);
        enter(setting, "DX", "1.5");
        assertTrue(AppHost.texts(setting).contains("1.5"));
        assertEquals(1.5, MelranexDatabase.getInstance(MelranexDelegate.getDirPath(setting)).getMapSettingInfo("外业").getDouble("dx"), 0);
        AppHost.tap(setting, "重新校正");
        // "重新校正" resets dx to 0.
        assertEquals(0, MelranexDatabase.getInstance(MelranexDelegate.getDirPath(setting)).getMapSettingInfo("外业").getDouble("dx"), 0);

        AppHost.tap(setting, "控制校正");
        Activity control = AppHost.start(AppHost.nextStarted(setting));
        // on a phone whose language writes decimal commas
        Locale before = Locale.getDefault();
        // Under a German default locale, the captured position is still expected with decimal
        // points. The locale is restored in finally so that it cannot leak into later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            AppHost.tap(control, "捕捉当前位置");
            assertTrue(AppHost.texts(control).containsAll(Arrays.asList("107.793", "33.787")));
            enter(control, "控制点X", "107.794");
            enter(control, "控制点Y", "33.788");
            AppHost.tap(control, "完成");
        } finally {
            Locale.setDefault(before);
        }
        AppHost.returnResult(setting, control);
        setting.finish();
        AppHost.returnResult(map, setting);
        // The control point is offset by 0.001 degree on each axis from the captured fix, so the
        // shown position must move exactly onto the control point.
        assertHere(map, 107.794, 33.788);

        setting = openSetting(map);
        AppHost.tap(setting, "动态校正");
        // The settings screen's result is handed back straight away, because dynamic correction
        // happens on the map under the cross.
        AppHost.returnResult(map, setting);
        AppHost.pass(100);
        assertTrue(AppHost.texts(map).contains("拖动地图动态校正地图位置"));
        // The point placed under the cross becomes where the phone is shown once the done button
        // is tapped.
        MapFixture.crossAt(map, new Point(107.7935, 33.7875));
        AppHost.tapImage(MapFixture.find(map.getWindow().getDecorView(), MelranexCorrectFrameLayout.class), R.mipmap.btn_done);
        assertHere(map, 107.7935, 33.7875);
        assertFalse(AppHost.texts(map).contains("拖动地图动态校正地图位置"));
    }

    /** The map's 设置, from its title bar. */
    private static Activity openSetting(MainActivity map) throws Exception {
        ((ActivityMainBinding) AppHost.binding(map)).mapSetting.performClick();
        return AppHost.start(AppHost.nextStarted(map));
    }

    /**
     * Taps the row, runs the unit list it starts, picks the unit and returns the result to the
     * settings screen.
     */
    private static void pickUnit(Activity setting, String row, String unit) throws Exception {
        AppHost.tap(setting, row);
        Activity units = AppHost.start(AppHost.nextStarted(setting));
        AppHost.tap(units, unit);
        AppHost.returnResult(setting, units);
        AppHost.pass(100);
    }

    /** Types the value into the input that a tap on the row opens, and confirms it. */
    private static void enter(Activity screen, String row, String value) {
        AppHost.tap(screen, row);
        // The value dialog is taken as the latest dialog shown, and its positive button confirms
        // the value.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.melranex_dialog_input)).setText(value);
        input.findViewById(R.id.melranex_dialog_positive).performClick();
        AppHost.pass(100);
    }

    /** Where the map shows the phone, in the map's degrees, to a few centimetres. */
    private static void assertHere(MainActivity map, double longitude, double latitude) {
        MelranexLocationInfo here = map.melranexLayerLocation.melranexHere();
        assertEquals(longitude, here.a, 1e-5);
        assertEquals(latitude, here.b, 1e-5);
    }
}
