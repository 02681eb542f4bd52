/*
 * Drives two tools of the correction panel on the open map. Merging opens a feature's details,
 * picks 合并 from 更多, and toggles other features with map taps until 完成 unites them. The photo tool
 * needs a 照片 point layer; it takes a picture with the camera screen, then places a point under the
 * pin where the map was dragged. The stored shapes, attributes and pictures are read back through
 * the layer interface.
 */
package com.melranex.hy.fragments;

import android.Manifest;
import android.app.Activity;
import android.databinding.DataBindingUtil;

import com.esri.core.geometry.Point;
import com.melranex.baselibrary.data.protocol.AttributeImageInfo;
import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutElementdetailBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexCorrectFrameLayoutTest {

    /**
     * 更多 → 合并, then taps on the map pick the features to merge (a second tap lets one go);
     * 完成 unites them into the feature whose details were open and deletes the others.
     */
    @Test
    public void mergePolygons() throws Exception {
        MainActivity map = MapFixture.openMap();
        String layer = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        String west = MapFixture.addFeature(layer, MapFixture.square(1.2e7, 4e6, 100));
        // The east square shares west's edge at x+100, so their union is a 200 by 100 rectangle.
        String east = MapFixture.addFeature(layer, MapFixture.square(1.2e7 + 100, 4e6, 100));
        // The tap at (x+50, y+50) opens the details of west, the feature that keeps the merged
        // shape.
        FramelayoutElementdetailBinding details = DataBindingUtil.getBinding(MapFixture.showDetails(map, new Point(1.2e7 + 50, 4e6 + 50)).getChildAt(0));
        details.lin3.performClick();
        AppHost.tap(AppHost.popup(), "合并");
        AppHost.pass(100);
        assertTrue(AppHost.texts(map).toString(), AppHost.texts(map).contains("请点选需要合并的图斑"));

        // Each tap at the middle of east toggles it: picked, let go, then picked again.
        pick(map, new Point(1.2e7 + 150, 4e6 + 50), "已选择 1");
        pick(map, new Point(1.2e7 + 150, 4e6 + 50), "已选择 0");
        pick(map, new Point(1.2e7 + 150, 4e6 + 50), "已选择 1");
        AppHost.tapImage(MapFixture.find(map.getWindow().getDecorView(), MelranexCorrectFrameLayout.class), R.mipmap.btn_done);
        // The details show the merged area in square metres: 13815.35 for the 200 by 100
        // rectangle.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(map).contains("13815.35平方米"), 5000));

        MelranexLayerFeatureInterface features = (MelranexLayerFeatureInterface) MainActivity.getlayer(layer);
        // West now covers the whole 20000 in map units, and east has no shape left.
        assertEquals(20000, features.melranexShape(west).calculateArea2D(), 1e-6);
        assertNull(features.melranexShape(east));
    }

    /**
     * The 拍照 tool takes a photo with the camera screen, then the map is dragged under the pin
     * and 完成 puts a point with the photo and where it was taken into the map's 照片 layer; a map
     * without one says so.
     */
    @Test
    public void geotaggedPhotoOntoTheMap() throws Exception {
        MainActivity map = MapFixture.openMap();
        AppHost.tap(map, "更多");
        AppHost.tap(AppHost.popup(), "拍照");
        // Without a 照片 layer the tool stops at this toast and opens no camera.
        assertEquals("地图中没有照片图层", AppHost.toast());

        String photos = MapFixture.createLayer(map, "照片", MelranexConstants.LayerType.EDITPOINT, "说明");
        // Camera permission and a location fix are set up first; the picture's coordinates are
        // checked against the location later.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost.gpsFix(33.787, 107.793, 500);
        AppHost.tap(map, "更多");
        AppHost.tap(AppHost.popup(), "拍照");
        Activity camera = AppHost.start(AppHost.nextStarted(map));
        AppHost.shoot(camera);
        AppHost.returnResult(map, camera);
        AppHost.pass(100);
        assertTrue(AppHost.texts(map).contains("拖动地图选择照片位置"));

        MapFixture.crossAt(map, new Point(1.2e7, 4e6));
        // The pin is the cross's screen position turned into map coordinates; the new point must
        // land there exactly.
        Point pin = MainActivity.mapView.toMapPoint(map.getCrossX(), map.getPhotoCrossY());
        AppHost.tapImage(MapFixture.find(map.getWindow().getDecorView(), MelranexCorrectFrameLayout.class), R.mipmap.btn_done);

        MelranexLayerFeatureInterface layer = (MelranexLayerFeatureInterface) MainActivity.getlayer(photos);
        // The test reads the point under id 1, in the layer created just before.
        Point point = (Point) layer.melranexShape("1");
        assertEquals(pin.getX(), point.getX(), 1e-6);
        assertEquals(pin.getY(), point.getY(), 1e-6);
        // dtTime holds 17 digits, and the picture name carries a 17-digit stamp as well.
        assertTrue(layer.melranexAttributes("1").get("dtTime").matches("\\d{17}"));
        String name = layer.melranexPictures("1").get(0);
        assertTrue(name, name.matches("/_照片@高德地图_\\d{17}\\.jpg"));
        AttributeImageInfo photo = layer.melranexGetPicture(name);
        // The stored picture bytes match image.jpg in the data path, and its X and Y are where the
        // location layer puts the device, not the pin.
        assertArrayEquals(Files.readAllBytes(new File(MelranexDelegate.melranexDataPath, "image.jpg").toPath()), photo.getPictureByte());
        assertEquals(map.melranexLayerLocation.melranexHere().a, photo.getX(), 1e-6);
        assertEquals(map.melranexLayerLocation.melranexHere().b, photo.getY(), 1e-6);
        assertFalse(AppHost.texts(map).contains("拖动地图选择照片位置"));
    }

    /** A tap on the map while the merge panel is open, and what it then says it has picked. */
    private static void pick(MainActivity map, Point point, String picked) throws InterruptedException {
        // waitFor polls for up to 3000 ms for the count text; if it fails, the current texts are
        // shown in the message.
        MapFixture.tapMap(point);
        assertTrue(AppHost.texts(map).toString(), AppHost.waitFor(() -> AppHost.texts(map).contains(picked), 3000));
    }
}
