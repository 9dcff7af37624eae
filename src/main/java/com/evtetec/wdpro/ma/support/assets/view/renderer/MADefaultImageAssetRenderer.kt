/*
 * Loads an image asset into an ImageView through the injected loader, making the view visible
 * first. When the asset is a URL and a placeholder is given, the URL is rebuilt with the
 * placeholder attached, either as a resource id or as a drawable spec. Any other image type, or a
 * missing placeholder, is passed through unchanged.
 */
package com.evtetec.wdpro.ma.support.assets.view.renderer

import android.view.View
import android.widget.ImageView
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.images.MADrawable
import com.evtetec.wdpro.ma.support.images.MAImageAssetType.MAImageUrl
import com.evtetec.wdpro.ma.support.images.MAImageLoader

/**
 * Image render implementation that handles the image types for MAAssetView
 */
class MADefaultImageAssetRenderer(
    private val imageLoader: MAImageLoader
) : MAImageAssetRenderer {

    override fun drawImage(
        imageAsset: MAAssetType.MAImageAsset,
        imageView: ImageView,
        placeholder: MADrawable?
    ) {
        imageView.visibility = View.VISIBLE
        val mainImage = imageAsset.imageType
        // Example: an MAImageUrl with an MADrawableRes placeholder becomes a new MAImageUrl with
        // the same url and that resource id, while a non-URL type ignores the placeholder.
        val imageType =
            if (mainImage is MAImageUrl && placeholder != null) {
                // This when is used as an expression and has no else, so it must list every
                // MADrawable subtype, and adding one requires a new branch here.
                when (placeholder) {
                    is MADrawable.MADrawableRes -> {
                        MAImageUrl(
                            mainImage.url,
                            placeholder.resourceId
                        )
                    }
                    is MADrawable.MADrawableSpecWrapper -> {
                        MAImageUrl(
                            mainImage.url,
                            placeholderSpec = placeholder.drawableSpec
                        )
                    }
                }
            } else {
                mainImage
            }
        // The asset's crop strategy is passed along whichever image type was chosen.
        imageLoader.load(imageType, imageView, imageAsset.cropStrategy)
    }
}
