/*
 * Turns Input requests into Output results in reduce, and consume folds each Output into one
 * mutable ViewModel state. Fetch reads the product catalog, an optional listing UI config and the
 * important details from local JSON through the commerce resource manager. It skips that work when
 * items are already loaded, unless forced. GetProductFromApi downloads the product list and stores
 * its non-empty groups, then rereads the stored catalog.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.list

import android.app.Application
import com.evtetec.commerce.hkdlcommercelib.extensions.commerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.commerceService
import com.evtetec.commerce.hkdlcommercelib.extensions.commonResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.getOnePlatformListingsFromJson
import com.evtetec.commerce.hkdlcommercelib.extensions.getProductListFromJson
import com.evtetec.commerce.hkdlcommercelib.extensions.getProductWithId
import com.evtetec.commerce.hkdlcommercelib.models.responses.OnePlatformImportantDetail
import com.evtetec.commerce.hkdlcommercelib.models.responses.OnePlatformUiConfig
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.models.bases.APIResponse
import com.evtetec.hkdlcore.models.bases.safeAPICall
import com.evtetec.hkdlcore.utilities.LocaleUtility
import com.evtetec.hkdlcore.viewmodels.HKDLBaseViewModel

class DPAListViewModel(application: Application) : HKDLBaseViewModel<DPAListViewModel.Input, DPAListViewModel.Output, DPAListViewModel.ViewModel>(application) {

    /**
     * One instance kept for getDefaultViewModel, so every call returns the same object.
     */
    private val defaultViewModel = ViewModel()

    private fun getImportDetails(): Map<String, OnePlatformImportantDetail> {
        return getOnePlatformListingsFromJson(commerceResourceManager()).importantDetails
    }

    /**
     * Scans every listing without stopping early, so if several share the id the last match wins;
     * returns null when none match.
     */
    private fun getLocalConfig(productListingsId: String): OnePlatformUiConfig? {
        var result: OnePlatformUiConfig? = null

        // The listings JSON is parsed again on each call.
        for (item in getOnePlatformListingsFromJson(commerceResourceManager()).listings) {
            if (item.id == productListingsId) {
                result = item
            }
        }

        return result
    }

    fun getProductByProductId(productId: String): HKDLProductCatalog? {
        return getProductListFromJson(commerceResourceManager()).getProductWithId(productId).firstOrNull()
    }

    /**
     * Looks up the product id under the fixed category key "dpa".
     */
    fun getProductIdByFacilityId(facilityId: String): String {
        return commonResourceManager().getProductIdBy(facilityId, "dpa")
    }

    /**
     * Updates the receiver in place and returns it; Products overwrites all three fields, nulls
     * included, while Ignore leaves state unchanged.
     */
    override fun ViewModel.consume(output: Output): ViewModel {
        when (output) {
            is Output.Products -> {
                items = output.items
                uiConfig = output.uiConfig
                importantDetails = output.importantDetails
            }
            Output.Ignore -> { }
        }

        return this
    }

    override fun getDefaultViewModel(): ViewModel {
        return defaultViewModel
    }

    override suspend fun Input.reduce(): Output {
        when (this) {
            is Input.Fetch -> {
                // A reload is skipped only when items are already present and force is false; for
                // example, force=false with five loaded items yields Ignore.
                return if (force || getCurrent().items.isEmpty()) {
                    val items = getProductListFromJson(commerceResourceManager())
                    // A null or blank listings id gives no UI config; only a non-blank id triggers
                    // the lookup.
                    val uiConfig = when (val listingsId = productListingsId) {
                        null -> null
                        else -> if (listingsId.isNotBlank()) getLocalConfig(listingsId) else null
                    }
                    val importDetails = getImportDetails()
                    Output.Products(items, uiConfig, importDetails)
                } else {
                    Output.Ignore
                }
            }
            is Input.GetProductFromApi -> {
                // On an error this returns Ignore and keeps the current state; on success it falls
                // through to reread the stored catalog below.
                when (val result = safeAPICall { commerceService().product.v2List(LocaleUtility.localeForUDSCall) }) {
                    is APIResponse.Success -> {
                        try {
                            // Groups with no items are dropped before the catalog is written.
                            result.data.data.filter { it.items.isNotEmpty() }.let {
                                commerceResourceManager().createProductCatalogAndWriteToStorage(it)
                            }
                        } catch (e: Exception) {
                            // A failed write falls back to the catalog already in storage
                        }
                    }
                    is APIResponse.Error -> return Output.Ignore
                }
            }
        }

        // Reached only after a successful GetProductFromApi; because uiConfig and importantDetails
        // are null, consume clears any values an earlier Fetch set.
        val items = getProductListFromJson(commerceResourceManager())
        return Output.Products(items, null, null)
    }

    sealed class Input {
        class Fetch(val force: Boolean = false, val productListingsId: String? = null) : Input()
        object GetProductFromApi : Input()
    }

    sealed class Output {
        class Products(val items: List<HKDLProductCatalog>, val uiConfig: OnePlatformUiConfig?, val importantDetails: Map<String, OnePlatformImportantDetail>?) : Output()
        object Ignore : Output()
    }

    /**
     * importantDetails starts as an empty map but becomes null after the API path.
     */
    data class ViewModel(var items: List<HKDLProductCatalog> = listOf(), var uiConfig: OnePlatformUiConfig? = null, var importantDetails: Map<String, OnePlatformImportantDetail>? = mapOf())
}
