/*
 * Groups package digest entries into a single list, which is empty when none are given.
 */
package com.belnevio.sse.models

data class AndroidMessageDigestContainer(
    val packages :List<AndroidMessageDigest> = emptyList()
)
