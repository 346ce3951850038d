/*
 * Tests a password change end to end: log in, wait for the device list, open the change screen
 * from the main screen's menu, fill in the old password and the new one twice, and save. The app
 * must then show the login screen with a success toast, and it must accept the new password there.
 */
package com.zaldefen.ulifeplus.ui.modifypsw;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ModifyPswActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void changeThePasswordFromTheMenuThenLogInWithTheNewOne() {
        String newPassword = "Changed99";
        Activity main = AppDriver.login(StandIns.ACCOUNT, StandIns.PASSWORD);
        assertTrue(main instanceof MainActivityCM);
        // the user opens the menu once the device list is in
        assertTrue(AppDriver.await(() -> !((SwipeRefreshLayout) main.findViewById(R.id.refresh_view)).isRefreshing()));
        // Runs the app 100 ms more after the refresh ends, before the menu item is tapped.
        AppDriver.run(100);

        main.findViewById(R.id.tv_modify_psw).performClick();
        Activity modify = AppDriver.next(main);
        assertTrue(modify instanceof ModifyPswActivityCM);
        // Save starts disabled while the three fields are empty.
        assertEquals(false, modify.findViewById(R.id.btn_save_psw).isEnabled());
        ((EditText) modify.findViewById(R.id.et_old_psw)).setText(StandIns.PASSWORD);
        ((EditText) modify.findViewById(R.id.et_new_psw)).setText(newPassword);
        ((EditText) modify.findViewById(R.id.et_new_psw_again)).setText(newPassword);
        modify.findViewById(R.id.btn_save_psw).performClick();

        // a changed password logs the user out
        Activity login = AppDriver.next(modify);
        assertTrue(login instanceof LoginActivityCM);
        // The success toast is checked once the login screen is up.
        assertEquals(modify.getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_userName)).setText(StandIns.ACCOUNT);
        ((EditText) login.findViewById(R.id.et_password)).setText(newPassword);
        // Logging in with the new password must reach the main screen; the old password is not
        // tried.
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppDriver.next(login) instanceof MainActivityCM);
    }
}
