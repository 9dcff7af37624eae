/*
 * Renders an image asset in Compose by branching on its image type. URLs are fetched with Picasso
 * into remembered state, drawable resources are painted directly, and the icon type is handed to
 * MAPeptasiaComposable. The URL and resource paths both apply the optional size in dp and use a
 * shared private extension to clip circular crop strategies. For resources, the crop strategy also
 * picks the content scale when the caller passes none, while URL images default to Crop.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable.assets

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.evtetec.wdpro.ma.jetpack.compose.composable.MAPeptasiaComposable
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlin.math.roundToInt
import validation.isValidUrl

/**
 * MAImageComposable is the base composable for handling
 * all types of images
 */
@Composable
fun MAImageTypeComposable(
    modifier: Modifier = Modifier,
    assetType: MAAssetType.MAImageAsset,
    contentDescription: String? = null,
    contentScale: ContentScale? = null
) {
    val imageType = assetType.imageType
    val cropStrategy = assetType.cropStrategy

    // Any other image type draws nothing.
    when (imageType) {
        is MAImageAssetType.MAImageUrl -> {
            val sizeInDp = imageType.sizeInDp
            // A null sizeInDp leaves the modifier unchanged so layout decides the size; for
            // example, 40 becomes size(40.dp) for both width and height.
            val composeModifier = sizeInDp?.let {
                modifier.size(it.toFloat().dp)
            } ?: modifier
            MAInternalUrlImageComposable(
                modifier = composeModifier,
                url = imageType.url,
                placeholder = imageType.placeholderResId,
                cropStrategy = cropStrategy,
                contentDescription = contentDescription,
                contentScale = contentScale ?: ContentScale.Crop
            )
        }
        is MAImageAssetType.MAResourceImage -> {
            val sizeInDp = imageType.sizeInDp
            val composeModifier = sizeInDp?.let {
                modifier.size(it.toFloat().dp)
            } ?: modifier
            val modifierWithCropStrategy = composeModifier.adjustClippingOfCropStrategy(cropStrategy)
            Image(
                painter = painterResource(id = imageType.resourceId),
                contentDescription = contentDescription,
                modifier = modifierWithCropStrategy,
                contentScale = contentScale ?: cropStrategy.contentScale
            )
        }
        is MAImageAssetType.MAPeptasiaIcon -> {
            // This branch gets the raw modifier with no size or crop clipping, and its size is
            // passed as a text size.
            MAPeptasiaComposable(
                modifier = modifier,
                peptasiaText = imageType.peptasiaText,
                colorType = imageType.colorType,
                textSizeInDps = imageType.size,
                contentDescription = contentDescription
            )
        }
        else -> {/* no-op */
        }
    }
}

/**
 * MAInternalUrlImageComposable loads images from url
 * you can provide the strategy for the images from url
 */
@Composable
fun MAInternalUrlImageComposable(
    modifier: Modifier,
    url: String,
    @DrawableRes placeholder: Int?,
    cropStrategy: MAImageCropStrategy,
    contentDescription: String? = null,
    contentScale: ContentScale
) {
    val modifierWithCropStrategy = modifier.adjustClippingOfCropStrategy(cropStrategy)
    // Both values survive recomposition, and writes from the Picasso callbacks trigger a
    // recomposition that shows the new image or placeholder.
    var imageToBeLoaded: ImageBitmap? by remember { mutableStateOf<ImageBitmap?>(null) }
    var placeholderDrawable: Drawable? by remember { mutableStateOf<Drawable?>(null) }

    // Keyed on url, so a new url first disposes the old effect, which clears state and cancels the
    // old request, before a new load starts.
    DisposableEffect(url) {
        // The target is kept inside the effect so that onDispose can cancel the same instance that
        // was handed to Picasso.
        val target = object : Target {

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                // A null bitmap leaves imageToBeLoaded null, so the placeholder stays on screen.
                imageToBeLoaded = bitmap?.asImageBitmap()
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                placeholderDrawable = errorDrawable
            }

            override fun onPrepareLoad(drawable: Drawable?) {
                placeholderDrawable = drawable
            }
        }

        val picasso = Picasso.get()

        // If the url fails validation, nothing loads and neither state is set, so nothing is
        // drawn.
        if (url.isValidUrl()) {
            picasso
                .load(url)
                .apply {
                    // The same resource is used as both the loading placeholder and the error
                    // image; with null, neither is set.
                    placeholder?.let {
                        placeholder(it)
                        error(it)
                    }
                }
                .into(target)
        }
        // Clearing state here stops the previous url's bitmap from showing while the next url
        // loads.
        onDispose {
            imageToBeLoaded = null
            placeholderDrawable = null
            picasso.cancelRequest(target)
        }
    }
    // A loaded bitmap takes precedence, and the placeholder is drawn only while no bitmap exists.
    imageToBeLoaded?.let {
        Image(
            bitmap = it,
            contentDescription = contentDescription,
            contentScale = contentScale,
            modifier = modifierWithCropStrategy
        )
    } ?: placeholderDrawable
        ?.let { drawable ->
            Canvas(
                modifier = modifierWithCropStrategy
            ) {
                // The drawable is rasterized at the canvas pixel size on each draw, so it is
                // stretched to fill regardless of contentScale; for example, 120.4×80.6 px gives a
                // 120×81 bitmap.
                val scaledDrawable = drawable.toBitmap(
                    width = size.width.roundToInt(),
                    height = size.height.roundToInt()
                )
                drawImage(scaledDrawable.asImageBitmap())
            }
        }
}

/**
 * Only the two circular strategies clip to a circle; every other strategy returns the modifier
 * unchanged.
 */
private fun Modifier.adjustClippingOfCropStrategy(cropStrategy: MAImageCropStrategy): Modifier {
    return when (cropStrategy) {
        MAImageCropStrategy.CIRCULAR, MAImageCropStrategy.CENTER_CIRCULAR -> {
            this.clip(CircleShape)
        }
        else -> {
            this
        }
    }
}

/**
 * CENTER and CENTER_CIRCULAR fit the image inside the bounds, while every other strategy,
 * including CIRCULAR, crops to fill; only resource images use this mapping.
 */
private val MAImageCropStrategy.contentScale: ContentScale
    get() = when (this) {
        MAImageCropStrategy.CENTER -> ContentScale.Inside
        MAImageCropStrategy.CENTER_CIRCULAR -> ContentScale.Inside
        else -> ContentScale.Crop
    }
