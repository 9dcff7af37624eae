/*
 * Base for banner message types, where withRetry decides whether BannerFactory adds a retry
 * action.
 */
package com.evtetec.wdpro.ma.support.banner

open class BaseBannerMessageType(
    val withRetry: Boolean
)
