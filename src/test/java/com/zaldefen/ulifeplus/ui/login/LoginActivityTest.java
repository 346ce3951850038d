/*
 * Drives the login screen after a fresh start. It covers the input checks and a server rejection,
 * the show-password box, and how the account and a remembered password carry over to the next
 * launch. Every test runs under the AppDriver rule. The helpers openLogin, field and toastIs only
 * shorten the lookups on the screen and on the latest toast.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /** Starts the app on a new phone and passes the guide; the login screen. */
    private static Activity openLogin() {
        Activity login = AppDriver.loginScreen();
        assertTrue(login instanceof LoginActivityCM);
        return login;
    }

    private static EditText field(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * Compares only with the most recent toast, so an earlier toast with the same text does not
     * count. When no toast has been shown, the equals against null gives false.
     */
    private static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldAndWrongPasswordShowTheirMessagesAndStayOnLogin() {
        Activity login = openLogin();

        // An empty form is answered with the user-name format tip instead of a request to the
        // server.
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppDriver.await(() -> toastIs(login.getString(R.string.username_format_error_tip))));
        AppDriver.run(100); // the user's next tap comes later (the login button takes one tap at a time)

        field(login, R.id.et_userName).setText(StandIns.ACCOUNT);
        // With an account but no password the button is disabled. Typing a password enables it, so
        // the button state follows both fields.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        field(login, R.id.et_password).setText("Wrong1234");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        login.findViewById(R.id.btn_login).performClick();
        // The server refuses the wrong password, and the app shows the message of
        // error_code_10087. No screen is started and the login screen stays open.
        assertTrue(AppDriver.await(() -> toastIs(login.getString(R.string.error_code_10087))));
        assertNull(AppDriver.startedScreen());
        assertFalse(login.isFinishing());
    }

    @Test
    public void showPasswordRevealsAndHidesTheTypedPassword() {
        Activity login = openLogin();
        EditText password = field(login, R.id.et_password);
        password.setText(StandIns.PASSWORD);
        CheckBox show = login.findViewById(R.id.cbox_showPwd);

        // Checking the box swaps the field to a transformation that shows the characters.
        // Unchecking it swaps back to the masking one.
        show.setChecked(true);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        show.setChecked(false);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void rememberedPasswordIsFilledInAndTheNextStartLogsInByItself() {
        // without "remember password" only the account is kept for the next start
        Activity main = AppDriver.login(StandIns.ACCOUNT, StandIns.PASSWORD);
        assertTrue(main instanceof MainActivityCM);
        // closeAll ends every screen, so the following launch begins again from the first screen
        // and has only what the earlier login kept.
        AppDriver.closeAll();

        // launch gives the first screen, and next follows it to the login screen. That screen must
        // show the account, an empty password and an unchecked remember box.
        Activity login = AppDriver.next(AppDriver.launch());
        assertTrue(login instanceof LoginActivityCM);
        assertEquals(StandIns.ACCOUNT, field(login, R.id.et_userName).getText().toString());
        assertEquals("", field(login, R.id.et_password).getText().toString());
        assertFalse(((CheckBox) login.findViewById(R.id.cbox_remPwd)).isChecked());

        // This time the password is remembered. The final launch turns that into a login that
        // skips the login screen.
        field(login, R.id.et_password).setText(StandIns.PASSWORD);
        ((CheckBox) login.findViewById(R.id.cbox_remPwd)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppDriver.next(login) instanceof MainActivityCM);
        AppDriver.closeAll();

        // the splash logs the remembered account in and opens the main screen
        assertTrue(AppDriver.next(AppDriver.launch()) instanceof MainActivityCM);
    }
}
