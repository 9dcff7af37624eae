/*
 * Stores the product catalog as a JSON file in local storage and reads it back. The public write
 * method delegates to a private helper, which serializes the list with Gson and writes it under
 * the V2_PRODUCT_MOBILE_APP file name. The helper then records the update time in
 * PreferenceDateDataSource, keyed by that same file name.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource

import android.content.Context
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.utilities.LocalFileUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Objects
import javax.inject.Inject

class LocalProductListDataSource @Inject constructor(
    private val context: Context,
    private val preferenceDateDataSource: PreferenceDateDataSource
) {

    private fun writeFileAndStoreLastUpdateTime(lastUpdateTime: String?, hkdlProductCatalogs: List<HKDLProductCatalog>) {
        val productCatalogAsString = Gson().toJson(hkdlProductCatalogs)
        LocalFileUtils.writeFile(
            context = context,
            fileName = HKDLCommonResourceManager.ResourcePath.V2_PRODUCT_MOBILE_APP.fileName,
            data = productCatalogAsString
        )
        // The time is stored only after the file write returns and only when it is non-null, so a
        // null keeps the previously stored time.
        lastUpdateTime?.let {
            preferenceDateDataSource.setStoredUpdatedTime(
                HKDLCommonResourceManager.ResourcePath.V2_PRODUCT_MOBILE_APP.fileName, it)
        }
    }

    fun createProductCatalogAndWriteToStorageWithLastUpdateTime(productCatalog: List<HKDLProductCatalog>, lastUpdateTime: String?) {
        writeFileAndStoreLastUpdateTime(lastUpdateTime = lastUpdateTime, hkdlProductCatalogs = productCatalog)
    }

    fun getProductLisWithException(): List<HKDLProductCatalog> {
        val jsonString = LocalFileUtils.readFile(context, HKDLCommonResourceManager.ResourcePath.V2_PRODUCT_MOBILE_APP)
        // Absent or blank content raises IllegalArgumentException, while Gson errors are printed
        // and rethrown, so callers must handle both.
        if (jsonString.isNullOrBlank()) {
            throw IllegalArgumentException("Empty JSON")
        }
        try {
            val gsonType = object : TypeToken<List<HKDLProductCatalog>>() {}.type
            val gson = GsonBuilder().create()
            return gson.fromJson(jsonString, gsonType)
        } catch (e: Exception) {
            e.printStackTrace()
            Objects.toString(Unit)
            throw e
        }
    }
}
