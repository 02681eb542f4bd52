package com.melranex.hy.activitys;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.PopupWindow;

import com.melranex.hy.AppHost;
import com.melranex.hy.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buy screen as a user works it: its price list, the 购买 button, the payment pop-up. */
class Shop {

    /** The buy screen, opened as a user opens it (我的 → 我的会员 → 开通会员), once the server's prices show. */
    static Activity open(Activity catalog) throws Exception {
        Activity member = AppHost.fromUserTab(catalog, "我的会员");
        AppHost.tap(member, "开通会员");
        Activity shop = AppHost.start(AppHost.nextStarted(member));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(shop).contains("1个月"), 10000));
        return shop;
    }

    /** Taps 购买 (a picture with no text); returns the payment pop-up, or null when none opened. */
    static PopupWindow buy(Activity shop) {
        AppHost.tapImage(shop.getWindow().getDecorView(), R.mipmap.btn_buy);
        AppHost.pass(100);
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pay != null && pay.isShowing() ? pay : null;
    }

    /** Taps a text of the pop-up and waits for the toast that answers it. */
    static String tapAndToast(PopupWindow pay, String text) throws InterruptedException {
        ShadowToast.reset();
        AppHost.tap(pay.getContentView(), text);
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null, 10000);
        return AppHost.toast();
    }

    /** Orders the price with Alipay, as many times as asked; the billing stand-in leaves each order unpaid. */
    static void orderWithAlipay(Activity shop, String price, int times) throws InterruptedException {
        AppHost.tap(shop, price);
        for (int i = 0; i < times; i++) {
            assertEquals("支付失败", tapAndToast(buy(shop), "支付宝支付"));
        }
    }

    /** WeChat on the device: the host's package list holds it. */
    static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }
}
