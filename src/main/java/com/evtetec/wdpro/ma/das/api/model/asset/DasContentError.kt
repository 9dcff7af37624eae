/*
 * Content failures: either a wrapped exception or the single CMSNotFound object.
 */
package com.evtetec.wdpro.ma.das.api.model.asset

sealed class DasContentError {
    data class UnknownError(val e: Exception) : DasContentError()
    object CMSNotFound : DasContentError()
}
