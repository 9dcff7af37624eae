/*
 * Hong Kong guest stage manager with no behavior of its own: getGuestStage hands straight to the
 * base implementation and returns whatever it returns, including null.
 */
package com.evtetec.wdpro.hkdl.dashboard.ctas.dashboard.manager

import com.evtetec.wdpro.park.dashboard.module.onboarding.GuestStageManager
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.module.onboarding.GuestStage

class HKDLGuestStageManager : GuestStageManager {

    override fun getGuestStage(constraints: Constraints): GuestStage? {
        return super.getGuestStage(constraints)
    }
}
