/*
 * Runs MelranexCatalogActivity's start-up jobs under Robolectric: the version check, the PIN and
 * fingerprint lock, and the re-login of a stored login online and offline. The version check runs
 * against a local MelranexServer, and the lock settings come from the config database.
 * startCatalog resets AppHost before building each catalog, so one test can start several catalogs
 * in a row. serve() and the serving flag tie server shutdown to whether a test started one.
 * storeLogin writes a login through the delegate, then rewrites its stored time in the keychain
 * database, which is how the offline test sets how long ago the login was stored.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.melranex.hy.AppHost;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.server.MelranexServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import jsqlite.Database;
import jsqlite.Stmt;

import static com.melranex.hy.activitys.MelranexAppSettingActivityTest.config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The catalog's start-up jobs: the update check, the unlock, the silent re-login. */
@RunWith(RobolectricTestRunner.class)
public class MelranexCatalogActivityTest {

    /**
     * Milliseconds in a day; the offline test places stored times at whole days from now.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Not final because the re-login test swaps in a new server.
     */
    private MelranexServer server = new MelranexServer();
    private boolean serving;

    @Before
    public void setUp() {
        AppHost.reset();
        AppHost.grantStorageAndLocation();
    }

    @After
    public void stopServer() {
        if (serving) server.stop();
    }

    private void serve() throws Exception {
        AppHost.serve(server);
        serving = true;
    }

    private static MelranexCatalogActivity startCatalog() {
        // Reset before every build; setUp's reset only covers the first.
        AppHost.reset();
        return Robolectric.buildActivity(MelranexCatalogActivity.class).setup().get();
    }

