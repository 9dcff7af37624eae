package com.evtetec.wdpro.analytics;

/**
 * What the analytics helper adds to every hit: the app's id, the signed-in guest's swid (read at
 * each hit) and the prefix of state names.
 */
public interface AnalyticsEnvironment {

    String getUniqueAppId();

    String getSwid();

    String getStatePrefix();
}
