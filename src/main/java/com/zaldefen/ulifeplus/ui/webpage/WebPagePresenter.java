/*
 * Holds the local fallback URI for the web page screen and applies its WebView settings; platform
 * and device results are ignored.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import android.webkit.WebSettings;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;

/**
 * webPage Presenter
 */
public class WebPagePresenter extends BasePresenter<WebPageView> implements WebPageMvpView {

    /**
     * Null until setLocalUri runs; read by the back key handling and by both WebView clients.
     */
    private String localUri;//保存传进去的URI

    /**
     * 配置webview
     */
    public void configureWebSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);//设置可以运行JS脚本
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);             //支持缩放
        // Pinch zoom stays available while the built-in on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The app cache lives in the external cache directory of the presenter's activity, so the
        // presenter must be attached before this call.
        webSettings.setAppCachePath(activity.getExternalCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
    }

    @Override
    public void onResult(PlatResult platResult) {

    }

    @Override
    public void onDevResult(String deviceId, DevResult devResult) {

    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public String getLocalUri() {
        return localUri;
    }
}
