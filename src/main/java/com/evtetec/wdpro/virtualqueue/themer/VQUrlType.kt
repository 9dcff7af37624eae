/*
 * Six URL keys: the three Common constants come first, then the three Dashboard deeplinks.
 */
package com.evtetec.wdpro.virtualqueue.themer

enum class VQUrlType {
    CommonApiBaseUrl,
    CommonBaseAssetPath,
    CommonLoadingAnimUrl,
    DashboardCtaDeeplinkUrl,
    DashboardPrimaryCtaDeeplinkUrl,
    DashboardSecondaryCtaDeeplinkUrl
}
