package com.evtetec.wdpro.ma.support.assets.cache

import com.evtetec.wdpro.ma.support.assets.MAAssetType

/**
 * Mapper that converts documents of type T to a mapping of Asset IDs to concrete [MAAssetType] implementations
 */
interface MAContentToAssetTypeMapper<T> {

    /**
     * Thrown by map for a document it can't convert. MAAssetCache.refresh passes it on and keeps
     * its old map.
     */
    class MABadDocumentException(message: String) : Exception(message)

    /**
     * @param documentWithAssets document type to map to Map<String, MAAssetType>
     * @return Map<String, MAAssetType>
     * @throws MABadDocumentException If there was a problem mapping the document
     */
    @Throws(MABadDocumentException::class)
    fun map(documentWithAssets: T): Map<String, MAAssetType>
}
