package com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer

import a1.k_2

import androidx.compose.runtime.Composable

// Composable lambda used by ApplyOfferSectionCompose, invoked with all default arguments.
internal val applyOfferSectionLambda: @Composable () -> Unit = @Composable {
    k_2.a.a()
}
