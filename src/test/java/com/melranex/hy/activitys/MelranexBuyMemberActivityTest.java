/*
 * Checks the membership purchase screen against a local MelranexServer with a logged-in user. The
 * first test reads the server's prices, opens the pay popup through Shop.buy and tries both
 * payment buttons. Neither leads to a purchase, and the screen stays open. The second test types
 * group head counts into the binding's edit field and checks the refusals, the large-order dialog
 * and the total for an accepted count.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.widget.PopupWindow;

import com.melranex.hy.AppHost;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityBuyBinding;
import com.melranex.hy.server.MelranexServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MelranexBuyMemberActivityTest {

    private final MelranexServer server = new MelranexServer();

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        AppHost.serve(server);
        server.addUser("13800000002", MelranexDelegate.melranexMD5("secret1"), "测绘员");
        MelranexLoginActivityTest.logIn("13800000002", "secret1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The server's prices show; WeChat Pay needs WeChat; Alipay answers unpaid, so nothing follows. */
    @Test
    public void alipayAnswersUnpaidAndNothingFollows() throws Exception {
        Activity shop = Shop.open(AppHost.openCatalog());
        List<String> texts = AppHost.texts(shop);
        assertTrue(texts.toString(), texts.contains("3个月") && texts.contains("¥80.0") && texts.contains("12个月") && texts.contains("¥300.0"));
        AppHost.tap(shop, "3个月");
        AppHost.pass(100);
        // The saving label is checked only after the 3个月 option is selected.
        assertTrue(AppHost.texts(shop).toString(), AppHost.texts(shop).contains("节省¥10"));

        PopupWindow pay = Shop.buy(shop);
        assertTrue(AppHost.texts(pay.getContentView()).contains("金额¥80.0"));
        // tapAndToast returns the toast shown after the tap; here the popup stays open for another
        // choice.
        assertEquals("请先安装微信", Shop.tapAndToast(pay, "微信支付"));
        assertTrue(pay.isShowing());
        // The unpaid answer shows a failure toast and closes the popup.
        assertEquals("支付失败", Shop.tapAndToast(pay, "支付宝支付"));
        assertFalse(pay.isShowing());
        assertNull(AppHost.nextStarted(shop));
        assertFalse(shop.isFinishing());
        // The result code stays RESULT_CANCELED, so a caller sees no purchase.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(shop).getResultCode());
    }

    /** A group's head count must be a whole number from 1 up, and an order above 50 000 goes to sales instead. */
    @Test
    public void groupCountIsCheckedAndLargeOrdersGoToSales() throws Exception {
        Activity shop = Shop.open(AppHost.openCatalog());
        ActivityBuyBinding binding = AppHost.binding(shop);
        AppHost.tap(shop, "团体会员");
        AppHost.pass(100);
        assertTrue(binding.editview.isShown());
        AppHost.tap(shop, "12个月");
        // Each pair is a count and the toast expected for it; 3000000000 is above
        // Integer.MAX_VALUE (2147483647).
        String[][] refused = {{"0", "人数不能为0"}, {"3000000000", "人数输入超过限制"}};
        for (String[] count : refused) {
            binding.editview.setText(count[0]);
            // Resets the toasts so that toast() reports only this attempt's message.
            ShadowToast.reset();
            assertNull(Shop.buy(shop));
            // The count is the assertion message, so a failure names the rejected value.
            assertEquals(count[0], count[1], AppHost.toast());
        }

        binding.editview.setText("200");
        assertNull(Shop.buy(shop));
        List<String> dialog = AppHost.dialogTexts();
        // From the 100-head case below, 12 months cost ¥300 a head, so 200 heads make ¥60000,
        // above the 50 000 cap.
        assertTrue(dialog.toString(), dialog.contains("单笔交易金额超过5万上限") && dialog.toString().contains("10000000000"));

        binding.editview.setText("100");
        PopupWindow pay = Shop.buy(shop);
        // 100 × ¥300 = ¥30000 stays under the cap, so the pay popup opens.
        assertTrue(AppHost.texts(pay.getContentView()).contains("金额¥30000"));
    }
}
