/*
 * Shows a titled web page in a WebView, with an optional local fallback page. handleIntent stores
 * the fallback URI on the presenter, applies the presenter's settings, attaches WebPageViewClient
 * and WebPageChromeClient, then loads the URL. Both clients read that same URI to reload the
 * fallback on errors. The back key walks WebView history except on the fallback page, and the back
 * image runs onBackPressed.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

public class WebPageActivity extends BaseActivity<WebPagePresenter> implements WebPageView {
    ImageView mBackImg;
    TextView mTextTitle;
    WebView mWebView;

    public static void start(Activity activity, String title, String url, String localUrl) {
        // The intent targets WebPageActivityCM, the PDF subclass, and carries the title, URL and
        // fallback URI as extras.
        Intent intent = new Intent(activity, WebPageActivityCM.class);
        intent.putExtra("EXTRA_PAGE_TITLE", title);
        intent.putExtra("EXTRA_URL", url);
        intent.putExtra("EXTRA_LOCAL_URI", localUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The fallback URI is stored before loadUrl so that an error on the very first load
        // already finds it.
        presenter.setLocalUri(intent.getStringExtra("EXTRA_LOCAL_URI"));
        mTextTitle.setText(intent.getStringExtra("EXTRA_PAGE_TITLE"));
        presenter.configureWebSettings(mWebView.getSettings());
        mWebView.setWebViewClient(new WebPageViewClient(this, intent));
        mWebView.setWebChromeClient(new WebPageChromeClient(this));
        mWebView.loadUrl(intent.getStringExtra("EXTRA_URL"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webpage;
    }


    @Override
    protected void onDestroy() {
        // The WebView is released before the base class tears down the activity.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppLogger.log("WebPageActivity", "mWebView.getUrl()=" + mWebView.getUrl());
        AppLogger.log("WebPageActivity", "mPresenter.getLocalUri()=" + presenter.getLocalUri().toString());
        // On the fallback page, or while no URL is loaded, back skips history and falls through to
        // the default handling, which leaves the screen.
        if (!TextUtils.isEmpty(mWebView.getUrl()) && !mWebView.getUrl().equals(presenter.getLocalUri())) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked() {
        onBackPressed();
    }
}
