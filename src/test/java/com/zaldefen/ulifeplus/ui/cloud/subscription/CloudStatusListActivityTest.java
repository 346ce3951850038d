/*
 * Checks the cloud subscription list and its detail screen. Two cameras get capabilities, only the
 * living-room camera gets two plans, and the list is opened straight from the main screen by
 * intent. The rows' plan texts are checked for both cameras, then the detail's purchase records
 * and its way on to cloud playback.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivity;
import com.zaldefen.ulifeplus.ui.main.MainActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The cloud subscriptions of the account's cameras, on the stand-in cloud service. Nothing in the
 * app opens this screen, so the test opens it after logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudStatusListActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void listsEachDevicesCurrentPlanAndTheDetailShowsItsPurchases() {
        long now = System.currentTimeMillis() / 1000;
        driver.server.setDeviceCap(StandIns.CAMERA, "11");
        driver.server.setDeviceCap(StandIns.OFFLINE_CAMERA, "11");
        StandIns.cloud.addPlan(StandIns.CAMERA, 7, now - 40 * 24 * 3600, 30);
        StandIns.cloud.addPlan(StandIns.CAMERA, 30, now - 10 * 24 * 3600, 365);
        Activity main = AppDriver.mainScreen();
        Activity list = AppDriver.open(new Intent(main, CloudStatusListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.await(() -> rows.getAdapter() != null && rows.getChildCount() == 2));
        Map<String, View> named = new HashMap<>();
        Map<String, String> plans = new HashMap<>();
        // Rows are keyed by device name because the test does not fix their order.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString();
            named.put(name, row);
            plans.put(name, ((TextView) row.findViewById(R.id.tv_cloud_service_set_menu)).getText().toString());
        }
        // The row shows the 30 of the plan started 10 days ago, not the plan from 40 days ago.
        assertEquals("30" + list.getString(R.string.loop_record_notice), plans.get("Living room"));
        assertEquals(list.getString(R.string.cloud_service_status_not_open), plans.get("Garage"));

        named.get("Living room").performClick();
        Activity detail = AppDriver.next(list);
        RecyclerView records = detail.findViewById(R.id.recycler_view_purchase_record);
        assertTrue(AppDriver.await(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 2));
        // Both purchases are listed, and the first row shows the 7 of the plan started 40 days
        // ago.
        assertEquals("7" + list.getString(R.string.loop_record_notice),
                ((TextView) records.getChildAt(0).findViewById(R.id.tv_cloud_service_set_menu)).getText().toString());

        // The detail's record entry leads on to the cloud playback screen.
        detail.findViewById(R.id.ll_play_cloud_record).performClick();
        assertTrue(AppDriver.next(detail) instanceof CloudPlayActivity);
    }
}
