/*
 * Covers the device info screen reached from settings: values reported by the camera, SD card
 * formatting, renaming, firmware upgrade and the stream password. openInfo treats a non-empty
 * device type row as the sign that the camera has answered. right and left read a
 * SettingItemView's value and title by child index. Several tests change state on the camera or
 * server objects, then reopen screens or reload the device list from the menu. This shows that a
 * change was stored, not only displayed.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.play.PlayActivity;
import com.zaldefen.ulifeplus.ui.play.PlayActivityTest;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivity;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityTest;
import com.zaldefen.ulifeplus.views.SettingItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Device info, rename and firmware upgrade, from the device list's settings button.
 */
@RunWith(RobolectricTestRunner.class)
public class DevInfoActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /** The settings screen's device info entry; the info screen once the camera has answered. */
    static DevInfoActivity openInfo(DevSettingActivity settings) {
        DevInfoActivity info = (DevInfoActivity) DevSettingActivityTest.open(settings, R.id.siv_dev_info);
        // The device type row stays empty until the camera's reply is applied, so await polls
        // until it has text.
        assertTrue(AppDriver.await(() -> !right(info, R.id.siv_dev_type).isEmpty()));
        return info;
    }

    /** The text a settings row shows on its right. */
    static String right(Activity screen, int row) {
        // Child 3 of a SettingItemView holds the right-hand value text and child 1 holds the
        // title. Both casts fail if the child order of the layout changes.
        return ((TextView) ((SettingItemView) screen.findViewById(row)).getChildAt(3)).getText().toString();
    }

    static String left(Activity screen, int row) {
        return ((TextView) ((SettingItemView) screen.findViewById(row)).getChildAt(1)).getText().toString();
    }

    @Test
    public void infoShowsWhatTheCameraReports() {
        SimCamera camera = CameraNetwork.find(StandIns.CAMERA);
        Activity main = AppDriver.mainScreen();
        DevInfoActivity info = openInfo(DevSettingActivityTest.openSettings(main, "Living room"));
        assertEquals("SC-100", right(info, R.id.siv_dev_type));
        assertEquals("2.1.0.3", right(info, R.id.siv_yy_soft));
        assertEquals(StandIns.CAMERA, right(info, R.id.siv_dev_id));
        assertEquals("HomeNet", right(info, R.id.siv_wifi_name));
        assertEquals(info.getString(R.string.tf_card), info.mTvDevInfoTf.getText().toString());
        assertEquals("3.91 GB", right(info, R.id.siv_used_space));
        // The format button is visible while a card is present.
        assertEquals(View.VISIBLE, info.mBtnFormatSd.getVisibility());

        // the card is taken out
        camera.set("sd.state", 0);
        info.finish();
        // Both screens are reopened so the card state is read from the camera again.
        DevInfoActivity again = openInfo(DevSettingActivityTest.openSettings(main, "Living room"));
        assertEquals(info.getString(R.string.no_tf_card), again.mTvDevInfoTf.getText().toString());
        // Without a card the format button is INVISIBLE: it is hidden but keeps its place in the
        // layout.
        assertEquals(View.INVISIBLE, again.mBtnFormatSd.getVisibility());
    }

    @Test
    public void formattingEmptiesTheCard() {
        SimCamera camera = CameraNetwork.find(StandIns.CAMERA);
        DevInfoActivity info = openInfo(DevSettingActivityTest.openSettings());
        info.mBtnFormatSd.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // btn_sure confirms the format in the custom dialog. After that the used space reads 0 B
        // on screen and sd.used is 0 on the camera.
        confirm.findViewById(R.id.btn_sure).performClick();
        assertTrue(AppDriver.await(() -> right(info, R.id.siv_used_space).equals("0 B")));
        assertEquals(0, camera.get("sd.used"));
    }

    @Test
    public void renameRefusesEmptyAndTakenNamesAndTheListShowsTheNewOne() {
        Activity main = AppDriver.mainScreen();
        DevSettingActivity settings = DevSettingActivityTest.openSettings(main, "Living room");
        // The main screen goes to the background while the info and rename screens are used. It is
        // brought back at the end to see the list update.
        AppDriver.background(main);
        DevInfoActivity info = openInfo(settings);
        assertEquals("Living room", left(info, R.id.siv_dev_name));
        info.findViewById(R.id.siv_dev_name).performClick();
        ModifyDevNameActivity rename = (ModifyDevNameActivity) AppDriver.next(info);
        EditText name = rename.findViewById(R.id.et_dev_name);
        assertEquals("Living room", name.getText().toString());

        // Whitespace alone counts as empty: two spaces give the device_name_empty toast.
        name.setText("  ");
        rename.findViewById(R.id.right_text).performClick();
        assertTrue(ShadowToast.showedToast(rename.getString(R.string.device_name_empty)));
        AppDriver.run(100);
        // garage differs from the existing Garage only in case, yet it is refused as a duplicate,
        // so the name check ignores case.
        name.setText("garage");
        rename.findViewById(R.id.right_text).performClick();
        assertTrue(ShadowToast.showedToast(rename.getString(R.string.dev_name_chong_fu)));
        AppDriver.run(500);
        // After a refused name the rename screen stays open.
        assertTrue(!rename.isFinishing());

        name.setText("Nursery");
        rename.findViewById(R.id.right_text).performClick();
        // A valid name closes the rename screen once it is saved. The info screen shows the new
        // name when it returns to the foreground.
        assertTrue(AppDriver.await(rename::isFinishing));
        AppDriver.foreground(info);
        assertEquals("Nursery", left(info, R.id.siv_dev_name));
        info.finish();
        settings.finish();
        AppDriver.foreground(main);
        // The renamed camera keeps first place in the list.
        assertEquals(Arrays.asList("Nursery", "Garage"), DevSettingActivityTest.names(main));
        // the platform keeps it: the list reloaded from there shows it too
        main.findViewById(R.id.back_img).performClick();
        AppDriver.run(100);
        // The my camera item reloads the list. The refresh spinner shows at once, and the names
        // are read only after it stops.
        main.findViewById(R.id.tv_my_camera).performClick();
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_view);
        assertTrue(refresh.isRefreshing());
        assertTrue(AppDriver.await(() -> !refresh.isRefreshing()));
        assertEquals(Arrays.asList("Nursery", "Garage"), DevSettingActivityTest.names(main));
    }

    @Test
    public void newerFirmwareIsInstalledAndNoneIsOfferedWhenUpToDate() {
        SimCamera camera = CameraNetwork.find(StandIns.CAMERA);
        Activity main = AppDriver.mainScreen();
        DevInfoActivity info = openInfo(DevSettingActivityTest.openSettings(main, "Living room"));
        // no newer firmware: the version row loses its arrow and offers nothing
        assertTrue(AppDriver.await(() -> ((SettingItemView) info.findViewById(R.id.siv_yy_soft)).getChildAt(5).getVisibility() == View.GONE));
        info.findViewById(R.id.siv_yy_soft).performClick();
        // Tapping still opens a dialog, but it has no update button.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update));
        info.finish();

        driver.server.setNewestFirmware(StandIns.CAMERA, "2.1.0.4", "app.bin", "fw.bin", "app notes", "fw notes");
        DevInfoActivity again = openInfo(DevSettingActivityTest.openSettings(main, "Living room"));
        View version = again.findViewById(R.id.siv_yy_soft);
        // The version row gets a click listener only once the check has found the newer version.
        assertTrue(AppDriver.await(version::hasOnClickListeners));
        assertEquals(View.VISIBLE, ((SettingItemView) version).getChildAt(5).getVisibility());
        version.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offer.findViewById(R.id.tv_versionName)).getText().toString().endsWith("2.1.0.4"));
        // The offer joins the app notes and the firmware notes with a newline.
        assertEquals("app notes\nfw notes", ((TextView) offer.findViewById(R.id.tv_updateContent)).getText().toString());
        offer.findViewById(R.id.btn_update).performClick();

        // Installing ends with downloadSuccessDialog showing, by which time the camera reports the
        // new firmware. Confirming it leads back to the main screen.
        assertTrue(AppDriver.await(() -> again.downloadSuccessDialog != null && again.downloadSuccessDialog.isShowing()));
        assertEquals("2.1.0.4", camera.get("firmware"));
        again.downloadSuccessDialog.findViewById(R.id.btn_sure).performClick();
        assertTrue(AppDriver.next(again) instanceof MainActivityCM);
    }

    @Test
    public void streamPasswordIsChangedWithTheOldOne() {
        SimCamera camera = CameraNetwork.find(StandIns.CAMERA);
        // The current password is read from the server so it can be typed as the old one.
        String old = driver.server.streamPassword(StandIns.CAMERA);
        Activity main = AppDriver.mainScreen();
        DevSettingActivity settings = DevSettingActivityTest.openSettings(main, "Living room");
        DevInfoActivity info = openInfo(settings);
        info.findViewById(R.id.siv_stream_psw_setting).performClick();
        Activity password = AppDriver.next(info);
        // The fields are in order: old password, new password, new password repeated.
        EditText[] fields = {password.findViewById(R.id.et_psw_1), password.findViewById(R.id.et_psw_2),
                password.findViewById(R.id.et_psw_3)};

        fields[0].setText("wrong");
        fields[1].setText("secret42");
        fields[2].setText("secret42");
        password.findViewById(R.id.btn_save).performClick();
        // A wrong old password gives the old_psw_error toast and leaves the camera's password
        // unchanged.
        assertTrue(AppDriver.await(() -> ShadowToast.showedToast(password.getString(R.string.old_psw_error))));
        assertEquals(old, camera.get("stream.password"));

        // Only the old field is corrected; the two new fields still hold secret42.
        fields[0].setText(old);
        password.findViewById(R.id.btn_save).performClick();
        assertTrue(AppDriver.await(password::isFinishing));
        assertEquals("secret42", camera.get("stream.password"));

        // the camera tells the platform: the list reloaded from there (menu > my camera) keeps it
        info.finish();
        settings.finish();
        main.findViewById(R.id.back_img).performClick();
        AppDriver.run(100);
        main.findViewById(R.id.tv_my_camera).performClick();
        assertTrue(((SwipeRefreshLayout) main.findViewById(R.id.refresh_view)).isRefreshing());
        // The row is tapped while the list is still refreshing. The live view reaching the playing
        // state shows that the connection works after the password change.
        AppDriver.deviceRow(main, "Living room").performClick();
        PlayActivity live = (PlayActivity) AppDriver.next(main);
        assertTrue(AppDriver.await(() -> PlayActivityTest.playing(live)));
    }
}
