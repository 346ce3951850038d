package com.zaldefen.ulifeplus.ui.backplay.file;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.AppDriver;
import com.zaldefen.ulifeplus.StandIns;
import com.zaldefen.ulifeplus.ui.backplay.date.BackPlayDatesActivityTest;
import com.zaldefen.ulifeplus.util.FileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SD-card files of a day and type on the stand-in camera (each day a video at 09:00 and an
 * alarm video at 15:00, and an alarm picture at 15:00 on the last two days), reached from the live
 * view's playback button.
 */
@RunWith(RobolectricTestRunner.class)
public class BackPlayFileListActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /**
     * UTC midnight of the current day, in seconds, found by whole-day division. For example,
     * 1_000_000_000_000 ms gives 1_000_000_000 s, 11574 days, and 999_993_600 s.
     */
    static final long TODAY = System.currentTimeMillis() / 1000 / 86400 * 86400;

    /** The name of the camera's file of today made at the time (UTC seconds of the day). */
    static String file(long second, String extension) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Seconds are turned back into milliseconds for Date. For example, second 15 * 3600 gives
        // a name ending in "150000.mp4".
        return format.format(new Date((TODAY + second) * 1000)) + extension;
    }

    static String video(int hour) {
        // The 3600L keeps the multiplication in long.
        return file(hour * 3600L, ".mp4");
    }

    static SimCamera camera() {
        return CameraNetwork.find(StandIns.CAMERA);
    }

    /** Opens the days and taps the day (0 today); its types screen. */
    static Activity openTypes(int day) {
        Activity days = BackPlayDatesActivityTest.openDays();
        RecyclerView dayList = days.findViewById(R.id.lrv_view);
        // Waits for the three days with files, newest first, so index 0 is today and 2 is two days
        // ago.
        assertTrue(AppDriver.await(() -> dayList.getChildCount() == 3));
        dayList.getChildAt(day).performClick();
        return AppDriver.next(days);
    }

    /** Taps the type's row (video_rl, photo_rl); the file list once the camera answered. */
    static BackPlayFileListActivity openFiles(Activity types, int typeRow) {
        // a tap in the same frame as the one before (the back arrow) is dropped, as on a phone
        AppDriver.run(100);
        types.findViewById(typeRow).performClick();
        BackPlayFileListActivity files = (BackPlayFileListActivity) AppDriver.next(types);
        // The wait ends either when rows arrive or when the empty tip shows, so the helper also
        // serves days without files of the type.
        assertTrue(AppDriver.await(() -> files.adapter.getItemCount() > 0
                || files.mTvNoFilesTip.getVisibility() == View.VISIBLE));
        return files;
    }

    static BackPlayFileListActivity todaysVideos() {
        return openFiles(openTypes(0), R.id.video_rl);
    }

    /** The row at the position, scrolled into view. */
    static View row(BackPlayFileListActivity files, int position) {
        // A RecyclerView binds holders only for positions in view, so the list is scrolled first
        // and given 100 ms to lay out; otherwise findViewHolderForAdapterPosition would return
        // null.
        files.mLrvFileList.scrollToPosition(position);
        AppDriver.run(100);
        return files.mLrvFileList.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The file names of the list's rows, top first. */
    static List<String> names(BackPlayFileListActivity files) {
        List<String> names = new ArrayList<>();
        // Goes through row for each position, so rows below the fold are scrolled in and bound
        // before their names are read.
        for (int i = 0; i < files.adapter.getItemCount(); i++) {
            names.add(((TextView) row(files, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Moves are spaced 10 ms apart along a straight line. For example, a drag from y 10 to y
        // 510 is at y 160 on move 3.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        // The up comes 200 ms after the down, at the end point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * Pulls the list down past the refresh distance and lets the spinner settle: its animation
     * ends on the frames the screen draws, drawn here by hand once its time is up.
     */
    static void pull(SwipeRefreshLayout layout) {
        // Starts 10 px below the top and ends at the bottom edge, which is past the refresh
        // distance.
        drag(layout, layout.getWidth() / 2f, 10, layout.getWidth() / 2f, layout.getHeight());
        for (int i = 0; i < layout.getChildCount(); i++) {
            Animation spinner = layout.getChildAt(i).getAnimation();
            if (spinner != null) {
                // Moves each running animation's start back by its full duration plus 1 ms, so the
                // next draw finds it already over.
                spinner.setStartTime(layout.getDrawingTime() - spinner.computeDurationHint() - 1);
            }
        }
        // The layout is drawn into an off-screen bitmap, which plays the frames the animation
        // needs to reach its end.
        Canvas frame = new Canvas(Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888));
        layout.draw(frame);
        layout.draw(frame);
    }

    /**
     * Taps the row of a file not downloaded yet and confirms the download on mobile data; its
     * progress dialog once the first part arrived.
     */
    static Dialog download(BackPlayFileListActivity files, int position) {
        row(files, position).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // On mobile data, tapping a file not yet downloaded first asks for confirmation; the
        // latest dialog must be that question.
        assertEquals(files.getString(R.string.not_wifi_download_file), ((TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        confirm.findViewById(R.id.btn_sure).performClick();
        Dialog progress = files.downloadDialog;
        assertTrue(progress.isShowing());
        ProgressBar bar = progress.findViewById(R.id.pb_load_progress);
        // Waits for the first part of the file so the caller gets a download that is already under
        // way.
        assertTrue(AppDriver.await(() -> bar.getProgress() > 0));
        return progress;
    }

    /** Taps the row of a downloaded file: the phone's viewer is asked to show it as the type. */
    static void assertOpens(BackPlayFileListActivity files, int position, String type) {
        row(files, position).performClick();
        // Takes the intent the tap started; that intent asks the phone's viewer to open the file.
        Intent open = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(type, open.getType());
    }

    @Test
    public void aDayAndTypeListTheirFilesNewestFirst() {
        Activity types = openTypes(0);
        BackPlayFileListActivity videos = openFiles(types, R.id.video_rl);
        assertEquals("Videos", videos.mTextTitle.getText().toString());
        // Today holds the video at 09:00 and the alarm video at 15:00, listed newest first.
        assertEquals(Arrays.asList(video(15), video(9)), names(videos));
        videos.mBackImg.performClick();
        BackPlayFileListActivity pictures = openFiles(types, R.id.photo_rl);
        assertEquals("Photos", pictures.mTextTitle.getText().toString());
        // Today has only the alarm picture at 15:00.
        assertEquals(Collections.singletonList(file(15 * 3600, ".jpg")), names(pictures));
        assertEquals("64.0 KB", ((TextView) row(pictures, 0).findViewById(R.id.tv_file_size)).getText().toString());
    }

    @Test
    public void pullToRefreshAddsTheNewFilesButNotInEditMode() {
        BackPlayFileListActivity videos = todaysVideos();
        // The record at 20:00 is added after the list has loaded, so only a refresh can show it.
        camera().addSdRecord(TODAY + 20 * 3600, 60, 1);
        // Turns edit mode on; the pull below is then refused with a toast.
        videos.mRightText.performClick();
        pull(videos.mSwipeRefreshLay);
        assertEquals(videos.getString(R.string.refresh_in_edit_model_tips), ShadowToast.getTextOfLatestToast());
        AppDriver.run(1000);
        // A second later the list still has only the two files it loaded.
        assertEquals(2, videos.adapter.getItemCount());

        // Turns edit mode off again, so this pull reads the camera and shows the new record at the
        // top.
        videos.mRightText.performClick();
        pull(videos.mSwipeRefreshLay);
        assertTrue(AppDriver.await(() -> videos.adapter.getItemCount() == 3));
        assertEquals(Arrays.asList(video(20), video(15), video(9)), names(videos));
        assertFalse(videos.mSwipeRefreshLay.isRefreshing());
    }

    @Test
    public void scrollingToTheEndLoadsTheOlderFiles() {
        // Ten records from 10:00 to 10:09 make twelve videos with the 09:00 and 15:00 ones, but
        // only ten arrive at first.
        for (int minute = 0; minute < 10; minute++) {
            camera().addSdRecord(TODAY + 10 * 3600 + minute * 60, 60, 0);
        }
        BackPlayFileListActivity videos = todaysVideos();
        assertEquals(10, videos.adapter.getItemCount());
        RecyclerView list = videos.mLrvFileList;
        // Drags the list up, at most ten times, until more items are loaded.
        for (int i = 0; i < 10 && videos.adapter.getItemCount() == 10; i++) {
            drag(list, list.getWidth() / 2f, list.getHeight() - 10, list.getWidth() / 2f, 10);
            AppDriver.run(500);
        }
        assertTrue(AppDriver.await(() -> videos.adapter.getItemCount() == 12));
        // Newest first, the rows run 15:00, then 10:09 down to 10:01, which fill the first ten.
        // The two older files, 10:00 and 09:00, come after them, at positions 10 and 11.
        assertEquals(Arrays.asList(file(10 * 3600 + 60, ".mp4"), file(10 * 3600, ".mp4"), video(9)),
                names(videos).subList(9, 12));
    }

    @Test
    public void aDayWithoutFilesOfTheTypeShowsTheEmptyTip() {
        // The alarm picture exists only on the last two days, so day 2 has no pictures.
        BackPlayFileListActivity pictures = openFiles(openTypes(2), R.id.photo_rl);
        assertEquals(View.VISIBLE, pictures.mTvNoFilesTip.getVisibility());
        assertEquals("No data", pictures.mTvNoFilesTip.getText().toString());
        assertEquals(0, pictures.adapter.getItemCount());
    }

    @Test
    public void downloadSavesTheVideoWithItsProgressThenItPlays() {
        BackPlayFileListActivity videos = todaysVideos();
        Dialog progress = download(videos, 0);
        assertTrue(AppDriver.await(() -> !progress.isShowing()));
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pb_load_progress)).getProgress());
        // The 15:00 video, 94 KB on the camera, is saved under the camera's video folder with its
        // own name and full size.
        assertEquals(94 * 1024, new File(FileUtils.getVideoPath(StandIns.CAMERA), video(15)).length());
        assertOpens(videos, 0, "video/*");
    }

    @Test
    public void aDownloadCancelledOrCutOffLeavesNoFile() {
        BackPlayFileListActivity videos = todaysVideos();
        File saved = new File(FileUtils.getVideoPath(StandIns.CAMERA), video(9));
        // Position 1 is the 09:00 video.
        Dialog progress = download(videos, 1);
        progress.findViewById(R.id.btn_cancel_download).performClick();
        assertFalse(progress.isShowing());
        AppDriver.run(1000);
        // After cancelling and waiting a second, no partial file is left.
        assertFalse(saved.exists());

        Dialog again = download(videos, 1);
        // Taking the camera offline cuts the second download while it runs.
        camera().setOnline(false);
        assertTrue(AppDriver.await(() -> !again.isShowing()));
        assertEquals(videos.getString(R.string.download_err), ShadowToast.getTextOfLatestToast());
        assertFalse(saved.exists());
    }

    @Test
    public void aPictureDownloadsOnWifiWithoutAskingAndOpensButNotOffline() {
        BackPlayFileListActivity pictures = openFiles(openTypes(0), R.id.photo_rl);
        ShadowConnectivityManager network = shadowOf(AppDriver.app().getSystemService(ConnectivityManager.class));
        // With no active network, the tap shows a toast and never creates the download dialog.
        network.setActiveNetworkInfo(null);
        row(pictures, 0).performClick();
        assertEquals(pictures.getString(R.string.net_un_connect), ShadowToast.getTextOfLatestToast());
        assertNull(pictures.downloadDialog);

        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // On wifi the tap downloads at once, without the confirmation that mobile data gets.
        row(pictures, 0).performClick();
        assertTrue(pictures.downloadDialog.isShowing());
        assertTrue(AppDriver.await(() -> !pictures.downloadDialog.isShowing()));
        assertOpens(pictures, 0, "image/*");
    }

    @Test
    public void selectedFilesAreDeletedFromTheCameraAndTheList() {
        // A 12:00 record makes the list 15:00, 12:00, 09:00.
        camera().addSdRecord(TODAY + 12 * 3600, 60, 0);
        Activity types = openTypes(0);
        BackPlayFileListActivity videos = openFiles(types, R.id.video_rl);
        videos.mRightText.performClick();
        assertEquals(View.VISIBLE, videos.mSelectMenu.getVisibility());
        row(videos, 0).performClick();
        // Selects the 15:00 and 09:00 rows and leaves the 12:00 row.
        row(videos, 2).performClick();
        videos.mBtnDelete.performClick();
        assertTrue(AppDriver.await(() -> videos.adapter.getItemCount() == 1));
        assertEquals(Collections.singletonList(video(12)), names(videos));
        // Edit mode ends once the deletion is done.
        assertEquals(View.GONE, videos.mSelectMenu.getVisibility());

        videos.mBackImg.performClick();
        // Opening the list again from the same types screen reads the camera anew, so the files
        // must be gone from the camera too.
        assertEquals(Collections.singletonList(video(12)), names(openFiles(types, R.id.video_rl)));
    }

    @Test
    public void aRowSwipedOpenIsDeletedWithItsMenu() {
        BackPlayFileListActivity videos = todaysVideos();
        ViewGroup row = (ViewGroup) row(videos, 1);
        // Swipes the 09:00 row from its right edge to its left.
        drag(row, row.getWidth() - 10, row.getHeight() / 2f, 10, row.getHeight() / 2f);
        AppDriver.run(500);
        // The row's first child is the menu the swipe uncovers, and that menu's first child is its
        // delete button.
        View delete = ((ViewGroup) row.getChildAt(0)).getChildAt(0);
        assertEquals(View.VISIBLE, row.getChildAt(0).getVisibility());
        delete.performClick();
        assertTrue(AppDriver.await(() -> videos.adapter.getItemCount() == 1));
        assertEquals(Collections.singletonList(video(15)), names(videos));
    }
}
