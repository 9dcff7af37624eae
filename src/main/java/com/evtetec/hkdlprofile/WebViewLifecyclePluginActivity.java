/*
 * Hosts a hybrid web page and logs its lifecycle events or forwards its analytics events. onCreate
 * inflates the layout. setupWebViewLifeCycle then fills the entry-point spinner, parses a
 * HybridWebConfig from a raw JSON resource, asks HybridFactory for a coordinator, attaches the
 * coordinator's fragment and registers this activity as listener on two of its plugins. Picking a
 * spinner item passes that item's ID string to coordinator.load. The coordinator field is the
 * shared state, and every path that uses it checks for null first, so a null factory result leaves
 * a screen that loads nothing and gets no callbacks.
 */
package com.evtetec.hkdlprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.evtetec.hkdlcore.analytics.AnalyticsTracker;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Implements both plugin listener interfaces so the coordinator's lifecycle and analytics plugins
 * call straight back into this activity once setupWebViewLifeCycle registers it.
 */
@Instrumented
public class WebViewLifecyclePluginActivity extends DaggerAppCompatActivity implements WebViewLifecyclePluginListener, WebAnalyticsPluginListener {

    private static final String TAG = "WebViewLifecyclePluginActivity";

    /**
     * Set once in setupWebViewLifeCycle; it is null before that, and stays null if the factory
     * returns null.
     */
    protected HybridCoordinator coordinator;

    /**
     * Dagger injects this during DaggerAppCompatActivity's onCreate, so it is usable only after
     * super.onCreate has run.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Each constant carries the ID string that the spinner shows and that is passed to
     * coordinator.load; only getValue() is used here, never the constant name.
     */
    public enum EntryPointID {
        VALID_SITE ("validSite"),
        INVALID_HOST_NAME("invalidHostname"),
        STATUS_CODE_500("statusCode500");

        String value;

        EntryPointID(String value) {
            this.value = value;
        }

        String getValue() {
            return value;
        }
    }

    /**
     * Being static and taking an Activity, this overloads rather than overrides
     * Activity.getIntent(), so callers build the launch intent with
     * WebViewLifecyclePluginActivity.getIntent(activity).
     */
    public static Intent getIntent(Activity activity) {
        return new Intent(activity, WebViewLifecyclePluginActivity.class);
    }

    /**
     * The spinner can be set up before the coordinator exists because loadURLForWebViewLifeCycle
     * does nothing while coordinator is still null.
     */
    private void setupWebViewLifeCycle() {
        setupEntryPointIDSpinner();

        // load the WebView lifecycle example configuration from the raw resources
        HybridWebConfig webConfig = null;
        try (BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(getResources().openRawResource(R.raw.hybrid_config_webview_lifecycle_example)))) {

            webConfig = GsonInstrumentation.fromJson(new Gson(), bufferedReader, HybridWebConfig.class);
        } catch (IOException e) {
            RAHybridLog.e(TAG, "Failed to close config reader: " + e.getMessage());
        }

        // Empty, immutable lists are passed for the override tokens and passthrough flows.
        List overrideToken = Collections.emptyList();
        List passthroughFlow = Collections.emptyList();

        // Pass in the WebConfig object to create the coordinator
        coordinator = HybridFactory.makeCoordinator(this, webConfig, overrideToken, passthroughFlow);

        // When the factory returns null, no fragment is attached and neither listener is
        // registered. commitNow runs the fragment replacement synchronously instead of queuing it,
        // so the fragment is in place before this method returns.
        if (coordinator != null) {
            // attach the hybrid fragment
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.web_view_life_cycle_example, coordinator.getHybridFragment())
                    .commitNow();

