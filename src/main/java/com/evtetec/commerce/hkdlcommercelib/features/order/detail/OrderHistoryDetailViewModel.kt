/*
 * Loads one order's details through the commerce use cases and turns the response into a display
 * model of contact rows, price rows, product items, a QR panel and terms entries. The screen calls
 * getOrderDetail, which sets loading, fetches the order and then its terms list, and publishes
 * either the built model or an error outcome. Errors are sorted into an empty-view state, a
 * session sign-out or an API error title and content. Back navigation is sent as one-shot channel
 * events, and analytics are recorded after every load attempt, whether it succeeded or failed.
 */
package com.evtetec.commerce.hkdlcommercelib.features.order.detail

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.wdpro.commons.di.CommonsComponentProvider
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.error.CustomError
import com.evtetec.commerce.hkdlcommercelib.extensions.formatDateDisplay
import com.evtetec.commerce.hkdlcommercelib.extensions.getDrawableOrNull
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.features.order.OrderHistoryEntryPoint
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderDetailResponse
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import com.evtetec.commerce.hkdlcommercelib.models.ui.OrderDetailModel
import com.evtetec.commerce.hkdlcommercelib.models.ui.OrderProduct
import com.evtetec.commerce.hkdlcommercelib.models.ui.OrderProductDetails
import com.evtetec.commerce.hkdlcommercelib.models.ui.OrderProductItem
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsPageHelper
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.data.datasource.entity.AkamaiUDSErrorResponse
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.models.bases.UDSErrorResponse
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import com.evtetec.hkdluilib.view.labelcontent.LabelContentDisplayModel
import com.evtetec.hkdluilib.view.labelcontent.LabelContentListDisplayModel
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import utils.isValid

/**
 * The context is used only to localize keys and load drawables. It should be the application
 * context, because the factory below supplies it that way and the ViewModel can outlive an
 * activity.
 */
