/*
 * Swaps a placeholder for "s" when qty exceeds one, otherwise removes it, case-sensitively.
 */
package com.evtetec.wdpro.ma.support.couchbase.extensions

interface MACouchbaseStringExtensions {

    fun String.replacePlurals(qty: Int, template: String = "{plural}") =
        this.replace(template, if (qty > 1) "s" else "", false)
}
