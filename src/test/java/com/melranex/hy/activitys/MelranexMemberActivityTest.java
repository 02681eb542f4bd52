/*
 * Logs a user in against a local MelranexServer and takes the member screen, reached from the user
 * tab, through a purchase. The member screen starts the buy screen for a result under
 * MelranexUserFragment.MEMBER_REQUEST. One test runs that buy screen and marks the order paid on
 * the server; the other stops the server and answers the request directly. After the result comes
 * back, the member screen refreshes from the server and shows either the new end date or a toast.
 */
package com.melranex.hy.activitys;

import android.app.Activity;

import com.melranex.hy.AppHost;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.fragments.MelranexUserFragment;
import com.melranex.hy.server.MelranexServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MelranexMemberActivityTest {

    private final MelranexServer server = new MelranexServer();

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        AppHost.serve(server);
        server.addUser("13800000001", MelranexDelegate.melranexMD5("secret1"), "测绘员");
        MelranexLoginActivityTest.logIn("13800000001", "secret1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A non-member buys a month with WeChat Pay from the member screen; once the order is paid,
     * coming back refreshes the membership from the server and shows its end date.
     */
    @Test
    public void paidPurchaseShowsTheNewEndDate() throws Exception {
        Activity member = AppHost.fromUserTab(AppHost.openCatalog(), "我的会员");
        assertTrue(AppHost.texts(member).toString(), AppHost.texts(member).contains("未开通会员"));

        AppHost.tap(member, "开通会员");
        ShadowActivity.IntentForResult buy = shadowOf(member).getNextStartedActivityForResult();
        // The request code must match, or the member screen would not handle the buy screen's
        // result.
        assertEquals(MelranexUserFragment.MEMBER_REQUEST, buy.requestCode);
        Activity shop = AppHost.start(buy.intent);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(shop).contains("1个月"), 10000));
        AppHost.tap(shop, "1个月");
        Shop.installWeChat();
        // The pay option is tapped inside the content view that Shop.buy returns, not on the shop
        // activity.
        AppHost.tap(Shop.buy(shop).getContentView(), "微信支付");
        // The shop reports RESULT_OK once the order is placed, before any payment.
        assertTrue(AppHost.waitFor(() -> shadowOf(shop).getResultCode() == Activity.RESULT_OK, 10000));

        // paid in WeChat, outside the app
        assertEquals(1, server.setPaid("13800000001"));
        shop.finish();
        AppHost.returnResult(member, shop);
        // The expected end is today plus one month by Calendar, which clamps to the month's
        // length; a purchase on day 31, with a 30-day month following, expects day 30.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 1);
        String until = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()) + " 到期";
        assertTrue(AppHost.waitFor(() -> AppHost.texts(member).contains(until), 10000));
        assertTrue(AppHost.texts(member).contains("续费会员"));
        assertTrue(MelranexDelegate.isVip);
        // The member screen passes RESULT_OK on to whoever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(member).getResultCode());
    }

    /** When the refresh after a purchase can't reach the server, the user is asked to log in again and stays as shown. */
    @Test
    public void failedRefreshAsksToLogInAgain() throws Exception {
        Activity member = AppHost.fromUserTab(AppHost.openCatalog(), "我的会员");
        AppHost.tap(member, "开通会员");
        ShadowActivity.IntentForResult buy = shadowOf(member).getNextStartedActivityForResult();
        // The server is stopped before the result arrives, so the refresh that follows cannot
        // connect.
        server.stop();
        // The data is null because only the result code is used.
        shadowOf(member).receiveResult(buy.intent, Activity.RESULT_OK, null);
        assertTrue(AppHost.waitFor(() -> "更新失败，请重新登录刷新信息".equals(AppHost.toast()), 10000));
        assertTrue(AppHost.texts(member).contains("未开通会员"));
    }
}
