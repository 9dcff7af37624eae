/*
 * A closed set of entry points into order history, each carrying a fixed name string.
 */
package com.evtetec.commerce.hkdlcommercelib.features.order

internal sealed class OrderHistoryEntryPoint(val name: String) {

    object Checkout : OrderHistoryEntryPoint("CHECKOUT")

    object Deeplink : OrderHistoryEntryPoint("DEEPLINK")
}
