/*
 * Declares a source of header name-to-value pairs, returned as a map on each call.
 */
package com.evtetec.wdpro.ma.services.di

interface MAHeaderProvider {
    fun getMAHeaderMap(): Map<String, String>
}
