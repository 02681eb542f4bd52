/*
 * Checks that a paid group membership order yields an activation code that the code manager lists
 * and its detail page shows. Setup resets AppHost, points it at a fresh in-process MelranexServer,
 * registers one user and logs in through the login test's helper; the server is stopped after each
 * test. The test buys through Shop, marks the order paid on the server, then follows the list
 * row's intent extras into the detail activity. There it checks the code text, the QR picture, the
 * clipboard copy and the link to the image screen.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.melranex.hy.AppHost;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityActivationmanagerdetailBinding;
import com.melranex.hy.databinding.ActivityBuyBinding;
import com.melranex.hy.server.MelranexServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexActivationManagerActivityTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own server.
     */
    private final MelranexServer server = new MelranexServer();

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        AppHost.serve(server);
        // The stored password is already passed through melranexMD5, while logIn is given the
        // plain text.
        server.addUser("13800000004", MelranexDelegate.melranexMD5("secret1"), "测绘员");
        MelranexLoginActivityTest.logIn("13800000004", "secret1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A paid group order of five lists its code; its page shows the code and its QR picture, copies it, and counts its users. */
    @Test
    public void paidGroupOrderShowsItsCode() throws Exception {
        Activity catalog = AppHost.openCatalog();
        Activity shop = Shop.open(catalog);
        AppHost.tap(shop, "团体会员");
        AppHost.pass(100);
        ((ActivityBuyBinding) AppHost.binding(shop)).editview.setText("5");
        Shop.orderWithAlipay(shop, "1个月", 1);
        // setPaid's return is expected to be 1, matching the single order placed.
        assertEquals(1, server.setPaid("13800000004"));

        Activity manager = AppHost.fromUserTab(catalog, "激活码管理");
        // "0/5" reads as none of the five places used yet, matching the allNumber extra checked
        // below.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(manager).contains("0/5"), 10000));
        AppHost.tap(manager, "1个月");
        Intent open = AppHost.nextStarted(manager);
        String code = open.getStringExtra("codeId");
        // The code is expected to be 11 characters; the same string is then looked for on the
        // detail page, in the clipboard and in the image screen's extra.
        assertEquals(11, code.length());
        assertEquals(5, open.getIntExtra("allNumber", 0));

        Activity detail = AppHost.start(open);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(detail).contains("0/5"), 10000));
        List<String> texts = AppHost.texts(detail);
        assertTrue(texts.toString(), texts.contains(code));
        ActivityActivationmanagerdetailBinding binding = AppHost.binding(detail);
        // The QR picture arrives asynchronously, and its drawable only becomes a BitmapDrawable
        // once made, so the test polls for up to 10 s.
        assertTrue("the QR picture shows", AppHost.waitFor(() -> binding.imgTitle.getDrawable() instanceof BitmapDrawable, 10000));
        AppHost.requireReach(binding.imgTitle, "the QR picture");
        // The copy button has no text and is found by its image resource.
        AppHost.tapImage(detail.getWindow().getDecorView(), R.mipmap.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AppHost.tap(detail, "二维码");
        Intent image = AppHost.nextStarted(detail);
        assertEquals(MelranexImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(code, image.getStringExtra("codeId"));
    }
}
