package com.evtetec.wdpro.commons.deeplink

import android.net.Uri
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.google.common.base.CharMatcher

/**
 * Used to provide a [NavigationEntry] or lambda that will be called to generate the [NavigationEntry] lazily when not in cache.
 */
open class NavigationRegistry : NavigationEntryProvider {

    /**
     * Map of path to invokeable lambdas which returns a [NavigationEntry] This is lazily called by the [getNavigationEntry] method.
     */
    private val registers = hashMapOf<String, (Uri) -> NavigationEntry<*>?>()

    /**
     * Statically register a [NavigationEntry] function for the specific path.  This will return the same [NavigationEntry]
     * for every [getNavigationEntry] call
     */
    fun register(path: String, navigationEntry: NavigationEntry<*>) {
        // The Uri is ignored, so every lookup of this path returns this same entry instance.
        registerFunction(path) { _ -> navigationEntry }
    }

    /**
     * Register an invokeable lambda or function that will lazily generate the [NavigationEntry]
     * used to transition to the associated screen for the Uri path passed to it.
     */
    fun register(path: String, navigationFunction: (Uri) -> NavigationEntry<*>?) {
        registerFunction(path, navigationFunction)
    }

    // Strips leading and trailing slashes from the path
    private fun trimPath(path: String): String = CharMatcher.`is`('/').trimFrom(path)

    /**
     * Gets the [NavigationEntry] which encapsulates the transition for the specific
     * std Uri.
     */
    override fun getNavigationEntry(uri: Uri): NavigationEntry<*>? {
        val host = if (uri.scheme?.startsWith("http") == true) "" else uri.host
        // Keys are stored trimmed, so the lookup must trim too, or a leading slash would never
        // match.
        val navigationFunction = registers[trimPath(host + uri.path)]
        if (navigationFunction != null) {
            // The function may itself return null, which is passed through unchanged.
            return navigationFunction(uri)
        }

        return null
    }

    /**
     * Gets the [NavigationEntry] which encapsulates the transition for the specific
     * std Uri.
     */
    override fun getNavigationEntryForHostOnly(uri: Uri): NavigationEntry<*>? {
        val host = if (uri.scheme?.startsWith("http") == true) {
            if (uri.pathSegments.size > 0) uri.pathSegments[0] else ""
        } else {
            uri.host
        }
        // This matches only keys registered as a single segment, such as "finder", never
        // "finder/detail".
        val navigationFunction = registers[host]
        if (navigationFunction != null) {
            return navigationFunction(uri)
        }

        return null
    }

    /**
     * Trimming here makes "/finder/" and "finder" the same key. Registering a key again replaces
     * the earlier function.
     */
    protected fun registerFunction(path: String, navigationFunction: (Uri) -> NavigationEntry<*>?) {
        registers[trimPath(path)] = navigationFunction
    }
}
