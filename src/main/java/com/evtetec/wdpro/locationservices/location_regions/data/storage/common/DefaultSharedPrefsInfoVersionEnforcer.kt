/*
 * Clears a stored preference entry when the version in the class's SharedPrefsInfo annotation
 * differs from the version recorded in the prefs file. The check runs once, from the constructor:
 * checkPrefsVersion reads the annotation, and verifyVersionIsUpToDate compares versions, removes
 * the key and records the new version. Exceptions are printed, not thrown, so a lost context or a
 * bad class leaves the prefs unchanged.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

import android.content.Context
import java.lang.ref.WeakReference

class DefaultSharedPrefsInfoVersionEnforcer<T : Any>(
        private val appContext: WeakReference<Context>,
        private val prefsFilename: String,
        dataToRemoveKey: String,
        clazz: Class<out T>
) : SharedPrefsInfoVersionEnforcer {
    companion object {
        /**
         * The version is stored in the same prefs file as the data it guards.
         */
        private const val PREFS_VERSION_KEY = "PREFS_VERSION_KEY"
    }

    init {
        checkPrefsVersion(dataToRemoveKey, clazz)
    }

    private fun verifyVersionIsUpToDate(mostRecentVersion: Int,
                                        dataToRemoveKey: String,
                                        className: String?) {
        // This exception is caught and printed in checkPrefsVersion, so a collected context skips
        // the check without failing construction.
        val context = appContext.get() ?: throw IllegalArgumentException("Required value was null.")
        val prefsReader = context.getSharedPreferences(prefsFilename, Context.MODE_PRIVATE)
        val prefsEditor = prefsReader.edit()
        // A missing version reads as 0. On a fresh file, annotation version 1 clears the key and
        // writes 1, while version 0 changes nothing.
        val localPrefsVersionVersion = prefsReader.getInt(PREFS_VERSION_KEY, 0)

        // Any difference triggers the clear, including a lower annotation version. The removal is
        // committed before the new version is written, so a failure between the two commits makes
        // the next check remove the key again.
        if (mostRecentVersion != localPrefsVersionVersion) {
            prefsEditor
                    .remove(dataToRemoveKey)
                    .commit()
            prefsEditor.putInt(PREFS_VERSION_KEY, mostRecentVersion).commit()
        }
    }

    override fun <T : Any> checkPrefsVersion(dataToRemoveKey: String,
                                       clazz: Class<out T>) {
        try {
            val annotations = clazz.annotations
            val annotation = annotations.filterIsInstance<SharedPrefsInfo>().firstOrNull()
            annotation?.let {
                val version = it.version
                val className = clazz.simpleName
                verifyVersionIsUpToDate(version, dataToRemoveKey, className)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false both when the annotation is absent and when reading annotations throws.
     */
    override fun <T : Any> isSharedPrefsInfoAnnotationPresent(clazz: Class<out T>): Boolean {
        try {
            val annotations = clazz.annotations
            val annotation = annotations.filterIsInstance<SharedPrefsInfo>().firstOrNull()
            return annotation != null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
