/*
 * Adapts an FdsEnvironment to MAServicesEnvironment; the returned object reads fdsVasBaseUrl each
 * time the base URL is requested rather than copying it.
 */
@file:JvmName("FdsEnvironmentKt")

package com.evtetec.wdpro.ma.das.services.environments

import com.evtetec.wdpro.ma.services.environment.MAServicesEnvironment

fun FdsEnvironment.toMAServiceEnvironment(): MAServicesEnvironment {
    return object : MAServicesEnvironment {
        override fun getMAServicesBaseUrl(): String = fdsVasBaseUrl
    }
}
