/*
 * Decoded reply from saving passes, holding the one returned pass URI.
 */
package com.evtetec.wdpro.mmdp.services.models

data class PassUriResponse(val passUri: String)
