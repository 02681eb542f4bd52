/*
 * Runs the transfer and download screens against a MelranexPcAssistant that serves a temporary
 * folder on this machine. The tests cover the membership gate, scanning a QR code, downloading a
 * chosen map, replacing layers that already exist, the cable import and the copy link.
 * startAssistant writes layer files with dropLayer and then starts the assistant; stopAssistant
 * stops it after each test if one is running. Screens are chained in the app's own order: the
 * intent each screen requested is started with AppHost.start, and its result is handed back with
 * AppHost.returnResult.
 */
package com.melranex.hy.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melranex.hy.AppHost;
import com.melranex.hy.MapFixture;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityCatalogBinding;
import com.melranex.hy.databinding.FragmentMapBinding;
import com.melranex.hy.fragments.MelranexMapListFragmentTest;
import com.melranex.hy.server.MelranexPcAssistant;
import com.melranex.hy.utils.MelranexDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MelranexScanMessageActivityTest {

    private MelranexPcAssistant assistant;
    /**
     * Holds the served originals that downloaded bytes are compared against.
     */
    private File folder;

    @After
    public void stopAssistant() {
        if (assistant != null) {
            assistant.stop();
        }
    }

    /** The PC assistant, on this machine, serving a folder with these layer files. */
    public MelranexPcAssistant startAssistant(String... layers) throws Exception {
        // Each call makes a fresh temporary folder, so files from another test are never served.
        folder = Files.createTempDirectory("assistant").toFile();
        for (String layer : layers) {
            MelranexMapListFragmentTest.dropLayer(folder.getPath(), layer);
        }
        assistant = new MelranexPcAssistant(folder);
        // Tests read the address back with url() rather than building it themselves.
        assistant.start(0);
        return assistant;
    }

    /** The catalog's + then 下载 (the download button under the cover): the transfer screen. */
    static Activity openTransfer(Activity catalog) throws Exception {
        ((FragmentMapBinding) DataBindingUtil.getBinding(MelranexMapListFragmentTest.mapList(catalog).getView())).imgFloat.performClick();
        // Time passes so the menu under the cover appears before its download button is clicked.
        AppHost.pass(100);
        ((ActivityCatalogBinding) DataBindingUtil.getBinding(((ViewGroup) catalog.findViewById(android.R.id.content)).getChildAt(0))).imgDownload.performClick();
        return AppHost.start(AppHost.nextStarted(catalog));
    }

    /**
     * Scans the QR code of a URL the way this host can: the scanner's camera sees nothing, so the
     * user picks a picture of the code from the album (相册), and the scanner hands its text back.
     */
    public static void scanFromAlbum(Activity transfer, String url) throws Exception {
        // The transfer screen has already started the scanner, and this runs it.
        Activity scan = AppHost.start(AppHost.nextStarted(transfer));
        AppHost.tap(scan, "相册");
        // The album pick is answered with a file URI of a generated PNG of the code.
        shadowOf(scan).receiveResult(AppHost.nextStarted(scan), Activity.RESULT_OK, new Intent().setData(qrPicture(url)));
        assertTrue(scan.isFinishing());
        assertEquals("the code is read", Activity.RESULT_OK, shadowOf(scan).getResultCode());
        AppHost.returnResult(transfer, scan);
    }

    /**
     * Encodes the text with ZXing into a 300 by 300 matrix and copies it row by row, with index i
     * at x = i % 300 and y = i / 300, so i = 301 is x 1, y 1. The result is written as qr.png in
     * the cache folder, and each call overwrites the previous picture.
     */
    static Uri qrPicture(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % 300, i / 300) ? Color.BLACK : Color.WHITE;
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Members only; a member scans the assistant's code, picks a map, and it downloads into the list. */
    @Test
    public void downloadAMapFromThePcAssistant() throws Exception {
        // Two layers of two different maps are served, so the test can check that only the chosen
        // map arrives.
        startAssistant("井盖@外业", "道路@河道");
        final Activity catalog = AppHost.openCatalog();
        Activity transfer = openTransfer(catalog);
        AppHost.tap(transfer, "马上下载");
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未登录"));
        // The argument 0 still leaves the user a non-member, as the next dialog shows; 30 then
        // passes the gate.
        MelranexCreateMapActivityTest.logIn(0);
        AppHost.tap(transfer, "马上下载");
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未开通会员"));

        MelranexCreateMapActivityTest.logIn(30);
        // Camera permission is granted before the scan starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost.tap(transfer, "马上下载");
        scanFromAlbum(transfer, assistant.url());
        final Activity download = AppHost.start(AppHost.nextStarted(transfer));
        // The download screen lists maps by the part of each layer name after "@".
        assertTrue(AppHost.waitFor(() -> AppHost.texts(download).containsAll(Arrays.asList("外业", "河道")), 10000));
        AppHost.tap(download, "外业");
        AppHost.tap(download, "下载");
        assertTrue(download.isFinishing());
        AppHost.returnResult(transfer, download);
        assertTrue(transfer.isFinishing());
        AppHost.returnResult(catalog, transfer);

        assertTrue(AppHost.waitFor(() -> AppHost.texts(catalog).contains("外业"), 10000));
        File file = new File(MelranexDelegate.melranexDataPath, "井盖@外业.soly");
        // The downloaded file must match the served one byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(folder, "井盖@外业.soly").toPath()), Files.readAllBytes(file.toPath()));
        // The layer is registered in the database, with type 8 rather than -1.
        assertEquals(8, MelranexDatabase.getInstance(MelranexDelegate.getDirPath(catalog)).getLayerType("井盖@外业"));
        // The map that was not chosen stays out of the catalog, and no progress text is left.
        assertFalse(AppHost.texts(catalog).contains("河道"));
        assertFalse(AppHost.texts(catalog).stream().anyMatch(text -> text.contains("正在下载")));
    }

    /** The download screen refuses the code of an assistant that has restarted since, and one that is gone. */
    @Test
    public void staleOrUnreachableCodeIsRefused() throws Exception {
        startAssistant("井盖@外业");
        Activity catalog = AppHost.openCatalog();
        // The last path segment of hex digits is swapped for "/0123/", so ".../ab12/" becomes
        // ".../0123/"; host and port stay, and the running assistant must refuse the token.
        String stale = assistant.url().replaceAll("/[0-9a-f]+/$", "/0123/");
        // The download screen is started with the address in the "ip" extra, which skips the scan.
        Activity download = AppHost.start(new Intent(catalog, MelranexDownloadActivity.class).putExtra("ip", stale));
        assertTrue(AppHost.waitFor(() -> "二维码无效".equals(AppHost.toast()), 10000));
        assertFalse(AppHost.texts(download).contains("外业"));

        String gone = assistant.url();
        assistant.stop();
        // Setting the field to null keeps stopAssistant from stopping the assistant a second time.
        assistant = null;
        AppHost.start(new Intent(catalog, MelranexDownloadActivity.class).putExtra("ip", gone));
        assertTrue(AppHost.waitFor(() -> "连接失败".equals(AppHost.toast()), 10000));
    }

    /** A chosen layer that is already in the data folder is downloaded again only when ticked on the 替换图层 screen. */
    @Test
    public void anExistingLayerIsReplacedOnlyWhenTicked() throws Exception {
        startAssistant("井盖@外业");
        Activity catalog = AppHost.openCatalog();
        // The "vector" and "polyline" arguments make a line layer, whose icon is checked on the
        // replace screen.
        File local = MelranexMapListFragmentTest.dropLayer(MelranexDelegate.melranexDataPath, "道路@外业", "vector", "polyline");
        File kept = MelranexMapListFragmentTest.dropLayer(MelranexDelegate.melranexDataPath, "桥梁@外业");
        Files.copy(local.toPath(), new File(folder, "道路@外业.soly").toPath());
        Files.copy(kept.toPath(), new File(folder, "桥梁@外业.soly").toPath());
        // The served copies keep the real bytes while the local files shrink to one zero byte, so
        // afterwards the bytes show which files were replaced.
        Files.write(local.toPath(), new byte[]{0});
        Files.write(kept.toPath(), new byte[]{0});
        final Activity download = AppHost.start(new Intent(catalog, MelranexDownloadActivity.class).putExtra("ip", assistant.url()));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(download).contains("外业"), 10000));
        AppHost.tap(download, "外业");
        AppHost.tap(download, "下载");
        // The replace screen lists the chosen layers that already exist locally; only the road
        // layer gets ticked.
        Activity replace = AppHost.start(AppHost.nextStarted(download));
        assertNotNull("a vector line layer's own icon", AppHost.findImage(MapFixture.row(replace, "道路"), R.mipmap.icn_layer_type_line_locked));
        AppHost.tap(replace, "道路");
        AppHost.tap(replace, "替换");
        AppHost.returnResult(download, replace);
        assertTrue(download.isFinishing());
        final byte[] served = Files.readAllBytes(new File(folder, "道路@外业.soly").toPath());
        // The wait lasts until the replaced file matches the served one and the new layer has
        // arrived. IOException is rethrown as AssertionError because the lambda cannot throw a
        // checked exception.
        assertTrue(AppHost.waitFor(() -> {
            try {
                return Arrays.equals(served, Files.readAllBytes(local.toPath())) && new File(MelranexDelegate.melranexDataPath, "井盖@外业.soly").exists();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }, 10000));
        // The unticked layer keeps its single zero byte.
        assertArrayEquals(new byte[]{0}, Files.readAllBytes(kept.toPath()));
    }

    /** With 数据线连接 the files are already in the data folder: no scan, no licence, the list reloads. */
    @Test
    public void usbImportReloadsTheList() throws Exception {
        final Activity catalog = AppHost.openCatalog();
        // The layer goes into the data folder before the transfer screen opens, as if it had been
        // copied by cable.
        MelranexMapListFragmentTest.dropLayer(MelranexDelegate.melranexDataPath, "井盖@外业");
        Activity transfer = openTransfer(catalog);
        AppHost.tap(transfer, "数据线连接");
        AppHost.pass(100);
        AppHost.tap(transfer, "拷贝完成");
        assertTrue(transfer.isFinishing());
        AppHost.returnResult(catalog, transfer);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(catalog).contains("外业"), 10000));
    }

    /** 复制 puts the link to get the PC assistant on the clipboard. */
    @Test
    public void copyTheAssistantLink() throws Exception {
        Activity catalog = AppHost.openCatalog();
        Activity transfer = openTransfer(catalog);
        AppHost.tap(transfer, "复制");
        ClipboardManager clipboard = (ClipboardManager) transfer.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the downlaod_url string resource exactly.
        assertEquals(transfer.getString(R.string.downlaod_url), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AppHost.pass(100);
        assertEquals("已复制到剪贴板", AppHost.toast());
    }
}
