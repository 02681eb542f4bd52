/*
 * Exercises the profile screens against a local MelranexServer, with one registered user who is
 * logged in before each test. The flows cover the avatar (camera result, then a system crop
 * writing a JPEG), the nickname, the password, and logging out online and offline. Most steps wait
 * up to 10000 for server round-trips. Results travel back by hand: a child screen's result is fed
 * to the edit screen, and the edit screen's own result code is then checked.
 */
package com.melranex.hy.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.melranex.hy.AppHost;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityModifypasswordBinding;
import com.melranex.hy.databinding.ActivityModifyusernameBinding;
import com.melranex.hy.databinding.FragmentLoginpasswordBinding;
import com.melranex.hy.fragments.MelranexUserFragment;
import com.melranex.hy.server.MelranexServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile jobs of the 编辑信息 screen: avatar, nickname, password, log out. */
@RunWith(RobolectricTestRunner.class)
public class MelranexEditUserActivityTest {

    /**
     * The offline test replaces this field with a fresh server, and stopServer stops whichever
     * instance is current.
     */
    private MelranexServer server = new MelranexServer();

    @Before
    public void setUp() throws Exception {
        // The user is registered with the MD5 of the password and logged in with the plain one, so
        // each test starts logged in.
        AppHost.reset();
        AppHost.grantStorageAndLocation();
        AppHost.serve(server);
        server.addUser("13800000000", MelranexDelegate.melranexMD5("secret1"), "测绘员");
        MelranexLoginActivityTest.logIn("13800000000", "secret1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** From the 我的 tab's head, a photo taken and cropped becomes the avatar on the server. */
    @Test
    public void changeTheAvatarWithACroppedPhoto() throws Exception {
        Activity editUser = AppHost.fromUserTab(AppHost.openCatalog(), "头像");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost.tap(editUser, "修改头像");
        Intent camera = AppHost.nextStarted(editUser);
        assertEquals(MelranexCameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera screen's answer uses MainActivity.RESULT_TAKEPHOTO as the result code with an
        // empty intent, and that answer makes the edit screen start a crop.
        shadowOf(editUser).receiveResult(camera, MainActivity.RESULT_TAKEPHOTO, new Intent());

        // the system's crop screen writes the square it cut to the file it was given
        Intent crop = AppHost.nextStarted(editUser);
        // The crop request uses the system crop action and names its output file in EXTRA_OUTPUT.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 40 by 40 JPEG is written to that file as the cropped image.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        shadowOf(editUser).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // The upload is done when headPhoto ends in .jpg. If the wait fails, the last toast is
        // shown.
        assertTrue(AppHost.toast(), AppHost.waitFor(() -> MelranexDelegate.headPhoto.endsWith(".jpg"), 10000));
        // After the upload the edit screen sets MODIFYPHOTO_RESULT as its own result code.
        assertEquals(MelranexUserFragment.MODIFYPHOTO_RESULT, shadowOf(editUser).getResultCode());
    }

    /** On a phone with only a back camera, the camera screen's switch keeps that camera open. */
    @Test
    public void cameraSwitchWithOnlyABackCamera() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Only camera id 0 is registered, and it faces back.
        ShadowCamera.addCameraInfo(0, back);
        Activity editUser = editUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost.tap(editUser, "修改头像");
        Activity camera = AppHost.start(AppHost.nextStarted(editUser));
        SurfaceView surface = camera.findViewById(R.id.mSurfaceView1);
        // The fake surface holder's callbacks are fired by hand, which stands in for a surface
        // being created.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        camera.findViewById(R.id.btnfor).performClick();
        // After the switch, the last opened camera is still id 0.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    private static Activity editUser() {
        // Builds the edit screen directly, without going through the catalog.
        return Robolectric.buildActivity(MelranexEditUserActivity.class).setup().get();
    }

    /** A new nickname is saved on the server and shown in its row. */
    @Test
    public void changeTheNickname() throws Exception {
        Activity editUser = editUser();
        AppHost.tap(editUser, "修改昵称");
        Intent request = AppHost.nextStarted(editUser);
        Activity nickname = AppHost.start(request);
        ActivityModifyusernameBinding form = DataBindingUtil.getBinding(((ViewGroup) nickname.findViewById(android.R.id.content)).getChildAt(0));
        form.txtUsername.setText("外业一组");
        AppHost.tap(nickname, "确定");
        assertTrue(AppHost.waitFor(nickname::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(nickname).getResultCode());

        // Feeding RESULT_OK to the edit screen makes it show the new name and set
        // MODIFYUSERNAME_RESULT.
        shadowOf(editUser).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(AppHost.texts(editUser).contains("外业一组"));
        assertEquals(MelranexUserFragment.MODIFYUSERNAME_RESULT, shadowOf(editUser).getResultCode());
        // Logging in again re-reads the user from the server, which shows the new nickname was
        // stored there.
        MelranexLoginActivityTest.logIn("13800000000", "secret1");
        assertEquals("外业一组", MelranexDelegate.userName);
    }

    /** A blank nickname or one with other signs is refused before anything is sent. */
    @Test
    public void nicknameMustBeWordsAndDigits() {
        Activity nickname = Robolectric.buildActivity(MelranexModifyUsernameActivity.class).setup().get();
        ActivityModifyusernameBinding form = DataBindingUtil.getBinding(((ViewGroup) nickname.findViewById(android.R.id.content)).getChildAt(0));
        // A name of only spaces counts as empty. A '#' is refused next, and neither refusal closes
        // the screen.
        form.txtUsername.setText("   ");
        AppHost.tap(nickname, "确定");
        assertEquals("不能输入空字符串", AppHost.toast());
        form.txtUsername.setText("组#1");
        AppHost.tap(nickname, "确定");
        assertEquals("昵称只能包含中文、英文、数字", AppHost.toast());
        assertFalse(nickname.isFinishing());
    }

    /** The password changes only with the right old one and a new one of 6 signs or more. */
    @Test
    public void changeThePassword() throws Exception {
        Activity editUser = editUser();
        AppHost.tap(editUser, "修改密码");
        Activity password = AppHost.start(AppHost.nextStarted(editUser));
        ActivityModifypasswordBinding form = DataBindingUtil.getBinding(((ViewGroup) password.findViewById(android.R.id.content)).getChildAt(0));
        form.txtOldpassword.setText("secret1");
        // "short" has 5 signs, so it is refused before the old password is checked.
        form.txtNewpassword.setText("short");
        AppHost.tap(password, "确定");
        assertEquals("新密码最小为6位", AppHost.toast());
        form.txtOldpassword.setText("wrong1");
        form.txtNewpassword.setText("secret22");
        AppHost.tap(password, "确定");
        // A wrong old password is refused only after the server answers, which is why this waits
        // for the toast.
        assertTrue(AppHost.waitFor(() -> "原密码错误".equals(AppHost.toast()), 10000));
        assertFalse(password.isFinishing());

        // The new password is still in its field, so only the old one is corrected.
        form.txtOldpassword.setText("secret1");
        AppHost.tap(password, "确定");
        assertTrue(AppHost.waitFor(password::isFinishing, 10000));
        assertEquals("修改成功", AppHost.toast());
        // Logging in with the new password proves the change reached the server.
        MelranexLoginActivityTest.logIn("13800000000", "secret22");
    }

    /** Logging out ends the login on the server and here; the 我的 tab then offers the login, with the phone filled in. */
    @Test
    public void logOutAndLogInAgain() throws Exception {
        Activity catalog = AppHost.openCatalog();
        Activity editUser = AppHost.fromUserTab(catalog, "头像");
        AppHost.tap(editUser, "退出登录");
        assertTrue(AppHost.waitFor(editUser::isFinishing, 10000));
        // Logging out sets LOGINOUT_RESULT and clears the login flag once the result reaches the
        // catalog.
        assertEquals(MelranexUserFragment.LOGINOUT_RESULT, shadowOf(editUser).getResultCode());
        AppHost.returnResult(catalog, editUser);
        assertFalse(MelranexDelegate.isLogin);

        MelranexLoginActivity login = (MelranexLoginActivity) AppHost.fromUserTab(catalog, "头像");
        // The login screen's first fragment is the password form, with the last phone number
        // already filled in.
        FragmentLoginpasswordBinding form = DataBindingUtil.getBinding(login.getSupportFragmentManager().getFragments().get(0).getView());
        assertEquals("13800000000", form.txtPhone.getText().toString());
        MelranexLoginActivityTest.logIn(login, "13800000000", "secret1");
        assertTrue(AppHost.waitFor(login::isFinishing, 10000));
        AppHost.returnResult(catalog, login);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(catalog).contains("测绘员"), 10000));
    }

    /** Offline the login stays; a login the server no longer knows is ended here as well. */
    @Test
    public void logOutOfflineKeepsTheLoginAndAnUnknownOneEnds() throws Exception {
        // With the server stopped, 退出登录 shows 连接失败 and keeps the screen open.
        server.stop();
        Activity editUser = editUser();
        AppHost.tap(editUser, "退出登录");
        assertTrue(AppHost.waitFor(() -> "连接失败".equals(AppHost.toast()), 10000));
        assertFalse(editUser.isFinishing());
        // getLoginInfo reloads the stored login into isLogin, and offline the login is still
        // there.
        MelranexDelegate.getLoginInfo();
        assertTrue(MelranexDelegate.isLogin);

        server = new MelranexServer(); // a new server: the login is no longer known
        AppHost.serve(server);
        AppHost.tap(editUser, "退出登录");
        // A server that does not know the login still lets the logout finish, and the stored login
        // is then cleared.
        assertTrue(AppHost.waitFor(editUser::isFinishing, 10000));
        MelranexDelegate.getLoginInfo();
        assertFalse(MelranexDelegate.isLogin);
    }
}
