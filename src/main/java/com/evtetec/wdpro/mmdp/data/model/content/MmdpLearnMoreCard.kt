/*
 * Describes a learn-more card with its texts, an optional image asset, a call-to-action label and
 * a destination.
 */
package com.evtetec.wdpro.mmdp.data.model.content

import com.evtetec.wdpro.ma.support.assets.MAAssetType

data class MmdpLearnMoreCard(
    val title: String,
    val message: String,
    val accessibility: String,
    val icon: MAAssetType.MAImageAsset?,
    val destination: LearnMoreCardDestination,
    val ctaText: String
) {
    /**
     * The destination is either a deeplink string or the single InternalLearnMore object, so a
     * when over it covers exactly two cases.
     */
    sealed class LearnMoreCardDestination {
        data class Deeplink(
            val value: String
        ): LearnMoreCardDestination()
        object InternalLearnMore : LearnMoreCardDestination()
    }
}
