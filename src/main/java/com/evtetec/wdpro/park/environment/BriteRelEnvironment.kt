/*
 * Exposes the personalizations base URL as a read-only string property.
 */
package com.evtetec.wdpro.park.environment

interface BriteRelEnvironment {

    val personalizationsBaseUrl: String
}
