/*
 * Callbacks the presenter uses to drive the motion settings screen: fill controls, toggle save,
 * show preview, close.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

/**
 * 类作用描述
 * V层接口类
 */

interface MoveMotionView {
    void closePage();

    void showSettings(boolean enable, int level, boolean[] selectedItems);

    void setSaveButtonVisible(boolean visible);

    void showPreview(String icon);
}
