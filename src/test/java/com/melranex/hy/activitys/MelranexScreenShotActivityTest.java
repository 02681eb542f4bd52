/*
 * Opens a map, takes a screenshot from the "更多" menu, draws a stroke and a text on it, and saves
 * it. It then checks the file in the camera folder of external storage. ShadowFileImageDecoder is
 * installed for this class through @Config. Most taps are followed by AppHost.pass(100) so that
 * dialogs and fragments appear before the next step looks for them.
 */
package com.melranex.hy.activitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.R;
import com.melranex.hy.ShadowFileImageDecoder;
import com.melranex.hy.databinding.ActivityScreemshotBinding;
import com.melranex.hy.utils.screen.TextEditorDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFileImageDecoder.class)
public class MelranexScreenShotActivityTest {

    /** The 截图 tool shoots the map; a stroke and a text go on it and it is saved in the camera folder. */
    @Test
    public void screenshotIsAnnotatedAndSaved() throws Exception {
        MainActivity map = MapFixture.openMap();
        AppHost.tap(map, "更多");
        AppHost.tap(AppHost.popup(), "截图");
        MelranexScreenShotActivity shot = (MelranexScreenShotActivity) AppHost.start(AppHost.nextStarted(map));
        ActivityScreemshotBinding binding = AppHost.binding(shot);
        // the device's camera folder
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The folder is created in advance so that listFiles returns an array, and the saved
        // picture is expected to be its only file.
        camera.mkdirs();

        AppHost.tap(shot, "编辑");
        AppHost.pass(100);
        AppHost.tapImage(shot.getWindow().getDecorView(), R.mipmap.icn_edit_gray);
        // The editor must be reachable before touch events are sent to it.
        AppHost.requireReach(binding.photoEditorView, "the picture to draw on");
        long now = SystemClock.uptimeMillis();
        // One stroke is drawn: down at (10, 10), a move to (200, 200), then up at (300, 100), all
        // with the same time stamp.
        binding.photoEditorView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        binding.photoEditorView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200, 200, 0));
        binding.photoEditorView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 100, 0));
        // This click opens the text editor, which is then found by its fragment tag.
        binding.imageview6.performClick();
        AppHost.pass(100);
        TextEditorDialogFragment text = (TextEditorDialogFragment) shot.getSupportFragmentManager().findFragmentByTag("TextEditorDialogFragment");
        ((android.widget.EditText) text.getView().findViewById(com.melranex.hy.R.id.melranex_text_input)).setText("界桩");
        // This "完成" is inside the text dialog; the next one is on the screenshot screen itself.
        AppHost.tap(text.getView(), "完成");
        AppHost.pass(100);
        AppHost.tap(shot, "完成");
        AppHost.pass(100);
        AppHost.tap(shot, "保存");
        AppHost.pass(100);

        assertEquals("保存成功", AppHost.toast());
        assertTrue(shot.isFinishing());
        File[] saved = camera.listFiles();
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertNotNull(picture);
        // The saved picture keeps the editor view's width.
        assertEquals(binding.photoEditorView.getWidth(), picture.getWidth());
    }
}
