/*
 * Supplies the A2s client secret, client id and HKDL base URL as strings.
 */
package com.evtetec.hkdlcore.di.interfaces

interface HKDLCoreEnvironmentProvider {
  fun getA2sClientSecret(): String
  fun getA2sClientId(): String
  fun getHKDLBaseUrl(): String
}
