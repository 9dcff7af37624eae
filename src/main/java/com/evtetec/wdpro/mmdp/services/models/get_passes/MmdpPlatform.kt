package com.evtetec.wdpro.mmdp.services.models.get_passes

import com.google.gson.annotations.SerializedName

/**
 * The wallet platform that the passes are asked for; sent as its lowercase JsonName.
 */
enum class MmdpPlatform {
  @SerializedName("android")
  ANDROID,
}
