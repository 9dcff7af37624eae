/*
 * Provisioning status that Gson maps to and from the lowercase strings "new" and "provisioned".
 */
package com.evtetec.wdpro.mmdp.services.models.get_passes

import com.google.gson.annotations.SerializedName

enum class ProvStatus {
  @SerializedName("new")
  NEW,

  @SerializedName("provisioned")
  PROVISIONED,
}
