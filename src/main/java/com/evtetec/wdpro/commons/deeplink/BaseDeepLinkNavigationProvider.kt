/*
 * Resolves deep-link URIs to navigation entries from two tables: exact paths in a hash map and
 * path prefixes in an ordered list. Both registration and lookup strip slashes from each end.
 * Lookup tries the exact table first, then the first matching prefix.
 */
package com.evtetec.wdpro.commons.deeplink

import android.net.Uri

import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.google.common.base.CharMatcher

open class BaseDeepLinkNavigationProvider : DeepLinkNavigationProvider {

    private val registers =  HashMap<String, (Uri) -> NavigationEntry<*>?>()

    /**
     * Checked in insertion order, and the first prefix wins. Matching is by characters, not whole
     * segments.
     */
    private val prefixRegisters =  ArrayList<Pair<String, (Uri) -> NavigationEntry<*>?>>()

    fun register(path: String, navigationEntry: IntentNavigationEntry) {
        registerFunction(path) { navigationEntry }
    }

    fun register(path: String, navigationFunction: ((Uri) -> IntentNavigationEntry?)) {
        registerFunction(path, navigationFunction)
    }

    fun registerWithPrefixMatch(pathPrefix: String, navigationFunction: ((Uri) -> IntentNavigationEntry?)) {
        registerFunctionWithPrefixMatch(pathPrefix, navigationFunction)
    }

    /**
     * Registering the same trimmed path again replaces the earlier function.
     */
    protected fun registerFunction(path: String, navigationFunction: ((Uri) -> NavigationEntry<*>?)) {
        val trimmedPath = trimPath(path)
        registers[trimmedPath] = navigationFunction
    }

    protected fun registerFunctionWithPrefixMatch(pathPrefix: String, navigationFunction: ((Uri) -> NavigationEntry<*>?)) {
        val trimmedPathPrefix = trimPath(pathPrefix)
        // An empty prefix would match every path, so it is not stored.
        if (trimmedPathPrefix.isNotEmpty()) {
            prefixRegisters.add(trimmedPathPrefix to navigationFunction)
        }
    }

    override fun getNavigationEntry(uri: Uri): NavigationEntry<*>? {
        // Web URIs drop the host. So path /dining/reserve, and a custom-scheme URI with host
        // dining and path /reserve, both become dining/reserve.
        val schemeAndHost = if (uri.scheme?.contains("http") == true) "" else uri.host
        val path = schemeAndHost + uri.path
        
        val trimmedPath = trimPath(path)

        // If an exact entry's function returns null, the prefix search still runs.
        return registers[trimmedPath]?.invoke(uri)
                ?: prefixRegisters.find { entry ->  trimmedPath.startsWith(entry.first)}?.second?.invoke(uri)
    }

    override fun getNavigationEntryForHostOnly(uri: Uri): NavigationEntry<*>? {
        // For web URIs the first path segment is used as the key, and a URI with no segments
        // yields null. Only the exact table is consulted.
        val schemeAndHost = if (uri.scheme?.contains("http") == true) uri.pathSegments.firstOrNull() ?: return null else uri.host
        return registers[schemeAndHost]?.invoke(uri)
    }

    private fun trimPath(path:String) = CharMatcher.`is`('/').trimFrom(path)
}
