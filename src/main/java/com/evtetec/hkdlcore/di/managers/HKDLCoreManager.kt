/*
 * A single injected holder for four collaborators: the common resource manager, the config info
 * repository, and the maintenance and standard remote assets use cases. Each is exposed as a
 * public val, so callers reach all of them through this one object. Because of @Singleton, a
 * scoped component builds it only once.
 */
package com.evtetec.hkdlcore.di.managers

import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoRepository
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.domain.StandardRemoteAssetsUseCase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HKDLCoreManager @Inject constructor(
  val commonResource: HKDLCommonResourceManager,
  val configInfoRepository: HKDLConfigInfoRepository,
  val maintenanceUseCase: MaintenanceUseCase,
  val standardRemoteAssetsUseCase: StandardRemoteAssetsUseCase
)
