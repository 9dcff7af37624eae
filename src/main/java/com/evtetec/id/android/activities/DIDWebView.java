/*
 * Wraps an Android WebView and configures it for JavaScript and storage. It reports page start,
 * finish and errors to a Coordination, and keeps its own stack of visited URLs, which backs
 * canGoBack and goBack in place of the WebView's history. URL, script and HTML loads are posted to
 * a main-looper Handler, so they run on the main thread in call order. loadJS goes through
 * DIDInvocationCountAspect, using the same closure pattern as DIDWebChromeClient, before the
 * script is prefixed with javascript:.
 */
package com.evtetec.id.android.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtetec.id.android.DIDLogLevel;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDWebUtils;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.EmptyStackException;
import java.util.Stack;

@DIDInternalElement
class DIDWebView implements DIDWebCommunication {
    private static JoinPoint.StaticPart loadJsStaticPart;
    private final String TAG = DIDWebView.class.getSimpleName();

    private WebView webView;
    private Coordination coordination;
    /**
     * Posting through this handler puts every load on the main thread, whatever thread calls load
     * or loadPageFromExistingData.
     */
    private final Handler pageLoadingHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds visited URLs with the current page on top; attemptUrlStore skips consecutive
     * duplicates and goBack pops from it.
     */
    private final Stack<String> storedUrls = new Stack<>();
    private boolean isLoading = false;

    static {
        initJoinPoints();
    }

    @SuppressLint({"NewApi", "AddJavascriptInterface"})
    protected DIDWebView(Context context, Coordination coordination) {
        this.coordination = coordination;
        webView = new WebView(context) {
            @Override
            public boolean canGoBack() {
                // Needs the current page plus at least one earlier entry to return to.
                return storedUrls.size() > 1;
            }

            @Override
            public void goBack() {
                // For example, with [A, B] it pops B and reloads A, leaving [A]; A stays, so
                // canGoBack is then false and a later attemptUrlStore(A) does not push it again.
                if (canGoBack()) {
                    try {
                        //remove current url from stack
                        storedUrls.pop();
                        //load last stored url
                        loadURL(storedUrls.peek());
                    } catch (EmptyStackException ese) {
                        DIDLogger.logException(TAG, ese);
                    }
                }
            }
        };
        webView.setWebViewClient(createWebViewClient(context));
        webView.setVerticalScrollBarEnabled(false); //disable vertical scroll
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //software rendering on older platforms
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        this.setWebViewSettings(context);
    }

