package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.VoucherEntity
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.features.voucher.VoucherInfoPrerequisite
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoEntryPoint
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsActionHelper
import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.GenericPopUpDialogDisplayModel
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.extensions.localize
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Every lateinit field must be set before a handler runs, or reading it throws. While
 * productViewModel is null, the calls through it are skipped.
 */
class CheckOutViewModel : ViewModel() {

    private lateinit var applicationContext: Context

    private var productViewModel: ProductViewModel? = null
    private lateinit var commerceResourceManager: HKDLCommerceResourceManager

    private lateinit var _listingsId: MutableStateFlow<String>

    private lateinit var _routeToVoucherEvent: Channel<String>

    private lateinit var _routeToVoucherInfoEvent: Channel<VoucherInfoPrerequisite>

    private lateinit var analyticsTracker: AnalyticsTracker

    private lateinit var _showPopUpDialogEvent: Channel<GenericPopUpDialogDisplayModel>

    private lateinit var _checkoutPrerequisite: MutableStateFlow<CheckoutPrerequisite>

    fun onClickUseVoucher(listingId: String) {
        // Should remove MA discount and voucher can only be applied mutually exclusive with MA discount
        viewModelScope.launch {
            val priceResponses = productViewModel?.priceCalculateResponses?.value
            // MA counts as applied if any price response has a discount with maRelated set to
            // true. A null response, summary or discount list counts as not applied.
            val isAppliedMADiscount = priceResponses?.values?.any {
                it?.priceSummary?.discounts?.any { price -> price.maRelated == true } ?: false
            } ?: false

            // A voucher and an MA discount cannot both apply, so the user must choose in a popup
            // before going on to the voucher flow.
            if (isAppliedMADiscount) {
                val commonMap = mapOf("{condition}" to "removeMADiscount")
                val displayModel = GenericPopUpDialogDisplayModel(
                    identifier = CheckoutPopUpType.RemoveMADiscount(listingId),
                    title = applicationContext.localize("popup.label.voucher_ma_discount.text"),
                    description = null,
                    automationName = AutomationID.GENERAL_CON_CONDITION_LBL_TITLE.applyValue(
                        commonMap
                    ),
                    leftButtonText = applicationContext.localize("popup.btn.use_voucher.text"),
                    leftButtonTextAutomation = AutomationID.GENERAL_CON_CONDITION_BTN_CONFIRM.applyValue(
                        commonMap
                    ),
                    rightButtonText = applicationContext.localize("popup.btn.use_ma.text"),
                    rightButtonTextAutomation = AutomationID.GENERAL_CON_CONDITION_BTN_CONFIRM_2.applyValue(
                        commonMap
                    ),
                )

                _showPopUpDialogEvent.q(displayModel)
            } else {
                AnalyticsActionHelper.trackActionOnClickUseVoucher(
                    analyticsTracker,
                    identifier = _listingsId.value,
                    headerInfo = commerceResourceManager.uiConfigUseCase.getUiConfig()
                )

                _routeToVoucherEvent.q(listingId)
            }
        }
    }

    fun onClickViewVoucher() {
        viewModelScope.launch {

            // Without a listing id, tapping does nothing.
            val listingId = _listingsId.value ?: return@launch

            val voucherInfoPrerequisite =
                VoucherInfoPrerequisite(
                    entryPoint = VoucherInfoEntryPoint.ViewAppliedVoucher,
                    listingId = listingId,
                    vouchers = productViewModel?.storedVoucher?.value,
                )

            _routeToVoucherInfoEvent.q(voucherInfoPrerequisite)
        }
    }

    fun onEmailChange(charSequence: CharSequence?) {
        viewModelScope.launch {
            // Each edit replaces the whole prerequisite with a copy that changes only this field,
            // then validates it.
            _checkoutPrerequisite.value = _checkoutPrerequisite.value.copy(email = charSequence)
            validateEmail()
        }
    }

    fun onFirstNameChange(charSequence: CharSequence?) {
        viewModelScope.launch {
            _checkoutPrerequisite.value =
                _checkoutPrerequisite.value.copy(firstName = charSequence)
            validateFirstName()
        }
    }

    fun onGetVoucher(voucherList: List<VoucherEntity>?, entryPointName: String) {
        viewModelScope.launch {
            // Check stored voucher is same as the latest vouchers
            val storedVouchers = productViewModel?.storedVoucher?.value?.sortedBy { it.voucherCode }
            // Sorting by voucher code makes the check ignore order, so the same vouchers in a new
            // order return early and skip the price refresh. When nothing is stored yet, the new
            // list is always stored.
            if (storedVouchers != null &&
                storedVouchers.hashCode() == voucherList?.sortedBy { it.voucherCode }.hashCode()
            ) {
                return@launch
            }

            // The vouchers are stored before the price is recalculated. Without a listing id they
            // are still stored, but no recalculation happens.
            productViewModel?.updateStoredVoucher(voucherList, entryPointName)

            val listingId = _listingsId.value ?: return@launch
            productViewModel?.updatePriceCalculateResponses(
                listingId,
                null
            )
        }
    }

    fun onLastNameChange(charSequence: CharSequence?) {
        viewModelScope.launch {
            _checkoutPrerequisite.value = _checkoutPrerequisite.value.copy(lastName = charSequence)
            validateLastName()
        }
    }

}
