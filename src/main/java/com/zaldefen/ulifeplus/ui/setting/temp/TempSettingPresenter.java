/*
 * Holds the temperature alarm state for the settings page and talks to the device. getTempSettings
 * requests the device's settings, and onDevResult caches the reply in tempInfo and pushes it to
 * the view. saveTempSettings sends the edited values, and onDevResult closes the page on success.
 * Until a reply arrives, defaultTempInfo is used in place of tempInfo for comparisons, saves and
 * restores. Limit strings from the view are parsed by parseTemp and converted between Celsius and
 * Fahrenheit with rounding.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import app.net.request.PlatResult;
import app.device.core.task.model.TempInfo;
import app.sdk.core.device.config.ConfigFactory;

import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetTempResult;
import com.obravia.platform.device.result.SetTemperatureResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ToastUtils;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 温度设置相关的实现逻辑
 */
public class TempSettingPresenter extends BasePresenter<TempSettingView> implements TempSettingPresenterContract {
    /**
     * Celsius values with their Fahrenheit equivalents, used while no device info is cached.
     */
    private TempInfo defaultTempInfo;
    /**
     * The last settings reported by the device; null until a successful getDevTemperature reply
     * arrives.
     */
    private TempInfo tempInfo;
    List<String> pickerItems = new ArrayList<>();

    public TempSettingPresenter() {
        defaultTempInfo = new TempInfo();
        defaultTempInfo.alarmEnable = 0;
        defaultTempInfo.temperatureType = 0;
        defaultTempInfo.maxCelsius = 50;
        defaultTempInfo.maxFahrenheit = 122;
        defaultTempInfo.minCelsius = -10;
        defaultTempInfo.minFahrenheit = 14;
        // Alarm values are in the unit given by temperatureType, here Celsius.
        defaultTempInfo.maxAlarmValue = 50;
        defaultTempInfo.minAlarmValue = -10;
    }

    @Override
    public void onResult(PlatResult result) {
        //平台请求返回接收，暂不处理
    }

    /**
     * 设备请求返回接收
     *
     * @param devUid 设备ID
     * @param result 返回值结果
     */
    @Override
    public void onDevResult(String devUid, DevResult result) {
        showScanProgress();
        DevResult.DevCmd cmd = result.getDevCmd();
        int resultCode = result.getResponseCode();

        // The result is cast to the subclass that matches its command; commands other than these
        // two are ignored.
        if (DevResult.DevCmd.getDevTemperature == cmd) {
            // 获取当前设备的温度信息回调显示界面上
            GetTempResult tempInfoResult = (GetTempResult) result;
            if (resultCode == 0) {
                tempInfo = tempInfoResult.getTempInfo();
                view.setTempInfo(tempInfo);
            } else {
                ToastUtils.showIconToast(this.activity, R.drawable.ic_set_failed,
                        this.activity.getString(R.string.request_info_failed), R.dimen.w_22px);
            }
        } else if (DevResult.DevCmd.setDevTemperature == cmd) {
            SetTemperatureResult setTemperatureResult = (SetTemperatureResult) result;
            // A save counts as successful only when both the response code and the device's own
            // result code are 0, and only then does the view close.
            if (resultCode == 0 && setTemperatureResult.getResultCode() == 0) {
                ToastUtils.showIconToast(this.activity, R.drawable.ic_set_success,
                        this.activity.getString(R.string.set_success), R.dimen.w_22px);
                view.onTempListUpdated();
            } else {
                ToastUtils.showIconToast(this.activity, R.drawable.ic_set_failed,
                        this.activity.getString(R.string.set_failed), R.dimen.w_22px);
            }
        }
    }

