package com.melranex.hy;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.activitys.MelranexCatalogActivity;
import com.melranex.hy.base.MelranexConstants;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityAddfiledsBinding;
import com.melranex.hy.databinding.ActivityCreatelayerBinding;
import com.melranex.hy.databinding.FramelayoutDrawBinding;
import com.melranex.hy.databinding.FramelayoutLayerBinding;
import com.melranex.hy.fragments.MelranexDrawLayout;
import com.melranex.hy.fragments.MelranexDetailFrameLayout;
import com.melranex.hy.fragments.MelranexLayerFrameLayout;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.utils.MelranexDatabase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/**
 * An open map with a collection layer of the user's own, made as a user makes them: a fresh
 * install's catalog opens the bundled map 高德地图; its layer panel (图层 → 新建图层) creates the layer
 * with MelranexCreateLayerActivity and MelranexAddFiledsActivity; features are saved as the draw
 * panel saves them.
 */
public class MapFixture {

    public static final String MAP = "高德地图";

    /** The map 高德地图 on the screen, opened from the catalog of a fresh install. */
    public static MainActivity openMap() throws Exception {
        AppHost.reset();
        AppHost.grantStorageAndLocation();
        final Activity catalog = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MelranexCatalogActivity.class));
        if (!AppHost.waitFor(() -> AppHost.texts(catalog).contains(MAP), 20000)) {
            throw new AssertionError("no map " + MAP + " in " + AppHost.texts(catalog));
        }
        AppHost.tap(catalog, MAP);
        return (MainActivity) AppHost.start(AppHost.nextStarted(catalog));
    }

    /**
     * Creates a collection layer in the open map through its layer panel: type
     * MelranexConstants.LayerType EDITPOINT, EDITPOLYLINE or EDITPOLYGON, the first colour of the
     * palette, one text field for each name. Returns the layer's name "title@map"; the layer is
     * then on the map and the panel closed again.
     */
    public static String createLayer(MainActivity map, String title, MelranexConstants.LayerType type, String... textFields) throws Exception {
        AppHost.tap(map, "图层");
        AppHost.pass(100);
        AppHost.tap(map, "新建图层");
        Activity create = AppHost.start(AppHost.nextStarted(map));
        AppHost.pass(100);
        ActivityCreatelayerBinding binding = DataBindingUtil.getBinding(((ViewGroup) create.findViewById(android.R.id.content)).getChildAt(0));
        binding.textView13.setText(title);
        if (type == MelranexConstants.LayerType.EDITPOLYGON) {
            binding.imageView5.performClick();
            AppHost.pass(100);
            pickColour(create, "边框颜色");
        } else {
            (type == MelranexConstants.LayerType.EDITPOINT ? binding.imageView3 : binding.imageView4).performClick();
            AppHost.pass(100);
            pickColour(create, "填充颜色");
        }
        for (String field : textFields) {
            binding.imageView.performClick();
            addField(create, field, "文本");
        }
        AppHost.tap(create, "完成");
        AppHost.returnResult(map, create);
        AppHost.pass(100);
        FramelayoutLayerBinding panel = DataBindingUtil.getBinding(find(map.getWindow().getDecorView(), MelranexLayerFrameLayout.class).getChildAt(0));
        panel.toolIcon.performClick();
        AppHost.pass(100);
        return String.format("%s@%s", title, MAP);
    }

    /**
     * Fills the add-field screen that the caller just asked for (MelranexAddFiledsActivity): the
     * name, the type as its button reads (文本, 数字, 预设值) and the preset values; 完成 hands the
     * field back. Returns the screen.
     */
    public static Activity addField(Activity caller, String name, String type, String... presets) throws Exception {
        Activity add = AppHost.start(AppHost.nextStarted(caller));
        AppHost.pass(100);
        typeInto(add, name);
        AppHost.tap(add, type);
        for (String value : presets) {
            ((ActivityAddfiledsBinding) DataBindingUtil.getBinding(((ViewGroup) add.findViewById(android.R.id.content)).getChildAt(0))).imageView.performClick();
            answer(value);
        }
        AppHost.pass(100);
        AppHost.tap(add, "完成");
        AppHost.returnResult(caller, add);
        AppHost.pass(100);
        return add;
    }

    /** Types the text into the input dialog on the screen and taps its 完成. */
    public static void answer(String text) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, EditText.class).setText(text);
        AppHost.tap(dialog, "完成");
        AppHost.pass(100);
    }

    /** Picks the first colour of the palette that a tap on the label opens. */
    public static void pickColour(Activity screen, String label) {
        AppHost.tap(screen, label);
        AppHost.pass(100);
        View palette = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppHost.texts(palette);
        ((RecyclerView) palette.findViewById(R.id.rc_items)).getChildAt(0).findViewById(R.id.constraintLayout).performClick();
    }

    /** Saves a feature into a collection layer of the open map, as the draw panel's 完成 does; returns its sp_id. */
    public static String addFeature(String layerName, Geometry geometry) {
        HashMap<String, String> attributes = new HashMap<>();
        int type = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(RuntimeEnvironment.getApplication())).getLayerType(layerName);
        attributes.put("dtTime", MelranexDelegate.melranexTimeByCode(type));
        return ((MelranexLayerFeatureInterface) MainActivity.getlayer(layerName)).melranexShape(geometry, attributes);
    }

    /**
     * Opens a draw panel (采集 or 量测) from the map's tools; for 采集 with a layer title, chooses that
     * layer through 选择图层. Returns the panel.
     */
    public static FramelayoutDrawBinding drawPanel(MainActivity map, String tool, String layerTitle) throws Exception {
        AppHost.tap(map, tool);
        AppHost.pass(100);
        if (layerTitle != null) {
            AppHost.tap(map, "选择图层");
            Activity choose = AppHost.start(AppHost.nextStarted(map));
            AppHost.tap(choose, layerTitle);
            AppHost.returnResult(map, choose);
            AppHost.pass(100);
        }
        return DataBindingUtil.getBinding(find(map.getWindow().getDecorView(), MelranexDrawLayout.class).getChildAt(0));
    }

    /** Adds a vertex under the cross at each point, the map dragged there at 1:2000, with the panel's +. */
    public static void cross(FramelayoutDrawBinding panel, Point... vertices) {
        MainActivity.mapView.setScale(2000, false);
        for (Point vertex : vertices) {
            AppHost.texts(panel.getRoot().getRootView());
            crossAt((MainActivity) panel.getRoot().getContext(), vertex);
            panel.imageView6.performClick();
            AppHost.pass(50);
        }
    }

    /** Types the text into the screen's first text box. */
    public static void typeInto(Activity screen, String text) {
        find(screen.getWindow().getDecorView(), EditText.class).setText(text);
    }

    /** The row of a list on the screen that shows the text. */
    public static View row(Activity screen, String text) {
        AppHost.texts(screen);
        View view = findText(screen.getWindow().getDecorView(), text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("no row \"" + text + "\" in " + AppHost.texts(screen));
        }
        return view;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A square of the side (map units) with its lower left corner at x, y; its ring runs clockwise. */
    public static Polygon square(double x, double y, double side) {
        Polygon square = new Polygon();
        square.startPath(new Point(x, y));
        square.lineTo(new Point(x, y + side));
        square.lineTo(new Point(x + side, y + side));
        square.lineTo(new Point(x + side, y));
        return square;
    }

    /** Zooms the map in to 1:2000 around the point and taps it there with a finger. */
    public static void tapMap(Point point) {
        // the map's size settles first, after the panels shown or hidden, as the screen is read
        AppHost.pass(100);
        AppHost.texts(MainActivity.mapView.getRootView());
        MainActivity.mapView.setScale(2000, false);
        MainActivity.mapView.centerAt(point, false);
        Point screen = MainActivity.mapView.toScreenPoint(point);
        long now = SystemClock.uptimeMillis();
        MainActivity.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (float) screen.getX(), (float) screen.getY(), 0));
        MainActivity.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, (float) screen.getX(), (float) screen.getY(), 0));
        AppHost.pass(500);
    }

    /** Drags the map until its cross-hair lies on the point. */
    public static void crossAt(MainActivity map, Point point) {
        AppHost.pass(100);
        Envelope shown = new Envelope();
        MainActivity.mapView.getExtent().queryEnvelope(shown);
        Point center = shown.getCenter();
        Point cross = MainActivity.mapView.toMapPoint(map.getCrossX(), map.getCrossY());
        MainActivity.mapView.centerAt(new Point(center.getX() + point.getX() - cross.getX(), center.getY() + point.getY() - cross.getY()), false);
    }

    /** The details of the first feature found by a tap on the map at the point, as its result row opens them. */
    public static MelranexDetailFrameLayout showDetails(MainActivity map, Point point) {
        tapMap(point);
        AppHost.tap(map, "结果1");
        AppHost.pass(100);
        return find(map.getWindow().getDecorView(), MelranexDetailFrameLayout.class);
    }
}
