package com.evtetec.wdpro.mmdp.services.models.get_passes

import json.JsonName

/**
 * A new state needs its own lowercase JsonName to match the serialized value.
 */
enum class State {
  @JsonName("active")
  ACTIVE,

  @JsonName("unlinked")
  UNLINKED,

  @JsonName("suspended")
  SUSPENDED,
}
