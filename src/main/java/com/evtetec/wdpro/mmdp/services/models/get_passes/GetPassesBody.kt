/*
 * Bundles a list of identifiers with a single platform value to send together.
 */
package com.evtetec.wdpro.mmdp.services.models.get_passes

import com.evtetec.wdpro.mmdp.services.models.Identifier

data class GetPassesBody(
  val identifiers: List<Identifier>,
  val platform: MmdpPlatform,
)
