/*
 * Drives the map-manager screen from the catalog, as a user would, and then checks what the
 * database and the data folder hold. The static helpers are package-visible so that other tests
 * can reuse them, and they chain: manage returns the screen that layerRows, removeLayer and
 * deleteMap then work on. The first test removes layers from a map that owns them and then deletes
 * that map. The second builds a map from another map's layer names and checks that deleting it
 * only drops references. Each layer is named title@map and is stored as that name plus ".soly" in
 * MelranexDelegate.melranexDataPath.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.melranex.hy.AppHost;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.RecyclerviewMapmanagerBinding;
import com.melranex.hy.fragments.MelranexMapListFragment;
import com.melranex.hy.fragments.MelranexMapListFragmentTest;
import com.melranex.hy.utils.MelranexDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexMapManagerActivityTest {

    /** The screen the 管理 button of a map's row opens, as the catalog starts it. */
    static Activity manage(Activity catalog, String map) throws Exception {
        // The named map's row is looked up through the list-fragment test helpers. Then the intent
        // the catalog itself starts is launched, so the returned screen is the one the app asked
        // for.
        MelranexMapListFragmentTest.row(MelranexMapListFragmentTest.mapList(catalog), map).btnMapmanage.performClick();
        return AppHost.start(AppHost.nextStarted(catalog));
    }

    /**
     * Returns the bindings of the rows the RecyclerView has laid out, in screen order; rows
     * scrolled out of view are absent, which is why the test drags before it takes the last row.
     */
    static List<RecyclerviewMapmanagerBinding> layerRows(Activity manager) {
        AppHost.texts(manager);
        ViewGroup items = manager.findViewById(R.id.rc_items);
        List<RecyclerviewMapmanagerBinding> rows = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            rows.add(DataBindingUtil.<RecyclerviewMapmanagerBinding>getBinding(items.getChildAt(i)));
        }
        return rows;
    }

    /** Taps the row's swipe-menu delete, then the dialog's button of that text. */
    static void removeLayer(RecyclerviewMapmanagerBinding row, String button) {
        // The menu view is looked up under this row's root, so only this row's delete is clicked.
        row.getRoot().findViewById(R.id.right_menu).performClick();
        // A null button leaves any dialog unanswered; the base-layer case passes null because a
        // toast is expected rather than a dialog.
        if (button != null) {
            AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        }
    }

    /**
     * Runs the toolbar's delete action and then confirms it on the latest dialog.
     */
    static void deleteMap(Activity manager) {
        ((Toolbar) manager.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_delete, 0);
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
    }

    /** A map's details and layers; its base layer can't be removed alone; a layer and the map are deleted with their files. */
    @Test
    public void removeALayerThenDeleteTheMap() throws Exception {
        final Activity catalog = AppHost.openCatalog();
        Activity manager = manage(catalog, "高德地图");
        assertTrue(AppHost.texts(manager).contains("高德地图"));
        assertTrue(AppHost.texts(manager).stream().anyMatch(text -> text.endsWith("助手"))); // the PC assistant made it
        RecyclerView items = manager.findViewById(R.id.rc_items);
        // The count of 3 is checked again after the refused removal, which proves that no row
        // went.
        assertEquals(3, items.getAdapter().getItemCount());

        AppHost.dragUp(items); // to the base layer, the last row, as a user scrolls
        List<RecyclerviewMapmanagerBinding> rows = layerRows(manager);
        // After the drag, the last bound row is the base layer.
        removeLayer(rows.get(rows.size() - 1), null);
        AppHost.pass(100);
        assertEquals("不能单独删除底图", AppHost.toast());
        assertEquals(3, items.getAdapter().getItemCount());

        // The full layer name is read from the row before the row is removed, as the row's title
        // plus "@" and the map name; a row titled X gives "X@高德地图".
        String layer = rows.get(0).txtTitle.getText() + "@高德地图";
        removeLayer(rows.get(0), "删除");
        assertEquals(2, layerRows(manager).size());
        assertFalse(new File(MelranexDelegate.melranexDataPath, layer + ".soly").exists());
        MelranexDatabase database = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(catalog));
        // getLayerType gives -1 for the removed layer, which the test takes as its absence from
        // the database.
        assertEquals(-1, database.getLayerType(layer));

        // The file names are collected before deleteMap, because the screen then finishes and its
        // rows can no longer be read.
        List<String> files = new ArrayList<>();
        for (RecyclerviewMapmanagerBinding row : layerRows(manager)) {
            files.add(row.txtTitle.getText() + "@高德地图.soly");
        }
        deleteMap(manager);
        assertTrue(manager.isFinishing());
        // The manager's result goes back to the catalog, and the catalog is expected to reload
        // until the other map is still listed and this one is gone.
        AppHost.returnResult(catalog, manager);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(catalog).contains("谷歌地图") && !AppHost.texts(catalog).contains("高德地图"), 10000));
        assertFalse(database.isMapExits("高德地图"));
        for (String file : files) {
            assertFalse(file, new File(MelranexDelegate.melranexDataPath, file).exists());
        }
    }

    /** A map made of another map's layers only drops its references: the layer files and the other map stay. */
    @Test
    public void aMapOfForeignLayersKeepsTheirFiles() throws Exception {
        final Activity catalog = AppHost.openCatalog();
        MelranexDatabase database = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(catalog));
        // The new map lists two layer names owned by another map; the null and "google" arguments
        // are passed as they stand.
        database.createMap("外业一", new ArrayList<>(Arrays.asList("影像@谷歌地图", "标注@谷歌地图")), null, "google");
        MelranexMapListFragment list = MelranexMapListFragmentTest.mapList(catalog);
        MelranexMapListFragmentTest.pullToRefresh(list);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(catalog).contains("外业一"), 10000));

        Activity manager = manage(catalog, "外业一");
        List<RecyclerviewMapmanagerBinding> rows = layerRows(manager);
        // The first row holds the second name given to createMap, so rows are shown in reverse
        // order; txtOther shows the name after "@".
        assertEquals("标注", rows.get(0).txtTitle.getText().toString());
        assertEquals("谷歌地图", rows.get(0).txtOther.getText().toString());
        removeLayer(rows.get(0), "删除");
        // Only the untouched layer name is left in the map's "layers" entry.
        assertEquals(Arrays.asList("影像@谷歌地图"), database.getLayers("外业一").get("layers"));

        deleteMap(manager);
        assertFalse(database.isMapExits("外业一"));
        // The owning map still lists both of its layers, and both files below still exist.
        assertEquals(2, ((List<?>) database.getLayers("谷歌地图").get("layers")).size());
        assertTrue(new File(MelranexDelegate.melranexDataPath, "影像@谷歌地图.soly").exists());
        assertTrue(new File(MelranexDelegate.melranexDataPath, "标注@谷歌地图.soly").exists());
    }
}
