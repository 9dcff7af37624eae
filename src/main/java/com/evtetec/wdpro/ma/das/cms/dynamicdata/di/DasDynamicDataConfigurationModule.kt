/*
 * Wires the plumbing for the CMS document and the config document. It builds the Couchbase
 * document ids from the channel name, creates a change notifier for each document, and creates the
 * asset mapper and the asset cache. The CMS notifier receives every listener contributed into the
 * multibound set, including the asset-document change listener added at the end of this module, so
 * that listener is told of CMS document changes. The config notifier gets an empty set and so
 * informs no one. Every binding here is a singleton, so one notifier, one mapper and one cache are
 * shared within the component.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di

import android.content.Context
import com.evtetec.wdpro.ma.assets.adapter.MAAssetDocumentChangeListener
import com.evtetec.wdpro.ma.assets.adapter.MADefaultAssetDocumentToAssetTypeMapper
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCouchbaseChannel
import com.evtetec.wdpro.ma.das.cms.dynamicdata.FdsConfigDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.mapper.DasAssetDocumentToAssetTypeMapper
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.cache.MAAssetCache
import com.evtetec.wdpro.ma.support.core.extensions.getDeviceDpi
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeListener
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeNotifier
import com.google.common.base.Optional
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import app.tracking.CrashHelper
import javax.inject.Singleton

@Module
class DasDynamicDataConfigurationModule {

    /**
     * CMS file document id
     */
    @Provides
    @DasCMSDocumentId
    @Singleton
    @JvmName("provideCMSDocumentId\$ma_das_cms_release")
    internal fun provideCMSDocumentId(channel: DasCouchbaseChannel): String {
        // For example, a channel whose complete name is "abc" gives "abc.fds-android". The config
        // id below differs only in its suffix, so the two ids stay distinct within one channel.
        return "${channel.getCompleteName()}.fds-android"
    }

    /**
     * Change notifier for the CMS document.
     */
    @Provides
    @Singleton
    @JvmName("provideCmsDynamicDataChangeNotifier\$ma_das_cms_release")
    internal fun provideCmsDynamicDataChangeNotifier(
        listeners: Set<@JvmSuppressWildcards MagicAccessDynamicDataChangeListener<DasCMSDocument>>
    ): MagicAccessDynamicDataChangeNotifier<DasCMSDocument> =
        object : MagicAccessDynamicDataChangeNotifier<DasCMSDocument>(listeners) {}

    /**
     * Config file document id.
     */
    @Provides
    @FdsConfigDocumentId
    @Singleton
    @JvmName("provideConfigDocumentId\$ma_das_cms_release")
    internal fun provideConfigDocumentId(channel: DasCouchbaseChannel): String {
        // Uses the same channel prefix with the config suffix, for example
        // "abc.fds-config-android".
        return "${channel.getCompleteName()}.fds-config-android"
    }

    /**
     * Change notifier for the config document object, without listeners.
     */
    @Provides
    @Singleton
    @JvmName("provideConfigDynamicDataChangeNotifier\$ma_das_cms_release")
    internal fun provideConfigDynamicDataChangeNotifier(): MagicAccessDynamicDataChangeNotifier<FdsConfigDocument> =
        object : MagicAccessDynamicDataChangeNotifier<FdsConfigDocument>(
            setOf()
        ) {}

    /**
     * Dynamic data to map assets document into something more user friendly.
     * This class should be used as a source to know what/where the assets are.
     */
    @Provides
    @Singleton
    fun provideAssetDocumentMapper(
        context: Context,
        crashHelper: CrashHelper
    ): MADefaultAssetDocumentToAssetTypeMapper<DasCMSDocument> =
        DasAssetDocumentToAssetTypeMapper(
            crashHelper = crashHelper,
            placeholderImage = Optional.absent(),
            defaultPeptasiaIconSize = Optional.absent(),
            defaultVideoLoopMode = MAAssetType.MAVideoLoopMode.ONCE,
            deviceDpi = context.resources.getDeviceDpi()
        )

    /**
     * Holds the asset cache which is the object used to query data from it.
     */
    @Provides
    @Singleton
    fun provideMAAssetCache(
        assetTypeMapper: MADefaultAssetDocumentToAssetTypeMapper<DasCMSDocument>
    ): MAAssetCache<DasCMSDocument> {
        // The cache converts documents through the mapper provided above. That mapper has no
        // placeholder image and no icon size, plays videos once, and uses the device's dpi string.
        return MAAssetCache(assetMapper = assetTypeMapper)
    }

    /**
     * Contributes the asset-document change listener to the multibound set that feeds the CMS
     * change notifier above. The listener instance is returned unchanged.
     */
    @Provides
    @IntoSet
    @Singleton
    fun provideMAAssetCacheDocumentRefreshListener(
        documentChangeListener: MAAssetDocumentChangeListener<DasCMSDocument>
    ): MagicAccessDynamicDataChangeListener<DasCMSDocument> {
        return documentChangeListener
    }
}
