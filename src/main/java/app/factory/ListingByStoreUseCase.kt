package app.factory

import com.evtetec.hkdlfulfillment.model.FulfillmentOnePlatformListing
import javax.inject.Inject

class ListingByStoreUseCase @Inject constructor(
    private val uiConfigUseCase: UiConfigUseCase2
) {
    /**
     * Returns null when no config is loaded, it has no listings, or nothing matches; the first
     * match wins.
     */
    fun findByStoreCode(storeCode: String): FulfillmentOnePlatformListing? {
        val config = uiConfigUseCase.uiConfig ?: return null  // need config to get listings
        return config.listings?.find {  // find the entry whose storeCode matches, or null
            it.storeCode == storeCode
        }
    }
}
