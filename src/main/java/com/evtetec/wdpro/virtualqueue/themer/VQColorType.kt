/*
 * Five color keys, all prefixed Redeem, with no fields or methods.
 */
package com.evtetec.wdpro.virtualqueue.themer

enum class VQColorType {
    RedeemBgEndColor,
    RedeemBgStartColor,
    RedeemBgTextColor,
    RedeemPlaceholderBgColor,
    RedeemPlaceholderIconColor
}
