/*
 * Checks that, in this build, the experience center is reached only through the slide menu of the
 * main screen. Its first item must start the demo video player, and its second item must start
 * nothing.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.app.Activity;
import android.view.View;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExperienceActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void experienceCenterOpensFromTheMenuAndPlaysTheDemoVideo() {
        Activity main = AppDriver.login(StandIns.ACCOUNT, StandIns.PASSWORD);
        // this variant keeps the experience entry in the menu only
        assertEquals(View.GONE, main.findViewById(R.id.experience_btn).getVisibility());
        main.findViewById(R.id.back_img).performClick();
        // The run gives the opened menu time before its entry is tapped.
        AppDriver.run(100);
        main.findViewById(R.id.tv_experience_center).performClick();
        Activity experience = AppDriver.next(main);
        assertTrue(experience instanceof ExperienceActivityCM);

        experience.findViewById(R.id.item_one).performClick();
        // next returns the screen the first item started, which must be Video_View_play.
        assertTrue(AppDriver.next(experience) instanceof Video_View_play);
        // the second demo is not offered in this variant
        experience.findViewById(R.id.item_two).performClick();
        // A null from startedScreen shows that the tap on the second item opened no screen.
        assertNull(AppDriver.startedScreen());
    }
}
