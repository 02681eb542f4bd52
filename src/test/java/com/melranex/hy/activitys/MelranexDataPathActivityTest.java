/*
 * Registers a removable, mounted storage volume backed by a directory under the app cache. It then
 * walks the settings screens to the data-path chooser and picks the card. The chosen path must
 * then agree in three places: the static data path, the stored app config, and the label the
 * settings screen shows.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;

import com.melranex.hy.AppHost;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.utils.MelranexDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MelranexDataPathActivityTest {

    /** 我的 → 系统设置 → 数据路径: the user moves the data to the SD card. */
    @Test
    public void chooseTheSdCardAsDataPath() throws Exception {
        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard1");
        card.mkdirs();
        StorageManager storage = (StorageManager) RuntimeEnvironment.getApplication().getSystemService(Context.STORAGE_SERVICE);
        // The volume is removable and mounted, which is what lets the chooser list SD卡 beside 本地.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("sd", card, "SD", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED)
                .setIsRemovable(true).build());

        Activity catalog = AppHost.openCatalog();
        AppHost.tap(catalog, "我的");
        AppHost.pass(100);
        AppHost.tap(catalog, "系统设置");
        Activity setting = AppHost.start(AppHost.nextStarted(catalog));
        AppHost.tap(setting, "数据路径");
        Activity dataPath = AppHost.start(AppHost.nextStarted(setting));
        assertTrue(AppHost.texts(dataPath).containsAll(Arrays.asList("本地", "SD卡")));

        AppHost.tap(dataPath, "SD卡");
        assertTrue(dataPath.isFinishing());
        AppHost.returnResult(setting, dataPath);
        // The expected path is the volume's directory plus /Android/data/ and the package name.
        String chosen = card.getPath() + "/Android/data/" + RuntimeEnvironment.getApplication().getPackageName();
        assertEquals(chosen, MelranexDelegate.melranexDataPath);
        assertEquals(chosen, MelranexDatabase.getInstance(MelranexDelegate.getDirPath(setting)).getAppConfigDetail("datapath"));
        // Once the chooser's result is handed back, the settings screen labels the choice SD卡.
        assertTrue(AppHost.texts(setting).toString(), AppHost.texts(setting).contains("SD卡"));
    }
}
