/*
 * Keeps one shared holder of two JSON documents, the site configuration and the localized strings,
 * and answers lookups on them: compliance fields per age band, the detected country, translated
 * messages, and the epc and legal sections. Each public method builds an AspectJ join point, packs
 * its receiver and arguments into a state array and hands a matching closure to an aspect; the
 * closure's run calls the static Impl method that holds the real logic. load first fills the
 * strings from a bundled raw resource, then asks a SiteConfigAndL10nProvider for both documents
 * and replaces them in its callback. Before that, the getters return null, empty or fallback
 * values.
 */
package com.evtetec.id.android.localization;

import android.content.Context;
import android.content.res.Resources;

import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.annotation.TraceAspect;
import com.evtetec.id.android.constants.DIDAgeBand;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.evtetec.id.android.siteconfigandl10nprovider.SiteConfigAndL10nProvider;

import com.android.volley.VolleyError;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DIDLocalizationAndConfigManager
 * <p>
 * Internal wrapper class for localization features.
 * <p>
 */
@DIDInternalElement
public class DIDLocalizationAndConfigManager {
    /**
     * Pattern for the raw resource name of a bundled strings file, to be filled with the language
     * preference.
     */
    private static final String LOCALIZED_STRINGS_RESOURCE_NAME_FORMAT = "did_%s";
    /**
     * Top-level keys of the provider's combined config: siteConfig holds the site settings and
     * l10n the localized strings.
     */
    private static final String SITE_CONFIG_KEY = "siteConfig";
    private static final String L10N_KEY = "l10n";
    /**
     * Key names used in the localized-strings and site-config JSON; they are public so that other
     * classes can read the same fields from the objects this class returns.
     */
    public static final String NEWSLETTERS_KEY = "newsletters";
    public static final String LEGAL_KEY = "legal";
    public static final String MOBILE_KEY = "mobile";
    public static final String EPC_KEY = "epc";
    public static final String LISTS_KEY = "lists";
    public static final String LIST_KEY = "list";
    public static final String MESSAGE_KEY = "message";
    public static final String EPC_PLAIN_TEXT_KEY = "epcPlainText";
    public static final String LEGAL_PLAIN_TEXT_KEY = "legalPlainText";
    public static final String CHECKED_KEY = "checked";
    public static final String DISPLAY_CHECKBOX_KEY = "displayCheckbox";
    public static final String LINKS_KEY = "links";
    public static final String HREF_KEY = "href";
    public static final String TEXT_KEY = "text";
    public static final String TEXT_ID_KEY = "textId";
    public static final String START_KEY = "start";
    public static final String CREATE_KEY = "CREATE";
    public static final String NAME_KEY = "name";
    public static final String KEY_KEY = "key";
    public static final String CREATE_SUFFIX = "_create";
    public static final String DATA_KEY = "data";

    // join point descriptors, filled in by initJoinPoints()
    private static JoinPoint.StaticPart GET_INSTANCE_JOIN_POINT;
    private static JoinPoint.StaticPart GET_INSTANCE_WITH_PROVIDER_JOIN_POINT;
    private static JoinPoint.StaticPart RESOURCE_STREAM_FOR_LANGUAGE_PREF_JOIN_POINT;
    private static JoinPoint.StaticPart GET_COMPLIANCE_FIELDS_JOIN_POINT;
    private static JoinPoint.StaticPart LOAD_JOIN_POINT;
    private static JoinPoint.StaticPart GET_IP_DETECTED_COUNTRY_JOIN_POINT;
    private static JoinPoint.StaticPart GET_MESSAGE_JOIN_POINT;
    private static JoinPoint.StaticPart HAS_MESSAGE_TEXT_JOIN_POINT;
    private static JoinPoint.StaticPart GET_SITE_CONFIG_DATA_JOIN_POINT;
    private static JoinPoint.StaticPart GET_L10N_EPC_JOIN_POINT;
    private static JoinPoint.StaticPart GET_L10N_LEGAL_JOIN_POINT;
    private static JoinPoint.StaticPart LOAD_FROM_LOCAL_FILE_JOIN_POINT;

