/*
 * Builds MmdpEasterStateMachine objects from three providers: a themes cache, a mapper from
 * FlowType to the party-selection screen variation, and the party-selection content repository.
 * get() asks each provider for its value only when it is called, then passes the three values to
 * newInstance, which calls the state machine's constructor in the order themes cache, mapper,
 * repository.
 */
package com.evtetec.wdpro.mmdp.changetheme.easter;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.mmdp.common.model.FlowType;
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository;
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache;

import javax.inject.Provider;

public final class MmdpEasterStateMachine_Factory implements Factory<MmdpEasterStateMachine> {
    /**
     * Providers are kept instead of their values, so building this factory resolves nothing; each
     * value is fetched only inside get().
     */
    private final Provider<ModelMapper<FlowType, MmdpPartySelectionContentRepository.ScreenVariation>> screenVariationMapperProvider;
    private final Provider<MmdpPartySelectionContentRepository> partySelectionContentRepositoryProvider;
    private final Provider<MmdpThemesCache> themesCacheProvider;

    /**
     * The constructor takes the providers in the state machine's argument order, not the field
     * order. All three parameter types differ, so passing them in the wrong order fails to compile
     * instead of mixing them up.
     */
    public MmdpEasterStateMachine_Factory(Provider<MmdpThemesCache> themesCacheProvider,
                                          Provider<ModelMapper<FlowType, MmdpPartySelectionContentRepository.ScreenVariation>> screenVariationMapperProvider,
                                          Provider<MmdpPartySelectionContentRepository> partySelectionContentRepositoryProvider) {
        this.themesCacheProvider = themesCacheProvider;
        this.screenVariationMapperProvider = screenVariationMapperProvider;
        this.partySelectionContentRepositoryProvider = partySelectionContentRepositoryProvider;
    }

    @Override
    public MmdpEasterStateMachine get() {
        // No built instance is kept here, so every call creates a new state machine and calls each
        // provider once. Any sharing of instances has to come from the providers themselves.
        return newInstance(this.themesCacheProvider.get(), this.screenVariationMapperProvider.get(), this.partySelectionContentRepositoryProvider.get());
    }

    public static MmdpEasterStateMachine_Factory create(Provider<MmdpThemesCache> themesCacheProvider,
                                                        Provider<ModelMapper<FlowType, MmdpPartySelectionContentRepository.ScreenVariation>> screenVariationMapperProvider,
                                                        Provider<MmdpPartySelectionContentRepository> partySelectionContentRepositoryProvider) {
        return new MmdpEasterStateMachine_Factory(themesCacheProvider, screenVariationMapperProvider, partySelectionContentRepositoryProvider);
    }

    /**
     * Skips providers entirely, so a caller with concrete values, such as a test, can build the
     * state machine directly.
     */
    public static MmdpEasterStateMachine newInstance(MmdpThemesCache themesCache, ModelMapper<FlowType, MmdpPartySelectionContentRepository.ScreenVariation> mmdpScreenVariationMapper,
                                                     MmdpPartySelectionContentRepository partySelectionContentRepository) {
        return new MmdpEasterStateMachine(themesCache, mmdpScreenVariationMapper, partySelectionContentRepository);
    }
}
