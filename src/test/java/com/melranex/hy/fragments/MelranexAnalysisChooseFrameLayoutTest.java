/*
 * Runs the analysis panel for a polygon against another polygon layer. Each run picks a mode,
 * chooses a layer in the layers screen (and, for 占比分析, a field in the fields screen), returns both
 * results, then taps 开始 and reads the result list. In that list each title is followed by its
 * value. The panel is opened again from the feature's details between the two modes.
 */
package com.melranex.hy.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;

import com.esri.core.geometry.Point;
import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.databinding.FramelayoutAnalysischooseBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexAnalysisChooseFrameLayoutTest {

    /**
     * 分析 of a polygon against another layer: 相交分析 gives the area inside and outside that
     * layer's features; 占比分析 gives the area by the values of one of its fields, the rest 未知.
     */
    @Test
    public void intersectAndProportionAgainstAnotherLayer() throws Exception {
        MainActivity map = MapFixture.openMap();
        String plots = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        String land = MapFixture.createLayer(map, "土地", MelranexConstants.LayerType.EDITPOLYGON, "类型");
        // square takes the lower-left corner and the side, so the plot spans x to x+100 and y to
        // y+100 in map units.
        MapFixture.addFeature(plots, MapFixture.square(1.2e7, 4e6, 100));
        MelranexLayerFeatureInterface landUse = (MelranexLayerFeatureInterface) MainActivity.getlayer(land);
        // Only the first 耕地 (x-50 to x+50) and the 林地 (20 by 20 at x+50, y+80) overlap the plot;
        // the second 耕地 starts at x+500 and lies outside it.
        landUse.melranexAttribute(MapFixture.addFeature(land, MapFixture.square(1.2e7 - 50, 4e6, 100)), "类型", "耕地");
        landUse.melranexAttribute(MapFixture.addFeature(land, MapFixture.square(1.2e7 + 50, 4e6 + 80, 20)), "类型", "林地");
        landUse.melranexAttribute(MapFixture.addFeature(land, MapFixture.square(1.2e7 + 500, 4e6, 100)), "类型", "耕地");

        FramelayoutAnalysischooseBinding analysis = analyse(map);
        AppHost.tap(analysis.getRoot(), "相交分析");
        analysis.textView35.performClick();
        Activity layers = AppHost.start(AppHost.nextStarted(map));
        List<String> texts = AppHost.texts(layers);
        // The layer being analysed is left out of the choice.
        assertTrue(texts.toString(), texts.contains("土地") && !texts.contains("地块"));
        AppHost.tap(layers, "土地");
        AppHost.returnResult(map, layers);
        AppHost.pass(100);
        texts = start(analysis);
        // In map units the plot is 10000, of which 5000 lies in 耕地 and 400 in 林地, so 5400 is
        // inside (54%) and 4600 outside (46%); the square metres shown are these areas scaled
        // down, 6907.67 in all.
        assertRow(texts, "总面积", "6907.67(平方米)");
        assertRow(texts, "土地(内)", "54.00% 3730.14(平方米)");
        assertRow(texts, "土地(外)", "46.00% 3177.53(平方米)");

        analysis.toolIcon.performClick();
        analysis = analyse(map);
        AppHost.tap(analysis.getRoot(), "占比分析");
        analysis.textView37.performClick();
        // 占比分析 with no layer chosen will not start and shows a toast instead.
        assertEquals("请先选择图层", AppHost.toast());
        analysis.textView35.performClick();
        layers = AppHost.start(AppHost.nextStarted(map));
        AppHost.tap(layers, "土地");
        Activity fields = AppHost.start(AppHost.nextStarted(layers));
        AppHost.tap(fields, "类型");
        AppHost.returnResult(layers, fields);
        AppHost.returnResult(map, layers);
        AppHost.pass(100);
        texts = start(analysis);
        // The same split by the 类型 field: 5000 of 10000 is 耕地 (50%), 400 is 林地 (4%), and the 4600
        // outside any feature is 未知.
        assertRow(texts, "耕地", "50.00% 3453.84(平方米)");
        assertRow(texts, "林地", "4.00% 276.31(平方米)");
        assertRow(texts, "未知", "46.00% 3177.53(平方米)");
    }

    /** 分析 in the details of the 地块 feature, found by a tap on its part outside the 土地. */
    private static FramelayoutAnalysischooseBinding analyse(MainActivity map) {
        // (x+90, y+10) lies inside the plot but outside every 土地 square, so the tap hits only 地块.
        AppHost.tap(MapFixture.showDetails(map, new Point(1.2e7 + 90, 4e6 + 10)), "分析");
        AppHost.pass(100);
        return DataBindingUtil.getBinding(MapFixture.find(map.getWindow().getDecorView(), MelranexAnalysisChooseFrameLayout.class).getChildAt(0));
    }

    /** 开始, and the result list once the analysis is done. */
    private static List<String> start(FramelayoutAnalysischooseBinding analysis) throws InterruptedException {
        AppHost.tap(analysis.getRoot(), "开始");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(analysis.getRoot()).contains("总面积"), 5000));
        // Once the analysis is done, the panel no longer shows 开始.
        assertFalse(AppHost.texts(analysis.getRoot()).contains("开始"));
        return AppHost.texts(analysis.rcItems);
    }

    private static void assertRow(List<String> texts, String title, String value) {
        assertTrue(texts.toString(), texts.contains(title));
        // A row's value is the text right after its title in the list.
        assertEquals(texts.toString(), value, texts.get(texts.indexOf(title) + 1));
    }
}
