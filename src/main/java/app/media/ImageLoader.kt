/*
 * Loads images into views from an ImageDefinition or a plain URL, using Lottie for animations,
 * Glide for GIFs and Picasso for static images and bitmaps. loadImage resolves the placeholder and
 * dispatches by image type, and the Picasso paths fall back to showPlaceholder when the URL is
 * blank. For GIFs, GlideLoadListener sets the loop count. When playback ends, it hands an optional
 * fallback URL to loadImageWithCallback, which prefetches that image and then shows it. Where a
 * method accepts both kinds of placeholder, a drawable wins over a resource id, and the default
 * card placeholder is used when neither is given.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Patterns
import android.view.Gravity
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.bumptech.glide.load.resource.gif.GifDrawable
import app.di2.DrawableIds
import com.bumptech.glide.request.target.Target
import annotations.ExportedApi
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

/**
 * A singleton entity loads lottie animation
 */
@Suppress("TooManyFunctions")
object ImageLoader {

    /**
     * Checks if the input String
     * is a valid Hexadecimal String
     *
     * @peptasiaString A String which needs to be checked
     *
     * @return boolean if string is a hex
     */
    @ExportedApi
    @JvmStatic
    fun isHexString(peptasiaString: String): Boolean {
        // Parses the whole string as a base-16 long, so any character other than 0-9, a-f or A-F
        // (besides one leading sign) throws, and so does a value past the long range. For example
        // "1A3f" gives true, "0x1A" gives false because of the x, and sixteen f's give false
        // through overflow.
        return try {
            java.lang.Long.parseLong(peptasiaString,16)

            true
        } catch (e: NumberFormatException) {

            false
        }
    }

    private fun loadLottieAnimation(
        context: Context,
        animationURL: String,
        imageView: LottieAnimationView,
        drawablePlaceHolder: Drawable?
    ) {
        // The placeholder shows at once and stays until a composition arrives; a null drawable
        // clears whatever the view showed before.
        imageView.setImageDrawable(drawablePlaceHolder)
        // Strings matching the platform web-URL pattern are fetched over the network; anything
        // else is treated as the name of a file in the app's assets.
        val lottieTask = if (Patterns.WEB_URL.matcher(animationURL).matches()) {
            LottieCompositionFactory.fromUrl(context, animationURL)
        } else {
            LottieCompositionFactory.fromAsset(context, animationURL)
        }

        // Only success is observed here, and the composition is applied whenever the task
        // completes, possibly after this method has returned.
        lottieTask.addListener { composition ->
            setLottieComposition(imageView, composition)
        }
    }

    private fun setLottieComposition(
        imageView: LottieAnimationView,
        composition: LottieComposition
    ) {
        imageView.setComposition(composition)
    }

    private fun loadGifImage(
        context: Context,
        animationUrl: String,
        imageUrl: String?,
        imgvw: ImageView,
        placeholder: Int?,
        loops: Int,
        imageCallback: LoadCallback?
    ) {
        val requestBuilder = Glide
                .with(context)
                .load(animationUrl)
        // The resource-id placeholder is added to the Glide request only when one was supplied.
        placeholder?.let {
            requestBuilder.placeholder(it)
        }
        // The listener carries the loop count, fallback URL and placeholder, so it can configure
        // the GIF and swap in the fallback after playback.
        requestBuilder
                .listener(GlideLoadListener(
                        imageCallback, loops, imageUrl, imgvw, context, placeholder))
                .into(imgvw)
    }

