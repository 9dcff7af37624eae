/*
 * Builds PartyResponseToDasPrimaryPartyListMapper objects for Dagger's dependency graph. The graph
 * stores two providers through create, and each get pulls one image asset helper and one crash
 * helper from them, then passes both to the mapper's constructor through newInstance. Nothing is
 * kept between calls, so every get yields a new mapper.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.party.mapper;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.domain.repositories.party.DasGuestImageAssetHelper;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class PartyResponseToDasPrimaryPartyListMapper_Factory implements Factory<PartyResponseToDasPrimaryPartyListMapper> {
    private final Provider<CrashHelper> crashHelperProvider;
    private final Provider<DasGuestImageAssetHelper> imageAssetHelperProvider;

    /**
     * Provider order is image asset helper first and crash helper second, matching newInstance and
     * the mapper constructor; the fields are only read later in get.
     */
    public PartyResponseToDasPrimaryPartyListMapper_Factory(Provider<DasGuestImageAssetHelper> provider, Provider<CrashHelper> provider2) {
        this.imageAssetHelperProvider = provider;
        this.crashHelperProvider = provider2;
    }

    public static PartyResponseToDasPrimaryPartyListMapper_Factory create(Provider<DasGuestImageAssetHelper> provider, Provider<CrashHelper> provider2) {
        return new PartyResponseToDasPrimaryPartyListMapper_Factory(provider, provider2);
    }

    public static PartyResponseToDasPrimaryPartyListMapper newInstance(DasGuestImageAssetHelper dasGuestImageAssetHelper, CrashHelper crashHelper) {
        return new PartyResponseToDasPrimaryPartyListMapper(dasGuestImageAssetHelper, crashHelper);
    }

    @Override // javax.inject.Provider
    public PartyResponseToDasPrimaryPartyListMapper get() {
        return newInstance(this.imageAssetHelperProvider.get(), this.crashHelperProvider.get());
    }
}
