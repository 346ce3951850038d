/*
 * Posted one second after a successful setDevRing. It calls startDevRing(0), and when that returns
 * true it schedules SaveSuccessTask two seconds later.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import android.util.Log;

class StartMusicTask implements Runnable {
    final SoothingMusicPresenter presenter;

    StartMusicTask(SoothingMusicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Log.e("music","startmusic"+ presenter.currentIndex);
        if (presenter.device.startDevRing(0)) {
            presenter.handler.postDelayed(new SaveSuccessTask(this), 2000);
        }
    }
}
