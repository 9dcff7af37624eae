package com.evtetec.wdpro.ma.support.images

import android.widget.ImageView

/**
 * Centralizes all image loading.
 */
interface MAImageLoader {

    /**
     * Loads the provided image asset type into the image view, some of the implementations may use a placeholder if supplied
     * @param imageAssetType the image to load
     * @param imageView the image view to load into
     * @param cropStrategy the crop strategy to apply, defaults to none
     */
    fun load(imageAssetType: MAImageAssetType, imageView: ImageView, cropStrategy: MAImageCropStrategy = MAImageCropStrategy.NONE)
}
