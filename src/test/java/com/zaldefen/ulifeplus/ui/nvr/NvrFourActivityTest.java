package com.zaldefen.ulifeplus.ui.nvr;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.obravia.platform.server.PlatformServer;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.media.player.nvr.NvrPlayerView;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.manager.DeviceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The four-way view of an NVR, opened from the device list, on the stand-in NVR (four cameras on
 * session channels 0-3 for the four-way view, 4-7 for a single one, 8 for records).
 */
@RunWith(RobolectricTestRunner.class)
public class NvrFourActivityTest {
    static final String NVR = "A99762NVR000001";

    @Rule
    public final AppDriver driver = new AppDriver();

    /** An NVR of the account with four cameras, online. */
    static SimCamera addNvr(PlatformServer server) {
        server.addDevice(StandIns.ACCOUNT, NVR, "Shop", true, 2);
        SimCamera nvr = CameraNetwork.addDevice(NVR, "<device-password>");
        nvr.set("channels", 9);
        return nvr;
    }

    /**
     * Logs in and, once the app has connected the NVR and created its channels (on the platform's
     * status notice after the list), taps it in the list: the four-way view.
     */
    static NvrFourActivity openNvr() {
        return tapNvr(AppDriver.mainScreen());
    }

    /** Once the NVR has its channels, taps it in the main screen's list: the four-way view. */
    static NvrFourActivity tapNvr(Activity main) {
        assertTrue(AppDriver.await(() -> DeviceManager.getInstance().getDevice(NVR).createChn == 9));
        AppDriver.deviceRow(main, "Shop").performClick();
        return (NvrFourActivity) AppDriver.next(main);
    }

    static boolean playing(NvrPlayerView view) {
        return view.getVideoStatus() == 22;
    }

    /** The visible retry button of the pane, or null. */
    static View retry(NvrPlayerView pane) {
        String retry = pane.getContext().getString(R.string.retry);
        return find(pane, v -> v.isShown() && v instanceof TextView && retry.contentEquals(((TextView) v).getText()));
    }

    static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void assertPanesPlay(NvrFourActivity four) {
        for (int i = 0; i < 4; i++) {
            NvrPlayerView pane = pane(four, i);
            assertTrue("pane " + i, AppDriver.await(() -> playing(pane)));
        }
    }

    static NvrPlayerView pane(NvrFourActivity four, int i) {
        return (NvrPlayerView) four.mNvrPlayView.getChildAt(i);
    }

    @Test
    public void theFourWayViewPlaysTheFourCamerasAndKeepsTheNvrConnected() {
        SimCamera nvr = addNvr(driver.server);
        NvrFourActivity four = openNvr();
        assertEquals("Shop", ((TextView) four.findViewById(R.id.text_title)).getText().toString());
        for (int i = 0; i < 4; i++) {
            NvrPlayerView pane = pane(four, i);
            assertTrue("pane " + i, AppDriver.await(() -> playing(pane)));
            assertEquals(i, pane.getTag());
        }
        assertEquals(4, nvr.streamCount());
        // each playing channel pings the NVR at once and every 15 s
        assertTrue(AppDriver.await(() -> (Integer) nvr.get("pings") >= 4));
        int pings = (Integer) nvr.get("pings");
        AppDriver.run(15000);
        assertTrue(AppDriver.await(() -> (Integer) nvr.get("pings") >= pings + 4));

        four.onBackPressed();
        assertTrue(AppDriver.await(() -> nvr.streamCount() == 0));
    }

    @Test
    public void anNvrOnlineAtLoginOpensFromTheListAlsoAfterARefresh() {
        addNvr(driver.server);
        Activity main = AppDriver.mainScreen();
        assertTrue(AppDriver.await(() -> DeviceManager.getInstance().getDevice(NVR).createChn == 9));
        // a list load resets the NVR until the platform tells the status of the devices again
        main.findViewById(R.id.tv_my_camera).performClick();
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_view);
        assertTrue(AppDriver.await(() -> !refresh.isRefreshing()));
        // the reset posted with the list runs before the channels are read again
        AppDriver.run(100);
        assertPanesPlay(tapNvr(main));
    }

    @Test
    public void afterLoggingOutAndInAgainTheNvrOpensAndPlays() {
        addNvr(driver.server);
        Activity main = AppDriver.mainScreen();
        NvrFourActivity four = tapNvr(main);
        assertTrue(AppDriver.await(() -> playing(pane(four, 0)) && playing(pane(four, 3))));
        four.onBackPressed();
        main.findViewById(R.id.tv_zhu_xiao).performClick();
        Activity login = AppDriver.next(main);
        ((EditText) login.findViewById(R.id.et_password)).setText(StandIns.PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // the first main screen is gone: the NVR's replies to the second one's connect reach only it
        assertPanesPlay(tapNvr(AppDriver.next(login)));
    }

    @Test
    public void afterAStatusNoticeThePanesConnectTheNvrAgainAndPlay() {
        SimCamera nvr = addNvr(driver.server);
        Activity main = AppDriver.mainScreen();
        assertTrue(AppDriver.await(() -> DeviceManager.getInstance().getDevice(NVR).createChn == 9));
        AppDriver.run(3000);
        // any device's notice makes the main screen drop the NVR's connection
        driver.server.setOnline(StandIns.CAMERA, false);
        assertTrue(AppDriver.await(() -> !DeviceManager.getInstance().getDevice(NVR).getConnection().isConnected()));
        assertPanesPlay(tapNvr(main));
        assertEquals(4, nvr.streamCount());
    }

    @Test
    public void aCameraThatDoesNotAnswerOffersRetryAndPlaysAfterIt() {
        SimCamera nvr = addNvr(driver.server);
        nvr.set("nvr.down", 1 << 1);
        NvrFourActivity four = openNvr();
        NvrPlayerView second = pane(four, 1);
        assertTrue(AppDriver.await(() -> retry(second) != null));
        assertTrue(AppDriver.await(() -> playing(pane(four, 0)) && playing(pane(four, 2)) && playing(pane(four, 3))));
        assertFalse(playing(second));

        nvr.set("nvr.down", 0);
        retry(second).performClick();
        // the first picture sets the status on the decoder's thread and hides Retry on the main thread
        assertTrue(AppDriver.await(() -> playing(second) && retry(second) == null));
    }
}
