/*
 * Drives the map screen through its first switch to 轨迹 tracking and checks the background-run
 * settings flow under Robolectric. The test starts from MapFixture's open map and forces the
 * delegate's static first-run flag. It follows the offer dialog into the settings list and answers
 * the battery-optimization request through the shadowed PowerManager and a delivered activity
 * result. It then sends the second row to the app's own guide and checks that a later switch makes
 * no new offer. The helper reads the first row's icon resource so its state can be compared before
 * and after the grant.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LimitActivityTest {

    /**
     * The first switch to GPS tracking offers the background-run settings; there the battery
     * whitelist is asked for this app, and its row shows it granted once the system grants it; the
     * offer is not made again.
     */
    @Test
    public void backgroundRunPermissionsForTracking() throws Exception {
        MainActivity map = MapFixture.openMap();
        // as on a fresh install
        MelranexDelegate.isShowBackLimit = true;
        AppHost.tap(map, "量测");
        // Lets the work queued by the 量测 tap run before 轨迹 is tapped.
        AppHost.pass(100);
        AppHost.tap(map, "轨迹");
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(offer.getWindow().getDecorView()).contains("为了保证追踪的正常使用，请先设置后台权限"));
        offer.findViewById(R.id.melranex_dialog_positive).performClick();
        Activity limit = AppHost.start(AppHost.nextStarted(map));
        assertTrue(AppHost.texts(limit).containsAll(java.util.Arrays.asList("电池白名单", "后台权限")));
        // Before the grant the battery row shows the blue set-up icon; the same helper is checked
        // again after the grant against the open icon.
        assertEquals(R.mipmap.jurisdiction_set_up_blue, batteryIcon(limit));

        ((RecyclerView) limit.findViewById(R.id.mRecyclerView)).getChildAt(0).findViewById(R.id.mSettingImg).performClick();
        Intent ask = AppHost.nextStarted(limit);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, ask.getAction());
        assertEquals("package:" + limit.getPackageName(), ask.getDataString());
        // The shadowed PowerManager reports the whitelist before the result is delivered, so
        // anything the activity checks on return already sees the app as exempt.
        Shadows.shadowOf((PowerManager) limit.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(limit.getPackageName(), true);
        Shadows.shadowOf(limit).receiveResult(ask, Activity.RESULT_OK, null);
        AppHost.pass(100);
        assertEquals(R.mipmap.jurisdiction_set_up_open, batteryIcon(limit));

        // 后台权限 on a phone with no known auto-start screen (nothing handles the intent): the app's own guide
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((RecyclerView) limit.findViewById(R.id.mRecyclerView)).getChildAt(1).findViewById(R.id.mSettingImg).performClick();
        assertEquals(BackLimitActivity.class.getName(), AppHost.nextStarted(limit).getComponent().getClassName());

        // Finishing the settings screen leaves the map in front; tapping 十字 switches away so the
        // next 轨迹 tap is again a switch to tracking.
        limit.finish();
        AppHost.tap(map, "十字");
        AppHost.tap(map, "轨迹");
        // The latest dialog is still the earlier offer, already dismissed; that and an empty
        // started-intent queue show the offer was not made again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(AppHost.nextStarted(map));
    }

    private static int batteryIcon(Activity limit) {
        // Called only for its side effect before the RecyclerView's children are read; its result
        // is ignored.
        AppHost.texts(limit);
        ImageView icon = ((RecyclerView) limit.findViewById(R.id.mRecyclerView)).getChildAt(0).findViewById(R.id.mSettingImg);
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons are
        // compared by mipmap id rather than by pixels.
        return Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
