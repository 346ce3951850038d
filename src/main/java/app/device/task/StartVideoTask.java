/*
 * Device task that opens a video stream and retries on failure while the device's shared
 * retryStartVideoCount allows. The count lives on the device and this task uses it up, so a count
 * of 0 at the start means no attempt and an immediate failure report. It always clears
 * isStartingVideo, and it reports event 2 if no attempt returned 0.
 */
package app.device.task;

import android.os.SystemClock;

import com.obravia.platform.device.result.DevResult;

import app.device.task.conn.ConnectType;
import app.device.task.request.DeviceTask;
import app.util.LogUtil;

class StartVideoTask extends DeviceTask {
    final DeviceConnection device;
    private final int channelId;
    private final int streamType;
    private final String cameraUser;
    private final int streamQuality;
    private final int streamFlags;

    StartVideoTask(DeviceConnection device, DevResult.DevCmd devCmd, ConnectType connectType,
                   int streamType, int channelId, String cameraUser, int streamQuality, int streamFlags) {
        super(devCmd, connectType);
        this.device = device;
        this.streamType = streamType;
        this.channelId = channelId;
        this.cameraUser = cameraUser;
        this.streamQuality = streamQuality;
        this.streamFlags = streamFlags;
    }

    @Override
    public void execute() {
        int retVal = -1;
        LogUtil.debug(device.tag, "START_VIDEO_1---," + device.deviceId + "::retVal=" + retVal + ",retryStartVideoCount=" + device.retryStartVideoCount);
        // Example: with a count of 3 and every attempt failing, the loop opens three times, sleeps
        // 500 ms after each of the first two, and ends with the count at 0.
        while (retVal != 0 && device.retryStartVideoCount > 0) {
            device.retryStartVideoCount--;
            // A device that is not ready stops all retries at once by setting the shared count to
            // zero.
            if (!device.isReady()) {
                device.retryStartVideoCount = 0;
                retVal = -1;
                break;
            }
            if (streamType == 2 && connectType == ConnectType.TYPE_TCP) {
                // nothing extra is done for this case
            }
            retVal = device.session.NativeOpenStream(channelId, cameraUser, device.channel, streamType, streamQuality, streamFlags);
            LogUtil.debug(device.tag, "START_VIDEO_2---," + device.deviceId + "::retVal=" + retVal + ",retryStartVideoCount=" + device.retryStartVideoCount);
            if (retVal != 0 && device.retryStartVideoCount > 0) {
                SystemClock.sleep(500);
                LogUtil.debug(device.tag, "START_VIDEO_---," + device.deviceId + "::sleep()----");
            }
        }
        // Cleared on every path, success or failure, before any failure is reported.
        device.isStartingVideo = false;
        LogUtil.debug(device.tag, "START_VIDEO_3---," + device.deviceId + "::retVal=" + retVal + ",retryStartVideoCount=" + device.retryStartVideoCount);
        if (retVal != 0) {
            device.onEventCallback(0, 2, -1, connectType.getValue(), null);
        }
    }
}
