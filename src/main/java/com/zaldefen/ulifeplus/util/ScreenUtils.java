/*
 * Window helpers for activities: one turns fullscreen window flags on or off, one infers from
 * hardware keys whether the device lacks physical navigation keys, and one reads the system
 * navigation-bar height from framework resources. The methods keep no state and can be called
 * independently.
 */
package com.zaldefen.ulifeplus.util;

import android.app.Activity;
import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * 屏幕相关
 */
public class ScreenUtils {

    /**
     * 是否全屏
     *
     * @param enable
     * @param activity
     */
    public static void setFullScreen(boolean enable, Activity activity) {
        // Both branches change FLAG_FULLSCREEN through the layout params and FLAG_LAYOUT_NO_LIMITS
        // through addFlags or clearFlags, so disabling undoes exactly what enabling set.
        if (enable) {
            final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(params);
            activity.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(params);
            activity.getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


    /**
     * 手机是否有底部虚拟按键
     *
     * @param context
     */
    public static boolean hasNoNavigationKeys(Context context) {
        // The result is true only when the device reports neither a permanent menu key nor a
        // hardware back key.
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    /**
     * 获取底部虚拟按键的高度
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        int resourceId = 0;
        // getIdentifier returns 0 when the framework lacks the resource; only the resource's
        // existence is tested here, not its true or false value.
        int rid = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (rid != 0) {
            resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            // Pixel size for the current density; getDimensionPixelSize throws
            // Resources.NotFoundException if navigation_bar_height is absent.
            return context.getResources().getDimensionPixelSize(resourceId);
        }

        // Returns 0 when the framework has no config_showNavigationBar entry.
        return result;
    }

}
