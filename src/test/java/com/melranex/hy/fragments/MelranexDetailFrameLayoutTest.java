/*
 * Robolectric tests of the feature details panel's 导航 and 分割 actions, run through a real
 * MainActivity. Each test opens a map, adds a 100-unit square to a new polygon layer and shows its
 * details by tapping inside it. MapFixture and AppHost supply the map set-up, taps, toasts,
 * started intents and simulated time. split, sketch and last reach into the panels stacked in
 * lin_viewbox, and navigate acts on the latest dialog, so each must be called only after that
 * panel or dialog is shown.
 */
package com.melranex.hy.fragments;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.content.Intent;

import com.esri.core.geometry.Point;
import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.databinding.FramelayoutDrawBinding;
import com.melranex.hy.databinding.FramelayoutElementdetailBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexDetailFrameLayoutTest {

    /**
     * 导航 sends the feature's centre in WGS-84 to the 高德 or 百度 map app, or points the way
     * from here on the map; with no map app installed it says so.
     */
    @Test
    public void navigateToAFeature() throws Exception {
        MainActivity map = MapFixture.openMap();
        String layer = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        MapFixture.addFeature(layer, MapFixture.square(1.2e7, 4e6, 100));
        MapFixture.showDetails(map, new Point(1.2e7 + 50, 4e6 + 50));
        // The details show the centre's longitude and latitude to six decimals, and the same
        // strings must reappear in both map intents below.
        assertTrue(AppHost.texts(map).containsAll(java.util.Arrays.asList("107.793591", "33.787225")));

        // With activity checking on, Robolectric makes startActivity fail when nothing resolves
        // the intent, which stands for a map app that is not installed.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        navigate(map, "高德地图");
        assertEquals("跳转失败，请确认是否安装高德地图APP", AppHost.toast());

        // With checking off, the intent starts and is recorded, so its package and URI can be read
        // back.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        navigate(map, "高德地图");
        Intent gaode = AppHost.nextStarted(map);
        assertEquals("com.autonavi.minimap", gaode.getPackage());
        // The URI is matched as a pattern so that sourceApplication may hold any value; poiname
        // carries the layer's full name, and the coordinates run latitude, then longitude.
        assertTrue(gaode.getDataString().matches("androidamap://viewMap\\?sourceApplication=[^&]+&poiname=地块@高德地图&lat=33.787225&lon=107.793591&dev=1"));
        navigate(map, "百度地图");
        assertTrue(AppHost.nextStarted(map).getDataString().matches(
                "baidumap://map/marker\\?location=33.787225,107.793591&title=[^&]+&content=地块@高德地图&traffic=on&coord_type=wgs84&src=andr.baidu.openAPIdemo"));

        // here: 1000 m due south of the feature's centre (0.009 degrees of latitude)
        AppHost.gpsFix(33.778225, 107.793591, 500);
        // The fix lies due south of the centre, so the bearing to the feature is 0°; the wait
        // gives the guide time to show its bar.
        navigate(map, "直线指引方位");
        AppHost.pass(1000);
        List<String> texts = AppHost.texts(map);
        assertTrue(texts.toString(), texts.contains("退出导航") && texts.contains("距离1001.29米 方位0°"));
        AppHost.tap(map, "退出导航");
        AppHost.pass(100);
        assertFalse(AppHost.texts(map).contains("退出导航"));
    }

    /**
     * 更多 → 分割 splits a polygon by a line drawn across it (its ends outside), then by a
     * polygon drawn inside it; the feature keeps one part, each other part becomes a new feature
     * with its attributes and photos.
     */
    @Test
    public void splitAPolygonByALineThenByAPolygon() throws Exception {
        MainActivity map = MapFixture.openMap();
        String layer = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        String id = MapFixture.addFeature(layer, MapFixture.square(1.2e7, 4e6, 100));
        MelranexLayerFeatureInterface features = (MelranexLayerFeatureInterface) MainActivity.getlayer(layer);
        features.melranexAttribute(id, "名称", "张家地");
        features.melranexPictures(id, Collections.singletonList("/p.jpg"));
        features.melranexPictures("/p.jpg", new byte[]{7, 7}, 1, 2, 3, 4);
        MapFixture.showDetails(map, new Point(1.2e7 + 50, 4e6 + 50));

        // The first sketch ends inside the square, at its centre, so the line does not cross it
        // and 完成 is refused.
        FramelayoutDrawBinding draw = split(map);
        sketch(map, draw, new Point(1.2e7 + 50, 4e6 - 50), new Point(1.2e7 + 50, 4e6 + 50));
        AppHost.tap(map, "完成");
        assertEquals("需要画一条穿过面的线", AppHost.toast());
        // 撤销 removes only the last point and keeps the start below the square; a point above it
        // then gives a line across the whole square at x + 50.
        AppHost.tap(map, "撤销");
        sketch(map, draw, new Point(1.2e7 + 50, 4e6 + 150));
        AppHost.tap(map, "完成");
        AppHost.pass(100);
        // The 10000-unit square splits into halves of 5000 each. The feature keeps one half, and
        // the details show that half's ground area in square metres.
        assertEquals(5000, features.melranexShape(id).calculateArea2D(), 1e-6);
        assertTrue(AppHost.texts(map).contains("3453.84平方米"));
        // The other half becomes feature 2 and gets copies of the name and of the photo's bytes.
        String east = "2";
        assertEquals(5000, features.melranexShape(east).calculateArea2D(), 1e-6);
        assertEquals("张家地", features.melranexAttributes(east).get("名称"));
        List<String> photos = features.melranexPictures(east);
        assertEquals(1, photos.size());
        assertArrayEquals(new byte[]{7, 7}, features.melranexGetPicture(photos.get(0)).getPictureByte());

        draw = split(map);
        AppHost.tap(map, "面分割");
        // The 20 × 20 square lies inside the kept half, so that feature becomes 5000 − 400 = 4600
        // with a hole, and the inner square becomes feature 3.
        sketch(map, draw, new Point(1.2e7 + 10, 4e6 + 10), new Point(1.2e7 + 10, 4e6 + 30), new Point(1.2e7 + 30, 4e6 + 30), new Point(1.2e7 + 30, 4e6 + 10));
        AppHost.tap(map, "完成");
        AppHost.pass(100);
        assertEquals(4600, features.melranexShape(id).calculateArea2D(), 1e-6);
        String inner = "3";
        assertEquals(400, features.melranexShape(inner).calculateArea2D(), 1e-6);
        assertEquals("张家地", features.melranexAttributes(inner).get("名称"));
        assertEquals(1, features.melranexPictures(inner).size());
    }

    /** Opens the split panel from 更多 of the details shown last. */
    private static FramelayoutDrawBinding split(MainActivity map) {
        // The first child is the data-bound layout. lin3 opens the 更多 pop-up, whose 分割 entry adds
        // a draw panel.
        FramelayoutElementdetailBinding details = DataBindingUtil.getBinding(last(map, MelranexDetailFrameLayout.class).getChildAt(0));
        details.lin3.performClick();
        AppHost.tap(AppHost.popup(), "分割");
        AppHost.pass(100);
        return DataBindingUtil.getBinding(last(map, MelranexDrawLayout.class).getChildAt(0));
    }

    /** Adds the points to the sketch with the cross-hair and its "+". */
    private static void sketch(MainActivity map, FramelayoutDrawBinding draw, Point... points) {
        for (Point point : points) {
            // Each point is set by moving the cross-hair onto it and pressing imageView6, the "+".
            // The short wait lets the sketch update before the next point.
            MapFixture.crossAt(map, point);
            draw.imageView6.performClick();
            AppHost.pass(50);
        }
    }

    /** The panel of the type shown last on the map. */
    private static <T extends View> T last(MainActivity map, Class<T> type) {
        // Panels are added to lin_viewbox in order, so a scan from the end finds the newest one of
        // the type; if there is none, the test fails.
        ViewGroup box = map.findViewById(R.id.lin_viewbox);
        for (int i = box.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(box.getChildAt(i))) {
                return type.cast(box.getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void navigate(MainActivity map, String target) {
        AppHost.tap(map, "导航");
        // 导航 opens a sheet of targets as the latest dialog, so the tap goes to that dialog's
        // window.
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppHost.tap(sheet.getWindow().getDecorView(), target);
        AppHost.pass(100);
    }
}
