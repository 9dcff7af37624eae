/*
 * Pairs a tab title with the composable that draws that tab's page.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

import androidx.compose.runtime.Composable

data class MembershipTabPage(
    val title: String,
    val content: @Composable () -> Unit
)
