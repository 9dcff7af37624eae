/*
 * Thin suspend wrapper that forwards string preference reads, writes and removals unchanged to
 * LocalPreferenceDataSource. DataFileRepository uses it to store Last-Modified dates keyed by file
 * name.
 */
package com.evtetec.hkdlcore.data.repository

import com.evtetec.hkdlcore.data.datasource.LocalPreferenceDataSource
import javax.inject.Inject

class PreferenceRepository @Inject constructor(
    private val localPreferenceDataSource: LocalPreferenceDataSource
) {

    suspend fun getPreferenceString(key: String): String? = localPreferenceDataSource.getPreferenceString(key)

    suspend fun removePreferenceString(key: String) = localPreferenceDataSource.removePreferenceString(key)

    suspend fun setPreferenceString(key: String, dateString: String) = localPreferenceDataSource.setPreferenceString(key, dateString)
}
