/*
 * Runs on the UI thread, because TempListLoadRunnable posts it with runOnUiThread after building
 * presenter.pickerItems. It logs each item, titles the picker for the limit being edited and shows
 * the list. It then picks the wheel position. If the parsed lower limit is above the upper one, it
 * first sets both limits to the value of the limit not being edited.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

class TempSettingRefreshRunnable implements Runnable {
    /**
     * Supplies limitType and tempValue. The items themselves are read from the shared
     * presenter.pickerItems when this runs.
     */
    final TempListLoadRunnable loadRunnable;

    TempSettingRefreshRunnable(TempListLoadRunnable loadRunnable) {
        this.loadRunnable = loadRunnable;
    }

    @Override
    public void run() {
        for (String tempValue : loadRunnable.presenter.pickerItems) {
            AppLogger.log("TempSettingPresenter", "tempList >>> temp=" + tempValue);
        }
        TempSettingPresenter presenter = loadRunnable.presenter;
        TempSettingView view = presenter.view;
        view.setTitle(loadRunnable.limitType == R.id.radioBtn_upperLimit ?
                presenter.activity.getString(R.string.temp_setting_upper_limit_setting) :
                presenter.activity.getString(R.string.temp_setting_lower_limit_setting));

        // Shown before any selectTempIndex call, because every index below is a position in this
        // same list.
        view.showTempList(presenter.pickerItems);

        if (loadRunnable.limitType == R.id.radioBtn_lowerLimit) {
            int lower = presenter.parseTemp(presenter.view.getLowerTempLimit());
            int upper = presenter.parseTemp(presenter.view.getUpperTempLimit());

            // Editing the lower limit with the limits crossed, e.g. lower 30 and upper 25: both
            // limits take the upper text, and its entry is selected.
            if (lower > upper) {
                AppLogger.log("TempSettingPresenter",
                        "tempList.indexOf(mView.getUpperTempLimit())=" +
                                presenter.pickerItems.indexOf(presenter.view.getUpperTempLimit()));

                view.setTempLimits(view.getUpperTempLimit(), presenter.view.getUpperTempLimit());
                view.selectTempIndex(presenter.pickerItems.indexOf(presenter.view.getUpperTempLimit()));
                return;
            }
        }

        if (loadRunnable.limitType == R.id.radioBtn_upperLimit) {
            int lower = presenter.parseTemp(presenter.view.getLowerTempLimit());
            int upper = presenter.parseTemp(presenter.view.getUpperTempLimit());
            // Editing the upper limit with lower 30 and upper 25: both limits take the lower text,
            // so upper is raised to 30.
            if (lower > upper) {
                AppLogger.log("TempSettingPresenter",
                        "tempList.indexOf(mView.getLowerTempLimit())=" +
                                presenter.pickerItems.indexOf(presenter.view.getLowerTempLimit()));

                view.setTempLimits(view.getLowerTempLimit(), presenter.view.getLowerTempLimit());
                view.selectTempIndex(presenter.pickerItems.indexOf(presenter.view.getLowerTempLimit()));
                return;
            }
        }
        // The limits are not crossed, so the wheel selects the value that started the load.
        // indexOf gives -1 when that text is not in the list.
        view.selectTempIndex(presenter.pickerItems.indexOf(loadRunnable.tempValue));
    }
}
