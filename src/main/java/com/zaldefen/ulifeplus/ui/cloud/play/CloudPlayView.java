/*
 * Is the view side of the cloud playback screen, the calls a presenter uses to drive the UI. It
 * pushes dates, devices, record and alarm lists, status text, play range and control state into
 * the view. It reads back the selected time, the play time and the player control. Record and
 * alarm events always travel as two separate lists of CameraEvent.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;

import com.zaldefen.media.player.PlayerControl;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.views.timeline.model.AlarmType;
import com.zaldefen.ulifeplus.views.timeline.model.CameraEvent;

import java.util.List;

public interface CloudPlayView {

    CameraEvent findAlarmRecord(AlarmType alarmType, long alarmTime);

    long getSelectedTime();

    void showDate(String date);

    void showDevice(Device device);

    void showErrorText(String text);

    void showStatus(int status, String message);

    void appendRecordList(List<CameraEvent> records, List<CameraEvent> alarms);

    void updateRecordList(List<CameraEvent> records, List<CameraEvent> alarms);

    void setRecordButton(boolean recording);

    void setScale(int scale);

    void hidePreview();

    void removeDevice(Device device);

    void setDeviceUid(String uid);

    void showLoading();

    void setPlayRange(long startTime, long endTime);

    void setAudioEnabled(boolean enabled);

    void setSpeakerEnabled(boolean enabled);

    void setTalkEnabled(boolean enabled);

    void setDeviceList(List<Device> devices);

    void setDeviceAdapter(ArrayAdapter<String> adapter);

    void addDevice(Device device);

    void setOrientation(int orientation);

    void setPlayMode(int mode);

    void setPreviewImage(String url, Drawable placeholder);

    void setDateList(List<String> dates, boolean clear);

    void setSpinnerPosition(int position);

    void seekTo(boolean play, long time);

    void resumePlay();

    void stopLoading();

    void setControlsEnabled(boolean enabled, boolean force);

    /**
     * Exposes the player itself, so callers can drive playback directly rather than only through
     * the methods of this interface.
     */
    PlayerControl getPlayer();

    void notifyDataChanged();

    void refreshPlayback();

    long getPlayTime();

    void updatePlayTime(long playTime);

    void stopPlayback();

    boolean canPlayDevice(boolean showDialog, String uid, boolean force);
}
