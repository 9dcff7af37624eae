/*
 * Exposes the health preference identifier as a read-only string property.
 */
package com.evtetec.wdpro.park.environment

interface PreferencesEnvironment {

    val healthPreferenceId: String
}
