/*
 * Describes one call-to-action on a map pin: its label, optional icons, kind, action, callback and
 * analytics.
 */
package finder.map

import com.evtetec.wdpro.support.dashboard.Action

/**
 * Label and action have no defaults, so every caller must supply them.
 */
data class MapPinCTA(
    val label: String,
    val iconLeft: Int? = null,
    val iconRight: Int? = null,
    val ctaType: CtaType = CtaType.CUSTOM,
    val action: Action,
    val actionCallback: (() -> Unit)? = null,
    val analytics: MutableMap<String, String>? = null,
    val accessibleHint: String? = null
)
