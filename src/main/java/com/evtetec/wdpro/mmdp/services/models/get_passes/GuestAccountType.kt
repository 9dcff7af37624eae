package com.evtetec.wdpro.mmdp.services.models.get_passes

import json.JsonName

/**
 * The wire values are the lowercase JsonName strings, so renaming a constant leaves the JSON
 * unchanged.
 */
enum class GuestAccountType {
  @JsonName("primary")
  PRIMARY,

  @JsonName("managed")
  MANAGED,
}
