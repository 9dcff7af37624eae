/*
 * Exposes whether a single feature is on.
 */
package com.evtetec.wdpro.commons.settings

interface FeatureFlag2 {
    val isEnabled: Boolean
}
