package com.zaldefen.ulifeplus.ui.setting.music;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.setting.SettingEntries;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lullabies of a camera with a speaker, from their entry in the device's settings, on the
 * stand-in camera.
 */
@RunWith(RobolectricTestRunner.class)
public class SoothingMusicActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    static View row(Activity music, int position) {
        RecyclerView list = music.findViewById(R.id.recyclerView);
        // Scrolls the row into view first, because findViewHolderForAdapterPosition returns null
        // for a row that has no bound view holder.
        list.scrollToPosition(position);
        AppDriver.run(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.textView)).getText().toString();
    }

    /** The rows' names, the checked one marked with a star. */
    static List<String> rows(Activity music) {
        RecyclerView list = music.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = row(music, i).findViewById(R.id.textView);
            // Index 2 of the compound drawables is the right-hand one; the resource it was created
            // from tells the checked box from the unchecked one.
            int box = shadowOf(text.getCompoundDrawables()[2]).getCreatedFromResId();
            rows.add(text.getText() + (box == R.drawable.message_cbox_checked ? "*" : ""));
        }
        return rows;
    }

    static Activity musicScreen(Activity settings, String checked) {
        Activity music = SettingEntries.open(settings, R.id.siv_soothing_music);
        // Waits until the named row carries the star, which happens only after the screen has
        // loaded the camera's current track.
        assertTrue(AppDriver.await(() -> rows(music).contains(checked)));
        return music;
    }

    @Test
    public void aLullabyPlaysOnTheCameraAndStopStopsIt() {
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        Activity settings = SettingEntries.settings("Living room");
        Activity music = musicScreen(settings, "STOP*");
        // Seven rows, with STOP last and checked because the camera starts with nothing playing.
        assertEquals(List.of("Lullaby 1", "Lullaby 2", "Lullaby 3", "Lullaby 4", "Lullaby 5", "Lullaby 6", "STOP*"),
                rows(music));

        // Position 2 is "Lullaby 3", stored on the camera as track number 3 (counted from 1) and
        // playing.
        row(music, 2).performClick();
        assertTrue(AppDriver.await(() -> ShadowToast.showedToast(music.getString(R.string.save_success))));
        assertEquals(3, camera.get("music.no"));
        assertEquals(1, camera.get("music.playing"));
        music.onBackPressed();
        Activity again = musicScreen(settings, "Lullaby 3*");

        // Clears the earlier toast so that the next await cannot match the first save's message.
        ShadowToast.reset();
        // Position 6 is STOP, stored as track -1 with playing set to 0.
        row(again, 6).performClick();
        assertTrue(AppDriver.await(() -> ShadowToast.showedToast(music.getString(R.string.save_success))));
        assertEquals(-1, camera.get("music.no"));
        assertEquals(0, camera.get("music.playing"));
        again.onBackPressed();
        musicScreen(settings, "STOP*");
    }

    @Test
    public void leavingRightAfterAPickDropsThePendingStart() {
        SimCamera camera = CameraNetwork.get(StandIns.CAMERA);
        Activity settings = SettingEntries.settings("Living room");
        SoothingMusicActivity music = (SoothingMusicActivity) musicScreen(settings, "STOP*");
        row(music, 2).performClick();
        // the camera has taken the lullaby; its start is due one second later
        assertTrue(AppDriver.await(() -> !music.presenter.hasPendingChange()));
        // Leaving within that second must cancel the start: 1100 ms later the camera still is not
        // playing, and the list still shows STOP checked.
        music.onBackPressed();
        AppDriver.run(1100);
        assertEquals(0, camera.get("music.playing"));
        musicScreen(settings, "STOP*");
    }
}
