package app.zalnotix

import com.evtetec.wdpro.support.dashboard.CTA

/**
 * Holds the CTA shown while the step is incomplete and the one shown once it is complete.
 */
data class ActionModel(
    val actionIncomplete: CTA,
    val actionComplete: CTA
)
