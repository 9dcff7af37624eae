package com.evtetec.commerce.hkdlcommercelib.features.voucher

/**
 * Functional object that maps the boolean args to Pair<Boolean?, Boolean>
 */
internal class CameraPermissionPairTransform {
    /**
     * Keeps a null permission in first, so the handler can ignore unknown state.
     */
    suspend operator fun invoke(hasPermission: Boolean?, temporarilyDenied: Boolean) = hasPermission to temporarilyDenied
}
