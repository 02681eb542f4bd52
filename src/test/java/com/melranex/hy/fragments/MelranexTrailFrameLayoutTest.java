/*
 * Robolectric tests of the trail panel, which records GPS fixes into a trace layer and lists,
 * edits, deletes and continues saved trails. openTraceMap makes that layer by copying a line layer
 * into the data folder under the name 轨迹@外业, re-keying it and marking it as a trace in its
 * metadata, then opens the 外业 map. One test starts recording, runs the requested service by hand,
 * feeds three fixes, stops and saves. It then checks the saved name, length and point count, and
 * that the app's stored trail name is cleared. The other test seeds two trails directly in the
 * layer and works on them through the panel and the details view.
 */
package com.melranex.hy.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import com.esri.core.geometry.MultiPath;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polyline;
import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutTrailBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexTrailService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import jsqlite.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexTrailFrameLayoutTest {

    /**
     * A trail is recorded while the GPS moves (the app's service ticks each second), paused,
     * and saved with its name, length and times into the trace layer, where the list shows it.
     */
    @Test
    public void recordATrail() throws Exception {
        // Every test starts from a fresh trace layer, so the first trail saved gets the id "1".
        MainActivity map = openTraceMap();
        // A fix is given before the panel opens, so a position already exists when recording
        // starts.
        AppHost.gpsFix(33.787, 107.793, 500);
        FramelayoutTrailBinding trail = openTrails(map);
        trail.imageView20.performClick();
        // Robolectric records services that are started instead of running them, so the test reads
        // the intent and builds the service itself.
        Intent asked = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MelranexTrailService.class.getName(), asked.getComponent().getClassName());
        ServiceController<MelranexTrailService> service = Robolectric.buildService(MelranexTrailService.class, asked).create();
        AppHost.pass(100);
        // named after the time it starts
        String named = null;
        for (String text : AppHost.texts(map)) {
            // Keeps the last text shaped like 8 digits, an underscore and 6 digits, the name given
            // from the start time.
            named = text.matches("\\d{8}_\\d{6}") ? text : named;
        }
        assertNotNull(AppHost.texts(map).toString(), named);
        final String name = named;

        // walking north, 0.001 degrees at each fix
        for (int i = 0; i <= 2; i++) {
            // Each step adds 0.001° of latitude, about 111 m, so the three fixes span two steps of
            // roughly 222 m in all.
            AppHost.gpsFix(33.787 + 0.001 * i, 107.793, 500);
            final double y = map.melranexLayerLocation.melranexHere().b;
            // Polls until the last vertex of the trail's line has the same Y as the position the
            // location layer reports after this fix, so every fix lands as a point before the next
            // one is sent.
            assertTrue(AppHost.waitFor(() -> {
                MultiPath line = (MultiPath) map.trailLayer.melranexShape();
                return line != null && line.getPoint(line.getPointCount() - 1).getY() == y;
            }, 5000));
        }
        // The same button stops recording, and the app asks for the service to stop.
        trail.imageView20.performClick();
        assertEquals(MelranexTrailService.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // The service built by hand must also be destroyed by hand to match that stop.
        service.destroy();
        trail.textView43.performClick();
        // saved: the panel is ready for a new trail
        assertTrue(AppHost.waitFor(() -> AppHost.texts(map).contains("新轨迹"), 5000));

        MelranexLayerFeatureInterface layer = (MelranexLayerFeatureInterface) MainActivity.getlayer("轨迹@外业");
        HashMap<String, String> saved = layer.melranexAttributes("1");
        assertEquals(name, saved.get("名称"));
        // Two steps of 0.001° of latitude give the asserted 222.69 m, shown both in the attributes
        // and in the list.
        assertEquals("222.69米", saved.get("里程"));
        assertTrue(AppHost.texts(map).contains("222.69米"));
        // One vertex per fix: three fixes give three points.
        assertEquals(3, ((MultiPath) layer.melranexShape("1")).getPointCount());
        // After a save, no trail name is kept in the app's config, so nothing is left to continue.
        assertNull(MelranexDatabase.getInstance(MelranexDelegate.getDirPath(map)).getAppConfigDetail("tracingname"));
    }

    /**
     * A saved trail is renamed and annotated from its details, another is deleted from the
     * list, and the first is continued: recording resumes under its name and its time so far.
     */
    @Test
    public void renameAnnotateDeleteAndContinueTrails() throws Exception {
        MainActivity map = openTraceMap();
        MelranexLayerFeatureInterface layer = (MelranexLayerFeatureInterface) MainActivity.getlayer("轨迹@外业");
        String morning = recorded(layer, "早上", 1.2e7);
        String evening = recorded(layer, "傍晚", 1.2e7 + 500);
        FramelayoutTrailBinding trail = openTrails(map);
        List<String> texts = AppHost.texts(map);
        // The trail added second is listed above the first.
        assertTrue(texts.toString(), texts.indexOf("傍晚") < texts.indexOf("早上"));

        AppHost.tap(trail.rcItems, "早上");
        AppHost.pass(100);
        View details = MapFixture.find(map.getWindow().getDecorView(), MelranexTrailInfoFrameLayout.class);
        assertTrue(AppHost.texts(details).containsAll(Arrays.asList("早上", "时长", "00:01:40")));
        // Renaming in the details writes straight to the layer's 名称 attribute.
        answer(details, "早上", "上午");
        // The 备注 row is scrolled into view first, since only laid-out rows can be tapped.
        AppHost.scrollTo(details.findViewById(R.id.rc_items), "备注");
        answer(details, "备注", "路况好");
        assertEquals("上午", layer.melranexAttributes(morning).get("名称"));
        // The note is stored under the attribute dtMark, not under 备注.
        assertEquals("路况好", layer.melranexAttributes(morning).get("dtMark"));
        texts = AppHost.texts(details);
        assertEquals("路况好", texts.get(texts.indexOf("备注") + 1));
        texts = AppHost.texts(trail.rcItems);
        // The list shows the new name but not the note.
        assertTrue(texts.toString(), texts.contains("上午") && !texts.contains("路况好"));

        // The row's right menu deletes the trail at once: the shape is null with no dialog
        // answered.
        rowOf(trail, "傍晚").findViewById(R.id.right_menu).performClick();
        assertNull(layer.melranexShape(evening));
        assertFalse(AppHost.texts(trail.rcItems).contains("傍晚"));

        AppHost.tap(details, "继续");
        AppHost.pass(100);
        assertFalse(AppHost.texts(map).contains("继续"));
        assertEquals("上午", MelranexDatabase.getInstance(MelranexDelegate.getDirPath(map)).getAppConfigDetail("tracingname"));
        // 00:01:40 is 100 s, kept as 100000 ms so that continued recording adds to the time so
        // far.
        assertEquals("100000", MelranexDatabase.getInstance(MelranexDelegate.getDirPath(map)).getAppConfigDetail("tracingtime"));
        assertTrue(AppHost.texts(trail.getRoot()).contains("上午"));
    }

    /** A trail saved earlier: a 100 m line going north from x, 1 min 40 s long. */
    private static String recorded(MelranexLayerFeatureInterface layer, String name, double x) {
        // 100 plane units north; at latitude 33.8° that is 100 × cos(33.8°) ≈ 83.10 m on the
        // ground, the 里程 stored.
        Polyline line = new Polyline();
        line.startPath(new Point(x, 4e6));
        line.lineTo(new Point(x, 4e6 + 100));
        HashMap<String, String> infos = new HashMap<>();
        infos.put("名称", name);
        infos.put("开始时间", "2026年12月17日 08:00:00");
        infos.put("结束时间", "2026年12月17日 08:01:40");
        infos.put("时长", "00:01:40");
        infos.put("用时", "00:01:40");
        infos.put("里程", "83.10米");
        // Returns the id the layer gives the new feature.
        return layer.melranexShape(line, infos);
    }

    /** Taps the row, types the answer into the input it opens, and confirms it. */
    private static void answer(View panel, String row, String text) {
        AppHost.tap(panel, row);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.melranex_dialog_input)).setText(text);
        input.findViewById(R.id.melranex_dialog_positive).performClick();
        AppHost.pass(100);
    }

    private static View rowOf(FramelayoutTrailBinding trail, String name) {
        // Only laid-out children can be searched, so the helper fails with an AssertionError on a
        // trail that is not on screen.
        AppHost.texts(trail.rcItems);
        for (int i = 0; i < trail.rcItems.getChildCount(); i++) {
            if (AppHost.texts(trail.rcItems.getChildAt(i)).contains(name)) {
                return trail.rcItems.getChildAt(i);
            }
        }
        throw new AssertionError("no trail " + name);
    }

    /** The trail panel, from the 轨迹 tool under 更多. */
    private static FramelayoutTrailBinding openTrails(MainActivity map) {
        AppHost.tap(map, "更多");
        AppHost.tap(AppHost.popup(), "轨迹");
        AppHost.pass(100);
        // The panel's binding belongs to its first child view, not to the MelranexTrailFrameLayout
        // itself.
        return DataBindingUtil.getBinding(MapFixture.find(map.getWindow().getDecorView(), MelranexTrailFrameLayout.class).getChildAt(0));
    }

    /**
     * The map 外业 with a trace layer 轨迹 of the kind the PC side makes (a line layer with the trail
     * fields, marked istrace): here a line layer made in the app, copied into the data folder
     * under the new name.
     */
    private static MainActivity openTraceMap() throws Exception {
        Activity catalog = AppHost.openCatalog();
        AppHost.tap(catalog, MapFixture.MAP);
        // A line layer with the trail fields is made in the default map first, as the template for
        // the trace layer.
        MainActivity map = (MainActivity) AppHost.start(AppHost.nextStarted(catalog));
        String made = MapFixture.createLayer(map, "轨迹", MelranexConstants.LayerType.EDITPOLYLINE, "名称", "创建者", "开始时间", "结束时间", "时长", "里程", "用时");
        // The map screen is left and ended before its layer file is copied.
        map.onBackPressed();
        AppHost.end(map);
        File trace = new File(MelranexDelegate.melranexDataPath, "轨迹@外业.soly");
        Files.copy(new File(MelranexDelegate.melranexDataPath, made + ".soly").toPath(), trace.toPath());
        Database db = new Database();
        db.open(trace.getPath(), jsqlite.Constants.SQLITE_OPEN_READWRITE);
        // The copy still carries the key of the made layer's name; it is opened with that key and
        // re-keyed to the key of 轨迹@外业, since the key is derived from the name.
        db.key(MelranexDelegate.melranexKey(made).getBytes());
        db.rekey(MelranexDelegate.melranexKey("轨迹@外业").getBytes());
        // The name stored inside the metadata must match the new file name as well.
        db.exec("UPDATE metadata SET value = '轨迹@外业' WHERE name = 'name'", null);
        // The istrace row marks the layer as the map's trace layer.
        db.exec("INSERT INTO metadata VALUES ('istrace', '1')", null);
        db.close();
        // A refresh makes the catalog pick up the new file as the map 外业.
        MelranexMapListFragmentTest.pullToRefresh(MelranexMapListFragmentTest.mapList(catalog));
        AppHost.waitFor(() -> AppHost.texts(catalog).contains("外业"), 10000);
        AppHost.tap(catalog, "外业");
        return (MainActivity) AppHost.start(AppHost.nextStarted(catalog));
    }
}
