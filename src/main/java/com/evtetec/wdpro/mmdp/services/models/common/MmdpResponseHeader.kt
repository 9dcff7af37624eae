/*
 * Pairs a status code with its status message, both held as plain strings.
 */
package com.evtetec.wdpro.mmdp.services.models.common

data class MmdpResponseHeader(
  val statusCode: String,
  val statusMessage: String,
)
