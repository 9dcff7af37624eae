/*
 * Turns an avatar URL into a displayable asset and is invoked like a function.
 */
package com.evtetec.wdpro.ma.support.avatar

import com.evtetec.wdpro.ma.support.assets.MAAssetType

interface MAAvatarURLToMAAssetTransformer {
  operator fun invoke(url: String): MAAssetType
}
