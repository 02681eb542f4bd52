/*
 * Tests the invite screen and also offers two helpers that other tests reuse: myCode reads the
 * logged-in user's code and open waits until the screen shows it. The listing test has eleven
 * friends claim the code straight on the server, then checks that the screen loads them ten per
 * page. Each test gets a reset AppHost and a fresh server.
 */
package com.melranex.hy.activitys;

import android.app.Activity;

import com.melranex.hy.AppHost;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityInviteBinding;
import com.melranex.hy.server.MelranexServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexInviteActivityTest {

    private final MelranexServer server = new MelranexServer();

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        AppHost.serve(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The invite screen shows my code; the friends who entered it are listed, ten at a time. */
    @Test
    public void friendsWhoEnteredMyCodeAreListed() throws Exception {
        server.addUser("13800000007", MelranexDelegate.melranexMD5("secret1"), "测绘员");
        MelranexLoginActivityTest.logIn("13800000007", "secret1");
        Activity catalog = AppHost.openCatalog();
        String code = myCode(catalog);
        OkHttpClient client = new OkHttpClient();
        // Eleven friends, i = 10 to 20, get distinct phones and names 朋友10 to 朋友20, one more than
        // a page holds.
        for (int i = 10; i <= 20; i++) {
            // each friend enters the code on a phone of their own
            String friend = server.addUser("139000000" + i, MelranexDelegate.melranexMD5("secret1"), "朋友" + i);
            // Each claim goes straight to the server with the code and the friend's id, not
            // through the app's screens.
            JSONObject claim = new JSONObject().put("method", "beinvitedbycode").put("invitecode", code).put("app", "HY").put("userid", friend);
            Request request = new Request.Builder().url("https://" + MelranexDelegate.getIP() + "/oa/service/sale/inviteforuser.aspx")
                    .post(RequestBody.create(MediaType.parse("application/json"), claim.toString())).build();
            try (Response response = client.newCall(request).execute()) {
                // The server must answer each claim with a body containing the quoted "ok".
                assertTrue(response.body().string().contains("\"ok\""));
            }
        }

        Activity invite = open(catalog);
        ActivityInviteBinding binding = AppHost.binding(invite);
        // The first page ends at 朋友19 with exactly 10 rows, so 朋友20 is absent until the next page
        // loads.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(invite).contains("朋友19"), 10000));
        assertEquals(10, binding.recyclerview.getAdapter().getItemCount());
        // Dragging the swipe layout up asks for the next page, which adds only 朋友20, giving 11
        // rows.
        AppHost.dragUp(binding.swipe);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(invite).contains("朋友20"), 10000));
        assertEquals(11, binding.recyclerview.getAdapter().getItemCount());
    }

    /** The invite code the logged-in user's invite screen shows. */
    static String myCode(Activity catalog) throws Exception {
        // Opens a fresh invite screen on each call and reads the code shown in textview1.
        return ((ActivityInviteBinding) AppHost.binding(open(catalog))).textview1.getText().toString();
    }

    /** The invite screen, as the 我的 tab opens it, once it shows the user's code. */
    static Activity open(Activity catalog) throws Exception {
        Activity invite = AppHost.fromUserTab(catalog, "邀请好友");
        ActivityInviteBinding binding = AppHost.binding(invite);
        // The code is fetched asynchronously; a six-character text marks it as loaded.
        assertTrue(AppHost.waitFor(() -> binding.textview1.getText().length() == 6, 10000));
        return invite;
    }
}
