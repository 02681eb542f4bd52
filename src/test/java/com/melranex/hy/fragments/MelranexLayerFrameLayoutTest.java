package com.melranex.hy.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.esri.android.map.Layer;
import com.esri.core.geometry.Envelope;
import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.activitys.MelranexLoginActivity;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutLayerProgressbarBinding;
import com.melranex.hy.utils.MelranexDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The layer panel (图层) of an open map: the list, zoom to a layer, show and hide, order,
 * transparency and adding the layers of other maps.
 */
@RunWith(RobolectricTestRunner.class)
public class MelranexLayerFrameLayoutTest {

    /** The panel lists the map's layers top first; a row tap zooms to that layer, not to a collection layer. */
    @Test
    public void panelListsTheLayersTopFirstAndZoomsToOne() throws Exception {
        MainActivity map = MapFixture.openMap();
        String plots = MapFixture.createLayer(map, "样地", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        openPanel(map);
        assertEquals(Arrays.asList("样地", "路网", "卫星影像", "在线地图"), rows(map));

        AppHost.tap(map, "样地");
        AppHost.pass(100);
        assertEquals("采集数据不支持缩放到图层", AppHost.toast());

        MainActivity.mapView.setScale(2000, false);
        AppHost.tap(map, "路网");
        AppHost.pass(100);
        Envelope full = MainActivity.getlayer("路网@高德地图").getFullExtent(), shown = new Envelope();
        MainActivity.mapView.getExtent().queryEnvelope(shown);
        assertEquals(full.getCenterX(), shown.getCenterX(), 1);
        assertTrue(shown.getWidth() >= full.getWidth() - 1 && shown.getHeight() >= full.getHeight() - 1);
        // The whole world is far beyond the scale that shows collected features.
        assertEquals("当前比例尺可编辑图层被隐藏", AppHost.toast());
        assertFalse(MainActivity.getlayer(plots).isVisible());
    }

    /**
     * A layer of the bundled online maps shows again for anyone; any other layer
     * only for a member. Hiding is always allowed and is kept.
     */
    @Test
    public void onlyMembersShowLayersBeyondTheOnlineMaps() throws Exception {
        Activity catalog = AppHost.openCatalog();
        MelranexMapListFragmentTest.dropLayer(MelranexDelegate.melranexDataPath, "井盖@外业");
        MelranexMapListFragmentTest.pullToRefresh(MelranexMapListFragmentTest.mapList(catalog));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(catalog).contains("外业"), 10000));
        AppHost.tap(catalog, "外业");
        MainActivity map = (MainActivity) AppHost.start(AppHost.nextStarted(catalog));
        openPanel(map);