    // static join point description used by the invocation count aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("DIDWebView.java", DIDWebView.class);
        loadJsStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "loadJS", "com.evtetec.id.android.activities.DIDWebView", "java.lang.String", "js", "", "void"),
                173);
    }

    private WebViewClient createWebViewClient(final Context context) {
        return new WebViewClient() {

            private final static String TAG = "WebViewClient";

            @Override
            public void onPageFinished(WebView view, String url) {
                DIDLogger.d(TAG, "onPageFinished() " + url);
                isLoading = false;
                coordination.onPageFinished(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isLoading = true;
                coordination.onPageStarted(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                DIDLogger.d(TAG, "onReceivedError(): " + description + " failingUrl: " + failingUrl);
                // Clearing the flag on error as well keeps isLoading from staying true after a
                // failed load.
                isLoading = false;
                coordination.onReceivedError(errorCode);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DIDLogger.d(TAG, "shouldOverrideUrlLoading() " + url);
                // True stops the WebView from loading the URL itself, and false lets it load
                // normally; DIDWebUtils.externalTargetUrl decides which applies.
                return DIDWebUtils.externalTargetUrl(context, url);
            }
        };
    }

    static final void loadJSBody(DIDWebView didWebView, String js, JoinPoint joinPoint) {
        // The javascript: scheme makes loadUrl run the text in the current page, e.g. js "f()"
        // becomes "javascript:f()"; it is queued through load like any URL.
        String script = "javascript:" + js;
        DIDLogger.d(didWebView.TAG, "loadJS(): " + script);
        didWebView.load(script);
    }

    @Override
    @DIDInternalElement
    public void loadJS(String js) {
        try {
            JoinPoint joinPoint = Factory.makeJP(loadJsStaticPart, this, this, js);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // The state order this, js, joinPoint must match the casts in
            // DIDWebView$LoadJsClosure.
            Object[] args = {this, js, joinPoint};
            aspect.weaveJoinPoint(new DIDWebView$LoadJsClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void loadURL(String url) {
        DIDLogger.d(TAG, "loadURL(): " + url);
        load(url);
    }

    private void load(final String data) {
        // The load happens in a later main-thread task, not during this call, and tasks run in the
        // order they were posted.
        pageLoadingHandler.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(data);
            }
        });
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    private void setWebViewSettings(Context context) {
        DIDLogger.i("PRELOAD_INFO", "setWebViewSettings() called");
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for loadJS scripts and for interfaces added by
        // addJavascriptInterface to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webSettings.setAppCacheMaxSize(DIDWebCacheManager.CACHE_MAX_SIZE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19, databases go in the app data directory, i.e. the parent of the files
            // directory plus /databases/.
            webSettings.setDatabasePath(context.getApplicationContext().getFilesDir().getParentFile().getPath() + "/databases/");
        }
        //based on system default settings
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Multiple-window support lets the WebView call onCreateWindow on the chrome client, and
        // the next setting lets scripts open windows without a user gesture.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webSettings.setSavePassword(false);
        }
        webSettings.setSaveFormData(false);
        webSettings.setBuiltInZoomControls(false);  //disable built-in zoom

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //enable web view debugging through chrome outside of prod
            if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_DEBUG.getValue()) {
                // Both conditions must hold: debug-level logging and an env other than prod in any
                // letter case, so "PROD" also keeps debugging off.
                if (!DIDSessionConfig.getEnv().equalsIgnoreCase("prod")) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            }
        }
    }

    /**
     * Removes the interface named bridgeID before destroy(); bridgeID should match the name given
     * to addJavascriptInterface, and the WebView must not be used afterwards.
     */
    protected void cleanUp(String bridgeID) {
        webView.stopLoading();
        webView.removeJavascriptInterface(bridgeID);
        webView.removeAllViews();
        webView.destroy();
    }

    protected WebView getWebView() {
        return this.webView;
    }

    protected void updateCallback(DIDWebViewBridgeOwner bridgeOwner) {
        // Each call installs a fresh DIDWebChromeClient in place of the previous one, so chrome
        // events go only to the latest owner.
        webView.setWebChromeClient(new DIDWebChromeClient(bridgeOwner));
    }

    protected void reuseExistingPage() {
        //kickstart bridge
        loadJS("didNativeToWeb.sync().then(didWebToNative.bridgeReady());");
    }

    protected void attemptUrlStore(String currentUrl) {
        // For example, [A] plus A stays [A], [A] plus B gives [A, B], and [A, B] plus A gives [A,
        // B, A], since only the top entry is compared.
        if (storedUrls.isEmpty() || !currentUrl.equals(storedUrls.peek())) {
            storedUrls.push(currentUrl);
        }
    }

    protected void addJavascriptInterface(DIDLightBoxBridge bridge, String bridgeID) {
        webView.addJavascriptInterface(bridge, bridgeID);
    }

    protected void stopLoading() {
        webView.stopLoading();
    }

    protected boolean isLoading() {
        return isLoading;
    }

    /**
     * Loads the given HTML as text/html in UTF-8, with relative links resolved against baseURL; it
     * is posted to the main thread like load and leaves storedUrls unchanged.
     */
    protected void loadPageFromExistingData(final String baseURL, final String existingPage) {
        pageLoadingHandler.post(new Runnable() {
            @Override
            public void run() {
                webView.loadDataWithBaseURL(baseURL, existingPage, "text/html", "UTF-8", null);
            }
        });
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    protected interface Coordination {
        void onPageStarted(String url);

        void onPageFinished(String url);

        void onReceivedError(int errorCode);
    }
}
