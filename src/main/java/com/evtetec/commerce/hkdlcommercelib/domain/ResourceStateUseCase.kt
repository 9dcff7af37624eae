/*
 * Exposes the common resource manager's update status as a Kotlin Flow for coroutine-based
 * observers.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import com.evtetec.hkdlcore.di.managers.CommonResourceStatus
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ResourceStateUseCase @Inject constructor(commonResourceManager: HKDLCommonResourceManager) {

    /**
     * Consecutive equal LiveData values are dropped before conversion, so collectors see only
     * changes in status.
     */
    val isResourceUpdated: Flow<CommonResourceStatus> = commonResourceManager.isResourceUpdated.distinctUntilChanged().asFlow()
}