            // set web view lifecycle listener
            coordinator.getWebViewLifecyclePlugin().setWebViewLifecyclePluginListener(this);
            // set clickstream listener
            coordinator.getWebAnalyticsPlugin().setWebAnalyticsPluginListener(this);

        }



    }

    /**
     * Sends the chosen ID with an empty, immutable parameter map; while coordinator is null the
     * call is only logged.
     */
    protected void loadURLForWebViewLifeCycle(String entryPointID) {
        RAHybridLog.d(TAG, "loadURLForWebViewLifeCycle(EntryPointID entryPointID): " + entryPointID);
        if (coordinator != null) {

            Map<String, String> extraParams = Collections.emptyMap();
            coordinator.load(entryPointID, extraParams);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because setupWebViewLifeCycle looks up the spinner
        // and the web_view_life_cycle_example fragment container from it.
        this.setContentView(R.layout.activity_web_view_lifecycle_plugin);
        this.getSupportActionBar().setTitle("Your Activity Title");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupWebViewLifeCycle();
    }

    @Override
    public void onLoading(WebView view, int progress, String url) {
        RAHybridLog.d(TAG, "onLoading() progress : " + progress + ", URL : " + url);
    }

    @Override
    public void onStart(WebView view, String url) {
        RAHybridLog.d(TAG, "onStart() URL : " + url);
    }

    @Override
    public void onFinish(WebView view, String url) {
        RAHybridLog.d(TAG, "onFinish() URL : " + url);
    }

    @Override
    public void onReady(WebView view, String jsonResponse, String url) {
        RAHybridLog.d(TAG, "onReady() JSON Response: " + jsonResponse + ", URL : " + url);
    }

    @Override
    public void onError(WebView view, int errorType, int errorCode, String description, String url) {
        String type = "";

        // Only errorType 4001 and 4002 get a label; any other value leaves type empty, so the log
        // reads "Type: , Error Code: ...".
        switch (errorType) {
            case 4001:
                type = "System";
                break;
            case 4002:
                type = "Status Code";
                break;
            default:
        }

        RAHybridLog.e(TAG, "onError() Type: " + type + ", Error Code: " + errorCode + ", Description: " + description + ", URL : " + url);
    }

    @Override
    public void onTimeout(WebView view, int timeout, String description, String url) {

        String time = "";

        // timeout is matched as a code, not a duration: only 5001 and 2002 get a label, and any
        // other value logs an empty time text.
        switch (timeout) {
            case 5001:
                time = "Page Ready Timed-out";
                break;
            case 2002:
                time = "WebView Finish Timed-out";
                break;
            default:
        }

        RAHybridLog.e(TAG, "onTimeout() time : " + time + ", Description : " + description + ", URL : " + url);
    }

    @Override
    public void onCancel(WebView view, int cancel, String url) {

        String cancelled = "";

        // Only 3001 and 3002 get a label; any other value logs an empty reason.
        switch (cancel) {
            case 3001:
                cancelled = "Navigation";
                break;
            case 3002:
                cancelled = "Blocked";
                break;
            default:
        }

        RAHybridLog.d(TAG, "onCancel() Cancelled because of : " + cancelled + ", URL : " + url);
    }

    @Override
    public void onDisabled() {
    }

    protected void setupEntryPointIDSpinner() {
        Spinner spinnerEntryPointID = findViewById(R.id.spinnerEntryPointID);

        // The order of these adds fixes the spinner positions: 0 is validSite, 1 is
        // invalidHostname, 2 is statusCode500.
        final List<String> entryPointIDList = new ArrayList<>();
        entryPointIDList.add(EntryPointID.VALID_SITE.getValue());
        entryPointIDList.add(EntryPointID.INVALID_HOST_NAME.getValue());
        entryPointIDList.add(EntryPointID.STATUS_CODE_500.getValue());

        final ArrayAdapter<String> dataSource = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, entryPointIDList);
        dataSource.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEntryPointID.setAdapter(dataSource);
        // A Spinner typically also reports its initial selection after layout, so validSite can
        // load once without any tap.
        spinnerEntryPointID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter shows, so picking position 2 loads
                // "statusCode500", and the visible row and the loaded ID agree.
                String selectedEntryPointID = entryPointIDList.get(position);
                loadURLForWebViewLifeCycle(selectedEntryPointID);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onReceivedTrackStateData(WebAnalyticsPlugin plugin, String pageName, Map<String, Object> data) {
        analyticsTracker.trackPage(pageName);
    }

    /**
     * Every entry reaches trackAction, a non-String value as its string form. Null or empty data
     * sends two empty strings.
     */
    @Override
    public void onReceivedTrackActionData(WebAnalyticsPlugin plugin, String pageName, Map<String, Object> data) {
        if(data == null || data.isEmpty()) {
            analyticsTracker.trackAction("", "");
        } else {
            // Calls follow the map's iteration order, and a null value goes out as the text
            // "null"; for an ordered map {a=1, b=null} this gives trackAction("a", "1") then
            // trackAction("b", "null").
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                analyticsTracker.trackAction(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }
}
