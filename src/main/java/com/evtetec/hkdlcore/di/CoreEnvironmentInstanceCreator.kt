/*
 * Gives Gson, once registered, a new default HKDLCoreEnvironmentModel for each instance it builds;
 * the Type argument is ignored.
 */
package com.evtetec.hkdlcore.di

import com.google.gson.InstanceCreator

import java.lang.reflect.Type

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CoreEnvironmentInstanceCreator @Inject constructor() : InstanceCreator<HKDLCoreEnvironmentModel> {

    override fun createInstance(type: Type?): HKDLCoreEnvironmentModel {
        return HKDLCoreEnvironmentModel()
    }
}
