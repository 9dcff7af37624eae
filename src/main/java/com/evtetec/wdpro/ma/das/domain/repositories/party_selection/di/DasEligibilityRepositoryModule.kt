/*
 * Binds the guest eligibility repository interface to its implementation by handing back the
 * injected implementation unchanged, so code asking for the interface receives that same instance.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.party_selection.di

import com.evtetec.wdpro.ma.das.domain.repositories.party_selection.DasGuestEligibilityRepository
import com.evtetec.wdpro.ma.das.domain.repositories.party_selection.DasGuestEligibilityRepositoryImpl

class DasEligibilityRepositoryModule {
    fun provideDasGuestEligibilityRepository(
        dasGuestEligibilityRepositoryImpl: DasGuestEligibilityRepositoryImpl
    ): DasGuestEligibilityRepository = dasGuestEligibilityRepositoryImpl
}
