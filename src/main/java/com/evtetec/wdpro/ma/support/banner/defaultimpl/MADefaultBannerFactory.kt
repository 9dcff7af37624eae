/*
 * Shows an error banner as a support dialog built from a banner config and ties its closing to the
 * host lifecycle. Each showBanner call first dismisses any open support dialogs, then builds and
 * shows a dialog under one fixed tag with an optional title, retry and action. It then swaps the
 * lifecycle observer registered for that tag. The activity and lifecycle given at construction
 * serve every banner this instance shows.
 */
package com.evtetec.wdpro.ma.support.banner.defaultimpl

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.evtetec.wdpro.ma.support.banner.MABannerAutoClosableObserver
import com.evtetec.wdpro.ma.support.banner.MABannerConfig
import com.evtetec.wdpro.ma.support.banner.MABannerFactory
import com.evtetec.wdpro.support.dialog.SupportDialog
import javax.inject.Inject

class MADefaultBannerFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val lifecycle: Lifecycle

) : MABannerFactory {
    /**
     * Holds the only observer this factory has registered, so the next call can remove it; null
     * until the first banner is shown.
     */
    private var autoClosableObserver: MABannerAutoClosableObserver? = null

    override fun showBanner(config: MABannerConfig) {
        SupportDialog.dismissAll()
        config.throwable?.let {
            it.message
            it.stackTraceToString()
        }
        SupportDialog.create(
            config.message,
            ERROR_BANNER_TAG,
            activity
        ).apply {
            // A null or empty title leaves the dialog's title unset.
            if (config.title.isNullOrEmpty().not()) {
                setTitle(config.title)
            }
            config.ctaConfig?.let { ctaConfig ->
                if ( ctaConfig.withRetry ) {
                    setRetry()
                }
                if ( ctaConfig.actionListener != null ) {
                    setAction { ctaConfig.actionListener?.invoke() }
                }
            }
        }.show()
        // Each call replaces the previous observer for the shared tag.
        autoClosableObserver?.let { lifecycle.removeObserver(it) }
        autoClosableObserver = MABannerAutoClosableObserver(activity, ERROR_BANNER_TAG).also {
            lifecycle.addObserver(it)
        }
    }

    companion object {
        private const val ERROR_BANNER_TAG = "MABannerInstance"
    }
}
