/*
 * Builds the HKDL application settings and secret configuration and exposes them under several
 * library-facing types. provideParkLibSecretConfig creates and fetches the secret config.
 * provideHKDLSettings combines it with a Context and a decrypted environments asset into
 * AppSettings, and provideHKDLEnvironment casts the environment of those settings to
 * HKDLEnvironment. Twelve further methods return the HKDLEnvironment they are given, unchanged,
 * under different interfaces. The secret config is likewise handed out as both ProxySecretConfig
 * and ReachabilityUrlSecretConfig.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.config.model.RemoteConfigEnvironment;
import com.evtetec.wdpro.commons.security.DecryptionHandler;
import com.evtetec.wdpro.commons.settings.AppSettings;
import com.evtetec.wdpro.commons.settings.ProxySecretConfig;
import com.evtetec.wdpro.commons.settings.ReachabilityUrlSecretConfig;
import com.evtetec.wdpro.dash.couchbase.CouchBaseEnvironment;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;
import com.evtetec.wdpro.hkdl_ar_lib.environment.AREnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.park.braze.BrazeEnvironment;
import com.evtetec.wdpro.park.environment.BriteRelEnvironment;
import com.evtetec.wdpro.park.environment.PreferencesEnvironment;
import com.evtetec.wdpro.park.fragments.SettingsFragment;
import com.evtetec.wdpro.park.settings.ParkLibEnvironment;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;
import com.evtetec.wdpro.ref_unify_messaging.UmEnvironment;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import javax.inject.Singleton;

public class HKDLSettingsModule {

    @Singleton
    HKDLEnvironment provideHKDLEnvironment(final AppSettings hkdlAppSettings) {
        // The cast throws ClassCastException if the settings hold an environment that is not an
        // HKDLEnvironment; the AppSettings built below is given HKDLEnvironment.class as its
        // environment type.
        return (HKDLEnvironment) hkdlAppSettings.getEnvironment();
    }

    @Singleton
    AppSettings provideHKDLSettings(
            final Context context,
            final ParkLibSecretConfig parkLibSecretConfig,
            final DecryptionHandler decryptionHandler
    ) {
        // The environments asset is decrypted before the constructor runs, so a decryption failure
        // surfaces from this method and no AppSettings is created.
        return new AppSettings<>(
                context,
                parkLibSecretConfig,
                HKDLEnvironment.class,
                decryptionHandler.decryptAssetFile("environments.bin")
        );
    }

    @Singleton
    ParkLibSecretConfig provideParkLibSecretConfig(final Context context, final ParkAppConfiguration appConfiguration) {
        final ParkLibSecretConfig parkLibSecretConfig = new ParkLibSecretConfig(
                context,
                appConfiguration
        );

        // fetch() is called once here, and its result, not the freshly constructed object, is
        // returned after a cast that throws if fetch yields another type.
        return (ParkLibSecretConfig) parkLibSecretConfig.fetch();
    }

    @Singleton
    ProxySecretConfig provideProxySecretConfig(final ParkLibSecretConfig parkLibSecretConfig) {
        // The same ParkLibSecretConfig object serves as the ProxySecretConfig; no separate
        // instance is made.
        return parkLibSecretConfig;
    }

    @Singleton
    ReachabilityUrlSecretConfig provideReachabilityUrlSecretConfig(final ParkLibSecretConfig parkLibSecretConfig) {
        // Also returns the passed ParkLibSecretConfig itself, this time typed as
        // ReachabilityUrlSecretConfig.
        return parkLibSecretConfig;
    }


    @Singleton
    SettingsFragment provideSettingsFragment() {
        // Constructs the fragment with no arguments or state passed in.
        return new SettingsFragment();
    }

    @Singleton
    AREnvironment provideAREnvironment(final HKDLEnvironment hkdlEnvironment) {
        // From here on, each method returns its HKDLEnvironment argument unchanged, only widened
        // to the requested interface, so HKDLEnvironment must implement every one of these types.
        return hkdlEnvironment;
    }

    @Singleton
    AuthEnvironment provideAuthenticationEnvironment(final HKDLEnvironment hkdlEnvironment) {
        return hkdlEnvironment;
    }

    @Singleton
    BrazeEnvironment provideBrazeEnvironment(final HKDLEnvironment hkdlEnvironment) {
        return hkdlEnvironment;
    }

    @Singleton
    CommonsEnvironment provideCommonsEnvironment(final HKDLEnvironment hkdlEnvironment) {
        return hkdlEnvironment;
    }

    @Singleton
    CouchBaseEnvironment provideCouchBaseEnvironment(final HKDLEnvironment hkdlEnvironment) {
        return hkdlEnvironment;
    }

    @Singleton
    FacilityEnvironment provideFacilityEnvironment(final HKDLEnvironment hkdlEnvironment) {
        return hkdlEnvironment;
    }

    @Singleton
    ParkLibEnvironment provideParkLibEnvironment(final HKDLEnvironment hkdlEnvironment) {
        return hkdlEnvironment;
    }

    @Singleton
    PreferencesEnvironment providePreferencesEnvironment(final HKDLEnvironment hkdlEnvironment) {
        return hkdlEnvironment;
    }

    @Singleton
    ProfileEnvironment provideProfileEnvironment(final HKDLEnvironment hkdlEnvironment) {
        return hkdlEnvironment;
    }

    @Singleton
    UmEnvironment provideUmEnvironment(final HKDLEnvironment hkdlEnvironment) {
        return hkdlEnvironment;
    }

    @Singleton
    RemoteConfigEnvironment provideVendomaticEnvironment(final HKDLEnvironment hkdlEnvironment) {
        return hkdlEnvironment;
    }

    @Singleton
    BriteRelEnvironment providesBriteRelEnvironment(final HKDLEnvironment hkdlEnvironment) {
        // Last of the environment views; like the rest it returns the argument itself, not a new
        // object.
        return hkdlEnvironment;
    }
}
