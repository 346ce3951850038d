/*
 * Records one video and takes two pictures from a camera's live view, then checks the gallery
 * opened from settings. It covers what the gallery lists, opening a picture, deleting by swipe and
 * deleting by selection. saved takes each file's path from the latest toast, row scrolls a
 * position into view before reading its holder, and withText searches a view tree for a text. The
 * gallery shows one kind of file at a time: videos first, then pictures after btn_picture.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.play.PlayActivity;
import com.zaldefen.ulifeplus.ui.play.PlayActivityTest;
import com.zaldefen.ulifeplus.ui.setting.SettingEntries;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pictures and videos saved from a camera's live view, listed from the gallery entry of the
 * device's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /** The file the latest toast says was saved (it starts with the prefix). */
    static File saved(Activity play, int prefix) {
        // The toast text must be the prefix string followed immediately by the path. Any other
        // text fails with the toast as the message, and a missing toast fails instead of throwing.
        String toast = ShadowToast.getTextOfLatestToast();
        String start = play.getString(prefix);
        assertTrue(toast, toast != null && toast.startsWith(start));
        return new File(toast.substring(start.length()));
    }

    static View row(Activity gallery, int position) {
        RecyclerView list = gallery.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        AppDriver.run(100);
        // Throws NullPointerException if the position still has no bound holder after the run.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names of the files the list shows. */
    static List<String> names(Activity gallery) {
        RecyclerView list = gallery.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(gallery, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    static View withText(View root, String text) {
        // Searches depth first, checking the root before its children, and returns the first
        // TextView whose text equals the string, or null if none does.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void picturesAndVideosFromTheLiveViewAreListedOpenedAndDeleted() {
        Activity settings = SettingEntries.settings("Living room");
        // Back from settings opens the live view, where the capture and record controls are.
        settings.findViewById(R.id.back_img).performClick();
        Activity play = AppDriver.next(settings);
        View capture = play.findViewById(R.id.sb_capture);
        // the controls are enabled when the camera reports its switch, before its first picture:
        // recording needs the picture
        assertTrue(AppDriver.await(() -> capture.isEnabled() && PlayActivityTest.playing((PlayActivity) play)));
        View record = play.findViewById(R.id.ibtn_play_record);
        record.performClick();
        // Videos are written under the app's external files directory, in a folder per account and
        // camera.
        File videos = new File(play.getExternalFilesDir(null), StandIns.ACCOUNT + "/" + StandIns.CAMERA + "/video");
        // more than a second of the camera's stream: a shorter one is not kept
        assertTrue(AppDriver.await(() -> videos.listFiles() != null && videos.listFiles().length == 1
                && videos.listFiles()[0].length() > 64 * 1024));
        record.performClick();
        // The 200 run lets the save toast appear before saved reads it.
        AppDriver.run(200);
        File video = saved(play, R.string.save_video_path);
        capture.performClick();
        AppDriver.run(200);
        File first = saved(play, R.string.save_pic_path);
        // await waits until the picture file exists on disk.
        assertTrue(AppDriver.await(first::isFile));
        capture.performClick();
        AppDriver.run(200);
        File second = saved(play, R.string.save_pic_path);
        assertTrue(AppDriver.await(second::isFile));

        // The right image opens the settings screen from the live view.
        play.findViewById(R.id.right_img).performClick();
        Activity gallery = SettingEntries.open(AppDriver.next(play), R.id.siv_gallery);
        assertTrue(gallery instanceof GalleryActivityCM);
        // Only the recorded video is listed at first.
        assertEquals(List.of(video.getName()), names(gallery));
        // a swipe to the left shows the row's delete button
        View row = row(gallery, 0);
        float y = row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A drag from 10 px inside the right edge, through the middle, to 10 px from the left over
        // 100 is the left swipe.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, row.getWidth() / 2f, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y, 0));
        AppDriver.run(500);
        // The delete button is found by its text, searched inside the swiped row.
        View delete = withText(row, gallery.getString(R.string.message_delete));
        assertTrue(delete.isShown());
        delete.performClick();
        AppDriver.run(500);
        assertEquals(List.of(), names(gallery));
        assertFalse(video.exists());
        gallery.findViewById(R.id.btn_picture).performClick();
        AppDriver.run(100);
        // newest first
        assertEquals(List.of(second.getName(), first.getName()), names(gallery));

        row(gallery, 1).performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("image/*", open.getType());
        assertTrue(open.getData().toString().endsWith(first.getName()));

        // right_text enters selection mode, in which a row click ticks its checkbox instead of
        // opening the file.
        gallery.findViewById(R.id.right_text).performClick();
        row(gallery, 0).performClick();
        assertTrue(((CheckBox) row(gallery, 0).findViewById(R.id.cbox_select)).isChecked());
        gallery.findViewById(R.id.btn_delete).performClick();
        AppDriver.run(100);
        assertEquals(List.of(first.getName()), names(gallery));
        assertTrue(!second.exists() && first.exists());

        // right_text is tapped again before select all, and the only remaining row is then ticked.
        gallery.findViewById(R.id.right_text).performClick();
        AppDriver.run(100);
        gallery.findViewById(R.id.btn_selectAll).performClick();
        AppDriver.run(100);
        assertTrue(((CheckBox) row(gallery, 0).findViewById(R.id.cbox_select)).isChecked());
        gallery.findViewById(R.id.btn_delete).performClick();
        AppDriver.run(100);
        assertEquals(List.of(), names(gallery));
        assertTrue(!first.exists());
        // Once the last file is deleted, the no-files tip shows.
        assertTrue(gallery.findViewById(R.id.tv_noFilesTip).isShown());
    }
}
