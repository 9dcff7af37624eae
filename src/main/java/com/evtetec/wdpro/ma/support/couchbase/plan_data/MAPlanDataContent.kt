/*
 * Plain data model of plan data: products, each with guest identifiers, and entitlements, each
 * with products that carry feature lists.
 */
package com.evtetec.wdpro.ma.support.couchbase.plan_data

data class MAPlanDataContent(
    val products: List<MAPlanDataProduct>,
    val entitlements: List<MAEntitlementsData>
) {
    data class MAPlanDataProduct(
        val id: String,
        val type: String,
        val subtype: String,
        val date: String,
        val guestIdentifiers: List<MAPlanDataGuestIdentifier>
    )

    data class MAPlanDataGuestIdentifier(
        val id: String,
        val type: String
    )

    /**
     * Every field in the entitlement classes is nullable, while product and guest identifier
     * fields are declared non-null.
     */
    data class MAEntitlementsData(
        val entitlementType: String?,
        val levelNProducts: List<MAEntitlementsProduct>?
    ) {
        data class MAEntitlementsProduct(
            val type: String?,
            val features: List<Feature>?
        ) {
            data class Feature(
                val type: String?
            )
        }
    }
}
