/*
 * Checks the purchase records list, fed by orders placed and paid on a local MelranexServer. Each
 * test orders through Shop, marks the orders paid, then opens the records through open(). open()
 * walks 我的 → 我的会员 → 购买记录 and waits until a row's payment text shows. The first test follows a row
 * into the invoice screen, started for a result, and delivers that result. The second checks
 * paging by counting rows before and after dragging the list.
 */
package com.melranex.hy.activitys;

import android.app.Activity;

import com.melranex.hy.AppHost;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivitySwipBinding;
import com.melranex.hy.server.MelranexServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MelranexBuyRecordActivityTest {

    private final MelranexServer server = new MelranexServer();

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        AppHost.serve(server);
        server.addUser("13800000005", MelranexDelegate.melranexMD5("secret1"), "测绘员");
        MelranexLoginActivityTest.logIn("13800000005", "secret1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A paid order is listed with its price and invoice state; its row opens the invoice, and a requested invoice closes the list. */
    @Test
    public void paidOrderOpensItsInvoice() throws Exception {
        Activity catalog = AppHost.openCatalog();
        Shop.orderWithAlipay(Shop.open(catalog), "3个月", 1);
        server.setPaid("13800000005");

        Activity records = open(catalog);
        List<String> texts = AppHost.texts(records);
        assertTrue(texts.toString(), texts.contains("个人购买 3个月") && texts.contains("¥80.0") && texts.contains("开具发票") && texts.contains("支付宝支付"));
        AppHost.tap(records, "个人购买 3个月");
        ShadowActivity.IntentForResult invoice = shadowOf(records).getNextStartedActivityForResult();
        assertEquals(MelranexInvoiceActivity.class.getName(), invoice.intent.getComponent().getClassName());
        // invoiceStatus is expected to be 0 for this order; the default -1 would show up if the
        // extra were missing.
        assertEquals(0, invoice.intent.getIntExtra("invoiceStatus", -1));
        assertEquals("¥80.0", invoice.intent.getStringExtra("payMoney"));

        // Delivering RESULT_OK stands in for a requested invoice, after which the list finishes.
        shadowOf(records).receiveResult(invoice.intent, Activity.RESULT_OK, null);
        assertTrue(records.isFinishing());
    }

    /** Eleven orders come ten to a page; dragging up at the end loads the rest once. */
    @Test
    public void ordersComeInPages() throws Exception {
        Activity catalog = AppHost.openCatalog();
        // Eleven orders: one more than a page of ten.
        Shop.orderWithAlipay(Shop.open(catalog), "1个月", 11);
        server.setPaid("13800000005");

        Activity records = open(catalog);
        ActivitySwipBinding binding = AppHost.binding(records);
        // Counts rows by their label among the shown texts; the first page holds ten.
        assertEquals(10, Collections.frequency(AppHost.texts(records), "个人购买 1个月"));
        // Two drags: the second must not add rows, so the eleventh order is loaded only once.
        for (int drag = 0; drag < 2; drag++) {
            AppHost.dragUp(binding.swipe);
            assertTrue(AppHost.dialogTexts().contains("加载更多"));
            // The loading dialog must close within 10 s before the rows are counted.
            assertTrue(AppHost.waitFor(() -> !AppHost.dialogTexts().contains("加载更多"), 10000));
            // The adapter's count covers every loaded row, shown or not.
            assertEquals(11, binding.recyclerview.getAdapter().getItemCount());
        }
    }

    /** The records as a user opens them (我的 → 我的会员 → 购买记录), once the first page shows. */
    static Activity open(Activity catalog) throws Exception {
        Activity member = AppHost.fromUserTab(catalog, "我的会员");
        AppHost.tap(member, "购买记录");
        Activity records = AppHost.start(AppHost.nextStarted(member));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(records).contains("支付宝支付"), 10000));
        return records;
    }
}

