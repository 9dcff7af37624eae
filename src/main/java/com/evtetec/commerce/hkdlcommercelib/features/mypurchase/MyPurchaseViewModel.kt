/*
 * Loads the signed-in user's purchases, pairs each one with its catalog product, and serves
 * listing, metadata and terms text for the purchase screen. A Fetch input is reduced by calling
 * the purchase list endpoint with the login token inside dpaSafeApiCall. The resulting Response
 * output is consumed into the screen state by matching each purchase's productId against the
 * product list read from JSON. Terms and cancellation text are loaded separately into their own
 * StateFlow, outside the Input/Output cycle.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformListing
import com.evtetec.commerce.hkdlcommercelib.extensions.asSuccessOrThrow
import com.evtetec.commerce.hkdlcommercelib.extensions.commerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.commerceService
import com.evtetec.commerce.hkdlcommercelib.extensions.commonResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.dpaSafeApiCall
import com.evtetec.commerce.hkdlcommercelib.extensions.getListingsByProduct
import com.evtetec.commerce.hkdlcommercelib.extensions.getLoginToken
import com.evtetec.commerce.hkdlcommercelib.extensions.getMetaDataByProductId
import com.evtetec.commerce.hkdlcommercelib.extensions.getOnePlatformListingsFromJson
import com.evtetec.commerce.hkdlcommercelib.extensions.getProductListFromJson
import com.evtetec.commerce.hkdlcommercelib.models.responses.MyPurchaseResponse
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.viewmodels.HKDLBaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MyPurchaseViewModel(application: Application) : HKDLBaseViewModel<MyPurchaseViewModel.Input, MyPurchaseViewModel.Output, MyPurchaseViewModel.ViewModel>(application) {

    sealed class Input {
        data object Fetch : Input()
    }

    sealed class Output {
        data class Response(val data: List<MyPurchaseResponse>) : Output()
    }

    /**
     * myPurchase stays null until a Response is consumed. myPurchaseProducts lines up index by
     * index with myPurchase because it is built by mapping over that same list.
     */
    data class ViewModel(var myPurchase: List<MyPurchaseResponse>? = null,
                         var myPurchaseProducts: List<HKDLProductCatalog> = listOf(),
                         var manager: HKDLCommonResourceManager)

    /**
     * Built lazily, so commonResourceManager() is only called when the default state is first
     * read.
     */
    override val defaultViewModel: ViewModel by lazy {
        ViewModel(manager = this.commonResourceManager())
    }

    override suspend fun Input.reduce(): Output {
        return when (this) {
            is Input.Fetch -> {
                val retrofitResponse = dpaSafeApiCall(fragment) {
                    val purchases = commerceService()
                            .myPurchase
                            .purchaseList(getLoginToken())
                    return@dpaSafeApiCall purchases
                }

                // The call's result is unwrapped with asSuccessOrThrow, and its data list becomes
                // the Response payload.
                Output.Response(retrofitResponse.asSuccessOrThrow().data)
            }
        }
    }

    fun getConfig(product: HKDLProductCatalog): OnePlatformListing? =
        commerceResourceManager().getListingsByProduct(product)

    /**
     * Updates the receiver's vars in place and returns that same instance, not a copy.
     */
    override fun ViewModel.consume(output: Output): ViewModel {
        when (output) {
            is Output.Response -> {
                // The catalog is re-read from JSON on every Response. For example, purchases with
                // productIds [A, A, B] yield [catalog A, catalog A, catalog B], keeping the
                // purchase order and any duplicates.
                val mockProducts = commerceResourceManager().getProductListFromJson()
                myPurchase = output.data
                myPurchase?.let { purchases ->
                    // Each purchase must match a product from the catalog, otherwise first() throws
                    myPurchaseProducts = purchases.map { response ->
                        mockProducts.first { it.productId == response.productId }
                    }
                }

            }
        }
        return this
    }

    fun getImportDetails() =
        commerceResourceManager().getOnePlatformListingsFromJson().importantDetails

    fun getMetaData(productId: String) =
        commerceResourceManager().getMetaDataByProductId(productId)

    private val _tncAndCancelPolicy = MutableStateFlow<Pair<String, String>?>(null)
    val tncAndCancelPolicy: StateFlow<Pair<String, String>?> = _tncAndCancelPolicy

    /**
     * The two texts are fetched one after the other. The flow is set only if both fetches succeed;
     * runCatching absorbs any failure and leaves the value null, so a later call tries again.
     */
    fun getTncAndCancelPolicyFromUrl(tncUrl: String, cancelPolicyUrl: String) {
        viewModelScope.launch {
            // Once a pair has been stored, later calls skip both network fetches.
            if (_tncAndCancelPolicy.value != null) return@launch
            this@MyPurchaseViewModel.runCatching {
                val tnc = commerceResourceManager().standardRemoteAssetsUseCase.getTextFromUrl(tncUrl)
                val cancelPolicy = commerceResourceManager().standardRemoteAssetsUseCase.getTextFromUrl(cancelPolicyUrl)

                _tncAndCancelPolicy.value = Pair(tnc, cancelPolicy)
            }
        }
    }

}
