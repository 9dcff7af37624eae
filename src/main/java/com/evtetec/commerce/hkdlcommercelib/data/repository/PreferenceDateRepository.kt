package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.PreferenceDateDataSource
import java.util.Date
import javax.inject.Inject

class PreferenceDateRepository
    @Inject
    constructor(
        private val preferenceDateDataSource: PreferenceDateDataSource,
    ) {
        // The return type is non-null, so an unknown key must yield some Date or throw in the data
        // source.
        fun getStoredUpdatedTime(key: String): Date = preferenceDateDataSource.getStoredUpdatedTime(key)
    }
