package com.welvilin.ee.ra.rahybrid.plugin.webviewlifecycle;

import android.webkit.WebView;

/**
 * The stages of a hybrid page load, as the coordinator's web view reports them.
 */
public interface WebViewLifecyclePluginListener {
    void onStart(WebView webView, String url);

    void onLoading(WebView webView, int progress, String url);

    void onFinish(WebView webView, String url);

    void onReady(WebView webView, String jsonResponse, String url);

    void onCancel(WebView webView, int cancelType, String url);

    void onError(WebView webView, int errorType, int errorCode, String description, String url);

    void onTimeout(WebView webView, int timeoutType, String description, String url);

    void onDisabled();
}
