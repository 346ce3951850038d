/*
 * On a radio group check change, calls presenter.sendTempRange with mRadioGroupUnit's checked id,
 * the id from the event, and the trimmed text of the limit field matching the checked limit
 * button.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import android.support.annotation.IdRes;

import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.views.RadioGroup;
import com.projectnursery.smartcameraplus.R;

class TempUnitCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final TempSettingActivity activity;

    TempUnitCheckedListener(TempSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int unitId) {
        TempSettingActivity activity = this.activity;
        // Any limit button other than radioBtn_upperLimit, including none checked, selects the
        // lower-limit text.
        activity.presenter.sendTempRange(activity.mRadioGroupUnit.getCheckedRadioButtonId(),
                unitId,
                AppUtils.getTrimmedText(
                        activity.mRadioGroupTempLimitSet.getCheckedRadioButtonId() ==
                                R.id.radioBtn_upperLimit ?
                                activity.mTvUpperLimit : activity.mTvLowerLimit));
    }
}
