/*
 * Sends an image load to one of three injected loaders, chosen by the subtype of the asset, and
 * passes the ImageView and crop strategy through unchanged.
 */
package com.evtetec.wdpro.ma.support.images

import android.widget.ImageView
import com.evtetec.wdpro.ma.support.images.peptasia.MAImagePeptasiaLoader
import com.evtetec.wdpro.ma.support.images.resource.MAResourceLoader
import com.evtetec.wdpro.ma.support.images.url.MAImageUrlLoader
import javax.inject.Inject

class MADefaultImageLoader @Inject constructor(
    private val imageUrlLoader: MAImageUrlLoader,
    private val resourceImageLoader: MAResourceLoader,
    private val peptasiaLoader: MAImagePeptasiaLoader
) : MAImageLoader {
    override fun load(imageAssetType: MAImageAssetType, imageView: ImageView, cropStrategy: MAImageCropStrategy) {
        // URL assets, drawable resources and Peptasia icons each go to their own loader; no other
        // branch exists here.
        when (imageAssetType) {
            is MAImageAssetType.MAImageUrl -> imageUrlLoader.load(imageAssetType, imageView, cropStrategy)
            is MAImageAssetType.MAResourceImage -> resourceImageLoader.load(imageAssetType, imageView, cropStrategy)
            is MAImageAssetType.MAPeptasiaIcon -> peptasiaLoader.load(imageAssetType, imageView, cropStrategy)
        }
    }
}
