/*
 * The Application implements this so activities can cast it and reach the ARComponent.
 */
package com.evtetec.wdpro.hkdl_ar_lib;

public interface ARComponentProvider {
    ARComponent getARComponent();
}
