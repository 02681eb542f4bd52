/*
 * Checks static helpers of MelranexDelegate: a login answer saved and read back into static
 * fields, an encrypted layer file opened with the key derived from its name, an input dialog that
 * checks numbers, and the texts used for sizes, units, rounding and durations. The login steps
 * share static state, so each getLoginInfo reads back whatever the setLoginInfo or
 * databaseLoginOut just before it left.
 */
package com.melranex.hy.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

import com.melranex.hy.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jsqlite.Database;
import jsqlite.Stmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MelranexDelegateTest {

    /**
     * Builds a server login answer in which only days changes between calls; the test expects days
     * 30 to make a member and days 0 not to.
     */
    private static JSONObject loginAnswer(int days) throws Exception {
        return new JSONObject().put("result", "ok").put("loginid", "L1").put("userid", "U1")
                .put("username", "测试用户").put("phone", "13800000000").put("companyid", "C1").put("days", days);
    }

    @Test
    public void loginReadsBackAndMembershipLastsOnlyItsDays() throws Exception {
        // Both ids get the same random value before any login is saved.
        MelranexDelegate.deviceId = MelranexDelegate.melranexRdString(32);
        MelranexDelegate.msgId = MelranexDelegate.deviceId;
        MelranexDelegate.setLoginInfo(loginAnswer(30));
        MelranexDelegate.getLoginInfo();
        assertTrue(MelranexDelegate.isLogin);
        assertTrue(MelranexDelegate.isVip);
        assertEquals("测试用户", MelranexDelegate.userName);
        assertEquals("U1", MelranexDelegate.userId);

        // The same user is saved again with days 0: still logged in, but no longer a member.
        MelranexDelegate.setLoginInfo(loginAnswer(0));
        MelranexDelegate.getLoginInfo();
        assertTrue(MelranexDelegate.isLogin);
        assertFalse(MelranexDelegate.isVip);

        // After logout the read-back clears both flags and leaves userId as an empty string, not
        // null.
        MelranexDelegate.databaseLoginOut();
        MelranexDelegate.getLoginInfo();
        assertFalse(MelranexDelegate.isLogin);
        assertFalse(MelranexDelegate.isVip);
        assertEquals("", MelranexDelegate.userId);
    }

    /**
     * Opens the file read-only, applies the key derived from keyName and reads the metadata type,
     * or null when there is no such row; finally closes the database whether the key fits or the
     * read throws.
     */
    private static String readType(File file, String keyName) throws jsqlite.Exception {
        Database db = new Database();
        db.open(file.getPath(), jsqlite.Constants.SQLITE_OPEN_READONLY);
        try {
            db.key(MelranexDelegate.melranexKey(keyName).getBytes());
            Stmt stmt = db.prepare("select value from metadata where name='type'");
            String type = stmt.step() ? stmt.column_string(0) : null;
            stmt.close();
            return type;
        } finally {
            db.close();
        }
    }

    @Test
    public void layerFileOpensOnlyWithItsOwnKey() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "道路@测试.soly");
        assertTrue(file.createNewFile());
        Database db = new Database();
        db.open(file.getPath(), jsqlite.Constants.SQLITE_OPEN_READWRITE);
        // rekey comes before any table is written, so the tables are stored encrypted with this
        // layer's key.
        db.rekey(MelranexDelegate.melranexKey("道路@测试").getBytes());
        db.exec("CREATE TABLE metadata (name TEXT, value TEXT)", null);
        db.exec("INSERT INTO metadata VALUES ('type','vector')", null);
        db.close();

        assertEquals("vector", readType(file, "道路@测试"));
        try {
            // Reading the same file with another layer's key must throw jsqlite.Exception; if a
            // value comes back, the test fails.
            readType(file, "河流@测试");
            fail("opened with another layer's key");
        } catch (jsqlite.Exception expected) {
        }
    }

    @Test
    public void inputAsksAgainForANonNumberWhereANumberIsWanted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> values = new ArrayList<>();
        // The Handler is made on the test's main thread; each accepted value arrives as a message
        // with the text under "value".
        MelranexDelegate.melranexShowInput(activity, "校正参数 DX", "0", "不", "完成", "double", false, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                values.add(msg.getData().getString("value"));
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = (EditText) dialog.findViewById(R.id.melranex_dialog_input);

        input.setText("12a");
        dialog.findViewById(R.id.melranex_dialog_positive).performClick();
        // Idling the main looper delivers whatever the click posted before the checks run.
        shadowOf(Looper.getMainLooper()).idle();
        // 12a is not a double, so the dialog stays open and no value is sent.
        assertTrue(dialog.isShowing());
        assertTrue(values.isEmpty());

        input.setText("-12.5");
        dialog.findViewById(R.id.melranex_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("-12.5", values.get(0));
    }

    @Test
    public void unitAndSizeTextsAreTheOnesTheScreensShow() {
        // 1536 / 1024 = 1.5 gives 1.50KB, 5 × 1024 × 1024 bytes gives 5.00MB, and 3725 s = 3600 +
        // 120 + 5 gives 01:02:05.
        assertEquals("512B", MelranexDelegate.convertSize(512));
        assertEquals("1.50KB", MelranexDelegate.convertSize(1536));
        assertEquals("5.00MB", MelranexDelegate.convertSize(5L * 1024 * 1024));
        assertEquals("公里", MelranexDelegate.getMapDistanceUnit(1));
        assertEquals("亩", MelranexDelegate.getMapAreaUnit(1));
        assertEquals("2.35", MelranexDelegate.melranexRound(2.345, 2));
        assertEquals("01:02:05", MelranexDelegate.showTimeCount(3725));
    }
}
