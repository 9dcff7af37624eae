/*
 * Immutable data for one banner section: background URL with an optional gradient, accessible
 * texts, icon and image, a required primary action with deep link, an optional secondary action,
 * and optional peek menu content.
 */
package banner2

import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

data class RecommenderPremierBannerSectionContent(
    val backgroundUrl: String,
    val backgroundGradient: String?,
    val title: TextWithAccessibility,
    val subtitle: TextWithAccessibility,
    val headerText: TextWithAccessibility,
    val headerIcon: String,
    val imageUrl: String,
    val primaryCTATitle: String,
    val primaryCTADeepLink: String,
    val secondaryCTATitle: String?,
    val secondaryCTADeepLink : String?,
    val peekMenuContent: PeekMenuContent? = null
) {

}
