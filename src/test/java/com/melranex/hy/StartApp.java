package com.melranex.hy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.server.MelranexServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The start: runs the app as a user starts it, from its launcher screen, and prints each screen the
 * app opens with the texts it shows. At the catalog it opens the first map of the list. Not a test:
 * surefire runs it only by name, with
 * <pre>mvn -B -q test -Dtest=StartApp</pre>
 * The app's server stand-in (stubs/server) is started first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        startServer();
        AppHost.grantStorageAndLocation();
        Intent next = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        boolean mapOpened = false;
        while (next != null) {
            Activity screen = AppHost.start(next);
            settle(screen);
            show(screen);
            next = AppHost.nextStarted(screen);
            if (next == null && !mapOpened) {
                RecyclerView list = firstList(screen.getWindow().getDecorView());
                if (list != null && list.getChildCount() > 0) {
                    mapOpened = true;
                    System.out.println("-- tap the first map of the list");
                    list.getChildAt(0).findViewById(R.id.constraintLayout).performClick();
                    next = AppHost.nextStarted(screen);
                }
            }
        }
    }

    /** Lets the splash delay and the screen's own work pass, until what it shows stays the same for 2 s. */
    private static void settle(Activity screen) throws InterruptedException {
        String[] last = {""};
        long[] since = {System.currentTimeMillis()};
        AppHost.waitFor(() -> {
            String now = AppHost.texts(screen) + String.valueOf(AppHost.nextStarted(screen) != null ? "next" : "");
            if (!now.equals(last[0])) {
                last[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return screen.isFinishing() || System.currentTimeMillis() - since[0] > 2000;
        }, 30000);
        AppHost.pass(3000);
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getName());
        for (String text : AppHost.texts(screen)) {
            System.out.println("   " + text);
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("   [toast] " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == screen) {
            System.out.println("   [dialog] " + AppHost.texts(dialog.getWindow().getDecorView()));
        }
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private static void startServer() throws Exception {
        AppHost.serve(new MelranexServer());
        System.out.println("-- server stand-in on https://" + MelranexDelegate.getIP());
    }
}
