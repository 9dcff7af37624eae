package com.evtetec.id.android.activities;

import android.os.Message;
import android.webkit.WebView;

import com.evtetec.id.android.DIDResponse;
import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * The screen that shows the LightBox web view and hears its events: page progress, the page's
 * results, its loader and close button, windows it opens, links and social logins.
 */
@DIDInternalElement
interface DIDWebViewBridgeOwner {
    void onPageStarted();

    void onProgressChanged(int progress);

    void onOpenUrl(String url, String options);

    void onReady();

    void onCloseWindow();

    boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);

    void onResponse(DIDResponse response);

    void onFinish(DIDResponse response);

    void showLoader(boolean show);

    void showClose(boolean showCloseButton, boolean stopCloseEvent);

    void externalLogin(String request, String options);
}
