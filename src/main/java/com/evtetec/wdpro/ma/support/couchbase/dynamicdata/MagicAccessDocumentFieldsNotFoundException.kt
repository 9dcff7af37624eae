/*
 * Exception whose default message lists the required fields missing from the given document.
 */
package com.evtetec.wdpro.ma.support.couchbase.dynamicdata

internal class MagicAccessDocumentFieldsNotFoundException(
  private val documentId: String,
  private val fields: String,
  message: String = "Required fields: $fields are not found in documentId: $documentId"
): Exception(message)
