/*
 * Loads the order history for display and turns the result, or any failure, into observable screen
 * state. getOrderList reads the UI config for filter values, fetches orders through the commerce
 * use cases, maps them to OrderList display models and sets the list, empty or error view and
 * loading flags as StateFlows. A session-expiry failure is sent once through a buffered channel
 * after signing out. fetchIfReady puts off that load until the common resources stop loading.
 * invalidateStoreRelatedLocalise copies a listing's store property URL into the common resource
 * manager, and Factory builds the view model from the application's DI components.
 */
package com.evtetec.commerce.hkdlcommercelib.features.order.list

import android.content.Context
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.error.CustomError
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderListResponse
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import com.evtetec.commerce.hkdlcommercelib.models.ui.OrderList
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.di.managers.CommonResourceStatus
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.data.datasource.entity.AkamaiUDSErrorResponse
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import com.evtetec.hkdluilib.view.imagecard.ImageCardDisplayModel
import com.evtetec.hkdluilib.view.imagecard.ImageCardListDisplayModel
import com.evtetec.wdpro.httpclient.HttpStatusException
import com.evtetec.wdpro.ma.services.commons.joinWithCommas
import com.evtetec.wdpro.ma.support.core.result.NetworkStatusException
import com.evtetec.wdpro.ma.support.core.result.Result
import com.google.gson.Gson

import com.evtetec.wdpro.commons.di.CommonsComponentProvider

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds all order-history state for one screen. The context and analytics tracker are only stored
 * here, and the two resource managers supply every use case the loads call.
 */
