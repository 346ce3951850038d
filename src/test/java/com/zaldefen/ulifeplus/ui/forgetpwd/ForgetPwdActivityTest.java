/*
 * Walks the forgotten-password flow from start to end. From the login screen the user asks for a
 * code for the account, and the test reads that code from the server held by the AppDriver rule.
 * It then types the new password twice, submits, and logs in with the new password. The rule's
 * server is the state that both the app and the test see, so the code can be read only after the
 * request has reached it.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.app.Activity;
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
public class ForgetPwdActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void resetThePasswordWithTheMailedCodeThenLogInWithTheNewOne() {
        String newPassword = "Fresh2024";
        Activity login = AppDriver.loginScreen();
        login.findViewById(R.id.btn_forgetPwd).performClick();
        Activity forget = AppDriver.next(login);
        assertTrue(forget instanceof ForgetPwdActivityCM);

        ((EditText) forget.findViewById(R.id.et_account)).setText(StandIns.ACCOUNT);
        forget.findViewById(R.id.btn_getVerifyCode).performClick();
        // Both checks poll with AppDriver.await, because the code request finishes after the click
        // returns. The disabled button is the screen's own sign that the request went out.
        assertTrue(AppDriver.await(() -> driver.server.verificationCode(StandIns.ACCOUNT) != null));
        assertTrue(AppDriver.await(() -> !forget.findViewById(R.id.btn_getVerifyCode).isEnabled()));

        ((EditText) forget.findViewById(R.id.et_verifyCode)).setText(driver.server.verificationCode(StandIns.ACCOUNT));
        ((EditText) forget.findViewById(R.id.et_inputPwd)).setText(newPassword);
        ((EditText) forget.findViewById(R.id.et_inputPwdAgain)).setText(newPassword);
        forget.findViewById(R.id.btn_submit).performClick();

        // A reset the server accepts sends the user to a new login screen and shows the
        // reset-success toast. The login with newPassword that follows proves the server stored
        // the new password.
        Activity loginAgain = AppDriver.next(forget);
        assertTrue(loginAgain instanceof LoginActivityCM);
        assertEquals(forget.getString(R.string.forget_pwd_reset_success), ShadowToast.getTextOfLatestToast());

        ((EditText) loginAgain.findViewById(R.id.et_userName)).setText(StandIns.ACCOUNT);
        ((EditText) loginAgain.findViewById(R.id.et_password)).setText(newPassword);
        loginAgain.findViewById(R.id.btn_login).performClick();
        assertTrue(AppDriver.next(loginAgain) instanceof MainActivityCM);
    }
}
