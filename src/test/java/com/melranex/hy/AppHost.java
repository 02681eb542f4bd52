package com.melranex.hy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melranex.hy.activitys.MelranexCatalogActivity;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.server.MelranexServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

/**
 * The host's part, for the tests and the start: permissions, starting the screens the app asks for,
 * letting time pass, reading and tapping what a screen shows.
 */
public class AppHost {

    /**
     * The tests share one process: each starts as a fresh install, with no database or location
     * layer left open by an earlier one, nor the device identity of an earlier login.
     */
    public static void reset() {
        MelranexDelegate.deviceId = "";
        MelranexDelegate.deviceCode = "";
        try {
            for (String name : new String[]{"com.melranex.hy.utils.MelranexDatabase", "com.melranex.hy.layer.MelranexLayerLocation"}) {
                Field singleton = Class.forName(name).getDeclaredField("singleton");
                singleton.setAccessible(true);
                singleton.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the server stand-in where the app's setting (R.string.server_ip) points the app. */
    public static void serve(MelranexServer server) throws Exception {
        server.start(Integer.parseInt(MelranexDelegate.getIP().split(":")[1]));
    }

    /** Grants storage and location, with the device's shared storage mounted as a volume as on any phone. */
    public static void grantStorageAndLocation() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "内部存储", Process.myUserHandle(),
                        Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
    }

    /** Starts the screen of an Intent the app sent, through its whole start-up. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        started.put(screen.get(), screen);
        return screen.get();
    }

    private static final Map<Activity, ActivityController<? extends Activity>> started = new WeakHashMap<>();

    /** The screen this one asked to start, or null. */
    public static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The data binding of a screen's content view. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Hands the result of a finished screen to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        Shadows.shadowOf(caller).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(), Shadows.shadowOf(finished).getResultIntent());
    }

    /** The system ends a screen that has finished: it is paused, stopped and destroyed. */
    public static void end(Activity finished) {
        started.remove(finished).pause().stop().destroy();
    }

    /** Lets time pass on the main thread. */
    public static void pass(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread, while background work goes on, until done or the timeout. */
    public static boolean waitFor(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            pass(50);
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Drags a finger 500 px up across the view, from below its middle, in ten moves, on the screen as it is read. */
    public static void dragUp(View view) {
        layout(view);
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f + 250;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 50, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, x, y - 500, 0));
    }

    /** Drags the list or the scrolling form up, as a user does, until the text shows in it. */
    public static void scrollTo(View list, String text) {
        for (int drags = 0; find(list, text) == null; drags++) {
            if (drags == 10) {
                throw new AssertionError("no \"" + text + "\" in " + list);
            }
            dragUp(list);
        }
    }

    /** The texts the screen shows, in view order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts shown in a window, laid out on a 1080 x 1920 screen. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        layout(root);
        collect(root, texts);
        return texts;
    }

    /** Lays out the whole window the view lies in on a 1080 x 1920 screen. */
    private static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The texts of the dialogs that show, in the order they were opened. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                texts.addAll(texts(dialog.getWindow().getDecorView()));
            }
        }
        return texts;
    }

    /** Taps the shown text, or the nearest view around it that takes taps. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * Taps the text shown in a window (a dialog's, a pop-up's), or the nearest view around it that takes taps. Only
     * what a user can touch: the text and the views around it have room, and it lies inside the window.
     */
    public static void tap(View root, String text) {
        layout(root);
        View view = find(root, text);
        if (view != null) {
            requireReach(view, text);
        }
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap at \"" + text + "\"");
        }
        view.performClick();
    }

    /**
     * The view and each view around it have room and, once the lists and panels around it are scrolled to it, some of the
     * view lies inside each of them, so inside the window.
     */
    public static void requireReach(View view, String what) {
        // as a user scrolls a list or a scrolling panel until the view shows
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View around = view; around != null; around = around.getParent() instanceof View ? (View) around.getParent() : null) {
            if (around.getWidth() == 0 || around.getHeight() == 0) {
                throw new AssertionError("\"" + what + "\" shows, but " + around + " has no room to be touched");
            }
            if (around != view && !shown.intersect(0, 0, around.getWidth(), around.getHeight())) {
                throw new AssertionError("\"" + what + "\" shows, but " + view + " lies outside " + around);
            }
            shown.offset(around.getLeft() + (int) around.getTranslationX(), around.getTop() + (int) around.getTranslationY());
            if (around.getParent() instanceof View) {
                shown.offset(-((View) around.getParent()).getScrollX(), -((View) around.getParent()).getScrollY());
            }
        }
    }

    /** Taps the shown image made from the drawable resource (a button that shows no text), where a user can touch it. */
    public static void tapImage(View root, int drawable) {
        layout(root);
        ImageView image = findImage(root, drawable);
        if (image == null) {
            throw new AssertionError("no image " + root.getResources().getResourceName(drawable));
        }
        requireReach(image, root.getResources().getResourceName(drawable));
        image.performClick();
    }

    /** The shown image made from the drawable resource, in the view or below it, or null. */
    public static ImageView findImage(View view, int drawable) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && Shadows.shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == drawable) {
            return (ImageView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = findImage(((ViewGroup) view).getChildAt(i), drawable);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the toast shown last, or null: the app's toasts carry it in their own view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** A second on, the device's GPS reports a fix at the place (it reports once a second at most). */
    public static void gpsFix(double latitude, double longitude, double altitude) {
        pass(1000);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAltitude(altitude);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        pass(10);
    }

    /** The device's camera under the app's camera screen: its preview comes up, the shutter is pressed, the picture is taken. */
    public static void shoot(Activity camera) throws InterruptedException {
        ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf((SurfaceView) camera.findViewById(R.id.mSurfaceView1)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 1080, 1920);
        }
        camera.findViewById(R.id.btnshotv).performClick();
        waitFor(camera::isFinishing, 5000);
    }

    /** What the pop-up window shown last holds. */
    public static View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a row of the catalog's 我的 tab, as a user does, and starts the screen it opens. */
    public static Activity fromUserTab(Activity catalog, String row) throws ClassNotFoundException {
        tap(catalog, "我的");
        pass(100);
        tap(catalog, row);
        return start(nextStarted(catalog));
    }

    /** The catalog of a fresh install, started as the splash starts it, once its map list shows the bundled maps. */
    public static Activity openCatalog() throws Exception {
        reset();
        grantStorageAndLocation();
        final Activity catalog = start(new Intent(RuntimeEnvironment.getApplication(), MelranexCatalogActivity.class));
        if (!waitFor(() -> texts(catalog).contains("高德地图"), 20000)) {
            throw new AssertionError("no bundled maps in " + texts(catalog));
        }
        return catalog;
    }
}
