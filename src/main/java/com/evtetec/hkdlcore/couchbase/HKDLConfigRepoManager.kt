/*
 * Injected singleton that exposes the config repository to callers.
 */
package com.evtetec.hkdlcore.couchbase

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HKDLConfigRepoManager @Inject constructor(val configInfoRepository: HKDLConfigInfoRepository)
