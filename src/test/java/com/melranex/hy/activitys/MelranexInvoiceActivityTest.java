/*
 * Tests requesting invoices for a paid order. setUp logs a user in, buys the 3-month plan with
 * Alipay through the Shop helper and marks it paid on the server, so the purchase records hold an
 * order to invoice. Each form row is filled through the input dialog it opens. After submitting,
 * the tests check the notice dialog, the details kept in MelranexDatabase's app config and the
 * order's new state in the records. fromRecords reuses the catalog kept from setUp.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.melranex.hy.AppHost;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.server.MelranexServer;
import com.melranex.hy.utils.MelranexDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MelranexInvoiceActivityTest {

    /**
     * Title and value pairs for the seven rows of a normal invoice, used both to fill the form and
     * to check the prefill of the next one.
     */
    private static final String[][] NORMAL = {{"发票抬头", "测绘有限公司"}, {"发票税号", "91110000123456789X"}, {"电子邮箱", "tax@example.com"},
            {"邮寄地址", "北京市海淀区1号"}, {"邮政编码", "100080"}, {"收件人", "王五"}, {"联系电话", "13800000000"}};

    private final MelranexServer server = new MelranexServer();
    /**
     * Opened once in setUp and reused by fromRecords to reach the purchase records.
     */
    private Activity catalog;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        AppHost.serve(server);
        server.addUser("13800000006", MelranexDelegate.melranexMD5("secret1"), "测绘员");
        catalog = AppHost.openCatalog();
        MelranexLoginActivityTest.logIn("13800000006", "secret1");
        // The order is placed and then marked paid, so the records offer 开具发票 for it.
        Shop.orderWithAlipay(Shop.open(catalog), "3个月", 2);
        server.setPaid("13800000006");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * An invoice for a paid order is requested from the purchase records; the details are kept for the
     * next invoice, and the order's invoice then shows them as sent, read-only.
     */
    @Test
    public void requestedInvoiceKeepsItsDetails() throws Exception {
        Activity invoice = fromRecords("开具发票");
        // Before anything is filled, rows show the 请输入 placeholder; the form also shows the
        // order's ¥80.0 and 软件产品.
        assertTrue(AppHost.texts(invoice).containsAll(Arrays.asList("发票抬头", "请输入", "¥80.0", "软件产品")));
        for (String[] row : NORMAL) {
            fill(invoice, row[0], row[1]);
        }
        AppHost.tap(invoice, "提交");
        assertTrue(AppHost.waitFor(() -> AppHost.dialogTexts().contains("开具需知"), 10000));
        // Dismissing the 开具需知 notice finishes the screen with RESULT_OK.
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了");
        assertTrue(invoice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(invoice).getResultCode());
        // The details are stored as app config, for example the title under taxname and the
        // postcode under taxmailnumber.
        MelranexDatabase db = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(invoice));
        assertEquals("测绘有限公司", db.getAppConfigDetail("taxname"));
        assertEquals("100080", db.getAppConfigDetail("taxmailnumber"));

        // A new invoice opens with every saved row already filled in.
        Activity next = fromRecords("开具发票");
        for (String[] row : NORMAL) {
            assertTrue(row[1], AppHost.texts(next).contains(row[1]));
        }

        // The order's row now shows 开具中, and its invoice opens read-only: tapping a row opens no
        // 确定 input dialog.
        Activity sent = fromRecords("开具中");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(sent).contains("测绘有限公司"), 10000));
        AppHost.tap(sent, "测绘有限公司");
        AppHost.pass(100);
        assertFalse("no input for a sent invoice", AppHost.dialogTexts().contains("确定"));
    }

    /**
     * Rows are checked before anything is sent; a special VAT invoice (专用发票) asks for the company's
     * bank details and is sent only once its terms page is agreed to.
     */
    @Test
    public void specialInvoiceIsSentOnlyOnceItsTermsAreAgreed() throws Exception {
        Activity invoice = fromRecords("开具发票");
        // Choosing 专用发票 adds the company rows filled in below.
        AppHost.tap(invoice, "专用发票");
        AppHost.pass(100);
        AppHost.tap(invoice, "提交");
        // Submitting with nothing filled stops at the first row, 发票抬头, before any request is made.
        assertEquals("请填写发票抬头", AppHost.toast());
        // A title of 255 characters is refused by the length check.
        fill(invoice, "发票抬头", new String(new char[255]).replace('\0', '测'));
        AppHost.tap(invoice, "提交");
        assertEquals("请填写少于255个字符", AppHost.toast());

        for (String[] row : NORMAL) {
            fill(invoice, row[0], row[1]);
        }
        String[][] company = {{"公司电话", "010-12345678"}, {"公司地址", "北京市海淀区2号"}, {"开户行名称", "工商银行"}, {"银行账号", "6222020200001234567"}};
        for (String[] row : company) {
            fill(invoice, row[0], row[1]);
        }
        AppHost.tap(invoice, "提交");
        // A filled special invoice first opens the terms page in MelranexWebViewActivity, with the
        // "visible" extra set.
        ShadowActivity.IntentForResult terms = shadowOf(invoice).getNextStartedActivityForResult();
        assertEquals(MelranexWebViewActivity.class.getName(), terms.intent.getComponent().getClassName());
        assertTrue(terms.intent.getBooleanExtra("visible", false));
        // Cancelling the terms sends nothing, so no 开具需知 notice appears even after 1000 ms.
        shadowOf(invoice).receiveResult(terms.intent, Activity.RESULT_CANCELED, null);
        AppHost.pass(1000);
        assertFalse(AppHost.dialogTexts().contains("开具需知"));

        AppHost.tap(invoice, "提交");
        // Agreeing to the terms, a RESULT_OK from the page, is what sends the invoice.
        shadowOf(invoice).receiveResult(shadowOf(invoice).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(AppHost.waitFor(() -> AppHost.dialogTexts().contains("开具需知"), 10000));
        // The bank account is kept like the other rows, under taxbankaccount.
        assertEquals("6222020200001234567", MelranexDatabase.getInstance(MelranexDelegate.getDirPath(invoice)).getAppConfigDetail("taxbankaccount"));
        Activity sent = fromRecords("开具中");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(sent).contains("工商银行"), 10000));
    }

    /** The purchase records, as the member screen opens them, and the invoice of the first order whose row shows the state. */
    private Activity fromRecords(String state) throws Exception {
        // Waits for the state text to appear, taps the first row showing it and launches the
        // invoice screen started for a result.
        Activity records = MelranexBuyRecordActivityTest.open(catalog);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(records).contains(state), 10000));
        AppHost.tap(records, state);
        ShadowActivity.IntentForResult open = shadowOf(records).getNextStartedActivityForResult();
        return AppHost.start(open.intent);
    }

    /** Taps a row of the form, dragged up to it as a user does, and types the value into the input dialog it opens. */
    private static void fill(Activity invoice, String title, String value) {
        // The row is scrolled into view before the tap, as a user would drag to it.
        AppHost.scrollTo(invoice.findViewById(R.id.scrollView), title);
        AppHost.tap(invoice, title);
        // The tap opens the input dialog, which is taken as the latest dialog.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.melranex_dialog_input)).setText(value);
        AppHost.tap(input.getWindow().getDecorView(), "确定");
        // Lets the row show the confirmed value before the next step.
        AppHost.pass(100);
    }
}
