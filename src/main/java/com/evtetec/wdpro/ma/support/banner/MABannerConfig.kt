/*
 * Settings for one banner: required message text, plus an optional title, call-to-action settings
 * and related throwable.
 */
package com.evtetec.wdpro.ma.support.banner

data class MABannerConfig(
    val message: String,
    val title: String? = null,
    val ctaConfig: CtaConfig? = null,
    val throwable: Throwable? = null,
) {
    data class CtaConfig(
        val withRetry: Boolean = false,
        val actionListener: ((MABannerAction) -> Unit)? = null
    )
}
