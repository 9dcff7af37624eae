/*
 * Shows a web page inside a hybrid container, with the page chosen by an "action" key from the
 * launching intent. onCreate stores the intent extras, checks the network, shows a loader, builds
 * the hybrid coordinator and hosts its fragment, and sets up an empty toolbar. onStart then asks
 * the routing configuration for that action. On success it picks a locale-specific path and title,
 * hides the loader and loads the base URL plus that path through the coordinator. The coordinator
 * must already exist from onCreate, or the load is skipped. Plugin callbacks either log WebView
 * lifecycle events or pass web analytics data to the tracker.
 */
package com.evtetec.hkdlprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evtetec.hkdlcore.analytics.AnalyticsTracker;
import com.evtetec.hkdlprofile.apiHelper.HKDLHybridRoutingAPIInterface;
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;
import com.evtetec.hkdlprofile.model.HybridAction;
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils;
import com.evtetec.wdpro.commons.CommonsBaseActivity;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator;
import com.welvilin.ee.ra.rahybrid.hybridFactory.HybridFactory;
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig;
import com.welvilin.ee.ra.rahybrid.plugin.analytics.WebAnalyticsPlugin;
import com.welvilin.ee.ra.rahybrid.plugin.analytics.WebAnalyticsPluginListener;
import com.welvilin.ee.ra.rahybrid.plugin.webviewlifecycle.WebViewLifecyclePluginListener;
import com.welvilin.ee.ra.rahybrid.util.RAHybridLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements both plugin listener interfaces, so setupWebViewLifeCycle can register this activity
 * as the listener on the coordinator's plugins.
 */
@Deprecated
@Instrumented
public class HKDLHybridWebViewActivity extends CommonsBaseActivity implements WebViewLifecyclePluginListener, WebAnalyticsPluginListener {

    /**
     * Log tag shared by every log call in this activity.
     */
    private static final String TAG = "HKDLHybridWebViewActivity";
    /**
     * Null until setupWebViewLifeCycle runs. loadURLForWebViewLifeCycle loads nothing while it is
     * still null.
     */
    private HybridCoordinator coordinator;
    private Fragment fragment;
    /**
     * Path relative to the profile base URL. It is set from the locale-specific route in onStart's
     * success callback.
     */
    String webURL;
    /**
     * These three are static, so every instance shares the values written by the most recent
     * onCreate. onStart reads the action again from its own intent before routing.
     */
    static String webAction;
    static Boolean webRequiredLogin;
    static Boolean webRequiredLocation;
    /**
     * Created last in onCreate. The two analytics callbacks use it.
     */
    AnalyticsTracker analyticsTracker;

    /**
     * Made visible in onCreate and stays up until the routing call succeeds or fails.
     */
    Loader progressLoader;
    /**
     * Set to this in onCreate. It is the Context passed to the profile utilities, the dialogs and
     * the system-service lookup.
     */
    CommonsBaseActivity myActivity;
    Toolbar toolbar;
    TextView textView;

    /**
     * A fresh instance is made on every onStart, so each return to the screen repeats the routing
     * call.
     */
    HKDLHybridRoutingConfiguration hkdlHybridRoutingConfiguration;

    /**
     * For WebView Life-Cycle
     */
    public enum EntryPointID {
        /**
         * "hybridWebView" is the entry point id that loadURLForWebViewLifeCycle passes to
         * coordinator.load.
         */
        WEBVIEW_URL("hybridWebView");

        String value;

        private EntryPointID(String value) {
            this.value = value;
        }

        String getValue() {
            return value;
        }

    }

