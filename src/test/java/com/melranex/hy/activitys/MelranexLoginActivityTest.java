package com.melranex.hy.activitys;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.melranex.hy.AppHost;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FragmentLoginpasswordBinding;
import com.melranex.hy.server.MelranexServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexLoginActivityTest {

    private final MelranexServer server = new MelranexServer();

    @Before
    public void startServer() throws Exception {
        // the port of the app's own server setting (R.string.server_ip)
        server.start(Integer.parseInt(MelranexDelegate.getIP().split(":")[1]));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in on the login screen as a user does; the screen closes once the server has said yes. */
    static void logIn(String phone, String password) throws InterruptedException {
        MelranexLoginActivity activity = Robolectric.setupActivity(MelranexLoginActivity.class);
        logIn(activity, phone, password);
        assertTrue(AppHost.waitFor(activity::isFinishing, 10000));
    }

    private static void logIn(MelranexLoginActivity activity, String phone, String password) {
        Fragment login = activity.getSupportFragmentManager().getFragments().get(0);
        FragmentLoginpasswordBinding binding = DataBindingUtil.getBinding(login.getView());
        binding.txtPhone.setText(phone);
        binding.txtPassword.setText(password);
        binding.btnLogin.performClick();
    }

    /** J06: a user registered on the server logs in with phone and password on the login screen. */
    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        server.addUser("13800000000", MelranexDelegate.melranexMD5("secret1"), "测绘员");
        logIn("13800000000", "secret1");

        MelranexDelegate.getLoginInfo();
        assertTrue(MelranexDelegate.isLogin);
        assertEquals("13800000000", MelranexDelegate.phoneId);
        assertEquals("测绘员", MelranexDelegate.userName);
    }
}
