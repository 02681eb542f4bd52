/*
 * Opens the web page screen with a url and a visible flag and checks how it answers its caller: 同意
 * finishes it with RESULT_OK, 不同意 finishes it with RESULT_CANCELED, and with the flag false no 同意
 * text is shown.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.melranex.hy.AppHost;
import com.melranex.hy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page with 同意 / 不同意 that tells its caller the answer. */
@RunWith(RobolectricTestRunner.class)
public class MelranexWebViewActivityTest {

    /**
     * Each call builds a fresh activity through create, start and resume, so every answer is
     * checked on its own screen with its own result.
     */
    private static Activity page(boolean visible) {
        Intent intent = new Intent().putExtra("url", "https://www.vendor.example/oa/service/clause/registerforzt.html").putExtra("visible", visible);
        return Robolectric.buildActivity(MelranexWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void agreeOrDisagreeIsTheResult() {
        Activity agree = page(true);
        assertEquals("https://www.vendor.example/oa/service/clause/registerforzt.html",
                shadowOf((WebView) agree.findViewById(R.id.webview)).getLastLoadedUrl());
        AppHost.tap(agree, "同意");
        assertTrue(agree.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(agree).getResultCode());

        Activity disagree = page(true);
        AppHost.tap(disagree, "不同意");
        assertTrue(disagree.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(disagree).getResultCode());

        // List.contains matches whole texts, so this checks only that no 同意 text is shown when
        // visible is false.
        assertFalse(AppHost.texts(page(false)).contains("同意"));
    }
}
