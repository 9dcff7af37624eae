/*
 * Reads the collectable configuration from LocalCollectableDataSource in a suspend call, returning
 * null when none is found, so callers must handle a missing config.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalCollectableDataSource
import com.evtetec.commerce.hkdlcommercelib.domain.entity.CollectableConfig
import javax.inject.Inject

class CollectableRepository
    @Inject
    constructor(
        private val localCollectableDataSource: LocalCollectableDataSource,
    ) {
        suspend fun getCollectableConfig(): CollectableConfig? = localCollectableDataSource.getCollectableConfig()
    }
