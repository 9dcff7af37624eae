package com.evtetec.wdpro.ma.support.banner.default_

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.evtetec.wdpro.ma.support.banner.MABannerAction
import com.evtetec.wdpro.ma.support.banner.MABannerAutoClosableObserver
import com.evtetec.wdpro.ma.support.banner.MABannerConfig
import com.evtetec.wdpro.ma.support.banner.MABannerFactory
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import com.evtetec.wdpro.support.dialog.Banner
import javax.inject.Inject

/**
 * Default implementation of the [MABannerFactory] interface for displaying error messages.
 *
 * This factory is responsible for creating and displaying a banner notification using the
 * `ErrorBannerHelper`.
 *
 * @property activity A [FragmentActivity] that provides the context needed to show the banner.
 * @property lifecycle A [Lifecycle] object to automatically manage when the banner should be dismissed.
 */
class MADefaultBannerFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val lifecycle: Lifecycle
) : MABannerFactory {
    private var autoClosableObserver: MABannerAutoClosableObserver? = null

    /**
     * Shows an error banner based on a given [MABannerConfig].
     *
     * This method performs two main actions:
     * 1. It dismisses any existing error banners to ensure only one is visible at a time.
     * 2. It builds and displays a new [ErrorBannerFragment] based on the data from the
     *    [config].
     *
     * @param config A [MABannerConfig] containing all the information needed
     *        to configure and display the new banner.
     */
    override fun showBanner(config: MABannerConfig) {
        // Dismiss any existing error banner to prevent them from overlapping.
        Banner.hideAll()

        // The error details are evaluated but not attached to the banner message.
        config.throwable?.let { throwable ->
            throwable.message
            throwable.stackTraceToString()
        }

        // Use the builder from the ErrorBannerHelper to construct the banner from our config.
        // The message is always required. The title is optional.
        val builder = Banner.from(
            config.message,
            ERROR_BANNER_TAG,
            activity
        )

        // If a title is provided, set it.
        if (!config.title.isNullOrEmpty()) {
            // A null or empty title leaves the banner without a title; only the message is shown.
            builder.setTitle(config.title)
        }

        // Configure the action (e.g., Dismiss or call action) from the provided config.
        config.ctaConfig?.let { actionConfig ->
            // Configure the retry behavior if it's enabled.
            if (actionConfig.withRetry) {
                builder.enableRetry()
            }
            // If a specific action is defined (dismiss or call action), set up the listener.
            if (actionConfig.actionListener != null) {
                // With no actionListener, no listener is set and dismiss or retry taps are not
                // passed back to the caller, even when retry is enabled.
                builder.setListener(object : ErrorBannerFragment.ErrorBannerListener {
                    // Each callback wraps the incoming tag in the matching MABannerAction, so a
                    // single listener can tell dismiss from retry.
                    override fun onErrorBannerDismiss(tag: String) {
                        // Forward the dismiss event back to the listener.
                        actionConfig.actionListener.invoke(MABannerAction.Dismiss(tag))
                    }

                    override fun onErrorBannerRetry(tag: String) {
                        // Forward the retry event back to the listener.
                        actionConfig.actionListener.invoke(MABannerAction.Retry(tag))
                    }
                })
            }
        }

        // After configuring everything, build and show the banner.
        builder.show()
        // Register an observer to automatically dismiss the banner when the lifecycle ends; it
        // replaces the observer of the previous call.
        autoClosableObserver?.let { lifecycle.removeObserver(it) }
        autoClosableObserver = MABannerAutoClosableObserver(activity = activity, bannerTag = ERROR_BANNER_TAG).also {
            lifecycle.addObserver(it)
        }
    }

    /**
     * The same tag names the banner when it is created and when the auto-close observer looks it
     * up. Changing it in one place only breaks the automatic dismissal.
     */
    companion object {
        /**
         * The unique tag used to identify the error banner fragment.
         */
        private const val ERROR_BANNER_TAG = "MABannerInstance"
    }
}
