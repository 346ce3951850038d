package com.zaldefen.ulifeplus.ui.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update screen the app offers at start when the platform names a newer version (the offer
 * itself: ui/main/MainMenuTest): the package comes from the package server through the phone's
 * download manager.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    static final byte[] APK = "the new app package".getBytes(StandardCharsets.US_ASCII);

    /** Where the app has the package of version 2.0 saved. */
    static File saved() {
        return new File(FileUtils.getAppDir() + "2.0_update.apk");
    }

    /** Logs in with version 2.0 on offer at the given package URL; the main screen. */
    Activity offer(String apkUrl) {
        driver.server.setNewestVersion(AppUtils.getVersionCode(AppDriver.app()) + 1, "2.0", apkUrl,
                "Faster live view", "Smart Camera", AppDriver.app().getPackageName());
        return AppDriver.login(StandIns.ACCOUNT, StandIns.PASSWORD);
    }

    /** The update screen, from the main screen's menu entry. */
    static Activity updateEntry(Activity main) {
        main.findViewById(R.id.back_img).performClick();
        AppDriver.run(100);
        main.findViewById(R.id.tv_check_update).performClick();
        Activity update = AppDriver.next(main);
        assertTrue(update instanceof UpdateActivityCM);
        return update;
    }

    /** The status of the download the app recorded last, -1 for none. */
    static int downloadStatus() {
        String recorded = Preferences.getString(Preferences.PrefKey.UPDATE_DOWNLOAD_ID, "");
        if (recorded.isEmpty()) {
            return -1;
        }
        DownloadManager downloads = (DownloadManager) AppDriver.app().getSystemService(Context.DOWNLOAD_SERVICE);
        long id = Long.parseLong(recorded.substring(recorded.lastIndexOf('_') + 1));
        try (Cursor cursor = downloads.query(new DownloadManager.Query().setFilterById(id))) {
            return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) : -1;
        }
    }

    @Test
    public void updateDownloadsThePackageAndThenHandsItToTheInstaller() throws IOException {
        Activity main = offer(StandIns.files.put("app.apk", APK));
        Activity update = AppDriver.next(main);
        assertTrue(((TextView) update.findViewById(R.id.tv_versionName)).getText().toString().endsWith("2.0"));
        assertEquals("Faster live view", ((TextView) update.findViewById(R.id.tv_updateContent)).getText().toString());

        update.findViewById(R.id.btn_update).performClick();
        assertTrue(ShadowToast.showedToast(update.getString(R.string.update_downloading_tip)));
        assertTrue(update.isFinishing());

        // when the download ends, the package goes to the installer without a second press
        Intent[] install = new Intent[1];
        assertTrue(AppDriver.await(() -> (install[0] = shadowOf(AppDriver.app()).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        try (InputStream in = AppDriver.app().getContentResolver().openInputStream(install[0].getData())) {
            assertArrayEquals(APK, in.readAllBytes());
        }

        // the downloaded package goes to the installer again on the next press
        update = updateEntry(main);
        update.findViewById(R.id.btn_update).performClick();
        assertTrue(shadowOf(update).getNextStartedActivity().getData().getPath().endsWith(saved().getName()));
    }

    @Test
    public void nextTimeLeavesAndADamagedPackageIsNotInstalled() throws IOException {
        Activity main = offer(StandIns.files.put("app.apk", APK));
        Activity update = AppDriver.next(main);
        update.findViewById(R.id.btn_nextTime).performClick();
        assertTrue(update.isFinishing());
        AppDriver.run(500);
        assertEquals(-1, downloadStatus());

        // a package that does not match the offered MD5 is deleted instead of installed
        StandIns.files.put("app.apk", "a damaged package".getBytes(StandardCharsets.US_ASCII));
        updateEntry(main).findViewById(R.id.btn_update).performClick();
        assertTrue(AppDriver.await(() -> downloadStatus() == DownloadManager.STATUS_SUCCESSFUL && !saved().exists()));
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }
}
