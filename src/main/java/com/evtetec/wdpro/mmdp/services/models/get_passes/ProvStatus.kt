package com.evtetec.wdpro.mmdp.services.models.get_passes

import json.JsonName

/**
 * Serialized as "new" or "provisioned"; the JsonName, not the constant name, sets the wire text.
 */
enum class ProvStatus {
  @JsonName("new")
  NEW,

  @JsonName("provisioned")
  PROVISIONED,
}
