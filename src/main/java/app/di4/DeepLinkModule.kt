package app.di4

import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DeepLinkModule {

    /**
     * Exposes the injected DeepLinkHandler as the one NavigationEntryProvider binding.
     */
    @Provides @Singleton
    fun provideDeepLinkHandler(provider: DeepLinkHandler): NavigationEntryProvider = provider

}
