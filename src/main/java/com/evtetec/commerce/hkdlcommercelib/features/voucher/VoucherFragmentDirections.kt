/*
 * Builds the argument-free navigation action from the voucher screen to the voucher info screen;
 * the private constructor leaves the companion as the only way in.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.evtetec.commerce.hkdlcommercelib.R

class VoucherFragmentDirections private constructor() {
    companion object {
        fun actionVoucherFragmentToVoucherInfoFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_voucherFragment_to_voucherInfoFragment)
    }
}
