/*
 * Passes a key to the date data source and returns the stored Date, or null, exactly as the source
 * gives it.
 */
package com.evtetec.hkdlcore.data.repository

import com.evtetec.hkdlcore.data.datasource.PreferenceDateDataSource

import java.util.Date

import javax.inject.Inject

class PreferenceDateRepository @Inject constructor(
    private val preferenceDateDataSource: PreferenceDateDataSource
) {
    fun getStoredUpdatedTime(key: String): Date? {
        return preferenceDateDataSource.getStoredUpdatedTime(key)
    }
}
