package com.zaldefen.ulifeplus.ui.nvr;

import com.zaldefen.ulifeplus.views.PickerConfig;

/**
 * Picker callback that asks the presenter's view to play a file, using the message and extra int;
 * the picked item and position are ignored.
 */
class PlayBackStatusListener implements PickerConfig.PickerListener {
    final PlayBackPresenter presenter;

    PlayBackStatusListener(PlayBackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPicked(String pickedItem, int pickedPosition, String message, int extraInt) {
        presenter.view.playFile(message, extraInt);
    }
}
