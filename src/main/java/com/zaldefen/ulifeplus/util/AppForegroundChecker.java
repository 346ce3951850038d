/*
 * Reports whether a chosen package is the base activity of any of up to 100 running tasks from
 * ActivityManager. The package comes from bool resources, with is_rca checked before is_voxx. If
 * neither is set, the name stays empty, no task matches and the result is false. A match in any
 * listed task counts, not only in the front one.
 */
package com.zaldefen.ulifeplus.util;

import android.app.ActivityManager;
import android.content.Context;

import com.projectnursery.smartcameraplus.R;

import java.util.List;

/**
 * 检测App是否在前台
*/
public class AppForegroundChecker {
    /**
     * 判断app是否在运行的任务中
     *
     * @param context the context
     */
    public static boolean isAppOnTop(Context context) {

        boolean isContains = false;

        String packName = "";
        if (context.getResources().getBoolean(R.bool.is_rca)) {
            packName = "com.RCASmartView.wifi";
        } else if (context.getResources().getBoolean(R.bool.is_voxx)) {
            packName = "com.projectnursery.smartcameraplus";
        }

        ActivityManager app = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = app.getRunningTasks(100);
        // The loop does not stop at the first match; the flag only ever changes from false to
        // true.
        for (ActivityManager.RunningTaskInfo info : taskInfo) {
            if (info.baseActivity.getPackageName().equals(packName)) {
                isContains = true;
            }
        }
        return isContains;
    }
}
