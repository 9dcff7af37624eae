package app.di

import app.deeplink.BranchDeepLinkHandler
import app.deeplink.BranchIoInitializer
import app.deeplink.DeepLinkInitializer
import app.deeplink.DynamicDeepLinkProcessor
import app.deeplink.FacilityIdentity
import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider
import com.evtetec.wdpro.mmdp.navigation.MmdpDigitalPassDeepLinkModule
import com.evtetec.wdpro.park.deeplink.DeepLinkParkLocation
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * The app's deep links. The digital pass links join the set of registries (an empty registry
 * while the pass is disabled for this app version).
 */
@Module(includes = [MmdpDigitalPassDeepLinkModule::class])
class DeepLinkModule {
    @Provides
    @Named("default_deep_link_navigation_provider")
    @Singleton
    fun provideDefaultDeepLinkNavigationProvider(provider: HkdlDeepLinkHandler): NavigationEntryProvider = provider

    @Provides
    @Singleton
    fun provideDeepLinkHandlers() : List<FacilityIdentity> {
        // No facility identities are contributed, so anything consuming this list always gets an
        // empty one.
        return emptyList()
    }

    /**
     * The finder's park-location links (app.deeplink.DeepLinkHandler): the resort has one park, so no
     * park location is contributed, as the HKDL deep-link module gives none.
     */
    @Provides
    @Singleton
    fun provideDeepLinkParkLocation(): List<DeepLinkParkLocation> = emptyList()

    @Provides
    @Singleton
    fun provideBranchIoDeepLinkProcessor(branchIoDeepLinkProcessor: BranchDeepLinkHandler): DynamicDeepLinkProcessor = branchIoDeepLinkProcessor

    @Provides
    @Singleton
    fun provideBranchIoConfig(branchIoConfigHelper: BranchIoInitializer): DeepLinkInitializer = branchIoConfigHelper

}
