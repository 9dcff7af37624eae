package com.evtetec.wdpro.mmdp.errors

/**
 * The digital pass is not enabled for this version of the app.
 */
class DigitalPassDisabledException : java.lang.Exception("Digital Pass is disabled for this app version")
