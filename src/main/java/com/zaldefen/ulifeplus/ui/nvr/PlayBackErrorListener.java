package com.zaldefen.ulifeplus.ui.nvr;

import com.zaldefen.ulifeplus.views.PickerConfig;

/**
 * Picker callback that asks the presenter's view to download the picked item at the picked
 * position; the message and extra int are ignored.
 */
class PlayBackErrorListener implements PickerConfig.PickerListener {
    final PlayBackPresenter presenter;

    PlayBackErrorListener(PlayBackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPicked(String pickedItem, int pickedPosition, String message, int extraInt) {
        presenter.view.downloadFile(pickedItem, pickedPosition);
    }
}
