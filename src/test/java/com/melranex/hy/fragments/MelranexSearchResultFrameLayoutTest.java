/*
 * Robolectric tests of the results that a tap on the map lists. A layer is made with MapFixture, a
 * feature is added, and the map is tapped inside it. The tests then check the result count and the
 * layer name, open a result's details to read its area, and delete the feature from those details
 * so that it leaves both the layer and the list.
 */
package com.melranex.hy.fragments;

import android.app.Dialog;

import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polyline;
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

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexSearchResultFrameLayoutTest {

    /** A tap on the map lists the features under it by layer; a result opens the feature's details. */
    @Test
    public void tapOnTheMapListsTheFeaturesThereAndOpensOne() throws Exception {
        MainActivity map = MapFixture.openMap();
        String layer = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        MapFixture.addFeature(layer, MapFixture.square(1.2e7, 4e6, 100));

        // The square spans 100 plane units from its corner, so an offset of 50 in x and y hits its
        // middle.
        MapFixture.tapMap(new Point(1.2e7 + 50, 4e6 + 50));
        List<String> texts = AppHost.texts(map);
        assertTrue(texts.toString(), texts.contains("1个结果") && texts.contains(layer) && texts.contains("结果1"));
        AppHost.tap(map, "结果1");
        AppHost.pass(100);
        // the details of the square: 100 m on the Mercator plane at latitude 33.8°
        assertTrue(AppHost.texts(map).toString(), AppHost.texts(map).contains("6907.67平方米"));
    }

    /** A tap on a straight east-west line, whose box has no height, finds the line. */
    @Test
    public void tapOnAStraightLineFindsIt() throws Exception {
        MainActivity map = MapFixture.openMap();
        String roads = MapFixture.createLayer(map, "道路", MelranexConstants.LayerType.EDITPOLYLINE, "名称");
        // Both vertices share y = 4e6, so the line's bounding box has zero height.
        Polyline road = new Polyline();
        road.startPath(new Point(1.2e7, 4e6));
        road.lineTo(new Point(1.2e7 + 100, 4e6));
        MapFixture.addFeature(roads, road);

        // The tap lies exactly on the line, halfway along it.
        MapFixture.tapMap(new Point(1.2e7 + 50, 4e6));
        List<String> texts = AppHost.texts(map);
        assertTrue(texts.toString(), texts.contains("1个结果") && texts.contains(roads));
    }

    /** 删除 in a feature's details, confirmed, deletes the feature, and its result leaves the list. */
    @Test
    public void deletingAFeatureFromItsDetails() throws Exception {
        MainActivity map = MapFixture.openMap();
        String layer = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        String id = MapFixture.addFeature(layer, MapFixture.square(1.2e7, 4e6, 100));
        MapFixture.tapMap(new Point(1.2e7 + 50, 4e6 + 50));
        AppHost.tap(map, "结果1");
        AppHost.pass(100);

        AppHost.tap(map, "删除");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Deleting asks for confirmation first; the dialog warns that the feature cannot be
        // recovered.
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("删除后，此要素无法找回"));
        confirm.findViewById(R.id.melranex_dialog_positive).performClick();
        AppHost.pass(100);

        // Once deleted, the layer returns null for the feature's id.
        assertNull(((MelranexLayerFeatureInterface) MainActivity.getlayer(layer)).melranexShape(id));
        List<String> texts = AppHost.texts(map);
        // With its only feature gone, neither the result nor the layer's heading stays in the
        // list.
        assertFalse(texts.toString(), texts.contains("结果1") || texts.contains(layer));
    }
}
