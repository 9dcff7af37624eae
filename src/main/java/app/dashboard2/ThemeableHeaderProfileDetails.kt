package app.dashboard2

import com.evtetec.wdpro.support.dashboard.ImageDefinition

/**
 * Holds all the information relevant to the Themeable Header avatar view
 *
 */
data class ThemeableHeaderProfileDetails(
    val showProfileDetails: Boolean = false,
    val badgeList: List<ImageDefinition>? = null,
    val avatarImageDefinition: ImageDefinition? = null,
    val displayedUserName: String? = null,
    val avatarAccessibility: String? = null
)
