/*
 * Exception whose message names the missing required field and the document id.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data

class MmdpDocumentFieldsNotFoundException(private val documentId: String,
                                          private val fieldName: String,
                                          message: String = "Required fields: $fieldName are not found in documentId: $documentId") : Exception(message)
