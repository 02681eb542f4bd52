/*
 * Exercises the 关于 screen against a local MelranexServer: the shown version string, the update
 * check's outcomes (newer version, none, no network) and the privacy link. The serving flag lets a
 * test stop the server midway without the @After hook stopping it a second time.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.content.Intent;

import com.melranex.hy.AppHost;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.server.MelranexServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 关于 shows the version, checks for an update and opens the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class MelranexAppInfoActivityTest {

    private final MelranexServer server = new MelranexServer();
    /**
     * True while this test's server runs; a test that stops the server itself clears it.
     */
    private boolean serving;

    @Before
    public void startServer() throws Exception {
        AppHost.serve(server);
        serving = true;
    }

    @After
    public void stopServer() {
        if (serving) server.stop();
    }

    /** A newer version is downloaded in the browser; the privacy page opens with agree/disagree. */
    @Test
    public void checkForAnUpdateAndOpenThePrivacyPage() throws Exception {
        // The published version is newer than the shown "2018.07.10.01"; false leaves it optional,
        // where the catalog test's forced case passes true.
        server.publishVersion("2018.08.01.01", "新增量测", false);
        Activity info = Robolectric.buildActivity(MelranexAppInfoActivity.class).setup().get();
        assertTrue(AppHost.texts(info).contains("2018.07.10.01"));
        AppHost.tap(info, "检查更新");
        // The check answers asynchronously; peek leaves the intent queued so nextStarted can still
        // take it.
        assertTrue(AppHost.waitFor(() -> org.robolectric.Shadows.shadowOf(info).peekNextStartedActivity() != null, 10000));
        Intent download = AppHost.nextStarted(info);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download address is https plus the delegate's server address plus a fixed APK path.
        assertEquals("https://" + MelranexDelegate.getIP() + "/admin/app/HY.apk", download.getDataString());

        AppHost.tap(info, "隐私政策");
        Intent privacy = AppHost.nextStarted(info);
        assertEquals(MelranexWebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy page is expected to be opened with the visible extra set to true.
        assertTrue(privacy.getBooleanExtra("visible", false));
    }

    /** Without a newer version the server's answer is shown; offline, a network error. */
    @Test
    public void updateCheckTellsWhenThereIsNoneOrNoNetwork() throws Exception {
        Activity info = Robolectric.buildActivity(MelranexAppInfoActivity.class).setup().get();
        AppHost.tap(info, "检查更新");
        // With nothing published, the server's reply is shown as a toast.
        assertTrue(AppHost.waitFor(() -> "已是最新版本".equals(AppHost.toast()), 10000));
        server.stop();
        // Cleared so the @After hook does not stop the server again.
        serving = false;
        AppHost.tap(info, "检查更新");
        assertTrue(AppHost.waitFor(() -> "网络错误".equals(AppHost.toast()), 10000));
        // Neither a no-update reply nor a network failure starts an activity.
        assertEquals(null, AppHost.nextStarted(info));
    }
}
