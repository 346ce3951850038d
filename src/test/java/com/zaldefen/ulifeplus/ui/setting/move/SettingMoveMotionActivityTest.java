package com.zaldefen.ulifeplus.ui.setting.move;

import android.app.Activity;

import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityTest;
import com.zaldefen.ulifeplus.views.MotionLevelView;
import com.zaldefen.ulifeplus.views.MoveMotionSelectView;
import com.zaldefen.ulifeplus.views.SettingItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zaldefen.ulifeplus.ui.setting.sound.SettingSoundMotionActivityTest.drag;
import static com.zaldefen.ulifeplus.ui.setting.sound.SettingSoundMotionActivityTest.openEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Motion detection: switch, sensitivity and the area grid, saved to the camera and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingMoveMotionActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void switchSensitivityAndAreasAreSavedAndReadBack() {
        SimCamera camera = CameraNetwork.find(StandIns.CAMERA);
        Activity main = AppDriver.mainScreen();
        Activity move = openEntry(main, R.id.siv_move_motion);
        assertTrue(move instanceof SettingMoveMotionActivityCM);
        SettingItemView on = move.findViewById(R.id.siv_move_switch);
        MoveMotionSelectView grid = move.findViewById(R.id.mmsv_select_view);
        assertTrue(on.isChecked());
        assertEquals(50, ((MotionLevelView) move.findViewById(R.id.mlv_move)).getLevel());
        assertTrue(grid.areAllSelected());

        // off, least sensitive, and only the top row and the last tile watched
        on.getChildAt(4).performClick();
        // By the assertions that follow, the bar's progress 10 is stored on the camera as 90 and
        // read back as a level of 0.
        drag(move.findViewById(R.id.mlv_move), 10);
        // With every tile already selected, this button clears them all, so only the tiles tapped
        // next remain selected.
        move.findViewById(R.id.btn_select_all).performClick();
        // Tile n maps to bit n - 1: tiles 1 to 4 give 0x000F and tile 16 gives 0x8000, together
        // 0x800F.
        for (int tile : new int[]{R.id.view_1, R.id.view_2, R.id.view_3, R.id.view_4, R.id.view_16}) {
            grid.findViewById(tile).performClick();
        }
        AppDriver.run(100);
        move.findViewById(R.id.right_text).performClick();
        // The screen finishes only after the save goes through, so the camera's values can be read
        // at this point.
        assertTrue(AppDriver.await(move::isFinishing));
        assertEquals(0, camera.get("motion.switch"));
        assertEquals(90, camera.get("motion.level"));
        assertEquals(0x800F, camera.get("motion.areas"));

        Activity again = openEntry(main, R.id.siv_move_motion);
        assertFalse(((SettingItemView) again.findViewById(R.id.siv_move_switch)).isChecked());
        assertEquals(0, ((MotionLevelView) again.findViewById(R.id.mlv_move)).getLevel());
        boolean[] areas = ((MoveMotionSelectView) again.findViewById(R.id.mmsv_select_view)).getViewItemSelectedStatus();
        // Tiles 1 to 4 (indices 0 to 3) and tile 16 (index 15) come back selected, and no others.
        for (int i = 0; i < 16; i++) {
            assertEquals("tile " + (i + 1), i < 4 || i == 15, areas[i]);
        }
    }
}
