/*
 * Keeps one listing's basket in sync with the local database and exposes it to the UI. In init,
 * the basket DAO's live list for the listing is observed, and every emission is dispatched as a
 * Load input. That input becomes a Load output, which consume splits into available and
 * unavailable items. Write inputs (add, modify, remove, mark unavailable) are reduced by launching
 * an IO job against the DAO and returning Done, so the shown state changes only when the database
 * emits again. Lookup inputs are resolved in consume against the current basketItems, and the
 * nested ViewModel derives request items and totals from that list.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.basket

import android.app.Application
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.commerceDatabase
import com.evtetec.commerce.hkdlcommercelib.extensions.commerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.commonResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.launchIOJob
import com.evtetec.commerce.hkdlcommercelib.extensions.toProductItemSelection
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateProductDetail
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateProductItem
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderCreateProductItem
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.viewmodels.HKDLBaseViewModel
import java.util.Date

/**
 * listingsId is used only in init, to choose which basket rows are observed.
 */
class DPABasketViewModel(application: Application, listingsId: String) :
    HKDLBaseViewModel<DPABasketViewModel.Input, DPABasketViewModel.Output, DPABasketViewModel.ViewModel>(application) {

    sealed class Input {
        data class Add(val entity: BasketItemEntity) : Input()
        data class Modify(
            val entityId: Int, val quantity: Int,
            val eventId: Int, val showtime: Date?
        ) : Input()

        /**
         * The ids arrive as strings and are parsed to Int in reduce.
         */
        data class UpdateUnavailable(val entityIds: List<String>) : Input()
        data class Remove(val id: Int) : Input()
        data class RemoveUnavailableItems(val listingsId: String) : Input()
        data class RemoveAll(val listingsId: String) : Input()
        data class Load(val items: List<BasketItemEntity>) : Input()

        /**
         * reduce just copies the fields into an output; consume does the lookup.
         */
        data class RetrieveBasketIdAndQuantityForProduct(val productId: String, val eventId: Int) :
            Input()

        data class RetrieveBasketItemById(val id: Int) : Input()
    }

    sealed class Output {
        object Done : Output()
        data class Load(val items: List<BasketItemEntity>) : Output()
        data class RetrieveBasketQuantityForProduct(val productId: String, val eventId: Int) : Output()
        data class RetrieveBasketItem(val id: Int) : Output()
    }

    /**
     * The three counters hold -1 until a RetrieveBasketQuantityForProduct output is consumed, and
     * basketItemIdWithProductAndEventId falls back to -1 when nothing matches.
     */
    data class ViewModel(
        var basketItems: List<BasketItemEntity> = emptyList(),
        var unavailableItems: List<BasketItemEntity> = emptyList(),
        var commonResourceManager: HKDLCommonResourceManager,
        var commerceResourceManager: HKDLCommerceResourceManager,
        var quantityWithProductId: Int = -1,
        var quantityWithProductAndEventId: Int = -1,
        var basketItemIdWithProductAndEventId: Int = -1,
        var selectedItem: BasketItemEntity? = null
    ) {

        /**
         * Builds one request item per available basket item, with the basket id as a string and
         * the product signature, or an empty string when the product lookup returns null. Prices
         * come from the looked-up selection, e.g. unitPrice 12.5 with quantity 3 gives unit price
         * 12.5 and subtotal 37.5. A failed lookup leaves both at 0.0 while the basket quantity is
         * still sent.
         */
        fun getBasketApiProductList(): List<BasketCreateProductItem> {
            return basketItems.map {
                val product = it.toProductItemSelection(commerceResourceManager)

                var finalPrice = 0.0
                var totalPrice = 0.0
                if (product != null) {
                    finalPrice = product.product.unitPrice
                    totalPrice = product.product.unitPrice * product.quantity
                }
                // An eventID of -1 marks an item with no event, which gets an empty detail list.
                val eventDetail =
                    if (it.eventID != -1) listOf(
                        BasketCreateProductDetail(
                            it.productId, it.eventID
                        )
                    ) else emptyList()
                BasketCreateProductItem(
                    it.id.toString(),
                    product?.product?.signature ?: "",
                    eventDetail,
                    it.quantity,
                    finalPrice,
                    subTotalAmount = totalPrice
                )
            }
        }

        /**
         * Uses the same unitPrice times selection-quantity rule as the request items, so items
         * whose product lookup fails add nothing; unavailable items are never counted because they
         * are kept out of basketItems.
         */
        fun getTotalAmount(): Double {
            var amount = 0.0
            basketItems.forEach {
                val product = it.toProductItemSelection(commerceResourceManager)
                if (product != null) {
                    amount += (product.product.unitPrice * product.quantity)
                }
            }
            return amount
        }

        /**
         * Sums the stored quantities of available items only, e.g. quantities 2 and 3 give 5.
         */
        fun getTotalItems(): Int {
            var totalItems = 0
            basketItems.forEach {
                totalItems += it.quantity
            }
            return totalItems
        }

        /**
         * The limit counts as reached when equal, e.g. a maximum of 10 with 10 items returns true.
         */
        fun isMaxItems(): Boolean {
            return getTotalItems() >= commonResourceManager.featureConfig.maxProductsPerOrder
        }
    }

    /**
     * Built once in init and returned on every getDefaultViewModel call; consume mutates the
     * instance it receives rather than copying it.
     */
    private val defaultViewModel: ViewModel

    init {
        // Observe live data of basket items and its changes
        val data = commerceDatabase().basketDao().list(listingsId)
        // The view model is its own lifecycle owner here, and each change to the listing's rows
        // re-dispatches the whole list.
        data.observe(this) {
            dispatch(Input.Load(it))
        }

        defaultViewModel =
            ViewModel(
                emptyList(),
                emptyList(),
                commonResourceManager(),
                commerceResourceManager()
            )
    }

    /**
     * The callback is tied to the dispatch, and reduce returns Done right after launching the
     * insert job.
     */
    fun addItemToBasket(basket: BasketItemEntity, callback: () -> Unit) {
        dispatch(Input.Add(basket)) {
            callback()
        }
    }

    /**
     * Only quantity, eventID and showtime are taken from the given entity; entityId chooses the
     * row to update.
     */
    fun modifyBasketItem(entityId: Int, basket: BasketItemEntity, callback: () -> Unit) {
        dispatch(
            Input.Modify(
                entityId,
                basket.quantity,
                basket.eventID,
                basket.showtime
            )
        ) {
            callback()
        }
    }

    /**
     * Each order item's referenceId is forwarded as a string id to mark as unavailable.
     */
    fun updateUnavailableItems(items: List<OrderCreateProductItem>, callback: () -> Unit) {
        val ids: List<String> = items.map {
            it.referenceId
        }
        dispatch(Input.UpdateUnavailable(ids)) {
            callback()
        }
    }

    override fun ViewModel.consume(output: Output): ViewModel {
        val model = this
        when (output) {
            Output.Done -> {
                // Do nothing
            }
            is Output.Load -> {
                // Each load fully replaces both lists, and every entity lands in exactly one of
                // them according to isAvailable.
                model.basketItems = ArrayList(output.items.filter { it.isAvailable })
                model.unavailableItems = ArrayList(output.items.filter { !it.isAvailable })
            }
            is Output.RetrieveBasketItem -> {
                // selectedItem becomes null when the id is not among the available items.
                model.selectedItem = model.basketItems.filter {
                    it.id == output.id
                }.firstOrNull()
            }
            is Output.RetrieveBasketQuantityForProduct -> {
                // Example: available items (P, event 1, qty 2) and (P, event 2, qty 3), queried
                // with P and event 1, give quantityWithProductId 5, quantityWithProductAndEventId
                // 2 and the id of the first item.
                model.quantityWithProductId = model.basketItems.filter {
                    it.productId == output.productId
                }.sumBy { it.quantity }
                val basketItemsWithEventId = model.basketItems.filter {
                    it.productId == output.productId && it.eventID == output.eventId
                }
                model.quantityWithProductAndEventId =
                    basketItemsWithEventId.sumBy { it.quantity }
                model.basketItemIdWithProductAndEventId = basketItemsWithEventId.firstOrNull()?.id ?: -1
            }
        }

        return model
    }

    override fun getDefaultViewModel(): ViewModel {
        return defaultViewModel
    }

    override suspend fun Input.reduce(): Output {
        val input = this
        when (input) {
            is Input.Add -> {
                // The DAO write runs in an IO job and Done is returned without waiting for it; the
                // new rows come back through the observer as a Load.
                launchIOJob {
                    commerceDatabase().basketDao().insert(input.entity)
                }
                return Output.Done
            }
            is Input.Remove -> {
                launchIOJob {
                    commerceDatabase().basketDao().remove(input.id)
                }
                return Output.Done
            }
            is Input.RemoveUnavailableItems -> {
                launchIOJob {
                    commerceDatabase().basketDao().removeUnavailableItems(input.listingsId)
                }
                return Output.Done
            }
            is Input.RemoveAll -> {
                launchIOJob {
                    commerceDatabase().basketDao().removeAll(input.listingsId)
                }
                return Output.Done
            }
            is Input.Load -> {
                // No state is computed here; consume splits the list.
                return Output.Load(input.items)
            }
            is Input.RetrieveBasketIdAndQuantityForProduct -> {
                return Output.RetrieveBasketQuantityForProduct(input.productId, input.eventId)
            }
            is Input.Modify -> {
                launchIOJob {
                    commerceDatabase().basketDao().updateTimeslotQuantityByEntityId(
                        input.entityId,
                        input.quantity,
                        input.eventId,
                        input.showtime
                    )
                }
                return Output.Done
            }
            is Input.UpdateUnavailable -> {
                launchIOJob {
                    input.entityIds.forEach {
                        // An id that cannot be parsed stays -1, and updateUnavailable is still
                        // called with it.
                        var itemId = -1
                        try {
                            itemId = it.toInt()
                        } catch (e: NumberFormatException) {
                            //Do nothing
                        }
                        commerceDatabase().basketDao().updateUnavailable(itemId)
                    }

                }
                return Output.Done
            }
            is Input.RetrieveBasketItemById -> {
                // The item is looked up only among available basketItems when consume runs.
                return Output.RetrieveBasketItem(input.id)
            }
        }
    }
}
