package com.melranex.hy.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.melranex.hy.AppHost;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.server.MelranexServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexImageActivityTest {

    private final MelranexServer server = new MelranexServer();
    private boolean serving;

    @After
    public void stopServer() {
        if (serving) server.stop();
    }

    /** Opens the avatar in full screen and waits until the 4:3 picture is shown (the default avatar is square) and the spinner gone. */
    private static void showsTheAvatar() throws Exception {
        Activity image = Robolectric.buildActivity(MelranexImageActivity.class).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        ImageView view = image.findViewById(R.id.imageview);
        assertTrue(AppHost.waitFor(() -> {
            AppHost.texts(image);
            Drawable shown = view.getDrawable();
            return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() * 3 == ((BitmapDrawable) shown).getBitmap().getHeight() * 4;
        }, 10000));
        assertFalse(progress.isShowing());
    }

    /** J13: the user's own avatar, set on another device, in full screen; again from the cache when offline. */
    @Test
    public void viewTheOwnAvatarFullScreen() throws Exception {
        server.start(Integer.parseInt(MelranexDelegate.getIP().split(":")[1]));
        serving = true;
        String userId = server.addUser("13800000000", MelranexDelegate.melranexMD5("secret1"), "测绘员");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        JSONObject upload = new JSONObject().put("method", "updateuserimage").put("id", userId)
                .put("photo", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
        new OkHttpClient().newCall(new Request.Builder().url("https://" + MelranexDelegate.getIP() + "/oa/service/clientuser.aspx")
                .post(MelranexDelegate.getRequestBody(upload)).build()).execute().close();
        MelranexLoginActivityTest.logIn("13800000000", "secret1");

        showsTheAvatar();
        server.stop();
        serving = false;
        showsTheAvatar();
    }
}
