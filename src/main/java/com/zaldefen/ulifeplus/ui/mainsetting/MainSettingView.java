/*
 * View interface for the main settings screen; it declares no methods.
 */
package com.zaldefen.ulifeplus.ui.mainsetting;

interface MainSettingView {

}
