package com.zaldefen.ulifeplus.ui.main;

/**
 * 设备列表aciton接口
 */
interface MainViewContract extends com.zaldefen.ulifeplus.mvp.Presenter<MainView> {
}
