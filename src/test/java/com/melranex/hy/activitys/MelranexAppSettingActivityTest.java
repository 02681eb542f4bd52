/*
 * Checks the 系统设置 screen's two switches and its cache clearing against the app's local config
 * database. config() and openSettings() are package-visible helpers that other tests import.
 * openSettings builds a catalog, waits for its map list, goes to 我的 and starts 系统设置 from the
 * intent the catalog recorded. Each switch is tapped twice, and the stored value is read after
 * each tap.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.CacheUtils;
import com.melranex.hy.AppHost;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.utils.MelranexDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexAppSettingActivityTest {

    @Before
    public void setUp() {
        AppHost.reset();
        AppHost.grantStorageAndLocation();
    }

    /**
     * The config database sits under the directory the delegate gives for the application.
     */
    static MelranexDatabase config() {
        return MelranexDatabase.getInstance(MelranexDelegate.getDirPath(RuntimeEnvironment.getApplication()));
    }

    /** 系统设置, opened from the 我的 tab of the catalog. */
    static Activity openSettings() throws Exception {
        MelranexCatalogActivity catalog = Robolectric.buildActivity(MelranexCatalogActivity.class).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(catalog).contains("高德地图"), 10000));
        AppHost.tap(catalog, "我的");
        AppHost.pass(100);
        AppHost.tap(catalog, "系统设置");
        return AppHost.start(AppHost.nextStarted(catalog));
    }

    /** The help and photo label switches are stored, help on shows every tip again, the thumbnails are cleared. */
    @Test
    public void toggleHelpAndPhotoLabelAndClearTheThumbnails() throws Exception {
        // One 20×20 bitmap goes into the "imagethumbnail" cache before the screen opens, so the
        // shown cache size starts above "0B".
        CacheUtils.getInstance("imagethumbnail").put("10001_1.jpg", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        Activity settings = openSettings();
        assertFalse(AppHost.texts(settings).contains("0B"));
        // Help entry 3 is marked known (1) so that the reset caused by turning help back on can be
        // observed.
        config().setHelpKnown(3, 1);

        AppHost.tap(settings, "帮助提示");
        // The first tap turns help off, stored as "0"; the second turns it back on as "1".
        assertEquals("0", config().getAppConfigDetail("needhelp"));
        AppHost.tap(settings, "帮助提示");
        assertEquals("1", config().getAppConfigDetail("needhelp"));
        // Turning help on sets the tip's isknown back to 0, as checked here for entry 3.
        assertEquals(0, config().getHelpInfo(3).get("isknown"));

        AppHost.tap(settings, "照片标注");
        assertEquals("0", config().getAppConfigDetail("photolabel"));
        AppHost.tap(settings, "照片标注");
        assertEquals("1", config().getAppConfigDetail("photolabel"));

        AppHost.tap(settings, "清除缓存");
        // Clearing empties the thumbnail cache, and the screen then shows its size as "0B".
        assertEquals(0, CacheUtils.getInstance("imagethumbnail").getCacheSize());
        assertTrue(AppHost.texts(settings).contains("0B"));
    }
}