    /**
     * Puts no extras, so onCreate reads a null action and false for both requireLogin and
     * requireLocation.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, HKDLHybridWebViewActivity.class);
        return intent;
    }

    /**
     * Runs on every start, not only the first. Each time the activity becomes visible again, the
     * route is fetched and the page reloaded.
     */
    @Override
    protected void onStart() {
        super.onStart();
        webAction = getIntent().getStringExtra("action");
        LogInstrumentation.d(TAG, "webAction: " + webAction);
        LogInstrumentation.d(TAG, "webRequiredLogin: " + webRequiredLogin);
        LogInstrumentation.d(TAG, "webRequiredLocation: " + webRequiredLocation);
        LogInstrumentation.d(TAG, "getHKDLProfileWebViewBaseUrl: " + getHKDLProfileWebViewBaseUrl());
        hkdlHybridRoutingConfiguration = new HKDLHybridRoutingConfiguration();
        // The success path posts its view changes through runOnUiThread, so toolbar, loader and
        // load calls run on the main thread whichever thread delivers the callback.
        hkdlHybridRoutingConfiguration.getHybridRoutingData(getApplicationContext(), webAction, new HKDLHybridRoutingAPIInterface() {
            @Override
            public void onSuccess(HybridAction action) {
                Resources resources = getResources();
                // Uses the first locale of the current configuration. A zh_HK locale gives
                // language "zh" and country "HK", so currentLocale is "zh-HK".
                Locale locale = resources.getConfiguration().getLocales().get(0);
                String language = locale.getLanguage();
                String country = locale.getCountry();
                String currentLocale = language + "-" + country;
                LogInstrumentation.d(TAG, "webURL: " + webURL);

                runOnUiThread(new Runnable() {
                    public void run() {
                        // The match is exact and case-sensitive. "zh-HK" and "zh-CN" get their own
                        // path and title. Anything else, such as "zh-TW", or "zh-" when the
                        // country is empty, falls through to English.
                        if (currentLocale.equals("zh-HK")) {
                            webURL = action.path_hk;
                            setToolbarTitle(HKDLHybridWebViewActivity.this, action.title_hk);
                        } else if (currentLocale.equals("zh-CN")) {
                            webURL = action.path_cn;
                            setToolbarTitle(HKDLHybridWebViewActivity.this, action.title_cn);
                        } else {
                            webURL = action.path_en;
                            setToolbarTitle(HKDLHybridWebViewActivity.this, action.title_en);
                        }
                        progressLoader.setVisibility(View.GONE);
                        // Passes the relative path only. loadURLForWebViewLifeCycle adds the base
                        // URL in front of it.
                        loadURLForWebViewLifeCycle(EntryPointID.WEBVIEW_URL.getValue(), webURL);
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                // No URL is loaded on failure. The loader is hidden, and an error message is shown
                // that the user must dismiss by hand.
                progressLoader.setVisibility(View.GONE);
                HKDLProfileUtils.showGeneralApiErrorMsnManualDismiss(myActivity);
                LogInstrumentation.d(TAG, "Call Hybrid WebView Routing API Error");
            }
        });
    }

    /**
     * Only the exact string "true" counts as true for either flag. "TRUE", "1" or a missing key
     * all give false. The action is copied as given and may be null. queries itself must not be
     * null.
     */
    public static Intent createIntent(Context context, Map<String, String> queries) {
        String requireLogin = queries.get("requireLogin");
        Boolean resultRequireLogin = false;
        String requireLocation = queries.get("requireLocation");
        Boolean resultRequireLocation = false;
        if ("true".equals(requireLogin)) {
            resultRequireLogin = true;
        } else {
            resultRequireLogin = false;
        }
        if ("true".equals(requireLocation)) {
            resultRequireLocation = true;
        } else {
            resultRequireLocation = false;
        }
        Intent intent = new Intent(context, HKDLHybridWebViewActivity.class);
        intent.putExtra("action", queries.get("action"));
        intent.putExtra("requireLogin", resultRequireLogin);
        intent.putExtra("requireLocation", resultRequireLocation);
        return intent;
    }

    /**
     * This overload is the WebView lifecycle plugin callback, not Activity.onStart(), and is told
     * apart by its parameters. It, like the following lifecycle callbacks, only logs.
     */
    @Override
    public void onStart(WebView webView, String URL) {
        RAHybridLog.d(TAG, "onStart() URL : " + URL);
    }

    @Override
    public void onFinish(WebView webView, String URL) {
        RAHybridLog.d(TAG, "onFinish() URL : " + URL);
    }

    @Override
    public void onLoading(WebView webView, int progress, String URL) {
        RAHybridLog.d(TAG, "onLoading() progress : " + progress + ", URL : " + URL);
    }

    @Override
    public void onReady(WebView webView, String detailJSONResult, String URL) {
        RAHybridLog.d(TAG, "onReady() JSON Response: " + detailJSONResult + ", URL : " + URL);
    }

    /**
     * Cancel type 3002 is logged as "Blocked" and 3001 as "Navigation". Any other type logs empty
     * text.
     */
    @Override
    public void onCancel(WebView webView, int cancelType, String URL) {
        String cancelText = "";
        switch (cancelType) {
            case 3002:
                cancelText = "Blocked";
                break;

            case 3001:
                cancelText = "Navigation";
                break;
        }
        RAHybridLog.d(TAG, "onCancel() Cancelled because of : " + cancelText + ", URL : " + URL);
    }

    /**
     * Type 2002 is labelled a finish time-out and 5001 a page-ready time-out. Other types log
     * empty text, at error level.
     */
    @Override
    public void onTimeout(WebView webView, int timeoutType, String extraString, String URL) {
        String timeoutText = "";
        switch (timeoutType) {
            case 2002:
                timeoutText = "WebView Finish Timed-out";
                break;

            case 5001:
                timeoutText = "Page Ready Timed-out";
                break;
        }
        RAHybridLog.e(TAG, "onTimeout() time : " + timeoutText + ", Description : " + extraString + ", URL : " + URL);
    }

    /**
     * Error type 4001 is labelled "System" and 4002 "Status Code". Other types give an empty
     * label, and the numeric code and description are logged either way.
     */
    @Override
    public void onError(WebView webView, int errorType, int errorCode, String errorDescription, String URL) {
        String type = "";
        switch (errorType) {
            case 4001:
                type = "System";
                break;
            case 4002:
                type = "Status Code";
                break;
        }
        RAHybridLog.e(TAG, "onError() Type: " + type + ", Error Code: " + errorCode + ", Description: " + errorDescription + ", URL : " + URL);
    }

    /**
     * Each call reruns the whole toolbar setup, including the navigation icon and click listener,
     * not just the title text.
     */
    static void setToolbarTitle(HKDLHybridWebViewActivity myActivity, String title) {
        myActivity.setupToolbar(title);
    }

    /**
     * A null active network counts as disconnected, while a network that is still connecting
     * counts as connected. Without a connection it shows the weak-connection dialog, but onCreate
     * continues its setup after this returns.
     */
    private void checkConnection() {
        LogInstrumentation.d(TAG, "checkConnection: ");
        ConnectivityManager connectivityManager = (ConnectivityManager) myActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = (info != null && info.isConnectedOrConnecting());
        LogInstrumentation.d(TAG, "checkConnection: isConnected=" + isConnected);
        if (isConnected) {
            LogInstrumentation.d(TAG, "checkConnection: ");
            LogInstrumentation.d(TAG, "checkConnection: has connection");
        } else {
            LogInstrumentation.d(TAG, "checkConnection: has NO connection");
            LogInstrumentation.d(TAG, "checkConnection: force user to quit");
            HKDLProfileUtils.showWeakConnectionDialog(myActivity);
        }
    }

    /**
     * Checks substrings in order, so a base URL containing both "latest" and "stage" gives
     * "latest". One containing neither gives "prod".
     */
    private String getHKDLEnvironment() {
        HKDLProfileEnvironment hkdlProfileEnvironment = HKDLProfileUtils.getHKDLProfileEnvironment(myActivity);
        String hkdlProfileWebViewBaseUrl = hkdlProfileEnvironment.getHKDLProfileWebViewBaseUrl();
        String appEnvironment = "";
        if (hkdlProfileWebViewBaseUrl.contains("latest")) {
            appEnvironment = "latest";
        } else if (hkdlProfileWebViewBaseUrl.contains("stage")) {
            appEnvironment = "stage";
        } else {
            appEnvironment = "prod";
        }
        return appEnvironment;
    }

    /**
     * Reads the environment fresh on each call rather than caching it. It backs every URL built in
     * loadURLForWebViewLifeCycle.
     */
    private String getHKDLProfileWebViewBaseUrl() {
        HKDLProfileEnvironment hkdlProfileEnvironment = HKDLProfileUtils.getHKDLProfileEnvironment(myActivity);
        return hkdlProfileEnvironment.getHKDLProfileWebViewBaseUrl();
    }

    /**
     * Static, and told apart from Activity.getIntent() by its parameter. It builds the same bare
     * intent as createIntent(Context).
     */
    public static Intent getIntent(Activity activity) {
        return new Intent(activity, HKDLHybridWebViewActivity.class);
    }

    /**
     * context must be an Activity, or the cast throws. It makes the loader visible on the UI
     * thread.
     */
    private void hideWebView(Context context) {
        LogInstrumentation.d(TAG, "hideWebView: ");
        Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressLoader.setVisibility(View.VISIBLE);
            }
        });
    }

