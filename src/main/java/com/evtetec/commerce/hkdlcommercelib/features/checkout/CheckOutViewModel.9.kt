package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.di.manager.EntryPoint
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.extensions.getDrawableOrNull
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsPageHelper
import com.evtetec.commerce.hkdlcommercelib.view.TextFieldDisplayModel
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.di.managers.StandardRegexKey
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.models.responses.PaymentMethod
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayoutDisplayModel
import com.evtetec.hkdluilib.view.labelcontent.LabelContentListDisplayModel
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CheckOutViewModel @Inject constructor(
    @ApplicationContext
    internal val applicationContext: Context,
    internal val commonResourceManager: HKDLCommonResourceManager,
    internal val commerceResourceManager: HKDLCommerceResourceManager,
    internal val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    val clearAllButtonText: StateFlow<CharSequence>

    private val _errorNoticeBar: MutableStateFlow<NoticeBarDisplayModel?>

    val availableItemList: StateFlow<List<CheckOutItemDisplayModel>>

    val amountCalColumnDisplayModel: StateFlow<LabelContentListDisplayModel>

    val cleanVoucherLabelText: StateFlow<CharSequence>

    val changeCardTitleLabel: StateFlow<Pair<CharSequence, CharSequence>>

    private val _contactInfoLastName: MutableStateFlow<TextFieldDisplayModel?>

    private val _contactInfoFirstName: MutableStateFlow<TextFieldDisplayModel?>
    val contactInfoFirstName: StateFlow<TextFieldDisplayModel?>

    private val _contactInfoEmail: MutableStateFlow<TextFieldDisplayModel?>
    val contactInfoEmail: StateFlow<TextFieldDisplayModel?>

    val checkoutButtonText: StateFlow<CharSequence>

    /**
     * A Channel delivers each event to one receiver only. receiveAsFlow does not replay, so an
     * event sent with no collector waits in the channel.
     */
    private val _clearAllVoucherEvent = Channel<Unit>()
    val clearAllVoucherEvent: Flow<Unit>
        get() = _clearAllVoucherEvent.receiveAsFlow()

    internal val _backEvent = Channel<Unit>()
    val backEvent: Flow<Unit>
        get() = _backEvent.receiveAsFlow()

    /**
     * Holds the entered contact values that the validators below read.
     */
    private val _checkoutPrerequisite = MutableStateFlow(CheckoutPrerequisite())

    internal val _isCheckoutClicked: MutableStateFlow<Boolean>

    internal val decimalPlace: Int?

    internal val _calculateResult: MutableStateFlow<PricesCalculateData?>

    internal val _basketItemsForListings: MutableStateFlow<List<BasketItem>>

    private val _errorForLoginOnly = MutableStateFlow<CustomError?>(null)

    internal val _listingsId: MutableStateFlow<String?>

    internal val _productList: MutableStateFlow<List<HKDLProductCatalog>>

    internal val _paymentMethodError: MutableStateFlow<ImageStyleTextLayoutDisplayModel?>

    internal val _selectedPaymentMethod: MutableStateFlow<PaymentMethod?>

    private var productViewModel: ProductViewModel? = null

    private suspend fun syncDataWithPriceCalculateData(
        listingsId: String,
        basketItems: List<BasketItem>,
        unavailableItems: List<BasketItem>,
        pricesCalculateData: PricesCalculateData,
    ) {
        // The product list is fetched and saved first, so the availability, pricing and
        // product-list steps below all run against the refreshed list.
        commerceResourceManager.fetchAndSaveProductList(true, EntryPoint.CHECKOUT)

        // The use case is read again from the manager before each step instead of reusing one
        // instance across the whole sync.
        var checkOutUseCase = commerceResourceManager.getCheckOutUseCase()
        checkOutUseCase.getAvailability(listingsId)?.let { availabilityItems ->
            productViewModel?.updateAvailability(availabilityItems)
        }

        checkOutUseCase = commerceResourceManager.getCheckOutUseCase()
        checkOutUseCase.getPricing()?.let { productPricing ->
            productViewModel?.updatePricing(productPricing)
        }

        // This must run after the pricing update above, because it reads the updated pricing back
        // from productViewModel; with no productViewModel it gets an empty pricing list.
        checkOutUseCase = commerceResourceManager.getCheckOutUseCase()
        val updatedProductItems = checkOutUseCase.checkOutProductList(
            listingsId = listingsId,
            catalogPricing = productViewModel?.pricing?.value ?: emptyList()
        )
        // The product list is published before the basket sync, and the sync is given the same
        // updated products, so both flows reflect one product set.
        _productList.value = updatedProductItems
        _basketItemsForListings.value = commerceResourceManager.getCheckOutUseCase()
            .syncBasketItemsWithPriceCalculateData(
                updatedProducts = updatedProductItems,
                currentBasketItems = basketItems,
                newUnavailableItemList = unavailableItems,
                pricesCalculateData = pricesCalculateData
            )
    }

    private fun trackPageEvent() {
        // The total of all item quantities, as text. Quantities 2 and 3 give "5". It is sent both
        // as the product quantity and as the cart value.
        val totalProductQuantity =
            _basketItemsForListings.value.sumOf { it.quantity }.toString()

        AnalyticsPageHelper.trackCheckoutPageEvent(
            analyticsTracker = analyticsTracker,
            listingsId = _listingsId.value ?: "",
            uiConfig = commerceResourceManager.uiConfigUseCase.uiConfig,
            // Product
            productIds = _basketItemsForListings.value.mapNotNull { it.product?.productCode }
                .joinToString(","),
            productQuantity = totalProductQuantity,
            productCategory = null,
            productPrice = null,
            // Order
            order = _calculateResult.value?.priceSummary,
            decimalPlaces = decimalPlace,
            cartValue = totalProductQuantity
        )
    }

    private fun userCancelledPayment() {
        // This runs in viewModelScope, so the update is dropped if the view model is cleared
        // first.
        viewModelScope.launch {
            val icon = getDrawableOrNull(applicationContext, R.drawable.icon_alert)
            val textColor = R.color.transparent
            val message = localize(applicationContext, "page_alert.text.paymentnotcomplete.text")
            val qaTag = AutomationID.GENERAL_CON_CHECKOUT_ALERT.value
            _errorNoticeBar.value = NoticeBarDisplayModel(
                leftIcon = icon,
                message = message,
                qaTag = qaTag,
                backgroundColor = textColor
            )
        }
    }

    internal fun validateEmail(): Boolean {
        val email = _checkoutPrerequisite.value.email
        // The blank check comes first, so the regex is only ever applied to a non-blank value.
        if (email.isNullOrBlank()) {
            // If the field model is still null, no error text is shown, but the result is still
            // false.
            _contactInfoEmail.value = _contactInfoEmail.value?.copy(
                errorText = localize(
                    context = applicationContext,
                    key = "contact_info.label.nullvalue.text"
                )
            )
            return false
        }
        val regex: Regex = Regex(commonResourceManager.getStandardRegex(StandardRegexKey.Email))
        // matches() needs the whole string to fit the standard email pattern, not just a part of
        // it.
        if (!regex.matches(email)) {
            _contactInfoEmail.value = _contactInfoEmail.value?.copy(
                errorText = localize(
                    context = applicationContext,
                    key = "contact_info.label.nullvalue.text"
                )
            )
            return false
        }
        _contactInfoEmail.value = _contactInfoEmail.value?.copy(errorText = null)
        return true
    }

    internal fun validateFirstName(): Boolean {
        val firstName = _checkoutPrerequisite.value.firstName
        if (firstName.isNullOrBlank()) {
            _contactInfoFirstName.value = _contactInfoFirstName.value?.copy(
                errorText = localize(
                    context = applicationContext,
                    key = "contact_info.label.nullvalue.text"
                )
            )
            return false
        }
        _contactInfoFirstName.value = _contactInfoFirstName.value?.copy(
            errorText = null
        )
        return true
    }

    internal fun validateLastName(): Boolean {
        val lastName = _checkoutPrerequisite.value.lastName
        if (lastName.isNullOrBlank()) {
            _contactInfoLastName.value = _contactInfoLastName.value?.copy(
                errorText = localize(
                    context = applicationContext,
                    key = "contact_info.label.nullvalue.text"
                )
            )
            return false
        }
        _contactInfoLastName.value = _contactInfoLastName.value?.copy(
            errorText = null
        )
        return true
    }

    internal fun validatePaymentMethod(): Boolean {
        val paymentMethod = _selectedPaymentMethod.value
        val calculateResult = _calculateResult.value
        calculateResult?.priceSummary?.let { priceSummary ->
            // If the price is 0, the payment method is not required
            if (priceSummary.price > 0) {
                // The missing-method error is shown only after checkout has been clicked. Before
                // that, a null method clears the error and returns true.
                if (paymentMethod == null && _isCheckoutClicked.value) {
                    // there is an active payment method required and is null
                    val icon = getDrawableOrNull(applicationContext, R.drawable.icon_alert)
                    val label = localize(
                        context = applicationContext,
                        key = "payment.title.label.nullvalue.text"
                    )
                    val textColor = R.color.hyperion_color_orange_700
                    val fontSize = R.dimen.font_size_12

                    _paymentMethodError.value = ImageStyleTextLayoutDisplayModel(
                        icon = icon,
                        label = label,
                        textSize = fontSize,
                        textColor = textColor,
                    )
                    return false
                } else {
                    _paymentMethodError.value = null
                    return true
                }
            } else if (priceSummary.price <= 0) {
                // there'd no valid payment method needed
                _paymentMethodError.value = null
                return true
            } else {
                return false
            }
        }
        // With no calculate result or no price summary yet, payment validation fails.
        return false
    }

    fun consumeError() {
        // Clears the login-only error in viewModelScope, so the same error is not handled twice.
        viewModelScope.launch {
            _errorForLoginOnly.value = null
        }
    }

}
