/*
 * Plays the GIFs of a list of image views one after another, each once. animate stores a start
 * closure per view in the caller's pendingAnimations table and starts the first view straight away
 * if its drawables are loaded. A GIF's end callback shows the static image or a placeholder,
 * advances currentGifIndex and invokes the next view's stored closure once that view's drawables
 * are loaded. runAnimationTask acts only for the current index.
 */
package com.evtetec.wdpro.support.dashboard

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import java.util.Hashtable
import app.di2.DrawableIds

class LinearGifAnimator(private val pendingAnimations: Hashtable<ImageView, Function0<Unit>>) : GifAnimator {

    /**
     * Index of the only view allowed to start; end callbacks advance it.
     */
    private var currentGifIndex = 0

    override fun animate(views: List<ImageView>) {
        // Restarts the sequence at the first view on every call.
        currentGifIndex = 0
        for (i in views.indices) {
            val payload = DrawablePayload.from(views[i])
            // Views without a payload get no stored closure.
            payload?.let {
                pendingAnimations.put(views[i]) {
                    runAnimationTask(i, views, payload, pendingAnimations)
                }
            }
        }
        // If the first view is not fully loaded, its closure stays in the table instead.
        val payload = DrawablePayload.from(views.getOrNull(0))
        payload?.let {
            if (it.allDrawablesLoaded()) {
                runAnimationTask(0, views, it, pendingAnimations)
            }
        }
    }

    private fun runAnimationTask(
        i: Int,
        views: List<ImageView>,
        payload: DrawablePayload,
        pendingAnimations: Hashtable<ImageView, Function0<Unit>>
    ) {
        // For example, a closure for view 2 invoked while the index is 1 does nothing.
        if (i != currentGifIndex) {
            return
        }

        // Removing the entry stops this view's closure from being run a second time.
        pendingAnimations.remove(views[i])
        setupAnimation(views[i], payload, views.getOrNull(i + 1), pendingAnimations)

        val gifDrawable = payload.gifDrawable
        if (gifDrawable != null && !gifDrawable.isRunning) {
            gifDrawable.start()
        }
    }

    private fun setupAnimation(
        imgView: ImageView,
        payload: DrawablePayload,
        nextImage: ImageView?,
        pendingAnimations: Hashtable<ImageView, Function0<Unit>>
    ) {
        payload.gifDrawable?.let {
            imgView.setImageDrawable(it)

            if (!it.isRunning) {
                // One loop makes onAnimationEnd fire after a single pass, which drives the chain.
                it.setLoopCount(1)
                it.startFromFirstFrame()

                it.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        it.stop()
                        if (payload.staticImageDrawable != null) {
                            imgView.setImageDrawable(payload.staticImageDrawable)
                        } else {
                            imgView.setImageResource(DrawableIds.card_placeholder)
                        }
                        // Lets the next view's closure pass the index check.
                        currentGifIndex++ // advance to the next gif

                        val nextPayload = DrawablePayload.from(nextImage)

                        // Check if all drawables are loaded and start the next animation
                        if (nextPayload != null && nextPayload.allDrawablesLoaded()) {
                            // If the next view is not loaded yet, its closure stays stored and
                            // nothing starts here.
                            pendingAnimations[nextImage]?.invoke() // Animate the next image
                        }
                    }
                })
            }
        }
    }
}
