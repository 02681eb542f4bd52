/*
 * Drives the layer-creation screen from a map that MapFixture opens. It fills the screen's bound
 * form views directly and taps controls by their labels. It then checks three things: the result
 * the screen returns, the row the map's layer list shows, and what is stored in the layer file and
 * the app database. openCreate and form are shared by all three tests. openCreate reaches the
 * screen through 图层 and 新建图层. form recovers that screen's data binding from the content root.
 * metadata reads one value back from a created layer's file.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityCreatelayerBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.utils.MelranexDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.Arrays;

import jsqlite.Database;
import jsqlite.Stmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A new collection layer with its fields and colours, made from the map's layer panel. */
@RunWith(RobolectricTestRunner.class)
public class MelranexCreateLayerActivityTest {

    /**
     * The fields are added as 面积 and then 地类, but the stored field array lists 地类 at index 0 and
     * 面积 at index 1. These assertions therefore fix that order.
     */
    @Test
    public void createsAPolygonLayerWithItsFieldsAndColours() throws Exception {
        MainActivity map = MapFixture.openMap();
        Activity create = openCreate(map);
        ActivityCreatelayerBinding form = form(create);
        // textView13 holds the layer name: typing 样地 gives a result name of 样地 followed by an @
        // suffix.
        form.textView13.setText("样地");
        // The refusal order in doneRefusesWhatIsMissing shows what this does: tapping imageView5
        // (and then waiting) clears the 未选择图层颜色 refusal.
        form.imageView5.performClick();
        AppHost.pass(100);
        MapFixture.pickColour(create, "边框颜色");
        AppHost.tap(create, "填充颜色");
        // 无填充 is picked from the latest popup window. It later shows up as the null style in the
        // renderer symbol's "style".
        AppHost.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "无填充");
        form.imageView.performClick();
        MapFixture.addField(create, "面积", "数字");
        form.imageView.performClick();
        MapFixture.addField(create, "地类", "预设值", "林地", "耕地");
        // Each field row shows its name and a type label. The preset type is labelled 预设, not 预设值
        // as in the add-field screen.
        assertTrue(AppHost.texts(create).containsAll(Arrays.asList("地类", "预设", "面积", "数字")));
        AppHost.tap(create, "完成");

        // The result intent carries the full suffixed name and a "type" of 6, and both are pinned
        // exactly.
        Intent result = Shadows.shadowOf(create).getResultIntent();
        assertEquals("样地@高德地图", result.getStringExtra("name"));
        assertEquals(6, result.getIntExtra("type", 0));
        // Handing the result to the map adds a row for the layer. The row's TextView shows the
        // bare name, without the @ suffix.
        AppHost.returnResult(map, create);
        AppHost.pass(100);
        assertEquals("样地", MapFixture.find(MapFixture.row(map, "样地"), android.widget.TextView.class).getText().toString());

