/*
 * Default transformer that turns an avatar URL into an image asset that loads that URL, uses the
 * avatar placeholder drawable and is cropped to a circle.
 */
package com.evtetec.wdpro.ma.support.avatar

import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy

class MAAvatarDefaultURLToMAAssetTransformerImpl : MAAvatarURLToMAAssetTransformer {

  override fun invoke(url: String): MAAssetType =
    MAAssetType.MAImageAsset(
      imageType = MAImageAssetType.MAImageUrl(
        placeholderResId = R.drawable.avatar_placeholder,
        url = url
      ),
      cropStrategy = MAImageCropStrategy.CIRCULAR
    )
}
