/*
 * Premier banner content: accessible text plus the linked guests it covers.
 */
package app.itinerary2

import app.itinerary.V3LinkedGuest
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

data class PremierBannerData(
        val accessibleText: TextWithAccessibility,
        val items: List<V3LinkedGuest>
)