    private boolean isLoggedIn(Context context) {
        return HKDLProfileUtils.isLoggedIn(context);
    }

    /**
     * Builds a one-element list holding a "__p" cookie with the stored portal token. It is passed
     * to the coordinator only for logged-in users on pages that need login.
     */
    private List<HttpCookie> setCookies() {
        List<HttpCookie> cookies = new ArrayList<>();
        String portalToken = HKDLProfileUtils.getPortalToken(myActivity);
        HttpCookie httpCookie = new HttpCookie("__p", portalToken);
        cookies.add(httpCookie);
        return cookies;
    }

    /**
     * Looks the views up again on every call. The title is set only if the title view exists, and
     * the close button triggers onBackPressed only while the activity is not destroyed.
     */
    @SuppressLint("SetTextI18n")
    private void setupToolbar(String title) {
        AppBarLayout headerLayout = (AppBarLayout) findViewById(R.id.header_container);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        textView = findViewById(R.id.toolbar_title);
        headerLayout.setVisibility(View.VISIBLE);

        if (textView != null) {
            textView.setText(title);
        }

        showDismissNavigation();
        toolbar.setNavigationContentDescription(getResources().getString(R.string.close_button));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!myActivity.isDestroyed()) {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Parses the coordinator config from a raw JSON resource, then closes the reader. A close
     * failure is only logged. Cookies go to the coordinator only when login is required and the
     * user is logged in; every other case passes an empty cookie list.
     */
    private void setupWebViewLifeCycle() {
        Resources res = getResources();
        InputStream inputStream = res.openRawResource(R.raw.hybrid_config_webview);
        Reader reader = new BufferedReader(new InputStreamReader(inputStream));
        Gson gson = new Gson();
        HybridWebConfig webViewLifeCycleConfig = GsonInstrumentation.fromJson(gson, reader, HybridWebConfig.class);
        try {
            reader.close();
        } catch (IOException e) {
            LogInstrumentation.d(TAG, "close config reader: " + e.getMessage());
        }

        // Unboxes the static flag that onCreate sets just before calling this method.
        if (webRequiredLogin) {
            if (isLoggedIn(myActivity)) {
                LogInstrumentation.d(TAG, "isLoggedIn: true");
                List<HttpCookie> cookies = setCookies();
                coordinator = HybridFactory.makeCoordinator(this, webViewLifeCycleConfig, Collections.emptyList(), cookies);
            } else {
                LogInstrumentation.d(TAG, "isLoggedIn: false");
                coordinator =
                        HybridFactory.makeCoordinator
                                (this, webViewLifeCycleConfig, Collections.emptyList(), Collections.<HttpCookie>emptyList());
            }
        } else {
            LogInstrumentation.d(TAG, "webRequiredLogin: false");
            coordinator =
                    HybridFactory.makeCoordinator
                            (this, webViewLifeCycleConfig, Collections.emptyList(), Collections.<HttpCookie>emptyList());
        }

        if (coordinator != null) {
            // commitNow attaches the hybrid fragment at once, so it is in place before the
            // listeners are set and before onStart routes a URL. If makeCoordinator returns null,
            // no fragment is shown and later loads are skipped.
            getSupportFragmentManager().beginTransaction().replace(R.id.web_view_life_cycle_example, coordinator.getHybridFragment()).commitNow();
            coordinator.getWebViewLifecyclePlugin().setWebViewLifecyclePluginListener(this);
            coordinator.getWebAnalyticsPlugin().setWebAnalyticsPluginListener(this);
        }
    }

    /**
     * Uses INVISIBLE, which keeps the loader's layout space, unlike the GONE set after a
     * successful route.
     */
    private void showWebView(Context context) {
        LogInstrumentation.d(TAG, "showWebView: ");
        Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressLoader.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * The load always uses WEBVIEW_URL's id, and entryPointID only appears in the log. A base "B"
     * and path "p/q" give webviewURL "B/p/q".
     */
    protected void loadURLForWebViewLifeCycle(String entryPointID, String URLs) {
        RAHybridLog.d(TAG, "loadURLForWebViewLifeCycle(EntryPointID entryPointID): " + entryPointID);
        if (null != coordinator) {
            Map<String, String> pathParams = new HashMap<>();
            LogInstrumentation.d(TAG, "webURL: " + URLs);
            pathParams.put("webviewURL", getHKDLProfileWebViewBaseUrl() + "/" + URLs);
            coordinator.load(EntryPointID.WEBVIEW_URL.getValue(), pathParams);
        }
    }

    /**
     * toolbar must already be looked up by setupToolbar, which calls this through
     * showDismissNavigation.
     */
    void setNavigationDrawable(Drawable navigationDrawable) {
        toolbar.setNavigationIcon(navigationDrawable);
    }

    void showDismissNavigation() {
        setNavigationDrawable(getResources().getDrawable(R.drawable.x_toolbar_1x));
    }

    /**
     * The steps run in order: read extras, check the connection, inflate the layout, show the
     * loader, build the coordinator, then set up the toolbar. The layout must exist before the
     * view lookups.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is set before super.onCreate and before any content. It keeps the window out
        // of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        myActivity = this;
        Intent mIntent = getIntent();
        // These writes go to the static fields, so they replace the values for every instance.
        webAction = mIntent.getStringExtra("action");
        webRequiredLogin = mIntent.getBooleanExtra("requireLogin", false);
        webRequiredLocation = mIntent.getBooleanExtra("requireLocation", false);
        LogInstrumentation.d(TAG, "getStringExtra: webAction=" + webAction);
        LogInstrumentation.d(TAG, "getBooleanExtra: webRequiredLogin=" + webRequiredLogin);
        LogInstrumentation.d(TAG, "getBooleanExtra: webRequiredLocation=" + webRequiredLocation);

        checkConnection();
        setContentView(R.layout.activity_web_view_hybrid);
        progressLoader = findViewById(R.id.native_loader);
        progressLoader.setVisibility(View.VISIBLE);
        // Builds the coordinator here so it exists before onStart's routing callback calls
        // loadURLForWebViewLifeCycle.
        setupWebViewLifeCycle();
        // Empty title until the route arrives and setToolbarTitle sets the localized one.
        setupToolbar("");

        analyticsTracker = new AnalyticsTracker(analyticsHelper);

    }



    /**
     * Every entry is tracked, a non-String value as its string form. A null or empty map tracks
     * empty key and value.
     */
    @Override
    public void onReceivedTrackActionData(WebAnalyticsPlugin webAnalyticsPlugin, String actionName, Map<String, Object> data) {
        if (data == null || data.isEmpty()) {
            analyticsTracker.trackAction("", "");
        } else {
             for(Map.Entry<String, Object> x : data.entrySet())
             {
                 analyticsTracker.trackAction(x.getKey(), String.valueOf(x.getValue()));
             }
        }
    }

    /**
     * Only the page name is tracked. The data map is not read.
     */
    @Override
    public void onReceivedTrackStateData(WebAnalyticsPlugin webAnalyticsPlugin, String pageName, Map<String, Object> data) {
         analyticsTracker.trackPage(pageName);
    }


    /**
     * Does nothing when the plugin reports it is disabled.
     */
    @Override
    public void onDisabled() {

    }

}
