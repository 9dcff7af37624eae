/*
 * Loads one order by id and turns it into an OrderDetail display model for the screen. The model
 * holds price, contact, item, notice and terms rows. getOrderDetail drives the path: it shows
 * full-screen loading, clears the empty state, fetches the order and starts a store property URL
 * update. It then builds the model, or on failure sends the error either to the error flow or to a
 * SystemError empty state. Last, it hides loading and reports analytics. Results go out through
 * StateFlows. Back presses become one-shot events on two buffered channels chosen by entry point,
 * and the companion Factory wires dependencies from the application's components.
 */
package com.evtetec.hkdlfulfillment.order.detail

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.data.datasource.entity.AkamaiUDSErrorResponse
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import app.resources.ResourcesProvider
import app.resources.UiElementId
import com.evtetec.hkdlfulfillment.model.EmptyStateType
import com.evtetec.hkdlfulfillment.model.OrderDetailResponse
import com.evtetec.hkdlfulfillment.model.Outcome
import com.evtetec.hkdlcore.R
import com.evtetec.hkdluilib.view.labelcontent.LabelContentDisplayModel
import com.evtetec.hkdluilib.view.labelcontent.LabelContentListDisplayModel
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import com.evtetec.wdpro.commons.di.CommonsComponentProvider
import com.evtetec.hkdlcore.extensions.getDrawableOrNull
import app.order.product.OrderDetail
import app.order.product.OrderProduct
import app.order.product.OrderProductDetail
import app.order.product.OrderProductItem
import app.injection.FulfillmentResourceManager
import app.screens.Screen
import analytics.tracking.AnalyticsReporter
import utils.isValid
import unnamed.formatDate
import unnamed.formatDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model resolves all display text through applicationContext.localize while building the
 * model, so the view receives finished strings and drawables rather than keys.
 */
