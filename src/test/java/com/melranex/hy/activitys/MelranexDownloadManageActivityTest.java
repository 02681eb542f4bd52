/*
 * Exercises the transfer centre using a download that fails on purpose. failedDownload serves map
 * 外业 from a PC assistant running on a temp folder, scans the assistant's address, and lists the
 * map. It then moves the layer file aside before pressing 下载, so the download ends in an error.
 * The two tests continue from that state: one restores the file and presses 继续, the other cancels
 * the map. The fields are set by failedDownload and shared with the tests, and the assistant is
 * stopped after each test.
 */
package com.melranex.hy.activitys;

import android.Manifest;
import android.app.Activity;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.melranex.hy.AppHost;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.fragments.MelranexMapListFragmentTest;
import com.melranex.hy.server.MelranexPcAssistant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MelranexDownloadManageActivityTest {

    private MelranexPcAssistant assistant;
    private File folder;
    private File aside;
    private Activity catalog;

    @After
    public void stopAssistant() {
        assistant.stop();
    }

    /**
     * A member downloads map 外业 from the PC assistant, which loses the layer file between listing
     * and sending it: the download fails and the catalog shows its 下载中 bar.
     */
    private void failedDownload() throws Exception {
        // The folder holds one layer, 井盖, of the map 外业, which is the map the download screen
        // lists.
        folder = Files.createTempDirectory("assistant").toFile();
        MelranexMapListFragmentTest.dropLayer(folder.getPath(), "井盖@外业");
        // The aside path is a sibling of the folder, so renaming the file to it removes the file
        // from what the assistant serves.
        aside = new File(folder.getParentFile(), folder.getName() + "-aside");
        assistant = new MelranexPcAssistant(folder);
        assistant.start(0);
        catalog = AppHost.openCatalog();
        MelranexCreateMapActivityTest.logIn(30);
        // The scan screen needs the camera permission even when the code is scanned from the
        // album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity transfer = MelranexScanMessageActivityTest.openTransfer(catalog);
        AppHost.tap(transfer, "马上下载");
        MelranexScanMessageActivityTest.scanFromAlbum(transfer, assistant.url());
        final Activity download = AppHost.start(AppHost.nextStarted(transfer));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(download).contains("外业"), 10000));
        AppHost.tap(download, "外业");
        // The file is moved aside after the map is listed but before 下载 is pressed, which is what
        // makes the transfer fail.
        assertTrue(new File(folder, "井盖@外业.soly").renameTo(aside));
        AppHost.tap(download, "下载");
        AppHost.returnResult(transfer, download);
        AppHost.returnResult(catalog, transfer);
        // The wait lasts up to 10000 and succeeds only with exactly one downloading record, and
        // only if that record is in the ERROR state.
        assertTrue(AppHost.waitFor(() -> {
            List<Progress> rows = DownloadManager.getInstance().getDownloading();
            return rows.size() == 1 && rows.get(0).status == Progress.ERROR;
        }, 10000));
        assertTrue(AppHost.texts(catalog).contains("下载中"));
    }

    /** 传输中心 shows the failed map; 继续 downloads it again and the map comes into the list. */
    @Test
    public void restartAFailedDownload() throws Exception {
        failedDownload();
        AppHost.tap(catalog, "下载中");
        final Activity manage = AppHost.start(AppHost.nextStarted(catalog));
        assertTrue(AppHost.texts(manage).contains("外业"));

        // The file is put back before 继续, so the retried download finds it.
        assertTrue(aside.renameTo(new File(folder, "井盖@外业.soly")));
        AppHost.tap(manage, "继续");
        // On success the map leaves the transfer list and appears in the catalog, and its layer
        // file is written under the data path.
        assertTrue(AppHost.waitFor(() -> !AppHost.texts(manage).contains("外业"), 10000));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(catalog).contains("外业"), 10000));
        assertTrue(new File(MelranexDelegate.melranexDataPath, "井盖@外业.soly").exists());
    }

    /** The detail screen tells each layer's state; cancelling a map's downloads forgets them and hides the bar. */
    @Test
    public void cancelAFailedDownload() throws Exception {
        failedDownload();
        AppHost.tap(catalog, "下载中");
        Activity manage = AppHost.start(AppHost.nextStarted(catalog));
        AppHost.tap(manage, "外业");
        Activity detail = AppHost.start(AppHost.nextStarted(manage));
        List<String> texts = AppHost.texts(detail);
        // The detail screen lists the layer 井盖 with 网络错误 as its state.
        assertTrue(texts.toString(), texts.contains("井盖") && texts.contains("网络错误"));
        detail.finish();
        AppHost.returnResult(manage, detail);

        // In 编辑 mode, tapping the map selects it and 取消 cancels its downloads.
        AppHost.tap(manage, "编辑");
        AppHost.pass(100);
        AppHost.tap(manage, "外业");
        AppHost.tap(manage, "取消");
        assertTrue(manage.isFinishing());
        // Cancelling empties the download records and leaves no partial layer file behind.
        assertTrue(DownloadManager.getInstance().getDownloading().isEmpty());
        assertFalse(new File(MelranexDelegate.melranexDataPath, "井盖@外业.soly").exists());
        AppHost.returnResult(catalog, manage);
        AppHost.pass(100);
        assertFalse(AppHost.texts(catalog).contains("下载中"));
    }
}
