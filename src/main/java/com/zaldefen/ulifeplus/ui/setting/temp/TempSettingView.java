/*
 * Callbacks for the temperature picker: title, items, limit texts, selected index and TempInfo.
 * The two getters return the limit texts that callers parse.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import app.device.core.task.model.TempInfo;

import java.util.List;

interface TempSettingView  {

    void setTitle(String title);

    void showTempList(List<String> tempList);

    void setTempLimits(String lowerTempLimit, String upperTempLimit);

    void selectTempIndex(int indexOf);

    void setTempInfo(TempInfo info);

    String getLowerTempLimit();

    String getUpperTempLimit();

    void onTempListUpdated();
}
