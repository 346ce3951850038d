/*
 * Logs page load progress and page titles, and switches to the local fallback page when a title
 * looks like an error.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import debug.log.core.impl.AppLogger;

class WebPageChromeClient extends WebChromeClient {
    private final WebPageActivity activity;

    WebPageChromeClient(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        AppLogger.log("WebPageActivity", "onProgressChanged >>> newProgress=" + newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        AppLogger.log("WebPageActivity", "onReceivedTitle >>> title=" + title);
        // Nothing changes when there is no fallback URI or the title is empty.
        if (!TextUtils.isEmpty(activity.presenter.getLocalUri())) {
            if (TextUtils.isEmpty(title)) {
                return;
            }
            // Matching is by substring and ignores case only for "error". A title such as "Error
            // 500" or "HTTP 404" triggers the fallback load.
            if (title.contains("404") || title.contains("500") || title.toLowerCase().contains("error")) {
                view.loadUrl(activity.presenter.getLocalUri());
            }
        }
    }
}
