/*
 * Supplies the IDs of the two documents this module reads, plus the database they are read from.
 * Both IDs are the channel's completeName followed by a fixed suffix. They are bound under the
 * names in the companion object, so consumers must use @Named to tell the two Strings apart. The
 * database wraps the DatabaseSyncManager qualified by @MmdpDatabase in MmdpCouchbaseDatabase.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.di

import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpCouchbaseChannel
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpCouchbaseDatabase
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentDatabase
import com.evtetec.wdpro.mmdp.data.di.MmdpDatabase

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import app.sync.DatabaseSyncManager

@Module
class MmdpDynamicDataConfigurationModule {

    @Provides
    @Named(CMS_DOCUMENT_ID)
    @Singleton
    @JvmName("provideCMSDocumentId\$mmdp_data_release")
    internal fun provideCMSDocumentId(channel: MmdpCouchbaseChannel) =
        channel.completeName + ".mobile-digital-pass-module-android"

    @Provides
    @Named(CONFIG_DOCUMENT_ID)
    @Singleton
    @JvmName("provideConfigDocumentId\$mmdp_data_release")
    internal fun provideConfigDocumentId(channel: MmdpCouchbaseChannel) =
        channel.completeName + ".mobile-digital-pass-config"

    @Provides
    @Singleton
    @JvmName("providesDocumentDatabase\$mmdp_data_release")
    internal fun providesDocumentDatabase(@MmdpDatabase database: DatabaseSyncManager): MmdpDocumentDatabase =
        MmdpCouchbaseDatabase(database)

    companion object {
        const val CMS_DOCUMENT_ID = "CMS_DOCUMENT_ID"
        const val CONFIG_DOCUMENT_ID = "CONFIG_DOCUMENT_ID"
    }
}
