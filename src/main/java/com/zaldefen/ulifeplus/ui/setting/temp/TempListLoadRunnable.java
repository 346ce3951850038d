package com.zaldefen.ulifeplus.ui.setting.temp;

import com.projectnursery.smartcameraplus.R;

/**
 * Rebuilds the picker items for the limit being edited and the chosen unit. View updates are then
 * posted to the UI thread.
 */
class TempListLoadRunnable implements Runnable {
    final TempSettingPresenter presenter;
    final int limitType;
    final int unit;
    final String tempValue;

    TempListLoadRunnable(TempSettingPresenter presenter, int limitType, int unit, String tempValue) {
        this.presenter = presenter;
        this.limitType = limitType;
        this.unit = unit;
        this.tempValue = tempValue;
    }

    @Override
    public void run() {
        // A new list, so items from the previous unit or limit do not remain mixed in, and the wheel
        // and a refresh still reading the previous list on the UI thread are not changed under them.
        // The upper limit ranges from the current lower limit up to the maximum,
        // the lower limit from the minimum up to the current upper limit.
        presenter.pickerItems = (
                limitType == R.id.radioBtn_upperLimit ? (unit == R.id.radioBtn_temp_c ?
                        presenter.buildRange(presenter.parseTemp(
                                presenter.view.getLowerTempLimit()), 50,
                                presenter.activity.getString(R.string.temp_setting_centigrade))
                        : presenter.buildRange(presenter.parseTemp(
                        presenter.view.getLowerTempLimit()), 122,
                        presenter.activity.getString(R.string.temp_setting_degrees_F)))
                        : (unit == R.id.radioBtn_temp_c ?
                        presenter.buildRange(-10,
                                presenter.parseTemp(presenter.view.getUpperTempLimit()),
                                presenter.activity.getString(R.string.temp_setting_centigrade))
                        : presenter.buildRange(14,
                        presenter.parseTemp(presenter.view.getUpperTempLimit()),
                        presenter.activity.getString(R.string.temp_setting_degrees_F)))
                );
        // The UI runnable reads presenter.pickerItems: the list built above, or a later load's.
        presenter.activity.runOnUiThread(new TempSettingRefreshRunnable(this));
    }
}
