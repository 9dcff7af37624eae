/*
 * Dagger module that binds the party feature's interfaces to concrete classes. Each provider takes
 * the injected implementation and returns it typed as its interface, so anything asking for the
 * party repository, the selected-party cache or the guest image asset helper receives these
 * implementations.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.party.di

import com.evtetec.wdpro.ma.das.domain.cache.primary.DasSelectedPartyCache
import com.evtetec.wdpro.ma.das.domain.cache.primary.DasSharedPrefsSelectedPartyCache
import com.evtetec.wdpro.ma.das.domain.repositories.party.DasDefaultGuestImageAssetHelper
import com.evtetec.wdpro.ma.das.domain.repositories.party.DasGuestImageAssetHelper
import com.evtetec.wdpro.ma.das.domain.repositories.party.DasPartyRepository
import com.evtetec.wdpro.ma.das.domain.repositories.party.DasPartyRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
class DasPartyRepositoryModule {
    @Provides
    fun providesPartyRepository(
        partyRepositoryImpl: DasPartyRepositoryImpl,
    ): DasPartyRepository = partyRepositoryImpl

    @Provides
    fun providesSelectedPartyCache(
        selectedPartyCache: DasSharedPrefsSelectedPartyCache,
    ): DasSelectedPartyCache = selectedPartyCache

    @Provides
    fun provideDasImageAssetHelper(
        defaultImageAssetHelper: DasDefaultGuestImageAssetHelper,
    ): DasGuestImageAssetHelper = defaultImageAssetHelper
}
