/*
 * Drives the loading indicator and error fallback for the web page screen. Each page start resets
 * the indicator and shows it, and each finish hides it. A load error reloads the local fallback
 * URI when one is set. Every link followed is loaded in this same WebView rather than passed
 * elsewhere.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import debug.log.core.impl.AppLogger;

class WebPageViewClient extends WebViewClient {
    private final WebPageActivity activity;
    private final Intent intent;

    WebPageViewClient(WebPageActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AppLogger.log("WebPageActivity", "onPageFinished");
        super.onPageFinished(view, url);
        activity.hideLoading2();
        AppLogger.log("WebPageActivity", "dismissLoading");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppLogger.log("WebPageActivity", "onPageStarted");
        activity.hideLoading2();
        super.onPageStarted(view, url, favicon);
        activity.showLoading2();
        AppLogger.log("WebPageActivity", "showLoading");
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        AppLogger.log("WebPageActivity", "onReceivedError >>> errorCode=" + errorCode);
        // 加载出错时跳转到本地页面
        if (!TextUtils.isEmpty(activity.presenter.getLocalUri())) {
            // The fallback page also loads through this client, so its start and finish drive the
            // indicator in the usual way.
            view.loadUrl(activity.presenter.getLocalUri());
        }
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Loads the requested URL in this WebView instead of handing it to another app.
        view.loadUrl(request.getUrl().toString());
        AppLogger.log("WebPageActivity", "shouldOverrideUrlLoading");
        // Returning true tells the WebView that the navigation was handled here.
        return true;
    }
}
