package com.melranex.hy.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.esri.core.geometry.Point;
import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutElementdetailBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import jsqlite.Database;
import jsqlite.Stmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A feature's details and its attributes: view, edit, add a field. */
@RunWith(RobolectricTestRunner.class)
public class MelranexDetailFrameLayoutFieldsTest {

    private static final double X = 1.2e7, Y = 4e6;

    /** The details of a tapped feature show its layer, attributes, centre in degrees, length and area. */
    @Test
    public void detailsShowTheAttributesCentreAndSize() throws Exception {
        MainActivity map = MapFixture.openMap();
        String plots = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        String id = MapFixture.addFeature(plots, MapFixture.square(X, Y, 100));
        ((MelranexLayerFeatureInterface) MainActivity.getlayer(plots)).melranexAttribute(id, "名称", "一号");
        MapFixture.showDetails(map, new Point(X + 50, Y + 50));

        double k = Math.cos(Math.atan(Math.sinh((Y + 50) / 6378137)));
        List<String> texts = AppHost.texts(map);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("可编辑-面", plots, "名称", "一号", "备注", "中心经度", "107.793591", "33.787225",
                MelranexDelegate.melranexRound(400 * k, 2) + "米", MelranexDelegate.melranexRound(10000 * k * k, 2) + "平方米", "编辑")));
        assertTrue(texts.toString(), !texts.contains("dtTime") && !texts.contains("dtPic"));
    }

    /** A row tap asks for a text value; a field of preset values offers them; the value is stored. */
    @Test
    public void rowTapsEditTextAndPresetValues() throws Exception {
        MainActivity map = MapFixture.openMap();
        String plots = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        MelranexLayerFeatureInterface layer = (MelranexLayerFeatureInterface) MainActivity.getlayer(plots);
        String id = MapFixture.addFeature(plots, MapFixture.square(X, Y, 100));
        FramelayoutElementdetailBinding details = details(map);
        details.addFieldImg.performClick();
        MapFixture.addField(map, "地类", "预设值", "林地", "耕地");

        AppHost.tap(map, "名称");
        MapFixture.answer("一号");
        assertEquals("一号", layer.melranexAttribute(id, "名称"));
        assertTrue(AppHost.texts(map).contains("一号"));

        MapFixture.row(map, "地类").performClick();
        Activity choose = AppHost.start(AppHost.nextStarted(map));
        assertTrue(AppHost.texts(choose).containsAll(Arrays.asList("林地", "耕地")));
        AppHost.tap(choose, "耕地");
        AppHost.returnResult(map, choose);
        assertEquals("耕地", layer.melranexAttribute(id, "地类"));
        assertTrue(AppHost.texts(map).contains("耕地"));
    }

    /**
     * A field with a coded domain (as the PC assistant's layers carry) is picked level by
     * level; 清空 empties it; a value that is no integer is refused for an integer field.
     */
    @Test
    public void domainFieldsArePickedFromTheirTree() throws Exception {
        MainActivity map = MapFixture.openMap();
        String plots = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称", "编号");
        MelranexLayerFeatureInterface layer = (MelranexLayerFeatureInterface) MainActivity.getlayer(plots);
        JSONArray fields = layer.melranexFields();
        fields.getJSONObject(0).put("type", "integer").put("domain", new org.json.JSONObject().put("一号", new org.json.JSONObject()));
        fields.getJSONObject(1).put("domain", new org.json.JSONObject("{\"林地\":{\"乔木林\":{},\"灌木林\":{}},\"耕地\":{}}"));
        setFields(plots, fields);
        String id = MapFixture.addFeature(plots, MapFixture.square(X, Y, 100));
        details(map);

        AppHost.tap(map, "名称");
        Activity top = AppHost.start(AppHost.nextStarted(map));
        AppHost.tap(top, "林地");
        Activity below = AppHost.start(AppHost.nextStarted(top));
        assertTrue(AppHost.texts(below).containsAll(Arrays.asList("乔木林", "灌木林")));
        AppHost.tap(below, "乔木林");
        AppHost.returnResult(top, below);
        // Both pickers' intents look alike to the host, which keeps only the last one's request
        // code; the map gets its own back.
        Shadows.shadowOf(map).callOnActivityResult(MainActivity.REQUEST_DOMAIN, Shadows.shadowOf(top).getResultCode(), Shadows.shadowOf(top).getResultIntent());
        assertEquals("乔木林", layer.melranexAttribute(id, "名称"));

        AppHost.tap(map, "乔木林");
        Activity again = AppHost.start(AppHost.nextStarted(map));
        AppHost.tap(again, "清空");
        AppHost.returnResult(map, again);
        assertEquals("", layer.melranexAttribute(id, "名称"));

        AppHost.tap(map, "编号");
        Activity number = AppHost.start(AppHost.nextStarted(map));
        AppHost.tap(number, "一号");
        AppHost.returnResult(map, number);
        assertEquals("当前字段类型为整数，只能输入整数", AppHost.toast());
        assertEquals(null, layer.melranexAttribute(id, "编号"));
    }

    /** 编辑 opens all the fields in the edit screen; what is changed there shows in the details on return. */
    @Test
    public void editScreenChangesTheFields() throws Exception {
        MainActivity map = MapFixture.openMap();
        String plots = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        // a field without preset values, as the PC assistant's layers carry it
        JSONArray fields = ((MelranexLayerFeatureInterface) MainActivity.getlayer(plots)).melranexFields();
        fields.getJSONObject(0).remove("values");
        setFields(plots, fields);
        String id = MapFixture.addFeature(plots, MapFixture.square(X, Y, 100));
        details(map);
        AppHost.tap(map, "编辑");
        Activity edit = AppHost.start(AppHost.nextStarted(map));
        AppHost.pass(100);
        AppHost.tap(edit, "名称");
        MapFixture.answer("二号");
        assertTrue(AppHost.texts(edit).contains("二号"));
        MapFixture.find(MapFixture.find(edit.getWindow().getDecorView(), Toolbar.class), ImageButton.class).performClick();
        AppHost.returnResult(map, edit);
        AppHost.pass(100);
        assertEquals("二号", ((MelranexLayerFeatureInterface) MainActivity.getlayer(plots)).melranexAttribute(id, "名称"));
        assertTrue(AppHost.texts(map).contains("二号"));
    }

    /** 添加字段 adds a number field to the layer; it shows in the details and takes numbers only. */
    @Test
    public void addFieldAddsANumberColumn() throws Exception {
        MainActivity map = MapFixture.openMap();
        String plots = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        MelranexLayerFeatureInterface layer = (MelranexLayerFeatureInterface) MainActivity.getlayer(plots);
        String id = MapFixture.addFeature(plots, MapFixture.square(X, Y, 100));
        details(map).addFieldImg.performClick();
        MapFixture.addField(map, "面积", "数字");

        JSONArray fields = layer.melranexFields();
        assertEquals("面积", fields.getJSONObject(fields.length() - 1).getString("name"));
        assertEquals("double", fields.getJSONObject(fields.length() - 1).getString("type"));
        assertTrue(layer.melranexAttributes(id).containsKey("面积"));
        AppHost.tap(map, "面积");
        MapFixture.answer("十二");
        assertEquals("只能输入数字", AppHost.toast());
        MapFixture.answer("12.5");
        assertEquals(12.5, Double.parseDouble(layer.melranexAttribute(id, "面积")), 1e-9);
    }

    /** The details of the feature of the open map under the middle of the first square. */
    private static FramelayoutElementdetailBinding details(MainActivity map) {
        return DataBindingUtil.getBinding(MapFixture.showDetails(map, new Point(X + 50, Y + 50)).getChildAt(0));
    }

    /** Writes a layer's field list, as a layer made by the PC assistant carries it. */
    private static void setFields(String layer, JSONArray fields) throws Exception {
        Database db = new Database();
        db.open(new File(MelranexDelegate.melranexDataPath, layer + ".soly").getPath(), jsqlite.Constants.SQLITE_OPEN_READWRITE);
        db.key(MelranexDelegate.melranexKey(layer).getBytes());
        Stmt stmt = db.prepare("UPDATE metadata SET value = ? WHERE name = 'fields'");
        stmt.bind(1, fields.toString());
        stmt.step();
        stmt.close();
        db.close();
    }
}
