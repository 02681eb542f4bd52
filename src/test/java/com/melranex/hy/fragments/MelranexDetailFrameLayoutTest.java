package com.melranex.hy.fragments;

import android.app.Dialog;
import android.content.Intent;

import com.esri.core.geometry.Point;
import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexDetailFrameLayoutTest {

    /**
     * J57: 导航 sends the feature's centre in WGS-84 to the 高德 or 百度 map app, or points the way
     * from here on the map; with no map app installed it says so.
     */
    @Test
    public void navigateToAFeature() throws Exception {
        MainActivity map = MapFixture.openMap();
        String layer = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        MapFixture.addFeature(layer, MapFixture.square(1.2e7, 4e6, 100));
        MapFixture.showDetails(map, new Point(1.2e7 + 50, 4e6 + 50));
        assertTrue(AppHost.texts(map).containsAll(java.util.Arrays.asList("107.793591", "33.787225")));

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        navigate(map, "高德地图");
        assertEquals("跳转失败，请确认是否安装高德地图APP", AppHost.toast());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        navigate(map, "高德地图");
        Intent gaode = AppHost.nextStarted(map);
        assertEquals("com.autonavi.minimap", gaode.getPackage());
        assertEquals("androidamap://viewMap?sourceApplication=掌图&poiname=地块@高德地图&lat=33.787225&lon=107.793591&dev=1", gaode.getDataString());
        navigate(map, "百度地图");
        assertEquals("baidumap://map/marker?location=33.787225,107.793591&title=掌图&content=地块@高德地图&traffic=on&coord_type=wgs84&src=andr.baidu.openAPIdemo",
                AppHost.nextStarted(map).getDataString());

        // here: 1000 m due south of the feature's centre (0.009 degrees of latitude)
        AppHost.gpsFix(33.778225, 107.793591, 500);
        navigate(map, "直线指引方位");
        AppHost.pass(1000);
        List<String> texts = AppHost.texts(map);
        assertTrue(texts.toString(), texts.contains("退出导航") && texts.contains("距离1001.29米 方位0°"));
        AppHost.tap(map, "退出导航");
        AppHost.pass(100);
        assertFalse(AppHost.texts(map).contains("退出导航"));
    }

    private static void navigate(MainActivity map, String target) {
        AppHost.tap(map, "导航");
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppHost.tap(sheet.getWindow().getDecorView(), target);
        AppHost.pass(100);
    }
}
