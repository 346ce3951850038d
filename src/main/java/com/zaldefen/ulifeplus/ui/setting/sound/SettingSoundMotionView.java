/*
 * What the sound settings screen offers its presenter: showing switch and level values, showing or
 * hiding the save text, and closing the screen.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

interface SettingSoundMotionView {
    /**
     * 设置检测阀值
     */
    void setMotionLevel(int onProgress);

    /**
     * 设置是否开启声音移动侦测
     */
    void setSoundSwitch(boolean on);

    /**
     * 关闭当前页面
     */
    void close();

    /**
     * 设置保存按钮是否隐藏
     */
    void setRightTextHidden(boolean hidden);
}
