/*
 * Loads images into views from a URL, an asset or a placeholder, using Picasso for static images,
 * Glide for GIFs and Lottie for animations. The ImageDefinition overload resolves the placeholder
 * and dispatches on imageType. The URL methods fall back to loadPlaceHolderOrDefaultImage when the
 * URL is blank. A GIF load can chain into loadImageAsync to swap in a still image once its loops
 * end. Loads finish asynchronously, and only the GIF and async paths call the optional
 * ImageCallback.
 */
package com.evtetec.wdpro.support.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Patterns
import android.widget.ImageView

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import kotlin.jvm.JvmStatic

/**
 * Uses picasso to populate the specified image view with an image from the
 * specified image url as soon as the images are loaded by picasso
 *
 */
object ImageUtils {

    @JvmStatic
    @JvmOverloads
    fun loadImage(context: Context, imgvw: LottieAnimationView, imageDefinition: ImageDefinition?, defaultPlaceholder: Int? = null, drawablePlaceHolder: Drawable? = null, imageCallback: ImageCallback? = null) {

        // The definition's placeholder wins over defaultPlaceholder. If both are null, only
        // loadPlaceHolderOrDefaultImage substitutes card_placeholder.
        var placeHolderDrawable : Int? = imageDefinition?.placeHolderDrawable ?: defaultPlaceholder

        when {
            // A null definition or a null imageRef shows only a placeholder, and
            // drawablePlaceHolder is preferred over the resource id.
            imageDefinition?.imageRef == null -> loadPlaceHolderOrDefaultImage(imgvw, placeHolderDrawable, drawablePlaceHolder)
            else -> when(imageDefinition.imageType){
                ImageType.ANIMATION -> loadAnimation(context, imageDefinition.imageRef, imgvw, drawablePlaceHolder)
                ImageType.GIF -> loadGif(context, imageDefinition.imageRef, imageDefinition.imageFallback, imgvw, placeHolderDrawable , imageDefinition.loops, imageCallback)
                ImageType.STATIC -> loadImage(context,imageDefinition.imageRef, imgvw, placeHolderDrawable, drawablePlaceHolder)
                else -> {}
            }
        }
    }

    /**
     * A drawable placeholder is preferred over a resource id, and if neither is given no
     * placeholder is set. A blank URL, meaning empty or whitespace only, shows the placeholder
     * instead, with card_placeholder as the last resort.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(context: Context, imageUrl: String, imgvw: ImageView, placeholder : Int? = null, drawablePlaceHolder: Drawable?= null) {

        when {
            imageUrl.isNotBlank() -> {
                val requestCreator = Picasso.get().load(imageUrl)
                if(drawablePlaceHolder != null) {
                    requestCreator.placeholder(drawablePlaceHolder)
                } else if(placeholder != null) {
                    requestCreator.placeholder(placeholder)
                }

                requestCreator.into(imgvw)
            }
            else -> loadPlaceHolderOrDefaultImage(imgvw, placeholder, drawablePlaceHolder)
        }
    }

    /**
     * Works the same as the URL overload, except the loaded image is delivered to target rather
     * than imgvw. Here imgvw only receives the placeholder when the URL is blank.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImageWithCustomTarget(context: Context, imageUrl: String, imgvw: ImageView, placeholder : Int? = null, drawablePlaceHolder: Drawable?= null, target: Target) {
        when {
            imageUrl.isNotBlank() -> {
                val requestCreator = Picasso.get().load(imageUrl)
                if(drawablePlaceHolder != null) {
                    requestCreator.placeholder(drawablePlaceHolder)
                } else if(placeholder != null) {
                    requestCreator.placeholder(placeholder)
                }

                requestCreator.into(target)
            }
            else -> loadPlaceHolderOrDefaultImage(imgvw, placeholder, drawablePlaceHolder)
        }
    }

    /**
     * The image is first downloaded with fetch and is loaded into imgvw only on success, so the
     * second load can be served from the cache fetch filled. Until then, and after a failure, the
     * view keeps whatever it showed.
     */
    @JvmOverloads
    @JvmStatic
    fun loadImageAsync(context: Context, imageUrl: String, imgvw: ImageView, placeholder : Int? = null, imageCallback: ImageCallback? = null) {
        // A blank URL shows the placeholder and never calls imageCallback.
        when {
            imageUrl.isNotBlank() -> {
                Picasso.get().load(imageUrl).fetch(object : Callback{
                    override fun onSuccess() {
                        // The into call only starts the request, so onSuccess fires before the
                        // view necessarily shows the image.
                        Picasso.get().load(imageUrl).into(imgvw)
                        imageCallback?.onSuccess()
                    }

                    override fun onError(e: Exception) {
                        imageCallback?.onError(e)
                    }

                })
            }
            else -> loadPlaceHolderOrDefaultImage(imgvw, placeholder)
        }
    }

