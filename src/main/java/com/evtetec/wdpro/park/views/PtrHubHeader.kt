/*
 * Draws the header of a pull-to-refresh container, swapping a status message and a progress wheel
 * through chained animator sets as the container reports each refresh stage. On prepare it either
 * shows when the last refresh finished or, before any refresh has completed, starts the loading
 * sequence at once. On begin it runs the loading sequence, and on complete it records the time,
 * hides the wheel and shows the new last-updated text. lastUpdate is the only state carried
 * between refreshes, and it picks the branch prepare takes. Accessibility users hear the
 * refreshing message and the final last-updated text as announcements.
 */
package com.evtetec.wdpro.park.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.TextView
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.support.util.AnimUtils
import com.evtetec.wdpro.support.widget.ProgressWheel
import com.evtetec.wdpro.support.widget.pull_to_refresh.handler.PtrUIHandler
import com.evtetec.wdpro.support.widget.pull_to_refresh.indicator.PtrIndicator
import com.evtetec.wdpro.support.widget.pull_to_refresh.view.PtrBaseContainer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PtrHubHeader(context: Context) : FrameLayout(context), PtrUIHandler {

    /**
     * The pattern gives the month abbreviation, day, year, the literal word at, and 12-hour time
     * with an AM/PM marker; Locale.US keeps English month names whatever the device locale.
     */
    private val ptrDateFormat = SimpleDateFormat("MMM d, yyyy 'at' h:mm a", Locale.US)
    /**
     * Null until the first onUIRefreshComplete; after that, each prepare shows this time instead
     * of starting the loading sequence.
     */
    private var lastUpdate: Date? = null

    private lateinit var messageTextView: TextView
    private lateinit var ptrLoader: ProgressWheel

    init {
        initView()
    }

    private fun initView() {
        // Inflated without a root, so the layout's own root layout attributes are ignored and
        // addView gives it this FrameLayout's default params.
        val view = inflate(context, R.layout.hub_ptr_header_view, null)
        messageTextView = view.findViewById(R.id.hub_ptr_loadingMessage)
        ptrLoader = view.findViewById(R.id.hub_ptr_progressWheel)
        this.addView(view)
    }

    override fun onUIReset(container: PtrBaseContainer) {
        // no operation
    }

    override fun onUIRefreshPrepare(container: PtrBaseContainer) {
        ptrLoader.visibility = View.INVISIBLE
        // Formatted once here, so the listener below shows the time of the last completion even if
        // lastUpdate changes before the animation ends.
        lastUpdate?.let {
            val formattedDate = ptrDateFormat.format(lastUpdate)

            val fadeOutMessageAnimator = AnimUtils.createFadeInObjectAnimator(messageTextView, object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // The text is cleared and the wheel hidden as soon as the animation starts, so
                    // the old message is not seen while it runs.
                    messageTextView.text = ""
                    ptrLoader.visibility = View.INVISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    messageTextView.text = resources.getString(R.string.hub_ptr_last_updated, formattedDate)

                }
            })

            with(AnimatorSet()) {
                play(fadeOutMessageAnimator)
                start()
            }
        } ?: run { startRefreshAnimation(true) }
    }

    override fun onUIPositionChange(frame: PtrBaseContainer, isUnderTouch: Boolean, status: Byte, ptrIndicator: PtrIndicator) {
        // no operation
    }

    override fun onUIRefreshBegin(ptrFrameLayout: PtrBaseContainer) {
        startRefreshAnimation(false)
    }

    /**
     * With fromPrepareRefresh true (no earlier refresh), the message animator runs first and the
     * wheel animator after it; with false, both run at once.
     */
    private fun startRefreshAnimation(fromPrepareRefresh: Boolean) {
        val fadeOutMessageAnimator = AnimUtils.createFadeInObjectAnimator(messageTextView, object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                messageTextView.text = ""
                ptrLoader.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                messageTextView.setText(R.string.hub_ptr_header_prepare_message)
                // Spoken only after the message has changed, so the announcement and the visible
                // text agree.
                sendAnnouncementEvent(context.getString(R.string.accessibility_hub_refreshing))
            }
        })

        val fadeInLoaderAnimator = AnimUtils.createFadeInObjectAnimator(ptrLoader, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                ptrLoader.visibility = View.VISIBLE
            }
        })

        with(AnimatorSet()) {
            if (fromPrepareRefresh) playSequentially(fadeOutMessageAnimator, fadeInLoaderAnimator) else playTogether(fadeOutMessageAnimator, fadeInLoaderAnimator)
            // Both variants wait config_shortAnimTime milliseconds, the platform's short animation
            // duration, before starting.
            startDelay = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            start()
        }
    }

    override fun onUIRefreshComplete(ptrFrameLayout: PtrBaseContainer) {
        // Set before formatting, so this completion and every later prepare show the same time.
        lastUpdate = Date()
        val formattedDate = ptrDateFormat.format(lastUpdate)
        val fadeOutLoaderAnimator = AnimUtils.createFadeOutObjectAnimator(ptrLoader, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                ptrLoader.visibility = View.INVISIBLE
            }
        })

        val fadeOutAnimator = AnimUtils.createFadeOutObjectAnimator(messageTextView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                messageTextView.text = ""
                ptrLoader.visibility = View.INVISIBLE
            }
        }).apply {
            // Inside the sequence this delay counts from the end of the wheel animator, which adds
            // a pause before the message changes.
            startDelay = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        }

        val fadeInAnimator = AnimUtils.createFadeInObjectAnimator(messageTextView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                messageTextView.text = resources.getString(R.string.hub_ptr_last_updated, formattedDate)
                // The text is read back from the view, so the announcement matches exactly what is
                // shown.
                sendAnnouncementEvent(messageTextView.text.toString())
            }
        })

        with(AnimatorSet()) {
            playSequentially(fadeOutLoaderAnimator, fadeOutAnimator, fadeInAnimator)
            start()
        }
    }

    private fun sendAnnouncementEvent(textToAnnounce: String) {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Sending an event while accessibility is off makes AccessibilityManager throw
        // IllegalStateException, so this check is required.
        if (accessibilityManager.isEnabled) {
            val accessibilityEvent = AccessibilityEvent.obtain()
            accessibilityEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            // The class and package name this header as the source of the event.
            accessibilityEvent.className = javaClass.name
            accessibilityEvent.packageName = context.packageName
            accessibilityEvent.text.add(textToAnnounce)
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
        }
    }

    companion object {

    }
}
