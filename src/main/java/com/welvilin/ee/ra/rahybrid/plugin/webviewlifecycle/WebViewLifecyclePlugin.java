/*
 * Keeps the web view, URL and ready flag of the current load and one pending timeout on a
 * main-thread handler. onStart records the load and arms the finish timer, onFinish swaps it for
 * the ready timer, and the ready message or onError disarms whatever is pending. At most one timer
 * is armed at a time because every scheduling call cancels the previous one first. A timeout of
 * zero or less, or a null entry point, arms no timer.
 */
package com.welvilin.ee.ra.rahybrid.plugin.webviewlifecycle;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.welvilin.ee.ra.rahybrid.CallbackHandler;
import com.welvilin.ee.ra.rahybrid.model.EntryPointsConfig;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.Plugin;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageReceivable;

import java.util.HashMap;
import java.util.Map;

/**
 * Passes the web view's load stages on to its listener. A page that has not finished within the
 * entry point's finish timeout, or has not posted its "ready" message within the ready timeout
 * after finishing, is reported as timed out; a URL that a plugin refuses is reported as cancelled.
 */
public class WebViewLifecyclePlugin extends Plugin implements WebMessageReceivable {

    public static final String ID = "WebViewLifecyclePlugin";
    public static final String READY_MESSAGE = "ready";
    public static final int TIMEOUT_FINISH = 0;
    public static final int TIMEOUT_READY = 1;
    public static final int CANCEL_NAVIGATION_REFUSED = 0;

    /**
     * Bound to the main looper, so timeout runnables run on the main thread whatever thread
     * schedules them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, CallbackHandler<String>> handlers = new HashMap<>();
    private WebViewLifecyclePluginListener listener;
    private WebView webView;
    private String currentUrl;
    /**
     * Holds the one armed timeout, or null; kept so cancelTimeout can remove exactly that
     * runnable.
     */
    private Runnable pendingTimeout;
    /**
     * Set by the ready message and reset by onStart; it lets onFinish skip the ready timer when
     * the page posted ready before finishing.
     */
    private boolean readyReceived;

    public WebViewLifecyclePlugin(PluginConfig config) {
        super(config);
        handlers.put(READY_MESSAGE, new CallbackHandler<String>() {
            @Override
            public void onMessage(String messageId, String message) {
                // Disarms either timer, so a ready message that arrives before onFinish also ends
                // the finish timeout.
                cancelTimeout();
                readyReceived = true;
                if (listener != null) {
                    listener.onReady(webView, message, currentUrl);
                }
            }
        });
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public Map<String, CallbackHandler<String>> getWebMessageHandlers() {
        return handlers;
    }

    public void setWebViewLifecyclePluginListener(WebViewLifecyclePluginListener listener) {
        this.listener = listener;
    }

    public void onStart(WebView view, String url, EntryPointsConfig entryPoint) {
        webView = view;
        currentUrl = url;
        readyReceived = false;
        if (listener != null) {
            listener.onStart(view, url);
        }
        scheduleTimeout(entryPoint == null ? 0 : entryPoint.getWebViewFinishTimeoutInSec(), TIMEOUT_FINISH,
                "The page did not finish loading in time");
    }

    public void onLoading(WebView view, int progress) {
        if (listener != null) {
            listener.onLoading(view, progress, currentUrl);
        }
    }

    public void onFinish(WebView view, String url, EntryPointsConfig entryPoint) {
        cancelTimeout();
        if (listener != null) {
            listener.onFinish(view, url);
        }
        // For example a finish with readyMessageTimeoutInSec 5 and no ready yet arms a 5 s timer;
        // if ready already came, 0 is passed and nothing is armed.
        scheduleTimeout(entryPoint == null || readyReceived ? 0 : entryPoint.getReadyMessageTimeoutInSec(), TIMEOUT_READY,
                "The page did not send its ready message in time");
    }

    public void onCancel(WebView view, String url) {
        if (listener != null) {
            listener.onCancel(view, CANCEL_NAVIGATION_REFUSED, url);
        }
    }

    public void onError(WebView view, int errorType, int errorCode, String description, String url) {
        cancelTimeout();
        if (listener != null) {
            listener.onError(view, errorType, errorCode, description, url);
        }
    }

    public void onDisabled() {
        if (listener != null) {
            listener.onDisabled();
        }
    }

    private void scheduleTimeout(int seconds, final int type, final String description) {
        cancelTimeout();
        if (seconds <= 0) {
            return;
        }
        pendingTimeout = new Runnable() {
            @Override
            public void run() {
                // Cleared before notifying so a later cancelTimeout does not try to remove a
                // runnable that has already run.
                pendingTimeout = null;
                if (listener != null) {
                    listener.onTimeout(webView, type, description, currentUrl);
                }
            }
        };
        // The long multiplier keeps large second counts from overflowing int; 30 seconds becomes
        // 30000 ms.
        handler.postDelayed(pendingTimeout, seconds * 1000L);
    }

    private void cancelTimeout() {
        if (pendingTimeout != null) {
            handler.removeCallbacks(pendingTimeout);
            pendingTimeout = null;
        }
    }
}
