package com.evtetec.wdpro.ma.support.assets.cache

import com.evtetec.wdpro.ma.support.assets.MAAssetType

/**
 * A simple thread safe asset cache that can map a document type to a mapping of MAAssetType(s) stored by id
 *
 * @param T the document type to map
 */
class MAAssetCache<T>(private val assetMapper: MAContentToAssetTypeMapper<T>) {

    /**
     * Stays null until the first successful refresh.
     */
    @Volatile
    private var assetMap: Map<String, MAAssetType?>? = null

    @Synchronized
    operator fun get(assetId: String): MAAssetType? {
        // Returns null both before any refresh and for unknown ids.
        return assetMap?.get(assetId)
    }

    @Synchronized
    @Throws(MAContentToAssetTypeMapper.MABadDocumentException::class)
    fun refresh(documentWithAssets: T) {
        // If the mapper throws, this assignment never runs, so the previous map keeps serving
        // reads.
        assetMap = assetMapper.map(documentWithAssets)
    }
}
