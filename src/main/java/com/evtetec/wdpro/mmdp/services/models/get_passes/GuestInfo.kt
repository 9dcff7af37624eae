/*
 * Guest details in which every field is nullable, so any of them may be absent.
 */
package com.evtetec.wdpro.mmdp.services.models.get_passes

data class GuestInfo(
  val firstName: String?,
  val lastName: String?,
  val affiliations: List<String>?,
  val accountType: GuestAccountType?,
)