    static {
        // Runs during class initialization, so every join point descriptor is set before any
        // method of this class can run; without it the makeJP calls would receive null static
        // parts.
        initJoinPoints();
    }

    static final String TAG = DIDLocalizationAndConfigManager.class.getSimpleName();
    /**
     * Shared manager; null until the first getInstance call, and replaced outright each time
     * getInstance(provider) is called.
     */
    private static DIDLocalizationAndConfigManager instance = null;

    /**
     * Null unless set by getInstance(provider); when it is null, loadImpl obtains a provider built
     * from the session settings.
     */
    private SiteConfigAndL10nProvider provider;
    /**
     * Called back from the provider callbacks in loadImpl; the field is read when a callback
     * fires, so it may be set after load is called.
     */
    SiteConfigLoadListener listener;
    /**
     * Language used for the last local-file load; it is null before the first load, which forces a
     * local read.
     */
    private String previouslyUsedLanguageCode;

    /**
     * The whole siteConfig object from the last successful provider load, or null; the compliance,
     * country and data getters all read it.
     */
    JSONObject siteConfig;
    /**
     * Localized strings, filled first from the bundled file and then overwritten by the provider's
     * l10n object; getMobileJSON, getL10nEpcImpl and getL10nLegalImpl read it.
     */
    JSONObject localizedStrings;

    /**
     * Private, so instances come only from the getInstance factories.
     */
    private DIDLocalizationAndConfigManager(){
        // do nothing
    }

