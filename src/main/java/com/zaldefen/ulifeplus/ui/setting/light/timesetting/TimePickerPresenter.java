/*
 * Holds the picked hour and minute for the time picker. It parses the incoming "HH:mm" string,
 * builds the wheel labels and formats the result string for the calling screen.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import app.net.request.PlatResult;

import android.content.Intent;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TimePickerPresenter extends BasePresenter<TimePickerView> implements TimePickerPresenterContract {

    /**
     * Both stay 0 when no time is given or the time cannot be parsed.
     */
    private int hour = 0;
    private int minute = 0;

    public void setHour(int hour) {
        this.hour = hour;
    }

    @Override
    public void onResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String cmd, DevResult devResult) {

    }

    public void setTime(String time) {
        try {
            // For example, "07:30" gives 7 and 30. A string with no colon throws and is caught. If
            // the minute part fails, the parsed hour is kept.
            String[] timeSplit = time.split(":");
            hour = Integer.parseInt(timeSplit[0]);
            minute = Integer.parseInt(timeSplit[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void initWheelData() {
        List<String> mHourList = new ArrayList<>();
        List<String> mMinuteList = new ArrayList<>();
        // Label i sits at index i, so a wheel position equals its value.
        for (int i = 0; i < 24; i++) {
            mHourList.add(i + " H");
        }
        for (int i = 0; i < 60; i++) {
            mMinuteList.add(i + " Min");
        }
        view.setWheelData(mHourList, mMinuteList, hour, minute);
    }

    public void setTimeResult() {
        Intent intent = new Intent();
        // %02d pads each value, so hour 7 and minute 5 give "07:05". The result is sent with code
        // 102.
        intent.putExtra("time", String.format("%02d:%02d", hour, minute));
        activity.setResult(102, intent);
    }
}
