/*
 * Contract for deep-link enums: each entry exposes its slash-joined path.
 */
package com.evtetec.wdpro.commons.deeplink

interface DeepLink {
    val link: String
}
