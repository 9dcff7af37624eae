/*
 * Renders a media asset by branching on its MAAssetType: Lottie assets play inside a labeled Box,
 * image assets go to MAImageTypeComposable, and video assets or any other type draw nothing.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable.assets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.evtetec.wdpro.ma.jetpack.compose.composable.MALottieComposable
import com.evtetec.wdpro.ma.support.assets.MAAssetType

@Composable
fun MAAssetComposable(
  modifier: Modifier = Modifier,
  assetType: MAAssetType,
  contentDescription: String? = null,
  contentScale: ContentScale = ContentScale.Fit
) {
  when (assetType) {
    is MAAssetType.MALottieAsset -> {
      Box(
        modifier = modifier.semantics {
          // orEmpty turns a null description into an empty string, so the Box always carries a
          // contentDescription semantics property.
          this.contentDescription = contentDescription.orEmpty()
        }
      ) {
        // The caller's modifier sits on the Box, so the animation fills whatever size the caller
        // gave.
        MALottieComposable(modifier = Modifier.fillMaxSize(), assetType, contentScale = contentScale)
      }
    }
    is MAAssetType.MAVideoAsset -> {
      // Video assets are not rendered.
    }
    is MAAssetType.MAImageAsset -> MAImageTypeComposable(
      modifier = modifier,
      contentDescription = contentDescription,
      assetType = assetType,
      contentScale = contentScale
    )
    else -> {}
  }
}
