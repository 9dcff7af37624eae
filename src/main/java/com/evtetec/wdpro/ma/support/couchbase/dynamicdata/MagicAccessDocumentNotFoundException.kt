/*
 * Exception whose default message names the document id that was not found.
 */
package com.evtetec.wdpro.ma.support.couchbase.dynamicdata

internal class MagicAccessDocumentNotFoundException(
    private val documentId: String,
    message: String = "Document: $documentId not found"
) : Exception(message)
