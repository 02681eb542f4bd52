/*
 * Tests the login screen against a local fake server: password login, registering with an SMS code
 * and then setting a nickname, a refused wrong code, and resetting a forgotten password. Its two
 * static logIn helpers are reused by other tests to log a user in through the real screen. shown
 * finds the visible page among the activity's fragments, and fillIn asks the server for an SMS
 * code and reads it back to type it in. Results are read from MelranexDelegate's static fields
 * after getLoginInfo reloads them.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.melranex.hy.AppHost;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityModifyusernameBinding;
import com.melranex.hy.databinding.FragmentLoginpasswordBinding;
import com.melranex.hy.databinding.FragmentRegisterBinding;
import com.melranex.hy.fragments.MelranexForgetFragment;
import com.melranex.hy.fragments.MelranexLoginClauseFragment;
import com.melranex.hy.fragments.MelranexLoginFragment;
import com.melranex.hy.fragments.MelranexRegisterFragment;
import com.melranex.hy.server.MelranexServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexLoginActivityTest {

    private final MelranexServer server = new MelranexServer();

    @Before
    public void startServer() throws Exception {
        // the port of the app's own server setting (R.string.server_ip)
        AppHost.serve(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in on the login screen as a user does; the screen closes once the server has said yes. */
    static void logIn(String phone, String password) throws InterruptedException {
        // setupActivity takes the activity through create, start and resume, so its first fragment
        // already has a view.
        MelranexLoginActivity activity = Robolectric.setupActivity(MelranexLoginActivity.class);
        logIn(activity, phone, password);
        // The screen finishes only once the server accepts the login; 10 s is allowed.
        assertTrue(AppHost.waitFor(activity::isFinishing, 10000));
    }

    static void logIn(MelranexLoginActivity activity, String phone, String password) {
        // The first fragment is taken as the password page, whose binding holds the phone,
        // password and login button.
        Fragment login = activity.getSupportFragmentManager().getFragments().get(0);
        FragmentLoginpasswordBinding binding = DataBindingUtil.getBinding(login.getView());
        binding.txtPhone.setText(phone);
        binding.txtPassword.setText(password);
        binding.btnLogin.performClick();
    }

    /** A user registered on the server logs in with phone and password on the login screen. */
    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        server.addUser("13800000000", MelranexDelegate.melranexMD5("secret1"), "测绘员");
        logIn("13800000000", "secret1");

        // getLoginInfo reloads the static isLogin, phoneId and userName fields checked next.
        MelranexDelegate.getLoginInfo();
        assertTrue(MelranexDelegate.isLogin);
        assertEquals("13800000000", MelranexDelegate.phoneId);
        assertEquals("测绘员", MelranexDelegate.userName);
    }

    private static <T extends Fragment> T shown(MelranexLoginActivity activity, Class<T> type) {
        // The 10 ms pass lets pending fragment changes from the last tap take effect before
        // searching.
        AppHost.pass(10);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the type that is visible; a hidden instance of the
            // same type is skipped.
            if (type.isInstance(fragment) && fragment.isVisible()) return type.cast(fragment);
        }
        // Fails the test, naming the fragment type, if none of that type is visible.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Asks for an SMS code on the register or reset page and types the form in. */
    private FragmentRegisterBinding fillIn(Fragment page, String phone, String password) throws InterruptedException {
        // The register and reset pages share the FragmentRegisterBinding layout, so one helper
        // serves both.
        FragmentRegisterBinding form = DataBindingUtil.getBinding(page.getView());
        form.txtPhone.setText(phone);
        AppHost.tap(page.getActivity(), "获取验证码");
        // The code exists only once the server has handled the 获取验证码 request, so the test polls
        // for it.
        assertTrue(AppHost.waitFor(() -> server.smsCode(phone) != null, 10000));
        form.txtCode.setText(server.smsCode(phone));
        form.txtPassword.setText(password);
        return form;
    }

    /** A new user registers with an SMS code, accepts the clause, is logged in and sets a nickname. */
    @Test
    public void registerWithAnSmsCodeThenSetTheNickname() throws Exception {
        MelranexLoginActivity activity = Robolectric.setupActivity(MelranexLoginActivity.class);
        AppHost.tap(activity, "新用户注册");
        fillIn(shown(activity, MelranexRegisterFragment.class), "13900000000", "secret2");
        AppHost.tap(activity, "注册");
        shown(activity, MelranexLoginClauseFragment.class);
        AppHost.tap(activity, "同意");
        assertTrue(AppHost.waitFor(activity::isFinishing, 10000));
        MelranexDelegate.getLoginInfo();
        assertTrue(MelranexDelegate.isLogin);
        // With no nickname set yet, the name the app gives a new user ends with Android.
        assertTrue(MelranexDelegate.userName.endsWith("Android"));

        // After registering, the login screen launches the nickname screen; it is started by hand
        // here.
        Activity nickname = AppHost.start(AppHost.nextStarted(activity));
        // The binding is taken from the first child of the content view.
        ActivityModifyusernameBinding binding = DataBindingUtil.getBinding(((ViewGroup) nickname.findViewById(android.R.id.content)).getChildAt(0));
        binding.txtUsername.setText("外业一组");
        AppHost.tap(nickname, "确定");
        assertTrue(AppHost.waitFor(nickname::isFinishing, 10000));
        // getLoginInfo is called again so userName reflects the nickname just saved.
        MelranexDelegate.getLoginInfo();
        assertEquals("外业一组", MelranexDelegate.userName);
    }

    /** A wrong SMS code is refused on the clause page: nobody is registered or logged in. */
    @Test
    public void registerRefusesAWrongCode() throws Exception {
        MelranexLoginActivity activity = Robolectric.setupActivity(MelranexLoginActivity.class);
        AppHost.tap(activity, "新用户注册");
        // The real code is fetched, then replaced with a wrong one, so the form is otherwise
        // valid.
        fillIn(shown(activity, MelranexRegisterFragment.class), "13900000000", "secret2").txtCode.setText("000000x");
        AppHost.tap(activity, "注册");
        shown(activity, MelranexLoginClauseFragment.class);
        AppHost.tap(activity, "同意");
        // The code is only checked after 同意 on the clause page, so the refusal comes as a toast
        // there.
        assertTrue(AppHost.waitFor(() -> "验证码错误".equals(AppHost.toast()), 10000));
        assertFalse(activity.isFinishing());
        MelranexDelegate.getLoginInfo();
        assertFalse(MelranexDelegate.isLogin);
    }

    /** A forgotten password is reset with an SMS code; the login page then takes the new one. */
    @Test
    public void resetAForgottenPasswordAndLogInWithTheNewOne() throws Exception {
        server.addUser("13800000000", MelranexDelegate.melranexMD5("secret1"), "测绘员");
        MelranexLoginActivity activity = Robolectric.setupActivity(MelranexLoginActivity.class);
        AppHost.tap(activity, "忘记密码");
        fillIn(shown(activity, MelranexForgetFragment.class), "13800000000", "secret9");
        AppHost.tap(activity, "提交");
        // The current toast is passed as the failure message to show what appeared instead of
        // 修改成功.
        assertTrue(AppHost.toast(), AppHost.waitFor(() -> "修改成功".equals(AppHost.toast()), 10000));

        // After a reset, the activity returns to the login page, where the new password is typed.
        shown(activity, MelranexLoginFragment.class);
        logIn(activity, "13800000000", "secret9");
        assertTrue(AppHost.waitFor(activity::isFinishing, 10000));
    }
}
