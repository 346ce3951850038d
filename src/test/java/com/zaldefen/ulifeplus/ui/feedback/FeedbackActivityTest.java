/*
 * Checks through Robolectric that the feedback screen is reached from the slide menu of the main
 * screen after a login, shows its page title, and finishes when its back button is tapped.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import android.app.Activity;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void opensWithItsTitleAndBackLeaves() {
        // AppDriver.login returns the main screen. The back_img tap opens the menu, and
        // AppDriver.run(100) lets time pass before the menu entry is tapped.
        Activity main = AppDriver.login(StandIns.ACCOUNT, StandIns.PASSWORD);
        main.findViewById(R.id.back_img).performClick();
        AppDriver.run(100);
        main.findViewById(R.id.tv_feedback).performClick();
        Activity feedback = AppDriver.next(main);
        assertEquals(feedback.getString(R.string.feedback_page_title),
                ((TextView) feedback.findViewById(R.id.text_title)).getText().toString());

        feedback.findViewById(R.id.back_img).performClick();
        // isFinishing is enough here, because the back button only has to start the screen's
        // finish.
        assertTrue(feedback.isFinishing());
    }
}
