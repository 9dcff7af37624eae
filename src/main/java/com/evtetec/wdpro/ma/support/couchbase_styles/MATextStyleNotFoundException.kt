/*
 * Failure for a style ID missing from a document's textStyling map.
 */
package com.evtetec.wdpro.ma.support.couchbase_styles

class MATextStyleNotFoundException(styleId: String, documentId: String): Exception("The style with ID: $styleId was not found in the document ID $documentId")
