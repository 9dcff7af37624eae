/*
 * Exception whose default message names the missing document id.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data

class MmdpDocumentNotFoundException(private val documentId: String,
                                    message: String = "Document: $documentId not found") : Exception(message)
