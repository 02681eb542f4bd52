/*
 * Robolectric tests of the catalog's map list, with static helpers that the trail tests reuse. A
 * layer file is written straight into the data folder, the list is refreshed by calling the swipe
 * layout's listener directly, and rows are found through their data bindings. One test checks that
 * a dropped file becomes a map that the app's database records and that search finds. The other
 * marks two maps as favourites, checks them in the 收藏 tab, reloads the list, then unmarks one from
 * that tab and checks that the list follows.
 */
package com.melranex.hy.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import com.melranex.hy.AppHost;
import com.melranex.hy.activitys.MelranexCatalogActivity;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FragmentMapBinding;
import com.melranex.hy.databinding.FragmentMapcollectBinding;
import com.melranex.hy.databinding.RecyclerviewMapcollectBinding;
import com.melranex.hy.databinding.RecyclerviewMaplistBinding;
import com.melranex.hy.utils.MelranexDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import jsqlite.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexMapListFragmentTest {

    /**
     * Spatial reference written as WKT into the 'wkt' metadata row of every layer file that
     * dropLayer makes.
     */
    static final String WGS84 = "GEOGCS[\"GCS_WGS_1984\",DATUM[\"D_WGS_1984\",SPHEROID[\"WGS_1984\",6378137.0,298.257223563]],PRIMEM[\"Greenwich\",0.0],UNIT[\"Degree\",0.0174532925199433]]";

    /**
     * A collected point layer file "layer@map.soly", keyed as the app keys it, put into the data
     * folder as the PC assistant or a USB copy puts it there.
     */
    public static File dropLayer(String dataPath, String name) throws Exception {
        // Defaults to a graphic point layer, the kind the first test expects the database to
        // report as type 8.
        return dropLayer(dataPath, name, "graphic", "point");
    }

    /** A layer file of the type (image, vector, graphic …) and shape type, keyed as the app keys it. */
    public static File dropLayer(String dataPath, String name, String type, String shapeType) throws Exception {
        // The database is created at dataPath/name.soly, so the name must carry the layer@map form
        // the catalog groups by, as in "井盖@外业".
        File file = new File(dataPath, name + ".soly");
        Database db = new Database();
        db.open(file.getPath(), jsqlite.Constants.SQLITE_OPEN_READWRITE);
        // The file is encrypted with the key derived from its own name, so a file renamed
        // afterwards would no longer match its key.
        db.rekey(MelranexDelegate.melranexKey(name).getBytes());
        // Only a metadata table is written, with type, shapetype and wkt rows; the values are
        // spliced into the SQL as they are.
        db.exec("CREATE TABLE metadata (name TEXT, value TEXT)", null);
        db.exec("INSERT INTO metadata VALUES ('type','" + type + "'),('shapetype','" + shapeType + "'),('wkt','" + WGS84 + "')", null);
        db.close();
        return file;
    }

    public static MelranexMapListFragment mapList(Activity catalog) {
        // Searches the catalog's attached support fragments; the activity must be a
        // MelranexCatalogActivity or the cast throws.
        for (Fragment fragment : ((MelranexCatalogActivity) catalog).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MelranexMapListFragment) {
                return (MelranexMapListFragment) fragment;
            }
        }
        // Fails the calling test plainly instead of returning null.
        throw new AssertionError("no map list");
    }

    /** The row of a map in a list of maps, or null. */
    public static RecyclerviewMaplistBinding row(Fragment list, String map) {
        AppHost.texts(list.getView());
        // Only rows the RecyclerView has laid out are its children, so a map scrolled off screen
        // yields null, not a row.
        ViewGroup items = ((FragmentMapBinding) DataBindingUtil.getBinding(list.getView())).rcItems;
        for (int i = 0; i < items.getChildCount(); i++) {
            RecyclerviewMaplistBinding row = DataBindingUtil.getBinding(items.getChildAt(i));
            // Matches on the exact title, so "外业" does not match a longer title that merely
            // contains it.
            if (row.getRecyclerviewmodel().getTxtTitle().equals(map)) {
                return row;
            }
        }
        return null;
    }

    /** The user pulls the list down. */
    public static void pullToRefresh(Fragment list) throws Exception {
        // SwipeRefreshLayout keeps its OnRefreshListener in a private field; reading it by
        // reflection runs the same refresh a pull would, without a touch gesture. If the fragment
        // set no listener, the get returns null and the call throws.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(((FragmentMapBinding) DataBindingUtil.getBinding(list.getView())).swipe)).onRefresh();
    }

    /** A layer file put into the data folder becomes a map of the list on refresh; search finds it. */
    @Test
    public void droppedLayerFileBecomesAMapOnRefresh() throws Exception {
        final Activity catalog = AppHost.openCatalog();
        dropLayer(MelranexDelegate.melranexDataPath, "井盖@外业");
        MelranexMapListFragment list = mapList(catalog);
        pullToRefresh(list);
        // The refresh may finish off the main thread, so the test polls for up to 10 s before
        // reading the list.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(catalog).contains("外业"), 10000));
        assertTrue(row(list, "外业").getRecyclerviewmodel().isLeftChoose());
        // The database is the one kept in the app's own directory, not in the data folder where
        // the layer file was dropped.
        MelranexDatabase database = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(catalog));
        assertEquals(8, database.getLayerType("井盖@外业"));
        // The test expects source 1 for a map that was built from a dropped file.
        assertEquals(1, database.getMapDetail("外业").getInt("source"));

        ((FragmentMapBinding) DataBindingUtil.getBinding(list.getView())).searchview.setQuery("外", false);
        AppHost.pass(100);
        List<String> texts = AppHost.texts(catalog);
        assertTrue(texts.toString(), texts.contains("1个结果") && texts.contains("外业") && !texts.contains("高德地图"));
    }

    /**
     * Maps made favourites in the list show in the 收藏 tab and stay marked after a reload;
     * unfavoured there, they leave the tab and lose their mark in the list.
     */
    @Test
    public void favouritesShowInTheCollectTabAndStayMarked() throws Exception {
        final Activity catalog = AppHost.openCatalog();
        final MelranexMapListFragment list = mapList(catalog);
        // A tap on a row's right menu marks that map as a favourite.
        row(list, "高德地图").rightMenu.performClick();
        row(list, "谷歌地图").rightMenu.performClick();
        AppHost.tap(catalog, "收藏");
        AppHost.pass(100);
        assertTrue(AppHost.texts(catalog).containsAll(Arrays.asList("高德地图", "谷歌地图")));

        AppHost.tap(catalog, "地图");
        pullToRefresh(list);
        // The marks are read only once the refresh has stopped, so the rows checked are the
        // reloaded ones.
        assertTrue(AppHost.waitFor(() -> !((FragmentMapBinding) DataBindingUtil.getBinding(list.getView())).swipe.isRefreshing(), 10000));
        assertTrue(row(list, "高德地图").getRecyclerviewmodel().isRightChoose1());
        assertTrue(row(list, "谷歌地图").getRecyclerviewmodel().isRightChoose1());

        AppHost.tap(catalog, "收藏");
        AppHost.pass(100);
        // The collect tab keeps its own RecyclerView, separate from the map list's rcItems.
        ViewGroup collected = ((FragmentMapcollectBinding) DataBindingUtil.getBinding(collectTab(catalog).getView())).recyclerview;
        for (int i = 0; i < collected.getChildCount(); i++) {
            RecyclerviewMapcollectBinding item = DataBindingUtil.getBinding(collected.getChildAt(i));
            if (item.getRecyclerviewmodel().getTxtTitle().equals("高德地图")) {
                // The right image of a collected item removes the favourite; the loop stops after
                // the first matching title.
                item.imgRight.performClick();
                break;
            }
        }
        AppHost.pass(100);
        List<String> texts = AppHost.texts(catalog);
        assertTrue(texts.toString(), texts.contains("谷歌地图") && !texts.contains("高德地图"));
        // Removing a favourite in the collect tab must also clear the mark in the map list's row.
        assertFalse(row(list, "高德地图").getRecyclerviewmodel().isRightChoose1());
    }

    /**
     * Same lookup as mapList, but for the 收藏 tab's fragment.
     */
    static MelranexMapCollectFragment collectTab(Activity catalog) {
        for (Fragment fragment : ((MelranexCatalogActivity) catalog).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MelranexMapCollectFragment) {
                return (MelranexMapCollectFragment) fragment;
            }
        }
        throw new AssertionError("no collect tab");
    }
}
