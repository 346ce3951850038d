package com.zaldefen.ulifeplus;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obravia.platform.server.PlatformServer;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.core.DataModule;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.util.PushNotifier;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does, for the start command and the tests: opens the launcher screen
 * and follows the screens the app opens, running the main thread while the app's background
 * threads talk to the stand-ins. As a test rule it starts the stand-ins before each test and ends
 * the app's screens after it.
 */
public class AppDriver extends ExternalResource {
    public PlatformServer server;
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    public static final String[] BASIC_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE};

    @Override
    protected void before() throws Exception {
        server = StandIns.start();
    }

    @Override
    protected void after() {
        // lets work the app has already posted run (butterknife re-enables clicks that way: a
        // re-enable left queued would swallow the first click of the next test)
        shadowOf(Looper.getMainLooper()).idle();
        closeAll();
        server.stop();
        StandIns.files.stop();
        StandIns.cloud.stop();
        // the version check's findings and the device list live as long as the app's process,
        // which ends with the test
        UpdateInfo.clear();
        DeviceManager.getInstance().setDevices(new ArrayList<Device>());
        // so does FileProvider's cache of the folders it shares, which differ from test to test
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // so do the message store and the notifier (which holds that process's notification service)
        DataModule.releaseInstance();
        ReflectionHelpers.setStaticField(PushNotifier.class, "instance", null);
        // and butterknife's gate of debounced clicks: a click on a view out of its window (a list row
        // being rebound, a screen going away) posts the re-enable to that view's own queue, which
        // runs only if the view is shown again; left closed, it swallows every later test's clicks
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grantBasicPermissions() {
        shadowOf(app()).grantPermissions(BASIC_PERMISSIONS);
    }

    /** Opens the manifest's launcher screen. */
    public static Activity launch() {
        return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    public static Activity open(Intent intent) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            closeAll(); // the screens of the task end, as Android ends them
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
            screens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the result of a finished screen to the screen that started it for a result, as Android does. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Runs the main thread (and lets background work land) for about the given time. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            runStartedServices();
            for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
                if (screen.get().isFinishing()) {
                    close(screen);
                    screens.remove(screen);
                }
            }
        }
    }

    /**
     * Runs each service of the app started so far as Android does: created, given its start command,
     * then ended (the app's services do their work in the start command).
     */
    static void runStartedServices() {
        Intent started;
        while ((started = shadowOf(app()).getNextStartedService()) != null) {
            ResolveInfo service = app().getPackageManager().resolveService(started, 0);
            // the app's own services (a library's, such as PayPal's, needs its servers)
            if (service != null && service.serviceInfo.name.startsWith("com.zaldefen.")) {
                try {
                    Class<? extends Service> cls = Class.forName(service.serviceInfo.name).asSubclass(Service.class);
                    Robolectric.buildService(cls, started).create().startCommand(0, 1).destroy();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Closes every screen still open, as when the app's process ends; for the end of each test. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> screen : screens) {
            close(screen);
        }
        screens.clear();
    }

    /**
     * Runs the app until the condition holds; false if it still fails after 20 s of real time (the
     * stand-ins work on the real clock, e.g. a device reconnect waits 2 s first).
     */
    public static boolean await(BooleanSupplier condition) {
        long end = System.nanoTime() + 20_000_000_000L;
        while (System.nanoTime() < end) {
            if (condition.getAsBoolean()) {
                return true;
            }
            run(100);
        }
        return condition.getAsBoolean();
    }

    /** Starts the app on a first run and passes the guide; the login screen. */
    public static Activity loginScreen() {
        grantBasicPermissions();
        Activity guide = next(launch());
        guide.findViewById(R.id.btn_start).performClick();
        return next(guide);
    }

    /** Starts the app, passes the guide and the login screen with the given account; the screen after login. */
    public static Activity login(String account, String password) {
        Activity login = loginScreen();
        ((EditText) login.findViewById(R.id.et_userName)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return next(login);
    }

    /** Logs in; the main screen once its device list has loaded. */
    public static Activity mainScreen() {
        Activity main = login(StandIns.ACCOUNT, StandIns.PASSWORD);
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_view);
        if (!await(() -> !refresh.isRefreshing())) {
            throw new AssertionError("the device list still loads");
        }
        return main;
    }

    /** The row of the device with the name in the main screen's list, once the list's first load has ended. */
    public static View deviceRow(Activity main, String name) {
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_view);
        if (!await(() -> !refresh.isRefreshing())) {
            throw new AssertionError("the device list still loads");
        }
        RecyclerView list = main.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            run(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_device_name)).getText())) {
                return row;
            }
        }
        throw new AssertionError(name + " is not in the device list");
    }

    /** Sends the open screen to the background (the user switches to another app): paused, stopped. */
    public static void background(Activity activity) {
        controller(activity).pause().stop();
    }

    /** Brings a screen sent to the background back to the front: restarted, resumed. */
    public static void foreground(Activity activity) {
        controller(activity).restart().resume();
    }

    private static ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen.get() == activity) {
                return screen;
            }
        }
        throw new IllegalStateException(activity + " is not open");
    }

    /** Takes a screen through the rest of its life, as Android does once it is finished or gone. */
    private static void close(ActivityController<? extends Activity> screen) {
        screen.pause().stop().destroy();
    }

    /** The intent of the next screen the app starts within 10 s of real time, or null. */
    public static Intent nextStarted(Activity current) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            run(100);
            Intent started = startedScreen();
            if (started == null && current != null) {
                started = shadowOf(current).getNextStartedActivity();
            }
            if (started != null && started.getComponent() != null) {
                return started;
            }
        }
        return null;
    }

    /** The next app screen started so far (system screens such as the permission prompt skipped), or null. */
    public static Intent startedScreen() {
        Intent started;
        while ((started = shadowOf(app()).getNextStartedActivity()) != null && started.getComponent() == null) {
            // not a screen of the app
        }
        return started;
    }

    /** Opens the next screen the app starts; null when it opens none. */
    public static Activity next(Activity current) {
        Intent started = nextStarted(current);
        return started == null ? null : open(started);
    }
}
