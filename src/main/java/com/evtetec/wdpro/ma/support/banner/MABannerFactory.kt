/*
 * Contract for showing a banner described by an MABannerConfig.
 */
package com.evtetec.wdpro.ma.support.banner

interface MABannerFactory {
    fun showBanner(config: MABannerConfig)
}
