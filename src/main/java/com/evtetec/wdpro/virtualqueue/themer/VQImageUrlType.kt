/*
 * Seven image URL keys; HubThumbUrlData is a separate type from VQStringType.HubThumbUrl.
 */
package com.evtetec.wdpro.virtualqueue.themer

enum class VQImageUrlType {
    DashboardBannerImageUrl,
    HowToVisitImageUrl,
    RedeemHeaderImageUrl,
    RedeemImageUrl,
    SelectQueueThumbUrl,
    HubThumbUrlData,
    HubBackgroundImageUrlData
}
