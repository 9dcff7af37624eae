/*
 * Three pass states, each bound by Gson to a lowercase string: "active", "unlinked" or
 * "suspended".
 */
package com.evtetec.wdpro.mmdp.services.models.get_passes

import com.google.gson.annotations.SerializedName

enum class State {
  @SerializedName("active")
  ACTIVE,

  @SerializedName("unlinked")
  UNLINKED,

  @SerializedName("suspended")
  SUSPENDED,
}
