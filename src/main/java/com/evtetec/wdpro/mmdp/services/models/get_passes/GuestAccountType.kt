/*
 * Two account kinds that Gson reads and writes as the lowercase strings "primary" and "managed".
 */
package com.evtetec.wdpro.mmdp.services.models.get_passes

import com.google.gson.annotations.SerializedName

enum class GuestAccountType {
  @SerializedName("primary")
  PRIMARY,

  @SerializedName("managed")
  MANAGED,
}
