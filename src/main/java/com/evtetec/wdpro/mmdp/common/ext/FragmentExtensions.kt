package com.evtetec.wdpro.mmdp.common.ext

import androidx.fragment.app.Fragment
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment

/**
 * Shows a standard red error banner (EBB).
 *
 * @param message message for the banner.
 * @param bannerListener listener to know when the bottom banner is dismissed or used
 * @param title [String?] message for the title.
 * @param enableRetry show a retry button in the banner.
 */
@Deprecated("Replace this by a Dialog event when design is available")
fun Fragment.showBanner(
    message: String,
    bannerListener:ErrorBannerFragment.ErrorBannerListener? = null,
    enableRetry: Boolean = false,
    title: String? = null
) {
    Banner.reset()
    // The tag must match the one passed to Banner.show below. The activity is null when the
    // fragment isn't attached.
    val factory =
        Banner.Builder(
            message,
            "com.evtetec.wdpro.mmdp.Fragment.BANNER_TAG",
            activity
        ).asError()
    // Listener, retry and title are applied only when given.
    bannerListener?.let { factory.withListener(it) }
    if (enableRetry) factory.withRetry()
    title?.let { factory.withTitle(title) }
    Banner.show(
        factory,
        activity?.supportFragmentManager,
        "com.evtetec.wdpro.mmdp.Fragment.BANNER_TAG"
    )
}
