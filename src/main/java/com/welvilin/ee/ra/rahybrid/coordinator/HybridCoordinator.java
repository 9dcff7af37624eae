/*
 * Owns the web view of one hybrid screen and sits between it and a set of plugins. The constructor
 * keeps the plugins in the caller's order, hands each sendable plugin a sender to the page, and
 * ties itself to a new HybridFragment. load turns an entry point into a pending URL, and attach,
 * called by the fragment with its web view, sets up JavaScript, the bridge and the clients, then
 * opens that URL. Page messages, navigation checks, page lifecycle and file choosers are then
 * routed through the plugins in that order.
 */
package com.welvilin.ee.ra.rahybrid.coordinator;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.welvilin.ee.ra.rahybrid.CallbackHandler;
import com.welvilin.ee.ra.rahybrid.WebViewBridge;
import com.welvilin.ee.ra.rahybrid.WebMessageSender;
import com.welvilin.ee.ra.rahybrid.model.EntryPointsConfig;
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig;
import com.welvilin.ee.ra.rahybrid.plugin.NavigationActionDecidable;
import com.welvilin.ee.ra.rahybrid.plugin.Plugin;
import com.welvilin.ee.ra.rahybrid.plugin.accesscontrol.AccessControlPlugin;
import com.welvilin.ee.ra.rahybrid.plugin.analytics.WebAnalyticsPlugin;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.FileChooserDelegable;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageReceivable;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageSendable;
import com.welvilin.ee.ra.rahybrid.plugin.cookie.CookiePlugin;
import com.welvilin.ee.ra.rahybrid.plugin.pageEvents.PageEventsPlugin;
import com.welvilin.ee.ra.rahybrid.plugin.webviewlifecycle.WebViewLifecyclePlugin;
import com.welvilin.ee.ra.rahybrid.ui.hybrid.HybridFragment;
import com.welvilin.ee.ra.rahybrid.util.RAHybridLog;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Joins a hybrid web configuration, its plugins and the web view of its fragment. The page posts
 * messages through the "RAHybrid" JavaScript interface (postMessage(name, data)); each goes to the
 * plugins' handlers of that name. Messages to the page call window.RAHybrid.onMessage(name, args).
 */
public class HybridCoordinator {

    private static final String TAG = "HybridCoordinator";
    public static final String JS_INTERFACE = "RAHybrid";

    private final HybridWebConfig config;
    /**
     * Insertion order is kept, so dispatch, decidePolicy and the file chooser ask plugins in the
     * order the caller's map gave.
     */
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<String, String> headers;
    private final HybridFragment hybridFragment = new HybridFragment();
    private final WebViewBridge webViewBridge = new WebViewBridge();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The known plugins looked up by their ids; each is null when the map has none under that id,
     * and the coordinator checks before each use.
     */
    private final WebViewLifecyclePlugin webViewLifecyclePlugin;
    private final WebAnalyticsPlugin webAnalyticsPlugin;
    private final CookiePlugin cookiePlugin;
    private final PageEventsPlugin pageEventsPlugin;
    private final AccessControlPlugin accessControlPlugin;
    /**
     * Replaced by load; the Client passes it to the lifecycle plugin with each page start and
     * finish.
     */
    private EntryPointsConfig currentEntryPointConfig = new EntryPointsConfig();
    /**
     * Null until the fragment attaches its view and again after it detaches; sendToPage and load
     * check it.
     */
    private WebView webView;
    /**
     * The URL built by the last load and not yet opened; cleared as it is opened.
     */
    private String pendingUrl;

    public HybridCoordinator(HybridWebConfig config, Map<String, Plugin> plugins, Map<String, String> headers) {
        this.config = config;
        // A null map becomes empty, as loadUrl is always handed this map.
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
        this.plugins.putAll(plugins);
        webViewLifecyclePlugin = (WebViewLifecyclePlugin) plugins.get(WebViewLifecyclePlugin.ID);
        webAnalyticsPlugin = (WebAnalyticsPlugin) plugins.get(WebAnalyticsPlugin.ID);
        cookiePlugin = (CookiePlugin) plugins.get(CookiePlugin.ID);
        pageEventsPlugin = (PageEventsPlugin) plugins.get(PageEventsPlugin.ID);
        accessControlPlugin = (AccessControlPlugin) plugins.get(AccessControlPlugin.ID);
        // One sender shared by every WebMessageSendable plugin; its messages go through sendToPage
        // on the main thread.
        WebMessageSender sender = new WebMessageSender() {
            @Override
            public void send(String name, String... args) {
                sendToPage(name, args);
            }
        };
        for (Plugin plugin : plugins.values()) {
            if (plugin instanceof WebMessageSendable) {
                ((WebMessageSendable) plugin).setMessageSender(sender);
            }
        }
        hybridFragment.setCoordinator(this);
    }

