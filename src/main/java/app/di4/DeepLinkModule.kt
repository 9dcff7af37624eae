package app.di4

import dagger.multibindings.IntoSet
import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DeepLinkModule {

    /**
     * Adds the injected DeepLinkHandler to the set of NavigationEntryProviders.
     */
    @IntoSet
    @Provides @Singleton
    fun provideDeepLinkHandler(provider: DeepLinkHandler): NavigationEntryProvider = provider

}
