/*
 * Loads the signed-in user's order history and turns it into UI rows. Either input makes reduce
 * mark a fetch on the current state, call the v2 order list with the login token, and map the
 * entries to OrderList. Consume then stores that list and clears the flag.
 */
package com.evtetec.commerce.hkdlcommercelib.features.order

import android.app.Application
import com.evtetec.commerce.hkdlcommercelib.extensions.asSuccessOrThrow
import com.evtetec.commerce.hkdlcommercelib.extensions.commerceService
import com.evtetec.commerce.hkdlcommercelib.extensions.dpaSafeApiCall
import com.evtetec.commerce.hkdlcommercelib.extensions.getLoginToken
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderListV2Response
import com.evtetec.commerce.hkdlcommercelib.models.ui.OrderList
import com.evtetec.hkdlcore.viewmodels.HKDLBaseViewModel

class OrderHistoryViewModel(application: Application) : HKDLBaseViewModel<OrderHistoryViewModel.Input, OrderHistoryViewModel.Output, OrderHistoryViewModel.ViewModel>(application) {

    /**
     * State kept by the base view model; orders stays null until the first Orders output is
     * consumed.
     */
    data class ViewModel(
        var isFetchingOrderList: Boolean = false,
        var orders: List<OrderList>? = null,
        var page: Int = 0
    )


    sealed class Output {
        class Orders(val data: List<OrderList>): Output()
    }

    sealed class Input {
        object FetchNext: Input()
        object Refresh: Input()
    }

    // Entries that are not OrderListV2Response are skipped
    private fun createOrderListByApiResponse(orderListResponse: List<Any>): List<OrderList> {
        return orderListResponse.filterIsInstance<OrderListV2Response>().map {
            OrderList(
                orderId=it.orderId,
                created=it.createdDatetime,
                amount=it.price,
                itemQuantity=it.itemCount,
                status=it.status
            )
        }
    }

    private suspend fun getOrderListApi(): List<Any> {
        // asSuccessOrThrow turns a failed call into an exception, so reduce produces no Orders
        // output in that case.
        return dpaSafeApiCall(fragment) { commerceService().order.v2List(loginToken, "MOBILE_APP") }
            .asSuccessOrThrow()
            .data
    }

    override fun ViewModel.consume(output: Output): ViewModel {
        if (output is Output.Orders) {
            // Replaces the list rather than appending to it, so both FetchNext and Refresh leave
            // only the latest response's orders.
            orders = output.data
            isFetchingOrderList = false
        }
        return this
    }


    override val defaultViewModel: ViewModel by lazy { ViewModel() }

    override suspend fun Input.reduce(): Output = when (this) {
        Input.FetchNext,Input.Refresh -> {
            // Set on the current state before the suspending call; only consume clears it.
            current.isFetchingOrderList = true
            getOrderListApi().let {
                Output.Orders(
                    createOrderListByApiResponse(it)
                )
            }
       }
    }
}
