package com.evtetec.id.android;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Locale;
import java.util.Map;

/**
 * Houses data pertaining to a particular instance of DIDSessionConfig.
 */
@DIDInternalElement
public class DIDSessionConfigInstance {

    // keys for configurable meta data values
    static final String ENV_KEY = "did_env";
    static final String CLIENT_ID_KEY = "did_client_id";
    static final String LANGUAGE_PREFERENCE_KEY = "did_lang_pref";
    static final String CSS_OVERRIDE_URL_KEY = "did_css_override_url";
    static final String COUNTRY_PREFERENCE_KEY = "did_country_pref";
    static final String HIDE_STATUS_BAR_KEY = "did_hide_status_bar";
    static final String DEBUG_KEY = "did_debug";
    static final String DO_NOT_DISTURB_KEY = "did_do_not_disturb";
    static final String SSO_NAMESPACE_KEY = "did_sso_namespace";
    static final String SHOW_SSO_WELCOME_VIEW_KEY = "did_show_sso_welcome_view";
    static final String LOG_LEVEL = "did_log_level";

    // static variables
    public static final String ENV_PROD = "prod";
    public static final String ENV_PROD_DARK = "dark";
    public static final String ENV_STG = "stg";
    public static final String ENV_STG_DARK = "stg.dark";
    public static final String ENV_QA = "qa";
    public static final String ENV_DEV = "dev";
    private static final String LANDING_VERSION = "v2";
    private static final String GC_VERSION = "v6";
    private static final String META_DATA_MISSING_MESSAGE = "No meta-data was found in the AndroidManifest.xml file.";
    private static final String TAG = DIDSessionConfigInstance.class.getSimpleName();
    static final String DEFAULT_LANG_PREF = "en-US";
    /**
     * Loaded once, when the class is initialised, and shared by all instances.
     */
    private static final Map<String, DIDEnvironmentInformation> ENVIRONMENT_CONFIGURATIONS = DIDSessionConfigUtils.loadEnvironments();

    private DIDRequest canUseSiteRequest;
    private String clientId;
    private String countryPreference;
    private String cssOverrideUrl;
    private String env;
    private String languagePreference = DEFAULT_LANG_PREF;
    private Boolean statusBarHidden = false;
    private Boolean doNotDisturb = false;
    private String ssoNamespace;
    private Boolean showSSOWelcomeView = true;
    private DIDLogLevel logLevel = null;

    /**
     * Constructor that leaves all configuration fields null.
     */
    protected DIDSessionConfigInstance() {
        // Only this constructor leaves the Boolean and language fields null. mergeMetaData fills
        // only null fields, so without these resets the field initializers would block manifest
        // values.
        languagePreference = null;
        statusBarHidden = null;
        doNotDisturb = null;
        ssoNamespace = null;
        showSSOWelcomeView = null;
        logLevel = null;
    }

    /**
     * Constructor.
     *
     * @param env                env
     * @param clientId           clientId
     * @param languagePreference languagePreference
     */
    protected DIDSessionConfigInstance(String env, String clientId, String languagePreference) {
        setEnv(env);
        setClientId(clientId);
        setLanguagePreference(languagePreference);
    }

    /**
     * Constructor.
     *
     * @param env                env
     * @param clientId           clientId
     * @param languagePreference languagePreference
     * @param cssOverrideUrl     cssOverrideUrl
     */
    protected DIDSessionConfigInstance(String env, String clientId, String languagePreference, String cssOverrideUrl) {
        // The CSS override is applied after env, clientId and language have been set and
        // validated.
        this(env, clientId, languagePreference);
        setCssOverrideUrl(cssOverrideUrl);
    }

    /**
     * Constructor.
     *
     * @param context context
     */
    protected DIDSessionConfigInstance(Context context) {
        // With no meta-data, the field initializers remain in effect: "en-US", status bar shown,
        // do-not-disturb off, welcome view shown. env and clientId stay null, and the URL getters
        // will throw.
        Bundle metaData = DIDSessionConfigUtils.getApplicationMetaData(context.getApplicationContext());
        if (metaData == null) {
            DIDLogger.d(TAG, META_DATA_MISSING_MESSAGE);
            return;
        }
        setEnv(metaData.getString(ENV_KEY));
        setClientId(metaData.getString(CLIENT_ID_KEY));
        setLanguagePreference(metaData.getString(LANGUAGE_PREFERENCE_KEY));
        setCssOverrideUrl(metaData.getString(CSS_OVERRIDE_URL_KEY));
        setCountryPreference(metaData.getString(COUNTRY_PREFERENCE_KEY));
        // setDebug ignores its argument and only logs a deprecation warning, so did_debug has no
        // effect.
        setDebug(metaData.getBoolean(DEBUG_KEY));
        setStatusBarHidden(metaData.getBoolean(HIDE_STATUS_BAR_KEY));
        setDoNotDisturb(metaData.getBoolean(DO_NOT_DISTURB_KEY));
        setSSONamespace(metaData.getString(SSO_NAMESPACE_KEY));
        // An absent key yields true here, matching the field default, not Bundle's false.
        setShowSSOWelcomeView(metaData.getBoolean(SHOW_SSO_WELCOME_VIEW_KEY, true));
        setLogLevel(metaData.getInt(LOG_LEVEL, DIDLogLevel.getDefaultLogLevel().getValue()));
    }

