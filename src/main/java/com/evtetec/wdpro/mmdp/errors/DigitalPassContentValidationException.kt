/*
 * Exception whose message lists the missing or invalid fields it was given.
 */
package com.evtetec.wdpro.mmdp.errors

internal class DigitalPassContentValidationException(missingFields: String) :
    java.lang.Exception("Digital Pass document had missing or invalid fields: $missingFields")
