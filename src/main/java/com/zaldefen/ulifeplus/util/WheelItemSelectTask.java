/*
 * Runnable that passes the WheelsView's current item to its onItemSelectedListener, which must be
 * set before this runs or a NullPointerException is thrown.
 */
package com.zaldefen.ulifeplus.util;

import com.zaldefen.ulifeplus.views.WheelsView;

/**
 * 项目中滚轮类选择项处理的Runnable
*/
public class WheelItemSelectTask implements Runnable {

    final WheelsView wheelsView;

    public WheelItemSelectTask(WheelsView wheelsView) {
        this.wheelsView = wheelsView;
    }

    @Override
    public final void run() {
        wheelsView.onItemSelectedListener.onItemSelected(wheelsView.getCurrentItem());
    }
}