        // The map looks up its layers by the full suffixed name.
        MelranexLayerFeatureInterface layer = (MelranexLayerFeatureInterface) MainActivity.getlayer("样地@高德地图");
        assertEquals("polygon", layer.melranexShapetype());
        JSONArray fields = layer.melranexFields();
        assertEquals("地类", fields.getJSONObject(0).getString("name"));
        // The preset values are stored as a JSON array in the order they were entered, and the 数字
        // type is stored as "double".
        assertEquals("[\"林地\",\"耕地\"]", fields.getJSONObject(0).getJSONArray("values").toString());
        assertEquals("面积", fields.getJSONObject(1).getString("name"));
        assertEquals("double", fields.getJSONObject(1).getString("type"));
        // The "renderer" metadata value is JSON text. Its symbol's outline colour is a four-number
        // array of 0–255 components.
        JSONObject symbol = new JSONObject(metadata("样地@高德地图", "renderer")).getJSONObject("symbol");
        assertEquals("esriSFSNull", symbol.getString("style"));
        assertEquals("[234,54,54,255]", symbol.getJSONObject("outline").getJSONArray("color").toString());
        // The app database's layer record gets "layerAnalysis" set to 1 for the new layer.
        assertEquals(1, MelranexDatabase.getInstance(MelranexDelegate.getDirPath(map)).getLayersInfo("样地@高德地图").get("layerAnalysis"));
    }

    /** 完成 refuses a layer without a name, without its colour, without a field, or under a name the map has. */
    @Test
    public void doneRefusesWhatIsMissing() throws Exception {
        // Each 完成 reports only the first thing missing. The requirements are therefore met one at
        // a time, in this order: name, layer colour, outline colour, a name not already taken,
        // then fields.
        MainActivity map = MapFixture.openMap();
        Activity create = openCreate(map);
        ActivityCreatelayerBinding form = form(create);
        AppHost.tap(create, "完成");
        assertEquals("未填写图层名称", AppHost.toast());
        // 路网 is a name the fixture map already has, so once both colours are set the refusal
        // becomes the duplicate-name one.
        form.textView13.setText("路网");
        AppHost.tap(create, "完成");
        assertEquals("未选择图层颜色", AppHost.toast());
        form.imageView5.performClick();
        AppHost.pass(100);
        AppHost.tap(create, "完成");
        assertEquals("未选择边框颜色", AppHost.toast());
        MapFixture.pickColour(create, "边框颜色");
        AppHost.tap(create, "完成");
        assertEquals("已存在相同名字的数据", AppHost.toast());
        form.textView13.setText("样地");
        AppHost.tap(create, "完成");
        assertEquals("未添加属性字段", AppHost.toast());
        // A refused 完成 neither closes the screen nor writes a layer file.
        assertFalse(create.isFinishing());
        assertFalse(new File(MelranexDelegate.melranexDataPath, "样地@高德地图.soly").exists());
    }

    /** The add-field screen takes a new name of letters, digits and underscores, not led by a digit, and distinct preset values. */
    @Test
    public void addFieldChecksTheNameAndThePresets() throws Exception {
        MainActivity map = MapFixture.openMap();
        Activity create = openCreate(map);
        // Adding 名称 first is what gives the duplicate-name case below something to clash with.
        form(create).imageView.performClick();
        MapFixture.addField(create, "名称", "文本");
        form(create).imageView.performClick();
        Activity add = AppHost.start(AppHost.nextStarted(create));
        AppHost.pass(100);
        // Each pair is a typed name and its expected toast. A hyphen and a leading digit get two
        // different messages. The assertion uses the typed name as its failure label.
        String[][] refused = {{"", "未设置字段名称"}, {"名称", "已存在相同名字字段名称"},
                {"地-类", "字段名只能包含中文、英文、数字，下划线，且第一位不能为数字和下划线"}, {"3号", "字段名只能包含中文、英文、数字，且第一位不能为数字"}};
        for (String[] name : refused) {
            MapFixture.typeInto(add, name[0]);
            AppHost.tap(add, "完成");
            assertEquals(name[0], name[1], AppHost.toast());
        }
        MapFixture.typeInto(add, "地类");
        // Choosing 预设值 and then tapping 完成 with no values entered is refused.
        AppHost.tap(add, "预设值");
        AppHost.tap(add, "完成");
        assertEquals("未设置预设值", AppHost.toast());
        // The preset list view is captured once, and its child count is read after the values are
        // added.
        ViewGroup presets = ((com.melranex.hy.databinding.ActivityAddfiledsBinding) DataBindingUtil.getBinding(((ViewGroup) add.findViewById(android.R.id.content)).getChildAt(0))).rcItems;
        // The same value is entered twice, and only the second entry is refused.
        for (String value : new String[]{"林地", "林地"}) {
            ((com.melranex.hy.databinding.ActivityAddfiledsBinding) DataBindingUtil.getBinding(((ViewGroup) add.findViewById(android.R.id.content)).getChildAt(0))).imageView.performClick();
            MapFixture.answer(value);
        }
        assertEquals("已存在林地预设值", AppHost.toast());
        AppHost.texts(add);
        // After the duplicate is refused, exactly one preset row remains.
        assertEquals(1, presets.getChildCount());
        assertFalse(add.isFinishing());
    }

    /**
     * Opens the create screen from the map's 图层 panel and starts the activity that 新建图层 launched,
     * which is the only way the tests reach it.
     */
    private static Activity openCreate(MainActivity map) throws Exception {
        AppHost.tap(map, "图层");
        AppHost.pass(100);
        AppHost.tap(map, "新建图层");
        Activity create = AppHost.start(AppHost.nextStarted(map));
        AppHost.pass(100);
        return create;
    }

    private static ActivityCreatelayerBinding form(Activity create) {
        // DataBindingUtil.getBinding returns null when the root view was not inflated through data
        // binding.
        return DataBindingUtil.getBinding(((ViewGroup) create.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** A metadata value of a layer file, read with the layer's key. */
    private static String metadata(String layer, String name) throws Exception {
        // The file is opened read-only, and the per-layer key is applied before the first query.
        // Only the first row matching the name is read.
        Database db = new Database();
        db.open(new File(MelranexDelegate.melranexDataPath, layer + ".soly").getPath(), jsqlite.Constants.SQLITE_OPEN_READONLY);
        db.key(MelranexDelegate.melranexKey(layer).getBytes());
        Stmt stmt = db.prepare("SELECT value FROM metadata WHERE name = ?");
        stmt.bind(1, name);
        stmt.step();
        String value = stmt.column_string(0);
        stmt.close();
        db.close();
        return value;
    }
}
