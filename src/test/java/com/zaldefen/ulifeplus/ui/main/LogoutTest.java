/*
 * Checks the log-out entry of the menu after a login with a remembered password. Logging out must
 * finish the main screen and open the login screen with the account, the password and the remember
 * box still filled in. It must also make the next launch stop at the login screen instead of
 * opening the main screen by itself.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.CheckBox;
import android.widget.EditText;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void logOutFromTheMenuReturnsToLoginWithTheRememberedAccountAndEndsAutoLogin() {
        Activity login = AppDriver.loginScreen();
        ((EditText) login.findViewById(R.id.et_userName)).setText(StandIns.ACCOUNT);
        ((EditText) login.findViewById(R.id.et_password)).setText(StandIns.PASSWORD);
        ((CheckBox) login.findViewById(R.id.cbox_remPwd)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // The remember box is checked before the click, so the logout is tested against a login
        // that would otherwise log in again by itself on the next start.
        Activity main = AppDriver.next(login);
        assertTrue(main instanceof MainActivityCM);
        // the user opens the menu once the device list is in
        assertTrue(AppDriver.await(() -> !((SwipeRefreshLayout) main.findViewById(R.id.refresh_view)).isRefreshing()));
        // After the spinner stops, a short run lets the main screen settle before the menu entry
        // is tapped.
        AppDriver.run(100);

        // this build (is_voxx) logs out without a confirmation
        main.findViewById(R.id.tv_zhu_xiao).performClick();

        Activity again = AppDriver.next(main);
        assertTrue(again instanceof LoginActivityCM);
        // Logout must finish the main screen as well as open the new login screen, so back from
        // the login screen does not return to it.
        assertTrue(main.isFinishing());
        assertEquals(StandIns.ACCOUNT, ((EditText) again.findViewById(R.id.et_userName)).getText().toString());
        assertEquals(StandIns.PASSWORD, ((EditText) again.findViewById(R.id.et_password)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cbox_remPwd)).isChecked());
        // Closing every screen makes the following launch begin from the first screen again. That
        // is where the ended auto-login shows.
        AppDriver.closeAll();

        // the next start asks for the login again instead of logging the account in by itself
        assertTrue(AppDriver.next(AppDriver.launch()) instanceof LoginActivityCM);
    }
}
