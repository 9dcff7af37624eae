/*
 * Provides DisneyMagicAuth as a singleton built from the injected MagicAccessAuthProvider and a
 * singleton SwidSanitizerImpl. The API client module uses this auth when no interceptor override
 * is bound.
 */
package com.evtetec.wdpro.locationservices.location_regions.di

import auth.DisneyMagicAuth
import auth.MagicAccessAuthProvider
import auth.SwidSanitizer
import auth.SwidSanitizerImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LocationRegionsAuthAdditionsModule {

    @Singleton
    @Provides
    fun provideDisneyMagicAuth(
        magicAccessAuthProvider: MagicAccessAuthProvider,
        swidSanitizer: SwidSanitizer
    ): DisneyMagicAuth {
        return DisneyMagicAuth(magicAccessAuthProvider, swidSanitizer)
    }

    @Singleton
    @Provides
    fun provideSwidSanitizer(): SwidSanitizer {
        return SwidSanitizerImpl()
    }
}
