/*
 * Empty view type that TimeSettingActivity implements for its presenter.
 */
package com.zaldefen.ulifeplus.ui.setting.time;

interface TimeSettingView  {

}
