/*
 * Declares read-only string settings, mostly service URLs and client ids, that an implementation
 * supplies per environment. It holds no logic, so each value and its format come from the
 * implementing class.
 */
package com.evtetec.wdpro.service.model

interface ProfileEnvironment {
    val domain: String
    val site: String
    val languageCode: String
    val serviceBaseUrl: String
    val apimServiceBaseUrl: String
    val profileServiceBaseUrl: String
    val registerURL: String
    val assemblyServiceUrl: String
    val gamAssemblyServiceUrl: String
    val apimExpandServiceUrl: String
    val chargeAccountWebvanUrl: String
    val xbmsServiceUrl: String
    val grxUrl: String
    val oneIdClientId: String
    val authzClientId: String
    val oneIdEnv: String
    val oneViewEnv: String
    val oneIdCssOverrideUrl: String

}
