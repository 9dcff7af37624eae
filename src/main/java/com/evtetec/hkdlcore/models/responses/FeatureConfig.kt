package com.evtetec.hkdlcore.models.responses

import aw.c_2

/**
 * useVoucher has no default but follows defaulted parameters, so callers pass every argument or
 * name it. Reassigning either var changes equals and hashCode.
 */
data class FeatureConfig(

    @c_2("APP_OTP_COUNTDOWN")
    val appOtpCountDown: Int,

    @c_2("APP_QR_COUNTDOWN")
    val appQrCountDown: Int,

    @c_2("APP_APPLE_PAY_TIMEOUT")
    val appApplePayTimeout: Int,

    @c_2("MAX_PRODUCTS_PER_ORDER")
    val maxProductsPerOrder: Int,

    @c_2("ENABLE_MINI_GAME")
    val enableMiniGame: Boolean,

    @c_2("ENABLE_DSP")
    val enableDSP: Boolean,

    @c_2("ENABLE_DPA")
    val enableDpa: Boolean,

    @c_2("HIDE_OLD_PURCHASES_AFTER_DAY")
    val hideOldPurchasesAfterDay: Int,

    @c_2("DECIMAL_PLACE")
    val decimalPlace: Int? = 0,

    @c_2("HTTP_REQUEST_TIMEOUT_IN_SEC")
    val httpRequestTimeoutInSec: Int? = 30,

    @c_2("PRODUCT_ORDER_API_VERSION")
    var productOrderApiVersion: String? = "v1",

    @c_2("USE_VOUCHER")
    var useVoucher: Boolean)
