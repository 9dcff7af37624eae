package com.evtetec.wdpro.commons;

/**
 * Identifies which park app this is.
 *
 */
public enum AppIdentifier {
    /**
     * AppConfig.Builder.build() rejects a config without one of these.
     */
    DLR, WDW, HKDL, DLP, SD
}
