/*
 * Device task that asks the native session for the recorded files on one channel and stream type
 * between two times. It first splits each time string into six integer fields.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.request.DeviceTask;

class GetNvrRecFileTask extends DeviceTask {
    final DeviceConnection device;
    private final int channelId;
    /**
     * Read as a fixed-width string of 14 digits: four for the year, then two each for month, day,
     * hour, minute and second. endTime uses the same layout.
     */
    private final String startTime;
    private final String endTime;
    private final int streamType;

    GetNvrRecFileTask(DeviceConnection device, DevResult.DevCmd devCmd, String startTime, String endTime,
                      int channelId, int streamType) {
        super(devCmd);
        this.device = device;
        this.startTime = startTime;
        this.endTime = endTime;
        this.channelId = channelId;
        this.streamType = streamType;
    }

    @Override
    public void execute() {
        // Parsing happens when the task runs, not when it is built. A string shorter than 14
        // characters throws StringIndexOutOfBoundsException, and a non-digit field throws
        // NumberFormatException. Characters past the fourteenth are ignored.
        int startYear = Integer.parseInt(startTime.substring(0, 4));
        int startMonth = Integer.parseInt(startTime.substring(4, 6));
        int startDay = Integer.parseInt(startTime.substring(6, 8));
        int startHour = Integer.parseInt(startTime.substring(8, 10));
        int startMinute = Integer.parseInt(startTime.substring(10, 12));
        int startSecond = Integer.parseInt(startTime.substring(12, 14));

        int endYear = Integer.parseInt(endTime.substring(0, 4));
        int endMonth = Integer.parseInt(endTime.substring(4, 6));
        int endDay = Integer.parseInt(endTime.substring(6, 8));
        int endHour = Integer.parseInt(endTime.substring(8, 10));
        int endMinute = Integer.parseInt(endTime.substring(10, 12));
        int endSecond = Integer.parseInt(endTime.substring(12, 14));
        device.session.NativeGetNvrRecFile(channelId, streamType, startYear, startMonth, startDay,
                startHour, startMinute, startSecond, endYear, endMonth, endDay,
                endHour, endMinute, endSecond);
    }
}