    @ExportedApi
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        context: Context,
        imgvw: LottieAnimationView,
        imageDefinition: ImageDefinition?,
        defaultPlaceholder: Int? = null,
        drawablePlaceHolder : Drawable? = null,
        imageCallback: LoadCallback? = null,
        fitCenterCropRight : Boolean = false
    ) {
        // A placeholder set on the definition overrides the caller's default, and both may be
        // null.
        val placeHolderDrawable: Int? = imageDefinition?.placeHolderDrawable ?: defaultPlaceholder
        val imageRef = imageDefinition?.imageRef
        if (imageDefinition != null && imageRef!= null) {
            // Animations get only the drawable placeholder. GIFs get the resource-id placeholder,
            // loop count, fallback and callback. Static images go through Picasso. imageCallback
            // is used only on the GIF path.
            when (imageDefinition.imageType) {
                ImageType.ANIMATION ->
                    loadLottieAnimation(context, imageRef, imgvw, drawablePlaceHolder)
                ImageType.GIF ->
                    loadGifImage(
                        context, imageRef,
                        imageDefinition.imageFallback,
                        imgvw, placeHolderDrawable, imageDefinition.loops, imageCallback
                    )
                ImageType.STATIC ->
                    loadPicassoImage(
                        context, imageRef, imgvw, placeHolderDrawable, drawablePlaceHolder, fitCenterCropRight)
                else -> {
                    // Any other image type loads nothing and leaves the view's current content
                    // untouched.
                    Unit
                }
            }
        } else if (imageDefinition?.imageBitmapData() != null) {
            // The empty URL steers loadPicassoImage past its network branch so the bitmap is set
            // directly.
            loadPicassoImage(context, "", imgvw, placeHolderDrawable, drawablePlaceHolder, fitCenterCropRight, imageDefinition.imageBitmap)
        } else {
            // With no definition, no image reference and no bitmap data, only the placeholder is
            // shown.
            showPlaceholder(imgvw, placeHolderDrawable, drawablePlaceHolder)
        }
    }

    /**
     * Both callbacks return false, so Glide still puts the loaded resource or its error drawable
     * into the target itself.
     */
    class GlideLoadListener (private val imageCallback: LoadCallback?,
            private val loops: Int, private val imageUrl: String?,
            private val imgvw: ImageView, private val context: Context,
            private val placeholder: Int?): RequestListener<Drawable?> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>,
            isFirstResource: Boolean
        ): Boolean {
            // A missing Glide exception is replaced by a new GlideException, so the callback
            // always receives a non-null error.
            imageCallback?.onError(e ?: GlideException("Image load failed"))
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable?>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {

            // Loop settings, the end callback and success reporting apply only to GifDrawable
            // results; any other drawable is displayed without calling imageCallback.
            if (resource is GifDrawable) {
                resource.setLoopCount(loops)
                // Earlier animation callbacks are removed first, so only this end callback stays
                // attached to the drawable.
                resource.clearAnimationCallbacks()
                resource.registerAnimationCallback(
                    GifAnimationEndCallback(
                        imageUrl, imgvw, resource, context, placeholder
                    )
                )
                imageCallback?.onSuccess()
            }
            return false
        }

        /**
         * Runs when the GIF stops after its configured loops. It starts the fallback load when a
         * fallback URL exists, then resets the view to the GIF drawable. Because the Picasso fetch
         * completes asynchronously, the fetched image replaces the GIF later.
         */
        private class GifAnimationEndCallback(
            private val imageUrl: String?,
            private val imgvw: ImageView,
            private val resource: Drawable?,
            private val context: Context,
            private val placeholder: Int?
        ) : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                super.onAnimationEnd(drawable)
                imageUrl?.let {
                    loadImageWithCallback(context, it, imgvw, placeholder)
                }
                imgvw.setImageDrawable(resource)
            }
        }
    }

    @ExportedApi
    @JvmStatic
    @JvmOverloads
    fun loadImageUrl(
        context: Context,
        imageUrl: String,
        imgvw: ImageView,
        placeholder: Int? = null,
        drawablePlaceHolder : Drawable? = null,
        fitCenterCropRight : Boolean = false
    ) {
        // Delegates without a bitmap, so a blank URL ends in the placeholder.
        loadPicassoImage(context, imageUrl, imgvw, placeholder, drawablePlaceHolder, fitCenterCropRight)
    }

    @JvmOverloads
    @ExportedApi
    @JvmStatic
    fun loadPicassoImage(
        context: Context,
        imageUrl: String,
        imgvw: ImageView,
        placeholder: Int? = null,
        drawablePlaceHolder : Drawable? = null,
        fitCenterCropRight : Boolean = false,
        imageBitmap : Bitmap? = null,
    ) {
        // Order of resolution: a non-blank URL is loaded by Picasso, otherwise a given bitmap is
        // set directly, otherwise the placeholder is shown.
        if (imageUrl.isNotBlank()) {
            val requestCreator = Picasso.get().load(imageUrl)
            // A drawable placeholder takes precedence over the resource id; when both are null the
            // request carries no placeholder.
            if (drawablePlaceHolder != null) {
                requestCreator.placeholder(drawablePlaceHolder)
            } else if (placeholder != null) {
                requestCreator.placeholder(placeholder)
            }
            if (fitCenterCropRight) {
                // fit() waits for the view to be measured and resizes to its bounds. centerCrop
                // with Gravity.END fills those bounds and trims the excess from the start side,
                // keeping the end edge.
                requestCreator.fit().centerCrop(Gravity.END)
            }
            requestCreator.into(imgvw)
        } else if (imageBitmap != null ) {
            imgvw.setImageBitmap(imageBitmap)
        } else {
            showPlaceholder(imgvw, placeholder, drawablePlaceHolder)
        }
    }

    @ExportedApi
    @JvmStatic
    @JvmOverloads
    fun loadImageWithCallback(
        context: Context,
        imageUrl: String,
        imgvw: ImageView,
        placeholder: Int? = null,
        imageCallback: LoadCallback? = null
    ) {
        if (imageUrl.isNotBlank()) {
            // fetch downloads the image without a target, warming Picasso's cache. Only after it
            // succeeds is a second request issued to put the image into the view.
            Picasso
                .get()
                .load(imageUrl)
                .fetch(object : Callback {
                    override fun onSuccess() {
                        Picasso
                            .get()
                            .load(imageUrl)
                            .into(imgvw)
                        // Success is reported once the display request is issued, not when the
                        // image has rendered.
                        imageCallback?.onSuccess()
                    }

                    override fun onError(e: Exception?) {
                        // A null exception is replaced, so callers always get a non-null error
                        // here too.
                        imageCallback?.onError(e ?: GlideException("Image load failed"))
                    }
                })
        } else {
            showPlaceholder(imgvw, placeholder, null)
        }
    }

    @ExportedApi
    @JvmStatic
    @JvmOverloads
    fun loadPicassoTarget(context: Context, imageUrl: String, imgvw: ImageView, placeholder: Int? = null,
                          drawablePlaceHolder : Drawable? = null, target: com.squareup.picasso.Target) {
        // The image goes to target, not to imgvw; the view is used only to show the placeholder
        // when the URL is blank.
        if (imageUrl.isNotBlank()) {
            val requestCreator = Picasso
                .get()
                .load(imageUrl)
            if (drawablePlaceHolder != null){
                requestCreator.placeholder(drawablePlaceHolder)
            } else if (placeholder != null){
                requestCreator.placeholder(placeholder)
            }
            requestCreator.into(target)
        } else {
            showPlaceholder(imgvw, placeholder, drawablePlaceHolder)
        }
    }

    private fun showPlaceholder(
        imgView: ImageView,
        placeholder: Int?,
        drawable: Drawable?
    ) {
        // Loading a null path makes no request: Picasso cancels any pending request for the view
        // and only sets the placeholder. The cast selects the String overload of load.
        val requestCreator = Picasso
            .get()
            .load(null as String?)
        // If no placeholder is defined we load the default one
        if (drawable != null) {
            requestCreator.placeholder(drawable)
        } else {
            requestCreator.placeholder(placeholder ?: DrawableIds.card_placeholder)
        }
        requestCreator.into(imgView)
    }
}
