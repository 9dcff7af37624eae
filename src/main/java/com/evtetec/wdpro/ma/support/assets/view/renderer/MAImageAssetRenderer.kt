package com.evtetec.wdpro.ma.support.assets.view.renderer

import android.widget.ImageView
import com.evtetec.wdpro.ma.support.assets.MAAssetType.MAImageAsset
import com.evtetec.wdpro.ma.support.images.MADrawable

/**
 * Implementations decide how the placeholder is used, and the default one applies it only to URL
 * images.
 */
interface MAImageAssetRenderer {
    /**
     * Draws a Image Asset in an image view given a specific implementation
     *
     * @param imageAsset: main image asset to display
     * @param imageView: ImageView where the image asset is going to appear
     * @param placeholder optional placeholder, used when the image asset is loaded from a url
     */
    fun drawImage(
        imageAsset: MAImageAsset,
        imageView: ImageView,
        placeholder: MADrawable? = null
    )
}