class OrderHistoryDetailViewModel constructor(
    private val applicationContext: Context,
    val commonResourceManager: HKDLCommonResourceManager,
    private val commerceResourceManager: HKDLCommerceResourceManager,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * This is null until a load fails with a generic or API error. It is reset to null at the
     * start of each getOrderDetail call.
     */
    private val _emptyViewState = MutableStateFlow<EmptyStatus?>(null)
    val emptyViewState: StateFlow<EmptyStatus?> = _emptyViewState

    /**
     * This keeps its last successful value across later failed loads, because getOrderDetail never
     * clears it.
     */
    private val _orderDetailModel = MutableStateFlow<OrderDetailModel?>(null)
    val orderDetailModel: StateFlow<OrderDetailModel?> = _orderDetailModel

    /**
     * The initial state is Completed, so the screen shows no loader before the first
     * getOrderDetail call.
     */
    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Completed)
    val loadingState: StateFlow<LoadingState> = _loadingState

    /**
     * This is read once, when the ViewModel is built, and formatDiscountList uses it for every
     * amount. trackPageEvent reads featureConfig.decimalPlace again at call time instead.
     */
    var decimalPlace: Int? = commonResourceManager.featureConfig.decimalPlace
        private set

    /**
     * Only session-expired errors are published here. They stay set until consumeError clears
     * them.
     */
    private val _error = MutableStateFlow<CustomError?>(null)
    val error: StateFlow<CustomError?> = _error
    /**
     * The buffered channel lets send return without waiting for a collector. receiveAsFlow hands
     * each event to one collector, once, so an event is not replayed when the screen collects
     * again.
     */
    internal val _normalBackEvent = Channel<Unit>(Channel.BUFFERED)
    val normalBackEvent = _normalBackEvent.receiveAsFlow()
    /**
     * Sent for the Checkout entry point and for any entry point that is not recognised.
     */
    internal val _finishOrderHistoryEvent = Channel<Unit>(Channel.BUFFERED)
    val finishOrderHistoryEvent = _finishOrderHistoryEvent.receiveAsFlow()

    /**
     * Builds the whole screen model from one response. It has no side effects on the flows, and
     * getOrderDetail stores the result it returns.
     */
    private fun createOrderDetailByApiResponse(
        apiResponse: OrderDetailResponse, tncList: List<Pair<String, String>>
    ): OrderDetailModel {

        // The price rows are built first, with the decimalPlace that was read at construction.
        val price = formatDiscountList(apiResponse)
        // Only the first order item's validUntil feeds the QR validity text. With no items, or a
        // null validUntil, the date is null, and later an empty string is used in its place.
        val validTillDate = if (apiResponse.orderItems.isNotEmpty()) {
            apiResponse.orderItems.firstOrNull()?.validUntil?.let {
                formatDateDisplay(it)
            }
        } else null

        // The content puts the surname first, then a space, then the given name.
        val labelAndValueName = LabelContentDisplayModel(
            label = applicationContext.localize("order_summary.label.contactinfo.text"),
            content = "${apiResponse.lastName} ${apiResponse.firstName}",
            labelContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_CONTACT_NAME.value,
            contentContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_CONTACT_NAME_VALUE.value,
            labelFontColorRes = R.color.hyperion_color_cool_grey_700,
        )
        // The email is shown exactly as the response gives it.
        val labelAndValueEmail = LabelContentDisplayModel(
            label = applicationContext.localize("order_summary.label.email.text"),
            content = apiResponse.email,
            labelContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_CONTACT_EMAIL.value,
            contentContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_CONTACT_EMAIL_VALUE.value,
            labelFontColorRes = R.color.hyperion_color_cool_grey_700,
        )
        val labelAndValueTxnNo = LabelContentDisplayModel(
            label = applicationContext.localize("order_summary.label.transaction_id.text"),
            content = apiResponse.referenceNo,
            labelContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_TXN_ID.value,
            contentContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_TXN_ID_VALUE.value,
            labelFontColorRes = R.color.hyperion_color_cool_grey_700,
        )

        // The list always starts with name, email and transaction rows, in that order. The two
        // optional rows are appended only for non-null values, so the list has three to five
        // entries.
        val contactInfoList = listOf(
            labelAndValueName, labelAndValueEmail, labelAndValueTxnNo
        ).toMutableList()
            .apply {
                // A non-null galaxyOrderId adds its row even when the string is empty.
                apiResponse.galaxyOrderId?.let {
                    add(
                        LabelContentDisplayModel(
                            label = applicationContext.localize("order_summary.label.galaxyorderid.text"),
                            content = it,
                            labelContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_GALAXY_ORDER_ID.value,
                            contentContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_GALAXY_ORDER_ID_VALUE.value,
                            labelFontColorRes = R.color.hyperion_color_cool_grey_700,
                        )
                    )
                }
                // orderCode is shown under the galaxy reference-number label.
                apiResponse.orderCode?.let {
                    add(
                        LabelContentDisplayModel(
                            label = applicationContext.localize("order_summary.label.galaxyrefno.text"),
                            content = it,
                            labelContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_GALAXY_ORDER_CODE.value,
                            contentContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_GALAXY_ORDER_CODE_VALUE.value,
                            labelFontColorRes = R.color.hyperion_color_cool_grey_700,
                        )
                    )
                }
            }

        // A result equal to the key itself counts as having no translation.
        val alertText = applicationContext.localize("store_confirm.text.alert_msg.text")

        // The alert bar exists only for non-blank, translated text. Otherwise the disclaimer is
        // null.
        val noticeAlertModel = if (alertText.isNotBlank() && alertText != "store_confirm.text.alert_msg.text") {
            NoticeBarDisplayModel(
                titleContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_STATUS_LBL_ALERT.value,
                icon = applicationContext.getDrawableOrNull(R.drawable.icon_info_purple),
                backgroundColorRes = R.color.hyperion_violet_200,
                title = alertText,
                titleFontSizeRes = R.dimen.font_size_14,
                titleFontTypeRes = R.font.twdc_font_heavy,
            )
        } else {
            null
        }

        // Unlike the alert text, blank text is kept here; only an untranslated key becomes null.
        val storeConfirmBottomTitleText =
            applicationContext.localize("store_confirm_bottom.title.note.text").let { if (it == "store_confirm_bottom.title.note.text") null else it }
        val storeConfirmBottomDescText =
            applicationContext.localize("store_confirm_bottom.text.note.text").let { if (it == "store_confirm_bottom.text.note.text") null else it }

        // Each response item maps to one OrderProduct, in the same order.
        val orderItems = apiResponse.orderItems.map {

            // The option and timeslot strings are joined with one space only when both pass
            // isValid. With just one valid, that string is used alone; with neither, the result is
            // "".
            val option = OrderHistoryMapper.formatOptionString(it.detail.itemList)
            val timeSlot = OrderHistoryMapper.formatTimeslotStr(it.detail.itemList)
            var detailStr = if (option.isValid()) option else ""
            if (option.isValid() && timeSlot.isValid()) {
                detailStr += " "
            }
            if (timeSlot.isValid()) {
                detailStr += timeSlot
            }
            // discountLabel is the MA discount text only when the item has a non-empty discount
            // list and at least one entry has maRelated == true. A null maRelated does not count.
            // Null or empty lists and non-MA discounts give null.
            OrderProduct(
                id = it.id,
                productCode = it.productCode,
                productId = it.productId,
                productType = it.productType,
                productSubType = it.productSubType,
                productName = it.productName,
                productDescription = it.productDescription,
                thumbnailUrl = it.thumbnailUrl,
                validFrom = it.validFrom,
                validUntil = it.validUntil,
                quantity = it.quantity,
                unitPrice = it.unitPrice,
                totalPrice = it.totalPrice,
                detail = OrderProductDetails(
                    itemList = it.detail.itemList.map { item ->
                        OrderProductItem(
                            productType = item.productType, productSubType = item.productSubType, itemName = item.itemName,
                            productCode = item.productCode,
                            unitPriceAdjustment = item.unitPriceAdjustment,
                            isOptional = item.isOptional,
                        )
                    }
                ),
                discountLabel = it.detail.discounts?.takeIf { listData -> listData.isNotEmpty() }
                    ?.let { discounts ->
                        if (discounts.any { discount -> discount.maRelated == true }) {
                            applicationContext.localize("discount.label.ma_discount.text")
                        } else {
                            null
                        }
                    },
                itemOption = detailStr,
            )
        }

        // The QR panel texts are localized the same way whether or not the response has a QR code.
        val redeemPOI = applicationContext.localize("page_confirm.text.redeem_poi.text")
        val storeTitle = applicationContext.localize("store_listing.title.storename.text")
        // The label and date are always joined by a space, so a missing date leaves the label
        // followed by a trailing space.
        val validTillTitle = applicationContext.localize("detail.label.valid_till.text") + ' ' +
            validTillDate.orEmpty()
        // This is null if qrCode or its images are null.
        val qrCodeUrl = apiResponse.qrCode?.images?.png

        // Most scalar fields are copied unchanged from the response. Only the lists, texts and
        // display models are derived above.
        return OrderDetailModel(
            salesChannel = apiResponse.salesChannel,
            orderId = apiResponse.orderId,
            orderCode = apiResponse.orderCode,
            galaxyOrderId = apiResponse.galaxyOrderId,
            status = apiResponse.status,
            price = apiResponse.price,
            itemCount = apiResponse.itemCount,
            firstName = apiResponse.firstName,
            lastName = apiResponse.lastName,
            email = apiResponse.email,
            orderItems = orderItems,
            referenceNo = apiResponse.referenceNo,
            createdDatetime = apiResponse.createdDatetime,
            disclaimerDisplayModel = noticeAlertModel,
            qrCodeUrl = qrCodeUrl,
            qrCodeValidTill = validTillTitle,
            qrCodePanelSubtitle = redeemPOI,
            qrCodePanelTitle = storeTitle,
            amountCalColumnDisplayModel = LabelContentListDisplayModel(
                itemList = price,
                contentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_PRICE.value,
                decorationSizeRes = R.dimen.zero_dimen,
            ),
            userInfoColumnDisplayModel = LabelContentListDisplayModel(
                itemList = contactInfoList,
                contentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT.value,
            ),
            tncTitle = applicationContext.localize("product.title.tnc.text"),
            tncIcon = applicationContext.getDrawableOrNull(R.drawable.next),
            tncPageTitle = applicationContext.localize("page_header.title.products_tnc.text"),
            tncList = tncList
                .map { tnc ->
                    if (tnc.second.isValid()) {
                        // For each pair, first becomes second and second becomes third, and the
                        // shared localized title fills first.
                        Triple(
                            first = applicationContext.localize("product.title.tnc.text"), // Product Terms and Conditions
                            second = tnc.first,
                            third = tnc.second,
                        )
                    } else {
                        // This drops a pair whose second string fails isValid. filterNotNull then
                        // removes it, so the terms list can be shorter than tncList.
                        null
                    }
                }
                .filterNotNull(),
            importantNoteTitle = storeConfirmBottomTitleText,
            importantNoteContent = storeConfirmBottomDescText,
            discounts = apiResponse.discounts,
            originalPrice = apiResponse.originalPrice,
        )
    }

    /**
     * Builds the price column in a fixed order: a subtotal row, then any discount rows, then a
     * total row. That gives two rows without discounts and 2 + n rows with n order-level
     * discounts.
     */
    private fun formatDiscountList(
        apiResponse: OrderDetailResponse
    ): MutableList<LabelContentDisplayModel> {
        // The check looks at item-level discounts, but the rows below come from the order-level
        // discounts list. If no item has a discount, no discount row is added even when the
        // order-level list is non-empty.
        val isHaveDiscount = apiResponse.orderItems.any { !it.detail.discounts.isNullOrEmpty() }
        // The subtotal uses originalPrice and the total row uses price, so the gap between them is
        // meant to match the listed discounts.
        val subtotalOriginalPrice = apiResponse.originalPrice
        val price = mutableListOf<LabelContentDisplayModel>().apply {
            // The content is the localized currency label directly followed by the formatted
            // amount, with no separator added here.
            add(
                LabelContentDisplayModel(
                    label = applicationContext.localize("sticky_summary.label.subtotal.text"),
                    content = applicationContext.localize("page_detail.label.hkd.text") +
                        subtotalOriginalPrice.toHKD(decimalPlace),
                    labelContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_SUBTOTAL.value,
                    contentContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_SUBTOTAL_PRICE.value,
                    labelFontColorRes = R.color.hyperion_cool_gray_700
                )
            )
            // The discount rows keep the order of apiResponse.discounts.
            if (isHaveDiscount) {
                apiResponse.discounts.forEach { discount ->
                    val discountAmount = discount.discountAmount ?: 0.0
                    val isMA = discount.maRelated ?: false
                    val discountName = discount.discountName
                    // MA discounts use an array resource for label and value colours, plus a
                    // discount icon. Other discounts use grey and slate colours and no icon.
                    val colorId = if (isMA) {
                        R.array.discount_colors
                    } else {
                        R.color.hyperion_cool_gray_700
                    }
                    val drawableLeftIcon = if (isMA) {
                        applicationContext.getDrawableOrNull(R.drawable.discount)
                    } else {
                        null
                    }
                    // A discount amount is shown with a leading "- " before the currency label.
                    val value = "- " + applicationContext.localize("page_detail.label.hkd.text") +
                        discountAmount.toHKD(decimalPlace)
                    val valueColorId = if (isMA) {
                        R.array.discount_colors
                    } else {
                        R.color.hyperion_color_slate_900
                    }
                    add(
                        LabelContentDisplayModel(
                            label = if (isMA) discountName else discountName,
                            labelImage = drawableLeftIcon,
                            labelContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_DISCOUNT.value,
                            contentContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_DISCOUNT_PRICE.value,
                            labelFontColorRes = colorId,
                            contentFontColorRes = valueColorId,
                            content = value,
                        )
                    )
                }
            }
            // The total is added last, so it always closes the list, and its label uses the heavy
            // font.
            add(
                LabelContentDisplayModel(
                    label = applicationContext.localize("sticky_summary.label.total.text"),
                    content = applicationContext.localize("page_detail.label.hkd.text") +
                        apiResponse.price.toHKD(decimalPlace),
                    labelContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_TOTAL.value,
                    contentContentDescriptionValue = AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_TOTAL_PRICE.value,
                    labelFontColorRes = R.color.hyperion_cool_gray_700,
                    labelFontStyleRes = R.font.twdc_font_heavy,
                )
            )
        }
        // The list is returned as a MutableList and wrapped into the amount column display model
        // by the caller.
        return price
    }

    /**
     * This receives whatever model is current when called. After a failed reload, that is the
     * previous successful model; if nothing has ever loaded, it is null.
     */
    private fun trackPageEvent(orderDetail: OrderDetailModel?, offerId: String?) {
        AnalyticsPageHelper.trackOrderDetailPageEvent(
            analyticsTracker = analyticsTracker,
            orderDetail = orderDetail,
            offerId = offerId,
            uiConfig = commerceResourceManager.uiConfigUseCase.getUiConfig(),
            decimalPlace = commonResourceManager.featureConfig.decimalPlace,
        )
    }

    /**
     * Setting the flow to null lets the same error be collected again later as a new value.
     */
    fun consumeError() {
        viewModelScope.launch {
            _error.value = null
        }
    }

    /**
     * listingId is used only as the offerId in the page analytics event sent from the finally
     * block.
     */
    fun getOrderDetail(orderId: String, listingId: String?) {
        viewModelScope.launch {
            // The full-screen loader keeps the toolbar enabled, so back navigation is still
            // possible while loading.
            _loadingState.value = LoadingState.FullScreenLoadingEnableToolbar
            // Cleared first, so that an error state chosen below is always emitted anew.
            _emptyViewState.value = null
            // The terms request depends on the order response, so the two calls must run in this
            // order. The model is set only if both succeed.
            try {
                val orderDetailResponse =
                    commerceResourceManager.orderDetailUseCase.getOrderDetail(orderId)
                val tncList =
                    commerceResourceManager.orderDetailUseCase.getOrderTncList(orderDetailResponse)
                _orderDetailModel.value =
                    createOrderDetailByApiResponse(orderDetailResponse, tncList)
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so that clearing the ViewModel stops the coroutine
                // instead of showing an error screen.
                if (throwable is CancellationException) throw throwable
                // The data source throws the core's errors (parseToCustomError), the use case this package's:
                // the core's ended session and any other failure are read as this package's.
                val error = throwable as? CustomError
                    ?: if (throwable is SessionExpiredError) CustomError.SessionExpiredError(throwable)
                    else CustomError.GenericError(throwable, throwable.message)
                // Only GenericError and APIError set an empty-view state, and SessionExpiredError
                // only signs out. Any other CustomError subtype leaves the screen without an error
                // view.
                when (error) {
                    is CustomError.GenericError -> {
                        _emptyViewState.value = EmptyStatus.SystemError.withDefaultTexts()
                    }

                    is CustomError.SessionExpiredError -> {
                        // Sign-out is skipped when there is no session token, so repeated expiry
                        // errors do not sign out twice.
                        if (commerceResourceManager.profileSessionUseCase.getSessionToken() != null) {
                            commerceResourceManager.profileSessionUseCase.signOut()
                        }
                    }

                    is CustomError.APIError -> {
                        // errorResponse must be a UDSErrorResponse. Its fields are copied into an
                        // AkamaiUDSErrorResponse so the core helper can choose the title and
                        // description.
                        val response = error.errorResponse as UDSErrorResponse<*>
                        // The helper returns the title in first and the description in second. It
                        // is asked for the texts under the "listing" page name.
                        val errorResp = HKDLCoreApiErrorHelper.getErrorTitleResAndDescriptionRes(
                            response = AkamaiUDSErrorResponse(response.httpCode, response.errorCode,
                                response.errorDescription, response.conversationId, response.data),
                            pageName = "listing",
                        )
                        // The shared SystemError instance is given the API-specific title and
                        // content before being published.
                        _emptyViewState.value = EmptyStatus.SystemError.apply {
                            title = errorResp.first
                            content = errorResp.second
                        }
                    }

                    else -> {}
                }
                // This is published after the when block, so the sign-out has already been
                // requested when the screen sees the error.
                if (error is CustomError.SessionExpiredError) {
                    _error.value =
                        error
                }

                // The error-page analytics event is sent only when the published state equals
                // SystemError. Session-expired failures never send it.
                if (_emptyViewState.value == EmptyStatus.SystemError) {
                    // tracking error page event
                    AnalyticsPageHelper.trackSystemErrorPageEvent(
                        analyticsTracker = analyticsTracker,
                    )
                }
            } finally {
                // This runs after success, failure and cancellation alike, so the loader is always
                // cleared.
                _loadingState.value = LoadingState.Completed
                // The page event is tracked after every attempt, including failed and cancelled
                // ones.
                trackPageEvent(
                    orderDetail = _orderDetailModel.value,
                    offerId = listingId,
                )
            }
        }
    }

    /**
     * The entry point is matched against the enum constants' names as plain strings.
     */
    @Suppress("DEPRECATION")
    fun onClickBack(entryPoint: String) {
        // The send runs in viewModelScope, so the event is dropped if the scope is already
        // cancelled.
        viewModelScope.launch {
            when (entryPoint) {
                // Leaving after checkout finishes the whole order-history flow and does not return
                // a single step.
                OrderHistoryEntryPoint.Checkout.name ->
                    _finishOrderHistoryEvent.send(Unit)
                // Only a deep-link entry takes the normal back path.
                OrderHistoryEntryPoint.Deeplink.name ->
                    _normalBackEvent.send(Unit)
                else ->
                    _finishOrderHistoryEvent.send(Unit)
            }
        }
    }

    /**
     * The factory builds the ViewModel from CreationExtras, so the screen must supply an
     * application under APPLICATION_KEY.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The application must implement CommonsComponentProvider, and its
                // applicationContext must implement HKDLCommerceComponentProvider. Otherwise a
                // cast throws.
                this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]?.let {
                    // This component is used only to get the analytics helper. The resource
                    // managers come from the commerce component below.
                    val commonResourceManager =
                        ((it as Application) as CommonsComponentProvider).getCommonsComponent()
                    val component =
                        (it.applicationContext as HKDLCommerceComponentProvider).hKDLCommerceComponent
                    // A new AnalyticsTracker is built for each ViewModel instance.
                    OrderHistoryDetailViewModel(
                        applicationContext = it.applicationContext,
                        commonResourceManager = component.commonResourceManager,
                        commerceResourceManager = component.commerceResourceManager,
                        analyticsTracker = AnalyticsTracker(commonResourceManager.getAnalyticsHelper()),
                    )
                }
                    ?: throw IllegalStateException("Required value was null.")
            }
        }
    }
}