        MapFixture.row(map, "井盖").findViewById(R.id.img_right).performClick();
        assertFalse(MainActivity.getlayer("井盖@外业").isVisible());
        MapFixture.row(map, "井盖").findViewById(R.id.img_right).performClick();
        assertFalse(MainActivity.getlayer("井盖@外业").isVisible());
        List<String> refusal = AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(refusal.toString(), refusal.contains("未登录，不能打开此图层"));
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "登录");
        assertEquals(MelranexLoginActivity.class.getName(), AppHost.nextStarted(map).getComponent().getClassName());

        MelranexDelegate.setLoginInfo(new JSONObject().put("loginid", "1").put("days", "0"));
        MapFixture.row(map, "井盖").findViewById(R.id.img_right).performClick();
        refusal = AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(refusal.toString(), refusal.contains("未开通会员，不能打开此图层"));
        assertFalse(MainActivity.getlayer("井盖@外业").isVisible());

        // A member, as the server grants days.
        MelranexDelegate.setLoginInfo(new JSONObject().put("loginid", "1").put("days", "30"));
        MapFixture.row(map, "井盖").findViewById(R.id.img_right).performClick();
        assertEquals(1, visibility(map, "井盖@外业"));
    }

    /** Hiding a layer of the online map and showing it again needs no membership; the choice is stored. */
    @Test
    public void onlineMapLayersHideAndShowForAnyone() throws Exception {
        MainActivity map = MapFixture.openMap();
        openPanel(map);
        MapFixture.row(map, "路网").findViewById(R.id.img_right).performClick();
        assertFalse(MainActivity.getlayer("路网@高德地图").isVisible());
        assertEquals(0, visibility(map, "路网@高德地图"));
        MapFixture.row(map, "路网").findViewById(R.id.img_right).performClick();
        assertTrue(MainActivity.getlayer("路网@高德地图").isVisible());
        assertEquals(1, visibility(map, "路网@高德地图"));
    }

    /** In sort mode a long-pressed row is dragged to a new place, kept for the map; no collection layer becomes the base. */
    @Test
    public void draggingReordersTheLayersButNotACollectionLayerToTheBase() throws Exception {
        MainActivity map = MapFixture.openMap();
        MapFixture.createLayer(map, "样地", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        openPanel(map);
        AppHost.tap(map, "排序");
        AppHost.pass(100);

        drag(map, 0, 2);
        assertEquals(Arrays.asList("路网", "卫星影像", "样地", "在线地图"), rows(map));
        List<String> stored = new ArrayList<>((List<String>) database(map).getLayers(MapFixture.MAP).get("layers"));
        assertEquals(Arrays.asList("在线地图@高德地图", "样地@高德地图", "卫星影像@高德地图", "路网@高德地图"), stored);
        assertEquals(stored, mapLayers());

        // The base layer can't go up either when that leaves a collection layer at the bottom.
        drag(map, 3, 2);
        assertEquals("采集图层不能作为底图", AppHost.toast());
        assertEquals(Arrays.asList("路网", "卫星影像", "样地", "在线地图"), rows(map));
        assertEquals(stored, database(map).getLayers(MapFixture.MAP).get("layers"));
    }

    /** The slider of 透明度 fades the layer at once; 完成 keeps it for the map, closing instead restores it. */
    @Test
    public void transparencyIsKeptOnDoneAndRestoredOnClose() throws Exception {
        MainActivity map = MapFixture.openMap();
        openPanel(map);
        FramelayoutLayerProgressbarBinding panel = transparency(map, "路网");
        panel.seekBar.setProgress(40);
        assertEquals(0.6f, MainActivity.getlayer("路网@高德地图").getOpacity(), 1e-6);
        icons(panel).get(2).performClick();
        assertEquals(0.6, ((List<Double>) database(map).getLayers(MapFixture.MAP).get("opacitys")).get(2), 1e-6);

        panel = transparency(map, "路网");
        assertEquals(40, panel.seekBar.getProgress());
        panel.seekBar.setProgress(90);
        icons(panel).get(0).performClick();
        assertEquals(0.6f, MainActivity.getlayer("路网@高德地图").getOpacity(), 1e-6);
        assertEquals(0.6, ((List<Double>) database(map).getLayers(MapFixture.MAP).get("opacitys")).get(2), 1e-6);
    }

    /** 导入 offers the layers of the other maps on the same projection; the chosen ones join the map. */
    @Test
    public void importAddsTheChosenLayersOfAnotherMap() throws Exception {
        MainActivity map = MapFixture.openMap();
        openPanel(map);
        AppHost.tap(map, "导入");
        Activity add = AppHost.start(AppHost.nextStarted(map));
        AppHost.pass(100);
        List<String> offered = AppHost.texts(add);
        assertTrue(offered.toString(), offered.containsAll(Arrays.asList("谷歌地图", "影像", "标注")) && !offered.contains("路网"));
        // The help tip shows until it is acknowledged.
        AppHost.tap(add, "知道了");
        AppHost.tap(add, "标注");
        AppHost.tap(add, "添加");
        AppHost.returnResult(map, add);
        AppHost.pass(100);

        assertEquals(Arrays.asList("标注", "路网", "卫星影像", "在线地图"), rows(map));
        assertTrue(AppHost.texts(map).contains("谷歌地图"));
        assertNotNull(MainActivity.getlayer("标注@谷歌地图"));
        assertEquals(1, database(map).getHelpInfo(1).get("isknown"));
    }

    // ---------------------------------------------------------------- host steps

    private static void openPanel(MainActivity map) {
        AppHost.tap(map, "图层");
        AppHost.pass(100);
    }

    /** The titles of the panel's rows, top first. */
    private static List<String> rows(MainActivity map) {
        RecyclerView list = MapFixture.find(MapFixture.find(map.getWindow().getDecorView(), MelranexLayerFrameLayout.class), RecyclerView.class);
        AppHost.texts(map);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((android.widget.TextView) MapFixture.find(list.getChildAt(i), android.widget.TextView.class)).getText().toString());
        }
        return titles;
    }

    /** The map's layers bottom first, as the map draws them. */
    private static List<String> mapLayers() {
        List<String> names = new ArrayList<>();
        for (Layer layer : MainActivity.mapView.getLayers()) {
            if (layer.getName() != null && layer.getName().contains("@")) {
                names.add(layer.getName());
            }
        }
        return names;
    }

    private static MelranexDatabase database(Activity map) {
        return MelranexDatabase.getInstance(MelranexDelegate.getDirPath(map));
    }

    private static int visibility(Activity map, String layer) {
        return (int) database(map).getLayerVisiable(layer, layer.split("@")[1]).get("layerVisible");
    }

    /** Opens 透明度 from the row's ⋯ menu; returns the panel it shows. */
    private static FramelayoutLayerProgressbarBinding transparency(MainActivity map, String row) {
        MapFixture.row(map, row).findViewById(R.id.img_right1).performClick();
        AppHost.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "透明度");
        AppHost.pass(100);
        return DataBindingUtil.getBinding(MapFixture.find(map.getWindow().getDecorView(), MelranexLayerTransparencyFrameLayout.class).getChildAt(0));
    }

    /** The panel's icons that take taps: close, layers, done. */
    private static List<View> icons(FramelayoutLayerProgressbarBinding panel) {
        List<View> icons = new ArrayList<>();
        ViewGroup column = (ViewGroup) panel.seekBar.getParent();
        for (int i = 0; i < column.getChildCount(); i++) {
            if (column.getChildAt(i) instanceof ImageView && column.getChildAt(i).hasOnClickListeners()) {
                icons.add(column.getChildAt(i));
            }
        }
        return icons;
    }

    /** Long-presses a row of the list and drags it over to another row, as a finger does. */
    private static void drag(MainActivity map, int from, int to) {
        RecyclerView list = MapFixture.find(MapFixture.find(map.getWindow().getDecorView(), MelranexLayerFrameLayout.class), RecyclerView.class);
        AppHost.texts(map);
        View row = list.getChildAt(from);
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // Past the far edge of the target row, where the list swaps them.
        float endY = y + (to - from) * row.getHeight() + Math.signum(to - from) * row.getHeight() / 4f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        AppHost.pass(1000);
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (endY - y) * step / 10, 0));
            AppHost.pass(20);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, endY, 0));
        AppHost.pass(1000);
    }
}
