/*
 * Robolectric tests of the draw panel in 采集 and 量测 modes, using 100-unit squares near X, Y in
 * projected map units. MapFixture.drawPanel opens the panel and MapFixture.cross sets the vertices
 * under the cross-hair. 完成 then saves, refuses or asks, and the results are read back through the
 * layer's feature interface and the map's database. closeOf and switchOf pick controls by their
 * place beside the toolbar, so they depend on the layout's child order.
 */
package com.melranex.hy.fragments;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutDrawBinding;
import com.melranex.hy.databinding.FramelayoutElementdetailBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.utils.MelranexDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The draw panel: 采集 and 量测. */
@RunWith(RobolectricTestRunner.class)
public class MelranexDrawLayoutTest {

    private static final double X = 1.2e7, Y = 4e6;

    /** A polygon set vertex by vertex under the cross is saved into the chosen layer and its details open. */
    @Test
    public void drawsAPolygonUnderTheCrossAndSavesIt() throws Exception {
        MainActivity map = MapFixture.openMap();
        String plots = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        FramelayoutDrawBinding panel = MapFixture.drawPanel(map, "采集", "地块");
        // The three vertices make a right triangle with legs of 100, so its area is 5000.
        MapFixture.cross(panel, new Point(X, Y), new Point(X + 100, Y), new Point(X + 100, Y + 100));
        AppHost.tap(map, "完成");
        AppHost.pass(100);

        MelranexLayerFeatureInterface layer = (MelranexLayerFeatureInterface) MainActivity.getlayer(plots);
        // The absolute value is taken because calculateArea2D can be negative, depending on vertex
        // order.
        assertEquals(5000, Math.abs(layer.melranexShape("1").calculateArea2D()), 1e-6);
        assertTrue(layer.melranexAttributes("1").get("dtTime").endsWith("_6"));
        List<String> details = AppHost.texts(map);
        // After saving, the new feature's details open and show the layer and its field instead of
        // the layer chooser.
        assertTrue(details.toString(), details.contains(plots) && details.contains("名称") && !details.contains("选择图层"));
        assertEquals(plots, database(map).getMapFieldsInfo(MapFixture.MAP, "mp_editlayer"));
    }

    /**
     * Adjacency (on for a new map): a new polygon loses what a neighbour covers; one that is
     * all neighbour is refused. Switched off, the polygon is kept whole.
     */
    @Test
    public void adjacentPolygonsAreCutByTheirNeighbours() throws Exception {
        MainActivity map = MapFixture.openMap();
        String plots = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        MapFixture.addFeature(plots, square(X, Y));
        MelranexLayerFeatureInterface layer = (MelranexLayerFeatureInterface) MainActivity.getlayer(plots);

        FramelayoutDrawBinding panel = MapFixture.drawPanel(map, "采集", "地块");
        // The new square is shifted 50 east, so half of it covers the existing one; the cut leaves
        // 5000 and no shared area.
        MapFixture.cross(panel, corners(X + 50, Y));
        AppHost.tap(map, "完成");
        AppHost.pass(100);
        Geometry cut = layer.melranexShape("2");
        assertEquals(5000, Math.abs(cut.calculateArea2D()), 1e-6);
        assertEquals(0, GeometryEngine.intersect(cut, square(X, Y), null).calculateArea2D(), 1e-6);

        closeDetails(map);
        // No layer is named this time, and the saves below still land in 地块.
        panel = MapFixture.drawPanel(map, "采集", null);
        // This square matches the existing one, so nothing is left after the cut and the save is
        // refused.
        MapFixture.cross(panel, corners(X, Y));
        AppHost.tap(map, "完成");
        AppHost.pass(100);
        assertEquals("图形相邻失败", AppHost.toast());
        assertNull(layer.melranexShape("3"));

        // The sketch survives the refusal. With adjacency off, which is stored as mp_isadjacent 0,
        // 完成 saves the same square whole as feature 3.
        switchOf(panel).performClick();
        assertEquals("0", database(map).getMapFieldsInfo(MapFixture.MAP, "mp_isadjacent").toString());
        AppHost.tap(map, "完成");
        AppHost.pass(100);
        assertEquals(10000, Math.abs(layer.melranexShape("3").calculateArea2D()), 1e-6);
    }