internal class OrderHistoryViewModel @Inject constructor(
    private val applicationContext: Context,
    val commonResourceManager: HKDLCommonResourceManager,
    private val commerceResourceManager: HKDLCommerceResourceManager,
    val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Always replaced as a whole list, never edited in place. Any failure sets it back to empty.
     */
    private val _orderList = MutableStateFlow<List<OrderList>>(listOf())
    val orderList: StateFlow<List<OrderList>> = _orderList

    /**
     * Null means no empty or error view. Otherwise it holds OrderHistoryListEmpty or a SystemError
     * with default or API-derived texts.
     */
    private val _emptyViewState = MutableStateFlow<EmptyStatus?>(null)
    val emptyViewState: StateFlow<EmptyStatus?> = _emptyViewState

    /**
     * Becomes true only after fetchIfReady has waited through a loading resource status. A direct
     * fetch leaves it false.
     */
    private val _didResourceReady = MutableStateFlow(false)
    val didResourceReady: StateFlow<Boolean> = _didResourceReady

    private val _isLoading = MutableStateFlow(false)

    /**
     * With a buffered channel, send does not suspend until the buffer is full. receiveAsFlow hands
     * each error to just one collector, even when several collect from this getter.
     */
    private val _errorEvent = Channel<CustomError>(Channel.BUFFERED)
    val errorEvent: Flow<CustomError>
        get() = _errorEvent.receiveAsFlow()
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * Returns at once. The fetch runs in a coroutine on the IO dispatcher, and the StateFlow
     * values are set from that thread.
     */
    fun getOrderList() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                _isLoading.value = true
                // Cleared first, so that an error state chosen below is always emitted anew.
                _emptyViewState.value = null
                try {
                    // A null config takes the run branch below and ends with OrderHistoryListEmpty
                    // without calling the order API.
                    val uiConfig = commerceResourceManager.uiConfigUseCase.getUiConfig()
                    uiConfig?.let {
                        // An empty list from the config is passed as null, not as a joined value.
                        // The same rule applies to the subtypes and sales channels below.
                        val productTypes = if (it.orders.productType.isNotEmpty()) it.orders.productType.joinWithCommas() else null
                        val productSubTypes = if (it.orders.productSubType.isNotEmpty()) it.orders.productSubType.joinWithCommas() else null

                        val salesChannels = if (it.orders.salesChannel.isNotEmpty()) it.orders.salesChannel.joinWithCommas() else null

                        val orderListResponse = commerceResourceManager.orderListUseCase.getOrderList(
                                productTypes,
                                productSubTypes,
                                salesChannels,
                                it.orders.daysSinceCreation
                        )

                        // The order API's response order is kept, so the list positions match the
                        // indices used in the automation IDs.
                        _orderList.value = createOrderListByApiResponse(orderListResponse)
                        if (_orderList.value.isEmpty()) {
                            _emptyViewState.value = EmptyStatus.OrderHistoryListEmpty
                        } else {
                            _emptyViewState.value = null
                        }
                    } ?: run {
                        // The list has just been emptied, so the check below always picks
                        // OrderHistoryListEmpty. The finally block also clears loading.
                        _orderList.value = listOf()
                        _isLoading.value = false
                        if (_orderList.value.isEmpty()) {
                            _emptyViewState.value = EmptyStatus.OrderHistoryListEmpty
                        } else {
                            _emptyViewState.value = null
                        }
                    }

                } catch (e: Throwable) {
                    // Catches Throwable, so any failure from the config or order calls ends here.
                    // That includes errors thrown as CustomError.
                    Log.i("", "Order list exception: $e")
                    _orderList.value = listOf()
                    // An HttpStatusException other than 401 clears the list and shows the system
                    // error view.
                    when (e) {
                        is HttpStatusException -> {
                            // Unauthorized: end the session and report it as expired
                            if (e.statusCode == 401) {
                                // Signs out only when a session token is present. The expiry event
                                // is sent either way.
                                if (commerceResourceManager.profileSessionUseCase.getSessionToken() != null) {
                                    commerceResourceManager.profileSessionUseCase.signOut()
                                }
                                // The screen gets this through errorEvent rather than
                                // emptyViewState, so no empty view is set for a 401.
                                _errorEvent.send(CustomError.SessionExpiredError(e))
                            } else {
                                _emptyViewState.value = EmptyStatus.SystemError.withDefaultTexts()
                            }
                        }
                        is NetworkStatusException -> {
                            try {
                                // The exception message is read as an AkamaiUDSErrorResponse JSON body. A
                                // null or unparsable message makes this or the field access below
                                // throw, which falls back to a plain SystemError.
                                val errorResponse = Gson().fromJson(
                                        e.localizedMessage,
                                        AkamaiUDSErrorResponse::class.java
                                )
                                // Only this exact pairing counts as an expired session. A 401 with
                                // any other error code falls through to the helper-built error
                                // view.
                                when {
                                    errorResponse.httpCode == 401 && errorResponse.errorCode == "DOWNSTREAM_AUTHENTICATION_FAILED" -> {
                                        if (commerceResourceManager.profileSessionUseCase.getSessionToken() != null) {
                                            commerceResourceManager.profileSessionUseCase.signOut()
                                        }
                                        _errorEvent.send(CustomError.SessionExpiredError(e))
                                    }
                                    else -> {
                                        // The helper turns the parsed response and the
                                        // "order_listing" key into a title and description pair.
                                        // These become the texts of the SystemError view.
                                        val titleAndDescription = HKDLCoreApiErrorHelper.getErrorTitleResAndDescriptionRes(
                                            errorResponse, "order_listing")
                                        val title = titleAndDescription.first
                                        val description = titleAndDescription.second
                                        // The title and content are set on EmptyStatus.SystemError
                                        // itself, not on a fresh copy, and that instance is then
                                        // emitted.
                                        _emptyViewState.value = EmptyStatus.SystemError.apply{
                                            this.title = title
                                            this.content = description
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                _emptyViewState.value = EmptyStatus.SystemError.withDefaultTexts()
                            }
                        }
                        is CustomError.SessionExpiredError -> {
                            if (commerceResourceManager.profileSessionUseCase.getSessionToken() != null) {
                                commerceResourceManager.profileSessionUseCase.signOut()
                            }
                            _errorEvent.send(e)
                        }
                        is CustomError.GenericError-> {
                            _emptyViewState.value = EmptyStatus.SystemError.withDefaultTexts()
                        }
                        else -> _emptyViewState.value = EmptyStatus.SystemError.withDefaultTexts()
                    }
                } finally {
                    // Runs after success and after every catch branch, including the ones that
                    // suspend on send. Loading therefore always ends once the attempt finishes.
                    _isLoading.value = false
                }
            }
        }
    }

    /**
     * Indices start at zero. For example, the second order with three thumbnails gets item value
     * "1" and image values "0", "1" and "2", which applyValue puts into the AutomationID templates
     * as content descriptions.
     */
    private fun createOrderListByApiResponse(orderListResponse: List<OrderListResponse>): List<OrderList> {
        return orderListResponse.mapIndexed { index, itemList ->
            OrderList(
                orderId = itemList.orderId,
                createdDatetime = itemList.createdDatetime,
                price = itemList.price,
                itemCount = itemList.itemCount,
                status = itemList.status,
                imageListDisplayModel = ImageCardListDisplayModel(
                    contentDescriptionValue = AutomationID.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_CON_IMAGES.applyValue(
                        mapOf("{# of item}" to "$index")
                    ),
                    itemList = itemList.thumbnailUrls.mapIndexed { idx, thumbnailUrl ->
                        ImageCardDisplayModel(
                            url = thumbnailUrl,
                            contentDescriptionValue = AutomationID.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_CON_IMAGES_IMG_NUM_OF_IMAGE.applyValue(
                                mapOf(
                                    "{# of item}" to "$index",
                                    "{# of image}" to "$idx",
                                )
                            )
                        )
                    }
                )
            )
        }
    }

    /**
     * Fetches at once unless the common resources are still loading. In that case it waits for the
     * status to change and then fetches.
     */
    fun fetchIfReady(viewLifecycleOwner: LifecycleOwner) {
        viewModelScope.launch {
            val currentStatus = commonResourceManager.isResourceUpdated.distinctUntilChanged()

            // Any status other than loading, null included, takes the else branch and fetches
            // straight away.
            when (currentStatus.value) {
                CommonResourceStatus.loading -> {
                    _isLoading.value = true
                    // The observer stays registered for the view's lifecycle. Every later change
                    // to a non-loading status, as let through by distinctUntilChanged, triggers
                    // another fetch.
                    currentStatus.observe(viewLifecycleOwner) {
                        when (it) {
                            CommonResourceStatus.loading -> {
                                //do nothing
                            }

                            else -> {
                                // Marks the resources ready before the fetch starts. getOrderList
                                // launches its own coroutine, so this returns without waiting for
                                // the orders.
                                viewModelScope.launch {
                                    _didResourceReady.value = true
                                    getOrderList()
                                }
                            }
                        }
                    }
                }

                else -> {
                    viewModelScope.launch {
                        getOrderList()
                    }
                }
            }
        }
    }


    /**
     * Does nothing when listingId is null. A missing local config raises an exception that is
     * caught here along with any other Exception, so the store property URL stays unchanged and
     * the caller sees no error.
     */
    fun invalidateStoreRelatedLocalise(listingId: String?) {
        viewModelScope.launch {
            if (listingId != null) {
                try {
                    val config = commerceResourceManager.configProductListUseCase.getLocalConfig(
                        listingId
                    ) ?: throw IllegalArgumentException("Configuration not found")
                    commonResourceManager.setStorePropertyUrl(config.storePropertyUrl)
                    Result.Success(Unit)
                } catch (e: Exception) {
                    Result.Failure(e)
                }
            }
        }
    }

    /**
     * Needs the Application in the creation extras, or checkNotNull throws IllegalStateException.
     * The application must implement CommonsComponentProvider and its applicationContext must
     * implement HKDLCommerceComponentProvider, or the casts throw ClassCastException.
     */
    companion object {
        val Factory = viewModelFactory {
            initializer {
                val app = checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                val commonComponent = (app as CommonsComponentProvider).getCommonsComponent()
                val hkdlCommerceComponent = (app.applicationContext as HKDLCommerceComponentProvider).hKDLCommerceComponent
                OrderHistoryViewModel(
                    applicationContext = app.applicationContext,
                    commonResourceManager = hkdlCommerceComponent.commonResourceManager,
                    commerceResourceManager = hkdlCommerceComponent.commerceResourceManager,
                    analyticsTracker = AnalyticsTracker(commonComponent.getAnalyticsHelper()),
                )
            }
        }
    }
}
