/*
 * Four-constant enum made Serializable; Java serialization writes each constant by its name.
 */
package com.evtetec.wdpro.virtualqueue.service.model

import java.io.Serializable

enum class QueuedByType : Serializable {
    GUEST_APP,
    REDEMPTION_APP,
    RENLATIX,
    MERGED
}
