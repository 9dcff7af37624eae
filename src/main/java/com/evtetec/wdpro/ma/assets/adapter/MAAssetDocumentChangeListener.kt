/*
 * Passes document updates to an asset cache: onRefresh hands the document to MAAssetCache.refresh.
 * A MABadDocumentException raised there is recorded through CrashHelper instead of propagating,
 * while other exceptions still propagate to the caller.
 */
package com.evtetec.wdpro.ma.assets.adapter

import app.tracking.CrashHelper

import com.evtetec.wdpro.ma.support.assets.cache.MAAssetCache
import com.evtetec.wdpro.ma.support.assets.cache.MAContentToAssetTypeMapper
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeListener

import javax.inject.Inject

class MAAssetDocumentChangeListener<T : MAAssetDocument> @Inject constructor(
    private val assetCache: MAAssetCache<T>,
    private val crashHelper: CrashHelper
) : MagicAccessDynamicDataChangeListener<T> {

    override fun onRefresh(document: T) {
        try {
            assetCache.refresh(document)
        } catch (e: MAContentToAssetTypeMapper.MABadDocumentException) {
            crashHelper.recordHandledException(e)
        }
    }
}
