/*
 * Logs a user in against a local MelranexServer, opens the activation screen from the user tab,
 * and feeds it a scanned code by answering the scanner request directly. setUp resets the host and
 * grants storage and location. It then points the app at the server and adds an account whose
 * password is stored as melranexMD5 of the plain one. Finally it logs in with the plain password.
 * stopServer shuts the server after each test.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.content.Intent;

import com.melranex.hy.AppHost;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityMemberactivationBinding;
import com.melranex.hy.server.MelranexServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MelranexMemberActivationActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private final MelranexServer server = new MelranexServer();

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        AppHost.grantStorageAndLocation();
        AppHost.serve(server);
        server.addUser("13800000003", MelranexDelegate.melranexMD5("secret1"), "测绘员");
        MelranexLoginActivityTest.logIn("13800000003", "secret1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A scanned code fills the field; the licence server refuses it, the user is told so and stays a non-member. */
    @Test
    public void scannedCodeIsRefused() throws Exception {
        Activity activation = AppHost.fromUserTab(AppHost.openCatalog(), "激活会员");
        ActivityMemberactivationBinding binding = AppHost.binding(activation);
        // "A1B2C3D4E5F" has 11 characters, which is enough for the button to become clickable
        // after the scan.
        assertFalse("a code of 11 characters comes first", binding.btnLogin.isClickable());

        binding.imageView2.performClick();
        // The scanner never runs: its request is captured, and receiveResult answers it with the
        // code under the "result" extra.
        ShadowActivity.IntentForResult scan = shadowOf(activation).getNextStartedActivityForResult();
        assertEquals("扫码激活", scan.intent.getStringExtra("type"));
        shadowOf(activation).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "A1B2C3D4E5F"));
        AppHost.pass(100);
        assertTrue(AppHost.texts(activation).contains("A1B2C3D4E5F"));

        AppHost.tap(activation, "激活");
        assertTrue(AppHost.waitFor(() -> ShadowToast.getLatestToast() != null, 10000));
        assertEquals("激活码无效", AppHost.toast());
        assertFalse(activation.isFinishing());
        // The result code stays RESULT_CANCELED, so the caller gets no sign of an activation.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activation).getResultCode());
        MelranexDelegate.getLoginInfo();
        assertFalse(MelranexDelegate.isVip);
    }
}
