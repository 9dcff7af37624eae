/*
 * Defines a closed set of analytics actions, each a singleton object carrying a fixed string in
 * value.
 */
package com.evtetec.commerce.hkdlcommercelib.constants

/**
 * Being sealed, a when over AnalyticsAction can cover every action without an else branch.
 */
sealed class AnalyticsAction(val value: String) {
    object MyBasketClearAll : AnalyticsAction("myBasketClearAll")
    object CancelBasketClear : AnalyticsAction("cancelBasketClear")
    object ContinueBasketClear : AnalyticsAction("continueBasketClear")
    object MyBasketDelete : AnalyticsAction("myBasketDelete")
    object MyBasketUpdateItem : AnalyticsAction("myBasketUpdateItem")
    object LinkTableNow : AnalyticsAction("linkTableNow")
    object EnhanceMealSelect : AnalyticsAction("enhanceMealSelect")
    object EnhanceMealPlus : AnalyticsAction("enhanceMealPlus")
}
