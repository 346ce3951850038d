/*
 * Tests the device list of the main screen against the server held by the AppDriver rule. It
 * checks which rows show, how refreshes, pushed status changes and the loss of the network change
 * them, and which screens the rows open. The helpers rows, row, text and expect turn the
 * RecyclerView into a name-to-status map, so a whole list is compared with one equals. The server
 * is changed without the app being told, and the test then triggers or waits for the app to pick
 * the change up.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.play.PlayActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityCM;
import com.zaldefen.ulifeplus.ui.setting.devinfo.DevInfoActivityCM;
import com.zaldefen.ulifeplus.ui.vr.VrPlayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device list of the main screen, from the app's start on the stand-in platform and cameras.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /** Each row of the list as the user sees it: device name -> its status text, in list order. */
    public static Map<String, String> rows(Activity main) {
        // Visits every adapter position and scrolls each into view first, because a RecyclerView
        // binds only rows near the screen. The LinkedHashMap keeps the list order when the map is
        // printed. Two rows with the same name give one entry, and the later status wins.
        RecyclerView list = main.findViewById(R.id.recycler_view);
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(main, i);
            rows.put(text(row, R.id.tv_device_name), text(row, R.id.tv_device_status));
        }
        return rows;
    }

    /** The row at the position, scrolled into view. */
    static View row(Activity main, int position) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // scrollToPosition only requests the scroll. The run lets the layout pass bind the row, so
        // findViewHolderForAdapterPosition finds a holder for it.
        list.scrollToPosition(position);
        AppDriver.run(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the first row, from the top, whose shown name equals deviceName. If none matches it
     * fails and puts the whole list in the message, for example "Porch not in the list {Living
     * room=Online, Garage=Offline}".
     */
    public static View row(Activity main, String deviceName) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(main, i);
            if (deviceName.equals(text(row, R.id.tv_device_name))) {
                return row;
            }
        }
        throw new AssertionError(deviceName + " not in the list " + rows(main));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Pairs the arguments as name, status, name, status. For example, expect("Garage", "Online")
     * gives {Garage=Online}. An odd count throws ArrayIndexOutOfBoundsException on the last name.
     */
    static Map<String, String> expect(String... nameAndState) {
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < nameAndState.length; i += 2) {
            rows.put(nameAndState[i], nameAndState[i + 1]);
        }
        return rows;
    }

    @Test
    public void listShowsTheAccountsCamerasAndRefreshesFromThePlatform() {
        Activity main = AppDriver.mainScreen();
        assertTrue(main instanceof MainActivityCM);
        assertEquals(expect("Living room", "Online", "Garage", "Offline"), rows(main));

        // the platform learns of a new camera and, without telling the app, of the garage coming up
        driver.server.addDevice(StandIns.ACCOUNT, "A99762CAM000003", "Porch", false);
        driver.server.registerDevice(StandIns.OFFLINE_CAMERA, "Garage", 1, true);
        main.findViewById(R.id.back_img).performClick();
        AppDriver.run(100);
        main.findViewById(R.id.tv_my_camera).performClick();
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_view);
        assertTrue(refresh.isRefreshing());
        assertTrue(AppDriver.await(() -> !refresh.isRefreshing()));
        assertEquals(expect("Living room", "Online", "Garage", "Online", "Porch", "Offline"), rows(main));
    }

    @Test
    public void refreshWithoutThePlatformKeepsTheListAndAsksToPullAgain() {
        Activity main = AppDriver.mainScreen();
        driver.server.stop();

        main.findViewById(R.id.tv_my_camera).performClick();
        String failed = main.getString(R.string.get_dev_list_failed_pull_to_refresh);
        // showedToast checks every toast shown so far, not only the latest one.
        assertTrue(AppDriver.await(() -> ShadowToast.showedToast(failed)));
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.refresh_view)).isRefreshing());
        // The failed refresh keeps the earlier rows instead of clearing them.
        assertEquals(expect("Living room", "Online", "Garage", "Offline"), rows(main));
        // the "pull down to refresh" tag is only for an empty list
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_refresh_tag).getVisibility());
    }

    @Test
    public void pushedStatusChangesShowOnTheList() {
        Activity main = AppDriver.mainScreen();

        // setOnline reaches the app without a refresh tap, so await polls until the rows match.
        driver.server.setOnline(StandIns.OFFLINE_CAMERA, true);
        assertTrue(AppDriver.await(() -> rows(main).equals(expect("Living room", "Online", "Garage", "Online"))));
        driver.server.setOnline(StandIns.CAMERA, false);
        // online cameras are listed first
        assertTrue(AppDriver.await(() -> rows(main).equals(expect("Garage", "Online", "Living room", "Offline"))));
    }

    @Test
    public void losingTheNetworkShowsEveryCameraOfflineUntilItComesBack() {
        ConnectivityManager connectivity = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be put back after the outage.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // the system keeps its last connectivity broadcast for receivers registered later
        AppDriver.app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Activity main = AppDriver.mainScreen();
        assertEquals(expect("Living room", "Online", "Garage", "Offline"), rows(main));

        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppDriver.app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.run(100);
        // With no network, Living room shows Offline even though the server still has it online.
        assertEquals(expect("Living room", "Offline", "Garage", "Offline"), rows(main));

        // Garage comes online on the server while the phone is offline. The rows after the network
        // returns therefore show a fresh load and not the state from before the outage.
        driver.server.registerDevice(StandIns.OFFLINE_CAMERA, "Garage", 1, true);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        AppDriver.app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(AppDriver.await(() -> rows(main).equals(expect("Living room", "Online", "Garage", "Online"))));
    }

    @Test
    public void rowsOpenTheLiveViewAndTheSettingsOfTheirOwnCamera() {
        Activity main = AppDriver.mainScreen();

        row(main, "Garage").performClick();
        // nextStarted gives the intent that was started, not a running screen. The offline Garage
        // still opens a live view, with its own id in EXTRA_DEVICE_ID.
        Intent live = AppDriver.nextStarted(main);
        assertEquals(PlayActivityCM.class.getName(), live.getComponent().getClassName());
        assertEquals(StandIns.OFFLINE_CAMERA, live.getStringExtra("EXTRA_DEVICE_ID"));

        row(main, "Living room").findViewById(R.id.ibtn_setting).performClick();
        Activity settings = AppDriver.next(main);
        assertTrue(settings instanceof DevSettingActivityCM);
        // The settings button inside the row opens settings whose presenter holds that row's
        // device id.
        assertEquals(StandIns.CAMERA, ((BaseActivity<?>) settings).presenter.deviceId);
        assertFalse(settings.isFinishing());
    }

    @Test
    public void recorderAndPanoramaRowsOpenTheirOwnViewers() {
        driver.server.addDevice(StandIns.ACCOUNT, "A99762NVR000003", "Recorder", true, 2);
        driver.server.addDevice(StandIns.ACCOUNT, "A99762VRC000004", "Hall", false, 3);
        // Both devices are added before the main screen opens, so the first list load already has
        // them.
        Activity main = AppDriver.mainScreen();

        row(main, "Hall").performClick();
        Intent vr = AppDriver.nextStarted(main);
        assertEquals(VrPlayActivity.class.getName(), vr.getComponent().getClassName());
        assertEquals("A99762VRC000004", vr.getStringExtra("EXTRA_DEVICE_ID"));
        assertEquals("Hall", vr.getStringExtra("deviceName"));

        // a recorder's four-channel view opens only once its nine channels are made
        assertEquals("Online", text(row(main, "Recorder"), R.id.tv_device_status));
        row(main, "Recorder").performClick();
        // Even with the recorder shown Online, its tap starts nothing at this point.
        assertNull(AppDriver.nextStarted(main));
    }

    @Test
    public void newerFirmwareShowsTheUpdateBadgeThatOpensTheCamerasInfo() {
        driver.server.setNewestFirmware(StandIns.CAMERA, "9.0.0.0", "app.bin", "fw.bin", "app notes", "fw notes");
        Activity main = AppDriver.mainScreen();
        // The badge depends on a connected camera, so the test waits for Living room's connection
        // before it reloads the list.
        assertTrue(AppDriver.await(() -> DeviceManager.getInstance().getDevice(StandIns.CAMERA).getConnection().isConnected()));

        // a connected camera is asked for its firmware on the next list load
        main.findViewById(R.id.tv_my_camera).performClick();
        assertTrue(AppDriver.await(() -> row(main, "Living room").findViewById(R.id.rl_update).getVisibility() == View.VISIBLE));
        // Garage is offline and not connected, so it keeps its badge hidden.
        assertEquals(View.GONE, row(main, "Garage").findViewById(R.id.rl_update).getVisibility());

        row(main, "Living room").findViewById(R.id.rl_update).performClick();
        Activity info = AppDriver.next(main);
        assertTrue(info instanceof DevInfoActivityCM);
        assertEquals(StandIns.CAMERA, ((BaseActivity<?>) info).presenter.deviceId);
    }

    @Test
    public void backLeavesOnlyOnASecondPress() {
        Activity main = AppDriver.mainScreen();
        // The first back press only shows exit_tip. The second one, pressed with no time passing,
        // finishes the screen.
        main.onBackPressed();
        assertTrue(ShadowToast.showedToast(main.getString(R.string.exit_tip)));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