    /**
     * Validate a configuration value.
     *
     * @param key key for error message
     * @param value value to validate
     */
    private static void validateConfig(String key, String value) {
        // Throws DIDException naming the key and whether the value was null or zero-length.
        if (DIDUtils.isNullOrEmpty(value)) {
            StringBuilder sb = new StringBuilder();
            sb.append(key);
            sb.append(" was improperly configured: ");
            if (value == null) {
                sb.append("found null");
            } else {
                sb.append("found zero-length");
            }
            throw new DIDException(sb.toString());
        }
    }

    /**
     * Validate the required configuration values.
     */
    private void validateConfigs() {
        // env is checked first, so when both are missing the exception names did_env.
        validateConfig(ENV_KEY, env);
        validateConfig(CLIENT_ID_KEY, clientId);
    }

    /**
     * Checks env for invalid strings.
     *
     * @param env environment string
     * @return true if env is valid, false if env is not valid
     */
    private boolean validateEnv(String env) {
        // Exact, case-sensitive match. setEnv lowercases its input before calling this.
        return env.equals(ENV_PROD) ||
                env.equals(ENV_PROD_DARK) ||
                env.equals(ENV_STG) ||
                env.equals(ENV_STG_DARK) ||
                env.equals(ENV_QA) ||
                env.equals(ENV_DEV);
    }

    /**
     * Checks language preference for improper formatting.
     *
     * @param languagePreference language preference string
     * @return true if language preference is formatted correctly, false if language preference is not formatted correctly
     */
    private boolean validateLanguagePreference(String languagePreference) {
        // Exactly two lowercase letters, a hyphen, then two uppercase letters. "en-US" passes,
        // while "en_US", "EN-us" and "eng-US" fail.
        return languagePreference.matches("^[a-z]{2}-[A-Z]{2}$") ? true : false;
    }

	/*
        Getters
    */

    protected DIDRequest getCanUseSiteRequest() {
        return canUseSiteRequest;
    }

    protected String getClientId() {
        return clientId;
    }

    /**
     * Gets the Core Services env based on env
     *
     * @return the Core Services env
     */
    protected String getCoreServicesEnv() {
        // Unlike the URL getters, this does not call validateConfigs. env must already be set to a
        // key present in ENVIRONMENT_CONFIGURATIONS.
        return ENVIRONMENT_CONFIGURATIONS.get(env).getCoreServicesEnvironment();
    }

    protected String getCountryPreference() {
        return countryPreference;
    }

    protected String getCssOverrideUrl() {
        return cssOverrideUrl;
    }

    /**
     * Deprecated. Use DIDLogLevel instead.
     *
     * @return always false
     */
    @DIDInstrumented
    public Boolean getDebug() {
        DIDLogger.w(TAG, "Deprecated method. Use getLogLevel instead");
        return false;
    }

    protected Boolean getDoNotDisturb() {
        // Storing the default here marks the field as set, so a later mergeMetaData call will no
        // longer take did_do_not_disturb from the manifest.
        if (doNotDisturb == null) {
            doNotDisturb = false;
        }
        return doNotDisturb;
    }

    protected String getEnv() {
        return env;
    }

    /**
     * Returns the guest controller base url
     *
     * @return the guest controller base url
     */
    @DIDTrace
    protected String getGuestControllerBaseUrl() {
        // Throws DIDException when env or clientId is null or empty, before the map lookup.
        validateConfigs();
        DIDEnvironmentInformation info = ENVIRONMENT_CONFIGURATIONS.get(env);
        // The path is built as base/jgc/v6/client/<CLIENTID>-<coreEnv>. For example, client "ABC"
        // with core env "prod" gives .../jgc/v6/client/ABC-prod.
        return Uri.parse(info.getGuestControllerBaseURL()).buildUpon()
                .appendPath("jgc")
                .appendPath(GC_VERSION)
                .appendPath("client")
                .appendPath(clientId + "-" + info.getCoreServicesEnvironment())
                .toString();
    }

    protected String getLanguagePreference() {
        // Storing the default here makes the field non-empty, so a later mergeMetaData call will
        // no longer take did_lang_pref from the manifest.
        if (DIDUtils.isNullOrEmpty(languagePreference)) {
            languagePreference = DEFAULT_LANG_PREF;
        }
        return languagePreference;
    }

