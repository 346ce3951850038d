/*
 * Shows a device's temperature alarm settings and lets the user edit them. On start it shows the
 * presenter's cached or default values and requests the device's, and each device reply goes
 * through setTempInfo. Edit mode swaps the read-only current limits for the editable limit rows
 * and a wheel picker. The two radio groups and the wheel drive listener objects that call back
 * into this activity's fields and presenter. Saving sends the edited values to the device, and the
 * page closes through onTempListUpdated once the presenter reports success.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import app.device.core.task.model.TempInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.views.RadioGroup;
import com.projectnursery.smartcameraplus.R;
import com.suke.widget.SwitchButton;

import java.util.List;

/**
 * 温度设置页面
 */
public class TempSettingActivity extends BaseActivity<TempSettingPresenter> implements TempSettingView {
    ImageView mBackImg;
    TextView mTextTitle;
    TextView mRightText;
    RadioGroup mRadioGroupUnit;
    TextView mTvUpperLimit;
    SwitchButton mSwitchButtonUpperLimit;
    TextView mTvLowerLimit;
    SwitchButton mSwitchButtonLowerLimit;
 
    TextView mTvSetTempTip;
 
    WheelPicker mWheelPicker;
    LinearLayout mPickerLayout;
    RadioButton mRadioBtnUpperLimit;
    RadioButton mRadioBtnLowerLimit;
    RadioGroup mRadioGroupTempLimitSet;
    TextView mTvCurrentUpperLimit;
    TextView mTvCurrentLowerLimit;
    LinearLayout mLlCurrentTemp;
    RadioButton mRadioBtnTempC;
    RadioButton mRadioBtnTempF;
    LinearLayout mLlUpperLimit;
    LinearLayout mLlLowerLimit;
    LinearLayout mLlTempSet;

