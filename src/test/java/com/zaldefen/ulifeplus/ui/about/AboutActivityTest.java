package com.zaldefen.ulifeplus.ui.about;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivityCM;
import com.zaldefen.ulifeplus.util.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The about screen, from the main screen's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /** Logs in and opens the about screen from the menu. */
    public static Activity openAbout() {
        Activity main = AppDriver.login(StandIns.ACCOUNT, StandIns.PASSWORD);
        main.findViewById(R.id.back_img).performClick();
        // Gives the app 100 ms after the menu tap before the about item is tapped.
        AppDriver.run(100);
        main.findViewById(R.id.tv_about).performClick();
        // AppDriver.next takes the activity that the tap on main started, so the returned screen
        // is the about screen.
        return AppDriver.next(main);
    }

    @Test
    public void showsTheVersionAndOpensTheAgreementAndTheTerms() {
        Activity about = openAbout();
        // The expected text comes from AppUtils.getVersionName, so the check holds for any build
        // version and tests only the label's prefix and where the name goes.
        assertEquals("App Version: " + AppUtils.getVersionName(about),
                ((TextView) about.findViewById(R.id.tv_versionName)).getText().toString());

        about.findViewById(R.id.btn_user_agreement).performClick();
        Intent agreement = AppDriver.nextStarted(about);
        assertEquals(WebPageActivityCM.class.getName(), agreement.getComponent().getClassName());
        assertEquals(about.getString(R.string.privacy_policy), agreement.getStringExtra("EXTRA_PAGE_TITLE"));
        assertEquals(about.getString(R.string.user_agreement_url), agreement.getStringExtra("EXTRA_URL"));

        about.findViewById(R.id.terms_of_service).performClick();
        Intent terms = AppDriver.nextStarted(about);
        assertEquals(WebPageActivityCM.class.getName(), terms.getComponent().getClassName());
        assertEquals(about.getString(R.string.terms_of_service), terms.getStringExtra("EXTRA_PAGE_TITLE"));
        assertEquals(about.getString(R.string.terms_of_service_url), terms.getStringExtra("EXTRA_URL"));

        about.findViewById(R.id.back_img).performClick();
        // The back arrow finishes the screen itself and starts no other screen.
        assertEquals(true, about.isFinishing());
    }
}