    /**
     * Gets the LightBox base url.
     *
     * @return the LightBox base url
     */
    @DIDTrace
    protected String getLightBoxBaseUrl() {
        validateConfigs();
        DIDEnvironmentInformation info = ENVIRONMENT_CONFIGURATIONS.get(env);
        String lbClientId = clientId + "-" + info.getCoreServicesEnvironment();

        // The field is read directly, so a null or empty language falls back to "en-US" for this
        // URL without being stored.
        Uri.Builder builder = Uri.parse(info.getLightBoxBaseURL()).buildUpon()
                .appendPath(LANDING_VERSION)
                .appendPath(lbClientId)
                .appendPath(DIDUtils.isNullOrEmpty(languagePreference) ? DEFAULT_LANG_PREF : languagePreference)
                .appendQueryParameter("client", "android")
                .appendQueryParameter("include", "l10n,config,html,js")
                .appendQueryParameter("config", info.getLightBoxConfigEnvironment())
                .appendQueryParameter("content", info.getLightBoxContentEnvironment())
                .appendQueryParameter("l10n", info.getLightBoxLocalizationEnvironment())
                .appendQueryParameter("ui", "mobile")
                .appendQueryParameter("version", "3.29.1");

        // The cssOverride parameter is added only when an override URL is non-empty.
        if (!DIDUtils.isNullOrEmpty(cssOverrideUrl)) {
            builder.appendQueryParameter("cssOverride", cssOverrideUrl);
        }
        // The profile parameters are appended only when a guest with a profile exists at call
        // time, so the URL can differ between calls.
        if (DIDGuest.getInstance().hasGuest() && DIDGuest.getInstance().hasProfile()) {
            DIDProfile profile = DIDGuest.getInstance().getProfile();
            try {
                if (profile.hasAgeBand()) {
                    builder.appendQueryParameter("ageBand", profile.getAgeBand());
                }
                if (profile.hasCountryCodeDetected()) {
                    builder.appendQueryParameter("countryCode", profile.getCountryCodeDetected());
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        return builder.toString();
    }

    protected DIDLogLevel getLogLevel() {
        // A null level resolves to the default without being stored, so mergeMetaData can still
        // fill it.
        return logLevel == null ? DIDLogLevel.getDefaultLogLevel() : logLevel;
    }

    protected String getSSONamespace() {
        return ssoNamespace;
    }

    protected Boolean getShowSSOWelcomeView() {
        // Storing the default here marks the field as set, so a later mergeMetaData call will no
        // longer take did_show_sso_welcome_view from the manifest.
        if (showSSOWelcomeView == null) {
            showSSOWelcomeView = true;
        }

        return showSSOWelcomeView;
    }

    /**
     * @return true if status bar is hidden, false if not
     */
    @DIDInstrumented
    public Boolean isStatusBarHidden() {
        // null equals false
        return statusBarHidden == null ? false : statusBarHidden;
    }

    /**
     * Merges the meta data inside the passed context's package with this instance.
     * <br/><br/>
     * Will override null fields with the values inside the package's meta data.
     *
     * @param context context to override our instance's values
     * @return this
     */
    protected DIDSessionConfigInstance mergeMetaData(Context context) {
        Bundle metaData = DIDSessionConfigUtils.getApplicationMetaData(context.getApplicationContext());
        if (metaData == null) {
            DIDLogger.d(TAG, META_DATA_MISSING_MESSAGE);
            return this;
        }

        // Only null or empty fields are filled. Instances built with the env/clientId constructors
        // already hold false/true Boolean defaults and "en-US", so those fields keep their values
        // here.
        if (DIDUtils.isNullOrEmpty(env)) {
            setEnv(metaData.getString(ENV_KEY));
        }
        if (DIDUtils.isNullOrEmpty(clientId)) {
            setClientId(metaData.getString(CLIENT_ID_KEY));
        }
        if (DIDUtils.isNullOrEmpty(languagePreference)) {
            setLanguagePreference(metaData.getString(LANGUAGE_PREFERENCE_KEY));
        }
        if (DIDUtils.isNullOrEmpty(cssOverrideUrl)) {
            setCssOverrideUrl(metaData.getString(CSS_OVERRIDE_URL_KEY));
        }
        if (DIDUtils.isNullOrEmpty(countryPreference)) {
            setCountryPreference(metaData.getString(COUNTRY_PREFERENCE_KEY));
        }
        if (statusBarHidden == null) {
            setStatusBarHidden(metaData.getBoolean(HIDE_STATUS_BAR_KEY));
        }
        if (doNotDisturb == null) {
            setDoNotDisturb(metaData.getBoolean(DO_NOT_DISTURB_KEY));
        }
        if (ssoNamespace == null) {
            setSSONamespace(metaData.getString(SSO_NAMESPACE_KEY));
        }
        if (showSSOWelcomeView == null) {
            setShowSSOWelcomeView(metaData.getBoolean(SHOW_SSO_WELCOME_VIEW_KEY, true));
        }
        if (logLevel == null) {
            setLogLevel(metaData.getInt(LOG_LEVEL, DIDLogLevel.getDefaultLogLevel().getValue()));
        }

        return this;
    }

	/*
        Setters
    */

    /**
     * Setter for the canUseSite request
     *
     * @param request the request
     *
     * @return this for chaining
     */
    protected DIDSessionConfigInstance setCanUseSiteRequest(DIDRequest request) {
        this.canUseSiteRequest = request;
        return this;
    }

    /**
     * Sets the clientId, converted to all caps.
     *
     * @param clientId clientId
     * @return this
     */
    protected DIDSessionConfigInstance setClientId(String clientId) {
        // Locale.US keeps uppercasing independent of the device locale, e.g. "abc" becomes "ABC"
        // even under a Turkish locale.
        this.clientId = (clientId != null) ? clientId.toUpperCase(Locale.US) : clientId;
        return this;
    }

    protected DIDSessionConfigInstance setCountryPreference(String countryPreference) {
        this.countryPreference = countryPreference;
        return this;
    }

    protected DIDSessionConfigInstance setCssOverrideUrl(String cssOverrideUrl) {
        this.cssOverrideUrl = cssOverrideUrl;
        return this;
    }

    /**
     * Deprecated. Use DIDLogLevel instead.
     *
     * @param debug debug
     * @return this
     */
    protected DIDSessionConfigInstance setDebug(Boolean debug) {
        // The argument is discarded, and nothing is stored.
        DIDLogger.w(TAG, "Deprecated method. Use setLogLevel instead");
        return this;
    }

    /**
     * Package level setter for doNotDisturb.
     *
     * @param doNotDisturb doNotDisturb
     * @return this
     */
    DIDSessionConfigInstance setDoNotDisturb(Boolean doNotDisturb) {
        this.doNotDisturb = doNotDisturb;
        return this;
    }

    /**
     * Validates the env before setting the env into this config.
     *
     * @param env env
     * @return this
     * @throws DIDException if the env was misconfigured (did not match any of the ENV_ values)
     */
    protected DIDSessionConfigInstance setEnv(String env) {
        // A null env is ignored and leaves the current value in place. Any other value is
        // lowercased before checking, e.g. "PROD" is stored as "prod", and an unknown value throws
        // DIDException.
        if (env != null) {
            String lowercase = env.toLowerCase(Locale.US);
            if (validateEnv(lowercase)) {
                this.env = lowercase;
            } else {
                StringBuilder error = new StringBuilder();
                error.append("did_env was improperly configured: found '");
                error.append(lowercase);
                error.append("', expected one of: ");
                error.append(ENV_PROD);
                error.append(", ");
                error.append(ENV_PROD_DARK);
                error.append(", ");
                error.append(ENV_STG);
                error.append(", ");
                error.append(ENV_STG_DARK);
                error.append(", ");
                error.append(ENV_QA);
                error.append(", ");
                error.append(ENV_DEV);

                throw new DIDException(error.toString());
            }
        }
        return this;
    }

    /**
     * Setter for the language preference
     *
     * @param languagePreference the language preference
     *
     * @return this for chaining
     */
    protected DIDSessionConfigInstance setLanguagePreference(String languagePreference) {
        // Null or empty resets to "en-US". A value with a bad format only logs a warning and keeps
        // whatever was stored before.
        if (!DIDUtils.isNullOrEmpty(languagePreference)) {
            if (validateLanguagePreference(languagePreference)) {
                this.languagePreference = languagePreference;
            } else {
                DIDLogger.w(TAG, "Language preference invalid format");
            }
        } else {
            this.languagePreference = DEFAULT_LANG_PREF;
        }

        return this;
    }

    protected DIDSessionConfigInstance setLogLevel(int logLevel) {
        this.logLevel = DIDLogLevel.getLevel(logLevel);
        return this;
    }


    protected DIDSessionConfigInstance setSSONamespace(String ssoNamespace) {
        this.ssoNamespace = ssoNamespace;
        return this;
    }

    protected DIDSessionConfigInstance setShowSSOWelcomeView(Boolean showSSOWelcomeView) {
        this.showSSOWelcomeView = showSSOWelcomeView;
        return this;
    }

    /**
     * @param isStatusBarHidden set to true to hide the status bar, false to show it
     * @return this
     */
    protected DIDSessionConfigInstance setStatusBarHidden(Boolean isStatusBarHidden) {
        this.statusBarHidden = isStatusBarHidden;
        return this;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
