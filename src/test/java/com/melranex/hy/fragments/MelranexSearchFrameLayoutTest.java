package com.melranex.hy.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;
import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MelranexSearchFrameLayoutTest {

    /**
     * J55: 搜索 → 位置 takes a longitude and latitude, marks the place and centres the map on it; a
     * place beyond the map is refused.
     */
    @Test
    public void locateACoordinate() throws Exception {
        MainActivity map = MapFixture.openMap();
        AppHost.tap(map, "搜索");
        AppHost.pass(100);
        View panel = MapFixture.find(map.getWindow().getDecorView(), MelranexSearchFrameLayout.class);
        AppHost.tap(panel, "位置");
        AppHost.pass(100);
        enter(panel, "经度", "200");
        enter(panel, "纬度", "33.787225");
        AppHost.tap(panel, "搜索");
        assertEquals("目标地已经超出当前地图范围", AppHost.toast());

        enter(panel, "200", "107.793591");
        AppHost.tap(panel, "搜索");
        Envelope shown = new Envelope();
        MainActivity.mapView.getExtent().queryEnvelope(shown);
        // the place on the map's plane, where its details showed it (to the metre: the shift to the
        // 高德 datum and back is approximate)
        assertEquals(1.2e7 + 50, shown.getCenterX(), 2);
        assertEquals(4e6 + 50, shown.getCenterY(), 2);
    }

    /** Types the value into the input that a tap on the row opens, and confirms it. */
    private static void enter(View panel, String row, String value) {
        AppHost.tap(panel, row);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.melranex_dialog_input)).setText(value);
        input.findViewById(R.id.melranex_dialog_positive).performClick();
        AppHost.pass(100);
    }
}
