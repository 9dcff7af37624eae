/*
 * Constructs MAAvatarRepositoryImpl objects from three injected providers: an AvatarRepository
 * client, a ModelMapper that turns an Avatar paired with an MAAvatarURLToMAAssetTransformer into
 * an MAAvatarDTO, and a CrashHelper. The get method resolves all three and passes them to
 * newInstance, which only calls the constructor.
 */
package com.evtetec.wdpro.ma.support.avatar;

import app.avatar.AvatarRepository;

import dagger.internal.Factory;

import com.evtetec.wdpro.facility.model.Avatar;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;

import kotlin.Pair;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class MAAvatarRepositoryImpl_Factory implements Factory<MAAvatarRepositoryImpl> {
    private final Provider<AvatarRepository> avatarApiClientProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    /**
     * This ModelMapper type is the one MAAvatarModule_ProvideAvatarToMAAvatarMapperFactory
     * supplies, so changing either generic signature breaks the link between the two.
     */
    private final Provider<ModelMapper<Pair<Avatar, MAAvatarURLToMAAssetTransformer>, MAAvatarDTO>> mapperProvider;

    @Override
    public MAAvatarRepositoryImpl get() {
        // Arguments follow the constructor's parameter order (client, mapper, crash helper) rather
        // than the order in which the fields are declared.
        return newInstance(this.avatarApiClientProvider.get(), this.mapperProvider.get(), this.crashHelperProvider.get());
    }

    public MAAvatarRepositoryImpl_Factory(Provider<AvatarRepository> avatarApiClientProvider, Provider<ModelMapper<Pair<Avatar, MAAvatarURLToMAAssetTransformer>, MAAvatarDTO>> mapperProvider, Provider<CrashHelper> crashHelperProvider) {
        this.avatarApiClientProvider = avatarApiClientProvider;
        this.mapperProvider = mapperProvider;
        this.crashHelperProvider = crashHelperProvider;
    }

    public static MAAvatarRepositoryImpl_Factory create(Provider<AvatarRepository> avatarApiClientProvider, Provider<ModelMapper<Pair<Avatar, MAAvatarURLToMAAssetTransformer>, MAAvatarDTO>> mapperProvider, Provider<CrashHelper> crashHelperProvider) {
        return new MAAvatarRepositoryImpl_Factory(avatarApiClientProvider, mapperProvider, crashHelperProvider);
    }

    public static MAAvatarRepositoryImpl newInstance(AvatarRepository avatarApiClient, ModelMapper<Pair<Avatar, MAAvatarURLToMAAssetTransformer>, MAAvatarDTO> mapper, CrashHelper crashHelper) {
        return new MAAvatarRepositoryImpl(avatarApiClient, mapper, crashHelper);
    }
}
