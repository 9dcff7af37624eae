/*
 * Declares the two read-only strings an environment must expose: a web view base URL and a
 * language code.
 */
package com.evtetec.hkdlprofile.model

interface HKDLProfileEnvironment {
    val HKDLProfileWebViewBaseUrl: String
    val languageCode: String
}
