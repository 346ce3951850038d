package com.zaldefen.ulifeplus.ui.message;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseCloud;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;

import org.junit.rules.ExternalResource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertTrue;

/**
 * For the message tests: alarms of the stand-in platform, each with its picture on the package
 * server stand-in, and the message center as the user reaches it from the main screen's menu.
 */
public class Alarms extends ExternalResource {
    /** The size of every alarm picture. */
    public static final int PICTURE_WIDTH = 64;
    public static final int PICTURE_HEIGHT = 48;

    private final AppDriver driver;

    public Alarms(AppDriver driver) {
        this.driver = driver;
    }

    /**
     * The platform sends an alarm of the device, of the type, at the time (yyyyMMddHHmmss, the
     * start of its picture's name); the URL of its picture.
     */
    public String send(String deviceId, int type, String time) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(PICTURE_WIDTH, PICTURE_HEIGHT, BufferedImage.TYPE_INT_RGB), "png", png);
        String url = StandIns.files.put("alarm/" + time + deviceId + ".png", png.toByteArray());
        // a phone with a push token takes alarms only from Firebase, once the app, logged in, has
        // registered the token with the platform
        String token = FirebaseCloud.token();
        assertTrue(AppDriver.await(() -> token == null || driver.server.hasPushPhone(token)));
        driver.server.sendAlarm(deviceId, type, url);
        return url;
    }

    /** Opens the message center from the main screen's menu. */
    public static Activity messageCenter(Activity main) {
        main.findViewById(R.id.back_img).performClick();
        AppDriver.run(100);
        main.findViewById(R.id.tv_msg_center).performClick();
        return AppDriver.next(main);
    }

    /** Leaves the message center with its back button and opens it again from the menu. */
    public static Activity reopen(Activity center, Activity main) {
        center.findViewById(R.id.back_img).performClick();
        AppDriver.run(100);
        return messageCenter(main);
    }

    /** The row at the position, scrolled into view. */
    public static View row(Activity center, int position) {
        RecyclerView list = center.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        AppDriver.run(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each row as the user sees it: "device time", with " (unread)" while its mark shows. */
    public static List<String> rows(Activity center) {
        RecyclerView list = center.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = row(center, i);
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_time)).getText()
                    + (row.findViewById(R.id.iv_unread).getVisibility() == View.VISIBLE ? " (unread)" : ""));
        }
        return rows;
    }

    /** The push settings the message center's settings entry opens. */
    public static Activity pushSettings(Activity center) {
        // once the list has loaded (before that the entry's edit-mode check has no list to ask)
        RecyclerView list = center.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.await(() -> list.getAdapter() != null));
        center.findViewById(R.id.btn_setting).performClick();
        return AppDriver.next(center);
    }

    /** Each device row of a push settings screen, in name order: "device on" or "device off". */
    public static List<String> switches(Activity settings) {
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = row(settings, i);
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + (((Checkable) row.findViewById(R.id.switch_button)).isChecked() ? " on" : " off"));
        }
        Collections.sort(rows);
        return rows;
    }

    /**
     * Switches the device's push over on a push settings screen, leaves it with its back button and
     * opens the push settings again from the message center; the reopened screen.
     */
    public static Activity switchAndReopen(Activity settings, String device, Activity center) {
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(settings, i);
            if (device.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                row.findViewById(R.id.switch_button).performClick();
            }
        }
        settings.findViewById(R.id.back_img).performClick();
        AppDriver.run(100);
        return pushSettings(center);
    }
}
