package com.zaldefen.ulifeplus.ui.setting;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;

import static org.junit.Assert.assertTrue;

/**
 * Reaches an entry of a device's settings screen as a user does: logs in, taps the settings button
 * of the camera's row in the device list, then the entry.
 */
public class SettingEntries {

    /** Logs in and opens the settings screen of the camera with the name. */
    public static Activity settings(String cameraName) {
        Activity main = AppDriver.login(StandIns.ACCOUNT, StandIns.PASSWORD);
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_view);
        assertTrue(AppDriver.await(() -> !refresh.isRefreshing()));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.run(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (cameraName.contentEquals(((TextView) row.findViewById(R.id.tv_device_name)).getText())) {
                row.findViewById(R.id.ibtn_setting).performClick();
                return AppDriver.next(main);
            }
        }
        throw new AssertionError(cameraName + " is not in the device list");
    }

    /** Taps the entry of the settings screen once it shows; the screen it opens. */
    public static Activity open(Activity settings, int entryId) {
        View entry = settings.findViewById(entryId);
        assertTrue(AppDriver.await(() -> entry.isShown()));
        entry.performClick();
        return AppDriver.next(settings);
    }

    /** Logs in, opens the camera's settings and taps the entry; the screen it opens. */
    public static Activity entry(String cameraName, int entryId) {
        return open(settings(cameraName), entryId);
    }
}
