package com.zaldefen.ulifeplus;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obravia.platform.server.PlatformServer;
import com.projectnursery.smartcameraplus.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's host (README): boots the app as Android would, under Robolectric, with the
 * stand-ins of stubs/ started on this machine, and prints each screen it reaches. On the user
 * guide it pages to the end and presses start, as a user would.
 */
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Boot.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Boot {

        @Test
        public void boot() throws Exception {
            PlatformServer server = StandIns.start();
            System.out.println("platform stand-in on 127.0.0.1:" + server.port()
                    + ", account " + StandIns.ACCOUNT + " / " + StandIns.PASSWORD);
            AppDriver.grantBasicPermissions();
            Activity screen = AppDriver.launch();
            while (screen != null) {
                System.out.println("screen: " + screen.getClass().getSimpleName());
                ViewPager pages = screen.findViewById(R.id.viewPager);
                if (pages != null && pages.getAdapter() != null) {
                    pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                    View start = screen.findViewById(R.id.btn_start);
                    start.performClick();
                }
                screen = AppDriver.next(screen);
            }
        }
    }
}
