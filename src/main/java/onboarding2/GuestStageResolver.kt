/*
 * Declares a guest-stage resolver whose default implementation returns GENERAL for any
 * constraints, including null.
 */
package onboarding2

import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.module.onboarding.GuestStage

interface GuestStageResolver{
    fun resolveGuestStage(constraints: Constraints?): GuestStage {
        return GuestStage.GENERAL
    }
}
