/*
 * Drives the device settings screen through its UI under Robolectric. A new AppDriver rule is
 * created for each test, and its server field gives access to platform-side state. Static helpers
 * do four jobs: open the screen from a row's settings button, wait until the loading dialog has
 * closed, list the entries that are shown, and read the device names from the list. The other test
 * classes reuse these helpers. Each test starts from the main screen and acts on views or dialogs.
 * It then checks both the UI and the values held by the camera or server objects, often reopening
 * the screen to see them read back.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.play.PlayActivityCM;
import com.zaldefen.ulifeplus.views.CommonItemMotionView;
import com.zaldefen.ulifeplus.views.SettingItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The device settings screen, opened with the settings button of the device list, on the stand-in
 * platform and cameras.
 */
@RunWith(RobolectricTestRunner.class)
public class DevSettingActivityTest {

    /**
     * A field rule, so JUnit gives each test its own driver; tests use its server to read owners
     * and to add cameras before the main screen opens.
     */
    @Rule
    public final AppDriver driver = new AppDriver();

    /** The names of the device list, in list order. */
    public static List<String> names(Activity main) {
        // Walks every adapter position, scrolling each into view and running the app for 100
        // before asking for the holder, so the row has a chance to be bound. A position with no
        // holder adds null instead of throwing, so a caller comparing inside await sees a mismatch
        // and retries.
        RecyclerView list = main.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.run(100);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // none while the list is being reloaded: the row is not read yet
            names.add(row == null ? null : ((TextView) row.itemView.findViewById(R.id.tv_device_name)).getText().toString());
        }
        return names;
    }

    /** Taps the settings button of the named camera's row; the settings screen it opens. */
    static DevSettingActivity tapSettings(Activity main, String name) {
        // deviceRow finds the row by the name it shows. next must return the settings screen,
        // otherwise the cast throws ClassCastException.
        AppDriver.deviceRow(main, name).findViewById(R.id.ibtn_setting).performClick();
        return (DevSettingActivity) AppDriver.next(main);
    }

    /** The settings screen of the named camera once the camera has answered. */
    public static DevSettingActivity openSettings(Activity main, String name) {
        DevSettingActivity settings = tapSettings(main, name);
        // The screen shows its loading dialog while it asks the camera. The assertion fails if the
        // dialog never closes, so callers never read switches that are only half filled.
        assertTrue(AppDriver.await(() -> !busy()));
        return settings;
    }

    /** Whether the screen waits for an answer (its loading dialog shows). */
    public static boolean busy() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, and it counts only while showing and containing the
        // loading text view. A confirmation opened afterwards therefore makes this false even if a
        // loading dialog is still open beneath it.
        return latest != null && latest.isShowing() && latest.findViewById(R.id.id_tv_loading_dialog_text) != null;
    }

    /** Logs in and opens the settings of the online camera. */
    public static DevSettingActivity openSettings() {
        // Living room is the camera the tests use as online; Garage is the one that does not
        // answer.
        return openSettings(AppDriver.mainScreen(), "Living room");
    }

    /** Taps an entry of the settings screen; the screen it opens. */
    public static Activity open(DevSettingActivity settings, int entry) {
        settings.findViewById(entry).performClick();
        return AppDriver.next(settings);
    }

    /** The ids of the entries the user sees on the settings screen. */
    public static List<String> entries(Activity settings) {
        List<String> shown = new ArrayList<>();
        // The ids are looked up by name through the resources of the screen. The returned list
        // keeps this array's order, and the expected lists in the tests rely on that order.
        for (String name : new String[]{"siv_camera_switch", "siv_mic", "siv_pir", "siv_move_motion",
                "siv_audio_motion", "siv_temp_alarm", "siv_tf_record", "civ_record_time", "siv_net", "siv_led",
                "siv_mirror", "siv_night", "siv_share", "siv_wifi_setting", "siv_dev_info", "siv_time_setting",
                "siv_del_dev", "siv_cloud", "siv_light_time", "siv_soothing_music", "siv_alexa", "siv_background_audio"}) {
            View v = settings.findViewById(settings.getResources().getIdentifier(name, "id", settings.getPackageName()));
            // isShown also needs every ancestor to be visible, so an entry inside a hidden group
            // is left out.
            if (v.isShown()) {
                shown.add(name);
            }
        }
        return shown;
    }

    @Test
    public void entriesFollowTheCamerasCapabilities() {
        // a second camera without night vision, sound detection, time zone and record length
        StandIns.addCamera(driver.server, "A99762CAM000003", "Porch", true).set("caps.missing",
                "c_night_vison_flag,c_voice_detection_flag,c_timezone_flag,c_record_duration_flag");
        Activity main = AppDriver.mainScreen();
        // These are the expected entries for the online camera. Candidates missing from this list,
        // such as siv_mic and siv_led, must be hidden.
        List<String> all = Arrays.asList("siv_camera_switch", "siv_pir", "siv_move_motion", "siv_audio_motion",
                "siv_temp_alarm", "civ_record_time", "siv_net", "siv_mirror", "siv_night", "siv_share", "siv_dev_info",
                "siv_time_setting", "siv_del_dev", "siv_light_time", "siv_soothing_music", "siv_background_audio");
        DevSettingActivity settings = openSettings(main, "Living room");
        assertEquals(all, entries(settings));
        // Finishing goes back to the same main screen, whose Porch row is tapped next.
        settings.finish();

        List<String> fewer = new ArrayList<>(all);
        // Each missing capability flag hides one entry: night vision hides siv_night, voice
        // detection hides siv_audio_motion, time zone hides siv_time_setting and record duration
        // hides civ_record_time. The remaining entries keep their order.
        fewer.removeAll(Arrays.asList("siv_night", "siv_audio_motion", "siv_time_setting", "civ_record_time"));
        assertEquals(fewer, entries(openSettings(main, "Porch")));
    }

    @Test
    public void anOfflineCameraOffersOnlyShareInfoAndDeleteAndBackOpensItsLiveView() {
        Activity main = AppDriver.mainScreen();
        // tapSettings is used rather than openSettings because the loading dialog never closes
        // here; its text turns into a failure message instead.
        DevSettingActivity settings = tapSettings(main, "Garage");
        // the camera does not answer: the screen says so
        String failed = settings.getString(R.string.request_failed);
        // Both conditions are polled together because the text changes some time after the dialog
        // first shows.
        assertTrue(AppDriver.await(() -> busy() && failed.contentEquals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_loading_dialog_text)).getText())));
        // With no answer from the camera, only these four entries stay shown.
        assertEquals(Arrays.asList("siv_share", "siv_dev_info", "siv_del_dev", "siv_background_audio"), entries(settings));

        // Back from settings both finishes the screen and starts the live view for the same
        // camera, which is passed in the EXTRA_DEVICE_ID extra.
        settings.findViewById(R.id.back_img).performClick();
        assertTrue(settings.isFinishing());
        Intent live = AppDriver.nextStarted(settings);
        assertEquals(PlayActivityCM.class.getName(), live.getComponent().getClassName());
        assertEquals(StandIns.OFFLINE_CAMERA, live.getStringExtra("EXTRA_DEVICE_ID"));
    }

    @Test
    public void deletingTheCameraUnbindsItAndLeavesTheList() {
        DevSettingActivity settings = openSettings();
        // Delete first asks in an AlertDialog; only its positive button goes on to unbind.
        settings.findViewById(R.id.siv_del_dev).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After unbinding, the app returns to the main screen. Its list reloads, so the check
        // below is polled until only Garage remains.
        Activity main = AppDriver.next(settings);
        assertTrue(main instanceof MainActivityCM);
        assertTrue(AppDriver.await(() -> names(main).equals(Arrays.asList("Garage"))));
        // The server has no owner for the camera any more, which shows the unbind reached the
        // platform and not only the list.
        assertNull(driver.server.owner(StandIns.CAMERA));
    }

    @Test
    public void recordLengthIsSetAndReadBack() {
        SimCamera camera = CameraNetwork.find(StandIns.CAMERA);
        Activity main = AppDriver.mainScreen();
        DevSettingActivity settings = openSettings(main, "Living room");
        CommonItemMotionView length = settings.findViewById(R.id.civ_record_time);
        // The record-length view reports its choice as a type index; the camera's current value
        // reads as type 1, which is 60 s.
        assertTrue(AppDriver.await(() -> length.getType() == 1)); // 60 s
        // The third choice button stores 90 on the camera as record.duration, and reopening reads
        // it back as type 2, so btn_choose_n maps to type n - 1.
        settings.findViewById(R.id.btn_choose_3).performClick();
        assertTrue(AppDriver.await(() -> Integer.valueOf(90).equals(camera.get("record.duration"))));
        settings.finish();

        CommonItemMotionView again = openSettings(main, "Living room").findViewById(R.id.civ_record_time);
        assertTrue(AppDriver.await(() -> again.getType() == 2));
    }

    @Test
    public void switchesAreSetOnTheCameraAndReadBack() {
        SimCamera camera = CameraNetwork.find(StandIns.CAMERA);
        Activity main = AppDriver.mainScreen();
        DevSettingActivity settings = openSettings(main, "Living room");
        // the camera switch of this screen is checked while the camera is off
        assertFalse(settings.mSivCameraSwitch.isChecked());
        // PIR and mirror start unchecked, as read from the camera.
        assertFalse(settings.mSivPir.isChecked());
        assertFalse(settings.mSivMirror.isChecked());

        for (SettingItemView item : new SettingItemView[]{settings.mSivCameraSwitch, settings.mSivPir, settings.mSivMirror}) {
            // Child 4 of each SettingItemView takes the toggle click. Each change shows the
            // loading dialog while the camera is told, so the loop waits for it to close before
            // the next click.
            item.getChildAt(4).performClick();
            assertTrue(AppDriver.await(() -> !busy()));
        }
        // The camera switch is inverted: checking it stores cam.switch 0. Checking PIR stores 1,
        // and checking the mirror writes video.mode 3 rather than a plain flag.
        assertEquals(0, camera.get("cam.switch"));
        assertEquals(1, camera.get("pir.switch"));
        assertEquals(3, camera.get("video.mode"));
        settings.finish();

        // Reopening reads all three values back from the camera, so each shows checked.
        DevSettingActivity again = openSettings(main, "Living room");
        assertTrue(again.mSivCameraSwitch.isChecked());
        assertTrue(again.mSivPir.isChecked());
        assertTrue(again.mSivMirror.isChecked());
    }
}
