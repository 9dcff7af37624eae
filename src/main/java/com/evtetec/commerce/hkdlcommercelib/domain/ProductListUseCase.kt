/*
 * Keeps the locally stored product catalogue in step with the remote one. initProductList checks
 * whether the catalogue file exists in the app's files directory and compares the stored update
 * time with the resource manager's remote time. When the local copy is missing or stale, it calls
 * fetchAndSaveRemoteProductList, which downloads the list and has the repository write it to
 * storage together with an update time.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import android.content.Context
import com.evtetec.commerce.hkdlcommercelib.data.datasource.DataSourceUtils
import com.evtetec.commerce.hkdlcommercelib.data.repository.PreferenceDateRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductListRepository
import com.evtetec.commerce.hkdlcommercelib.extensions.asCommerceComponent
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager.ResourcePath.V2_PRODUCT_MOBILE_APP
import java.io.File
import java.util.Date
import javax.inject.Inject

class ProductListUseCase @Inject constructor(
    private val context: Context,
    private val productListRepository: ProductListRepository,
    private val preferenceDateRepository: PreferenceDateRepository,
    private val dataSourceUtils: DataSourceUtils
) {

    /**
     * The downloaded list is returned unchanged. Writing it to storage is a side effect inside
     * also. A forced update passes null as the update time instead of the resource manager's
     * timestamp.
     */
    suspend fun fetchAndSaveRemoteProductList(isForcedUpdate: Boolean): List<HKDLProductCatalog> {
        return productListRepository.getRemoteProductList().also {
            val lastUpdateTime =
                if (!isForcedUpdate) context.asCommerceComponent().commonResourceManager.v2ProductMobileAppListLastUpdateTime else null
            productListRepository.createProductCatalogAndWriteToStorageWithLastUpdateTime(
                it,
                lastUpdateTime
            )
        }
    }

    fun getLocalProductListWithException(): List<HKDLProductCatalog> = productListRepository.getLocalProductListWithException()

    suspend fun initProductList() {
        val isLocalProductListFileExists = File(context.filesDir, V2_PRODUCT_MOBILE_APP.fileName).exists()
        // Refresh when there is no local file, no stored update time, or the remote list is newer
        val isNewlyUpdated = if (isLocalProductListFileExists) {
            val remoteUpdateTime: Date? =
                dataSourceUtils.parseDate(context.asCommerceComponent().commonResourceManager.v2ProductMobileAppListLastUpdateTime)
            val localUpdateTime: Date? =
                preferenceDateRepository.getStoredUpdatedTime(V2_PRODUCT_MOBILE_APP.fileName)
            // For example, no stored local time gives true. A local time with no parsable remote
            // time gives false. A remote time later than the local one gives true. Equal times
            // give false, because after is strict.
            localUpdateTime == null || (remoteUpdateTime != null && remoteUpdateTime.after(
                localUpdateTime
            ))
        } else {
            true
        }
        if (isNewlyUpdated) {
            // Passing false means the resource manager's current timestamp is stored with the
            // file, so the next comparison sees the two times as equal.
            fetchAndSaveRemoteProductList(false)
        }
    }
}
