/*
 * Carries two boolean flags: one for having a digital pass, one for being allowed one.
 */
package com.evtetec.wdpro.mmdp.services.models.check_for_passes

data class MmdpEligibilityResponse(
  val hasDigitalPass: Boolean,
  val allowedForDigitalPass: Boolean,
)
