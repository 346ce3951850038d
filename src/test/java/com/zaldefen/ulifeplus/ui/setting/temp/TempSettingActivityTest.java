package com.zaldefen.ulifeplus.ui.setting.temp;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
        assertTrue(AppDriver.await(() -> upper.equals(text(temp, R.id.tv_currentUpperLimit))));
        return temp;
    }

    /** Turns the limit wheel by the items (up, to higher values) once it holds the readings list. */
    static void turn(Activity temp, TextView limit, int items) {
        View wheel = temp.findViewById(R.id.wheelPicker);
        assertTrue(AppDriver.await(wheel::isShown));
        String before = limit.getText().toString();
        float dy = -items * 36 * wheel.getResources().getDisplayMetrics().scaledDensity;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 200 + dy, 0));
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

        temp.findViewById(R.id.right_text).performClick();
        AppDriver.run(100);
        // the upper limit's wheel runs from the lower limit (5) up, at the upper limit (35)
        TextView upper = temp.findViewById(R.id.tv_upper_limit);
        turn(temp, upper, 2);
        assertEquals("37°C", upper.getText().toString());
        temp.findViewById(R.id.switch_button_upper_limit).performClick();
        temp.findViewById(R.id.ll_lowerLimit).performClick();
        AppDriver.run(100);
        TextView lower = temp.findViewById(R.id.tv_lower_limit);
        turn(temp, lower, -5);
        assertEquals("0°C", lower.getText().toString());
        temp.findViewById(R.id.radioBtn_temp_f).performClick();
        assertEquals("99°F", upper.getText().toString());
        assertEquals("32°F", lower.getText().toString());

        temp.findViewById(R.id.right_text).performClick();
        assertTrue(AppDriver.await(temp::isFinishing));
        assertEquals(1, camera.get("temp.alarm"));
        assertEquals(1, camera.get("temp.type"));
        assertEquals(99.0, camera.get("temp.top"));
        assertEquals(32.0, camera.get("temp.bottom"));

        Activity again = tempScreen(settings, "99°F");
        assertEquals("32°F", text(again, R.id.tv_currentLowerLimit));
        assertTrue(((RadioButton) again.findViewById(R.id.radioBtn_temp_f)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.switch_button_upper_limit)).isChecked());
        assertFalse(((SwitchButton) again.findViewById(R.id.switch_button_lower_limit)).isChecked());
    }
}
