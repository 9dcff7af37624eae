/*
 * Declares the commerce subcomponent; its read-only properties become provision methods that let
 * code outside Dagger fetch the database, repositories, resource managers and service.
 */
package com.evtetec.commerce.hkdlcommercelib.di

import dagger.Subcomponent
import app.facility.data.FacilityRepository
import app.facility.data.ScheduleSource
import app.facility.FacilityDataService

import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.repos.database.HKDLCommerceDatabase
import com.evtetec.commerce.hkdlcommercelib.repos.services.CommerceService
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager

/**        Commerce Lib Dependency injection          */
@Subcomponent
interface HKDLCommerceComponent : HKDLCommerceInjector {
    val commerceDatabase: HKDLCommerceDatabase
    val facilityRepository: FacilityRepository
    val facilityScheduleRepository: ScheduleSource
    val commonResourceManager: HKDLCommonResourceManager
    val commerceResourceManager: HKDLCommerceResourceManager
    val commerceService: CommerceService
    val facilityUIManager: FacilityDataService
}
