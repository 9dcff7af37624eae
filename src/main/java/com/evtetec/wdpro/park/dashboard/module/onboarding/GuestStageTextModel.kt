/*
 * Holds a guest stage name with its title, subtitle and call-to-action texts, as OnboardingManager
 * builds them.
 */
package com.evtetec.wdpro.park.dashboard.module.onboarding

import com.evtetec.wdpro.support.dashboard.Text

data class GuestStageTextModel(
    val guestStage: String,
    val title: Text,
    val subtitle: Text,
    val primaryCta: Text,
    val primaryCtaCompleted: Text,
    val secondaryCta: Text
)
