package onboarding

import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.module.onboarding.GuestStage
import onboarding2.GuestStageResolver

/**
 * Determines the current [GuestStage] from the user's [Constraints].
 */
class OnboardingStageProvider : GuestStageResolver {

    /**
     * This adds no behaviour. The result, including for null constraints, is whatever
     * GuestStageResolver's default implementation returns.
     */
    override fun resolveGuestStage(constraints: Constraints?): GuestStage =
        super.resolveGuestStage(constraints)
}
