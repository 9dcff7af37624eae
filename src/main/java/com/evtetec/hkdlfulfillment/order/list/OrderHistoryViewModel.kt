/*
 * Loads a user's order history into state flows for a screen to observe, and turns failures into
 * an empty state, an error state or a one-off error event. fetchIfReady waits until the shared
 * common resources stop loading, marks resources ready, then calls loadOrderList. loadOrderList
 * reads the order filters from the UI config, asks the order list use case for orders, and maps
 * each response into a display model with accessibility descriptions. Each load rewrites the list,
 * the empty state and the loading flag, while errors the screen must act on itself go through a
 * buffered channel. The companion factory builds the view model from the application's component
 * providers.
 */
package com.evtetec.hkdlfulfillment.order.list

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.injection.FulfillmentResourceManager
import app.injection3.ComponentHolder
import app.resources.ResourcesProvider
import app.resources.UiElementId
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import com.evtetec.hkdlfulfillment.model.EmptyStateType
import com.evtetec.hkdlfulfillment.model.OrderList
import com.evtetec.hkdlfulfillment.model.OrderListResponse
import com.evtetec.hkdluilib.view.imagecard.ImageCardDisplayModel
import com.evtetec.hkdluilib.view.imagecard.ImageCardListDisplayModel
import com.evtetec.wdpro.ma.services.commons.joinWithCommas
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.replacePlaceholders

/**
 * Built either by injection or by the companion factory, which supplies each dependency from the
 * application's providers.
 */
