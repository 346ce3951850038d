/*
 * Launches the app from its splash screen and checks where startup leads. The first run shows a
 * three-page guide whose start button, shown only on the last page, leads to login; a second
 * launch in the same test goes straight to login. Startup only moves on once the basic permissions
 * are granted, either beforehand through AppDriver.grantBasicPermissions or by answering the
 * splash's request with code 5. A denied permission instead brings up a dialog whose negative
 * button finishes the splash.
 */
package com.zaldefen.ulifeplus.ui.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.ui.splash.userguide.UserGuideActivityCM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void firstRunShowsTheGuideAndLaterRunsGoStraightToLogin() {
        // Granting first lets the splash go on without waiting for a permission answer.
        AppDriver.grantBasicPermissions();
        Activity splash = AppDriver.launch();
        assertTrue(splash instanceof SplashActivityCM);
        Activity guide = AppDriver.next(splash);
        assertTrue(guide instanceof UserGuideActivityCM);

        guide.findViewById(R.id.btn_start).performClick();
        assertTrue(AppDriver.next(guide) instanceof LoginActivityCM);

        // The second launch within this test skips the guide, so finishing the guide once is kept
        // for later launches.
        Activity again = AppDriver.launch();
        assertTrue(AppDriver.next(again) instanceof LoginActivityCM);
    }

    @Test
    public void locationOffDoesNotHoldUpStartup() {
        // The GPS provider is switched off through the shadow LocationManager; startup still
        // reaches the guide.
        shadowOf((LocationManager) AppDriver.app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        AppDriver.grantBasicPermissions();
        assertTrue(AppDriver.next(AppDriver.launch()) instanceof UserGuideActivityCM);
    }

    @Test
    public void guidePagesThroughAndItsLastPageLeadsToLogin() {
        AppDriver.grantBasicPermissions();
        Activity guide = AppDriver.next(AppDriver.launch());
        assertTrue(guide.getClass().getName(), guide instanceof UserGuideActivityCM);
        ViewPager pages = guide.findViewById(R.id.viewPager);
        View start = guide.findViewById(R.id.btn_start);
        // Pages are indexed 0 to 2; the start button is visible only on index 2, and going back to
        // index 1 hides it again.
        assertEquals(3, pages.getAdapter().getCount());

        pages.setCurrentItem(1);
        assertEquals(View.INVISIBLE, start.getVisibility());
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        pages.setCurrentItem(1);
        assertEquals(View.INVISIBLE, start.getVisibility());
        pages.setCurrentItem(2);

        start.performClick();
        assertTrue(AppDriver.next(guide) instanceof LoginActivityCM);
        // Once it has started login, the guide is finishing.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void deniedPermissionOffersExitOrSettings() {
        Activity splash = AppDriver.launch();
        // Without granted permissions the splash requests them with code 5 and, 2500 ms later, has
        // still started no screen.
        assertEquals(5, shadowOf(splash).getLastRequestedPermission().requestCode);
        AppDriver.run(2500);
        assertNull(AppDriver.startedScreen());

        // A new int array is all zeros, which is PERMISSION_GRANTED, so setting index 2 makes that
        // the only denied permission.
        int[] results = new int[AppDriver.BASIC_PERMISSIONS.length];
        results[2] = PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(5, AppDriver.BASIC_PERMISSIONS, results);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.permission_notice), shadowOf(dialog).getMessage().toString());
        assertEquals(splash.getString(R.string.set_up), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The positive button reads set_up; the negative one is pressed and, after 100 ms, the
        // splash is finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.run(100);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedPermissionContinuesStartup() {
        Activity splash = AppDriver.launch();
        // All-zero results grant every permission, so startup continues to the guide as on a first
        // run.
        splash.onRequestPermissionsResult(5, AppDriver.BASIC_PERMISSIONS, new int[AppDriver.BASIC_PERMISSIONS.length]);
        assertTrue(AppDriver.next(splash) instanceof UserGuideActivityCM);
    }
}