    /** The shown dialog with this text, once there is one. */
    static Dialog dialogWith(String text) throws InterruptedException {
        // A one-element array, since a lambda can only capture effectively final locals; it
        // carries the match out.
        Dialog[] found = new Dialog[1];
        AppHost.waitFor(() -> {
            // Each poll keeps the last showing dialog with the text; a timeout leaves the slot
            // null, which the assertion below reports.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && AppHost.texts(dialog.getWindow().getDecorView()).contains(text)) found[0] = dialog;
            }
            return found[0] != null;
        }, 10000);
        assertNotNull("no dialog with " + text, found[0]);
        return found[0];
    }

    /** A forced update offers only "去更新", which opens the download page and closes the app. */
    @Test
    public void forcedUpdateOpensTheDownloadPage() throws Exception {
        server.publishVersion("2018.08.01.01", "修复轨迹记录", true);
        serve();
        MelranexCatalogActivity catalog = startCatalog();
        Dialog dialog = dialogWith("新版本");
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("修复轨迹记录"));
        // A forced update hides the negative button, leaving only 去更新.
        assertEquals(View.GONE, dialog.findViewById(R.id.melranex_dialog_negative).getVisibility());

        dialog.findViewById(R.id.melranex_dialog_positive).performClick();
        Intent browser = AppHost.nextStarted(catalog);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The forced-update target is http plus the server address plus "/hy", not the APK address
        // the about screen opens.
        assertEquals("http://" + MelranexDelegate.getIP() + "/hy", browser.getDataString());
        assertTrue(catalog.isFinishing());
        // the map list still loads behind: let it end here rather than in the next test
        assertTrue(AppHost.waitFor(() -> AppHost.texts(catalog).contains("高德地图"), 10000));
    }

    /** With the server unreachable the map list still opens; an optional update can be declined. */
    @Test
    public void updateCheckOfflineOrDeclinedLeavesTheMapList() throws Exception {
        // No server is started yet, so this catalog's update check cannot reach one.
        MelranexCatalogActivity offline = startCatalog();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(offline).contains("高德地图"), 10000));

        server.publishVersion("2018.08.01.01", "新增量测", false);
        serve();
        MelranexCatalogActivity catalog = startCatalog();
        Dialog dialog = dialogWith("新版本");
        dialog.findViewById(R.id.melranex_dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(catalog.isFinishing());
        assertTrue(AppHost.waitFor(() -> AppHost.texts(catalog).contains("高德地图"), 10000));
    }

    static void typePin(Activity pinScreen, String pin) {
        ((EditText) pinScreen.findViewById(R.id.password)).setText(pin);
        // Lets the PIN screen react to the typed digits before the test checks it.
        AppHost.pass(10);
    }

    /** The PIN screen locks the app; cancelling the fingerprint dialog falls back to it. */
    @Test
    public void unlockWithThePinAlsoAfterTheFingerprintIsCancelled() throws Exception {
        startCatalog();
        // The PIN is stored only after the first catalog has started, so only the next catalog
        // finds it.
        config().updateAppConfigDetail("password", "1234");

        Intent lock = AppHost.nextStarted(startCatalog());
        // LOGINCHECK asks the PIN screen to check an unlock rather than set a PIN.
        assertEquals(MelranexDeblockIngSetActivity.LOGINCHECK, lock.getIntExtra("type", -1));
        Activity pinScreen = AppHost.start(lock);
        // A back press is ignored: the screen stays open until the right PIN is typed.
        pinScreen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pinScreen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(pinScreen.isFinishing());
        typePin(pinScreen, "4321");
        // A wrong PIN shows the count of failed tries and leaves the screen open.
        assertTrue(AppHost.texts(pinScreen).contains("* 1次密码输入错误"));
        assertFalse(pinScreen.isFinishing());
        typePin(pinScreen, "1234");
        assertTrue(pinScreen.isFinishing());

        // With needtouchid "1" the catalog shows the fingerprint dialog first and starts no PIN
        // screen, as the null intent below shows.
        config().updateAppConfigDetail("needtouchid", "1");
        MelranexCatalogActivity catalog = startCatalog();
        assertEquals(null, AppHost.nextStarted(catalog));
        DialogFragment finger = (DialogFragment) catalog.getFragmentManager().findFragmentByTag("fingerFragment");
        finger.getDialog().findViewById(R.id.btn_pos).performClick();
        AppHost.pass(10);
        assertEquals(MelranexDeblockIngSetActivity.LOGINCHECK, AppHost.nextStarted(catalog).getIntExtra("type", -1));
        assertFalse(finger.getDialog() != null && finger.getDialog().isShowing());
    }

    /** A stored login the server still knows is refreshed at start; one it has forgotten is ended. */
    @Test
    public void silentReLoginRefreshesAKnownLoginAndEndsAForgottenOne() throws Exception {
        serve();
        server.addUser("13800000000", MelranexDelegate.melranexMD5("secret1"), "测绘员");
        MelranexLoginActivityTest.logIn("13800000000", "secret1");
        // The local nickname is changed so that the server's "测绘员" coming back shows that a
        // refresh happened.
        MelranexDelegate.updateUsername("旧昵称");

        startCatalog();
        // getLoginInfo reloads the delegate's fields before each look at userName.
        assertTrue(AppHost.waitFor(() -> { MelranexDelegate.getLoginInfo(); return "测绘员".equals(MelranexDelegate.userName); }, 10000));

        server.stop();
        server = new MelranexServer(); // a new server: the login is no longer known
        serve();
        startCatalog();
        assertTrue(AppHost.waitFor(() -> { MelranexDelegate.getLoginInfo(); return !MelranexDelegate.isLogin; }, 10000));
    }

    private static void storeLogin(int days, String phone, long storedAt) throws Exception {
        // A fresh 32-character device id, also used as msgId.
        MelranexDelegate.deviceId = MelranexDelegate.melranexRdString(32);
        MelranexDelegate.msgId = MelranexDelegate.deviceId;
        // days is the number of days the stored login may be used offline.
        MelranexDelegate.setLoginInfo(new JSONObject().put("result", "ok").put("loginid", "L1").put("userid", "U1")
                .put("username", "测绘员").put("phone", phone).put("days", days));
        Database db = new Database();
        // Opens the keychain under external storage with the delegate's key and sets updatetime on
        // every zt_code row.
        db.open(Environment.getExternalStorageDirectory().getPath() + "/system/sh.keychain", jsqlite.Constants.SQLITE_OPEN_READWRITE);
        db.key(MelranexDelegate.melranexKeyChain().getBytes());
        Stmt stmt = db.prepare("UPDATE zt_code SET updatetime = ?");
        // The time is written as text in the yyyy年MM月dd日HH:mm:ss pattern.
        stmt.bind(1, new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss").format(new Date(storedAt)));
        stmt.step();
        stmt.close();
        db.close();
    }

    /**
     * With the server unreachable the identity is kept while the granted days last, its phone
     * read back from the preferences when the keychain has none; never after the days, and a clock set
     * back before the stored time ends the login.
     */
    @Test
    public void offlineStartKeepsTheIdentityOnlyWithinTheGrantedDays() throws Exception {
        long now = System.currentTimeMillis();
        SPUtils.getInstance().clear();
        // Stored one day ago with 30 days granted, so the identity is copied into the preferences.
        storeLogin(30, "13800000000", now - DAY);
        startCatalog();
        assertTrue(AppHost.waitFor(() -> "L1".equals(SPUtils.getInstance().getString("loginid")), 10000));
        assertEquals(MelranexDelegate.deviceId, SPUtils.getInstance().getString("deviceid"));
        assertEquals("13800000000", SPUtils.getInstance().getString("phone"));

        // The preferences are not cleared, so the phone stored there before is what should remain.
        storeLogin(30, "", now - DAY);
        startCatalog();
        // A condition that is never true just waits 1.5 s for the start-up work.
        AppHost.waitFor(() -> false, 1500);
        assertEquals("13800000000", SPUtils.getInstance().getString("phone"));

        SPUtils.getInstance().clear();
        // Stored 31 days ago, past the 30 granted: no loginid is restored, though the delegate
        // still reports a login.
        storeLogin(30, "13800000000", now - 31 * DAY);
        startCatalog();
        AppHost.waitFor(() -> false, 1500);
        assertEquals("", SPUtils.getInstance().getString("loginid"));
        MelranexDelegate.getLoginInfo();
        assertTrue(MelranexDelegate.isLogin);

        // A stored time one day ahead looks like a clock set back, which ends the login.
        storeLogin(30, "13800000000", now + DAY);
        startCatalog();
        assertTrue(AppHost.waitFor(() -> { MelranexDelegate.getLoginInfo(); return !MelranexDelegate.isLogin; }, 10000));
        assertEquals("", SPUtils.getInstance().getString("loginid"));
    }
}
