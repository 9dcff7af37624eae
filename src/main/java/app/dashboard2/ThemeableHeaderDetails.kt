/*
 * Carries the content for a themeable dashboard header, with every field nullable and defaulting
 * to null, so callers set only what they have. The private fields have no public getter here, but
 * they still count in the generated equals, hashCode and toString.
 */
package app.dashboard2

import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.ImageDefinition

data class ThemeableHeaderDetails(
    val logoMedia: ImageDefinition? = null,
    val centerImageMedia: ImageDefinition? = null,
    val avatarCTA: CTA? = null,
    val gradientColorStart: String? = null,
    val gradientColorEnd: String? = null,
    val contextualMessage: String? = null,
    val greeting: String? = null,
    private val guestName: String? = null,
    private val noNameGreeting: String? = null,
    val profileBackground: String? = null,
    val analyticsListValue: List<String>? = null,
    private var minAppVersion: String? = null,
    private var maxAppVersion: String? = null,
    private val badgeImages: Pair<ImageDefinition, ImageDefinition>? = null,
    val contentId: String? = null
)
