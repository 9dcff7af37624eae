package com.evtetec.commerce.hkdlcommercelib.domain

import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductAvailabilityRepository
import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductAvailability
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductAvailabilityUseCase @Inject constructor(
    private val availabilityRepository: ProductAvailabilityRepository
) {

    fun filterProductWithAvailability(
        availability: ProductAvailability,
        productList: List<HKDLProductCatalog>,
        poiCodes: List<String>
    ): List<HKDLProductCatalog> {
        // Kept products stay in their input order.
        val returnList = mutableListOf<HKDLProductCatalog>()
        productList.forEach { product ->
            // First active location matching the product's sale locations (any active one if none are given)
            val availableLocation = availability
                .poiLocations
                .filter { it.status }
                .firstOrNull { location ->
                    product.poiLocationsForSales
                        ?.mapNotNull { it.poiCode }
                        ?.filter { poiCodes.contains(it) }
                        ?.contains(location.poiCode) ?: true
                }
            // Only products listed in the matched location's product list are kept
            val isAvailable = availableLocation?.products
                ?.map { it.productId }
                ?.contains(product.productId) ?: true
            // If no active location matches, or the matched location has no product list,
            // isAvailable defaults to true and the product is kept. A product whose sale
            // locations are all outside poiCodes never matches, so it is kept too.
            if (isAvailable) {
                returnList.add(product)
            }
        }
        return returnList
    }

    suspend fun getAvailability(url: String): ProductAvailability {
        // The repository call runs on Dispatchers.IO, so callers may suspend here from the main
        // dispatcher.
        return withContext(Dispatchers.IO) {
            availabilityRepository.getAvailability(url)
        }
    }
}
