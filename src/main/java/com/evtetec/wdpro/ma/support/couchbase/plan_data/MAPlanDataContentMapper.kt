/*
 * Converts a raw plan-data document into the content model used by the rest of the module. Invoice
 * entries become products, and entitlement entries become entitlements. Missing strings in
 * products become "", while entitlement fields keep their nulls.
 */
package com.evtetec.wdpro.ma.support.couchbase.plan_data

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.couchbase.plan_data.model.MAPlanData
import javax.inject.Inject

class MAPlanDataContentMapper @Inject constructor() : ModelMapper<MAPlanData, MAPlanDataContent> {
    /**
     * A null top-level list becomes an empty list through orEmpty. Nested entitlement lists do not
     * get this treatment: levelNProducts and features stay null when the source is null.
     * productEndDate and Product.name are not carried over.
     */
    override fun map(input: MAPlanData): MAPlanDataContent =
        MAPlanDataContent(
            products = input.titusInvoiceData?.mapNotNull { planDataProduct ->
                planDataProduct.product?.let {
                    // The id, type and subtype come from the nested product, but the date and
                    // guests come from the enclosing invoice entry.
                    MAPlanDataContent.MAPlanDataProduct(
                        id = it.productId ?: "",
                        type = it.productType ?: "",
                        subtype = it.productSubtype ?: "",
                        date = planDataProduct.productDate ?: "",
                        guestIdentifiers = planDataProduct.guestIds?.map { guestId ->
                            MAPlanDataContent.MAPlanDataGuestIdentifier(
                                id = guestId.value ?: "",
                                type = guestId.type ?: ""
                            )
                        }.orEmpty()
                    )
                }
            }.orEmpty(),
            entitlements = input.levelnEntitlementsData?.map { levenNEntitlement ->
                MAPlanDataContent.MAEntitlementsData(
                    entitlementType = levenNEntitlement.entitlementType,
                    levelNProducts = levenNEntitlement.levelNProducts?.map { product ->
                        MAPlanDataContent.MAEntitlementsData.MAEntitlementsProduct(
                            type = product.type,
                            features = product.features?.map { feature ->
                                MAPlanDataContent.MAEntitlementsData.MAEntitlementsProduct.Feature(
                                    type = feature.type
                                )
                            }
                        )
                    }
                )
            }.orEmpty()
        )
}
