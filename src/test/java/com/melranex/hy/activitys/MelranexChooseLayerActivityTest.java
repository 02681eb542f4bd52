/*
 * Walks the search panel's 图层 row through two chained screens, on a map from MapFixture with two
 * created layers. The layer list starts from the map's intent, and a layer row starts the field
 * list with the layer's name extra. Each pick is handed back with AppHost.returnResult, fields to
 * layers and layers to the map, after which the panel shows both choices.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.content.Intent;

import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.fragments.MelranexSearchFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexChooseLayerActivityTest {

    /**
     * The search panel's 图层 row lists the map's feature layers, newest first; a layer leads
     * on to its fields, where the app's own fields are left out and dtMark is called 备注; the
     * chosen layer and field come back to the panel.
     */
    @Test
    public void chooseALayerThenOneOfItsFields() throws Exception {
        MainActivity map = MapFixture.openMap();
        // 地块 is created before 道路, so a newest-first list puts 道路 ahead of it.
        MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称", "权属");
        MapFixture.createLayer(map, "道路", MelranexConstants.LayerType.EDITPOLYLINE, "路名");
        AppHost.tap(map, "搜索");
        AppHost.pass(100);
        AppHost.tap(MapFixture.find(map.getWindow().getDecorView(), MelranexSearchFrameLayout.class), "图层");
        Activity layers = AppHost.start(AppHost.nextStarted(map));
        List<String> texts = AppHost.texts(layers);
        // The index check asserts both that 道路 is present and that it comes before 地块.
        assertTrue(texts.toString(), texts.indexOf("道路") >= 0 && texts.indexOf("道路") < texts.indexOf("地块"));

        AppHost.tap(layers, "地块");
        Intent open = AppHost.nextStarted(layers);
        // The name extra is the layer name joined to the map's name by "@".
        assertEquals("地块@高德地图", open.getStringExtra("name"));
        Activity fields = AppHost.start(open);
        texts = AppHost.texts(fields);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("名称", "权属", "备注")));
        // The app's own columns must not appear; dtMark is shown only as 备注.
        for (String own : new String[]{"sp_id", "dtTime", "dtPic", "dtDoc", "dtMark"}) {
            assertFalse(texts.toString(), texts.contains(own));
        }
        AppHost.tap(fields, "权属");
        // The field's result goes back to the layer list, which then finishes itself.
        AppHost.returnResult(layers, fields);
        assertTrue(layers.isFinishing());
        AppHost.returnResult(map, layers);
        // Lets the map's search panel take in the returned choice before its texts are read.
        AppHost.pass(100);
        texts = AppHost.texts(map);
        assertTrue(texts.toString(), texts.contains("地块@高德地图") && texts.contains("权属"));
    }
}
