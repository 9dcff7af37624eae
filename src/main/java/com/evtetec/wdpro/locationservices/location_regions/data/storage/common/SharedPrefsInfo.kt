package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

/**
 * The version of a class's stored preferences: when it differs from the version stamped in the
 * file, DefaultSharedPrefsInfoVersionEnforcer removes the stored data.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SharedPrefsInfo(val version: Int)
