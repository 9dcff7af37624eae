/*
 * Reads the stored UI configuration and turns any exception from that read into a null result.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalUiConfigDataSource
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformUiConfig
import javax.inject.Inject

class UiConfigRepository @Inject constructor(private val localUiConfigDataSource: LocalUiConfigDataSource) {

    fun getLocalUiConfig(): OnePlatformUiConfig? {
        return try {
            val config = localUiConfigDataSource.getOnePlatformConfigJsonFromFileStorage()
            config
        } catch (e: Exception) {
            // The exception is printed and swallowed, so a failed read reaches callers only as
            // null.
            e.printStackTrace()
            null
        }
    }
}
