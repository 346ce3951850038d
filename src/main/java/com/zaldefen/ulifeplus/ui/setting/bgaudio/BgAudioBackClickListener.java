/*
 * A debounced click listener that passes back-image taps from the view binding to the activity's
 * OnClick.
 */
package com.zaldefen.ulifeplus.ui.setting.bgaudio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BgAudioBackClickListener extends DebouncingOnClickListener {

    final BgAudioActivity_ViewBinding binding;

    final BgAudioActivity activity;

    BgAudioBackClickListener(BgAudioActivity_ViewBinding binding, BgAudioActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The activity then checks the view id; for back_img it goes back.
     */
    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
