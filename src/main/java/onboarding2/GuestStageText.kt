/*
 * Holds a guest-stage name with its title, subtitle and call-to-action texts.
 */
package onboarding2

import com.evtetec.wdpro.support.dashboard.Text

data class GuestStageText(val guestStage : String, val title : Text, val subtitle : Text, val primaryCta : Text, val primaryCtaCompleted : Text, val secondaryCta : Text)
