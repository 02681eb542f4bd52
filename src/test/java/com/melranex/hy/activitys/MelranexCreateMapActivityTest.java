/*
 * Covers the map-creation screen reached from the catalog. tapCreate opens the catalog's cover and
 * presses its create button. logIn writes a login answer, whose "days" value decides whether the
 * create button is let through. tapPicture finds the base-layer picture to tap by walking the view
 * tree. The flow runs from the catalog into the create screen, which starts a base-layer chooser
 * and a layer adder. Each returned result has to be handed back with AppHost.returnResult before
 * the create screen shows it. dialog reads the texts of the latest dialog, which is where some
 * refusals appear.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.melranex.hy.AppHost;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityCatalogBinding;
import com.melranex.hy.databinding.ActivityChoosebottomlayerBinding;
import com.melranex.hy.databinding.ActivityCreatemapBinding;
import com.melranex.hy.databinding.FragmentMapBinding;
import com.melranex.hy.fragments.MelranexMapListFragmentTest;
import com.melranex.hy.utils.MelranexDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexCreateMapActivityTest {

    /** A login answer with membership days, written as the login screen writes it (test code: the only way to be a member). */
    public static void logIn(int days) throws Exception {
        // In memberCreatesAMapFromExistingLayers, days 0 gives the 非会员 dialog and days 30 opens
        // the create screen.
        MelranexDelegate.setLoginInfo(new JSONObject().put("loginid", "L1").put("userid", "U1").put("username", "测绘员").put("days", days));
    }

    /** The catalog's + then 新建地图 (the create button under the cover). */
    static void tapCreate(Activity catalog) {
        ((FragmentMapBinding) DataBindingUtil.getBinding(MelranexMapListFragmentTest.mapList(catalog).getView())).imgFloat.performClick();
        // The binding is fetched before the pause that follows the float-button click, and imgAdd
        // is clicked after that pause.
        ActivityCatalogBinding binding = DataBindingUtil.getBinding(((ViewGroup) catalog.findViewById(android.R.id.content)).getChildAt(0));
        AppHost.pass(100);
        binding.imgAdd.performClick();
    }

    /** Taps the picture (not the toolbar's button) that takes taps: before a base layer is chosen, the base layer's. */
    static boolean tapPicture(View view) {
        // An ImageButton is skipped so that toolbar buttons are never chosen. The search is
        // depth-first, and the first visible ImageView with a click listener is clicked, which
        // ends the search.
        if (view instanceof ImageView && !(view instanceof ImageButton) && view.isShown() && view.hasOnClickListeners()) {
            return view.performClick();
        }
        // The instanceof check sits in the loop condition, so a view that is not a group loops
        // zero times and the method returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapPicture(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    static List<String> dialog() {
        return AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Members only; a member makes a map of a base layer and one more layer, and the list shows it. */
    @Test
    public void memberCreatesAMapFromExistingLayers() throws Exception {
        // The same tapCreate gives three outcomes as the login changes. With no login it shows
        // 未登录, declined with 不. With days 0 it shows 非会员, where 开通 opens the buy-member screen.
        // With days 30 the create screen itself starts.
        final Activity catalog = AppHost.openCatalog();
        tapCreate(catalog);
        assertTrue(dialog().contains("未登录"));
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不");
        logIn(0);
        tapCreate(catalog);
        assertTrue(dialog().contains("非会员"));
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开通");
        assertEquals(MelranexBuyMemberActivity.class.getName(), AppHost.nextStarted(catalog).getComponent().getClassName());

        logIn(30);
        tapCreate(catalog);
        Activity create = AppHost.start(AppHost.nextStarted(catalog));
        ActivityCreatemapBinding form = DataBindingUtil.getBinding(((ViewGroup) create.findViewById(android.R.id.content)).getChildAt(0));
        tapPicture(form.getRoot());
        Activity choose = AppHost.start(AppHost.nextStarted(create));
        AppHost.tap(choose, "卫星影像");
        AppHost.returnResult(create, choose);
        AppHost.pass(100);
        // After the chooser's result is returned, the base layer is listed with its @ suffix. If
        // the check fails, the screen's texts are printed.
        assertTrue(AppHost.texts(create).toString(), AppHost.texts(create).contains("卫星影像@高德地图"));

        AppHost.tap(create, "添加图层");
        Intent addIntent = AppHost.nextStarted(create);
        // The add-layer screen receives the chosen base layer's full name under "name".
        assertEquals("卫星影像@高德地图", addIntent.getStringExtra("name"));
        Activity add = AppHost.start(addIntent);
        AppHost.tap(add, "路网");
        // a search shows the chosen layer still ticked with its order
        ((ActivityChoosebottomlayerBinding) AppHost.binding(add)).searchview.setQuery("路", false);
        assertTrue(AppHost.texts(add).toString(), AppHost.texts(add).contains("1"));
        ((ActivityChoosebottomlayerBinding) AppHost.binding(add)).searchview.setQuery("", false);
        AppHost.tap(add, "添加");
        AppHost.returnResult(create, add);

        assertTrue(AppHost.texts(create).contains("路网"));
        // Once layers are added, the name field has a laid-out height, so setting its text below
        // is meaningful.
        assertTrue(form.editview.getHeight() > 0);
        form.editview.setText("外业一");
        AppHost.tap(create, "完成");
        assertTrue(create.isFinishing());
        AppHost.returnResult(catalog, create);
        assertTrue(AppHost.texts(catalog).contains("外业一"));
        MelranexDatabase database = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(catalog));
        // The database stores the map's layers base layer first, then the added layer, each under
        // its suffixed name.
        assertEquals(Arrays.asList("卫星影像@高德地图", "路网@高德地图"), database.getLayers("外业一").get("layers"));
    }

    /** 完成 refuses a map with no base layer, no name, a special character or '@' in its name, or the name of a map that exists. */
    @Test
    public void doneRefusesAnIncompleteOrTakenMap() throws Exception {
        Activity catalog = AppHost.openCatalog();
        // Starting the create screen straight from an intent skips the membership gate that
        // tapCreate goes through.
        Activity create = AppHost.start(new Intent(catalog, MelranexCreateMapActivity.class));
        ActivityCreatemapBinding form = DataBindingUtil.getBinding(((ViewGroup) create.findViewById(android.R.id.content)).getChildAt(0));
        form.editview.setText("外业一");
        AppHost.tap(create, "完成");
        AppHost.pass(100);
        // The base layer is checked before the name, so a valid name alone still gets 请选择底图.
        assertEquals("请选择底图", AppHost.toast());

        tapPicture(form.getRoot());
        Activity choose = AppHost.start(AppHost.nextStarted(create));
        AppHost.tap(choose, "影像");
        AppHost.returnResult(create, choose);
        form.editview.setText("");
        AppHost.tap(create, "完成");
        AppHost.pass(100);
        assertEquals("请输入地图名称", AppHost.toast());
        form.editview.setText("外业/一");
        AppHost.tap(create, "完成");
        AppHost.pass(100);
        assertEquals("不能输入特殊字符", AppHost.toast());
        form.editview.setText("外业@一");
        AppHost.tap(create, "完成");
        // A '@' and a taken name are refused in a dialog, whereas an empty name and a special
        // character are refused by toast.
        assertTrue(dialog().contains("地图名称中不可出现@字符"));
        // This name matches a map the catalog already holds.
        form.editview.setText("高德地图");
        AppHost.tap(create, "完成");
        assertTrue(dialog().contains("已存在相同名字地图包"));
        assertFalse(create.isFinishing());
    }
}
