package com.zaldefen.ulifeplus;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obravia.platform.server.PlatformServer;
import com.projectnursery.smartcameraplus.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (README): boots the app as Android would, under Robolectric, with the
 * stand-ins of stubs/ started on this machine, and prints each screen it reaches.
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

            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = show(launch);
            while ((screen = next(app, screen)) != null) {
                View start = screen.findViewById(R.id.btn_start);
                if (start != null) {
                    start.performClick();
                }
            }
        }

        private static Activity show(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("screen: " + cls.getSimpleName());
            return activity;
        }

        /** Runs the main thread until the app opens another screen; null when it stays put. */
        private static Activity next(Application app, Activity current) throws Exception {
            for (int i = 0; i < 40; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Intent started = shadowOf(app).getNextStartedActivity();
                if (started == null) {
                    started = shadowOf(current).getNextStartedActivity();
                }
                if (started != null && started.getComponent() != null) {
                    return show(started);
                }
            }
            return null;
        }
    }
}