    /**
     * 此页面 跳转静态方法
     *
     * @param activity 当前页面
     * @param deviceId 当前设备ID
     */
    public static void start(Activity activity, String deviceId) {
        // Starts the CM subclass rather than this class, passing the device id under the
        // EXTRA_DEVICE_ID key.
        Intent intent = new Intent(activity, TempSettingActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temp_setting;
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read-only mode comes first, so the current limits show while the request is pending;
        // restoreTempSettings fills the views with cached or default values before getTempSettings
        // asks the device, whose reply calls setTempInfo again.
        setEditMode(false);
        mRightText.setVisibility(View.VISIBLE);
        mTextTitle.setText(getString(R.string.temp_setting_page_title));
        mRightText.setText(getString(R.string.edit));
        presenter.restoreTempSettings();

        mWheelPicker.setOnItemSelectedListener(new WheelSelectListener(this));
        presenter.getTempSettings();
    }

    /**
     * 设置温度范围
     *
     * @param upperLimit 上限
     * @param lowerLimit 下限
     */
    @Override
    public void setTempLimits(String upperLimit, String lowerLimit) {
        mTvUpperLimit.setText(upperLimit);
        mTvLowerLimit.setText(lowerLimit);
    }

    /**
     * 显示单位为C或F的当前上下限
     *
     * @param currentUpperLimit 当前上限
     * @param currentLowerLimit 当前下限
     */
    public void showCurrentLimits(String currentUpperLimit, String currentLowerLimit) {
        mTvCurrentUpperLimit.setText(currentUpperLimit);
        mTvCurrentLowerLimit.setText(currentLowerLimit);
    }

    @Override
    public void setTempInfo(TempInfo info) {
        // temperatureType 0 means Celsius; any other value is shown in Fahrenheit.
        boolean isTempCUnit = info.temperatureType == 0;
        String unit = getString(isTempCUnit ? R.string.temp_setting_centigrade : R.string.temp_setting_degrees_F);
        // 1. 当前设备上下限
        showCurrentLimits((isTempCUnit ? info.maxCelsius : info.maxFahrenheit) + unit,
                (isTempCUnit ? info.minCelsius : info.minFahrenheit) + unit);
        // 2. 设置栏设置上下限
        mTvUpperLimit.setText(mTvCurrentUpperLimit.getText());
        mTvLowerLimit.setText(mTvCurrentLowerLimit.getText());
        // 3. 启用状态
        mSwitchButtonUpperLimit.setChecked(info.alarmEnable == 3 || info.alarmEnable == 1);
        mSwitchButtonLowerLimit.setChecked(info.alarmEnable == 3 || info.alarmEnable == 2);
        // 4. 温度单位
        // 先置空监听，避免check()时回调onCheckedChanged
        mRadioGroupUnit.setOnCheckedChangeListener(null);
        mRadioGroupTempLimitSet.setOnCheckedChangeListener(null);
        mRadioGroupUnit.check(isTempCUnit ? R.id.radioBtn_temp_c : R.id.radioBtn_temp_f);
        mRadioGroupTempLimitSet.check(R.id.radioBtn_upperLimit);
        // The list is built while the listeners are detached, so the wheel is rebuilt once for the
        // restored unit and for the upper limit, the tab checked just above.
        presenter.sendTempRange(mRadioGroupUnit.getCheckedRadioButtonId(), mRadioGroupTempLimitSet.getCheckedRadioButtonId(),
                AppUtils.getTrimmedText(mRadioGroupTempLimitSet.getCheckedRadioButtonId() == R.id.radioBtn_upperLimit ? mTvUpperLimit : mTvLowerLimit));
        // The listeners are reattached only after the checks made in code, so only later user taps
        // reach them.
        mRadioGroupUnit.setOnCheckedChangeListener(new RadioCheckListener(this));
        mRadioGroupTempLimitSet.setOnCheckedChangeListener(new TempUnitCheckedListener(this));
    }

    @Override
    public void selectTempIndex(int index) {
        mWheelPicker.setSelectedItemPosition(index);
    }


    @Override
    public void showTempList(List<String> list) {
        // The wheel wraps around only when it has at least 7 entries; a list of 5, for example,
        // stops at its ends.
        mWheelPicker.setCyclic(list.size() >= 7);
        mWheelPicker.setData(list);
        mWheelPicker.setVisibility(View.VISIBLE);
    }

    @Override
    public String getUpperTempLimit() {
        return AppUtils.getTrimmedText(mTvUpperLimit);
    }

    @Override
    public String getLowerTempLimit() {
        return AppUtils.getTrimmedText(mTvLowerLimit);
    }

    @Override
    public void onTempListUpdated() {
        // The presenter calls this after the device accepts the new settings, so a successful save
        // closes the page.
        this.finish();
    }

    /**
     * 设置页面设置项是否改变
     *
     * @return 改变 true，未改变 false
     */
    protected boolean isSettingChanged() {
        // Compares the chosen unit, switches and limit labels against the presenter's cached
        // device info, or its defaults if no reply has arrived yet.
        return presenter.hasTempChanged(mRadioGroupUnit.getCheckedRadioButtonId(), mSwitchButtonUpperLimit.isChecked(), mSwitchButtonLowerLimit.isChecked(),
                AppUtils.getTrimmedText(mTvUpperLimit), AppUtils.getTrimmedText(mTvLowerLimit));
    }

    /**
     * 保存用户修改的温度设置信息
     */
    protected void saveTempSetting() {
        presenter.saveTempSettings(mRadioGroupUnit.getCheckedRadioButtonId(),
                mSwitchButtonUpperLimit.isChecked(), mSwitchButtonLowerLimit.isChecked(),
                AppUtils.getTrimmedText(mTvUpperLimit), AppUtils.getTrimmedText(mTvLowerLimit));

    }

    /**
     * 物理返回键
     */
    @Override
    public void onBackPressed() {
        // 编辑中且设置有改动时：退出编辑模式并恢复原设置
        if (mPickerLayout.isShown() && isSettingChanged()) {
            // The picker layout counts as shown only in edit mode. With changes, the first back
            // press leaves edit mode and restores the values, and a second press leaves the page.
            // Unchanged edits fall through and close the page at once.
            setEditMode(false);
            presenter.restoreTempSettings();
            return;
        }
        super.onBackPressed();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // 退出页面
                this.onBackPressed();
                break;
            case R.id.right_text:
                // When editing, this tap saves: it leaves edit mode, copies the edited limits into
                // the current-limit labels and sends them to the device. Otherwise it enters edit
                // mode.
                if (mPickerLayout.isShown()) {
                    this.setEditMode(false);
                    this.showCurrentLimits(AppUtils.getTrimmedText(mTvUpperLimit), AppUtils.getTrimmedText(mTvLowerLimit));
                    this.saveTempSetting();

                    return;
                }
                this.setEditMode(true);
                break;
            case R.id.ll_upperLimit:
                // Tapping a whole limit row checks its radio button, which selects that limit for
                // the wheel.
                mRadioBtnUpperLimit.setChecked(true);
                break;
            case R.id.ll_lowerLimit:
                mRadioBtnLowerLimit.setChecked(true);
                break;
        }
    }

    /**
     * 切换编辑模式：编辑时显示设置栏和滚轮，否则显示当前上下限
     *
     * @param editMode true 为编辑模式
     */
    public void setEditMode(boolean editMode) {
        // The picker layout becomes INVISIBLE rather than GONE, so it keeps its space;
        // onBackPressed and onViewClicked read its shown state to tell whether the page is in edit
        // mode.
        mRightText.setText(getString(editMode ? R.string.save : R.string.edit));
        mLlCurrentTemp.setVisibility(editMode ? View.GONE : View.VISIBLE);
        mLlTempSet.setVisibility(editMode ? View.VISIBLE : View.GONE);
        mPickerLayout.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setTitle(String title) {
        // The text goes to the tip label above the picker, not to the page title.
        mTvSetTempTip.setText(title);
    }
}
