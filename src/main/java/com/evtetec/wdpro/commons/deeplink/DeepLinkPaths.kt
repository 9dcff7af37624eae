package com.evtetec.wdpro.commons.deeplink

/**
 * Joins a deep link root and its sub path with a slash.
 */
internal fun joinPath(root: String, link: String) = "$root/$link"
