package com.evtetec.wdpro.park.dashboard.module.onboarding

/**
 * Onboarding permission model
 */
data class PermissionModel(
        val id: String,
        val startGradient: String,
        val endGradient: String,
        val imageRef: String,
        val imagePlaceholder: String,
        val imageAccessibility: String,
        val primaryCtaUrl: String,
        val primaryCtaCompletedIcon: String,
        val primaryCtaAnalytics: String,
        val secondaryCtaAnalytics: String,
        val itemGuestStage: List<GuestStageTextModel>
)
