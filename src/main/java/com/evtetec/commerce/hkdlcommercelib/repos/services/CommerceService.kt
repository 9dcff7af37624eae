/*
 * Lazily builds two Retrofit clients from HKDLRetrofitManager, each with the commerce enum
 * adapters added, and creates each service interface on first access. Static assets use
 * udsWithoutA2S, and every other service uses uds. getOrderList turns OrderService.list into a
 * blocking call that either returns a rebuilt response or throws. a2sToken fetches the auth token
 * once per instance.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.services

import com.evtetec.commerce.hkdlcommercelib.extensions.addCommerceEnumAdapters
import com.evtetec.commerce.hkdlcommercelib.models.responses.BaseServiceListResponseAkamai
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderListResponse
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager
import com.evtetec.hkdlcore.networks.AuthTokenManager
import com.evtetec.wdpro.httpclient.HttpStatusException
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class CommerceService @Inject constructor(
    private val authTokenManager: AuthTokenManager,
    private val retrofitManager: HKDLRetrofitManager
) {

    /**
     * Building the client is deferred until a service that needs it is first read. Kotlin's
     * default lazy is synchronized, so only one client is built even with concurrent readers.
     */
    private val uds by lazy {
        retrofitManager.uds {
            it.addCommerceEnumAdapters()
        }
    }

    private val udsWithoutA2S by lazy {
        retrofitManager.udsWithoutA2S {
            it.addCommerceEnumAdapters()
        }
    }


    val staticAssetsWithoutA2S: StaticAssetsService by lazy {
        udsWithoutA2S.create(StaticAssetsService::class.java)
    }

    val product: ProductService by lazy {
        uds.create(ProductService::class.java)
    }

    val order: OrderService by lazy {
        uds.create(OrderService::class.java)
    }

    val basket: BasketService by lazy {
        uds.create(BasketService::class.java)
    }

    val myPurchase: MyPurchaseService by lazy {
        uds.create(MyPurchaseService::class.java)
    }

    val voucher: VoucherService by lazy {
        uds.create(VoucherService::class.java)
    }

    /**
     * The order list that RemoteOrderListDataSource reads: a blocking call (the order history runs
     * it on the IO dispatcher). An unsuccessful answer throws HttpStatusException with its status
     * and error body, which the history's view model reads (401 ends the session).
     */
    fun getOrderList(
        profileSession: String,
        productType: String?,
        productSubType: String?,
        salesChannel: String?,
        createdDatetimeFrom: String
    ): BaseServiceListResponseAkamai<OrderListResponse> {
        val response = runBlocking {
            order.list(profileSession, productType, productSubType, salesChannel, createdDatetimeFrom)
        }
        val body = response.body()
        // A successful status with a null body is treated like a failure, so callers never receive
        // a null body.
        if (!response.isSuccessful || body == null) {
            throw HttpStatusException(response.code(), response.message(), response.errorBody()?.string())
        }
        // The result is a new object built from just these three fields of the body.
        return BaseServiceListResponseAkamai(body.lastUpdatedTime, body.conversationId, body.data)
    }

    /**
     * Blocks the reading thread on first access, and the token is then cached for this instance.
     * If authToken throws, nothing is cached and the next read tries again.
     */
    val a2sToken by lazy { runBlocking { authTokenManager.authToken() } }
}
