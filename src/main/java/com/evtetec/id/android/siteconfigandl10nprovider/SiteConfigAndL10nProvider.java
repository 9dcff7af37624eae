package com.evtetec.id.android.siteconfigandl10nprovider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to handle all Site Config and L10n for the OneID SDK.
 */
@Instrumented
public class SiteConfigAndL10nProvider {

    /**
     * Used by the getInstance overload that takes no version.
     */
    static final BundlerVersion LATEST_VERSION = BundlerVersion.V4;

    public enum BundlerVersion {
        V2, V4
    }

    private static final String L10N_KEY = "l10n";

    private static final String SITE_CONFIG_KEY = "siteConfig";

    private static final String MOBILE_CONFIG_KEY = "mobileConfig";

    private static final String TAG = SiteConfigAndL10nProvider.class.getSimpleName();

    private static final String EXISTING_HEADER_KEY = "SITE_CONFIG_L10N_EXISTING_HEADER";

    private static final String EXISTING_SITE_CONFIG_AND_L10N_KEY = "EXISTING_SITE_CONFIG_AND_L10N";

    private static final long MOBILE_CONFIG_RELOAD_TIME_THRESHOLD = TimeUnit.MINUTES.toMillis(15);

    /**
     * One provider per storage key. Callers passing the same version, client, environment,
     * language and age band share one cache, executor and request queue.
     */
    private static Map<String, SiteConfigAndL10nProvider> mobileConfigProviders = new HashMap<>();

    private String clientId;

    private String environment;

    private String languageCode;

    private String ageBand;

    private RequestQueue queue;

    String finalSiteConfigAndL10nKey;

    private String finalHeaderKey;

    private String finalMobileConfigKey;

    private SharedPreferences preferences;

    private BundlerVersion bundlerVersion;

    private JSONObject lastCachedMobileConfig;

    Long dateMobileConfigLastLoaded;

    String loadedURL = null;

    boolean isOldSharedPrefsRemoved = false;

    private ExecutorService serialExecutor = Executors.newFixedThreadPool(1);

    public interface Listener {
        void onConfigLoadSuccess(JSONObject mobileConfig);
        void onConfigLoadFailure(VolleyError error);
    }

    public static SiteConfigAndL10nProvider getInstance(String clientId, String environment, String languageCode, String ageBand, Context context) {
        return getInstance(LATEST_VERSION, clientId, environment, languageCode, ageBand, context);
    }

    public static SiteConfigAndL10nProvider getInstance(BundlerVersion bundlerVersion, String clientId, String environment, String languageCode, String ageBand, Context context) {
        // With an empty suffix, e.g. V4, "abc", "prod", "en-US" and a null age band, the key is
        // "V4:abc:prod:en-US::".
        String key = getStorageKey(bundlerVersion, clientId, environment, languageCode, ageBand, "");
        if (!mobileConfigProviders.containsKey(key)) {
            SiteConfigAndL10nProvider instance = new SiteConfigAndL10nProvider(bundlerVersion, clientId, environment, languageCode, ageBand, context);
            mobileConfigProviders.put(key, instance);
        }

        return mobileConfigProviders.get(key);
    }

    public SiteConfigAndL10nProvider(BundlerVersion bundlerVersion, String clientId, String environment, String languageCode, String ageBand, Context context) {
        this.bundlerVersion = bundlerVersion;
        this.clientId = clientId;
        this.environment = environment;
        this.languageCode = languageCode;
        this.ageBand = ageBand;

        finalSiteConfigAndL10nKey = getStorageKey(bundlerVersion, clientId, environment, languageCode, ageBand, EXISTING_SITE_CONFIG_AND_L10N_KEY);
        // The preferences file is named by the site-config key, so each provider has its own file.
        // The header and mobile-config entries are stored inside that file.
        this.preferences = context.getSharedPreferences(finalSiteConfigAndL10nKey, Context.MODE_PRIVATE);

        this.finalHeaderKey = getStorageKey(bundlerVersion, clientId, environment, languageCode, ageBand, EXISTING_HEADER_KEY);
        this.finalMobileConfigKey = getStorageKey(bundlerVersion, clientId, environment, languageCode, ageBand, MOBILE_CONFIG_KEY);
        this.queue = Volley.newRequestQueue(context);
    }

    private Map<String, String> getExistingHeaders() {

        Map<String, String> headers = new HashMap<>();

        String jsonHeader = preferences.getString(getHeadersStorageKey(), null);

        if (jsonHeader != null) {
            // Headers are stored as JSON text. When nothing is stored yet, an empty map is
            // returned.
            headers = GsonInstrumentation.fromJson(new Gson(), jsonHeader, Map.class);
        }

        return headers;
    }

