/*
 * Callbacks through which the presenter fills the light settings screen.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import java.util.List;

interface SettingLightView {

    void showSchedule(boolean btn, String startTime, String endTime, List<Boolean> weeks);

    void setSwitchState(boolean btn, int topicType);
}
