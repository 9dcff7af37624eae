/*
 * Looks up a stored update time by key through PreferenceDateDataSource, synchronously, and
 * returns it as a java.util.Date.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.PreferenceDateDataSource
import java.util.Date
import javax.inject.Inject

class PreferenceDateRepository
    @Inject
    constructor(
        private val preferenceDateDataSource: PreferenceDateDataSource,
    ) {
        // Null when nothing is stored under key.
        fun getStoredUpdatedTime(key: String): Date? = preferenceDateDataSource.getStoredUpdatedTime(key)
    }
