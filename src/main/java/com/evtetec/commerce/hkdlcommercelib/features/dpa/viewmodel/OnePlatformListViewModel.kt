/*
 * Builds a sectioned product list for one listings configuration. `reduce` turns each Input into
 * an Output, and `consume` copies the fields of `Output.Products` into the current ViewModel
 * state. `Fetch` reads the stored product catalog and the configuration matching
 * `productListingsId`. `transformFrom` then filters the products and groups them under tabs, and
 * one `OnePlatformSection` is derived for each non-empty tab. `GetProductFromApi` first refreshes
 * the stored catalog from the product service, then rebuilds the same list using `listingsId`, so
 * that field must be set before this input is sent. The selected section index is held in a
 * StateFlow that observers can collect.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.evtetec.commerce.hkdlcommercelib.extensions.commerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.commerceService
import com.evtetec.commerce.hkdlcommercelib.extensions.commonResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.getListingsByProduct
import com.evtetec.commerce.hkdlcommercelib.extensions.getOnePlatformListingsFromJson
import com.evtetec.commerce.hkdlcommercelib.extensions.getProductListFromJsonWithException
import com.evtetec.commerce.hkdlcommercelib.extensions.getProductWithId
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.features.dpa.model.OnePlatformSection
import com.evtetec.commerce.hkdlcommercelib.features.dpa.model.OnePlatformSectionItem
import com.evtetec.commerce.hkdlcommercelib.models.responses.OnePlatformUiConfig
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.models.bases.APIResponse
import com.evtetec.hkdlcore.models.bases.safeAPICall
import com.evtetec.hkdlcore.utilities.LocaleUtility
import com.evtetec.hkdlcore.viewmodels.HKDLBaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OnePlatformListViewModel(application: Application):
    HKDLBaseViewModel<OnePlatformListViewModel.Input, OnePlatformListViewModel.Output, OnePlatformListViewModel.ViewModel>(application) {

    /**
     * Read only by `GetProductFromApi` to choose the configuration. If no configuration has this
     * id, that input throws `IllegalArgumentException`.
     */
    var listingsId = ""
    /**
     * `getDefaultViewModel` returns this same instance every time, and `consume` mutates whichever
     * ViewModel it is called on in place.
     */
    private val defaultViewModel = ViewModel()
    var preselectedSectionId: String? = null
    var isSelectingButton = false
    var havingPendingViewCreatedEvent = false
    /**
     * Set from the matched configuration each time `Fetch` rebuilds the list. `GetProductFromApi`
     * leaves it unchanged.
     */
    var analyticsKey: String? = null

    private val mutableSelectedSectionIndexFlow = MutableStateFlow(0)
    val selectedSectionIndexFlow: StateFlow<Int> = mutableSelectedSectionIndexFlow
    var selectedSectionIndex: Int
        get() = selectedSectionIndexFlow.value
        set(value) {
            // The write happens inside a coroutine launched in `viewModelScope`, and the getter
            // reads the flow directly, so it shows the new value only once that coroutine has run.
            viewModelScope.launch {
                mutableSelectedSectionIndexFlow.value = value
            }
        }

    sealed class Input {
        /**
         * `force` rebuilds the list even when items are already loaded.
         */
        class Fetch(val productListingsId: String, val force: Boolean = false) : Input()
        object GetProductFromApi : Input()
    }

    sealed class Output {
        object Ignore : Output()
        class Products(
            val items: List<OnePlatformSectionItem>,
            val listings: OnePlatformUiConfig,
            val sectionItems: List<OnePlatformSection> = listOf()
        ) : Output()
    }

    data class ViewModel(
        var items: List<OnePlatformSectionItem>? = null,
        var listings: OnePlatformUiConfig? = null,
        var sectionItems: List<OnePlatformSection>? = null
    )

    override fun getDefaultViewModel(): ViewModel {
        return defaultViewModel
    }

    fun getProductIdByFacilityId(facilityId: String): String? {
        val resourceManager = commonResourceManager()
        // Looks the facility up under the fixed "dpa" key.
        return resourceManager.getProductIdBy(facilityId, "dpa")
    }

    fun getListingsIdByProduct(product: HKDLProductCatalog) : String? {
        val resourceManager = commerceResourceManager()
        // Returns null when the extension finds no listing for the product.
        return resourceManager.getListingsByProduct(product)?.id
    }

    fun getProductByProductId(productId: String) : HKDLProductCatalog? {
        // Any exception while reading the stored catalog is swallowed and reported as null, the
        // same as when no product has the id. When several products match, the first is returned.
        return try {
            val resourceManager = commerceResourceManager()
            resourceManager.getProductListFromJsonWithException().getProductWithId(productId).firstOrNull()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the receiver after mutating it. `Ignore` leaves all three fields as they were.
     */
    override fun ViewModel.consume(output: Output): ViewModel {
        when (output) {
            is Output.Products -> {
                this.items = output.items
                this.listings = output.listings
                this.sectionItems = output.sectionItems
            }

            Output.Ignore -> {}
        }
        return this
    }

    override suspend fun Input.reduce(): Output {
        when (val input = this) {
            is Input.Fetch -> {
                // Example: a second `Fetch` with `force` false while items is non-empty returns
                // `Ignore`, so the list is not rebuilt even if `productListingsId` differs.
                return if (input.force || current.items.isNullOrEmpty()) {
                    val resourceManager = commerceResourceManager()
                    val productList = resourceManager.getProductListFromJsonWithException()
                    // The exception propagates out of `reduce`, so a missing configuration
                    // produces no Output.
                    val listConfig = getLocalConfig(input.productListingsId) ?: throw IllegalArgumentException("Configuration not found")
                    analyticsKey = listConfig.analyticsKey
                    val items = transformFrom(productList, listConfig)
                    // Sections are numbered by their position among the Section items, starting at
                    // 0. Only the first is marked selected, and each id is the tab's product tag.
                    val sectionItems = items.filterIsInstance<OnePlatformSectionItem.Section>().mapIndexed { index, section ->
                        OnePlatformSection(
                            id = section.productTag,
                            title = section.title,
                            index = index,
                            analyticsKey = section.analyticsKey,
                            isSelected = index == 0
                        )
                    }
                    Output.Products(items, listConfig, sectionItems)
                } else {
                    Output.Ignore
                }
            }

            is Input.GetProductFromApi -> {
                // On an error the input yields `Ignore`, so the previously loaded list stays in
                // place.
                when (val response = safeAPICall { commerceService().product.v2List(LocaleUtility.localeForUDSCall) }) {
                    is APIResponse.Error -> {
                        return Output.Ignore
                    }

                    is APIResponse.Success -> {
                        val productList = response.data.data
                        try {
                            // Products with no items are dropped before writing. The empty catch
                            // swallows a failed write, so the list below is still built from
                            // whatever catalog is already stored.
                            val cleanProductList = productList.filter { it.items.isNotEmpty() }
                            val resourceManager = commerceResourceManager()
                            resourceManager.createProductCatalogAndWriteToStorage(productList = cleanProductList)
                        } catch (e: Exception) {}
                        val resourceManager = commerceResourceManager()
                        val productListFromJson = resourceManager.getProductListFromJsonWithException()
                        // Uses the `listingsId` field rather than any id passed with the input.
                        val listConfig = getLocalConfig(listingsId) ?: throw IllegalArgumentException("Configuration not found")
                        val items = transformFrom(productListFromJson, listConfig)
                        // The section list is rebuilt from the new items, the same way as for Fetch.
                        val sectionItems = items.filterIsInstance<OnePlatformSectionItem.Section>().mapIndexed { index, section ->
                            OnePlatformSection(
                                id = section.productTag,
                                title = section.title,
                                index = index,
                                analyticsKey = section.analyticsKey,
                                isSelected = index == 0
                            )
                        }
                        return Output.Products(items, listConfig, sectionItems)
                    }
                }
            }
        }
    }

    private fun getLocalConfig(productListingsId: String) : OnePlatformUiConfig? {
        val listings = commerceResourceManager().getOnePlatformListingsFromJson()
        // If several configurations share the id, the last one wins. The result is null when none
        // matches.
        return listings.listings.lastOrNull { it.id == productListingsId  }
    }

    private fun transformFrom(productList: List<HKDLProductCatalog>, listConfig: OnePlatformUiConfig): List<OnePlatformSectionItem> {
        val result = mutableListOf<OnePlatformSectionItem>()

        // A product is kept only if its type is among the configured types, its subtype is among
        // the configured subtypes and, when a POI code list is configured, its POI code matches.
        val whiteList = productList.fold(mutableListOf<HKDLProductCatalog>()) { collection, product ->
            val isWhitelistedByType = listConfig.products.productType.contains(product.productType)
            val isWhitelistedBySubType = listConfig.products.productSubType.contains(product.productSubType)
            // The first sales location with a non-blank POI code decides the match
            val isWhitelistedByPoiCode = if (listConfig.products.poiCode.isNotEmpty()) {
                // A product with no sales locations, or none with a non-blank code, is rejected
                // whenever a POI code list is set.
                product.poiLocationsForSales?.firstOrNull { !it.poiCode.isNullOrBlank() }?.poiCode?.let { code ->
                    listConfig.products.poiCode.contains(code)
                } ?: false
            } else true

            if (isWhitelistedByType && isWhitelistedBySubType && isWhitelistedByPoiCode) {
                collection.add(product)
            }
            collection
        }

        // `sortedBy` is stable, so products with equal `displayOrder` keep their catalog order.
        val groupedProducts = whiteList
            .sortedBy { it.displayOrder }

        // Tabs are visited by ascending order. A product is added under every tab whose tag its
        // `productTag` contains, so one product can appear in several sections. A null
        // `productTag` matches no tab.
        listConfig.tabs.sortedBy { it.order }.forEachIndexed { index, tab ->
            val items = groupedProducts.filter { it.productTag?.contains(tab.productTag) ?: false }.map { product ->
                OnePlatformSectionItem.Product(
                    tabProductTag = tab.productTag,
                    uid = product.productId,
                    productCode = product.productCode,
                    title = product.productName,
                    image = product.thumbnailURL,
                    description = product.productDescription,
                    price = toHKD(product.unitPrice, commonResourceManager().featureConfig.decimalPlace),
                    unit = product.unit,
                )
            }
            // Tabs with no matching products add nothing, yet `displayOrder` keeps the tab's index
            // in the sorted tab list. Example: with tabs 0, 1 and 2 and tab 1 empty, the sections
            // get `displayOrder` 0 and 2, while the `OnePlatformSection` indexes built in `reduce`
            // are 0 and 1.
            if (items.isNotEmpty()) {
                result.add(OnePlatformSectionItem.Section(
                    productTag = tab.productTag,
                    title = tab.tabKey,
                    displayOrder = index,
                    analyticsKey = tab.analyticsKey
                ))
                result.addAll(items)
                // Every non-empty tab ends with a Divider, including the last one in the list.
                result.add(OnePlatformSectionItem.Divider())
            }
        }
        return result
    }
}
