/*
 * Loads a drawable resource into an ImageView through Picasso. When the asset gives a size, the
 * view is first made square; the request is then passed to the shared into() step, which applies
 * scale type and crop.
 */
package com.evtetec.wdpro.ma.support.images.resource

import android.widget.ImageView
import com.evtetec.wdpro.ma.support.images.MAImageAssetType.MAResourceImage
import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy
import com.evtetec.wdpro.ma.support.images.picasso.MAPicassoRequestCreatorExtensions
import com.squareup.picasso.Picasso
import javax.inject.Inject
import app.media.ViewUtils.dpToPixelsInt

class MAResourceLoader @Inject constructor() : MAPicassoRequestCreatorExtensions {

    fun load(
        imageAssetType: MAResourceImage,
        imageView: ImageView,
        cropStrategy: MAImageCropStrategy
    ) {
        // The dp size is converted to pixels and written to both layout dimensions, so the view
        // becomes square. A null size keeps the existing layout params.
        imageAssetType.sizeInDp?.let {
            imageView.getLayoutParams().height = dpToPixelsInt(it, imageView.context)
            imageView.getLayoutParams().width = dpToPixelsInt(it, imageView.context)
        }

        val requestCreator = Picasso.get().load(imageAssetType.resourceId)

        into(requestCreator, imageView, cropStrategy)
    }
}
