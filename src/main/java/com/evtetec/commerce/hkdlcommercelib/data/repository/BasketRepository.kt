/*
 * Exposes basket reads, removals, readiness and rollback for a listing by passing each call
 * unchanged to the injected LocalBasketDataSource, which holds all basket state. Every method is
 * synchronous, so the caller picks the thread. listingsId scopes each call except
 * getAllBasketProductList and removeItems.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalBasketDataSource
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemWithItemOptionGroupEntity
import javax.inject.Inject

class BasketRepository
    @Inject
    constructor(
        private val localBasketDataSource: LocalBasketDataSource,
    ) {
        fun getAllBasketProductList(): List<BasketItemEntity> = localBasketDataSource.getAllBasketProductList()

        // productId defaults to null and is passed through as given; how a null narrows the query
        // is left to the data source.
        fun getBasketItems(
            listingsId: String,
            productId: String? = null,
        ): List<BasketItemWithItemOptionGroupEntity> = localBasketDataSource.getBasket(listingsId, productId)

        fun getBasketProductList(listingsId: String): List<BasketItemEntity> = localBasketDataSource.getBasketProductList(listingsId)

        fun readyBasket(listingsId: String) {
            localBasketDataSource.readyBasket(listingsId)
        }

        fun removeAll(listingsId: String) {
            localBasketDataSource.removeAll(listingsId)
        }

        // Targets rows by their integer entity ids rather than by listingsId.
        fun removeItems(entityIds: List<Int>) {
            localBasketDataSource.removeItems(entityIds)
        }

        fun removeUnavailableItems(listingsId: String) {
            localBasketDataSource.removeUnavailableItems(listingsId)
        }

        fun rollBackBasket(listingsId: String) {
            localBasketDataSource.rollBackBasket(listingsId)
        }

        fun count(listingsId: String): Int = localBasketDataSource.count(listingsId)
    }
