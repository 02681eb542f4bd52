package com.melranex.hy.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;
import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MelranexSearchFrameLayoutTest {

    /**
     * 搜索 → 位置 takes a longitude and latitude, marks the place and centres the map on it; a
     * place beyond the map is refused.
     */
    @Test
    public void locateACoordinate() throws Exception {
        MainActivity map = MapFixture.openMap();
        AppHost.tap(map, "搜索");
        AppHost.pass(100);
        View panel = MapFixture.find(map.getWindow().getDecorView(), MelranexSearchFrameLayout.class);
        AppHost.tap(panel, "位置");
        AppHost.pass(100);
        enter(panel, "经度", "200");
        enter(panel, "纬度", "33.787225");
        AppHost.tap(panel, "搜索");
        assertEquals("目标地已经超出当前地图范围", AppHost.toast());

        enter(panel, "200", "107.793591");
        AppHost.tap(panel, "搜索");
        Envelope shown = new Envelope();
        MainActivity.mapView.getExtent().queryEnvelope(shown);
        // the place on the map's plane, where its details showed it (to the metre: the shift to the
        // 高德 datum and back is approximate)
        assertEquals(1.2e7 + 50, shown.getCenterX(), 2);
        assertEquals(4e6 + 50, shown.getCenterY(), 2);
    }

    /**
     * 搜索 by a field and a keyword lists the exact matches, then the others that contain it,
     * a page at a time; 排序筛选 orders them by another field.
     */
    @Test
    public void searchFeaturesByAttribute() throws Exception {
        MainActivity map = MapFixture.openMap();
        String layer = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称", "编号");
        MelranexLayerFeatureInterface features = (MelranexLayerFeatureInterface) MainActivity.getlayer(layer);
        for (int i = 1; i <= 31; i++) {
            String id = MapFixture.addFeature(layer, MapFixture.square(1.2e7 + 200 * i, 4e6, 100));
            features.melranexAttribute(id, "名称", i <= 2 ? "张家地" : i == 31 ? "李家地" : String.format("张家地%02d", i));
            features.melranexAttribute(id, "编号", String.format("%02d", 40 - i));
        }
        AppHost.tap(map, "搜索");
        AppHost.pass(100);
        View panel = MapFixture.find(map.getWindow().getDecorView(), MelranexSearchFrameLayout.class);
        AppHost.tap(panel, "图层");
        Activity layers = AppHost.start(AppHost.nextStarted(map));
        AppHost.tap(layers, "地块");
        Activity fields = AppHost.start(AppHost.nextStarted(layers));
        AppHost.tap(fields, "名称");
        AppHost.returnResult(layers, fields);
        AppHost.returnResult(map, layers);
        AppHost.pass(100);
        enter(panel, "关键字", "张家地");
        AppHost.tap(panel, "搜索");
        AppHost.pass(100);

        View results = MapFixture.find(map.getWindow().getDecorView(), MelranexSearchResultFrameLayout.class);
        RecyclerView rows = results.findViewById(R.id.rc_items);
        List<String> texts = AppHost.texts(results);
        assertEquals(Arrays.asList("30个结果", "确定", "排序筛选", "请选择", "名称", "张家地", "名称", "张家地", "名称", "张家地03"), texts.subList(0, 10));
        // the sort row, the 2 exact matches, a page of 25 others
        assertEquals(28, rows.getAdapter().getItemCount());
        // at the end of the list, a swipe up loads the next page
        rows.scrollToPosition(27);
        AppHost.texts(results);
        long now = SystemClock.uptimeMillis();
        View swipe = results.findViewById(R.id.swipe_layout);
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 600, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 500, 300, 0));
        AppHost.pass(100);
        // the last 3 others
        assertEquals(31, rows.getAdapter().getItemCount());

        // back at the top of the list
        rows.scrollToPosition(0);
        AppHost.tap(results, "排序筛选");
        Activity sort = AppHost.start(AppHost.nextStarted(map));
        AppHost.tap(sort, "编号");
        AppHost.returnResult(map, sort);
        AppHost.pass(100);
        texts = AppHost.texts(results);
        assertEquals(Arrays.asList("编号", "名称", "张家地", "38", "名称", "张家地", "39", "名称", "张家地30", "10"), texts.subList(3, 13));
        assertEquals(28, rows.getAdapter().getItemCount());
    }

    /** Types the value into the input that a tap on the row opens, and confirms it. */
    private static void enter(View panel, String row, String value) {
        AppHost.tap(panel, row);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.melranex_dialog_input)).setText(value);
        input.findViewById(R.id.melranex_dialog_positive).performClick();
        AppHost.pass(100);
    }
}
