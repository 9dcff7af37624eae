/*
 * Declares the reachability URL string that an implementing settings object must provide.
 */
package com.evtetec.wdpro.commons.settings

interface ReachabilityUrlSecretConfig {
    val reachabilityUrl: String
}
