/*
 * Supplies a reachability URL that ReachabilityResolver prefers when non-empty.
 */
package com.evtetec.wdpro.commons.settings

interface ReachabilityConfig {
    val reachabilityUrl: String
}