    /**
     * 填充相关温度信息
     */
    private void fillTempInfo(TempInfo tempInfo, int radioBtnId, boolean checkedUpperLimit, boolean checkedLowerLimit, String upperLimit, String lowerLimit) {
        // 1. 重置详细结果信息
        // 1.1 填充上下限启用开关
        int alarmSwitch = (checkedUpperLimit && checkedLowerLimit) ? 0x03 : (checkedUpperLimit ? 0x01 : (checkedLowerLimit ? 0x02 : 0));
        // 1.2 填充选中的温度
        int upperTemp = parseTemp(upperLimit);
        int lowerTemp = parseTemp(lowerLimit);
        // 0代表C，1表示F
        tempInfo.maxAlarmValue = upperTemp;
        tempInfo.minAlarmValue = lowerTemp;
        // The other unit's limits are derived with rounding, e.g. 30°C gives 86°F and 86°F gives
        // 30°C. Any other radio id leaves temperatureType and the per-unit limits untouched.
        switch (radioBtnId) {
            case R.id.radioBtn_temp_c:
                tempInfo.temperatureType = 0;
                tempInfo.maxCelsius = upperTemp;
                tempInfo.minCelsius = lowerTemp;
                tempInfo.maxFahrenheit = (int) toFahrenheit(tempInfo.maxAlarmValue);
                tempInfo.minFahrenheit = (int) toFahrenheit(tempInfo.minAlarmValue);

                break;
            case R.id.radioBtn_temp_f:
                tempInfo.temperatureType = 1;
                tempInfo.maxFahrenheit = upperTemp;
                tempInfo.minFahrenheit = lowerTemp;
                tempInfo.maxCelsius = (int) toCelsius(tempInfo.maxAlarmValue);
                tempInfo.minCelsius = (int) toCelsius(tempInfo.minAlarmValue);
                break;
        }
        // alarmEnable is 1 for the upper switch alone, 2 for the lower alone, 3 for both and 0 for
        // neither.
        tempInfo.alarmEnable = alarmSwitch;
    }

    /**
     * 转换为数值
     */
    int parseTemp(String tempStr) {
        // An empty or null string parses as 0.
        if (TextUtils.isEmpty(tempStr)) {
            return 0;
        }
        // Only digits and minus signs are kept, so "-10°C" gives -10. Text with no digits leaves
        // an empty string, which Integer.parseInt rejects with NumberFormatException.
        String number = Pattern.compile("[^-0-9]").matcher(tempStr).replaceAll("").trim();
        return Integer.parseInt(number);
    }

    /**
     * 根据当前单位，更新用户选择的最低温度和最高温度的显示
     *
     * @param radioBtnId 当前UNIT选择的RadioButton
     * @param upperLimit 当前显示的上限
     * @param lowerLimit 当前显示的下限
     */
    public void updateLimitTexts(int radioBtnId, String upperLimit, String lowerLimit) {
        String unit;
        String upperLimitText;
        String lowerLimitText;
        // The limits arrive in the previous unit, so choosing Celsius converts them from
        // Fahrenheit: "122°F" gives 50. An empty label falls back to the default limit for the new
        // unit.
        if (radioBtnId == R.id.radioBtn_temp_c) {
            unit = activity.getString(R.string.temp_setting_centigrade);
            upperLimitText = (TextUtils.isEmpty(upperLimit) ? defaultTempInfo.maxCelsius : Math.round(toCelsius(parseTemp(upperLimit)))) + unit;
            lowerLimitText = (TextUtils.isEmpty(lowerLimit) ? defaultTempInfo.minCelsius : Math.round(toCelsius(parseTemp(lowerLimit)))) + unit;
        } else {
            unit = activity.getString(R.string.temp_setting_degrees_F);
            // c2f
            upperLimitText = (TextUtils.isEmpty(upperLimit) ? defaultTempInfo.maxFahrenheit : Math.round(toFahrenheit(parseTemp(upperLimit)))) + unit;
            lowerLimitText = (TextUtils.isEmpty(lowerLimit) ? defaultTempInfo.minFahrenheit : Math.round(toFahrenheit(parseTemp(lowerLimit)))) + unit;
        }
        view.setTempLimits(upperLimitText, lowerLimitText);
    }

    /**
     * Rounds to the nearest degree: 30 gives 86, -10 gives 14 and 50 gives 122.
     */
    private long toFahrenheit(double value) {
        // c2f
        return Math.round(value * 1.8 + 32);
    }

    /**
     * Rounds to the nearest degree: 86 gives 30 and 14 gives -10, while 100 gives 37.78, which
     * rounds to 38.
     */
    private long toCelsius(double value) {
        // f2c
        return Math.round((value - 32) / 1.8);
    }

