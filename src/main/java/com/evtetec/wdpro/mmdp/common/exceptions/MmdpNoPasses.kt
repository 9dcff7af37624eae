package com.evtetec.wdpro.mmdp.common.exceptions

/**
 * The guest and the party have no digital pass that can be shown.
 */
class MmdpNoPasses : java.lang.Exception("No digital passes for the guest")
