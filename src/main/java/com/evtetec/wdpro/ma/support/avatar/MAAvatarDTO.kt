/*
 * Holds an avatar's id, name and the asset used to display it.
 */
package com.evtetec.wdpro.ma.support.avatar

import com.evtetec.wdpro.ma.support.assets.MAAssetType

data class MAAvatarDTO(
  val id: String,
  val name: String,
  val asset: MAAssetType
)
