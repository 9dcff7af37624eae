/*
 * Joins root and link with one slash, for example dining/reserve.
 */
package com.evtetec.wdpro.commons.deeplink

fun child(root: String, link: String): String {
    return "$root/$link"
}
