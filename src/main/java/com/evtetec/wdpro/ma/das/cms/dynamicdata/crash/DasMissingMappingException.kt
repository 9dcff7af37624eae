package com.evtetec.wdpro.ma.das.cms.dynamicdata.crash

/**
 * Exception used to record missing cms fields.
 */
class DasMissingMappingException(missingField: String) : Exception("Missing field $missingField in cms document")
