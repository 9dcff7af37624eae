/*
 * Asset id with its accessibility text, and either may be null.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata

data class DasUnableToDisplayAsset(
  val assetId: String?,
  val accessibility: String?
)
