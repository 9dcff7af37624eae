/*
 * Dagger module that binds the avatar repository interface to its implementation and exposes the
 * avatar mapper under its generic ModelMapper type, so callers can inject the abstractions.
 */
package com.evtetec.wdpro.ma.support.avatar.di

import com.evtetec.wdpro.facility.model.Avatar
import com.evtetec.wdpro.ma.support.avatar.MAAvatarDTO
import com.evtetec.wdpro.ma.support.avatar.MAAvatarRepository
import com.evtetec.wdpro.ma.support.avatar.MAAvatarRepositoryImpl
import com.evtetec.wdpro.ma.support.avatar.MAAvatarURLToMAAssetTransformer
import com.evtetec.wdpro.ma.support.avatar.mapper.MAAvatarMapper
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import dagger.Module
import dagger.Provides

@Module
class MAAvatarModule {
    @Provides
    fun provideMAAvatarDatabaseQuery(impl: MAAvatarRepositoryImpl): MAAvatarRepository = impl

    /**
     * Callers must request ModelMapper with exactly this Pair input type and MAAvatarDTO output to
     * get this binding.
     */
    @Provides
    fun provideAvatarToMAAvatarMapper(mapper: MAAvatarMapper): ModelMapper<Pair<Avatar, MAAvatarURLToMAAssetTransformer>, MAAvatarDTO> =
        mapper
}
