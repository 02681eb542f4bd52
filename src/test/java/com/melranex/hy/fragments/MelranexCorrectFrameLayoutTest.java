package com.melranex.hy.fragments;

import android.databinding.DataBindingUtil;

import com.esri.core.geometry.Point;
import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.databinding.FramelayoutElementdetailBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexCorrectFrameLayoutTest {

    /**
     * J52: 更多 → 合并, then taps on the map pick the features to merge (a second tap lets one go);
     * 完成 unites them into the feature whose details were open and deletes the others.
     */
    @Test
    public void mergePolygons() throws Exception {
        MainActivity map = MapFixture.openMap();
        String layer = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        String west = MapFixture.addFeature(layer, MapFixture.square(1.2e7, 4e6, 100));
        String east = MapFixture.addFeature(layer, MapFixture.square(1.2e7 + 100, 4e6, 100));
        FramelayoutElementdetailBinding details = DataBindingUtil.getBinding(MapFixture.showDetails(map, new Point(1.2e7 + 50, 4e6 + 50)).getChildAt(0));
        details.lin3.performClick();
        AppHost.tap(AppHost.popup(), "合并");
        AppHost.pass(100);
        assertTrue(AppHost.texts(map).toString(), AppHost.texts(map).contains("请点选需要合并的图斑"));

        pick(map, new Point(1.2e7 + 150, 4e6 + 50), "已选择 1");
        pick(map, new Point(1.2e7 + 150, 4e6 + 50), "已选择 0");
        pick(map, new Point(1.2e7 + 150, 4e6 + 50), "已选择 1");
        AppHost.tapImage(MapFixture.find(map.getWindow().getDecorView(), MelranexCorrectFrameLayout.class), R.mipmap.btn_done);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(map).contains("13815.35平方米"), 5000));

        MelranexLayerFeatureInterface features = (MelranexLayerFeatureInterface) MainActivity.getlayer(layer);
        assertEquals(20000, features.melranexShape(west).calculateArea2D(), 1e-6);
        assertNull(features.melranexShape(east));
    }

    /** A tap on the map while the merge panel is open, and what it then says it has picked. */
    private static void pick(MainActivity map, Point point, String picked) throws InterruptedException {
        MapFixture.tapMap(point);
        assertTrue(AppHost.texts(map).toString(), AppHost.waitFor(() -> AppHost.texts(map).contains(picked), 3000));
    }
}
