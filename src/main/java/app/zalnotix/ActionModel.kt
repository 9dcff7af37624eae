package app.zalnotix

import com.evtetec.wdpro.support.dashboard.CTA

/**
 * Holds the CTA shown while the step is incomplete and the one shown once it is complete.
 */
data class ActionModel2(
    val actionIncomplete: CTA,
    val actionComplete: CTA
) {
    /**
     * The CTA whose deep link names the permission action; both CTAs carry the same one.
     */
    fun getContent(): CTA = actionIncomplete
}
