package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;

import a.b.a.f_2;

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
        // When seekAndPlay returns true, nothing below runs. No cover is loaded and the progress
        // bar is left as it is.
        if (activity.seekAndPlay(((CloudPlayPresenter) activity.presenter).expiredFileTime)) {
            return;
        }

        f_2 requestBuilder = a.b.a.n.a(activity).a(coverUrl);

        // The cover is sized from dimension resources, so it scales with screen density.
        requestBuilder.c_4();
        requestBuilder.b_6(
                activity.getResources().getDimensionPixelSize(R.dimen.w_158px),
                activity.getResources().getDimensionPixelSize(R.dimen.w_128px)
        );

        requestBuilder.a_14(true);

        requestBuilder.a_6(a.b.a.d.b.b_2.NONE);/*跳过缓存*/
        requestBuilder.a(activity.mCloudPreview);

        // The progress bar is hidden right after the load request is issued, without waiting for
        // the image.
        activity.mPreviewProgressBar.setVisibility(View.GONE);
        activity.mImageView_cloudPreviewPlayVideo.setVisibility(View.VISIBLE);
    }
}
