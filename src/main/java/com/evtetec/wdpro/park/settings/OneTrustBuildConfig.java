package com.evtetec.wdpro.park.settings;

/**
 * The OneTrust settings of the app's build config: the language, the CDN location and the app's
 * id there.
 */
public interface OneTrustBuildConfig {
    String getLanguageCode();

    String getStorageLocation();

    String getDomainIdentifier();
}
