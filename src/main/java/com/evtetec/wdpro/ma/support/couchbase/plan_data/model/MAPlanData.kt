/*
 * Mirrors the stored plan-data document as decoded by a Gson-based deserializer. It has a list of
 * invoice entries and a list of entitlement entries. Every field is nullable because any of them
 * may be absent; the mapper supplies defaults or passes nulls on.
 */
package com.evtetec.wdpro.ma.support.couchbase.plan_data.model

class MAPlanData(
    val titusInvoiceData: List<TitusInvoiceData>?,
    val levelnEntitlementsData: List<EntitlementsData>?
) {

    /**
     * One invoice entry. The date and guest ids sit here, beside the product rather than inside
     * it.
     */
    data class TitusInvoiceData(
        val productDate: String?,
        val productEndDate: String?,
        val guestIds: List<Guest>?,
        val product: Product?
    ) {

        data class Guest(val type: String?, val value: String?)
        data class Product(
            val name: String?,
            val productId: String?,
            val productType: String?,
            val productSubtype: String?
        )
    }

    /**
     * One entitlement entry. Its products and their features are nested lists that may each be
     * null.
     */
    data class EntitlementsData(
        val entitlementType: String?,
        val levelNProducts: List<Product>?
    ) {

        data class Product(
            val type: String?,
            val features: List<Feature>?
        ) {

            data class Feature(
                val type: String?
            )
        }
    }
}
