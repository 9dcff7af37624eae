/*
 * Dagger subcomponent that exposes the core manager, the shared config and the environment
 * provider, and inherits HKDLModuleInjector's inject methods.
 */
package com.evtetec.hkdlcore.di

import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider
import com.evtetec.hkdlcore.di.managers.HKDLCoreManager
import dagger.Subcomponent

@Subcomponent
interface HKDLCoreComponent : HKDLModuleInjector {
    fun manager(): HKDLCoreManager

    fun config(): HKDLCoreConfig

    fun hkdlCoreEnvironment(): HKDLCoreEnvironmentProvider
}
