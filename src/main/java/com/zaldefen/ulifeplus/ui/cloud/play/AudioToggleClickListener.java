/*
 * Toggles audio on click and then redraws the landscape audio icon from the state that results.
 * The presenter's back-play mode and play source choose the path. In mode 3 with source 0, the
 * click is forwarded to the cloud audio button. Otherwise the single view's audio status is
 * compared with 31 and the result goes to setTalkEnabled or setFullScreen.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;
import android.widget.ImageView;

import com.projectnursery.smartcameraplus.R;

class AudioToggleClickListener implements View.OnClickListener {
    final CloudPlayActivity activity;
    final ImageView audioIcon;
    AudioToggleClickListener(CloudPlayActivity activity, ImageView audioIcon) {
        this.activity = activity;
        this.audioIcon = audioIcon;
    }

    @Override
    public void onClick(View v) {
        // Both the toggle and the icon update below branch on the same mode and source test, so
        // the icon follows whichever control was toggled.
        if (activity.presenter.getBackPlayMode() == 3) {
            if (activity.presenter.getPlaySource() == 0) {
                activity.mBtnCloudPlayAudio.performClick();
            } else {
                activity.setTalkEnabled(activity.mMultiViewPlayView.getSingleView().getAudioStatus() == 31);
            }
        } else {
            activity.presenter.setFullScreen(activity.mMultiViewPlayView.getSingleView().getAudioStatus() == 31);
        }

        ImageView imageView = audioIcon;
        int resId = R.drawable.slt_landscape_silence_bg;
        if (activity.presenter.getBackPlayMode() == 3 && activity.presenter.getPlaySource() == 0) {
            // The button's tag must hold a Boolean, and a null tag throws on unboxing. The sound
            // image is used when the tag is false.
            if (!(Boolean) activity.mBtnCloudPlayAudio.getTag()) {
                resId = R.drawable.slt_landscape_sound_bg;
            }
        } else if (activity.mMultiViewPlayView.getSingleView().getAudioStatus() != 31) {
            resId = R.drawable.slt_landscape_sound_bg;
        }
        imageView.setImageResource(resId);
    }
}
