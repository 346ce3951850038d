/*
 * Drives the sign-up screen the way a user reaches it, from the login screen's sign-up link. The
 * first test asks for a verification code, reads that code from the server's record for the
 * account, and fills the form with matching passwords and the agreement box checked. It then
 * expects a return to login with the success toast and a login with the new account that reaches
 * the main screen. The second test leaves the agreement unchecked, expects a refusal and no
 * account on the server, then follows the agreement text's link to its pages. Each step waits on
 * AppDriver.next or await before the next tap.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivityCM;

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
public class SignUpActivityTest {

    /**
     * The rule gives each test the app and its server; driver.server is read here for the mailed
     * code and for whether an account exists.
     */
    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void signUpWithTheMailedCodeThenLogInWithTheNewAccount() {
        String account = "new.user@example.com";
        String password = "Secret123";
        Activity login = AppDriver.loginScreen();
        login.findViewById(R.id.txt_signup).performClick();
        Activity signUp = AppDriver.next(login);
        assertTrue(signUp instanceof SignUpActivityCM);

        ((EditText) signUp.findViewById(R.id.et_account)).setText(account);
        // The code exists only on the server, so the test waits for the server to hold one for
        // this account before typing it in.
        signUp.findViewById(R.id.btn_getVerifyCode).performClick();
        // the platform mails the code; the user reads it there
        assertTrue(AppDriver.await(() -> driver.server.verificationCode(account) != null));
        assertTrue(AppDriver.await(() -> !signUp.findViewById(R.id.btn_getVerifyCode).isEnabled()));

        ((EditText) signUp.findViewById(R.id.et_verifyCode)).setText(driver.server.verificationCode(account));
        ((EditText) signUp.findViewById(R.id.et_inputPwd)).setText(password);
        ((EditText) signUp.findViewById(R.id.et_inputPwdAgain)).setText(password);
        ((CheckBox) signUp.findViewById(R.id.cbox_readAgreement)).setChecked(true);
        // Every field the form checks is filled at this point: the account, the code read from the
        // server, the same password twice, and the agreement box checked.
        signUp.findViewById(R.id.btn_signUp).performClick();

        Activity loginAgain = AppDriver.next(signUp);
        assertTrue(loginAgain instanceof LoginActivityCM);
        // Only the latest toast is compared, so no other toast may be shown between the sign-up
        // tap and this check.
        assertEquals(signUp.getString(R.string.sign_up_sign_up_success), ShadowToast.getTextOfLatestToast());

        ((EditText) loginAgain.findViewById(R.id.et_userName)).setText(account);
        ((EditText) loginAgain.findViewById(R.id.et_password)).setText(password);
        loginAgain.findViewById(R.id.btn_login).performClick();
        // Logging in with the same account and password shows that the server stored what the form
        // sent.
        assertTrue(AppDriver.next(loginAgain) instanceof MainActivityCM);
    }

    @Test
    public void signUpWaitsForTheAgreementWhoseLinkOpensItsPages() {
        String account = "new.user@example.com";
        Activity login = AppDriver.loginScreen();
        login.findViewById(R.id.txt_signup).performClick();
        Activity signUp = AppDriver.next(login);

        ((EditText) signUp.findViewById(R.id.et_account)).setText(account);
        ((EditText) signUp.findViewById(R.id.et_verifyCode)).setText("123456");
        ((EditText) signUp.findViewById(R.id.et_inputPwd)).setText("Secret123");
        ((EditText) signUp.findViewById(R.id.et_inputPwdAgain)).setText("Secret123");
        // Everything but the agreement box is filled, so the agree_agreement toast shows that the
        // box alone blocks sign-up; the code typed here was never requested.
        signUp.findViewById(R.id.btn_signUp).performClick();
        assertEquals(signUp.getString(R.string.agree_agreement), ShadowToast.getTextOfLatestToast());
        // After 500 ms no screen has started and the server holds no account for the address.
        AppDriver.run(500);
        assertNull(AppDriver.startedScreen());
        assertFalse(driver.server.hasAccount(account));

        TextView agreement = signUp.findViewById(R.id.tv_readAgreement);
        Spanned text = (Spanned) agreement.getText();
        // The agreement text is a Spanned carrying exactly one ClickableSpan, and calling its
        // onClick is how the test taps the link.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(agreement);
        Activity pages = AppDriver.next(signUp);
        assertTrue(pages instanceof SelectActivityCM);
        assertEquals(signUp.getString(R.string.user_agreement), ((TextView) pages.findViewById(R.id.text_title)).getText().toString());

        pages.findViewById(R.id.privacy).performClick();
        // nextStarted returns the Intent rather than a running screen, so the web page is checked
        // only by its component class and its EXTRA_PAGE_TITLE extra.
        Intent page = AppDriver.nextStarted(pages);
        assertEquals(WebPageActivityCM.class.getName(), page.getComponent().getClassName());
        assertEquals(signUp.getString(R.string.privacy_policy), page.getStringExtra("EXTRA_PAGE_TITLE"));
    }
}
