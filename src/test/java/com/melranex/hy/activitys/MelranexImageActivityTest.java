/*
 * Robolectric tests of photos: the full-screen avatar viewer, taking, viewing and deleting a map
 * feature's photos, and the limit on photos per feature. Each test drives the real screens through
 * the AppHost and MapFixture helpers. It then checks both what the screen shows and what the layer
 * stores through MelranexLayerFeatureInterface. Only the avatar test uses the local
 * MelranexServer. That test stops the server midway to go offline, so the serving flag tells the
 * @After hook whether a stop is still owed.
 */
package com.melranex.hy.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;
import com.esri.core.geometry.Point;
import com.melranex.baselibrary.data.protocol.AttributeImageInfo;
import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FramelayoutElementdetailBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.server.MelranexServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import javax.imageio.ImageIO;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexImageActivityTest {

    /**
     * Local fake server, started only by the avatar test through AppHost.serve.
     */
    private final MelranexServer server = new MelranexServer();
    /**
     * True from AppHost.serve until the test's own server.stop(), so stopServer never stops the
     * server twice and does nothing for the map tests.
     */
    private boolean serving;

    @After
    public void stopServer() {
        if (serving) server.stop();
    }

    /** Opens the avatar in full screen and waits until the 4:3 picture is shown (the default avatar is square) and the spinner gone. */
    private static void showsTheAvatar() throws Exception {
        // setup() takes the activity through create, start and resume, which starts the avatar
        // load before the spinner is looked up.
        Activity image = Robolectric.buildActivity(MelranexImageActivity.class).setup().get();
        // The loading spinner is captured before waiting, so it can be checked for being closed
        // afterwards.
        Dialog progress = ShadowDialog.getLatestDialog();
        ImageView view = image.findViewById(R.id.imageview);
        // The wait ends only on the uploaded 40x30 picture: 40*3 == 30*4 (120 == 120), while a
        // square such as 10x10 gives 30 != 40, so a default avatar still showing keeps the loop
        // polling for up to 10 s.
        assertTrue(AppHost.waitFor(() -> {
            AppHost.texts(image);
            Drawable shown = view.getDrawable();
            return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() * 3 == ((BitmapDrawable) shown).getBitmap().getHeight() * 4;
        }, 10000));
        // Checked only after the picture appears, so the spinner must have been dismissed by the
        // time the load finished.
        assertFalse(progress.isShowing());
    }

    /** The user's own avatar, set on another device, in full screen; again from the cache when offline. */
    @Test
    public void viewTheOwnAvatarFullScreen() throws Exception {
        // The server must be serving before the upload and the login below reach it.
        AppHost.serve(server);
        serving = true;
        // The server is given the MD5 of the password, and the later login types the plain
        // "secret1", so the two must match.
        String userId = server.addUser("13800000000", MelranexDelegate.melranexMD5("secret1"), "测绘员");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An all-black 40x30 JPEG, whose 4:3 shape is what showsTheAvatar tells apart from the
        // square default.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // The upload goes straight to the server as another device would send it, so the app has
        // never seen this avatar before it logs in.
        JSONObject upload = new JSONObject().put("method", "updateuserimage").put("id", userId)
                .put("photo", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
        // The response is closed unread; only the server-side change matters here.
        new OkHttpClient().newCall(new Request.Builder().url("https://" + MelranexDelegate.getIP() + "/oa/service/clientuser.aspx")
                .post(MelranexDelegate.getRequestBody(upload)).build()).execute().close();
        MelranexLoginActivityTest.logIn("13800000000", "secret1");

        // The first viewing loads the avatar from the server. After the stop, the second viewing
        // can only succeed from the cached copy.
        showsTheAvatar();
        server.stop();
        serving = false;
        showsTheAvatar();
    }


    /**
     * A feature's photo is taken with the camera screen once the camera is allowed, stored with
     * where it was taken, then viewed and deleted.
     */
    @Test
    public void photoOfAFeatureIsTakenViewedAndDeleted() throws Exception {
        MainActivity map = MapFixture.openMap();
        // One polygon layer holding a single square feature; the details are opened at a point 50
        // units from the square's given coordinates in both axes.
        String layer = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        String id = MapFixture.addFeature(layer, MapFixture.square(1.2e7, 4e6, 100));
        FramelayoutElementdetailBinding detail = DataBindingUtil.getBinding(MapFixture.showDetails(map, new Point(1.2e7 + 50, 4e6 + 50)).getChildAt(0));
        // The GPS fix is set before shooting, so the photo has a location to be stored with; it is
        // compared with melranexHere() below.
        AppHost.gpsFix(33.787, 107.793, 500);

        // With no photo yet, tapping the title asks for the camera permission instead of opening a
        // viewer.
        detail.imgTitle.performClick();
        ShadowActivity.PermissionsRequest ask = Shadows.shadowOf(map).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, ask.requestedPermissions);
        // The permission is granted in the shadow application and then reported to the map, as the
        // system would do after the user agrees.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        map.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The camera screen the map launched is started by hand, shot, and its result is handed
        // back to the map.
        Activity camera = AppHost.start(AppHost.nextStarted(map));
        AppHost.shoot(camera);
        AppHost.returnResult(map, camera);
        // Lets posted work run so the photo count label refreshes.
        AppHost.pass(100);

        // The details now show a count of one photo.
        assertTrue(AppHost.texts(map).contains("1张"));
        MelranexLayerFeatureInterface features = (MelranexLayerFeatureInterface) MainActivity.getlayer(layer);
        List<String> names = features.melranexPictures(id);
        assertEquals(1, names.size());
        // A stored name is a slash, the layer name, the text 高德地图, an underscore, exactly 17
        // digits and .jpg.
        assertTrue(names.get(0), names.get(0).matches("/_地块@高德地图_\\d{17}\\.jpg"));
        AttributeImageInfo photo = features.melranexGetPicture(names.get(0));
        // The stored bytes must equal image.jpg under melranexDataPath, byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(MelranexDelegate.melranexDataPath, "image.jpg").toPath()), photo.getPictureByte());
        // melranexHere() is read twice, taking its a and b fields as x and y; the stored photo
        // must match them to within 1e-6.
        Point here = new Point(map.melranexLayerLocation.melranexHere().a, map.melranexLayerLocation.melranexHere().b);
        assertEquals(here.getX(), photo.getX(), 1e-6);
        assertEquals(here.getY(), photo.getY(), 1e-6);

        // With a photo now stored, the same title tap opens the image viewer instead of the
        // camera.
        detail.imgTitle.performClick();
        Activity images = AppHost.start(AppHost.nextStarted(map));
        ImageView page = (ImageView) ((ViewPager) images.findViewById(R.id.viewPager)).getChildAt(0);
        // Waits until the viewer's first page has its drawable before touching it.
        assertTrue(AppHost.waitFor(() -> page.getDrawable() != null, 3000));
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN with no matching UP, followed by 1000 ms passing, acts as a long press,
        // which opens the sheet holding 删除.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        AppHost.pass(1000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppHost.tap(sheet.getWindow().getDecorView(), "删除");
        // Handing the viewer's result back to the map is what makes the details refresh after the
        // deletion.
        AppHost.returnResult(map, images);
        AppHost.pass(100);

        // After deletion the count label, the feature's name list and the stored picture are all
        // gone.
        assertFalse(AppHost.texts(map).contains("1张"));
        assertTrue(features.melranexPictures(id).isEmpty());
        assertNull(features.melranexGetPicture(names.get(0)));
    }

    /** A feature keeps at most five photos: with five, 拍照 refuses and the camera stays closed. */
    @Test
    public void aSixthPhotoIsRefused() throws Exception {
        MainActivity map = MapFixture.openMap();
        String layer = MapFixture.createLayer(map, "地块", MelranexConstants.LayerType.EDITPOLYGON, "名称");
        String id = MapFixture.addFeature(layer, MapFixture.square(1.2e7, 4e6, 100));
        MelranexLayerFeatureInterface features = (MelranexLayerFeatureInterface) MainActivity.getlayer(layer);
        // Five photos are seeded straight into the layer, bypassing the camera: first the names
        // for the feature, then one byte of data and zero numbers for each name.
        List<String> names = Arrays.asList("/1.jpg", "/2.jpg", "/3.jpg", "/4.jpg", "/5.jpg");
        features.melranexPictures(id, names);
        for (String name : names) {
            features.melranexPictures(name, new byte[]{1}, 0, 0, 0, 0);
        }
        // The permission is granted up front, so the refusal checked below can only come from the
        // photo count.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FramelayoutElementdetailBinding detail = DataBindingUtil.getBinding(MapFixture.showDetails(map, new Point(1.2e7 + 50, 4e6 + 50)).getChildAt(0));
        assertTrue(AppHost.texts(map).contains("5张"));

        detail.addImage.performClick();
        assertEquals("照片数量已达上限", AppHost.toast());
        // A null next activity means the camera was never launched.
        assertNull(AppHost.nextStarted(map));
    }
}
