/*
 * Wires change notification for the dynamic data documents. The CMS notifier receives the set of
 * every listener contributed with @IntoSet, including one defined here that forwards a refreshed
 * document's affiliations to the theme cache. The config notifier is built over an empty set, so
 * refreshes of that document reach no listener. MmdpDynamicDataChangeListener is an import alias
 * for MagicAccessDynamicDataChangeListener.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.di

import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeListener as MmdpDynamicDataChangeListener
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicDataChangeNotifier
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDynamicDataChangeNotifier
import com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpConfigDocument
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Singleton

@Module
class MmdpDynamicDataNotifiersModule {

    @Provides
    @Singleton
    @JvmName("provideCMSDynamicDataChangeNotifier\$mmdp_data_release")
    internal fun provideCMSDynamicDataChangeNotifier(
        changeListeners: Set<@JvmSuppressWildcards MmdpDynamicDataChangeListener<MmdpCMSDocument>>
    ): MmdpDynamicDataChangeNotifier<MmdpCMSDocument> =
        MmdpCMSDynamicDataChangeNotifier(changeListeners)

    // The config document currently has no listeners
    @Provides
    @Singleton
    @JvmName("provideConfigDynamicDataChangeNotifier\$mmdp_data_release")
    internal fun provideConfigDynamicDataChangeNotifier(): MmdpDynamicDataChangeNotifier<MmdpConfigDocument> =
        object : MmdpDynamicDataChangeNotifier<MmdpConfigDocument>(emptySet()) {}

    @Provides
    @Singleton
    @IntoSet
    @JvmName("provideDynamicDataThemeCacheNotifier\$mmdp_data_release")
    internal fun provideDynamicDataThemeCacheNotifier(
        themeCache: MmdpThemesCache
    ): MmdpDynamicDataChangeListener<MmdpCMSDocument> =
        object : MmdpDynamicDataChangeListener<MmdpCMSDocument> {
            override fun onRefresh(document: MmdpCMSDocument) {
                // A null affiliations list leaves the cache as it was instead of refreshing it
                // with nothing.
                document.affiliations?.let { affiliations ->
                    themeCache.refresh(affiliations)
                }
            }
        }
}
