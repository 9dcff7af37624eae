/*
 * Request body for saving passes: the pass list plus the target platform.
 */
package com.evtetec.wdpro.mmdp.services.models

import com.evtetec.wdpro.mmdp.services.models.get_passes.MmdpPlatform

data class PassesBody(
        val passes: List<PassBody>,
        val platform: MmdpPlatform
)
