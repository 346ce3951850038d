package com.zaldefen.ulifeplus.core;

import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevCapabilityResult;
import com.obravia.platform.device.result.GetDevParamInfoResult;
import com.obravia.platform.device.result.GetTempResult;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.util.DevCapParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.device.task.DeviceConnection;
import app.device.task.listener.DevEventListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The device jobs on the stand-in camera: the account's camera comes from DeviceManager after
 * login (the main screen connects it), commands go through a DeviceCommander as the presenters
 * use it, and its results arrive at the listener the commander was given.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceCommanderTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    private final List<DevResult> results = new ArrayList<>();

    /** Logs in and waits until the main screen has connected the online camera. */
    private static DeviceConnection loginAndConnect() {
        AppDriver.login(StandIns.ACCOUNT, StandIns.PASSWORD);
        assertTrue(AppDriver.await(() -> DeviceManager.getInstance().getDevice(StandIns.CAMERA) != null
                && DeviceManager.getInstance().getDevice(StandIns.CAMERA).getConnection().isConnected()));
        return DeviceManager.getInstance().getDevice(StandIns.CAMERA).getConnection();
    }

    private DeviceCommander commander(String deviceId, List<DevResult> into) {
        DeviceCommander commander = new DeviceCommander(deviceId);
        commander.setListener((id, result) -> into.add(result));
        return commander;
    }

    /** The first result of cmd that has arrived within the wait, taken off the list. */
    @SuppressWarnings("unchecked")
    private static <T extends DevResult> T next(List<DevResult> from, DevResult.DevCmd cmd) {
        AppDriver.await(() -> from.stream().anyMatch(r -> r.getDevCmd() == cmd));
        for (DevResult r : from) {
            if (r.getDevCmd() == cmd) {
                from.remove(r);
                return (T) r;
            }
        }
        throw new AssertionError("no " + cmd + " result in " + from);
    }

    /** Waits for a connect result with this status and takes it and the results before it off the list. */
    private static void nextStatus(List<DevResult> from, int status) {
        assertTrue(AppDriver.await(() -> from.stream().anyMatch(r -> r instanceof ConnectResult
                && ((ConnectResult) r).getConnectStatus() == status)));
        while (!(from.get(0) instanceof ConnectResult && ((ConnectResult) from.get(0)).getConnectStatus() == status)) {
            from.remove(0);
        }
        from.remove(0);
    }

    private static int lostCount(List<DevResult> from) {
        return (int) from.stream().filter(r -> r instanceof ConnectResult
                && ((ConnectResult) r).getConnectStatus() != 0).count();
    }

    @Test
    public void connectionIsKeptAliveRestoredAfterADropAndClosedOnDisconnect() {
        DeviceConnection connection = loginAndConnect();
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        DeviceCommander commander = commander(StandIns.CAMERA, results);
        assertEquals(1, camera.connectionCount());

        // the keep-alive (NvrHandler's ping) reaches the camera and reports nothing
        connection.sendPing(0);
        assertTrue(AppDriver.await(() -> ((Number) camera.get("pings")).intValue() == 1));
        AppDriver.run(300);
        assertTrue(results.stream().noneMatch(r -> r.getDevCmd() != DevResult.DevCmd.connect
                && r.getDevCmd() != DevResult.DevCmd.getDevInfo)); // the main screen's own

        CameraNetwork.dropConnection(StandIns.CAMERA);
        nextStatus(results, 11);
        nextStatus(results, 0);
        assertTrue(connection.isConnected());
        assertEquals(1, camera.connectionCount());

        connection.disconnect();
        assertTrue(AppDriver.await(() -> camera.connectionCount() == 0 && !connection.isConnected()));
        AppDriver.run(1000);
        assertEquals(0, camera.connectionCount());
        commander.disconnect();
    }

    @Test
    public void readsCapabilitiesAndParametersAndSetsOneThatReadsBack() {
        loginAndConnect();
        DeviceCommander commander = commander(StandIns.CAMERA, results);

        commander.getDevCapability(0);
        GetDevCapabilityResult capability = next(results, DevResult.DevCmd.getDevCapability);
        // what PlayerView and DevSettingPresenter check before they take the capability
        assertEquals(0, capability.getResponseCode());
        assertEquals(103, capability.getCapabilityType());
        DevCap cap = DevCapParser.fromCapabilityResult(StandIns.CAMERA, capability);
        assertTrue(cap.hasTemp && cap.hasPtz && cap.hasMic && cap.hasSdCard && cap.isSupportLullaby);
        assertFalse(cap.isSupportBatteryLevel);

        commander.getDevParamInfo(0);
        GetDevParamInfoResult params = next(results, DevResult.DevCmd.getDevParamInfo);
        assertEquals(0, params.getResponseCode());
        assertEquals(1, params.getDevParamInfo().micSwitch);
        assertEquals("2.1.0.3", params.getDevParamInfo().firmVer);

        commander.setDevMicSwitch(0, 0);
        assertEquals(0, next(results, DevResult.DevCmd.setDevMicSwitch).getResponseCode());
        assertEquals(0, CameraNetwork.getSetting(StandIns.CAMERA, "mic.switch"));
        commander.getDevParamInfo(0);
        assertEquals(0, DeviceCommanderTest.<GetDevParamInfoResult>next(results, DevResult.DevCmd.getDevParamInfo)
                .getDevParamInfo().micSwitch);
        commander.disconnect();
    }

    @Test
    public void failingCommandsReportTheCodesTheAppMaps() {
        DeviceConnection connection = loginAndConnect();
        DeviceCommander commander = commander(StandIns.CAMERA, results);

        // the offline camera of the list: the command fails at once with -1
        List<DevResult> offlineResults = new ArrayList<>();
        DeviceCommander offline = commander(StandIns.OFFLINE_CAMERA, offlineResults);
        assertFalse(DeviceManager.getInstance().getDevice(StandIns.OFFLINE_CAMERA).getConnection().isConnected());
        offline.getDevParamInfo(0);
        GetDevParamInfoResult failed = next(offlineResults, DevResult.DevCmd.getDevParamInfo);
        assertEquals(-1, failed.getResponseCode());
        assertNull(failed.getDevParamInfo());
        // a command read through the parser fails with a result of its kind (PlayerView casts first)
        offline.getDevTemperature(0);
        DevResult temperature = next(offlineResults, DevResult.DevCmd.getDevTemperature);
        assertTrue(temperature instanceof GetTempResult);
        assertEquals(-1, temperature.getResponseCode());

        // a wrong stream password: -1029 for the stream (PlayActivity asks for the password) ...
        CameraNetwork.get(StandIns.CAMERA).set("stream.password", "secret");
        connection.startLive(0, 1, "wrong", 0, 0, null);
        assertEquals(-1029, next(results, DevResult.DevCmd.startVideo).getResponseCode());
        // ... and -1 for a change with a wrong old one (StreamPswPresenter: old password wrong)
        commander.sendModifyStreamPsw(0, "wrong", "new");
        assertEquals(-1, next(results, DevResult.DevCmd.modifyStreamPsw).getResponseCode());
        commander.sendModifyStreamPsw(0, "secret", "new");
        assertEquals(0, next(results, DevResult.DevCmd.modifyStreamPsw).getResponseCode());
        assertEquals("new", CameraNetwork.getSetting(StandIns.CAMERA, "stream.password"));
        offline.disconnect();
        commander.disconnect();
    }

    @Test
    public void aLostCameraIsRetriedAsOftenAsConfiguredThenLeftUntilConnectedAgain() {
        DeviceConnection connection = loginAndConnect();
        DeviceCommander commander = commander(StandIns.CAMERA, results);

        // the platform still lists the camera online, so the connection retries it
        CameraNetwork.setOnline(StandIns.CAMERA, false);
        // the drop and the 3 retries of R.integer.project_type (SdkConfig.init)
        assertTrue(AppDriver.await(() -> lostCount(results) == 4));
        CameraNetwork.setOnline(StandIns.CAMERA, true);
        AppDriver.run(3000);
        assertEquals(4, lostCount(results));
        assertFalse(connection.isConnected());

        // a new connect (the main screen's on each device list) starts over
        connection.connect(0);
        assertTrue(AppDriver.await(connection::isConnected));
        commander.disconnect();
    }

    @Test
    public void aRemovedListenerGetsNoMoreResultsWhileTheOthersStillDo() {
        DeviceConnection connection = loginAndConnect();
        List<DevResult> closedResults = new ArrayList<>();
        DeviceCommander closed = commander(StandIns.CAMERA, closedResults);
        DeviceCommander open = commander(StandIns.CAMERA, results);
        // a view listening on the connection itself, as PlayerView does
        List<DevResult> viewResults = new ArrayList<>();
        DevEventListener view = (id, result) -> viewResults.add(result);
        connection.addListener(view);

        closed.disconnect();
        connection.removeListener(view);
        open.getDevParamInfo(0);
        next(results, DevResult.DevCmd.getDevParamInfo);
        CameraNetwork.dropConnection(StandIns.CAMERA);
        next(results, DevResult.DevCmd.connect);
        assertTrue(closedResults.isEmpty());
        assertTrue(viewResults.isEmpty());
        open.disconnect();
    }
}
