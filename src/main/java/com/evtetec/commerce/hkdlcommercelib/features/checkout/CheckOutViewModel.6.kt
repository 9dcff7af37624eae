package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.commerce.hkdlcommercelib.domain.entity.VoucherEntity
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.VoucherRequest
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.features.checkout.mapper.CheckoutMapper
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.extensions.localize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CheckOutViewModel(
    private val commerceResourceManager: HKDLCommerceResourceManager,
    private val applicationContext: Context
) : ViewModel() {
    companion object

    private val _loadingState: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.None)
    private val _calculateResult: MutableStateFlow<PricesCalculateData?> = MutableStateFlow(null)
    private val _listingsId: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _productList: MutableStateFlow<List<HKDLProductCatalog>> = MutableStateFlow(emptyList())

    private var productViewModel: ProductViewModel? = null

    private suspend fun queryPrice(
        listingsId: String,
        basketItems: List<BasketItem>,
        voucherList: List<VoucherEntity>? = null,
        isInternalLoading: Boolean = false
    ): Boolean {
        // An empty basket drops the stored result, pushes a null result to the product view model
        // and readies the basket, with no price request.
        if (basketItems.isEmpty()) {
            _calculateResult.value = null
            productViewModel?.updatePriceCalculateResponses(
                _listingsId.value!!, null
            )
            commerceResourceManager.productBasketUseCase.readyBasket(listingsId)
            return false
        }

        // An existing result short-circuits the call with false, so a recalculation only happens
        // after the result has been cleared to null.
        if (_calculateResult.value != null) return false

        // Items the use case cannot map are skipped. If none map, the price request is skipped,
        // but the basket is still readied.
        val pricesCalculateProducts = basketItems.mapNotNull {
            commerceResourceManager.checkOutUseCase.mapPricesCalculateProduct(
                listingsId, it
            )
        }
        // Internal reloads use a transparent overlay; other calls use full-screen loading with the
        // toolbar still enabled.
        if (isInternalLoading) {
            _loadingState.value = LoadingState.TransparentLoading
        } else {
            _loadingState.value = LoadingState.FullScreenLoadingEnableToolbar
        }
        if (pricesCalculateProducts.isNotEmpty()) {
            /**
             * call pricesCalculate  for calculateResponse
             */
            val calculateResponse = commerceResourceManager.checkOutUseCase.pricesCalculate(
                pricesCalculateProducts,
                voucherList?.map { voucher ->
                    VoucherRequest(
                        voucher.code,
                        voucher.eligibilityList.map { eligibility -> eligibility.eligibilityId }
                    )
                })

            // A missing price on any available or updated item throws before the response is
            // stored, so the stored result stays null.
            if (calculateResponse.availableItems.any { it.price == null } ||
                calculateResponse.updatedItems.any { it.price == null }) {
                throw GenericError(message = "Missed pricing information")
            }
            _calculateResult.value = calculateResponse

            val unAvailableOrderProducts = calculateResponse.unavailableItems.map {
                CheckoutMapper.mapPriceCalculateProduct(it)
            }
            // mark the unavailable basket items
            commerceResourceManager.checkOutUseCase.updateUnavailable(basketItems, unAvailableOrderProducts)
        }
        // ready the basket
        commerceResourceManager.productBasketUseCase.readyBasket(listingsId)

        if (_calculateResult.value != null && _listingsId.value != null) {
            productViewModel?.updatePriceCalculateResponses(
                _listingsId.value!!,
                _calculateResult.value
                )
            setViewAndClearVoucherLabel(!voucherList.isNullOrEmpty())
            _calculateResult.value?.inapplicableVouchers?.let { inapplicableVouchers ->
                if (inapplicableVouchers.isNotEmpty()) {
                    // remove invalid voucher record, and delete it if eligibilityList no other eligibility
                    productViewModel?.storedVoucher?.value?.let {
                        // Each stored voucher keeps only the eligibilities that no inapplicable
                        // voucher names. With eligibilities A and B and B reported, it keeps A.
                        // With both reported, it is dropped.
                        val newStoreVoucher = it.mapNotNull { voucher ->
                            val newEligibilityList = voucher.eligibilityList.filter { eligibility ->
                                !inapplicableVouchers.any { price ->
                                    price.eligibilities.any {
                                        it.eligibilityId == eligibility.eligibilityId
                                    }
                                }
                            }
                            if (newEligibilityList.isNotEmpty()) {
                                voucher.copy(eligibilityList = newEligibilityList)
                            } else {
                                null
                            }
                        }
                        productViewModel?.updateStoredVoucher(newStoreVoucher)
                        if (newStoreVoucher.isEmpty()) {
                            setViewAndClearVoucherLabel(false)
                        }
                        val popUpType = if (newStoreVoucher.isEmpty()) {
                            CheckoutPopUpType.AllVoucherInvalid
                        } else {
                            // The pop-up gets one localized type name per eligibility of every
                            // inapplicable voucher, flattened into a single list.
                            val description = inapplicableVouchers.map { price ->
                                price.eligibilities.map { eligibility ->
                                    localize(
                                        applicationContext, "type_id.${eligibility.eligibilityTypeId}.name.text"
                                    )
                                }
                            }
                            CheckoutPopUpType.PartialVoucherInvalid(description.flatten())
                        }
                        showVoucherInvalid(popUpType)
                    }
                }
            }
        }
        // Returns true on every path that reaches this point, even when no price request was sent.
        return true
    }

    /**
     * re-Init the property value and calculate with local data
     */
    private fun reCalculateWithLocalData() {
        viewModelScope.launch {
            // Clearing the result first is what lets queryPrice get past its early return when a
            // result already exists.
            _calculateResult.value = null
            refreshItemsAndPrices(
                _listingsId.value.orEmpty(), _productList.value, true
            )
        }
    }


}
