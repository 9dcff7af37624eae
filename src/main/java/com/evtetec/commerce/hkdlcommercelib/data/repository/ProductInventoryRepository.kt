/*
 * Builds a product's timeslot groups from the remote inventory response. Each point of interest
 * becomes a ProductTimeslotGroup and each of its timeslots becomes a ProductTimeslot.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteProductInventoryDataSource
import com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity.ProductTimeslot
import com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity.ProductTimeslotGroup
import javax.inject.Inject

class ProductInventoryRepository
    @Inject
    constructor(
        private val remoteProductInventoryDataSource: RemoteProductInventoryDataSource,
    ) {
        suspend fun getProductTimeslotGroupList(productId: String): List<ProductTimeslotGroup> {
            // A null response and an unavailable product both give an empty list, so callers
            // cannot tell them apart from a product that has no timeslots.
            val response = remoteProductInventoryDataSource.inventory(productId) ?: return emptyList()
            return if (!response.available) {
                emptyList()
            } else {
                // Groups and timeslots keep the response's order. eventId is turned into its
                // string form, so the number 42 becomes "42", while from and to are copied
                // unchanged.
                response.poiList
                    .map { productTimeslotGroup ->
                        ProductTimeslotGroup(
                            productTimeslotGroup.poiCode,
                            productTimeslotGroup.timeslots
                                .map { timeslot ->
                                    ProductTimeslot(
                                        timeslot.eventId.toString(),
                                        timeslot.from,
                                        timeslot.to,
                                    )
                                },
                        )
                    }
            }
        }
    }