    public WebViewBridge getWebViewBridge() {
        return webViewBridge;
    }

    public HybridFragment getHybridFragment() {
        return hybridFragment;
    }

    /** The plugin of that id, or null where the coordinator has none. */
    public Plugin getPlugin(String id) {
        return plugins.get(id);
    }

    public WebViewLifecyclePlugin getWebViewLifecyclePlugin() {
        return webViewLifecyclePlugin;
    }

    public WebAnalyticsPlugin getWebAnalyticsPlugin() {
        return webAnalyticsPlugin;
    }

    public CookiePlugin getCookiePlugin() {
        return cookiePlugin;
    }

    public PageEventsPlugin getPageEventsPlugin() {
        return pageEventsPlugin;
    }

    public AccessControlPlugin getAccessControlPlugin() {
        return accessControlPlugin;
    }

    /**
     * The entry point that load opened last; until the first load an empty one, without id, whose
     * start URL a caller may set for the first load.
     */
    public EntryPointsConfig getCurrentEntryPointConfig() {
        return currentEntryPointConfig;
    }

    /**
     * Opens the entry point of that id (where none has it, the one opened last, else the first) with each
     * parameter put in its start URL's {name} placeholder (e.g. "{webviewURL}"), the others added
     * to its query; it opens once the fragment's web view exists.
     */
    public void load(String entryPointId, Map<String, String> params) {
        // With several entry points of the same id the last one wins; a null or unmatched id
        // leaves the current one as it was.
        for (EntryPointsConfig entryPoint : config.getEntryPoints()) {
            if (entryPoint.getId() != null && entryPoint.getId().equals(entryPointId)) {
                currentEntryPointConfig = entryPoint;
            }
        }
        // While the current entry point has no id, as before the first match, the configuration's
        // first entry point is used.
        if (currentEntryPointConfig.getId() == null && !config.getEntryPoints().isEmpty()) {
            // A start URL that the caller set before the first load stays the page to open.
            EntryPointsConfig first = config.getEntryPoints().get(0);
            if (currentEntryPointConfig.getStartUrl() != null) {
                first.setStartUrl(currentEntryPointConfig.getStartUrl());
            }
            currentEntryPointConfig = first;
        }
        // Nothing to open: the earlier pending URL, if any, is kept.
        if (currentEntryPointConfig.getStartUrl() == null) {
            RAHybridLog.e(TAG, "No entry point to load: " + entryPointId);
            return;
        }
        String startUrl = currentEntryPointConfig.getStartUrl();
        Map<String, String> query = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // For example, start URL "app/{page}" with params page=home and lang=en gives
                // "app/home?lang=en": home fills every {page} as is, and lang goes to the query,
                // where appendQueryParameter encodes it.
                String placeholder = "{" + param.getKey() + "}";
                if (startUrl.contains(placeholder)) {
                    startUrl = startUrl.replace(placeholder, param.getValue());
                } else {
                    query.put(param.getKey(), param.getValue());
                }
            }
        }
        Uri.Builder builder = Uri.parse(startUrl).buildUpon();
        for (Map.Entry<String, String> param : query.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        pendingUrl = builder.build().toString();
        // Without a view the URL waits; attach opens it once the fragment supplies one, and a
        // later load replaces it.
        if (webView != null) {
            loadPending();
        }
    }

    /** Called by the fragment with its web view, or with null once the view is gone. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void attach(WebView view) {
        webView = view;
        if (view == null) {
            // On detach the lifecycle plugin hears onDisabled only while the fragment is still
            // added with its view.
            if (!hybridFragment.isAdded() || hybridFragment.getView() == null) {
                return;
            }
            if (webViewLifecyclePlugin != null) {
                webViewLifecyclePlugin.onDisabled();
            }
            return;
        }
        // JavaScript must be on for the RAHybrid interface and for sendToPage's
        // evaluateJavascript; DOM storage lets the page keep its web storage.
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        view.addJavascriptInterface(new Bridge(), JS_INTERFACE);
        view.setWebViewClient(new Client());
        view.setWebChromeClient(new ChromeClient());
        if (pendingUrl != null) {
            loadPending();
        }
    }

    private void loadPending() {
        // Cleared before loading so each built URL opens once.
        String url = pendingUrl;
        pendingUrl = null;
        if (cookiePlugin != null) {
            // Cookies for the URL go through the plugin before the request starts.
            cookiePlugin.applyTo(url);
        }
        webView.loadUrl(url, headers);
    }

    private void sendToPage(final String name, final String... args) {
        // Gson writes the name and arguments as a JSON string and array, so quotes in them stay
        // inside the literals; e.g. send("ready", "a") runs window.RAHybrid &&
        // window.RAHybrid.onMessage("ready",["a"]), which does nothing while the page lacks
        // window.RAHybrid.
        final String script = "window." + JS_INTERFACE + " && window." + JS_INTERFACE + ".onMessage("
                + new Gson().toJson(name) + "," + new Gson().toJson(args == null ? new String[0] : args) + ")";
        // Posted to the main thread, where WebView calls belong; the view is checked when the
        // script runs, as it may have detached since.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.evaluateJavascript(script, null);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    void dispatch(String name, String data) {
        boolean handled = false;
        // Every receivable plugin with a matching handler gets the message, not just the first.
        for (Plugin plugin : plugins.values()) {
            if (plugin instanceof WebMessageReceivable) {
                // A message may name its plugin ("HKDLLoginPlugin.loginAndRedirect"): that plugin's
                // handler of the command answers it, under the whole name its listeners compare.
                String prefix = plugin.getId() + ".";
                // For example, for plugin id "Login", both "Login.open" and "open" look up "open";
                // the handler still receives the name as sent.
                CallbackHandler handler = ((WebMessageReceivable) plugin).getWebMessageHandlers()
                        .get(name.startsWith(prefix) ? name.substring(prefix.length()) : name);
                if (handler != null) {
                    handled = true;
                    // A RuntimeException goes to that handler's onError and the loop goes on with
                    // the next plugin.
                    try {
                        handler.onMessage(name, data);
                    } catch (RuntimeException e) {
                        handler.onError(name, e);
                    }
                }
            }
        }
        // The bridge's handlers are asked only when no plugin took the message, and by the full
        // name with no prefix removed.
        CallbackHandler custom = handled ? null : webViewBridge.getCustomHandler(name);
        if (custom != null) {
            handled = true;
            try {
                custom.onMessage(name, data);
            } catch (RuntimeException e) {
                custom.onError(name, e);
            }
        }
        if (!handled) {
            RAHybridLog.d(TAG, "No handler for web message " + name);
        }
    }

    /** 0 where a plugin refuses the URL, else 1. */
    int decidePolicy(String url) {
        // The first plugin answering 0 refuses; any other answer, or no deciding plugin, allows.
        for (Plugin plugin : plugins.values()) {
            if (plugin instanceof NavigationActionDecidable
                    && ((NavigationActionDecidable) plugin).decidePolicy(url) == 0) {
                return 0;
            }
        }
        return 1;
    }

    private final class Bridge {
        @JavascriptInterface
        public void postMessage(final String name, final String data) {
            // JavascriptInterface methods run on a WebView thread, not the main one, so dispatch
            // is posted to the main looper.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(name, data);
                }
            });
        }
    }

    private final class Client extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Returning true stops the WebView from loading a refused URL; the lifecycle plugin is
            // told of the cancel.
            if (decidePolicy(url) == 0) {
                if (webViewLifecyclePlugin != null) {
                    webViewLifecyclePlugin.onCancel(view, url);
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (webViewLifecyclePlugin != null) {
                webViewLifecyclePlugin.onStart(view, url, currentEntryPointConfig);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (webViewLifecyclePlugin != null) {
                webViewLifecyclePlugin.onFinish(view, url, currentEntryPointConfig);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only errors of the main document reach the plugin; failed subresources are ignored.
            if (request.isForMainFrame() && webViewLifecyclePlugin != null) {
                webViewLifecyclePlugin.onError(view, 0, error.getErrorCode(),
                        String.valueOf(error.getDescription()), request.getUrl().toString());
            }
        }
    }

    private final class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (webViewLifecyclePlugin != null) {
                webViewLifecyclePlugin.onLoading(view, newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // The first plugin that takes the chooser keeps the callback; false leaves the request
            // to the WebView's default handling.
            for (Plugin plugin : plugins.values()) {
                if (plugin instanceof FileChooserDelegable
                        && ((FileChooserDelegable) plugin).onShowFileChooser(filePathCallback)) {
                    return true;
                }
            }
            return false;
        }
    }
}