class OrderHistoryDetailViewModel(
    private val applicationContext: Context,
    private val commonResourceManager: HKDLCommonResourceManager,
    private val commerceResourceManager: FulfillmentResourceManager,
    private val maintenanceUseCase: MaintenanceUseCase,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {
    /**
     * Only the session-expired branch of handleOrderDetailError sets this; it stays set until
     * consumeError clears it. As a StateFlow, assigning an equal value again emits nothing new.
     */
    private val _errorFlow = MutableStateFlow<CustomError?>(null)
    val errorFlowPublic: StateFlow<CustomError?> = _errorFlow
    /**
     * This is read once at construction and used by every price row, so later changes to
     * featureConfig do not reach buildPriceLabels. trackOrderDetail reads the config again on each
     * call.
     */
    private var decimalPlace = commonResourceManager.featureConfig.decimalPlace

    // To hold order detail response data
    private val _orderDetailState = MutableStateFlow<OrderDetail?>(null)
    val orderDetailState: StateFlow<OrderDetail?> = _orderDetailState

    // To hold show empty view response data
    private val _emptyViewState = MutableStateFlow<EmptyStateType?>(null)
    val emptyViewState: StateFlow<EmptyStateType?> = _emptyViewState

    // To hold loading state
    private val _loading = MutableStateFlow<Outcome>(Outcome.Hidden)
    /**
     * Each getOrderDetail call moves this from FullScreen to Hidden, whether the fetch succeeds or
     * fails.
     */
    val loadingState: StateFlow<Outcome> = _loading

    /**
     * A buffered channel keeps events sent while no collector is active, and receiveAsFlow hands
     * each event to one collector only. A back press is therefore consumed once and not replayed
     * to a new collector, as a StateFlow value would be.
     */
    private val _backChannel = Channel<Unit>(Channel.BUFFERED)
    val backEvents: Flow<Unit>
        get() = _backChannel.receiveAsFlow()

    /**
     * onClickBack sends here only when the screen was opened from Screen.OrderHistoryList; every
     * other entry point goes to the back channel.
     */
    private val _navigationChannel = Channel<Unit>(Channel.BUFFERED)
    val navigationEvents: Flow<Unit>
        get() = _navigationChannel.receiveAsFlow()

    /**
     * Builds the screen model from the response `it` and from tnc, a list of title/body pairs.
     * Apart from localized lookups and drawables, it reads no view model state except
     * decimalPlace, through buildPriceLabels.
     */
    private fun buildOrderDetailModel(it: OrderDetailResponse, tnc: List<Pair<String, String>>): OrderDetail {
        val priceList: MutableList<LabelContentDisplayModel> = buildPriceLabels(it)

        // The valid-until date comes from the first order item only. An empty item list or a null
        // validUntil leaves this null, and txtValidUntil then holds only the label followed by a
        // space.
        val latestValidUntilInString = it.orderItems.takeIf { items -> items.isNotEmpty() }
            ?.let {items ->
                items.firstOrNull()?.validUntil }?.let { validDate ->
                formatDate(validDate)
            }

        // The name, email and reference rows are always present. The two optional id rows are
        // appended only when their values are non-null, so the list has three to five entries in
        // that fixed order.
        val contactList = ArrayList<LabelContentDisplayModel>().apply {
            add(
                LabelContentDisplayModel(
                    label = applicationContext.localize("order_summary.label.contactinfo.text"),
                    labelContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_CONTACT_NAME.value,
                    contentContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_CONTACT_NAME_VALUE.value,
                    content = "${it.firstName} ${it.lastName}",
                    labelFontColorRes = R.color.hyperion_color_cool_grey_700
                )
            )
            add(
                LabelContentDisplayModel(
                    label = applicationContext.localize("order_summary.label.email.text"),
                    labelContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_CONTACT_EMAIL.value,
                    contentContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_CONTACT_EMAIL_VALUE.value,
                    content = it.email,
                    labelFontColorRes = R.color.hyperion_color_cool_grey_700
                )
            )
            add(
                LabelContentDisplayModel(
                    label = applicationContext.localize("order_summary.label.transaction_id.text"),
                    labelContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_TXN_ID.value,
                    contentContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_TXN_ID_VALUE.value,
                    content = it.referenceNo,
                    labelFontColorRes = R.color.hyperion_color_cool_grey_700
                )
            )
            // just for display the galaxyOrderId and orderCode if they exist
            it.galaxyOrderId?.let { galaxyOrderId ->
                add(
                    LabelContentDisplayModel(
                        label = applicationContext.localize("order_summary.label.galaxyorderid.text"),
                        labelContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_GALAXY_ORDER_ID.value,
                        contentContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_GALAXY_ORDER_ID_VALUE.value,
                        content = galaxyOrderId,
                        labelFontColorRes = R.color.hyperion_color_cool_grey_700
                    )
                )
            }
            it.orderCode?.let { orderCode ->
                add(
                    LabelContentDisplayModel(
                        label = applicationContext.localize("order_summary.label.galaxyrefno.text"),
                        labelContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_GALAXY_ORDER_CODE.value,
                        contentContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_GALAXY_ORDER_CODE_VALUE.value,
                        content = orderCode,
                        labelFontColorRes = R.color.hyperion_color_cool_grey_700
                    )
                )
            }
        }
        // The code treats a localized result equal to its own key as having no text. The notice
        // bar is built only when the result is non-blank and differs from the key; otherwise
        // disclaimerDisplayModel is null.
        val alertMessage = applicationContext.localize("store_confirm.text.alert_msg.text")
        val alertNotice = if (alertMessage.isNotBlank() && alertMessage != "store_confirm.text.alert_msg.text") {
            NoticeBarDisplayModel(
                titleContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_STATUS_LBL_ALERT.value,
                title = alertMessage,
                backgroundColorRes = R.color.hyperion_violet_200,
                icon = applicationContext.getDrawableOrNull(R.drawable.icon_alert_blue),
                titleFontSizeRes = R.dimen.font_size_14,
                titleFontTypeRes = R.font.twdc_font_heavy,
            )
        } else {
            null
        }
        // The same key check applies here, but a blank result is not filtered out as alertMessage
        // is, so a blank title or content can still reach the model.
        val termsTitle = applicationContext.localize("store_confirm_bottom.title.note.text")
            .takeIf { it != "store_confirm_bottom.title.note.text" }
        val termsContent = applicationContext.localize("store_confirm_bottom.text.note.text")
            .takeIf { it != "store_confirm_bottom.text.note.text" }

        // Each response item becomes one OrderProduct. Its itemOption joins the formatted options
        // and POI dates with one space, only when both are non-blank. For example, options "Adult"
        // and pois "Jan" give "Adult Jan"; with options empty, only the pois text remains.
        val itemList = it.orderItems.map {
            val options = OrderDetailFormatter.formatItemOptions(it.detail.itemList)
            val pois = OrderDetailFormatter.formatPoiDates(it.detail.itemList)
            var txtContent = if (options.isValid()) options else ""
            if (!options.isNullOrBlank() && !pois.isNullOrBlank()) txtContent += " "
            if (pois.isValid()) txtContent += pois
            // Copies six fields of each sub-item into OrderProductItem, keeping the order of
            // it.detail.itemList.
            val orderProductItems = OrderProductDetail(
                itemList = it.detail.itemList.map { item ->
                    OrderProductItem(
                        item.productType,
                        item.productSubType,
                        item.itemName,
                        item.productCode,
                        item.unitPriceAdjustment,
                        item.isOptional
                    )
                }
            )
            // The discount label is set when any of this item's discounts has maRelated equal to
            // true. A null discount list, or flags that are null or false, give null.
            val boostContent =
                if (it.detail.discounts?.any { discount -> discount.maRelated == true } == true) {
                    applicationContext.localize("discount.label.ma_discount.text")
                } else {
                    null
                }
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
                detail = orderProductItems,
                discountLabel = boostContent,
                itemOption = txtContent
            )
        }
        // These are the texts for the QR panel heading, subtitle and validity line. qrCodeUrl
        // below is null when qrCode or its images are null.
        val txtTitleRedeem = applicationContext.localize("page_confirm.text.redeem_poi.text")
        val txtStoreName = applicationContext.localize("store_listing.title.storename.text")
        val txtValidUntil = "${applicationContext.localize("detail.label.valid_till.text")} " + (latestValidUntilInString ?: "")
        val qrCodeUrl = it.qrCode?.images?.png

        // The price rows keep the order set by buildPriceLabels: subtotal, then discounts, then
        // total.
        val lblCartSummary = LabelContentListDisplayModel(
            contentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_PRICE.value,
            itemList = priceList,
            decorationSizeRes = R.dimen.zero_dimen
        )
        val ldlBuyer = LabelContentListDisplayModel(
            contentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_CONTACT.value,
            itemList = contactList
        )
        val txtTitleTNC = applicationContext.localize("product.title.tnc.text")
        val icChevron = applicationContext.getDrawableOrNull(R.drawable.next)
        val txtHeadingTNC = applicationContext.localize("page_header.title.products_tnc.text")

        // Each tnc pair whose body passes isValid becomes a Triple of the localized heading, the
        // title and the body. Other pairs are dropped, so arrTnc can be shorter than tnc, or
        // empty.
        val arrTnc = ArrayList<Triple<String, String, String>>().apply {
            for (item in tnc) {
                val title = item.first
                val body = item.second
                // only add items with content to title
                if (body.isValid())
                    add(Triple(applicationContext.localize("product.title.tnc.text"), title, body))
            }
        }

        // Most fields are copied straight from the response. The display models built above fill
        // the notice, QR, price, contact, terms and important-note slots.
        return OrderDetail(
            salesChannel = it.salesChannel,
            orderId = it.orderId,
            orderCode = it.orderCode,
            galaxyOrderId = it.galaxyOrderId,
            status = it.status,
            price = it.price,
            itemCount = it.itemCount,
            firstName = it.firstName,
            lastName = it.lastName,
            email = it.email,
            orderItems = itemList,
            referenceNo = it.referenceNo,
            createdDatetime = it.createdDatetime,
            disclaimerDisplayModel = alertNotice,
            qrCodeUrl = qrCodeUrl,
            qrCodeValidTill = txtValidUntil,
            qrCodePanelTitle = txtTitleRedeem,
            qrCodePanelSubtitle = txtStoreName,
            amountCalColumnDisplayModel = lblCartSummary,
            userInfoColumnDisplayModel = ldlBuyer,
            tncTitle = txtTitleTNC,
            tncIcon = icChevron,
            tncPageTitle = txtHeadingTNC,
            tncList = arrTnc,
            importantNoteTitle = termsTitle,
            importantNoteContent = termsContent,
            discounts = it.discounts,
            originalPrice = it.originalPrice
        )
    }

    /**
     * Builds the subtotal row from originalPrice, then optional discount rows, then the total row
     * from price. Discount rows come from the order-level discounts, but only when at least one
     * item has a non-empty discount list. For example, two items where one has a discount, with
     * two order-level discounts, give four rows. If no item has discounts, order-level discounts
     * are ignored and two rows remain.
     */
    private fun buildPriceLabels(it: OrderDetailResponse): MutableList<LabelContentDisplayModel> {
        val hasDiscount =
            it.orderItems.any { item -> !item.detail.discounts.isNullOrEmpty() } // validate at least one discount has row, then display redeemed
        val priceList = mutableListOf<LabelContentDisplayModel>()
        val originalPrice = it.originalPrice
        val originalPriceContent =
            "${applicationContext.localize("page_detail.label.hkd.text")}${originalPrice.formatDecimal(decimalPlace)}"
        priceList.add(
            LabelContentDisplayModel(
                label = applicationContext.localize("sticky_summary.label.subtotal.text"),
                labelContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_SUBTOTAL.value,
                contentContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_SUBTOTAL_PRICE.value,
                content = originalPriceContent,
                labelFontColorRes = R.color.hyperion_cool_gray_700,
            )
        )
        if (hasDiscount) {
            it.discounts
                .forEach { discountItem ->
                    val discountAmount = discountItem.discountAmount ?: 0.0
                    val maRelated = discountItem.maRelated ?: false
                    // An maRelated row gets the discount icon beside its label. Every discount row
                    // fixes its label width at the 0.55 ratio, unlike the subtotal and total rows.
                    priceList.add(
                        LabelContentDisplayModel(
                            label = discountItem.discountName,
                            labelImage = if (maRelated) applicationContext.getDrawableOrNull(R.drawable.discount) else null,
                            labelContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_DISCOUNT.value,
                            contentContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_DISCOUNT_PRICE.value,
                            content = "- ${applicationContext.localize("page_detail.label.hkd.text")}${
                                discountAmount.formatDecimal(
                                    decimalPlace
                                )
                            }",
                            labelFontColorRes = if (maRelated) {
                                // For maRelated rows, both label and content pass an array
                                // resource where other rows pass a single color resource.
                                R.array.discount_colors
                            } else {
                                R.color.hyperion_cool_gray_700
                            },
                            labelWidthFixRatio = 0.55f,
                            contentFontColorRes = if (maRelated) {
                                R.array.discount_colors
                            } else {
                                R.color.hyperion_color_slate_900
                            }
                        )
                    )
                }
        }
        // The total row uses the heavy font for its amount, which sets it apart from the subtotal.
        priceList.add(
            LabelContentDisplayModel(
                label = applicationContext.localize("sticky_summary.label.total.text"),
                labelContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_TOTAL.value,
                contentContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_TOTAL_PRICE.value,
                content = "${applicationContext.localize("page_detail.label.hkd.text")}${
                    it.price.formatDecimal(
                        decimalPlace
                    )
                }",
                labelFontColorRes = R.color.hyperion_cool_gray_700,
                contentFontStyleRes = R.font.twdc_font_heavy
            )
        )
        return priceList
    }

    /**
     * getOrderDetail calls this after both success and failure. On failure, orderDetailModel is
     * whatever _orderDetailState held before, which is null if no load has succeeded yet.
     */
    private fun trackOrderDetail(orderDetailModel: OrderDetail?, storeCode: String?) {
        // Track Order Page
        AnalyticsReporter.trackOrderPage(
            analyticsTracker = analyticsTracker,
            orderDetailModel = orderDetailModel,
            storeCode = storeCode,
            uiConfig = commerceResourceManager.onePlatformUi.uiConfig,
            decimalPlace = commonResourceManager.featureConfig.decimalPlace,
        )
    }

    /**
     * Runs the whole load on Dispatchers.IO, inside a coroutine tied to the view model. StateFlow
     * values may be set from any thread, so the flows are updated there directly. entryPoint is
     * compared with Screen names to choose error texts.
     */
    fun getOrderDetail(orderId: String, entryPoint: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // storeCode is declared outside the try so that tracking after the catch still
                // sees it when the fetch succeeded but a later step threw.
                var storeCode: String? = null
                _loading.value = Outcome.FullScreen
                // Cleared first, so that an error state chosen below is always emitted anew.
                _emptyViewState.value = null
                try {
                    val orderDetailResponse: OrderDetailResponse = commerceResourceManager.orderDetailUseCase.getOrderDetail(orderId)
                    // Invalidate and reload localised resources for order detail
                    storeCode = orderDetailResponse.orderItems.firstOrNull()?.detail?.poiCode
                    // This launches its own coroutine and returns at once, so building the model
                    // does not wait for the store property URL update.
                    invalidateStoreRelatedLocalise(storeCode)
                    // toDisplayRows supplies the title/body pairs that buildOrderDetailModel
                    // filters into the terms list.
                    val tncList = commerceResourceManager.orderDetailUseCase.toDisplayRows(orderDetailResponse)
                    _orderDetailState.value = buildOrderDetailModel(orderDetailResponse, tncList)
                } catch (err: Throwable) {
                    // Any throwable from fetching, lookup or building is handled here, so
                    // execution always continues to hide loading and track the page.
                    handleOrderDetailError(err, entryPoint)
                }
                _loading.value = Outcome.Hidden
                trackOrderDetail(_orderDetailState.value, storeCode)
            }
       }
    }

    /**
     * Routes a failed load to one of three outcomes: the error flow, a SystemError with texts from
     * the error response, or a SystemError with its default texts.
     */
    private suspend fun handleOrderDetailError(
        err: Throwable,
        entryPoint: String
    ) {
        // A throwable that is not a CustomError becomes null here and falls through to the final
        // else branch.
        val currentError = err as? CustomError
        var routedToErrorFlow = false
        // SystemError gets its own texts back, which an earlier error response may have replaced.
        EmptyStateType.SystemError.title = EmptyStateType.SystemError.defaultTitle
        EmptyStateType.SystemError.content = EmptyStateType.SystemError.defaultContent
        // For an expired session, the profile is fetched again only when a session token is
        // present. The maintenance flag then decides: true shows the SystemError empty view; false
        // sends the error to errorFlowPublic and skips listing-page tracking.
        if (currentError is SessionExpiredError) {
            val sessionToken = commerceResourceManager.profileSessionUseCase.sessionToken
            if (sessionToken != null) {
                commerceResourceManager.profileSessionUseCase.getProfile()
            }
            if (isMaintenanceOrSystemError(currentError)) {
                _emptyViewState.value = EmptyStateType.SystemError
            } else {
                _errorFlow.value = currentError
                routedToErrorFlow = true
            }
        } else if (currentError is GenericError && currentError.errorResponse != null) {
            // From the checkout screen, error texts are looked up under "order_status"; from
            // anywhere else, under "order_detail".
            val isOrderStatus = entryPoint == Screen.Checkout.name  //when call from chkout screen, show status page error
            val errorCodePathName = if (isOrderStatus) "order_status" else "order_detail"
            // errorResponse must be an AkamaiUDSErrorResponse, or the cast throws
            // ClassCastException out of this handler.
            val pair = HKDLCoreApiErrorHelper.getErrorTitleResAndDescriptionRes(
                currentError.errorResponse as AkamaiUDSErrorResponse<*>,
                errorCodePathName
            )
            val emptyViewModel: EmptyStateType = if  (isOrderStatus) EmptyStateType.SystemError else EmptyStateType.SystemError
            // The looked-up texts are written into the shared SystemError object. They stay there
            // until the next call resets them to the defaults at the top of this method.
            emptyViewModel.title = pair.first
            emptyViewModel.content = pair.second
            _emptyViewState.value = emptyViewModel
        } else {
            // This branch covers every other case, including non-CustomError throwables and a
            // GenericError with a null errorResponse, and shows SystemError with its default
            // texts.
            _emptyViewState.value = EmptyStateType.SystemError
        }

        // Listing-page tracking fires when this handling left the empty state as SystemError
        // rather than routing the error to the error flow.
        if (!routedToErrorFlow && _emptyViewState.value == EmptyStateType.SystemError)
            AnalyticsReporter.trackListingPage(analyticsTracker)
    }

    /**
     * The result comes only from the current value of maintenanceUseCase's fulfillment maintenance
     * flag.
     */
    private fun isMaintenanceOrSystemError(trace: CustomError?): Boolean {
        return maintenanceUseCase.isFulfillmentMaintenance.value
    }

    /**
     * Launches on viewModelScope and returns at once. A null storeCode does nothing. When no
     * configuration matches the store code, or any step throws, the property URL stays unchanged.
     */
    fun invalidateStoreRelatedLocalise(storeCode: String?) {
        viewModelScope.launch {
            if (storeCode == null) {
                return@launch
            }
            try {
                val configuration = commerceResourceManager.onePlatform.findByStoreCode(storeCode) ?:
                    throw IllegalArgumentException("Configuration not found")

                commonResourceManager.setStorePropertyUrl(configuration.storePropertyUrl)
            } catch (_: Throwable) {
                // Failures are ignored
            }
        }
    }

    /**
     * Checkout and any unrecognized entry point emit on backEvents; only OrderHistoryList emits on
     * navigationEvents.
     */
    fun onClickBack(entryPoint: String) {
        viewModelScope.launch {
            when {
                entryPoint == Screen.Checkout.name -> _backChannel.send(Unit)
                entryPoint == Screen.OrderHistoryList.name -> _navigationChannel.send(Unit)
                else -> _backChannel.send(Unit)
            }
        }
    }

    /**
     * This resets the error flow after the screen has shown the error, so the same error object
     * can be delivered again later.
     */
    fun consumeError() {
        viewModelScope.launch {
            _errorFlow.value = null
        }
    }

    companion object {

        /**
         * The application must implement CommonsComponentProvider. Its context must implement
         * ResourcesProvider and HKDLCoreComponentProvider, or these casts throw
         * ClassCastException.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // checkNotNull throws IllegalStateException when the creation extras carry no
                // application.
                val app = checkNotNull(this[APPLICATION_KEY])
                val appComponent = (app as CommonsComponentProvider).component
                val appContext = app.applicationContext
                val commonResources = (appContext as ResourcesProvider).getResourceComponent()
                val resourceManager: HKDLCommonResourceManager =
                    commonResources.commonResourceManager
                // The commerce manager and the common resource manager both come from the same
                // resource component of the application context.
                val commerceResourceManager = commonResources.component
                val maintenanceUseCase =
                    (appContext as HKDLCoreComponentProvider).getHKDLCoreComponent().manager()
                        .maintenanceUseCase
                // Each view model gets its own AnalyticsTracker, built from the app component's
                // analyticsHelper.
                OrderHistoryDetailViewModel(
                    applicationContext = appContext,
                    commonResourceManager = resourceManager,
                    commerceResourceManager = commerceResourceManager,
                    maintenanceUseCase = maintenanceUseCase,
                    analyticsTracker = AnalyticsTracker(appComponent.analyticsHelper)
                )
            }
        }
    }
}
