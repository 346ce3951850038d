/*
 * A PlayerView subclass whose callbacks feed a MultiVideoPlayView. Most events reach the play
 * view's onAddDevPlayListener only when they come from its current singleView. Events that pass a
 * deviceUid also need the view's device to be set. Capability events are further limited to
 * screenType 11. The ready, switched, loaded and selected callbacks instead change which view is
 * selected. The loaded callback only reaches the listener in screenType 10.
 */
package com.zaldefen.media.player;

import android.content.Context;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.DevCap;
import base.core.player.type.MediaFrameType;
import base.core.player.type.PlayRecordEvent;
import debug.log.core.impl.AppLogger;

/**
 * 播放页面回调
 */
class PlayViewListener extends PlayerView {
    final MultiVideoPlayView playView;

    PlayViewListener(MultiVideoPlayView playView, Context context) {
        super(context);
        this.playView = playView;
    }

    @Override
    public void onFrameData(PlayerView view, MediaFrameType decType, byte[] data, String aiInfo) {
        // Frames from any other view, or arriving with no listener or no device, are dropped
        // without notice.
        if (playView.singleView.equals(view) && playView.onAddDevPlayListener != null &&
                view.getDevice() != null) {
            playView.onAddDevPlayListener.onAddDevData(view.getDevice().deviceUid, decType, data, aiInfo);
        }
    }

    @Override
    public void onStreamInfo(PlayerView view, PlayRecordEvent recordEvent, long st, long dt) {
        if (playView.singleView.equals(view) && playView.onAddDevPlayListener != null
                && view.getDevice() != null) {
            playView.onAddDevPlayListener.onAddDevProgress(view.getDevice().deviceUid, recordEvent, st, dt);
        }
    }

    @Override
    public void onDevResult(PlayerView view, DevResult devResult) {
        // There is no device check here because the result is forwarded without a uid.
        if (playView.singleView.equals(view) && playView.onAddDevPlayListener != null) {
            playView.onAddDevPlayListener.onAddDevResult(devResult);
        }
    }

    @Override
    public void onDevCap(PlayerView view, DevCap cap) {
        if (playView.singleView.equals(view) && playView.onAddDevPlayListener != null
                && playView.screenType == 11) {
            if (view.getDevice() != null) {
                playView.onAddDevPlayListener.onAddDevCapability(view.getDevice().deviceUid, cap);
            }
        }
    }

    @Override
    public void onDevPlay(PlayerView view, boolean isPlaySuccess) {
        AppLogger.log("play", "onDevPlay:" + playView.singleView.equals(view) + "::" + (playView.onAddDevPlayListener != null));
        if (playView.singleView.equals(view) && playView.onAddDevPlayListener != null) {
            playView.onAddDevPlayListener.onAddDevLoading(isPlaySuccess);
        }
    }

    @Override
    public void onDevStatus(PlayerView view, int status) {
        if (playView.singleView.equals(view) && playView.onAddDevPlayListener != null
                && view.getDevice() != null) {
            playView.onAddDevPlayListener.onAddDevStatus(view.getDevice().deviceUid, status);
        }
    }

    @Override
    public void onCodeChanged(PlayerView view, int code) {
        if (playView.singleView.equals(view) && playView.onAddDevPlayListener != null) {
            playView.onAddDevPlayListener.onAddDevError(code);
        }
    }

    /**
     * Records this view as addDevSelectedView, selects it and calls updateSelection with null.
     * Only after that does the listener get onAddDevBegin.
     */
    @Override
    public void onDevReady(PlayerView view) {
        playView.addDevSelectedView = view;
        //选中此view
        playView.selectSingleView(view);
        playView.updateSelection(null);
        if (playView.onAddDevPlayListener != null) {
            playView.onAddDevPlayListener.onAddDevBegin();
        }
    }

    @Override
    public void onDevSwitched(PlayerView view) {
        playView.selectSingleView(view);
        playView.updateSelection(null);
    }

    /**
     * Returns true as soon as any other entry in playViews has a device. The view itself and empty
     * views do not count, so a list holding only this view gives false.
     */
    @Override
    public boolean hasOtherDevice(PlayerView view) {
        boolean hasOtherDevice = false;

        for (PlayerView v : playView.playViews) {
            if (!v.equals(view) && (v.getDevice() != null)) {
                hasOtherDevice = true;
                break;
            }
        }

        return hasOtherDevice;
    }

    /**
     * updateSelection(null) runs in every case. Only in screenType 10, with a listener and a
     * device present, does this view become singleView and the listener get onAddDevFinish with
     * its uid.
     */
    @Override
    public void onDevLoaded(PlayerView view) {
        playView.updateSelection(null);

        if (playView.onAddDevPlayListener != null
                && playView.screenType == 10) {
            if (view.getDevice() != null) {
                playView.singleView = view;
                playView.onAddDevPlayListener.onAddDevFinish(view.getDevice().deviceUid);
            }
        }
    }

    /**
     * The listener gets onAddDevCancel first. This view is then selected, passed to
     * updateSelection and stored as singleView, so later forwards in this class come from it.
     */
    @Override
    public void onDevSelected(PlayerView view) {
        if (playView.onAddDevPlayListener != null) {
            playView.onAddDevPlayListener.onAddDevCancel();
        }

        playView.selectSingleView(view);
        playView.updateSelection(view);
        playView.singleView = view;
    }
}
