package com.evtetec.wdpro.mmdp.errors

/**
 * The digital pass content document is not there.
 */
class DigitalPassNoContentException : java.lang.Exception("Digital Pass content document is not available")
