/*
 * Holds product screen state in four StateFlows: stored vouchers, price calculations per listing,
 * availability and pricing. Each update method assigns its StateFlow inside a coroutine launched
 * in viewModelScope, so the write is tied to the ViewModel's lifetime. Vouchers are replaced,
 * merged or cleared depending on the entry point name passed with them.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductAvailability
import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductDiscountPrice
import com.evtetec.commerce.hkdlcommercelib.domain.entity.VoucherEntity
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProductViewModel : ViewModel() {
  private val _storedVoucher = MutableStateFlow<List<VoucherEntity>>(listOf())
  val storedVoucher: StateFlow<List<VoucherEntity>> = _storedVoucher

  private val _priceCalculateResponses = MutableStateFlow<MutableMap<String, PricesCalculateData>>(mutableMapOf())
  /**
   * Keyed by productListingsId; a null response removes that listing's entry instead of storing
   * null.
   */
  val priceCalculateResponses: StateFlow<MutableMap<String, PricesCalculateData>> = _priceCalculateResponses

  private val _availability = MutableStateFlow<ProductAvailability?>(null)
  val availability = _availability.asStateFlow()

  private val _pricing = MutableStateFlow<List<ProductDiscountPrice>?>(null)
  val pricing = _pricing.asStateFlow()

  fun cleanAllVoucher() {
    viewModelScope.launch {
      _storedVoucher.value = listOf()
    }
  }

  fun updateAvailability(availability: ProductAvailability) {
    viewModelScope.launch {
      _availability.value = availability
    }
  }

  fun updatePriceCalculateResponses(productListingsId: String, response: PricesCalculateData?) {
    viewModelScope.launch {
      if (response == null) {
        // A changed copy replaces the current map, as StateFlow emits only on a new unequal value,
        // so collectors get each added or removed response.
        _priceCalculateResponses.value = _priceCalculateResponses.value.toMutableMap().apply { remove(productListingsId) }
      } else {
        _priceCalculateResponses.value = _priceCalculateResponses.value.toMutableMap().apply { put(productListingsId, response) }
      }
    }
  }

  fun updatePricing(pricing: List<ProductDiscountPrice>?) {
    viewModelScope.launch {
      _pricing.value = pricing
    }
  }

  /**
   * The entry point name picks the result. ViewAppliedVoucher replaces the list, with null giving
   * an empty list. ApplyVoucher merges the incoming vouchers into the stored ones. A null name
   * takes the list as given. Any other name clears it.
   */
  fun updateStoredVoucher(voucherList: List<VoucherEntity>?, entryPointName: String? = null) {
    viewModelScope.launch {
      val targetList: List<VoucherEntity> = if (entryPointName == VoucherInfoEntryPoint.ViewAppliedVoucher.name) {
        if (voucherList != null) {
          voucherList
        } else {
          listOf()
        }
      } else if (entryPointName == VoucherInfoEntryPoint.ApplyVoucher.name) {
        // Stored vouchers come first, so groupBy keeps their codes' order and their eligibilities
        // before new ones. For example, stored A[e1] plus incoming A[e2] and B[e3] gives A[e1, e2]
        // and B[e3]. Repeated eligibilities are not removed.
        val combinedVouchers = _storedVoucher.value.toMutableList()
        if (voucherList != null) {
          combinedVouchers.addAll(voucherList)
        }
        // Merge vouchers sharing the same code into one entry with all their eligibilities
        combinedVouchers.groupBy { it.code }.map { entry ->
          val combinedEligibilityList = entry.value.flatMap { voucherEntity ->
            voucherEntity.eligibilityList
          }
          VoucherEntity(
            code = entry.key,
            eligibilityList = combinedEligibilityList.toList()
          )
        }
      } else if (entryPointName == null) {
        // Initially, voucherList can be empty as no voucher is applied yet
        if (voucherList.isNullOrEmpty()) {
          listOf()
        } else {
          voucherList
        }
      } else {
        // An unrecognised entry point name empties the stored vouchers.
        listOf()
      }
      _storedVoucher.value = targetList
    }
  }
}