class OrderHistoryViewModel @Inject constructor(
    private val coreComponent: HKDLCoreComponentProvider,
    val commonResourceManager: HKDLCommonResourceManager,
    private val commerceResourceManager: FulfillmentResourceManager,
    private val maintenanceUseCase: MaintenanceUseCase,
    val analyticsTracker: AnalyticsTracker
) : ViewModel() {
    private val _orderList = MutableStateFlow<List<OrderList>>(emptyList())
    val orderList: StateFlow<List<OrderList>> = _orderList
    private val _emptyViewState = MutableStateFlow<EmptyStateType?>(null)
    val emptyViewState: StateFlow<EmptyStateType?> = _emptyViewState

    private val _resourcesReady = MutableStateFlow(false)
    val resourcesReady: StateFlow<Boolean> = _resourcesReady

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading
    /**
     * A buffered channel rather than a state flow, so an error sent while nothing collects waits
     * for the next collector, and each error is received once instead of being replayed to later
     * collectors.
     */
    private val errorChannel = Channel<CustomError>(Channel.BUFFERED)
    val errorEvent: Flow<CustomError> = errorChannel.receiveAsFlow()

    /**
     * Copies each order's fields and builds content descriptions from zero-based positions. For
     * example, the third order with two thumbnails fills the item placeholder with "2" and the
     * image placeholders with "0" and "1". An order with no thumbnail URLs gets an empty image
     * list.
     */
    private fun toOrderModels(orderListResponse: List<OrderListResponse>): List<OrderList> {
        return orderListResponse.mapIndexed { index, order ->
            OrderList(
                orderId = order.orderId,
                createdDatetime = order.createdDatetime,
                price = order.price,
                itemCount = order.itemCount,
                status = order.status,
                imageListDisplayModel = ImageCardListDisplayModel(
                    contentDescriptionValue =
                    UiElementId.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_CON_IMAGES.replacePlaceholders(
                        mapOf("{# of item}" to index.toString())
                    ),
                    itemList = order.thumbnailUrls.mapIndexed { imgIndex, vendorImageUrl ->
                        ImageCardDisplayModel(
                            contentDescriptionValue = UiElementId.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_CON_IMAGES_IMG_NUM_OF_IMAGE.replacePlaceholders(
                                mapOf(
                                    "{# of item}" to index.toString(),
                                    "{# of image}" to imgIndex.toString()
                                )
                            ),
                            url = vendorImageUrl
                        )
                    }
                )
            )
        }
    }

    /**
     * Each call launches a new coroutine that does its work and writes the state flows on the IO
     * dispatcher. Calls can overlap, and the one that finishes last sets the final state.
     */
    fun loadOrderList() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                _isLoading.value = true
                // Cleared first, so that an error state chosen below is always emitted anew.
                _emptyViewState.value = null
                kotlin.runCatching {
                    val config = commerceResourceManager.onePlatformUi.uiConfig

                    // Without a UI config, no request is made. The list has just been emptied, so
                    // this branch always ends in the empty-history state.
                    if (config == null) {
                        _orderList.value = emptyList()
                        _isLoading.value = false
                        _emptyViewState.value = if (_orderList.value.isNullOrEmpty()) {
                            EmptyStateType.OrderHistoryListEmpty
                        } else {
                            null
                        }
                    } else {
                        // Each non-empty filter list is joined by joinWithCommas into one string
                        // argument. An empty list is passed as null rather than as an empty joined
                        // value.
                        val status =
                            if (config.orders.productType.isNotEmpty()) {
                                config.orders.productType.joinWithCommas()
                            } else {
                                null
                            }

                        val ids =
                            if (config.orders.productSubType.isNotEmpty()) {
                                config.orders.productSubType.joinWithCommas()
                            } else {
                                null
                            }

                        val category =
                            if (config.orders.salesChannel.isNotEmpty()) {
                                config.orders.salesChannel.joinWithCommas()
                            } else {
                                null
                            }

                        // The request runs inside runCatching, so any exception it throws is
                        // handled by onFailure below. daysSinceCreation is passed on unchanged.
                        val orderList =
                            commerceResourceManager.orderListUseCase.getOrderList(status, ids, category, config.orders.daysSinceCreation)
                        _orderList.value = toOrderModels(orderList)
                        // A successful call that returns no orders shows the empty-history state,
                        // not an error.
                        _emptyViewState.value = if (_orderList.value.isNullOrEmpty()) {
                            EmptyStateType.OrderHistoryListEmpty
                        } else {
                            null
                        }
                    }
                }.onFailure { error ->
                    error.toString()
                    // Any failure clears the list before the empty or error state is chosen, so
                    // earlier results are never shown next to an error. SystemError gets its own
                    // texts back, which an earlier error response may have replaced.
                    _orderList.value = emptyList()
                    EmptyStateType.SystemError.title = EmptyStateType.SystemError.defaultTitle
                    EmptyStateType.SystemError.content = EmptyStateType.SystemError.defaultContent
                    when (error) {
                        is SessionExpiredError -> {
                            // Refetches the profile only while a session token is held.
                            if (commerceResourceManager.profileSessionUseCase.sessionToken != null) {
                                commerceResourceManager.profileSessionUseCase.getProfile()
                            }
                            // During fulfillment maintenance, the system error state is shown in
                            // place of the list. Otherwise the session error goes once through the
                            // channel for the screen to handle.
                            if (maintenanceUseCase.isFulfillmentMaintenance.value) {
                                _emptyViewState.value = EmptyStateType.SystemError
                            } else {
                                errorChannel.send(error)
                            }
                        }
                        is GenericError -> {
                            // When the error carries a response, the title and description
                            // resources for the "order_listing" context replace SystemError's
                            // texts. They are set before the state is emitted, so observers read
                            // the new texts. Without a response, SystemError keeps the default
                            // texts restored above.
                            error.errorResponse?.let { error ->
                                val (titleRes, descriptionRes) =
                                    HKDLCoreApiErrorHelper.getErrorTitleResAndDescriptionRes(error, "order_listing")
                                EmptyStateType.SystemError.title = titleRes
                                EmptyStateType.SystemError.content = descriptionRes
                                _emptyViewState.value = EmptyStateType.SystemError
                            } ?: run {
                                _emptyViewState.value = EmptyStateType.SystemError
                            }
                        }
                        else -> {
                            // handle other exception
                            _emptyViewState.value = EmptyStateType.SystemError
                        }
                    }
                }
                // Reached after both success and failure, because runCatching keeps exceptions
                // from skipping this line.
                _isLoading.value = false
            }
        }
    }

    /**
     * If the common resource status is loading, this raises the loading flag and observes the
     * LiveData for the view's lifecycle. The observer is never removed, so the first non-loading
     * status marks resources ready and starts a load, and so does each later non-loading status.
     * If the status is not loading, the load starts at once.
     */
    fun fetchIfReady(viewLifecycleOwner: LifecycleOwner) {
        viewModelScope.launch {
            val resources = coreComponent.getHKDLCoreComponent().manager().commonResource.isResourceUpdated
            if (resources.value == com.evtetec.hkdlcore.di.managers.CommonResourceStatus.loading) {
                _isLoading.value = true
                resources.observe(viewLifecycleOwner) { status ->
                    if (status != com.evtetec.hkdlcore.di.managers.CommonResourceStatus.loading) {
                        viewModelScope.launch {
                            _resourcesReady.value = true
                            loadOrderList()
                        }
                    }
                }
            } else {
                viewModelScope.launch {
                    _resourcesReady.value = true
                    loadOrderList()
                }
            }
        }
    }

    companion object {
        fun getFactory(): ViewModelProvider.Factory {
            return VIEW_MODEL_FACTORY
        }

        /**
         * Reads the Application from the creation extras, and checkNotNull throws if it is absent.
         * The application must implement ComponentHolder, and its context must implement
         * ResourcesProvider and HKDLCoreComponentProvider, or the casts throw ClassCastException.
         */
        private val VIEW_MODEL_FACTORY = viewModelFactory {
            initializer {
                val application = checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                val appComponent = (application as ComponentHolder).component
                val resourceComponent = (application.applicationContext as ResourcesProvider).getResourceComponent()
                // commerceResourceManager is taken from the resource component's component
                // property. A new AnalyticsTracker is built from the app component's analytics
                // helper for each view model.
                OrderHistoryViewModel(
                    coreComponent = (application.applicationContext as HKDLCoreComponentProvider),
                    commonResourceManager = resourceComponent.commonResourceManager,
                    commerceResourceManager = resourceComponent.component,
                    maintenanceUseCase = (application.applicationContext as HKDLCoreComponentProvider).getHKDLCoreComponent()
                        .manager().maintenanceUseCase,
                    analyticsTracker = AnalyticsTracker(appComponent.analyticsHelper)
                )
            }
        }
    }
}
