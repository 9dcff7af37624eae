/*
 * Serves as the base RecyclerView holder for dashboard cards: subclasses implement bind and may
 * override the attach, detach and recycle hooks. It also gives subclasses shared helpers. These
 * wire CTA clicks through a debounced listener to an ActionHandler, show or hide text views, and
 * play a Lottie animation only once per card item. Other helpers play a GIF through Glide and then
 * swap in a static image, and build background drawables from hex strings. computeBackground
 * depends on computeEffectiveColor, which resolves color resources through itemView.context.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener
import com.evtetec.wdpro.support.views.DebouncedClickListener
import com.evtetec.wdpro.support.views.HyperionButton
import app.di2.ColorIds
import app.media.ImageLoader
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import java.util.regex.Matcher

abstract class ViewHolder<T : CardViewItem<*>>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Starts at -1; nothing in this class reads or changes it afterwards.
     */
    var itemIndex = -1

    abstract fun bind(cardViewItem: T)

    open fun onViewAttached(cardViewItem: CardViewItem<*>) {
    }

    open fun onViewDetached() {
    }

    fun setupAction(vw: TextView, cta: CTA, actionHandler: ActionHandler) {
        vw.text = cta.text.text
        vw.visibility = View.VISIBLE

        // The cast selects the View overload below, which attaches the click listener, instead of
        // calling this TextView overload again.
        setupAction(vw as View, cta, actionHandler)
    }

    protected fun clearLottieAnimationOnViewRecycled(animationView: LottieAnimationView){
        // Stopping playback first and then dropping the composition leaves a recycled view with no
        // animation from its previous card.
        animationView.cancelAnimation()
        val drawable = animationView.drawable
        if (drawable is LottieDrawable) {
            drawable.clearComposition()
        }
    }

    protected fun setHyperionButtonProperties(ctaVw: HyperionButton, cta: CTA, actionHandler: ActionHandler) {
        ctaVw.setButtonProperties(cta)
        setupAction(ctaVw as View, cta, actionHandler)
    }

    fun setupAction(vw: View, cta: CTA, actionHandler: ActionHandler) {
        vw.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // The CTA is captured when the listener is set, so each rebind replaces the
                // listener with one for the new CTA.
                actionHandler.handleAction(cta.action, cta.analytics)
            }
        })
    }

    private fun loadAnimation(animationUrl: String?, imgvw: LottieAnimationView) {
        if (!animationUrl.isNullOrEmpty()) {
            imgvw.visibility = View.VISIBLE
        } else {
            imgvw.visibility = View.GONE
        }

        // A string matching WEB_URL is fetched remotely; any other string goes to setAnimation as
        // an asset name.
        val m: Matcher = Patterns.WEB_URL.matcher(animationUrl)
        if (m.matches()) {
            imgvw.setAnimationFromUrl(animationUrl)
        } else {
            imgvw.setAnimation(animationUrl)
        }
    }

    /**
     * With the default loops of 0, Glide uses the loop count stored in the GIF itself.
     */
    private fun loadGif(context: Context, animationUrl: String, imageUrl: String?, imgvw: ImageView, placeholder: Int? = null, loops : Int =0) {
        val  requestBuilder : RequestBuilder<Drawable> =  run {
            Glide.with(context)
                .load(animationUrl)
        }

        placeholder?.let {
            requestBuilder.placeholder(placeholder)
        }

        requestBuilder.addListener(object : RequestListener<Drawable> {
            // Returning false leaves failure handling to Glide, and no static image is loaded
            // after a failure.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean = false

            override fun
                    onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Plays the GIF and loads the static image once it has finished.
                if (resource is GifDrawable) {
                    // This repeats the animation the given number of times.
                    resource.setLoopCount(loops)
                    resource.start()
                    // The callback is registered after start(), and on end it loads imageUrl into
                    // the same view, replacing the GIF. A null imageUrl leaves the final frame
                    // showing.
                    resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable) {
                            super.onAnimationEnd(drawable)
                            imageUrl?.let {
                                ImageLoader.loadImageUrl(context, imageUrl, imgvw, placeholder, null, false)
                            }
                        }
                    })
                }
                // Returning false lets Glide place the resource on the target itself, so resources
                // that are not GIFs are shown with no follow-up image.
                return false
            }
        })
            .into(imgvw)
    }

    /**
     * Open so subclasses can change how images load; placeholder and drawablePlaceHolder are
     * passed through unchanged.
     */
    open fun loadImage(context: Context, imageUrl: String, imgvw: ImageView, placeholder: Int? = null, drawablePlaceHolder: Drawable? = null) {
        ImageLoader.loadImageUrl(context, imageUrl, imgvw, placeholder, drawablePlaceHolder, false)
    }

    open fun clearLottieAnimationOnViewRecycled() {
    }

    /**
     * Only the first bind plays the animation and sets isAnimationPlayed. Later binds of the same
     * item, for example after scrolling back, jump to progress 1f, the final frame. The flag is
     * set even when imageView is null.
     */
    protected fun playAnimation(cardViewItem: CardViewItem<*>,imageView: LottieAnimationView?) {
        if(cardViewItem.isAnimationPlayed) {
            imageView?.apply {
                progress = 1f
            }
        } else {
            imageView?.playAnimation()
            cardViewItem.isAnimationPlayed = true
        }
    }

    /**
     * A null Text hides the view; otherwise the text is shown and the view made visible.
     */
    fun TextView.setText(text: Text?) {
        text?.let {
            this.text = it.text
            this.visibility = View.VISIBLE
        } ?: run {
            this.visibility = View.GONE
        }
    }

    fun computeBackground(gradientStartColor: String?, gradientEndColor: String?, backgroundColor: String?, gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TL_BR, defaultColor: Int = ColorIds.white): Drawable {
        // Both gradient colors are needed; if only one is given, backgroundColor is used instead.
        // For example, "#FF0000" and "FF0000" parse to the same int and give a solid
        // ColorDrawable. Two unparseable strings both fall back to defaultColor, giving a solid
        // background as well.
        if (gradientStartColor != null && gradientEndColor != null) {
            val startColor = computeEffectiveColor(null, gradientStartColor, defaultColor)
            val endColor = computeEffectiveColor(null, gradientEndColor, defaultColor)
            if (startColor != endColor) {
                return GradientDrawable(gradientOrientation, intArrayOf(startColor, endColor))
            } else {
                return ColorDrawable(startColor)
            }

        } else {
            return ColorDrawable(computeEffectiveColor(null, backgroundColor, defaultColor))
        }
    }

    /**
     * resColor wins when present. A hex string is accepted with or without "#", so "1A2B3C"
     * becomes "#1A2B3C". A parse failure or a null string falls back to defaultColor, which is
     * treated as a color resource id, not a color value.
     */
    fun computeEffectiveColor(resColor: Int? = null, hexColor: String? = null, defaultColor: Int): Int {
        resColor?.let {
            return ContextCompat.getColor(itemView.context, it)
        }

        return hexColor?.let {
            try {
                if (it.startsWith("#")) Color.parseColor(it) else Color.parseColor("#$it")
            } catch (e: Exception) {
                null
            }
        } ?: ContextCompat.getColor(itemView.context, defaultColor)
    }

}
