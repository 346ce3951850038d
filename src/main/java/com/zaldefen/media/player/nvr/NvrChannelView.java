/*
 * Channel view used inside FourNvrPlayView that forwards player events to the parent's
 * PlayViewListener whenever one is set. Double taps arrive as onPlayerReady and single taps as
 * onPlayerClosed from GestureListener. Connection changes, flings and device results are ignored.
 */
package com.zaldefen.media.player.nvr;

import android.content.Context;

import com.obravia.platform.device.result.DevResult;

class NvrChannelView extends NvrPlayerView {
    final FourNvrPlayView parentView;

    NvrChannelView(FourNvrPlayView view, Context context) {
        super(context);
        this.parentView = view;
    }

    @Override
    public void onPlayerReady(NvrPlayerView currentChanView) {
        if (this.parentView.listener != null) {
            this.parentView.listener.onViewDoubleTap(currentChanView);
        }
    }

    @Override
    public void onPlayerClosed(NvrPlayerView currentChanView) {
        if (this.parentView.listener != null) {
            this.parentView.listener.onViewTap(currentChanView);
        }
    }

    @Override
    public void onConnectChanged(NvrPlayerView currentChanView, boolean isConnected) {
    }

    @Override
    public void onStreamChanged(NvrPlayerView view, int stream) {
        // Only the view that is currently singleView reports stream changes, passing the bound
        // device's uid.
        if (this.parentView.singleView.equals(view) && this.parentView.listener != null) {
            this.parentView.listener.onViewSwitched(view.getDevice().deviceUid, stream);
        }
    }

    @Override
    public void onVideoChanged(NvrPlayerView view, int orientation) {
    }

    @Override
    public void onDevResult(NvrPlayerView view, DevResult result) {
    }
}
