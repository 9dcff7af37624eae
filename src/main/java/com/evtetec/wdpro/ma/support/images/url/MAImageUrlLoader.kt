/*
 * Builds a Picasso request for an image URL, adds a placeholder and an optional square resize,
 * then passes it to the shared into() step for scale type and crop.
 */
package com.evtetec.wdpro.ma.support.images.url

import android.widget.ImageView
import com.evtetec.wdpro.ma.support.images.MAImageAssetType.MAImageUrl
import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableFactoryProvider
import com.evtetec.wdpro.ma.support.images.picasso.MAPicassoRequestCreatorExtensions
import com.squareup.picasso.Picasso
import javax.inject.Inject
import app.media.ViewUtils.dpToPixelsInt

class MAImageUrlLoader @Inject constructor(
    private val drawableFactory: MADrawableFactoryProvider
) : MAPicassoRequestCreatorExtensions {

    fun load(
        imageAssetType: MAImageUrl,
        imageView: ImageView,
        cropStrategy: MAImageCropStrategy
    ) {
        var requestCreator = Picasso.get().load(imageAssetType.url)

        // A placeholder resource id takes precedence, and the spec is consulted only when no id is
        // set.
        if (imageAssetType.placeholderResId != null) {
            requestCreator = requestCreator.placeholder(imageAssetType.placeholderResId)
        }
        else if (imageAssetType.placeholderSpec != null) {
            val placeholderDrawable = drawableFactory.create(imageAssetType.placeholderSpec)
            // The factory can return null, in which case the request gets no placeholder.
            placeholderDrawable?.let {
                requestCreator.placeholder(it)
            }
        }

        // One pixel value is used for both width and height, so the decoded image is square.
        // Unlike MAResourceLoader, this path leaves the view's layout params untouched.
        imageAssetType.sizeInDp?.let { imageSize ->
            val imageSizeInPixels: Int = dpToPixelsInt(imageSize, imageView.context)

            requestCreator = requestCreator.resize(imageSizeInPixels, imageSizeInPixels)
        }

        into(requestCreator, imageView, cropStrategy)
    }
}
