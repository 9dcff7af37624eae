/*
 * Supplies the ModelMapper that converts a Pair of Avatar and MAAvatarURLToMAAssetTransformer into
 * an MAAvatarDTO. It gets a concrete MAAvatarMapper from its provider and lets MAAvatarModule
 * expose it under the ModelMapper interface, which is the type MAAvatarRepositoryImpl_Factory
 * requests.
 */
package com.evtetec.wdpro.ma.support.avatar.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.facility.model.Avatar;
import com.evtetec.wdpro.ma.support.avatar.MAAvatarDTO;
import com.evtetec.wdpro.ma.support.avatar.MAAvatarURLToMAAssetTransformer;
import com.evtetec.wdpro.ma.support.avatar.mapper.MAAvatarMapper;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;

import kotlin.Pair;

import javax.inject.Provider;

public final class MAAvatarModule_ProvideAvatarToMAAvatarMapperFactory implements Factory<ModelMapper<Pair<Avatar, MAAvatarURLToMAAssetTransformer>, MAAvatarDTO>> {
    private final Provider<MAAvatarMapper> mapperProvider;
    private final MAAvatarModule module;

    @Override
    public ModelMapper<Pair<Avatar, MAAvatarURLToMAAssetTransformer>, MAAvatarDTO> get() {
        // Every call asks the provider for an MAAvatarMapper before invoking the module, so
        // whether mappers are shared depends on that provider and not on this class.
        return provideAvatarToMAAvatarMapper(this.module, this.mapperProvider.get());
    }

    public MAAvatarModule_ProvideAvatarToMAAvatarMapperFactory(MAAvatarModule module, Provider<MAAvatarMapper> mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    public static MAAvatarModule_ProvideAvatarToMAAvatarMapperFactory create(MAAvatarModule module, Provider<MAAvatarMapper> mapperProvider) {
        return new MAAvatarModule_ProvideAvatarToMAAvatarMapperFactory(module, mapperProvider);
    }

    public static ModelMapper<Pair<Avatar, MAAvatarURLToMAAssetTransformer>, MAAvatarDTO> provideAvatarToMAAvatarMapper(MAAvatarModule instance, MAAvatarMapper mapper) {
        // checkNotNullFromProvides rejects a null mapper from the module by throwing a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideAvatarToMAAvatarMapper(mapper));
    }
}