    /**
     * Too few vertices are refused; a polygon crossing itself is saved only when confirmed;
     * closing with a sketch asks first.
     */
    @Test
    public void incompleteOrCrossingSketchesAreChecked() throws Exception {
        MainActivity map = MapFixture.openMap();
        String plots = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        MelranexLayerFeatureInterface layer = (MelranexLayerFeatureInterface) MainActivity.getlayer(plots);
        FramelayoutDrawBinding panel = MapFixture.drawPanel(map, "采集", "地块");
        MapFixture.cross(panel, new Point(X, Y), new Point(X + 100, Y + 100));
        AppHost.tap(map, "完成");
        assertEquals("未完成采集", AppHost.toast());

        // The added points turn the sketch into a bow-tie whose edges cross, so 完成 asks first; 取消
        // saves nothing.
        MapFixture.cross(panel, new Point(X + 100, Y), new Point(X, Y + 100));
        AppHost.tap(map, "完成");
        View question = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppHost.texts(question).contains("要素存在拓扑错误"));
        AppHost.tap(question, "取消");
        assertNull(layer.melranexShape("1"));

        // Closing with a sketch asks whether to give it up; 不 keeps the panel and its four
        // vertices.
        closeOf(panel).performClick();
        View discard = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppHost.texts(discard).contains("是否放弃保存"));
        AppHost.tap(discard, "不");
        AppHost.tap(map, "完成");
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存");
        AppHost.pass(100);
        // 保存 answers the topology question, so the crossing polygon is stored with all four
        // points.
        assertEquals(4, ((Polygon) layer.melranexShape("1")).getPointCount());
    }

    /** 量测 shows the length of the line under the cross, then the area on 面积, in metres on the ground; nothing is saved. */
    @Test
    public void measuresALengthThenAnArea() throws Exception {
        MainActivity map = MapFixture.openMap();
        FramelayoutDrawBinding panel = MapFixture.drawPanel(map, "量测", null);
        // Legs of 300 and 400 give a path of 700 units, and the shape spans Y to Y + 400, so its
        // middle is at Y + 200.
        MapFixture.cross(panel, new Point(X, Y), new Point(X + 300, Y), new Point(X + 300, Y + 400));
        // Web Mercator stretches lengths by 1/cos(latitude) of the shape's middle.
        double k = Math.cos(Math.atan(Math.sinh((Y + 200) / 6378137)));
        assertEquals(700 * k, number(panel.textView32.getText().toString(), "米"), 0.01);

        AppHost.tap(map, "面积");
        // 面积 starts a new sketch, and the same points close a triangle of 300 × 400 / 2 = 60000;
        // areas scale by k squared.
        MapFixture.cross(panel, new Point(X, Y), new Point(X + 300, Y), new Point(X + 300, Y + 400));
        assertEquals(60000 * k * k, number(panel.textView32.getText().toString(), "平方米"), 0.01);
    }

    private static double number(String text, String unit) {
        assertTrue(text, text.endsWith(unit));
        return Double.parseDouble(text.substring(0, text.length() - unit.length()));
    }

    private static Polygon square(double x, double y) {
        Polygon square = new Polygon();
        square.startPath(new Point(x, y));
        square.lineTo(new Point(x, y + 100));
        square.lineTo(new Point(x + 100, y + 100));
        square.lineTo(new Point(x + 100, y));
        return square;
    }

    private static Point[] corners(double x, double y) {
        return new Point[]{new Point(x, y), new Point(x, y + 100), new Point(x + 100, y + 100), new Point(x + 100, y)};
    }

    private static void closeDetails(MainActivity map) {
        ((FramelayoutElementdetailBinding) DataBindingUtil.getBinding(MapFixture.find(map.getWindow().getDecorView(), MelranexDetailFrameLayout.class).getChildAt(0))).toolIcon.performClick();
        AppHost.pass(100);
    }

    /** The panel's close icon. */
    private static View closeOf(FramelayoutDrawBinding panel) {
        // Index 1 among the toolbar's siblings is taken as the close icon, and index 4 below as
        // the switch.
        return ((ViewGroup) panel.toolbar.getParent()).getChildAt(1);
    }

    /** The panel's adjacency switch. */
    private static View switchOf(FramelayoutDrawBinding panel) {
        return ((ViewGroup) panel.toolbar.getParent()).getChildAt(4);
    }

    private static MelranexDatabase database(MainActivity map) {
        return MelranexDatabase.getInstance(MelranexDelegate.getDirPath(map));
    }
}
