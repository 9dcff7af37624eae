/*
 * Adds a crop step to a Picasso request: only the CIRCULAR strategy attaches a circle-crop
 * transform, and every other strategy returns the same builder unchanged.
 */
@file:JvmName("ExtensionsKt")

package com.evtetec.wdpro.ma.support.images.picasso

import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy
import com.squareup.picasso.RequestCreator
import util.CircleCropTransform

fun RequestCreator.addImageCrop(
    cropStrategy: MAImageCropStrategy
): RequestCreator {
    var outImage = this
    when (cropStrategy) {
        MAImageCropStrategy.CIRCULAR -> {
            outImage = outImage.transform(CircleCropTransform())
        }
        else -> {}
    }
    return outImage
}
