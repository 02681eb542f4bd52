/*
 * Drives the app's start under Robolectric: the splash screen with permissions granted or refused,
 * the catalog's map list, opening a map from it, and the catalog's user tab. Each test first calls
 * AppHost.reset. AppHost.pass advances time so that delayed work runs. AppHost.nextStarted reads
 * the intent a screen started, and AppHost.start turns that intent into the next screen.
 * openCatalog holds the steps most tests share: permissions, the splash, its wait, then the
 * catalog once its list is loaded.
 */
package com.melranex.hy;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;

import com.esri.android.map.Layer;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.activitys.MelranexCatalogActivity;
import com.melranex.hy.activitys.MelranexLoginActivity;
import com.melranex.hy.activitys.MelranexSplashActivity;
import com.melranex.hy.databinding.FragmentUserBinding;
import com.melranex.hy.fragments.MelranexLayerFrameLayout;
import com.melranex.hy.fragments.MelranexUserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app as a user meets it: splash, catalog, a map, the 我的 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MelranexStartTest {

    @Before
    public void setUp() {
        AppHost.reset();
    }

    @Test
    public void splashOpensTheCatalogOncePermissionsAreGranted() {
        AppHost.grantStorageAndLocation();
        MelranexSplashActivity splash = Robolectric.buildActivity(MelranexSplashActivity.class).setup().get();
        // The splash moves on only after a delay, so 3000 ms are passed before the intent it
        // started is read.
        AppHost.pass(3000);
        assertEquals(MelranexCatalogActivity.class.getName(), AppHost.nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAsksAgainWhenStorageIsDeniedAndThenFinishes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MelranexSplashActivity splash = Robolectric.buildActivity(MelranexSplashActivity.class).setup().get();
        // Location was granted just above, so the one permission left to request is storage, and
        // the request array holds only that.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // Refused once: the system now lets the app give its reason before it asks again.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // The denial is fed back by hand, with the rationale flag already set; the splash is then
        // expected to show a dialog giving its reason, and that dialog's negative button ends the
        // splash.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppHost.pass(100);
        AlertDialog reason = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        reason.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.pass(100);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void catalogListsTheMapsOfTheBundledOnlineLayers() throws Exception {
        Activity catalog = openCatalog();
        List<String> texts = AppHost.texts(catalog);
        assertTrue(texts.toString(), texts.contains("高德地图") && texts.contains("谷歌地图"));
    }

    /** At a start after the first, as a user's each day, the bundled layers are on the device; a map opens from the list. */
    @Test
    public void openingAMapShowsItsLayersOnTheMap() throws Exception {
        // Ending a first catalog and resetting before opening a second makes the tested run a
        // later start, not the first one.
        AppHost.end(openCatalog());
        AppHost.reset();
        Activity catalog = openCatalog();
        AppHost.tap(catalog, "高德地图");
        Intent open = AppHost.nextStarted(catalog);
        // The tapped map reaches MainActivity only through this "mapName" extra, carried by the
        // same intent that starts it.
        assertEquals("高德地图", open.getStringExtra("mapName"));

        MainActivity map = (MainActivity) AppHost.start(open);
        List<String> names = new ArrayList<>();
        for (Layer layer : MainActivity.mapView.getLayers()) {
            names.add(layer.getName());
        }
        // Layer names take the form "layer@map", the same form MapFixture.createLayer returns.
        assertTrue(names.toString(), names.contains("卫星影像@高德地图") && names.contains("在线地图@高德地图") && names.contains("路网@高德地图"));
        assertTrue(AppHost.texts(map).contains("高德地图"));
        AppHost.requireReach(MainActivity.mapView, "the map");

        // a half-screen panel lies wholly on the screen, with the map above it
        AppHost.tap(map, "图层");
        AppHost.pass(100);
        View panel = MapFixture.find(map.getWindow().getDecorView(), MelranexLayerFrameLayout.class);
        AppHost.texts(map);
        int[] at = new int[2];
        panel.getLocationInWindow(at);
        // The panel's bottom edge must land exactly on the bottom of the 1920-pixel-high screen
        // used here, so the panel is neither cut off nor lifted above it.
        assertEquals(1920, at[1] + panel.getHeight());
        AppHost.requireReach(MainActivity.mapView, "the map above the layer panel");
    }

    @Test
    public void userTabLoggedOutOffersLogin() throws Exception {
        Activity catalog = openCatalog();
        AppHost.tap(catalog, "我的");
        AppHost.pass(100);
        MelranexUserFragment user = null;
        // The user fragment is found by its type; if several match, the last one wins, and if none
        // match, user stays null and assertNotNull fails.
        for (Fragment fragment : ((MelranexCatalogActivity) catalog).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MelranexUserFragment) {
                user = (MelranexUserFragment) fragment;
            }
        }
        assertNotNull(user);
        FragmentUserBinding binding = DataBindingUtil.getBinding(user.getView());
        // Only the class of the started intent is checked; the login screen itself is never
        // created.
        binding.constraintTitle.performClick();
        assertEquals(MelranexLoginActivity.class.getName(), AppHost.nextStarted(catalog).getComponent().getClassName());
    }

    /** The catalog, as the splash opens it, once its map list is loaded. */
    private Activity openCatalog() throws Exception {
        AppHost.grantStorageAndLocation();
        MelranexSplashActivity splash = Robolectric.buildActivity(MelranexSplashActivity.class).setup().get();
        AppHost.pass(3000);
        final Activity catalog = AppHost.start(AppHost.nextStarted(splash));
        // waitFor's result is ignored; the assertion below fails and prints the screen's texts if
        // the entry did not show within 20 s.
        AppHost.waitFor(() -> AppHost.texts(catalog).contains("谷歌地图"), 20000);
        assertTrue(AppHost.texts(catalog).toString(), AppHost.texts(catalog).contains("谷歌地图"));
        return catalog;
    }
}
