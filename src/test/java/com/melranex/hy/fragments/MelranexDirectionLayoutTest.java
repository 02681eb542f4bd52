/*
 * Robolectric tests of 方向 in a feature's details, which puts an arrow on the map where the
 * feature's photo was taken. photograph stores a photo record with a position and heading for a
 * feature. arrowsAt counts picture-marker graphics lying exactly on a point in the map's graphics
 * layers, leaving out MelranexLayerLocation. The tests compare those counts as the panel opens and
 * closes, and check the toasts for a feature with no photo and for a photo stored at 0, 0.
 */
package com.melranex.hy.fragments;

import android.databinding.DataBindingUtil;

import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.Layer;
import com.esri.core.geometry.Point;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.databinding.FramelayoutElementdetailBinding;
import com.melranex.hy.databinding.FramelayoutSearchresultBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.layer.MelranexLayerLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexDirectionLayoutTest {

    /** 方向 in a feature's details shows where its photo was taken as an arrow on the map, until closed. */
    @Test
    public void directionShowsWhereThePhotoWasTaken() throws Exception {
        MainActivity map = MapFixture.openMap();
        String layer = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        photograph(layer, MapFixture.addFeature(layer, MapFixture.square(1.2e7, 4e6, 100)), 1.2e7 + 10, 4e6 + 20);
        MapFixture.showDetails(map, new Point(1.2e7 + 50, 4e6 + 50));

        AppHost.tap(map, "方向");
        // the panel shows the photos once a background thread has handed them on
        assertTrue(AppHost.texts(map).toString(), AppHost.waitFor(() -> AppHost.texts(map).contains("1/1"), 5000));
        // The arrow sits at the photo's stored position, not at the centre of the feature.
        assertEquals(1, arrowsAt(new Point(1.2e7 + 10, 4e6 + 20)));

        // The direction panel's tool_icon closes it and removes its arrow with it.
        MapFixture.find(map.getWindow().getDecorView(), MelranexDirectionLayout.class).findViewById(R.id.tool_icon).performClick();
        assertEquals(0, arrowsAt(new Point(1.2e7 + 10, 4e6 + 20)));
    }

    /** No arrow without a photo, nor for a photo taken with no position. */
    @Test
    public void noArrowWithoutAPlaceToShow() throws Exception {
        MainActivity map = MapFixture.openMap();
        String layer = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        MapFixture.addFeature(layer, MapFixture.square(1.2e7, 4e6, 100));
        // This square lies 1000 units east, and its photo is stored at 0, 0, which counts as
        // having no position.
        photograph(layer, MapFixture.addFeature(layer, MapFixture.square(1.2e7 + 1000, 4e6, 100)), 0, 0);

        FramelayoutElementdetailBinding details = DataBindingUtil.getBinding(MapFixture.showDetails(map, new Point(1.2e7 + 50, 4e6 + 50)).getChildAt(0));
        AppHost.tap(map, "方向");
        // The tapped feature has no photo, so 方向 stops at a toast.
        assertEquals("未拍摄照片", AppHost.toast());
        // A search result panel is also open; it is closed as well before the second feature is
        // shown.
        details.toolIcon.performClick();
        ((FramelayoutSearchresultBinding) DataBindingUtil.getBinding(MapFixture.find(map.getWindow().getDecorView(), MelranexSearchResultFrameLayout.class).getChildAt(0))).toolIcon.performClick();

        MapFixture.showDetails(map, new Point(1.2e7 + 1050, 4e6 + 50));
        AppHost.tap(map, "方向");
        // The check on the photo's position runs after loading in the background, so the toast is
        // awaited before it is asserted.
        AppHost.waitFor(() -> "照片无位置信息".equals(AppHost.toast()), 5000);
        assertEquals("照片无位置信息", AppHost.toast());
        assertEquals(0, arrowsAt(new Point(0, 0)));
    }

    /** Stores a photo of the feature taken at x, y (0, 0: no position) facing east. */
    private static void photograph(String layer, String id, double x, double y) {
        MelranexLayerFeatureInterface features = (MelranexLayerFeatureInterface) MainActivity.getlayer(layer);
        features.melranexPictures(id, Collections.singletonList("/" + id + ".jpg"));
        // The last number is the heading: 90 (east) for a photo with a position, and 0 when x is
        // 0.
        features.melranexPictures("/" + id + ".jpg", new byte[]{1}, x, y, 0, x == 0 ? 0 : 90);
    }

    private static int arrowsAt(Point point) {
        int arrows = 0;
        for (Layer layer : MainActivity.mapView.getLayers()) {
            if (layer instanceof GraphicsLayer && !(layer instanceof MelranexLayerLocation)) {
                for (int id : ((GraphicsLayer) layer).getGraphicIDs()) {
                    Graphic graphic = ((GraphicsLayer) layer).getGraphic(id);
                    // Coordinates are compared exactly, so an arrow counts only when it is placed
                    // on the stored position itself.
                    if (graphic.getSymbol() instanceof PictureMarkerSymbol && graphic.getGeometry() instanceof Point
                            && ((Point) graphic.getGeometry()).getX() == point.getX() && ((Point) graphic.getGeometry()).getY() == point.getY()) {
                        arrows++;
                    }
                }
            }
        }
        return arrows;
    }
}
