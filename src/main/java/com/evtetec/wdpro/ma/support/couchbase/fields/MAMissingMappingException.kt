/*
 * Carries the name of a field missing from a CMS document.
 */
package com.evtetec.wdpro.ma.support.couchbase.fields

class MAMissingMappingException(missingField: String) : Exception(
  "Missing field $missingField in cms document"
)
