/*
 * Exercises the unlock-password screens through settings, reading what they store with config().
 * When no password is stored, 密码解锁 opens a set-password screen. When one is stored, it opens a
 * verify screen. Each screen starts the next unlock screen when it finishes. That unlock screen
 * toggles the fingerprint flag, changes the password or clears it.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.melranex.hy.AppHost;
import com.melranex.hy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melranex.hy.activitys.MelranexAppSettingActivityTest.config;
import static com.melranex.hy.activitys.MelranexAppSettingActivityTest.openSettings;
import static com.melranex.hy.activitys.MelranexCatalogActivityTest.typePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The unlock password and the fingerprint switch, from 系统设置 → 密码解锁. */
@RunWith(RobolectricTestRunner.class)
public class MelranexDeblockingActivityTest {

    @Before
    public void setUp() {
        // App state is reset and storage and location granted before each test, so a password
        // stored by one test does not leak into the next.
        AppHost.reset();
        AppHost.grantStorageAndLocation();
    }

    /** A first password is set with 完成, then the fingerprint switch turns on. */
    @Test
    public void setThePasswordAndTurnOnTheFingerprint() throws Exception {
        Activity settings = openSettings();
        AppHost.tap(settings, "密码解锁");
        Activity set = AppHost.start(AppHost.nextStarted(settings));
        assertTrue(AppHost.texts(set).contains("设置密码"));
        // On the set screen the PIN needs 完成 to be saved, and saving it finishes the screen.
        typePin(set, "1234");
        AppHost.tap(set, "完成");
        assertEquals("1234", config().getAppConfigDetail("password"));
        assertTrue(set.isFinishing());

        // The set screen starts the unlock screen as it finishes.
        Activity unlock = AppHost.start(AppHost.nextStarted(set));
        AppHost.tap(unlock, "指纹解锁");
        // The fingerprint flag is stored as the string "1" or "0", and each tap flips it.
        assertEquals("1", config().getAppConfigDetail("needtouchid"));
        AppHost.tap(unlock, "指纹解锁");
        assertEquals("0", config().getAppConfigDetail("needtouchid"));
    }

    /** A stored password must be given again before it can be changed or turned off. */
    @Test
    public void changeAndTurnOffTheStoredPassword() throws Exception {
        Activity settings = openSettings();
        // The password is written into the config before 密码解锁 is tapped, so the verify screen
        // opens instead of the set screen.
        config().updateAppConfigDetail("password", "1234");
        AppHost.tap(settings, "密码解锁");
        Activity check = AppHost.start(AppHost.nextStarted(settings));
        assertTrue(AppHost.texts(check).contains("验证密码"));
        // A wrong PIN counts one error and keeps the screen. The right PIN then finishes it
        // without any 完成 tap.
        typePin(check, "0000");
        assertTrue(AppHost.texts(check).contains("* 1次密码输入错误"));
        assertFalse(check.isFinishing());
        typePin(check, "1234");
        assertTrue(check.isFinishing());

        Activity unlock = AppHost.start(AppHost.nextStarted(check));
        AppHost.tap(unlock, "修改解锁密码");
        Intent request = AppHost.nextStarted(unlock);
        Activity change = AppHost.start(request);
        assertTrue(AppHost.texts(change).contains("修改密码"));
        typePin(change, "5678");
        AppHost.tap(change, "完成");
        assertEquals("5678", config().getAppConfigDetail("password"));
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // The change screen's RESULT_OK has to be fed to the unlock screen by hand, and on
        // receiving it the unlock screen finishes.
        shadowOf(unlock).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(unlock.isFinishing());

        unlock = AppHost.start(new Intent(settings, MelranexDeblockingActivity.class));
        AppHost.texts(unlock);
        ((RecyclerView) unlock.findViewById(R.id.rc_items)).getChildAt(0).performClick(); // the row, below the title of the same text
        MelranexCatalogActivityTest.dialogWith("是否关闭密码解锁").findViewById(R.id.melranex_dialog_positive).performClick();
        // Turning the password off stores an empty string rather than removing the entry.
        assertEquals("", config().getAppConfigDetail("password"));
        assertTrue(unlock.isFinishing());
    }
}
