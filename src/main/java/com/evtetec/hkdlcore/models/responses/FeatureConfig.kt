/*
 * Maps feature flags, countdowns and limits from upper-case JSON keys onto typed Kotlin fields
 * through Gson's SerializedName.
 */
package com.evtetec.hkdlcore.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Fields with no default must be passed in; decimalPlace, httpRequestTimeoutInSec and
 * productOrderApiVersion take 0, 30 and v1 when the constructor leaves them out, and
 * productOrderApiVersion and useVoucher are var, so they can change after creation.
 */
data class FeatureConfig(

    @SerializedName("APP_OTP_COUNTDOWN")
    val appOtpCountDown: Int,

    @SerializedName("APP_QR_COUNTDOWN")
    val appQrCountDown: Int,

    @SerializedName("APP_APPLE_PAY_TIMEOUT")
    val appApplePayTimeout: Int,

    @SerializedName("MAX_PRODUCTS_PER_ORDER")
    val maxProductsPerOrder: Int,

    @SerializedName("ENABLE_MINI_GAME")
    val enableMiniGame: Boolean,

    @SerializedName("ENABLE_DSP")
    val enableDSP: Boolean,

    @SerializedName("ENABLE_DPA")
    val enableDpa: Boolean,

    @SerializedName("HIDE_OLD_PURCHASES_AFTER_DAY")
    val hideOldPurchasesAfterDay: Int,

    @SerializedName("DECIMAL_PLACE")
    val decimalPlace: Int? = 0,

    @SerializedName("HTTP_REQUEST_TIMEOUT_IN_SEC")
    val httpRequestTimeoutInSec: Int? = 30,

    @SerializedName("PRODUCT_ORDER_API_VERSION")
    var productOrderApiVersion: String? = "v1",

    @SerializedName("USE_VOUCHER")
    var useVoucher: Boolean)
