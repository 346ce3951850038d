/*
 * Reacts to a tap on the unit radio group by asking the presenter to convert both limit labels,
 * then to rebuild the wheel list around the limit being edited.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import android.support.annotation.IdRes;

import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.views.RadioGroup;
import com.projectnursery.smartcameraplus.R;

/**
 * 温度单位切换时，换算上下限并刷新温度列表
 */
class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final TempSettingActivity activity;

    RadioCheckListener(TempSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // checkedId is the new unit, while the labels still hold the old unit's text, so "50°C"
        // becomes "122°F"; this runs first because the next call reads those rewritten labels.
        activity.presenter.updateLimitTexts(checkedId, AppUtils.getTrimmedText(activity.mTvUpperLimit), AppUtils.getTrimmedText(activity.mTvLowerLimit));
        activity.presenter.sendTempRange(checkedId, activity.mRadioGroupTempLimitSet.getCheckedRadioButtonId(),
                AppUtils.getTrimmedText(activity.mRadioGroupTempLimitSet.getCheckedRadioButtonId() == R.id.radioBtn_upperLimit ? activity.mTvUpperLimit : activity.mTvLowerLimit));
    }
}
