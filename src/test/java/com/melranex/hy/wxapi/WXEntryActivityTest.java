/*
 * Robolectric test: starts the WeChat entry activity, then reads back from Robolectric's shadows
 * what it broadcast and which activity it started.
 */
package com.melranex.hy.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * When WeChat returns to the app's entry screen, the screen registers the app with WeChat,
     * sends it a web page to share in a chat and closes.
     */
    @Test
    public void sharesAWebPageToAChatAndCloses() {
        // setup() runs create, start and resume in turn, so everything the activity does on
        // creation is done before the assertions.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).setup().get();

        assertTrue(entry.isFinishing());
        // Index 0 means the registration must be the first broadcast.
        assertEquals("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER",
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        // Robolectric records the start instead of launching anything, so the intent's extras can
        // be read here.
        Intent sent = Shadows.shadowOf(entry).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("http://www.baidu.com/", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("Hi,Tips", sent.getStringExtra("_wxobject_title"));
        assertEquals("这是一个应用", sent.getStringExtra("_wxobject_description"));
        // The -1 default makes a missing scene extra fail the check.
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }
}
