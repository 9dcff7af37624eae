/*
 * Supplies the guest stage for given constraints; the default implementation ignores them and
 * always returns GuestStage.GENERAL.
 */
package com.evtetec.wdpro.park.dashboard.module.onboarding

import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.module.onboarding.GuestStage

interface GuestStageManager {
    fun getGuestStage(constraints: Constraints): GuestStage? {
        return GuestStage.GENERAL
    }
}
