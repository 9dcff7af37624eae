/*
 * Declares one method that returns the AR asset map base URL.
 */
package com.evtetec.wdpro.hkdl_ar_lib.environment;

public interface AREnvironment {
    String getARAssetMapBaseUrl();
}
