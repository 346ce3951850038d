package com.zaldefen.ulifeplus.ui.setting.light;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.suke.widget.SwitchButton;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.setting.SettingEntries;
import com.zaldefen.ulifeplus.ui.setting.light.timesetting.TimePickerActivityCM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The light schedule of a camera with a light, from its entry in the device's settings, on the
 * stand-in camera.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingLightActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /** The light screen once it shows the camera's schedule (the on time filled in). */
    static Activity lightScreen(Activity settings) {
        Activity light = SettingEntries.open(settings, R.id.siv_light_time);
        TextView on = light.findViewById(R.id.tv_turn_on_right);
        // The on-time text starts empty and fills only once the camera's schedule has arrived, so
        // reading the screen before this would see blanks; assertTrue fails the test when await
        // reports false.
        assertTrue(AppDriver.await(() -> on.getText().length() > 0));
        return light;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Which days the repeat row shows selected, as the bits the camera keeps (Sunday first). */
    static int days(Activity light) {
        RecyclerView list = light.findViewById(R.id.recyclerView);
        int days = 0;
        // Item i adds bit 1 << i when selected, so with items 1 to 5 selected the mask is 0x3E.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            days |= list.findViewHolderForAdapterPosition(i).itemView.isSelected() ? 1 << i : 0;
        }
        return days;
    }

    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // One gesture at x = 10: down at y = 100, a move 50 ms later to 100 + dy, and up at 100 ms
        // at the same spot; a negative dy drags upward.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }

    /** Turns the picker's wheel by the rows (up, to later values). */
    static void turn(Activity picker, int wheelId, int rows) {
        View wheel = picker.findViewById(wheelId);
        // Each row counts as 40 scaled pixels, and the sign is flipped so that positive rows drag
        // up: 2 rows on a density of 1 is a drag of -80.
        drag(wheel, -rows * 40 * wheel.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Picks a time on the picker the row opens, then done: the picker's result back on the light screen. */
    static void pickTime(Activity light, int rowId, int hours, int minutes) {
        light.findViewById(rowId).performClick();
        Activity picker = AppDriver.next(light);
        assertTrue(picker instanceof TimePickerActivityCM);
        turn(picker, R.id.wheelView_hour, hours);
        turn(picker, R.id.wheelView_minute, minutes);
        picker.findViewById(R.id.right_text).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not route a finished activity's result back to its caller, so the
        // picker's request intent, result code and result intent are handed to the light screen by
        // hand.
        shadowOf(light).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.run(100);
    }

    @Test
    public void theScheduleTimesAndDaysAreSavedToTheCamera() {
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        // Bits 1 to 5 with Sunday at bit 0, so only the five days after Sunday repeat before any
        // edit.
        camera.set("light.days", 0x3E);
        Activity settings = SettingEntries.settings("Living room");
        Activity light = lightScreen(settings);
        assertEquals("19:00", text(light, R.id.tv_turn_on_right));
        assertEquals("07:00", text(light, R.id.tv_turn_off_right));
        assertEquals(0x3E, days(light));

        // The on time goes from 19:00 up 2 hours and 30 minutes to 21:30; the off time goes from
        // 07:00 down 1 hour (negative rows drag down) and up 15 minutes to 06:15.
        pickTime(light, R.id.btn_turn_on, 2, 30);
        pickTime(light, R.id.btn_turn_off, -1, 15);
        assertEquals("21:30", text(light, R.id.tv_turn_on_right));
        assertEquals("06:15", text(light, R.id.tv_turn_off_right));
        RecyclerView list = light.findViewById(R.id.recyclerView);
        // Each tap toggles its day: position 0 adds bit 0 (0x3E to 0x3F) and position 5 removes
        // bit 5, leaving 0x1F.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        AppDriver.run(200);
        assertEquals(0x1F, days(light));
        // The title bar's right text saves, and the success toast marks the point at which the
        // camera holds the new values.
        light.findViewById(R.id.right_text).performClick();
        assertTrue(AppDriver.await(() -> ShadowToast.showedToast(light.getString(R.string.save_success))));
        assertEquals("21:30", camera.get("light.on"));
        assertEquals("06:15", camera.get("light.off"));
        assertEquals(0x1F, camera.get("light.days"));

        light.onBackPressed();
        assertTrue(light.isFinishing());
        // Reopened from the same settings screen, so the times and days shown are the ones read
        // back from the camera.
        Activity again = lightScreen(settings);
        assertEquals("21:30", text(again, R.id.tv_turn_on_right));
        assertEquals("06:15", text(again, R.id.tv_turn_off_right));
        assertEquals(0x1F, days(again));
    }

    @Test
    public void theSwitchTurnsEveryDayOff() {
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        Activity settings = SettingEntries.settings("Living room");
        Activity light = lightScreen(settings);
        SwitchButton button = light.findViewById(R.id.switch_button);
        assertFalse(button.isChecked());

        // The switch is toggled by a down and an up at its corner, 50 ms apart.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        AppDriver.run(200);
        assertTrue(button.isChecked());
        // Turning the switch on clears every repeat day and disables the on-time row, and the save
        // stores a mask of 0.
        assertEquals(0, days(light));
        assertFalse(light.findViewById(R.id.btn_turn_on).isEnabled());
        light.findViewById(R.id.right_text).performClick();
        assertTrue(AppDriver.await(() -> ShadowToast.showedToast(light.getString(R.string.save_success))));
        assertEquals(0, camera.get("light.days"));

        light.onBackPressed();
        Activity again = lightScreen(settings);
        assertTrue(((SwitchButton) again.findViewById(R.id.switch_button)).isChecked());
        assertEquals(0, days(again));
    }

    @Test
    public void leavingWithUnsavedEditsAsksWhetherToSaveThem() {
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        Activity light = lightScreen(SettingEntries.settings("Living room"));
        RecyclerView list = light.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.run(100);
        // With an unsaved edit, Back asks through a dialog instead of leaving.
        light.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.await(() -> ShadowToast.showedToast(light.getString(R.string.save_success))));
        assertEquals(0x7E, camera.get("light.days"));
        // The positive button saves the edit and keeps the screen open.
        assertFalse(light.isFinishing());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.run(100);
        light.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leaves without saving; even after 500 ms the camera still holds the
        // earlier 0x7E, without the second tap.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(light.isFinishing());
        AppDriver.run(500);
        assertEquals(0x7E, camera.get("light.days"));
    }
}
