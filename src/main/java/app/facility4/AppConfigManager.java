/*
 * Builds one remote feature configuration and answers feature-flag queries from it. The
 * constructor first reads a RemoteAppConfig stored in PrefsStore under the class simple name. Only
 * when nothing is stored does it decode the gsConfig string resolved through StringResolver. A
 * successful decode is saved, so later constructions read it from PrefsStore instead. Each
 * is...Enabled query passes a version string from the chosen AppConfigValues, with a default, to
 * AppVersionChecker.
 */
package app.facility4;

import android.content.Context;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.httpclient.Decoder;
import com.google.common.base.Strings;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.inject.Singleton;

import app.config.RemoteAppConfig;
import app.config.RemoteAppConfig.AppConfigValues;

import app.crypto.StringResolver;

import app.glue.AppVersionChecker;
import app.glue.PrefsStore;

@Singleton
public class AppConfigManager {

    /**
     * Starts as an empty AppConfigValues so queries have an object to read even when the loaded
     * config has no values; the constructor replaces it only with a non-null result.
     */
    private AppConfigValues values= new AppConfigValues();

    private final AppVersionChecker appVersionChecker;

    private final Context context;
    private final AppConfig parkAppConfiguration;


    public AppConfigManager(Context context, AppConfig systemApplicationConfiguration,
                            String gsConfig, StringResolver stringResolver, AppVersionChecker appVersionChecker) {
        this.appVersionChecker = appVersionChecker;
        // Must be assigned before loadAppConfigFromSource runs, because a successful decode calls
        // saveAppConfig, which writes through this context.
        this.context = context;
        this.parkAppConfiguration = systemApplicationConfiguration;
        RemoteAppConfig appConfig = (RemoteAppConfig) PrefsStore.getObjectOrNull(context, RemoteAppConfig.class.getSimpleName(), null,
                RemoteAppConfig.class);
        if(appConfig  == null) {
            appConfig = loadAppConfigFromSource(gsConfig, stringResolver);
            if(appConfig == null) {
                // Reached when nothing is stored and the source gives nothing usable; the lookup
                // is repeated with a JSON default holding an empty values object.
                appConfig = (RemoteAppConfig) PrefsStore.getObjectOrNull(context, RemoteAppConfig.class.getSimpleName(), "{\"values\": {}}",
                        RemoteAppConfig.class);
            }
        }
        AppConfigValues v = appConfig.getValues();
        if(v != null) {
            values = v;
        }
    }
    private boolean toBooleanOrFalse(Boolean b) {
        return toBooleanOrDefault(b, false);
    }
    /**
     * Null gives defaultValue; otherwise the wrapped value is returned.
     */
    private boolean toBooleanOrDefault(Boolean b, boolean defaultValue) {
        if (b == null) {
            return defaultValue;
        }
        return b.booleanValue();
    }
    /**
     * Returns null without touching storage when src is null or empty, the resolver is null, the
     * resolved text is empty, or the JSON fails to decode.
     */
    private RemoteAppConfig loadAppConfigFromSource(String src, StringResolver stringResolver) {
        if (Strings.isNullOrEmpty(src) || stringResolver == null) {
            return null;
        }
        String appConfigJsonValue = stringResolver.lookupOrEmpty(src);
        if (appConfigJsonValue.isEmpty()) {
            return null;
        }
        // The decoder reads a stream, so the resolved JSON text is wrapped as UTF-8 bytes.
        ByteArrayInputStream is = new ByteArrayInputStream(appConfigJsonValue.getBytes(StandardCharsets.UTF_8));
        RemoteAppConfig app = null;
        try {
            app = (RemoteAppConfig) new Decoder.GsonDecoder().decode(is, RemoteAppConfig.class);
            saveAppConfig(app);
        } catch (JsonSyntaxException | IOException e) {
            app = null;
        }
        return app;
    }

    /**
     * Flags routed through here pass false as the checker's default.
     */
    private boolean isFlagEnabled(String minMinorAppVersion) {
        return isVersionSupported(minMinorAppVersion, false);
    }

    public boolean isOfflineModeEnabled() {
        return isFlagEnabled(values.getOfflineModeMinVersion());
    }


    public boolean isLegacyModeEnabled() {
        return toBooleanOrFalse(values.getLegacyModeEnabled());
    }

    /**
     * Passes the version string and defaultVal straight to
     * AppVersionChecker.isRequiredBelowAppVersion; this class does no version comparison of its
     * own.
     */
    public boolean isVersionSupported(String feature, boolean defaultVal) {
        return appVersionChecker.isRequiredBelowAppVersion(feature, defaultVal);
    }

    public boolean isMaintenanceMode() {
        return isVersionSupported(values.getMaintenanceModeMinVersion(), false);
    }

    public boolean isBetaFeatureEnabled() {
        return isFlagEnabled(values.getBetaFeatureMinVersion());
    }

    public boolean isDiningEnabled() {
        return isFlagEnabled(values.getDiningMinVersion());
    }

    /**
     * Unlike the other version-based flags, this one passes true as the default.
     */
    public boolean isRenlaTixEnabled() {
        return isVersionSupported(values.getRenlaTixMinVersion(), true);
    }

    public boolean isMobileOrderEnabled() {
        return isVersionSupported(values.getMobileOrderMinVersion(), false);
    }

    public boolean isRecommendationsEnabled() {
        return isVersionSupported(values.getRecommendationsMinVersion(), false);
    }

    public boolean isWaitTimesEnabled() {
        return isVersionSupported(values.getWaitTimesMinVersion(), false);
    }
    public boolean isAnalyticsEnabled() {
        return isVersionSupported(values.getAnalyticsMinVersion(), false);
    }
    public boolean isSaytEnabled() {
        return isVersionSupported(values.getSaytMinVersion(), false);
    }

    /**
     * Values are replaced in memory before persisting, so this instance's queries see the new
     * config at once; the whole RemoteAppConfig is stored under the key the constructor reads
     * back.
     */
    public void saveAppConfig(RemoteAppConfig a) {
        values = a.getValues();
        PrefsStore.putObject(context, RemoteAppConfig.class.getSimpleName(), a, RemoteAppConfig.class);
    }
}