    /**
     * loads place holder or default image if specified image is null
     * @param peptasiaDrawable is a peptasia placeholder
     */
    private fun loadPlaceHolderOrDefaultImage(imgView: ImageView, placeholder: Int?, peptasiaDrawable: Drawable? = null) {
        // The cast selects the String overload. Loading a null path makes Picasso skip the request
        // and just set the placeholder on the view.
        val requestCreator = Picasso.get().load(null as String?)
        when {
            // The drawable wins over the id. For example, a null drawable and a null id give
            // card_placeholder.
            peptasiaDrawable != null -> requestCreator.placeholder(peptasiaDrawable)
            else -> requestCreator.placeholder(placeholder ?: R.drawable.card_placeholder)
        }
        requestCreator.into(imgView)
    }

    private fun loadAnimation(context: Context, animationURL: String, imageView: LottieAnimationView, drawablePlaceHolder: Drawable?){
        // A null drawable clears the view while the composition loads.
        imageView.setImageDrawable(drawablePlaceHolder)
        val compFactoryCompute : LottieTask<LottieComposition> = when{
            // Strings matching Android's web URL pattern are fetched from the network. Anything
            // else, such as "anim/loader.json", is read from the app's assets.
            Patterns.WEB_URL.matcher(animationURL).matches() -> LottieCompositionFactory.fromUrl(context, animationURL)
            else -> LottieCompositionFactory.fromAsset(context, animationURL)
        }

        // Only a success listener is added, and the composition replaces the placeholder when it
        // arrives.
        compFactoryCompute.addListener {
            imageView.setComposition(it)
        }
    }

    /**
     * Plays animationUrl with Glide. When imageUrl is given, it is the still image loaded through
     * loadImageAsync after the GIF finishes its loops.
     */
    private fun loadGif(context: Context, animationUrl: String, imageUrl: String?,  imgvw: ImageView, placeholder : Int?, loops: Int, imageCallback: ImageCallback?) {
        Glide.with(context)
                .load(animationUrl)
                .let {
                    // The placeholder id is applied only when it is non-null, and the same builder
                    // flows on either way.
                    placeholder?.let { placeholder -> it.placeholder(placeholder) }
                    it
                }
                .listener(object  : RequestListener<Drawable>{
                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable>,
                            isFirstResource: Boolean): Boolean {

                            // A null Glide exception is replaced with a new GlideException, so
                            // onError always receives a non-null Exception.
                            imageCallback?.onError(e ?: GlideException("Image load failed"))

                        // Returning false lets Glide continue its normal failure handling for the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: com.bumptech.glide.request.target.Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean): Boolean {
                        (resource)?.run {
                            // Only GifDrawable results get loop settings and onSuccess. A non-GIF
                            // drawable is still displayed, but the callback is not called.
                            if (resource is GifDrawable) {
                                resource.apply {
                                    // The definition's loops value sets how many times the GIF
                                    // plays before onAnimationEnd can run.
                                    setLoopCount(loops)
                                    // Clearing the callbacks first means only the callback
                                    // registered below reacts to the end of the animation.
                                    clearAnimationCallbacks()
                                    registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                        override fun onAnimationEnd(drawable: Drawable) {
                                            super.onAnimationEnd(drawable)
                                            // With no fallback URL the GIF stays on its last
                                            // frame. Otherwise the fallback replaces it, using the
                                            // same placeholder id.
                                            imageUrl?.let {
                                                loadImageAsync(context, it, imgvw, placeholder)
                                            }
                                        }

                                    })
                                }
                                imageCallback?.onSuccess()
                            }
                        }


                        // Returning false lets Glide put the drawable into imgvw itself.
                        return false
                    }

                }).into(imgvw)
    }
}