    private String getHeadersStorageKey() {
        return finalHeaderKey;
    }

    private void saveExistingHeader(Map<String, String> newHeaders) {
        String headerJSON = GsonInstrumentation.toJson(new Gson(), newHeaders);

        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString(getHeadersStorageKey(), headerJSON);
        edit.apply();
    }

    /**
     * A null version leaves out the prefix, which is how the legacy keys are built. A null age
     * band is treated as empty, so null and "" produce the same key. Other null parts become the
     * text "null".
     */
    static String getStorageKey(BundlerVersion bundlerVersion, String clientId, String environment, String languageCode, String ageBand, String key) {
        String storageKey = "";

        if (ageBand == null) {
            ageBand = "";
        }

        if (bundlerVersion != null) {
            storageKey += bundlerVersion.name() + ':';
        }

        storageKey += clientId + ':' + environment + ':' + languageCode + ':' + ageBand + ':' + key;

        return storageKey;
    }

    private long getTimeElapsedSinceLastLoad() {
        long currentTime = System.currentTimeMillis();
        // Unboxing needs a non-null timestamp, so callers must check for null first, as
        // isSiteConfigReloadRequired does.
        long difference = currentTime - dateMobileConfigLastLoaded;
        return difference;
    }

    private boolean isSiteConfigReloadRequired() {
        if (dateMobileConfigLastLoaded == null) {
            return true;
        }

        // A reload is due once 15 minutes (900000 ms) have passed since the last response.
        return getTimeElapsedSinceLastLoad() >= MOBILE_CONFIG_RELOAD_TIME_THRESHOLD;
    }

    private void loadMobileConfigFromSharedPrefs() {
        String mobileConfigSt = preferences.getString(finalMobileConfigKey, null);

        try {
            // A missing entry (null) or unparsable text leaves lastCachedMobileConfig at its
            // previous value.
            lastCachedMobileConfig = new JSONObject(mobileConfigSt);
        } catch (NullPointerException | JSONException e) {
            // No need to propagate this error.
        }
    }

    private void saveMobileConfigToSharedPrefs(String mobileConfig) {
        SharedPreferences.Editor edit = preferences.edit();

        // The legacy entries are removed at most once per provider instance. The flag is not
        // stored, so a new process removes them again.
        if (!isOldSharedPrefsRemoved) {
            String legacySiteConfigKey = getStorageKey(null, clientId, environment, languageCode, ageBand, SITE_CONFIG_KEY);
            String legacyL10nKey = getStorageKey(null, clientId, environment, languageCode, ageBand, L10N_KEY);

            // Clean up old shared preferences.
            edit.remove(legacySiteConfigKey);
            edit.remove(legacyL10nKey);
            isOldSharedPrefsRemoved = true;
        }

        edit.putString(finalMobileConfigKey, mobileConfig);
        edit.apply();
    }

