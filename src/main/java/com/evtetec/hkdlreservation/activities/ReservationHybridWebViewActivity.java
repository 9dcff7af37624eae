/*
 * Hosts the reservation flow in a hybrid web view whose page comes from the intent or from a URL
 * lookup. onCreate reads the entry point, POI and optional relative URL from the intent, injects
 * configuration, shows a loader and toolbar, and builds a coordinator with two plugins whose
 * fragment fills the tab container. onStart then either loads the intent's URL or asks a helper
 * for a view type and URL, and opens the page here or in the device browser. Login requests from
 * the page lead to sign-in or registration, and the result reloads a stored return or cancel URL.
 * The coordinator's lifecycle and analytics callbacks are logged or passed to the view model.
 */
package com.evtetec.hkdlreservation.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider;
import com.evtetec.hkdlprofile.HKDLProfileConfiguration;
import com.evtetec.hkdlprofile.HKDLProfileServiceProvider;
import com.evtetec.hkdlprofile.apiHelper.HybridLoginResultListener;
import com.evtetec.hkdlprofile.login.views.SignInActivity;
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;
import com.evtetec.hkdlprofile.rahybrid.HKDLLoginPlugin;
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils;
import com.evtetec.hkdlprofile.webview.HKDLProfileWebServices;
import com.evtetec.hkdlreservation.HKDLReservationComponentProvider;
import com.evtetec.hkdlreservation.R;
import com.evtetec.hkdlreservation.common.HKDLBaseViewModel;
import com.evtetec.hkdlreservation.helper.ReservationWebViewAPIInterface;
import com.evtetec.hkdlreservation.plugin.ReservationHybridPlugin;
import com.evtetec.hkdlreservation.util.HKDLReservationCommonUtils;
import com.evtetec.hkdlreservation.util.HybridWebViewURLUtils;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.support.activities.BaseFoundationActivity;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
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
import java.io.InputStreamReader;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class ReservationHybridWebViewActivity extends BaseFoundationActivity
        implements WebViewLifecyclePluginListener, WebAnalyticsPluginListener, HKDLLoginPlugin.HKDLLoginPluginWebMessageListener, HybridLoginResultListener {

    /**
     * Checked against the relative URL in handleWebViewType and against the request path in the
     * web view client.
     */
    private static final String PDF_FILE_EXTENSION = ".pdf";
    private HKDLBaseViewModel viewModel;
    HKDLProfileServiceProvider hkdlProfileServicesProvider;
    @Inject
    HKDLProfileConfiguration hkdlProfileConfiguration;
    @Inject
    HKDLProfileEnvironment hkdlProfileEnvironment;
    Activity myActivity;
    /**
     * Static, so it is shared by every instance; each onCreate overwrites it from its own intent,
     * and a missing extra makes it null.
     */
    private static String EntryPt;
    private static String POI;
    /**
     * Static one-shot switch: onStart always sets it back to true at its end, so
     * setShouldReloadWebOnStart(false) skips the URL lookup for the next onStart only.
     */
    private static boolean shouldReloadWebOnStart = true;
    FrameLayout myBottomNavigationBarFrame;
    Toolbar toolbar;
    TextView textView;
    ImageView closeImageView;
    Loader progressLoader;
    /**
     * Read from the profile environment in onCreate; every URL built by getHybridWebURL starts
     * with it.
     */
    private String baseURL;
    private static final String TAG = ReservationHybridWebViewActivity.class.getSimpleName();
    /**
     * Starts as the relative URL from the intent; handleWebViewType and the device-browser branch
     * replace it with the full URL.
     */
    private String webURL;

    private HybridCoordinator coordinator;
    private ReservationHybridPlugin webDataPlugin;
    /**
     * Set by onWebMessage from the page's JSON and loaded after a sign-in result: returnUrl on
     * success, cancelUrl otherwise.
     */
    private String returnUrl, cancelUrl;
    private HKDLLoginPlugin hkdlLoginPlugin;

    /**
     * With no extras, onCreate sets the static entry point and POI to null.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ReservationHybridWebViewActivity.class);
    }

    public static Intent createIntent(Context context, String entryPt) {
        Intent intent = new Intent(context, ReservationHybridWebViewActivity.class);
        intent.putExtra("EntryPt", entryPt);
        return intent;
    }

    /**
     * Only the "poi" key of params is copied; other keys are dropped, and a null map throws.
     */
    public static Intent createIntent(Context context, String entryPt, Map<String, String> params) {
        Intent intent = new Intent(context, ReservationHybridWebViewActivity.class);
        intent.putExtra("EntryPt", entryPt);
        intent.putExtra("poi", params.get("poi"));
        return intent;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both checks pass only when the intent carried a URL. The extra is passed rather than the
        // field, because the field may already hold the prefixed URL and prefixing again would
        // double the base. This branch ignores the reload switch, so every onStart loads it again.
        if ((getIntent().getStringExtra("webURL") != null) && (webURL != null)) {
            handleWebViewType(getIntent().getStringExtra("webURL"));
        } else if (shouldReloadWebOnStart) {
            // Looks up the view type and relative URL for the current entry point and POI; the
            // application context must implement HKDLCoreComponentProvider or the cast throws.
            HybridWebViewURLUtils.getWebViewURL(((HKDLCoreComponentProvider) (getApplicationContext())).getHKDLCoreComponent().manager(), getApplicationContext(), EntryPt, POI, new ReservationWebViewAPIInterface() {
                @Override
                public void onSuccess(String webViewType, String webURL) {
                    // The result is handled on the UI thread because it touches views and starts
                    // activities.
                    ReservationHybridWebViewActivity.this.runOnUiThread(() -> {
                        switch (webViewType) {
                            case "DEVICE_BROWSER":
                                // Builds the full URL, hands it to an external app and closes this
                                // screen. An unknown view type changes nothing, so the loader
                                // stays visible.
                                ReservationHybridWebViewActivity.this.webURL = ReservationHybridWebViewActivity.this.getHybridWebURL(webURL, false);
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ReservationHybridWebViewActivity.this.webURL));
                                startActivity(intent);
                                finish();
                                break;
                            case "WEBVIEW":
                                handleWebViewType(webURL);
                                break;
                            default:
                                //Do nothing
                                break;
                        }
                    });
                }

                @Override
                public void onFailure(String errorMessage) {
                    // On failure the loader is hidden and the screen closes, both posted to the
                    // main looper.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        ReservationHybridWebViewActivity.this.progressLoader.setVisibility(View.GONE);
                        finish();
                    });
                }
            });
        }
        // Reset after either branch, whatever value setShouldReloadWebOnStart left.
        shouldReloadWebOnStart = true;
    }

    @Override
    public void onStart(WebView view, String url) {
        RAHybridLog.d(TAG, "onStart() URL : " + url);
    }

    @Override
    public void onFinish(WebView view, String url) {
        RAHybridLog.d(TAG, "onFinish() URL : " + url);
        // Hides the loader again when a page finishes; handleWebViewType already hides it before
        // loading, so this also covers later navigations.
        progressLoader.setVisibility(View.GONE);
    }

    @Override
    public void onCancel(WebView view, int reasonCode, String url) {
        String reason;
        // These codes only pick a label for the log; any other code logs an empty label.
        switch (reasonCode) {
            case 3001:
                reason = "Navigation";
                break;
            case 3002:
                reason = "Blocked";
                break;
            default:
                reason = "";
        }
        RAHybridLog.d(TAG, "onCancel() Cancelled because of : " + reason + ", URL : " + url);
    }

    @Override
    public void onError(WebView view, int errorCode, int source, String description, String failUrl) {
        String errorType;
        switch (errorCode) {
            case 4001:
                errorType = "System";
                break;
            case 4002:
                errorType = "Status Code";
                break;
            default:
                errorType = "";
        }
        // The logged error code is source, while errorCode only chooses the label.
        RAHybridLog.e(TAG, "onError() Type: " + errorType + ", Error Code: " + source + ", Description: " + description + ", URL : " + failUrl);
    }

    @Override
    public void onTimeout(WebView view, int errorCode, String description, String failingUrl) {
        String errorType;
        // As in onCancel, an unknown code gives an empty label.
        switch (errorCode) {
            case 2002:
                errorType = "WebView Finish Timed-out";
                break;
            case 5001:
                errorType = "Page Ready Timed-out";
                break;
            default:
                errorType = "";
        }
        RAHybridLog.e(TAG, "onTimeout() time : " + errorType + ", Description : " + description + ", URL : " + failingUrl);
    }

    @Override
    public void onLoading(WebView view, int progress, String url) {
        RAHybridLog.d(TAG, "onLoading() progress : " + progress + ", URL : " + url);
    }

    @Override
    public void onReady(WebView view, String param, String url) {
        RAHybridLog.d(TAG, "onReady() JSON Response: " + param + ", URL : " + url);
    }

    @Override
    public void onDisabled() {
    }

    @Override
    public void onReceivedTrackActionData(WebAnalyticsPlugin plugin, String url, Map<String, Object> trackActionData) {
        // Every entry is tracked, its value in string form. A null or empty map tracks an empty
        // key and an empty value.
        if (trackActionData == null || trackActionData.isEmpty()) {
            viewModel.trackAction("", "");
        } else {
            Set<Map.Entry<String, Object>> entries = trackActionData.entrySet();
            // For example, {"a": 1, "b": null} tracks ("a", "1") and ("b", "null").
            for (Map.Entry entry : entries) {
                viewModel.trackAction((String) entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    @Override
    public void onReceivedTrackStateData(WebAnalyticsPlugin plugin, String url, Map<String, Object> trackStateData) {
        // Values become strings, so a null value becomes "null" and toMap never meets a null
        // value. A null map sends an empty map with the page URL.
        Map<String, String> result = trackStateData != null ? trackStateData.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> String.valueOf(e.getValue()))) : new HashMap<>();
        viewModel.trackPage(url, result);
    }

    /**
     * Check network connection.
     */
    private void checkConnection() {

        // A network that is still connecting counts as connected. With no active network the
        // weak-connection dialog is shown, but onCreate carries on either way.
        ConnectivityManager connectivityManager = (ConnectivityManager) myActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if (!isConnected) {
            HKDLReservationCommonUtils hkdlReservationCommonUtils = new HKDLReservationCommonUtils();
            hkdlReservationCommonUtils.showWeakConnectionDialog(myActivity);
        }
    }

    /**
     * Sets the static entry point before the activity exists; onCreate later reads the same value
     * back from the intent extra.
     */
    public static NavigationEntry<Intent> createNavigationEntry(Context context, String value) {
        // The entry point is stored in the static field and on the intent.
        EntryPt = value;
        return new IntentNavigationEntry.Builder(ReservationHybridWebViewActivity.getIntent(context).putExtra("EntryPt", value)).build();
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, ReservationHybridWebViewActivity.class);
        return intent;
    }

    /**
     * The url is relative: handleWebViewType appends it to baseURL when onStart takes the
     * intent-URL branch.
     */
    public static Intent createUrlIntent(Context context, String url) {
        Intent intent = new Intent(context, ReservationHybridWebViewActivity.class);
        intent.putExtra("webURL", url);
        return intent;
    }

    /**
     * Wraps the scanned text as {"qrcode": message}, so "ABC" becomes {"qrcode":"ABC"}; if
     * building the JSON throws, an empty string is sent.
     */
    private String genQRCodeMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("qrcode", message);
            return JSONObjectInstrumentation.toString(jsonObject);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Receives a relative URL. The PDF test runs on it before the base is prepended, so a query
     * after ".pdf" sends it to the web view instead.
     */
    private void handleWebViewType(String webViewType) {
        webURL = getHybridWebURL(webViewType, false);
        // PDFs go to an external viewer and this screen closes. If no app can take the intent, the
        // loader is hidden and the activity closes as well.
        if (webViewType.endsWith(PDF_FILE_EXTENSION)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webURL));
                startActivity(intent);
                finish();
            } catch (Exception e) {
                LogInstrumentation.d(TAG, e.toString());
                progressLoader.setVisibility(View.GONE);
                finish();
            }
        } else {
            // The loader is hidden before loading starts; onFinish hides it again later.
            progressLoader.setVisibility(View.GONE);
            loadWebView(webURL);
        }
    }

    /**
     * Returns baseURL + subUrl, or "" for a null subUrl. With isNativeURLLocale set, only "zh"
     * locales add a segment: locale "zh-HK" and subUrl "/res" give baseURL + "/zh-HK/res". A null
     * Boolean throws when unboxed.
     */
    private String getHybridWebURL(String subUrl, Boolean isNativeURLLocale) {

        if (subUrl != null) {
            String url = baseURL + subUrl;
            if (isNativeURLLocale) {
                String locale = HKDLProfileUtils.getLocale();
                if (locale.startsWith("zh")) {
                    url = baseURL + "/" + locale + subUrl;
                } else if (locale.startsWith("ja")) {
                    url = baseURL + subUrl;
                } else if (locale.startsWith("ko")) {
                    url = baseURL + subUrl;
                } else {
                    url = baseURL + subUrl;
                }
            }

            LogInstrumentation.d(TAG, "getHybridWebURL: " + url);
            return url;
        }
        return "";
    }

    /**
     * Always adds the "__p" cookie with the portal token, even when empty, and adds "I_AM_IN" =
     * "1" only for a non-empty token. A null token would throw at isEmpty.
     */
    private List<HttpCookie> setCookies() {
        List<HttpCookie> cookieList = new ArrayList<>();
        //Add Cookies
        String portalToken = HKDLProfileUtils.getPortalToken(myActivity);
        HttpCookie cookieToken = new HttpCookie("__p", portalToken);
        cookieList.add(cookieToken);
        if (!portalToken.isEmpty()) { //Is logged-in
            HttpCookie cookieStatus = new HttpCookie("I_AM_IN", "1");
            cookieList.add(cookieStatus);
        }
        return cookieList;
    }

    /**
     * The Boolean is unboxed, so passing null throws.
     */
    public static void setShouldReloadWebOnStart(Boolean bool) {
        shouldReloadWebOnStart = bool;
    }

    @SuppressLint("SetTextI18n")
    private void setupToolbar(String title) {
        // Must run after setContentView. It also assigns closeImageView, which setupView uses
        // right after this call.
        AppBarLayout tipsLayout = findViewById(R.id.header_container);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        textView = findViewById(R.id.toolbar_title);
        closeImageView = findViewById(R.id.toolbar_close);
        tipsLayout.setVisibility(View.VISIBLE);
        if (textView != null) {
            textView.setText(title);
        }
        toolbar.setNavigationContentDescription(getResources().getString(R.string.close_button));
    }

    private void setupView() {
        setupToolbar(myActivity.getString(R.string.reservation_hybrid_title));
        // Closing asks for confirmation first. Quit goes through onBackPressed only while the
        // activity still exists, so a late tap on a destroyed activity does nothing.
        closeImageView.setOnClickListener(view -> {
            AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.TWDCAlertDialogTheme);
            alert.setTitle(viewModel.localize("pop_up_exit_session_title"))
                    .setMessage(viewModel.localize("pop_up_exit_session_content"))
                    .setPositiveButton(viewModel.localize("pop_up_exit_session_quit_button"), (dialog, id) -> {
                        if (!myActivity.isDestroyed()) {
                            myActivity.onBackPressed();
                        }
                    })
                    .setNegativeButton(viewModel.localize("generic_cancel"), (dialog, id) -> dialog.dismiss());
            alert.show();
        });
    }

    private void setAutomatedTestingTags() {
        // These fixed content descriptions let UI tests find the title and close views.
        findViewById(R.id.toolbar_title).setContentDescription("res_title");
        findViewById(R.id.toolbar_close).setContentDescription("res_close");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so checkConnection, setCookies, setupView and the plugins can reach the activity.
        this.myActivity = this;
        Intent intent = getIntent();
        // These static fields are overwritten here, so a later instance replaces the values of an
        // earlier one.
        EntryPt = intent.getStringExtra("EntryPt");
        POI = intent.getStringExtra("poi");
        if (intent.getStringExtra("webURL") != null) {
            webURL = intent.getStringExtra("webURL");
        }

        // Created before setupView and the web view so dialog labels and analytics callbacks can
        // use it.
        viewModel = new ViewModelProvider(this).get(HKDLBaseViewModel.class);
        ((HKDLReservationComponentProvider) this.getApplication()).getHKDLReservationComponent().inject(this);
        hkdlProfileServicesProvider = hkdlProfileConfiguration.getHkdllProfileServiceProvider();
        baseURL = hkdlProfileEnvironment.getHKDLProfileWebViewBaseUrl();
        setContentView(R.layout.reservation_hybrid_activity);
        myBottomNavigationBarFrame = findViewById(R.id.tabContainer);
        progressLoader = findViewById(R.id.native_loader);
        progressLoader.setMessage(myActivity.getString(R.string.loader_loading_message));
        // The loader stays visible until handleWebViewType, onFinish or a failed URL lookup hides
        // it.
        progressLoader.setVisibility(View.VISIBLE);
        // Order matters: both calls need the views from setContentView, and the weak-connection
        // check runs only after the web view is set up.
        setupView();
        setupWebViewLifeCycle();
        checkConnection();
        setAutomatedTestingTags();
    }

    private void setupWebViewLifeCycle() {
        // Decide which plugins to load before proceeding
        List plugins = Arrays.asList(
                ReservationHybridPlugin.class,
                HKDLLoginPlugin.class);

        // Load HybridWebConfig (from res/raw/reservation_hybrid)
        HybridWebConfig config = null;
        // If reading the raw resource throws IOException, config stays null and goes to the
        // factory as null; parse errors are not caught here.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.reservation_hybrid)))) {
            config = GsonInstrumentation.fromJson(new Gson(), reader, HybridWebConfig.class);
        } catch (IOException e) {
            LogInstrumentation.d(TAG, e.toString());
        }
        // Login state picks the setup: logged in passes the cookies and device data, logged out
        // passes an empty list and null.
        Boolean bool = HKDLProfileUtils.isLoggedIn(this);
        // Create the coordinator to act as the manager of the plugins
        coordinator = HybridFactory.makeCoordinator(this, config, plugins, bool ? setCookies() : Collections.emptyList(), bool ? new HKDLProfileUtils().getDeviceDataForLoginParamHashMap(getBaseContext()) : null);

        // Plugins are fetched by name and given a back-reference to this activity. The login
        // plugin also reports web messages here.
        webDataPlugin = (ReservationHybridPlugin) coordinator.getPlugin("ReservationHybridPlugin");
        webDataPlugin.myActivity = this;

        hkdlLoginPlugin = (HKDLLoginPlugin) coordinator.getPlugin("HKDLLoginPlugin");
        hkdlLoginPlugin.myActivity = this;
        hkdlLoginPlugin.webMessageListener = this;

        if (coordinator != null) {
            // Queued after the foundation's bottom bar, which onCreate queues into the same tabContainer.
            getSupportFragmentManager().beginTransaction().replace(R.id.tabContainer, coordinator.getHybridFragment()).commit();
            // Registers this activity for the coordinator's lifecycle and analytics callbacks.
            coordinator.getWebViewLifecyclePlugin().setWebViewLifecyclePluginListener(this);
            coordinator.getWebAnalyticsPlugin().setWebAnalyticsPluginListener(this);
        }
    }

    /**
     * Its value is the entry-point id passed to coordinator.load by both load methods.
     */
    public enum EntryPointID {
        WEBVIEW_URL("hybridWebView");

        String value;

        EntryPointID(String value) {
            this.value = value;
        }

        String getValue() {
            return value;
        }
    }

    /**
     * Loads the given sub URL in the hybrid web view.
     */
    protected void loadCustomURLForWebViewLifeCycle(String subURL) {
        if (coordinator != null) {
            // A null subURL gives an empty URL here. The URL is stored as the entry point's start
            // URL before load, unlike loadWebView.
            String URLValue = getHybridWebURL(subURL, false);
            LogInstrumentation.d(TAG, "loadCustomURLForWebViewLifeCycle: " + URLValue);
            Map<String, String> paths = new HashMap<>();
            paths.put("webviewURL", URLValue);
            coordinator.getCurrentEntryPointConfig().setStartUrl(URLValue);
            coordinator.load(EntryPointID.WEBVIEW_URL.value, paths);
        }
    }

    protected void loadWebView(String webViewURL) {
        if (coordinator != null) {
            Map<String, String> paths = new HashMap<>();
            paths.put("webviewURL", webViewURL);
            // Takes a full URL and loads it under the same entry point through the "webviewURL"
            // path key.
            coordinator.load(EntryPointID.WEBVIEW_URL.value, paths);
            // Setting a client replaces any client already on this WebView, so PDF links are
            // caught here after every load.
            coordinator.getHybridFragment().getWebView().setWebViewClient(
                    new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView mView, WebResourceRequest request) {
                            Uri url = request.getUrl();
                            final String path = url.getPath();
                            if ((path != null) && path.endsWith(PDF_FILE_EXTENSION)) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, url);
                                    startActivity(intent);
                                    finish();
                                } catch (Exception e) {
                                    //DO Nothing
                                }
                            }
                            // The default WebViewClient result is false, so the web view still
                            // loads the URL even after a PDF was handed off.
                            return super.shouldOverrideUrlLoading(mView, request);
                        }
                    }
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1 carries a scan result: a scanned code goes to the page as JSON, manual entry and
        // a cancelled camera send empty messages. Code 2 is the sign-in that onWebMessage starts.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {   //qrcode
                    boolean isEnteredManually = intent.getBooleanExtra("isEnteredManually", false);
                    if (!isEnteredManually) {
                        String qrcode = intent.getStringExtra("qrcode");
                        webDataPlugin.sendMessage("updateMediaDevices", genQRCodeMessage(qrcode));
                    } else {  //Enter manually
                        webDataPlugin.sendMessage("manualEnterTicket", "");
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    webDataPlugin.sendMessage("cancelCamera", "");
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    runOnUiThread(() -> {
                        // The coordinator is built again so the new login state supplies cookies
                        // and device data, then the return URL is loaded.
                        setupWebViewLifeCycle();
                        loadCustomURLForWebViewLifeCycle(returnUrl);
                    });
                } else {
                    // Any result other than OK, including a back press, loads the cancel URL.
                    runOnUiThread(() -> loadCustomURLForWebViewLifeCycle(cancelUrl));
                }
        }
    }

    @Override
    public void onHybridLoginResult(Boolean success) {
        // Unlike sign-in, success keeps the coordinator and only replaces its cookies before
        // loading the return URL.
        if (success) {
            runOnUiThread(() -> {
                coordinator.getCookiePlugin().setCookies(setCookies());
                loadCustomURLForWebViewLifeCycle(returnUrl);
            });
        } else {
            runOnUiThread(() -> loadCustomURLForWebViewLifeCycle(cancelUrl));
        }
    }

    @Override
    public void onWebMessage(String message, String value) {

        LogInstrumentation.d(TAG, "commandName:" + message);

        String channel = null;

        try {
            // getString throws on the first missing key and leaves later fields as they were. For
            // example, with returnUrl present but cancelUrl missing, returnUrl is updated,
            // cancelUrl keeps its earlier value and channel stays null.
            JSONObject jsonObject = new JSONObject(value);
            //Check URL
            returnUrl = jsonObject.getString("returnUrl");
            cancelUrl = jsonObject.getString("cancelUrl");
            channel = jsonObject.getString("channel");

        } catch (JSONException e) {
            LogInstrumentation.d("Error", e.toString());
        }

        Intent intent = new Intent(this, SignInActivity.class);
        intent.putExtra("KEY_LOGIN_CHANNEL", channel);

        // Message names must match exactly. Login starts sign-in with request code 2, handled in
        // onActivityResult. Registration passes this activity as its HybridLoginResultListener.
        if (message.equals("HKDLLoginPlugin.loginAndRedirect")) {
            startActivityForResult(intent, 2);
        } else if (message.equals("HKDLLoginPlugin.createAccountAndRedirect")) {
            navigator.navigateTo(HKDLProfileWebServices.createNavigationEntry(this, "REGISTRATION", null, this));
        }
    }

    public void setPageTitle(String titlePage) {
        // Safe to call from any thread, since the update runs on the UI thread; textView is only
        // set once setupToolbar has run.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textView.setText(titlePage);
            }
        });
    }

}