    /**
     * Returns the shared manager and creates it on first use; the call is counted by
     * DIDInvocationCountAspect. The try/catch rethrows any Throwable from the aspect unchecked
     * through sneakyThrow, so callers need not declare it.
     */
    @DIDInternalElement
    public static DIDLocalizationAndConfigManager getInstance() {
        try {
            JoinPoint joinPoint = Factory.makeJP(GET_INSTANCE_JOIN_POINT, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {joinPoint};
            // The aspect receives the closure already linked to the join point; the singleton
            // logic sits in getInstanceImpl and is reached through the closure's run.
            return (DIDLocalizationAndConfigManager) aspect.weaveJoinPoint(
                    new DIDLocalizationAndConfigManager$GetInstanceClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void setSiteConfigLoadListener(SiteConfigLoadListener listener) {
        // Replaces any earlier listener; only one listener is held at a time.
        this.listener = listener;
    }

    /**
     * Replaces the shared manager with a fresh one bound to the given provider; unlike
     * getInstance(), it declares Throwable instead of rethrowing it unchecked. The state order
     * (provider, join point) must match the casts in the closure's run.
     */
    @DIDInternalElement
    public static DIDLocalizationAndConfigManager getInstance(SiteConfigAndL10nProvider provider) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(GET_INSTANCE_WITH_PROVIDER_JOIN_POINT, null, null, provider);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {provider, joinPoint};
        return (DIDLocalizationAndConfigManager) aspect.weaveJoinPoint(
                new DIDLocalizationAndConfigManager$GetInstanceWithProviderClosure(state).linkClosureAndJoinPoint(65536));
    }

    /**
     * Returns the site config's compliance settings for the age band, or an empty object when they
     * are missing; it does not return null.
     */
    @DIDInternalElement
    public JSONObject getComplianceFields(final DIDAgeBand.AgeBand ageBand) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(GET_COMPLIANCE_FIELDS_JOIN_POINT, this, this, ageBand);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        // The state order (this, ageBand, joinPoint) must match the casts in
        // GetComplianceFieldsClosure.run; reordering one side alone causes a ClassCastException
        // there.
        Object[] state = {this, ageBand, joinPoint};
        return (JSONObject) aspect.weaveJoinPoint(
                new DIDLocalizationAndConfigManager$GetComplianceFieldsClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Returns the country code stored under the ADULT age band of the site config, or null when
     * the config or any step of that path is missing.
     */
    @DIDInternalElement
    public String getIPDetectedCountry() {
        try {
            JoinPoint joinPoint = Factory.makeJP(GET_IP_DETECTED_COUNTRY_JOIN_POINT, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(
                    new DIDLocalizationAndConfigManager$GetIPDetectedCountryClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the translation for textId from the mobile message table, or textId itself when no
     * translation is found.
     */
    @DIDInternalElement
    public String getMessage(String textId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(GET_MESSAGE_JOIN_POINT, this, this, textId);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, textId, joinPoint};
            return (String) aspect.weaveJoinPoint(
                    new DIDLocalizationAndConfigManager$GetMessageClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the mobile section of the localized strings, or null when no strings are loaded, the
     * key is absent or JSON null, or its value is not an object; that last case is logged. The
     * field is copied to a local, so the check and the read use the same object even if the field
     * is replaced in between.
     */
    private JSONObject getMobileJSON() {
        JSONObject mobileJSONFile = null;
        JSONObject l10nStrings = localizedStrings;

        if (null != l10nStrings && !l10nStrings.isNull(MOBILE_KEY)) {
            try {
                mobileJSONFile = l10nStrings.getJSONObject(MOBILE_KEY);
            } catch (JSONException ex) {
                DIDLogger.logException(TAG, ex);
            }
        }
        return mobileJSONFile;
    }

    /**
     * Returns the data object of the site config, or null.
     */
    @DIDInternalElement
    public JSONObject getSiteConfigData() {
        try {
            JoinPoint joinPoint = Factory.makeJP(GET_SITE_CONFIG_DATA_JOIN_POINT, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (JSONObject) aspect.weaveJoinPoint(
                    new DIDLocalizationAndConfigManager$GetSiteConfigDataClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * True only when the mobile message table has an entry for textId, so callers can tell a real
     * translation from getMessage's fallback to the id.
     */
    @DIDInternalElement
    public boolean hasMessageText(String textId) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(HAS_MESSAGE_TEXT_JOIN_POINT, this, this, textId);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, textId, joinPoint};
        // The aspect returns an Object; Conversions.booleanValue unboxes the Boolean that the
        // closure produced.
        return Conversions.booleanValue(aspect.weaveJoinPoint(
                new DIDLocalizationAndConfigManager$HasMessageTextClosure(state).linkClosureAndJoinPoint(69648)));
    }

    /**
     * Returns the localized epc section, or null when no strings are loaded or they lack that
     * section.
     */
    @DIDInternalElement
    public JSONObject getL10nEpc() {
        try {
            JoinPoint joinPoint = Factory.makeJP(GET_L10N_EPC_JOIN_POINT, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (JSONObject) aspect.weaveJoinPoint(
                    new DIDLocalizationAndConfigManager$GetL10nEpcClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the localized legal section, or null when no strings are loaded or they lack that
     * section.
     */
    @DIDInternalElement
    public JSONObject getL10nLegal() {
        try {
            JoinPoint joinPoint = Factory.makeJP(GET_L10N_LEGAL_JOIN_POINT, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (JSONObject) aspect.weaveJoinPoint(
                    new DIDLocalizationAndConfigManager$GetL10nLegalClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Starts a load that is counted by the invocation-count aspect; its closure then passes
     * loadImpl through the trace aspect. The remote result is applied only in the provider's
     * callback and is reported through the SiteConfigLoadListener.
     */
    @DIDTrace
    @DIDInternalElement
    public void load(final Context context) {
        try {
            JoinPoint joinPoint = Factory.makeJP(LOAD_JOIN_POINT, this, this, context);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, context, joinPoint};
            // The result is discarded because load is void; the closure's run returns null.
            aspect.weaveJoinPoint(
                    new DIDLocalizationAndConfigManager$LoadWithTraceClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the bundled strings for languagePref through the trace aspect only; unlike the public
     * methods, it does not use the invocation-count aspect.
     */
    @DIDTrace
    private void loadFromLocalFile(Context context, String languagePref) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(LOAD_FROM_LOCAL_FILE_JOIN_POINT, this, this, context, languagePref);
        TraceAspect aspect = TraceAspect.aspectOf();
        Object[] state = {this, context, languagePref, joinPoint};
        aspect.weaveJoinPoint(
                new DIDLocalizationAndConfigManager$LoadFromLocalFileClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Opens the bundled raw resource for languagePref through the trace aspect; it may return
     * null.
     */
    @DIDTrace
    InputStream resourceStreamForLanguagePref(Context context, String languagePref) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(RESOURCE_STREAM_FOR_LANGUAGE_PREF_JOIN_POINT, this, this, context, languagePref);
        TraceAspect aspect = TraceAspect.aspectOf();
        Object[] state = {this, context, languagePref, joinPoint};
        return (InputStream) aspect.weaveJoinPoint(
                new DIDLocalizationAndConfigManager$ResourceStreamForLanguagePrefClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Walks siteConfig.data.compliance.ageBands and picks the child named String.valueOf(ageBand).
     * A missing step throws JSONException, which is logged, and the empty object created up front
     * is returned. A null ageBand looks up the key "null".
     */
    static final JSONObject getComplianceFieldsImpl(final DIDLocalizationAndConfigManager manager, final DIDAgeBand.AgeBand ageBand, final JoinPoint joinPoint) {
        JSONObject agesSiteConfig = new JSONObject();
        if (manager.siteConfig != null) {
            try {
                agesSiteConfig = manager.siteConfig.getJSONObject("data").getJSONObject("compliance").getJSONObject("ageBands").getJSONObject(String.valueOf(ageBand));
            }
            catch (JSONException e) {
                DIDLogger.e("DIDLocalizationAndConfigManager", "Got a JSON exception while trying to get the compliance fields for the age band " + ageBand, e);
            }
        }
        return agesSiteConfig;
    }

    static final String getIPDetectedCountryImpl(final DIDLocalizationAndConfigManager manager, final JoinPoint joinPoint) {
        String countryCode = null;
        if (manager.siteConfig != null) {
            try {
                // Reads only the ADULT band's country, whatever band the guest is in; a missing
                // key throws and is logged, and countryCode stays null.
                final JSONObject adultAgeBand = manager.siteConfig.getJSONObject("data").getJSONObject("compliance").getJSONObject("ageBands").getJSONObject("ADULT");
                countryCode = adultAgeBand.getString("country");
            }
            catch (JSONException e) {
                DIDLogger.logException("DIDLocalizationAndConfigManager", "JSON had one or more null values when trying to get the country code", e);
            }
        }
        return countryCode;
    }

    /**
     * Creates the instance lazily: the first call builds it and later calls return the same one.
     * An instance made here has no provider, so loadImpl requests one itself.
     */
    static final DIDLocalizationAndConfigManager getInstanceImpl(final JoinPoint joinPoint) {
        if (DIDLocalizationAndConfigManager.instance == null) {
            DIDLocalizationAndConfigManager.instance = new DIDLocalizationAndConfigManager();
        }
        return DIDLocalizationAndConfigManager.instance;
    }

    /**
     * Always builds a new instance, so later getInstance() callers lose the previous siteConfig,
     * localizedStrings, listener and last language; anyone who still holds the old reference keeps
     * the old object.
     */
    static final DIDLocalizationAndConfigManager getInstanceWithProviderImpl(final SiteConfigAndL10nProvider provider, final JoinPoint joinPoint) {
        DIDLocalizationAndConfigManager.instance = new DIDLocalizationAndConfigManager();
        DIDLocalizationAndConfigManager.instance.provider = provider;
        return DIDLocalizationAndConfigManager.instance;
    }

    static final JSONObject getL10nEpcImpl(final DIDLocalizationAndConfigManager manager, final JoinPoint joinPoint) {
        JSONObject l10nEpc = null;
        // isNull covers both a missing key and a JSON null value, so only a value that is not an
        // object reaches the catch.
        if (manager.localizedStrings != null && !manager.localizedStrings.isNull("epc")) {
            try {
                l10nEpc = manager.localizedStrings.getJSONObject("epc");
            }
            catch (JSONException e) {
                DIDLogger.logException("DIDLocalizationAndConfigManager", e);
            }
        }
        return l10nEpc;
    }

    static final JSONObject getL10nLegalImpl(final DIDLocalizationAndConfigManager manager, final JoinPoint joinPoint) {
        JSONObject l10nLegal = null;
        // Same guard as for epc: missing or JSON null returns null silently, and only a value that
        // is not an object is logged.
        if (manager.localizedStrings != null && !manager.localizedStrings.isNull("legal")) {
            try {
                l10nLegal = manager.localizedStrings.getJSONObject("legal");
            }
            catch (JSONException e) {
                DIDLogger.logException("DIDLocalizationAndConfigManager", e);
            }
        }
        return l10nLegal;
    }

    /**
     * Any missing link returns textId: no mobile section, no message object, or no such key in it,
     * where getString throws and the exception is logged. For example, getMessage("login_title")
     * with no such entry logs a debug line and returns "login_title".
     */
    static final String getMessageImpl(final DIDLocalizationAndConfigManager manager, final String textId, final JoinPoint joinPoint) {
        final JSONObject mob = manager.getMobileJSON();
        if (null != mob && !mob.isNull("message")) {
            JSONObject messages = null;
            try {
                messages = mob.getJSONObject("message");
                return messages.getString(textId);
            }
            catch (JSONException ex) {
                DIDLogger.logException("DIDLocalizationAndConfigManager", ex);
            }
        }
        DIDLogger.d("DIDLocalizationAndConfigManager", "Translation failed to lookup: " + textId);
        return textId;
    }

    /**
     * Returns siteConfig.data, or null when siteConfig is null, lacks data, or data is not an
     * object.
     */
    static final JSONObject getSiteConfigDataImpl(final DIDLocalizationAndConfigManager manager, final JoinPoint joinPoint) {
        JSONObject siteConfigData = null;
        final JSONObject site = manager.siteConfig;
        if (null != site && !site.isNull("data")) {
            try {
                siteConfigData = site.getJSONObject("data");
            }
            catch (JSONException ex) {
                DIDLogger.logException("DIDLocalizationAndConfigManager", ex);
            }
        }
        return siteConfigData;
    }

    /**
     * Uses has, so any key that is present counts, whatever its value; with no strings or no
     * message table the answer stays false.
     */
    static final boolean hasMessageTextImpl(final DIDLocalizationAndConfigManager manager, final String textId, final JoinPoint joinPoint) {
        boolean hasMessageText = false;
        final JSONObject mob = manager.getMobileJSON();
        if (null != mob && !mob.isNull("message")) {
            try {
                if (!mob.isNull("message")) {
                    final JSONObject messages = mob.getJSONObject("message");
                    hasMessageText = messages.has(textId);
                }
            }
            catch (JSONException e) {
                DIDLogger.logException("DIDLocalizationAndConfigManager", e);
            }
        }
        return hasMessageText;
    }

    /**
     * Fills localizedStrings from the bundled file for languagePref and falls back to the default
     * language preference when no resource matches. Nothing changes when neither resource exists,
     * the text is empty, or the text does not parse.
     */
    static final void loadFromLocalFileImpl(final DIDLocalizationAndConfigManager manager, final Context context, final String languagePref, final JoinPoint joinPoint) throws Throwable {
        InputStream resourceStream = manager.resourceStreamForLanguagePref(context, languagePref);
        // Second attempt with the session's default preference; if that resource is also missing,
        // the method ends without touching localizedStrings.
        if (resourceStream == null) {
            resourceStream = manager.resourceStreamForLanguagePref(context, DIDSessionConfig.getDefaultLanguagePreference());
        }
        if (resourceStream != null) {
            final InputStreamReader inputReader = new InputStreamReader(resourceStream);
            final BufferedReader reader = new BufferedReader(inputReader);
            final StringBuilder stringBuilder = new StringBuilder();
            try {
                String line;
                // Joins the lines with '\n'; readLine strips the line terminators, and JSON
                // parsing does not depend on them.
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line).append('\n');
                }
            }
            catch (IOException e) {
                // After a read error, whatever text was read so far stays in the builder, and the
                // parse step below then tries it and may reject it.
                DIDLogger.e("DIDLocalizationAndConfigManager", String.format("Problem reading language file for preference: %s\n%s", languagePref, DIDUtils.stackTrace(e)));
            }
            finally {
                // All three closes share one try, so if one throws, the remaining ones are skipped
                // and the error is logged.
                try {
                    resourceStream.close();
                    inputReader.close();
                    reader.close();
                }
                catch (IOException e2) {
                    DIDLogger.logException("DIDLocalizationAndConfigManager", e2);
                }
            }
            // An empty builder means nothing was read, and the previous localizedStrings stay in
            // place.
            if (stringBuilder.length() > 0) {
                try {
                    // Replaces the whole object; a parse failure leaves the earlier value.
                    manager.localizedStrings = new JSONObject(stringBuilder.toString());
                }
                catch (JSONException e3) {
                    DIDLogger.e("DIDLocalizationAndConfigManager", "Unable to serialize locally stored text file to JSON: \n" + DIDUtils.stackTrace(e3));
                }
            }
        }
    }

    /**
     * Reads the client id, environment, language and the guest's age band (null without a profile)
     * from session state, refreshes the bundled strings when needed, then asks the provider for
     * both documents.
     */
    static final void loadImpl(final DIDLocalizationAndConfigManager manager, final Context context, final JoinPoint joinPoint) throws Throwable {
        final String clientId = DIDSessionConfig.getClientId();
        final String env = DIDSessionConfig.getEnv();
        final String languagePref = DIDSessionConfig.getLanguagePreference();
        final DIDGuest guest = DIDGuest.getInstance();
        final String ageBandName = guest.hasProfile() ? guest.getProfile().getAgeBand() : null;
        // local files are used to startup the session with translations immediately
        //   only update local files when the lang pref has changed
        //   ---OR--- the former process has been killed (previouslyUsedLanguageCode is null)
        if (manager.previouslyUsedLanguageCode == null || !manager.previouslyUsedLanguageCode.equals(languagePref)) {
            manager.loadFromLocalFile(context, languagePref);
            // Recorded even when no resource was found, so a later load with the same language
            // does not retry the local read.
            manager.previouslyUsedLanguageCode = languagePref;
        }
        // load site config and l10n and overwrite local files with these values
        final SiteConfigAndL10nProvider provider = (manager.provider == null) ? SiteConfigAndL10nProvider.getInstance(SiteConfigAndL10nProvider.BundlerVersion.V2, clientId, env, languagePref, ageBandName, context) : manager.provider;
        // An injected provider is used as is; otherwise one is obtained for bundler V2 with the
        // current session values, including the age band.
        provider.getConfig(new SiteConfigAndL10nProvider.Listener() {
            @Override
            public void onConfigLoadSuccess(final JSONObject config) {
                // optJSONObject yields null for a missing key, so a success without siteConfig or
                // l10n clears the earlier value, including strings loaded from the local file.
                manager.siteConfig = config.optJSONObject("siteConfig");
                manager.localizedStrings = config.optJSONObject("l10n");
                // The listener is read at callback time, not when load was called.
                if (manager.listener != null) {
                    manager.listener.configLoadComplete();
                }
            }
            
            @Override
            public void onConfigLoadFailure(final VolleyError error) {
                // Only logs and notifies; siteConfig and localizedStrings keep their previous
                // values, so any locally loaded strings remain available.
                DIDLogger.e("DIDLocalizationAndConfigManager", error.getMessage());
                if (manager.listener != null) {
                    manager.listener.configLoadError(error);
                }
            }
        });
    }

    /**
     * Second layer of the load chain: the invocation-count aspect's closure arrives here, and this
     * method passes a LoadImplClosure with the same state to the trace aspect, so loadImpl runs
     * under both aspects.
     */
    static final void loadWithTraceImpl(final DIDLocalizationAndConfigManager manager, final Context context, final JoinPoint joinPoint) throws Throwable {
        TraceAspect aspect = TraceAspect.aspectOf();
        Object[] state = {manager, context, joinPoint};
        aspect.weaveJoinPoint(new DIDLocalizationAndConfigManager$LoadImplClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Builds the raw resource name from the preference: "en-US" becomes "did_en-US", then
     * "did_en_us" after '-' is replaced with '_' and the name is lowercased, because Android
     * resource names allow neither hyphens nor capitals. Returns null on failure.
     */
    static final InputStream resourceStreamForLanguagePrefImpl(final DIDLocalizationAndConfigManager manager, final Context context, final String languagePref, final JoinPoint joinPoint) {
        String resourceName = String.format(Locale.US, "did_%s", languagePref);
        resourceName = resourceName.replace('-', '_').toLowerCase(Locale.US);
        // getIdentifier returns 0 when no such resource exists; openRawResource(0) then throws
        // NotFoundException, which is caught below.
        final int resourceId = context.getResources().getIdentifier(resourceName, "raw", context.getPackageName());
        try {
            return context.getResources().openRawResource(resourceId);
        }
        catch (Resources.NotFoundException e) {
            DIDLogger.e("DIDLocalizationAndConfigManager", "Unable to find resource stream for language: " + languagePref, e);
        }
        catch (Exception e2) {
            // Any other failure also yields null rather than propagating.
            DIDLogger.e("DIDLocalizationAndConfigManager", "Error opening stream for language: " + languagePref, e2);
        }
        return null;
    }

    /**
     * Builds one static join point descriptor per intercepted method from its modifiers, name,
     * declaring type, parameter types and names, and return type. Each wrapper passes its field to
     * Factory.makeJP on every call, so every field must be assigned here.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DIDLocalizationAndConfigManager.java", DIDLocalizationAndConfigManager.class);
        GET_INSTANCE_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getInstance", "com.evtetec.id.android.localization.DIDLocalizationAndConfigManager", "", "", "", "com.evtetec.id.android.localization.DIDLocalizationAndConfigManager"), 93);
        GET_INSTANCE_WITH_PROVIDER_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getInstance", "com.evtetec.id.android.localization.DIDLocalizationAndConfigManager", "com.evtetec.id.android.siteconfigandl10nprovider.SiteConfigAndL10nProvider", "provider", "", "com.evtetec.id.android.localization.DIDLocalizationAndConfigManager"), 106);
        RESOURCE_STREAM_FOR_LANGUAGE_PREF_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("0", "resourceStreamForLanguagePref", "com.evtetec.id.android.localization.DIDLocalizationAndConfigManager", "android.content.Context:java.lang.String", "context:languagePref", "", "java.io.InputStream"), 342);
        GET_COMPLIANCE_FIELDS_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getComplianceFields", "com.evtetec.id.android.localization.DIDLocalizationAndConfigManager", "com.evtetec.id.android.constants.DIDAgeBand$AgeBand", "ageBand", "", "org.json.JSONObject"), 372);
        LOAD_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "load", "com.evtetec.id.android.localization.DIDLocalizationAndConfigManager", "android.content.Context", "context", "", "void"), 118);
        GET_IP_DETECTED_COUNTRY_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIPDetectedCountry", "com.evtetec.id.android.localization.DIDLocalizationAndConfigManager", "", "", "", "java.lang.String"), 168);
        GET_MESSAGE_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMessage", "com.evtetec.id.android.localization.DIDLocalizationAndConfigManager", "java.lang.String", "textId", "", "java.lang.String"), 194);
        HAS_MESSAGE_TEXT_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasMessageText", "com.evtetec.id.android.localization.DIDLocalizationAndConfigManager", "java.lang.String", "textId", "", "boolean"), 214);
        GET_SITE_CONFIG_DATA_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSiteConfigData", "com.evtetec.id.android.localization.DIDLocalizationAndConfigManager", "", "", "", "org.json.JSONObject"), 244);
        GET_L10N_EPC_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getL10nEpc", "com.evtetec.id.android.localization.DIDLocalizationAndConfigManager", "", "", "", "org.json.JSONObject"), 256);
        GET_L10N_LEGAL_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getL10nLegal", "com.evtetec.id.android.localization.DIDLocalizationAndConfigManager", "", "", "", "org.json.JSONObject"), 268);
        LOAD_FROM_LOCAL_FILE_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("2", "loadFromLocalFile", "com.evtetec.id.android.localization.DIDLocalizationAndConfigManager", "android.content.Context:java.lang.String", "context:languagePref", "", "void"), 289);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave methods that do not declare it.
        // The method never returns normally; the RuntimeException return type only lets callers
        // write throw sneakyThrow(t) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
