/*
 * Completes a Picasso load into an ImageView according to a crop strategy. The strategy first sets
 * the view's scale type, then may add a circle-crop transform, and finally the load starts. The
 * loaders implement this interface to share the default method.
 */
package com.evtetec.wdpro.ma.support.images.picasso

import android.widget.ImageView
import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy
import com.squareup.picasso.RequestCreator
import util.CircleCropTransform

interface MAPicassoRequestCreatorExtensions {

    fun into(
        requestCreator: RequestCreator,
        imageView: ImageView,
        cropStrategy: MAImageCropStrategy
    ) {
        // CENTER_CIRCULAR gets both centre-crop scaling and the circle transform, while CIRCULAR
        // gets the transform with fit-centre scaling.
        when (cropStrategy) {
            MAImageCropStrategy.CENTER_CIRCULAR, MAImageCropStrategy.CENTER -> {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            else -> {
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }

        var outRequestCreator = requestCreator
        when (cropStrategy) {
            MAImageCropStrategy.CENTER_CIRCULAR, MAImageCropStrategy.CIRCULAR -> {
                outRequestCreator = outRequestCreator.transform(CircleCropTransform())
            }
            else -> {}
        }

        outRequestCreator.into(imageView)
    }
}
