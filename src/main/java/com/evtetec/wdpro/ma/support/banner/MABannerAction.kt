/*
 * Dismiss or retry event raised by a banner, with that banner's tag.
 */
package com.evtetec.wdpro.ma.support.banner

sealed class MABannerAction(val bannerTag: String?) {
    class Dismiss(bannerTag: String?) : MABannerAction(bannerTag)
    class Retry(bannerTag: String?) : MABannerAction(bannerTag)
}