    /**
     * Inclusive at both ends, so 1 to 3 gives three entries with the unit appended; a start above
     * the end gives an empty list.
     */
    final List<String> buildRange(int start, int end, String unit) {
        List<String> temps = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            temps.add(i + unit);
        }
        return temps;
    }

    /**
     * 在后台生成温度列表并刷新滚轮
     *
     * @param radioButtonId   当前温度单位
     * @param checkedRegionId 当前选中的上限或下限
     * @param criticalValue   当前选中的温度
     */
    public void sendTempRange(int radioButtonId, int checkedRegionId, String criticalValue) {
        // The runnable takes the region id before the unit id, the reverse of this method's
        // parameter order.
        ConfigFactory.getInstance().execute(new TempListLoadRunnable(this, checkedRegionId, radioButtonId, criticalValue));
    }

    /**
     * 判断温度设置是否有变化
     */
    public boolean hasTempChanged(int radioId, boolean checkedUpperLimit, boolean checkedLowerLimit, String upperLimit, String lowerLimit) {
        // A fresh TempInfo is filled from the UI, so the comparison changes neither the cached
        // info nor the defaults.
        TempInfo cacheTempInfo = new TempInfo();
        // 1. 填充详细信息 从界面UI中获取相关信息，并赋值
        fillTempInfo(cacheTempInfo, radioId, checkedUpperLimit, checkedLowerLimit, upperLimit, lowerLimit);
        // 2.返回相应的比较结果
        TempInfo compareTempInfo = tempInfo != null ? tempInfo : defaultTempInfo;
        AppLogger.log("TempSettingPresenter", "tempInfo1.alarmSwitch=" + cacheTempInfo.alarmEnable + " >>> tempInfo2.alarmSwitch=" + compareTempInfo.alarmEnable);
        AppLogger.log("TempSettingPresenter", "tempInfo1.tempType=" + cacheTempInfo.temperatureType + " >>> tempInfo2.tempType=" + compareTempInfo.temperatureType);
        AppLogger.log("TempSettingPresenter", "tempInfo1.topAlarmValue=" + cacheTempInfo.maxAlarmValue + " >>> tempInfo2.topAlarmValue=" + compareTempInfo.maxAlarmValue);
        AppLogger.log("TempSettingPresenter", "tempInfo1.bottomAlarmValue=" + cacheTempInfo.minAlarmValue + " >>> tempInfo2.bottomAlarmValue=" + compareTempInfo.minAlarmValue);
        // Only the switch bits, the unit and the two alarm values are compared; the per-unit
        // Celsius and Fahrenheit fields are ignored.
        return cacheTempInfo.alarmEnable != compareTempInfo.alarmEnable ||
                cacheTempInfo.temperatureType != compareTempInfo.temperatureType ||
                cacheTempInfo.maxAlarmValue != compareTempInfo.maxAlarmValue ||
                cacheTempInfo.minAlarmValue != compareTempInfo.minAlarmValue;
    }

    /**
     * 保存当前温度设置信息
     */
    public boolean saveTempSettings(int radioId, boolean checkedUpperLimit, boolean checkedLowerLimit, String upperLimit, String lowerLimit) {
        // The values are filled into a new object, so the cached info and the defaults stay as
        // they are until the device reports them again.
        this.showScanSuccess();

        // 2.获取当前TempInfo
        TempInfo baseTempInfo = tempInfo != null ? tempInfo : defaultTempInfo;
        TempInfo cacheTempInfo = new TempInfo();
        // Copying the base unit keeps temperatureType when radioId matches neither unit button,
        // since fillTempInfo then leaves it unchanged.
        cacheTempInfo.temperatureType = baseTempInfo.temperatureType;
        // 3. 填充详细结果信息
        fillTempInfo(cacheTempInfo, radioId, checkedUpperLimit, checkedLowerLimit, upperLimit, lowerLimit);
        // 4. 保存用户设置的温度信息
        return device.setDevTemperature(0, cacheTempInfo.alarmEnable, cacheTempInfo.temperatureType, cacheTempInfo.maxAlarmValue,
                cacheTempInfo.minAlarmValue);
    }

    /**
     * The returned boolean comes straight from the device request; the settings themselves arrive
     * later in onDevResult.
     */
    public boolean getTempSettings() {
        this.showScanSuccess();
        // 获取温度设置信息
        return device.getDevTemperature(0);
    }

    public void restoreTempSettings() {
        // Pushes the cached device info, or the defaults before any reply, back into every view
        // field through setTempInfo, which also rebuilds the wheel list.
        view.setTempInfo(tempInfo != null ? tempInfo : defaultTempInfo);
    }
}
