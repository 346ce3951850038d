/*
 * A posted task that either resumes playback or shows a cover image. It first asks the activity to
 * seek to the presenter's expiredFileTime. Only when that returns false does it load the cover URL
 * into the preview with Glide, then hide the progress bar and show the play-video icon.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;

import com.bumptech.glide.DrawableTypeRequest;

import com.projectnursery.smartcameraplus.R;

class CoverPreviewRunnable implements Runnable {
    final CloudPlayActivity activity;
    final String coverUrl;
    CoverPreviewRunnable(CloudPlayActivity activity, String coverUrl) {
        this.activity = activity;
        this.coverUrl = coverUrl;
    }

    @Override
    public void run() {
        // A true result means playback took over, so the preview is not loaded and the progress
        // bar is left as it is.
        if (activity.seekAndPlay(((CloudPlayPresenter) activity.presenter).expiredFileTime)) {
            return;
        }

        DrawableTypeRequest<String> requestBuilder = com.bumptech.glide.Glide.with(activity).load(coverUrl);

        requestBuilder.centerCrop();
        // Decodes to the pixel sizes of the two dimension resources, so the center-cropped bitmap
        // matches the preview tile.
        requestBuilder.override(
                activity.getResources().getDimensionPixelSize(R.dimen.w_158px),
                activity.getResources().getDimensionPixelSize(R.dimen.w_128px)
        );

        // With the memory cache skipped as well, each run reloads the image from its URL rather
        // than from any cache.
        requestBuilder.skipMemoryCache(true);

        requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);/*跳过缓存*/
        requestBuilder.into(activity.mCloudPreview);

        activity.mPreviewProgressBar.setVisibility(View.GONE);
        activity.mImageView_cloudPreviewPlayVideo.setVisibility(View.VISIBLE);
    }
}
