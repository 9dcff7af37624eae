/*
 * Request body that wraps the pass list sent to the passes/themes endpoint.
 */
package com.evtetec.wdpro.mmdp.services

import com.evtetec.wdpro.mmdp.services.models.PassBody

data class UpdateThemesBody(val passes: List<PassBody>)