    /**
     * Gets the SiteConfig and L10n properties.
     * <p/>
     * First, this method will determine if the config should be loaded from the server, rather than
     * from the instance's stored config.  Reloading from the server will occur under these specific
     * circumstances:
     *  - There is no cached config in the instance
     *    - This occurs: 1) On the first load of the app and 2) If Android destroys the app from the
     *                   background process and re-create the app
     *  - The config requested is different than what is loaded
     *  - A certain amount of time has passed since the last load
     * <p/>
     * If reloading is not necessary, the cached config is returned immediately.
     * <p/>
     * If reloading is necessary, an asynchronous request to retrieve the config will be made.
     * Whether or not the response is modified will determine if the new config is saved or if the
     * cached config is utilized.  When the cached config is utilized or a new config is saved, it
     * will update the instance's field of cached config
     * @param listener The {@link Listener} which will be notified on success or failure
     */
    public void getConfig(final Listener listener) {
        // The freshness check and sending the request run one at a time on a single worker thread,
        // in submission order. Response callbacks run wherever the queue delivers them, so the
        // fields they write can change between calls.
        serialExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The URL encodes version, language and age band, so changing any of them fails
                // the loadedURL match and forces a network load.
                final String siteConfigURL = getSiteConfigURL(bundlerVersion, languageCode, ageBand);

                /* Cached config is returned if a reload is not required. */

                if (loadedURL != null &&
                        loadedURL.equals(siteConfigURL) &&
                        lastCachedMobileConfig != null &&
                        !isSiteConfigReloadRequired()) {

                    // The cache is returned only when the URL matches, a config is cached and it
                    // is under 15 minutes old.
                    if (listener != null) {
                        final JSONObject cachedConfig = lastCachedMobileConfig;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onConfigLoadSuccess(cachedConfig);
                            }
                        });
                    }

                    return;
                }

                /* A network request to retrieve the config is made if a reload is required */

                SiteConfigProviderRequest request = new SiteConfigProviderRequest(0, siteConfigURL, new Response.Listener<SiteConfigProviderResponse>() {
                    @Override
                    public void onResponse(SiteConfigProviderResponse siteConfigProviderResponse) {
                        // We want to update our loadedURL here, so that getConfig() will know we are reloading a different SiteConfig
                        loadedURL = siteConfigURL;
                        // Set even for an unmodified response, so an unchanged answer also
                        // restarts the 15-minute window.
                        dateMobileConfigLastLoaded = System.currentTimeMillis();

                        if (siteConfigProviderResponse.isModified()) {
                            // Stored headers are replaced only together with a new config, so the
                            // validators sent next time belong to the stored config.
                            JSONObject result = siteConfigProviderResponse.getResponse();

                            if (result != null) {

                                String jsonString = !(result instanceof JSONObject) ? result.toString() : JSONObjectInstrumentation.toString(result);
                                saveMobileConfigToSharedPrefs(jsonString);
                            }

                            // If there are new headers to store, then always create a new set of headers to be on the safe side.
                            saveExistingHeader(siteConfigProviderResponse.getResponseHeaders());
                        }

                        // Using the just-saved config or the prior, cached config, either way the cached config is loaded.
                        loadMobileConfigFromSharedPrefs();

                        // This can be null if nothing has been stored yet and the response was not
                        // modified.
                        if (listener != null) {
                            listener.onConfigLoadSuccess(lastCachedMobileConfig);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError obj) {
                        if (listener != null) {
                            listener.onConfigLoadFailure(obj);
                        }
                    }
                }, getExistingHeaders());

                queue.add(request);
            }
        });
    }

    String getSiteConfigURL(BundlerVersion bundlerVersion, String languageCode, String ageBand) {
        // A null version throws NullPointerException here.
        switch (bundlerVersion) {
            case V2:
                return getSiteConfigURLV2(languageCode, ageBand);
            case V4:
                return getSiteConfigURLV4(languageCode, ageBand);
            default:
                return null;
        }
    }

    String getSiteConfigURLV2(String languageCode, String ageBand) {
        StringBuilder urlBuilder = new StringBuilder();

        urlBuilder.append("https://");

        if (environment.equalsIgnoreCase("stg")) {
            urlBuilder.append("stg.");
        }

        if (environment.equalsIgnoreCase("qa") || environment.equalsIgnoreCase("dev")) {
            urlBuilder.append("ui-qa.config-host.example/v2/");
        } else {
            urlBuilder.append("cdn.config-host.example/v2/");
        }

        urlBuilder.append(clientId).append('-');

        if (environment.equalsIgnoreCase("stg")) {
            urlBuilder.append("STAGE");
        } else {
            urlBuilder.append(environment.toUpperCase());
        }

        urlBuilder.append('/').append(languageCode).append("?include=l10n,config&collection=mobile,legal,epc&jsonFormat=compact");

        // Only "qa" adds these parameters. "dev" uses the same host without them.
        if (environment.equalsIgnoreCase("qa")) {
            urlBuilder.append("&content=qa");
            urlBuilder.append("&config=qa");
        }

        if (ageBand != null) {
            urlBuilder.append("&ageBand=").append(ageBand);
        }

        return urlBuilder.toString();
    }

    String getSiteConfigURLV4(String languageCode, String ageBand) {
        StringBuilder urlBuilder = new StringBuilder();

        urlBuilder.append("https://");

        if (environment.equalsIgnoreCase("stg")) {
            urlBuilder.append("stg.");
        }

        if (environment.equalsIgnoreCase("qa") || environment.equalsIgnoreCase("dev")) {
            urlBuilder.append("ui-qa");
        } else {
            urlBuilder.append("cdn");
        }

        urlBuilder.append(".config-host.example/v4/config/mobile/");

        urlBuilder.append(clientId).append('-');

        if (environment.equalsIgnoreCase("stg")) {
            urlBuilder.append("STAGE");
        } else {
            urlBuilder.append(environment.toUpperCase());
        }

        urlBuilder.append('/').append(languageCode);

        // The age band is the only query parameter here, so it starts with "?", e.g.
        // ".../v4/config/mobile/abc-PROD/en?ageBand=x".
        if (ageBand != null) {
            urlBuilder.append("?ageBand=").append(ageBand);
        }

        return urlBuilder.toString();
    }
}
