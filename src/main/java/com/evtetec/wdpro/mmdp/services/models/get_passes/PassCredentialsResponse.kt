/*
 * Wraps a list of PassInfo entries; the list reference itself is non-null.
 */
package com.evtetec.wdpro.mmdp.services.models.get_passes

data class PassCredentialsResponse(
  val passes: List<PassInfo>,
)
