/*
 * One pass record: only the status code and message are required, and every other field is
 * nullable.
 */
package com.evtetec.wdpro.mmdp.services.models.get_passes

data class PassInfo(
  val statusCode: String,
  val statusMessage: String,
  val guest: GuestInfo?,
  val passId: String?,
  val state: State?,
  val provStatus: ProvStatus?,
  val themeId: String?,
)
