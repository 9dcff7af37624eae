/*
 * Holds a single flag telling whether the API feature is enabled.
 */
package com.evtetec.wdpro.ma.das.api.config

data class DasApiConfig(val isEnabled: Boolean)
