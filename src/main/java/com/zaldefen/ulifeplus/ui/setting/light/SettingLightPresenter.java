/*
 * Keeps an editable copy of a light schedule and the last schedule the device confirmed. The copy
 * holds start and end hour and minute plus seven day flags; the confirmed schedule is a
 * LightTimeInfo. requestLightTimeInfo queries the device, and onDevResult stores the reply as the
 * baseline, refills dayStates in place and calls showSchedule. The view edits the copy through
 * setStartTime, setEndTime, toggleDay and setAllDays, and save sends it. A successful save copies
 * the edits into the baseline through syncTimeInfo, after which isChanged reports false.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import app.net.request.PlatResult;
import app.device.task.LightTimeInfo;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetLightTimeInfoResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SettingLightPresenter extends BasePresenter<SettingLightView> implements SettingLightPresenterContract {
    private final int dayCount = 7;
    /**
     * The same list instance is handed to the view's adapter, so it is only cleared and refilled,
     * never replaced.
     */
    private List<Boolean> dayStates;
    private Locale locale;
    /**
     * Baseline for isChanged; null until the device first answers or a query fails.
     */
    private LightTimeInfo timeInfo;
    private boolean repeatEnabled = false;
    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 0;
    private int endMinute = 0;

    public SettingLightPresenter() {
        this.dayStates = new ArrayList();
        this.locale = Locale.getDefault();
    }

    private List<Boolean> toBooleanList(boolean[] dayStates) {
        // Null or any length other than 7 becomes seven false flags.
        if (dayStates == null || dayStates.length != 7) {
            dayStates = new boolean[]{false, false, false, false, false, false, false};
        }

        List<Boolean> list = new ArrayList<>();
        for (boolean aBoolean : dayStates) {
            list.add(aBoolean);
        }

        return list;
    }

    private boolean[] toBooleanArray(List<Boolean> list) {
        // Same rule as toBooleanList; a null element in the list would throw when unboxed.
        if (list != null && list.size() == 7) {
            boolean[] dayStates = new boolean[7];

            for (int i = 0; i < 7; ++i) {
                dayStates[i] = (Boolean) list.get(i);
            }

            return dayStates;
        } else {
            return new boolean[]{false, false, false, false, false, false, false};
        }
    }

    /**
     * 是否全关(定时关)
     */
    private boolean allDisabled(boolean[] dayStates) {
        boolean[] states = dayStates;
        int length = dayStates.length;

        // Stops at the first true flag; an empty array counts as all disabled.
        for (int i = 0; i < length; ++i) {
            boolean dayState = states[i];
            if (dayState) {
                return false;
            }
        }

        return true;
    }

    /**
     * Makes the baseline equal to the current edits, creating it if needed, so isChanged is false
     * right after.
     */
    private void syncTimeInfo() {
        if (this.timeInfo == null) {
            this.timeInfo = new LightTimeInfo();
        }

        this.timeInfo.startHour = this.startHour;
        this.timeInfo.startMinute = this.startMinute;
        this.timeInfo.endHour = this.endHour;
        this.timeInfo.endMinute = this.endMinute;
        this.timeInfo.dayStates = this.toBooleanArray(this.dayStates);
    }

    public String formatTime(int hour, int minute) {
        // For example, hour 7 and minute 5 give "07:05".
        return String.format("%02d:%02d", hour, minute);
    }

    @Override
    public void onResult(PlatResult platResult) {
    }

    @Override
    public void onDevResult(String s, DevResult devResult) {
        AppLogger.log("ConfigWifiPresenter", "onDevEvent >>> s=" + s + " >>> devResult.toString()=" + devResult.toString());
        this.showScanProgress();
        DevResult.DevCmd cmd = devResult.getDevCmd();
        int cmdResultCode = devResult.getResponseCode();
        // A response code of 0 is treated as success; any other code takes the error branch below.
        if (cmdResultCode == 0) {//设备回调无误
            AppLogger.log("ConfigWifiPresenter", "onDevEvent >>> cmd=" + cmd);
            if (cmd == DevResult.DevCmd.getLightTimeInfo) {
                //定时灯状态回调
                this.timeInfo = ((GetLightTimeInfoResult) devResult).getTimeInfo();
                LightTimeInfo timeInfo = this.timeInfo;
                String startTime = this.formatTime(timeInfo.startHour, timeInfo.startMinute);
                String endTime = this.formatTime(timeInfo.endHour, timeInfo.endMinute);
                // Filled in place so the adapter, which holds this list, sees the new flags.
                this.dayStates.clear();
                this.dayStates.addAll(this.toBooleanList(this.timeInfo.dayStates));
                ((SettingLightView) this.view).showSchedule(!this.allDisabled(timeInfo.dayStates), startTime, endTime, this.dayStates);
            } else if (cmd == DevResult.DevCmd.setLightTimeInfo) {
                //定时灯设置回调
                this.showShortToast((CharSequence) this.activity.getString(R.string.save_success));
                // The baseline is moved only after the device confirms, so a failed save still
                // counts as changed.
                this.syncTimeInfo();
            } else {
                if (cmd == DevResult.DevCmd.getLightTime) {
                    //获取定时灯 时间
                    ;
                }

                if (cmd == DevResult.DevCmd.getLightState) {
                    //定时灯状态
                    ;
                }
            }
        } else {//设备返回错误码提示
            // A failed query shows all days off with unchanged labels. showSchedule runs before
            // syncTimeInfo and copies the label times into the fields, so the new baseline matches
            // what is displayed.
            if (cmd == DevResult.DevCmd.getLightTimeInfo) {
                this.dayStates.clear();
                this.dayStates.addAll(this.toBooleanList(new boolean[0]));
                ((SettingLightView) this.view).showSchedule(false, "", "", this.dayStates);
                this.syncTimeInfo();
            } else if (cmd == DevResult.DevCmd.setLightTimeInfo) {
                this.showShortToast((CharSequence) this.activity.getString(R.string.message_save_failed));
                // A failed save shows only its own message; other errors fall through to the
                // generic message.
                return;
            }

            // Text for the raw error code, shown after the failed-query handling as well.
            this.showShortToast((CharSequence) ErrorMessages.getErrorMessage(cmdResultCode));
        }

    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * For example, true gives seven true flags, and the whole list is redrawn.
     */
    public void setAllDays(boolean allDays) {
        this.dayStates.clear();
        for (int i = 0; i < 7; ++i) {
            this.dayStates.add(allDays);
        }
        view.setSwitchState(true, 0);
    }

    public void toggleDay(int position) {
        // remove(int) picks the index overload and returns the old flag, and inserting at the same
        // index flips it in place; toggling position 1 of [F,T,F,F,F,F,F] gives [F,F,F,F,F,F,F].
        boolean aBoolean = this.dayStates.remove(position).booleanValue();
        dayStates.add(position, !aBoolean);
        view.setSwitchState(false, position);
    }

    public void setEndTime(String endTime) {
        try {
            // Expects "HH:mm": "21:30" gives 21 and 30. With no colon the minute lookup throws
            // after the hour is already stored; null or non-numeric text is caught, keeping the
            // old minute.
            String[] split = endTime.split(":");
            this.endHour = Integer.parseInt(split[0]);
            this.endMinute = Integer.parseInt(split[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRepeat(boolean repeat) {
        this.repeatEnabled = repeat;
    }

    public void setStartTime(String startTime) {
        try {
            // Same parsing and partial-update behaviour as setEndTime.
            String[] split = startTime.split(":");
            this.startHour = Integer.parseInt(split[0]);
            this.startMinute = Integer.parseInt(split[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestLightTimeInfo() {
        this.showScanSuccess();
        // The reply arrives later in onDevResult as getLightTimeInfo.
        this.device.getLightTimeInfo(0);
    }

    public Locale getLocale() {
        return this.locale;
    }

    public boolean isRepeat() {
        return this.repeatEnabled;
    }

    public boolean isChanged() {
        // With no baseline, an empty list, or a baseline without exactly seven flags, nothing
        // counts as changed.
        if (this.dayStates != null && this.timeInfo != null && !this.dayStates.isEmpty() && this.timeInfo.dayStates != null && this.timeInfo.dayStates.length == 7) {
            for (int i = 0; i < 7; ++i) {
                // Each Boolean is unboxed for the comparison, so this compares values, not
                // references.
                if (this.dayStates.get(i) != this.timeInfo.dayStates[i]) {
                    return true;
                }
            }
            // With all days equal, any difference in the four time fields counts as a change.
            return this.startHour != this.timeInfo.startHour || this.startMinute != this.timeInfo.startMinute || this.endHour != this.timeInfo.endHour || this.endMinute != this.timeInfo.endMinute;
        } else {
            return false;
        }
    }

    public void save() {
        this.showScanSuccess();
        // Sends the current edits; the baseline is updated only when the success reply arrives.
        this.device.setLightTimeInfo(0, this.startHour, this.startMinute, this.endHour, this.endMinute, this.toBooleanArray(this.dayStates));
    }
}
