/*
 * Events a banner reports back, dismiss or retry, each carrying the banner's tag.
 */
package com.evtetec.wdpro.ma.support.banner

sealed class BannerAction(val bannerTag: String?) {
    class Dismiss(bannerTag: String?) : BannerAction(bannerTag)
    class Retry(bannerTag: String?) : BannerAction(bannerTag)
}
