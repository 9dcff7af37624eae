package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

/**
 * This interface is to purge any old Cache data that should be cleared
 */
interface SharedPrefsInfoVersionEnforcer {
    /**
     * Takes the key of the data to remove and the class to check it against.
     */
    fun <T: Any> checkPrefsVersion(dataToRemoveKey: String, clazz: Class<out T>)

    fun <T : Any> isSharedPrefsInfoAnnotationPresent(clazz: Class<out T>): Boolean
}
