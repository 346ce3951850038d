/*
 * Holds the music list and drives the device's lullaby ring. loadDataList builds one map per track
 * from resource arrays chosen by the device's lullabyType, then asks the device for its current
 * ring, and onDevResult marks that track selected. selectedIndex is the row the user picked and
 * currentIndex the row the device is known to use, so hasPendingChange is true while they differ.
 * A successful setDevRing posts StartMusicTask after one second, and an accepted start posts
 * SaveSuccessTask two seconds later, both on one Handler.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import android.os.Handler;
import android.util.Log;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevRingResult;
import com.zaldefen.media.player.AudioPlayer;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoothingMusicPresenter extends BasePresenter<SoothingMusicView>
        implements SoothingMusicContract {
    /**
     * This is the object getMusicList hands to the adapter. loadDataList appends to it without
     * clearing it first.
     */
    private List<Map<ItemKey, Object>> musicList = new ArrayList<>();
    private int selectedIndex = 0;

    /**
     * Bound to the looper of the thread that creates the presenter. It carries StartMusicTask and
     * SaveSuccessTask, and stopPlayer clears it.
     */
    Handler handler = new Handler();

    /**
     * Index of the track the device is known to use. It keeps its previous value when no RingNo
     * matches.
     */
    int currentIndex = 0;


    public enum ItemKey {
        MusicName, Selected, PlayRawId, RingNo
    }

    @Override
    public void onResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String devId, DevResult result) {
        DevResult.DevCmd devCmd = result.getDevCmd();
        // A matching RingNo becomes currentIndex, or the -1 STOP entry does when the device is not
        // playing. With no match, the previous index is kept.
        if (devCmd == DevResult.DevCmd.getDevRing) {//获取报警铃声值
                if (result.getResponseCode() == 0) {
                    showScanProgress();
                    GetDevRingResult getDevRingResult = (GetDevRingResult) result;
                    Log.e("SoothingMusicPresenter", "onDevEvent >>> result.getRingSrcNo()=" + getDevRingResult.getRingSrcNo());
                    if (getDevRingResult.isPlaying()) {
                        for (int i = 0; i < musicList.size(); i++) {
                            // Example: ringSrcNo 3 with RingNos 1, 3, 5 gives currentIndex 1.
                            if ((int) musicList.get(i).get(ItemKey.RingNo) == getDevRingResult.getRingSrcNo()) {
                                currentIndex = i;
                                break;
                            }
                        }
                    }else{
                        for (int i = 0; i < musicList.size(); i++) {
                            if ((int) musicList.get(i).get(ItemKey.RingNo) == -1) {
                                currentIndex = i;
                                break;
                            }
                        }
                        Log.e("music","music"+currentIndex);
                    }
                } else {
                    showShortToast(ErrorMessages.getErrorMessage(result.getResponseCode()));
                }
                // This runs even after an error response, marking the last known currentIndex
                // again.
                musicList.get(currentIndex).put(ItemKey.Selected, true);
                selectedIndex = currentIndex;
                view.updateItem(selectedIndex);
        } else if (devCmd == DevResult.DevCmd.setDevRing) {//设置铃声值
                if (result.getResponseCode() == 0) {
                    // The device accepted the ring, so the selection becomes current and
                    // hasPendingChange turns false.
                    currentIndex = selectedIndex;
                    handler.postDelayed(new StartMusicTask(this), 1000);
                } else {
                    showShortToast(activity.getString(R.string.message_save_failed));
                }
        } else if (devCmd == DevResult.DevCmd.stopDevRing) {//设置铃声值
                if (result.getResponseCode() == 0) {
                    int RingNo = (int) musicList.get(selectedIndex).get(ItemKey.RingNo);
                    // The stop succeeded, so the selected ring is sent now. Its setDevRing answer
                    // continues in the branch above.
                    device.setDevRing(0, RingNo);
                    Log.e("music","setMusic"+RingNo);
                }
        }
    }

    public void playMusic(int position) {

        ((String) musicList.get(position).get(ItemKey.MusicName)).equalsIgnoreCase("STOP");
        // With is_voxx, the device plays the ring itself, and it is stopped and set again only
        // when the pick differs from currentIndex. Otherwise the track plays locally from its raw
        // resource.
        if (activity.getResources().getBoolean(R.bool.is_voxx)){
            if (hasPendingChange()) {

                showScanSuccess();
                device.stopDevRing(0);
            }
        }else{
            int playRawId = (int) musicList.get(position).get(ItemKey.PlayRawId);
            AudioPlayer.getInstance().playResource(activity, playRawId);
        }

    }

    public void selectMusic(int position) {
        // Tapping the same row again changes nothing and refreshes no rows.
        if (selectedIndex == position) {
            return;
        }
        musicList.get(selectedIndex).put(ItemKey.Selected, false);
        musicList.get(position).put(ItemKey.Selected, true);

        // Both the old row and the new row are redrawn. Example: selectedIndex 0 and a tap on row
        // 2 refresh rows 0 and 2, then selectedIndex becomes 2.
        view.updateItem(selectedIndex);
        view.updateItem(position);

        selectedIndex = position;

    }


    public List<Map<ItemKey, Object>> getMusicList() {
        return musicList;
    }

    public boolean hasPendingChange() {
        return currentIndex != selectedIndex;
    }

    public void loadDataList() {
        // Without a known device or lullaby support, the list stays empty and no request is sent.
        DevCap devCap = (DeviceManager.getInstance().getDevice(deviceId) == null) ? null : DeviceManager.getInstance().getDevice(deviceId).getDevCap();
        if (null != devCap && devCap.isSupportLullaby) {
            int[] ringNos;
            String[] playRawIds, musicNames;
            showScanSuccess();
            // lullabyType 1 and 2 each pick their own arrays. Any other value falls to the _3 set.
            ringNos = activity.getResources().getIntArray(devCap.lullabyType == 1 ? R.array.soothing_music_ring_no : devCap.lullabyType == 2 ? R.array.soothing_music_ring_no_2 : R.array.soothing_music_ring_no_3);
            playRawIds = activity.getResources().getStringArray(devCap.lullabyType == 1 ? R.array.soothing_music_play_raw_id : devCap.lullabyType == 2 ? R.array.soothing_music_play_raw_id_2 : R.array.soothing_music_play_raw_id_3);
            musicNames = activity.getResources().getStringArray(devCap.lullabyType == 1 ? R.array.soothing_music_list : devCap.lullabyType == 2 ? R.array.soothing_music_list_2 : R.array.soothing_music_list_3);
            // The three arrays are parallel and indexed over ringNos, so the other two need at
            // least as many entries.
            for (int i = 0; i < ringNos.length; i++) {
                int ringNo = ringNos[i];
                String playRawIdStr = playRawIds[i];
                // getIdentifier returns 0 when no raw resource has that name.
                int playRawId = activity.getResources().getIdentifier(playRawIdStr, "raw", activity.getPackageName());
                String musicName = musicNames[i];
                AppLogger.logInfo("SoothingMusicPresenter", "loadDataList >>> musicName=" + musicName + "  >>> playRawId=" + playRawId + "  >>> ringNo=" + ringNo);
                Map<ItemKey, Object> valueMap = new HashMap<>();
                valueMap.put(ItemKey.MusicName, musicName);
                valueMap.put(ItemKey.RingNo, ringNo);
                valueMap.put(ItemKey.Selected, false);
                valueMap.put(ItemKey.PlayRawId, playRawId);
                musicList.add(valueMap);
            }
            // The extra STOP row with RingNo -1 exists only under is_voxx. onDevResult selects it
            // when the device is idle.
            if (activity.getResources().getBoolean(R.bool.is_voxx)) {
                Map<ItemKey, Object> valueMap = new HashMap<>();
                valueMap.put(ItemKey.MusicName, "STOP");
                valueMap.put(ItemKey.RingNo, -1);
                valueMap.put(ItemKey.Selected, false);
                valueMap.put(ItemKey.PlayRawId, -1);
                musicList.add(valueMap);
            }
            view.setMusicList(musicList);
            // The request goes out after the list is set, because the reply indexes into
            // musicList.
            device.getDevRing(0);
        }
    }

    /*停止播放器*/
    public void stopPlayer() {
        AudioPlayer.getInstance().release();
        // the screen is leaving: a start still pending would reach the device after detachView
        handler.removeCallbacksAndMessages(null);
    }

    /*保存数据*/
    public void saveData() {
        showScanSuccess();
        // Sends the selected row's ring. The answer arrives in the setDevRing branch of
        // onDevResult.
        int ringNo = (int) musicList.get(selectedIndex).get(ItemKey.RingNo);
        AppLogger.logInfo("SoothingMusicPresenter", "saveData >>> ringNo=" + ringNo);
        device.setDevRing(0, ringNo);
    }
}
