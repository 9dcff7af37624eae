/*
 * Holds the display data for a bundle banner section. Title, header, icon, image, bottom-sheet
 * content and display state are required, while the call-to-action, description, product name,
 * header content and facilities are optional. Only displayState can be changed after construction.
 */
package banner

import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.facility.model.MAFacility

data class RecommenderLLBundleBannerSectionContent(
        val ctaTitle: String? = null,
        val ctaDeepLink: String? = null,
        val description: TextWithAccessibility? = null,
        val title: TextWithAccessibility,
        val headerText: TextWithAccessibility,
        val headerIcon: String,
        val imageUrl: String,
        var displayState: BannerDisplayState,
        val peekMenuContent: BannerBottomSheetContent,
        val productName: TextWithAccessibility? = null,
        val bundleBannerHeaderContent: BundleBannerHeaderContent? = null,
        val facilities: List<MAFacility>? = null) {

    /**
     * Lists the states a banner can show; nothing in this type picks one, so callers set
     * displayState themselves.
     */
    enum class BannerDisplayState {
        FINISH_BOOKING_LL,
        BOOK_LL_NOW,
        BOOK_LL_AFTER_REDEEMING,
        SELECTIONS_SECURED,
        NOT_AVAILABLE,
        PURCHASE_LL,
        LEARN_MORE
    }
}
