/*
 * Checks entering an invite code on the input screen reached from the invite screen. An inviter
 * logs in first so their six-character code can be read, then a second user logs in and tries an
 * invalid code followed by the inviter's. Each test starts from a reset AppHost and a fresh local
 * server that is stopped afterwards.
 */
package com.melranex.hy.activitys;

import android.app.Activity;

import com.melranex.hy.AppHost;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityInputinvitecodeBinding;
import com.melranex.hy.server.MelranexServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MelranexInputInviteActivityTest {

    private final MelranexServer server = new MelranexServer();

    @Before
    public void setUp() throws Exception {
        // Reset comes before serve, so nothing left from an earlier test reaches this server.
        AppHost.reset();
        AppHost.serve(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A wrong code is refused; the inviter's code is taken, with no bonus days, and the invite screen then names the inviter. */
    @Test
    public void inviterCodeIsTakenWithNoDays() throws Exception {
        server.addUser("13800000008", MelranexDelegate.melranexMD5("secret1"), "邀请人");
        MelranexLoginActivityTest.logIn("13800000008", "secret1");
        // The catalog is opened while the inviter is logged in, so myCode reads the inviter's
        // code.
        Activity catalog = AppHost.openCatalog();
        String code = MelranexInviteActivityTest.myCode(catalog);
        server.addUser("13800000009", MelranexDelegate.melranexMD5("secret1"), "新用户");
        MelranexLoginActivityTest.logIn("13800000009", "secret1");
        MelranexDelegate.getLoginInfo(); // as the 我的 tab does when the login screen closes

        Activity invite = MelranexInviteActivityTest.open(catalog);
        AppHost.tap(invite, "获取");
        // The input screen is started for a result, so its intent is taken from the shadow and
        // launched by hand.
        ShadowActivity.IntentForResult get = shadowOf(invite).getNextStartedActivityForResult();
        Activity input = AppHost.start(get.intent);
        ActivityInputinvitecodeBinding binding = AppHost.binding(input);
        binding.txtPhone.setText("ZZZZZZ");
        // Lets the typed code settle before 领取 is tapped.
        AppHost.pass(100);
        AppHost.tap(input, "领取");
        // The code is checked by the server, so the refusal toast comes asynchronously.
        assertTrue(AppHost.waitFor(() -> ShadowToast.getLatestToast() != null, 10000));
        assertEquals("邀请码无效", AppHost.toast());

        binding.txtPhone.setText(code);
        AppHost.pass(100);
        AppHost.tap(input, "领取");
        // RESULT_OK marks the accepted code. The dialog then reports zero days, and the inviter's
        // name goes back in the "name" extra.
        assertTrue(AppHost.waitFor(() -> shadowOf(input).getResultCode() == Activity.RESULT_OK, 10000));
        List<String> dialog = AppHost.dialogTexts();
        assertTrue(dialog.toString(), dialog.contains("已成功领取0天"));
        assertEquals("邀请人", shadowOf(input).getResultIntent().getStringExtra("name"));
        assertTrue(AppHost.texts(input).contains("邀请人"));
        // After success the code field is hidden and the inviter's name is shown in its place.
        assertFalse(binding.txtPhone.isShown());

        AppHost.tap(input, "继续");
        // Once the result is back, the invite screen passes the inviter's name on to the next
        // input screen it starts.
        AppHost.returnResult(invite, input);
        AppHost.tap(invite, "获取");
        assertEquals("邀请人", shadowOf(invite).getNextStartedActivityForResult().intent.getStringExtra("name"));
    }
}
