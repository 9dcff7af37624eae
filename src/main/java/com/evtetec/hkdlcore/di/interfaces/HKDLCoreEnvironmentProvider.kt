package com.evtetec.hkdlcore.di.interfaces

/**
 * Implementers supply the A2S client credentials and the base URL as plain strings.
 */
interface HKDLCoreEnvironmentProvider {
  val a2sClientSecret: String
  val a2sClientId: String
  val hKDLBaseUrl: String
}
