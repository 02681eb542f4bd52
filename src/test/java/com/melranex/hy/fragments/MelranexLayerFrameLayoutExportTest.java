/*
 * Robolectric tests of the layer panel's 导出 and 导出shp for a point layer that holds one feature
 * with an attribute and a photo. mapWithWell and more are static and package-visible, so they can
 * be shared; more opens the panel only when it is absent, then picks an entry from a row's pop-up.
 * Both tests go through login and membership using MelranexCreateMapActivityTest.logIn with a
 * number of days. They then check the bytes written: the layer file received by a local
 * MelranexPcAssistant, or the Shapefile set and photo in output_maps.
 */
package com.melranex.hy.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.esri.core.geometry.Point;
import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.activitys.MelranexCreateMapActivityTest;
import com.melranex.hy.activitys.MelranexScanMessageActivity;
import com.melranex.hy.activitys.MelranexScanMessageActivityTest;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.server.MelranexPcAssistant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The layer panel's 导出 (to the PC assistant) and 导出shp of a collected layer. */
@RunWith(RobolectricTestRunner.class)
public class MelranexLayerFrameLayoutExportTest {

    /** The open map 高德地图 with a collected point layer 井盖 of one feature (编号 J-1) and its photo. */
    static MainActivity mapWithWell() throws Exception {
        MainActivity map = MapFixture.openMap();
        String layer = MapFixture.createLayer(map, "井盖", MelranexConstants.LayerType.EDITPOINT, "编号");
        MelranexLayerFeatureInterface wells = (MelranexLayerFeatureInterface) MainActivity.getlayer(layer);
        String spId = MapFixture.addFeature(layer, new Point(12958000, 4825000));
        wells.melranexAttribute(spId, "编号", "J-1");
        // The photo is stored with all four numbers zero and then linked to the feature by name.
        wells.melranexPictures("p1.jpg", new byte[]{1, 2, 3}, 0, 0, 0, 0);
        wells.melranexPictures(spId, Collections.singletonList("p1.jpg"));
        return map;
    }

    /** Taps an entry of the 更多 pop-up of the layer's row in the layer panel (图层). */
    static void more(MainActivity map, String title, String entry) {
        if (MapFixture.find(map.getWindow().getDecorView(), MelranexLayerFrameLayout.class) == null) {
            AppHost.tap(map, "图层");
            AppHost.pass(100);
        }
        // img_right1 is the row's ⋯ button, and its menu is the latest pop-up recorded by
        // Robolectric.
        MapFixture.row(map, title).findViewById(R.id.img_right1).performClick();
        AppHost.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry);
    }

    /** 导出 sends the layer's file to the PC assistant whose code a member scans. */
    @Test
    public void exportALayerToThePcAssistant() throws Exception {
        File folder = Files.createTempDirectory("assistant").toFile();
        // The assistant writes what it receives into this temporary folder; the finally block
        // stops it even when an assertion fails.
        MelranexPcAssistant assistant = new MelranexPcAssistant(folder);
        assistant.start(0);
        try {
            MainActivity map = mapWithWell();
            more(map, "井盖", "导出");
            // 导出 does not send anything by itself; it starts the scan activity, which is then
            // driven directly.
            Intent intent = AppHost.nextStarted(map);
            assertEquals(MelranexScanMessageActivity.class.getName(), intent.getComponent().getClassName());
            Activity transfer = AppHost.start(intent);
            AppHost.tap(transfer, "马上导出");
            assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未登录"));

            // Thirty days makes a member, and the scanner also needs the camera permission before
            // the code is read from an album image.
            MelranexCreateMapActivityTest.logIn(30);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            AppHost.tap(transfer, "马上导出");
            MelranexScanMessageActivityTest.scanFromAlbum(transfer, assistant.url());
            // The activity finishes once the transfer ends, which is awaited for up to 10 s.
            assertTrue(AppHost.waitFor(transfer::isFinishing, 10000));
            assertEquals("成功", AppHost.toast());
            // The received file must equal the layer's .soly file byte for byte.
            assertArrayEquals(Files.readAllBytes(new File(MelranexDelegate.melranexDataPath, "井盖@高德地图.soly").toPath()),
                    Files.readAllBytes(new File(folder, "井盖@高德地图.soly").toPath()));
        } finally {
            assistant.stop();
        }
    }

    /** A member's 导出shp writes the layer as a Shapefile with its photo into output_maps. */
    @Test
    public void exportALayerAsShapefile() throws Exception {
        MainActivity map = mapWithWell();
        more(map, "井盖", "导出shp");
        AppHost.pass(100);
        // Export is refused first with no login, then with a login of 0 days.
        assertEquals("请先登录", AppHost.toast());
        MelranexCreateMapActivityTest.logIn(0);
        more(map, "井盖", "导出shp");
        AppHost.pass(100);
        assertEquals("请先开通会员", AppHost.toast());

        MelranexCreateMapActivityTest.logIn(30);
        more(map, "井盖", "导出shp");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("导出成功"), 10000));
        File out = new File(MelranexDelegate.melranexDataPath, "output_maps");
        // Output names carry a suffix after the layer name, so the files are matched by prefix,
        // and exactly one .shp must exist.
        File[] shp = out.listFiles((dir, name) -> name.startsWith("井盖@高德地图_") && name.endsWith(".shp"));
        assertEquals(1, shp.length);
        // Cutting off the four characters of ".shp" gives the path shared by the .dbf, .cpg and
        // .prj files.
        String base = shp[0].getPath().substring(0, shp[0].getPath().length() - 4);

        ByteBuffer header = ByteBuffer.wrap(Files.readAllBytes(shp[0].toPath()));
        // The main file header holds its file code 9994 big-endian at byte 0, while the shape type
        // at byte 32 is little-endian, where 1 means points.
        assertEquals(9994, header.order(ByteOrder.BIG_ENDIAN).getInt(0));
        assertEquals(1, header.order(ByteOrder.LITTLE_ENDIAN).getInt(32));
        // Bytes 36 and 44 hold the bounding box's minimum x and y, which for a single point are
        // its own map coordinates.
        assertEquals(12958000, header.getDouble(36), 1e-6);
        assertEquals(4825000, header.getDouble(44), 1e-6);

        byte[] dbf = Files.readAllBytes(new File(base + ".dbf").toPath());
        ByteBuffer table = ByteBuffer.wrap(dbf).order(ByteOrder.LITTLE_ENDIAN);
        // Byte 4 of the dBASE header holds the record count: one record for the one feature.
        assertEquals(1, table.getInt(4));
        // The table is decoded as GB2312, the code page named in the .cpg file, to find the field
        // name and its value.
        String all = new String(dbf, Charset.forName("GB2312"));
        assertTrue(all, all.contains("编号") && all.contains("J-1"));
        assertEquals("GB2312", new String(Files.readAllBytes(new File(base + ".cpg").toPath()), "UTF-8"));
        assertTrue(new File(base + ".prj").exists());
        // The photo's bytes are copied into output_maps under their stored name.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(out, "p1.jpg").toPath()));
    }
}
