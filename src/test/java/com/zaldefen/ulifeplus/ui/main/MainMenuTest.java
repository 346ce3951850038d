/*
 * Tests the slide menu of the main screen after a login. Every listed entry must open its screen,
 * clearing the cache must empty only the account's cache folder, and the version check at login
 * must either offer an update or report none. openMenu logs in and opens the menu, and text reads
 * a label. write makes zero-filled files of a set size, so cache totals are known. The newest
 * version is set on the server before the login, because the check runs at start.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obravia.platform.server.PackageServer;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.zaldefen.ulifeplus.ui.about.AboutActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.qrscann.ScanDevInfoActivityCM;
import com.zaldefen.ulifeplus.ui.feedback.FeedbackActivityCM;
import com.zaldefen.ulifeplus.ui.message.center.MessageCenterActivityCM;
import com.zaldefen.ulifeplus.ui.modifypsw.ModifyPswActivityCM;
import com.zaldefen.ulifeplus.ui.update.UpdateActivityCM;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.FileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The main screen's slide menu (the app's settings menu) and the version check at start. Its log
 * out entry is ui/main/LogoutTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    static Activity openMenu() {
        Activity main = AppDriver.login(StandIns.ACCOUNT, StandIns.PASSWORD);
        main.findViewById(R.id.back_img).performClick();
        AppDriver.run(100);
        return main;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Creates any missing parent folders first. Every byte written is zero, so only the size
     * matters, and an existing file is overwritten.
     */
    static void write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    @Test
    public void entriesOpenTheirScreens() {
        Activity main = openMenu();
        // the stand-in platform knows no app version: no update mark
        assertEquals(View.GONE, main.findViewById(R.id.view_tip).getVisibility());
        int[] entries = {R.id.tv_msg_center, R.id.tv_modify_psw, R.id.btn_add_dev, R.id.tv_about, R.id.tv_feedback};
        Class<?>[] screens = {MessageCenterActivityCM.class, ModifyPswActivityCM.class, ScanDevInfoActivityCM.class,
                AboutActivityCM.class, FeedbackActivityCM.class};
        // Each entry is tapped and its screen checked, then finished and given time, so the main
        // screen is in front again before the next tap. entries and screens must keep the same
        // length and matching order.
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Activity screen = AppDriver.next(main);
            assertEquals(screens[i], screen.getClass());
            assertFalse(screen.isFinishing());
            screen.finish();
            AppDriver.run(100);
        }
    }

    @Test
    public void clearCacheEmptiesTheAccountsCacheFolderOnly() throws IOException {
        File cache = FileUtils.getUserCacheDir(StandIns.ACCOUNT);
        write(new File(cache, "cloud/" + StandIns.CAMERA + "/clip.mp4"), 3000);
        write(new File(cache, "thumb.jpg"), 1000);
        File preview = new File(FileUtils.getDevicePreviewPath(StandIns.ACCOUNT, StandIns.CAMERA));
        write(preview, 500);
        Activity main = openMenu();
        // The account cache holds 3000 + 1000 = 4000 bytes counted across subfolders. The 500-byte
        // preview lies outside it, so the label reads formatSize(4000).
        assertEquals(FileUtils.formatSize(4000), text(main, R.id.txv_cache_size));

        main.findViewById(R.id.tv_clear_cache).performClick();
        // Clearing empties the cache folder and resets the label to formatSize(0) right away,
        // while the preview survives. Only the toast is awaited.
        assertEquals(0, cache.list().length);
        assertTrue(preview.exists());
        assertEquals(FileUtils.formatSize(0), text(main, R.id.txv_cache_size));
        assertTrue(AppDriver.await(() -> ShadowToast.showedToast(main.getString(R.string.clear_success))));
    }

    @Test
    public void updateCheckAtStartOffersANewerVersion() throws IOException {
        byte[] apk = "the new app package".getBytes();
        int installed = AppUtils.getVersionCode(AppDriver.app());
        // The server offers versionCode installed + 1, with the apk bytes stored for download, so
        // the app finds a newer version at login and starts UpdateActivityCM.
        driver.server.setNewestVersion(installed + 1, "2.0", StandIns.files.put("app.apk", apk), "Faster live view",
                "Smart Camera", AppDriver.app().getPackageName());
        Activity main = AppDriver.login(StandIns.ACCOUNT, StandIns.PASSWORD);

        Intent offer = AppDriver.nextStarted(main);
        assertEquals(UpdateActivityCM.class.getName(), offer.getComponent().getClassName());
        // The offered md5 must equal the upper-cased md5 of the exact apk bytes.
        assertEquals(PackageServer.md5(apk).toUpperCase(), ((UpdateInfo) offer.getSerializableExtra("EXTRA_UPDATE_INFO")).getMd5());
        // open starts the screen from the intent that nextStarted returned, so its labels can be
        // read.
        Activity update = AppDriver.open(offer);
        assertTrue(text(update, R.id.tv_versionName).endsWith("2.0"));
        assertEquals("Faster live view", text(update, R.id.tv_updateContent));
        update.finish();
        AppDriver.run(100);

        // the menu shows the update mark and its entry offers the update again
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_tip).getVisibility());
        main.findViewById(R.id.tv_check_update).performClick();
        assertTrue(AppDriver.next(main) instanceof UpdateActivityCM);
    }

    @Test
    public void updateCheckReportsNothingForTheInstalledVersion() {
        int installed = AppUtils.getVersionCode(AppDriver.app());
        // An equal versionCode is not newer. Awaiting that code in UpdateInfo confirms the start
        // check has finished before the menu is examined.
        driver.server.setNewestVersion(installed, "1.0", "http://127.0.0.1:9/app.apk", "", "Smart Camera",
                AppDriver.app().getPackageName());
        Activity main = AppDriver.login(StandIns.ACCOUNT, StandIns.PASSWORD);
        assertTrue(AppDriver.await(() -> UpdateInfo.getInstance().getNewVersionCode() == installed));

        assertEquals(View.GONE, main.findViewById(R.id.view_tip).getVisibility());
        // With nothing newer, the entry only shows have_no_update_tip and starts no screen.
        main.findViewById(R.id.tv_check_update).performClick();
        assertTrue(ShadowToast.showedToast(main.getString(R.string.have_no_update_tip)));
        assertNull(AppDriver.startedScreen());
    }
}
