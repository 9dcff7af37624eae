/*
 * Exposes an environment's AR API and CDN base URLs and its name.
 */
package com.evtetec.hkdlar.di.interfaces

interface HKDLAREnvironment {
    val aRAPIBaseUrl: String
    val aRCDNBaseUrl: String
    val envName: String
}
