/*
 * Configuration values: a minimum app version string and a cache time in seconds.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata

class FdsConfigDocument(
  val minEnabledAppVersion: String,
  val eligibilityCacheTimeInSeconds: Long
)
