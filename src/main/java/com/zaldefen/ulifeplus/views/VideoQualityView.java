package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;

/**
 * Shows the stream quality the player runs at: 0 is the high-definition main stream, 1 the
 * standard-definition sub stream.
 */
public class VideoQualityView extends TextView {
    public static final int QUALITY_HD = 0;
    public static final int QUALITY_SD = 1;

    private int videoQuality = QUALITY_HD;

    public VideoQualityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVideoQuality(QUALITY_HD);
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    /**
     * Values other than 0 and 1 are kept but leave the text as it was.
     */
    public void setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
        if (videoQuality == QUALITY_HD) {
            setText(R.string.video_quality_hd);
        } else if (videoQuality == QUALITY_SD) {
            setText(R.string.video_quality_sd);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
