/*
 * Maps a product list resource status to a view-model reaction. On SUCCESS, and on FAILURE when
 * the entry point is CHECKOUT, it parses the product list from the resource manager's JSON and
 * calls isResourceReady only if that parse does not throw; a thrown error shows the system error
 * view instead. Any other status does nothing.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import com.evtetec.commerce.hkdlcommercelib.di.manager.EntryPoint
import com.evtetec.commerce.hkdlcommercelib.di.manager.ProductListResourceStatus
import com.evtetec.commerce.hkdlcommercelib.extensions.getProductListFromJsonWithException
import kotlinx.coroutines.CoroutineScope

internal fun handleResourceStatus(
    scope: CoroutineScope,
    status: ProductListResourceStatus,
    model: OnePlatformListViewModel,
    isResourceReady: () -> Unit
) {
    when (status) {
        ProductListResourceStatus.SUCCESS -> runCatching { model.commerceResourceManager.getProductListFromJsonWithException() }.onSuccess {
            isResourceReady()
        }.onFailure { model.showSystemErrorView() }
        ProductListResourceStatus.FAILURE -> {
            with(status) {
                // entryPoint is read from the status through with; any FAILURE outside checkout
                // goes straight to the error view without trying a parse.
                when (entryPoint) {
                    EntryPoint.CHECKOUT -> {
                        runCatching { model.commerceResourceManager.getProductListFromJsonWithException() }
                            .onSuccess {
                                isResourceReady()
                            }.onFailure { model.showSystemErrorView() }
                    }
                    else -> model.showSystemErrorView()
                }
            }
        }
        else -> {}
    }
}
