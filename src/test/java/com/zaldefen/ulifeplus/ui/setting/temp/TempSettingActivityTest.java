package com.zaldefen.ulifeplus.ui.setting.temp;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.suke.widget.SwitchButton;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.setting.SettingEntries;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The temperature alarm of a camera with a thermometer, from its entry in the device's settings,
 * on the stand-in camera.
 */
@RunWith(RobolectricTestRunner.class)
public class TempSettingActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The temperature screen once it shows the camera's limits. */
    static Activity tempScreen(Activity settings, String upper) {
        Activity temp = SettingEntries.open(settings, R.id.siv_temp_alarm);
        assertTrue(temp instanceof TempSettingActivityCM);
        // The screen is ready once the current upper limit shows the expected text, which comes
        // from the camera.
        assertTrue(AppDriver.await(() -> upper.equals(text(temp, R.id.tv_currentUpperLimit))));
        return temp;
    }

    /** Turns the limit's wheel by the items (up, to higher values) once it holds that limit's readings list. */
    static void turn(Activity temp, TextView limit, int items) {
        View wheel = temp.findViewById(R.id.wheelPicker);
        // The tip's title names which limit the single wheel is editing, so the test waits for the
        // one that matches the limit passed in.
        String title = temp.getString(limit.getId() == R.id.tv_upper_limit
                ? R.string.temp_setting_upper_limit_setting : R.string.temp_setting_lower_limit_setting);
        assertTrue(AppDriver.await(() -> wheel.isShown() && title.equals(text(temp, R.id.tv_set_temp_tip))));
        String before = limit.getText().toString();
        // Each item counts as 36 scaled pixels, and the sign makes positive items drag up; -5
        // items drags down by 180 on a density of 1.
        float dy = -items * 36 * wheel.getResources().getDisplayMetrics().scaledDensity;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 200 + dy, 0));
        // Fails if the drag did not change the limit's value.
        assertFalse(before.equals(limit.getText().toString()));
    }

    @Test
    public void alarmLimitsAndUnitAreSavedToTheCamera() {
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        Activity settings = SettingEntries.settings("Living room");
        Activity temp = tempScreen(settings, "35°C");
        assertEquals("5°C", text(temp, R.id.tv_currentLowerLimit));
        assertTrue(((RadioButton) temp.findViewById(R.id.radioBtn_temp_c)).isChecked());
        assertFalse(((SwitchButton) temp.findViewById(R.id.switch_button_upper_limit)).isChecked());

        // The first press enters edit mode with the upper limit's wheel open.
        temp.findViewById(R.id.right_text).performClick();
        AppDriver.run(100);
        // the upper limit's wheel runs from the lower limit (5) up, at the upper limit (35)
        TextView upper = temp.findViewById(R.id.tv_upper_limit);
        turn(temp, upper, 2);
        // From 35, 2 items up gives 37.
        assertEquals("37°C", upper.getText().toString());
        // Turns the upper-limit alarm on.
        temp.findViewById(R.id.switch_button_upper_limit).performClick();
        temp.findViewById(R.id.ll_lowerLimit).performClick();
        AppDriver.run(100);
        TextView lower = temp.findViewById(R.id.tv_lower_limit);
        // From the lower limit of 5, 5 items down gives 0.
        turn(temp, lower, -5);
        assertEquals("0°C", lower.getText().toString());
        temp.findViewById(R.id.radioBtn_temp_f).performClick();
        // Switching units converts the shown limits: 37°C is 98.6°F, shown rounded as 99°F, and
        // 0°C is 32°F.
        assertEquals("99°F", upper.getText().toString());
        assertEquals("32°F", lower.getText().toString());

        temp.findViewById(R.id.right_text).performClick();
        assertTrue(AppDriver.await(temp::isFinishing));
        // The save stores alarm on, unit type 1 for Fahrenheit, and the converted limits as
        // doubles.
        assertEquals(1, camera.get("temp.alarm"));
        assertEquals(1, camera.get("temp.type"));
        assertEquals(99.0, camera.get("temp.top"));
        assertEquals(32.0, camera.get("temp.bottom"));

        Activity again = tempScreen(settings, "99°F");
        assertEquals("32°F", text(again, R.id.tv_currentLowerLimit));
        assertTrue(((RadioButton) again.findViewById(R.id.radioBtn_temp_f)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.switch_button_upper_limit)).isChecked());
        // The lower-limit alarm was never turned on, so it reads back off.
        assertFalse(((SwitchButton) again.findViewById(R.id.switch_button_lower_limit)).isChecked());
    }

    @Test
    public void backDropsUnsavedEditsAndAFailedSaveKeepsTheScreen() {
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        Activity temp = tempScreen(SettingEntries.settings("Living room"), "35°C");
        temp.findViewById(R.id.right_text).performClick();
        AppDriver.run(100);
        TextView upper = temp.findViewById(R.id.tv_upper_limit);
        turn(temp, upper, 3);
        // Back in edit mode keeps the screen open, drops the edit (the upper limit shows 35 again)
        // and shows the current-temperature section again.
        temp.onBackPressed();
        assertFalse(temp.isFinishing());
        assertEquals("35°C", upper.getText().toString());
        assertTrue(temp.findViewById(R.id.ll_currentTemp).isShown());

        temp.findViewById(R.id.right_text).performClick();
        AppDriver.run(100);
        turn(temp, upper, 3);
        // With the camera offline, the save below fails.
        camera.setOnline(false);
        temp.findViewById(R.id.right_text).performClick();
        // Checks for a toast first, then compares the failure text with the second child of the
        // toast's custom view.
        assertTrue(AppDriver.await(() -> ShadowToast.getLatestToast() != null && temp.getString(R.string.set_failed)
                .contentEquals(((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(1)).getText())));
        assertFalse(temp.isFinishing());
        // The camera still holds its earlier upper limit, and the screen stays open.
        assertEquals(35.0, camera.get("temp.top"));
        // the edit is still unsaved: Back in edit mode keeps the screen and restores the camera's limit
        temp.findViewById(R.id.right_text).performClick();
        temp.onBackPressed();
        assertFalse(temp.isFinishing());
        assertEquals("35°C", text(temp, R.id.tv_currentUpperLimit));
    }
}
