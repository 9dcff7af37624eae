package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model.BaseDataModel
import java.util.Date

/**
 * Interface for retrieving cached information based off of an unique Input element
 */
public interface CacheRetriever<Input, DataType> {

    suspend fun getCachedData(input: Input): DataType?

    /**
     * A model without an expiry date counts as expired.
     */
    public fun isCacheExpired(baseDataModel: BaseDataModel): Boolean {
        // before() is strict, so a model whose expiry is exactly now still counts as valid.
        return baseDataModel.expiryDateTime?.before(Date()) != false
    }
}
