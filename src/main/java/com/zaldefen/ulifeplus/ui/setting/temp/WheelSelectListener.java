/*
 * Writes the wheel's selected string into whichever limit label the limit radio group marks as
 * being edited. The other label's current text is passed back unchanged, so each selection moves
 * only one limit.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.projectnursery.smartcameraplus.R;

/**
 * 滚轮选中后，更新当前选中的上限或下限
 */
class WheelSelectListener implements WheelPicker.OnItemSelectedListener {
    final TempSettingActivity activity;

    WheelSelectListener(TempSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        boolean isUpperLimit = activity.mRadioGroupTempLimitSet.getCheckedRadioButtonId() == R.id.radioBtn_upperLimit;
        // The data is cast to String, matching the string lists that showTempList supplies.
        activity.setTempLimits(isUpperLimit ? (String) data : AppUtils.getTrimmedText(activity.mTvUpperLimit),
                !isUpperLimit ? (String) data : AppUtils.getTrimmedText(activity.mTvLowerLimit));
    }
}
